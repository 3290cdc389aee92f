/*
 * Sends a PUT to usuarios/{idUsu} to update a user's name, email, password and Facebook fields.
 * The JSON object reply goes to the CadastroListener as a UserModel. enviar(obj) builds the
 * parameters from the model and then lets CoreComm send them.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class AtualizaUsuarioRequest extends CoreComm {

	public AtualizaUsuarioRequest(final Context ctx, final Listeners.CadastroListener listener, String idUsu) {
		// The user id is appended as given, e.g. idUsu "42" targets usuarios/42.
		super(ctx, RequestType.PUT, "usuarios/"+idUsu, new ICallback() {
			
			// Array replies are ignored, and the listener is not called.
			@Override
			public void onSuccess(JSONArray response) {
			}
			
			@Override
			public void onSuccess(JSONObject response) {
				Utils.dLog("AtualizaUsuarioRequest - response: "+response);
				
				// The whole reply object is parsed as the updated user.
				UserModel obj = new Gson().fromJson(response.toString(), UserModel.class);
                listener.onSuccess(obj);
			}
			
			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				Utils.dLog("AtualizaUsuarioRequest - errorString: "+errorString);
                listener.onFailure(errorString);
			}
		});
	}

	private void setParams(DefaultRest obj) {
		Utils.dLog("AtualizaUsuarioRequest - obj: "+obj.toString());
		
		// Callers must pass a UserModel; any other DefaultRest throws ClassCastException here.
		UserModel user = (UserModel) obj;
		
		// A new RequestParams is made on each call, so fields from an earlier enviar do not carry
		// over.
		this.params = new RequestParams();
		this.params.put("nome", user.getNome());
		this.params.put("email", user.getEmail());
		this.params.put("password", user.getSenha());
		this.params.put("fb_id", user.getFb_id());
		this.params.put("fb_access_token", user.getFb_access_token());
	}
	
	@Override
	public boolean enviar(DefaultRest obj) {
		setParams(obj);
		return super.enviar();
	}
}
