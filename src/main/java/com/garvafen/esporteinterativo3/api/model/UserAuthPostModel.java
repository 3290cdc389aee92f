/*
 * Builds a login body from a UserModel passed as DefaultRest. The username is the email if
 * present, or else the telephone. The password and the social-login ids and tokens are copied as
 * they are. telefone, email and nome are left null by this constructor.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.garvafen.esporteinterativo3.utils.Utils;
import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.UserModel;

public class UserAuthPostModel {

    public String email;
    public String telefone;
    public String username;
    public String password;
    public String fb_id;
    public String fb_access_token;
    public String fb_access_token_expiration;
    public String fb_json;
    public String gp_id;
    public String gp_access_token;
    public String nome;

    /**
     * Leaves every field null.
     */
    UserAuthPostModel() {
    }

    public UserAuthPostModel(DefaultRest o) {
        // The argument must be a UserModel instance, or the cast throws ClassCastException.
        UserModel mUser = (UserModel) o;
        // Email takes priority. If both email and telephone are empty, username stays null.
        if (!Utils.isStringEmpty(mUser.getEmail())) {
            this.username = mUser.getEmail();
        } else if (!Utils.isStringEmpty(mUser.getTelefone())) {
            this.username = mUser.getTelefone();
        }
        this.password = mUser.getSenha();
        this.fb_id = mUser.getFb_id();
        this.fb_access_token = mUser.getFb_access_token();
        this.fb_access_token_expiration = mUser.getFb_access_token_expiration();
        this.fb_json = mUser.getFb_json();
        this.gp_id = mUser.getGp_id();
        this.gp_access_token = mUser.getGp_access_token();
    }
}
