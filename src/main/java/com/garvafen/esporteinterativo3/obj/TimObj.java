package com.garvafen.esporteinterativo3.obj;

import com.gardelio.core.domain.DefaultRest;

/**
 * The TIM phone number and SMS PIN sent by the TIM requests.
 */
public class TimObj extends DefaultRest {

    private String telefone;
    private String pincode;

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
