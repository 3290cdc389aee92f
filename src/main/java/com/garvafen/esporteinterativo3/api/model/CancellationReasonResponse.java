/*
 * Gson maps the JSON booleans elegivel_retencao and motivo_elegivel_retencao onto these fields.
 * @Expose keeps them when Gson is set to require it, and a missing key leaves the flag false.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancellationReasonResponse implements Serializable {

    @SerializedName("elegivel_retencao")
    @Expose
    private boolean elegivel_retencao;

    @SerializedName("motivo_elegivel_retencao")
    @Expose
    private boolean motivo_elegivel_retencao;

    public boolean isElegivelRetencao() {
        return elegivel_retencao;
    }

    public boolean isMotivoElegivelRetencao() {
        return motivo_elegivel_retencao;
    }
}
