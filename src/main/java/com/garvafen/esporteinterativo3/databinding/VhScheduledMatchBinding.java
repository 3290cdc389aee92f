/*
 * Wraps the view tree of the vh_scheduled_match layout so callers reach its children through typed
 * final fields instead of repeated lookups. Both inflate methods build the tree and end in bind,
 * and a caller that already holds an inflated root can call bind directly. bind resolves each
 * required child once and passes them all to the private constructor, so every instance holds a
 * non-null view in each field.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VhScheduledMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child view: bind fills it with the root itself, cast to ConstraintLayout, so cv
   * and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout cv;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final RoundedImageView imageLocker;

  @NonNull
  public final RoundedImageView imgVideo;

  @NonNull
  public final TextView txtDateVideo;

  @NonNull
  public final TextView txtTituloVideo;

  private VhScheduledMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cv,
      @NonNull LinearLayout descriptionLayout, @NonNull RoundedImageView imageLocker,
      @NonNull RoundedImageView imgVideo, @NonNull TextView txtDateVideo,
      @NonNull TextView txtTituloVideo) {
    this.rootView = rootView;
    this.cv = cv;
    this.descriptionLayout = descriptionLayout;
    this.imageLocker = imageLocker;
    this.imgVideo = imgVideo;
    this.txtDateVideo = txtDateVideo;
    this.txtTituloVideo = txtTituloVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhScheduledMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attachToRoot stays false. That way the inflater still builds
   * layout params for the root from parent, yet returns the new root instead of parent, and the
   * addView below does the attaching. If attachToParent is true, parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static VhScheduledMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_scheduled_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhScheduledMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break carries the failing id out of the block. For
    // example, if imgVideo is absent, descriptionLayout and imageLocker are found, id becomes
    // R.id.imgVideo, and the exception message names imgVideo.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any child
      // is looked up.
      ConstraintLayout cv = (ConstraintLayout) rootView;

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.imageLocker;
      RoundedImageView imageLocker = rootView.findViewById(id);
      if (imageLocker == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      RoundedImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.txtDateVideo;
      TextView txtDateVideo = rootView.findViewById(id);
      if (txtDateVideo == null) {
        break missingId;
      }

      id = R.id.txtTituloVideo;
      TextView txtTituloVideo = rootView.findViewById(id);
      if (txtTituloVideo == null) {
        break missingId;
      }

      return new VhScheduledMatchBinding((ConstraintLayout) rootView, cv, descriptionLayout,
          imageLocker, imgVideo, txtDateVideo, txtTituloVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
