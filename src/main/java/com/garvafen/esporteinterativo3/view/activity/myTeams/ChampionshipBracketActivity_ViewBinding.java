package com.garvafen.esporteinterativo3.view.activity.myTeams;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.HackyViewPager;
import com.google.android.material.tabs.TabLayout;

public class ChampionshipBracketActivity_ViewBinding implements Unbinder {
  private ChampionshipBracketActivity target;

  @UiThread
  public ChampionshipBracketActivity_ViewBinding(ChampionshipBracketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChampionshipBracketActivity_ViewBinding(ChampionshipBracketActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.roundsPager, "field 'mViewPager'", HackyViewPager.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar'", Toolbar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChampionshipBracketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLoadingView = null;
    target.toolbar = null;
    target.mTabs = null;
    target.progressBar = null;
  }
}
