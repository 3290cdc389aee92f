/*
 * Times each stream URL of a channel, one after another, and records the fastest one back on the
 * channel. getBestHost, or getBestCastHost for the Chromecast list, starts with the first stream.
 * Each onFinish callback from HostConfig stores that stream's time and starts a fresh HostConfig
 * for the next index; after the last index, setBestHost picks the minimum. countHost and the time
 * map are shared across these calls, so the measurements run strictly in sequence.
 */
package com.garvafen.esporteinterativo3.utils;

import com.gardelio.core.domain.ChannelModel;
import com.gardelio.core.domain.Streamings;
import com.player.host.HostConfig;
import com.player.listener.HostListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BestStreamingHelper implements HostListener {

    private HostConfig mHostConfig;
    private ChannelModel canal;
    private int countHost = 0;
    private int hostSize;
    private boolean isCast = false;

    private HashMap<Streamings, Long> time = new HashMap<>();

    public BestStreamingHelper(ChannelModel canal) {
        this.canal = canal;
        mHostConfig = new HostConfig();
        mHostConfig.setListener(this);
    }
    /**
     * Pega melhor host
     */
    public void getBestHost() {
        if ( canal == null ) return;

        // hostSize is fixed here from the filtered list and bounds the whole run of measurements.
        hostSize = getStreamings() == null ? 0 : getStreamings().length;

        if (hostSize != 0) {
            time.put(getStreaming(countHost), 0L);
            mHostConfig.execute(getUrl(countHost));
        }
    }

    /**
     * Pega melhor cast
     */
    public void getBestCastHost() {
        isCast = true;
        getBestHost();
    }

    /**
     * Pega lista de streaming para o hostListener utilizar.
     * Remove os streamings "blacklisteados" do BestStreamingHelper
     */
    private Streamings[] getStreamings() {
        Streamings[] streamings = canal.getLow() && canal.getStreamings_low() != null && canal.getStreamings_low().length > 0 ? canal.getStreamings_low() : canal.getStreamings();

        List<Streamings> streamingsList = new ArrayList();

        // Zera a badStreamings se for a mesma de streamings
        if ( streamings != null && canal.getBadStreamings() != null && canal.getBadStreamings().size() == streamings.length ) {
            canal.setBadStreamings(new ArrayList<>());
        } else if ( streamings != null && canal.getBadStreamings() != null ) {
            for ( Streamings streaming : streamings ) {
                for ( int i = 0; i < canal.getBadStreamings().size(); ++i ) {
                    // A stream is kept only after its URL has been compared with every bad entry
                    // without a match; with an empty bad list the inner loop never runs, so
                    // nothing is kept here.
                    if ( streaming.getUrl().equals(canal.getBadStreamings().get(i)) ) break;
                    if ( i == canal.getBadStreamings().size() - 1 ) streamingsList.add(streaming);
                }
            }

            Streamings[] finalStreamings = new Streamings[streamingsList.size()];
            for ( int i = 0; i < streamingsList.size(); ++i ) finalStreamings[i] = streamingsList.get(i);

            // An empty filtered result falls back to the unfiltered array.
            if ( finalStreamings.length > 0 ) streamings = finalStreamings;
        }

        return isCast ? canal.getChromecast() : streamings;
    }

    private Streamings getStreaming(int countHost) {
        Streamings streaming = countHost >= getStreamings().length ? canal.getStreamings()[countHost] : getStreamings()[countHost];

        return isCast ? canal.getChromecast()[countHost] : streaming;
    }

    private String getUrl(int countHost) {
        return getStreaming(countHost).getUrl();
    }

    @Override
    public void onFinish(String host, long time) {
        // The measured time is divided by 3 before it is stored, so 900 becomes 300; each entry
        // holds 0 until its own measurement arrives.
        this.time.put(getStreaming(countHost), time / 3);

        if (countHost < (hostSize - 1)) {
            countHost++;
            this.time.put(getStreaming(countHost), 0L);

            mHostConfig = new HostConfig();
            mHostConfig.setListener(this);

            mHostConfig.execute(getUrl(countHost));
        } else {
            setBestHost();
        }
    }

    /**
     * Detecta qual é o host mais rápido e seta no cast e streaming a melhor url
     */
    public void setBestHost() {
        for (Map.Entry<Streamings, Long> entry : time.entrySet()) {
            // The first entry in HashMap iteration order whose time equals the minimum wins, so
            // ties are broken by that order.
            if (entry.getValue().equals(Collections.min(time.values()))) {
                if ( isCast )
                    canal.setBestCastStreaming(entry.getKey());
                else
                    canal.setBestStreaming(entry.getKey());
                break;
            }
        }
    }
}
