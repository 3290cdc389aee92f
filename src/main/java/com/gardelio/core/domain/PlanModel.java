package com.gardelio.core.domain;

import java.io.Serializable;

/**
 * A plan as the legacy API sends it; also the user's current plan (UserModel.plano).
 */
public class PlanModel implements Serializable {

    private int id;
    private String nome;
    private String valor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getValor() {
        return valor;
    }
}
