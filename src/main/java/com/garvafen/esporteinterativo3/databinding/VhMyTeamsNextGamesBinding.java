/*
 * Binds the vh_my_teams_next_games layout to typed references for its thirteen child views under a
 * RelativeLayout root. Callers either call inflate, which creates the view tree and passes it to
 * bind, or call bind directly on a tree built elsewhere. bind looks up each child by id in a fixed
 * order and constructs the holder only once all of them are found, so every field of an instance
 * is set. The constructor is private, so the static factories are the only way to get an instance.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.championShipBracket.ChampionShipBracketTextView;

public final class VhMyTeamsNextGamesBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, so callers add or
   * reuse the item as a whole.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final ImageView reminderActivated;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final ImageView statsIcon;

  @NonNull
  public final ImageView statsOffIcon;

  @NonNull
  public final ChampionShipBracketTextView textChampionshipName;

  @NonNull
  public final ChampionShipBracketTextView textChampionshipNotification;

  @NonNull
  public final TextView textGameDateInfo;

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

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The constructor stores the references without further checks.
   */
  private VhMyTeamsNextGamesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView liveIcon,
      @NonNull ImageView reminderActivated, @NonNull LinearLayout scoreLayout,
      @NonNull ImageView statsIcon, @NonNull ImageView statsOffIcon,
      @NonNull ChampionShipBracketTextView textChampionshipName,
      @NonNull ChampionShipBracketTextView textChampionshipNotification,
      @NonNull TextView textGameDateInfo, @NonNull TextView textTeam1Goals,
      @NonNull TextView textTeam1Name, @NonNull TextView textTeam2Goals,
      @NonNull TextView textTeam2Name, @NonNull TextView textX) {
    this.rootView = rootView;
    this.liveIcon = liveIcon;
    this.reminderActivated = reminderActivated;
    this.scoreLayout = scoreLayout;
    this.statsIcon = statsIcon;
    this.statsOffIcon = statsOffIcon;
    this.textChampionshipName = textChampionshipName;
    this.textChampionshipNotification = textChampionshipNotification;
    this.textGameDateInfo = textGameDateInfo;
    this.textTeam1Goals = textTeam1Goals;
    this.textTeam1Name = textTeam1Name;
    this.textTeam2Goals = textTeam2Goals;
    this.textTeam2Name = textTeam2Name;
    this.textX = textX;
  }

  /**
   * Returns the same view object that was passed to bind, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added somewhere. It is equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static VhMyTeamsNextGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMyTeamsNextGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself rather than parent. When
    // parent is given, it still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.vh_my_teams_next_games, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then runs the child lookups on the tree that was just inflated.
    return bind(root);
  }

  @NonNull
  public static VhMyTeamsNextGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: the first failed lookup breaks out, which skips construction and falls
    // through to the exception with id still holding that view's id. Lookups run in field order,
    // so if liveIcon and textX are both missing, liveIcon is the one reported.
    missingId: {
      id = R.id.liveIcon;
      ImageView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.reminderActivated;
      ImageView reminderActivated = rootView.findViewById(id);
      if (reminderActivated == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.statsIcon;
      ImageView statsIcon = rootView.findViewById(id);
      if (statsIcon == null) {
        break missingId;
      }

      id = R.id.statsOffIcon;
      ImageView statsOffIcon = rootView.findViewById(id);
      if (statsOffIcon == null) {
        break missingId;
      }

      id = R.id.textChampionshipName;
      ChampionShipBracketTextView textChampionshipName = rootView.findViewById(id);
      if (textChampionshipName == null) {
        break missingId;
      }

      id = R.id.textChampionshipNotification;
      ChampionShipBracketTextView textChampionshipNotification = rootView.findViewById(id);
      if (textChampionshipNotification == null) {
        break missingId;
      }

      id = R.id.textGameDateInfo;
      TextView textGameDateInfo = rootView.findViewById(id);
      if (textGameDateInfo == null) {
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

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new VhMyTeamsNextGamesBinding((RelativeLayout) rootView, liveIcon, reminderActivated,
          scoreLayout, statsIcon, statsOffIcon, textChampionshipName, textChampionshipNotification,
          textGameDateInfo, textTeam1Goals, textTeam1Name, textTeam2Goals, textTeam2Name, textX);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
