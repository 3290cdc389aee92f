/*
 * Asks auth/consulta with a GET whether the device identified by udid is autorizado and reports
 * that boolean to the DevicesListener. The udid travels in the query string built at construction,
 * not in params. Successes and errors are logged through Utils.dLog, and failures forward only the
 * error text.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DevicesRequest extends CoreComm {
	public DevicesRequest(Context ctx, String udid, final Listeners.DevicesListener listener) {
		// The udid is concatenated into the path once at construction, so it stays fixed for this
		// instance's life.
		super(ctx, RequestType.GET, "auth/consulta/?udid=" + udid+"&", new ICallback() {
			@Override
			public void onSuccess(JSONArray response) {
				// Array bodies are only logged, and the listener gets no call for them.
				Utils.dLog("DevicesLitmit  =Sucesso:" + response);
			}

			@Override
			public void onSuccess(JSONObject response) {
				Utils.dLog("DevicesLitmit  =Sucesso:" + response);
				// The flag starts at false, so a missing autorizado key reports not authorized.
				Boolean autorizado=false;
				try {
					autorizado = response.getBoolean("autorizado");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				listener.onSuccess(autorizado);
			}

			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				Utils.dLog("DevicesLitmit  =Erro:" + errorString);
				listener.onFailure(errorString);
			}
		});
	}

	@Override
	public boolean enviar(DefaultRest obj) {
		return super.enviar();
	}
}
