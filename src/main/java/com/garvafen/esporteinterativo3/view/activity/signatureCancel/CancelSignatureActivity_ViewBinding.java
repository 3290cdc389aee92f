/*
 * Binds the three views that CancelSignatureActivity declares. The constructors look each id up in
 * the source view, the window's decor view by default, and the library's required-view lookup
 * throws when one is missing. unbind nulls the fields and throws if called a second time.
 */
package com.garvafen.esporteinterativo3.view.activity.signatureCancel;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ext.cast.R;

public class CancelSignatureActivity_ViewBinding implements Unbinder {
  private CancelSignatureActivity target;

  public CancelSignatureActivity_ViewBinding(CancelSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelSignatureActivity_ViewBinding(CancelSignatureActivity target, View source) {
    this.target = target;

    target.mtoolbar = Utils.findRequiredViewAsType(
        source, R.id.toolbar, "field 'mtoolbar'", Toolbar.class);
    target.mRecyclerCancelSignature = Utils.findRequiredViewAsType(
        source, com.garvafen.esporteinterativo3.R.id.recyclerCancelSignature, "field 'mRecyclerCancelSignature'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredView(source, com.garvafen.esporteinterativo3.R.id.loadingLayout, "field 'mLoadingLayout'");
  }

  @Override
  public void unbind() {
    CancelSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mtoolbar = null;
    target.mRecyclerCancelSignature = null;
    target.mLoadingLayout = null;
  }
}
