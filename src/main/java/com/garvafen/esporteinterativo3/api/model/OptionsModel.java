/*
 * Holds two labels, aceitar and cancelar, on top of DefaultRest, with plain accessors and a debug
 * string.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.gardelio.core.domain.DefaultRest;

public class OptionsModel extends DefaultRest {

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

    /**
     * The printed label is OpcoesObj, not the class name, so search logs by that text.
     */
    @Override
    public String toString() {
        return "OpcoesObj{" +
                "aceitar='" + aceitar + '\'' +
                ", cancelar='" + cancelar + '\'' +
                '}';
    }

}
