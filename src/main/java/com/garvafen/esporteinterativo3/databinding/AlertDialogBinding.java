/*
 * Binds the alert_dialog layout, exposing a title and description text and two buttons, each made
 * of a RelativeLayout container and its TextView label. inflate builds the layout and passes its
 * root to bind, and bind can also wrap a root inflated elsewhere. Each of the six views is looked
 * up in turn, and the binding is created only when all are present. Otherwise bind throws a
 * NullPointerException naming the first view it could not find.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBtnDialog1;

  @NonNull
  public final RelativeLayout rlBtnDialog2;

  @NonNull
  public final TextView txtBtnDialog1;

  @NonNull
  public final TextView txtBtnDialog2;

  @NonNull
  public final TextView txtDescricaoDialog;

  @NonNull
  public final TextView txtTituloDialog;

  private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlBtnDialog1,
      @NonNull RelativeLayout rlBtnDialog2, @NonNull TextView txtBtnDialog1,
      @NonNull TextView txtBtnDialog2, @NonNull TextView txtDescricaoDialog,
      @NonNull TextView txtTituloDialog) {
    this.rootView = rootView;
    this.rlBtnDialog1 = rlBtnDialog1;
    this.rlBtnDialog2 = rlBtnDialog2;
    this.txtBtnDialog1 = txtBtnDialog1;
    this.txtBtnDialog2 = txtBtnDialog2;
    this.txtDescricaoDialog = txtDescricaoDialog;
    this.txtTituloDialog = txtTituloDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that bind receives the layout's own root rather than
   * parent, then added manually if asked; this needs a non-null parent.
   */
  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The order of these checks decides which view is reported. For example, if both button labels
    // are absent, only txtBtnDialog1 is named, because lookups stop at the first null.
    missingId: {
      id = R.id.rlBtnDialog1;
      RelativeLayout rlBtnDialog1 = rootView.findViewById(id);
      if (rlBtnDialog1 == null) {
        break missingId;
      }

      id = R.id.rlBtnDialog2;
      RelativeLayout rlBtnDialog2 = rootView.findViewById(id);
      if (rlBtnDialog2 == null) {
        break missingId;
      }

      id = R.id.txtBtnDialog1;
      TextView txtBtnDialog1 = rootView.findViewById(id);
      if (txtBtnDialog1 == null) {
        break missingId;
      }

      id = R.id.txtBtnDialog2;
      TextView txtBtnDialog2 = rootView.findViewById(id);
      if (txtBtnDialog2 == null) {
        break missingId;
      }

      id = R.id.txtDescricaoDialog;
      TextView txtDescricaoDialog = rootView.findViewById(id);
      if (txtDescricaoDialog == null) {
        break missingId;
      }

      id = R.id.txtTituloDialog;
      TextView txtTituloDialog = rootView.findViewById(id);
      if (txtTituloDialog == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException. Arguments
      // follow the constructor's order.
      return new AlertDialogBinding((LinearLayout) rootView, rlBtnDialog1, rlBtnDialog2,
          txtBtnDialog1, txtBtnDialog2, txtDescricaoDialog, txtTituloDialog);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so the message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
