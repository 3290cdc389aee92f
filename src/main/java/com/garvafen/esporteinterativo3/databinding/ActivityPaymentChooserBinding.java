/*
 * Binds the activity_payment_chooser layout, whose root is a ConstraintLayout. Its fields hold two
 * ConstraintLayout children, two ImageViews, a TextView and a nested ToolbarBinding. inflate
 * creates the view tree and hands the root to bind. bind checks each id in turn, wraps the toolbar
 * view with ToolbarBinding.bind, and builds the holder through the private constructor. A missing
 * child ends the lookup early and raises a NullPointerException naming that child's resource.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityPaymentChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a ConstraintLayout rather than a Button, so the view under R.id.btnPayCreditCard must
   * be that layout class; the same holds for btnPayGoogle.
   */
  @NonNull
  public final ConstraintLayout btnPayCreditCard;

  @NonNull
  public final ConstraintLayout btnPayGoogle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView title;

  /**
   * Stores the ToolbarBinding built from the included view, not the bare view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityPaymentChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPayCreditCard, @NonNull ConstraintLayout btnPayGoogle,
      @NonNull ImageView image, @NonNull ImageView image2, @NonNull TextView title,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnPayCreditCard = btnPayCreditCard;
    this.btnPayGoogle = btnPayGoogle;
    this.image = image;
    this.image2 = image2;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next line when asked,
    // so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_payment_chooser, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentChooserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnPayCreditCard;
      ConstraintLayout btnPayCreditCard = rootView.findViewById(id);
      if (btnPayCreditCard == null) {
        break missingId;
      }

      id = R.id.btnPayGoogle;
      ConstraintLayout btnPayGoogle = rootView.findViewById(id);
      if (btnPayGoogle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is passed on to ToolbarBinding.bind rather than
      // stored. The toolbar is also the last lookup, so it is reported only when the five views
      // before it all exist.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException even though
      // every child was found.
      return new ActivityPaymentChooserBinding((ConstraintLayout) rootView, btnPayCreditCard,
          btnPayGoogle, image, image2, title, binding_toolbar);
    }
    // Only reached through a break, so id names the first child in lookup order that findViewById
    // did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
