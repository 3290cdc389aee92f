/*
 * Finds the sign-up form's views by id and exposes them as typed fields: the text inputs, the
 * masked CPF input, the terms check box and text, the continue button and an included toolbar.
 * inflate creates the view tree and hands it to bind. bind checks each required view in turn and
 * throws on the first one missing. The toolbar is wrapped in a ToolbarBinding, so its children are
 * reached through that nested object.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.widget.MaskedInputEditText;

/**
 * Binds R.layout.activity_sign_up: the form fields, the terms check box and its text, and the continue button.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaskedInputEditText editCPF;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtTerms;

  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue, @NonNull CheckBox checkBox, @NonNull MaskedInputEditText editCPF, @NonNull TextInputEditText editEmail, @NonNull TextInputEditText editName, @NonNull TextInputEditText editPassword, @NonNull ToolbarBinding toolbar, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkBox = checkBox;
    this.editCPF = editCPF;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPassword = editPassword;
    this.toolbar = toolbar;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is done by addView
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out of this block leaves id on the view that was not
    // found, and the message below names it.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.editCPF;
      // The project's MaskedInputEditText type is enforced on assignment, so a plain EditText with
      // this id would throw ClassCastException instead of reaching the null check.
      MaskedInputEditText editCPF = rootView.findViewById(id);
      if (editCPF == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editName;
      TextInputEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPassword;
      TextInputEditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      // The toolbar id comes from the ExoPlayer cast extension's R class. The found view is
      // checked for null, then wrapped as a ToolbarBinding.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txtTerms;
      TextView txtTerms = rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, btnContinue, checkBox, editCPF, editEmail, editName, editPassword, binding_toolbar, txtTerms);
    }
    // getResourceName gives the missing view's resource name, so the failure names a field such as
    // editEmail rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
