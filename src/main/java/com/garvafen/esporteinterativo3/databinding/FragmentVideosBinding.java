/*
 * Binds the fragment_videos layout, whose RelativeLayout root holds a LinearLayout, two more
 * RelativeLayouts, a TabLayout, a HackyViewPager, a SearchView, an ImageView, a TextView and three
 * RecyclerView lists. Every one of these eleven exposed views is required. bind looks them up in a
 * fixed order and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find. None of the views is an included layout, so no nested
 * bind runs and each field is the raw view.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.HackyViewPager;

public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout loadingSearch;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerSuggestions;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final ImageView searchBackIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * This is the AndroidX appcompat SearchView, not android.widget.SearchView. A framework
   * SearchView under this id would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textSearchNoResults;

  @NonNull
  public final HackyViewPager videosPager;

  private FragmentVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout loadingSearch,
      @NonNull RecyclerView recyclerCategories, @NonNull RecyclerView recyclerSuggestions,
      @NonNull RecyclerView recyclerViewSearch, @NonNull ImageView searchBackIcon,
      @NonNull RelativeLayout searchLayout, @NonNull SearchView searchView,
      @NonNull TabLayout tabs, @NonNull TextView textSearchNoResults,
      @NonNull HackyViewPager videosPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingSearch = loadingSearch;
    this.recyclerCategories = recyclerCategories;
    this.recyclerSuggestions = recyclerSuggestions;
    this.recyclerViewSearch = recyclerViewSearch;
    this.searchBackIcon = searchBackIcon;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.tabs = tabs;
    this.textSearchNoResults = textSearchNoResults;
    this.videosPager = videosPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the root is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // With contentLayout present but loadingSearch absent, id already holds R.id.loadingSearch
      // at the break, so the message ends with that resource name.
      id = R.id.loadingSearch;
      RelativeLayout loadingSearch = rootView.findViewById(id);
      if (loadingSearch == null) {
        break missingId;
      }

      // The three RecyclerView lookups share one type, so only the id tells them apart. Pointing
      // one at another list's id would still pass the null check.
      id = R.id.recyclerCategories;
      RecyclerView recyclerCategories = rootView.findViewById(id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.recyclerSuggestions;
      RecyclerView recyclerSuggestions = rootView.findViewById(id);
      if (recyclerSuggestions == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.searchBackIcon;
      ImageView searchBackIcon = rootView.findViewById(id);
      if (searchBackIcon == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textSearchNoResults;
      TextView textSearchNoResults = rootView.findViewById(id);
      if (textSearchNoResults == null) {
        break missingId;
      }

      id = R.id.videosPager;
      // Typed as HackyViewPager, so the view under this id must be that class or a subclass;
      // otherwise the assignment throws ClassCastException.
      HackyViewPager videosPager = rootView.findViewById(id);
      if (videosPager == null) {
        break missingId;
      }

      // All eleven views passed their null checks. The remaining conditions are the RelativeLayout
      // cast and an argument order that matches the constructor's.
      return new FragmentVideosBinding((RelativeLayout) rootView, contentLayout, loadingSearch,
          recyclerCategories, recyclerSuggestions, recyclerViewSearch, searchBackIcon,
          searchLayout, searchView, tabs, textSearchNoResults, videosPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
