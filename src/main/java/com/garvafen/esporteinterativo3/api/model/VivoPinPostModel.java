/*
 * Holds an msisdn and a pincode, serialized by Gson under those keys. Both are set once in the
 * constructor and exposed through getters.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VivoPinPostModel implements Serializable {

    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    /**
     * Stored under the JSON key pincode, while the constructor parameter and getter use the name
     * pinCode.
     */
    @Expose
    @SerializedName("pincode")
    private String pincode;

    public VivoPinPostModel(String msisdn, String pinCode) {
        this.msisdn = msisdn;
        this.pincode = pinCode;
    }

    public String getPinCode() {
        return pincode;
    }

    public String getMSISDN() {
        return msisdn;
    }
}
