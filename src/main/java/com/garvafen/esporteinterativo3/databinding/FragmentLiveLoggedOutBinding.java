/*
 * Binds the fragment_live_logged_out layout: a ConstraintLayout root with two VideoCollectionView
 * lists, a ScrollView and two included layouts for error and loading states. inflate inflates the
 * layout detached, attaches it if asked, and calls bind. bind checks the five ids in field order
 * and wraps the two included layouts in UiApiErrorBinding and UiLoadingBinding. It returns the
 * binding only when every lookup succeeds and otherwise throws naming the first missing id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.custom.VideoCollectionView;

public final class FragmentLiveLoggedOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field type is the custom VideoCollectionView, so the view with id collectionLiveChannels
   * must be that class or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final VideoCollectionView collectionLiveChannels;

  @NonNull
  public final VideoCollectionView collectionPlayoutChannels;

  /**
   * This is a nested binding. Code that uses this class reaches the views of the error layout
   * through it.
   */
  @NonNull
  public final UiApiErrorBinding errorLayout;

  @NonNull
  public final UiLoadingBinding loadingLayout;

  @NonNull
  public final ScrollView scroll;

  /**
   * The constructor is private, so instances come only from bind, after all five lookups have
   * passed.
   */
  private FragmentLiveLoggedOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoCollectionView collectionLiveChannels,
      @NonNull VideoCollectionView collectionPlayoutChannels,
      @NonNull UiApiErrorBinding errorLayout, @NonNull UiLoadingBinding loadingLayout,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.collectionLiveChannels = collectionLiveChannels;
    this.collectionPlayoutChannels = collectionPlayoutChannels;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveLoggedOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, this call returns the layout's own root. The optional addView below
    // is then the only place it gets a parent.
    View root = inflater.inflate(R.layout.fragment_live_logged_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveLoggedOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order collectionLiveChannels, collectionPlayoutChannels, errorLayout,
    // loadingLayout, scroll. If collectionPlayoutChannels and scroll are both missing, only
    // collectionPlayoutChannels is reported.
    missingId: {
      VideoCollectionView collectionLiveChannels = (VideoCollectionView) rootView.findViewById(R.id.collectionLiveChannels);
      if (collectionLiveChannels == null) {
        id = R.id.collectionLiveChannels;
        break missingId;
      }

      VideoCollectionView collectionPlayoutChannels = (VideoCollectionView) rootView.findViewById(R.id.collectionPlayoutChannels);
      if (collectionPlayoutChannels == null) {
        id = R.id.collectionPlayoutChannels;
        break missingId;
      }

      // Included layouts are found as plain views, because their own binding classes resolve their
      // children.
      View errorLayout = rootView.findViewById(R.id.errorLayout);
      if (errorLayout == null) {
        id = R.id.errorLayout;
        break missingId;
      }
      // This runs before loadingLayout is looked up, so an exception from UiApiErrorBinding.bind
      // stops this method before the remaining checks.
      UiApiErrorBinding binding_errorLayout = UiApiErrorBinding.bind(errorLayout);

      View loadingLayout = rootView.findViewById(R.id.loadingLayout);
      if (loadingLayout == null) {
        id = R.id.loadingLayout;
        break missingId;
      }
      UiLoadingBinding binding_loadingLayout = UiLoadingBinding.bind(loadingLayout);

      ScrollView scroll = (ScrollView) rootView.findViewById(R.id.scroll);
      if (scroll == null) {
        id = R.id.scroll;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has already succeeded.
      return new FragmentLiveLoggedOutBinding((ConstraintLayout) rootView,
          collectionLiveChannels, collectionPlayoutChannels, binding_errorLayout, binding_loadingLayout,
          scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
