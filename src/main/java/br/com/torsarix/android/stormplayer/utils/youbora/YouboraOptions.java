/*
 * Builds the option map handed to the analytics plugin: account, analytics switch, user,
 * transaction and custom parameters.
 */
package br.com.torsarix.android.stormplayer.utils.youbora;

import java.util.HashMap;
import java.util.Map;

public class YouboraOptions extends HashMap<String, Object> {

    public YouboraOptions() {
        super();
        put("accountCode", "YOUR_ACCOUNT_CODE");
        put("enableAnalytics", true);
        put("username", "");
        put("transactionCode", "");
        put("isLive", true);
        put("param1", "ExampleChannel");
        put("param2", "EXAMPLEPLUS");

        Map<String, Object> media = new HashMap<>(1);
        // Live status is set both at the top level and inside the nested media map.
        media.put("isLive", true);
        put("media", media);
    }
}
