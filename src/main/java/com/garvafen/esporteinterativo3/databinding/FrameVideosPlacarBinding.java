/*
 * Holds direct references to the views of the frame_videos_placar layout, so callers don't have to
 * look them up again. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves every required child by id once and throws if any is absent. The resulting object is
 * immutable and stores nothing but these references. Callers read the public fields and use
 * getRoot to place or return the tree.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;

public final class FrameVideosPlacarBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same object as lyFramePlacar, because bind
   * uses the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTimeCasa;

  @NonNull
  public final ImageView imgTimeVisitante;

  @NonNull
  public final LinearLayout lnPlacar;

  /**
   * bind never looks this up by id. It assigns the root view itself, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lyFramePlacar;

  @NonNull
  public final ProgressBar progressTorcer;

  @NonNull
  public final DinAlternativeTextView txtPlacarDireita;

  @NonNull
  public final DinAlternativeTextView txtPlacarEsquerda;

  @NonNull
  public final DinAlternativeTextView txtTorcerDireita;

  @NonNull
  public final DinAlternativeTextView txtTorcerEsquerda;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FrameVideosPlacarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTimeCasa,
      @NonNull ImageView imgTimeVisitante, @NonNull LinearLayout lnPlacar,
      @NonNull LinearLayout lyFramePlacar, @NonNull ProgressBar progressTorcer,
      @NonNull DinAlternativeTextView txtPlacarDireita,
      @NonNull DinAlternativeTextView txtPlacarEsquerda,
      @NonNull DinAlternativeTextView txtTorcerDireita,
      @NonNull DinAlternativeTextView txtTorcerEsquerda) {
    this.rootView = rootView;
    this.imgTimeCasa = imgTimeCasa;
    this.imgTimeVisitante = imgTimeVisitante;
    this.lnPlacar = lnPlacar;
    this.lyFramePlacar = lyFramePlacar;
    this.progressTorcer = progressTorcer;
    this.txtPlacarDireita = txtPlacarDireita;
    this.txtPlacarEsquerda = txtPlacarEsquerda;
    this.txtTorcerDireita = txtTorcerDireita;
    this.txtTorcerEsquerda = txtTorcerEsquerda;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameVideosPlacarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The root's layout_ attributes then get no parent-built LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameVideosPlacarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is still used to build the
    // root's LayoutParams, and the explicit addView below keeps the returned view the layout root
    // instead of the parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.frame_videos_placar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameVideosPlacarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each step stores its id before searching, so breaking out on the first null
    // leaves id naming exactly that view. Lookups run in a fixed order, so if both lnPlacar and
    // progress_torcer are absent, the error names lnPlacar.
    missingId: {
      id = R.id.imgTimeCasa;
      ImageView imgTimeCasa = rootView.findViewById(id);
      if (imgTimeCasa == null) {
        break missingId;
      }

      id = R.id.imgTimeVisitante;
      ImageView imgTimeVisitante = rootView.findViewById(id);
      if (imgTimeVisitante == null) {
        break missingId;
      }

      id = R.id.lnPlacar;
      LinearLayout lnPlacar = rootView.findViewById(id);
      if (lnPlacar == null) {
        break missingId;
      }

      // No lookup and no id update happen here. The cast throws ClassCastException if the inflated
      // root is not a LinearLayout, and that skips the missing-id message entirely.
      LinearLayout lyFramePlacar = (LinearLayout) rootView;

      id = R.id.progress_torcer;
      ProgressBar progressTorcer = rootView.findViewById(id);
      if (progressTorcer == null) {
        break missingId;
      }

      id = R.id.txtPlacarDireita;
      DinAlternativeTextView txtPlacarDireita = rootView.findViewById(id);
      if (txtPlacarDireita == null) {
        break missingId;
      }

      id = R.id.txtPlacarEsquerda;
      DinAlternativeTextView txtPlacarEsquerda = rootView.findViewById(id);
      if (txtPlacarEsquerda == null) {
        break missingId;
      }

      id = R.id.txt_torcer_direita;
      DinAlternativeTextView txtTorcerDireita = rootView.findViewById(id);
      if (txtTorcerDireita == null) {
        break missingId;
      }

      id = R.id.txt_torcer_esquerda;
      DinAlternativeTextView txtTorcerEsquerda = rootView.findViewById(id);
      if (txtTorcerEsquerda == null) {
        break missingId;
      }

      return new FrameVideosPlacarBinding((LinearLayout) rootView, imgTimeCasa, imgTimeVisitante,
          lnPlacar, lyFramePlacar, progressTorcer, txtPlacarDireita, txtPlacarEsquerda,
          txtTorcerDireita, txtTorcerEsquerda);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing lnPlacar is reported with a name ending in id/lnPlacar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
