/*
 * Fetches the home content with a GET on home and maps the object body to HomeModel for the
 * HomeListener. This is the same model and listener that CategoriaRequest uses for a single
 * category. Array bodies produce no callback. Failures pass both the error text and the
 * unauthorized flag. Sending goes through the inherited enviar(), with the DefaultRest argument
 * ignored.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.HomeModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.loopj.android.http.RequestParams;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeRequest extends CoreComm {
    public HomeRequest(Context ctx, final Listeners.HomeListener listener) {
        super(ctx, RequestType.GET, "home",
                new ICallback() {
                    @Override
                    public void onSuccess(JSONArray response) {

                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        Gson gson = new Gson();
                        // Gson maps fields by name, so unknown keys are skipped and absent fields
                        // keep their defaults.
                        HomeModel obj = gson.fromJson(response instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) response) : response.toString(), HomeModel.class);
                        listener.onSuccess(obj);
                    }

                    @Override
                    public void onFailure(String errorString, boolean userUnauthorized) {
                        // The unauthorized flag is forwarded, so the listener can tell an
                        // authorization failure from other errors.
                        listener.onFailure(errorString, userUnauthorized);
                    }
                });
    }

    /**
     * This replaces params with an empty set, dropping any keys left from earlier use.
     */
    private void  setParams() {
        params = new RequestParams();
    }

    @Override
    public boolean enviar(DefaultRest obj) {
        return super.enviar();
    }
}
