/*
 * Wraps an inflated partner-login layout whose root is a LinearLayout, giving typed access to
 * fifteen TextView buttons. Both inflate overloads end in bind, which looks up each child by id in
 * a fixed order. It builds the holder only after every lookup succeeds. The first absent id stops
 * the sequence and is reported by its resource name in a NullPointerException, so a caller gets
 * either a complete binding or none.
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

/**
 * Every field is final and set once in the private constructor, so instances come only from bind
 * or the inflate overloads that call it.
 */
public final class UiLoginPartnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClaroNxt;

  @NonNull
  public final TextView btnLoginGrafNet;

  @NonNull
  public final TextView btnLoginLinq;

  @NonNull
  public final TextView btnLoginMicrowebnet;

  @NonNull
  public final TextView btnLoginNavegaMais;

  @NonNull
  public final TextView btnLoginOi;

  @NonNull
  public final TextView btnLoginPanda;

  @NonNull
  public final TextView btnLoginPlayHub;

  @NonNull
  public final TextView btnLoginPointNet;

  @NonNull
  public final TextView btnLoginPrimepass;

  @NonNull
  public final TextView btnLoginUOL;

  @NonNull
  public final TextView btnLoginVero;

  @NonNull
  public final TextView btnLoginVivo;

  @NonNull
  public final TextView btnTimLive;

  @NonNull
  public final TextView btnTimMobile;

  /**
   * Private, so no caller can build a binding from views that bind has not checked for null.
   */
  private UiLoginPartnersBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClaroNxt,
      @NonNull TextView btnLoginGrafNet, @NonNull TextView btnLoginLinq,
      @NonNull TextView btnLoginMicrowebnet, @NonNull TextView btnLoginNavegaMais,
      @NonNull TextView btnLoginOi, @NonNull TextView btnLoginPanda,
      @NonNull TextView btnLoginPlayHub, @NonNull TextView btnLoginPointNet,
      @NonNull TextView btnLoginPrimepass, @NonNull TextView btnLoginUOL,
      @NonNull TextView btnLoginVero, @NonNull TextView btnLoginVivo, @NonNull TextView btnTimLive,
      @NonNull TextView btnTimMobile) {
    this.rootView = rootView;
    this.btnClaroNxt = btnClaroNxt;
    this.btnLoginGrafNet = btnLoginGrafNet;
    this.btnLoginLinq = btnLoginLinq;
    this.btnLoginMicrowebnet = btnLoginMicrowebnet;
    this.btnLoginNavegaMais = btnLoginNavegaMais;
    this.btnLoginOi = btnLoginOi;
    this.btnLoginPanda = btnLoginPanda;
    this.btnLoginPlayHub = btnLoginPlayHub;
    this.btnLoginPointNet = btnLoginPointNet;
    this.btnLoginPrimepass = btnLoginPrimepass;
    this.btnLoginUOL = btnLoginUOL;
    this.btnLoginVero = btnLoginVero;
    this.btnLoginVivo = btnLoginVivo;
    this.btnTimLive = btnTimLive;
    this.btnTimMobile = btnTimMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLoginPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLoginPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the attach argument is always false.
    // LayoutInflater returns the parent instead of the inflated root when it attaches, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.ui_login_partners, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView, so
    // that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLoginPartnersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A labeled block: a failed lookup breaks out to the throw below, with id still holding the
    // view that was not found. For example, if btnClaroNxt and btnLoginGrafNet resolve but
    // btnLoginLinq is absent, id ends as R.id.btnLoginLinq.
    missingId: {
      id = R.id.btnClaroNxt;
      TextView btnClaroNxt = (TextView) rootView.findViewById(id);
      if (btnClaroNxt == null) {
        break missingId;
      }

      id = R.id.btnLoginGrafNet;
      TextView btnLoginGrafNet = (TextView) rootView.findViewById(id);
      if (btnLoginGrafNet == null) {
        break missingId;
      }

      id = R.id.btnLoginLinq;
      TextView btnLoginLinq = (TextView) rootView.findViewById(id);
      if (btnLoginLinq == null) {
        break missingId;
      }

      id = R.id.btnLoginMicrowebnet;
      TextView btnLoginMicrowebnet = (TextView) rootView.findViewById(id);
      if (btnLoginMicrowebnet == null) {
        break missingId;
      }

      id = R.id.btnLoginNavegaMais;
      TextView btnLoginNavegaMais = (TextView) rootView.findViewById(id);
      if (btnLoginNavegaMais == null) {
        break missingId;
      }

      id = R.id.btnLoginOi;
      TextView btnLoginOi = (TextView) rootView.findViewById(id);
      if (btnLoginOi == null) {
        break missingId;
      }

      id = R.id.btnLoginPanda;
      TextView btnLoginPanda = (TextView) rootView.findViewById(id);
      if (btnLoginPanda == null) {
        break missingId;
      }

      id = R.id.btnLoginPlayHub;
      TextView btnLoginPlayHub = (TextView) rootView.findViewById(id);
      if (btnLoginPlayHub == null) {
        break missingId;
      }

      id = R.id.btnLoginPointNet;
      TextView btnLoginPointNet = (TextView) rootView.findViewById(id);
      if (btnLoginPointNet == null) {
        break missingId;
      }

      id = R.id.btnLoginPrimepass;
      TextView btnLoginPrimepass = (TextView) rootView.findViewById(id);
      if (btnLoginPrimepass == null) {
        break missingId;
      }

      id = R.id.btnLoginUOL;
      TextView btnLoginUOL = (TextView) rootView.findViewById(id);
      if (btnLoginUOL == null) {
        break missingId;
      }

      id = R.id.btnLoginVero;
      TextView btnLoginVero = (TextView) rootView.findViewById(id);
      if (btnLoginVero == null) {
        break missingId;
      }

      id = R.id.btnLoginVivo;
      TextView btnLoginVivo = (TextView) rootView.findViewById(id);
      if (btnLoginVivo == null) {
        break missingId;
      }

      id = R.id.btnTimLive;
      TextView btnTimLive = (TextView) rootView.findViewById(id);
      if (btnTimLive == null) {
        break missingId;
      }

      id = R.id.btnTimMobile;
      TextView btnTimMobile = (TextView) rootView.findViewById(id);
      if (btnTimMobile == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast needs the layout root to
      // be a LinearLayout, or a ClassCastException is thrown here.
      return new UiLoginPartnersBinding((LinearLayout) rootView, btnClaroNxt, btnLoginGrafNet,
          btnLoginLinq, btnLoginMicrowebnet, btnLoginNavegaMais, btnLoginOi, btnLoginPanda,
          btnLoginPlayHub, btnLoginPointNet, btnLoginPrimepass, btnLoginUOL, btnLoginVero,
          btnLoginVivo, btnTimLive, btnTimMobile);
    }
    // Converts the numeric id to its resource name for the message, in the form
    // "com.garvafen.esporteinterativo3:id/btnLoginOi".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflating a layout that lacks a required view fails here at bind
    // time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
