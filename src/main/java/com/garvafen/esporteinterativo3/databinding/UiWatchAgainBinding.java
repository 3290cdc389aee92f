/*
 * Holds the views of ui_watch_again: a FrameLayout root, which also serves as btnWatchAgain, and a
 * RoundedImageView. bind reuses the root for the button and looks up only the image. inflate
 * builds the tree first and then calls bind.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class UiWatchAgainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, so anything set on it, such as a click listener, applies to the
   * whole inflated layout.
   */
  @NonNull
  public final FrameLayout btnWatchAgain;

  @NonNull
  public final RoundedImageView watchAgainImage;

  private UiWatchAgainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnWatchAgain, @NonNull RoundedImageView watchAgainImage) {
    this.rootView = rootView;
    this.btnWatchAgain = btnWatchAgain;
    this.watchAgainImage = watchAgainImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiWatchAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiWatchAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used for layout params. The view is attached below only
    // when requested, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_watch_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiWatchAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and needs no id. A root that is not a FrameLayout throws
      // ClassCastException before the image lookup.
      FrameLayout btnWatchAgain = (FrameLayout) rootView;
      id = R.id.watchAgainImage;
      RoundedImageView watchAgainImage = rootView.findViewById(id);
      if (watchAgainImage == null) {
        break missingId;
      }

      // The root is passed twice: as the binding root and as btnWatchAgain.
      return new UiWatchAgainBinding((FrameLayout) rootView, btnWatchAgain, watchAgainImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
