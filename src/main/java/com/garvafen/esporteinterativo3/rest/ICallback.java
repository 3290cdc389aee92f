/*
 * Receives request results: parsed JSON object or array, or a message and logout flag.
 */
package com.garvafen.esporteinterativo3.rest;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ICallback {

	public abstract void onSuccess(JSONObject obj);

	public abstract void onSuccess(JSONArray obj);

	public abstract void onFailure(String dados, boolean  derrubar);
}
