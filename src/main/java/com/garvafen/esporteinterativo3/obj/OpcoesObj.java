/*
 * Extends DefaultRest with two strings, aceitar and cancelar, each with a getter and setter.
 */
package com.garvafen.esporteinterativo3.obj;

import com.gardelio.core.domain.DefaultRest;

public class OpcoesObj extends DefaultRest {

    private String aceitar;
    private String cancelar;

    public String getAceitar() {
        return aceitar;
    }

    public String getCancelar() {
        return cancelar;
    }

    public void setAceitar(String aceitar) {
        this.aceitar = aceitar;
    }

    public void setCancelar(String cancelar) {
        this.cancelar = cancelar;
    }

    @Override
    public String toString() {
        // Prints only the two fields declared here; nothing inherited from DefaultRest appears.
        return "OpcoesObj{" +
                "aceitar='" + aceitar + '\'' +
                ", cancelar='" + cancelar + '\'' +
                '}';
    }
}
