/*
 * Layout container that lets one listener watch every touch event passed through interception
 * while leaving all handling to its children.
 */
package com.garvafen.esporteinterativo3.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PipContainerView extends ConstraintLayout {
    /**
     * Null until set; with none, interception does nothing extra.
     */
    private OnInterceptTouchListener mListener;

    public PipContainerView(Context context) {
        super(context);
    }

    public PipContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PipContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mListener != null) {
            mListener.onInterceptTouchEvent(ev);
        }
        // Always false, so this view never takes the gesture away from its children; the listener
        // only observes and cannot change dispatch.
        return false;
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
        mListener = listener;
    }

    public interface OnInterceptTouchListener {
        void onInterceptTouchEvent(MotionEvent ev);
    }
}
