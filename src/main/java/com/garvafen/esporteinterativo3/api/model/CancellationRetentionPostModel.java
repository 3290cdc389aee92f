/*
 * Request body that Gson writes as id, motivo and aceitar_fidelidade. The constructor boxes the
 * boolean into a Boolean that is never null, so that key is always written.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.google.gson.annotations.SerializedName;

public class CancellationRetentionPostModel {
    @SerializedName("id")
    int id;

    @SerializedName("motivo")
    String reason;

    @SerializedName("aceitar_fidelidade")
    Boolean acceptRetention;

    public CancellationRetentionPostModel(int id, String motivo, boolean aceitar_fidelidade) {
        this.id = id;
        this.reason = motivo;
        this.acceptRetention = aceitar_fidelidade;
    }
}
