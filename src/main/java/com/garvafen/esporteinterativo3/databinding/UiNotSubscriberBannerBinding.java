/*
 * Binds the non-subscriber banner layout, rooted at a LinearLayout, to a promo button, a banner
 * image and two text labels. Both inflate overloads delegate to bind. It checks four child ids and
 * reuses the root as loginBannerLayout. It throws a NullPointerException that names the first id
 * it cannot find.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiNotSubscriberBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSignNowPromo;

  @NonNull
  public final ImageView imageLoginBanner;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout loginBannerLayout;

  @NonNull
  public final TextView textSignNow;

  @NonNull
  public final TextView textSubText;

  private UiNotSubscriberBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSignNowPromo, @NonNull ImageView imageLoginBanner,
      @NonNull LinearLayout loginBannerLayout, @NonNull TextView textSignNow,
      @NonNull TextView textSubText) {
    this.rootView = rootView;
    this.btnSignNowPromo = btnSignNowPromo;
    this.imageLoginBanner = imageLoginBanner;
    this.loginBannerLayout = loginBannerLayout;
    this.textSignNow = textSignNow;
    this.textSubText = textSubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiNotSubscriberBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiNotSubscriberBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the banner's own root, because attaching is done separately with
    // addView only when asked.
    View root = inflater.inflate(R.layout.ui_not_subscriber_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiNotSubscriberBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnSignNowPromo;
      TextView btnSignNowPromo = (TextView) rootView.findViewById(id);
      if (btnSignNowPromo == null) {
        break missingId;
      }

      id = R.id.imageLoginBanner;
      ImageView imageLoginBanner = (ImageView) rootView.findViewById(id);
      if (imageLoginBanner == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is taken, and the cast throws ClassCastException
      // if it is not a LinearLayout.
      LinearLayout loginBannerLayout = (LinearLayout) rootView;

      id = R.id.textSignNow;
      TextView textSignNow = (TextView) rootView.findViewById(id);
      if (textSignNow == null) {
        break missingId;
      }

      id = R.id.textSubText;
      TextView textSubText = (TextView) rootView.findViewById(id);
      if (textSubText == null) {
        break missingId;
      }

      return new UiNotSubscriberBannerBinding((LinearLayout) rootView, btnSignNowPromo,
          imageLoginBanner, loginBannerLayout, textSignNow, textSubText);
    }
    // For example, if btnSignNowPromo and imageLoginBanner exist but textSignNow does not, id here
    // is R.id.textSignNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
