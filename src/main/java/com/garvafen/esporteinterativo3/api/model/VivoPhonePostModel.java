/*
 * Wraps one msisdn value, serialized by Gson under "msisdn" and read back through getMSISDN.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VivoPhonePostModel implements Serializable {

    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    public VivoPhonePostModel(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMSISDN() {
        return msisdn;
    }
}
