/*
 * Binds the fragment_now layout: a ConstraintLayout root holding a TNTPlayerView, a
 * CustomTabLayout, a RecyclerView, two TextViews, two LinearLayouts, a FrameLayout container, a
 * ViewStub and two included sub-layouts. inflate always ends in bind, which looks up eleven
 * required ids in a fixed order, wraps each include in its own binding, and passes everything to
 * the private constructor. The first id that cannot be found ends binding with a
 * NullPointerException naming that resource, so no partly filled instance is ever returned.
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
import com.garvafen.esporteinterativo3.view.custom.CustomTabLayout;
import com.garvafen.esporteinterativo3.view.custom.TNTPlayerView;

public final class FragmentNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub as found at bind time. Once a ViewStub is inflated, it removes itself from the
   * hierarchy and is replaced by its layout. After that, this field still points at the detached
   * stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub castMiniController;

  @NonNull
  public final CustomTabLayout customVideosTabsLayout;

  @NonNull
  public final UiApiErrorBinding errorLayout;

  @NonNull
  public final LinearLayout fixedLayout;

  @NonNull
  public final LinearLayout liveStreamNameLayout;

  @NonNull
  public final UiLoadingBinding loadingLayout;

  @NonNull
  public final FrameLayout pipContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textLiveStreamName;

  @NonNull
  public final TNTPlayerView tntPlayerView;

  @NonNull
  public final TextView txtVideoDescription;

  private FragmentNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub castMiniController, @NonNull CustomTabLayout customVideosTabsLayout,
      @NonNull UiApiErrorBinding errorLayout, @NonNull LinearLayout fixedLayout,
      @NonNull LinearLayout liveStreamNameLayout, @NonNull UiLoadingBinding loadingLayout,
      @NonNull FrameLayout pipContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView textLiveStreamName, @NonNull TNTPlayerView tntPlayerView,
      @NonNull TextView txtVideoDescription) {
    this.rootView = rootView;
    this.castMiniController = castMiniController;
    this.customVideosTabsLayout = customVideosTabsLayout;
    this.errorLayout = errorLayout;
    this.fixedLayout = fixedLayout;
    this.liveStreamNameLayout = liveStreamNameLayout;
    this.loadingLayout = loadingLayout;
    this.pipContainer = pipContainer;
    this.recyclerView = recyclerView;
    this.textLiveStreamName = textLiveStreamName;
    this.tntPlayerView = tntPlayerView;
    this.txtVideoDescription = txtVideoDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // bind expects the ViewStub itself under this id. If the stub was already replaced by
      // content carrying this id, the lookup's result is cast to ViewStub and throws
      // ClassCastException here rather than reaching the missing-view path.
      id = R.id.cast_mini_controller;
      ViewStub castMiniController = rootView.findViewById(id);
      if (castMiniController == null) {
        break missingId;
      }

      id = R.id.customVideosTabsLayout;
      CustomTabLayout customVideosTabsLayout = rootView.findViewById(id);
      if (customVideosTabsLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the error layout throws from
      // UiApiErrorBinding.bind before fixedLayout and the later ids are checked.
      UiApiErrorBinding binding_errorLayout = UiApiErrorBinding.bind(errorLayout);

      id = R.id.fixedLayout;
      LinearLayout fixedLayout = rootView.findViewById(id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.liveStreamNameLayout;
      LinearLayout liveStreamNameLayout = rootView.findViewById(id);
      if (liveStreamNameLayout == null) {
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

      id = R.id.textLiveStreamName;
      TextView textLiveStreamName = rootView.findViewById(id);
      if (textLiveStreamName == null) {
        break missingId;
      }

      id = R.id.tntPlayerView;
      // The lookup is typed as TNTPlayerView, so a different view class under this id fails with
      // ClassCastException rather than the missing-view error.
      TNTPlayerView tntPlayerView = rootView.findViewById(id);
      if (tntPlayerView == null) {
        break missingId;
      }

      id = R.id.txtVideoDescription;
      TextView txtVideoDescription = rootView.findViewById(id);
      if (txtVideoDescription == null) {
        break missingId;
      }

      // Argument order must match the constructor. Two TextViews and two LinearLayouts sit in its
      // parameter list, so swapping a pair would still compile.
      return new FragmentNowBinding((ConstraintLayout) rootView, castMiniController,
          customVideosTabsLayout, binding_errorLayout, fixedLayout, liveStreamNameLayout,
          binding_loadingLayout, pipContainer, recyclerView, textLiveStreamName, tntPlayerView,
          txtVideoDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
