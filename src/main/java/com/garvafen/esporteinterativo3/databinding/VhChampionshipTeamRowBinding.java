/*
 * Wraps one championship team row whose root is a RelativeLayout, exposing the team image, an
 * inner LinearLayout with id root, the team text and the viewMyTeam frame as final fields. Both
 * inflate overloads end in bind, which finds each child by id and passes them to the private
 * constructor. If any child is absent, bind throws instead, so every field of a built instance is
 * non-null.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhChampionshipTeamRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageTeam;

    /**
     * This is not what getRoot() returns: this field is the child LinearLayout found by id root,
     * while getRoot() returns the outer RelativeLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textTeam;

    @NonNull
    public final FrameLayout viewMyTeam;

    private VhChampionshipTeamRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageTeam,
            @NonNull LinearLayout root, @NonNull TextView textTeam, @NonNull FrameLayout viewMyTeam) {
        this.rootView = rootView;
        this.imageTeam = imageTeam;
        this.root = root;
        this.textTeam = textTeam;
        this.viewMyTeam = viewMyTeam;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhChampionshipTeamRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhChampionshipTeamRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the parent only supplies layout params. With it true,
        // the inflater would return the parent rather than the row, so attaching is done
        // separately below and bind always receives the row's own root.
        View root = inflater.inflate(R.layout.vh_championship_team_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhChampionshipTeamRowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out to the shared throw below. Because
        // id holds the id of the lookup that just failed, the message names the first missing view
        // in lookup order.
        missingId: {
            id = R.id.imageTeam;
            ImageView imageTeam = rootView.findViewById(id);
            if (imageTeam == null) {
                break missingId;
            }

            id = R.id.root;
            LinearLayout root = rootView.findViewById(id);
            if (root == null) {
                break missingId;
            }

            id = R.id.textTeam;
            TextView textTeam = rootView.findViewById(id);
            if (textTeam == null) {
                break missingId;
            }

            id = R.id.viewMyTeam;
            FrameLayout viewMyTeam = rootView.findViewById(id);
            if (viewMyTeam == null) {
                break missingId;
            }

            return new VhChampionshipTeamRowBinding((RelativeLayout) rootView, imageTeam, root, textTeam,
                    viewMyTeam);
        }
        // getResourceName gives "package:type/entry", e.g.
        // "com.garvafen.esporteinterativo3:id/textTeam".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
