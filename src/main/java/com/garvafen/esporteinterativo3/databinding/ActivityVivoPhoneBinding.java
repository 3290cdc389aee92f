/*
 * Wraps the views of the activity_vivo_phone layout in typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through inflate, which then hands
 * the new root to bind, or give an already inflated root straight to bind. bind finds every
 * required view, wraps the nested toolbar view in its own binding, and only then builds the
 * instance. A lookup that comes back null stops the work and throws a NullPointerException naming
 * that view's resource.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.widget.MaskedEditText;

public final class ActivityVivoPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final MaskedEditText editPhone;

  @NonNull
  public final UiHomeToolbarBinding toolbar;

  @NonNull
  public final TextView txtError;

  private ActivityVivoPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinue, @NonNull FrameLayout editLayout,
      @NonNull MaskedEditText editPhone, @NonNull UiHomeToolbarBinding toolbar,
      @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editLayout = editLayout;
    this.editPhone = editPhone;
    this.toolbar = toolbar;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVivoPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attaching, because with true LayoutInflater would
   * return the parent and bind would search the wrong root; parent still supplies layout params.
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityVivoPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vivo_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVivoPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editLayout;
      FrameLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editPhone;
      MaskedEditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      // The toolbar id is read from the cast extension's R class, so the layout's toolbar must
      // carry that id value for this lookup to succeed.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The found view is not stored itself; the binding built from it is what the toolbar field
      // holds.
      UiHomeToolbarBinding binding_toolbar = UiHomeToolbarBinding.bind(toolbar);

      id = R.id.txtError;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      return new ActivityVivoPhoneBinding((LinearLayout) rootView, btnContinue, editLayout,
          editPhone, binding_toolbar, txtError);
    }
    // Example: if editPhone is absent, btnContinue and editLayout were found and id still holds
    // R.id.editPhone at the break, so the message ends with that name in package:id/editPhone
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
