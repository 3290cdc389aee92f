/*
 * Binds the ui_logged_off_options layout: a LinearLayout root with four LinearLayout children and
 * a TextView. inflate creates the hierarchy and delegates to bind, which looks up the five
 * children by ID in the same order as the fields. The holder is built only when all five are
 * found; otherwise a NullPointerException reports the first missing one.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiLoggedOffOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView txtPrivacyPolicy;

  private UiLoggedOffOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactLayout, @NonNull LinearLayout privacyPolicyLayout,
      @NonNull LinearLayout supportLayout, @NonNull LinearLayout termsLayout,
      @NonNull TextView txtPrivacyPolicy) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.supportLayout = supportLayout;
    this.termsLayout = termsLayout;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLoggedOffOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are dropped, because there is no container
    // to generate layout parameters from. Use the three-argument overload when the target
    // ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLoggedOffOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted here only for layout parameters. Because attachment is done by
    // addView, bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.ui_logged_off_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLoggedOffOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contactLayout;
      LinearLayout contactLayout = rootView.findViewById(id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      LinearLayout privacyPolicyLayout = rootView.findViewById(id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.supportLayout;
      LinearLayout supportLayout = rootView.findViewById(id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = rootView.findViewById(id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = rootView.findViewById(id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      return new UiLoggedOffOptionsBinding((LinearLayout) rootView, contactLayout,
          privacyPolicyLayout, supportLayout, termsLayout, txtPrivacyPolicy);
    }
    // Only the first absent view is reported. If both supportLayout and termsLayout are missing,
    // the break at supportLayout leaves id on it, and termsLayout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
