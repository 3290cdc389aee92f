/*
 * Binds activity_usage_terms, whose LinearLayout root holds one required TextView. bind either
 * wraps that view in a new instance or throws, naming termsOfUse.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityUsageTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termsOfUse;

  private ActivityUsageTermsBinding(@NonNull LinearLayout rootView, @NonNull TextView termsOfUse) {
    this.rootView = rootView;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsageTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsageTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is bound; the parent, when given, supplies
    // layout params and receives the view only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_usage_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsageTermsBinding bind(@NonNull View rootView) {
    // With a single view to check, no labelled block is needed, and the null branch throws
    // directly.
    int id = R.id.termsOfUse;
    TextView termsOfUse = rootView.findViewById(id);
    if (termsOfUse == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the inflated root to be a LinearLayout, or it throws ClassCastException.
    return new ActivityUsageTermsBinding((LinearLayout) rootView, termsOfUse);
  }
}
