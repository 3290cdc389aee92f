/*
 * Binds the item_canal layout, whose RelativeLayout root holds two ImageViews and two text views
 * from the app's typeface package. inflate creates the tree and passes it to bind. bind resolves
 * img_canal_bg, img_canal_logo, txtDescricaoCanal and txtTpTransmissao in that order and returns
 * the binding only if all four are present. The two text fields have different custom types, so
 * the views in the layout XML must match DinAlternativeTextView and DinTextView respectively.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;
import com.garvafen.esporteinterativo3.utils.typeface.DinTextView;

public final class ItemCanalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCanalBg;

  @NonNull
  public final ImageView imgCanalLogo;

  @NonNull
  public final DinAlternativeTextView txtDescricaoCanal;

  @NonNull
  public final DinTextView txtTpTransmissao;

  private ItemCanalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCanalBg,
      @NonNull ImageView imgCanalLogo, @NonNull DinAlternativeTextView txtDescricaoCanal,
      @NonNull DinTextView txtTpTransmissao) {
    this.rootView = rootView;
    this.imgCanalBg = imgCanalBg;
    this.imgCanalLogo = imgCanalLogo;
    this.txtDescricaoCanal = txtDescricaoCanal;
    this.txtTpTransmissao = txtTpTransmissao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given container-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the item root. The conditional addView does the
    // attaching, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_canal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanalBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves it holding the first id that was
    // not found. If img_canal_logo is missing, img_canal_bg has already passed and the error names
    // img_canal_logo.
    missingId: {
      id = R.id.img_canal_bg;
      ImageView imgCanalBg = rootView.findViewById(id);
      if (imgCanalBg == null) {
        break missingId;
      }

      id = R.id.img_canal_logo;
      ImageView imgCanalLogo = rootView.findViewById(id);
      if (imgCanalLogo == null) {
        break missingId;
      }

      id = R.id.txtDescricaoCanal;
      DinAlternativeTextView txtDescricaoCanal = rootView.findViewById(id);
      if (txtDescricaoCanal == null) {
        break missingId;
      }

      id = R.id.txtTpTransmissao;
      // findViewById infers the DinTextView type from the assignment. A view with this id of
      // another type throws ClassCastException, not the missing-view error.
      DinTextView txtTpTransmissao = rootView.findViewById(id);
      if (txtTpTransmissao == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ItemCanalBinding((RelativeLayout) rootView, imgCanalBg, imgCanalLogo,
          txtDescricaoCanal, txtTpTransmissao);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
