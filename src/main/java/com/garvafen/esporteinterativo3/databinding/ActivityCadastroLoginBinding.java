/*
 * Binds the sign-up form in activity_cadastro_login to thirteen typed fields: name, email,
 * password and CPF inputs, a checkbox with its layout, a continue button, a progress bar, a
 * container, a ConstraintLayout and several text views. inflate builds the tree and hands it to
 * bind. bind checks each child in a fixed order and either returns the complete binding or throws
 * naming the first one it could not find. The CPF field is the app's own MaskedInputEditText, so a
 * view of another class under that id makes bind throw ClassCastException on assignment.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.widget.MaskedInputEditText;

public final class ActivityCadastroLoginBinding implements ViewBinding {
  /**
   * Root view; bind casts the passed view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout acceptLayout;

  @NonNull
  public final CheckBox chkAceitaTermoCartao;

  @NonNull
  public final FrameLayout container;

  /**
   * The custom MaskedInputEditText type means the view under R.id.edtCPF must be of that class or
   * a subclass.
   */
  @NonNull
  public final MaskedInputEditText edtCPF;

  @NonNull
  public final EditText edtEmailCadastro;

  @NonNull
  public final EditText edtNomeCadastro;

  @NonNull
  public final EditText edtSenhaCadastro;

  @NonNull
  public final ConstraintLayout lyCadastro;

  @NonNull
  public final TextView lyNovo;

  @NonNull
  public final TextView lyVinculado;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as Button, so the view under R.id.txtContinuar must be a Button or a subclass.
   */
  @NonNull
  public final Button txtContinuar;

  @NonNull
  public final TextView txtTerms;

  private ActivityCadastroLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout acceptLayout, @NonNull CheckBox chkAceitaTermoCartao,
      @NonNull FrameLayout container, @NonNull MaskedInputEditText edtCPF,
      @NonNull EditText edtEmailCadastro, @NonNull EditText edtNomeCadastro,
      @NonNull EditText edtSenhaCadastro, @NonNull ConstraintLayout lyCadastro,
      @NonNull TextView lyNovo, @NonNull TextView lyVinculado, @NonNull ProgressBar progress,
      @NonNull Button txtContinuar, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.acceptLayout = acceptLayout;
    this.chkAceitaTermoCartao = chkAceitaTermoCartao;
    this.container = container;
    this.edtCPF = edtCPF;
    this.edtEmailCadastro = edtEmailCadastro;
    this.edtNomeCadastro = edtNomeCadastro;
    this.edtSenhaCadastro = edtSenhaCadastro;
    this.lyCadastro = lyCadastro;
    this.lyNovo = lyNovo;
    this.lyVinculado = lyVinculado;
    this.progress = progress;
    this.txtContinuar = txtContinuar;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCadastroLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadastroLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens through addView only when requested, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cadastro_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCadastroLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id on the missing child;
    // lookups follow field order and stop at the first miss.
    missingId: {
      id = R.id.acceptLayout;
      LinearLayout acceptLayout = rootView.findViewById(id);
      if (acceptLayout == null) {
        break missingId;
      }

      id = R.id.chkAceitaTermoCartao;
      CheckBox chkAceitaTermoCartao = rootView.findViewById(id);
      if (chkAceitaTermoCartao == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edtCPF;
      MaskedInputEditText edtCPF = rootView.findViewById(id);
      if (edtCPF == null) {
        break missingId;
      }

      // The R ids for this and several later fields are snake_case, so they differ from the
      // camelCase field names they fill.
      id = R.id.edt_email_cadastro;
      EditText edtEmailCadastro = rootView.findViewById(id);
      if (edtEmailCadastro == null) {
        break missingId;
      }

      id = R.id.edt_nome_cadastro;
      EditText edtNomeCadastro = rootView.findViewById(id);
      if (edtNomeCadastro == null) {
        break missingId;
      }

      id = R.id.edt_senha_cadastro;
      EditText edtSenhaCadastro = rootView.findViewById(id);
      if (edtSenhaCadastro == null) {
        break missingId;
      }

      id = R.id.ly_cadastro;
      ConstraintLayout lyCadastro = rootView.findViewById(id);
      if (lyCadastro == null) {
        break missingId;
      }

      id = R.id.ly_novo;
      TextView lyNovo = rootView.findViewById(id);
      if (lyNovo == null) {
        break missingId;
      }

      id = R.id.ly_vinculado;
      TextView lyVinculado = rootView.findViewById(id);
      if (lyVinculado == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtContinuar;
      Button txtContinuar = rootView.findViewById(id);
      if (txtContinuar == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextView txtTerms = rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      // All thirteen children were found; the root cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityCadastroLoginBinding((RelativeLayout) rootView, acceptLayout,
          chkAceitaTermoCartao, container, edtCPF, edtEmailCadastro, edtNomeCadastro,
          edtSenhaCadastro, lyCadastro, lyNovo, lyVinculado, progress, txtContinuar, txtTerms);
    }
    // Only reached after a break; the id's resource name is placed in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
