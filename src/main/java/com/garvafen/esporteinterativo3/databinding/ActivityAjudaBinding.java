/*
 * Binds the help screen's activity_ajuda tree, exposing its progress bar, nested toolbar binding
 * and web view through final fields. inflate builds the tree and delegates to bind, which resolves
 * the three children in order and throws if one is missing.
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

public final class ActivityAjudaBinding implements ViewBinding {
  /**
   * Root view; bind casts the passed view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final WebView wvChat;

  private ActivityAjudaBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress,
      @NonNull ToolbarBinding toolbarLayout, @NonNull WebView wvChat) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbarLayout = toolbarLayout;
    this.wvChat = wvChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjudaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjudaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; passing attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_ajuda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjudaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the failure message names the first missing child.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar_layout view is turned into a ToolbarBinding before wvChat is checked.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.wvChat;
      WebView wvChat = rootView.findViewById(id);
      if (wvChat == null) {
        break missingId;
      }

      return new ActivityAjudaBinding((RelativeLayout) rootView, progress, binding_toolbarLayout,
          wvChat);
    }
    // Only reached via break; the NullPointerException message carries the resource name of the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
