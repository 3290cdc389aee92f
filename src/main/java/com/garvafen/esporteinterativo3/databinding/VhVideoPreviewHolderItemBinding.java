/*
 * Holds direct references to the views of the video preview item layout, so callers reach each
 * child without repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass it to bind. bind can also take a tree inflated elsewhere: it finds five required children
 * by ID and wraps them with the root. A missing child stops construction with an exception naming
 * the absent ID.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VhVideoPreviewHolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final ImageView imageContentLocker;

  @NonNull
  public final RoundedImageView imgVideo;

  @NonNull
  public final TextView txtTituloVideo;

  @NonNull
  public final DinTextView txtTpTransmissao;

  private VhVideoPreviewHolderItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cv,
      @NonNull ImageView imageContentLocker, @NonNull RoundedImageView imgVideo,
      @NonNull TextView txtTituloVideo, @NonNull DinTextView txtTpTransmissao) {
    this.rootView = rootView;
    this.cv = cv;
    this.imageContentLocker = imageContentLocker;
    this.imgVideo = imgVideo;
    this.txtTituloVideo = txtTituloVideo;
    this.txtTpTransmissao = txtTpTransmissao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVideoPreviewHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVideoPreviewHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attachment is left
    // false here and done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.vh_video_preview_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVideoPreviewHolderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break from this block leaves id
    // naming the first child not found. The checks run in a fixed order: cv, imageContentLocker,
    // imgVideo, txtTituloVideo, txtTpTransmissao.
    missingId: {
      id = R.id.cv;
      RelativeLayout cv = (RelativeLayout) rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.imageContentLocker;
      ImageView imageContentLocker = (ImageView) rootView.findViewById(id);
      if (imageContentLocker == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      RoundedImageView imgVideo = (RoundedImageView) rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.txtTituloVideo;
      TextView txtTituloVideo = (TextView) rootView.findViewById(id);
      if (txtTituloVideo == null) {
        break missingId;
      }

      id = R.id.txtTpTransmissao;
      DinTextView txtTpTransmissao = (DinTextView) rootView.findViewById(id);
      if (txtTpTransmissao == null) {
        break missingId;
      }

      // The root is cast unchecked, so calling bind on a view that is not a LinearLayout throws
      // ClassCastException even when all five children exist.
      return new VhVideoPreviewHolderItemBinding((LinearLayout) rootView, cv, imageContentLocker,
          imgVideo, txtTituloVideo, txtTpTransmissao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
