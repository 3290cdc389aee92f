/*
 * Treats rotation as locked unless the system auto-rotate setting reads 1.
 */
package com.garvafen.esporteinterativo3.utils;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

public class OrientationUtils {
    public static boolean isDeviceOrientationLocked(@Nullable Context context) {
        if (context == null) return true;
        // A null context or an absent setting, read as 0, also counts as locked.
        return 1 != Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
    }
}
