/*
 * Binds the fragment_new_login layout, exposing its FrameLayout root, a ProgressBar and three
 * included sub-layouts, each wrapped in its own binding object. Both inflate overloads run through
 * bind, which resolves views in a fixed order and stops at the first absent id. Each included
 * layout is passed to its own bind method, so a failure inside one of those surfaces before later
 * ids are checked. The resulting instance holds only non-null references.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class FragmentNewLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UiLoggedOffOptionsBinding bottomLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final UiLoginBinding loginLayout;

  @NonNull
  public final UiLoginOptionsBinding loginOptionsLayout;

  private FragmentNewLoginBinding(@NonNull FrameLayout rootView,
      @NonNull UiLoggedOffOptionsBinding bottomLayout, @NonNull ProgressBar loadingView,
      @NonNull UiLoginBinding loginLayout, @NonNull UiLoginOptionsBinding loginOptionsLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.loadingView = loadingView;
    this.loginLayout = loginLayout;
    this.loginOptionsLayout = loginOptionsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent lets the root get layout
    // params from it. If attachToParent is true, the view is then added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included layout's root becomes the argument to the nested binding. Its own required
      // views are checked here, before loadingView is even looked up.
      UiLoggedOffOptionsBinding binding_bottomLayout = UiLoggedOffOptionsBinding.bind(bottomLayout);

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      View loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }
      UiLoginBinding binding_loginLayout = UiLoginBinding.bind(loginLayout);

      id = R.id.loginOptionsLayout;
      View loginOptionsLayout = rootView.findViewById(id);
      if (loginOptionsLayout == null) {
        break missingId;
      }
      UiLoginOptionsBinding binding_loginOptionsLayout = UiLoginOptionsBinding.bind(loginOptionsLayout);

      // Casting requires the layout root to be a FrameLayout. The nested bindings are stored here,
      // not the raw include views.
      return new FragmentNewLoginBinding((FrameLayout) rootView, binding_bottomLayout, loadingView,
          binding_loginLayout, binding_loginOptionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
