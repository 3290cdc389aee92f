/*
 * Wraps the about screen's view tree in one object whose final fields point at its text views,
 * icon, layouts and nested toolbar binding. Callers either inflate the activity_about layout
 * through one of the two inflate methods or pass an existing tree to bind. Both paths end in bind,
 * which looks up every required child once and fails fast if any is absent. After that, the fields
 * can be read without further lookups or null checks.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as LinearLayout because bind casts the given view
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView privacyPolicyIcon;

  @NonNull
  public final ConstraintLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout termsLayout;

  /**
   * Holds the binding built from the toolbar view rather than the raw view, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtPrivacyPolicyUpdated;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull ImageView privacyPolicyIcon, @NonNull ConstraintLayout privacyPolicyLayout,
      @NonNull LinearLayout termsLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtPrivacyPolicyUpdated) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.termsLayout = termsLayout;
    this.toolbar = toolbar;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtPrivacyPolicyUpdated = txtPrivacyPolicyUpdated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and the add is done by hand, so layout params
    // still come from parent; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves id naming the
    // first child not found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.privacyPolicyIcon;
      ImageView privacyPolicyIcon = rootView.findViewById(id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      ConstraintLayout privacyPolicyLayout = rootView.findViewById(id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = rootView.findViewById(id);
      if (termsLayout == null) {
        break missingId;
      }

      // The toolbar id is read from the cast extension's R class rather than this app's R.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the two text lookups below, so anything it throws surfaces
      // before those checks run.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = rootView.findViewById(id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicyUpdated;
      TextView txtPrivacyPolicyUpdated = rootView.findViewById(id);
      if (txtPrivacyPolicyUpdated == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, appVersion, privacyPolicyIcon,
          privacyPolicyLayout, termsLayout, binding_toolbar, txtPrivacyPolicy,
          txtPrivacyPolicyUpdated);
    }
    // Reached only after a break, for example when txtPrivacyPolicy is absent; the resource name
    // of that id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
