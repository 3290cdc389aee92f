/*
 * Binds the toolbar field of ChampionshipTableActivity, looking it up by id in the window's decor
 * view or in a given root, and failing if it is missing or is not a Toolbar. unbind clears the
 * field and throws if it is called a second time.
 */
package com.garvafen.esporteinterativo3.view.activity.myTeams;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvafen.esporteinterativo3.R;

public class ChampionshipTableActivity_ViewBinding implements Unbinder {
  private ChampionshipTableActivity target;

  public ChampionshipTableActivity_ViewBinding(ChampionshipTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChampionshipTableActivity_ViewBinding(ChampionshipTableActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChampionshipTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
