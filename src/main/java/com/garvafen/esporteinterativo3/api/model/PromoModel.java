/*
 * Carries one promo_code value on top of DefaultRest, set and read through plain accessors.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.gardelio.core.domain.DefaultRest;

public class PromoModel extends DefaultRest {

    private String promo_code;

    public String getPromoCode() {
        return promo_code;
    }

    public void setPromoCode(String codigo_promocao) {
        this.promo_code = codigo_promocao;
    }

}
