/*
 * Connects WelcomeActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required view by id and assigns the three fields. On the four
 * clickable views it sets a debouncing click listener that calls the matching activity method, and
 * keeps those views in fields so unbind can remove the listeners. unbind clears fields and
 * listeners and may run only once.
 */
package com.garvafen.esporteinterativo3.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garvafen.esporteinterativo3.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view7f0a054c;

  private View view7f0a0548;

  private View view7f0a00b6;

  private View view7f0a055c;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'mPlayerView'", PlayerView.class);
    // txtLogin both fills mTxtLogin and receives the onLogin listener, so one lookup serves both;
    // findRequiredView throws if the id is absent, naming the field or method in the message.
    view = Utils.findRequiredView(source, R.id.txtLogin, "field 'mTxtLogin' and method 'onLogin'");
    target.mTxtLogin = Utils.castView(view, R.id.txtLogin, "field 'mTxtLogin'", TextView.class);
    view7f0a054c = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after a
    // handled one, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.txtLearMore, "method 'onLearnMore'");
    view7f0a0548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearnMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginPartners, "method 'onLoginPartners'");
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPartners();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSkip, "method 'onSkip'");
    view7f0a055c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mTxtLogin = null;
    target.mContainer = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    view7f0a054c.setOnClickListener(null);
    view7f0a054c = null;
    view7f0a0548.setOnClickListener(null);
    view7f0a0548 = null;
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
    view7f0a055c.setOnClickListener(null);
    view7f0a055c = null;
  }
}
