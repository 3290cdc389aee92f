/*
 * Fetches a category with a GET on categorias/{numCategoria} and maps the object body to
 * HomeModel. It uses the same HomeListener as HomeRequest, so both feed one model type to their
 * callers. The category number is fixed into the path at construction. Array bodies produce no
 * callback, and failures keep the unauthorized flag.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.HomeModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoriaRequest extends CoreComm {
    public CategoriaRequest(Context ctx, final Listeners.HomeListener listener, String numCategoria) {
        super(ctx, RequestType.GET, "categorias/" + numCategoria,
                new ICallback() {
                    @Override
                    public void onSuccess(JSONArray response) {

                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        Gson gson = new Gson();
                        // Gson maps by field name, so keys absent from the body leave HomeModel
                        // fields at their defaults.
                        HomeModel obj = gson.fromJson(response instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) response) : response.toString(), HomeModel.class);
                        listener.onSuccess(obj);
                    }

                    @Override
                    public void onFailure(String errorString, boolean userUnauthorized) {
                        // Unlike most requests here, this forwards the unauthorized flag, so the
                        // listener can handle an authorization failure separately from other
                        // errors.
                        listener.onFailure(errorString, userUnauthorized);
                    }
                });
    }

    @Override
    public boolean enviar(DefaultRest obj) {
        return super.enviar();
    }
}
