/*
 * Posts a cancelar_conta flag to v1/cancelamento/cancelar and reports the server's resposta text
 * to the CancelamentoFidelidadeListener. enviar(boolean) builds a fresh params set and then calls
 * the inherited send. The DefaultRest overload ignores its argument and sends with whatever params
 * are already set. Array bodies are ignored, and failures forward only the error text, dropping
 * the unauthorized flag.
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

public class CancelamentoCancelarRequest extends CoreComm {
	public CancelamentoCancelarRequest(Context ctx, final Listeners.CancelamentoFidelidadeListener listener) {
		super(ctx, RequestType.POST, "v1/cancelamento/cancelar", new ICallback() {
			@Override
			public void onSuccess(JSONArray response) {

			}

			@Override
			public void onSuccess(JSONObject response) {
				Utils.dLog("GiftCard  =Sucesso:" + response);
				String resp = "";
				// If resposta is absent, the exception is printed and resp stays empty, so the
				// listener cannot tell a missing field from an empty one.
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
	 * A new params object replaces the old one each time, so repeated sends never carry stale
	 * keys.
	 */
	private void setParams(boolean cancelarConta) {
		params = new RequestParams();
		params.put("cancelar_conta", cancelarConta);
	}

	public boolean enviar(boolean cancelarConta) {
		setParams(cancelarConta);
		return super.enviar();
	}

	@Override
	public boolean enviar(DefaultRest obj) {
		return super.enviar();
	}
}
