/*
 * Binds a category holder row whose RelativeLayout root contains a plain View and a title
 * TextView. The static factories inflate or accept a root, resolve both children once, and return
 * an object whose final fields let callers reuse the views. Any failed lookup stops construction
 * with an exception naming the missing resource.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhCategoryHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View btnCategory;

  @NonNull
  public final TextView txtVideoTitle;

  private VhCategoryHolderBinding(@NonNull RelativeLayout rootView, @NonNull View btnCategory,
      @NonNull TextView txtVideoTitle) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.txtVideoTitle = txtVideoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCategoryHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCategoryHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only supplies layout parameters. Attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_category_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCategoryHolderBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out of the block to throw.
    int id;
    missingId: {
      // Lookups run in field order. With both children absent, the exception names btnCategory,
      // because the first break skips the second lookup.
      View btnCategory = rootView.findViewById(R.id.btnCategory);
      if (btnCategory == null) {
        id = R.id.btnCategory;
        break missingId;
      }
      TextView txtVideoTitle = rootView.findViewById(R.id.txtVideoTitle);
      if (txtVideoTitle == null) {
        id = R.id.txtVideoTitle;
        break missingId;
      }
      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before any type mismatch of the root.
      return new VhCategoryHolderBinding((RelativeLayout) rootView, btnCategory, txtVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
