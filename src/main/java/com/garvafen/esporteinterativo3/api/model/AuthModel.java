package com.garvafen.esporteinterativo3.api.model;

import com.gardelio.core.domain.DefaultRest;
import com.gardelio.core.domain.UserModel;

/**
 * Answer of the legacy login: the session token and the user.
 */
public class AuthModel extends DefaultRest {

    private String token;

    private UserModel usuario;

    private boolean possui_creditos;

    public String getToken() {
        return token;
    }

    public UserModel getUsuario() {
        return usuario;
    }

    public boolean isPossui_creditos() {
        return possui_creditos;
    }
}
