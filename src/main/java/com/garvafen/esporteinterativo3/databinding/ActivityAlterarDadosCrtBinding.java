/*
 * Gives typed access to the card-details form in activity_alterar_dados_crt: four EditText inputs,
 * five ImageViews, a loading FrameLayout with a progress bar, a title, a divider and a nested
 * toolbar binding. inflate creates the tree and passes it to bind. bind walks the fourteen
 * required children in a fixed order and records each id before its lookup. It either returns a
 * fully populated binding or throws naming the first missing child. Once built, the binding never
 * re-queries the tree, so the fields keep pointing at the views that existed at bind time.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityAlterarDadosCrtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtCodSegurancaCartao;

  @NonNull
  public final EditText edtNomeTitularCartao;

  @NonNull
  public final EditText edtNumCartao;

  @NonNull
  public final EditText edtValidadeCartao;

  /**
   * The five ImageView fields starting here are found one after another in bind, each failing the
   * whole bind if absent.
   */
  @NonNull
  public final ImageView llAmericanExpress;

  @NonNull
  public final ImageView llElo;

  @NonNull
  public final ImageView llHiperCard;

  @NonNull
  public final ImageView llMaster;

  @NonNull
  public final ImageView llVisa;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ProgressBar progressCrt;

  @NonNull
  public final TextView title;

  /**
   * Stores the ToolbarBinding built from the toolbar view; it is the last child resolved in bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityAlterarDadosCrtBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull EditText edtCodSegurancaCartao,
      @NonNull EditText edtNomeTitularCartao, @NonNull EditText edtNumCartao,
      @NonNull EditText edtValidadeCartao, @NonNull ImageView llAmericanExpress,
      @NonNull ImageView llElo, @NonNull ImageView llHiperCard, @NonNull ImageView llMaster,
      @NonNull ImageView llVisa, @NonNull FrameLayout loadingLayout,
      @NonNull ProgressBar progressCrt, @NonNull TextView title, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.edtCodSegurancaCartao = edtCodSegurancaCartao;
    this.edtNomeTitularCartao = edtNomeTitularCartao;
    this.edtNumCartao = edtNumCartao;
    this.edtValidadeCartao = edtValidadeCartao;
    this.llAmericanExpress = llAmericanExpress;
    this.llElo = llElo;
    this.llHiperCard = llHiperCard;
    this.llMaster = llMaster;
    this.llVisa = llVisa;
    this.loadingLayout = loadingLayout;
    this.progressCrt = progressCrt;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlterarDadosCrtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlterarDadosCrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives parent's layout params without letting
    // the inflater attach; a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_alterar_dados_crt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlterarDadosCrtBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to that lookup's id, skipping
    // the constructor call. For example, if edtNumCartao is absent, id holds R.id.edtNumCartao and
    // none of the ten later lookups run.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtCodSegurancaCartao;
      EditText edtCodSegurancaCartao = rootView.findViewById(id);
      if (edtCodSegurancaCartao == null) {
        break missingId;
      }

      id = R.id.edtNomeTitularCartao;
      EditText edtNomeTitularCartao = rootView.findViewById(id);
      if (edtNomeTitularCartao == null) {
        break missingId;
      }

      id = R.id.edtNumCartao;
      EditText edtNumCartao = rootView.findViewById(id);
      if (edtNumCartao == null) {
        break missingId;
      }

      id = R.id.edtValidadeCartao;
      EditText edtValidadeCartao = rootView.findViewById(id);
      if (edtValidadeCartao == null) {
        break missingId;
      }

      id = R.id.llAmericanExpress;
      ImageView llAmericanExpress = rootView.findViewById(id);
      if (llAmericanExpress == null) {
        break missingId;
      }

      id = R.id.llElo;
      ImageView llElo = rootView.findViewById(id);
      if (llElo == null) {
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

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressCrt;
      ProgressBar progressCrt = rootView.findViewById(id);
      if (progressCrt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The toolbar id is read from the cast extension's R class; the view found is then wrapped
      // by ToolbarBinding.bind.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityAlterarDadosCrtBinding((RelativeLayout) rootView, divider,
          edtCodSegurancaCartao, edtNomeTitularCartao, edtNumCartao, edtValidadeCartao,
          llAmericanExpress, llElo, llHiperCard, llMaster, llVisa, loadingLayout, progressCrt,
          title, binding_toolbar);
    }
    // Converts the stored id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
