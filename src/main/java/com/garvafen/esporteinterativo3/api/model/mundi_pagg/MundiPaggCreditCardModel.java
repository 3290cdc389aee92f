/*
 * Holds card data that Gson writes as a JSON object with snake_case keys; all five fields carry
 * @Expose, so they are still written when the Gson instance excludes fields without that
 * annotation. Instances are filled only through the constructor, and there are no getters.
 */
package com.garvafen.esporteinterativo3.api.model.mundi_pagg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MundiPaggCreditCardModel implements Serializable {

    @Expose
    @SerializedName("number")
    private String number;

    @Expose
    @SerializedName("holder_name")
    private String holderName;

    @Expose
    @SerializedName("exp_month")
    private int expMonth;

    @Expose
    @SerializedName("exp_year")
    private int expYear;

    @Expose
    @SerializedName("cvv")
    private String cvv;

    /**
     * Month and year are stored as given, with no range check; callers must keep the order number,
     * holder, month, year, cvv, since the two ints and the three strings can be swapped without a
     * compile error.
     */
    public MundiPaggCreditCardModel(String number,
                                    String holderName,
                                    int month,
                                    int year,
                                    String cvv) {

        this.number = number;
        this.holderName = holderName;
        this.expMonth = month;
        this.expYear = year;
        this.cvv = cvv;
    }
}
