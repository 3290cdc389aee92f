/*
 * Gives typed access to the ui_permission_denied_alt layout: a ConstraintLayout root with a
 * button, an image and a text view. Both inflate overloads inflate the layout detached and pass it
 * to bind, which also serves views inflated elsewhere. bind resolves the three children in
 * declaration order, reuses the root for permissionDeniedAltLayout, and throws on the first id it
 * cannot find.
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

public final class UiPermissionDeniedAltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton; a view with this id of another class makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatButton btnPermitLocation;

  @NonNull
  public final ImageView permissionDeniedAltImage;

  /**
   * The root view itself, not a child.
   */
  @NonNull
  public final ConstraintLayout permissionDeniedAltLayout;

  @NonNull
  public final TextView permissionDeniedAltText;

  private UiPermissionDeniedAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPermitLocation, @NonNull ImageView permissionDeniedAltImage,
      @NonNull ConstraintLayout permissionDeniedAltLayout,
      @NonNull TextView permissionDeniedAltText) {
    this.rootView = rootView;
    this.btnPermitLocation = btnPermitLocation;
    this.permissionDeniedAltImage = permissionDeniedAltImage;
    this.permissionDeniedAltLayout = permissionDeniedAltLayout;
    this.permissionDeniedAltText = permissionDeniedAltText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPermissionDeniedAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPermissionDeniedAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the root, not the parent, comes back; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.ui_permission_denied_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPermissionDeniedAltBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id resource is btn_permit_location, so a missing-view error reads
      // id/btn_permit_location even though the field is btnPermitLocation.
      id = R.id.btn_permit_location;
      AppCompatButton btnPermitLocation = rootView.findViewById(id);
      if (btnPermitLocation == null) {
        break missingId;
      }

      id = R.id.permissionDeniedAltImage;
      ImageView permissionDeniedAltImage = rootView.findViewById(id);
      if (permissionDeniedAltImage == null) {
        break missingId;
      }

      ConstraintLayout permissionDeniedAltLayout = (ConstraintLayout) rootView;

      // Reached only after the button and image were found; if this text view is missing the
      // message names permissionDeniedAltText.
      id = R.id.permissionDeniedAltText;
      TextView permissionDeniedAltText = rootView.findViewById(id);
      if (permissionDeniedAltText == null) {
        break missingId;
      }

      return new UiPermissionDeniedAltBinding((ConstraintLayout) rootView, btnPermitLocation,
          permissionDeniedAltImage, permissionDeniedAltLayout, permissionDeniedAltText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
