/*
 * Binds the activity_plans layout, whose root is a RelativeLayout, into ten final fields. They
 * hold six TextViews, a LinearLayout, a FrameLayout, a ProgressBar, and a FrameErrorBinding built
 * from the included error view. Both inflate overloads end in bind. bind checks each id in order,
 * stops at the first missing one and throws a NullPointerException with its resource name.
 * Otherwise it passes the views to the private constructor. Each call builds a new holder, and
 * nothing is shared between instances.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityPlansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final FrameErrorBinding errorLayout;

  @NonNull
  public final LinearLayout llEscolhaPlano;

  /**
   * Kept as a plain FrameLayout rather than a nested binding, so the view under R.id.loadingLayout
   * in this layout must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView support;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView txtPrecoAnual;

  @NonNull
  public final TextView txtPrecoMensal;

  /**
   * Only bind calls this, after every lookup has succeeded, so all ten arguments are non-null when
   * they are stored.
   */
  private ActivityPlansBinding(@NonNull RelativeLayout rootView, @NonNull TextView contact,
      @NonNull FrameErrorBinding errorLayout, @NonNull LinearLayout llEscolhaPlano,
      @NonNull FrameLayout loadingLayout, @NonNull TextView privacyPolicy,
      @NonNull ProgressBar progressBar, @NonNull TextView support, @NonNull TextView termsOfUse,
      @NonNull TextView txtPrecoAnual, @NonNull TextView txtPrecoMensal) {
    this.rootView = rootView;
    this.contact = contact;
    this.errorLayout = errorLayout;
    this.llEscolhaPlano = llEscolhaPlano;
    this.loadingLayout = loadingLayout;
    this.privacyPolicy = privacyPolicy;
    this.progressBar = progressBar;
    this.support = support;
    this.termsOfUse = termsOfUse;
    this.txtPrecoAnual = txtPrecoAnual;
    this.txtPrecoMensal = txtPrecoMensal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params, while
    // the method still returns the layout root for bind.
    View root = inflater.inflate(R.layout.activity_plans, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlansBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      // The error view is found under error_layout in snake_case while its field is errorLayout.
      // The layout must declare the id as written here.
      id = R.id.error_layout;
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // Wrapped at once with FrameErrorBinding.bind, so whatever that method checks runs before
      // llEscolhaPlano and the later ids are looked up.
      FrameErrorBinding binding_errorLayout = FrameErrorBinding.bind(errorLayout);

      id = R.id.ll_escolha_plano;
      LinearLayout llEscolhaPlano = rootView.findViewById(id);
      if (llEscolhaPlano == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The id here is progress_bar while the field is progressBar. Renaming either side alone
      // breaks this lookup and raises the missing-view error.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = rootView.findViewById(id);
      if (support == null) {
        break missingId;
      }

      id = R.id.termsOfUse;
      TextView termsOfUse = rootView.findViewById(id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.txtPrecoAnual;
      TextView txtPrecoAnual = rootView.findViewById(id);
      if (txtPrecoAnual == null) {
        break missingId;
      }

      id = R.id.txtPrecoMensal;
      TextView txtPrecoMensal = rootView.findViewById(id);
      if (txtPrecoMensal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException even after every child was found.
      return new ActivityPlansBinding((RelativeLayout) rootView, contact, binding_errorLayout,
          llEscolhaPlano, loadingLayout, privacyPolicy, progressBar, support, termsOfUse,
          txtPrecoAnual, txtPrecoMensal);
    }
    // id holds the first absent id in lookup order. If only txtPrecoMensal were missing, every
    // earlier lookup would pass and the message would name that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
