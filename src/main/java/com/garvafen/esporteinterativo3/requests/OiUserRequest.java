/*
 * Sends a GET to oitv/, the same path and parsing as OiURLRequest, and gives the "url" field of
 * the object response to a UrlTv listener. Array responses are ignored, and failures forward only
 * the error text.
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

public class OiUserRequest extends CoreComm {

    /**
     * GET
     * oitv/
     */
    public OiUserRequest(Context ctx, final Listeners.UrlTv listener) {
        super(ctx, RequestType.GET, "oitv/", new ICallback() {

            @Override
            public void onSuccess(JSONObject response) {
                // Stays null if "url" is absent or not a string, and the listener is still called
                // with that null.
                String url = null;
                try {
                    url = response.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onSuccess(url);
            }

            @Override
            public void onSuccess(JSONArray response) {
            }

            @Override
            public void onFailure(String errorString, boolean userUnauthorized) {
                listener.onFailure(errorString);
            }
        });
    }

    @Override
    public boolean enviar(DefaultRest obj) {
        // Sends the GET configured in the constructor.
        return super.enviar();
    }
}
