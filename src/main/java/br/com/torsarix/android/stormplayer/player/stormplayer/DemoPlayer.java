/*
 * Adapts Android's MediaPlayer to the ExoPlayer-style interface the player fragments call. prepare
 * creates a fresh MediaPlayer, makes this object each of its callbacks, lets the RendererBuilder
 * set it up and starts asynchronous preparation; onPrepared then sets the prepared flag that the
 * engine calls check. Play requests and seeks made before that wait in playWhenReady and
 * pendingPosition and are applied in onPrepared. Engine callbacks become ExoPlayer playback
 * states, errors and video sizes sent to the listeners, while track queries translate this class's
 * type codes into MediaPlayer track types and indices.
 */
package br.com.torsarix.android.stormplayer.player.stormplayer;

import android.media.MediaCodec;
import android.media.MediaPlayer;
import android.view.Surface;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.metadata.id3.Id3Frame;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player of the player fragments, over Android's MediaPlayer: its RendererBuilder points the
 * engine at the stream, and its states and errors reach the listeners as ExoPlayer states. Track
 * types: 0 video, 1 audio, 2 text, 3 metadata.
 */
public class DemoPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Callers pass these codes to the track methods; engineTrackType maps each to a
     * MediaPlayer.TrackInfo type, and any other value falls to the metadata type.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_METADATA = 3;

    /**
     * Sets up the engine for one stream; cancel stops a build that is no longer wanted.
     */
    public interface RendererBuilder {
        /**
         * Called by prepare on a new, unprepared engine after its surface is set and just before
         * prepareAsync, which MediaPlayer accepts only once a data source is set. An IOException
         * ends prepare with an error report and no preparation.
         */
        void buildRenderers(DemoPlayer player, MediaPlayer engine) throws IOException;

        /**
         * Called by prepare before it releases an earlier engine, and by release every time, even
         * when no engine exists.
         */
        void cancel();
    }

    public interface Listener {
        /**
         * playbackState is an ExoPlayer STATE_ constant; this is sent on each state change and on
         * each setPlayWhenReady call, even when neither value changed.
         */
        void onStateChanged(boolean playWhenReady, int playbackState);

        /**
         * Receives build IOExceptions from prepare and MediaPlayer errors wrapped in
         * ExoPlaybackException.
         */
        void onError(Exception e);

        /**
         * Called from onVideoSizeChanged with rotation 0 and pixel aspect ratio 1, because
         * MediaPlayer's size callback carries only width and height.
         */
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthAspectRatio);
    }

    /**
     * DemoPlayer calls only onRendererInitializationError, from prepare when the build throws.
     */
    public interface InternalErrorListener {
        void onRendererInitializationError(Exception e);

        void onAudioTrackInitializationError(AudioTrack.InitializationException e);

        void onAudioTrackWriteError(AudioTrack.WriteException e);

        void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

        void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e);

        void onCryptoError(MediaCodec.CryptoException e);

        void onLoadError(int sourceId, IOException e);

        void onDrmSessionManagerError(Exception e);
    }

    public interface InfoListener {
        /**
         * Gets the size-only Format built in onVideoSizeChanged and the current position, which is
         * the pending seek position while unprepared.
         */
        void onVideoFormatEnabled(Format format, long mediaTimeMs);
    }

    public interface Id3MetadataListener {
        void onId3Metadata(List<Id3Frame> id3Frames);
    }

    private final RendererBuilder rendererBuilder;
    /**
     * Copy-on-write, so a listener may add another listener during a callback without disturbing
     * the loops that notify them.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private InternalErrorListener internalErrorListener;
    private InfoListener infoListener;
    private Id3MetadataListener metadataListener;

    /**
     * Replaced by each prepare and nulled by release; calls guarded by prepared reach it only
     * after onPrepared.
     */
    private MediaPlayer engine;
    private Surface surface;
    /**
     * While true the engine gets a null surface; the surface itself is kept so
     * setBackgrounded(false) can restore it.
     */
    private boolean backgrounded;
    /**
     * True from onPrepared until the next prepare, an engine error or release; gates start, pause,
     * seeks, position, duration and track queries.
     */
    private boolean prepared;
    /**
     * Kept across prepares and applied in onPrepared.
     */
    private boolean playWhenReady;
    private int playbackState = ExoPlayer.STATE_IDLE;
    /**
     * Applied and cleared in onPrepared only when above 0, so a pending seek to 0 just plays from
     * the start.
     */
    private long pendingPosition;
    /**
     * Cleared by prepare, so a new stream does not report the previous stream's size.
     */
    private Format videoFormat;

    public DemoPlayer(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setInternalErrorListener(InternalErrorListener listener) {
        internalErrorListener = listener;
    }

    public void setInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    /**
     * MediaPlayer hands over no parsed ID3 frames, so this listener is kept but never called.
     */
    public void setMetadataListener(Id3MetadataListener listener) {
        metadataListener = listener;
    }

    /**
     * Builds the stream afresh; playback starts once it is prepared and playWhenReady is set.
     */
    public void prepare() {
        // A rebuild cancels the builder's work and releases the old engine before a new one
        // replaces it.
        if (engine != null) {
            rendererBuilder.cancel();
            engine.release();
        }
        // Reset before building, so track and position queries answer as unprepared until the new
        // onPrepared.
        prepared = false;
        videoFormat = null;
        engine = new MediaPlayer();
        engine.setOnPreparedListener(this);
        engine.setOnInfoListener(this);
        engine.setOnCompletionListener(this);
        engine.setOnErrorListener(this);
        engine.setOnVideoSizeChangedListener(this);
        // Applied before the build, so a backgrounded player starts with sound only.
        engine.setSurface(backgrounded ? null : surface);
        try {
            rendererBuilder.buildRenderers(this, engine);
        } catch (IOException e) {
            // A failed build reports the error and returns without prepareAsync, leaving the
            // engine unprepared; only another prepare retries.
            if (internalErrorListener != null) {
                internalErrorListener.onRendererInitializationError(e);
            }
            reportError(e);
            return;
        }
        // PREPARING is announced before prepareAsync, so listeners see it ahead of the READY that
        // onPrepared sends.
        setPlaybackState(ExoPlayer.STATE_PREPARING);
        engine.prepareAsync();
    }

    public void setSurface(Surface surface) {
        // The surface is remembered even while backgrounded or without an engine; prepare or
        // setBackgrounded(false) attaches it later.
        this.surface = surface;
        if (engine != null && !backgrounded) {
            engine.setSurface(surface);
        }
    }

    /**
     * Unlike setSurface, this drops the stored surface too, so leaving the background shows no
     * video until setSurface is called again.
     */
    public void blockingClearSurface() {
        surface = null;
        if (engine != null) {
            engine.setSurface(null);
        }
    }

    /**
     * In the background the video goes off the surface and only the sound plays.
     */
    public void setBackgrounded(boolean backgrounded) {
        this.backgrounded = backgrounded;
        if (engine != null) {
            engine.setSurface(backgrounded ? null : surface);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        // Before preparation only the flag changes and onPrepared starts the engine if it is still
        // set; listeners are told in both cases.
        if (prepared) {
            if (playWhenReady) {
                engine.start();
            } else {
                engine.pause();
            }
        }
        notifyState();
    }

    public void seekTo(long positionMs) {
        if (prepared) {
            // MediaPlayer takes int milliseconds, so the long position is narrowed by a cast.
            engine.seekTo((int) positionMs);
        } else {
            // E.g. seekTo(30000) during preparation: getCurrentPosition returns 30000 until
            // onPrepared seeks there and resets this field to 0.
            pendingPosition = positionMs;
        }
    }

    public long getCurrentPosition() {
        return prepared ? engine.getCurrentPosition() : pendingPosition;
    }

    public long getDuration() {
        return prepared ? engine.getDuration() : MediaFormat.NO_VALUE;
    }

    /**
     * MediaPlayer does not estimate the bandwidth.
     */
    public long getBitrateEstimate() {
        return MediaFormat.NO_VALUE;
    }

    /**
     * The video format in use, known once the engine reported the video size; null before.
     */
    public Format getFormat() {
        return videoFormat;
    }

    public int getTrackCount(int type) {
        // Counts only while prepared; before that getTracks is empty and each type has 0 tracks.
        int count = 0;
        for (MediaPlayer.TrackInfo track : getTracks()) {
            if (track.getTrackType() == engineTrackType(type)) {
                count++;
            }
        }
        return count;
    }

    public MediaFormat getTrackFormat(int type, int index) {
        // index counts within the type, so it is first turned into the engine's index over all
        // tracks; a missing track throws IndexOutOfBoundsException.
        MediaPlayer.TrackInfo track = getTracks()[engineTrackIndex(type, index)];
        android.media.MediaFormat format = track.getFormat();
        // The MIME type and each number fall back to null or NO_VALUE when the engine gives no
        // format or lacks the key; the id is the index within the type, as text.
        String mime = format != null && format.containsKey(android.media.MediaFormat.KEY_MIME)
                ? format.getString(android.media.MediaFormat.KEY_MIME) : null;
        return new MediaFormat(String.valueOf(index), mime, intOf(format, "bitrate"),
                intOf(format, android.media.MediaFormat.KEY_WIDTH), intOf(format, android.media.MediaFormat.KEY_HEIGHT),
                intOf(format, android.media.MediaFormat.KEY_CHANNEL_COUNT), intOf(format, android.media.MediaFormat.KEY_SAMPLE_RATE),
                track.getLanguage(), false);
    }

    public void setSelectedTrack(int type, int index) {
        // Needs a prepared engine: unprepared, engineTrackIndex finds no tracks and throws.
        engine.selectTrack(engineTrackIndex(type, index));
    }

    public void release() {
        // The stored surface is dropped too, so a later prepare starts without video until
        // setSurface is called.
        rendererBuilder.cancel();
        if (engine != null) {
            engine.release();
            engine = null;
        }
        prepared = false;
        surface = null;
        // Listeners hear IDLE; playWhenReady and pendingPosition are kept for the next prepare.
        setPlaybackState(ExoPlayer.STATE_IDLE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // The pending seek runs before start, so playback begins at the requested position.
        if (pendingPosition > 0) {
            mp.seekTo((int) pendingPosition);
            pendingPosition = 0;
        }
        if (playWhenReady) {
            mp.start();
        }
        // READY is sent whether or not playback started; listeners read playWhenReady to tell
        // which.
        setPlaybackState(ExoPlayer.STATE_READY);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only buffering start and end are mapped, to BUFFERING and back to READY; returning false
        // tells MediaPlayer the info was not handled.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlaybackState(ExoPlayer.STATE_BUFFERING);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlaybackState(ExoPlayer.STATE_READY);
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setPlaybackState(ExoPlayer.STATE_ENDED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Clearing prepared makes position, duration and track queries answer as before
        // preparation; returning true tells MediaPlayer the error was handled, so it does not also
        // call onCompletion.
        prepared = false;
        reportError(new ExoPlaybackException("MediaPlayer error " + what + ", " + extra));
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // MediaPlayer gives only the size, so the Format has fixed id and MIME strings and no
        // bitrate.
        videoFormat = new Format("video", "video", width, height, MediaFormat.NO_VALUE);
        if (infoListener != null) {
            infoListener.onVideoFormatEnabled(videoFormat, getCurrentPosition());
        }
        for (Listener listener : listeners) {
            listener.onVideoSizeChanged(width, height, 0, 1f);
        }
    }

    private void reportError(Exception e) {
        // The state turns IDLE without an onStateChanged call; listeners learn of it only through
        // onError.
        playbackState = ExoPlayer.STATE_IDLE;
        for (Listener listener : listeners) {
            listener.onError(e);
        }
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        notifyState();
    }

    private void notifyState() {
        for (Listener listener : listeners) {
            listener.onStateChanged(playWhenReady, playbackState);
        }
    }

    private MediaPlayer.TrackInfo[] getTracks() {
        // Empty before preparation, so queries on an unprepared or failed engine find no tracks
        // instead of calling MediaPlayer.
        return prepared ? engine.getTrackInfo() : new MediaPlayer.TrackInfo[0];
    }

    private static int engineTrackType(int type) {
        switch (type) {
            case TYPE_VIDEO:
                return MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO;
            case TYPE_AUDIO:
                return MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO;
            case TYPE_TEXT:
                return MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT;
            default:
                return MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_METADATA;
        }
    }

    /**
     * The engine's index of the index-th track of the given type.
     */
    private int engineTrackIndex(int type, int index) {
        MediaPlayer.TrackInfo[] tracks = getTracks();
        // n counts only matches of the type, since && skips n++ otherwise; e.g. tracks [video,
        // audio, audio] with audio index 1 return i = 2.
        for (int i = 0, n = 0; i < tracks.length; i++) {
            if (tracks[i].getTrackType() == engineTrackType(type) && n++ == index) {
                return i;
            }
        }
        throw new IndexOutOfBoundsException("No track " + index + " of type " + type);
    }

    private static int intOf(android.media.MediaFormat format, String key) {
        // A missing format or key yields NO_VALUE rather than letting getInteger fail on an absent
        // key.
        return format != null && format.containsKey(key) ? format.getInteger(key) : MediaFormat.NO_VALUE;
    }
}
