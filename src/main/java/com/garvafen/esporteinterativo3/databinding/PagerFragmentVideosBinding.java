/*
 * Binds the pager_fragment_videos layout, a LinearLayout root holding the RecyclerView
 * recyclerMoreVideos. inflate creates the view tree and hands it to bind, which looks up that
 * single child. bind returns the binding when the child is found and throws otherwise. Configuring
 * the list is left to callers.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class PagerFragmentVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMoreVideos;

  private PagerFragmentVideosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMoreVideos) {
    this.rootView = rootView;
    this.recyclerMoreVideos = recyclerMoreVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerFragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, so the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerFragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root is what gets bound. The later
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pager_fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerFragmentVideosBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is recyclerMoreVideos, so any break reports that id.
    missingId: {
      id = R.id.recyclerMoreVideos;
      RecyclerView recyclerMoreVideos = rootView.findViewById(id);
      if (recyclerMoreVideos == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new PagerFragmentVideosBinding((LinearLayout) rootView, recyclerMoreVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
