/*
 * Binds the three views of the ui_sign_now_banner layout, an image and two text views, to final
 * fields so callers can reach them without lookups. The inflate overloads produce the root and
 * hand it to bind, which checks each id in turn and throws on the first one that is absent.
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

public final class UiSignNowBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlaceHolder;

  @NonNull
  public final TextView textSignNow;

  @NonNull
  public final TextView textSubText;

  private UiSignNowBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPlaceHolder, @NonNull TextView textSignNow,
      @NonNull TextView textSubText) {
    this.rootView = rootView;
    this.imgPlaceHolder = imgPlaceHolder;
    this.textSignNow = textSignNow;
    this.textSubText = textSubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSignNowBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSignNowBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root. The view
    // is added to the parent afterwards, and the parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ui_sign_now_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSignNowBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the error thrown below names the first view found missing,
    // and later ids are not checked.
    missingId: {
      id = R.id.img_place_holder;
      ImageView imgPlaceHolder = rootView.findViewById(id);
      if (imgPlaceHolder == null) {
        break missingId;
      }

      id = R.id.textSignNow;
      TextView textSignNow = rootView.findViewById(id);
      if (textSignNow == null) {
        break missingId;
      }

      id = R.id.textSubText;
      TextView textSubText = rootView.findViewById(id);
      if (textSubText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new UiSignNowBannerBinding((LinearLayout) rootView, imgPlaceHolder, textSignNow,
          textSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
