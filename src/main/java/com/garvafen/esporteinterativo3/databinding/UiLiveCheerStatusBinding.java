/*
 * Wraps the ui_live_cheer_status layout in one object so callers reach each child view through a
 * typed final field instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up every required child by id and stops at the first one it
 * cannot find, throwing with that id's resource name. Otherwise it hands all the views to the
 * private constructor. The root must be a RelativeLayout, and getRoot returns it for adding to a
 * parent or setting as content.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;
import com.garvafen.esporteinterativo3.utils.typeface.DinTextView;

public final class UiLiveCheerStatusBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind checks each lookup
   * before the constructor runs. The fields are final, so the holder keeps pointing at the views
   * found at bind time.
   */
  @NonNull
  public final LinearLayout cheerometerProgressLayout;

  @NonNull
  public final ImageView imageCheeroMeterBGLeft;

  @NonNull
  public final ImageView imageCheeroMeterBGRight;

  @NonNull
  public final ImageView imageCheeroMeterLeft;

  @NonNull
  public final ImageView imageCheeroMeterRight;

  @NonNull
  public final RelativeLayout teamAIconLayout;

  @NonNull
  public final RelativeLayout teamAVotesLayout;

  @NonNull
  public final RelativeLayout teamBIconLayout;

  @NonNull
  public final RelativeLayout teamBVotesLayout;

  @NonNull
  public final DinAlternativeTextView textCheerTeamAName;

  @NonNull
  public final DinAlternativeTextView textCheerTeamBName;

  @NonNull
  public final DinTextView textCheeroMeter;

  @NonNull
  public final DinAlternativeTextView textTeamAPercentage;

  @NonNull
  public final DinAlternativeTextView textTeamBPercentage;

  /**
   * Private, so instances come only from bind, which has already checked every argument; it stores
   * references and does no checks of its own.
   */
  private UiLiveCheerStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cheerometerProgressLayout, @NonNull ImageView imageCheeroMeterBGLeft,
      @NonNull ImageView imageCheeroMeterBGRight, @NonNull ImageView imageCheeroMeterLeft,
      @NonNull ImageView imageCheeroMeterRight, @NonNull RelativeLayout teamAIconLayout,
      @NonNull RelativeLayout teamAVotesLayout, @NonNull RelativeLayout teamBIconLayout,
      @NonNull RelativeLayout teamBVotesLayout,
      @NonNull DinAlternativeTextView textCheerTeamAName,
      @NonNull DinAlternativeTextView textCheerTeamBName, @NonNull DinTextView textCheeroMeter,
      @NonNull DinAlternativeTextView textTeamAPercentage,
      @NonNull DinAlternativeTextView textTeamBPercentage) {
    this.rootView = rootView;
    this.cheerometerProgressLayout = cheerometerProgressLayout;
    this.imageCheeroMeterBGLeft = imageCheeroMeterBGLeft;
    this.imageCheeroMeterBGRight = imageCheeroMeterBGRight;
    this.imageCheeroMeterLeft = imageCheeroMeterLeft;
    this.imageCheeroMeterRight = imageCheeroMeterRight;
    this.teamAIconLayout = teamAIconLayout;
    this.teamAVotesLayout = teamAVotesLayout;
    this.teamBIconLayout = teamBIconLayout;
    this.teamBVotesLayout = teamBVotesLayout;
    this.textCheerTeamAName = textCheerTeamAName;
    this.textCheerTeamBName = textCheerTeamBName;
    this.textCheeroMeter = textCheeroMeter;
    this.textTeamAPercentage = textTeamAPercentage;
    this.textTeamBPercentage = textTeamBPercentage;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLiveCheerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against; use the three-argument form when the view will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLiveCheerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // parent's type while leaving the attach step to the code below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.ui_live_cheer_status, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static UiLiveCheerStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent the message names the
    // earliest in this sequence; for example, with both teamAIconLayout and textCheeroMeter
    // missing it reports teamAIconLayout.
    missingId: {
      id = R.id.cheerometerProgressLayout;
      // findViewById searches the root and all its descendants, so a matching id nested at any
      // depth satisfies the check.
      LinearLayout cheerometerProgressLayout = rootView.findViewById(id);
      if (cheerometerProgressLayout == null) {
        break missingId;
      }

      id = R.id.imageCheeroMeterBGLeft;
      ImageView imageCheeroMeterBGLeft = rootView.findViewById(id);
      if (imageCheeroMeterBGLeft == null) {
        break missingId;
      }

      id = R.id.imageCheeroMeterBGRight;
      ImageView imageCheeroMeterBGRight = rootView.findViewById(id);
      if (imageCheeroMeterBGRight == null) {
        break missingId;
      }

      id = R.id.imageCheeroMeterLeft;
      ImageView imageCheeroMeterLeft = rootView.findViewById(id);
      if (imageCheeroMeterLeft == null) {
        break missingId;
      }

      id = R.id.imageCheeroMeterRight;
      ImageView imageCheeroMeterRight = rootView.findViewById(id);
      if (imageCheeroMeterRight == null) {
        break missingId;
      }

      id = R.id.teamAIconLayout;
      RelativeLayout teamAIconLayout = rootView.findViewById(id);
      if (teamAIconLayout == null) {
        break missingId;
      }

      id = R.id.teamAVotesLayout;
      RelativeLayout teamAVotesLayout = rootView.findViewById(id);
      if (teamAVotesLayout == null) {
        break missingId;
      }

      id = R.id.teamBIconLayout;
      RelativeLayout teamBIconLayout = rootView.findViewById(id);
      if (teamBIconLayout == null) {
        break missingId;
      }

      id = R.id.teamBVotesLayout;
      RelativeLayout teamBVotesLayout = rootView.findViewById(id);
      if (teamBVotesLayout == null) {
        break missingId;
      }

      id = R.id.textCheerTeamAName;
      DinAlternativeTextView textCheerTeamAName = rootView.findViewById(id);
      if (textCheerTeamAName == null) {
        break missingId;
      }

      id = R.id.textCheerTeamBName;
      DinAlternativeTextView textCheerTeamBName = rootView.findViewById(id);
      if (textCheerTeamBName == null) {
        break missingId;
      }

      id = R.id.textCheeroMeter;
      // textCheeroMeter is typed DinTextView while the name and percentage fields use
      // DinAlternativeTextView. The generic result is cast on assignment, so a view of another
      // class under this id throws ClassCastException rather than taking the missing-view path.
      DinTextView textCheeroMeter = rootView.findViewById(id);
      if (textCheeroMeter == null) {
        break missingId;
      }

      id = R.id.textTeamAPercentage;
      DinAlternativeTextView textTeamAPercentage = rootView.findViewById(id);
      if (textTeamAPercentage == null) {
        break missingId;
      }

      id = R.id.textTeamBPercentage;
      DinAlternativeTextView textTeamBPercentage = rootView.findViewById(id);
      if (textTeamBPercentage == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; it is reached only
      // after all fourteen children were found.
      return new UiLiveCheerStatusBinding((RelativeLayout) rootView, cheerometerProgressLayout,
          imageCheeroMeterBGLeft, imageCheeroMeterBGRight, imageCheeroMeterLeft,
          imageCheeroMeterRight, teamAIconLayout, teamAVotesLayout, teamBIconLayout,
          teamBVotesLayout, textCheerTeamAName, textCheerTeamBName, textCheeroMeter,
          textTeamAPercentage, textTeamBPercentage);
    }
    // Reached only through a break, so id still holds the missing view's id; getResourceName turns
    // it into the package:type/entry form, e.g.
    // com.garvafen.esporteinterativo3:id/textTeamBPercentage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
