/*
 * Posts a motivo text to v1/cancelamento/motivo and reports whether the reply marks the user as
 * elegivel_retencao. enviar(String) sets a fresh params set holding motivo before the inherited
 * send runs. Array bodies produce no callback, and failures pass only the error text to the
 * listener.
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

public class CancelamentoMotivoRequest extends CoreComm {
	public CancelamentoMotivoRequest(Context ctx, final Listeners.CancelamentoMotivoListener listener) {
		super(ctx, RequestType.POST, "v1/cancelamento/motivo", new ICallback() {
			@Override
			public void onSuccess(JSONArray response) {

			}

			@Override
			public void onSuccess(JSONObject response) {
				Utils.dLog("GiftCard = Sucesso:" + response);
				// The flag starts at false, so a body that lacks elegivel_retencao or holds a
				// non-boolean reports false instead of failing. getBoolean also accepts the
				// strings "true" and "false".
				Boolean autorizado = false;
				try {
					autorizado = response.getBoolean("elegivel_retencao");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				listener.onSuccess(autorizado);
			}

			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				listener.onFailure(errorString);
			}
		});
	}

	/**
	 * This replaces params outright, so keys set before this call are not sent.
	 */
	private void setParams(String motivo) {
		params = new RequestParams();
		params.put("motivo", motivo);
	}

	public boolean enviar(String motivo) {
		setParams(motivo);
		return super.enviar();
	}

	@Override
	public boolean enviar(DefaultRest obj) {
		return super.enviar();
	}
}
