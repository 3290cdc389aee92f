/*
 * Binds a list of playable items to video cards. Each card shows the title, the description, a
 * thumbnail loaded with Picasso and a lock icon. The lock's visibility comes from the item's
 * access level checked against the login and premium flags in EiPreferenceHelper. A tap sends the
 * item, the tapped view and the whole list to the listener.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.listener.VideoSelectedListener;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.squareup.picasso.Picasso;
import com.gardelio.core.domain.estadio.content.PlayableItem;

import java.util.ArrayList;

public class SquareVideosAdapter extends RecyclerView.Adapter<SquareVideosAdapter.VideoViewHolder> {

    /**
     * Held as passed in, not copied; a null list is accepted and makes getItemCount report zero
     * rows.
     */
    private ArrayList<PlayableItem> videos;
    private VideoSelectedListener listener;

    public SquareVideosAdapter(ArrayList<PlayableItem> videos, VideoSelectedListener listener) {
        this.videos = videos;
        this.listener = listener;

    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_league_video_item, viewGroup, false);
        VideoViewHolder pvh = new VideoViewHolder(v);
        return pvh;
    }

    /**
     * No bounds check: position must be within 0 to size minus one, otherwise ArrayList throws
     * IndexOutOfBoundsException.
     */
    public PlayableItem getVideo(int position) {
        return videos.get(position);
    }


    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {

        final PlayableItem video = getVideo(position);

        // Null entries in the list are not bound at all.
        if (video == null)
            return;

        video.getTitle();

        holder.titulo.setText(video.getTitle());
        holder.subtitulo.setText(video.getDescription());

        // Clears the recycled holder's old bitmap first, so an item with no thumbnail, or one
        // still loading, does not show the previous item's image.
        holder.bg.setImageBitmap(null);

        String thumb = video.getThumb();

        // TextUtils.isEmpty is true for both null and "", so Picasso is only asked to load a
        // non-empty URL.
        if (!TextUtils.isEmpty(thumb)) {
            Picasso.with(holder.itemView.getContext()).load(thumb).into(holder.bg);
        }

        // Both callbacks fire on every tap, in this order: first the single item, then the item
        // together with the full list it belongs to.
        holder.cv.setOnClickListener(view -> {
            listener.videoSelected(video, view);
            listener.videoSelectedWithCategory(video, view, videos);
        });


        // The flags are read on every bind, so rebinding after a login or subscription change
        // updates the locks.
        boolean isLoggedIn = EiPreferenceHelper.getInstance().isLoggedIn();
        boolean isPremium = EiPreferenceHelper.getInstance().isPremium();
        //Lógica para travar cadeados de conteudos

        switch (video.getAccess()) {
            // Example: a logged-in user who is not premium sees the lock visible and selected on
            // subscriber content.
            case SUBSCRIBER:
                //CONTEUDO SOMENTE PARA ASSINANTES
                holder.imageContentLocker.setVisibility(isPremium ? View.GONE : View.VISIBLE);
                holder.imageContentLocker.setSelected(!isPremium);
                break;
            // Logged-in users see no lock here, whether or not they are premium.
            case AUTHENTICATED:
                //CONTEUDO è PARA LOGADOS
                holder.imageContentLocker.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
                holder.imageContentLocker.setSelected(!isLoggedIn);
                break;
            case PUBLIC:
                //CONTEUDO PUBLICO
                holder.imageContentLocker.setVisibility(View.GONE);
                holder.imageContentLocker.setSelected(false);
                break;
            // Any other access value leaves the lock exactly as the holder's previous bind set it.
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Looks up the child views once per inflated card; cv is the view that receives taps.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView bg;
        TextView titulo;
        TextView subtitulo;
        View cv, descriptionLayout;
        ImageView imageContentLocker;

        VideoViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            bg = itemView.findViewById(R.id.imageChannel);
            titulo = itemView.findViewById(R.id.textChannelName);
            subtitulo = itemView.findViewById(R.id.textChannelDescription);
            imageContentLocker = itemView.findViewById(R.id.imageContentLocker);
            descriptionLayout = itemView.findViewById(R.id.descriptionLayout);

        }
    }
}
