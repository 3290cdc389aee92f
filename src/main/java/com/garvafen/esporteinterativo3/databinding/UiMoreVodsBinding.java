/*
 * Binds a layout rooted at a CoordinatorLayout that holds one RecyclerView. Both inflate overloads
 * delegate to bind, which throws a NullPointerException naming R.id.moreVodsRecycler if that child
 * is absent.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiMoreVodsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The only child reference; UiMoreVodsRecylerBinding uses the same id, but each binding looks it
   * up inside its own root.
   */
  @NonNull
  public final RecyclerView moreVodsRecycler;

  private UiMoreVodsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView moreVodsRecycler) {
    this.rootView = rootView;
    this.moreVodsRecycler = moreVodsRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMoreVodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMoreVodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for addView below, so the returned view is the CoordinatorLayout root that
    // bind casts, not the parent.
    View root = inflater.inflate(R.layout.ui_more_vods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMoreVodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.moreVodsRecycler;
      RecyclerView moreVodsRecycler = (RecyclerView) rootView.findViewById(id);
      if (moreVodsRecycler == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException even when the RecyclerView was found.
      return new UiMoreVodsBinding((CoordinatorLayout) rootView, moreVodsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
