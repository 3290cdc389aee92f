/*
 * Binds the ui_live_streaming_info layout, a RelativeLayout root holding an image and a text view.
 * inflate builds the tree and calls bind, which looks up both children by id and throws with the
 * resource name of the first one missing.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiLiveStreamingInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveStreamLine;

  @NonNull
  public final TextView textLiveStreamName;

  private UiLiveStreamingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView liveStreamLine, @NonNull TextView textLiveStreamName) {
    this.rootView = rootView;
    this.liveStreamLine = liveStreamLine;
    this.textLiveStreamName = textLiveStreamName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLiveStreamingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLiveStreamingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; it must be non-null if attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.ui_live_streaming_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLiveStreamingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // liveStreamLine is checked first, so if both children are missing the message names
    // liveStreamLine.
    missingId: {
      id = R.id.liveStreamLine;
      ImageView liveStreamLine = rootView.findViewById(id);
      if (liveStreamLine == null) {
        break missingId;
      }

      id = R.id.textLiveStreamName;
      TextView textLiveStreamName = rootView.findViewById(id);
      if (textLiveStreamName == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; reached only after both children were found.
      return new UiLiveStreamingInfoBinding((RelativeLayout) rootView, liveStreamLine,
          textLiveStreamName);
    }
    // id holds the missing view's id, turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
