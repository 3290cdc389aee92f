/*
 * Holds typed references to the ui_login_options layout: a RelativeLayout root, two ImageViews, a
 * RelativeLayout looked up by ID, and a LinearLayout. inflate builds the views and passes the root
 * to bind. bind resolves the four IDs in order and throws a NullPointerException naming the first
 * one not found.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiLoginOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnLoginApple;

  @NonNull
  public final ImageView btnLoginGoogle;

  /**
   * This view is found with findViewById, which also checks the root itself. If the root carries
   * this ID, the field is the same object that getRoot() returns; bind assumes neither case.
   */
  @NonNull
  public final RelativeLayout loginOptionsLayout;

  @NonNull
  public final LinearLayout socialButtons;

  private UiLoginOptionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnLoginApple,
      @NonNull ImageView btnLoginGoogle, @NonNull RelativeLayout loginOptionsLayout,
      @NonNull LinearLayout socialButtons) {
    this.rootView = rootView;
    this.btnLoginApple = btnLoginApple;
    this.btnLoginGoogle = btnLoginGoogle;
    this.loginOptionsLayout = loginOptionsLayout;
    this.socialButtons = socialButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLoginOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLoginOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of parent. Attachment, if requested,
    // follows through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_login_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLoginOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnLoginApple;
      ImageView btnLoginApple = rootView.findViewById(id);
      if (btnLoginApple == null) {
        break missingId;
      }

      id = R.id.btnLoginGoogle;
      ImageView btnLoginGoogle = rootView.findViewById(id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.loginOptionsLayout;
      RelativeLayout loginOptionsLayout = rootView.findViewById(id);
      if (loginOptionsLayout == null) {
        break missingId;
      }

      id = R.id.socialButtons;
      LinearLayout socialButtons = rootView.findViewById(id);
      if (socialButtons == null) {
        break missingId;
      }

      return new UiLoginOptionsBinding((RelativeLayout) rootView, btnLoginApple, btnLoginGoogle,
          loginOptionsLayout, socialButtons);
    }
    // With btnLoginGoogle missing, for example, btnLoginApple has already been found and id holds
    // R.id.btnLoginGoogle. Its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
