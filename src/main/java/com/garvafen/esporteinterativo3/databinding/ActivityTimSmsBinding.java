/*
 * Binds activity_tim_sms to its continue button, code entry field, two status images, progress
 * bar, an included checkbox layout and a phone-number label. The inflate overloads inflate the
 * layout without attaching and hand the root to bind. bind checks the seven views in a fixed
 * order, wraps the termos view in a CheckboxBinding, and either builds an instance or throws,
 * naming the first missing id.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;

public final class ActivityTimSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final EditText edtNumSms;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgResend;

  @NonNull
  public final ProgressBar progressLogin;

  /**
   * Nested binding for the included layout found by id termos.
   */
  @NonNull
  public final CheckboxBinding termos;

  @NonNull
  public final DinAlternativeTextView txtNumPhone;

  private ActivityTimSmsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinuar,
      @NonNull EditText edtNumSms, @NonNull ImageView imgCheck, @NonNull ImageView imgResend,
      @NonNull ProgressBar progressLogin, @NonNull CheckboxBinding termos,
      @NonNull DinAlternativeTextView txtNumPhone) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.edtNumSms = edtNumSms;
    this.imgCheck = imgCheck;
    this.imgResend = imgResend;
    this.progressLogin = progressLogin;
    this.termos = termos;
    this.txtNumPhone = txtNumPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the layout root itself is bound; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tim_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id naming the failed lookup; for example, a layout lacking
    // img_resend stops after img_check and reports img_resend.
    missingId: {
      id = R.id.btn_continuar;
      Button btnContinuar = rootView.findViewById(id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.edt_num_sms;
      EditText edtNumSms = rootView.findViewById(id);
      if (edtNumSms == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_resend;
      ImageView imgResend = rootView.findViewById(id);
      if (imgResend == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = rootView.findViewById(id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.termos;
      View termos = rootView.findViewById(id);
      if (termos == null) {
        break missingId;
      }
      // The nested binding is built before txt_num_phone is checked; if that label is missing,
      // this binding is discarded and the message names txt_num_phone.
      CheckboxBinding binding_termos = CheckboxBinding.bind(termos);

      id = R.id.txt_num_phone;
      DinAlternativeTextView txtNumPhone = rootView.findViewById(id);
      if (txtNumPhone == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; imgCheck and imgResend share a
      // type, so swapping them would still compile but fill the wrong fields.
      return new ActivityTimSmsBinding((RelativeLayout) rootView, btnContinuar, edtNumSms, imgCheck,
          imgResend, progressLogin, binding_termos, txtNumPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
