/*
 * Wraps ui_vod, a LinearLayout root with one RoundedImageView, and exposes that image as a field.
 * inflate builds the view and delegates to bind. bind requires the image id to be present and
 * throws NullPointerException naming it otherwise.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class UiVodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imageVideoAlsoWatch;

  private UiVodBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imageVideoAlsoWatch) {
    this.rootView = rootView;
    this.imageVideoAlsoWatch = imageVideoAlsoWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiVodBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the failure path can only ever report R.id.imageVideoAlsoWatch.
    missingId: {
      id = R.id.imageVideoAlsoWatch;
      RoundedImageView imageVideoAlsoWatch = rootView.findViewById(id);
      if (imageVideoAlsoWatch == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new UiVodBinding((LinearLayout) rootView, imageVideoAlsoWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
