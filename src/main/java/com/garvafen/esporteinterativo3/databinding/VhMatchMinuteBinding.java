/*
 * Gives typed access to the two images and two texts of the vh_match_minute layout under a
 * RelativeLayout root. inflate builds the tree, optionally adds it to a parent, and passes the
 * layout's root to bind. bind resolves the four ids in order and builds the object only when every
 * one is present. Otherwise it throws, naming the first absent id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhMatchMinuteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final ImageView imageDots;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textTime;

  private VhMatchMinuteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageAction,
      @NonNull ImageView imageDots, @NonNull TextView textAction, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageAction = imageAction;
    this.imageDots = imageDots;
    this.textAction = textAction;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMatchMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMatchMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attaching inside inflate
    // would make it return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.vh_match_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMatchMinuteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      ImageView imageAction = (ImageView) rootView.findViewById(R.id.imageAction);
      if (imageAction == null) {
        id = R.id.imageAction;
        break missingId;
      }

      ImageView imageDots = (ImageView) rootView.findViewById(R.id.imageDots);
      if (imageDots == null) {
        id = R.id.imageDots;
        break missingId;
      }

      TextView textAction = (TextView) rootView.findViewById(R.id.textAction);
      if (textAction == null) {
        id = R.id.textAction;
        break missingId;
      }

      TextView textTime = (TextView) rootView.findViewById(R.id.textTime);
      if (textTime == null) {
        id = R.id.textTime;
        break missingId;
      }

      // The cast assumes rootView is the RelativeLayout root. Passing any other view type throws
      // ClassCastException, even when all four ids exist beneath it.
      return new VhMatchMinuteBinding((RelativeLayout) rootView, imageAction, imageDots, textAction,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
