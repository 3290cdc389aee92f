/*
 * POSTs a device identifier to the androidlg endpoint and parses the JSON object reply into an
 * ImeiObj for the IMEIListener. Call enviar(imei) so the request parameters are filled before
 * sending. Request failures and a null parse both reach listener.onFailure.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class AndroidLgRequest extends CoreComm {

	public AndroidLgRequest(final Context ctx, final Listeners.IMEIListener listener) {
		super(ctx, RequestType.POST, "androidlg", new ICallback() {

			// An array reply is only logged, and the listener is not called.
			@Override
			public void onSuccess(JSONArray response) {
				Utils.dLog("ALg  =Sucesso:" + response);
			}

			@Override
			public void onSuccess(JSONObject response) {
				Utils.dLog("ALg  =Sucesso:" + response);
				
				ImeiObj obj = new Gson().fromJson(response.toString(), ImeiObj.class);
				
				// A null parse is reported as a failure with a fixed message.
				if(obj != null)
					listener.onSuccess(obj);
	            else
	            	listener.onFailure("Erro desconhecido!");
			}

			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				Utils.dLog("ALg  =Erro:" + errorString);
				listener.onFailure(errorString);
			}
		});
	}

	/**
	 * Replaces any earlier parameters with a fresh set that holds only imei, then sends through
	 * CoreComm.enviar.
	 */
	public boolean enviar(String imei) {
		this.params = new RequestParams();
		
		this.params.put("imei", imei);
		
		return super.enviar();
	}

	@Override
	public boolean enviar(DefaultRest obj) {
		return super.enviar();
	}
}
