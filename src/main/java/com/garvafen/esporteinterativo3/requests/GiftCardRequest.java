/*
 * Queries giftcard with a GET and reports the boolean stored under the giftcard key to the
 * GiftCardListener. No parameters are built. Successes and errors are logged, and failures forward
 * only the error text.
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

public class GiftCardRequest extends CoreComm {
	public GiftCardRequest(Context ctx, final Listeners.GiftCardListener listener) {
		super(ctx, RequestType.GET, "giftcard", new ICallback() {
			@Override
			public void onSuccess(JSONArray response) {
				// An array body is logged but never reaches the listener.
				Utils.dLog("GiftCard  =Sucesso:" + response);
			}

			@Override
			public void onSuccess(JSONObject response) {
				Utils.dLog("GiftCard  =Sucesso:" + response);
				// The flag starts at false, so a reply without a boolean giftcard field reports
				// false instead of failing.
				Boolean autorizado = false;
				try {
					autorizado = response.getBoolean("giftcard");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				listener.onSuccess(autorizado);
			}

			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				Utils.dLog("GiftCard  =Erro:" + errorString);
				listener.onFailure(errorString);
			}
		});
	}

	@Override
	public boolean enviar(DefaultRest obj) {
		return super.enviar();
	}
}
