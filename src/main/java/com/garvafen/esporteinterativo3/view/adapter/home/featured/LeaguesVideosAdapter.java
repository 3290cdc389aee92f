/*
 * Binds an array of video models into RecyclerView rows. Each row shows a title, an optional
 * description, a background image loaded through the shared ImageLoader, and a lock icon. A tap on
 * a row is reported to the supplied listener with that row's adapter position. The lock state is
 * read from the preferences helper each time a row is bound, so it reflects the login and
 * subscription state at that moment.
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
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.listener.RecyclerViewOnItemClickListener;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.gardelio.core.domain.UserStatus;
import com.nostra13.universalimageloader.core.ImageLoader;

public class LeaguesVideosAdapter extends RecyclerView.Adapter<LeaguesVideosAdapter.VideoViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows and no bind runs.
     */
    private VODVideoModel[] videos;
    private RecyclerViewOnItemClickListener listener;

    public LeaguesVideosAdapter(VODVideoModel[] videos, RecyclerViewOnItemClickListener listener) {
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.length : 0;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_league_video_item, parent, false);
        return new VideoViewHolder(view);
    }

    public VODVideoModel getVideo(int position) {
        // Indexes the array directly, so position must lie between 0 and length - 1, the range
        // getItemCount reports.
        return videos[position];
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VODVideoModel video = getVideo(position);

        // A null entry in the array is skipped without touching the holder's views.
        if (video == null) return;

        holder.titulo.setText(video.getTitulo() != null ? video.getTitulo() : "");
        // Visibility is set in both branches because holders are recycled: a GONE left by an empty
        // description would otherwise persist on a row that has one.
        if ((video.getDescricao() != null) && (!video.getDescricao().isEmpty())) {
            holder.subtitulo.setVisibility(View.VISIBLE);
            holder.subtitulo.setText(video.getDescricao());
        }
        else {
            holder.subtitulo.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(video.getImagem(),
                holder.bg,
                Utils.getDefaultImageOptions());

        // The lambda captures the position at bind time, and getVideo can map that index back to
        // the video.
        holder.cv.setOnClickListener(v -> listener.onClick(v, position));


        UserStatus status = EiPreferenceHelper.getInstance().getUserStatus();
        boolean loggedin = EiPreferenceHelper.getInstance().isLoggedIn();
        boolean assinante = status == UserStatus.ASSINANTE;

        // Se o usuario não estiver logado ou estiver logado mas não for assinante, mostra o cadeado
        holder.imageContentLocker.setVisibility(!loggedin || (loggedin && !assinante) ? View.VISIBLE : View.GONE);
        // The selected flag follows the same condition as the visibility, so a visible lock is
        // also selected and a hidden one is not.
        holder.imageContentLocker.setSelected(!loggedin || (loggedin && !assinante) ? true: false);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout cv;
        ImageView bg;
        TextView titulo;
        TextView subtitulo;
        ImageView imageContentLocker;

        /**
         * Looks up the row's views once per inflated item so each bind only sets their contents.
         */
        VideoViewHolder(View itemView) {
            super(itemView);

            cv = itemView.findViewById(R.id.cv);
            bg = itemView.findViewById(R.id.img_video);
            titulo = itemView.findViewById(R.id.textChannelName);
            subtitulo = itemView.findViewById(R.id.txt_titulo_video);
            imageContentLocker = itemView.findViewById(R.id.imageContentLocker);
        }
    }
}
