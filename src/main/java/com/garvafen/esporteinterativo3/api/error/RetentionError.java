/*
 * Gson model of an error body that holds a response text and a boolean flag. An absent flag stays
 * false and an absent text stays null.
 */
package com.garvafen.esporteinterativo3.api.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetentionError extends BaseResponseError {
    @SerializedName("resposta")
    @Expose
    private String resposta;
    @SerializedName("cliente_fidelizado")
    @Expose
    private boolean cliente_fidelizado;

    public String getResposta() {
        return resposta;
    }

    public boolean isClienteFidelizado() {
        return cliente_fidelizado;
    }
}
