/*
 * Gives typed access to the activity_vivo_success layout: its root, a continue button and a nested
 * toolbar binding. inflate builds the layout and forwards its root to bind. bind checks both
 * required views before creating the instance, and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class ActivityVivoSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final UiHomeToolbarBinding toolbar;

  private ActivityVivoSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinue, @NonNull UiHomeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVivoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that bind receives the layout's own root; it is added to
   * parent only when asked, which needs a non-null parent.
   */
  @NonNull
  public static ActivityVivoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vivo_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVivoSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      // The toolbar id is taken from the cast extension's R class, so the layout's toolbar must
      // use that id value. The view found is wrapped in UiHomeToolbarBinding.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      UiHomeToolbarBinding binding_toolbar = UiHomeToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new ActivityVivoSuccessBinding((LinearLayout) rootView, btnContinue, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
