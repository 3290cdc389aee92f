/*
 * Binds the activity_login_tim_live layout to a progress bar, a web view and a nested toolbar
 * binding. inflate creates the tree, and bind resolves the three ids in order, throwing for the
 * first one that is absent. Only then does it build the object, with the root cast to
 * RelativeLayout. The toolbar id is looked up as a plain View and wrapped by
 * UiHomeToolbarBinding.bind, so the toolbar field is a binding object, not a view.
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

public final class ActivityLoginTimLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final UiHomeToolbarBinding toolbar;

  @NonNull
  public final WebView webview;

  private ActivityLoginTimLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull UiHomeToolbarBinding toolbar,
      @NonNull WebView webview) {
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
  public static ActivityLoginTimLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTimLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens on the next
    // lines and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_tim_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTimLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before webview is searched, so its lookups run first. If
      // webview then turns out to be missing, the finished toolbar binding is discarded and the
      // exception is thrown.
      UiHomeToolbarBinding binding_toolbar = UiHomeToolbarBinding.bind(toolbar);

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityLoginTimLiveBinding((RelativeLayout) rootView, progressbar,
          binding_toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
