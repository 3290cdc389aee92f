/*
 * Binding for the drawer's account entry: inflate() builds R.layout.component_my_account,
 * optionally adds it to a parent, and bind() wraps the root that getRoot() returns; no child views
 * are looked up.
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

/**
 * Binds R.layout.component_my_account, the drawer's account entry, which exposes only its root.
 */
public final class ComponentMyAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ComponentMyAccountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMyAccountBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView here, so null is rejected explicitly; without
    // this check the cast below would pass and give a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ComponentMyAccountBinding((ConstraintLayout) rootView);
  }
}
