/*
 * Binds the fragment_live layout: a ConstraintLayout root holding a cast mini-controller stub, a
 * fixed header row, a live label, a stream-name row, a picture-in-picture FrameLayout, a
 * RecyclerView, a TNTPlayerView and two included layouts for error and loading states. inflate
 * always inflates the layout detached, attaches it only when attachToParent is true, and then
 * calls bind. bind resolves the ten ids in field order and wraps the included layouts in their own
 * bindings as it goes. It either returns a fully filled binding or throws naming the first missing
 * id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.custom.TNTPlayerView;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the ViewStub itself. Once the stub is inflated it leaves the hierarchy, so this
   * reference does not give the inflated content.
   */
  @NonNull
  public final ViewStub castMiniController;

  /**
   * This is a nested binding for the included error layout. Its inner views are reached through
   * this object.
   */
  @NonNull
  public final UiApiErrorBinding errorLayout;

  @NonNull
  public final LinearLayout fixedLayout;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final LinearLayout liveStreamNameLayout;

  /**
   * This is a nested binding for the included loading layout, built from the view with id
   * loadingLayout.
   */
  @NonNull
  public final UiLoadingBinding loadingLayout;

  /**
   * The type is checked by the cast in bind, so a view with this id that is not a FrameLayout
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout pipContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textLiveStreamName;

  @NonNull
  public final TNTPlayerView tntPlayerView;

  /**
   * The constructor is private, so only bind can create an instance, and only after all ten
   * lookups have passed.
   */
  private FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub castMiniController, @NonNull UiApiErrorBinding errorLayout,
      @NonNull LinearLayout fixedLayout, @NonNull TextView liveLabel,
      @NonNull LinearLayout liveStreamNameLayout, @NonNull UiLoadingBinding loadingLayout,
      @NonNull FrameLayout pipContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView textLiveStreamName, @NonNull TNTPlayerView tntPlayerView) {
    this.rootView = rootView;
    this.castMiniController = castMiniController;
    this.errorLayout = errorLayout;
    this.fixedLayout = fixedLayout;
    this.liveLabel = liveLabel;
    this.liveStreamNameLayout = liveStreamNameLayout;
    this.loadingLayout = loadingLayout;
    this.pipContainer = pipContainer;
    this.recyclerView = recyclerView;
    this.textLiveStreamName = textLiveStreamName;
    this.tntPlayerView = tntPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view tree is built without attaching it, so the root can be returned and bound whether
    // or not a parent is given.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported. If both errorLayout and recyclerView
    // are missing, the exception names errorLayout, because it is checked first.
    missingId: {
      ViewStub castMiniController = (ViewStub) rootView.findViewById(R.id.cast_mini_controller);
      if (castMiniController == null) {
        id = R.id.cast_mini_controller;
        break missingId;
      }

      // The included layout is found as a plain View and handed to UiApiErrorBinding.bind just
      // below. An exception from that call stops this method before fixedLayout is looked up.
      View errorLayout = rootView.findViewById(R.id.errorLayout);
      if (errorLayout == null) {
        id = R.id.errorLayout;
        break missingId;
      }
      UiApiErrorBinding binding_errorLayout = UiApiErrorBinding.bind(errorLayout);

      LinearLayout fixedLayout = (LinearLayout) rootView.findViewById(R.id.fixedLayout);
      if (fixedLayout == null) {
        id = R.id.fixedLayout;
        break missingId;
      }

      TextView liveLabel = (TextView) rootView.findViewById(R.id.liveLabel);
      if (liveLabel == null) {
        id = R.id.liveLabel;
        break missingId;
      }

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

      FrameLayout pipContainer = (FrameLayout) rootView.findViewById(R.id.pipContainer);
      if (pipContainer == null) {
        id = R.id.pipContainer;
        break missingId;
      }

      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TextView textLiveStreamName = (TextView) rootView.findViewById(R.id.textLiveStreamName);
      if (textLiveStreamName == null) {
        id = R.id.textLiveStreamName;
        break missingId;
      }

      // The cast requires the view with id tntPlayerView to be a TNTPlayerView or a subclass of
      // it; a plain View with this id throws ClassCastException.
      TNTPlayerView tntPlayerView = (TNTPlayerView) rootView.findViewById(R.id.tntPlayerView);
      if (tntPlayerView == null) {
        id = R.id.tntPlayerView;
        break missingId;
      }

      // Nested bindings take the place of the included views in the constructor arguments, so the
      // fields hold binding objects for those layouts.
      return new FragmentLiveBinding((ConstraintLayout) rootView, castMiniController,
          binding_errorLayout, fixedLayout, liveLabel, liveStreamNameLayout, binding_loadingLayout,
          pipContainer, recyclerView, textLiveStreamName, tntPlayerView);
    }
    // This point is reached only by a break, so id is always set before the lookup of its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
