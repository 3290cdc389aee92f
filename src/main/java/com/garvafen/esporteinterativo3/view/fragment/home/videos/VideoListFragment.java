/*
 * Shows a vertical list of videos handed over in the fragment arguments and reacts to taps on a
 * row and on a row's menu button. onCreateView turns the argument array into a list shared with
 * the adapter, which calls back into this fragment for both kinds of tap. The menu path asks the
 * local video store whether the video is saved and opens either a remove-or-share popup or an
 * add-or-share popup. The row tap path sends logged-in subscribers to the player through the
 * router and everyone else to the plans screen.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.videos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.listener.RecyclerViewOnItemClickListener;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.VerticalSpaceItemDecorator;
import com.garvafen.esporteinterativo3.utils.dialog.PopupUtil;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.videos.VideoListAdapter;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.garvafen.esporteinterativo3.viper.homeModule.HomeContract;

import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class VideoListFragment extends BaseFragment implements PopupListener, RecyclerViewOnItemClickListener {

  /**
   * Argument key under which callers put a serialized VODVideoModel array; a missing or null entry
   * yields an empty list.
   */
  public static final String VIDEO_ARRAY = "VIDEO_ARRAY";
  private RecyclerView mRecyclerView;
  private ArrayList<VODVideoModel> mVideoArray;
  private VideoListAdapter mAdapter;
  private LinearLayoutManager mLayoutManager;
  /**
   * Set from outside after creation; while it is null, row taps do nothing.
   */
  private HomeContract.Router router;

  public void setRouter(HomeContract.Router router) {
    this.router = router;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.pager_fragment_videos, container, false);

    mRecyclerView = v.findViewById(R.id.recyclerMoreVideos);
    VODVideoModel[] videoArray = null;
    if(getArguments() != null && getArguments().getSerializable(VIDEO_ARRAY) != null) {
      videoArray = (VODVideoModel[]) getArguments().getSerializable(VIDEO_ARRAY);
    }

    if(videoArray != null) {
      // The same list object goes to the adapter and is read by onClick at the tapped position.
      mVideoArray = new ArrayList<>(Arrays.asList(videoArray));
    } else {
      mVideoArray = new ArrayList<>();
    }

    mLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.addItemDecoration(
        new VerticalSpaceItemDecorator((int) Utils.convertDpToPixel(32)));
    // This fragment is handed to the adapter twice, so the adapter can reach both showPopup and
    // onClick.
    mAdapter = new VideoListAdapter(mVideoArray,
        false,
        this,
        null,
        this,
        true);
    mRecyclerView.setAdapter(mAdapter);
    return v;
  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void showPopup(View view, int position, VODVideoModel video) {
    // The lookup runs on the io scheduler and its result is handled on the main thread, where the
    // popup is built. A stored match ends in onSuccess and offers removal, no match ends in
    // onComplete and offers adding, and an error shows no popup.
    mVideosDao.findVideoById(video.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MaybeObserver<VODVideoModel>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onSuccess(VODVideoModel vodVideoModel) {
            final PopupWindow popupWindow =
                PopupUtil.getPopUpDelete((AppCompatActivity) getActivity());

            ((ConstraintLayout) popupWindow.getContentView()
                .findViewById(R.id.btnRemoveFavoritesLayout)).setOnClickListener(clicked -> {
              // Deletes the video passed into showPopup, not the vodVideoModel found by the
              // lookup.
              mVideosDao.delete(video);
              popupWindow.dismiss();
            });
            ((ConstraintLayout) popupWindow.getContentView()
                .findViewById(R.id.btnShareLayout)).setOnClickListener(v1 -> {
              Intent sendIntent = new Intent();
              sendIntent.setAction(Intent.ACTION_SEND);
              sendIntent.putExtra(Intent.EXTRA_TEXT, video.getUrl());
              sendIntent.setType("text/plain");
              //analytics
              try {
                // Analytics failures are only logged, so the share intent still starts.
                String videoId  = Integer.toString(video.getId());
                FirebaseEvents.sendShareEvent(video.getTitulo(),videoId,video.isPrivado());
              } catch (Exception ex) {
                Timber.e(ex);
                Crashlytics.logException(ex);;
              }

              getActivity().startActivity(sendIntent);

              popupWindow.dismiss();
            });
            LinearLayoutManager manager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
            // A popup for the last visible row opens 320 pixels higher than for other rows, which
            // drop it directly below the menu view. Example: with rows 0 to 5 on screen and row 5
            // partly cut off, row 5 matches findLastVisibleItemPosition and row 4 matches
            // findLastCompletelyVisibleItemPosition, so both get the raised popup.
            if(position
                == manager.findLastVisibleItemPosition() || position
                == manager.findLastCompletelyVisibleItemPosition()) {
              popupWindow.showAsDropDown(view, 0, -320);
            } else {
              popupWindow.showAsDropDown(view, 0, 0);
            }
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onComplete() {
            final PopupWindow popupWindow =
                PopupUtil.getPopUpAdd((AppCompatActivity) getActivity());

            ((ConstraintLayout) popupWindow.getContentView()
                .findViewById(R.id.btnAddFavoritesLayout)).setOnClickListener(clicked -> {
              // Inserts the video so that the next showPopup lookup for its id finds it and offers
              // removal instead.
              mVideosDao.insert(video);
              //analytics
              try {
                String videoId  = Integer.toString(video.getId());
                FirebaseEvents.sendAddToPlaylistEvent(video.getTitulo(),videoId,video.isPrivado());
              } catch (Exception ex) {
                Timber.e(ex);
                Crashlytics.logException(ex);;
              }

              popupWindow.dismiss();
            });
            ((ConstraintLayout) popupWindow.getContentView()
                .findViewById(R.id.btnShareLayout)).setOnClickListener(v1 -> {
              Intent sendIntent = new Intent();
              sendIntent.setAction(Intent.ACTION_SEND);
              sendIntent.putExtra(Intent.EXTRA_TEXT, video.getUrl());
              sendIntent.setType("text/plain");
              //analytics
              try {
                String videoId  = Integer.toString(video.getId());
                FirebaseEvents.sendShareEvent(video.getTitulo(),videoId,video.isPrivado());
              } catch (Exception ex) {
                Timber.e(ex);
                Crashlytics.logException(ex);;
              }
              getActivity().startActivity(sendIntent);
              popupWindow.dismiss();
            });
            LinearLayoutManager manager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
            if(position
                == manager.findLastVisibleItemPosition() || position
                == manager.findLastCompletelyVisibleItemPosition()) {
              popupWindow.showAsDropDown(view, 0, -320);
            } else {
              popupWindow.showAsDropDown(view, 0, 0);
            }
          }
        });
  }

  @Override
  public void onClick(View v, int position) {
    if(router != null) {
      // Only a logged-in user whose stored status is ASSINANTE opens the player; any other user,
      // logged in or not, is sent to the plans screen.
      boolean isVIP = mPreferenceHelper.getUserStatus() == UserStatus.ASSINANTE;
      if (mPreferenceHelper.isLoggedIn() && isVIP) {
        // The video id taken from mVideoArray at the tapped position is passed to the router with
        // DMVideoActivity as the screen to open.
        router.startTransitionVideoActivity(v,
            mVideoArray.get(position).getId(),
            DMVideoActivity.class);
        //analytics
        try {
          // Analytics uses the fixed source label below; a failure here is only logged and does
          // not undo the navigation already started.
          String videoId  = Integer.toString(mVideoArray.get(position).getId());
          FirebaseEvents.sendSelectContentEvent(
              mVideoArray.get(position).getTitulo(),
              videoId,
              mVideoArray.get(position).isPrivado(),
              "Final Most Seen Videos");
        } catch (Exception ex) {
          Timber.e(ex);
          Crashlytics.logException(ex);;
        }

      } else {
        router.navigateToPlansScreen();
      }
    }
  }
}
