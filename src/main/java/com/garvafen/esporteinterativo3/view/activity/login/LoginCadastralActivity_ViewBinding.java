/*
 * Connects LoginCadastralActivity to its layout using ButterKnife's helpers. It finds the terms
 * checkbox, assigns it to the activity's field, and routes debounced clicks on the checkbox and on
 * the terms text to checkTerms and onTermsClick. unbind reverses all of this once.
 */
package com.garvafen.esporteinterativo3.view.activity.login;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;

public class LoginCadastralActivity_ViewBinding implements Unbinder {
  private LoginCadastralActivity target;

  private View chkAceitaTermoCartaoView;

  private View txtTermsView;

  public LoginCadastralActivity_ViewBinding(LoginCadastralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails when either id is absent from source, so both views must exist in the
   * layout.
   */
  public LoginCadastralActivity_ViewBinding(final LoginCadastralActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chkAceitaTermoCartao, "field 'chkAceitaTermoCartao' and method 'checkTerms'");
    target.chkAceitaTermoCartao = Utils.castView(view, R.id.chkAceitaTermoCartao, "field 'chkAceitaTermoCartao'", CheckBox.class);
    chkAceitaTermoCartaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTerms, "method 'onTermsClick'");
    txtTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
  }

  /**
   * Clears the field and both listeners and drops the target; a second call throws because target
   * is already null.
   */
  @Override
  public void unbind() {
    LoginCadastralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkAceitaTermoCartao = null;

    chkAceitaTermoCartaoView.setOnClickListener(null);
    chkAceitaTermoCartaoView = null;
    txtTermsView.setOnClickListener(null);
    txtTermsView = null;
  }
}
