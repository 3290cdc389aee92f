/*
 * Binds the activity_historico_pagamento layout, which has a button, a footer LinearLayout and a
 * WebView under a LinearLayout root, to typed fields. inflate creates the tree and bind checks
 * that all three children exist, in field order. bind either returns the binding or throws naming
 * the first missing id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityHistoricoPagamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAtualizaCrt;

  @NonNull
  public final LinearLayout llRodape;

  @NonNull
  public final WebView wvHistoricoPagamento;

  private ActivityHistoricoPagamentoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAtualizaCrt, @NonNull LinearLayout llRodape,
      @NonNull WebView wvHistoricoPagamento) {
    this.rootView = rootView;
    this.btnAtualizaCrt = btnAtualizaCrt;
    this.llRodape = llRodape;
    this.wvHistoricoPagamento = wvHistoricoPagamento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricoPagamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricoPagamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false here so the root returned is the layout's own root. A true
    // attachToParent is then honoured by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_historico_pagamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricoPagamentoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error names when several views are missing. For
      // example, if both llRodape and the WebView are absent, only llRodape is reported.
      id = R.id.btnAtualizaCrt;
      Button btnAtualizaCrt = rootView.findViewById(id);
      if (btnAtualizaCrt == null) {
        break missingId;
      }

      id = R.id.llRodape;
      LinearLayout llRodape = rootView.findViewById(id);
      if (llRodape == null) {
        break missingId;
      }

      id = R.id.wvHistoricoPagamento;
      WebView wvHistoricoPagamento = rootView.findViewById(id);
      if (wvHistoricoPagamento == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the layout's LinearLayout root.
      return new ActivityHistoricoPagamentoBinding((LinearLayout) rootView, btnAtualizaCrt,
          llRodape, wvHistoricoPagamento);
    }
    // Reached only through a break, so id always holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
