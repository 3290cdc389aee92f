/*
 * Binds the activity_partner_sign_up layout to the TextViews btnContinue and btnSkip, three
 * TextInputEditText fields each with a NoChangingBackgroundTextInputLayout, a policy text and a
 * nested UiHomeToolbarBinding. inflate creates the tree, and bind resolves all ten ids in a fixed
 * order. It stops at the first absent id with a NullPointerException that names it. Only after
 * every lookup and the toolbar wrap succeed does the private constructor store the views, with the
 * root cast to RelativeLayout.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.widget.NoChangingBackgroundTextInputLayout;

public final class ActivityPartnerSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnContinue and btnSkip are typed as plain TextViews, so the layout elements must be TextView
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnSkip;

  /**
   * Each edit field and its matching Input layout are separate ids, resolved and stored
   * independently; bind does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText editConfirmPassword;

  @NonNull
  public final NoChangingBackgroundTextInputLayout editConfirmPasswordInput;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final NoChangingBackgroundTextInputLayout editEmailInput;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final NoChangingBackgroundTextInputLayout editPasswordInput;

  @NonNull
  public final UiHomeToolbarBinding toolbar;

  @NonNull
  public final TextView txtPolicy;

  /**
   * Parameter order must match the argument order in bind's return statement. Several parameters
   * share a type, so a swap would still compile but would mix up the fields.
   */
  private ActivityPartnerSignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnSkip,
      @NonNull TextInputEditText editConfirmPassword,
      @NonNull NoChangingBackgroundTextInputLayout editConfirmPasswordInput,
      @NonNull TextInputEditText editEmail,
      @NonNull NoChangingBackgroundTextInputLayout editEmailInput,
      @NonNull TextInputEditText editPassword,
      @NonNull NoChangingBackgroundTextInputLayout editPasswordInput,
      @NonNull UiHomeToolbarBinding toolbar, @NonNull TextView txtPolicy) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.editConfirmPassword = editConfirmPassword;
    this.editConfirmPasswordInput = editConfirmPasswordInput;
    this.editEmail = editEmail;
    this.editEmailInput = editEmailInput;
    this.editPassword = editPassword;
    this.editPasswordInput = editPasswordInput;
    this.toolbar = toolbar;
    this.txtPolicy = txtPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is this layout's own
    // RelativeLayout even when a parent is given.
    View root = inflater.inflate(R.layout.activity_partner_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.editConfirmPassword;
      TextInputEditText editConfirmPassword = rootView.findViewById(id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editConfirmPasswordInput;
      // An element of any class other than NoChangingBackgroundTextInputLayout or a subclass under
      // this id fails the implicit cast with ClassCastException.
      NoChangingBackgroundTextInputLayout editConfirmPasswordInput = rootView.findViewById(id);
      if (editConfirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editEmailInput;
      NoChangingBackgroundTextInputLayout editEmailInput = rootView.findViewById(id);
      if (editEmailInput == null) {
        break missingId;
      }

      id = R.id.editPassword;
      TextInputEditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editPasswordInput;
      NoChangingBackgroundTextInputLayout editPasswordInput = rootView.findViewById(id);
      if (editPasswordInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before txtPolicy is searched. If txtPolicy is missing, the toolbar
      // binding is already built and is then dropped with the exception.
      UiHomeToolbarBinding binding_toolbar = UiHomeToolbarBinding.bind(toolbar);

      id = R.id.txtPolicy;
      TextView txtPolicy = rootView.findViewById(id);
      if (txtPolicy == null) {
        break missingId;
      }

      return new ActivityPartnerSignUpBinding((RelativeLayout) rootView, btnContinue, btnSkip,
          editConfirmPassword, editConfirmPasswordInput, editEmail, editEmailInput, editPassword,
          editPasswordInput, binding_toolbar, txtPolicy);
    }
    // id still holds the id of the failing lookup. For example, if editEmailInput is absent, the
    // message names editEmailInput and editPassword, editPasswordInput, toolbar and txtPolicy are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
