/*
 * Receives a request's outcome: success, or a message, unauthorized flag and code.
 */
package br.com.torsarix.android.stormplayer.rest;

public interface ICallback {
    public void onSuccess();
    public void onFailure(String error, boolean userUnauthoriuzed, int erro);
}
