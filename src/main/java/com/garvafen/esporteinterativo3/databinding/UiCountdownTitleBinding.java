/*
 * Binds the ui_countdown_title layout, a LinearLayout holding a countdown TextView, a title
 * TextView, an oval ImageView and a FrameLayout named countDownLayout. The inflate overloads
 * inflate the layout and hand it to bind; bind can also wrap an existing view. It looks up all
 * four children in order and throws on the first missing one, so a returned binding never holds
 * null fields.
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

public final class UiCountdownTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final FrameLayout countDownLayout;

  @NonNull
  public final TextView countDownTitle;

  @NonNull
  public final ImageView ovalShape;

  private UiCountdownTitleBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView countDown, @NonNull final FrameLayout countDownLayout,
      @NonNull final TextView countDownTitle, @NonNull final ImageView ovalShape) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.countDownLayout = countDownLayout;
    this.countDownTitle = countDownTitle;
    this.ovalShape = ovalShape;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCountdownTitleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCountdownTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below with addView, which requires
    // parent to be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.ui_countdown_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCountdownTitleBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break exits with the ID of the view that was not
    // found; for instance, if countDown and countDownLayout exist but countDownTitle does not, id
    // ends as R.id.countDownTitle.
    missingId: {
      id = R.id.countDown;
      final TextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      final FrameLayout countDownLayout = rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTitle;
      final TextView countDownTitle = rootView.findViewById(id);
      if (countDownTitle == null) {
        break missingId;
      }

      id = R.id.ovalShape;
      final ImageView ovalShape = rootView.findViewById(id);
      if (ovalShape == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new UiCountdownTitleBinding((LinearLayout) rootView, countDown, countDownLayout,
          countDownTitle, ovalShape);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
