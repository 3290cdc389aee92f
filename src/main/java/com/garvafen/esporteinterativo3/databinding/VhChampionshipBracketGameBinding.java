/*
 * Binds one game cell of a championship bracket: a RelativeLayout root holding name and goals
 * texts for two teams, a textX separator, a score LinearLayout, a date text, four ImageView icons
 * and a custom bracket text view. inflate builds the tree from its layout resource and hands it to
 * bind. bind looks up all twelve children in a fixed order, then either returns them as final
 * fields or throws naming the first one missing. The binding keeps no state beyond these
 * references, so each instance stays tied to the one view tree it was built from.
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

public final class VhChampionshipBracketGameBinding implements ViewBinding {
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

  /**
   * This field uses the project's own ChampionShipBracketTextView class. The layout must declare
   * that class, or a subclass, at this id; a plain TextView there would fail the typed assignment
   * in bind.
   */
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

  private VhChampionshipBracketGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView liveIcon, @NonNull ImageView reminderActivated,
      @NonNull LinearLayout scoreLayout, @NonNull ImageView statsIcon,
      @NonNull ImageView statsOffIcon,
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
    this.textChampionshipNotification = textChampionshipNotification;
    this.textGameDateInfo = textGameDateInfo;
    this.textTeam1Goals = textTeam1Goals;
    this.textTeam1Name = textTeam1Name;
    this.textTeam2Goals = textTeam2Goals;
    this.textTeam2Name = textTeam2Name;
    this.textX = textX;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChampionshipBracketGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChampionshipBracketGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters to the inflater. Attachment is done
    // separately so the same bind path runs either way, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_championship_bracket_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChampionshipBracketGameBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to throw.
    int id;
    missingId: {
      // Each lookup is typed by its assignment, so a view of the wrong class at an id throws
      // ClassCastException here instead of reaching the constructor. findViewById also searches
      // nested descendants, not just direct children.
      ImageView liveIcon = rootView.findViewById(R.id.liveIcon);
      if (liveIcon == null) {
        id = R.id.liveIcon;
        break missingId;
      }
      ImageView reminderActivated = rootView.findViewById(R.id.reminderActivated);
      if (reminderActivated == null) {
        id = R.id.reminderActivated;
        break missingId;
      }
      LinearLayout scoreLayout = rootView.findViewById(R.id.scoreLayout);
      if (scoreLayout == null) {
        id = R.id.scoreLayout;
        break missingId;
      }
      ImageView statsIcon = rootView.findViewById(R.id.statsIcon);
      if (statsIcon == null) {
        id = R.id.statsIcon;
        break missingId;
      }
      ImageView statsOffIcon = rootView.findViewById(R.id.statsOffIcon);
      if (statsOffIcon == null) {
        id = R.id.statsOffIcon;
        break missingId;
      }
      // This is the only lookup of a custom type, so the layout must use
      // ChampionShipBracketTextView for this id.
      ChampionShipBracketTextView textChampionshipNotification = rootView.findViewById(R.id.textChampionshipNotification);
      if (textChampionshipNotification == null) {
        id = R.id.textChampionshipNotification;
        break missingId;
      }
      TextView textGameDateInfo = rootView.findViewById(R.id.textGameDateInfo);
      if (textGameDateInfo == null) {
        id = R.id.textGameDateInfo;
        break missingId;
      }
      TextView textTeam1Goals = rootView.findViewById(R.id.textTeam1Goals);
      if (textTeam1Goals == null) {
        id = R.id.textTeam1Goals;
        break missingId;
      }
      TextView textTeam1Name = rootView.findViewById(R.id.textTeam1Name);
      if (textTeam1Name == null) {
        id = R.id.textTeam1Name;
        break missingId;
      }
      TextView textTeam2Goals = rootView.findViewById(R.id.textTeam2Goals);
      if (textTeam2Goals == null) {
        id = R.id.textTeam2Goals;
        break missingId;
      }
      TextView textTeam2Name = rootView.findViewById(R.id.textTeam2Name);
      if (textTeam2Name == null) {
        id = R.id.textTeam2Name;
        break missingId;
      }
      // This is the last of twelve lookups. Reaching the return below means every child was found
      // with a matching type.
      TextView textX = rootView.findViewById(R.id.textX);
      if (textX == null) {
        id = R.id.textX;
        break missingId;
      }
      // The root is cast to RelativeLayout only now, after all children were found. A wrongly
      // typed root therefore surfaces only when no child is missing.
      return new VhChampionshipBracketGameBinding((RelativeLayout) rootView, liveIcon,
          reminderActivated, scoreLayout, statsIcon, statsOffIcon, textChampionshipNotification,
          textGameDateInfo, textTeam1Goals, textTeam1Name, textTeam2Goals, textTeam2Name, textX);
    }
    // For example, if scoreLayout and textX were both absent, the break at scoreLayout comes first
    // and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
