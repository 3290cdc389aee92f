/*
 * Holds one track row and its label view, looked up once by id when the holder is created.
 */
package com.garvafen.esporteinterativo3.view.activity.video;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;

public class TracksViewHolder extends RecyclerView.ViewHolder {

    public TextView nameOfTrack;

    public TracksViewHolder(View itemView) {
        super(itemView);
        this.nameOfTrack = (TextView) itemView.findViewById(R.id.audioTrackLabel);
    }
}
