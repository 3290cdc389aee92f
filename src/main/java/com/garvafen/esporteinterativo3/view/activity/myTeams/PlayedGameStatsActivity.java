/*
 * Shows the score, a match-time bar and tabbed statistics for one match, chosen by the match id
 * and label passed in the starting Intent. onCreate binds the views and hides the follow,
 * show-more and broadcast controls. It also registers the activity as listener of the
 * application's live-match manager. onResume and onPause start and stop monitoring of mMatchId, so
 * updates arrive only while the screen is in front. Each update reaches dataUpdated, which hides
 * the loading overlay and passes data for this match to setupUI.
 */
package com.garvafen.esporteinterativo3.view.activity.myTeams;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.utils.CustomViewPager;
import com.garvafen.esporteinterativo3.utils.typeface.Typefaces;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch.LiveMatchTabsAdapter;

import java.util.ArrayList;

public class PlayedGameStatsActivity extends BaseActivity implements LiveMatchNotificationManager.LiveMatchListener {
    @BindView(R.id.toolbar_layout)
    Toolbar toolbar;
    @BindView(R.id.txtTpTransmissao)
    TextView txtTpTransmissao;
    @BindView(R.id.textTeam1Goals)
    TextView textTeam1Goals;
    @BindView(R.id.textX)
    TextView textX;
    @BindView(R.id.textTeam2Goals)
    TextView textTeam2Goals;
    @BindView(R.id.textTeam1Name)
    TextView textTeam1Name;
    @BindView(R.id.textTeam2Name)
    TextView textTeam2Name;
    @BindView(R.id.textMatchInfo)
    TextView textMatchInfo;
    @BindView(R.id.textMatchTimeInfo)
    TextView textMatchTimeInfo;
    @BindView(R.id.gameTimefilledLayout)
    RelativeLayout mGameTimefilledLayout;
    @BindView(R.id.gametTimeUnfilledLayout)
    RelativeLayout mGameTimeUnfilledLayout;
    @BindView(R.id.btnFollowGame)
    TextView mBtnFollowGame;
    @BindView(R.id.btnShowMore)
    ImageButton btnShowMore;
    @BindView(R.id.recyclerLiveBestMoments)
    RecyclerView recyclerLiveBestMoments;
    @BindView(R.id.liveBestMomentsLayout)
    RelativeLayout liveBestMomentsLayout;
    @BindView(R.id.liveStatsTab)
    TabLayout mLiveStatsTab;
    @BindView(R.id.liveStatsPager)
    CustomViewPager mLiveStatsPager;
    @BindView(R.id.loadingLayout)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.liveGameTabsLayout)
    @Nullable
    LinearLayout mLiveGameTabsLayout;

    private LiveMatchTabsAdapter mAdapter;
    /**
     * Id of the match this screen follows, or 0 when the Intent has no INTENT_KEY_MATCH_ID;
     * compared with each update's id in dataUpdated.
     */
    private int mMatchId;

    private static final String SCREEN_NAME = "Estatísticas do Jogo";
    private ArrayList<String> mScreenHistory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_played_game_stats);
        ButterKnife.bind(this);

        // The Intent must carry this list, because add is called on it right away;
        // setCurrentScreen gets the history before this screen's own name is appended.
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        mScreenHistory.add(SCREEN_NAME);

        final String team1Name = getIntent().getStringExtra("INTENT_KEY_MATCH_INFO");
        mMatchId = getIntent().getIntExtra("INTENT_KEY_MATCH_ID", 0);

        setupToolbar();
        mBtnFollowGame.setVisibility(View.GONE);
        btnShowMore.setVisibility(View.GONE);
        // This container is bound as optional, so it is null when the inflated layout has no such
        // view.
        if(mLiveGameTabsLayout != null){
            mLiveGameTabsLayout.setVisibility(View.VISIBLE);
        }
        txtTpTransmissao.setVisibility(View.GONE);


        // A missing INTENT_KEY_MATCH_INFO extra leaves the label empty instead of passing null to
        // setText.
        textMatchInfo.setText(team1Name == null ? "" : team1Name);

        // The listener is set here, but this match is only monitored from onResume on.
        mLiveMatchNotificationManager = EsporteInterativoApplication.get().getComponent().getLiveMatchManager();
        mLiveMatchNotificationManager.setListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        try {
            // getSupportActionBar can return null; the exception is logged and the rest of the
            // toolbar setup still runs.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        // The back arrow closes the screen, like the home item handled in onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        toolbar.setTitle("Detalhe da Partida");
    }

    /**
     * Runs for every update of the followed match. Header texts and bar weights are rewritten each
     * time. The tab and pager setup in the first branch runs only once per activity, while
     * mAdapter is still null.
     */
    public void setupUI(MatchByMinuteModel model, MatchStatusModel matchStatusModel, MatchStatsModel teamsComparationModel) {

        if (mPreferencesHelper.showTutorial() == 0) {
            mPreferencesHelper.saveTutorialFlag();
        }

        textMatchTimeInfo.setText(model.getLastTime());

        textTeam2Goals.setText(model.getScore2().toUpperCase());
        textTeam2Name.setText(model.getTeam2Name().toUpperCase());
        textTeam1Name.setText(model.getTeam1Name().toUpperCase());
        textTeam1Goals.setText(model.getScore1().toUpperCase());

        // Both layouts sit in one LinearLayout, so their weights split the bar: the unfilled
        // layout gets the elapsed minutes and the filled layout the minutes left out of 45.
        LinearLayout.LayoutParams paramsPercentfull = ((LinearLayout.LayoutParams) mGameTimeUnfilledLayout.getLayoutParams());
        LinearLayout.LayoutParams paramsPercentAverage = ((LinearLayout.LayoutParams) mGameTimefilledLayout.getLayoutParams());

        int minuteTime = model.getLastTimeMinute();

        // second-half minutes are drawn on the same 45-minute bar
        if (minuteTime >= 46) {
            minuteTime -= 45;
        }
        paramsPercentfull.weight = minuteTime;
        mGameTimeUnfilledLayout.setLayoutParams(paramsPercentfull);
        // Examples: minute 30 gives weights 30 and 15. Minute 60 is reduced to 15, giving 15 and
        // 30. Minute 0 gives 0 and 1, so both weights are never zero together. Minute 45 gives 45
        // and 0. A reduced minute above 45, such as 95 becoming 50, gives 50 and 0.
        paramsPercentAverage.weight = minuteTime == 0 ? 1f : (minuteTime > 45 ? minuteTime : 45) - minuteTime;
        mGameTimefilledLayout.setLayoutParams(paramsPercentAverage);

        if(mAdapter == null) {
            mAdapter =
                    new LiveMatchTabsAdapter(this, getSupportFragmentManager(), model, matchStatusModel, teamsComparationModel);
            mLiveStatsPager.setAdapter(mAdapter);
            // Pages within two positions of the current one stay created while the user switches
            // tabs.
            mLiveStatsPager.setOffscreenPageLimit(2);
            mLiveStatsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Every page change, from a swipe or a tab tap, asks the custom pager to
                    // refresh.
                    mLiveStatsPager.onRefresh();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Tabs are built from the adapter here, so getTabAt(0) only returns a tab after this
            // call.
            mLiveStatsTab.setupWithViewPager(mLiveStatsPager);
            mLiveStatsTab.getTabAt(0).select();

            mLiveStatsPager.setCurrentItem(0, true);

            mLiveStatsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    final int position = tab.getPosition();
                    // The position check skips setting the pager again when the tab change came
                    // from a swipe.
                    if (mLiveStatsPager.getCurrentItem() != position) {
                        mLiveStatsPager.setCurrentItem(position, true);
                    }

                    // Position 1 sends the statistics event and position 2 the lineup event; any
                    // other position sends the live event.
                    switch (position) {
                        case 1:
                            AnalyticsEventsHelper.sendEventMatchTabStatistics(PlayedGameStatsActivity.this, mFirebaseAnalytics);
                            break;

                        case 2:
                            AnalyticsEventsHelper.sendEventMatchTabLineup(PlayedGameStatsActivity.this, mFirebaseAnalytics);
                            break;

                        default:
                            AnalyticsEventsHelper.sendEventMatchTabLive(PlayedGameStatsActivity.this, mFirebaseAnalytics);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            try {
                // A failure while changing the tab fonts is printed and ignored, so the tabs still
                // appear.
                Typefaces.changeTabsFont(mLiveStatsTab);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            // Later updates only push the new models into the existing adapter.
            if (mAdapter != null)
                mAdapter.update(model, matchStatusModel, teamsComparationModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Monitoring follows the visible period: it starts here and is removed again in onPause.
        mLiveMatchNotificationManager.addMatchMonitor(mMatchId);
    }

    @Override
    public void onPause() {
        super.onPause();
        mLiveMatchNotificationManager.removeMatchMonitor(mMatchId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The match is removed again on teardown, and the listener registration made in onCreate
        // is undone by setting it to null.
        mLiveMatchNotificationManager.removeMatchMonitor(mMatchId);
        mLiveMatchNotificationManager.setListener(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void dataUpdated(MatchByMinuteModel matchByMinuteModel, MatchStatusModel matchStatusModel, MatchStatsModel matchStatsModel) {
        mLoadingLayout.setVisibility(View.GONE);
        // The overlay is hidden for any update, but only data whose match id parses to mMatchId
        // redraws the screen. A non-numeric id makes parseInt throw NumberFormatException.
        if(Integer.parseInt(matchByMinuteModel.getMatchId()) == mMatchId) {
            setupUI(matchByMinuteModel, matchStatusModel, matchStatsModel);
        }
    }

    @Override
    public void showEventNotification(MatchByMinuteModel model) {
    }
}
