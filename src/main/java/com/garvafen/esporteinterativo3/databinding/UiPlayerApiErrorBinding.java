/*
 * Wraps the ui_player_api_error layout, a LinearLayout carrying one error text view. inflate
 * produces the views and delegates to bind, which reuses the root as playerApiErrorLayout and
 * requires txtApiError, throwing with its resource name if it is absent.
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

public final class UiPlayerApiErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, filled by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout playerApiErrorLayout;

  @NonNull
  public final TextView txtApiError;

  private UiPlayerApiErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerApiErrorLayout, @NonNull TextView txtApiError) {
    this.rootView = rootView;
    this.playerApiErrorLayout = playerApiErrorLayout;
    this.txtApiError = txtApiError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPlayerApiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPlayerApiErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; addView attaches it when
    // asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.ui_player_api_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPlayerApiErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Done before id is first assigned; this line cannot break out, only throw
      // ClassCastException for a non-LinearLayout root.
      LinearLayout playerApiErrorLayout = (LinearLayout) rootView;

      id = R.id.txtApiError;
      TextView txtApiError = rootView.findViewById(id);
      if (txtApiError == null) {
        // Since txtApiError is the only lookup, any missing-view error names it.
        break missingId;
      }

      return new UiPlayerApiErrorBinding((LinearLayout) rootView, playerApiErrorLayout,
          txtApiError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
