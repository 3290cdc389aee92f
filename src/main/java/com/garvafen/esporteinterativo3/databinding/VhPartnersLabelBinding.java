/*
 * Wraps the vh_partners_label layout, whose root is itself a TextView with no child lookups.
 * inflate builds the view and bind only casts the root.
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

public final class VhPartnersLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private VhPartnersLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPartnersLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPartnersLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the TextView itself. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_partners_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPartnersLabelBinding bind(@NonNull View rootView) {
    // There are no child lookups, so the only failures are a null root here or a
    // ClassCastException below when the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VhPartnersLabelBinding((TextView) rootView);
  }
}
