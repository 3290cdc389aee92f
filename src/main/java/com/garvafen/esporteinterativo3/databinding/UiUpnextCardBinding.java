/*
 * Holds typed references to the views of the ui_upnext_card layout, whose FrameLayout root
 * contains a CircleProgressBar and a RoundedImageView. Callers get an instance in one of two ways:
 * inflate builds the layout and passes it to bind, or bind is called directly on a view that is
 * already inflated. Both paths end in the private constructor, so each field is set once. A
 * returned instance never holds a null view.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.widget.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UiUpnextCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressBar circularProgressbar;

  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final FrameLayout upNextCard;

  private UiUpnextCardBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressBar circularProgressbar, @NonNull RoundedImageView thumbnail,
      @NonNull FrameLayout upNextCard) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.thumbnail = thumbnail;
    this.upNextCard = upNextCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiUpnextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiUpnextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToParent is forced to false.
    // Adding to the parent happens explicitly below, and passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ui_upnext_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiUpnextCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the first null result breaks out with id
    // naming the absent view. For example, a layout without thumbnail leaves id = R.id.thumbnail,
    // and the exception message names that resource.
    missingId: {
      id = R.id.circularProgressbar;
      CircleProgressBar circularProgressbar = rootView.findViewById(id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundedImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is reused instead of searched for. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      FrameLayout upNextCard = (FrameLayout) rootView;

      return new UiUpnextCardBinding((FrameLayout) rootView, circularProgressbar, thumbnail,
          upNextCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
