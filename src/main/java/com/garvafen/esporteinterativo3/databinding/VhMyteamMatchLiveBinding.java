/*
 * Binds the vh_myteam_match_live layout to ten typed child references under a RelativeLayout root.
 * inflate builds the tree and delegates to bind, and bind can also be called on a tree built
 * elsewhere. bind looks the children up in a fixed order and constructs the holder only if every
 * one is present, so callers can use any field without null checks.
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

public final class VhMyteamMatchLiveBinding implements ViewBinding {
  /**
   * Private root. getRoot returns it so callers can add the whole row to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final ChampionShipBracketTextView textChampionshipName;

  @NonNull
  public final TextView textGameDateInfo;

  @NonNull
  public final TextView textX;

  @NonNull
  public final TextView txtMatchLive;

  @NonNull
  public final TextView txtScore1;

  @NonNull
  public final TextView txtScore2;

  @NonNull
  public final TextView txtTeam1;

  @NonNull
  public final TextView txtTeam2;

  /**
   * Reachable only from bind, after each argument has been checked against null.
   */
  private VhMyteamMatchLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView liveIcon,
      @NonNull LinearLayout scoreLayout,
      @NonNull ChampionShipBracketTextView textChampionshipName,
      @NonNull TextView textGameDateInfo, @NonNull TextView textX,
      @NonNull TextView txtMatchLive, @NonNull TextView txtScore1, @NonNull TextView txtScore2,
      @NonNull TextView txtTeam1, @NonNull TextView txtTeam2) {
    this.rootView = rootView;
    this.liveIcon = liveIcon;
    this.scoreLayout = scoreLayout;
    this.textChampionshipName = textChampionshipName;
    this.textGameDateInfo = textGameDateInfo;
    this.textX = textX;
    this.txtMatchLive = txtMatchLive;
    this.txtScore1 = txtScore1;
    this.txtScore2 = txtScore2;
    this.txtTeam1 = txtTeam1;
    this.txtTeam2 = txtTeam2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params from a container. Callers that need those
   * params use the three-argument form.
   */
  @NonNull
  public static VhMyteamMatchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMyteamMatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root instead of parent, while parent,
    // if given, still provides the layout params.
    View root = inflater.inflate(R.layout.vh_myteam_match_live, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMyteamMatchLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still set to that child's id. For
    // example, if both txt_score_1 and txt_score_2 are missing, txt_score_1 is reported because it
    // is checked first. For the txt_ entries, the field names differ from the ids; for example,
    // txtScore1 comes from txt_score_1.
    missingId: {
      id = R.id.liveIcon;
      ImageView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.textChampionshipName;
      ChampionShipBracketTextView textChampionshipName = rootView.findViewById(id);
      if (textChampionshipName == null) {
        break missingId;
      }

      id = R.id.textGameDateInfo;
      TextView textGameDateInfo = rootView.findViewById(id);
      if (textGameDateInfo == null) {
        break missingId;
      }

      id = R.id.textX;
      TextView textX = rootView.findViewById(id);
      if (textX == null) {
        break missingId;
      }

      id = R.id.txt_match_live;
      TextView txtMatchLive = rootView.findViewById(id);
      if (txtMatchLive == null) {
        break missingId;
      }

      id = R.id.txt_score_1;
      TextView txtScore1 = rootView.findViewById(id);
      if (txtScore1 == null) {
        break missingId;
      }

      id = R.id.txt_score_2;
      TextView txtScore2 = rootView.findViewById(id);
      if (txtScore2 == null) {
        break missingId;
      }

      id = R.id.txt_team_1;
      TextView txtTeam1 = rootView.findViewById(id);
      if (txtTeam1 == null) {
        break missingId;
      }

      id = R.id.txt_team_2;
      TextView txtTeam2 = rootView.findViewById(id);
      if (txtTeam2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast throws ClassCastException for a
      // root that is not a RelativeLayout.
      return new VhMyteamMatchLiveBinding((RelativeLayout) rootView, liveIcon, scoreLayout,
          textChampionshipName, textGameDateInfo, textX, txtMatchLive, txtScore1, txtScore2,
          txtTeam1, txtTeam2);
    }
    // Resolves the numeric id to its full resource name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
