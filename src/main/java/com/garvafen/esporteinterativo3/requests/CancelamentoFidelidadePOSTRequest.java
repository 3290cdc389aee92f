/*
 * Posts an aceitar_fidelidade flag to v1/cancelamento/fidelidade and reports the server's resposta
 * text to the listener. enviar(boolean) replaces params with a set holding only that flag and then
 * calls the inherited send. The DefaultRest overload ignores its argument and reuses whatever
 * params are present. Array bodies produce no callback, and failures forward only the error text.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelamentoFidelidadePOSTRequest extends CoreComm {
	public CancelamentoFidelidadePOSTRequest(Context ctx, final Listeners.CancelamentoFidelidadeListener listener) {
		super(ctx, RequestType.POST, "v1/cancelamento/fidelidade", new ICallback() {
			@Override
			public void onSuccess(JSONArray response) {

			}

			@Override
			public void onSuccess(JSONObject response) {
				Utils.dLog("GiftCard  =Sucesso:" + response);
				String resp = "";
				// A missing resposta is printed and swallowed, so the listener still receives an
				// empty string rather than a failure.
				try {
					resp = response.getString("resposta");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				listener.onSuccess(resp);
			}

			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				listener.onFailure(errorString);
			}
		});
	}

	/**
	 * Each call makes a new RequestParams, so only the latest flag value is sent.
	 */
	private void setParams(boolean aceitarFidelidade) {
		params = new RequestParams();
		params.put("aceitar_fidelidade", aceitarFidelidade);
	}

	public boolean enviar(boolean aceitarFidelidade) {
		setParams(aceitarFidelidade);
		return super.enviar();
	}

	@Override
	public boolean enviar(DefaultRest obj) {
		return super.enviar();
	}
}
