/*
 * Holds the views of a category tile: a rounded background image and a title text over a
 * ConstraintLayout root. inflate builds the tree from its layout resource and hands it to bind.
 * bind collects the children into final fields, or throws naming the first id it cannot find. An
 * instance keeps no state beyond these references, so it can be held for the lifetime of the view
 * tree.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VhCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView backgroundImageView;

  /**
   * This is the same object as the root; bind fills it from the root itself rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final TextView txtCategorieTitle;

  private VhCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView backgroundImageView, @NonNull ConstraintLayout categoryLayout,
      @NonNull TextView txtCategorieTitle) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.categoryLayout = categoryLayout;
    this.txtCategorieTitle = txtCategorieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred. Here the parent only shapes the root's layout parameters, and a true
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCategoriesBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to throw.
    int id;
    missingId: {
      // findViewById searches every descendant, so the image may sit at any depth. A view of
      // another class at this id fails the typed assignment with ClassCastException.
      RoundedImageView backgroundImageView = rootView.findViewById(R.id.backgroundImageView);
      if (backgroundImageView == null) {
        id = R.id.backgroundImageView;
        break missingId;
      }
      // This cast runs before the title lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException even when the title is also missing.
      ConstraintLayout categoryLayout = (ConstraintLayout) rootView;

      TextView txtCategorieTitle = rootView.findViewById(R.id.txtCategorieTitle);
      if (txtCategorieTitle == null) {
        id = R.id.txtCategorieTitle;
        break missingId;
      }
      return new VhCategoriesBinding((ConstraintLayout) rootView, backgroundImageView,
          categoryLayout, txtCategorieTitle);
    }
    // Only the first absent id in lookup order is reported: with both children gone, the message
    // names backgroundImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
