/*
 * Wraps the vh_video_list_holder layout and exposes ten child views of a LinearLayout root: the
 * video and lock images, a favorite image, a more-options image, two inner layouts, and the title,
 * description, playing and live texts. inflate builds the tree and hands it to bind. bind looks
 * each child up once in a fixed order and builds the instance only when all ten are found. The
 * first missing id ends bind with a NullPointerException naming it, so no instance is ever built
 * with an empty field.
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

public final class VhVideoListHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMoreOptions;

  @NonNull
  public final RoundedImageView imageContentLocker;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final RoundedImageView imageVideo;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView txtPlaying;

  @NonNull
  public final TextView txtVideoDescription;

  @NonNull
  public final TextView txtVideoTitle;

  private VhVideoListHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMoreOptions, @NonNull RoundedImageView imageContentLocker,
      @NonNull ImageView imageFavorite, @NonNull ConstraintLayout imageLayout,
      @NonNull RoundedImageView imageVideo, @NonNull TextView liveLabel,
      @NonNull LinearLayout titleLayout, @NonNull TextView txtPlaying,
      @NonNull TextView txtVideoDescription, @NonNull TextView txtVideoTitle) {
    this.rootView = rootView;
    this.btnMoreOptions = btnMoreOptions;
    this.imageContentLocker = imageContentLocker;
    this.imageFavorite = imageFavorite;
    this.imageLayout = imageLayout;
    this.imageVideo = imageVideo;
    this.liveLabel = liveLabel;
    this.titleLayout = titleLayout;
    this.txtPlaying = txtPlaying;
    this.txtVideoDescription = txtVideoDescription;
    this.txtVideoTitle = txtVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVideoListHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build the root's layout params, and it returns the root
   * itself. addView attaches the root when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static VhVideoListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_video_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVideoListHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order from btnMoreOptions to txtVideoTitle, and each findViewById
    // searches the whole tree under the root, nested layouts included. For example, if only
    // liveLabel and txtPlaying are missing, the first five lookups succeed, id becomes
    // R.id.liveLabel, and the break fires. The message then names liveLabel, and txtPlaying is
    // never checked.
    missingId: {
      id = R.id.btnMoreOptions;
      ImageView btnMoreOptions = rootView.findViewById(id);
      if (btnMoreOptions == null) {
        break missingId;
      }

      id = R.id.imageContentLocker;
      RoundedImageView imageContentLocker = rootView.findViewById(id);
      if (imageContentLocker == null) {
        break missingId;
      }

      id = R.id.imageFavorite;
      ImageView imageFavorite = rootView.findViewById(id);
      if (imageFavorite == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageVideo;
      RoundedImageView imageVideo = rootView.findViewById(id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.liveLabel;
      TextView liveLabel = rootView.findViewById(id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txtPlaying;
      TextView txtPlaying = rootView.findViewById(id);
      if (txtPlaying == null) {
        break missingId;
      }

      id = R.id.txtVideoDescription;
      TextView txtVideoDescription = rootView.findViewById(id);
      if (txtVideoDescription == null) {
        break missingId;
      }

      id = R.id.txtVideoTitle;
      TextView txtVideoTitle = rootView.findViewById(id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all ten lookups, so a root of another type shows up as
      // ClassCastException only when every child was found.
      return new VhVideoListHolderBinding((LinearLayout) rootView, btnMoreOptions,
          imageContentLocker, imageFavorite, imageLayout, imageVideo, liveLabel, titleLayout,
          txtPlaying, txtVideoDescription, txtVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
