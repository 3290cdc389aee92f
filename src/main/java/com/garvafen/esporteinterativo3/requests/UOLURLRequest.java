package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UOLURLRequest extends CoreComm {
	
	public UOLURLRequest(Context ctx, final Listeners.UrlTv listener) {
		// Fetches a URL with a GET on "register/uol/" and passes its "url" string to a UrlTv
		// listener. No parameters are sent, so enviar ignores its argument; array replies are
		// ignored.
		super(ctx, RequestType.GET, "register/uol/",  new ICallback() {
			
			@Override
			public void onSuccess(JSONObject obj) {
				String url = null;
				try {
					// A missing "url" key throws JSONException, which is caught, so onSuccess then
					// receives null.
					url = obj.getString("url");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				listener.onSuccess(url);
			}
			
			@Override
			public void onSuccess(JSONArray array) {}
			
			@Override
			public void onFailure(String objError, boolean connectionLost) {
				listener.onFailure(objError);
			}
		});
	}

	@Override
	public boolean enviar(DefaultRest baseClass) {
		return super.enviar();
	}
}
