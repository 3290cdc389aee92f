/*
 * Binds the include_match_stats_top layout to three TextView fields under a LinearLayout root. The
 * inflate overloads create the tree and delegate to bind, which checks text1, text2 and textTitle
 * in that order. It either returns a fully populated binding or throws naming the first view it
 * could not find.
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

public final class IncludeMatchStatsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textTitle;

  private IncludeMatchStatsTopBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMatchStatsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMatchStatsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. The manual addView
    // performs the attach, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_match_stats_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMatchStatsTopBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id being searched when a break happens. If text2 is
    // missing, text1 has already passed and the message names text2.
    missingId: {
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the root is not a
      // LinearLayout.
      return new IncludeMatchStatsTopBinding((LinearLayout) rootView, text1, text2, textTitle);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
