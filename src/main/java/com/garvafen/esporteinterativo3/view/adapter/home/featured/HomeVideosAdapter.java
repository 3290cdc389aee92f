/*
 * Shows an array of on-demand videos as preview rows, each with a title, a background image and a
 * lock icon. Tapping a row hands the click listener the view and the position the row was bound
 * at. The lock shows unless the saved session is logged in and premium.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.listener.RecyclerViewOnItemClickListener;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardelio.core.domain.VODVideoModel;

public class HomeVideosAdapter extends RecyclerView.Adapter<HomeVideosAdapter.VideoViewHolder> {


    private RecyclerViewOnItemClickListener listener;
    private VODVideoModel[] videos;


    public HomeVideosAdapter(VODVideoModel[] videos, RecyclerViewOnItemClickListener listener) {
        this.videos = videos;
        this.listener = listener;

    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_video_preview_holder_item, viewGroup, false);
        VideoViewHolder viewHolder = new VideoViewHolder(v);

        return viewHolder;

    }

    /**
     * Reads the array directly, so positions must lie within getItemCount.
     */
    public VODVideoModel getVideo(int position) {
        return videos[position];
    }

    @Override
    public void onBindViewHolder(VideoViewHolder viewHolder, final int i) {
        final VODVideoModel videoModel = getVideo(i);

        // A null entry leaves the recycled holder untouched, including its old title, image and
        // click listener.
        if (videoModel == null) return;

        // An empty title clears the previous text.
        if (!Utils.isStringEmpty(videoModel.getTitulo())) {
            viewHolder.titulo.setText(videoModel.getTitulo());
        } else {
            viewHolder.titulo.setText("");
        }

        ImageLoader.getInstance().displayImage(videoModel.getImagem(), viewHolder.bg, Utils.getDefaultImageOptions());

        viewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time, which stays valid only until the rows
                // are rebound.
                listener.onClick(view, i);
            }
        });

        // toVisible is always true, so the lock shows exactly when the user is not both logged in
        // and premium.
        boolean toVisible = true;
        boolean premium = EiPreferenceHelper.getInstance().isLoggedIn() && EiPreferenceHelper.getInstance().isPremium();

        viewHolder.imageContentLocker.setVisibility(!premium || !toVisible ? View.VISIBLE : View.GONE);
        viewHolder.imageContentLocker.setSelected(!premium || !toVisible);

    }


    @Override
    public int getItemCount() {
        // A null array is treated as empty.
        return videos != null ? videos.length : 0;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView r) {
        super.onAttachedToRecyclerView(r);

    }


    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout cv;
        TextView titulo;
        ImageView bg;
        ImageView imageContentLocker;

        VideoViewHolder(View v) {
            super(v);
            cv = (RelativeLayout) v.findViewById(R.id.cv);
            bg = (ImageView) v.findViewById(R.id.imgLiveHolderItem);
            titulo = (TextView) v.findViewById(R.id.subtitulo);
            imageContentLocker = (ImageView) v.findViewById(R.id.img_content_locker);
        }


    }


}
