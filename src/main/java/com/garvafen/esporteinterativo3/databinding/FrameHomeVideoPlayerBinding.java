/*
 * Binds frame_home_video_player. bind looks up five required views and one optional FrameLayout
 * inside the given root, then builds the binding with the root cast to RelativeLayout. The inflate
 * overloads inflate the layout, attach it to the parent on request and pass the root to bind.
 * Callers must null-check stormPlayer before use; every other field is non-null.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garvafen.esporteinterativo3.R;

public final class FrameHomeVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CardView playerViewContainer;

  @NonNull
  public final RelativeLayout rlTutorial;

  /**
   * Null whenever the bound tree has no storm_player view, and bind raises no error for it.
   */
  @Nullable
  public final FrameLayout stormPlayer;

  private FrameHomeVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull PlayerView playerView,
      @NonNull CardView playerViewContainer, @NonNull RelativeLayout rlTutorial,
      @Nullable FrameLayout stormPlayer) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.playerView = playerView;
    this.playerViewContainer = playerViewContainer;
    this.rlTutorial = rlTutorial;
    this.stormPlayer = stormPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameHomeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameHomeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so inflate returns the layout's own root.
    // Attachment happens only below, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.frame_home_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameHomeVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. With both exo_pause and
      // rl_tutorial absent, only exo_pause is reported.
      id = R.id.exo_pause;
      ImageView exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewContainer;
      CardView playerViewContainer = rootView.findViewById(id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.rl_tutorial;
      RelativeLayout rlTutorial = rootView.findViewById(id);
      if (rlTutorial == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout.
      FrameLayout stormPlayer = rootView.findViewById(R.id.storm_player);

      // stormPlayer is passed through even when null. Its lookup comes after the required ones and
      // never assigns id, so it cannot change which missing view is reported.
      return new FrameHomeVideoPlayerBinding((RelativeLayout) rootView, exoPause, exoPlay,
          playerView, playerViewContainer, rlTutorial, stormPlayer);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
