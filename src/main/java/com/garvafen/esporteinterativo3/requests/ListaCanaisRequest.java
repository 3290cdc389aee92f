/*
 * Fetches the channel list with a GET to canais/ and turns it into a CanaisModel with Gson for a
 * CanaisListener. The server may answer with an object or a bare array, and both paths end in the
 * same model. Failures keep the unauthorized flag.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.garvafen.esporteinterativo3.api.model.CanaisModel;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListaCanaisRequest extends CoreComm {


    public ListaCanaisRequest(Context ctx, final Listeners.CanaisListener listener) {
        super(ctx, RequestType.GET, "canais/", new ICallback() {

            @Override
            public void onSuccess(JSONObject response) {
                Gson gson = new Gson();
                // An object response is mapped onto the model's fields as it arrives.
                CanaisModel obj = gson.fromJson(response.toString(), CanaisModel.class);
                listener.onSuccess(obj);
            }

            @Override
            public void onSuccess(JSONArray response) {
                // Wrap the bare array so it maps onto CanaisModel
                Gson gson = new Gson();
                // For example, [{"id":1}] becomes {"canais": [{"id":1}]}, so the list lands in the
                // canais field.
                String json = "{\"canais\": " + response.toString() + "}";
                CanaisModel obj = gson.fromJson(json, CanaisModel.class);
                listener.onSuccess(obj);
            }

            @Override
            public void onFailure(String errorString, boolean userUnauthorized) {
                // Both the message and the unauthorized flag reach the listener.
                listener.onFailure(errorString, userUnauthorized);
            }
        });
    }

    @Override
    public boolean enviar(DefaultRest obj) {

        return super.enviar();

    }
}
