package br.com.torsarix.android.stormplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The player's control bar: once its timer is started it hides itself after
 * StormVideoPlayer.CONTROL_TIME milliseconds, unless the timer is stopped first.
 */
public class StormPlayerControls extends RelativeLayout {

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public StormPlayerControls(Context context) {
        super(context);
    }

    public StormPlayerControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StormPlayerControls(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startTimer() {
        removeCallbacks(hide);
        postDelayed(hide, StormVideoPlayer.CONTROL_TIME);
    }

    public void stopTimer() {
        removeCallbacks(hide);
    }
}
