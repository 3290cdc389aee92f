package br.com.torsarix.android.stormplayer.host;

import br.com.torsarix.android.stormplayer.listener.StormHostListener;

import com.player.host.HostConfig;

/**
 * Probes a stream host and reports the host and its probe time to a StormHostListener.
 */
public class StormHostConfig extends HostConfig {

    public void setListener(StormHostListener listener) {
        super.setListener(listener::onFinish);
    }
}
