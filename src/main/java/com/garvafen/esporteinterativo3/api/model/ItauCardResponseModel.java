/*
 * Response holding a message and a promo availability flag, read through getters only.
 */
package com.garvafen.esporteinterativo3.api.model;

public class ItauCardResponseModel {
    private String message;
    private boolean promo_available;

    public String getMessage() {
        return message;
    }

    public boolean isPromoAvailable() {
        return promo_available;
    }

}
