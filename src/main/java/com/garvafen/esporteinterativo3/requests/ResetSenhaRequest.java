/*
 * Requests a password reset by POST to resetar-senha, sending the phone and e-mail taken from a
 * UserModel. enviar fills the form parameters first and then sends. The reply is read as a
 * DefaultRest whose sucesso flag picks between the success and failure callbacks, and array
 * responses are ignored.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResetSenhaRequest extends CoreComm {

    /**
     * POST
     * resetar-senha
     */
    public ResetSenhaRequest(Context ctx, final Listeners.ResetSenhaListener listener) {
        super(ctx, RequestType.POST, "resetar-senha", new ICallback() {

            @Override
            public void onSuccess(JSONObject response) {
                Gson gson = new Gson();
                DefaultRest obj = gson.fromJson(response.toString(), DefaultRest.class);
                // A false sucesso yields the fixed message "Erro desconhecido", without the
                // server's text.
                if (obj.isSucesso()) {
                    listener.onSuccess();
                } else {
                    listener.onFailure("Erro desconhecido");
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
        // enviar must get a UserModel, because any other DefaultRest makes this cast throw.
        UserModel user = (UserModel) obj;
        params = new RequestParams();
        params.put("telefone", user.getTelefone());
        params.put("email", user.getEmail());
    }

    @Override
    public boolean enviar(DefaultRest obj) {

        // Parameters have to be in place before super.enviar() sends the request.
        setParams(obj);
        return super.enviar();

    }
}
