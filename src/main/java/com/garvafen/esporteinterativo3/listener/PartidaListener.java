package com.garvafen.esporteinterativo3.listener;

import com.garvafen.esporteinterativo3.entity.CanalModel;

public interface PartidaListener {
    /**
     * Receives a CanalModel carrying the channel's updated status.
     */
    void onUpdateCanalStatus(CanalModel model);
}
