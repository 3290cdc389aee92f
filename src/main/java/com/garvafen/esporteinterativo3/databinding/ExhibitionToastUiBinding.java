/*
 * Binds the exhibition_toast_ui layout, whose FrameLayout root also serves as
 * customToastContainer, and whose child TextView has the id text. inflate always inflates the
 * layout detached, attaches it only when asked, and then passes it to bind. bind does the single
 * id lookup and checks it, so a failure shows up as soon as the binding is created rather than
 * later, when the text view is used.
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

public final class ExhibitionToastUiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customToastContainer;

  @NonNull
  public final TextView text;

  /**
   * rootView and customToastContainer are passed the same object by bind, so changes made through
   * either field affect the same FrameLayout.
   */
  private ExhibitionToastUiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customToastContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitionToastUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitionToastUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, a null parent is accepted when attachToParent is false;
    // passing true with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.exhibition_toast_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitionToastUiBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before the text view is even checked.
    FrameLayout customToastContainer = (FrameLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants; a null result breaks out of the
      // labelled block with the id set for the message below.
      TextView text = (TextView) rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      return new ExhibitionToastUiBinding((FrameLayout) rootView, customToastContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
