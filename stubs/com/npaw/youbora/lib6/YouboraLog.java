// Stand-in for Youbora lib6's YouboraLog: the library's log, written to Logcat.
package com.npaw.youbora.lib6;

import android.util.Log;

public final class YouboraLog {
    private static final String TAG = "Youbora";

    private YouboraLog() {
    }

    public static void error(Exception exception) {
        Log.e(TAG, exception.getMessage(), exception);
    }

    public static void notice(String message) {
        Log.i(TAG, message);
    }
}
