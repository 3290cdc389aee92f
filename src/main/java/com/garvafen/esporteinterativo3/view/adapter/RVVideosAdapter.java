/*
 * Shows an array of VOD videos as cards with a title and an image, and loads the images through
 * the shared ImageLoader. Clicking a card passes the view and its position to a
 * RecyclerViewOnItemClickListener, which can map the position back with getVideo. Null entries are
 * bound as blank cards with no click action.
 */
package com.garvafen.esporteinterativo3.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.listener.RecyclerViewOnItemClickListener;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardelio.core.domain.VODVideoModel;

public class RVVideosAdapter extends RecyclerView.Adapter<RVVideosAdapter.VideoViewHolder> {

  /**
   * Looks up the card, title and image views once per inflated layout, so binding only has to set
   * their content.
   */
  public static class VideoViewHolder extends RecyclerView.ViewHolder {
    CardView cv;
    TextView titulo;
    ImageView bg;

    VideoViewHolder(View itemView) {
      super(itemView);
      cv = itemView.findViewById(R.id.cv);
      bg = itemView.findViewById(R.id.videobg);
      titulo = itemView.findViewById(R.id.title);
    }
  }

  private VODVideoModel[] videos;
  private RecyclerViewOnItemClickListener listener;

  public RVVideosAdapter(VODVideoModel[] videos, RecyclerViewOnItemClickListener listener) {
    this.videos = videos;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return videos.length;
  }

  @Override
  public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater
        .from(viewGroup.getContext())
        .inflate(R.layout.ui_video_card_preview, viewGroup, false);
    return new VideoViewHolder(v);
  }

  /**
   * Returns the array entry as it is, which may be null. A position outside the array throws
   * ArrayIndexOutOfBoundsException.
   */
  public VODVideoModel getVideo(int position) {
    return videos[position];
  }

  @Override
  public void onBindViewHolder(VideoViewHolder holder, final int i) {
    VODVideoModel videoItem = getVideo(i);

    // A null entry is cleared of any title, image or click listener.
    if (videoItem == null) {
      holder.titulo.setText("");
      // Holders are recycled, so the image and the listener must be reset here, or the card would
      // keep the previous video's image and click action.
      ImageLoader.getInstance().displayImage(null, holder.bg, Utils.getDefaultImageOptions());
      holder.cv.setOnClickListener(null);
      return;
    }

    // An empty title clears the view's existing text.
    if (!Utils.isStringEmpty(videoItem.getTitulo())) {
      holder.titulo.setText(videoItem.getTitulo());
    } else {
      holder.titulo.setText("");
    }

    ImageLoader.getInstance().displayImage(videoItem.getImagem(), holder.bg, Utils.getDefaultImageOptions());

    // The listener receives the bound index i, which the caller can pass to getVideo.
    holder.cv.setOnClickListener(view -> listener.onClick(view, i));
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }
}
