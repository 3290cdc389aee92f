/*
 * Callback for a tapped carousel item, which hands the implementer that item's FeaturedModel.
 */
package com.garvafen.esporteinterativo3.listener;

import com.gardelio.core.domain.FeaturedModel;

public interface CarroseulListener {
    void onClickCarroseulItem(FeaturedModel model);
}
