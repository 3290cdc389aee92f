// Stand-in for Youbora lib6's Plugin: holds the options and the adapter of one view and reports
// its events; no NPAW server is reachable here, so reports go to YouboraLog.
package com.npaw.youbora.lib6.plugin;

import android.app.Activity;
import android.content.Context;

import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

import java.util.Map;

public class Plugin {
    private Options options;
    private PlayerAdapter<?> adapter;
    private Activity activity;

    public Plugin(Options options) {
        this.options = options;
    }

    public Plugin(Options options, Context context) {
        this(options);
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public PlayerAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(PlayerAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.setPlugin(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setPlugin(this);
        }
    }

    public void removeAdapter() {
        setAdapter(null);
    }

    public void report(String event, Map<String, String> params) {
        YouboraLog.notice(event + " account=" + options.getAccountCode() + " title=" + options.getContentTitle()
                + " live=" + options.getContentIsLive() + (params != null ? " " + params : ""));
    }
}
