/*
 * Spinner that ignores the first setSelection call and, after that, calls the stored listener
 * directly with null views and id 0 whenever the requested position ends up selected.
 */
package com.garvafen.esporteinterativo3.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerWithFirstItemClickable extends AppCompatSpinner {

    boolean isFirstTimeRunning = true;
    AdapterView.OnItemSelectedListener listener;

    public SpinnerWithFirstItemClickable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Skips the first selection; afterwards notifies the listener even when the same item is picked again.
    @Override
    public void setSelection(int position) {
        if (isFirstTimeRunning) {
            isFirstTimeRunning = false;
        } else {
            super.setSelection(position);
            if (position == this.getSelectedItemPosition()) {
                listener.onItemSelected(null, null, position, 0);
            }
        }
    }

    /**
     * Passing true makes the next setSelection call be ignored again.
     */
    public void setFirstTimeRunning(boolean firstTimeRunning) {
        isFirstTimeRunning = firstTimeRunning;
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        // Only stored here and never passed to super, so the base spinner has no listener and
        // callbacks arrive solely through setSelection.
        listener = onItemSelectedListener;
    }
}
