/*
 * Binds the player layout, whose root is a RelativeLayout, to a placeholder image, two
 * DinAlternativeTextView labels and a subscription LinearLayout. Both inflate overloads delegate
 * to bind. It looks up four children by id and reuses the root itself as lyPlayer. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;

public final class UiLyPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlaceHolder;

  /**
   * Not looked up: bind assigns the root view itself, so lyPlayer and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout lyPlayer;

  @NonNull
  public final DinAlternativeTextView textSubCTA;

  @NonNull
  public final DinAlternativeTextView textSubText;

  @NonNull
  public final LinearLayout viewSubscription;

  private UiLyPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPlaceHolder,
      @NonNull RelativeLayout lyPlayer, @NonNull DinAlternativeTextView textSubCTA,
      @NonNull DinAlternativeTextView textSubText, @NonNull LinearLayout viewSubscription) {
    this.rootView = rootView;
    this.imgPlaceHolder = imgPlaceHolder;
    this.lyPlayer = lyPlayer;
    this.textSubCTA = textSubCTA;
    this.textSubText = textSubText;
    this.viewSubscription = viewSubscription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when a parent is given; attaching happens below, so
    // root is the layout's own RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.ui_ly_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLyPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_place_holder;
      ImageView imgPlaceHolder = (ImageView) rootView.findViewById(id);
      if (imgPlaceHolder == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is used directly; the cast throws
      // ClassCastException if the root is of another type.
      RelativeLayout lyPlayer = (RelativeLayout) rootView;

      id = R.id.textSubCTA;
      DinAlternativeTextView textSubCTA = (DinAlternativeTextView) rootView.findViewById(id);
      if (textSubCTA == null) {
        break missingId;
      }

      id = R.id.textSubText;
      DinAlternativeTextView textSubText = (DinAlternativeTextView) rootView.findViewById(id);
      if (textSubText == null) {
        break missingId;
      }

      id = R.id.viewSubscription;
      LinearLayout viewSubscription = (LinearLayout) rootView.findViewById(id);
      if (viewSubscription == null) {
        break missingId;
      }

      // Casts the root again; it is the same object already stored as lyPlayer.
      return new UiLyPlayerBinding((RelativeLayout) rootView, imgPlaceHolder, lyPlayer, textSubCTA,
          textSubText, viewSubscription);
    }
    // id holds the last value assigned before the break. For example, it is R.id.textSubText when
    // the image and textSubCTA lookups succeed and textSubText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
