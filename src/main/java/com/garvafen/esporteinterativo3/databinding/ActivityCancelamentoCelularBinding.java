/*
 * Binds the activity_cancelamento_celular tree, whose only required child is the TextView under
 * R.id.txt_instrucao. inflate builds the tree and delegates to bind, which either returns the
 * binding or throws naming the missing id.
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

public final class ActivityCancelamentoCelularBinding implements ViewBinding {
  /**
   * Root view; bind casts the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtInstrucao;

  private ActivityCancelamentoCelularBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtInstrucao) {
    this.rootView = rootView;
    this.txtInstrucao = txtInstrucao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelamentoCelularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelamentoCelularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent, which must not
    // be null.
    View root = inflater.inflate(R.layout.activity_cancelamento_celular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelamentoCelularBinding bind(@NonNull View rootView) {
    int id;
    // Single lookup inside a labeled block; a miss breaks out with id still set to
    // R.id.txt_instrucao.
    missingId: {
      id = R.id.txt_instrucao;
      TextView txtInstrucao = rootView.findViewById(id);
      if (txtInstrucao == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityCancelamentoCelularBinding((LinearLayout) rootView, txtInstrucao);
    }
    // Builds the exception message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
