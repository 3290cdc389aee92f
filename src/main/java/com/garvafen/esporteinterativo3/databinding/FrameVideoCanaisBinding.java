/*
 * Binds frame_video_canais, whose RelativeLayout root is exposed both through getRoot and as
 * lyFrameAbas, plus five views found by id, including an app-defined grid and text view type. bind
 * looks up gridCanais_partida first, then aliases the root, then checks the remaining four ids. It
 * throws NullPointerException with the name of the first missing one. The inflate overloads feed a
 * freshly inflated root into that same bind.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;
import com.garvafen.esporteinterativo3.utils.widget.ExpandableHeightGridView;

public final class FrameVideoCanaisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableHeightGridView gridCanaisPartida;

  /**
   * Refers to the same object as rootView, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout lyFrameAbas;

  @NonNull
  public final LinearLayout lyVideosAbas;

  @NonNull
  public final RelativeLayout rlAbaEsquerda;

  @NonNull
  public final DinAlternativeTextView txtVideoComentarios;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View viewComentarioRedline;

  private FrameVideoCanaisBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableHeightGridView gridCanaisPartida, @NonNull RelativeLayout lyFrameAbas,
      @NonNull LinearLayout lyVideosAbas, @NonNull RelativeLayout rlAbaEsquerda,
      @NonNull DinAlternativeTextView txtVideoComentarios, @NonNull View viewComentarioRedline) {
    this.rootView = rootView;
    this.gridCanaisPartida = gridCanaisPartida;
    this.lyFrameAbas = lyFrameAbas;
    this.lyVideosAbas = lyVideosAbas;
    this.rlAbaEsquerda = rlAbaEsquerda;
    this.txtVideoComentarios = txtVideoComentarios;
    this.viewComentarioRedline = viewComentarioRedline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameVideoCanaisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameVideoCanaisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root for bind. The parent, when present, only
    // lends layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.frame_video_canais, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameVideoCanaisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gridCanais_partida;
      ExpandableHeightGridView gridCanaisPartida = rootView.findViewById(id);
      if (gridCanaisPartida == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a missing gridCanais_partida is reported before
      // a non-RelativeLayout root would fail here with ClassCastException.
      RelativeLayout lyFrameAbas = (RelativeLayout) rootView;

      id = R.id.ly_videos_abas;
      LinearLayout lyVideosAbas = rootView.findViewById(id);
      if (lyVideosAbas == null) {
        break missingId;
      }

      id = R.id.rlAbaEsquerda;
      RelativeLayout rlAbaEsquerda = rootView.findViewById(id);
      if (rlAbaEsquerda == null) {
        break missingId;
      }

      id = R.id.txt_video_comentarios;
      DinAlternativeTextView txtVideoComentarios = rootView.findViewById(id);
      if (txtVideoComentarios == null) {
        break missingId;
      }

      id = R.id.view_comentario_redline;
      View viewComentarioRedline = rootView.findViewById(id);
      if (viewComentarioRedline == null) {
        break missingId;
      }

      return new FrameVideoCanaisBinding((RelativeLayout) rootView, gridCanaisPartida, lyFrameAbas,
          lyVideosAbas, rlAbaEsquerda, txtVideoComentarios, viewComentarioRedline);
    }
    // For example, if only view_comentario_redline is absent, id still holds
    // R.id.view_comentario_redline and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
