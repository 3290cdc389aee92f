/*
 * Callback with a success overload for each response shape (JSON object, array, string) and a
 * failure carrying a resend flag.
 */
package com.garvafen.esporteinterativo3.api.interfaces.basic;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ICallback {
    void onSuccess(JSONObject response);
    void onSuccess(JSONArray response);
    void onSuccess(String response);
    void onFailure(String error, boolean shouldResend);
}
