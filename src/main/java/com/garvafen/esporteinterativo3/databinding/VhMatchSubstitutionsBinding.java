/*
 * Binds the vh_match_substitutions layout: two LinearLayout holders, three DinAlternativeTextView
 * texts and a plain View, all under a RelativeLayout root. inflate creates the tree and hands the
 * root to bind. bind resolves the ids in declaration order and either builds the object or throws
 * with the first missing id's resource name.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;

public final class VhMatchSubstitutionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so callers can add child views to it directly. bind throws
   * ClassCastException if this id is on another view type.
   */
  @NonNull
  public final LinearLayout team1holder;

  @NonNull
  public final LinearLayout team2holder;

  @NonNull
  public final DinAlternativeTextView textTitle;

  @NonNull
  public final DinAlternativeTextView txtTeam1;

  @NonNull
  public final DinAlternativeTextView txtTeam2;

  /**
   * Held as a plain View because bind does no cast for it; any view type with this id satisfies
   * the lookup.
   */
  @NonNull
  public final View viewComentarioRedline;

  private VhMatchSubstitutionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout team1holder, @NonNull LinearLayout team2holder,
      @NonNull DinAlternativeTextView textTitle, @NonNull DinAlternativeTextView txtTeam1,
      @NonNull DinAlternativeTextView txtTeam2, @NonNull View viewComentarioRedline) {
    this.rootView = rootView;
    this.team1holder = team1holder;
    this.team2holder = team2holder;
    this.textTitle = textTitle;
    this.txtTeam1 = txtTeam1;
    this.txtTeam2 = txtTeam2;
    this.viewComentarioRedline = viewComentarioRedline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMatchSubstitutionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its top element's layout_ attributes
    // produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMatchSubstitutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_match_substitutions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMatchSubstitutionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      LinearLayout team1holder = (LinearLayout) rootView.findViewById(R.id.team1holder);
      if (team1holder == null) {
        id = R.id.team1holder;
        break missingId;
      }

      LinearLayout team2holder = (LinearLayout) rootView.findViewById(R.id.team2holder);
      if (team2holder == null) {
        id = R.id.team2holder;
        break missingId;
      }

      DinAlternativeTextView textTitle = (DinAlternativeTextView) rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        id = R.id.textTitle;
        break missingId;
      }

      // txt_team_1 and txt_team_2 are the same id constants other bindings look up. The search is
      // limited to this rootView, so views with these ids in another layout are not found unless
      // they sit inside this tree.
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

      // There is no cast here, so the only failure for this id is its absence.
      View viewComentarioRedline = rootView.findViewById(R.id.view_comentario_redline);
      if (viewComentarioRedline == null) {
        id = R.id.view_comentario_redline;
        break missingId;
      }

      return new VhMatchSubstitutionsBinding((RelativeLayout) rootView, team1holder, team2holder,
          textTitle, txtTeam1, txtTeam2, viewComentarioRedline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
