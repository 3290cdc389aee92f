/*
 * Binds the activity_update_user_info layout, whose root is a LinearLayout. It holds a skip
 * button, a heading TextView, and three TextInputEditText fields, each with its
 * NoChangingBackgroundTextInputLayout wrapper. A MaskedInputEditText with its own wrapper
 * completes the set. The inflate overloads inflate the layout unattached and pass the root to
 * bind. bind looks up all ten views in a fixed order and either builds an immutable instance or
 * throws, naming the first missing id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.widget.MaskedInputEditText;
import com.garvafen.esporteinterativo3.utils.widget.NoChangingBackgroundTextInputLayout;

public final class ActivityUpdateUserInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike several sibling bindings, so bind requires this layout's root to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSkip;

  /**
   * The wrapper layout and the edit field it contains have separate ids and fields, and each is
   * checked on its own.
   */
  @NonNull
  public final NoChangingBackgroundTextInputLayout editCPFInput;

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
  public final MaskedInputEditText edtCPF;

  @NonNull
  public final TextView textAccessData;

  /**
   * Several parameters share a type, with three TextInputEditText and four
   * NoChangingBackgroundTextInputLayout, so a caller passing them out of order would compile but
   * store views in the wrong fields.
   */
  private ActivityUpdateUserInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSkip,
      @NonNull NoChangingBackgroundTextInputLayout editCPFInput,
      @NonNull TextInputEditText editConfirmPassword,
      @NonNull NoChangingBackgroundTextInputLayout editConfirmPasswordInput,
      @NonNull TextInputEditText editEmail,
      @NonNull NoChangingBackgroundTextInputLayout editEmailInput,
      @NonNull TextInputEditText editPassword,
      @NonNull NoChangingBackgroundTextInputLayout editPasswordInput,
      @NonNull MaskedInputEditText edtCPF, @NonNull TextView textAccessData) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.editCPFInput = editCPFInput;
    this.editConfirmPassword = editConfirmPassword;
    this.editConfirmPasswordInput = editConfirmPasswordInput;
    this.editEmail = editEmail;
    this.editEmailInput = editEmailInput;
    this.editPassword = editPassword;
    this.editPasswordInput = editPasswordInput;
    this.edtCPF = edtCPF;
    this.textAccessData = textAccessData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the LinearLayout root, not the parent, is bound; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_update_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ten lookups run in the sorted order of their id names, from btnSkip to textAccessData,
    // so the first missing one in that order is reported. For example, if editEmail is absent, the
    // error names editEmail, and editEmailInput through textAccessData are not searched.
    missingId: {
      id = R.id.btnSkip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.editCPFInput;
      // findViewById infers its return type from this assignment, so a view with this id but
      // another class fails here with ClassCastException rather than the missing-view error.
      NoChangingBackgroundTextInputLayout editCPFInput = rootView.findViewById(id);
      if (editCPFInput == null) {
        break missingId;
      }

      id = R.id.editConfirmPassword;
      TextInputEditText editConfirmPassword = rootView.findViewById(id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editConfirmPasswordInput;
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

      id = R.id.edtCPF;
      MaskedInputEditText edtCPF = rootView.findViewById(id);
      if (edtCPF == null) {
        break missingId;
      }

      id = R.id.textAccessData;
      TextView textAccessData = rootView.findViewById(id);
      if (textAccessData == null) {
        break missingId;
      }

      // The field order here must match the constructor's parameter list exactly; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityUpdateUserInfoBinding((LinearLayout) rootView, btnSkip, editCPFInput,
          editConfirmPassword, editConfirmPasswordInput, editEmail, editEmailInput, editPassword,
          editPasswordInput, edtCPF, textAccessData);
    }
    // Only reached through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
