/*
 * Turns the activity_partners layout into a holder of its views. inflate builds the view tree,
 * bind finds four children by id, and the private constructor stores them in final fields, with
 * the root returned by getRoot. Three of the children are included layouts, so bind wraps each one
 * in its own binding (FrameErrorBinding, UiLoadingBinding and UiHomeToolbarBinding); the fourth is
 * a plain RecyclerView. The one-argument inflate forwards to the three-argument form with no
 * parent, and that form hands the new root to bind. Both inflate paths therefore share bind's
 * failure on a missing view.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityPartnersBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed RelativeLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameErrorBinding errorLayout;

  @NonNull
  public final UiLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiHomeToolbarBinding toolbarLayout;

  private ActivityPartnersBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameErrorBinding errorLayout, @NonNull UiLoadingBinding loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull UiHomeToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and the view is added below instead, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_partners, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included view goes to its own bind as soon as it is found, so whatever that method
      // checks runs before loadingLayout and the later ids are looked up.
      FrameErrorBinding binding_errorLayout = FrameErrorBinding.bind(errorLayout);

      id = R.id.loadingLayout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      UiLoadingBinding binding_loadingLayout = UiLoadingBinding.bind(loadingLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      UiHomeToolbarBinding binding_toolbarLayout = UiHomeToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout root to be a RelativeLayout. Any other root class throws
      // ClassCastException here, after all four lookups have passed.
      return new ActivityPartnersBinding((RelativeLayout) rootView, binding_errorLayout,
          binding_loadingLayout, recyclerView, binding_toolbarLayout);
    }
    // Only reached through a break, so id holds the first id in lookup order whose view was
    // absent. For example, if errorLayout exists but loadingLayout does not, the message names
    // loadingLayout's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
