/*
 * Holds typed references to the ui_player_error layout: a RelativeLayout root, also exposed as
 * playerErrorLayout, with two text views. inflate hands the fresh view tree to bind, which checks
 * storm_exo_txt_try_again and then storm_txt_error and throws naming the first one missing.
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

public final class UiPlayerErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout playerErrorLayout;

  /**
   * The resource id is storm_exo_txt_try_again; error messages use that underscore form.
   */
  @NonNull
  public final TextView stormExoTxtTryAgain;

  @NonNull
  public final TextView stormTxtError;

  private UiPlayerErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playerErrorLayout, @NonNull TextView stormExoTxtTryAgain,
      @NonNull TextView stormTxtError) {
    this.rootView = rootView;
    this.playerErrorLayout = playerErrorLayout;
    this.stormExoTxtTryAgain = stormExoTxtTryAgain;
    this.stormTxtError = stormTxtError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPlayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPlayerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's own root; the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.ui_player_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPlayerErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id is involved, so this cannot cause the missing-view break; a root of another type
      // throws ClassCastException.
      RelativeLayout playerErrorLayout = (RelativeLayout) rootView;

      id = R.id.storm_exo_txt_try_again;
      TextView stormExoTxtTryAgain = rootView.findViewById(id);
      if (stormExoTxtTryAgain == null) {
        break missingId;
      }

      // Example: if both text views are absent, the first check already breaks with
      // storm_exo_txt_try_again, so storm_txt_error is never reported.
      id = R.id.storm_txt_error;
      TextView stormTxtError = rootView.findViewById(id);
      if (stormTxtError == null) {
        break missingId;
      }

      return new UiPlayerErrorBinding((RelativeLayout) rootView, playerErrorLayout,
          stormExoTxtTryAgain, stormTxtError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
