/*
 * Binds frame_tutorial_player: three ImageViews and four TextViews under a RelativeLayout root.
 * bind checks the seven ids in order, stops at the first absent one and throws
 * NullPointerException with its resource name. Only when all seven are found does it cast the root
 * and construct the binding. Construction is private, so any instance obtained through inflate or
 * bind has all seven fields set.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

/**
 * Holds direct references fixed at bind time. A re-inflated layout needs a new binding, since
 * these fields never change.
 */
public final class FrameTutorialPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnQualityControl;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgQualidade;

  @NonNull
  public final TextView txtNovoPlayer;

  @NonNull
  public final TextView txtNovoPlayerDescricao;

  @NonNull
  public final TextView txtQualidade;

  @NonNull
  public final TextView txtQualidadeDescricao;

  /**
   * bind has already checked the arguments for null; the constructor only stores them.
   */
  private FrameTutorialPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnQualityControl, @NonNull ImageView imgArrow,
      @NonNull ImageView imgQualidade, @NonNull TextView txtNovoPlayer,
      @NonNull TextView txtNovoPlayerDescricao, @NonNull TextView txtQualidade,
      @NonNull TextView txtQualidadeDescricao) {
    this.rootView = rootView;
    this.btnQualityControl = btnQualityControl;
    this.imgArrow = imgArrow;
    this.imgQualidade = imgQualidade;
    this.txtNovoPlayer = txtNovoPlayer;
    this.txtNovoPlayerDescricao = txtNovoPlayerDescricao;
    this.txtQualidade = txtQualidade;
    this.txtQualidadeDescricao = txtQualidadeDescricao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTutorialPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTutorialPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // must receive that root. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.frame_tutorial_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTutorialPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for reporting: the first missing id in this sequence, from
      // btn_quality_control through txt_qualidade_descricao, is the one named.
      id = R.id.btn_quality_control;
      ImageView btnQualityControl = rootView.findViewById(id);
      if (btnQualityControl == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_qualidade;
      ImageView imgQualidade = rootView.findViewById(id);
      if (imgQualidade == null) {
        break missingId;
      }

      id = R.id.txt_novo_player;
      TextView txtNovoPlayer = rootView.findViewById(id);
      if (txtNovoPlayer == null) {
        break missingId;
      }

      id = R.id.txt_novo_player_descricao;
      TextView txtNovoPlayerDescricao = rootView.findViewById(id);
      if (txtNovoPlayerDescricao == null) {
        break missingId;
      }

      id = R.id.txt_qualidade;
      TextView txtQualidade = rootView.findViewById(id);
      if (txtQualidade == null) {
        break missingId;
      }

      id = R.id.txt_qualidade_descricao;
      TextView txtQualidadeDescricao = rootView.findViewById(id);
      if (txtQualidadeDescricao == null) {
        break missingId;
      }

      // The cast happens last, so a wrong root type shows up as ClassCastException only once every
      // child has been found.
      return new FrameTutorialPlayerBinding((RelativeLayout) rootView, btnQualityControl, imgArrow,
          imgQualidade, txtNovoPlayer, txtNovoPlayerDescricao, txtQualidade, txtQualidadeDescricao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
