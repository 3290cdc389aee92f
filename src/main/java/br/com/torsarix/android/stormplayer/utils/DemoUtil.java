package br.com.torsarix.android.stormplayer.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Player setup shared by the player fragments: the HTTP user agent and the cookie store.
 */
public class DemoUtil {

    /**
     * The app's name and version, then the Android version, e.g. "EI Plus/7.1 (Linux;Android 9)".
     */
    public static String getUserAgent(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return context.getApplicationInfo().loadLabel(context.getPackageManager()) + "/" + versionName
                + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    /**
     * Keeps the cookies of the stream's servers, so a session cookie set by a playlist reaches its
     * segments. An existing cookie handler is left in place.
     */
    public static void setDefaultCookieManager() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        }
    }
}
