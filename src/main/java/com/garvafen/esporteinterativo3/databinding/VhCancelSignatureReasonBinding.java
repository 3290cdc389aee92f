/*
 * Wraps a cancellation-reason row, made of a FrameLayout root and the single TextView inside it,
 * so callers reach both without repeating lookups. Both inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind resolves the child once and fails fast if it is
 * absent.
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

public final class VhCancelSignatureReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textReason;

  private VhCancelSignatureReasonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textReason) {
    this.rootView = rootView;
    this.textReason = textReason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCancelSignatureReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCancelSignatureReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching happens in the next step, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_cancel_signature_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCancelSignatureReasonBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to throw.
    int id;
    missingId: {
      TextView textReason = rootView.findViewById(R.id.textReason);
      if (textReason == null) {
        id = R.id.textReason;
        break missingId;
      }
      // The root is cast to FrameLayout only after the child is found, so a root of another type
      // throws ClassCastException here.
      return new VhCancelSignatureReasonBinding((FrameLayout) rootView, textReason);
    }
    // The numeric id becomes its resource name, so the message names the missing view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
