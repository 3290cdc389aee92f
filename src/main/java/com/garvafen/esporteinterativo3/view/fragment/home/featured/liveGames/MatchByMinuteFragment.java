/*
 * Lists minute-by-minute match commentary in a RecyclerView. newInstance stores the commentary
 * list as a serializable argument. onCreateView copies that list and builds a
 * LiveMatchMinuteByMinuteAdapter from the copy. Later lists arrive through updateMatchByMinute,
 * which hands them to the existing adapter or, if there is none yet and the view is bound, sets up
 * the list itself.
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
import com.garvafen.esporteinterativo3.utils.decoration.RouteItemsDecoration;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch.LiveMatchMinuteByMinuteAdapter;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;

import java.util.ArrayList;

public class MatchByMinuteFragment extends BaseFragment {

    /**
     * Argument key for the serialized commentary list.
     */
    private static final String MATCH_COMMENTS_MODEL = "MATCH_COMMENTS_MODEL";

    @BindView(R.id.recyclerCommentary)
    RecyclerView mRecyclerCommentary;

    Unbinder unbinder;
    private LiveMatchMinuteByMinuteAdapter mAdapter;
    private ArrayList<MatchByMinuteModel.Commentary> mComments;

    public static MatchByMinuteFragment newInstance(ArrayList<MatchByMinuteModel.Commentary> commentaryList) {
        MatchByMinuteFragment fragment = new MatchByMinuteFragment();
        Bundle args = new Bundle();
        args.putSerializable(MATCH_COMMENTS_MODEL, commentaryList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_match_minute_by_minute, container, false);
        unbinder = ButterKnife.bind(this, v);

        if (getArguments() != null) {
            // The cast assumes the argument is the ArrayList of Commentary that newInstance
            // stores. Copying it gives this fragment its own list, separate from the bundle. If
            // the argument is absent, mComments stays null and the adapter below gets null.
            if (getArguments().getSerializable(MATCH_COMMENTS_MODEL) != null)
                mComments = new ArrayList<>((ArrayList<MatchByMinuteModel.Commentary>) getArguments().getSerializable(MATCH_COMMENTS_MODEL));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerCommentary.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off here, unlike MatchStatsFragment, which turns it on.
        mRecyclerCommentary.setNestedScrollingEnabled(false);
        mRecyclerCommentary.addItemDecoration(new RouteItemsDecoration());
        // The adapter is built from the copied list, not the bundle's list.
        mAdapter = new LiveMatchMinuteByMinuteAdapter(mComments);
        mRecyclerCommentary.setAdapter(mAdapter);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    public void updateMatchByMinute(ArrayList<MatchByMinuteModel.Commentary> commentaryList) {
        // Updates that arrive while the fragment is not attached are dropped.
        if (isAdded()) {
            if (mAdapter != null)
                mAdapter.updateAdapter(commentaryList);
            else {
                // Runs only when no adapter exists yet, which means onCreateView has not
                // completed. The list is set up only if the RecyclerView is bound; otherwise the
                // update is lost.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                if (mRecyclerCommentary != null) {
                    mRecyclerCommentary.setLayoutManager(linearLayoutManager);
                    mRecyclerCommentary.addItemDecoration(new RouteItemsDecoration());
                    mAdapter = new LiveMatchMinuteByMinuteAdapter(commentaryList);
                    mRecyclerCommentary.setAdapter(mAdapter);
                }
            }
        }

    }
}
