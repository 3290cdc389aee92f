/*
 * Binds the vh_suggestion layout and exposes its single TextView through a final field once bind
 * has found it under the LinearLayout root. inflate creates the tree, adds it to parent if asked,
 * and returns through bind.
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

public final class VhSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSuggestion;

  private VhSuggestionBinding(@NonNull LinearLayout rootView, @NonNull TextView textSuggestion) {
    this.rootView = rootView;
    this.textSuggestion = textSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater builds layout params from parent without attaching, so the result stays the
   * suggestion root. With attachToParent true, a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static VhSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There is only one required view, so the block either returns or breaks with id equal to
    // R.id.textSuggestion.
    missingId: {
      id = R.id.textSuggestion;
      TextView textSuggestion = rootView.findViewById(id);
      if (textSuggestion == null) {
        break missingId;
      }

      return new VhSuggestionBinding((LinearLayout) rootView, textSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
