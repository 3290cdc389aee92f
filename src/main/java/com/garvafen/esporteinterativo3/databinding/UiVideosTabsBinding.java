/*
 * Binds ui_videos_tabs, a LinearLayout root holding a FrameLayout tab, a ConstraintLayout tab and
 * three TextViews. inflate produces the tree, and bind resolves the five children by id in the
 * order firstTab, secondTab, txtFirstTab, txtLiveQuantity, txtSecondTab. A returned instance
 * always has all five set. Otherwise bind throws NullPointerException carrying the resource name
 * of the first absent id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiVideosTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout firstTab;

  @NonNull
  public final ConstraintLayout secondTab;

  @NonNull
  public final TextView txtFirstTab;

  @NonNull
  public final TextView txtLiveQuantity;

  @NonNull
  public final TextView txtSecondTab;

  private UiVideosTabsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout firstTab,
      @NonNull ConstraintLayout secondTab, @NonNull TextView txtFirstTab,
      @NonNull TextView txtLiveQuantity, @NonNull TextView txtSecondTab) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.txtFirstTab = txtFirstTab;
    this.txtLiveQuantity = txtLiveQuantity;
    this.txtSecondTab = txtSecondTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiVideosTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiVideosTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView below runs only when attachToParent is true, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.ui_videos_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiVideosTabsBinding bind(@NonNull View rootView) {
    int id;
    // If the layout lacked both txtLiveQuantity and txtSecondTab, id would be R.id.txtLiveQuantity
    // at the break, and only that name would appear in the message.
    missingId: {
      id = R.id.firstTab;
      FrameLayout firstTab = rootView.findViewById(id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.secondTab;
      // findViewById is generic, so the ConstraintLayout type comes from this assignment. A view
      // of another type under this id throws ClassCastException instead of yielding null.
      ConstraintLayout secondTab = rootView.findViewById(id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.txtFirstTab;
      TextView txtFirstTab = rootView.findViewById(id);
      if (txtFirstTab == null) {
        break missingId;
      }

      id = R.id.txtLiveQuantity;
      TextView txtLiveQuantity = rootView.findViewById(id);
      if (txtLiveQuantity == null) {
        break missingId;
      }

      id = R.id.txtSecondTab;
      TextView txtSecondTab = rootView.findViewById(id);
      if (txtSecondTab == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a LinearLayout.
      return new UiVideosTabsBinding((LinearLayout) rootView, firstTab, secondTab, txtFirstTab,
          txtLiveQuantity, txtSecondTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
