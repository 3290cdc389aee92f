/*
 * Binds the ui_upnext_with_recycler_v2 layout: a ConstraintLayout root with a TextView button, a
 * RecyclerView, and title and subtitle TextViews. inflate creates the view tree and passes it to
 * bind. bind finds four children by id and reuses the root itself as upNextWithRecyclerLayout.
 * Either every field is filled and an instance is returned, or a NullPointerException names the
 * first id that was not found.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiUpnextWithRecyclerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSeeAgain;

  @NonNull
  public final RecyclerView upNextRecycler;

  /**
   * The same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout upNextWithRecyclerLayout;

  @NonNull
  public final TextView vodSubTitle;

  @NonNull
  public final TextView vodTitle;

  private UiUpnextWithRecyclerV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSeeAgain, @NonNull RecyclerView upNextRecycler,
      @NonNull ConstraintLayout upNextWithRecyclerLayout, @NonNull TextView vodSubTitle,
      @NonNull TextView vodTitle) {
    this.rootView = rootView;
    this.btnSeeAgain = btnSeeAgain;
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
  public static UiUpnextWithRecyclerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiUpnextWithRecyclerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_upnext_with_recycler_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiUpnextWithRecyclerV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnSeeAgain, upNextRecycler, vodSubTitle, vodTitle. For instance, a
    // layout missing upNextRecycler and vodTitle breaks with id = R.id.upNextRecycler, and only
    // that name is reported.
    missingId: {
      id = R.id.btnSeeAgain;
      TextView btnSeeAgain = rootView.findViewById(id);
      if (btnSeeAgain == null) {
        break missingId;
      }

      id = R.id.upNextRecycler;
      RecyclerView upNextRecycler = rootView.findViewById(id);
      if (upNextRecycler == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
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

      return new UiUpnextWithRecyclerV2Binding((ConstraintLayout) rootView, btnSeeAgain,
          upNextRecycler, upNextWithRecyclerLayout, vodSubTitle, vodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
