/*
 * Posts only a phone number to "tim/pincode" and reports the server's "sucesso" flag to a
 * TimPinCodeListener. enviar takes a TimObj, fills params with its telefone, then defers to
 * CoreComm. No Gson mapping is done; the single field is read straight from the JSON object.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.TimObj;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimPinCodeRequest extends CoreComm {
	
	public TimPinCodeRequest(Context ctx, final Listeners.TimPinCodeListener listener) {
		super(ctx, RequestType.POST, "tim/pincode", new ICallback() {
			
			@Override
			public void onSuccess(JSONObject object) {
				Utils.dLog("TIM-TimPinCodeRequest: ResponseJSONObject- " + object);
				// Kept as a nullable Boolean so a reply without the flag reaches the listener as
				// null rather than false.
				Boolean sucesso = null;
				try {
					// A missing or non-boolean "sucesso" throws JSONException; the catch leaves
					// null, and onSuccess is still called.
					sucesso = object.getBoolean("sucesso");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				listener.onSuccess(sucesso);
			}
			
			@Override
			public void onSuccess(JSONArray array) {
				Utils.dLog("TIM-TimPinCodeRequest: ResponseJSONArray- " + array);
			}
			
			@Override
			public void onFailure(String objError, boolean connectionLost) {
				Utils.dLog("TIM-TimPinCodeRequest: errorString- " + objError);
				listener.onFailure(objError);
			}
		});
	}
	
	private void setParams(DefaultRest baseClass) {
		// A non-TimObj argument throws ClassCastException.
		TimObj user = (TimObj) baseClass;
		params = new RequestParams();
		// Unlike the checar and inscrever requests, no pincode is sent, only telefone.
		params.put("telefone", user.getTelefone());
	}

	@Override
	public boolean enviar(DefaultRest baseClass) {
		Utils.dLog("TIM: enviar- " + baseClass.toString());
		setParams(baseClass);
		return super.enviar();
	}
}
