/*
 * Shows live channels as rows and marks which one is playing. A single placeholder row appears
 * when there are no channels. mlastVideoId holds the playing channel's id and is shared by the
 * adapter and every row: updateChannels sets it from outside, and a row tap moves it to the tapped
 * channel. A tap also reports the channel through WatchStreamCallback. Each row also shows a lock
 * icon or a live badge, depending on whether the saved session is logged in and premium.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.gardelio.core.domain.ChannelModel;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class HomeLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChannelModel> mSource;
    /**
     * Id of the channel marked as playing. Every bound row compares its channel id with it, so
     * changing it without a rebind leaves stale indicators.
     */
    private int mlastVideoId;

    protected WatchStreamCallback watchCallback;
    private static final int ITEM_VIEW_TYPE_VIDEO = 0;
    private static final int ITEM_VIEW_TYPE_NO_VIDEO = 1;


    public HomeLiveAdapter(ChannelModel[] source, Integer channelId, WatchStreamCallback watchCallback) {
        this.mSource = Arrays.asList(source);
        this.watchCallback = watchCallback;
        // With no channelId the first channel becomes the playing one; an empty source selects
        // none.
        this.mlastVideoId = channelId != null ? channelId : (mSource.isEmpty() ? 0 : mSource.get(0).getId());
    }


    /**
     * Replaces the list and the playing id, rebinding every row only when one of them changed. The
     * playing id is picked in this order: the given channelId, then the first channel of the list
     * held now (not the incoming one), then the first incoming channel, and otherwise the current
     * id.
     */
    public void updateChannels(ChannelModel[] source, Integer channelId){
        int channelIdRetrieved;

        if(channelId != null){
            channelIdRetrieved = channelId;
        }else if(!mSource.isEmpty()){
            channelIdRetrieved = mSource.get(0).getId();
        }else if(source.length > 0){
            // With no list held yet, the first entry of the incoming source is used.
            channelIdRetrieved = source[0].getId();
        }else{
            channelIdRetrieved = mlastVideoId;
        }
        // The list is compared element by element through equals. If the same channels come in the
        // same order with the same playing id, nothing is redrawn.
        if(!mSource.equals(Arrays.asList(source)) || channelIdRetrieved != mlastVideoId){
            mlastVideoId = channelIdRetrieved;
            this.mSource =  Arrays.asList(source);
            this.notifyDataSetChanged();
        }

    }


    public void setCallBack(WatchStreamCallback watchCallback){
        this.watchCallback = watchCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on whether the list is empty, never on the position. An empty
        // list yields exactly one row of the no-video type, which matches getItemCount.
        if (mSource == null || (mSource != null && mSource.size() == 0)) {
            return ITEM_VIEW_TYPE_NO_VIDEO;
        } else {
            return ITEM_VIEW_TYPE_VIDEO;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The argument received here is the view type, but getItemViewType ignores its argument,
        // so the holder kind follows only from whether mSource is empty.
        if (getItemViewType(i) == ITEM_VIEW_TYPE_NO_VIDEO) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_no_live_games, viewGroup, false);
            NoGamesLiveHolder noGamesHolder = new NoGamesLiveHolder(v);
            return noGamesHolder;
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_live_holder_item, viewGroup, false);
            LiveHolder viewHolder = new LiveHolder(v);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        // The placeholder holder has nothing to bind, so only channel rows are filled in.
        if (viewHolder instanceof LiveHolder) {
            LiveHolder mHolder = (LiveHolder) viewHolder;
            ChannelModel channel = this.mSource.get(i);
            mHolder.setup(channel);
        }


    }


    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the "no live games" placeholder row is shown.
        return mSource != null && mSource.size() > 0 ? mSource.size() : 1;
    }


    /**
     * Called when a row's channel is tapped. The adapter always passes null for the view.
     */
    public interface WatchStreamCallback {
        void watchStream(final View v, final ChannelModel channel);
    }

    public class NoGamesLiveHolder extends RecyclerView.ViewHolder {

        public NoGamesLiveHolder(View itemView) {
            super(itemView);

        }

    }


    public class LiveHolder extends RecyclerView.ViewHolder {

        private View mPlayingLiveLayout;
        private ConstraintLayout liveChannelLayout;
        private ImageView imageContentLocker;
        private RoundedImageView mImageLiveHolder;
        private TextView txtChannelCurrentProgram;
        private TextView subtitulo;

        private TextView mTxtLive;
        private View mDimView;

        /**
         * Time of this holder's last accepted tap, on the SystemClock.elapsedRealtime clock. It is
         * kept per holder, so taps on different rows are not throttled against each other.
         */
        private long mLastClickTime = 0;

        public LiveHolder(final View v) {
            super(v);
            txtChannelCurrentProgram = (TextView) v.findViewById(R.id.textChannelName);
            liveChannelLayout = (ConstraintLayout) v.findViewById(R.id.liveChannelLayout);
            imageContentLocker = (ImageView) v.findViewById(R.id.img_content_locker);
            mImageLiveHolder = (RoundedImageView) v.findViewById(R.id.imgLiveHolderItem);
            mPlayingLiveLayout = v.findViewById(R.id.playingLiveLayout);
            subtitulo = (TextView) v.findViewById(R.id.subtitulo);
            mDimView = v.findViewById(R.id.dimView);
            mTxtLive = v.findViewById(R.id.txtLive);
        }


        public void setup(final ChannelModel channel) {

            ViewGroup.LayoutParams params = liveChannelLayout.getLayoutParams();

            // Holders are recycled, so the playing indicator must be set both ways on every bind.
            if (channel.getId() != mlastVideoId) {
                mPlayingLiveLayout.setVisibility(View.GONE);
            } else {
                mPlayingLiveLayout.setVisibility(View.VISIBLE);
            }

            // The layout params are read and set back unchanged, and a layout pass is then
            // requested on the row container.
            liveChannelLayout.setLayoutParams(params);
            liveChannelLayout.requestLayout();

            // Clears the previous channel's image from the recycled holder before any new load, so
            // an empty URL leaves the image blank instead of stale.
            mImageLiveHolder.setImageBitmap(null);

            String url = "";
            // The current program's image is preferred, and the channel placeholder is the
            // fallback when that image is empty by either check.
            if (!TextUtils.isEmpty(channel.getProgramacao().getImagem()) && !Utils.isStringEmpty(channel.getProgramacao().getImagem())) {
                url = channel.getProgramacao().getImagem();
            } else {
                url = channel.getPlaceholder();
            }


            if (!TextUtils.isEmpty(url)) {
                Picasso.with(itemView.getContext()).load(url).into(mImageLiveHolder);
            }

            txtChannelCurrentProgram.setText(channel.getProgramacao().getNome());

            liveChannelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    // ignore repeated taps within 1.5 seconds
                    if (elapsedRealtime - mLastClickTime < 1500l) {
                        return;
                    }
                    // The time is recorded before the id check, so a tap on the channel already
                    // playing still starts a new 1.5 second window.
                    mLastClickTime = elapsedRealtime;

                    // Tapping the channel already playing does nothing beyond the throttle.
                    if (mlastVideoId != channel.getId()) {
                        Timber.i("Has clicked");
                        if (watchCallback != null)
                            watchCallback.watchStream(null, channel);

                        // Finds the row of the channel that was playing, unmarks it, marks the
                        // tapped channel, and redraws only that old row. This row's indicator is
                        // shown directly instead. If the old id is in no row, the callback still
                        // fires but the playing id is not changed.
                        for (int i = 0; i < mSource.size(); i++) {
                            if (mSource.get(i).getId() == mlastVideoId) {
                                mSource.get(i).setPlaying(false);
                                channel.setPlaying(true);
                                mlastVideoId = channel.getId();
                                mPlayingLiveLayout.setVisibility(View.VISIBLE);
                                notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            });

            // toVisible is always true here, so the lock shows exactly when the user is not both
            // logged in and premium.
            boolean toVisible = true;
            boolean premium = EiPreferenceHelper.getInstance().isLoggedIn() && EiPreferenceHelper.getInstance().isPremium();


            imageContentLocker.setVisibility(!premium || !toVisible ? View.VISIBLE : View.GONE);
            imageContentLocker.setSelected(!premium || !toVisible);

            // A null description clears the subtitle text.
            subtitulo.setText(channel.getDescription());

            // The dim view and the live label are the opposite of the lock: they are shown only
            // for logged-in premium users.
            mDimView.setVisibility(premium && toVisible ? View.VISIBLE : View.GONE);
            mTxtLive.setVisibility(premium && toVisible ? View.VISIBLE : View.GONE);
        }

    }
}
