/*
 * Fetches one channel with a GET on canais/{numCanal} and delivers it as a CanalModel to the
 * CanalListener. Either an object or an array reply is accepted. Failures forward both the message
 * and the userUnauthorized flag.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class CanaisRequest extends CoreComm {

	public CanaisRequest(Context ctx, final Listeners.CanalListener listener, String numCanal) {
		super(ctx, RequestType.GET, "canais/" + numCanal, new ICallback() {

			// An object response is handed to Gson as a CanalModel; an array response yields its first CanalModel.
			@Override
			public void onSuccess(JSONArray response) {
				// An empty array gives null, e.g. [] hands a null channel to the listener.
				CanalModel[] arr = new Gson().fromJson(response.toString(), CanalModel[].class);
				CanalModel obj = (arr != null && arr.length > 0) ? arr[0] : null;
                listener.onSuccess(obj);
			}

			@Override
			public void onSuccess(JSONObject response) {
				CanalModel obj = new Gson().fromJson(response.toString(), CanalModel.class);
                listener.onSuccess(obj);
			}
			
			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
                // Unlike the other requests, this one passes the unauthorized flag through to the
                // listener.
                listener.onFailure(errorString, userUnauthorized);
			}
		});
	}

	@Override
	public boolean enviar(DefaultRest obj) {
		// The channel number is already in the path, so the argument is unused.
		return super.enviar();
	}
	
}
