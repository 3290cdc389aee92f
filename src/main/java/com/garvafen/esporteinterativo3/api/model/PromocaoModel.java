/*
 * Holds a plan number and a description on top of DefaultRest, with accessors and a debug string.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.gardelio.core.domain.DefaultRest;

public class PromocaoModel extends DefaultRest {

    private int plano;

    private String description;


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Boxes the primitive field, so the result is never null and is 0 when the field is unset.
     */
    public Integer getPlano() {
        return plano;
    }

    public void setPlano(int plano) {
        this.plano = plano;
    }

    @Override
    public String toString() {
        return "PromocaoModel{" +
                "plano=" + plano +
                ", description=" + description +
                '}';
    }
}
