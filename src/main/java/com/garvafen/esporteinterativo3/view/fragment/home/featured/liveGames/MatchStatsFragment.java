/*
 * Shows live match statistics in a RecyclerView. newInstance stores a minute model and a stats
 * model as serializable arguments. onCreateView reads both back and builds a LiveMatchStatsAdapter
 * from them. updateMatchStats forwards newer models to that adapter only while the fragment is
 * attached and the adapter exists.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.featured.liveGames;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.utils.decoration.RouteItemsDecoration;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch.LiveMatchStatsAdapter;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;

public class MatchStatsFragment extends BaseFragment {

    @BindView(R.id.recyclerMatchStats)
    RecyclerView mRecyclerMatchStats;
    Unbinder unbinder;
    private LiveMatchStatsAdapter mAdapter;
    private static final String MATCH_STATS_MODEL = "MATCH_STATS_MODEL";
    private static final String MATCH_MINUTE_MODEL = "MATCH_MINUTE_MODEL";
    private MatchByMinuteModel mMinute;
    private MatchStatsModel mStats;

    public static MatchStatsFragment newInstance(MatchByMinuteModel minute, MatchStatsModel statistics) {
        MatchStatsFragment fragment = new MatchStatsFragment();
        Bundle args = new Bundle();
        args.putSerializable(MATCH_MINUTE_MODEL, minute);
        args.putSerializable(MATCH_STATS_MODEL, statistics);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_match_stats, container, false);
        unbinder = ButterKnife.bind(this, v);
        if (getArguments() != null) {
            // Either value is null if its argument was not stored; the adapter receives them as
            // they are.
            mStats = (MatchStatsModel) getArguments().getSerializable(MATCH_STATS_MODEL);
            mMinute = (MatchByMinuteModel) getArguments().getSerializable(MATCH_MINUTE_MODEL);

        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Nested scrolling is on here, unlike MatchByMinuteFragment.
        mRecyclerMatchStats.setNestedScrollingEnabled(true);
        mRecyclerMatchStats.setLayoutManager(linearLayoutManager);
        mRecyclerMatchStats.addItemDecoration(new RouteItemsDecoration());
        // Minute model first, then stats, matching the adapter's constructor order.
        mAdapter = new LiveMatchStatsAdapter(mMinute, mStats);
        mRecyclerMatchStats.setAdapter(mAdapter);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void updateMatchStats(MatchByMinuteModel minute, MatchStatsModel statsModel) {
        // Unlike MatchByMinuteFragment, there is no fallback setup. An update that arrives before
        // onCreateView has built the adapter is simply lost.
        if (isAdded()) {
            if (mAdapter != null) {
                mAdapter.updateAdapter(minute, statsModel);
            }
        }
    }
}
