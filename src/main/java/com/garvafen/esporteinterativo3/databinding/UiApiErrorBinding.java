/*
 * Binds the ui_api_error layout, a LinearLayout holding two TextViews, txtErrorMessage and
 * txtErrorTentar. The inflate overloads inflate the layout and hand it to bind; bind also accepts
 * a view inflated elsewhere, finds both children by ID and fails fast if either is missing.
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

public final class UiApiErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtErrorTentar;

  private UiApiErrorBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView txtErrorMessage, @NonNull final TextView txtErrorTentar) {
    this.rootView = rootView;
    this.txtErrorMessage = txtErrorMessage;
    this.txtErrorTentar = txtErrorTentar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiApiErrorBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiApiErrorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the view is added
    // afterwards, so parent must then be non-null.
    final View root = inflater.inflate(R.layout.ui_api_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiApiErrorBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the missing view for the
    // message below.
    missingId: {
      id = R.id.txtErrorMessage;
      final TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      // This ID is written txt_error_tentar in the layout while the field is txtErrorTentar; the
      // lookup uses the resource name as it stands.
      id = R.id.txt_error_tentar;
      final TextView txtErrorTentar = rootView.findViewById(id);
      if (txtErrorTentar == null) {
        break missingId;
      }

      return new UiApiErrorBinding((LinearLayout) rootView, txtErrorMessage, txtErrorTentar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
