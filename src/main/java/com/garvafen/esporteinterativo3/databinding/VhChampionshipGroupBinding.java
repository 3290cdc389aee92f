/*
 * Binds a championship group section: a header text, a LinearLayout named teamHolder and a
 * RecyclerView, all under a LinearLayout root. The factories resolve each child once so later code
 * reads fields instead of repeating searches. A missing child stops construction with an exception
 * naming its resource.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhChampionshipGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only finds this RecyclerView. A layout manager and an adapter must still be set on
   * it before it can show any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout teamHolder;

  @NonNull
  public final TextView textHeader;

  private VhChampionshipGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout teamHolder,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.teamHolder = teamHolder;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChampionshipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChampionshipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters. The manual addView that follows needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.vh_championship_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChampionshipGroupBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to throw.
    int id;
    missingId: {
      // Lookups run in the order recyclerView, teamHolder, textHeader, and the first null one
      // decides the reported id.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      LinearLayout teamHolder = rootView.findViewById(R.id.teamHolder);
      if (teamHolder == null) {
        id = R.id.teamHolder;
        break missingId;
      }
      TextView textHeader = rootView.findViewById(R.id.textHeader);
      if (textHeader == null) {
        id = R.id.textHeader;
        break missingId;
      }
      // The root is cast to LinearLayout last, so a missing child is reported ahead of a wrongly
      // typed root.
      return new VhChampionshipGroupBinding((LinearLayout) rootView, recyclerView, teamHolder,
          textHeader);
    }
    // For example, if both teamHolder and textHeader are missing, the message names only
    // teamHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
