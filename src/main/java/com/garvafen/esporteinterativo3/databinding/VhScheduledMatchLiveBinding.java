/*
 * Gives typed access to the children of the vh_scheduled_match_live layout: a title, a live text
 * label, a video image and a plain ImageView lock overlay inside a ConstraintLayout root. inflate
 * hands the new root to bind, which looks each child up once and fails fast on the first one
 * absent; only after that does it build the instance through the private constructor. The root,
 * description layout, video image and title fields have the same names as in the non-live
 * scheduled match binding, but the two classes share no type except ViewBinding.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VhScheduledMatchLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an alias of the root: bind casts rootView rather than finding a child by id.
   */
  @NonNull
  public final ConstraintLayout cv;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final ImageView imageContentLocker;

  @NonNull
  public final RoundedImageView imgVideo;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtTituloVideo;

  private VhScheduledMatchLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cv, @NonNull LinearLayout descriptionLayout,
      @NonNull ImageView imageContentLocker, @NonNull RoundedImageView imgVideo,
      @NonNull TextView txtLive, @NonNull TextView txtTituloVideo) {
    this.rootView = rootView;
    this.cv = cv;
    this.descriptionLayout = descriptionLayout;
    this.imageContentLocker = imageContentLocker;
    this.imgVideo = imgVideo;
    this.txtLive = txtLive;
    this.txtTituloVideo = txtTituloVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhScheduledMatchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so it can size the root's layout params. attachToRoot stays
   * false, so the inflater returns the root itself, and the manual addView does the attaching. A
   * non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static VhScheduledMatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_scheduled_match_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhScheduledMatchLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child id is present.
      ConstraintLayout cv = (ConstraintLayout) rootView;

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.imageContentLocker;
      ImageView imageContentLocker = rootView.findViewById(id);
      if (imageContentLocker == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      RoundedImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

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

      return new VhScheduledMatchLiveBinding((ConstraintLayout) rootView, cv, descriptionLayout,
          imageContentLocker, imgVideo, txtLive, txtTituloVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
