/*
 * Holds the header and the next-step button of the ui_tutorial_new_home_two layout, found once
 * under its RelativeLayout root. Inflation hands the root to bind, which checks btnNext and then
 * textTutorialHeader and throws if either is absent.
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

public final class UiTutorialNewHomeTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView textTutorialHeader;

  private UiTutorialNewHomeTwoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView textTutorialHeader) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.textTutorialHeader = textTutorialHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTutorialNewHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTutorialNewHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The view is added to it below when
    // requested, and a null parent with attachToParent true fails at that point.
    View root = inflater.inflate(R.layout.ui_tutorial_new_home_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTutorialNewHomeTwoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when both views are missing the error names btnNext, the
    // first one checked.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.textTutorialHeader;
      TextView textTutorialHeader = rootView.findViewById(id);
      if (textTutorialHeader == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout, or the cast throws.
      return new UiTutorialNewHomeTwoBinding((RelativeLayout) rootView, btnNext,
          textTutorialHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
