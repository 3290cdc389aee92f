/*
 * Wraps the ui_sign_now_live_game layout in an object whose final fields hold its two text
 * buttons, a placeholder image, a sub-text view and a subscription container, all found once at
 * bind time. Either inflate overload ends in bind. bind walks the ids in a fixed order and builds
 * the instance only if every view is present, so a caller never receives a holder with a missing
 * field.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiSignNowLiveGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAlreadyUser;

  @NonNull
  public final TextView btnBannerSignNow;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final TextView textSubText;

  @NonNull
  public final LinearLayout viewSubscription;

  private UiSignNowLiveGameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAlreadyUser, @NonNull TextView btnBannerSignNow,
      @NonNull ImageView placeHolder, @NonNull TextView textSubText,
      @NonNull LinearLayout viewSubscription) {
    this.rootView = rootView;
    this.btnAlreadyUser = btnAlreadyUser;
    this.btnBannerSignNow = btnBannerSignNow;
    this.placeHolder = placeHolder;
    this.textSubText = textSubText;
    this.viewSubscription = viewSubscription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSignNowLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSignNowLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and attaching by hand afterwards keeps root as the
    // inflated layout rather than the parent, which bind needs. A null parent with attachToParent
    // true ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.ui_sign_now_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSignNowLiveGameBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id still holding that view's id. For
    // example, a missing placeHolder means textSubText and viewSubscription are never looked up.
    missingId: {
      id = R.id.btnAlreadyUser;
      TextView btnAlreadyUser = rootView.findViewById(id);
      if (btnAlreadyUser == null) {
        break missingId;
      }

      id = R.id.btnBannerSignNow;
      TextView btnBannerSignNow = rootView.findViewById(id);
      if (btnBannerSignNow == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      ImageView placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.textSubText;
      TextView textSubText = rootView.findViewById(id);
      if (textSubText == null) {
        break missingId;
      }

      id = R.id.viewSubscription;
      LinearLayout viewSubscription = rootView.findViewById(id);
      if (viewSubscription == null) {
        break missingId;
      }

      return new UiSignNowLiveGameBinding((RelativeLayout) rootView, btnAlreadyUser,
          btnBannerSignNow, placeHolder, textSubText, viewSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
