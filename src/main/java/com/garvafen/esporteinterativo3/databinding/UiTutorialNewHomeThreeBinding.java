/*
 * Binds the two views of the ui_tutorial_new_home_three layout, a header and a confirming text
 * button, beneath a RelativeLayout root. bind is the single place that finds them, and both
 * inflate overloads end in it, so an instance exists only when both views are present.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiTutorialNewHomeThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final TextView textTutorialHeader;

  private UiTutorialNewHomeThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGotIt, @NonNull TextView textTutorialHeader) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.textTutorialHeader = textTutorialHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTutorialNewHomeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTutorialNewHomeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_tutorial_new_home_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTutorialNewHomeThreeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it naming the missing view for the message
    // below.
    missingId: {
      id = R.id.btnGotIt;
      TextView btnGotIt = rootView.findViewById(id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.textTutorialHeader;
      TextView textTutorialHeader = rootView.findViewById(id);
      if (textTutorialHeader == null) {
        break missingId;
      }

      return new UiTutorialNewHomeThreeBinding((RelativeLayout) rootView, btnGotIt,
          textTutorialHeader);
    }
    // getResourceName turns the numeric id into its readable name, so the exception points at the
    // problem in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
