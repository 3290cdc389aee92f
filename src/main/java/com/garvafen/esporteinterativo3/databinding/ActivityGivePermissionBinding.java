/*
 * Binds the views of the activity_give_permission layout to typed fields. The two inflate methods
 * build the view tree and pass its root to bind, which looks up each required child by id. bind
 * either returns a binding holding every child or throws a NullPointerException naming the first
 * id it could not find. All fields are final and set once in the private constructor, so a binding
 * only ever refers to the tree it was built from.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityGivePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout askForPermission;

  @NonNull
  public final TextView btnGivepermission;

  @NonNull
  public final TextView justificationForPermissionText;

  @NonNull
  public final ImageView locationPermissionImage;

  @NonNull
  public final TextView permissionTitle;

  private ActivityGivePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout askForPermission, @NonNull TextView btnGivepermission,
      @NonNull TextView justificationForPermissionText, @NonNull ImageView locationPermissionImage,
      @NonNull TextView permissionTitle) {
    this.rootView = rootView;
    this.askForPermission = askForPermission;
    this.btnGivepermission = btnGivepermission;
    this.justificationForPermissionText = justificationForPermissionText;
    this.locationPermissionImage = locationPermissionImage;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGivePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGivePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when the caller asked to attach, because an attaching inflate returns
    // the parent rather than the layout's own root and bind would then search the wrong view. Here
    // the parent only supplies layout params, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_give_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGivePermissionBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a break leaves the failing id here for the error
    // message.
    int id;
    missingId: {
      id = R.id.ask_for_permission;
      FrameLayout askForPermission = rootView.findViewById(id);
      if (askForPermission == null) {
        break missingId;
      }

      id = R.id.btn_givepermission;
      TextView btnGivepermission = rootView.findViewById(id);
      if (btnGivepermission == null) {
        break missingId;
      }

      id = R.id.justificationForPermissionText;
      TextView justificationForPermissionText = rootView.findViewById(id);
      if (justificationForPermissionText == null) {
        break missingId;
      }

      id = R.id.location_permission_image;
      ImageView locationPermissionImage = rootView.findViewById(id);
      if (locationPermissionImage == null) {
        break missingId;
      }

      id = R.id.permissionTitle;
      TextView permissionTitle = rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      // Casting the passed view means a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new ActivityGivePermissionBinding((LinearLayout) rootView, askForPermission,
          btnGivepermission, justificationForPermissionText, locationPermissionImage,
          permissionTitle);
    }
    // Turns the numeric id into its package:type/name resource name for the message. Only the
    // first absent view is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
