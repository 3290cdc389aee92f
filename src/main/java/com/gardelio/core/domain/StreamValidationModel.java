/*
 * Gson target for a stream authorization reply: it maps the JSON keys tempo_de_exibicao,
 * autorizado and detail onto three read-only fields. Missing keys leave the defaults 0, false and
 * null.
 */
package com.gardelio.core.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StreamValidationModel implements Serializable {
    @Expose
    @SerializedName("tempo_de_exibicao")
    private long exibitionTime;
    @SerializedName("autorizado")
    @Expose
    private boolean authorized;
    @Expose
    @SerializedName("detail")
    private String detail;

    public StreamValidationModel() {
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public long getExibitionTime() {
        return exibitionTime;
    }

    public String getDetail() {
        return detail;
    }
}
