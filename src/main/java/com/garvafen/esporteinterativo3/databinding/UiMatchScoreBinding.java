/*
 * Binds the match-score layout, rooted at a LinearLayout, to score and team labels, two time-state
 * containers, a follow button, a show-more ImageButton, a best-moments RecyclerView and a nested
 * game-info binding. Both inflate overloads delegate to bind, which resolves fifteen ids in a
 * fixed order. The game-info container is found as a plain View and passed to
 * UiContainerLiveGameInfoBinding.bind, so the nested binding is built during this one. A child
 * that cannot be found stops bind with a NullPointerException naming its id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiMatchScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFollowGame;

  @NonNull
  public final ImageButton btnShowMore;

  @NonNull
  public final RelativeLayout gameTimefilledLayout;

  @NonNull
  public final RelativeLayout gametTimeUnfilledLayout;

  @NonNull
  public final RelativeLayout liveBestMomentsLayout;

  /**
   * A nested binding rather than a View; its views are reached through it, and its root is the
   * view found at R.id.liveGameTabsLayout.
   */
  @NonNull
  public final UiContainerLiveGameInfoBinding liveGameTabsLayout;

  /**
   * Exposed as found; bind sets no adapter or layout manager, so callers must set these before the
   * list can show items.
   */
  @NonNull
  public final RecyclerView recyclerLiveBestMoments;

  @NonNull
  public final TextView textMatchInfo;

  @NonNull
  public final TextView textMatchTimeInfo;

  @NonNull
  public final TextView textTeam1Goals;

  @NonNull
  public final TextView textTeam1Name;

  @NonNull
  public final TextView textTeam2Goals;

  @NonNull
  public final TextView textTeam2Name;

  @NonNull
  public final TextView textX;

  @NonNull
  public final TextView txtTpTransmissao;

  /**
   * Private; the parameter order must match the argument list at the end of bind, because many
   * parameters share the type TextView and a swap would still compile.
   */
  private UiMatchScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollowGame,
      @NonNull ImageButton btnShowMore, @NonNull RelativeLayout gameTimefilledLayout,
      @NonNull RelativeLayout gametTimeUnfilledLayout,
      @NonNull RelativeLayout liveBestMomentsLayout,
      @NonNull UiContainerLiveGameInfoBinding liveGameTabsLayout,
      @NonNull RecyclerView recyclerLiveBestMoments, @NonNull TextView textMatchInfo,
      @NonNull TextView textMatchTimeInfo, @NonNull TextView textTeam1Goals,
      @NonNull TextView textTeam1Name, @NonNull TextView textTeam2Goals,
      @NonNull TextView textTeam2Name, @NonNull TextView textX, @NonNull TextView txtTpTransmissao) {
    this.rootView = rootView;
    this.btnFollowGame = btnFollowGame;
    this.btnShowMore = btnShowMore;
    this.gameTimefilledLayout = gameTimefilledLayout;
    this.gametTimeUnfilledLayout = gametTimeUnfilledLayout;
    this.liveBestMomentsLayout = liveBestMomentsLayout;
    this.liveGameTabsLayout = liveGameTabsLayout;
    this.recyclerLiveBestMoments = recyclerLiveBestMoments;
    this.textMatchInfo = textMatchInfo;
    this.textMatchTimeInfo = textMatchTimeInfo;
    this.textTeam1Goals = textTeam1Goals;
    this.textTeam1Name = textTeam1Name;
    this.textTeam2Goals = textTeam2Goals;
    this.textTeam2Name = textTeam2Name;
    this.textX = textX;
    this.txtTpTransmissao = txtTpTransmissao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMatchScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root, and attaching waits for addView, so
    // inflate returns the root LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.ui_match_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMatchScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. For
    // example, if only gametTimeUnfilledLayout is absent, three ids resolve first and id ends as
    // R.id.gametTimeUnfilledLayout.
    missingId: {
      id = R.id.btnFollowGame;
      TextView btnFollowGame = (TextView) rootView.findViewById(id);
      if (btnFollowGame == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      ImageButton btnShowMore = (ImageButton) rootView.findViewById(id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.gameTimefilledLayout;
      RelativeLayout gameTimefilledLayout = (RelativeLayout) rootView.findViewById(id);
      if (gameTimefilledLayout == null) {
        break missingId;
      }

      id = R.id.gametTimeUnfilledLayout;
      RelativeLayout gametTimeUnfilledLayout = (RelativeLayout) rootView.findViewById(id);
      if (gametTimeUnfilledLayout == null) {
        break missingId;
      }

      id = R.id.liveBestMomentsLayout;
      RelativeLayout liveBestMomentsLayout = (RelativeLayout) rootView.findViewById(id);
      if (liveBestMomentsLayout == null) {
        break missingId;
      }

      id = R.id.liveGameTabsLayout;
      // Fetched as a plain View, because only its presence is checked here; its type and children
      // are left to the nested bind call below.
      View liveGameTabsLayout = rootView.findViewById(id);
      if (liveGameTabsLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws leaves this method before
      // recyclerLiveBestMoments and the later labels are checked.
      UiContainerLiveGameInfoBinding binding_liveGameTabsLayout = UiContainerLiveGameInfoBinding.bind(liveGameTabsLayout);

      id = R.id.recyclerLiveBestMoments;
      RecyclerView recyclerLiveBestMoments = (RecyclerView) rootView.findViewById(id);
      if (recyclerLiveBestMoments == null) {
        break missingId;
      }

      id = R.id.textMatchInfo;
      TextView textMatchInfo = (TextView) rootView.findViewById(id);
      if (textMatchInfo == null) {
        break missingId;
      }

      id = R.id.textMatchTimeInfo;
      TextView textMatchTimeInfo = (TextView) rootView.findViewById(id);
      if (textMatchTimeInfo == null) {
        break missingId;
      }

      id = R.id.textTeam1Goals;
      TextView textTeam1Goals = (TextView) rootView.findViewById(id);
      if (textTeam1Goals == null) {
        break missingId;
      }

      id = R.id.textTeam1Name;
      TextView textTeam1Name = (TextView) rootView.findViewById(id);
      if (textTeam1Name == null) {
        break missingId;
      }

      id = R.id.textTeam2Goals;
      TextView textTeam2Goals = (TextView) rootView.findViewById(id);
      if (textTeam2Goals == null) {
        break missingId;
      }

      id = R.id.textTeam2Name;
      TextView textTeam2Name = (TextView) rootView.findViewById(id);
      if (textTeam2Name == null) {
        break missingId;
      }

      id = R.id.textX;
      TextView textX = (TextView) rootView.findViewById(id);
      if (textX == null) {
        break missingId;
      }

      id = R.id.txtTpTransmissao;
      TextView txtTpTransmissao = (TextView) rootView.findViewById(id);
      if (txtTpTransmissao == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw View, as liveGameTabsLayout; each argument must
      // line up by position with the constructor parameters.
      return new UiMatchScoreBinding((LinearLayout) rootView, btnFollowGame, btnShowMore,
          gameTimefilledLayout, gametTimeUnfilledLayout, liveBestMomentsLayout,
          binding_liveGameTabsLayout, recyclerLiveBestMoments, textMatchInfo, textMatchTimeInfo,
          textTeam1Goals, textTeam1Name, textTeam2Goals, textTeam2Name, textX, txtTpTransmissao);
    }
    // Reached only after a break; the name comes from the root's Resources, so the message shows
    // the id's resource name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
