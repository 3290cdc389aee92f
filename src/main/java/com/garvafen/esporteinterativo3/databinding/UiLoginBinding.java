/*
 * Exposes the ui_login layout under a FrameLayout root: three EditText fields, an ImageView, two
 * LinearLayouts and five TextViews. Callers get an instance either from inflate, which delegates
 * to bind, or by calling bind on an existing hierarchy. bind resolves the eleven children in a
 * fixed order and constructs the holder only if every lookup succeeds; otherwise it reports the
 * first ID that returned null.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so bind accepts any TextView subclass carrying btn_entrar, including
   * Button, since Button extends TextView. A view with that ID that is not a TextView throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnEntrar;

  @NonNull
  public final LinearLayout btnLoginPartners;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtSenha;

  @NonNull
  public final EditText edtTelefone;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout lyCampos;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView txtSignUpNow;

  @NonNull
  public final TextView txtSignUpPlan;

  @NonNull
  public final TextView txtSignUpTitle;

  private UiLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnEntrar,
      @NonNull LinearLayout btnLoginPartners, @NonNull EditText edtEmail,
      @NonNull EditText edtSenha, @NonNull EditText edtTelefone, @NonNull ImageView imgLogo,
      @NonNull LinearLayout lyCampos, @NonNull TextView textForgotPassword,
      @NonNull TextView txtSignUpNow, @NonNull TextView txtSignUpPlan,
      @NonNull TextView txtSignUpTitle) {
    this.rootView = rootView;
    this.btnEntrar = btnEntrar;
    this.btnLoginPartners = btnLoginPartners;
    this.edtEmail = edtEmail;
    this.edtSenha = edtSenha;
    this.edtTelefone = edtTelefone;
    this.imgLogo = imgLogo;
    this.lyCampos = lyCampos;
    this.textForgotPassword = textForgotPassword;
    this.txtSignUpNow = txtSignUpNow;
    this.txtSignUpPlan = txtSignUpPlan;
    this.txtSignUpTitle = txtSignUpTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and no attachment, so the root's XML layout attributes are
    // dropped, because there is no parent to generate layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. If attachToParent is true, addView does it below, and a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.ui_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_entrar;
      TextView btnEntrar = rootView.findViewById(id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.btnLoginPartners;
      LinearLayout btnLoginPartners = rootView.findViewById(id);
      if (btnLoginPartners == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_senha;
      EditText edtSenha = rootView.findViewById(id);
      if (edtSenha == null) {
        break missingId;
      }

      id = R.id.edt_telefone;
      EditText edtTelefone = rootView.findViewById(id);
      if (edtTelefone == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ly_campos;
      LinearLayout lyCampos = rootView.findViewById(id);
      if (lyCampos == null) {
        break missingId;
      }

      id = R.id.textForgotPassword;
      TextView textForgotPassword = rootView.findViewById(id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.txtSignUpNow;
      TextView txtSignUpNow = rootView.findViewById(id);
      if (txtSignUpNow == null) {
        break missingId;
      }

      id = R.id.txtSignUpPlan;
      TextView txtSignUpPlan = rootView.findViewById(id);
      if (txtSignUpPlan == null) {
        break missingId;
      }

      id = R.id.txtSignUpTitle;
      TextView txtSignUpTitle = rootView.findViewById(id);
      if (txtSignUpTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eleven lookups succeed. A wrong root type
      // therefore surfaces as ClassCastException rather than as the missing-view message.
      return new UiLoginBinding((FrameLayout) rootView, btnEntrar, btnLoginPartners, edtEmail,
          edtSenha, edtTelefone, imgLogo, lyCampos, textForgotPassword, txtSignUpNow,
          txtSignUpPlan, txtSignUpTitle);
    }
    // id is the last ID assigned before the break. For example, with edt_telefone absent, the
    // edt_email and edt_senha views were found, and the message names edt_telefone in full
    // resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
