/*
 * Connects the account fragment to its inflated layout. The constructor looks up each required
 * view by id, stores the ones the fragment declares as fields, and attaches debounced click
 * listeners that call the fragment's handler methods. Clickable views are also kept here so that
 * unbind can detach their listeners later. unbind nulls the fragment's view fields, removes every
 * listener and the stored views, and may be called only once per binding.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.subscriberCenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;

public class SubscriberCenterFragment_ViewBinding implements Unbinder {
  private SubscriberCenterFragment target;

  /**
   * Each of these eight references is kept only so that unbind can remove its click listener; five
   * of them are never stored on the fragment.
   */
  private View updateUserInfoView;

  private View cancelAccountView;

  private View refundView;

  private View contactView;

  private View termsView;

  private View privacyPolicyView;

  private View supportView;

  private View logoutView;

  public SubscriberCenterFragment_ViewBinding(final SubscriberCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names both the field and the click
    // method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.updateUserInfoLayout, "field 'mUpdateUserInfoLayout' and method 'updateUserInfo'");
    // castView checks the found view against LinearLayout and throws on a mismatch, so a layout
    // change to another type fails here at bind time.
    target.mUpdateUserInfoLayout = Utils.castView(view, R.id.updateUserInfoLayout, "field 'mUpdateUserInfoLayout'", LinearLayout.class);
    updateUserInfoView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // which keeps a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelAccountLayout, "field 'mCancelAccountLayout' and method 'cancelAccount'");
    target.mCancelAccountLayout = Utils.castView(view, R.id.cancelAccountLayout, "field 'mCancelAccountLayout'", LinearLayout.class);
    cancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAccount(p0);
      }
    });
    // These three views get no listener; they are only stored for the fragment's visibility and
    // text updates.
    target.mSubscriptionOptionsLayout = Utils.findRequiredViewAsType(source, R.id.subscriptionOptionsLayout, "field 'mSubscriptionOptionsLayout'", ConstraintLayout.class);
    target.mTopLayout = Utils.findRequiredView(source, R.id.uiAccountOptions, "field 'mTopLayout'");
    target.mTxtAccountInfo = Utils.findRequiredViewAsType(source, R.id.txtAccountInfo, "field 'mTxtAccountInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refundLayout, "field 'mRefundLayout' and method 'openRefund'");
    // Stored as a plain View, matching the fragment field, so no cast is needed.
    target.mRefundLayout = view;
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // openRefund takes no parameter, so the clicked view is not forwarded.
        target.openRefund();
      }
    });
    // Only a click handler is bound here; the fragment holds no field for the contact view.
    view = Utils.findRequiredView(source, R.id.contactLayout, "method 'openContact'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsLayout, "method 'seeUsageTerms'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeUsageTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyLayout, "method 'seePrivacy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seePrivacy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supportLayout, "method 'clickSupport'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSupport(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutLayout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscriberCenterFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdateUserInfoLayout = null;
    target.mCancelAccountLayout = null;
    target.mSubscriptionOptionsLayout = null;
    target.mTopLayout = null;
    target.mTxtAccountInfo = null;
    target.mRefundLayout = null;

    // Removing the listeners stops clicks from reaching the fragment after its view is destroyed.
    // The stored views are then nulled.
    updateUserInfoView.setOnClickListener(null);
    updateUserInfoView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
