/*
 * Wraps the ui_player_error_v2 layout, whose only bound view is its LinearLayout root, exposed
 * both through getRoot and as playerErrorLayout. Both inflate overloads end in bind, which needs
 * no child lookups.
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

public final class UiPlayerErrorV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout playerErrorLayout;

  private UiPlayerErrorV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerErrorLayout) {
    this.rootView = rootView;
    this.playerErrorLayout = playerErrorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPlayerErrorV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPlayerErrorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_player_error_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPlayerErrorV2Binding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path. The only failures are a null view,
    // reported as NullPointerException with message rootView, and a non-LinearLayout root, which
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout playerErrorLayout = (LinearLayout) rootView;

    return new UiPlayerErrorV2Binding((LinearLayout) rootView, playerErrorLayout);
  }
}
