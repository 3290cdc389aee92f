/*
 * Binds the ui_deactivation_disclaimer layout, a FrameLayout with a background image, a logo, a
 * title, a text and a plain View named line. Instances come from inflate, which inflates and
 * delegates to bind, or from bind on a view already inflated. bind resolves the five children in a
 * fixed order, stores them in final fields and throws on the first one missing.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiDeactivationDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * Typed only as View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private UiDeactivationDisclaimerBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView bgImage, @NonNull final View line, @NonNull final ImageView logo,
      @NonNull final TextView text, @NonNull final TextView title) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.line = line;
    this.logo = logo;
    this.text = text;
    this.title = title;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDeactivationDisclaimerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDeactivationDisclaimerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent supplies layout params without attaching; addView below attaches the view when asked
    // and then needs a non-null parent.
    final View root = inflater.inflate(R.layout.ui_deactivation_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDeactivationDisclaimerBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves the ID of the first missing view.
    missingId: {
      id = R.id.bgImage;
      final ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view type with this ID satisfies the lookup, since the field is a plain View.
      final View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logo;
      final ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text;
      final TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new UiDeactivationDisclaimerBinding((FrameLayout) rootView, bgImage, line, logo, text,
          title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
