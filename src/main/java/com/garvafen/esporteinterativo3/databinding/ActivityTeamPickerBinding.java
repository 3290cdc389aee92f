/*
 * Binds the activity_team_picker layout to typed references for its done button, loading overlay,
 * list, toolbar and skip label. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds the five views in a fixed order and either returns an immutable instance
 * holding them or throws, naming the first view it could not find. getRoot returns the inflated
 * RelativeLayout for use as the content view.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityTeamPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSkip;

  private ActivityTeamPickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonDone,
      @NonNull FrameLayout loadingView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarSkip) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarSkip = toolbarSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root; the parent still supplies the root's layout params. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_team_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and lands on the throw while id still holds the
    // lookup that returned null; for example, if loadingView is missing, the message names
    // loadingView and the later lookups never run.
    missingId: {
      id = R.id.buttonDone;
      TextView buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_skip;
      TextView toolbarSkip = rootView.findViewById(id);
      if (toolbarSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view error if the root is not a
      // RelativeLayout.
      return new ActivityTeamPickerBinding((RelativeLayout) rootView, buttonDone, loadingView,
          recyclerView, toolbar, toolbarSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
