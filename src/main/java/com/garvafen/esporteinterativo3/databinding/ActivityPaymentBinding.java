/*
 * Maps the activity_payment layout onto a holder of eighteen typed child views: a CheckBox, five
 * text fields (one of them the project's MaskedEditText), seven ImageViews, a LinearLayout, a
 * ProgressBar, a Button and two TextViews. Both inflate overloads end in bind. bind finds each
 * child by id in a fixed order, stops at the first absent one, and otherwise passes them all to
 * the private constructor. None of these children is an included layout, so each field holds the
 * view that findViewById returned rather than a nested binding. The holder keeps no other state,
 * and each bind call builds a new instance.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.widget.MaskedEditText;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkAceitaTermoCartao;

  /**
   * Declared as MaskedEditText, so the view under R.id.edtCPF must be that class or a subclass.
   * bind's assignment casts findViewById's generic result to it.
   */
  @NonNull
  public final MaskedEditText edtCPF;

  @NonNull
  public final EditText edtCartao;

  @NonNull
  public final EditText edtCodSeguranca;

  @NonNull
  public final EditText edtNomeTitular;

  @NonNull
  public final EditText edtValidade;

  @NonNull
  public final TextView lbOuPague;

  /**
   * Held as an ImageView, as are llElo, llGooglePlay, llHiperCard, llMaster and llVisa below. Of
   * the ll fields, only llCartao is a LinearLayout.
   */
  @NonNull
  public final ImageView llAmericanExpress;

  @NonNull
  public final LinearLayout llCartao;

  @NonNull
  public final ImageView llElo;

  @NonNull
  public final ImageView llGooglePlay;

  @NonNull
  public final ImageView llHiperCard;

  @NonNull
  public final ImageView llMaster;

  @NonNull
  public final ImageView llVisa;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressRequest;

  /**
   * A Button, not a TextView, so the view at R.id.txtContinuar must be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button txtContinuar;

  @NonNull
  public final TextView txtTerms;

  /**
   * Only bind calls this, and only after every lookup has found a view, so no argument reaches it
   * as null.
   */
  private ActivityPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chkAceitaTermoCartao, @NonNull MaskedEditText edtCPF,
      @NonNull EditText edtCartao, @NonNull EditText edtCodSeguranca,
      @NonNull EditText edtNomeTitular, @NonNull EditText edtValidade, @NonNull TextView lbOuPague,
      @NonNull ImageView llAmericanExpress, @NonNull LinearLayout llCartao,
      @NonNull ImageView llElo, @NonNull ImageView llGooglePlay, @NonNull ImageView llHiperCard,
      @NonNull ImageView llMaster, @NonNull ImageView llVisa, @NonNull ImageView logo,
      @NonNull ProgressBar progressRequest, @NonNull Button txtContinuar,
      @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.chkAceitaTermoCartao = chkAceitaTermoCartao;
    this.edtCPF = edtCPF;
    this.edtCartao = edtCartao;
    this.edtCodSeguranca = edtCodSeguranca;
    this.edtNomeTitular = edtNomeTitular;
    this.edtValidade = edtValidade;
    this.lbOuPague = lbOuPague;
    this.llAmericanExpress = llAmericanExpress;
    this.llCartao = llCartao;
    this.llElo = llElo;
    this.llGooglePlay = llGooglePlay;
    this.llHiperCard = llHiperCard;
    this.llMaster = llMaster;
    this.llVisa = llVisa;
    this.logo = logo;
    this.progressRequest = progressRequest;
    this.txtContinuar = txtContinuar;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout params from the
    // parent, while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException on this call,
      // before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id is reported when several are
      // absent. If both chkAceitaTermoCartao and txtTerms were missing, only the check box's id
      // would appear in the error.
      id = R.id.chkAceitaTermoCartao;
      CheckBox chkAceitaTermoCartao = rootView.findViewById(id);
      if (chkAceitaTermoCartao == null) {
        break missingId;
      }

      id = R.id.edtCPF;
      // findViewById returns its generic type unchecked. A view of another class under this id
      // therefore throws ClassCastException on this assignment, not the missing-view error.
      MaskedEditText edtCPF = rootView.findViewById(id);
      if (edtCPF == null) {
        break missingId;
      }

      id = R.id.edtCartao;
      EditText edtCartao = rootView.findViewById(id);
      if (edtCartao == null) {
        break missingId;
      }

      id = R.id.edtCodSeguranca;
      EditText edtCodSeguranca = rootView.findViewById(id);
      if (edtCodSeguranca == null) {
        break missingId;
      }

      id = R.id.edtNomeTitular;
      EditText edtNomeTitular = rootView.findViewById(id);
      if (edtNomeTitular == null) {
        break missingId;
      }

      id = R.id.edtValidade;
      EditText edtValidade = rootView.findViewById(id);
      if (edtValidade == null) {
        break missingId;
      }

      // Ids do not always match field names. lb_ou_pague, ll_cartao and progress_request are
      // snake_case in the layout while their fields are camelCase, so renaming one side means
      // renaming the other.
      id = R.id.lb_ou_pague;
      TextView lbOuPague = rootView.findViewById(id);
      if (lbOuPague == null) {
        break missingId;
      }

      id = R.id.llAmericanExpress;
      ImageView llAmericanExpress = rootView.findViewById(id);
      if (llAmericanExpress == null) {
        break missingId;
      }

      id = R.id.ll_cartao;
      LinearLayout llCartao = rootView.findViewById(id);
      if (llCartao == null) {
        break missingId;
      }

      id = R.id.llElo;
      ImageView llElo = rootView.findViewById(id);
      if (llElo == null) {
        break missingId;
      }

      id = R.id.llGooglePlay;
      ImageView llGooglePlay = rootView.findViewById(id);
      if (llGooglePlay == null) {
        break missingId;
      }

      id = R.id.llHiperCard;
      ImageView llHiperCard = rootView.findViewById(id);
      if (llHiperCard == null) {
        break missingId;
      }

      id = R.id.llMaster;
      ImageView llMaster = rootView.findViewById(id);
      if (llMaster == null) {
        break missingId;
      }

      id = R.id.llVisa;
      ImageView llVisa = rootView.findViewById(id);
      if (llVisa == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_request;
      ProgressBar progressRequest = rootView.findViewById(id);
      if (progressRequest == null) {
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

      // Reached only when all eighteen lookups found a view. The cast still requires the layout
      // root to be a RelativeLayout.
      return new ActivityPaymentBinding((RelativeLayout) rootView, chkAceitaTermoCartao, edtCPF,
          edtCartao, edtCodSeguranca, edtNomeTitular, edtValidade, lbOuPague, llAmericanExpress,
          llCartao, llElo, llGooglePlay, llHiperCard, llMaster, llVisa, logo, progressRequest,
          txtContinuar, txtTerms);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
