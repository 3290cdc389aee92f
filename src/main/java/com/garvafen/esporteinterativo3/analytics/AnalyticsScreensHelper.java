/*
 * Builds one screen-name string from the login state, an ordered screen history and the current
 * screen. It reports that string to Firebase Analytics as the current screen of the given activity
 * and returns it.
 */
package com.garvafen.esporteinterativo3.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class AnalyticsScreensHelper {

    public static String sendScreen(Activity activity,
                                    FirebaseAnalytics firebaseAnalytics,
                                    ArrayList<String> screensHistory,
                                    String currentScreen,
                                    boolean isLoggedIn) {
        // Returns null without reporting anything when either argument is missing.
        if (activity == null || firebaseAnalytics == null)
            return null;

        final String loginType =
                (isLoggedIn) ? AnalyticsScreenName.LOGGED_IN : AnalyticsScreenName.NOT_LOGGED_IN;
        final StringBuilder screenEventBuilder = new StringBuilder(String.format("Tela: %s", loginType));

        // Entries are appended in list order. For example, logged in, history [Início, AO VIVO]
        // and current Vídeo give "Tela: Logado | Início | AO VIVO | Vídeo". A null or empty
        // history or current screen is simply left out.
        if (screensHistory != null && !screensHistory.isEmpty()) {
            for (int i=0; i<screensHistory.size(); i++) {
                screenEventBuilder.append(String.format(" | %s", screensHistory.get(i)));
            }
        }

        if (!TextUtils.isEmpty(currentScreen)) {
            screenEventBuilder.append(String.format(" | %s", currentScreen));
        }

        String screenEvent = screenEventBuilder.toString();
        firebaseAnalytics.setCurrentScreen(activity, screenEvent, null);

        return screenEvent;
    }
}
