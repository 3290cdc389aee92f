/*
 * Binds vh_also_watch, a LinearLayout root with a single TextView, so that callers reach the title
 * through a typed field. inflate builds the tree and calls bind. bind returns an instance only if
 * the title view exists and throws NullPointerException with its resource name otherwise.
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

public final class VhAlsoWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleAlsoWatch;

  private VhAlsoWatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleAlsoWatch) {
    this.rootView = rootView;
    this.titleAlsoWatch = titleAlsoWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhAlsoWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhAlsoWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. attachToParent set to true adds the view below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_also_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhAlsoWatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports R.id.titleAlsoWatch.
      id = R.id.titleAlsoWatch;
      TextView titleAlsoWatch = rootView.findViewById(id);
      if (titleAlsoWatch == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new VhAlsoWatchBinding((LinearLayout) rootView, titleAlsoWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
