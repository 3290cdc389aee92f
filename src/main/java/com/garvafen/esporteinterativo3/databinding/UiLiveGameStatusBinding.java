/*
 * Holds typed references to the children of the ui_live_game_status layout, whose root is a
 * LinearLayout: team name and goal texts, several other text views, a button, layouts, a
 * RecyclerView and one nested binding. inflate builds the tree and passes its root to bind. bind
 * checks each child by id in a fixed order and throws with the resource name of the first one it
 * cannot find. Unlike the other fields, liveGameTabsLayout is itself a binding object built from
 * an included child, so the views of that section are reached one level down through its fields.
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

public final class UiLiveGameStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so only TextView methods are available on it without a further cast.
   */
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
   * Not a View but a nested binding whose root is the child with id liveGameTabsLayout; use its
   * getRoot to reach that child itself.
   */
  @NonNull
  public final UiContainerLiveGameInfoBinding liveGameTabsLayout;

  @NonNull
  public final RecyclerView recyclerLiveBestMoments;

  @NonNull
  public final LinearLayout scoreLayout;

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
   * Private, so instances come only from bind after every view and the nested binding exist.
   */
  private UiLiveGameStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollowGame,
      @NonNull ImageButton btnShowMore, @NonNull RelativeLayout gameTimefilledLayout,
      @NonNull RelativeLayout gametTimeUnfilledLayout,
      @NonNull RelativeLayout liveBestMomentsLayout,
      @NonNull UiContainerLiveGameInfoBinding liveGameTabsLayout,
      @NonNull RecyclerView recyclerLiveBestMoments, @NonNull LinearLayout scoreLayout,
      @NonNull TextView textMatchTimeInfo, @NonNull TextView textTeam1Goals,
      @NonNull TextView textTeam1Name, @NonNull TextView textTeam2Goals,
      @NonNull TextView textTeam2Name, @NonNull TextView textX,
      @NonNull TextView txtTpTransmissao) {
    this.rootView = rootView;
    this.btnFollowGame = btnFollowGame;
    this.btnShowMore = btnShowMore;
    this.gameTimefilledLayout = gameTimefilledLayout;
    this.gametTimeUnfilledLayout = gametTimeUnfilledLayout;
    this.liveBestMomentsLayout = liveBestMomentsLayout;
    this.liveGameTabsLayout = liveGameTabsLayout;
    this.recyclerLiveBestMoments = recyclerLiveBestMoments;
    this.scoreLayout = scoreLayout;
    this.textMatchTimeInfo = textMatchTimeInfo;
    this.textTeam1Goals = textTeam1Goals;
    this.textTeam1Name = textTeam1Name;
    this.textTeam2Goals = textTeam2Goals;
    this.textTeam2Name = textTeam2Name;
    this.textX = textX;
    this.txtTpTransmissao = txtTpTransmissao;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLiveGameStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLiveGameStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater pick layout params for parent's
    // type; the attach, if any, happens once below.
    View root = inflater.inflate(R.layout.ui_live_game_status, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static UiLiveGameStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The sequence decides what is reported; if liveBestMomentsLayout is absent, the search stops
    // there and the nested tab section and every view after it are never looked up.
    missingId: {
      id = R.id.btnFollowGame;
      TextView btnFollowGame = rootView.findViewById(id);
      if (btnFollowGame == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      ImageButton btnShowMore = rootView.findViewById(id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.gameTimefilledLayout;
      RelativeLayout gameTimefilledLayout = rootView.findViewById(id);
      if (gameTimefilledLayout == null) {
        break missingId;
      }

      id = R.id.gametTimeUnfilledLayout;
      RelativeLayout gametTimeUnfilledLayout = rootView.findViewById(id);
      if (gametTimeUnfilledLayout == null) {
        break missingId;
      }

      id = R.id.liveBestMomentsLayout;
      RelativeLayout liveBestMomentsLayout = rootView.findViewById(id);
      if (liveBestMomentsLayout == null) {
        break missingId;
      }

      id = R.id.liveGameTabsLayout;
      // Looked up as a plain View because only its presence is checked here; the typed binding is
      // made on the next step.
      View liveGameTabsLayout = rootView.findViewById(id);
      if (liveGameTabsLayout == null) {
        break missingId;
      }
      // Delegates to the nested class's bind with the found view as its root. This runs before
      // recyclerLiveBestMoments is checked, so any exception it raises propagates directly out of
      // this method instead of producing the missing-id message below.
      UiContainerLiveGameInfoBinding binding_liveGameTabsLayout = UiContainerLiveGameInfoBinding.bind(liveGameTabsLayout);

      id = R.id.recyclerLiveBestMoments;
      RecyclerView recyclerLiveBestMoments = rootView.findViewById(id);
      if (recyclerLiveBestMoments == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.textMatchTimeInfo;
      TextView textMatchTimeInfo = rootView.findViewById(id);
      if (textMatchTimeInfo == null) {
        break missingId;
      }

      id = R.id.textTeam1Goals;
      TextView textTeam1Goals = rootView.findViewById(id);
      if (textTeam1Goals == null) {
        break missingId;
      }

      id = R.id.textTeam1Name;
      TextView textTeam1Name = rootView.findViewById(id);
      if (textTeam1Name == null) {
        break missingId;
      }

      id = R.id.textTeam2Goals;
      TextView textTeam2Goals = rootView.findViewById(id);
      if (textTeam2Goals == null) {
        break missingId;
      }

      id = R.id.textTeam2Name;
      TextView textTeam2Name = rootView.findViewById(id);
      if (textTeam2Name == null) {
        break missingId;
      }

      id = R.id.textX;
      TextView textX = rootView.findViewById(id);
      if (textX == null) {
        break missingId;
      }

      id = R.id.txtTpTransmissao;
      TextView txtTpTransmissao = rootView.findViewById(id);
      if (txtTpTransmissao == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; the cast is reached only after
      // every child lookup succeeded.
      return new UiLiveGameStatusBinding((LinearLayout) rootView, btnFollowGame, btnShowMore,
          gameTimefilledLayout, gametTimeUnfilledLayout, liveBestMomentsLayout,
          binding_liveGameTabsLayout, recyclerLiveBestMoments, scoreLayout, textMatchTimeInfo,
          textTeam1Goals, textTeam1Name, textTeam2Goals, textTeam2Name, textX, txtTpTransmissao);
    }
    // id holds the last id assigned before the break, which is the missing view's id;
    // getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
