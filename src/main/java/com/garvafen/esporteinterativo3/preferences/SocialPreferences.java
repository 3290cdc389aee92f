/*
 * Adds Facebook and Google login ids and tokens to the IMEI preferences, stored through the same
 * inherited pref and editor. The logout methods write empty strings instead of removing keys, so
 * the getters cannot tell a logged-out value from a missing key.
 */
package com.garvafen.esporteinterativo3.preferences;

import com.garvafen.esporteinterativo3.utils.Utils;

public class SocialPreferences extends IMEIPreferences {

    public String getFbId() {
        return pref.getString("user_facebook_id", "");
    }

    public void saveFbId(String id) {
        editor = pref.edit();
        editor.putString("user_facebook_id", id);
        editor.commit();
    }

    public String getFbTokenExpiration() {
        return pref.getString("user_facebook_token_expiration", "");
    }

    public void saveFbTokenExpiration(String token) {
        editor = pref.edit();
        editor.putString("user_facebook_token_expiration", token);
        editor.commit();
    }

    public String getFbToken() {
        return pref.getString("user_facebook_token", "");
    }

    public void saveFbToken(String token) {
        editor = pref.edit();
        editor.putString("user_facebook_token", token);
        editor.commit();
    }

    public String getGpId() {
        return pref.getString("user_google_id", "");
    }

    public void saveGpId(String id) {
        editor = pref.edit();
        editor.putString("user_google_id", id);
        editor.commit();
    }

    public String getGpToken() {
        return pref.getString("user_google_token", "");
    }

    public void saveGpToken(String token) {
        editor = pref.edit();
        editor.putString("user_google_token", token);
        editor.commit();
    }

    /**
     * Clears the three Facebook keys with three separate commits.
     */
    public void logoutFace() {
        saveFbId("");
        saveFbTokenExpiration("");
        saveFbToken("");
    }

    public void logoutGooglePlus() {
        saveGpId("");
        saveGpToken("");
    }

    /**
     * True when Utils.ehVazio reports either stored id as non-empty, so logging out of only one
     * provider still leaves a social user.
     */
    public boolean isSocialUser() {
        return !Utils.ehVazio(getFbId()) || !Utils.ehVazio(getGpId());
    }

}
