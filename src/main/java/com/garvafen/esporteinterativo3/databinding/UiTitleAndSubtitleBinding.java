/*
 * Holds the title and sub-title text views of the ui_title_and_subtitle layout, whose root is a
 * LinearLayout. Inflation goes through bind, which looks up vodSubTitle and then vodTitle and
 * throws naming the first one missing.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiTitleAndSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vodSubTitle;

  @NonNull
  public final TextView vodTitle;

  private UiTitleAndSubtitleBinding(@NonNull LinearLayout rootView, @NonNull TextView vodSubTitle,
      @NonNull TextView vodTitle) {
    this.rootView = rootView;
    this.vodSubTitle = vodSubTitle;
    this.vodTitle = vodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTitleAndSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTitleAndSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so root is the layout's own root. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_title_and_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTitleAndSubtitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id holding
    // the missing view's id.
    missingId: {
      id = R.id.vodSubTitle;
      TextView vodSubTitle = rootView.findViewById(id);
      if (vodSubTitle == null) {
        break missingId;
      }

      id = R.id.vodTitle;
      TextView vodTitle = rootView.findViewById(id);
      if (vodTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new UiTitleAndSubtitleBinding((LinearLayout) rootView, vodSubTitle, vodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
