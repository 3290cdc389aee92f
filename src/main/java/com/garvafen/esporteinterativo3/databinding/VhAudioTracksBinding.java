/*
 * Binds vh_audio_tracks, a ConstraintLayout root containing one TextView label, into a typed
 * object. inflate creates the view and passes it to bind. bind looks up the label by id and either
 * returns the binding or throws NullPointerException naming that id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class VhAudioTracksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioTrackLabel;

  private VhAudioTracksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioTrackLabel) {
    this.rootView = rootView;
    this.audioTrackLabel = audioTrackLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhAudioTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhAudioTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from the parent. The parent is added to below when attachToParent is true,
    // and it must then be non-null.
    View root = inflater.inflate(R.layout.vh_audio_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhAudioTracksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup means a missing view always reports R.id.audioTrackLabel.
      id = R.id.audioTrackLabel;
      TextView audioTrackLabel = rootView.findViewById(id);
      if (audioTrackLabel == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new VhAudioTracksBinding((ConstraintLayout) rootView, audioTrackLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
