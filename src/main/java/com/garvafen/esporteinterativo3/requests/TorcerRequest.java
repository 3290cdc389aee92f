/*
 * Posts a support vote for a participant on a channel to "torcer" and reports plain success or
 * failure to a TorcidaListener. Unlike the other requests, params come from a public
 * setParams(idCanal, idTime) that the caller must call before enviar; enviar ignores its argument.
 * A JSON object reply is judged by its sucesso flag.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class TorcerRequest extends CoreComm {
	
	public TorcerRequest(Context context, final Listeners.TorcidaListener listener) {	
		super(context, RequestType.POST, "torcer", new ICallback() {
			
			@Override
			public void onSuccess(JSONObject response) {
				Gson gson = new Gson();
				DefaultRest baseClass = gson.fromJson(response.toString(), DefaultRest.class);
				// A reply that parses but has sucesso false is turned into a failure with a fixed
				// message, so the listener sees it like a server error.
				if(baseClass.isSucesso())listener.onSuccess();
				else listener.onFailure("Erro desconhecido!");
			}
			
			@Override
			public void onSuccess(JSONArray response) {}
			
			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				listener.onFailure(errorString);
			}
		});
	}
	
	/**
	 * Must be called before enviar, since enviar does not fill params itself.
	 */
	public void setParams(String idCanal, String idTime) {
		params = new RequestParams();
		params.put("canal_id", idCanal);
		params.put("participante_id", idTime);
	}
	
	@Override
	public boolean enviar(DefaultRest baseClass) {
		return super.enviar();
	}
}
