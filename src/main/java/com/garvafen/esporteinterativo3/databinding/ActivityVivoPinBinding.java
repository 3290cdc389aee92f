/*
 * Holds typed references to the views of the activity_vivo_pin layout and builds them only after
 * every required view has been found. inflate creates the layout and passes its root to bind, and
 * bind can also be called on a root inflated elsewhere. The nested toolbar is exposed as its own
 * binding object rather than as a raw view. The first required view that cannot be found ends the
 * binding with a NullPointerException carrying that view's resource name.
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

public final class ActivityVivoPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final MaskedEditText editPin;

  @NonNull
  public final UiHomeToolbarBinding toolbar;

  @NonNull
  public final TextView txtEditNumber;

  @NonNull
  public final TextView txtError;

  private ActivityVivoPinBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContinue,
      @NonNull FrameLayout editLayout, @NonNull MaskedEditText editPin,
      @NonNull UiHomeToolbarBinding toolbar, @NonNull TextView txtEditNumber,
      @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editLayout = editLayout;
    this.editPin = editPin;
    this.toolbar = toolbar;
    this.txtEditNumber = txtEditNumber;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVivoPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through LayoutInflater, since that would return the parent instead of
   * the layout root bind needs; the root is added by hand afterwards. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityVivoPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vivo_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVivoPinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run top to bottom and stop at the first null, so their order decides which view is
    // reported. For example, with both txtEditNumber and txtError absent, only txtEditNumber is
    // named.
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

      id = R.id.editPin;
      MaskedEditText editPin = rootView.findViewById(id);
      if (editPin == null) {
        break missingId;
      }

      // The id comes from the cast extension's R class, not the app's, and the matching view is
      // passed to UiHomeToolbarBinding.bind.
      id = com.google.android.exoplayer2.ext.cast.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      UiHomeToolbarBinding binding_toolbar = UiHomeToolbarBinding.bind(toolbar);

      id = R.id.txtEditNumber;
      TextView txtEditNumber = rootView.findViewById(id);
      if (txtEditNumber == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so handing bind a view of another type throws
      // ClassCastException at this point.
      return new ActivityVivoPinBinding((LinearLayout) rootView, btnContinue, editLayout, editPin,
          binding_toolbar, txtEditNumber, txtError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
