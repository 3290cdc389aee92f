/*
 * Binds the activity_partner_login2 layout, whose root must be a ConstraintLayout, to a progress
 * bar, a nested UiHomeToolbarBinding and a web view. inflate creates the tree, and bind resolves
 * progressbar, toolbar and webView in that order. It wraps the toolbar view in its binding, then
 * stores all three with the root. The first absent id ends the lookups with a NullPointerException
 * that names it.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityPartnerLogin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final UiHomeToolbarBinding toolbar;

  /**
   * The id searched is R.id.webView with a capital V, so the layout element must use exactly that
   * id.
   */
  @NonNull
  public final WebView webView;

  private ActivityPartnerLogin2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull UiHomeToolbarBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params for that
    // container; addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.activity_partner_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerLogin2Binding bind(@NonNull View rootView) {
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
      UiHomeToolbarBinding binding_toolbar = UiHomeToolbarBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded.
      return new ActivityPartnerLogin2Binding((ConstraintLayout) rootView, progressbar,
          binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
