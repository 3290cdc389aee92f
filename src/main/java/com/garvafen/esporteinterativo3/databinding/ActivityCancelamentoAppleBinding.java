/*
 * Wraps the activity_cancelamento_apple tree when only its root is needed; no child views are
 * looked up, so bind just null-checks and casts the root.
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

public final class ActivityCancelamentoAppleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCancelamentoAppleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelamentoAppleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelamentoAppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_cancelamento_apple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelamentoAppleBinding bind(@NonNull View rootView) {
    // Explicit null check because @NonNull is not enforced at runtime; the exception message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityCancelamentoAppleBinding((LinearLayout) rootView);
  }
}
