/*
 * Wraps the vh_team_header layout: a LinearLayout root holding a drop image, a count text and a
 * header text. inflate delegates to bind, which resolves each child by id in a fixed order and
 * throws a NullPointerException for the first one absent. The root field holds the root view
 * itself, so root and getRoot() are the same object.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDrop;

  /**
   * This is not a separate child view: bind fills it with the cast root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textHeader;

  private VhTeamHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDrop,
      @NonNull LinearLayout root, @NonNull TextView textCount, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.imageDrop = imageDrop;
    this.root = root;
    this.textCount = textCount;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTeamHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order here decides which error appears. imageDrop is checked first, then the root is
    // cast, then the two texts are looked up. If the root has the wrong type and imageDrop is
    // present, ClassCastException is thrown before textCount or textHeader is checked. If
    // imageDrop is missing, the NullPointerException for imageDrop comes first.
    missingId: {
      id = R.id.imageDrop;
      ImageView imageDrop = rootView.findViewById(id);
      if (imageDrop == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.textCount;
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      return new VhTeamHeaderBinding((LinearLayout) rootView, imageDrop, root, textCount,
          textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
