/*
 * Posts a phone number and a PIN code to "tim/inscrever" and reports the resulting user and credit
 * flag to a TimInscreverListener. enviar takes a TimObj, builds params from it, then defers to
 * CoreComm. A JSON object reply is read as an AuthModel, and two of its values go to the listener;
 * array replies are only logged.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.garvafen.esporteinterativo3.api.model.AuthModel;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.TimObj;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimInscreverRequest extends CoreComm {
	
	public TimInscreverRequest(Context ctx, final Listeners.TimInscreverListener listener) {
		super(ctx, RequestType.POST, "tim/inscrever", new ICallback() {
			
			@Override
			public void onSuccess(JSONObject obj) {
				Utils.dLog("TIM-TimInscreverRequest: ResponseJSONObject- " + obj);
				Gson gson = new Gson();
				AuthModel model = gson.fromJson(obj.toString(), AuthModel.class);
				// The reply is unpacked into two values: the user, and whether the account has
				// credits.
				listener.onSuccess(model.getUsuario(), model.isPossui_creditos());
			}
			
			@Override
			public void onSuccess(JSONArray array) {
				// No listener call is made for an array reply, so a caller waiting on the listener
				// gets nothing.
				Utils.dLog("TIM-TimInscreverRequest: ResponseJSONArray- " + array);
			}
			
			@Override
			public void onFailure(String objError, boolean connectionLost) {
				Utils.dLog("TIM-TimInscreverRequest: errorString- " + objError);
				listener.onFailure(objError);
			}
		});
	}
	
	private void setParams(DefaultRest baseClass) {
		// Only a TimObj is accepted; other DefaultRest types throw ClassCastException.
		TimObj user = (TimObj) baseClass;
		// Replaced on every send so the parameters always reflect the TimObj passed to enviar.
		params = new RequestParams();
		params.put("telefone", user.getTelefone());
		params.put("pincode", user.getPincode());
	}

	@Override
	public boolean enviar(DefaultRest baseClass) {
		Utils.dLog("TIM-TimInscreverRequest: enviar- " + baseClass.toString());
		setParams(baseClass);
		return super.enviar();
	}
}
