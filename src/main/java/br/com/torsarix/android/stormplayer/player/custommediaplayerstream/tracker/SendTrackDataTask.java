package br.com.torsarix.android.stormplayer.player.custommediaplayerstream.tracker;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one tracking ping: a GET of the URL whose answer is not read. A failed ping is only logged.
 */
public class SendTrackDataTask {

    private static final String TAG = SendTrackDataTask.class.getSimpleName();
    private static final int TIMEOUT_MS = 10000;

    public static void request(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                Log.d(TAG, url + " -> " + connection.getResponseCode());
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "Track ping failed: " + url, e);
        }
    }
}
