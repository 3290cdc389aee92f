package com.garvafen.esporteinterativo3.view.activity.video;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * Full-screen view of what the cast session plays: the media's title and subtitle and the device
 * it plays on. It follows the session's status and closes when the session ends.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {

    private TextView mTxtTitle;
    private TextView mTxtSubtitle;
    private TextView mTxtDevice;
    private RemoteMediaClient mRemoteMediaClient;

    private final RemoteMediaClient.Callback mStatusCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            showMediaInfo();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        mTxtTitle = new TextView(this);
        mTxtSubtitle = new TextView(this);
        mTxtDevice = new TextView(this);
        content.addView(mTxtTitle);
        content.addView(mTxtSubtitle);
        content.addView(mTxtDevice);
        setContentView(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CastSession session = currentSession();
        if (session == null || session.getRemoteMediaClient() == null) {
            finish();
            return;
        }
        mRemoteMediaClient = session.getRemoteMediaClient();
        mRemoteMediaClient.registerCallback(mStatusCallback);
        showMediaInfo();
    }

    @Override
    protected void onPause() {
        if (mRemoteMediaClient != null) {
            mRemoteMediaClient.unregisterCallback(mStatusCallback);
            mRemoteMediaClient = null;
        }
        super.onPause();
    }

    private CastSession currentSession() {
        try {
            return CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void showMediaInfo() {
        CastSession session = currentSession();
        if (session == null) {
            finish();
            return;
        }
        MediaInfo mediaInfo = mRemoteMediaClient != null ? mRemoteMediaClient.getMediaInfo() : null;
        MediaMetadata metadata = mediaInfo != null ? mediaInfo.getMetadata() : null;
        mTxtTitle.setText(metadata != null ? metadata.getString(MediaMetadata.KEY_TITLE) : null);
        mTxtSubtitle.setText(metadata != null ? metadata.getString(MediaMetadata.KEY_SUBTITLE) : null);
        mTxtDevice.setText(session.getCastDevice() != null ? session.getCastDevice().getFriendlyName() : null);
    }
}
