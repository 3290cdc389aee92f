/*
 * Registers a new user by POSTing the profile and Facebook fields to usuarios. The created user,
 * parsed from the JSON object reply, goes to the CadastroListener. enviar(obj) fills the
 * parameters from the model before CoreComm sends them.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class CadastroRequest extends CoreComm {

	public CadastroRequest(Context ctx, final Listeners.CadastroListener listener) {
		super(ctx, RequestType.POST, "usuarios", new ICallback() {
			
			// Array replies are ignored, and the listener is not called.
			@Override
			public void onSuccess(JSONArray response) {
			}
			
			@Override
			public void onSuccess(JSONObject response) {
				UserModel obj = new Gson().fromJson(response.toString(), UserModel.class);
                listener.onSuccess(obj);
			}
			
			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
                listener.onFailure(errorString);
			}
		});
	}

	private void setParams(DefaultRest obj) {
		
		// The cast requires a UserModel; any other DefaultRest throws ClassCastException.
		UserModel user = (UserModel) obj;
		
		this.params = new RequestParams();
		// Unlike the update request, registration also sends the phone and the Facebook token
		// expiration.
		this.params.put("nome", user.getNome());
		this.params.put("telefone", user.getTelefone());
		this.params.put("email", user.getEmail());
		this.params.put("password", user.getSenha());
		this.params.put("fb_id", user.getFb_id());
		this.params.put("fb_access_token", user.getFb_access_token());
		this.params.put("fb_access_token_expiration", user.getFb_access_token_expiration());
		this.params.put("fb_json", user.getFb_json());
	}
	
	@Override
	public boolean enviar(DefaultRest obj) {
		setParams(obj);
		return super.enviar();
	}
}
