package com.garvafen.esporteinterativo3.view.activity.video;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Lists the audio track groups of the stream with the current one highlighted. A tap reports the
 * group's index and closes the dialog; every close is reported.
 */
public class AudioTrackDialog extends AppCompatDialogFragment implements TracksAdapter.listener {

    public interface Callback {
        void onAudioTrackSelected(int trackIndex);

        void onAudioTrackDialogDismiss();
    }

    private final TrackGroupArray mTrackGroupArray;
    private final TrackGroup mCurrentTrackGroup;
    private final Callback mCallback;

    public AudioTrackDialog(TrackGroupArray trackGroupArray, TrackGroup currentTrackGroup, Callback callback) {
        mTrackGroupArray = trackGroupArray;
        mCurrentTrackGroup = currentTrackGroup;
        mCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new TracksAdapter(mTrackGroupArray, this, mCurrentTrackGroup));
        return recyclerView;
    }

    @Override
    public void onItemClick(int position) {
        if (mCallback != null) {
            mCallback.onAudioTrackSelected(position);
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mCallback != null) {
            mCallback.onAudioTrackDialogDismiss();
        }
    }
}
