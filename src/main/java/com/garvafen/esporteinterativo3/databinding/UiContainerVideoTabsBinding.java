/*
 * Binds the ui_container_video_tabs layout, a LinearLayout with a VideoCollectionView for
 * scheduled channels and a nested LinearLayout that holds collections. inflate builds the view and
 * hands it to bind; bind also works on a view already inflated, resolving both children by ID once
 * and throwing if either is missing.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.custom.VideoCollectionView;

public final class UiContainerVideoTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoCollectionView collectionScheduledChannels;

  /**
   * A child LinearLayout distinct from the root, found by its own ID.
   */
  @NonNull
  public final LinearLayout collectionsContainer;

  private UiContainerVideoTabsBinding(@NonNull final LinearLayout rootView,
      @NonNull final VideoCollectionView collectionScheduledChannels,
      @NonNull final LinearLayout collectionsContainer) {
    this.rootView = rootView;
    this.collectionScheduledChannels = collectionScheduledChannels;
    this.collectionsContainer = collectionsContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiContainerVideoTabsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiContainerVideoTabsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Layout params come from the parent while the view stays detached; addView then attaches it
    // when asked, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.ui_container_video_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiContainerVideoTabsBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so breaking out leaves the absent view's ID for the message.
    missingId: {
      id = R.id.collectionScheduledChannels;
      final VideoCollectionView collectionScheduledChannels = rootView.findViewById(id);
      if (collectionScheduledChannels == null) {
        break missingId;
      }

      id = R.id.collectionsContainer;
      final LinearLayout collectionsContainer = rootView.findViewById(id);
      if (collectionsContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new UiContainerVideoTabsBinding((LinearLayout) rootView, collectionScheduledChannels,
          collectionsContainer);
    }
    // The message names the resource in the form package:id/entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
