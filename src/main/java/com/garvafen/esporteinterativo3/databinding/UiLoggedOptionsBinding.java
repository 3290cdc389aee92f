/*
 * Provides typed references to the ui_logged_options layout: a LinearLayout root holding five
 * LinearLayout rows, a ConstraintLayout, an ImageView and three TextViews. inflate inflates the
 * layout without attaching it, optionally adds it to the parent, then passes the root to bind.
 * bind resolves all ten children in a fixed order and fails on the first one missing. Only bind
 * calls the private constructor, so every instance holds non-null views.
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

public final class UiLoggedOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final ImageView privacyPolicyIcon;

  /**
   * Unlike the LinearLayout rows, this field is a ConstraintLayout, and bind's assignment casts
   * the lookup result to that class. Changing the element type in the layout requires changing
   * this field as well.
   */
  @NonNull
  public final ConstraintLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView txtAccountInfo;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtPrivacyPolicyUpdated;

  /**
   * Arguments arrive in the order bind resolves them, root first. The constructor only stores them
   * and performs no checks, so bind's lookups are what guarantee non-null views.
   */
  private UiLoggedOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactLayout, @NonNull LinearLayout logoutLayout,
      @NonNull ImageView privacyPolicyIcon, @NonNull ConstraintLayout privacyPolicyLayout,
      @NonNull LinearLayout refundLayout, @NonNull LinearLayout supportLayout,
      @NonNull LinearLayout termsLayout, @NonNull TextView txtAccountInfo,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtPrivacyPolicyUpdated) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.logoutLayout = logoutLayout;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.refundLayout = refundLayout;
    this.supportLayout = supportLayout;
    this.termsLayout = termsLayout;
    this.txtAccountInfo = txtAccountInfo;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtPrivacyPolicyUpdated = txtPrivacyPolicyUpdated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLoggedOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLoggedOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which is
    // what bind must receive. Adding to parent happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.ui_logged_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLoggedOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id pointing at the failed lookup, so the code after the block
    // runs only on failure. Reaching the return means all ten views were found.
    missingId: {
      id = R.id.contactLayout;
      LinearLayout contactLayout = rootView.findViewById(id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      LinearLayout logoutLayout = rootView.findViewById(id);
      if (logoutLayout == null) {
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

      id = R.id.refundLayout;
      LinearLayout refundLayout = rootView.findViewById(id);
      if (refundLayout == null) {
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

      id = R.id.txtAccountInfo;
      TextView txtAccountInfo = rootView.findViewById(id);
      if (txtAccountInfo == null) {
        break missingId;
      }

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

      return new UiLoggedOptionsBinding((LinearLayout) rootView, contactLayout, logoutLayout,
          privacyPolicyIcon, privacyPolicyLayout, refundLayout, supportLayout, termsLayout,
          txtAccountInfo, txtPrivacyPolicy, txtPrivacyPolicyUpdated);
    }
    // For example, a layout lacking txtAccountInfo passes the first seven checks and then breaks.
    // The message carries the full resource name of txtAccountInfo, and the last two text views
    // are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
