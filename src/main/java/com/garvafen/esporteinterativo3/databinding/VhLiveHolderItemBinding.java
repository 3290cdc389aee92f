/*
 * Binds the live holder item layout, a LinearLayout root with nine required children. These are
 * the description frame, a dim view, the content-locker image, the rounded video image, the live
 * channel ConstraintLayout, the playing-live frame, and the channel name, live label and title
 * texts. Views arrive through inflate, which defers to bind, or through bind directly on an
 * existing view. bind resolves each child by id in a fixed sequence and aborts with a
 * NullPointerException at the first gap, so a constructed binding never holds a null field.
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

public final class VhLiveHolderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout descriptionLayout;

    /**
     * Typed as plain View, so the layout may use any view class for dimView and the lookup in bind
     * cannot fail on type.
     */
    @NonNull
    public final View dimView;

    @NonNull
    public final ImageView imageContentLocker;

    @NonNull
    public final RoundedImageView imgVideo;

    @NonNull
    public final ConstraintLayout liveChannelLayout;

    @NonNull
    public final FrameLayout playingLiveLayout;

    @NonNull
    public final TextView textChannelName;

    @NonNull
    public final TextView txtLive;

    @NonNull
    public final TextView txtTituloVideo;

    private VhLiveHolderItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout descriptionLayout,
            @NonNull View dimView, @NonNull ImageView imageContentLocker, @NonNull RoundedImageView imgVideo,
            @NonNull ConstraintLayout liveChannelLayout, @NonNull FrameLayout playingLiveLayout,
            @NonNull TextView textChannelName, @NonNull TextView txtLive, @NonNull TextView txtTituloVideo) {
        this.rootView = rootView;
        this.descriptionLayout = descriptionLayout;
        this.dimView = dimView;
        this.imageContentLocker = imageContentLocker;
        this.imgVideo = imgVideo;
        this.liveChannelLayout = liveChannelLayout;
        this.playingLiveLayout = playingLiveLayout;
        this.textChannelName = textChannelName;
        this.txtLive = txtLive;
        this.txtTituloVideo = txtTituloVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhLiveHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot build layout params for the root, so the root's
        // layout attributes are not applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhLiveHolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_live_holder_item, parent, false);
        // Runs only when attachment was requested. addView happens before bind, so if a child is
        // missing the exception is thrown after the view is already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhLiveHolderItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, on break, it carries the id that came back
        // null, and the throw after the block uses it to name that view.
        missingId: {
            id = R.id.descriptionLayout;
            FrameLayout descriptionLayout = rootView.findViewById(id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.dimView;
            View dimView = rootView.findViewById(id);
            if (dimView == null) {
                break missingId;
            }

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

            id = R.id.liveChannelLayout;
            ConstraintLayout liveChannelLayout = rootView.findViewById(id);
            if (liveChannelLayout == null) {
                break missingId;
            }

            id = R.id.playingLiveLayout;
            FrameLayout playingLiveLayout = rootView.findViewById(id);
            if (playingLiveLayout == null) {
                break missingId;
            }

            id = R.id.textChannelName;
            TextView textChannelName = rootView.findViewById(id);
            if (textChannelName == null) {
                break missingId;
            }

            // textChannelName, txtLive and txtTituloVideo are all looked up as TextView, so each
            // id must resolve to a TextView or a subclass.
            id = R.id.txtLive;
            TextView txtLive = rootView.findViewById(id);
            if (txtLive == null) {
                break missingId;
            }

            id = R.id.txtTituloVideo;
            TextView txtTituloVideo = rootView.findViewById(id);
            if (txtTituloVideo == null) {
                break missingId;
            }

            return new VhLiveHolderItemBinding((LinearLayout) rootView, descriptionLayout, dimView, imageContentLocker,
                    imgVideo, liveChannelLayout, playingLiveLayout, textChannelName, txtLive, txtTituloVideo);
        }
        // getResources comes from the root view, so the name is resolved against the resources of
        // the context the layout was inflated with.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
