/*
 * Shows the user's favorite videos as rows with a thumbnail, title, description and a lock icon.
 * The lock depends on the video's access level and on the user's login and premium state. Every
 * row's star is shown selected. Tapping the star removes that video from mSource and animates the
 * removal, while tapping elsewhere on the row passes the video to the listener. The list given to
 * the constructor is kept as mSource itself, so removals change the caller's list too.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.videos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.data.VideosDao;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardelio.core.domain.estadio.content.VODModel;

import java.util.ArrayList;

import timber.log.Timber;

public class FavoriteVideosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<VODModel> mSource;

    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, VODModel item);
    }

    private VideosDao mVideosDao;

    public FavoriteVideosListAdapter(ArrayList<VODModel> videoEntities, VideosDao videosDao, OnItemClickListener listener) {
        this.mSource = videoEntities;
        this.mVideosDao = videosDao;
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mSource != null ? mSource.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.vh_video_list_holder, viewGroup, false);
        return new VideoListHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder created here is a VideoListHolder, so the check only guards the cast.
        if (viewHolder instanceof VideoListHolder) {
            ((VideoListHolder) viewHolder).setup(mSource.get(position));
        }
    }

    public class VideoListHolder extends RecyclerView.ViewHolder {

        private TextView mTxtVideoTitle, mTxtVideoDescription;
        private ImageView mImageVideo, mImageFavorite, mImageContentLocker;
        private View mImageLayout;

        VideoListHolder(View itemView) {
            super(itemView);

            mImageLayout = itemView.findViewById(R.id.imageLayout);
            mImageVideo = (ImageView) itemView.findViewById(R.id.imageVideo);
            mImageFavorite = (ImageView) itemView.findViewById(R.id.imageFavorite);
            mImageContentLocker = (ImageView) itemView.findViewById(R.id.imageContentLocker);

            mTxtVideoTitle = (TextView) itemView.findViewById(R.id.txtVideoTitle);
            mTxtVideoDescription = (TextView) itemView.findViewById(R.id.txtVideoDescription);
        }

        public void setup(final VODModel video) {

            // Every row in this list is a favorite, so the star starts selected without looking up
            // any stored state.
            mImageFavorite.setSelected(true);

            // Clearing the bitmap first keeps a recycled row from showing the previous video's
            // thumbnail while the new one loads.
            mImageVideo.setImageBitmap(null);
            ImageLoader.getInstance().displayImage(video.getThumbnail(), mImageVideo, Utils.getDefaultImageOptions());

            String vodTitle = video.getTitle();
            mTxtVideoTitle.setText(video.getTitle());

            String vodDescription = video.getDescription();
            mTxtVideoDescription.setText(video.getDescription());

            boolean isLoggedIn = EiPreferenceHelper.getInstance().isLoggedIn();
            boolean isPremiumUser = EiPreferenceHelper.getInstance().isPremium();

            // PUBLIC hides the lock. SUBSCRIBER shows it, selected, unless the user is premium.
            // AUTHENTICATED shows it unless the user is logged in. An access level not listed here
            // leaves the lock as the recycled row last had it.
            switch (video.getAccess_level()){
                case PUBLIC:
                    mImageContentLocker.setVisibility(View.GONE);
                    mImageContentLocker.setSelected(false);
                    break;

                case SUBSCRIBER:
                    mImageContentLocker.setVisibility(isPremiumUser ? View.GONE : View.VISIBLE);
                    mImageContentLocker.setSelected(!isPremiumUser);
                    break;

                case AUTHENTICATED:
                    mImageContentLocker.setVisibility(!isLoggedIn ? View.VISIBLE : View.GONE);
                    mImageContentLocker.setSelected(!isLoggedIn);
            }

            mImageFavorite.setOnClickListener((image_favorite ->
            {
                try
                {
                    // The position is looked up when the star is tapped, not taken from bind.
                    // Earlier removals therefore don't shift it. Any exception from removing the
                    // item or notifying is logged rather than thrown from the click.
                    int position = mSource.indexOf(video);
                    mSource.remove(video);
                    notifyItemRemoved(position);
                }
                catch (Exception ex)
                {
                    Timber.e(ex);
                }
            }));

            itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    // The image container, not the tapped row view, is handed to the listener.
                    mListener.onItemClick(mImageLayout, video);
                }
            });
        }
    }
}
