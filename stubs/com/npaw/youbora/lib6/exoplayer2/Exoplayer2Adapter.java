// Stand-in for Youbora lib6's ExoPlayer 2 adapter: a view starts when the player first plays and
// stops when playback ends.
package com.npaw.youbora.lib6.exoplayer2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

public class Exoplayer2Adapter extends PlayerAdapter<ExoPlayer> {

    public Exoplayer2Adapter(ExoPlayer player) {
        super(player);
        // Only start and stop are reported; the library's adapter also reports pauses, buffering,
        // seeks and errors.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && player.getPlayWhenReady()) {
                    fireStart(null);
                } else if (state == Player.STATE_ENDED) {
                    fireStop(null);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (playWhenReady && player.getPlaybackState() == Player.STATE_READY) {
                    fireStart(null);
                }
            }
        });
    }
}
