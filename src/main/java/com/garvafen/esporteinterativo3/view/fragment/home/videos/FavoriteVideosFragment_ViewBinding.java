/*
 * Binds the three views of the favorite videos screen into fields of a FavoriteVideosFragment and
 * clears them again. The constructor looks each view up by id in the given root view and casts it
 * to its widget type, and unbind nulls the same fields. Unbind may run only once per binding; a
 * second call throws.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.videos;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;

public class FavoriteVideosFragment_ViewBinding implements Unbinder {
  private com.garvafen.esporteinterativo3.view.fragment.home.videos.FavoriteVideosFragment target;

  @UiThread
  public FavoriteVideosFragment_ViewBinding(FavoriteVideosFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks that id or the view
    // has another type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
    target.mRecyclerFavoriteVideos = Utils.findRequiredViewAsType(source, R.id.recyclerViewFavoriteVideos, "field 'mRecyclerFavoriteVideos'", RecyclerView.class);
    target.mNoFavoritesLayout = Utils.findRequiredViewAsType(source, R.id.noFavoritesLayout, "field 'mNoFavoritesLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.garvafen.esporteinterativo3.view.fragment.home.videos.FavoriteVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mRecyclerFavoriteVideos = null;
    target.mNoFavoritesLayout = null;
  }
}
