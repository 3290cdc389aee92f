/*
 * Logs a user in by POSTing credentials to auth: a username and password, or Facebook or Google
 * Plus ids and tokens. The reply is parsed as an AuthModel. Its top-level token is copied onto the
 * embedded user before that user goes to the CadastroListener, so callers get one UserModel that
 * holds the session token.
 */
package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.garvafen.esporteinterativo3.api.model.AuthModel;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthRequest extends CoreComm {

	public AuthRequest(Context ctx, final Listeners.CadastroListener listener) {
		super(ctx, RequestType.POST, "auth", new ICallback() {

			@Override
			public void onSuccess(JSONArray response) {
			}

			@Override
			public void onSuccess(JSONObject response) {
				Utils.dLog("AuthRequest: " + response);
				
				AuthModel obj = new Gson().fromJson(response.toString(), AuthModel.class);
				// The token arrives beside the user, not inside it; copying it here lets
				// UserPreferences.saveUser store it along with the profile.
				obj.getUsuario().setToken(obj.getToken());
				
                listener.onSuccess(obj.getUsuario());
			}
			
			@Override
			public void onFailure(String errorString, boolean userUnauthorized) {
				listener.onFailure(errorString);
			}
		});
	}
	
	private void setParams(DefaultRest obj) {
		
		// Only a UserModel may be passed; other DefaultRest types fail this cast.
		UserModel user = (UserModel) obj;
		
		this.params = new RequestParams();
		// The username is the email unless Utils.ehVazio flags it, in which case the phone is
		// used. If both are flagged, no username parameter is sent.
		if (!Utils.ehVazio(user.getEmail()))
			this.params.put("username", user.getEmail());
		else if (!Utils.ehVazio(user.getTelefone()))
			this.params.put("username", user.getTelefone());
		
		// The password and social fields are always put, whichever login method applies.
		this.params.put("password", user.getSenha());
		
		this.params.put("fb_id", user.getFb_id());
		this.params.put("fb_access_token", user.getFb_access_token());
		this.params.put("fb_json", user.getFb_json());
		
		this.params.put("gp_id", user.getGp_id());
		this.params.put("gp_access_token", user.getGp_access_token());
	}
	
	@Override
	public boolean enviar(DefaultRest obj) {
		setParams(obj);
		return super.enviar();
	}
}
