/*
 * Finds the refund screen's button and its included toolbar by id and exposes them as typed
 * fields. inflate builds the view tree and passes it to bind, which throws if either view is
 * absent. The toolbar is wrapped in a ToolbarBinding, so its own children are reached through that
 * object.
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

/**
 * Binds R.layout.activity_refund: the toolbar and the button that opens the refund request page.
 */
public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRefund;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRefund, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRefund;
      TextView btnRefund = rootView.findViewById(id);
      if (btnRefund == null) {
        break missingId;
      }

      // The toolbar is looked up with the toolbar id from the ExoPlayer cast extension's R class.
      // It is checked for null before being wrapped.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException.
      return new ActivityRefundBinding((LinearLayout) rootView, btnRefund, binding_toolbar);
    }
    // id still holds whichever lookup failed, btnRefund or the toolbar, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
