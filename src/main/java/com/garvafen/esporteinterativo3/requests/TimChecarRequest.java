/*
 * Sends a phone number and a PIN code to "tim/checar" by POST and reports the user and a
 * free-access flag to a TimChecarListener. The caller passes a TimObj to enviar, which rebuilds
 * params from it before handing off to CoreComm. On a JSON object reply the whole body is read as
 * a UserModel, and the "gratuidade" field is read separately.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.TimObj;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimChecarRequest extends CoreComm {
	
	public TimChecarRequest(Context ctx, final Listeners.TimChecarListener listener) {
		super(ctx, RequestType.POST, "tim/checar", new ICallback() {
			
			@Override
			public void onSuccess(JSONObject object) {
				Utils.dLog("TIM-TimChecarRequest: ResponseJSONObject- " + object);
				Gson gson = new Gson();
				UserModel model = gson.fromJson(object.toString(), UserModel.class);
				// A Boolean object rather than a primitive, so a missing value can reach the
				// listener as null.
				Boolean gratuidade = null;
				try {
					// getBoolean throws JSONException when the key is absent or not a boolean; the
					// catch then leaves gratuidade null, and onSuccess is still called.
					gratuidade = object.getBoolean("gratuidade");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				listener.onSuccess(model, gratuidade);
			}
			
			@Override
			public void onSuccess(JSONArray array) {
				// An array reply is only logged, so the listener gets no callback for it.
				Utils.dLog("TIM-TimChecarRequest: ResponseJSONObject- " + array);
			}
			
			@Override
			public void onFailure(String objError, boolean connectionLost) {
				Utils.dLog("TIM-TimChecarRequest: errorString- " + objError);
				listener.onFailure(objError);
			}
		});
	}
	
	private void setParams(DefaultRest baseClass) {
		// Requires a TimObj; any other DefaultRest fails here with ClassCastException.
		TimObj user = (TimObj) baseClass;
		// A new RequestParams on each call keeps an earlier send's phone and PIN from leaking into
		// this one.
		params = new RequestParams();
		params.put("telefone", user.getTelefone());
		params.put("pincode", user.getPincode());
	}

	@Override
	public boolean enviar(DefaultRest baseClass) {
		Utils.dLog("TIM-TimChecarRequest: enviar- " + baseClass.toString());
		setParams(baseClass);
		return super.enviar();
	}
}
