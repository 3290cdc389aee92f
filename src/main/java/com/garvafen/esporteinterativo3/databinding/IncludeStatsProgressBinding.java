/*
 * Binds the include_stats_progress layout: a FrameLayout root holding progressBackground,
 * progressLeft and progressRight. inflate builds the tree and defers to bind, which finds the
 * three children by id in a fixed order. bind returns the binding only when all three exist.
 * Nothing here sets the widths or images of the views; the binding only exposes the references.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class IncludeStatsProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout progressBackground;

  @NonNull
  public final ImageView progressLeft;

  @NonNull
  public final ImageView progressRight;

  private IncludeStatsProgressBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout progressBackground, @NonNull ImageView progressLeft,
      @NonNull ImageView progressRight) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
    this.progressLeft = progressLeft;
    this.progressRight = progressRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-generated LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStatsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root. Attaching is done
    // afterwards through addView, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.include_stats_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStatsProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so on a break the message names the first missing view. For
    // example, if progressLeft and progressRight are both gone, the error names progressLeft.
    missingId: {
      id = R.id.progressBackground;
      LinearLayout progressBackground = rootView.findViewById(id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progressLeft;
      ImageView progressLeft = rootView.findViewById(id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progressRight;
      ImageView progressRight = rootView.findViewById(id);
      if (progressRight == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. Any other type throws
      // ClassCastException after all three lookups have succeeded.
      return new IncludeStatsProgressBinding((FrameLayout) rootView, progressBackground,
          progressLeft, progressRight);
    }
    // Only reached through a break. The resource name gives a readable identifier in the exception
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
