/*
 * Provides typed access to the ui_popup_add_favorite layout: a CardView root with two ImageView
 * buttons, each inside its own ConstraintLayout. inflate builds the tree detached and passes it to
 * bind, which can also be used on a view inflated elsewhere. bind resolves the four views in a
 * fixed order, each image before its layout, and throws naming the first id it cannot find, so a
 * built instance has all fields set.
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

public final class UiPopupAddFavoriteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnAddFavorites;

  @NonNull
  public final ConstraintLayout btnAddFavoritesLayout;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ConstraintLayout btnShareLayout;

  private UiPopupAddFavoriteBinding(@NonNull CardView rootView, @NonNull ImageView btnAddFavorites,
      @NonNull ConstraintLayout btnAddFavoritesLayout, @NonNull ImageView btnShare,
      @NonNull ConstraintLayout btnShareLayout) {
    this.rootView = rootView;
    this.btnAddFavorites = btnAddFavorites;
    this.btnAddFavoritesLayout = btnAddFavoritesLayout;
    this.btnShare = btnShare;
    this.btnShareLayout = btnShareLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPopupAddFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPopupAddFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done below so that bind receives the
    // CardView root rather than the parent. Passing attachToParent as true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.ui_popup_add_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPopupAddFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAddFavorites;
      ImageView btnAddFavorites = rootView.findViewById(id);
      if (btnAddFavorites == null) {
        break missingId;
      }

      id = R.id.btnAddFavoritesLayout;
      ConstraintLayout btnAddFavoritesLayout = rootView.findViewById(id);
      if (btnAddFavoritesLayout == null) {
        break missingId;
      }

      // btnShare is looked up only after both favorite views are found; if the favorite image is
      // missing, the error names btnAddFavorites even when the share views are also absent.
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

      // Throws ClassCastException if the root is not a CardView.
      return new UiPopupAddFavoriteBinding((CardView) rootView, btnAddFavorites,
          btnAddFavoritesLayout, btnShare, btnShareLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
