/*
 * Binds the fragment_now_logged_out layout: two VideoCollectionView instances and a ScrollView
 * inside a ConstraintLayout root, plus included loading and error sub-layouts held as their own
 * bindings. Both inflate overloads end in bind, which checks five ids in order and binds each
 * include as it is reached. It builds the instance only when all five are present; otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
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

public final class FragmentNowLoggedOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoCollectionView collectionExhibitionsChannels;

  @NonNull
  public final VideoCollectionView collectionPlayoutChannels;

  @NonNull
  public final UiApiErrorBinding errorLayout;

  @NonNull
  public final UiLoadingBinding loadingLayout;

  @NonNull
  public final ScrollView scroll;

  private FragmentNowLoggedOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoCollectionView collectionExhibitionsChannels,
      @NonNull VideoCollectionView collectionPlayoutChannels,
      @NonNull UiApiErrorBinding errorLayout, @NonNull UiLoadingBinding loadingLayout,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.collectionExhibitionsChannels = collectionExhibitionsChannels;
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
  public static FragmentNowLoggedOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attaching is deferred. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_now_logged_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowLoggedOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.collectionExhibitionsChannels;
      VideoCollectionView collectionExhibitionsChannels = rootView.findViewById(id);
      if (collectionExhibitionsChannels == null) {
        break missingId;
      }

      id = R.id.collectionPlayoutChannels;
      // Example: if only collectionPlayoutChannels is absent, the first lookup succeeds and id is
      // then set to R.id.collectionPlayoutChannels. The break fires and that name appears in the
      // exception message.
      VideoCollectionView collectionPlayoutChannels = rootView.findViewById(id);
      if (collectionPlayoutChannels == null) {
        break missingId;
      }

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
      // As with the error include above, this nested bind may throw for views missing within the
      // loading layout, ahead of the scroll check.
      UiLoadingBinding binding_loadingLayout = UiLoadingBinding.bind(loadingLayout);

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The two collection views are
      // passed in the order the constructor declares them, and both share a type, so the compiler
      // would not catch a swap.
      return new FragmentNowLoggedOutBinding((ConstraintLayout) rootView,
          collectionExhibitionsChannels, collectionPlayoutChannels, binding_errorLayout,
          binding_loadingLayout, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
