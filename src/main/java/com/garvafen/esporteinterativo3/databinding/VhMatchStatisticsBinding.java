/*
 * Collects the eight StatProgressLayout views of the vh_match_statistics layout behind one object
 * rooted at a LinearLayout. Control runs from inflate to bind to the private constructor. bind
 * looks each view up by id, breaks out of the labelled block at the first miss, and reaches
 * construction only when all eight were found. The object holds no other state: every field is
 * final and refers into the one view tree returned by getRoot.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.widget.StatProgressLayout;

public final class VhMatchStatisticsBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, whose return type narrows the
   * ViewBinding contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the seven fields after it, this points at the live view inside rootView's tree, so
   * changes made through it appear in that tree.
   */
  @NonNull
  public final StatProgressLayout progressCorners;

  @NonNull
  public final StatProgressLayout progressFouls;

  @NonNull
  public final StatProgressLayout progressPassesFailed;

  @NonNull
  public final StatProgressLayout progressPossession;

  @NonNull
  public final StatProgressLayout progressRedCards;

  @NonNull
  public final StatProgressLayout progressShotsGoal;

  @NonNull
  public final StatProgressLayout progressShotsWide;

  @NonNull
  public final StatProgressLayout progressYellowCards;

  private VhMatchStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull StatProgressLayout progressCorners, @NonNull StatProgressLayout progressFouls,
      @NonNull StatProgressLayout progressPassesFailed,
      @NonNull StatProgressLayout progressPossession,
      @NonNull StatProgressLayout progressRedCards,
      @NonNull StatProgressLayout progressShotsGoal,
      @NonNull StatProgressLayout progressShotsWide,
      @NonNull StatProgressLayout progressYellowCards) {
    this.rootView = rootView;
    this.progressCorners = progressCorners;
    this.progressFouls = progressFouls;
    this.progressPassesFailed = progressPassesFailed;
    this.progressPossession = progressPossession;
    this.progressRedCards = progressRedCards;
    this.progressShotsGoal = progressShotsGoal;
    this.progressShotsWide = progressShotsWide;
    this.progressYellowCards = progressYellowCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMatchStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to take layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMatchStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_match_statistics, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the returned binding wraps the layout's own
      // root whether or not it was added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMatchStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // findViewById walks rootView and its descendants and returns the first match. A found view
      // of another class makes this cast throw ClassCastException before the null check is
      // reached.
      StatProgressLayout progressCorners = (StatProgressLayout) rootView.findViewById(R.id.progressCorners);
      if (progressCorners == null) {
        id = R.id.progressCorners;
        break missingId;
      }

      StatProgressLayout progressFouls = (StatProgressLayout) rootView.findViewById(R.id.progressFouls);
      if (progressFouls == null) {
        id = R.id.progressFouls;
        break missingId;
      }

      StatProgressLayout progressPassesFailed = (StatProgressLayout) rootView.findViewById(R.id.progressPassesFailed);
      if (progressPassesFailed == null) {
        id = R.id.progressPassesFailed;
        break missingId;
      }

      StatProgressLayout progressPossession = (StatProgressLayout) rootView.findViewById(R.id.progressPossession);
      if (progressPossession == null) {
        id = R.id.progressPossession;
        break missingId;
      }

      StatProgressLayout progressRedCards = (StatProgressLayout) rootView.findViewById(R.id.progressRedCards);
      if (progressRedCards == null) {
        id = R.id.progressRedCards;
        break missingId;
      }

      StatProgressLayout progressShotsGoal = (StatProgressLayout) rootView.findViewById(R.id.progressShotsGoal);
      if (progressShotsGoal == null) {
        id = R.id.progressShotsGoal;
        break missingId;
      }

      StatProgressLayout progressShotsWide = (StatProgressLayout) rootView.findViewById(R.id.progressShotsWide);
      if (progressShotsWide == null) {
        id = R.id.progressShotsWide;
        break missingId;
      }

      // Checked last, so a missing progressYellowCards is reported only when the seven lookups
      // above it all succeeded.
      StatProgressLayout progressYellowCards = (StatProgressLayout) rootView.findViewById(R.id.progressYellowCards);
      if (progressYellowCards == null) {
        id = R.id.progressYellowCards;
        break missingId;
      }

      return new VhMatchStatisticsBinding((LinearLayout) rootView, progressCorners, progressFouls,
          progressPassesFailed, progressPossession, progressRedCards, progressShotsGoal,
          progressShotsWide, progressYellowCards);
    }
    // Runs only after a break. id is definitely assigned here because every break is preceded by
    // an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
