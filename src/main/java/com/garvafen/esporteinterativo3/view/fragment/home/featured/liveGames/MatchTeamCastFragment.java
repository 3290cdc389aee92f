/*
 * Shows per-team match data from a LiveMatchTeamCastAdapter, switched between the two teams with a
 * two-tab TabLayout. newInstance stores the minute, status and stats models as serializable
 * arguments. onCreateView reads them back, labels the tabs with the team names from the minute
 * model, and builds the adapter from all three. Choosing a tab passes its index to the adapter.
 * updateTeamCastFragment forwards fresh models to it.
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

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch.LiveMatchTeamCastAdapter;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;

public class MatchTeamCastFragment extends BaseFragment {

    @BindView(R.id.teamCastPickerLayout)
    TabLayout mTabs;
    @BindView(R.id.recyclerTeamCast)
    RecyclerView mRecyclerTeamCast;
    Unbinder unbinder;
    private static final String MATCH_STATS_MODEL = "MATCH_STATS_MODEL";
    private static final String MATCH_MINUTE_MODEL = "MATCH_MINUTE_MODEL";
    private static final String MATCH_STATUS_MODEL = "MATCH_STATUS_MODEL";
    private MatchByMinuteModel mMinute;
    private MatchStatsModel mStats;
    private MatchStatusModel mStatus;
    private LiveMatchTeamCastAdapter mAdapter;

    public static MatchTeamCastFragment newInstance(MatchByMinuteModel minute, MatchStatusModel status, MatchStatsModel statistics) {
        MatchTeamCastFragment fragment = new MatchTeamCastFragment();
        Bundle args = new Bundle();
        args.putSerializable(MATCH_MINUTE_MODEL, minute);
        args.putSerializable(MATCH_STATS_MODEL, statistics);
        args.putSerializable(MATCH_STATUS_MODEL, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_match_team_cast, container, false);
        unbinder = ButterKnife.bind(this, v);
        if (getArguments() != null) {
            mStats = (MatchStatsModel) getArguments().getSerializable(MATCH_STATS_MODEL);
            mMinute = (MatchByMinuteModel) getArguments().getSerializable(MATCH_MINUTE_MODEL);
            mStatus = (MatchStatusModel) getArguments().getSerializable(MATCH_STATUS_MODEL);
        }

        // Falls back to an empty string so toUpperCase never gets null; a missing name leaves a
        // blank tab title. toUpperCase uses the default locale.
        String homeName = mMinute != null && mMinute.getTeam1Name() != null ? mMinute.getTeam1Name() : "";
        String visitorName = mMinute != null && mMinute.getTeam2Name() != null ? mMinute.getTeam2Name() : "";
        TabLayout.Tab defaultScoredTab = mTabs.newTab();
        defaultScoredTab.setText(homeName.toUpperCase());
        TabLayout.Tab odd_tab = mTabs.newTab();
        odd_tab.setText(visitorName.toUpperCase());
        // The order of addTab sets the indices: team 1 is position 0 and team 2 is position 1.
        // TabLayout selects the first tab added to an empty layout.
        mTabs.addTab(defaultScoredTab);
        mTabs.addTab(odd_tab);
        // The listener is registered after the tabs are added, so the initial selection of tab 0
        // never reaches the adapter. The adapter's own starting team has to match it.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The null check is needed because the listener is registered before the adapter
                // is created below.
                if (mAdapter != null)
                    mAdapter.setSelectedTeam(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerTeamCast.setLayoutManager(linearLayoutManager);
        // Takes the activity as its context, plus all three models, which may be null if their
        // arguments are absent.
        mAdapter = new LiveMatchTeamCastAdapter(getActivity(), mMinute, mStatus, mStats);
        mRecyclerTeamCast.setAdapter(mAdapter);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void updateTeamCastFragment(MatchByMinuteModel minute, MatchStatusModel status, MatchStatsModel statsModel) {
        // Dropped while detached or before onCreateView has created the adapter. The three models
        // are passed in the same order as the constructor's.
        if (isAdded()) {
            if (mAdapter != null) {
                mAdapter.updateAdapter(minute, status, statsModel);
            }
        }
    }
}
