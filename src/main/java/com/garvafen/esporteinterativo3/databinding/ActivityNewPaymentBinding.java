/*
 * Binds the activity_new_payment layout, rooted at a ConstraintLayout, to two ConstraintLayout
 * blocks, two images, a title and a nested ToolbarBinding. inflate produces the tree, and bind
 * resolves the six ids in declaration order. Along the way it wraps the toolbarLayout view with
 * ToolbarBinding.bind, and only then does the constructor store everything. A missing id stops the
 * lookups at once and surfaces as a NullPointerException carrying that id's resource name.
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

public final class ActivityNewPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the element with this id must be a ConstraintLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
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
   * A nested binding rather than a view; the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityNewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPayCreditCard, @NonNull ConstraintLayout btnPayGoogle,
      @NonNull ImageView image, @NonNull ImageView image2, @NonNull TextView title,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.btnPayCreditCard = btnPayCreditCard;
    this.btnPayGoogle = btnPayGoogle;
    this.image = image;
    this.image2 = image2;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      id = R.id.toolbarLayout;
      // Looked up as a plain View because it is only handed to ToolbarBinding.bind and is never
      // stored directly.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivityNewPaymentBinding((ConstraintLayout) rootView, btnPayCreditCard,
          btnPayGoogle, image, image2, title, binding_toolbarLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, with image2 absent the message names image2, and title and toolbarLayout are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
