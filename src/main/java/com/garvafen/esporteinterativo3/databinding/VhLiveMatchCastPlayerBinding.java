/*
 * Wraps a player entry in the live match cast, a RelativeLayout root holding the player image, an
 * info LinearLayout, a RecyclerView for the player's activities and the player name text. inflate
 * produces the view and passes it to bind, which resolves the four children in order and
 * constructs the binding through the private constructor. This class only exposes the nested
 * RecyclerView and sets no adapter or layout manager on it.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhLiveMatchCastPlayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imagePlayer;

    @NonNull
    public final LinearLayout playerInfoLayout;

    /**
     * Looked up as the androidx RecyclerView class, so the layout must use that class for this id;
     * nothing here configures it beyond the lookup.
     */
    @NonNull
    public final RecyclerView recyclerPlayerActivities;

    @NonNull
    public final TextView textPlayerName;

    private VhLiveMatchCastPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagePlayer,
            @NonNull LinearLayout playerInfoLayout, @NonNull RecyclerView recyclerPlayerActivities,
            @NonNull TextView textPlayerName) {
        this.rootView = rootView;
        this.imagePlayer = imagePlayer;
        this.playerInfoLayout = playerInfoLayout;
        this.recyclerPlayerActivities = recyclerPlayerActivities;
        this.textPlayerName = textPlayerName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLiveMatchCastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout params declared on the row's XML root are not applied. The
        // three-argument form keeps them when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLiveMatchCastPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_live_match_cast_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhLiveMatchCastPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Checked in the order imagePlayer, playerInfoLayout, recyclerPlayerActivities,
        // textPlayerName; the first null breaks out, and its id is what the exception reports.
        missingId: {
            id = R.id.imagePlayer;
            ImageView imagePlayer = rootView.findViewById(id);
            if (imagePlayer == null) {
                break missingId;
            }

            id = R.id.playerInfoLayout;
            LinearLayout playerInfoLayout = rootView.findViewById(id);
            if (playerInfoLayout == null) {
                break missingId;
            }

            id = R.id.recyclerPlayerActivities;
            RecyclerView recyclerPlayerActivities = rootView.findViewById(id);
            if (recyclerPlayerActivities == null) {
                break missingId;
            }

            id = R.id.textPlayerName;
            TextView textPlayerName = rootView.findViewById(id);
            if (textPlayerName == null) {
                break missingId;
            }

            return new VhLiveMatchCastPlayerBinding((RelativeLayout) rootView, imagePlayer, playerInfoLayout,
                    recyclerPlayerActivities, textPlayerName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
