/*
 * Binds the ui_permission_denied layout, a LinearLayout with an image and a text view, to final
 * typed fields. Callers get an instance from either inflate overload or from bind on an existing
 * view. bind checks the image before the text and throws naming the first absent id, and it
 * exposes the root again as permissionDeniedLayout.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView permissionDeniedImage;

  /**
   * The same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout permissionDeniedLayout;

  @NonNull
  public final TextView permissionDeniedText;

  private UiPermissionDeniedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView permissionDeniedImage, @NonNull LinearLayout permissionDeniedLayout,
      @NonNull TextView permissionDeniedText) {
    this.rootView = rootView;
    this.permissionDeniedImage = permissionDeniedImage;
    this.permissionDeniedLayout = permissionDeniedLayout;
    this.permissionDeniedText = permissionDeniedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, is used only for layout params, and attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.ui_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPermissionDeniedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.permissionDeniedImage;
      ImageView permissionDeniedImage = rootView.findViewById(id);
      if (permissionDeniedImage == null) {
        break missingId;
      }

      // Cast from the root itself, so it cannot be missing; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout permissionDeniedLayout = (LinearLayout) rootView;

      id = R.id.permissionDeniedText;
      TextView permissionDeniedText = rootView.findViewById(id);
      if (permissionDeniedText == null) {
        break missingId;
      }

      return new UiPermissionDeniedBinding((LinearLayout) rootView, permissionDeniedImage,
          permissionDeniedLayout, permissionDeniedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
