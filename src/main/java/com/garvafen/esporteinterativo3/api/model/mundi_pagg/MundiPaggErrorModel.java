/*
 * Reads a card-validation error body with Gson and exposes only its first message. The JSON object
 * under "errors" is mapped to the nested Errors class, whose single list is taken from the key
 * "request.card".
 */
package com.garvafen.esporteinterativo3.api.model.mundi_pagg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MundiPaggErrorModel implements Serializable {

    @Expose
    @SerializedName("errors")
    private Errors errors;

    /**
     * Returns null when the errors object is absent, when its list is absent or when the list is
     * empty; otherwise it returns the first entry, so any later messages are dropped.
     */
    public String getError() {
        return (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty())
                ? errors.getErrorList().get(0) :
                null;
    }

    private class Errors implements Serializable {

        @Expose
        @SerializedName("request.card")
        private ArrayList<String> errorList;

        public ArrayList<String> getErrorList() {
            return errorList;
        }
    }
}
