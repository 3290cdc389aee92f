/*
 * Maps a response body's "id" field through Gson; every other field is ignored, and getId returns
 * null when the key is missing.
 */
package com.garvafen.esporteinterativo3.api.model.mundi_pagg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MundiPaggResponse implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
