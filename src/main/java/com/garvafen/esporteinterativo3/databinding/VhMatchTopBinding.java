/*
 * Binds the vh_match_top layout: eighteen views under a RelativeLayout root, among them a
 * ViewPager, a TabLayout, a RoundedImageView and several FrameLayout and LinearLayout containers.
 * inflate turns the layout resource into a tree, optionally adds it to the given parent, and
 * passes the layout's root to bind. bind fetches each id in the order the fields are declared and
 * records the id and breaks out at the first null. Otherwise it hands all eighteen views plus the
 * root to the private constructor. The object keeps no state beyond these final references into
 * one tree.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VhMatchTopBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, so getRoot().findViewById can still reach views that have no
   * field here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveIcon;

  /**
   * bind only looks this up. Nothing here sets an adapter on it or links it to liveStatsTab, so
   * that wiring is left to the caller.
   */
  @NonNull
  public final ViewPager liveStatsPager;

  @NonNull
  public final TabLayout liveStatsTab;

  @NonNull
  public final DinAlternativeTextView textTitle;

  @NonNull
  public final DinAlternativeTextView txtMatchLive;

  @NonNull
  public final DinAlternativeTextView txtMatchTime;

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

  @NonNull
  public final FrameLayout viewArea;

  @NonNull
  public final RoundedImageView viewBackground;

  @NonNull
  public final FrameLayout viewButtons;

  /**
   * Declared as View because bind does not cast it, so the layout may give this id to any view
   * type.
   */
  @NonNull
  public final View viewComentarioRedline;

  @NonNull
  public final LinearLayout viewGoals;

  @NonNull
  public final ImageView viewGradient;

  @NonNull
  public final FrameLayout viewGreen;

  private VhMatchTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView liveIcon,
      @NonNull ViewPager liveStatsPager, @NonNull TabLayout liveStatsTab,
      @NonNull DinAlternativeTextView textTitle, @NonNull DinAlternativeTextView txtMatchLive,
      @NonNull DinAlternativeTextView txtMatchTime, @NonNull DinAlternativeTextView txtScore1,
      @NonNull DinAlternativeTextView txtScore2, @NonNull DinAlternativeTextView txtTeam1,
      @NonNull DinAlternativeTextView txtTeam2, @NonNull DinAlternativeTextView txtVersus,
      @NonNull FrameLayout viewArea, @NonNull RoundedImageView viewBackground,
      @NonNull FrameLayout viewButtons, @NonNull View viewComentarioRedline,
      @NonNull LinearLayout viewGoals, @NonNull ImageView viewGradient,
      @NonNull FrameLayout viewGreen) {
    this.rootView = rootView;
    this.liveIcon = liveIcon;
    this.liveStatsPager = liveStatsPager;
    this.liveStatsTab = liveStatsTab;
    this.textTitle = textTitle;
    this.txtMatchLive = txtMatchLive;
    this.txtMatchTime = txtMatchTime;
    this.txtScore1 = txtScore1;
    this.txtScore2 = txtScore2;
    this.txtTeam1 = txtTeam1;
    this.txtTeam2 = txtTeam2;
    this.txtVersus = txtVersus;
    this.viewArea = viewArea;
    this.viewBackground = viewBackground;
    this.viewButtons = viewButtons;
    this.viewComentarioRedline = viewComentarioRedline;
    this.viewGoals = viewGoals;
    this.viewGradient = viewGradient;
    this.viewGreen = viewGreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMatchTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached result: with a null parent, LayoutInflater builds no layout params for the
    // root, so the caller supplies them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMatchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. With attachToRoot true, inflate would return parent
    // instead of the new root, and bind would search and cast the wrong view. Here parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.vh_match_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMatchTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Every lookup below follows one shape: find, then on null record the id and break. For
      // example, if every view before viewArea is present and both viewArea and viewGreen are
      // absent, the message names viewArea.
      ImageView liveIcon = (ImageView) rootView.findViewById(R.id.liveIcon);
      if (liveIcon == null) {
        id = R.id.liveIcon;
        break missingId;
      }

      // Casts like this one throw ClassCastException before the null check if the view found under
      // this id has a different class.
      ViewPager liveStatsPager = (ViewPager) rootView.findViewById(R.id.liveStatsPager);
      if (liveStatsPager == null) {
        id = R.id.liveStatsPager;
        break missingId;
      }

      TabLayout liveStatsTab = (TabLayout) rootView.findViewById(R.id.liveStatsTab);
      if (liveStatsTab == null) {
        id = R.id.liveStatsTab;
        break missingId;
      }

      DinAlternativeTextView textTitle = (DinAlternativeTextView) rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        id = R.id.textTitle;
        break missingId;
      }

      DinAlternativeTextView txtMatchLive = (DinAlternativeTextView) rootView.findViewById(R.id.txt_match_live);
      if (txtMatchLive == null) {
        id = R.id.txt_match_live;
        break missingId;
      }

      DinAlternativeTextView txtMatchTime = (DinAlternativeTextView) rootView.findViewById(R.id.txt_match_time);
      if (txtMatchTime == null) {
        id = R.id.txt_match_time;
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

      FrameLayout viewArea = (FrameLayout) rootView.findViewById(R.id.viewArea);
      if (viewArea == null) {
        id = R.id.viewArea;
        break missingId;
      }

      // RoundedImageView comes from the roundedimageview library; the layout must declare that
      // class for this id, or the cast fails.
      RoundedImageView viewBackground = (RoundedImageView) rootView.findViewById(R.id.viewBackground);
      if (viewBackground == null) {
        id = R.id.viewBackground;
        break missingId;
      }

      FrameLayout viewButtons = (FrameLayout) rootView.findViewById(R.id.viewButtons);
      if (viewButtons == null) {
        id = R.id.viewButtons;
        break missingId;
      }

      View viewComentarioRedline = rootView.findViewById(R.id.view_comentario_redline);
      if (viewComentarioRedline == null) {
        id = R.id.view_comentario_redline;
        break missingId;
      }

      LinearLayout viewGoals = (LinearLayout) rootView.findViewById(R.id.viewGoals);
      if (viewGoals == null) {
        id = R.id.viewGoals;
        break missingId;
      }

      ImageView viewGradient = (ImageView) rootView.findViewById(R.id.viewGradient);
      if (viewGradient == null) {
        id = R.id.viewGradient;
        break missingId;
      }

      FrameLayout viewGreen = (FrameLayout) rootView.findViewById(R.id.viewGreen);
      if (viewGreen == null) {
        id = R.id.viewGreen;
        break missingId;
      }

      // Reached only when all eighteen lookups are non-null; the root cast requires the top
      // element of vh_match_top to be a RelativeLayout.
      return new VhMatchTopBinding((RelativeLayout) rootView, liveIcon, liveStatsPager, liveStatsTab,
          textTitle, txtMatchLive, txtMatchTime, txtScore1, txtScore2, txtTeam1, txtTeam2, txtVersus,
          viewArea, viewBackground, viewButtons, viewComentarioRedline, viewGoals, viewGradient,
          viewGreen);
    }
    // The name lookup runs only on failure, so the success path never touches Resources. The
    // thrown NullPointerException carries a name such as
    // com.garvafen.esporteinterativo3:id/viewArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
