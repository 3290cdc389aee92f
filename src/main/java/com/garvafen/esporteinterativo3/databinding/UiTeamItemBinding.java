/*
 * Binds the image, background image and title of the ui_team_item layout, whose views are inflated
 * straight into a parent the caller supplies. Because the layout is added to the parent rather
 * than given its own root, the parent becomes the binding's root and bind searches it for each id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public final class UiTeamItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundedImageView imageBg;

  @NonNull
  public final TextView title;

  private UiTeamItemBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull RoundedImageView imageBg, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageBg = imageBg;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here: inflating into it is what attaches the content, and a null
    // parent throws a NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ui_team_item, parent);
    // bind runs on the whole parent, so if the parent already holds other views with these ids,
    // findViewById may return those instead of the ones just added.
    return bind(parent);
  }

  @NonNull
  public static UiTeamItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_bg;
      RoundedImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new UiTeamItemBinding(rootView, image, imageBg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
