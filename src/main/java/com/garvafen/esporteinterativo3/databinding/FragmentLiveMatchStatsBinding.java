/*
 * Binds the fragment_live_match_stats layout, a single RecyclerView root that is exposed as
 * recyclerMatchStats. bind performs no id lookups: it rejects a null root, casts it, and stores it
 * in both fields. inflate builds the layout detached, attaches it when asked, and then binds it.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class FragmentLiveMatchStatsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerMatchStats;

  /**
   * Both arguments are the same RecyclerView when this is called from bind.
   */
  private FragmentLiveMatchStatsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerMatchStats) {
    this.rootView = rootView;
    this.recyclerMatchStats = recyclerMatchStats;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveMatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved against it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_live_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveMatchStatsBinding bind(@NonNull View rootView) {
    // This guards the never-null rule of the fields, because a null root would otherwise get
    // through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException.
    RecyclerView recyclerMatchStats = (RecyclerView) rootView;

    return new FragmentLiveMatchStatsBinding((RecyclerView) rootView, recyclerMatchStats);
  }
}
