/*
 * Switches an activity between an immersive full-screen mode with the toolbar hidden and a normal
 * mode with the toolbar shown, by editing the decor view's system UI flags.
 */
package com.garvafen.esporteinterativo3.utils;

import android.app.Activity;
import android.os.Build;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import com.garvafen.esporteinterativo3.R;

public class FullscreenUtils {

    public static void getFullscreenOptions(Activity activity) {
        int oldOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
        // On API 19 and above the next call replaces these flags wholesale with IMMERSIVE_STICKY |
        // HIDE_NAVIGATION, so this value stays in effect only below 19.
        int newOptions = (oldOptions | View.SYSTEM_UI_FLAG_IMMERSIVE) & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        activity.getWindow().getDecorView().setSystemUiVisibility(newOptions);
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // The layout must contain a view with id toolbar, since the result is used without a null
        // check.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

    public static void getPortraitOptions(Activity activity) {
        int oldOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Clears the immersive and hidden-navigation flags, then FLAG_FULLSCREEN.
        int newOptions = oldOptions & ~(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        activity.getWindow().getDecorView().setSystemUiVisibility(newOptions);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
    }

}
