/*
 * Binds the vh_no_live_games layout to three typed child references under a RelativeLayout root.
 * inflate creates the tree and calls bind. bind looks up the RoundedImageView, the inner
 * RelativeLayout and the TextView in that order and returns a holder only if all three exist.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VhNoLiveGamesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageOtherGameLiveHolder;

  @NonNull
  public final RelativeLayout liveChannelLayout;

  @NonNull
  public final TextView textNoLiveGames;

  /**
   * Private; reached only through bind, once each view is known to be non-null.
   */
  private VhNoLiveGamesBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageOtherGameLiveHolder,
      @NonNull RelativeLayout liveChannelLayout, @NonNull TextView textNoLiveGames) {
    this.rootView = rootView;
    this.imageOtherGameLiveHolder = imageOtherGameLiveHolder;
    this.liveChannelLayout = liveChannelLayout;
    this.textNoLiveGames = textNoLiveGames;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNoLiveGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNoLiveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, while parent still
    // drives the root's layout params.
    View root = inflater.inflate(R.layout.vh_no_live_games, parent, false);
    // A non-null parent is needed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhNoLiveGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out here, leaving id at the failing lookup. Later children are not
    // searched, so only the first missing view is reported.
    missingId: {
      id = R.id.imageOtherGameLiveHolder;
      RoundedImageView imageOtherGameLiveHolder = rootView.findViewById(id);
      if (imageOtherGameLiveHolder == null) {
        break missingId;
      }

      id = R.id.liveChannelLayout;
      RelativeLayout liveChannelLayout = rootView.findViewById(id);
      if (liveChannelLayout == null) {
        break missingId;
      }

      id = R.id.textNoLiveGames;
      TextView textNoLiveGames = rootView.findViewById(id);
      if (textNoLiveGames == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new VhNoLiveGamesBinding((RelativeLayout) rootView, imageOtherGameLiveHolder,
          liveChannelLayout, textNoLiveGames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
