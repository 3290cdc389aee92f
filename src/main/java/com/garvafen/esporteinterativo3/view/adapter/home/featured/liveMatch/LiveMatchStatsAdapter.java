/*
 * Shows a single row holding a fixed panel of eight two-sided match statistic bars. Each
 * StatProgressLayout receives a statistic key plus the whole stats model and works out its own
 * ratio. updateAdapter swaps both models and rebinds the row.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.listener.RecyclerViewOnItemClickListener;
import com.garvafen.esporteinterativo3.utils.widget.StatProgressLayout;
import com.gardelio.core.domain.VODVideoModel;

public class LiveMatchStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MatchStatsModel mStats;
    private MatchByMinuteModel mMinute;
    private RecyclerViewOnItemClickListener listener;
    private VODVideoModel[] videos;

    /**
     * Either model may be replaced later through updateAdapter.
     */
    public LiveMatchStatsAdapter(MatchByMinuteModel minute, MatchStatsModel stats) {
        mMinute = minute;
        mStats = stats;

    }

    /**
     * Replaces both references; notifyDataSetChanged then rebinds the single row with the new
     * values.
     */
    public void updateAdapter(MatchByMinuteModel minute, MatchStatsModel stats) {
        mMinute = minute;
        mStats = stats;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_match_statistics, viewGroup, false);
        MatchStatisticsView pvh = new MatchStatisticsView(v);

        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds because onCreateViewHolder only creates MatchStatisticsView.
        MatchStatisticsView view = (MatchStatisticsView) holder;

        view.setup(mMinute, mStats);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so the panel is bound even before any statistics arrive.
        return 1;
    }

    /**
     * Finds the eight bars once, when the row is inflated.
     */
    private static class MatchStatisticsView extends RecyclerView.ViewHolder {

        private StatProgressLayout mProgressPossession;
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
        }

        /**
         * Each bar reads its value from the stats model by its own key, so these calls can run in
         * any order.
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
        }
    }
}
