/*
 * Wraps the favorites row, whose ConstraintLayout root must contain a txtFavorites TextView.
 * Inflation goes through the two inflate overloads into bind, which resolves the text view by id.
 * bind either returns the binding or throws a NullPointerException carrying the resource name of
 * the missing id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhFavoritesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtFavorites;

    private VhFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtFavorites) {
        this.rootView = rootView;
        this.txtFavorites = txtFavorites;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument overload inflates without a parent, so no parent layout params apply
        // and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhFavoritesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.txtFavorites;
            TextView txtFavorites = rootView.findViewById(id);
            if (txtFavorites == null) {
                break missingId;
            }

            return new VhFavoritesBinding((ConstraintLayout) rootView, txtFavorites);
        }
        // Reached only when the txtFavorites lookup returned null; getResourceName turns the int
        // id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
