/*
 * Subclasses implement onLandscape and onPortrait and get a callback only when the rotation band
 * changes; enable() and disable() from OrientationEventListener turn the sensor on and off.
 */
package com.garvafen.esporteinterativo3.utils;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * Turns sensor degrees into Surface.ROTATION_* values and reports each change as landscape or
 * portrait.
 */
public abstract class SimpleOrientationListener extends OrientationEventListener {

    /**
     * -1 matches no ROTATION_ value, so the first recognised reading always reports.
     */
    private int mLastRotation = -1;

    public SimpleOrientationListener(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }

        int rotation;
        if (orientation >= 60 && orientation <= 120) {
            rotation = Surface.ROTATION_90;
        } else if (orientation >= 240 && orientation <= 300) {
            rotation = Surface.ROTATION_270;
        } else if (orientation <= 30 || orientation >= 330) {
            rotation = Surface.ROTATION_0;
        } else if (orientation >= 150 && orientation <= 210) {
            rotation = Surface.ROTATION_180;
        } else {
            // Readings between the bands, e.g. 45 or 135, keep the last rotation, so a tilt near a
            // boundary does not flip back and forth.
            return;
        }

        if (rotation == mLastRotation) {
            return;
        }
        mLastRotation = rotation;

        // e.g. 90 gives ROTATION_90 and onLandscape; a following 100 is the same rotation and
        // reports nothing.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            onLandscape(rotation);
        } else {
            onPortrait(rotation);
        }
    }

    public abstract void onLandscape(int orientation);

    public abstract void onPortrait(int orientation);
}
