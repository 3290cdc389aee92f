/*
 * Binds the activity_new_login layout, whose root must be a LinearLayout, to a FrameLayout
 * container and a close image. inflate builds the tree and passes the root to bind, which looks up
 * containerLayout and then imgClose. If either is absent, bind throws a NullPointerException
 * naming it; otherwise it stores both views together with the root.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as a reference; the binding never adds, removes or replaces this container's
   * children.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView imgClose;

  private ActivityNewLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // Both views are non-null here. If containerLayout had been missing, imgClose would never
      // have been searched.
      return new ActivityNewLoginBinding((LinearLayout) rootView, containerLayout, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
