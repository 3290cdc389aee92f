/*
 * Times a host by making three HTTP requests in sequence to one URL on a background thread and
 * adding up their durations. The sum goes to the listener on the main thread in onPostExecute. If
 * the listener is still null at that point, nobody is told. A failure on any one request discards
 * the partial sum, so a working host always reports a smaller number than an unreachable one.
 */
package com.player.host;

import android.os.AsyncTask;

import com.player.listener.HostListener;

import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * Probes a stream host: the summed time of PROBES requests to its URL, reported on the main thread.
 * A host that cannot be reached reports Long.MAX_VALUE.
 */
public class HostConfig extends AsyncTask<String, Void, Long> {

    /**
     * Each request may spend up to TIMEOUT_MS connecting and another TIMEOUT_MS reading. Three
     * probes can therefore take about 30 seconds in the worst case before a result comes back.
     */
    private static final int PROBES = 3;
    private static final int TIMEOUT_MS = 5000;

    private HostListener mListener;
    private String mHost;

    public void setListener(HostListener listener) {
        mListener = listener;
    }

    @Override
    protected Long doInBackground(String... urls) {
        // Only the first URL is probed. mHost is kept so onPostExecute can name the host to the
        // listener.
        mHost = urls[0];
        long total = 0;
        try {
            for (int i = 0; i < PROBES; i++) {
                long start = System.currentTimeMillis();
                HttpURLConnection connection = (HttpURLConnection) new URL(mHost).openConnection();
                try {
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    // Reading the status code forces the request to be sent and the response
                    // headers to arrive. The body is never read.
                    connection.getResponseCode();
                } finally {
                    connection.disconnect();
                }
                // Example: probes of 120, 95 and 110 ms report a total of 325.
                total += System.currentTimeMillis() - start;
            }
        } catch (Exception e) {
            Timber.e(e);
            return Long.MAX_VALUE;
        }
        return total;
    }

    @Override
    protected void onPostExecute(Long time) {
        if (mListener != null) mListener.onFinish(mHost, time);
    }
}
