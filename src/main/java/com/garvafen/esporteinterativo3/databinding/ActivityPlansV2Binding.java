/*
 * Binds the activity_plans_v2 layout, rooted in a ConstraintLayout, into eight final fields. Six
 * are TextViews, and two are nested bindings: UiLoadingBinding for the loading view and
 * UiHomeToolbarBinding for the toolbar. inflate builds the tree and passes its root to bind. bind
 * looks up each id in order and turns the two included views into their own bindings as it meets
 * them. It then builds the holder through the private constructor, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityPlansV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView help;

  /**
   * Holds the UiLoadingBinding built from the view under R.id.loadingLayout, not that view itself.
   */
  @NonNull
  public final UiLoadingBinding loadingLayout;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsOfUse;

  /**
   * Like loadingLayout, this is a nested binding built during bind, here from the view under
   * R.id.toolbar.
   */
  @NonNull
  public final UiHomeToolbarBinding toolbar;

  @NonNull
  public final TextView txtMonthly;

  @NonNull
  public final TextView txtYearly;

  private ActivityPlansV2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView contact,
      @NonNull TextView help, @NonNull UiLoadingBinding loadingLayout,
      @NonNull TextView privacyPolicy, @NonNull TextView termsOfUse,
      @NonNull UiHomeToolbarBinding toolbar, @NonNull TextView txtMonthly,
      @NonNull TextView txtYearly) {
    this.rootView = rootView;
    this.contact = contact;
    this.help = help;
    this.loadingLayout = loadingLayout;
    this.privacyPolicy = privacyPolicy;
    this.termsOfUse = termsOfUse;
    this.toolbar = toolbar;
    this.txtMonthly = txtMonthly;
    this.txtYearly = txtYearly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlansV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attachToRoot is false, so bind works on the
    // inflated layout root.
    View root = inflater.inflate(R.layout.activity_plans_v2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlansV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Found as a plain View because only UiLoadingBinding.bind uses it; the binding, not this
      // view, is what the holder stores.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      UiLoadingBinding binding_loadingLayout = UiLoadingBinding.bind(loadingLayout);

      id = R.id.privacyPolicy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.termsOfUse;
      TextView termsOfUse = rootView.findViewById(id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar layout must carry the id toolbar in activity_plans_v2. Otherwise the
      // lookup breaks out with this id after the five views before it passed.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      UiHomeToolbarBinding binding_toolbar = UiHomeToolbarBinding.bind(toolbar);

      id = R.id.txtMonthly;
      TextView txtMonthly = rootView.findViewById(id);
      if (txtMonthly == null) {
        break missingId;
      }

      id = R.id.txtYearly;
      TextView txtYearly = rootView.findViewById(id);
      if (txtYearly == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException after all eight lookups have passed.
      return new ActivityPlansV2Binding((ConstraintLayout) rootView, contact, help,
          binding_loadingLayout, privacyPolicy, termsOfUse, binding_toolbar, txtMonthly, txtYearly);
    }
    // id still holds the value set before the failing lookup, and getResourceName expands it to
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
