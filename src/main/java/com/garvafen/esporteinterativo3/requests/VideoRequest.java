/*
 * Fetches one video with a GET on "videos/{id}" and hands a VideoModel to a VideosListener. A JSON
 * object reply is mapped with Gson; array replies are ignored. No parameters are sent, so enviar
 * ignores its argument.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.VideoModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoRequest extends CoreComm{
	
	public VideoRequest(Context ctx, final Listeners.VideosListener listener, String idVideo) {
		// With idVideo "abc" the path is "videos/abc".
		super(ctx, RequestType.GET, "videos/"+idVideo, new ICallback() {
			
			@Override
			public void onSuccess(JSONObject obj) {
				Utils.dLog("VideoRequest - onSuccess: "+obj);
				
				Gson gson = new Gson();
				listener.onSuccess(gson.fromJson(obj.toString(), VideoModel.class));
			}
			
			@Override
			public void onSuccess(JSONArray array) {}
			
			@Override
			public void onFailure(String objError, boolean connectionLost) {
				Utils.dLog("VideoRequest - errorString: "+objError+"userUnauthorized: "+connectionLost);
				// Both the error text and the connectionLost flag are passed on to the listener.
				listener.onFailure(objError, connectionLost);
			}
		});
	}

	@Override
	public boolean enviar(DefaultRest baseClass) {
		return super.enviar();
	}
	
}
