/*
 * Binds the activity_cancel_signature tree, exposing a loading FrameLayout, a RecyclerView and a
 * nested toolbar binding as final fields. inflate creates the tree and calls bind, which resolves
 * the three children in order and throws naming the first one missing.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityCancelSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * The RecyclerView is only looked up here; no adapter or layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerCancelSignature;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityCancelSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout loadingLayout, @NonNull RecyclerView recyclerCancelSignature,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.recyclerCancelSignature = recyclerCancelSignature;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_cancel_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelSignatureBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view and the
    // constructor is skipped.
    missingId: {
      id = R.id.loadingLayout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerCancelSignature;
      RecyclerView recyclerCancelSignature = rootView.findViewById(id);
      if (recyclerCancelSignature == null) {
        break missingId;
      }

      // The toolbar id is taken from the cast extension's R class; the view found is wrapped by
      // ToolbarBinding.bind before the binding is built.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityCancelSignatureBinding((RelativeLayout) rootView, loadingLayout,
          recyclerCancelSignature, binding_toolbar);
    }
    // The missing id's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
