/*
 * Posts an imei value to the imei path and maps the object reply to ImeiObj for the IMEIListener.
 * enviar(String) builds params holding only imei before the inherited send. The DefaultRest
 * overload reuses whatever params are already set. A null mapping result is turned into a failure,
 * and transport failures forward only the error text.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.ImeiObj;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.loopj.android.http.RequestParams;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImeiRequest extends CoreComm {
	public ImeiRequest(Context ctx, final Listeners.IMEIListener listener) {
		super(ctx, RequestType.POST, "imei", new ICallback() {
			@Override
			public void onSuccess(JSONArray response) {
				// An array body is logged only, and the listener is not called.
				Utils.dLog("IMEI  =Sucesso:" + response);
			}

			@Override
			public void onSuccess(JSONObject response) {
				Utils.dLog("IMEI  =Sucesso:" + response);
				Gson gson = new Gson();
				ImeiObj obj = gson.fromJson(response instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) response) : response.toString(), ImeiObj.class);
				// A null ImeiObj from Gson goes to onFailure with a fixed message, so the listener
				// never receives a null success.
				if (obj != null) {
					listener.onSuccess(obj);
				} else {
					listener.onFailure("Erro desconhecido!");
				}
			}

			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				Utils.dLog("IMEI  =Erro:" + errorString);
				listener.onFailure(errorString);
			}
		});
	}

	/**
	 * This builds a fresh RequestParams inline instead of through a setParams helper, so only imei
	 * is sent.
	 */
	public boolean enviar(String imei) {
		params = new RequestParams();
		params.put("imei", imei);
		return super.enviar();
	}

	@Override
	public boolean enviar(DefaultRest obj) {
		return super.enviar();
	}
}
