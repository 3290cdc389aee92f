/*
 * Butter Knife binding for NewCarroseulFragment. The constructor finds the card container and
 * login button in the inflated view and stores them in the fragment's fields; unbind clears them.
 */
package com.garvafen.esporteinterativo3.view.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;

public class NewCarroseulFragment_ViewBinding implements Unbinder {
  private NewCarroseulFragment target;

  public NewCarroseulFragment_ViewBinding(NewCarroseulFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given type; the
    // text names the field in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'mContainer'", CardView.class);
    target.mBtnFeaturedLoginIn = Utils.findRequiredViewAsType(source, R.id.btnFeaturedLoginIn, "field 'mBtnFeaturedLoginIn'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCarroseulFragment target = this.target;
    // Nulling target below makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mBtnFeaturedLoginIn = null;
  }
}
