/*
 * Binds the vh_myteam_header layout, a RelativeLayout root holding a title TextView and a plain
 * View, to typed references. inflate creates the tree and hands it to bind. bind also works on an
 * existing tree and returns a holder only when both children are found.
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

public final class VhMyteamHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewComentarioRedline;

  private VhMyteamHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView textTitle,
      @NonNull View viewComentarioRedline) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.viewComentarioRedline = viewComentarioRedline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMyteamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMyteamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the new root rather than parent. Attaching is
    // done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_myteam_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMyteamHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // textTitle is looked up first, so if both children are missing the message names textTitle.
    // The child with id view_comentario_redline is typed as plain View, so any view class with
    // that id is accepted.
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_comentario_redline;
      View viewComentarioRedline = rootView.findViewById(id);
      if (viewComentarioRedline == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new VhMyteamHeaderBinding((RelativeLayout) rootView, textTitle, viewComentarioRedline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
