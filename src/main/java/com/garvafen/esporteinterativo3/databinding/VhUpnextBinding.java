/*
 * Wraps the vh_upnext layout's LinearLayout root and exposes no child views, so bind only has to
 * check the root and cast it.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhUpnextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VhUpnextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhUpnextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached with addView after a non-attaching inflate. A true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static VhUpnextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_upnext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhUpnextBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check is the only check before the cast; it
    // throws with the message rootView. A non-null root of another type fails at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VhUpnextBinding((LinearLayout) rootView);
  }
}
