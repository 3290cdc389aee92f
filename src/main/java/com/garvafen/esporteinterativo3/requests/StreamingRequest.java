/*
 * Asks for the streaming data of one channel with a GET on "canais/{id}/streaming" and hands a
 * CanalModel to a CanalListener. The reply may come as a single object or as an array, and both
 * shapes are mapped to one model. No parameters are sent, so enviar ignores its argument.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamingRequest extends CoreComm {
	
	public StreamingRequest(Context ctx, final Listeners.CanalListener listener, String idCanal) {
		// With idCanal "7" the path is "canais/7/streaming"; a null id gives
		// "canais/null/streaming".
		super(ctx, RequestType.GET, "canais/"+idCanal+"/streaming", new ICallback() {
			
			@Override
			public void onSuccess(JSONObject obj) {
				Gson gson = new Gson();
				listener.onSuccess(gson.fromJson(obj.toString(), CanalModel.class));
			}
			
			@Override
			public void onSuccess(JSONArray array) {
				Gson gson = new Gson();
				// Only the first element is used; for an empty array opt(0) is null,
				// String.valueOf gives "null", and Gson then yields a null model for the listener.
				listener.onSuccess(gson.fromJson(String.valueOf(array.opt(0)), CanalModel.class));				
			}
			
			@Override
			public void onFailure(String objError, boolean connectionLost) {
				Utils.dLog("Erooooo===> "+objError);
				// Unlike several sibling requests, the connectionLost flag is forwarded along with
				// the message.
				listener.onFailure(objError, connectionLost);
			}
		});
	}

	@Override
	public boolean enviar(DefaultRest baseClass) {
		return super.enviar();
	}
}
