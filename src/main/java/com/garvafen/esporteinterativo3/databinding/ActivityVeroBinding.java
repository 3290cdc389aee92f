/*
 * Binds activity_vero to a progress bar, an included toolbar layout and a WebView under a
 * RelativeLayout root. bind finds progressbar, then the toolbar view, which it wraps with
 * UiHomeToolbarBinding.bind, then webview. It returns an immutable instance, or throws naming the
 * first id whose lookup returned null.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityVeroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Holds the nested toolbar binding rather than the toolbar view itself.
   */
  @NonNull
  public final UiHomeToolbarBinding toolbar;

  @NonNull
  public final WebView webview;

  private ActivityVeroBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull UiHomeToolbarBinding toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached during inflation so the layout root is bound; addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break carries id to the throw; if progressbar is missing, the message names it, and
    // neither the toolbar nor webview is searched.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // Uses the toolbar id from the cast extension's R class; the view is found only if that
      // value matches the id set in this layout.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      UiHomeToolbarBinding binding_toolbar = UiHomeToolbarBinding.bind(toolbar);

      id = R.id.webview;
      // Looked up after the toolbar is bound; a missing webview discards that binding and reports
      // webview.
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityVeroBinding((RelativeLayout) rootView, progressbar, binding_toolbar,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
