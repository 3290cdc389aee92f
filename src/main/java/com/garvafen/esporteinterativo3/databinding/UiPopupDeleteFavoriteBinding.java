/*
 * Binds the ui_popup_delete_favorite layout, a CardView holding two ImageView buttons each inside
 * its own ConstraintLayout, to final typed fields. Either inflate overload inflates the layout
 * detached and delegates to bind, which may also wrap an existing view. bind checks
 * btnRemoveFavorites, btnRemoveFavoritesLayout, btnShare and btnShareLayout in that order and
 * throws naming the first one missing. The share pair uses the same ids as in
 * UiPopupAddFavoriteBinding.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiPopupDeleteFavoriteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnRemoveFavorites;

  @NonNull
  public final ConstraintLayout btnRemoveFavoritesLayout;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ConstraintLayout btnShareLayout;

  private UiPopupDeleteFavoriteBinding(@NonNull CardView rootView,
      @NonNull ImageView btnRemoveFavorites,
      @NonNull ConstraintLayout btnRemoveFavoritesLayout, @NonNull ImageView btnShare,
      @NonNull ConstraintLayout btnShareLayout) {
    this.rootView = rootView;
    this.btnRemoveFavorites = btnRemoveFavorites;
    this.btnRemoveFavoritesLayout = btnRemoveFavoritesLayout;
    this.btnShare = btnShare;
    this.btnShareLayout = btnShareLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPopupDeleteFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes get no parent to build params from, and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPopupDeleteFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_popup_delete_favorite, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPopupDeleteFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnRemoveFavorites;
      ImageView btnRemoveFavorites = rootView.findViewById(id);
      if (btnRemoveFavorites == null) {
        break missingId;
      }

      // Example: a tree holding btnRemoveFavorites but no btnRemoveFavoritesLayout breaks here
      // with id set to R.id.btnRemoveFavoritesLayout, so the message names that layout.
      id = R.id.btnRemoveFavoritesLayout;
      ConstraintLayout btnRemoveFavoritesLayout = rootView.findViewById(id);
      if (btnRemoveFavoritesLayout == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareLayout;
      ConstraintLayout btnShareLayout = rootView.findViewById(id);
      if (btnShareLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a CardView.
      return new UiPopupDeleteFavoriteBinding((CardView) rootView, btnRemoveFavorites,
          btnRemoveFavoritesLayout, btnShare, btnShareLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
