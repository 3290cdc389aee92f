/*
 * Wraps a ChannelModel array that can be replaced through the setter and stays null until set.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.gardelio.core.domain.ChannelModel;

public class CanaisModel {
    private ChannelModel[] canais;

    public ChannelModel[] getCanais() {
        return canais;
    }

    public void setCanais(ChannelModel[] canais) {
        this.canais = canais;
    }
}
