/*
 * Binds the ui_other_error layout, a RelativeLayout holding an image and a text view, to typed
 * fields. inflate creates the view tree and hands it to bind, which checks the two children by id
 * in order and throws with the first missing id's resource name. The root itself is exposed twice,
 * through getRoot and as otherErrorLayout.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiOtherErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView otherErrorImage;

  /**
   * Same object as rootView; bind fills it from the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout otherErrorLayout;

  @NonNull
  public final TextView otherProblemText;

  private UiOtherErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView otherErrorImage,
      @NonNull RelativeLayout otherErrorLayout, @NonNull TextView otherProblemText) {
    this.rootView = rootView;
    this.otherErrorImage = otherErrorImage;
    this.otherErrorLayout = otherErrorLayout;
    this.otherProblemText = otherProblemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOtherErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiOtherErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens separately below,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.ui_other_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOtherErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.otherErrorImage;
      ImageView otherErrorImage = rootView.findViewById(id);
      if (otherErrorImage == null) {
        break missingId;
      }

      // No lookup and no change to id, so this step cannot break out; a root that is not a
      // RelativeLayout throws ClassCastException instead.
      RelativeLayout otherErrorLayout = (RelativeLayout) rootView;

      id = R.id.otherProblemText;
      TextView otherProblemText = rootView.findViewById(id);
      if (otherProblemText == null) {
        break missingId;
      }

      return new UiOtherErrorBinding((RelativeLayout) rootView, otherErrorImage, otherErrorLayout,
          otherProblemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
