/*
 * Lists ExoPlayer track groups as selectable rows, each labelled with its group's first format
 * label. A row shows as selected when its first format id equals that of the current group. A tap
 * makes the tapped group current, reports its position to the listener and rebinds every row so
 * the highlight moves.
 */
package com.garvafen.esporteinterativo3.view.activity.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.garvafen.esporteinterativo3.R;

import java.util.ArrayList;

public class TracksAdapter extends RecyclerView.Adapter {
    /**
     * Copied once in the constructor and never changed afterwards; stays empty for a null or empty
     * array.
     */
    private ArrayList<TrackGroup> mSources = new ArrayList<>();
    private TracksAdapter.listener mListener;
    /**
     * Compared by its first format's id; it must be non-null whenever a row whose first format has
     * an id is bound, or onBindViewHolder throws NullPointerException.
     */
    private TrackGroup mCurrentTrackGroup;

    public interface listener {
        void onItemClick(int position);
    }


    public TracksAdapter(TrackGroupArray groupArray, TracksAdapter.listener listener, TrackGroup currentTrackGroup) {
        if (groupArray != null && !groupArray.isEmpty()) {
            for (int i = 0; i < groupArray.length; i++) {
                mSources.add(groupArray.get(i));
            }
        }
        mListener = listener;
        mCurrentTrackGroup = currentTrackGroup;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TracksViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_audio_tracks, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TracksViewHolder) {
            // Rows whose first format has a null id never show as selected.
            if (mSources.get(position).getFormat(0).id != null && mSources.get(position).getFormat(0).id.equals(mCurrentTrackGroup.getFormat(0).id)) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }

            ((TracksViewHolder) holder).nameOfTrack.setText(mSources.get(position).getFormat(0).label);

            // The bind-time position stays valid because mSources never changes after
            // construction.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentTrackGroup = mSources.get(position);
                    mListener.onItemClick(position);
                    // Rebinding all rows clears the old highlight and sets the new one.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mSources.size();
    }

}
