/*
 * Binds the vh_match_live_no_data layout, whose FrameLayout root must contain a DinTextView with
 * id text. inflate produces the tree, and bind either wraps it or throws.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinTextView;

public final class VhMatchLiveNoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DinTextView text;

  private VhMatchLiveNoDataBinding(@NonNull FrameLayout rootView, @NonNull DinTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMatchLiveNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMatchLiveNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_match_live_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMatchLiveNoDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      DinTextView text = (DinTextView) rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      return new VhMatchLiveNoDataBinding((FrameLayout) rootView, text);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. The message
    // then reads like "Missing required view with ID: com.garvafen.esporteinterativo3:id/text". If
    // these resources do not know the id, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
