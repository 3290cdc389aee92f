/*
 * Response adding a single giftcard flag to the shared DefaultRest fields.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.gardelio.core.domain.DefaultRest;

public class GiftCardResponse extends DefaultRest {
    private boolean giftcard;

    public boolean getGiftcard() {
        return giftcard;
    }
}
