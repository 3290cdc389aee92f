/*
 * Holds typed references to the views of the ui_loading_player layout: a LinearLayout root, an
 * inner LinearLayout, a ProgressBar and two TextViews. inflate builds the hierarchy and hands the
 * root to bind. bind resolves each child by ID and either constructs the holder or throws, naming
 * the first absent ID. The root object is kept twice, once as rootView and once as the public
 * playerLoading field.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiLoadingPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyPlayerTxtLoading;

  @NonNull
  public final LinearLayout playerLoading;

  @NonNull
  public final ProgressBar progressSocial;

  @NonNull
  public final TextView txtPlayerMsg;

  @NonNull
  public final TextView txtPlayerSubtitle;

  private UiLoadingPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyPlayerTxtLoading, @NonNull LinearLayout playerLoading,
      @NonNull ProgressBar progressSocial, @NonNull TextView txtPlayerMsg,
      @NonNull TextView txtPlayerSubtitle) {
    this.rootView = rootView;
    this.lyPlayerTxtLoading = lyPlayerTxtLoading;
    this.playerLoading = playerLoading;
    this.progressSocial = progressSocial;
    this.txtPlayerMsg = txtPlayerMsg;
    this.txtPlayerSubtitle = txtPlayerSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLoadingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLoadingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, and that root
    // is what bind needs. Passing parent still lets the root's XML layout attributes become layout
    // parameters. The addView below does the attaching, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_loading_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLoadingPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ly_player_txt_loading;
      LinearLayout lyPlayerTxtLoading = rootView.findViewById(id);
      if (lyPlayerTxtLoading == null) {
        break missingId;
      }

      // No lookup happens here because the root itself fills playerLoading. This step can't break
      // out of the block, but the cast throws ClassCastException if the root isn't a LinearLayout.
      // getRoot() and playerLoading return the same object.
      LinearLayout playerLoading = (LinearLayout) rootView;

      id = R.id.progress_social;
      ProgressBar progressSocial = rootView.findViewById(id);
      if (progressSocial == null) {
        break missingId;
      }

      id = R.id.txt_player_msg;
      TextView txtPlayerMsg = rootView.findViewById(id);
      if (txtPlayerMsg == null) {
        break missingId;
      }

      id = R.id.txt_player_subtitle;
      TextView txtPlayerSubtitle = rootView.findViewById(id);
      if (txtPlayerSubtitle == null) {
        break missingId;
      }

      return new UiLoadingPlayerBinding((LinearLayout) rootView, lyPlayerTxtLoading, playerLoading,
          progressSocial, txtPlayerMsg, txtPlayerSubtitle);
    }
    // This is reached only through a break, and id still holds the lookup that returned null. For
    // example, if the progress bar is absent, ly_player_txt_loading has already passed, and the
    // message ends with the full resource name of progress_social.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
