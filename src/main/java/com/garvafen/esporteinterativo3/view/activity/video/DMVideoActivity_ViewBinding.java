/*
 * Binds the title, tutorial layout, tab strip and pager fields of DMVideoActivity to views in a
 * source view, and nulls them on unbind, which may be called only once. The title and tutorial
 * lookups are optional, so those fields stay null when the layout lacks their ids. A missing tab
 * strip or pager throws during binding.
 */
package com.garvafen.esporteinterativo3.view.activity.video;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;

public class DMVideoActivity_ViewBinding implements Unbinder {
  private DMVideoActivity target;

  @UiThread
  public DMVideoActivity_ViewBinding(DMVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DMVideoActivity_ViewBinding(DMVideoActivity target, View source) {
    this.target = target;

    // Optional lookups return null instead of throwing, which matches the @Nullable fields in the
    // activity.
    target.mTxtVideoTitle = Utils.findOptionalViewAsType(source, R.id.txtVideoTitle, "field 'mTxtVideoTitle'", TextView.class);
    target.mVideoTutorialLayout = Utils.findOptionalViewAsType(source, R.id.rl_tutorial, "field 'mVideoTutorialLayout'", RelativeLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DMVideoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtVideoTitle = null;
    target.mVideoTutorialLayout = null;
    target.mTabs = null;
    target.mViewPager = null;
  }
}
