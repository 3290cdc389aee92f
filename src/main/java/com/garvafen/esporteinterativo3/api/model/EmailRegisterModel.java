/*
 * Carries one string field, success, read from a response body.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;

public class EmailRegisterModel implements Serializable {

    private String success;

    public String getSuccess() {
        return success;
    }
}
