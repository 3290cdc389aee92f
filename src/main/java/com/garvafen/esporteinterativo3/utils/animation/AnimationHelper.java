/*
 * Static helpers for horizontal motion: one converts a dp-per-second speed into pixels per second
 * for the current display, and the other builds a fling along a view's X translation without
 * starting it.
 */
package com.garvafen.esporteinterativo3.utils.animation;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;

public class AnimationHelper {

    public static int convertDpPerSecondToPxPerSecond(Context context, float fromDp){
        // The float result is truncated to int, so 1.5 dp/s at density 2.0 gives 3 px/s.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fromDp, context.getResources().getDisplayMetrics());
    }

    public static FlingAnimation doFlingAnimationForView(View viewToMove, int toPosition, int velocity){
        // Setting up the animation.
        FlingAnimation flingAnimation = new FlingAnimation(viewToMove, DynamicAnimation.TRANSLATION_X);
        // Translation is clamped to the range 0 to toPosition, and a negative velocity slides back
        // toward 0.
        flingAnimation
                .setStartVelocity(velocity)
                .setMinValue(0)
                .setMaxValue(toPosition)
                .setFriction(0.01f);

        return flingAnimation;
    }
}
