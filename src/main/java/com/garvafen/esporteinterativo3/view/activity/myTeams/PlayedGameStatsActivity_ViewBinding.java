/*
 * Connects the activity's annotated view fields to the views of its layout, and clears them again
 * later. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any root view it is given. Every field except mLiveGameTabsLayout is looked up as
 * required, and that one is optional. unbind sets every field to null and can run only once per
 * binding object.
 */
package com.garvafen.esporteinterativo3.view.activity.myTeams;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.CustomViewPager;

public class PlayedGameStatsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private PlayedGameStatsActivity target;

  @UiThread
  public PlayedGameStatsActivity_ViewBinding(PlayedGameStatsActivity target) {
    // Uses the whole window content as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayedGameStatsActivity_ViewBinding(PlayedGameStatsActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is not in the
    // layout or the view is not of the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar'", Toolbar.class);
    target.txtTpTransmissao = Utils.findRequiredViewAsType(source, R.id.txtTpTransmissao, "field 'txtTpTransmissao'", TextView.class);
    target.textTeam1Goals = Utils.findRequiredViewAsType(source, R.id.textTeam1Goals, "field 'textTeam1Goals'", TextView.class);
    target.textX = Utils.findRequiredViewAsType(source, R.id.textX, "field 'textX'", TextView.class);
    target.textTeam2Goals = Utils.findRequiredViewAsType(source, R.id.textTeam2Goals, "field 'textTeam2Goals'", TextView.class);
    target.textTeam1Name = Utils.findRequiredViewAsType(source, R.id.textTeam1Name, "field 'textTeam1Name'", TextView.class);
    target.textTeam2Name = Utils.findRequiredViewAsType(source, R.id.textTeam2Name, "field 'textTeam2Name'", TextView.class);
    target.textMatchInfo = Utils.findRequiredViewAsType(source, R.id.textMatchInfo, "field 'textMatchInfo'", TextView.class);
    target.textMatchTimeInfo = Utils.findRequiredViewAsType(source, R.id.textMatchTimeInfo, "field 'textMatchTimeInfo'", TextView.class);
    target.mGameTimefilledLayout = Utils.findRequiredViewAsType(source, R.id.gameTimefilledLayout, "field 'mGameTimefilledLayout'", RelativeLayout.class);
    target.mGameTimeUnfilledLayout = Utils.findRequiredViewAsType(source, R.id.gametTimeUnfilledLayout, "field 'mGameTimeUnfilledLayout'", RelativeLayout.class);
    target.mBtnFollowGame = Utils.findRequiredViewAsType(source, R.id.btnFollowGame, "field 'mBtnFollowGame'", TextView.class);
    target.btnShowMore = Utils.findRequiredViewAsType(source, R.id.btnShowMore, "field 'btnShowMore'", ImageButton.class);
    target.recyclerLiveBestMoments = Utils.findRequiredViewAsType(source, R.id.recyclerLiveBestMoments, "field 'recyclerLiveBestMoments'", RecyclerView.class);
    target.liveBestMomentsLayout = Utils.findRequiredViewAsType(source, R.id.liveBestMomentsLayout, "field 'liveBestMomentsLayout'", RelativeLayout.class);
    target.mLiveStatsTab = Utils.findRequiredViewAsType(source, R.id.liveStatsTab, "field 'mLiveStatsTab'", TabLayout.class);
    target.mLiveStatsPager = Utils.findRequiredViewAsType(source, R.id.liveStatsPager, "field 'mLiveStatsPager'", CustomViewPager.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", RelativeLayout.class);
    // An optional lookup yields null when the layout lacks this id, which is why the activity
    // checks the field before using it.
    target.mLiveGameTabsLayout = Utils.findOptionalViewAsType(source, R.id.liveGameTabsLayout, "field 'mLiveGameTabsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayedGameStatsActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so afterwards the binding keeps no
    // reference to the activity.
    this.target = null;

    // Each view field is set to null, so the activity no longer holds its views after unbinding.
    target.toolbar = null;
    target.txtTpTransmissao = null;
    target.textTeam1Goals = null;
    target.textX = null;
    target.textTeam2Goals = null;
    target.textTeam1Name = null;
    target.textTeam2Name = null;
    target.textMatchInfo = null;
    target.textMatchTimeInfo = null;
    target.mGameTimefilledLayout = null;
    target.mGameTimeUnfilledLayout = null;
    target.mBtnFollowGame = null;
    target.btnShowMore = null;
    target.recyclerLiveBestMoments = null;
    target.liveBestMomentsLayout = null;
    target.mLiveStatsTab = null;
    target.mLiveStatsPager = null;
    target.mLoadingLayout = null;
    target.mLiveGameTabsLayout = null;
  }
}
