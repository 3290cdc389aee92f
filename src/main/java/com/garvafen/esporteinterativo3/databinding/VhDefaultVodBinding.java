/*
 * Holds the inflated default VOD row, a LinearLayout root with one required child, titleAlsoWatch.
 * Both inflate overloads funnel into bind, which looks the title up by id and either returns a
 * populated binding or throws naming the missing id.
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

public final class VhDefaultVodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleAlsoWatch;

    private VhDefaultVodBinding(@NonNull LinearLayout rootView, @NonNull TextView titleAlsoWatch) {
        this.rootView = rootView;
        this.titleAlsoWatch = titleAlsoWatch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhDefaultVodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhDefaultVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is left to the check below, so
        // the returned view is the row itself.
        View root = inflater.inflate(R.layout.vh_default_vod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhDefaultVodBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, reaching the throw always means titleAlsoWatch was not found under
        // rootView.
        missingId: {
            id = R.id.titleAlsoWatch;
            TextView titleAlsoWatch = rootView.findViewById(id);
            if (titleAlsoWatch == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new VhDefaultVodBinding((LinearLayout) rootView, titleAlsoWatch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
