/*
 * Checks whether a card number prefix qualifies for a promotion by a GET to
 * itau-promotional-bin/{numCartao}. It then reports the "promo_available" flag and the "message"
 * text to a ValidaItaucardListener. Array responses are ignored, and failures pass only the error
 * text on.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItaucardRequest extends CoreComm {

    /**
     * GET
     * itau-promotional-bin/{numCartao}
     */
    public ItaucardRequest(Context ctx, int numCartao, final Listeners.ValidaItaucardListener listener) {
        // The int is appended in decimal, so 123456 gives itau-promotional-bin/123456, and a
        // leading zero cannot be sent.
        super(ctx, RequestType.GET, "itau-promotional-bin/" + numCartao, new ICallback() {

            @Override
            public void onSuccess(JSONObject response) {
                // If either key is missing or has the wrong type, the exception is caught and
                // neither listener method is called.
                try {
                    Boolean promo = response.getBoolean("promo_available");
                    String message = response.getString("message");
                    listener.onSuccess(promo, message);
                } catch (Exception e) {
                }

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
