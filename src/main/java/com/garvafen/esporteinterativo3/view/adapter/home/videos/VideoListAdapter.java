/*
 * Shows on-demand videos in a RecyclerView, with a category-title header at position 0 and one row
 * per video after it, so adapter position maps to list index position minus one. Two lists are
 * kept: mVideos is what is displayed, and mVideosReference is the full set that filterVodsForQuery
 * searches. setSource replaces both lists. refreshAdapter replaces only the displayed list, and
 * only in favorites mode. Each video row binds its image, texts, lock icon, favorite toggle and
 * options popup, and drops its held subscription when the row is detached.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.videos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.data.VideosDao;
import com.garvafen.esporteinterativo3.listener.RecyclerViewOnItemClickListener;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.view.fragment.home.videos.NoFavoritesListener;
import com.garvafen.esporteinterativo3.view.fragment.home.videos.PopupListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardelio.core.domain.VODVideoModel;

import io.reactivex.disposables.Disposable;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * When true, refreshAdapter replaces the displayed list and reports an empty one to
     * noFavoritesListener; when false, refreshAdapter does nothing.
     */
    private boolean favoriteArea;

    private ArrayList<VODVideoModel> mVideos;
    /**
     * Unfiltered list that each filter pass searches, so narrowing a query never loses items; only
     * the constructor and setSource assign it.
     */
    private ArrayList<VODVideoModel> mVideosReference;
    private NoFavoritesListener noFavoritesListener;

    private RecyclerViewOnItemClickListener listener;

    private PopupListener mPopupListener; // Popup de opções do vídeo selecionado
    private VideosDao mVideosDao;

    private String mCategoryTitle; // Título da categoria
    private boolean mDarkMode; // Flag para dark mode

    /**
     * Passes no category title, so the header shows an empty string, and no VideosDao.
     */
    public VideoListAdapter(List<VODVideoModel> videos, boolean favoriteArea, RecyclerViewOnItemClickListener listener, NoFavoritesListener noFavoritesListener, PopupListener popupListener, boolean darkMode) {
        this(videos, favoriteArea, listener, noFavoritesListener, popupListener, null, darkMode, null);
    }

    /**
     * Both lists are copies of videos, so later changes to the caller's list do not reach the
     * adapter; videos must not be null, since the ArrayList copy constructor throws on null.
     */
    public VideoListAdapter(List<VODVideoModel> videos, boolean favoriteArea, RecyclerViewOnItemClickListener listener, NoFavoritesListener noFavoritesListener, PopupListener popupListener, String categoryTitle, boolean darkMode, VideosDao videosDao) {

        this.favoriteArea = favoriteArea;
        this.listener = listener;
        this.noFavoritesListener = noFavoritesListener;
        this.mPopupListener = popupListener;
        mVideos = new ArrayList<>(videos);
        mVideosReference = new ArrayList<>(videos);
        this.mCategoryTitle = categoryTitle;
        this.mDarkMode = darkMode;

        mVideosDao = videosDao;
    }

    /**
     * Filters by a substring match on the title that ignores accents and case, and returns whether
     * any video remains. The query and each title are split with NFD into base letters and
     * combining marks, and every non-ASCII character is dropped, so the marks disappear. For
     * example, the query "Grêmio" becomes "Gremio" and matches the title "GRÊMIO x Inter", which
     * reads "gremio x inter" after lower-casing.
     */
    public boolean filterVodsForQuery(String query) {

        String filterText = Normalizer.normalize(query, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");

        // A query that is empty, or made only of characters removed above, restores the full
        // reference list instead of filtering.
        if (filterText.length() > 0) {
            ArrayList<VODVideoModel> newResults = new ArrayList<>();

            if (mVideosReference != null) {
                for (VODVideoModel item : mVideosReference) {
                    if (Normalizer.normalize(item.getTitulo(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase().contains(filterText.toLowerCase())) {
                        newResults.add(item);
                    }
                }
                mVideos = new ArrayList<>(newResults);
            }
            notifyDataSetChanged();
        } else {
            mVideos = new ArrayList<>(mVideosReference);
            notifyDataSetChanged();

        }

        // True when at least one video is displayed; the header row is not counted.
        return mVideos != null && !mVideos.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty list still shows the title; with 3 videos the
        // count is 4.
        return mVideos != null ? mVideos.size() + 1 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new VideoListHeaderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_category_title, viewGroup, false));
            case TYPE_ITEM:
                return new VideoListHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_video_list_holder, viewGroup, false));
        }
        return null;
    }

    /**
     * Skips the header to get a list index: position 1 returns mVideos.get(0). Position 0 would
     * give index -1 and throw.
     */
    public VODVideoModel getVideo(int position) {
        return mVideos.get(position - 1);
    }

    /**
     * Only the displayed list is replaced, so a later filter call still searches the list given to
     * the constructor or setSource. An empty list goes to noFavoritesListener without a
     * notifyDataSetChanged call.
     */
    public void refreshAdapter(List<VODVideoModel> videos) {

        // Favorites Fragment
        if (favoriteArea) {
            mVideos = new ArrayList<>(videos);

            if (videos.size() == 0) {
                this.noFavoritesListener.onNoVideosAvaiable();
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoListHolder)
            ((VideoListHolder) holder).setup(position);

        if (holder instanceof VideoListHeaderHolder)
            ((VideoListHeaderHolder) holder).setup(mCategoryTitle);

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Disposes the row's subscription if it is still active and clears the field, so the
        // detached row no longer holds it.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoListHolder) {
            VideoListHolder videoHolder = (VideoListHolder) holder;
            Disposable disposable = videoHolder.mDisposable;
            if (disposable != null) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
                videoHolder.mDisposable = null;
            }
        }
    }

    public void setSource(List<VODVideoModel> mSource) {
        mVideos = new ArrayList<>(mSource);
        mVideosReference = new ArrayList<>(mSource);
        notifyDataSetChanged();
    }

    public class VideoListHolder extends RecyclerView.ViewHolder {

        private View mImageLayout;
        private ImageView mImageVideo;

        private TextView mTxtVideoTitle;
        private TextView mTxtVideoDescription;

        private ImageView mBtnMoreOptions; // Botão para abrir popup de opções.

        private ImageView mImageFavorite;
        private ImageView mImageContentLocker;

        private boolean mIsFavorite;

        private Disposable mDisposable;

        VideoListHolder(View itemView) {
            super(itemView);

            mImageLayout = itemView.findViewById(R.id.imageLayout);

            mImageVideo = itemView.findViewById(R.id.imageVideo);
            mImageFavorite = itemView.findViewById(R.id.imageFavorite);
            mImageContentLocker = itemView.findViewById(R.id.imageContentLocker);

            mTxtVideoTitle = itemView.findViewById(R.id.txtVideoTitle);
            mTxtVideoDescription = itemView.findViewById(R.id.txtVideoDescription);

            mBtnMoreOptions = itemView.findViewById(R.id.btnMoreOptions);

            // Title text and the options icon are white in dark mode and black otherwise; the
            // description keeps its layout color.
            int textColor = ContextCompat.getColor(itemView.getContext(), android.R.color.black);
            if (mDarkMode) {
                textColor = ContextCompat.getColor(itemView.getContext(), android.R.color.white);
            }

            mTxtVideoTitle.setTextColor(textColor);
            mBtnMoreOptions.setColorFilter(textColor);

            mIsFavorite = false;
        }

        public void setup(final int position) {
            final VODVideoModel video = getVideo(position);

            // Holders are reused, so the favorite selection and the old bitmap are cleared first;
            // otherwise the row would show the previous video's state or image while the new image
            // loads.
            mImageFavorite.setSelected(false);
            mImageVideo.setImageBitmap(null);
            ImageLoader.getInstance().displayImage(video.getImagem(), mImageVideo, Utils.getDefaultImageOptions());
            this.mTxtVideoTitle.setText(video.getTitulo());
            this.mTxtVideoDescription.setText(video.getDescricao());

            // Without a popup listener the options button is made INVISIBLE, which keeps its space
            // in the layout.
            if (mPopupListener != null) {
                mBtnMoreOptions.setOnClickListener(clickedView -> mPopupListener.showPopup(clickedView, position, video));
            } else {
                mBtnMoreOptions.setVisibility(View.INVISIBLE);
            }

            boolean isUserPremium = EiPreferenceHelper.getInstance().isPremium();

            // A private video is for subscribers: the locker is shown and selected while the user
            // is not one.
            boolean locked = video.isPrivado() && !isUserPremium;
            mImageContentLocker.setVisibility(locked ? View.VISIBLE : View.GONE);
            mImageContentLocker.setSelected(locked);

            // The toggle only flips the holder's flag and the icon's selected state.
            this.mImageFavorite.setOnClickListener(view -> {
                mIsFavorite = !mIsFavorite;
                mImageFavorite.setSelected(mIsFavorite);
            });

            // Reports the image layout view, not the whole row, together with the adapter
            // position, which still includes the header offset.
            itemView.setOnClickListener(view -> listener.onClick(mImageLayout, position));
        }

        private void onLoaded(VODVideoModel vodVideoModel) {
            mIsFavorite = true;
            mImageFavorite.setSelected(true);
        }

        /**
         * Logs the error and shows the row as not a favorite.
         */
        private void onError(Throwable throwable) {
            Timber.e(throwable);

            mIsFavorite = false;
            mImageFavorite.setSelected(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header; every other position is a video.
        if (position == 0)
            return TYPE_HEADER;
        else
            return TYPE_ITEM;
    }
}
