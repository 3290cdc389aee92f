/*
 * Gson fills resposta from the JSON key of the same name, and it stays null when that key is
 * absent.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancellationSignatureResponse implements Serializable {

    @SerializedName("resposta")
    @Expose
    private String resposta;

    public String getResposta() { return resposta; }
}
