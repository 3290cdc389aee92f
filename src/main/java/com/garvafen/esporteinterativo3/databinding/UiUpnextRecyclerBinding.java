/*
 * Binds the ui_upnext_recycler layout, whose CoordinatorLayout root holds a FrameLayout and a
 * RecyclerView, into one object with typed fields. inflate builds the view tree and hands it to
 * bind. bind looks up both children by id and fails with the absent id's resource name if either
 * is missing. A returned instance therefore always has both fields set.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiUpnextRecyclerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomUpNext;

  @NonNull
  public final RecyclerView upNextRecycler;

  private UiUpnextRecyclerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomUpNext, @NonNull RecyclerView upNextRecycler) {
    this.rootView = rootView;
    this.bottomUpNext = bottomUpNext;
    this.upNextRecycler = upNextRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiUpnextRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiUpnextRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. The view is added below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_upnext_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiUpnextRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before each lookup so that the failure path after the block can report
      // which view was absent. If both children are missing, only bottomUpNext is named, because
      // it is checked first.
      id = R.id.bottomUpNext;
      FrameLayout bottomUpNext = rootView.findViewById(id);
      if (bottomUpNext == null) {
        break missingId;
      }

      id = R.id.upNextRecycler;
      RecyclerView upNextRecycler = rootView.findViewById(id);
      if (upNextRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a CoordinatorLayout.
      return new UiUpnextRecyclerBinding((CoordinatorLayout) rootView, bottomUpNext,
          upNextRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
