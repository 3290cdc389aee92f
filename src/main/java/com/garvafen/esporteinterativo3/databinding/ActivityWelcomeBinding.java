/*
 * Binds the activity_welcome layout, giving typed access to its player view, icon, gradient image,
 * container, and several text views used as buttons and labels. inflate creates the layout and
 * passes its root to bind. bind resolves each required view before building the instance. The root
 * is exposed twice, as getRoot and as the public root field. If a lookup returns null, bind throws
 * a NullPointerException naming the first missing view.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garvafen.esporteinterativo3.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLoginPartners;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PlayerView playerView;

  /**
   * Refers to the same object as rootView, taken by casting rather than by a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtLearMore;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtPartners;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final ImageView viewGradient;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginPartners, @NonNull ConstraintLayout container,
      @NonNull ImageView icon, @NonNull PlayerView playerView, @NonNull ConstraintLayout root,
      @NonNull TextView txtLearMore, @NonNull TextView txtLogin, @NonNull TextView txtPartners,
      @NonNull TextView txtSkip, @NonNull ImageView viewGradient) {
    this.rootView = rootView;
    this.btnLoginPartners = btnLoginPartners;
    this.container = container;
    this.icon = icon;
    this.playerView = playerView;
    this.root = root;
    this.txtLearMore = txtLearMore;
    this.txtLogin = txtLogin;
    this.txtPartners = txtPartners;
    this.txtSkip = txtSkip;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, because attaching through LayoutInflater would return parent
   * instead of the layout root bind needs. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnLoginPartners;
      TextView btnLoginPartners = rootView.findViewById(id);
      if (btnLoginPartners == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // No id is assigned for this step, so a later failure still reports the view that failed. If
      // the root is not a ConstraintLayout, ClassCastException is thrown here, before the
      // remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtLearMore;
      TextView txtLearMore = rootView.findViewById(id);
      if (txtLearMore == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      TextView txtLogin = rootView.findViewById(id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txtPartners;
      TextView txtPartners = rootView.findViewById(id);
      if (txtPartners == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = rootView.findViewById(id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      ImageView viewGradient = rootView.findViewById(id);
      if (viewGradient == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnLoginPartners, container,
          icon, playerView, root, txtLearMore, txtLogin, txtPartners, txtSkip, viewGradient);
    }
    // Example: if txtSkip is absent, id holds R.id.txtSkip when the block breaks, so the message
    // ends with that name in package:id/txtSkip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
