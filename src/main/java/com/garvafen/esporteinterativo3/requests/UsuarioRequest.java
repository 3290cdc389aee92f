/*
 * Loads one user with a GET on "usuarios/{id}", maps the JSON object to a UserModel and stores it
 * through UserPreferences. Both constructors save the user; only the second also tells a
 * DefaultListener about success or failure. No parameters are sent, so enviar ignores its
 * argument.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class UsuarioRequest extends CoreComm {

	/**
	 * Silent variant: the user is saved on success, while failures and array replies are dropped
	 * with no callback.
	 */
	public UsuarioRequest(final Context ctx, int user_id) {
		// With user_id 42 the path is "usuarios/42".
		super(ctx, RequestType.GET, "usuarios/" + user_id, new ICallback() {
			
			@Override
			public void onSuccess(JSONObject obj) {
				Gson gson = new Gson();
				UserModel user = gson.fromJson(obj.toString(), UserModel.class);
				// ctx is declared final so the anonymous callback can use it to reach the stored
				// preferences.
				UserPreferences newUser = UserPreferences.getInstance(ctx);
				newUser.saveUser(user);
			}
			
			@Override
			public void onSuccess(JSONArray array) {}
			
			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {}
			});
	}
	
	/**
	 * Same request as the silent variant, but it reports the outcome once the user has been saved.
	 */
	public UsuarioRequest(final Context ctx, int user_id, final Listeners.DefaultListener listener) {
		super(ctx, RequestType.GET, "usuarios/" + user_id, new ICallback() {
			
			@Override
			public void onSuccess(JSONObject obj) {
				Gson gson = new Gson();
				UserModel user = gson.fromJson(obj.toString(), UserModel.class);
				UserPreferences newUser = UserPreferences.getInstance(ctx);
				newUser.saveUser(user);
				
				// Called only after saveUser returns, so the listener can read the stored user.
				listener.onSuccess();
			}
			
			@Override
			public void onSuccess(JSONArray array) {}
			
			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				listener.onFailure(errorString);
			}
			});
	}
	
	@Override
	public boolean enviar(DefaultRest baseClass) {
		return super.enviar();
	}
}
