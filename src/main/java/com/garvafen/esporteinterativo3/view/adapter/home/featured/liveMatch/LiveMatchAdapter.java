/*
 * Shows one live match as a RecyclerView list whose row 0 is always a header (teams, score, goal
 * timeline and a three-tab strip) and whose other rows depend on the selected tab: commentary,
 * statistics with lineup and substitutions, or other live games. When a tab is picked in the
 * header, mListener stores it in mCurrentTab and refreshes the list. getItemCount, getItemViewType
 * and onBindViewHolder all branch on that shared field, so they must agree on which row holds
 * what. update puts newly fetched commentary ahead of the kept list. updateLiveMatches feeds other
 * matches to a MatchMonitor whose callback fills the live-games tab. startMonitoring and
 * stopMonitoring only reach that monitor once updateLiveMatches has created it.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.CanalModel;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;
import com.garvafen.esporteinterativo3.futvivo.MatchMonitor;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.typeface.Typefaces;
import com.garvafen.esporteinterativo3.utils.widget.StatProgressLayout;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.video.VideoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For every tab, adapter position n above 0 maps to index n - 1 of the list that tab shows,
 * because position 0 is taken by the header.
 */
public class LiveMatchAdapter extends RecyclerView.Adapter {

    private MatchByMinuteModel mMinute;
    private MatchStatusModel mStatus;
    private MatchStatsModel mStats;
    /**
     * Kept across update calls. Its first element is the reference passed to getComments on the
     * next update, and fresh items are put in front of it.
     */
    private List<MatchByMinuteModel.Commentary> mComments;
    /**
     * Starts on the commentary tab, which matches tab 0 being selected when the header holder is
     * built.
     */
    private LiveMatchAdapter.TabType mCurrentTab = LiveMatchAdapter.TabType.MINUTE_BY_MINUTE;

    private BaseActivity activity;

    /**
     * minute must be non-null because its comments are read here; passing null as the reference
     * asks getComments for the list without an anchor comment.
     */
    public LiveMatchAdapter(BaseActivity activity, MatchByMinuteModel minute, MatchStatusModel status, MatchStatsModel stats) {
        this.activity = activity;
        this.mMinute = minute;
        this.mStatus = status;
        this.mStats = stats;

        this.mComments = minute.getComments(null);
    }

    /**
     * Requires mComments to be non-null and the list returned by getComments to accept addAll.
     * Example: with a kept list [c3, c2, c1], if getComments(c3) returns [c5, c4], the new list is
     * [c5, c4, c3, c2, c1].
     */
    public void update(MatchByMinuteModel minute, MatchStatusModel status, MatchStatsModel stats) {
        List<MatchByMinuteModel.Commentary> newComments;

        // An empty kept list has no first element to anchor on, so it falls back to the same null
        // reference the constructor uses.
        if (mComments.size() > 0) {
            newComments = minute.getComments(mComments.get(0));
        } else {
            newComments = minute.getComments(null);
        }

        // Appending the old items after the new ones keeps the newest fetched item at index 0, so
        // it becomes the anchor for the next update.
        newComments.addAll(mComments);

        this.mComments = newComments;
        this.mMinute = minute;
        this.mStats = stats;
        this.mStatus = status;

        // A full refresh is used because the fresh comments push every existing row down and can
        // change any row's type.
        notifyDataSetChanged();
    }

    /**
     * Channel to match id for the other live games, as passed to updateLiveMatches. The same map
     * object is shared with the caller and with the monitor.
     */
    private HashMap<CanalModel, String> mLiveMatches;
    /**
     * Written only by the MatchMonitor callback and read by the live-games branches of
     * getItemCount, getItemViewType and onBindViewHolder. It stays null until the first callback.
     */
    private HashMap<CanalModel, MatchByMinuteModel> mLiveMatchesData;
    private MatchMonitor mLiveMatchesMonitor;
    private int mCurrentTabPos;

    /**
     * The incoming map is changed in place. If one of its entries points to the match already
     * shown, that entry is removed so the tab lists only other games. Every value must be
     * non-null, since equals is called on it.
     */
    public void updateLiveMatches(HashMap<CanalModel, String> liveMatches) {
        this.mLiveMatches = liveMatches;

        // Procura a partida atual (se existe)
        if (mMinute != null) {
            // The break right after remove is needed: continuing to iterate the key set after a
            // removal would throw ConcurrentModificationException.
            for (CanalModel key : mLiveMatches.keySet()) {
                if (mLiveMatches.get(key).equals(mMinute.getMatchId())) {
                    mLiveMatches.remove(key);
                    break;
                }
            }
        }

        // The first call creates the monitor with the filtered map. Later calls only hand it the
        // new map, so one monitor lives for the adapter's lifetime.
        if (mLiveMatchesMonitor == null) {
            // The callback replaces the whole data map each time. When another tab is showing, the
            // data just waits, and the next tab switch to live games redraws with it.
            mLiveMatchesMonitor = new MatchMonitor(activity, liveMatchesData -> {
                mLiveMatchesData = liveMatchesData;

                if (mCurrentTab == LiveMatchAdapter.TabType.LIVE_GAMES) {
                    notifyDataSetChanged();
                }
            }, mLiveMatches);
        } else {
            mLiveMatchesMonitor.updateExtraMatches(mLiveMatches);
        }
    }

    //   -------------------------
    //   Item type
    //   -------------------------
    private static final int ITEM_TYPE_TOP = 0;
    private static final int ITEM_TYPE_COMMENT = 1;
    private static final int ITEM_TYPE_STATISTICS = 2;
    private static final int ITEM_TYPE_LINEUP = 3;
    private static final int ITEM_TYPE_ONGOING = 4;
    /**
     * The three NO_* types share one placeholder layout; only the message set in onBindViewHolder
     * differs.
     */
    private static final int ITEM_TYPE_NO_ONGOING = 5;
    private static final int ITEM_TYPE_NO_COMMENTS = 6;
    private static final int ITEM_TYPE_NO_STATS = 7;
    private static final int ITEM_TYPE_GAME_SUBSTITUTIONS = 8;

    /**
     * Given to each header holder so its tab clicks reach the adapter. The lambda parameter
     * shadows the field, hence the explicit this.
     */
    private LiveMatchAdapter.OnTabChangedListener mListener = mCurrentTab -> {
        Utils.dLog("Tab changed");
        this.mCurrentTab = mCurrentTab;
        notifyDataSetChanged();
    };

    /**
     * Must describe the same rows that getItemCount counts for the current tab; a position past
     * what this method expects would be bound against a list too short for it.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_TOP;
        }

        switch (mCurrentTab) {
            case MINUTE_BY_MINUTE:
                // With an empty or null list, getItemCount returns 2, so the only row here is
                // position 1, which gets the placeholder.
                if (mComments != null && mComments.size() > 0) {
                    return ITEM_TYPE_COMMENT;
                } else {
                    return ITEM_TYPE_NO_COMMENTS;
                }
            case STATS:
                // STATS layout: row 1 holds the stats or a placeholder, row 2 holds the lineup
                // when there is one, and anything after that holds the substitutions.
                if (position == 1) {
                    // Assumes mStats is non-null; an empty stats model gives the placeholder
                    // instead of the bars.
                    if (mStats.isEmpty()) {
                        return ITEM_TYPE_NO_STATS;
                    } else {
                        return ITEM_TYPE_STATISTICS;
                    }

                } else if (position == 2 && mStatus.hasLineup(mMinute.getMatchId())) {
                    // Example: with both a lineup and substitutions the count is 4, giving rows 1
                    // stats, 2 lineup, 3 substitutions. With substitutions but no lineup the count
                    // is 3, so row 2 falls through to substitutions.
                    return ITEM_TYPE_LINEUP;
                }

                return ITEM_TYPE_GAME_SUBSTITUTIONS;
            case LIVE_GAMES:
                // Example: with 3 games the count is 4, and rows 1 to 3 satisfy position <= 3.
                // With no data the count is 2, and row 1 gets the placeholder.
                if (mLiveMatchesData != null && position <= mLiveMatchesData.size()) {
                    return LiveMatchAdapter.ITEM_TYPE_ONGOING;
                }
                return LiveMatchAdapter.ITEM_TYPE_NO_ONGOING;
            // Reached only by TEAM_CAST, for which getItemCount returns 0, so no row asks for it
            // in practice.
            default:
                return ITEM_TYPE_COMMENT;
        }
    }


    /**
     * Every type getItemViewType can return has a case here, so the final null return is not
     * reached for those values.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM_TYPE_TOP:
                View view = inflater.inflate(R.layout.vh_match_top, parent, false);
                // Only the header receives the listener and activity, since its tabs drive the
                // adapter and its pager needs the activity's fragment manager.
                return new LiveMatchAdapter.MatchTopView(view, mListener, activity);
            case ITEM_TYPE_COMMENT:
                view = inflater.inflate(R.layout.vh_match_minute, parent, false);
                return new LiveMatchAdapter.MatchMinuteView(view);
            case ITEM_TYPE_STATISTICS:
                view = inflater.inflate(R.layout.vh_match_statistics, parent, false);
                return new LiveMatchAdapter.MatchStatisticsView(view);
            case ITEM_TYPE_LINEUP:
                view = inflater.inflate(R.layout.vh_match_lineup, parent, false);
                return new LiveMatchAdapter.MatchLineupView(view);
            case ITEM_TYPE_ONGOING:
                view = inflater.inflate(R.layout.vh_match_live_games, parent, false);
                return new LiveMatchAdapter.MatchLiveView(view);
            // The three empty states share one holder class, whose text is filled in at bind time.
            case ITEM_TYPE_NO_COMMENTS:
            case ITEM_TYPE_NO_ONGOING:
            case ITEM_TYPE_NO_STATS:
                view = inflater.inflate(R.layout.vh_match_live_no_data, parent, false);
                return new LiveMatchAdapter.MatchNoData(view);
            case ITEM_TYPE_GAME_SUBSTITUTIONS:
                view = inflater.inflate(R.layout.vh_match_substitutions, parent, false);
                return new LiveMatchAdapter.MatchSubstitutions(view);
        }

        return null;
    }

    /**
     * Calls getItemViewType again to choose the cast. RecyclerView passes a holder created for
     * that same type, so each cast matches.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int index;

        switch (getItemViewType(position)) {
            case ITEM_TYPE_TOP:
                ((MatchTopView)holder).setup(mMinute, mStatus);
                break;
            // Row position maps to comment position - 1, and the last index is passed so that the
            // final row can hide its connector dots.
            case ITEM_TYPE_COMMENT:
                ((MatchMinuteView)holder).setup(mComments.get(position - 1), position - 1, mComments.size() - 1);
                break;
            case ITEM_TYPE_STATISTICS:
                ((MatchStatisticsView)holder).setup(mMinute, mStats);
                break;
            case ITEM_TYPE_LINEUP:
                ((MatchLineupView)holder).setup(mMinute, mStatus, mStats);
                break;
            // Finds the game for this row by walking the key set and counting. Example: position 2
            // binds the second key in iteration order. The order is HashMap order, which stays the
            // same while the map is not replaced, so rows stay put between refreshes.
            case ITEM_TYPE_ONGOING:
                MatchLiveView view = (MatchLiveView)holder;
                index = 0;

                for (CanalModel key : mLiveMatchesData.keySet()) {
                    if (index == position - 1) {
                        view.setup(key, mLiveMatchesData.get(key));
                    }

                    index++;
                }
                break;
            case ITEM_TYPE_NO_ONGOING:
                ((MatchNoData)holder).setup(activity.getString(R.string.match_no_live));
                break;
            case ITEM_TYPE_NO_COMMENTS:
                ((MatchNoData)holder).setup(activity.getString(R.string.match_no_minute));
                break;
            case ITEM_TYPE_NO_STATS:
                ((MatchNoData)holder).setup(activity.getString(R.string.match_no_stats));
                break;
            case ITEM_TYPE_GAME_SUBSTITUTIONS:
                ((MatchSubstitutions)holder).setup(mMinute, mStatus);
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (mCurrentTab) {
            case MINUTE_BY_MINUTE:
                // Example: 5 comments give 6 rows. An empty or null list gives 2: the header and
                // one placeholder.
                return mComments != null && mComments.size() > 0 ? 1 + mComments.size() : 2;

            case STATS:
                // The header plus the stats or placeholder row always appear; the lineup and
                // substitution rows are each added only when the status model has them for this
                // match id.
                return 2 + (mStatus.hasLineup(mMinute.getMatchId()) ? 1 : 0) + (mStatus.hasSubs(mMinute.getMatchId()) ? 1 : 0);

            case LIVE_GAMES:
                // The header plus one row per game, or the header plus a placeholder while there
                // are no games to show.
                return mLiveMatchesData != null && mLiveMatchesData.size() > 0 ? 1 + mLiveMatchesData.size() : 2;

            // Only TEAM_CAST lands here, so that tab would show no rows, not even the header.
            default:
                return 0;
        }
    }

    /**
     * Does nothing until updateLiveMatches has created the monitor.
     */
    public void stopMonitoring() {
        if (mLiveMatchesMonitor != null) {
            mLiveMatchesMonitor.stopMonitoring();
        }
    }

    /**
     * Like stopMonitoring, this has no effect before the first updateLiveMatches call.
     */
    public void startMonitoring() {
        if (mLiveMatchesMonitor != null) {
            mLiveMatchesMonitor.startMonitoring();
        }
    }

    /**
     * Header row: team names, score, live or finished marker, and goal list over a background
     * sized to the goals, plus the tab strip that switches the adapter's content.
     */
    private static class MatchTopView extends RecyclerView.ViewHolder {
        private TextView mTextTeam1, mTextTeam2;
        private TextView mTextScore1, mTextScore2;
        private TextView mTextTime, mTextLive, mTextTitle;
        private View mIcoLive;
        private ImageView mViewBackground, mViewGradient;
        private TabLayout mLiveStatsTab;
        private LinearLayout mLayoutGoalHolder;
        private LiveMatchAdapter.OnTabChangedListener mListener;

        public MatchTopView(View itemView, LiveMatchAdapter.OnTabChangedListener listener, BaseActivity activity) {
            super(itemView);

            mTextTeam1 = itemView.findViewById(R.id.txt_team_1);
            mTextTeam2 = itemView.findViewById(R.id.txt_team_2);
            mTextScore1 = itemView.findViewById(R.id.txt_score_1);
            mTextScore2 = itemView.findViewById(R.id.txt_score_2);

            mTextTitle = itemView.findViewById(R.id.textTitle);
            mTextTime = itemView.findViewById(R.id.txt_match_time);
            mTextLive = itemView.findViewById(R.id.txt_match_live);
            mIcoLive = itemView.findViewById(R.id.liveIcon);

            mLiveStatsTab = itemView.findViewById(R.id.liveStatsTab);
            ViewPager viewPager = itemView.findViewById(R.id.liveStatsPager);
            // setupWithViewPager builds the tabs from this pager adapter's pages, so the tab count
            // and titles come from LiveMatchTabsAdapter.
            viewPager.setAdapter(new LiveMatchTabsAdapter(
                    activity, activity.getSupportFragmentManager(),
                    null, null, null));
            mLiveStatsTab.setupWithViewPager(viewPager);
            // Keeps pager and tabs in step, sends an analytics event, tells the adapter which tab
            // is active and sets the title. Positions 0, 1 and 2 map to commentary, stats and
            // other live games.
            mLiveStatsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();

                    // When a swipe on the pager caused the selection, the pager is already there,
                    // so the scroll is skipped.
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position, true);
                    }

                    switch (position) {
                        case 0:
                            FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_LIVE);
                            if (mListener != null) {
                                mListener.tabChanged(LiveMatchAdapter.TabType.MINUTE_BY_MINUTE);
                            }
                            mTextTitle.setText(R.string.match_minute_by_minute);
                            break;
                        case 1:
                            FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_STATISTICS);
                            if (mListener != null) {
                                mListener.tabChanged(LiveMatchAdapter.TabType.STATS);
                            }
                            mTextTitle.setText(R.string.match_stats);
                            break;
                        case 2:
                            FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_OTHER);
                            if (mListener != null) {
                                mListener.tabChanged(LiveMatchAdapter.TabType.LIVE_GAMES);
                            }
                            mTextTitle.setText(R.string.match_other_live);
                            break;
                        // Any other position behaves like commentary but keeps the
                        // other-live-games title.
                        default:
                            FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_LIVE);
                            if (mListener != null) {
                                mListener.tabChanged(LiveMatchAdapter.TabType.MINUTE_BY_MINUTE);
                            }
                            mTextTitle.setText(R.string.match_other_live);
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

            // mListener is assigned only at the end of this constructor, so a tab callback running
            // here finds it null and leaves the adapter's tab unchanged.
            mLiveStatsTab.getTabAt(0).select();

            // A failure while changing the tab fonts is only printed, so the header is still
            // built.
            try {
                Typefaces.changeTabsFont(mLiveStatsTab);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mLayoutGoalHolder = itemView.findViewById(R.id.viewGoals);
            mViewBackground = itemView.findViewById(R.id.viewBackground);
            mViewGradient = itemView.findViewById(R.id.viewGradient);

            this.mListener = listener;
        }

        /**
         * Runs on every bind of a possibly reused holder, so all views are reset, not just added
         * to.
         */
        public void setup(MatchByMinuteModel minute, MatchStatusModel status) {
            mTextTeam1.setText(minute.getTeam1Name().toUpperCase());
            mTextTeam2.setText(minute.getTeam2Name().toUpperCase());

            mTextScore1.setText(minute.getScore1());
            mTextScore2.setText(minute.getScore2());
            mTextTime.setText(minute.getLastTime());

            if (minute.isFinished()) {
                mTextLive.setText(R.string.title_finished);
                mIcoLive.setVisibility(View.GONE);
            } else {
                mTextLive.setText(R.string.title_live);
                mIcoLive.setVisibility(View.VISIBLE);
            }

            // The holder is reused, so goals from an earlier bind are cleared before the new ones
            // are added.
            mLayoutGoalHolder.removeAllViews();

            // As views são todas adicionadas ao layout. Após a montagem da tela, altera tamanho do background.
            mLayoutGoalHolder.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                // Copies the goal holder's laid-out height onto the background and the gradient,
                // then unregisters itself so it runs once per setup. The cast assumes the
                // background's parent is a FrameLayout; both views then share the same params
                // object.
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Utils.dLog(top + " - " + bottom);
                    FrameLayout.LayoutParams newLayoutParams = (FrameLayout.LayoutParams) mViewBackground.getLayoutParams();
                    newLayoutParams.height = bottom - top;
                    mViewBackground.setLayoutParams(newLayoutParams);
                    mViewGradient.setLayoutParams(newLayoutParams);

                    mLayoutGoalHolder.removeOnLayoutChangeListener(this);
                }
            });

            // A null or empty list hides the background and gradient, leaving only the score area.
            List<MatchStatusModel.Goal> goals = status.getGoals(minute.getMatchId());

            if (goals != null && goals.size() > 0) {
                // Usado somente para inflar o layout
                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                // Each goal gets its own freshly inflated row with a null parent; it is attached
                // to the holder below.
                View mGoalView = null;
                boolean isLeft = true;

                for (MatchStatusModel.Goal goal : goals) {
                    // Team 1's goals use the left layout and all others the right one; isLeft also
                    // tells the goal text which side it is formatted for.
                    if (goal.isLeftSide(minute.getTeam1Id())) {
                        mGoalView = inflater.inflate(R.layout.vh_match_goal, null);
                        isLeft = true;
                    } else {
                        mGoalView = inflater.inflate(R.layout.vh_match_goal_right, null);
                        isLeft = false;
                    }

                    // Each row is inserted at index 0, so the list order is reversed on screen.
                    // Example: goals [g1, g2, g3] show top to bottom as g3, g2, g1.
                    TextView mTextGoal = mGoalView.findViewById(R.id.textGoal);
                    mTextGoal.setText(goal.getPrettyString(isLeft));

                    // Adiciona cada item no inicio do layout para a ordem ficar correta (linha do tempo)
                    mLayoutGoalHolder.addView(mGoalView,0);
                }

                mViewBackground.setVisibility(View.VISIBLE);
                mViewGradient.setVisibility(View.VISIBLE);
            } else {
                mViewBackground.setVisibility(View.GONE);
                mViewGradient.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One commentary row: time, text, an action icon and dots that link it to the next row in the
     * timeline.
     */
    private static class MatchMinuteView extends RecyclerView.ViewHolder {
        private TextView mTextTime, mTextAction;
        private ImageView mImageAction;
        private View imageDots;

        public MatchMinuteView(View itemView) {
            super(itemView);

            mTextAction = itemView.findViewById(R.id.textAction);
            mImageAction = itemView.findViewById(R.id.imageAction);
            mTextTime = itemView.findViewById(R.id.textTime);
            imageDots = itemView.findViewById(R.id.imageDots);
        }

        public void setup(MatchByMinuteModel.Commentary commentary, int pos, int size) {
            mTextAction.setText(commentary.getActionText());
            mTextTime.setText(commentary.getPrettyTime());

            // -1 means the commentary has no action icon, in which case the plain timeline dot is
            // shown.
            int imageId = commentary.getActionImageId();

            if (imageId != -1) {
                mImageAction.setImageResource(imageId);
            } else {
                mImageAction.setImageResource(R.drawable.timeline_dot);
            }

            // size is the last index. Example: with 4 comments size is 3, so only the row at pos 3
            // hides its dots.
            if (pos == size) {
                // Ultima posição, remove a linha
                imageDots.setVisibility(View.GONE);
            } else {
                imageDots.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Statistics card: each bar reads its own stat by name from the stats model, with the team
     * names above.
     */
    private static class MatchStatisticsView extends RecyclerView.ViewHolder {

        private TextView mTextTeam1, mTextTeam2;

        private StatProgressLayout mProgressPossession;
        private StatProgressLayout mProgressPasses;
        private StatProgressLayout mProgressPassesFailed;
        private StatProgressLayout mProgressGoalShots;
        private StatProgressLayout mProgressShotsWide;
        private StatProgressLayout mProgressCorners;
        private StatProgressLayout mProgressFouls;
        private StatProgressLayout mProgressYellowCards;
        private StatProgressLayout mProgressRedCards;

        public MatchStatisticsView(View itemView) {
            super(itemView);

            mProgressPossession = itemView.findViewById(R.id.progressPossession);
            mProgressPassesFailed = itemView.findViewById(R.id.progressPassesFailed);
            mProgressGoalShots = itemView.findViewById(R.id.progressShotsGoal);
            mProgressShotsWide = itemView.findViewById(R.id.progressShotsWide);
            mProgressCorners = itemView.findViewById(R.id.progressCorners);
            mProgressFouls = itemView.findViewById(R.id.progressFouls);
            mProgressYellowCards = itemView.findViewById(R.id.progressYellowCards);
            mProgressRedCards = itemView.findViewById(R.id.progressRedCards);

            mTextTeam1 = itemView.findViewById(R.id.txt_team_1);
            mTextTeam2 = itemView.findViewById(R.id.txt_team_2);
        }

        /**
         * The stats object is passed whole; each StatProgressLayout picks its value out by the
         * name it is given.
         */
        public void setup(MatchByMinuteModel minute, MatchStatsModel stats) {
            mProgressPossession.setRatio(MatchStatsModel.StatsNames.POSSESSION, stats);
            mProgressPassesFailed.setRatio(MatchStatsModel.StatsNames.FAILED_PASSES, stats);
            mProgressGoalShots.setRatio(MatchStatsModel.StatsNames.SHOTS_TARGET, stats);
            mProgressShotsWide.setRatio(MatchStatsModel.StatsNames.SHOTS_WIDE, stats);
            mProgressCorners.setRatio(MatchStatsModel.StatsNames.CORNERS, stats);
            mProgressFouls.setRatio(MatchStatsModel.StatsNames.FOULS, stats);
            mProgressYellowCards.setRatio(MatchStatsModel.StatsNames.YELLOW_CARDS, stats);
            mProgressRedCards.setRatio(MatchStatsModel.StatsNames.RED_CARDS, stats);

            mTextTeam1.setText(minute.getTeam1Name().toUpperCase());
            mTextTeam2.setText(minute.getTeam2Name().toUpperCase());
        }
    }

    /**
     * Lineup card for team 1: up to eleven fixed name slots, plus a list of activity rows that
     * grows or shrinks to the roster size.
     */
    private static class MatchLineupView extends RecyclerView.ViewHolder {
        private TextView mTextTeam1, mTextTeam2;
        private TextView mTextCoach1, mTextCoach2;

        /**
         * Activity rows are reused across binds and kept in the same order as the roster slots, so
         * index x in both refers to the same player.
         */
        private List<PlayerActivityViewHolder> mViews1 = new ArrayList<>();
        private LinearLayout mTeamActivityHolder;

        private List<TextView> mTextRoster1, mTextRoster2;
        private List<ImageView> mImageActivityRoster1;
        private List<TextView> mTextActivityRoster1;

        public MatchLineupView(View itemView) {
            super(itemView);

            mTextTeam1 = itemView.findViewById(R.id.textTeamAName);
            mTextTeam2 = itemView.findViewById(R.id.textTeamBName);
            mTextCoach1 = itemView.findViewById(R.id.textCoach1);

            mTeamActivityHolder = itemView.findViewById(R.id.teamActivityHolder);
            mTextRoster1 = new ArrayList<>();
            mTextRoster2 = new ArrayList<>();
            mImageActivityRoster1 = new ArrayList<>();
            mTextActivityRoster1 = new ArrayList<>();

            // The eleven slot ids in display order; slot k shows roster entry k.
            int[] roster1TextIDs = new int[]{R.id.textRosterA1, R.id.textRosterA2, R.id.textRosterA3,
            R.id.textRosterA4, R.id.textRosterA5, R.id.textRosterA6, R.id.textRosterA7, R.id.textRosterA8,
            R.id.textRosterA9, R.id.textRosterA10, R.id.textRosterA11};

            for (int resID : roster1TextIDs)
                {
                    TextView roster = itemView.findViewById(resID);
                    mTextRoster1.add(roster);
                }
        }

        /**
         * Names, then activity rows, then substitutions matched by player name: each step relies
         * on the slot texts set earlier in this method.
         */
        public void setup(MatchByMinuteModel minute, MatchStatusModel status, MatchStatsModel stats) {
            mTextTeam1.setText(minute.getTeam1Name().toUpperCase());
            mTextTeam2.setText(minute.getTeam2Name().toUpperCase());

            mTextCoach1.setText(status.getCoach(minute.getMatchId(),0));



            int index = 0;
            // Roster entries past the eleventh have no slot and are skipped by the guard below.
            List<String> roster = status.getLineup(minute.getMatchId(), minute.getTeam1Id());
            // -- Left team
            for (index = 0; index < roster.size(); index++) {
                if(index < mTextRoster1.size())
                    mTextRoster1.get(index).setText(roster.get(index));
            }

            // -- Inflate the view
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            // Adds rows until the count matches the roster, reusing the rows already in place from
            // the last bind.
            while (roster.size() > mViews1.size()) {
                View view = inflater.inflate(R.layout.vh_substitution_right_item, null);
                PlayerActivityViewHolder pav = new PlayerActivityViewHolder(view);
                mViews1.add(pav);
                mTeamActivityHolder.addView(view);
            }
            // -- Remove extra
            while (roster.size() < mViews1.size()) {
                // Drops rows from the end when the roster got shorter, removing each one from the
                // layout as well.
                PlayerActivityViewHolder pavHolder = mViews1.remove(mViews1.size() - 1);
                mTeamActivityHolder.removeView(pavHolder.view);
            }

            List<MatchStatusModel.Goal> goals = status.getGoals(minute.getMatchId());
            List<MatchStatusModel.Event> bookings = status.getBookings(minute.getMatchId());
            List<MatchStatusModel.Substitution> substitutions = status.getSubstitutions(minute.getMatchId(), minute.getTeam1Id());

            HashMap<TextView, GoalsNCardsHolder> mViewsInfo = new HashMap<>();

            // Players are matched by comparing the slot's visible text with names in the events,
            // so this relies on the names set above.
            for (int x = 0; x < mTextRoster1.size(); x++)
            {
                for(int y = 0; y < bookings.size(); y++)
                {
                    if(mTextRoster1.get(x).getText().toString().contentEquals(bookings.get(y).person))
                    {
                        if(bookings.get(y).code.contentEquals("RC"))
                        {

                        }
                        else if(bookings.get(y).code.contentEquals("YC"))
                        {

                        }
                    }
                }


                for(int z = 0; z < substitutions.size(); z++)
                {
                    // events.get(1) is the same person SubViewHolder shows as the player going
                    // out, so the time goes on the row of the player who left.
                    if(mTextRoster1.get(x).getText().toString().contentEquals(substitutions.get(z).events.get(1).person))
                    {
                        mViews1.get(x).setupSubstitution(substitutions.get(z));
                    }
                }



            }

        }


        private static class GoalsNCardsHolder
        {
            private int goals, yCard, rCard;
        }


        /**
         * Holds the views of one inflated activity row; view is kept so that the row can be
         * removed from its parent later.
         */
        private static class PlayerActivityViewHolder {
            public View view;
            private TextView mTextPlayerSubstitution, mTextPlayerGoals, mTextPlayerYellowCards, mTextPlayerRedCards;
            private ImageView mImagePlayerSubstitution, mImagePlayerGoals, mImagePlayerYellowCards, mImagePlayerRedCards;

            /** -IDs das TextViews abaixo dos indicadores de ação-
             *  mTextPlayerSubstitution -> Horario da substituição
             */
            public PlayerActivityViewHolder(View v)
            {
                // findViewById returns null when the inflated layout has no view with that id,
                // which is why the substitution image is null-checked before use.
                view = v;

                mTextPlayerSubstitution = v.findViewById(R.id.textNameIn);
                mTextPlayerGoals = v.findViewById(R.id.textNameIn);
                mTextPlayerYellowCards = v.findViewById(R.id.textNameIn);
                mTextPlayerRedCards = v.findViewById(R.id.textNameIn);


                mImagePlayerSubstitution = v.findViewById(R.id.imagePlayerSubstitution);
                mImagePlayerGoals = v.findViewById(R.id.imagePlayerGoals);
                mImagePlayerYellowCards = v.findViewById(R.id.imagePlayerYellowCards);
                mImagePlayerRedCards = v.findViewById(R.id.imagePlayerRedCards);
            }

            public void setupSubstitution(MatchStatusModel.Substitution substitution)
            {
                // The time of the second event, the player going out, is both shown and used to
                // decide whether the icon appears.
                String time = substitution.events.get(1).getPrettyTime();

                mTextPlayerSubstitution.setText(substitution.events.get(1).getPrettyTime());

                if(mImagePlayerSubstitution != null)
                {
                    // An empty time text hides the icon, so a row with no substitution shows
                    // nothing.
                    mImagePlayerSubstitution.setVisibility(time.contentEquals("") ? View.GONE : View.VISIBLE);
                }
            }

            public void setupGoals(MatchStatusModel.Substitution substitution) {
            }

            public void setupYellowCards(MatchStatusModel.Substitution value) {
            }

            public void setupRedCards(MatchStatusModel.Substitution value) {
            }
        }
    }

    /**
     * One row of another live game. Tapping it opens the video screen for that game's channel.
     */
    private static class MatchLiveView extends RecyclerView.ViewHolder {
        private CanalModel mChannel;
        private TextView mTextTeam1, mTextTeam2;
        private TextView mTextScore1, mTextScore2;
        private TextView mTextLive;
        private View mIcoLive;

        public MatchLiveView(View itemView) {
            super(itemView);

            mTextTeam1 = itemView.findViewById(R.id.txt_team_1);
            mTextTeam2 = itemView.findViewById(R.id.txt_team_2);

            mTextScore1 = itemView.findViewById(R.id.txt_score_1);
            mTextScore2 = itemView.findViewById(R.id.txt_score_2);

            mTextLive = itemView.findViewById(R.id.txt_match_live);
            mIcoLive = itemView.findViewById(R.id.liveIcon);

            // mChannel is set by setup, which RecyclerView runs before the row is shown, so the
            // click uses the channel of the current bind even after reuse.
            itemView.setOnClickListener(view -> {
                FirebaseEvents.sendChannelSelectedEvent(FirebaseEvents.SELECTED_CHANNEL,
                        Integer.toString(mChannel.getId()), "game_list",
                        mChannel.getProgramacao().getNome());
                Intent intent = new Intent(view.getContext(), VideoActivity.class);
                // The video screen receives the channel under the key "canal_object" as the model
                // returned by asChannelModel.
                intent.putExtra("canal_object", mChannel.asChannelModel());
                view.getContext().startActivity(intent);
            });
        }

        public void setup(CanalModel key, MatchByMinuteModel value) {
            mChannel = key;

            mTextTeam1.setText(value.getTeam1Name().toUpperCase());
            mTextTeam2.setText(value.getTeam2Name().toUpperCase());

            mTextScore1.setText(value.getScore1());
            mTextScore2.setText(value.getScore2());

            if (value.isFinished()) {
                mTextLive.setText(R.string.title_finished);
                mIcoLive.setVisibility(View.GONE);
            } else {
                mTextLive.setText(R.string.title_live);
                mIcoLive.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One holder for the three empty states; onBindViewHolder supplies the message.
     */
    private static class MatchNoData extends RecyclerView.ViewHolder {

        private TextView mTextView;
        public MatchNoData(View itemView) {
            super(itemView);

            mTextView = itemView.findViewById(R.id.text);
        }

        public void setup(String text) {
            mTextView.setText(text);
        }
    }

    /**
     * Substitutions card with two columns; team 2 uses a mirrored row layout. Each column keeps
     * its own list of reusable rows.
     */
    private static class MatchSubstitutions extends RecyclerView.ViewHolder {
        private LinearLayout mLayoutTeam1, mLayoutTeam2;
        private TextView mTextTeam1, mTextTeam2;

        private List<SubViewHolder> mViews1 = new ArrayList<>();
        private List<SubViewHolder> mViews2 = new ArrayList<>();

        public MatchSubstitutions(View itemView) {
            super(itemView);

            mLayoutTeam1 = itemView.findViewById(R.id.team1holder);
            mLayoutTeam2 = itemView.findViewById(R.id.team2holder);

            mTextTeam1 = itemView.findViewById(R.id.txt_team_1);
            mTextTeam2 = itemView.findViewById(R.id.txt_team_2);
        }

        /**
         * For each team in turn, it fetches that team's substitutions, grows or trims the rows to
         * match, then fills them by index.
         */
        public void setup(MatchByMinuteModel minute, MatchStatusModel status) {
            mTextTeam1.setText(minute.getTeam1Name().toUpperCase());
            mTextTeam2.setText(minute.getTeam2Name().toUpperCase());

            // Esquerda
            List<MatchStatusModel.Substitution> substitutions = status.getSubstitutions(minute.getMatchId(), minute.getTeam1Id());
            int index = 0;

            // -- Inflate the view
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            // Example: 3 rows from a previous bind and 1 substitution now means no inflation, two
            // removals, then one fill.
            while (substitutions.size() > mViews1.size()) {
                View view = inflater.inflate(R.layout.vh_substitution_item, null);
                SubViewHolder svh = new SubViewHolder(view);
                mViews1.add(svh);
                mLayoutTeam1.addView(view);
            }
            // -- Remove extra
            while (substitutions.size() < mViews1.size()) {
                SubViewHolder svh = mViews1.remove(mViews1.size() - 1);
                mLayoutTeam1.removeView(svh.view);
            }

            // -- Adiciona dados
            for (index = 0; index < substitutions.size(); index++) {
                // Safe by index because the two loops above leave exactly one row per
                // substitution.
                mViews1.get(index).setup(substitutions.get(index));
            }

            // Direita
            substitutions = status.getSubstitutions(minute.getMatchId(), minute.getTeam2Id());
            // -- Inflate the view
            while (substitutions.size() > mViews2.size()) {
                // Team 2's rows use the right-side layout, while team 1's use the left.
                View view = inflater.inflate(R.layout.vh_substitution_right_item, null);
                SubViewHolder svh = new SubViewHolder(view);
                mViews2.add(svh);
                mLayoutTeam2.addView(view);
            }
            // -- Remove extra
            while (substitutions.size() < mViews2.size()) {
                // Removed from the end, so the rows that remain keep their order.
                SubViewHolder svh = mViews2.remove(mViews2.size() - 1);
                mLayoutTeam2.removeView(svh.view);
            }

            for (index = 0; index < substitutions.size(); index++) {
                mViews2.get(index).setup(substitutions.get(index));
            }
        }

        private static class SubViewHolder {
            public View view;
            private TextView mTextViewIn, mTextViewOut;

            public SubViewHolder(View v) {
                view = v;

                mTextViewIn = v.findViewById(R.id.textNameIn);
                mTextViewOut = v.findViewById(R.id.textNameOut);
            }

            /**
             * Event 0 is shown as the player coming in and event 1 as the player going out; each
             * substitution needs at least two events.
             */
            public void setup(MatchStatusModel.Substitution value) {
                mTextViewIn.setText(value.events.get(0).person);
                mTextViewOut.setText(value.events.get(1).person);
            }
        }
    }

    /**
     * TEAM_CAST is never sent by the header's tab listener; getItemCount gives 0 rows for it.
     */
    private enum TabType {MINUTE_BY_MINUTE, STATS, LIVE_GAMES, TEAM_CAST}

    public interface OnTabChangedListener {
        /**
         * Called by the header's tab listener with the tab that matches the selected tab position.
         */
        void tabChanged(TabType newTab);
    }
}
