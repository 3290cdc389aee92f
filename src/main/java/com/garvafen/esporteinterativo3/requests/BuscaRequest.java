/*
 * Runs a text search with a GET on busca/ plus the encoded query. The videos under the reply's
 * busca key go to the BuscaListener as a VODVideoModel array.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuscaRequest extends CoreComm {

	public BuscaRequest(Context ctx, final Listeners.BuscaListener listener, String texto) {
		// Spaces become hyphens in the path, e.g. "copa do brasil" becomes "busca/copa-do-brasil".
		// Other reserved characters are percent-encoded.
		super(ctx, RequestType.GET, "busca/"+Uri.encode(texto.replace(" ", "-")), new ICallback() {

			// Array replies are ignored.
			@Override
			public void onSuccess(JSONArray response) {
			}

			@Override
			public void onSuccess(JSONObject response) {
				
				VODVideoModel[] obj = null;
				// A reply without a busca key throws JSONException, which is printed, and the
				// listener then receives null.
				try {
					obj = new Gson().fromJson(response.get("busca").toString(), VODVideoModel[].class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
                listener.onSuccess(obj);
			}
			
			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				listener.onFailure(errorString);
			}
		});
	}
	
	@Override
	public boolean enviar(DefaultRest obj) {
		// The query is already in the path set by the constructor, so the argument is unused.
		return super.enviar();
	}

}
