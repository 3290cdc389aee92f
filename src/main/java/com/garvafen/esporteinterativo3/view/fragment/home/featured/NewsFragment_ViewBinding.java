/*
 * Connects NewsFragment's four view fields to the views with matching ids in an inflated layout,
 * and clears them again on unbind.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.featured;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing view or a view
    // of another type fails here, naming the field in the error.
    target.imageNewsHolder = Utils.findRequiredViewAsType(source, R.id.imageNewsHolder, "field 'imageNewsHolder'", RoundedImageView.class);
    target.txtNewsTitle = Utils.findRequiredViewAsType(source, R.id.txtNewsTitle, "field 'txtNewsTitle'", DinAlternativeTextView.class);
    target.textNewsDesc = Utils.findRequiredViewAsType(source, R.id.textNewsDesc, "field 'textNewsDesc'", DinAlternativeTextView.class);
    target.newsLayout = Utils.findRequiredViewAsType(source, R.id.newsLayout, "field 'newsLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // target doubles as a bound flag: a second unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageNewsHolder = null;
    target.txtNewsTitle = null;
    target.textNewsDesc = null;
    target.newsLayout = null;
  }
}
