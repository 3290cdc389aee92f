/*
 * Holds typed references to the views of the ui_now_live_tabs layout, whose root is a LinearLayout
 * with two tab containers and three text views. Both inflate overloads end in bind, which can also
 * wrap a view the caller already has. bind looks up each child by id in a fixed order. It either
 * builds the holder in one step or throws naming the first id it could not find, so no field is
 * ever null.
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

public final class UiNowLiveTabsBinding implements ViewBinding {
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

  private UiNowLiveTabsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout firstTab,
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
  public static UiNowLiveTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiNowLiveTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always receives the inflated root; the
    // parent, if any, only supplies layout params. Passing attachToParent as true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.ui_now_live_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiNowLiveTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: with firstTab present and secondTab missing, id still holds R.id.secondTab at the
    // break, so the message names secondTab and the later ids are never checked.
    missingId: {
      id = R.id.firstTab;
      FrameLayout firstTab = rootView.findViewById(id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.secondTab;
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

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new UiNowLiveTabsBinding((LinearLayout) rootView, firstTab, secondTab, txtFirstTab,
          txtLiveQuantity, txtSecondTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
