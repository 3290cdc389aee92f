/*
 * Wraps the loading layout, a FrameLayout root with no bound children, so inflate plus bind only
 * produce the view and wrap it.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

import java.util.Objects;

public final class VhLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private VhLoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If a parent is given, it only shapes layout params here. Attachment is the separate step
        // below, so the returned binding wraps the loading view itself.
        View root = inflater.inflate(R.layout.vh_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhLoadingBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this null check is the only validation, and the cast
        // below then requires a FrameLayout root.
        Objects.requireNonNull(rootView, "rootView");

        return new VhLoadingBinding((FrameLayout) rootView);
    }
}
