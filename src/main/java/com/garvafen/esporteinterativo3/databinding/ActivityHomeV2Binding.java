/*
 * Binds the activity_home_v2 layout, a DrawerLayout holding bottom navigation, drawer entries,
 * content and picture-in-picture containers, and three kinds of included sub-layouts. bind looks
 * up each child by id in field order. For included layouts it finds the root view and hands it to
 * that layout's own binding class's bind, so the result is a tree of bindings. Any missing view,
 * here or inside an included layout, stops the bind with a NullPointerException, and no partial
 * binding is returned.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garvafen.esporteinterativo3.R;

public final class ActivityHomeV2Binding implements ViewBinding {
  /**
   * Exposed through getRoot as a DrawerLayout, so callers can open and close the drawer without
   * casting.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView drawerAbout;

  @NonNull
  public final ConstraintLayout drawerContentLayout;

  @NonNull
  public final TextView drawerFavorites;

  @NonNull
  public final ImageView drawerHeader;

  @NonNull
  public final TextView drawerHelp;

  @NonNull
  public final TextView drawerLoginPartner;

  /**
   * A nested binding, not a view; its own fields give access to the included layout's children.
   */
  @NonNull
  public final ComponentMyAccountBinding drawerProfile;

  @NonNull
  public final ComponentLoginDrawerBinding drawerRegularLogin;

  @NonNull
  public final TextView drawerTalkToUs;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final UiLoadingBinding loadingLayout;

  @NonNull
  public final FrameLayout pipContainer;

  @NonNull
  public final TextView scheduledGameStart;

  @NonNull
  public final UiHomeToolbarBinding toolbar;

  private ActivityHomeV2Binding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull TextView drawerAbout,
      @NonNull ConstraintLayout drawerContentLayout, @NonNull TextView drawerFavorites,
      @NonNull ImageView drawerHeader, @NonNull TextView drawerHelp,
      @NonNull TextView drawerLoginPartner, @NonNull ComponentMyAccountBinding drawerProfile,
      @NonNull ComponentLoginDrawerBinding drawerRegularLogin, @NonNull TextView drawerTalkToUs,
      @NonNull FrameLayout fragmentContainer, @NonNull UiLoadingBinding loadingLayout,
      @NonNull FrameLayout pipContainer, @NonNull TextView scheduledGameStart,
      @NonNull UiHomeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawerAbout = drawerAbout;
    this.drawerContentLayout = drawerContentLayout;
    this.drawerFavorites = drawerFavorites;
    this.drawerHeader = drawerHeader;
    this.drawerHelp = drawerHelp;
    this.drawerLoginPartner = drawerLoginPartner;
    this.drawerProfile = drawerProfile;
    this.drawerRegularLogin = drawerRegularLogin;
    this.drawerTalkToUs = drawerTalkToUs;
    this.fragmentContainer = fragmentContainer;
    this.loadingLayout = loadingLayout;
    this.pipContainer = pipContainer;
    this.scheduledGameStart = scheduledGameStart;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced off so bind receives this layout's DrawerLayout root. Attaching
    // happens below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeV2Binding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.drawerAbout;
      TextView drawerAbout = rootView.findViewById(id);
      if (drawerAbout == null) {
        break missingId;
      }

      id = R.id.drawerContentLayout;
      ConstraintLayout drawerContentLayout = rootView.findViewById(id);
      if (drawerContentLayout == null) {
        break missingId;
      }

      id = R.id.drawerFavorites;
      TextView drawerFavorites = rootView.findViewById(id);
      if (drawerFavorites == null) {
        break missingId;
      }

      id = R.id.drawerHeader;
      ImageView drawerHeader = rootView.findViewById(id);
      if (drawerHeader == null) {
        break missingId;
      }

      id = R.id.drawerHelp;
      TextView drawerHelp = rootView.findViewById(id);
      if (drawerHelp == null) {
        break missingId;
      }

      id = R.id.drawerLoginPartner;
      TextView drawerLoginPartner = rootView.findViewById(id);
      if (drawerLoginPartner == null) {
        break missingId;
      }

      id = R.id.drawerProfile;
      // Fetched as a plain View because only its presence is checked here; typing is left to the
      // nested binding.
      View drawerProfile = rootView.findViewById(id);
      if (drawerProfile == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw too. Its message then names the missing
      // child of the included layout rather than drawerProfile.
      ComponentMyAccountBinding binding_drawerProfile = ComponentMyAccountBinding.bind(drawerProfile);

      id = R.id.drawerRegularLogin;
      View drawerRegularLogin = rootView.findViewById(id);
      if (drawerRegularLogin == null) {
        break missingId;
      }
      // Same pattern as drawerProfile, so a failure inside the included login layout surfaces from
      // this call.
      ComponentLoginDrawerBinding binding_drawerRegularLogin = ComponentLoginDrawerBinding.bind(drawerRegularLogin);

      id = R.id.drawerTalkToUs;
      TextView drawerTalkToUs = rootView.findViewById(id);
      if (drawerTalkToUs == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The loading overlay is bound the same way; its view must exist even if it is hidden at
      // runtime.
      UiLoadingBinding binding_loadingLayout = UiLoadingBinding.bind(loadingLayout);

      id = R.id.pipContainer;
      FrameLayout pipContainer = rootView.findViewById(id);
      if (pipContainer == null) {
        break missingId;
      }

      id = R.id.scheduledGameStart;
      TextView scheduledGameStart = rootView.findViewById(id);
      if (scheduledGameStart == null) {
        break missingId;
      }

      // The toolbar id is read from the cast extension's R class rather than the app's. The lookup
      // succeeds only if that id is the one the toolbar in this layout carries.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      UiHomeToolbarBinding binding_toolbar = UiHomeToolbarBinding.bind(toolbar);

      // The cast requires the root passed to bind to be a DrawerLayout. Nested bindings are stored
      // in place of their root views.
      return new ActivityHomeV2Binding((DrawerLayout) rootView, bottomNavigation, drawerAbout,
          drawerContentLayout, drawerFavorites, drawerHeader, drawerHelp, drawerLoginPartner,
          binding_drawerProfile, binding_drawerRegularLogin, drawerTalkToUs, fragmentContainer,
          binding_loadingLayout, pipContainer, scheduledGameStart, binding_toolbar);
    }
    // Only reached through a break, so the name belongs to the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
