/*
 * Wraps the empty-favorites layout, which exposes only its LinearLayout root and no child views.
 * inflate produces the view and bind wraps it, so nothing here can fail for a missing child.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

import java.util.Objects;

public final class VhFavoritesEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private VhFavoritesEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhFavoritesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhFavoritesEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_favorites_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhFavoritesEmptyBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation. A null view fails here
        // with a NullPointerException whose message is rootView, and a root that is not a
        // LinearLayout fails at the cast below.
        Objects.requireNonNull(rootView, "rootView");

        return new VhFavoritesEmptyBinding((LinearLayout) rootView);
    }
}
