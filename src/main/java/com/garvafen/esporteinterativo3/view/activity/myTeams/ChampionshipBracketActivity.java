/*
 * Loads the matches of the championship passed in the intent, keeps only cup rounds, and shows
 * each round as one tab and page, ordered by start date. onCreate reads the intent extras and
 * calls retrieveChampionShipRounds, whose subscription is kept in mSub and delivers on the main
 * thread to onSuccess or onError. Both callbacks hide the loading view and dispose mSub, and
 * onDestroy disposes it too. onSuccess builds a list of start-date keys and two maps keyed by
 * them, one for round names and one for matches. It sorts the keys and passes all three to
 * setupTab, where TabsAdapter turns each key into a title and a round fragment.
 */
package com.garvafen.esporteinterativo3.view.activity.myTeams;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipTableModel;
import com.garvafen.esporteinterativo3.utils.HackyViewPager;
import com.garvafen.esporteinterativo3.utils.typeface.EIPlusFont;
import com.garvafen.esporteinterativo3.utils.typeface.Typefaces;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.teams.ChampionshipTableAdapter;
import com.garvafen.esporteinterativo3.view.fragment.championshipBracket.ChampionShipRoundFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import timber.log.Timber;

public class ChampionshipBracketActivity extends BaseActivity {

    private static final String SCREEN_NAME = "Tabela do Campeonato";

    @BindView(R.id.roundsPager)
    HackyViewPager mViewPager;

    @BindView(R.id.loadingView)
    RelativeLayout mLoadingView;

    @BindView(R.id.toolbar_layout)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    TabLayout mTabs;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private ChampionshipTableModel mTable;
    private ArrayList<String> mScreenHistory;

    private Disposable mSub;

    private ChampionshipTableAdapter mAdapter;
    private ChampionshipResponseModel.ChampionshipModel mChamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_championship_bracket);
        ButterKnife.bind(this);

        // The extra must be present, since a missing one gives null and the add below throws;
        // setCurrentScreen gets the history before this screen is appended, and the appended list
        // is what each round fragment receives.
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        mScreenHistory.add(SCREEN_NAME);

        setSupportActionBar(toolbar);
        // If the action bar lookup or call fails, the error is only logged and setup continues.
        try {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(view -> finish());

        // Tints the indeterminate spinner in place, with SRC_IN keeping the drawable's shape and
        // replacing its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_live_home), PorterDuff.Mode.SRC_IN);

        // The championship extra is required: its name becomes the toolbar title and its id drives
        // the request below.
        mChamp = (ChampionshipResponseModel.ChampionshipModel) getIntent().getSerializableExtra("INTENT_KEY_CHAMPIONSHIP");
        toolbar.setTitle(mChamp.name);
        getIntent().getIntExtra("INTENT_KEY_TEAM_ID", 0);

        retrieveChampionShipRounds();
    }


    /**
     * roundStartDates must already be sorted, because its order becomes the tab and page order,
     * and each key in it must exist in both maps.
     */
    private void setupTab(ArrayList<Long> roundStartDates, HashMap<Long, String> roundNameHash,
                          HashMap<Long, ArrayList<ChampionshipMatchesModel.Match>> championshipRoundHash) {
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager(), roundStartDates, roundNameHash, championshipRoundHash);

        mViewPager.setAdapter(adapter);
        mViewPager.setPagingEnabled(true);
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        // Selecting a tab moves the pager with animation; the position check skips the call when
        // the pager is already there, as happens when a swipe selected the tab.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                if (mViewPager.getCurrentItem() != position)
                    mViewPager.setCurrentItem(position, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Needs at least one key, since getTabAt returns null when there are no tabs; the
        // exception that follows is caught in onSuccess.
        mTabs.getTabAt(0).select();
        changeTabsFont();
    }

    /**
     * Walks the TabLayout's view tree, where child 0 holds one ViewGroup per tab, and applies the
     * font to every TextView inside each tab. Any exception, such as a cast failing on a different
     * layout, is printed and the tabs keep their current font.
     */
    private void changeTabsFont() {

        try {

            Typeface font = Typefaces.get(getAssets(), EIPlusFont.DIN_ALTERNATE);
            ViewGroup vg = (ViewGroup) mTabs.getChildAt(0);
            int vgc = vg.getChildCount();

            for (int j = 0; j < vgc; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int vgtc = vgTab.getChildCount();
                for (int i = 0; i < vgtc; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(font);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mSub != null) {
            if (!mSub.isDisposed()) mSub.dispose();
            mSub = null;
        }
        super.onDestroy();
    }

    /**
     * Cancels any running request first, so mSub holds at most one subscription. After this block
     * mSub is null, so the check below is always true.
     */
    private void retrieveChampionShipRounds() {
        if (mSub != null) {
            if (!mSub.isDisposed())
                mSub.dispose();
            mSub = null;
        }

        if (mSub == null) {
            // Results are observed on the main thread because both callbacks change views.
            mSub = mEIApiLayer.getChampionshipMatches(mChamp.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> onSuccess(model),
                            e -> onError(e));
        }
    }

    private void onSuccess(ChampionshipMatchesModel championship) {
        mLoadingView.setVisibility(View.GONE);

        HashMap<Long, ArrayList<ChampionshipMatchesModel.Match>> matchesHash = new HashMap<>();
        HashMap<Long, String> roundNameHash = new HashMap<>();
        ArrayList<Long> roundStartDates = new ArrayList<>();

        // Parses in the default time zone, so each key is the epoch millis of local midnight on
        // the round's start date.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1;

        try {
            for (ChampionshipMatchesModel.Round round : championship.rounds) {
                // Rounds that are not cup rounds are skipped entirely.
                if (round.isCup()) {
                    dt1 = format1.parse(round.start_date);
                    long roundStartDate = dt1.getTime();
                    roundStartDates.add(roundStartDate);

                    // When two cup rounds share a start date, only the first one's matches and
                    // name are stored.
                    if (matchesHash.get(roundStartDate) == null) {
                        ArrayList<ChampionshipMatchesModel.Match> tmpRound = new ArrayList<>();
                        // Two-legged rounds become two tabs: group 0 under the date key with the
                        // suffix " (JOGO 1)", and group 1 under the key plus 1 ms with " (JOGO
                        // 2)".
                        if (round.hasMatchGroups()) {
                            HashMap<Integer, ArrayList<ChampionshipMatchesModel.Match>> matchGroups = round.getMatchGroupsHash();
                            tmpRound.addAll(matchGroups.get(0));
                            matchesHash.put(roundStartDate, tmpRound);
                            roundNameHash.put(roundStartDate, round.getRoundName() + " (JOGO 1)");

                            ArrayList<ChampionshipMatchesModel.Match> tmpRound1 = new ArrayList<>();
                            tmpRound1.addAll(matchGroups.get(1));
                            // second leg gets its own key just after the first so it sorts right behind it
                            roundStartDate = roundStartDate + 1l;
                            roundStartDates.add(roundStartDate);
                            matchesHash.put(roundStartDate, tmpRound1);
                            roundNameHash.put(roundStartDate, round.getRoundName() + " (JOGO 2)");
                        } else {
                            tmpRound.addAll(round.getMatches());
                            matchesHash.put(roundStartDate, tmpRound);
                            roundNameHash.put(roundStartDate, round.getRoundName());
                        }
                    }
                }
            }

            // Ascending order, so the earliest round is the first tab, and each second leg, one
            // millisecond later, sits right after its first leg.
            Collections.sort(roundStartDates, (aLong, t1) -> Long.compare(aLong.longValue(), t1.longValue()));
            setupTab(roundStartDates, roundNameHash, matchesHash);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The single emission has arrived, so the subscription is released and mSub is cleared for
        // a later request.
        if (mSub != null) {
            if (!mSub.isDisposed()) mSub.dispose();
            mSub = null;
        }
    }

    private void onError(Throwable t) {
        Timber.e(t);
        mLoadingView.setVisibility(View.GONE);
        if (mSub != null) {
            if (!mSub.isDisposed()) mSub.dispose();
            mSub = null;
        }
    }

    /**
     * Creates all round fragments up front in the constructor, with position i matching the i-th
     * key in roundStartDates.
     */
    private class TabsAdapter extends FragmentPagerAdapter {

        private ArrayList<String> roundNames = new ArrayList<>();
        private ArrayList<ChampionShipRoundFragment> mFragmentList = new ArrayList<>();

        public TabsAdapter(FragmentManager fm, ArrayList<Long> roundStartDates, HashMap<Long, String> roundNameHash, HashMap<Long, ArrayList<ChampionshipMatchesModel.Match>> championshipRoundHash) {
            super(fm);

            for (Long roundStartDate : roundStartDates) {
                roundNames.add(roundNameHash.get(roundStartDate));
                // Each fragment gets its round's match list and the shared screen history that
                // already contains this screen.
                mFragmentList.add(ChampionShipRoundFragment.newInstance(championshipRoundHash.get(roundStartDate), mScreenHistory));
            }
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return roundNames.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        /**
         * POSITION_NONE tells the pager that no existing page keeps its position, so every page is
         * rebuilt whenever the adapter is notified of a change.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


}
