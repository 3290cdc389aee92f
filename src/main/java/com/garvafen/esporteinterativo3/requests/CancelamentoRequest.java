/*
 * Fetches a user's cancellation data with a GET on usuarios/{idUsuario}/cancelamento and maps the
 * object body to UserModel for the CancelamentoListener. The user id is concatenated into the path
 * at construction, so each instance is tied to one user. A null id becomes the text "null" in the
 * path. No params are built, array bodies are ignored, and failures forward only the error text.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

public class CancelamentoRequest extends CoreComm {
    public CancelamentoRequest(Context ctx, final Listeners.CancelamentoListener listener, String idUsuario) {
        super(ctx, RequestType.GET, "usuarios/" + idUsuario + "/cancelamento",
                new ICallback() {
                    @Override
                    public void onSuccess(JSONArray response) {

                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        Gson gson = new Gson();
                        // Gson fills UserModel fields by name, skipping unknown keys and leaving
                        // absent fields at their defaults.
                        UserModel obj = gson.fromJson(response instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) response) : response.toString(), UserModel.class);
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
        return super.enviar();
    }
}
