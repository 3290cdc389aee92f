/*
 * Shows a horizontal list of videos, passed in as a VODVideoModel array through the fragment
 * arguments, and opens a video screen when one is tapped. newInstance stores the array in the
 * arguments and the router in a field. onCreateView reads the array back, sets up the RecyclerView
 * and gives HomeVideosAdapter a click handler. On a tap the handler reports the choice through
 * FirebaseEvents and then asks the router to start DMVideoActivity for the video's id.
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
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.utils.decoration.HorizontaltemsDecoration;
import com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.HomeVideosAdapter;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.garvafen.esporteinterativo3.viper.homeModule.HomeContract;

import timber.log.Timber;

public class FeaturedMostRecentVideosFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the video array and onCreateView reads it back.
     */
    private static final String MOST_SEEN_VIDEOS = "MOST_SEEN_VIDEOS";

    private View view;
    private RecyclerView mRecyclerMoreVideos;
    /**
     * Held only in this field, not in the arguments, so an instance recreated through the empty
     * constructor has a null router.
     */
    private HomeContract.Router router;

    public FeaturedMostRecentVideosFragment() {
    }

    public static FeaturedMostRecentVideosFragment newInstance(VODVideoModel[] videos, HomeContract.Router router) {
        FeaturedMostRecentVideosFragment fragment = new FeaturedMostRecentVideosFragment();
        fragment.setRounter(router);
        Bundle arguments = new Bundle();
        arguments.putSerializable(MOST_SEEN_VIDEOS, videos);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setRounter(HomeContract.Router router) {
        this.router = router;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pager_fragment_videos, container, false);
        mRecyclerMoreVideos = view.findViewById(R.id.recyclerMoreVideos);
        VODVideoModel[] models = null;
        try {
            // If the stored value is not a VODVideoModel array, the cast fails, the exception is
            // logged to Crashlytics and models stays null.
            models = (VODVideoModel[]) getArguments().getSerializable(MOST_SEEN_VIDEOS);
        } catch (ClassCastException classCastException){
            Crashlytics.logException(classCastException);
        }
        mRecyclerMoreVideos.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerMoreVideos.addItemDecoration(new HorizontaltemsDecoration());
        mRecyclerMoreVideos.setLayoutManager(layoutManager);


        // models is reassigned inside the try, so it is not effectively final; this final copy
        // lets the lambda below capture it.
        final VODVideoModel[] mMostSeenVideoModels = models;
        HomeVideosAdapter recentVideosAdapter = new HomeVideosAdapter(models, (view, position) -> {
            FirebaseEvents.sendVODSelectedEvent(FirebaseEvents.SELECTED_VOD, Integer.toString(mMostSeenVideoModels[position].getId()), "Most");
            // Failures while building the select-content event are logged and swallowed, so the
            // tap still reaches the navigation step below.
            try {
                String contentID = Integer.toString(mMostSeenVideoModels[position].getId());
                FirebaseEvents.sendSelectContentEvent(mMostSeenVideoModels[position].getTitulo(), contentID,
                        mMostSeenVideoModels[position].isPrivado(), "Final Most Seen Videos");
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
            // With no router, the tap is reported but no screen opens.
            if (router != null) { router.startTransitionVideoActivity(view, mMostSeenVideoModels[position].getId(), DMVideoActivity.class); }
        });
        mRecyclerMoreVideos.setAdapter(recentVideosAdapter);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
