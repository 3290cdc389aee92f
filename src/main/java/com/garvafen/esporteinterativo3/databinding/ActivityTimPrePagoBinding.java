/*
 * Binds activity_tim_pre_pago to a progress bar and an included checkbox layout. bind finds
 * progress_login first, then termos. It passes the termos view to CheckboxBinding.bind, so callers
 * reach the included layout through a nested binding instead of a raw View.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityTimPrePagoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressLogin;

  /**
   * Holds the binding built from the view with id termos, not that view itself.
   */
  @NonNull
  public final CheckboxBinding termos;

  private ActivityTimPrePagoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressLogin, @NonNull CheckboxBinding termos) {
    this.rootView = rootView;
    this.progressLogin = progressLogin;
    this.termos = termos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimPrePagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimPrePagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tim_pre_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimPrePagoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_login;
      ProgressBar progressLogin = rootView.findViewById(id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.termos;
      // Looked up as a plain View, because only the nested binding needs the included layout's own
      // views.
      View termos = rootView.findViewById(id);
      if (termos == null) {
        break missingId;
      }
      // Runs only after the null check, so CheckboxBinding.bind always receives a found view.
      CheckboxBinding binding_termos = CheckboxBinding.bind(termos);

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityTimPrePagoBinding((RelativeLayout) rootView, progressLogin,
          binding_termos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
