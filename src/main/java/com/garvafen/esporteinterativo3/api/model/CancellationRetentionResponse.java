/*
 * Gson fills cliente_fidelizado and resposta from the JSON response. A missing resposta leaves
 * null, and a missing cliente_fidelizado leaves false.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancellationRetentionResponse implements Serializable {

    @SerializedName("cliente_fidelizado")
    @Expose
    private boolean cliente_fidelizado;

    @SerializedName("resposta")
    @Expose
    private String resposta;

    public String getResposta() {
        return resposta;
    }

    public boolean isClienteFidelizado() {
        return  cliente_fidelizado;
    }
}
