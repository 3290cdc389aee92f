/*
 * Shows a horizontal list of other live matches and opens the video player for a tapped one.
 * newInstance stores the current live channel and a map of CanalModel to String in the arguments,
 * and the router in a field. onCreateView reads both back and builds HomeOtherLiveGamesAdapter
 * with the inherited mFirebaseAnalytics. updateLiveMatches pushes new data into that adapter, and
 * onPause calls its stopMonitoring.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.featured;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.ChannelModel;
import com.garvafen.esporteinterativo3.utils.decoration.HorizontaltemsDecoration;
import com.garvafen.esporteinterativo3.view.activity.video.VideoActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.HomeOtherLiveGamesAdapter;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.garvafen.esporteinterativo3.viper.homeModule.HomeContract;

import java.util.HashMap;

public class OtherLiveGamesFragment extends BaseFragment {

    private static final String CURRENT_LIVE_MATCH = "CURRENT_LIVE_MATCH";
    private static final String MATCHES_HASH_KEY = "MATCHES_HASH_KEY";

    private View view;
    private RecyclerView recyclerliveStreaming;
    /**
     * Held only in this field, not in the arguments, so an instance recreated through the empty
     * constructor gets a null router and taps open nothing.
     */
    private HomeContract.Router router;
    private HomeOtherLiveGamesAdapter mAdapter;

    public OtherLiveGamesFragment() {

    }

    public static OtherLiveGamesFragment newInstance(ChannelModel channelModel, HashMap<CanalModel, String> matches, HomeContract.Router router) {
        OtherLiveGamesFragment fragment = new OtherLiveGamesFragment();
        fragment.setRounter(router);
        Bundle arguments = new Bundle();
        arguments.putSerializable(CURRENT_LIVE_MATCH, channelModel);
        arguments.putSerializable(MATCHES_HASH_KEY, matches);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setRounter(HomeContract.Router router) {
        this.router = router;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pager_fragment_live_channels, container, false);
        recyclerliveStreaming = view.findViewById(R.id.recyclerliveStreaming);

        // A value of another type under either key throws ClassCastException here; the map cast is
        // unchecked, so its key and value types are not verified at this point.
        ChannelModel mCurrentLiveMatch = (ChannelModel) getArguments().getSerializable(CURRENT_LIVE_MATCH);
        HashMap<CanalModel, String> matches = (HashMap<CanalModel, String>) getArguments().getSerializable(MATCHES_HASH_KEY);
        mAdapter = new HomeOtherLiveGamesAdapter(getActivity(), mFirebaseAnalytics, mCurrentLiveMatch, matches);
        mAdapter.setCallBack((v, item) -> {
            if(router != null) {
                // The tapped item is converted with asChannelModel and passed to the router, which
                // starts VideoActivity.
                router.startTransitionVideoActivity(v, item.asChannelModel(), VideoActivity.class);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerliveStreaming.addItemDecoration(new HorizontaltemsDecoration());
        recyclerliveStreaming.setVisibility(View.VISIBLE);
        recyclerliveStreaming.setLayoutManager(layoutManager);
        recyclerliveStreaming.setAdapter(mAdapter);

        return view;
    }

    /**
     * Needs onCreateView to have run first, since mAdapter is created there.
     */
    public void updateLiveMatches(ChannelModel liveMatch, HashMap<CanalModel, String> matches) {
        mAdapter.updateLiveMatches(liveMatch, matches);
    }

    @Override
    public void onPause() {
        super.onPause();
        // mAdapter stays null until onCreateView runs; the check keeps onPause from failing in
        // that case.
        if(mAdapter != null){
            mAdapter.stopMonitoring();
        }
    }
}
