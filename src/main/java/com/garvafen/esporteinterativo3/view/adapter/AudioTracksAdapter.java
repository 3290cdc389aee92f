/*
 * Lists the audio track groups of a player's TrackGroupArray as rows, and marks as selected the
 * row whose first format id matches the current group. Tapping a row makes that group current and
 * reports its position through Callback. It then rebinds every row so the highlight moves to the
 * tapped row.
 */
package com.garvafen.esporteinterativo3.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.activity.video.TracksViewHolder;

import java.util.ArrayList;

public class AudioTracksAdapter extends RecyclerView.Adapter {

    /**
     * Receives the row index, which equals the group's index in the TrackGroupArray given to the
     * constructor, because the groups are copied in order.
     */
    public interface Callback {
        void onAudioTrackSelected(int position);
    }

    private ArrayList<TrackGroup> mSources;
    private Callback mCallback;
    private TrackGroup mCurrentTrackGroup;

    public AudioTracksAdapter(TrackGroupArray trackGroupArray, TrackGroup currentTrackGroup, Callback callback) {
        mSources = new ArrayList<>();
        // A null or empty array leaves the list empty, so getItemCount returns zero and no rows
        // are shown.
        if (trackGroupArray != null && !trackGroupArray.isEmpty()) {
            for (int i = 0; i < trackGroupArray.length; i++) {
                TrackGroup trackGroup = trackGroupArray.get(i);
                mSources.add(trackGroup);
            }
        }

        mCallback = callback;
        mCurrentTrackGroup = currentTrackGroup;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_audio_tracks, parent, false);
        RecyclerView.ViewHolder holder = new TracksViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TracksViewHolder) {
            TracksViewHolder audioTracksViewHolder = (TracksViewHolder) holder;
            // Selection compares only the id of format 0 in each group, so a row whose first
            // format has a null id is never marked selected.
            if (mSources.get(position).getFormat(0).id != null
                    && mSources.get(position).getFormat(0).id.equals(mCurrentTrackGroup.getFormat(0).id)) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }
            audioTracksViewHolder.nameOfTrack.setText(mSources.get(position).getFormat(0).label);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentTrackGroup = mSources.get(position);
                    mCallback.onAudioTrackSelected(position);
                    // Rebinding all rows clears the selected state on the old row and sets it on
                    // the tapped one.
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
