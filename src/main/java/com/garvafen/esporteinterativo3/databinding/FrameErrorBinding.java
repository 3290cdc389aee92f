/*
 * Binds the frame_error layout, whose root RelativeLayout also serves as lyError, plus two
 * TextViews looked up by id. bind throws NullPointerException naming whichever TextView id is
 * missing first.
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

public final class FrameErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout lyError;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtErrorTentar;

  private FrameErrorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lyError,
      @NonNull TextView txtError, @NonNull TextView txtErrorTentar) {
    this.rootView = rootView;
    this.lyError = lyError;
    this.txtError = txtError;
    this.txtErrorTentar = txtErrorTentar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. addView below attaches the root when
    // asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.frame_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout lyError = (RelativeLayout) rootView;

      id = R.id.txtError;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_error_tentar;
      TextView txtErrorTentar = rootView.findViewById(id);
      if (txtErrorTentar == null) {
        break missingId;
      }

      return new FrameErrorBinding((RelativeLayout) rootView, lyError, txtError, txtErrorTentar);
    }
    // id is set on every path that reaches here, so it names the TextView whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
