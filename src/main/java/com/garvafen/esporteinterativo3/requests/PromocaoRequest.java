/*
 * Submits a promotion code by POST to promocao and maps the reply into a PromocaoModel with Gson
 * for a PromocaoListener. Callers must call setParams with the code before enviar, because enviar
 * itself adds no parameters.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.api.model.PromocaoModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromocaoRequest extends CoreComm {

    /**
     * POST
     * promocao
     */
    public PromocaoRequest(Context ctx, final Listeners.PromocaoListener listener) {
        super(ctx, RequestType.POST, "promocao", new ICallback() {

            @Override
            public void onSuccess(JSONObject response) {
                Gson gson = new Gson();
                PromocaoModel obj = gson.fromJson(response.toString(), PromocaoModel.class);
                listener.onSuccess(obj);
            }

            @Override
            public void onSuccess(JSONArray response) {
                Gson gson = new Gson();
                // The array text goes to Gson unchanged, so PromocaoModel must accept a top-level
                // JSON array here.
                PromocaoModel obj = gson.fromJson(response.toString(), PromocaoModel.class);
                listener.onSuccess(obj);
            }

            @Override
            public void onFailure(String errorString, boolean userUnauthorized) {
                listener.onFailure(errorString);
            }
        });
    }

    public void setParams(String promo_code) {
        // Builds a new RequestParams, so a second call replaces the earlier code rather than
        // adding to it.
        params = new RequestParams();
        params.put("promo_code", promo_code);
    }

    @Override
    public boolean enviar(DefaultRest obj) {

        // Sends the params stored by setParams.
        return super.enviar();

    }
}
