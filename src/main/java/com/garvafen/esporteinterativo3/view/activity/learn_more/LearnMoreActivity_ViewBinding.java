/*
 * Connects LearnMoreActivity's fields to views found under one root view, and wires three
 * clickable views to the activity's onLogin, onSkip and onLoginPartner handlers. The constructor
 * does every lookup in one pass. It keeps the target and the three clickable views so that unbind
 * can later null each field it set and detach each listener. Construction must come first, and
 * unbind can run only once per instance.
 */
package com.garvafen.esporteinterativo3.view.activity.learn_more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;

public class LearnMoreActivity_ViewBinding implements Unbinder {
  private LearnMoreActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the partners button has no
   * matching field on the activity.
   */
  private View loginView;
  private View skipView;
  private View loginPartnersView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups below fail.
   */
  public LearnMoreActivity_ViewBinding(LearnMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnMoreActivity_ViewBinding(final LearnMoreActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, when the id is absent
    // under source; the AsType variants also fail when the view is not of the given class.
    target.mContentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'mContentLayout'");
    target.mFirstImgView = Utils.findRequiredViewAsType(source, R.id.firstImgView, "field 'mFirstImgView'", ImageView.class);
    target.mSecondImgView = Utils.findRequiredViewAsType(source, R.id.secondImgView, "field 'mSecondImgView'", ImageView.class);
    target.mThirdImgView = Utils.findRequiredViewAsType(source, R.id.thirdImgView, "field 'mThirdImgView'", ImageView.class);
    target.mForthImgView = Utils.findRequiredViewAsType(source, R.id.forthImgView, "field 'mForthImgView'", ImageView.class);
    target.mIndicatorView = Utils.findRequiredView(source, R.id.indicatorView, "field 'mIndicatorView'");
    target.mTxtTitle01 = Utils.findRequiredViewAsType(source, R.id.txtTitle01, "field 'mTxtTitle01'", TextView.class);
    target.mTxtTitle02 = Utils.findRequiredViewAsType(source, R.id.txtTitle02, "field 'mTxtTitle02'", TextView.class);
    target.mTxtTitle03 = Utils.findRequiredViewAsType(source, R.id.txtTitle03, "field 'mTxtTitle03'", TextView.class);
    target.mTxtTitle04 = Utils.findRequiredViewAsType(source, R.id.txtTitle04, "field 'mTxtTitle04'", TextView.class);
    target.mTxtDescription01 = Utils.findRequiredViewAsType(source, R.id.txtDescription01, "field 'mTxtDescription01'", TextView.class);
    target.mTxtDescription02 = Utils.findRequiredViewAsType(source, R.id.txtDescription02, "field 'mTxtDescription02'", TextView.class);
    target.mTxtDescription03 = Utils.findRequiredViewAsType(source, R.id.txtDescription03, "field 'mTxtDescription03'", TextView.class);
    target.mTxtDescription04 = Utils.findRequiredViewAsType(source, R.id.txtDescription04, "field 'mTxtDescription04'", TextView.class);
    View view;
    // txtLogin is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.txtLogin, "field 'mTxtLogin' and method 'onLogin'");
    target.mTxtLogin = Utils.castView(view, R.id.txtLogin, "field 'mTxtLogin'", TextView.class);
    loginView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // does not run onLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSkip, "field 'mTxtSkip' and method 'onSkip'");
    target.mTxtSkip = Utils.castView(view, R.id.txtSkip, "field 'mTxtSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    // Only a click handler is bound here; the button is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.btnLoginPartners, "method 'onLoginPartner'");
    loginPartnersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPartner();
      }
    });
  }

  @Override
  public void unbind() {
    LearnMoreActivity target = this.target;
    // A second call fails here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mFirstImgView = null;
    target.mSecondImgView = null;
    target.mThirdImgView = null;
    target.mForthImgView = null;
    target.mIndicatorView = null;
    target.mTxtTitle01 = null;
    target.mTxtTitle02 = null;
    target.mTxtTitle03 = null;
    target.mTxtTitle04 = null;
    target.mTxtDescription01 = null;
    target.mTxtDescription02 = null;
    target.mTxtDescription03 = null;
    target.mTxtDescription04 = null;
    target.mTxtLogin = null;
    target.mTxtSkip = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    loginPartnersView.setOnClickListener(null);
    loginPartnersView = null;
  }
}
