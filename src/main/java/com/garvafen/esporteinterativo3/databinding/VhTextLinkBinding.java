/*
 * Binds the vh_text_link layout, a FrameLayout root around one TextView, so callers reach that
 * text through txtLink. inflate creates the tree and passes it to bind, which throws a
 * NullPointerException naming txtLink if that view is absent.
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

public final class VhTextLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtLink;

  private VhTextLinkBinding(@NonNull FrameLayout rootView, @NonNull TextView txtLink) {
    this.rootView = rootView;
    this.txtLink = txtLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhTextLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached with addView after a non-attaching inflate, so the binding's root is the
   * new FrameLayout, not parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static VhTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_text_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTextLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtLink;
      TextView txtLink = rootView.findViewById(id);
      if (txtLink == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new VhTextLinkBinding((FrameLayout) rootView, txtLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
