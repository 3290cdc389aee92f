/*
 * Shows a horizontal list of live channels, read from a ChannelModel array in the fragment
 * arguments, and forwards a tapped channel to the home presenter. newInstance stores the array in
 * the arguments and the presenter in a field. onCreateView builds HomeLiveAdapter over the array
 * and wires its callback. updateChannels later replaces the adapter's channels without recreating
 * the fragment.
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

import com.crashlytics.android.Crashlytics;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.ChannelModel;
import com.garvafen.esporteinterativo3.utils.decoration.HorizontaltemsDecoration;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.HomeLiveAdapter;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.garvafen.esporteinterativo3.viper.homeModule.HomeContract;

public class LiveChannelsFragment extends BaseFragment {

    private View view;
    private RecyclerView recyclerliveStreaming;
    private HomeLiveAdapter mAdapter;
    private static final String CHANNEL_MODELS_KEY = "CHANNEL_MODELS";

    /**
     * Kept only in this field, so it is null in an instance recreated through the empty
     * constructor; the click callback then does nothing.
     */
    private HomeContract.Presenter presenter;

    public LiveChannelsFragment() {

    }

    public static LiveChannelsFragment newInstance(ChannelModel[] channels, HomeContract.Presenter presenter) {
        LiveChannelsFragment fragment = new LiveChannelsFragment();
        fragment.setPresenter(presenter);
        Bundle arguments = new Bundle();
        arguments.putSerializable(CHANNEL_MODELS_KEY, channels);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pager_fragment_live_channels, container, false);
        recyclerliveStreaming = view.findViewById(R.id.recyclerliveStreaming);

        ChannelModel[] channels = null;
        try {
            // A stored value of another type makes the cast fail; the exception goes to
            // Crashlytics and the adapter is built with null channels.
            channels = (ChannelModel[]) getArguments().getSerializable(CHANNEL_MODELS_KEY);
        } catch (ClassCastException classCastException){
            Crashlytics.logException(classCastException);;
        }
        mAdapter = new HomeLiveAdapter(channels, null, null);
        // Each tap passes the selected channel to the presenter's onLiveChannelChanged.
        mAdapter.setCallBack((v, item) -> {
            if(presenter != null) {
                presenter.onLiveChannelChanged(item);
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
     * Works only after onCreateView has created mAdapter; before that the call throws a
     * NullPointerException.
     */
    public void updateChannels(ChannelModel[] channels) {
        mAdapter.updateChannels(channels, null);
    }
}
