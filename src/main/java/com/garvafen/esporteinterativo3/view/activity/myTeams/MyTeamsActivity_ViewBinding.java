/*
 * Binds the tab strip and pager fields of MyTeamsActivity to views found in a source view, and
 * clears them again on unbind, which may be called only once per binding.
 */
package com.garvafen.esporteinterativo3.view.activity.myTeams;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.HackyViewPager;

public class MyTeamsActivity_ViewBinding implements Unbinder {
  private MyTeamsActivity target;

  @UiThread
  public MyTeamsActivity_ViewBinding(MyTeamsActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view, so the
    // content view must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamsActivity_ViewBinding(MyTeamsActivity target, View source) {
    this.target = target;

    // Required lookups throw, using the quoted field description, when the id is missing or the
    // view has another type.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
  }
}
