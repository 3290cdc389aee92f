/*
 * Holds typed references to the seven views of the vh_match_live_games layout under its
 * FrameLayout root. inflate builds the view tree and hands its root to bind. bind fetches each
 * view by id in a fixed order and stops at the first one that is absent, so a finished object has
 * every field set. Callers read the public final fields and use getRoot to place the tree.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;

public final class VhMatchLiveGamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final DinAlternativeTextView txtMatchLive;

  @NonNull
  public final DinAlternativeTextView txtScore1;

  @NonNull
  public final DinAlternativeTextView txtScore2;

  @NonNull
  public final DinAlternativeTextView txtTeam1;

  @NonNull
  public final DinAlternativeTextView txtTeam2;

  @NonNull
  public final DinAlternativeTextView txtVersus;

  private VhMatchLiveGamesBinding(@NonNull FrameLayout rootView, @NonNull ImageView liveIcon,
      @NonNull DinAlternativeTextView txtMatchLive, @NonNull DinAlternativeTextView txtScore1,
      @NonNull DinAlternativeTextView txtScore2, @NonNull DinAlternativeTextView txtTeam1,
      @NonNull DinAlternativeTextView txtTeam2, @NonNull DinAlternativeTextView txtVersus) {
    this.rootView = rootView;
    this.liveIcon = liveIcon;
    this.txtMatchLive = txtMatchLive;
    this.txtScore1 = txtScore1;
    this.txtScore2 = txtScore2;
    this.txtTeam1 = txtTeam1;
    this.txtTeam2 = txtTeam2;
    this.txtVersus = txtVersus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMatchLiveGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the layout_
    // attributes on the layout's top element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMatchLiveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_match_live_games, parent, false);
    // If attachToParent is true and parent is null, this call throws a NullPointerException, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMatchLiveGamesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The first null in this order decides which id is reported: if liveIcon and txt_versus were
      // both absent, the message names liveIcon only. findViewById also checks the root itself,
      // and each cast throws ClassCastException if a found view has another type.
      ImageView liveIcon = (ImageView) rootView.findViewById(R.id.liveIcon);
      if (liveIcon == null) {
        id = R.id.liveIcon;
        break missingId;
      }

      DinAlternativeTextView txtMatchLive = (DinAlternativeTextView) rootView.findViewById(R.id.txt_match_live);
      if (txtMatchLive == null) {
        id = R.id.txt_match_live;
        break missingId;
      }

      DinAlternativeTextView txtScore1 = (DinAlternativeTextView) rootView.findViewById(R.id.txt_score_1);
      if (txtScore1 == null) {
        id = R.id.txt_score_1;
        break missingId;
      }

      DinAlternativeTextView txtScore2 = (DinAlternativeTextView) rootView.findViewById(R.id.txt_score_2);
      if (txtScore2 == null) {
        id = R.id.txt_score_2;
        break missingId;
      }

      DinAlternativeTextView txtTeam1 = (DinAlternativeTextView) rootView.findViewById(R.id.txt_team_1);
      if (txtTeam1 == null) {
        id = R.id.txt_team_1;
        break missingId;
      }

      DinAlternativeTextView txtTeam2 = (DinAlternativeTextView) rootView.findViewById(R.id.txt_team_2);
      if (txtTeam2 == null) {
        id = R.id.txt_team_2;
        break missingId;
      }

      DinAlternativeTextView txtVersus = (DinAlternativeTextView) rootView.findViewById(R.id.txt_versus);
      if (txtVersus == null) {
        id = R.id.txt_versus;
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout's top
      // element to be a FrameLayout.
      return new VhMatchLiveGamesBinding((FrameLayout) rootView, liveIcon, txtMatchLive, txtScore1,
          txtScore2, txtTeam1, txtTeam2, txtVersus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
