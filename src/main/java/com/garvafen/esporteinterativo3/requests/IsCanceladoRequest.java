/*
 * Asks the server, by a GET to v1/cancelamento through CoreComm, whether cancellation applies, and
 * hands the answer to an IsCanceladoListener. The anonymous ICallback reads the "cancelado" flag
 * from an object response and ignores array responses. It passes failure text on without the
 * unauthorized flag.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IsCanceladoRequest extends CoreComm {


    public IsCanceladoRequest(Context ctx, final Listeners.IsCanceladoListener listener) {
        super(ctx, RequestType.GET, "v1/cancelamento", new ICallback() {

            @Override
            public void onSuccess(JSONObject response) {
                Utils.dLog("GiftCard  =Sucesso:" + response);
                // Starts false, so a missing or non-boolean "cancelado" key still reaches the
                // listener, as false.
                Boolean autorizado = false;
                try {
                    autorizado = response.getBoolean("cancelado");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onSuccess(autorizado);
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

        // Sends the GET set up in the constructor.
        return super.enviar();

    }
}
