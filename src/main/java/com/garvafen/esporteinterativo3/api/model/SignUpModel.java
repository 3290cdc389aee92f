/*
 * Gson writes email under "email" and password under "senha"; both are fixed at construction, and
 * the class has no getters.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignUpModel implements Serializable {

	@SerializedName("email")
	private String email;
	
	@SerializedName("senha")
	private String password;
	
	
	public SignUpModel(String email, String password) {
		this.email = email;
		this.password = password;
	}
	
}
