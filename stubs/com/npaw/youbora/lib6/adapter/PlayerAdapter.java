// Stand-in for Youbora lib6's PlayerAdapter: turns a player's life into view events for its Plugin.
package com.npaw.youbora.lib6.adapter;

import com.npaw.youbora.lib6.plugin.Plugin;

import java.util.HashMap;
import java.util.Map;

public class PlayerAdapter<PlayerT> {
    private final PlayerT player;
    private Plugin plugin;
    private boolean started;

    public PlayerAdapter(PlayerT player) {
        this.player = player;
    }

    public PlayerT getPlayer() {
        return player;
    }

    public void setPlugin(Plugin plugin) {
        this.plugin = plugin;
    }

    public Boolean getIsP2PEnabled() {
        return null;
    }

    public Long getP2PTraffic() {
        return null;
    }

    public Long getCdnTraffic() {
        return null;
    }

    public Long getUploadTraffic() {
        return null;
    }

    public void fireStart(Map<String, String> params) {
        if (!started) {
            started = true;
            report("start", params);
        }
    }

    public void fireStop(Map<String, String> params) {
        if (started) {
            started = false;
            report("stop", params);
        }
    }

    public void fireError(String msg, String code, String errorMetadata, Exception exception) {
        Map<String, String> params = new HashMap<>();
        params.put("errorMsg", msg);
        params.put("errorCode", code);
        params.put("errorMetadata", errorMetadata);
        report("error", params);
    }

    private void report(String event, Map<String, String> params) {
        if (plugin != null) {
            plugin.report(event, params);
        }
    }
}
