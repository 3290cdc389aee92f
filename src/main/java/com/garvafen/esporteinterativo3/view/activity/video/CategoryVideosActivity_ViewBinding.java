/*
 * Looks up every @BindView id in the activity's view tree and assigns the views to its fields;
 * unbind sets them all back to null. ButterKnife.bind creates this binding in onCreate and
 * onDestroy calls unbind.
 */
package com.garvafen.esporteinterativo3.view.activity.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;

public class CategoryVideosActivity_ViewBinding implements Unbinder {
  private CategoryVideosActivity target;

  /**
   * Uses the window's decor view as the search root, so it only finds views once setContentView
   * has run, as onCreate does before binding.
   */
  @UiThread
  public CategoryVideosActivity_ViewBinding(CategoryVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryVideosActivity_ViewBinding(CategoryVideosActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
    target.progressVideosBar = Utils.findRequiredViewAsType(source, R.id.progressVideosBar, "field 'progressVideosBar'", ProgressBar.class);
    target.mLoadingVideosView = Utils.findRequiredViewAsType(source, R.id.loadingVideosView, "field 'mLoadingVideosView'", RelativeLayout.class);
    target.mTextSearchNoResults = Utils.findRequiredViewAsType(source, R.id.textSearchNoResults, "field 'mTextSearchNoResults'", TextView.class);
    target.mCollectionsContainer = Utils.findRequiredViewAsType(source, R.id.collectionsContainer, "field 'mCollectionsContainer'", LinearLayout.class);
    // Declared as a plain View, so no type cast is needed.
    target.mCollectionScheduledChannels = Utils.findRequiredView(source, R.id.collectionScheduledChannels, "field 'mCollectionScheduledChannels'");
    target.mSubcategoryRecycler = Utils.findRequiredViewAsType(source, R.id.subcategoryRecycler, "field 'mSubcategoryRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryVideosActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.progressVideosBar = null;
    target.mLoadingVideosView = null;
    target.mTextSearchNoResults = null;
    target.mCollectionsContainer = null;
    target.mCollectionScheduledChannels = null;
    target.mSubcategoryRecycler = null;
  }
}
