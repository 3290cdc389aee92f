/*
 * Request body pairing a "type" string with a nested card object; Gson writes the card under the
 * "card" key, using that model's own serialized names for its fields.
 */
package com.garvafen.esporteinterativo3.api.model.mundi_pagg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MunidPaggRequest implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("card")
    private MundiPaggCreditCardModel card;

    public MunidPaggRequest(String type,
                            MundiPaggCreditCardModel card) {

        this.type = type;
        this.card = card;
    }
}
