/*
 * Sends a tracking request for a stream URL through the injected API layer and discards the
 * answer. The constructor fills mApiLayer from the application's component, so the application
 * must be set up before a tracker is created.
 */
package com.player.tracker;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Sends stream tracking pings through the API layer's tracker.
 */
public class MediaStreamPlayerTracker {

    @Inject
    EIApiLayer mApiLayer;

    public MediaStreamPlayerTracker() {
        EsporteInterativoApplication.get().getComponent().inject(this);
    }

    public void track(String trackUrl) {
        // Closing the response frees its connection. Failures are only logged.
        mApiLayer.trackMediaStream(trackUrl).subscribe(response -> response.close(), Timber::e);
    }
}
