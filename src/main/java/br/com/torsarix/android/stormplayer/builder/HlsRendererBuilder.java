package br.com.torsarix.android.stormplayer.builder;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import br.com.torsarix.android.stormplayer.player.stormplayer.DemoPlayer;

import java.io.IOException;
import java.util.Collections;

/**
 * Points the player's engine at an HLS playlist, sending the given user agent.
 */
public class HlsRendererBuilder implements DemoPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;
    private HlsSampleSource sampleSource;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void buildRenderers(DemoPlayer player, MediaPlayer engine) throws IOException {
        engine.setDataSource(context, Uri.parse(url), Collections.singletonMap("User-Agent", userAgent));
        sampleSource = new HlsSampleSource(player);
    }

    @Override
    public void cancel() {
        sampleSource = null;
    }

    /**
     * The stream's source of the last build, null before a build or after cancel.
     */
    public HlsSampleSource getHlsSampleSource() {
        return sampleSource;
    }

    /**
     * Selects among the stream's video variants.
     */
    public static class HlsSampleSource {
        private final DemoPlayer player;

        HlsSampleSource(DemoPlayer player) {
            this.player = player;
        }

        public void selectTrack(int index) {
            player.setSelectedTrack(DemoPlayer.TYPE_VIDEO, index);
        }
    }
}
