/*
 * Wraps vh_cancel_signature_header, a LinearLayout that exposes no child views, so the binding
 * carries only the root. inflate creates the view and passes it to bind, which checks for null and
 * casts.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhCancelSignatureHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VhCancelSignatureHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCancelSignatureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCancelSignatureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_cancel_signature_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCancelSignatureHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. A null view fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new VhCancelSignatureHeaderBinding((LinearLayout) rootView);
  }
}
