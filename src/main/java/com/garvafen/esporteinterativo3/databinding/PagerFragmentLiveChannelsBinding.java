/*
 * Binds the pager_fragment_live_channels layout, a LinearLayout root with one RecyclerView named
 * recyclerliveStreaming. inflate builds the tree and calls bind, which either returns the binding
 * or throws if that RecyclerView is absent. The binding holds only references; it sets no adapter
 * or layout manager on the RecyclerView.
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

public final class PagerFragmentLiveChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerliveStreaming;

  private PagerFragmentLiveChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerliveStreaming) {
    this.rootView = rootView;
    this.recyclerliveStreaming = recyclerliveStreaming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerFragmentLiveChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is returned detached and without parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerFragmentLiveChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this root. The addView below attaches it,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pager_fragment_live_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerFragmentLiveChannelsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean recyclerliveStreaming is missing.
    missingId: {
      id = R.id.recyclerliveStreaming;
      RecyclerView recyclerliveStreaming = rootView.findViewById(id);
      if (recyclerliveStreaming == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new PagerFragmentLiveChannelsBinding((LinearLayout) rootView, recyclerliveStreaming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
