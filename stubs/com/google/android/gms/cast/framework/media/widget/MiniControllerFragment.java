// Stand-in for Google Cast's MiniControllerFragment: a bar with the current cast media's title and
// three button slots; tapping the bar opens the expanded controls activity of the cast options.
package com.google.android.gms.cast.framework.media.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class MiniControllerFragment extends Fragment {
    private final ImageView[] buttons = new ImageView[3];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout bar = new LinearLayout(inflater.getContext());
        TextView title = new TextView(inflater.getContext());
        CastContext castContext = CastContext.getSharedInstance(inflater.getContext());
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        MediaInfo media = session != null ? session.getRemoteMediaClient().getMediaInfo() : null;
        if (media != null && media.getMetadata() != null) {
            // The title is read once, when the view is created, and does not follow later loads,
            // whereas the Cast fragment updates with status and also shows a subtitle and art.
            title.setText(media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        }
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new ImageView(inflater.getContext());
            bar.addView(buttons[i]);
        }
        bar.setOnClickListener(v -> {
            CastMediaOptions options = castContext.getCastOptions().getCastMediaOptions();
            if (castContext.getSessionManager().getCurrentCastSession() != null && options != null
                    && options.getExpandedControllerActivityClassName() != null) {
                startActivity(new Intent().setClassName(v.getContext(), options.getExpandedControllerActivityClassName()));
            }
        });
        return bar;
    }

    public ImageView getButtonImageViewAt(int slotIndex) {
        return buttons[slotIndex];
    }
}
