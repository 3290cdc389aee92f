/*
 * Construction fixes the path and callback, and no request parameters are built here. Sending
 * therefore goes through the inherited enviar() with whatever params that state holds. Failures
 * forward only the error text and drop the unauthorized flag.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.api.model.LoyaltyDialogModel;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * GET to v1/cancelamento/fidelidade. An object body is mapped by Gson to LoyaltyDialogModel; an
 * array body never reaches the listener.
 */
public class CancelamentoFidelidadeGETRequest extends CoreComm {
	public CancelamentoFidelidadeGETRequest(Context ctx, final Listeners.CancelamentoFidelidadeGETListener listener) {
		super(ctx, RequestType.GET, "v1/cancelamento/fidelidade", new ICallback() {
			@Override
			public void onSuccess(JSONArray response) {

			}

			@Override
			public void onSuccess(JSONObject response) {
				Gson gson = new Gson();
				// Gson maps fields by name. Unknown keys are skipped and absent ones leave field
				// defaults, so a partial body still yields a model rather than failing.
				LoyaltyDialogModel obj = gson.fromJson(response instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) response) : response.toString(), LoyaltyDialogModel.class);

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
