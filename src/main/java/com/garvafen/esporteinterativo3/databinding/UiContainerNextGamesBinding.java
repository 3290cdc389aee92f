/*
 * Binds the ui_container_next_games layout, a LinearLayout with a header TextView and a
 * RecyclerView for upcoming games. inflate creates the view and passes it to bind; bind may also
 * be called on an existing view and resolves the RecyclerView first, then the header, throwing for
 * the first one not found.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiContainerNextGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerNextGames;

  @NonNull
  public final TextView textNextGamesHeader;

  private UiContainerNextGamesBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView recyclerNextGames, @NonNull final TextView textNextGamesHeader) {
    this.rootView = rootView;
    this.recyclerNextGames = recyclerNextGames;
    this.textNextGamesHeader = textNextGamesHeader;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiContainerNextGamesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiContainerNextGamesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent is given only for layout params; when attachToParent is true, addView attaches the
    // view and parent must not be null.
    final View root = inflater.inflate(R.layout.ui_container_next_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiContainerNextGamesBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so the code after this block can name the view that was
    // missing.
    missingId: {
      id = R.id.recyclerNextGames;
      final RecyclerView recyclerNextGames = rootView.findViewById(id);
      if (recyclerNextGames == null) {
        break missingId;
      }

      id = R.id.textNextGamesHeader;
      final TextView textNextGamesHeader = rootView.findViewById(id);
      if (textNextGamesHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new UiContainerNextGamesBinding((LinearLayout) rootView, recyclerNextGames,
          textNextGamesHeader);
    }
    // getResourceName builds a name of the form package:id/entry from the integer ID.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
