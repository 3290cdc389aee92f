/*
 * Queries v1/cancelamento with a GET and reports two values to the listener: whether pode_cancelar
 * is true, and the data_cancelamento text. No parameters are sent, array bodies are ignored, and
 * failures forward only the error text.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelamentoV1Request extends CoreComm {
	public CancelamentoV1Request(Context ctx, final Listeners.CancelamentoV1Listener listener) {
		super(ctx, RequestType.GET, "v1/cancelamento", new ICallback() {
			@Override
			public void onSuccess(JSONArray response) {

			}

			@Override
			public void onSuccess(JSONObject response) {
				// success stays null unless pode_cancelar parses, so the listener receives true,
				// false or null.
				Boolean success = null;
				String dataCancelamento = "";
				// Both reads share one try block. If pode_cancelar throws, data_cancelamento is
				// never read and stays empty. For example, {"pode_cancelar":true} delivers (true,
				// "").
				try {
					success = response.getBoolean("pode_cancelar");
					dataCancelamento = response.getString("data_cancelamento");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				listener.onSuccess(success, dataCancelamento);
			}

			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				listener.onFailure(errorString);
			}
		});
	}

	@Override
	public boolean enviar(DefaultRest obj) {
		return super.enviar();
	}
}
