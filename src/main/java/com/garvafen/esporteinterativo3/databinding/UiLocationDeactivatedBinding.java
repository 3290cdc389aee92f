/*
 * Gives typed access to the ui_location_deactivated layout: an AppCompatButton, an ImageView and a
 * TextView inside a ConstraintLayout root. Both inflate overloads lead into bind, which checks the
 * three children in a fixed order and stops at the first one not found. The root is also exposed
 * publicly as locationDeactivatedErrorLayout, so that field and getRoot() return the same object.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiLocationDeactivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the generic findViewById result to this type. A view with this ID but an
   * unrelated class causes a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatButton btnLocationSettings;

  @NonNull
  public final ConstraintLayout locationDeactivatedErrorLayout;

  @NonNull
  public final ImageView locationDeactivatedImage;

  @NonNull
  public final TextView locationDeactivatedText;

  private UiLocationDeactivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLocationSettings,
      @NonNull ConstraintLayout locationDeactivatedErrorLayout,
      @NonNull ImageView locationDeactivatedImage, @NonNull TextView locationDeactivatedText) {
    this.rootView = rootView;
    this.btnLocationSettings = btnLocationSettings;
    this.locationDeactivatedErrorLayout = locationDeactivatedErrorLayout;
    this.locationDeactivatedImage = locationDeactivatedImage;
    this.locationDeactivatedText = locationDeactivatedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLocationDeactivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLocationDeactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, and attachment happens afterwards through
    // addView. A null parent is therefore allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.ui_location_deactivated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLocationDeactivatedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_location_settings;
      AppCompatButton btnLocationSettings = rootView.findViewById(id);
      if (btnLocationSettings == null) {
        break missingId;
      }

      // The root fills this field without any ID lookup, so this step can only fail the cast,
      // never break out of the block.
      ConstraintLayout locationDeactivatedErrorLayout = (ConstraintLayout) rootView;

      id = R.id.locationDeactivatedImage;
      ImageView locationDeactivatedImage = rootView.findViewById(id);
      if (locationDeactivatedImage == null) {
        break missingId;
      }

      id = R.id.locationDeactivatedText;
      TextView locationDeactivatedText = rootView.findViewById(id);
      if (locationDeactivatedText == null) {
        break missingId;
      }

      return new UiLocationDeactivatedBinding((ConstraintLayout) rootView, btnLocationSettings,
          locationDeactivatedErrorLayout, locationDeactivatedImage, locationDeactivatedText);
    }
    // id holds whichever lookup failed. If the image is absent, the button check has already
    // passed, and the message names locationDeactivatedImage by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
