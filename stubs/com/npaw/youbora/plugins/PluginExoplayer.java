// Stand-in for Youbora lib5's PluginExoplayer (ExoPlayer 1): follows the monitoring state, bitrate
// and throughput of one player; no NPAW server is reachable here, so changes go to the log.
package com.npaw.youbora.plugins;

import android.util.Log;

import com.google.android.exoplayer.ExoPlayer;

import java.util.HashMap;
import java.util.Map;

public class PluginExoplayer {
    private static final String TAG = "Youbora";

    private final Map<String, Object> options;
    private ExoPlayer player;
    private boolean paused;
    private Double bitrate;
    private Double throughput;

    public PluginExoplayer(Map<String, Object> options) {
        this.options = new HashMap<>(options);
    }

    public void setBitrate(Double bitrate) {
        this.bitrate = bitrate;
    }

    public void setThroughput(Double throughput) {
        this.throughput = throughput;
    }

    public void startMonitoring(ExoPlayer player) {
        this.player = player;
        paused = false;
        Log.i(TAG, "start monitoring " + options.get("accountCode"));
    }

    public void pauseMonitoring() {
        paused = true;
        Log.i(TAG, "pause, bitrate " + bitrate + ", throughput " + throughput);
    }

    public void resumeMonitoring() {
        paused = false;
        Log.i(TAG, "resume");
    }

    public void stopMonitoring() {
        player = null;
        Log.i(TAG, "stop, bitrate " + bitrate + ", throughput " + throughput);
    }
}
