/*
 * Wraps the fragment_live_match_team_cast layout so callers get its root LinearLayout, a
 * RecyclerView and a TabLayout as typed fields instead of repeated lookups. Both inflate overloads
 * funnel into bind, which looks up each view by id from the root and hands them to the private
 * constructor, so every instance holds non-null references. A missing view stops binding with a
 * NullPointerException that names that id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;

public final class FragmentLiveMatchTeamCastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTeamCast;

  @NonNull
  public final TabLayout teamCastPickerLayout;

  private FragmentLiveMatchTeamCastBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTeamCast, @NonNull TabLayout teamCastPickerLayout) {
    this.rootView = rootView;
    this.recyclerTeamCast = recyclerTeamCast;
    this.teamCastPickerLayout = teamCastPickerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMatchTeamCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveMatchTeamCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_match_team_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveMatchTeamCastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.recyclerTeamCast;
      RecyclerView recyclerTeamCast = rootView.findViewById(id);
      if (recyclerTeamCast == null) {
        break missingId;
      }

      // If the recycler is found but the tabs are not, id still holds R.id.teamCastPickerLayout at
      // the break, so that name is the one reported.
      id = R.id.teamCastPickerLayout;
      TabLayout teamCastPickerLayout = rootView.findViewById(id);
      if (teamCastPickerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new FragmentLiveMatchTeamCastBinding((LinearLayout) rootView, recyclerTeamCast,
          teamCastPickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
