/*
 * Finds the tab strip and the list in a fragment's inflated layout and stores them in that
 * fragment's fields. unbind later nulls both fields, so the fragment keeps no view references
 * after its view is gone.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.featured.liveGames;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;

public class MatchTeamCastFragment_ViewBinding implements Unbinder {
  private MatchTeamCastFragment target;

  public MatchTeamCastFragment_ViewBinding(MatchTeamCastFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.teamCastPickerLayout, "field 'mTabs'", TabLayout.class);
    target.mRecyclerTeamCast = Utils.findRequiredViewAsType(source, R.id.recyclerTeamCast, "field 'mRecyclerTeamCast'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchTeamCastFragment target = this.target;
    // A second unbind on the same binding fails here, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mRecyclerTeamCast = null;
  }
}
