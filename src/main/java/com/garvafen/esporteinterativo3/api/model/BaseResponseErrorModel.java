/*
 * Holds one string, aplicacao_origem, readable only through its getter.
 */
package com.garvafen.esporteinterativo3.api.model;

public class BaseResponseErrorModel {
    private String aplicacao_origem;

    public String getAplicacaoOrigem() {
        return aplicacao_origem;
    }
}
