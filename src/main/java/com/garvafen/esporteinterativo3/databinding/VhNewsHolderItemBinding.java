/*
 * Binds the vh_news_holder_item layout to typed references: a RelativeLayout root holding a
 * RoundedImageView, an inner RelativeLayout and two TextViews. inflate creates the tree and calls
 * bind, which checks each child and builds the holder only when all four are present.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VhNewsHolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageNewsHolder;

  @NonNull
  public final RelativeLayout newsLayout;

  @NonNull
  public final TextView textNewsDesc;

  @NonNull
  public final TextView txtNewsTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private VhNewsHolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageNewsHolder, @NonNull RelativeLayout newsLayout,
      @NonNull TextView textNewsDesc, @NonNull TextView txtNewsTitle) {
    this.rootView = rootView;
    this.imageNewsHolder = imageNewsHolder;
    this.newsLayout = newsLayout;
    this.textNewsDesc = textNewsDesc;
    this.txtNewsTitle = txtNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNewsHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNewsHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, while the parent's layout params
    // still apply.
    View root = inflater.inflate(R.layout.vh_news_holder_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhNewsHolderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Children are checked in the order imageNewsHolder, newsLayout, textNewsDesc, txtNewsTitle.
    // The first missing one ends the block and is the one named in the exception.
    missingId: {
      id = R.id.imageNewsHolder;
      RoundedImageView imageNewsHolder = rootView.findViewById(id);
      if (imageNewsHolder == null) {
        break missingId;
      }

      id = R.id.newsLayout;
      RelativeLayout newsLayout = rootView.findViewById(id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.textNewsDesc;
      TextView textNewsDesc = rootView.findViewById(id);
      if (textNewsDesc == null) {
        break missingId;
      }

      id = R.id.txtNewsTitle;
      TextView txtNewsTitle = rootView.findViewById(id);
      if (txtNewsTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout. newsLayout is a separate view
      // found by its own id.
      return new VhNewsHolderItemBinding((RelativeLayout) rootView, imageNewsHolder, newsLayout,
          textNewsDesc, txtNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
