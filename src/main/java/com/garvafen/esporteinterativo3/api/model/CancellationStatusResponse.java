/*
 * Gson reads data_cancelamento as raw text, without parsing it as a date, and pode_cancelar as a
 * boolean that defaults to false when missing.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancellationStatusResponse implements Serializable {

    @SerializedName("data_cancelamento")
    @Expose
    private String data_cancelamento;

    @SerializedName("pode_cancelar")
    @Expose
    private boolean pode_cancelar;

    public String getDataCancelamento() {
        return data_cancelamento;
    }

    public boolean isPodeCancelar() {
        return pode_cancelar;
    }
}
