package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;

/**
 * Keys an operator's login page hands back as JSON once the user is logged in there: the legacy
 * user id and token.
 */
public class OperadoraLoginObj implements Serializable {

    private int user_id;
    private String user_token;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_token() {
        return user_token;
    }
}
