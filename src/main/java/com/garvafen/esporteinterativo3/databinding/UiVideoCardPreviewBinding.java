/*
 * Gives typed access to the ui_video_card_preview layout: a RelativeLayout root containing a
 * CardView, an ImageView and a DinTextView. Both inflate overloads build the tree and pass it to
 * bind. bind finds the three children by id and returns a fully populated instance. If a child is
 * absent, it throws NullPointerException naming the first id it could not find.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinTextView;

public final class UiVideoCardPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final DinTextView txtTituloVideo;

  private UiVideoCardPreviewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
      @NonNull ImageView imgVideo, @NonNull DinTextView txtTituloVideo) {
    this.rootView = rootView;
    this.cv = cv;
    this.imgVideo = imgVideo;
    this.txtTituloVideo = txtTituloVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiVideoCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiVideoCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes the layout params. attachToParent set
    // to true adds the view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_video_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiVideoCardPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      // The lookup id is img_Video while the field is imgVideo. The id must match the layout's
      // spelling, not the field name.
      id = R.id.img_Video;
      ImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.txtTituloVideo;
      DinTextView txtTituloVideo = rootView.findViewById(id);
      if (txtTituloVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new UiVideoCardPreviewBinding((RelativeLayout) rootView, cv, imgVideo, txtTituloVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
