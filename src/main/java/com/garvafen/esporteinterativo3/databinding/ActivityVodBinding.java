/*
 * Binds the activity_vod layout: the player view, tabs, list, title and description texts, a cast
 * mini-controller stub, and nested bindings for the error, loading and toolbar sections. inflate
 * creates the layout and passes its root to bind; bind can also take a root inflated elsewhere.
 * bind resolves each required view in a fixed order and wraps the three nested sections in their
 * own binding classes. Only when every lookup succeeds is the instance built. Otherwise it throws
 * a NullPointerException naming the first view it could not find.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.custom.CustomVideosTabsLayout;
import com.garvafen.esporteinterativo3.view.custom.TNTPlayerView;

public final class ActivityVodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself. An inflated ViewStub removes itself from the hierarchy, so bind must
   * run before the stub is inflated, or the cast_mini_controller lookup returns null and bind
   * throws.
   */
  @NonNull
  public final ViewStub castMiniController;

  @NonNull
  public final CustomVideosTabsLayout customVideosTabsLayout;

  @NonNull
  public final UiApiErrorBinding errorLayout;

  @NonNull
  public final LinearLayout fixedLayout;

  @NonNull
  public final ImageView liveStreamLine;

  @NonNull
  public final UiLoadingBinding loadingLayout;

  @NonNull
  public final FrameLayout pipContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TNTPlayerView tntPlayerView;

  @NonNull
  public final UiHomeToolbarBinding toolbar;

  @NonNull
  public final TextView txtVideoDescription;

  @NonNull
  public final TextView txtVideoTitle;

  private ActivityVodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub castMiniController,
      @NonNull CustomVideosTabsLayout customVideosTabsLayout,
      @NonNull UiApiErrorBinding errorLayout, @NonNull LinearLayout fixedLayout,
      @NonNull ImageView liveStreamLine, @NonNull UiLoadingBinding loadingLayout,
      @NonNull FrameLayout pipContainer, @NonNull RecyclerView recyclerView,
      @NonNull TNTPlayerView tntPlayerView, @NonNull UiHomeToolbarBinding toolbar,
      @NonNull TextView txtVideoDescription, @NonNull TextView txtVideoTitle) {
    this.rootView = rootView;
    this.castMiniController = castMiniController;
    this.customVideosTabsLayout = customVideosTabsLayout;
    this.errorLayout = errorLayout;
    this.fixedLayout = fixedLayout;
    this.liveStreamLine = liveStreamLine;
    this.loadingLayout = loadingLayout;
    this.pipContainer = pipContainer;
    this.recyclerView = recyclerView;
    this.tntPlayerView = tntPlayerView;
    this.toolbar = toolbar;
    this.txtVideoDescription = txtVideoDescription;
    this.txtVideoTitle = txtVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached, because attaching through LayoutInflater returns the parent rather
   * than the layout root that bind expects. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.cast_mini_controller;
      ViewStub castMiniController = rootView.findViewById(id);
      if (castMiniController == null) {
        break missingId;
      }

      id = R.id.customVideosTabsLayout;
      CustomVideosTabsLayout customVideosTabsLayout = rootView.findViewById(id);
      if (customVideosTabsLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      // errorLayout, loadingLayout and toolbar are found as plain View and passed to their own
      // binding's bind; those binding objects, not the views, become the fields.
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      UiApiErrorBinding binding_errorLayout = UiApiErrorBinding.bind(errorLayout);

      id = R.id.fixedLayout;
      LinearLayout fixedLayout = rootView.findViewById(id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.liveStreamLine;
      ImageView liveStreamLine = rootView.findViewById(id);
      if (liveStreamLine == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      UiLoadingBinding binding_loadingLayout = UiLoadingBinding.bind(loadingLayout);

      id = R.id.pipContainer;
      FrameLayout pipContainer = rootView.findViewById(id);
      if (pipContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tntPlayerView;
      TNTPlayerView tntPlayerView = rootView.findViewById(id);
      if (tntPlayerView == null) {
        break missingId;
      }

      // This id is read from the cast extension's R class rather than the app's, so the layout's
      // toolbar must carry that id value.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      UiHomeToolbarBinding binding_toolbar = UiHomeToolbarBinding.bind(toolbar);

      id = R.id.txtVideoDescription;
      TextView txtVideoDescription = rootView.findViewById(id);
      if (txtVideoDescription == null) {
        break missingId;
      }

      id = R.id.txtVideoTitle;
      TextView txtVideoTitle = rootView.findViewById(id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      // Arguments follow the constructor's parameter order, which matches the field order.
      return new ActivityVodBinding((ConstraintLayout) rootView, castMiniController,
          customVideosTabsLayout, binding_errorLayout, fixedLayout, liveStreamLine,
          binding_loadingLayout, pipContainer, recyclerView, tntPlayerView, binding_toolbar,
          txtVideoDescription, txtVideoTitle);
    }
    // Example: if only txtVideoTitle is missing, every earlier lookup succeeded and id holds
    // R.id.txtVideoTitle, so the message names that entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
