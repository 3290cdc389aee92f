/*
 * Binds the activity_learn_more layout, a ConstraintLayout with four title, description and image
 * sets, an indicator, and login and skip texts, to typed fields. bind looks up each child by id.
 * Most lookups are required and abort the bind with a NullPointerException naming the id. Two
 * lookups, btnLoginPartners and txtPartners, are allowed to return null, so their fields are
 * @Nullable. inflate only builds the tree and delegates to bind, so both paths apply the same
 * checks.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

public final class ActivityLearnMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be null when the inflated layout lacks this view. Callers must check before use.
   */
  @Nullable
  public final TextView btnLoginPartners;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImgView;

  @NonNull
  public final ImageView forthImgView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final FrameLayout imagesLayout;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  /**
   * Typed as a plain View because only its presence is checked; its concrete class is not assumed.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final ImageView secondImgView;

  @NonNull
  public final ImageView thirdImgView;

  @NonNull
  public final FrameLayout titlesLayout;

  @NonNull
  public final TextView txtDescription01;

  @NonNull
  public final TextView txtDescription02;

  @NonNull
  public final TextView txtDescription03;

  @NonNull
  public final TextView txtDescription04;

  @NonNull
  public final TextView txtLogin;

  /**
   * May be null for the same reason as btnLoginPartners.
   */
  @Nullable
  public final TextView txtPartners;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final TextView txtTitle01;

  @NonNull
  public final TextView txtTitle02;

  @NonNull
  public final TextView txtTitle03;

  @NonNull
  public final TextView txtTitle04;

  /**
   * Takes the views bind found in the same order as the fields. The two nullable parameters may be
   * passed null; every other parameter is non-null.
   */
  private ActivityLearnMoreBinding(@NonNull ConstraintLayout rootView,
      @Nullable TextView btnLoginPartners, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView firstImgView, @NonNull ImageView forthImgView,
      @NonNull Guideline guideLine, @NonNull FrameLayout imagesLayout,
      @NonNull ConstraintLayout indicatorLayout, @NonNull View indicatorView,
      @NonNull ImageView secondImgView, @NonNull ImageView thirdImgView,
      @NonNull FrameLayout titlesLayout, @NonNull TextView txtDescription01,
      @NonNull TextView txtDescription02, @NonNull TextView txtDescription03,
      @NonNull TextView txtDescription04, @NonNull TextView txtLogin, @Nullable TextView txtPartners,
      @NonNull TextView txtSkip, @NonNull TextView txtTitle01, @NonNull TextView txtTitle02,
      @NonNull TextView txtTitle03, @NonNull TextView txtTitle04) {
    this.rootView = rootView;
    this.btnLoginPartners = btnLoginPartners;
    this.contentLayout = contentLayout;
    this.firstImgView = firstImgView;
    this.forthImgView = forthImgView;
    this.guideLine = guideLine;
    this.imagesLayout = imagesLayout;
    this.indicatorLayout = indicatorLayout;
    this.indicatorView = indicatorView;
    this.secondImgView = secondImgView;
    this.thirdImgView = thirdImgView;
    this.titlesLayout = titlesLayout;
    this.txtDescription01 = txtDescription01;
    this.txtDescription02 = txtDescription02;
    this.txtDescription03 = txtDescription03;
    this.txtDescription04 = txtDescription04;
    this.txtLogin = txtLogin;
    this.txtPartners = txtPartners;
    this.txtSkip = txtSkip;
    this.txtTitle01 = txtTitle01;
    this.txtTitle02 = txtTitle02;
    this.txtTitle03 = txtTitle03;
    this.txtTitle04 = txtTitle04;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is kept false so bind gets this layout's root. A true attachToParent is then done
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnMoreBinding bind(@NonNull View rootView) {
    // Assigned only by required lookups, so it is never read before being set: a break can happen
    // only after an assignment.
    int id;
    // The block ends in a return, so the lines after it run only through a break.
    missingId: {
      // Optional: only present in some layout variants
      TextView btnLoginPartners = rootView.findViewById(R.id.btnLoginPartners);

      // The optional lookup above sets no id and has no null check, so a missing view there leaves
      // its field null rather than failing. Required checks resume here.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstImgView;
      ImageView firstImgView = rootView.findViewById(id);
      if (firstImgView == null) {
        break missingId;
      }

      id = R.id.forthImgView;
      ImageView forthImgView = rootView.findViewById(id);
      if (forthImgView == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // A Guideline is a layout helper, but it is still looked up and required like any other
      // child.
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imagesLayout;
      FrameLayout imagesLayout = rootView.findViewById(id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      ConstraintLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      View indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.secondImgView;
      ImageView secondImgView = rootView.findViewById(id);
      if (secondImgView == null) {
        break missingId;
      }

      id = R.id.thirdImgView;
      ImageView thirdImgView = rootView.findViewById(id);
      if (thirdImgView == null) {
        break missingId;
      }

      id = R.id.titlesLayout;
      FrameLayout titlesLayout = rootView.findViewById(id);
      if (titlesLayout == null) {
        break missingId;
      }

      id = R.id.txtDescription01;
      TextView txtDescription01 = rootView.findViewById(id);
      if (txtDescription01 == null) {
        break missingId;
      }

      id = R.id.txtDescription02;
      TextView txtDescription02 = rootView.findViewById(id);
      if (txtDescription02 == null) {
        break missingId;
      }

      id = R.id.txtDescription03;
      TextView txtDescription03 = rootView.findViewById(id);
      if (txtDescription03 == null) {
        break missingId;
      }

      id = R.id.txtDescription04;
      TextView txtDescription04 = rootView.findViewById(id);
      if (txtDescription04 == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      TextView txtLogin = rootView.findViewById(id);
      if (txtLogin == null) {
        break missingId;
      }

      // Optional: only present in some layout variants
      TextView txtPartners = rootView.findViewById(R.id.txtPartners);

      // txtPartners above is handled like btnLoginPartners. Because id is untouched by it, a
      // failure on txtSkip still reports txtSkip.
      id = R.id.txtSkip;
      TextView txtSkip = rootView.findViewById(id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txtTitle01;
      TextView txtTitle01 = rootView.findViewById(id);
      if (txtTitle01 == null) {
        break missingId;
      }

      id = R.id.txtTitle02;
      TextView txtTitle02 = rootView.findViewById(id);
      if (txtTitle02 == null) {
        break missingId;
      }

      id = R.id.txtTitle03;
      TextView txtTitle03 = rootView.findViewById(id);
      if (txtTitle03 == null) {
        break missingId;
      }

      id = R.id.txtTitle04;
      TextView txtTitle04 = rootView.findViewById(id);
      if (txtTitle04 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The two optional views are passed through as
      // found, possibly null.
      return new ActivityLearnMoreBinding((ConstraintLayout) rootView, btnLoginPartners,
          contentLayout, firstImgView, forthImgView, guideLine, imagesLayout, indicatorLayout,
          indicatorView, secondImgView, thirdImgView, titlesLayout, txtDescription01,
          txtDescription02, txtDescription03, txtDescription04, txtLogin, txtPartners, txtSkip,
          txtTitle01, txtTitle02, txtTitle03, txtTitle04);
    }
    // Because optional lookups never set id, the name here always belongs to a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
