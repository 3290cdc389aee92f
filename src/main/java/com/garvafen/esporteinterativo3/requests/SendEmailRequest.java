/*
 * Sends an email address and a type to a fixed absolute marketing URL and reports the result to a
 * SendEmailListener. The caller builds the request with a listener, then calls enviar with a
 * SendEmailModel; enviar fills the inherited params field and hands off to CoreComm. A JSON object
 * reply is turned into an EmailRegisterModel, a JSON array reply is ignored, and a failure passes
 * only the message on.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.api.model.EmailRegisterModel;
import com.garvafen.esporteinterativo3.api.model.SendEmailModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendEmailRequest extends CoreComm {
	
	public SendEmailRequest(Context ctx, final Listeners.SendEmailListener listener) {
		// Unlike the other requests, this one passes a full URL and an extra false argument to
		// CoreComm rather than a relative path.
		super(ctx, RequestType.POST, "https://marketing.sports.example/email", false, new ICallback() {
			
			@Override
			public void onSuccess(JSONObject obj) {
				Utils.dLog("SendEmailRequest: " + obj);
				Gson gson = new Gson();
				listener.onSuccess(gson.fromJson(obj.toString(), EmailRegisterModel.class));
			}
			
			@Override
			public void onSuccess(JSONArray array) {}
			
			@Override
			public void onFailure(String objError, boolean connectionLost) {
				listener.onFailure(objError);
			}
		});
	}
	
	private void setParams(DefaultRest baseClass) {
		// The caller must pass a SendEmailModel; any other DefaultRest makes this cast throw
		// ClassCastException.
		SendEmailModel model = (SendEmailModel) baseClass;
		// A fresh RequestParams is built on each call, so values from an earlier send never carry
		// over.
		params = new RequestParams();
		params.put("email", model.getEmail());
		params.put("type", model.getType());
	}

	@Override
	public boolean enviar(DefaultRest baseClass) {
		Utils.dLog("SendEmailRequest: enviar- " + baseClass.toString());
		// params is filled before super.enviar() so the hand-off sees this call's email and type.
		setParams(baseClass);
		return super.enviar();
	}
}
