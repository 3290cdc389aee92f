/*
 * Wraps the ui_loading layout, whose ConstraintLayout root is its only exposed view. inflate
 * builds the layout and hands it to bind, and bind stores the root through the private
 * constructor.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UiLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout parameters for the root, and
    // attachment is left to addView below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLoadingBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView before the cast runs. The cast then
    // requires the layout root to be a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiLoadingBinding((ConstraintLayout) rootView);
  }
}
