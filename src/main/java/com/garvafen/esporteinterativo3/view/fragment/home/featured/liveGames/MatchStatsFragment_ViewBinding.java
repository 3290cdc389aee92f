/*
 * Butter Knife binding for MatchStatsFragment: it finds the statistics RecyclerView in the
 * inflated view and stores it in the fragment, and unbind clears it.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.featured.liveGames;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;

public class MatchStatsFragment_ViewBinding implements Unbinder {
  private MatchStatsFragment target;

  public MatchStatsFragment_ViewBinding(MatchStatsFragment target, View source) {
    this.target = target;

    // Fails at once if recyclerMatchStats is missing or is not a RecyclerView.
    target.mRecyclerMatchStats = Utils.findRequiredViewAsType(source, R.id.recyclerMatchStats, "field 'mRecyclerMatchStats'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchStatsFragment target = this.target;
    // Guards against a second unbind, which would throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerMatchStats = null;
  }
}
