/*
 * Wraps one player activity row of the live match cast, a RelativeLayout root with an activity
 * image and a time text. bind resolves the two children by id and exposes the root twice, through
 * getRoot and as playerActivityLayout, so both refer to the same view object. An instance is built
 * only through inflate or bind, and a missing child ends in a NullPointerException naming its id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhLiveMatchCastPlayerActivitiesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imagePlayerActivity;

    /**
     * Setting visibility, listeners or layout params through this field is the same as doing so
     * through getRoot(), since bind stores the root here.
     */
    @NonNull
    public final RelativeLayout playerActivityLayout;

    @NonNull
    public final TextView textTimeActivity;

    private VhLiveMatchCastPlayerActivitiesBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imagePlayerActivity, @NonNull RelativeLayout playerActivityLayout,
            @NonNull TextView textTimeActivity) {
        this.rootView = rootView;
        this.imagePlayerActivity = imagePlayerActivity;
        this.playerActivityLayout = playerActivityLayout;
        this.textTimeActivity = textTimeActivity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLiveMatchCastPlayerActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLiveMatchCastPlayerActivitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_live_match_cast_player_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhLiveMatchCastPlayerActivitiesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imagePlayerActivity;
            ImageView imagePlayerActivity = rootView.findViewById(id);
            if (imagePlayerActivity == null) {
                break missingId;
            }

            // The root view itself serves as the player activity layout
            RelativeLayout playerActivityLayout = (RelativeLayout) rootView;

            // The root cast above runs before this lookup, so a root that is not a RelativeLayout
            // fails with ClassCastException before textTimeActivity is ever checked.
            id = R.id.textTimeActivity;
            TextView textTimeActivity = rootView.findViewById(id);
            if (textTimeActivity == null) {
                break missingId;
            }

            return new VhLiveMatchCastPlayerActivitiesBinding((RelativeLayout) rootView, imagePlayerActivity,
                    playerActivityLayout, textTimeActivity);
        }
        // Only a missing imagePlayerActivity or textTimeActivity can land here;
        // playerActivityLayout involves no lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
