/*
 * Wraps a PluginExoplayer built from YouboraOptions. It passes bitrate and throughput on as
 * doubles and forwards the start, pause, resume and stop monitoring calls unchanged.
 */
package br.com.torsarix.android.stormplayer.utils.youbora;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.npaw.youbora.plugins.PluginExoplayer;

public class YouboraFacade {

    private static final DefaultBandwidthMeter BANDWIDTH_METER =
            new DefaultBandwidthMeter();

    private final PluginExoplayer pluginExoplayer;

    public YouboraFacade() {
        pluginExoplayer = new PluginExoplayer(new YouboraOptions());
    }

    public void setBitrate(int bitrate) {
        pluginExoplayer.setBitrate((double) bitrate);
    }

    public void setThroughput(long bitrate) {
        pluginExoplayer.setThroughput((double) bitrate);
    }

    public void startMonitoring(ExoPlayer player) {
        // A null player is ignored, so the plugin is not started for it.
        if (player != null) {
            pluginExoplayer.startMonitoring(player);
        }
    }

    public void pauseMonitoring() {
        pluginExoplayer.pauseMonitoring();
    }

    public void resumeMonitoring() {
        pluginExoplayer.resumeMonitoring();
    }

    public void stopMonitoring() {
        pluginExoplayer.stopMonitoring();
    }
}
