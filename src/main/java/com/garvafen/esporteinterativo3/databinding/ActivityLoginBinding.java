/*
 * Gives typed, non-null access to the views of the activity_login layout. Either inflate overload
 * creates the tree and hands its root to bind. bind looks up thirteen child views by id in a fixed
 * order and calls the private constructor only when all were found, so each public field is set
 * once and is never null afterward. The root is stored separately and returned by getRoot as a
 * RelativeLayout.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEntrar;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtSenha;

  @NonNull
  public final EditText edtTelefone;

  @NonNull
  public final LinearLayout llEntrarEsqueci;

  @NonNull
  public final ConstraintLayout llForgotPassword;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout lyCampos;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final RadioButton rdbtnEmailLogin;

  @NonNull
  public final RadioButton rdbtnTelLogin;

  @NonNull
  public final RadioGroup rdgrpTipoLogin;

  @NonNull
  public final TextView textForgotPassword;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores references and does not touch the views.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEntrar,
      @NonNull EditText edtEmail, @NonNull EditText edtSenha, @NonNull EditText edtTelefone,
      @NonNull LinearLayout llEntrarEsqueci, @NonNull ConstraintLayout llForgotPassword,
      @NonNull ImageView logo, @NonNull LinearLayout lyCampos, @NonNull ProgressBar progressLogin,
      @NonNull RadioButton rdbtnEmailLogin, @NonNull RadioButton rdbtnTelLogin,
      @NonNull RadioGroup rdgrpTipoLogin, @NonNull TextView textForgotPassword) {
    this.rootView = rootView;
    this.btnEntrar = btnEntrar;
    this.edtEmail = edtEmail;
    this.edtSenha = edtSenha;
    this.edtTelefone = edtTelefone;
    this.llEntrarEsqueci = llEntrarEsqueci;
    this.llForgotPassword = llForgotPassword;
    this.logo = logo;
    this.lyCampos = lyCampos;
    this.progressLogin = progressLogin;
    this.rdbtnEmailLogin = rdbtnEmailLogin;
    this.rdbtnTelLogin = rdbtnTelLogin;
    this.rdgrpTipoLogin = rdgrpTipoLogin;
    this.textForgotPassword = textForgotPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no layout params derived from a
    // container; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is this layout's own top
    // element rather than the parent; a given parent is used only to build matching layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // was absent. Only the first absent view in this order is reported, and later ids are not
    // searched. For example, if btn_entrar and edt_email are found but edt_senha is not, id is
    // R.id.edt_senha when the block exits.
    missingId: {
      id = R.id.btn_entrar;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // local's declared type on assignment. A view with the right id but an incompatible class
      // therefore throws ClassCastException here instead of reaching the null check.
      Button btnEntrar = rootView.findViewById(id);
      if (btnEntrar == null) {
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

      id = R.id.ll_entrar_esqueci;
      LinearLayout llEntrarEsqueci = rootView.findViewById(id);
      if (llEntrarEsqueci == null) {
        break missingId;
      }

      id = R.id.llForgotPassword;
      ConstraintLayout llForgotPassword = rootView.findViewById(id);
      if (llForgotPassword == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ly_campos;
      LinearLayout lyCampos = rootView.findViewById(id);
      if (lyCampos == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = rootView.findViewById(id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.rdbtnEmailLogin;
      RadioButton rdbtnEmailLogin = rootView.findViewById(id);
      if (rdbtnEmailLogin == null) {
        break missingId;
      }

      id = R.id.rdbtnTelLogin;
      RadioButton rdbtnTelLogin = rootView.findViewById(id);
      if (rdbtnTelLogin == null) {
        break missingId;
      }

      id = R.id.rdgrpTipoLogin;
      RadioGroup rdgrpTipoLogin = rootView.findViewById(id);
      if (rdgrpTipoLogin == null) {
        break missingId;
      }

      id = R.id.textForgotPassword;
      TextView textForgotPassword = rootView.findViewById(id);
      if (textForgotPassword == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the layout's root
      // itself to be a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnEntrar, edtEmail, edtSenha,
          edtTelefone, llEntrarEsqueci, llForgotPassword, logo, lyCampos, progressLogin,
          rdbtnEmailLogin, rdbtnTelLogin, rdgrpTipoLogin, textForgotPassword);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact id
    // the layout lacks, such as one ending in id/edt_senha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
