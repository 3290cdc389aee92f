/*
 * Binds the vh_partner layout, a FrameLayout root with one txtAuth TextView, to typed references.
 * inflate builds the tree and calls bind, which returns a holder only if txtAuth is found.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhPartnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtAuth;

  private VhPartnerBinding(@NonNull FrameLayout rootView, @NonNull TextView txtAuth) {
    this.rootView = rootView;
    this.txtAuth = txtAuth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent. Attaching below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPartnerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the exception can name is txtAuth.
    missingId: {
      id = R.id.txtAuth;
      TextView txtAuth = rootView.findViewById(id);
      if (txtAuth == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new VhPartnerBinding((FrameLayout) rootView, txtAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
