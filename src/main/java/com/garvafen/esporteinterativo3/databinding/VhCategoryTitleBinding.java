/*
 * Binds a layout whose root is itself the only view of interest, a single TextView, so bind needs
 * no child lookup.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as the root, so both accessors lead to one TextView.
   */
  @NonNull
  public final TextView categoryTitle;

  private VhCategoryTitleBinding(@NonNull TextView rootView, @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCategoryTitleBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the per-id search the other bindings use. A null
    // root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView textView = (TextView) rootView;

    return new VhCategoryTitleBinding(textView, textView);
  }
}
