/*
 * Binds the ui_account_options layout: a FrameLayout root holding the cancel-account and
 * update-info rows, their icons and labels, and a subscription options ConstraintLayout. Callers
 * either use an inflate overload, which ends in bind, or call bind on a view they already
 * inflated. bind resolves each child by ID once and stores it in a final field, so later access
 * needs no lookups. A missing child makes bind throw instead of returning a partly filled binding.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class UiAccountOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cancelAccountLayout;

  @NonNull
  public final ImageView imageCancelAccount;

  @NonNull
  public final ImageView imageUserInfo;

  @NonNull
  public final ConstraintLayout subscriptionOptionsLayout;

  @NonNull
  public final TextView textCancelAccount;

  @NonNull
  public final TextView textUpdateInfo;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final LinearLayout updateUserInfoLayout;

  private UiAccountOptionsBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout cancelAccountLayout,
      @NonNull final ImageView imageCancelAccount, @NonNull final ImageView imageUserInfo,
      @NonNull final ConstraintLayout subscriptionOptionsLayout,
      @NonNull final TextView textCancelAccount, @NonNull final TextView textUpdateInfo,
      @NonNull final FrameLayout topLayout, @NonNull final LinearLayout updateUserInfoLayout) {
    this.rootView = rootView;
    this.cancelAccountLayout = cancelAccountLayout;
    this.imageCancelAccount = imageCancelAccount;
    this.imageUserInfo = imageUserInfo;
    this.subscriptionOptionsLayout = subscriptionOptionsLayout;
    this.textCancelAccount = textCancelAccount;
    this.textUpdateInfo = textUpdateInfo;
    this.topLayout = topLayout;
    this.updateUserInfoLayout = updateUserInfoLayout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAccountOptionsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAccountOptionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with parent but attachToParent false gives the root layout params from that
    // parent; the view is added by hand afterwards, so a true flag with a null parent throws
    // NullPointerException.
    final View root = inflater.inflate(R.layout.ui_account_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAccountOptionsBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // first view not found; the code after the block turns that into the error message.
    missingId: {
      id = R.id.cancelAccountLayout;
      // findViewById searches the root and all its descendants, returning null when no view has
      // the ID.
      final LinearLayout cancelAccountLayout = rootView.findViewById(id);
      if (cancelAccountLayout == null) {
        break missingId;
      }

      id = R.id.imageCancelAccount;
      final ImageView imageCancelAccount = rootView.findViewById(id);
      if (imageCancelAccount == null) {
        break missingId;
      }

      id = R.id.imageUserInfo;
      final ImageView imageUserInfo = rootView.findViewById(id);
      if (imageUserInfo == null) {
        break missingId;
      }

      id = R.id.subscriptionOptionsLayout;
      final ConstraintLayout subscriptionOptionsLayout = rootView.findViewById(id);
      if (subscriptionOptionsLayout == null) {
        break missingId;
      }

      id = R.id.textCancelAccount;
      final TextView textCancelAccount = rootView.findViewById(id);
      if (textCancelAccount == null) {
        break missingId;
      }

      id = R.id.textUpdateInfo;
      final TextView textUpdateInfo = rootView.findViewById(id);
      if (textUpdateInfo == null) {
        break missingId;
      }

      // topLayout is the root itself, so it needs no lookup and cannot be missing; the cast fails
      // with ClassCastException if the root is not a FrameLayout.
      final FrameLayout topLayout = (FrameLayout) rootView;

      id = R.id.updateUserInfoLayout;
      final LinearLayout updateUserInfoLayout = rootView.findViewById(id);
      if (updateUserInfoLayout == null) {
        break missingId;
      }

      return new UiAccountOptionsBinding((FrameLayout) rootView, cancelAccountLayout,
          imageCancelAccount, imageUserInfo, subscriptionOptionsLayout, textCancelAccount,
          textUpdateInfo, topLayout, updateUserInfoLayout);
    }
    // getResourceName gives the full resource name, of the form package:id/entry, so the message
    // shows which layout child was absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
