// Stand-in for ExoPlayer 1's Id3Frame: one frame of ID3 metadata.
package com.google.android.exoplayer.metadata.id3;

public abstract class Id3Frame {
    public final String id;

    protected Id3Frame(String id) {
        this.id = id;
    }
}
