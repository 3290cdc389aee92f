/*
 * Fetches one channel's streaming data with a GET on canais/{numCanal}/{idStreaming} and hands a
 * single CanalModel to the CanalListener. The callback accepts either body shape. An array is
 * mapped by Gson to CanalModel[] and its first element is taken, while an object is mapped
 * directly to CanalModel. Failures are logged and then passed on with the unauthorized flag
 * intact. A motivo parameter can be attached through enviar(String), which sets params before it
 * calls the inherited enviar().
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.loopj.android.http.RequestParams;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

public class CanaisStreamingRequest extends CoreComm {
    public CanaisStreamingRequest(Context ctx, final Listeners.CanalListener listener, String numCanal, String idStreaming) {
        super(ctx, RequestType.GET, "canais/"+numCanal+"/"+idStreaming,
                new ICallback() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        Gson gson = new Gson();
                        // For a non-null array the instanceof test always holds, so Gson parses
                        // the text produced by JSONArrayInstrumentation.toString.
                        CanalModel[] arr = gson.fromJson(response instanceof JSONArray ? JSONArrayInstrumentation.toString((JSONArray) response) : response.toString(), CanalModel[].class);
                        // Only the first element is delivered, and an empty or null array yields
                        // null, so the listener must accept a null channel. For example, [{a},{b}]
                        // delivers a, and [] delivers null.
                        CanalModel obj = arr != null && arr.length > 0 ? arr[0] : null;
                        listener.onSuccess(obj);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        Gson gson = new Gson();
                        CanalModel obj = gson.fromJson(response instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) response) : response.toString(), CanalModel.class);
                        listener.onSuccess(obj);
                    }

                    @Override
                    public void onFailure(String errorString, boolean userUnauthorized) {
                        Utils.dLog("Erooooo===> "+errorString);
                        listener.onFailure(errorString, userUnauthorized);
                    }
                });
    }

    /**
     * This assigns a new RequestParams to the inherited params field, so keys from an earlier call
     * are dropped and only motivo remains.
     */
    private void setParams(String motivo) {
        params = new RequestParams();
        params.put("motivo",  motivo);
    }

    public boolean enviar(String motivo) {
        // setParams runs before super.enviar() so that the inherited send sees the new motivo.
        setParams(motivo);
        return super.enviar();
    }

    @Override
    public boolean enviar(DefaultRest obj) {
        return false;
    }
}
