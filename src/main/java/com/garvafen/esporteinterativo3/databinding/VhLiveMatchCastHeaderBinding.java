/*
 * Wraps the live match cast header layout, a LinearLayout root with two required TextViews,
 * textPlayerActivity and textPlayers. inflate creates the layout and hands it to bind, which
 * fetches both texts by id and constructs the binding. If a text is not found, bind throws naming
 * whichever id failed first.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhLiveMatchCastHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textPlayerActivity;

    @NonNull
    public final TextView textPlayers;

    private VhLiveMatchCastHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView textPlayerActivity,
            @NonNull TextView textPlayers) {
        this.rootView = rootView;
        this.textPlayerActivity = textPlayerActivity;
        this.textPlayers = textPlayers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLiveMatchCastHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // This form is for callers without a parent: no layout params come from a parent and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLiveMatchCastHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_live_match_cast_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhLiveMatchCastHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // textPlayerActivity is checked before textPlayers, so if both are missing the
            // exception names textPlayerActivity.
            id = R.id.textPlayerActivity;
            TextView textPlayerActivity = rootView.findViewById(id);
            if (textPlayerActivity == null) {
                break missingId;
            }

            id = R.id.textPlayers;
            TextView textPlayers = rootView.findViewById(id);
            if (textPlayers == null) {
                break missingId;
            }

            // Both lookups succeeded by this point; the root cast requires the layout root to be a
            // LinearLayout.
            return new VhLiveMatchCastHeaderBinding((LinearLayout) rootView, textPlayerActivity, textPlayers);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
