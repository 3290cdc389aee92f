/*
 * Lists either VOD items or channels as rows, chosen by a tab flag. Each row has a thumbnail,
 * title, description, lock icon, live label, playing marker and favorite star. setup copies the
 * chosen list into mSource, and update replaces both lists and the flag, rebuilds mSource and
 * refreshes every row. Each VideoHolder watches its item's favorite state through FavoriteUseCase
 * and feeds star taps into a debounced stream that saves or deletes the favorite. Those streams
 * are collected in mDisposables until onDestroy.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.videos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardelio.core.domain.estadio.content.ExhibitionModel;
import com.gardelio.core.domain.estadio.content.PlayableItem;
import com.gardelio.core.interactor.FavoriteUseCase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

import timber.log.Timber;

public class VODVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by the application component in the constructor, before setup runs or any holder
     * subscribes through it.
     */
    @Inject
    FavoriteUseCase favoriteUseCase;

    /**
     * Typed as Object, so bind checks each element with instanceof; setup only ever adds
     * PlayableItem values.
     */
    private ArrayList<Object> mSource;
    private ArrayList<PlayableItem> mVODs;
    private ArrayList<PlayableItem> mChannels;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Public so a caller can mark the playing VOD. Bind shows the playing marker on the row whose
     * item id matches it, and a row tap clears it. Setting it redraws nothing until rows are bound
     * again.
     */
    public String mCurrentVODId;
    /**
     * Id of the last tapped row, kept so the next tap can find that row and rebind it.
     */
    private String mCurrentChannelId;

    private CompositeDisposable mDisposables = new CompositeDisposable();

    public interface OnItemClickListener {
        void onItemClick(PlayableItem playableItem);
    }

    private boolean mIsFirstTabSelected;

    public VODVideosAdapter(
            ArrayList<PlayableItem> vods,
            ArrayList<PlayableItem> channels,
            boolean isFirstTabSelected,
            OnItemClickListener onItemClickListener) {

        // Injection has to run first because holders created later call favoriteUseCase in their
        // constructors and in setup.
        EsporteInterativoApplication.get().getComponent().inject(this);

        this.mVODs = vods;
        this.mChannels = channels;
        this.mIsFirstTabSelected = isFirstTabSelected;
        this.mOnItemClickListener = onItemClickListener;
        setup();
    }

    /**
     * Rebuilt from scratch on each call, so update never appends to old rows. A null or empty
     * chosen list gives zero rows, and the list for the other tab is ignored.
     */
    private void setup() {
        mSource = new ArrayList<>();

        if (mIsFirstTabSelected) {
            if (mVODs != null && !mVODs.isEmpty()) {
                mSource.addAll(mVODs);
            }
        } else {
            if (mChannels != null && !mChannels.isEmpty()) {
                mSource.addAll(mChannels);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mSource != null ? mSource.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.vh_video_list_holder, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder created here is a VideoHolder, and every element of mSource is a
        // PlayableItem, so both checks only guard the casts.
        if (viewHolder instanceof VideoHolder) {
            VideoHolder channelListHolder = (VideoHolder) viewHolder;

            Object object = mSource.get(position);

            if  (object instanceof PlayableItem) {
                channelListHolder.setup((PlayableItem)object);
            }
        }
    }

    /**
     * Disposing the favorite-state subscription on detach stops updates to an off-screen row;
     * setup subscribes again at the next bind. The holder's debounced save stream is left running
     * and ends only in onDestroy.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).dispose();
        }
        super.onViewDetachedFromWindow(holder);
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        private final TextView mTxtVideoTitle, mTxtPlaying, mTxtVideoDescription;
        private final View mLivelabel;
        private final ImageView mImageVideo, mImageFavorite, mImageContentLocker;
        /**
         * Carries star taps as (item, selected) pairs. There is one subject per holder, so
         * debouncing applies to each row separately.
         */
        private final PublishSubject<Pair<PlayableItem, Boolean>> mPublishSubject = PublishSubject.create();
        private Disposable mDisposable;

        VideoHolder(View itemView) {
            super(itemView);

            mImageVideo = (ImageView) itemView.findViewById(R.id.imageVideo);
            mTxtPlaying = (TextView) itemView.findViewById(R.id.txtPlaying);
            mImageFavorite = (ImageView) itemView.findViewById(R.id.imageFavorite);
            mImageContentLocker = (ImageView) itemView.findViewById(R.id.imageContentLocker);

            mTxtVideoTitle = (TextView) itemView.findViewById(R.id.txtVideoTitle);
            mTxtVideoDescription = (TextView) itemView.findViewById(R.id.txtVideoDescription);

            mLivelabel = itemView.findViewById(R.id.liveLabel);

            // Subscribed once per holder, at creation rather than per bind. debounce waits for 300
            // ms without taps and passes on only the last pair, so tapping the star on, off and on
            // again within 300 ms sends a single save. flatMap turns a selected pair into a save
            // and an unselected one into a delete. Errors are logged and replaced by an empty
            // stream, so one failed call doesn't end the subscription for later taps.
            final Disposable disposable =
                    mPublishSubject
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .flatMap(pair -> {
                        final PlayableItem playable = pair.getFirst();

                        final boolean isSelected = pair.getSecond();

                        if (isSelected) {
                            return favoriteUseCase.saveFavoriteVideo(playable).toObservable()
                                    .doOnError(Timber::e).onErrorResumeNext(Observable.empty());
                        }
                        else {
                            return favoriteUseCase.deleteFavoriteVideo(playable).toObservable()
                                    .doOnError(Timber::e).onErrorResumeNext(Observable.empty());
                        }

                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> Timber.d("Favorite: changed"), Timber::e);

            // Kept in the adapter-wide container because a holder never disposes this stream
            // itself.
            mDisposables.add(disposable);
        }

        /**
         * Clearing the bitmap stops a recycled row from showing the previous thumbnail while
         * loading; a null title or description is shown as empty text.
         */
        private void setup(String title, String description, String imageUrl, boolean isLive){
            mImageVideo.setImageBitmap(null);
            ImageLoader.getInstance().displayImage(imageUrl, mImageVideo, Utils.getDefaultImageOptions());

            title = (null == title) ? "" : title;
            description = (null == description) ? "" : description;

            mTxtVideoTitle.setText(title);
            mTxtVideoDescription.setText(description);
        }

        public void setup(final PlayableItem channel) {

            boolean isLoggedIn = EiPreferenceHelper.getInstance().isLoggedIn();
            boolean isPremiumUser = EiPreferenceHelper.getInstance().isPremium();

            setup(channel.getTitle(), channel.getDescription(), channel.getThumb(), !channel.isPlayout());

            // Playout items get no star and no lock, and show the live label only when they are
            // ExhibitionModel. All other items show the star, unselected until the favorite lookup
            // answers, and no live label.
            if (channel.isPlayout()){
                mImageFavorite.setVisibility(View.GONE);
                mImageContentLocker.setVisibility(View.GONE);

                if (channel instanceof ExhibitionModel){
                    mLivelabel.setVisibility(View.VISIBLE);
                } else {
                    mLivelabel.setVisibility(View.GONE);
                }
            }else {
                mImageFavorite.setSelected(false);
                mImageFavorite.setVisibility(View.VISIBLE);
                mLivelabel.setVisibility(View.GONE);
            }

            // Dropping the previous subscription first keeps a recycled holder from receiving the
            // old item's favorite state. The id check in the callback also ignores answers about
            // any other item.
            dispose();
            mDisposable = favoriteUseCase.hasFavoriteVideo(channel.getItemId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pair -> {
                                String itemId = pair.getFirst();
                                boolean isFavorite = pair.getSecond();

                                if (itemId != null && itemId.equals(channel.getItemId())) {
                                    mImageFavorite.setSelected(isFavorite);
                                }
                            }, Timber::e);



            mImageFavorite.setOnClickListener((view ->
            {
                // The star flips at once as feedback; the stored favorite changes only after the
                // debounce delay.
                boolean isSelected = !mImageFavorite.isSelected();
                mImageFavorite.setSelected(isSelected);
                mPublishSubject.onNext(new Pair<>(channel, isSelected));
            }));

            // The lock follows the same access rules as the favorites list. The playing marker
            // needs a match with mCurrentVODId and a user allowed to play: anyone for PUBLIC,
            // logged-in premium users for SUBSCRIBER, and logged-in users for AUTHENTICATED.
            // Example: a SUBSCRIBER item matching mCurrentVODId, viewed by a logged-in user who is
            // not premium, shows the lock and hides the marker.
            switch (channel.getAccess()){
                case PUBLIC:
                    mImageContentLocker.setVisibility(View.GONE);
                    mImageContentLocker.setSelected(false);

                    mTxtPlaying.setVisibility((mCurrentVODId != null && mCurrentVODId.equals(channel.getItemId()))
                            ? View.VISIBLE : View.GONE);
                    break;

                case SUBSCRIBER:
                    mImageContentLocker.setVisibility(isPremiumUser ? View.GONE : View.VISIBLE);
                    mImageContentLocker.setSelected(!isPremiumUser);

                    mTxtPlaying.setVisibility((mCurrentVODId != null && mCurrentVODId.equals(channel.getItemId())) && isLoggedIn && isPremiumUser
                            ? View.VISIBLE : View.GONE);
                    break;

                case AUTHENTICATED:
                    mImageContentLocker.setVisibility(!isLoggedIn ? View.VISIBLE : View.GONE);
                    mImageContentLocker.setSelected(!isLoggedIn);

                    mTxtPlaying.setVisibility((mCurrentVODId != null && mCurrentVODId.equals(channel.getItemId())) && isLoggedIn
                            ? View.VISIBLE : View.GONE);
            }

            // Hides the lock again for playout items, because the switch above may have made it
            // visible.
            if (channel.isPlayout()) {
                mImageContentLocker.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(view -> {

                // Stays -1 on a first tap, or when the previously tapped item is no longer in
                // mSource; in that case no row is refreshed.
                int channelPosition = -1;

                if (mCurrentChannelId != null) {
                    for (Object item : mSource) {
                        if (item instanceof PlayableItem){
                            PlayableItem playableItem = (PlayableItem) item;
                            if (playableItem.getItemId().equals(mCurrentChannelId)) {
                                channelPosition = mSource.indexOf(playableItem);
                                break;
                            }
                        }
                    }
                }

                mCurrentChannelId = channel.getItemId();
                // With the VOD id cleared, no row shows the playing marker after its next bind.
                mCurrentVODId = null;

                if (channelPosition != -1) {
                    // Only the previously tapped row is rebound here; the row just tapped is not.
                    notifyItemChanged(channelPosition);
                }

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(channel);
                }
            });
        }

        private void dispose(){
            if (mDisposable != null){
                if (!mDisposable.isDisposed()){
                    mDisposable.dispose();
                }

                mDisposable = null;
            }
        }
    }

    /**
     * Replaces both lists and the tab flag, then rebuilds mSource. notifyDataSetChanged rebinds
     * every row without item animations.
     */
    public void update(ArrayList<PlayableItem> vods, ArrayList<PlayableItem> channels, boolean tabSelected) {
        mVODs = vods;
        mChannels = channels;
        mIsFirstTabSelected = tabSelected;
        setup();
        notifyDataSetChanged();
    }

    /**
     * A disposed CompositeDisposable also disposes anything added to it later, so holders created
     * after this call never get a working save stream. Per-row favorite-state subscriptions are
     * not in this container and end only on detach or rebind.
     */
    public void onDestroy() {
        mDisposables.dispose();
    }
}
