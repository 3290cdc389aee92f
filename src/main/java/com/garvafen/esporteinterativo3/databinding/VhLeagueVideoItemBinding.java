/*
 * Binds the league video item layout, a LinearLayout root holding six required children: the cv
 * ConstraintLayout, the description frame, the content-locker image, a RoundedImageView for the
 * video image, and the channel name and video title texts. An instance is built by going from
 * inflate to bind to the private constructor. bind checks each child in a fixed order and stops at
 * the first one it cannot find. All fields are final, so the view references stay fixed for the
 * life of the binding.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VhLeagueVideoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout cv;

    @NonNull
    public final FrameLayout descriptionLayout;

    @NonNull
    public final ImageView imageContentLocker;

    /**
     * Typed as the RoundedImageView library class, so the layout must declare that class for this
     * id or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView imgVideo;

    @NonNull
    public final TextView textChannelName;

    @NonNull
    public final TextView txtTituloVideo;

    private VhLeagueVideoItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cv,
            @NonNull FrameLayout descriptionLayout, @NonNull ImageView imageContentLocker,
            @NonNull RoundedImageView imgVideo, @NonNull TextView textChannelName, @NonNull TextView txtTituloVideo) {
        this.rootView = rootView;
        this.cv = cv;
        this.descriptionLayout = descriptionLayout;
        this.imageContentLocker = imageContentLocker;
        this.imgVideo = imgVideo;
        this.textChannelName = textChannelName;
        this.txtTituloVideo = txtTituloVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLeagueVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLeagueVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false here even when attachToParent is true, because inflating with
        // it true would return the parent rather than the item view.
        View root = inflater.inflate(R.layout.vh_league_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhLeagueVideoItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the same order as the constructor parameters. If several views are
        // absent, only the first in the order cv, descriptionLayout, image_content_locker,
        // imgVideo, textChannelName, txtTituloVideo is reported.
        missingId: {
            id = R.id.cv;
            ConstraintLayout cv = rootView.findViewById(id);
            if (cv == null) {
                break missingId;
            }

            id = R.id.descriptionLayout;
            FrameLayout descriptionLayout = rootView.findViewById(id);
            if (descriptionLayout == null) {
                break missingId;
            }

            // The resource id is image_content_locker in snake case while the field is
            // imageContentLocker. Renaming the id in the layout requires changing this lookup to
            // match.
            id = R.id.image_content_locker;
            ImageView imageContentLocker = rootView.findViewById(id);
            if (imageContentLocker == null) {
                break missingId;
            }

            id = R.id.imgVideo;
            RoundedImageView imgVideo = rootView.findViewById(id);
            if (imgVideo == null) {
                break missingId;
            }

            id = R.id.textChannelName;
            TextView textChannelName = rootView.findViewById(id);
            if (textChannelName == null) {
                break missingId;
            }

            id = R.id.txtTituloVideo;
            TextView txtTituloVideo = rootView.findViewById(id);
            if (txtTituloVideo == null) {
                break missingId;
            }

            return new VhLeagueVideoItemBinding((LinearLayout) rootView, cv, descriptionLayout, imageContentLocker,
                    imgVideo, textChannelName, txtTituloVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
