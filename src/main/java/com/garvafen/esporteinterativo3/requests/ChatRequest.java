/*
 * Queries chat/ with a GET and reports the ativo boolean from the object body to the ChatListener.
 * Each success first logs the full body. Array bodies produce no callback, and failures forward
 * only the error text.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;
import android.util.Log;

import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRequest extends CoreComm {
    public ChatRequest(Context ctx, final Listeners.ChatListener listener) {
        super(ctx, RequestType.GET, "chat/", new ICallback() {
            @Override
            public void onSuccess(JSONArray response) {

            }

            @Override
            public void onSuccess(JSONObject response) {
                // This logs through android.util.Log at error level under the tag "cancelar", not
                // through Utils.dLog.
                Log.e("cancelar", "request===> " + (response instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) response) : response.toString()));
                // The flag starts at false, so a missing or non-boolean ativo reports false
                // instead of a failure.
                Boolean ativo = false;
                try {
                    ativo = response.getBoolean("ativo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                listener.onSuccess(ativo);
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
