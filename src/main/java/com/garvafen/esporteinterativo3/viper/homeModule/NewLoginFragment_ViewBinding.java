/*
 * Connects the login fragment's fields to views in its layout and routes taps on nine views to the
 * fragment's handler methods. The constructor looks up each view by id, and the lookup throws if
 * the view is missing or has the wrong type. It stores the view in the fragment's field and keeps
 * each clickable view in a field here as well. unbind must run once, when the fragment's view is
 * torn down. It clears the fragment's fields and detaches every listener, so the old views and the
 * fragment stop referencing each other. A second call throws.
 */
package com.garvafen.esporteinterativo3.viper.homeModule;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;

public class NewLoginFragment_ViewBinding implements Unbinder {
  /**
   * target is set to null by unbind, so it also marks whether the bindings are still live.
   */
  private NewLoginFragment target;

  /**
   * The clickable views are kept here because several of them (the social, support, partners,
   * contact, terms and privacy views) have no field in the fragment. Without these fields unbind
   * could not reach them to remove their listeners.
   */
  private View viewBtnEntrar;

  private View viewTextForgotPassword;

  private View viewLoginApple;

  private View viewLoginGoogle;

  private View viewTxtSupport;

  private View viewBtnLoginPartners;

  private View viewTxtContactUs;

  private View viewLoginTermsOfUseButton;

  private View viewSignInSubscribePrivacyButton;

  /**
   * Must run on the main thread because it touches views. source is the root searched by id. The
   * quoted descriptions only feed the exception message when a required view is missing.
   */
  @UiThread
  public NewLoginFragment_ViewBinding(final NewLoginFragment target, View source) {
    this.target = target;

    // view is reused as a temporary for each clickable view in turn.
    View view;
    target.mProgressLoginLayout = Utils.findRequiredViewAsType(source, R.id.progress_login, "field 'mProgressLoginLayout'", ProgressBar.class);
    target.mSocialButtons = Utils.findRequiredViewAsType(source, R.id.socialButtons, "field 'mSocialButtons'", LinearLayout.class);
    target.mLoginLayout = Utils.findRequiredView(source, R.id.loginLayout, "field 'mLoginLayout'");
    // Looked up once and cast separately, because the same view serves both as the typed TextView
    // field and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_entrar, "field 'mBtnEntrar' and method 'onClickEntrar'");
    target.mBtnEntrar = Utils.castView(view, R.id.btn_entrar, "field 'mBtnEntrar'", TextView.class);
    viewBtnEntrar = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled and released on the main thread, so a double tap does not call onClickEntrar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEntrar();
      }
    });
    target.lyCampos = Utils.findRequiredViewAsType(source, R.id.ly_campos, "field 'lyCampos'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textForgotPassword, "field 'mTextForgotPassword' and method 'onResetPassword'");
    target.mTextForgotPassword = Utils.castView(view, R.id.textForgotPassword, "field 'mTextForgotPassword'", TextView.class);
    viewTextForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPassword();
      }
    });
    target.txtSignUpTitle = Utils.findRequiredViewAsType(source, R.id.txtSignUpTitle, "field 'txtSignUpTitle'", TextView.class);
    target.txtSignUpNow = Utils.findRequiredViewAsType(source, R.id.txtSignUpNow, "field 'txtSignUpNow'", TextView.class);
    target.txtPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.txtPrivacyPolicy, "field 'txtPrivacyPolicy'", TextView.class);
    target.mRdbtnEmailLogin = Utils.findRequiredViewAsType(source, R.id.rdbtnEmailLogin, "field 'mRdbtnEmailLogin'", TextView.class);
    target.mRdbtnTelLogin = Utils.findRequiredViewAsType(source, R.id.rdbtnTelLogin, "field 'mRdbtnTelLogin'", TextView.class);
    target.mEdtTelefone = Utils.findRequiredViewAsType(source, R.id.edt_telefone, "field 'mEdtTelefone'", EditText.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
    target.mEdtSenha = Utils.findRequiredViewAsType(source, R.id.edt_senha, "field 'mEdtSenha'", EditText.class);
    // Only the listener binding holds this view; no field on the fragment is set.
    view = Utils.findRequiredView(source, R.id.login_apple, "method 'onLoginApple'");
    viewLoginApple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginApple();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_google, "method 'onLoginGoogle'");
    viewLoginGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSupport, "method 'clickSupport'");
    viewTxtSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickSupport and seePrivacy receive the tapped view; the other handlers take no
        // argument.
        target.clickSupport(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_partners, "method 'onLoginPartners'");
    viewBtnLoginPartners = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPartners();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtContactUs, "method 'openContact'");
    viewTxtContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_terms_of_use_button, "method 'onTermsClicked'");
    viewLoginTermsOfUseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_subscribe_privacy_button, "method 'seePrivacy'");
    viewSignInSubscribePrivacyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seePrivacy(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this, or the fragment's fields and listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewLoginFragment target = this.target;
    // Refuses a second call instead of ignoring it, so unbinding twice shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment instance lives on.
    target.mProgressLoginLayout = null;
    target.mSocialButtons = null;
    target.mLoginLayout = null;
    target.mBtnEntrar = null;
    target.lyCampos = null;
    target.mTextForgotPassword = null;
    target.txtSignUpTitle = null;
    target.txtSignUpNow = null;
    target.txtPrivacyPolicy = null;
    target.mRdbtnEmailLogin = null;
    target.mRdbtnTelLogin = null;
    target.mEdtTelefone = null;
    target.mEdtEmail = null;
    target.mEdtSenha = null;

    // Each anonymous listener captures target. Leaving a listener attached would keep the fragment
    // reachable from its old views, so every one is removed before its reference is dropped.
    viewBtnEntrar.setOnClickListener(null);
    viewBtnEntrar = null;
    viewTextForgotPassword.setOnClickListener(null);
    viewTextForgotPassword = null;
    viewLoginApple.setOnClickListener(null);
    viewLoginApple = null;
    viewLoginGoogle.setOnClickListener(null);
    viewLoginGoogle = null;
    viewTxtSupport.setOnClickListener(null);
    viewTxtSupport = null;
    viewBtnLoginPartners.setOnClickListener(null);
    viewBtnLoginPartners = null;
    viewTxtContactUs.setOnClickListener(null);
    viewTxtContactUs = null;
    viewLoginTermsOfUseButton.setOnClickListener(null);
    viewLoginTermsOfUseButton = null;
    viewSignInSubscribePrivacyButton.setOnClickListener(null);
    viewSignInSubscribePrivacyButton = null;
  }
}
