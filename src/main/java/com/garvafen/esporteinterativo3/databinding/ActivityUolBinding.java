/*
 * Binds activity_uol to a progress bar, an included toolbar layout and a WebView under a
 * RelativeLayout root. bind finds progressbar_uol, then the toolbar view, which it wraps with
 * UiHomeToolbarBinding.bind, then webview_uol. Any null lookup ends in an exception naming that
 * id.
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

public final class ActivityUolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbarUol;

  /**
   * Holds the nested binding made from the view found by the toolbar id, not the raw view.
   */
  @NonNull
  public final UiHomeToolbarBinding toolbar;

  @NonNull
  public final WebView webviewUol;

  private ActivityUolBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressbarUol,
      @NonNull UiHomeToolbarBinding toolbar, @NonNull WebView webviewUol) {
    this.rootView = rootView;
    this.progressbarUol = progressbarUol;
    this.toolbar = toolbar;
    this.webviewUol = webviewUol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what gets bound; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_uol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressbar_uol;
      ProgressBar progressbarUol = rootView.findViewById(id);
      if (progressbarUol == null) {
        break missingId;
      }

      // The toolbar id is taken from the com.google.android.exoplayer2.ext.cast R class rather
      // than the app's R; the lookup finds the toolbar only when that field's value equals the id
      // the layout gives it.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind always gets a found view.
      UiHomeToolbarBinding binding_toolbar = UiHomeToolbarBinding.bind(toolbar);

      id = R.id.webview_uol;
      // Checked after the toolbar is bound; if missing, that binding is dropped and the message
      // names webview_uol.
      WebView webviewUol = rootView.findViewById(id);
      if (webviewUol == null) {
        break missingId;
      }

      return new ActivityUolBinding((RelativeLayout) rootView, progressbarUol, binding_toolbar,
          webviewUol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
