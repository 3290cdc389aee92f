/*
 * Wraps the ui_upnext_with_recycler layout: a ConstraintLayout root holding a play ImageView, a
 * TextView button, a RecyclerView, and title and subtitle TextViews. inflate creates the tree and
 * hands it to bind. bind resolves five children by id in a fixed order and reuses the root as
 * upNextWithRecyclerLayout. The instance is built only when every lookup succeeds; otherwise the
 * resource name of the first missing id goes into a NullPointerException.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiUpnextWithRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlayRecycler;

  @NonNull
  public final TextView btnSeeAgainR;

  @NonNull
  public final RecyclerView upNextRecycler;

  /**
   * Refers to the same object as the root returned by getRoot; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout upNextWithRecyclerLayout;

  @NonNull
  public final TextView vodSubTitle;

  @NonNull
  public final TextView vodTitle;

  private UiUpnextWithRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlayRecycler, @NonNull TextView btnSeeAgainR,
      @NonNull RecyclerView upNextRecycler, @NonNull ConstraintLayout upNextWithRecyclerLayout,
      @NonNull TextView vodSubTitle, @NonNull TextView vodTitle) {
    this.rootView = rootView;
    this.btnPlayRecycler = btnPlayRecycler;
    this.btnSeeAgainR = btnSeeAgainR;
    this.upNextRecycler = upNextRecycler;
    this.upNextWithRecyclerLayout = upNextWithRecyclerLayout;
    this.vodSubTitle = vodSubTitle;
    this.vodTitle = vodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiUpnextWithRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiUpnextWithRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from the parent. Attaching happens in the next step only when requested,
    // and then the parent must not be null.
    View root = inflater.inflate(R.layout.ui_upnext_with_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiUpnextWithRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnPlayRecycler, btnSeeAgainR, upNextRecycler, vodSubTitle,
    // vodTitle. If both title views are absent, only vodSubTitle is reported, because the first
    // failure stops the search.
    missingId: {
      id = R.id.btnPlayRecycler;
      ImageView btnPlayRecycler = rootView.findViewById(id);
      if (btnPlayRecycler == null) {
        break missingId;
      }

      id = R.id.btnSeeAgainR;
      TextView btnSeeAgainR = rootView.findViewById(id);
      if (btnSeeAgainR == null) {
        break missingId;
      }

      id = R.id.upNextRecycler;
      RecyclerView upNextRecycler = rootView.findViewById(id);
      if (upNextRecycler == null) {
        break missingId;
      }

      // The root is cast and reused here instead of searched for. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the title lookups run.
      ConstraintLayout upNextWithRecyclerLayout = (ConstraintLayout) rootView;

      id = R.id.vodSubTitle;
      TextView vodSubTitle = rootView.findViewById(id);
      if (vodSubTitle == null) {
        break missingId;
      }

      id = R.id.vodTitle;
      TextView vodTitle = rootView.findViewById(id);
      if (vodTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding root and once as upNextWithRecyclerLayout.
      return new UiUpnextWithRecyclerBinding((ConstraintLayout) rootView, btnPlayRecycler,
          btnSeeAgainR, upNextRecycler, upNextWithRecyclerLayout, vodSubTitle, vodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
