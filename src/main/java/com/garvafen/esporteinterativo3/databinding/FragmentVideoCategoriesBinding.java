/*
 * Binds the fragment_video_categories layout, exposing a RecyclerView, included error and loading
 * sub-layouts, and an optional search include, with a ConstraintLayout root returned by getRoot.
 * bind resolves the three required ids in order and throws a NullPointerException naming the first
 * one absent. The search include is looked up last and, unlike the others, its absence is
 * tolerated.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class FragmentVideoCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiApiErrorBinding errorLayout;

  @NonNull
  public final UiLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerCategories;

  /**
   * This is null whenever the bound tree has no view with R.id.searchLayout, so every use must
   * check for null first.
   */
  @Nullable
  public final UiSearchVideosBinding searchLayout;

  private FragmentVideoCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiApiErrorBinding errorLayout, @NonNull UiLoadingBinding loadingLayout,
      @NonNull RecyclerView recyclerCategories, @Nullable UiSearchVideosBinding searchLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerCategories = recyclerCategories;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      UiApiErrorBinding binding_errorLayout = UiApiErrorBinding.bind(errorLayout);

      id = R.id.loadingLayout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      UiLoadingBinding binding_loadingLayout = UiLoadingBinding.bind(loadingLayout);

      id = R.id.recyclerCategories;
      RecyclerView recyclerCategories = rootView.findViewById(id);
      if (recyclerCategories == null) {
        break missingId;
      }

      // This id is still written to id, but no break follows it. A missing search view therefore
      // never reaches the error path, and the constructor gets null instead.
      id = R.id.searchLayout;
      View searchLayout = rootView.findViewById(id);
      UiSearchVideosBinding binding_searchLayout;
      if (searchLayout != null) {
        binding_searchLayout = UiSearchVideosBinding.bind(searchLayout);
      } else {
        binding_searchLayout = null;
      }

      // Reaching here means all three required views were found, with the search binding possibly
      // null. The cast needs a ConstraintLayout root.
      return new FragmentVideoCategoriesBinding((ConstraintLayout) rootView, binding_errorLayout,
          binding_loadingLayout, recyclerCategories, binding_searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
