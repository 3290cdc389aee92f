/*
 * Binds the ui_container_live_game_info layout, a LinearLayout that holds a TabLayout and a
 * CustomViewPager for live statistics. Instances come from inflate, which inflates and then calls
 * bind, or from bind on a view already inflated. Both children are looked up once by ID and stored
 * in final fields, and a missing one aborts with an exception.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.CustomViewPager;

public final class UiContainerLiveGameInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager liveStatsPager;

  @NonNull
  public final TabLayout liveStatsTab;

  private UiContainerLiveGameInfoBinding(@NonNull final LinearLayout rootView,
      @NonNull final CustomViewPager liveStatsPager, @NonNull final TabLayout liveStatsTab) {
    this.rootView = rootView;
    this.liveStatsPager = liveStatsPager;
    this.liveStatsTab = liveStatsTab;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiContainerLiveGameInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiContainerLiveGameInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent gives the new view its layout params without attaching it; attachment is done by
    // addView below, which requires a non-null parent when the flag is true.
    final View root = inflater.inflate(R.layout.ui_container_live_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiContainerLiveGameInfoBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.liveStatsPager;
      final CustomViewPager liveStatsPager = rootView.findViewById(id);
      if (liveStatsPager == null) {
        break missingId;
      }

      id = R.id.liveStatsTab;
      final TabLayout liveStatsTab = rootView.findViewById(id);
      if (liveStatsTab == null) {
        break missingId;
      }

      return new UiContainerLiveGameInfoBinding((LinearLayout) rootView, liveStatsPager, liveStatsTab);
    }
    // For example, a layout lacking liveStatsTab yields a message ending in id/liveStatsTab.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
