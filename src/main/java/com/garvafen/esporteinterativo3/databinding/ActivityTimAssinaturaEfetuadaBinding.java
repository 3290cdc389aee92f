/*
 * Binds the activity_tim_assinatura_efetuada layout to one ImageView and two
 * DinAlternativeTextView labels under a RelativeLayout root. The inflate overloads inflate that
 * layout and defer to bind. bind looks up the three views in a fixed order and throws, naming the
 * first one it cannot find.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;

public final class ActivityTimAssinaturaEfetuadaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconEi;

  @NonNull
  public final DinAlternativeTextView txtAplicativo;

  @NonNull
  public final DinAlternativeTextView txtAssinatura;

  private ActivityTimAssinaturaEfetuadaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconEi, @NonNull DinAlternativeTextView txtAplicativo,
      @NonNull DinAlternativeTextView txtAssinatura) {
    this.rootView = rootView;
    this.iconEi = iconEi;
    this.txtAplicativo = txtAplicativo;
    this.txtAssinatura = txtAssinatura;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimAssinaturaEfetuadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimAssinaturaEfetuadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root, not the parent, comes back; the parent
    // only supplies layout params and receives the view by hand when asked.
    View root = inflater.inflate(R.layout.activity_tim_assinatura_efetuada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimAssinaturaEfetuadaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw with id set to the failed lookup; if icon_ei
    // is found but txt_aplicativo is not, the message names txt_aplicativo and txt_assinatura is
    // never searched.
    missingId: {
      id = R.id.icon_ei;
      ImageView iconEi = rootView.findViewById(id);
      if (iconEi == null) {
        break missingId;
      }

      id = R.id.txt_aplicativo;
      DinAlternativeTextView txtAplicativo = rootView.findViewById(id);
      if (txtAplicativo == null) {
        break missingId;
      }

      id = R.id.txt_assinatura;
      DinAlternativeTextView txtAssinatura = rootView.findViewById(id);
      if (txtAssinatura == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityTimAssinaturaEfetuadaBinding((RelativeLayout) rootView, iconEi,
          txtAplicativo, txtAssinatura);
    }
    // getResourceName turns the numeric id back into its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
