/*
 * Binds the ui_upnext layout: countdown texts and their container, next-video titles, an oval
 * image, a button row, and two included sub-layouts that get their own bindings. Inflation leads
 * to bind, which searches the root for each id in order. The two included views are found as plain
 * Views and handed to the nested bindings' bind methods, and the binding instances, not the raw
 * views, are stored here. The root ConstraintLayout also serves as upNextLayout, so both fields
 * refer to one object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiUpnextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: reach the included layout's views through its own fields.
   */
  @NonNull
  public final UiWatchAgainBinding btnSeeAgain;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final FrameLayout countDownLayout;

  @NonNull
  public final TextView countDownTitle;

  @NonNull
  public final TextView nextVideoSubTitle;

  @NonNull
  public final TextView nextVideoTitle;

  @NonNull
  public final ImageView ovalShape;

  @NonNull
  public final LinearLayout upNextButtonsLayout;

  @NonNull
  public final UiUpnextCardBinding upNextCard;

  @NonNull
  public final ConstraintLayout upNextLayout;

  private UiUpnextBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiWatchAgainBinding btnSeeAgain, @NonNull TextView countDown,
      @NonNull FrameLayout countDownLayout, @NonNull TextView countDownTitle,
      @NonNull TextView nextVideoSubTitle, @NonNull TextView nextVideoTitle,
      @NonNull ImageView ovalShape, @NonNull LinearLayout upNextButtonsLayout,
      @NonNull UiUpnextCardBinding upNextCard, @NonNull ConstraintLayout upNextLayout) {
    this.rootView = rootView;
    this.btnSeeAgain = btnSeeAgain;
    this.countDown = countDown;
    this.countDownLayout = countDownLayout;
    this.countDownTitle = countDownTitle;
    this.nextVideoSubTitle = nextVideoSubTitle;
    this.nextVideoTitle = nextVideoTitle;
    this.ovalShape = ovalShape;
    this.upNextButtonsLayout = upNextButtonsLayout;
    this.upNextCard = upNextCard;
    this.upNextLayout = upNextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiUpnextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiUpnextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's root for bind. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_upnext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiUpnextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSeeAgain;
      // Fetched as a plain View because it is passed whole to UiWatchAgainBinding.bind rather than
      // stored.
      View btnSeeAgain = rootView.findViewById(id);
      if (btnSeeAgain == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. Any exception it throws
      // therefore leaves this method first, ahead of a missing id later in the list.
      UiWatchAgainBinding binding_btnSeeAgain = UiWatchAgainBinding.bind(btnSeeAgain);

      id = R.id.countDown;
      TextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      FrameLayout countDownLayout = rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownTitle;
      TextView countDownTitle = rootView.findViewById(id);
      if (countDownTitle == null) {
        break missingId;
      }

      id = R.id.nextVideoSubTitle;
      TextView nextVideoSubTitle = rootView.findViewById(id);
      if (nextVideoSubTitle == null) {
        break missingId;
      }

      id = R.id.nextVideoTitle;
      TextView nextVideoTitle = rootView.findViewById(id);
      if (nextVideoTitle == null) {
        break missingId;
      }

      id = R.id.ovalShape;
      ImageView ovalShape = rootView.findViewById(id);
      if (ovalShape == null) {
        break missingId;
      }

      id = R.id.upNextButtonsLayout;
      LinearLayout upNextButtonsLayout = rootView.findViewById(id);
      if (upNextButtonsLayout == null) {
        break missingId;
      }

      id = R.id.upNextCard;
      View upNextCard = rootView.findViewById(id);
      if (upNextCard == null) {
        break missingId;
      }
      // Same treatment as btnSeeAgain: UiUpnextCardBinding.bind wraps the found view, and the new
      // instance keeps that wrapper.
      UiUpnextCardBinding binding_upNextCard = UiUpnextCardBinding.bind(upNextCard);

      // No lookup is needed: the root itself is upNextLayout, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout upNextLayout = (ConstraintLayout) rootView;

      return new UiUpnextBinding((ConstraintLayout) rootView, binding_btnSeeAgain, countDown,
          countDownLayout, countDownTitle, nextVideoSubTitle, nextVideoTitle, ovalShape,
          upNextButtonsLayout, binding_upNextCard, upNextLayout);
    }
    // Reached only after a break, with id still holding the first missing id. For example, it
    // holds upNextCard when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
