/*
 * Binds the fragment_home layout: a ConstraintLayout root holding a cast mini-controller stub, a
 * scroll view, a custom TNTPlayerView, a stream-name row and three included sub-layouts. inflate
 * inflates the layout detached, attaches it if asked, and calls bind. bind resolves the eight ids
 * in field order. The included layouts are found as plain views and wrapped at once in their own
 * binding classes. A missing id stops the process and throws with the name of that id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.custom.TNTPlayerView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the ViewStub as found at bind time. After the stub is inflated, it is removed from
   * the hierarchy, so this field does not point to the inflated controller.
   */
  @NonNull
  public final ViewStub castMiniController;

  /**
   * This is a nested binding built from the view with id collectionsLayout. Its children are
   * reached through it, not through fields of this class.
   */
  @NonNull
  public final UiContainerVideoTabsBinding collectionsLayout;

  /**
   * This is a nested binding for the included error layout, built by UiApiErrorBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final UiApiErrorBinding errorLayout;

  @NonNull
  public final LinearLayout liveStreamNameLayout;

  /**
   * This is a nested binding for the included loading layout, built by UiLoadingBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final UiLoadingBinding loadingLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textLiveStreamName;

  @NonNull
  public final TNTPlayerView tntPlayerView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub castMiniController,
      @NonNull UiContainerVideoTabsBinding collectionsLayout,
      @NonNull UiApiErrorBinding errorLayout, @NonNull LinearLayout liveStreamNameLayout,
      @NonNull UiLoadingBinding loadingLayout, @NonNull ScrollView scroll,
      @NonNull TextView textLiveStreamName, @NonNull TNTPlayerView tntPlayerView) {
    this.rootView = rootView;
    this.castMiniController = castMiniController;
    this.collectionsLayout = collectionsLayout;
    this.errorLayout = errorLayout;
    this.liveStreamNameLayout = liveStreamNameLayout;
    this.loadingLayout = loadingLayout;
    this.scroll = scroll;
    this.textLiveStreamName = textLiveStreamName;
    this.tntPlayerView = tntPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      ViewStub castMiniController = (ViewStub) rootView.findViewById(R.id.cast_mini_controller);
      if (castMiniController == null) {
        id = R.id.cast_mini_controller;
        break missingId;
      }

      // An included layout is looked up as a plain View, because its binding class, not this
      // method, knows its inner structure.
      View collectionsLayout = rootView.findViewById(R.id.collectionsLayout);
      if (collectionsLayout == null) {
        id = R.id.collectionsLayout;
        break missingId;
      }
      // The nested bind is called right after its own null check. Any exception it throws
      // propagates before the later lookups in this method run.
      UiContainerVideoTabsBinding binding_collectionsLayout = UiContainerVideoTabsBinding.bind(collectionsLayout);

      View errorLayout = rootView.findViewById(R.id.errorLayout);
      if (errorLayout == null) {
        id = R.id.errorLayout;
        break missingId;
      }
      UiApiErrorBinding binding_errorLayout = UiApiErrorBinding.bind(errorLayout);

      LinearLayout liveStreamNameLayout = (LinearLayout) rootView.findViewById(R.id.liveStreamNameLayout);
      if (liveStreamNameLayout == null) {
        id = R.id.liveStreamNameLayout;
        break missingId;
      }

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

      TextView textLiveStreamName = (TextView) rootView.findViewById(R.id.textLiveStreamName);
      if (textLiveStreamName == null) {
        id = R.id.textLiveStreamName;
        break missingId;
      }

      // The cast requires the view with id tntPlayerView to be a TNTPlayerView or a subclass of
      // it.
      TNTPlayerView tntPlayerView = (TNTPlayerView) rootView.findViewById(R.id.tntPlayerView);
      if (tntPlayerView == null) {
        id = R.id.tntPlayerView;
        break missingId;
      }

      // The three nested bindings are passed in place of their views, so the fields hold the
      // binding objects, not the included root views.
      return new FragmentHomeBinding((ConstraintLayout) rootView, castMiniController,
          binding_collectionsLayout, binding_errorLayout, liveStreamNameLayout, binding_loadingLayout,
          scroll, textLiveStreamName, tntPlayerView);
    }
    // This point is reached only by a break from the block above, with id naming the first view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
