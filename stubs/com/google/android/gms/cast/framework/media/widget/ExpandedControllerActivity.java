// Stand-in for Google Cast's ExpandedControllerActivity: the full-screen controller of the current
// cast session. It adds that screen's plain controls at the bottom, a play/pause button and a seek
// bar, acting on the session's RemoteMediaClient; a subclass's own content stays above them. With no
// duration known, the bar reaches ten minutes past the position.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Has no button slots, unlike the Cast activity, so there is no getButtonImageViewAt or
 * getButtonSlotCount.
 */
public class ExpandedControllerActivity extends AppCompatActivity {
    private ImageButton playPause;
    private SeekBar seekBar;
    private RemoteMediaClient client;
    private final Runnable tick = this::showStatus;
    private final RemoteMediaClient.Callback callback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            showStatus();
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        LinearLayout controls = new LinearLayout(this);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        playPause = new ImageButton(this);
        playPause.setImageResource(android.R.drawable.ic_media_play);
        playPause.setOnClickListener(v -> {
            if (client != null && client.isPlaying()) client.pause();
            else if (client != null) client.play();
        });
        seekBar = new SeekBar(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (client != null) client.seek(bar.getProgress() * 1000L);
            }
        });
        controls.addView(playPause);
        controls.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addContentView(controls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void onResume() {
        super.onResume();
        CastSession session;
        try {
            session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        } catch (RuntimeException e) {
            session = null;
        }
        client = session != null ? session.getRemoteMediaClient() : null;
        if (client != null) {
            client.registerCallback(callback);
            showStatus();
        }
    }

    @Override
    protected void onPause() {
        seekBar.removeCallbacks(tick);
        if (client != null) client.unregisterCallback(callback);
        client = null;
        super.onPause();
    }

    private void showStatus() {
        if (client == null) return;
        long position = client.getApproximateStreamPosition();
        long duration = client.getStreamDuration();
        playPause.setImageResource(client.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        seekBar.setMax((int) ((duration > 0 ? duration : position + 600000) / 1000));
        seekBar.setProgress((int) (position / 1000));
        seekBar.removeCallbacks(tick);
        if (client.isPlaying()) seekBar.postDelayed(tick, 1000);
    }
}
