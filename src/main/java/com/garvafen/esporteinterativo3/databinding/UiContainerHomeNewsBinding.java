/*
 * Binds the ui_container_home_news layout, a RelativeLayout containing a ViewPager for news pages
 * and a CarouselPagerMarker view. Creation goes through inflate, which delegates to bind, or
 * through bind directly on an existing view. bind checks for both children in order, carouselPager
 * then homeNewsPager, and throws naming the first one absent.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.CarouselPagerMarker;

public final class UiContainerHomeNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarouselPagerMarker carouselPager;

  @NonNull
  public final ViewPager homeNewsPager;

  private UiContainerHomeNewsBinding(@NonNull final RelativeLayout rootView,
      @NonNull final CarouselPagerMarker carouselPager, @NonNull final ViewPager homeNewsPager) {
    this.rootView = rootView;
    this.carouselPager = carouselPager;
    this.homeNewsPager = homeNewsPager;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiContainerHomeNewsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiContainerHomeNewsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Supplying the parent without attaching lets its layout params apply; the explicit addView
    // then needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.ui_container_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiContainerHomeNewsBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the ID that was searched, which the lines
    // after the block resolve to a name.
    missingId: {
      id = R.id.carouselPager;
      final CarouselPagerMarker carouselPager = rootView.findViewById(id);
      if (carouselPager == null) {
        break missingId;
      }

      id = R.id.homeNewsPager;
      final ViewPager homeNewsPager = rootView.findViewById(id);
      if (homeNewsPager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new UiContainerHomeNewsBinding((RelativeLayout) rootView, carouselPager, homeNewsPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
