/*
 * Callback that receives an updated CanalModel when a channel's status changes.
 */
package com.garvafen.esporteinterativo3.listener;

import com.gardelio.core.domain.CanalModel;

public interface PartidaListener {
    void onUpdateCanalStatus(CanalModel model);
}
