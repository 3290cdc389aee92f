/*
 * Supplies the three pages of a live match: commentary, statistics and team cast. The three
 * fragments are created once in the constructor and kept. update hands new models to them through
 * their own methods instead of recreating them. Commentary builds up over time: entries fetched
 * relative to the first kept comment are placed ahead of the earlier list.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.featured.liveGames.MatchByMinuteFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.featured.liveGames.MatchStatsFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.featured.liveGames.MatchTeamCastFragment;

import java.util.ArrayList;

public class LiveMatchTabsAdapter extends FragmentPagerAdapter {

    /**
     * Has to match the number of fragments and the cases in getPageTitle.
     */
    private static final int TAB_COUNT = 3;
    private Context context;

    /**
     * Fixed order (0 commentary, 1 statistics, 2 team cast); update casts each fragment by this
     * index.
     */
    private ArrayList<BaseFragment> mFragmentList;

    private MatchByMinuteModel mMinute;
    private MatchStatsModel mStats;
    private MatchStatusModel mStatus;

    /**
     * Kept across updates; its first element is the reference point for the next fetch.
     */
    private ArrayList<MatchByMinuteModel.Commentary> mComments;

    public LiveMatchTabsAdapter(Context context, FragmentManager fm, MatchByMinuteModel matchModel, MatchStatusModel matchStatusModel, MatchStatsModel matchStatsModel) {
        super(fm);

        this.context = context;

        mMinute = matchModel;
        mStatus = matchStatusModel;
        mStats = matchStatsModel;

        // A null match model leaves the commentary null; otherwise the comments are fetched with a
        // null reference point.
        mComments = matchModel != null ? matchModel.getComments(null) : null;

        mFragmentList = new ArrayList<BaseFragment>();
        mFragmentList.add(MatchByMinuteFragment.newInstance(mComments));
        mFragmentList.add(MatchStatsFragment.newInstance(mMinute, mStats));
        mFragmentList.add(MatchTeamCastFragment.newInstance(mMinute, mStatus, mStats));
    }

    public void update(MatchByMinuteModel matchModel, MatchStatusModel matchStatusModel, MatchStatsModel matchStatsModel) {

        ArrayList<MatchByMinuteModel.Commentary> commentaryList = null;

        // With stored comments, the model is asked only for comments relative to the first stored
        // one; with none, it gets the same null reference point as the constructor. A null
        // matchModel leaves commentaryList null, so the stored comments are cleared.
        if (mComments != null && mComments.size() > 0) {
            if (matchModel != null) {
                commentaryList = matchModel.getComments(mComments.get(0));
            }
        } else {
            if (matchModel != null) {
                commentaryList = matchModel.getComments(null);
            }
        }

        if (commentaryList != null && mComments != null) {
            // Fetched entries come first, followed by the old ones. Example: old [c3, c2, c1] plus
            // fetched [c5, c4] gives [c5, c4, c3, c2, c1].
            commentaryList.addAll(mComments);
        }

        mComments = commentaryList;

        mMinute = matchModel;
        mStats = matchStatsModel;
        mStatus = matchStatusModel;

        // Each fragment is updated in place, so its state survives; the casts depend on the order
        // set in the constructor.
        MatchByMinuteFragment byMinuteFragment = (MatchByMinuteFragment) mFragmentList.get(0);
        byMinuteFragment.updateMatchByMinute(mComments);

        MatchStatsFragment statsFragment = (MatchStatsFragment) mFragmentList.get(1);
        statsFragment.updateMatchStats(mMinute, mStats);

        MatchTeamCastFragment teamCastFragment = (MatchTeamCastFragment) mFragmentList.get(2);
        teamCastFragment.updateTeamCastFragment(mMinute, mStatus, mStats);

        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return context.getString(R.string.live_game_minute_by_minute);
            case 1:
                return context.getString(R.string.live_game_stats);
            case 2:
                return context.getString(R.string.live_game_team_cast);
            // Unknown positions fall back to the commentary title.
            default:
                return context.getString(R.string.live_game_minute_by_minute);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same stored instance each time rather than building a new fragment.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }
}
