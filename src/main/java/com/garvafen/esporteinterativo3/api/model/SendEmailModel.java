/*
 * Mutable Serializable pair of an email address and a type string. Both setters store what they
 * get without checks, so null or empty values pass through unchanged.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;

public class SendEmailModel implements Serializable {

    private String email;
    private String type;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
