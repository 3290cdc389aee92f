/*
 * Stores plano as the int from Pagamento.Plano.getNumericType, so the setter takes a Plano while
 * the getter returns that number boxed as Integer.
 */
package com.garvafen.esporteinterativo3.entity;

import com.garvafen.esporteinterativo3.rules.Pagamento;

public class PromocaoModel extends DefaultRest {

    private int plano;
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getPlano() {
        return plano;
    }

    public void setPlano(Pagamento.Plano plano) {
        // A null plano throws NullPointerException here; an unset plano reads back as 0.
        this.plano = plano.getNumericType();
    }

    @Override
    public String toString() {
        return "PromocaoModel{" +
                "plano=" + plano +
                ", description=" + description +
                '}';
    }
}
