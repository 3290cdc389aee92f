/*
 * Looks up the tab strip, pager and loading view of a MyTeamsFragment inside its inflated root
 * view and stores them in that fragment's fields, then sets those fields back to null on unbind.
 * The constructor must run before unbind, and unbind may run only once.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.myTeams;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.HackyViewPager;

public class MyTeamsFragment_ViewBinding implements Unbinder {
  private MyTeamsFragment target;

  @UiThread
  public MyTeamsFragment_ViewBinding(MyTeamsFragment target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", HackyViewPager.class);
    target.mMainLoadingView = Utils.findRequiredView(source, R.id.mainLoading, "field 'mMainLoadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamsFragment target = this.target;
    // A second unbind finds target already null and throws, rather than silently clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
    target.mMainLoadingView = null;
  }
}
