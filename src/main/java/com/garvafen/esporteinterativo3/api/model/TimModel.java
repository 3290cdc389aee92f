/*
 * Write-only body of a phone number and a pin code, set through setters without any validation.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;

public class TimModel implements Serializable {

    private String telefone;
    private String pincode;

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
