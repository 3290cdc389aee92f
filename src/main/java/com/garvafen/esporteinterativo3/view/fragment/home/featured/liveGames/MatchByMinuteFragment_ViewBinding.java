/*
 * Butter Knife binding for MatchByMinuteFragment: it finds the commentary RecyclerView in the
 * inflated view and stores it in the fragment, and unbind clears it again.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.featured.liveGames;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;

public class MatchByMinuteFragment_ViewBinding implements Unbinder {
  private MatchByMinuteFragment target;

  public MatchByMinuteFragment_ViewBinding(MatchByMinuteFragment target, View source) {
    this.target = target;

    // Fails at once if recyclerCommentary is missing or is not a RecyclerView.
    target.mRecyclerCommentary = Utils.findRequiredViewAsType(source, R.id.recyclerCommentary, "field 'mRecyclerCommentary'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchByMinuteFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerCommentary = null;
  }
}
