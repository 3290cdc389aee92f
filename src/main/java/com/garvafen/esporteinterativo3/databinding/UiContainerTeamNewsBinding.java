/*
 * Binds the ui_container_team_news layout, a RelativeLayout containing a ViewPager for team news
 * and a CarouselPagerMarker view. Both inflate overloads end in bind, which can also wrap a view
 * inflated elsewhere. It looks up carouselTeamNewsPager and then teamNewsPager, keeps them in
 * final fields, and throws if either cannot be found.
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

public final class UiContainerTeamNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarouselPagerMarker carouselTeamNewsPager;

  @NonNull
  public final ViewPager teamNewsPager;

  private UiContainerTeamNewsBinding(@NonNull final RelativeLayout rootView,
      @NonNull final CarouselPagerMarker carouselTeamNewsPager,
      @NonNull final ViewPager teamNewsPager) {
    this.rootView = rootView;
    this.carouselTeamNewsPager = carouselTeamNewsPager;
    this.teamNewsPager = teamNewsPager;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiContainerTeamNewsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiContainerTeamNewsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent without attaching applies its layout params; a true attachToParent then
    // calls addView, so a null parent there throws NullPointerException.
    final View root = inflater.inflate(R.layout.ui_container_team_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiContainerTeamNewsBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its ID in id first, so a break leaves the missing view's ID for the
    // error message.
    missingId: {
      id = R.id.carouselTeamNewsPager;
      final CarouselPagerMarker carouselTeamNewsPager = rootView.findViewById(id);
      if (carouselTeamNewsPager == null) {
        break missingId;
      }

      id = R.id.teamNewsPager;
      final ViewPager teamNewsPager = rootView.findViewById(id);
      if (teamNewsPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new UiContainerTeamNewsBinding((RelativeLayout) rootView, carouselTeamNewsPager,
          teamNewsPager);
    }
    // The failure is reported as a NullPointerException carrying the resource name rather than the
    // bare integer ID.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
