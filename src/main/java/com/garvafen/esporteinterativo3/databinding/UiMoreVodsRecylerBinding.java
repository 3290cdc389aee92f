/*
 * Binds a layout whose root is a LinearLayout holding one RecyclerView. Both inflate overloads
 * delegate to bind. It returns the binding when R.id.moreVodsRecycler is found and otherwise
 * throws a NullPointerException naming that id.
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

import com.garvafen.esporteinterativo3.R;

public final class UiMoreVodsRecylerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView moreVodsRecycler;

  private UiMoreVodsRecylerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView moreVodsRecycler) {
    this.rootView = rootView;
    this.moreVodsRecycler = moreVodsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMoreVodsRecylerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMoreVodsRecylerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same child id as UiMoreVodsBinding but a LinearLayout root, so passing either
    // layout's root to the other binding's bind ends in a ClassCastException.
    View root = inflater.inflate(R.layout.ui_more_vods_recyler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attach kept false above, root is always the inflated LinearLayout, whether or not it
    // was then added to parent.
    return bind(root);
  }

  @NonNull
  public static UiMoreVodsRecylerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.moreVodsRecycler;
      RecyclerView moreVodsRecycler = (RecyclerView) rootView.findViewById(id);
      if (moreVodsRecycler == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; the RecyclerView check alone does not
      // ensure that.
      return new UiMoreVodsRecylerBinding((LinearLayout) rootView, moreVodsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
