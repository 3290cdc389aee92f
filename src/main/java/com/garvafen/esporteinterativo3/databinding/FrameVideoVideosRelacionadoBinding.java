/*
 * Binds frame_video_videos_relacionado. Its LinearLayout root is exposed both by getRoot and as
 * frameVideoRelacionados. bind finds a RecyclerView and an app-defined text view by id, and throws
 * NullPointerException with the missing id's resource name if either is absent.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;

public final class FrameVideoVideosRelacionadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView: both fields point at the same LinearLayout.
   */
  @NonNull
  public final LinearLayout frameVideoRelacionados;

  @NonNull
  public final RecyclerView rvVideoRelacionados;

  @NonNull
  public final DinAlternativeTextView txtVideos;

  private FrameVideoVideosRelacionadoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameVideoRelacionados, @NonNull RecyclerView rvVideoRelacionados,
      @NonNull DinAlternativeTextView txtVideos) {
    this.rootView = rootView;
    this.frameVideoRelacionados = frameVideoRelacionados;
    this.rvVideoRelacionados = rvVideoRelacionados;
    this.txtVideos = txtVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameVideoVideosRelacionadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameVideoVideosRelacionadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs. A parent, if given, only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.frame_video_videos_relacionado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameVideoVideosRelacionadoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast precedes every lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout frameVideoRelacionados = (LinearLayout) rootView;

      id = R.id.rv_video_relacionados;
      RecyclerView rvVideoRelacionados = rootView.findViewById(id);
      if (rvVideoRelacionados == null) {
        break missingId;
      }

      id = R.id.txt_videos;
      DinAlternativeTextView txtVideos = rootView.findViewById(id);
      if (txtVideos == null) {
        break missingId;
      }

      return new FrameVideoVideosRelacionadoBinding((LinearLayout) rootView,
          frameVideoRelacionados, rvVideoRelacionados, txtVideos);
    }
    // Reached only after a break, with id naming rv_video_relacionados or txt_videos, whichever
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
