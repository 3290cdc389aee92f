/*
 * Submits a payment as a POST, to giftcard/pagamento when a gift card is involved and to pagamento
 * otherwise, then reports the result to a PagamentoListener. enviar must receive a PagamentoObj.
 * setParams copies its plan, payment method, card and signature fields into the form parameters
 * that CoreComm sends. The response is parsed into a PagamentoModel, and its sucesso flag picks
 * between the success and failure callbacks.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.api.model.PagamentoModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.PagamentoObj;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class PagamentoRequest extends CoreComm {

    public PagamentoRequest(Context ctx, boolean hasGiftCard, final Listeners.PagamentoListener listener) {
        super(ctx, RequestType.POST, (hasGiftCard ? "giftcard/pagamento" : "pagamento"), new ICallback() {

            @Override
            public void onSuccess(JSONObject response) {
                Log.e(" PagamentoRequest ", "");
                Gson gson = new Gson();
                PagamentoModel obj = gson.fromJson(response.toString(), PagamentoModel.class);
                // A response whose sucesso is false gets the fixed message "Erro desconhecido."
                // rather than any server text.
                if (obj.isSucesso()) {
                    listener.onSuccess(obj.getUsuario(), obj.isPromocao_lg());
                } else {
                    listener.onFailure("Erro desconhecido.");
                }
            }

            @Override
            public void onSuccess(JSONArray response) {
            }

            @Override
            public void onFailure(String errorString, boolean userUnauthorized) {
                listener.onFailure(errorString);
            }
        });
    }

    private void setParams(DefaultRest obj) {
        // The cast throws ClassCastException for any other DefaultRest subtype.
        PagamentoObj pagamento = (PagamentoObj) obj;
        // A fresh RequestParams replaces whatever an earlier call left in the inherited params
        // field.
        params = new RequestParams();
        params.put("plano", pagamento.getPlano());
        params.put("pagamento", pagamento.getPagamento());
        params.put("cc_nome", pagamento.getCc_nome());
        params.put("cc_numero", pagamento.getCc_numero());
        params.put("cc_validade", pagamento.getCc_validade());
        params.put("cc_cvv", pagamento.getCc_cvv());
        params.put("cc_bandeira", pagamento.getCc_bandeira());
        params.put("g_signature", pagamento.getG_signature());
        params.put("g_response_data", pagamento.getG_response_data());

        // The IMEI is sent only for the monthly plan. getPlano must be non-null and equal that
        // plan's numeric type as text, the inherited user must report an IMEI as available, and
        // the IMEI must not be empty.
        if(pagamento.getPlano().equalsIgnoreCase(String.valueOf(Pagamento.Plano.MENSAL.getNumericType()))) {
            if(user.getIMEIDisponivel()) {
                if (!Utils.ehVazio(pagamento.getImei())) {
                    params.put("imei", pagamento.getImei());
                }
            }
        }

        params.put("resgate", Boolean.valueOf(pagamento.getResgate()));

        String promo = pagamento.getCupom();
        // A null or empty coupon leaves cupom_usado out of the form.
        if (promo != null && !promo.isEmpty()) {
            params.put("cupom_usado", pagamento.getCupom());
        }
    }

    @Override
    public boolean enviar(DefaultRest obj) {
        setParams(obj);
        return super.enviar();
    }
}
