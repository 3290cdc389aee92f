/*
 * Binds an array of VideoObj to RecyclerView cards inflated from card_videos. onCreateViewHolder
 * inflates a card and caches its card, image and title views in a VideoViewHolder.
 * onBindViewHolder fills those views for position i, loads the image through ImageLoader and makes
 * a click on the card report the view and i to the listener. Since holders are recycled, each bind
 * replaces the click listener of the previous one.
 */
package com.garvafen.esporteinterativo3.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.listener.RecycleViewOnItemClickListener;
import com.garvafen.esporteinterativo3.obj.VideoObj;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RVVideosAdapter extends RecyclerView.Adapter<RVVideosAdapter.VideoViewHolder>{

    /**
     * Must be non-null; its length is the item count and getVideo indexes it directly.
     */
    private VideoObj[] videos;

    private RecycleViewOnItemClickListener listener;

    public RVVideosAdapter(VideoObj[] videos, RecycleViewOnItemClickListener listener) {
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos.length;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated against the parent without attaching, as RecyclerView attaches the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_videos, viewGroup, false);

        VideoViewHolder vvh = new VideoViewHolder(v);
        return vvh;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public VideoObj getVideo(int position){
        return videos[position];
    }

    @Override
    public void onBindViewHolder(VideoViewHolder videoViewHolder, final int i) {

        VideoObj obj = getVideo(i);

        // A null entry leaves the holder's views exactly as they were from its last bind.
        if(obj != null){

            // An empty or null title clears the text view.
            if(!Utils.ehVazio(obj.getTitulo())) {
                videoViewHolder.titulo.setText(obj.getTitulo().toString());
            } else {
                videoViewHolder.titulo.setText("");
            }

            ImageLoader.getInstance().displayImage(obj.getImagem(), videoViewHolder.bg,  Utils.getDefaultImageOptions());

            ((CardView)videoViewHolder.cv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index i is captured at bind time, so the reported position is the one this
                    // holder was last bound to.
                    listener.onClick(view, i);
                }
            });
        }

    }

    /**
     * Caches the card's child views once per holder so binding avoids repeated findViewById calls.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        CardView cv;
        ImageView bg;
        TextView titulo;

        VideoViewHolder(View itemView) {
            super(itemView);
            cv = (CardView)itemView.findViewById(R.id.cv);
            bg = (ImageView)itemView.findViewById(R.id.img_video);
            titulo = (TextView)itemView.findViewById(R.id.txt_titulo_video);
        }
    }
}
