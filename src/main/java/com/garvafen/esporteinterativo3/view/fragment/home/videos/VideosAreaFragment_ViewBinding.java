/*
 * Connects VideosAreaFragment's annotated fields to views in the inflated layout and routes the
 * back icon's clicks to onCloseSearch. The constructor looks up each view by id and fails if a
 * required view is missing or has the wrong type. unbind reverses that work by setting the fields
 * to null and removing the click listener.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.videos;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.HackyViewPager;

public class VideosAreaFragment_ViewBinding implements Unbinder {
  private VideosAreaFragment target;

  /**
   * Held so that unbind can detach the click listener from the back icon.
   */
  private View searchBackIconView;

  @UiThread
  public VideosAreaFragment_ViewBinding(final VideosAreaFragment target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.videosPager, "field 'mViewPager'", HackyViewPager.class);
    target.mLoadingVideosView = Utils.findRequiredViewAsType(source, R.id.loadingVideosView, "field 'mLoadingVideosView'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerCategories, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchLayout = Utils.findRequiredView(source, R.id.searchLayout, "field 'mSearchLayout'");
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerViewSearch, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.mRecyclerSuggestions = Utils.findRequiredViewAsType(source, R.id.recyclerSuggestions, "field 'mRecyclerSuggestions'", RecyclerView.class);
    target.mTextSearchNoResults = Utils.findRequiredViewAsType(source, R.id.textSearchNoResults, "field 'mTextSearchNoResults'", TextView.class);
    target.mLoadingSearch = Utils.findRequiredView(source, R.id.loadingSearch, "field 'mLoadingSearch'");
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    View view = Utils.findRequiredView(source, R.id.searchBackIcon, "method 'onCloseSearch'");
    this.searchBackIconView = view;
    // DebouncingOnClickListener filters repeated clicks posted close together before forwarding a
    // click to onCloseSearch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosAreaFragment target = this.target;
    // A second unbind fails with IllegalStateException, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
    target.mLoadingVideosView = null;
    target.mRecyclerView = null;
    target.mSearchLayout = null;
    target.mRecyclerViewSearch = null;
    target.mRecyclerSuggestions = null;
    target.mTextSearchNoResults = null;
    target.mLoadingSearch = null;
    target.mSearchView = null;

    // Removing the listener releases its captured reference to the fragment.
    searchBackIconView.setOnClickListener(null);
    searchBackIconView = null;
  }
}
