/*
 * Loads one match by id with a GET to partidas/{id} and maps the object response into a PartidaObj
 * with Gson for a PartidaListener. Array responses are ignored, and failures pass on only the
 * error text.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.gardelio.core.domain.PartidaObj;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class PartidaRequest extends CoreComm {

    public PartidaRequest(Context ctx, final Listeners.PartidaListener listener, int partidaId) {
        // The id is appended in decimal, so 42 requests partidas/42.
        super(ctx, RequestType.GET, "partidas/" + partidaId, new ICallback() {

            @Override
            public void onSuccess(JSONObject response) {
                Gson gson = new Gson();
                // Gson fills the fields that match the response keys and skips keys that have no
                // field.
                PartidaObj obj = gson.fromJson(response.toString(), PartidaObj.class);
                listener.onSuccess(obj);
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

        return super.enviar();

    }
}
