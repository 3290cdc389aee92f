/*
 * Plays an HLS stream from a URL through a DemoPlayer that draws onto a SurfaceView, and turns the
 * player's state changes and errors into StormPlayerListener callbacks and an on-screen error
 * layout. initStormPlayer parses the URL and wires the views. onResume starts playback through
 * checkUserUnauthorized when autoPlay is set and no player exists. preparePlayer builds the player
 * lazily around a cached HlsRendererBuilder, and releasePlayer tears it down while keeping its
 * position. The fields player, playerNeedsPrepare, playerPosition and errorCount are shared across
 * these lifecycle, listener and error paths. Track selection fills a popup menu and a
 * single-choice dialog from the player's track formats.
 */
package br.com.torsarix.android.stormplayer.player.custommediaplayerstream;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.torsarix.android.stormplayer.R;
import br.com.torsarix.android.stormplayer.builder.HlsRendererBuilder;
import br.com.torsarix.android.stormplayer.listener.StormPlayerListener;
import br.com.torsarix.android.stormplayer.manager.StormPlayerProgressManager;
import br.com.torsarix.android.stormplayer.player.stormplayer.DemoPlayer;
import br.com.torsarix.android.stormplayer.utils.DemoUtil;
import br.com.torsarix.android.stormplayer.utils.EventLogger;
import br.com.torsarix.android.stormplayer.utils.StormPlayerError;
import br.com.torsarix.android.stormplayer.utils.StormUtils;
import br.com.torsarix.android.stormplayer.utils.UnsupportedDrmException;
import br.com.torsarix.android.stormplayer.widget.StormVideoPlayer;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.metadata.id3.Id3Frame;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.exoplayer.util.MimeTypes;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class CustomMediaStreamManager extends StormPlayerProgressManager implements SurfaceHolder.Callback,
        DemoPlayer.Listener, DemoPlayer.Id3MetadataListener, DemoPlayer.InternalErrorListener {

    // Group id for track menu items; onTrackItemClick ignores any item whose group differs.
    private static final int MENU_GROUP_TRACKS = 1;
    // Menu item ids are the track index plus this offset, so track 0 gets id 2 and
    // onTrackItemClick subtracts 2 to get 0 back.
    private static final int ID_OFFSET = 2;

    private String contentId;
    // Set when a new player is created and after every error, so the next preparePlayer call runs
    // prepare() again.
    private boolean playerNeedsPrepare;

    // Saved by releasePlayer and used as the seek target when preparePlayer builds the next
    // player; changeStreamingUrl resets it to 0.
    private long playerPosition;

    protected DemoPlayer player;

    protected FrameLayout frame;
    private AspectRatioFrameLayout videoFrame;
    private SurfaceView surfaceView;

    // Becomes true only when showFullscreen finds newParams set; the quality dialog's dismiss
    // listener reads it to reapply fullscreen.
    protected boolean fullscreen = false;
    protected RelativeLayout.LayoutParams newParams;
    protected String url;

    protected RelativeLayout errorLayout;
    private TextView txtPlayerError;
    protected Button btnControl;
    protected ImageView btnQuality;
    protected AlertDialog alert = null;
    protected AlertDialog.Builder builder;

    // When false, onPause releases the player; when true, onPause only marks the player as
    // backgrounded.
    private boolean enableBackgroundAudio;

    // Incremented by each onError call; the error helpers notify the listener only while it is
    // below 5, but they always show the on-screen message.
    private int errorCount = 0;

    // Cached builder; setting it to null makes the next getRendererBuilder read contentUri again,
    // which changeStreamingUrl relies on.
    public HlsRendererBuilder customMediaStreamRendererBuilder;
    private EventLogger customMediaStreamLogger;

    /**
     * Builds a readable name for a track from its format.
     */
    private static String buildTrackName(MediaFormat format) {
        String trackName;
        // Adaptive formats are named "auto". Video joins resolution and bitrate, so 1280x720 at
        // 2500000 bps gives "1280x720, 2500Kbps". Audio adds language, channel and sample-rate
        // data and the track id. Other types use language, bitrate and id.
        if (format.adaptive) {
            trackName = "auto";
        } else {
            if (MimeTypes.isVideo(format.mimeType)) {
                trackName = joinWithSeparator(buildResolutionString(format), buildBitrateString(format));
            } else if (MimeTypes.isAudio(format.mimeType)) {
                trackName = joinWithSeparator(joinWithSeparator(joinWithSeparator(buildLanguageString(format),
                                buildAudioPropertyString(format)), buildBitrateString(format)),
                        buildTrackIdString(format));
            } else {
                trackName = joinWithSeparator(joinWithSeparator(buildLanguageString(format),
                        buildBitrateString(format)), buildTrackIdString(format));
            }
            // Every part is empty when its fields are NO_VALUE or null, so the name can be empty
            // and needs a fallback.
            if (trackName.length() == 0) {
                trackName = "unknown";
            }
        }
        return trackName;
    }

    private static String buildResolutionString(MediaFormat format) {
        return format.width == MediaFormat.NO_VALUE || format.height == MediaFormat.NO_VALUE
                ? "" : format.width + "x" + format.height;
    }

    private static String buildAudioPropertyString(MediaFormat format) {
        return format.channelCount == MediaFormat.NO_VALUE || format.sampleRate == MediaFormat.NO_VALUE
                ? "" : format.channelCount + "ch, " + format.sampleRate + "Hz";
    }

    private static String buildLanguageString(MediaFormat format) {
        // "und" is the undetermined language code, so it is treated the same as having no
        // language.
        return TextUtils.isEmpty(format.language) || "und".equals(format.language) ? "" : format.language;
    }

    private static String buildBitrateString(MediaFormat format) {
        // Bits per second are divided by 1000 and rounded to no decimals, so 128000 gives
        // "128Kbps"; Locale.US keeps the digits and format stable.
        return format.bitrate == MediaFormat.NO_VALUE ? "" : String.format(Locale.US, "%.0fKbps",
                (float) format.bitrate / 1000);
    }

    private static String joinWithSeparator(String first, String second) {
        // The separator is added only when both sides are non-empty: ("", "128Kbps") gives
        // "128Kbps", and ("en", "128Kbps") gives "en, 128Kbps".
        return (first.length() == 0) ? second : (second.length() == 0) ? first : first + ", " + second;
    }

    private static String buildTrackIdString(MediaFormat format) {
        // The leading space stays after joining, so "en" with id "1" becomes "en,  (1)".
        return format.trackId == null ? "" : " (" + format.trackId + ")";
    }


    @Override
    protected void initStormPlayer(View view) {
        // With an empty URL none of the views, the surface callback or contentUri are set up here.
        if (!StormUtils.ehVazio(url)) {
            contentUri = Uri.parse(url);
            String name = "Apple master playlist";
            // Lower-cases the label and removes whitespace, giving "applemasterplaylist".
            contentId = name.toLowerCase(Locale.US).replaceAll("\\s", "");

            videoFrame = (AspectRatioFrameLayout) view.findViewById(R.id.video_frame);
            surfaceView = (SurfaceView) view.findViewById(R.id.surface_view);
            // Registers this class for surface callbacks, so surfaceCreated and surfaceDestroyed
            // can attach and detach the player's output.
            surfaceView.getHolder().addCallback(this);

            txtPlayerError = (TextView) view.findViewById(R.id.storm_txt_error);

            DemoUtil.setDefaultCookieManager();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no player, playback starts only when autoPlay is set, through checkUserUnauthorized
        // in the base class; an existing player just leaves background mode.
        if (player == null) {
            if (autoPlay) {
                checkUserUnauthorized();
            }
        } else {
            if (player != null) {
                player.setBackgrounded(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without background audio the player is released and recreated on the next start,
        // resuming from playerPosition.
        if (!enableBackgroundAudio) {
            releasePlayer();
        } else {
            player.setBackgrounded(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releasePlayer does nothing when the player is already null, so a release here after
        // onPause has no further effect.
        releasePlayer();
    }

    // The builder is cached, so contentUri is read only when the builder is created.
    private DemoPlayer.RendererBuilder getRendererBuilder() {
        String userAgent = DemoUtil.getUserAgent(getActivity());
        if (customMediaStreamRendererBuilder == null) {
            customMediaStreamRendererBuilder = new HlsRendererBuilder(getActivity(), userAgent,
                    contentUri.toString());
        }
        return customMediaStreamRendererBuilder;
    }

    protected void preparePlayer() {
        if (player == null) {
            // The seek is queued before prepare() so the new player starts at the position saved
            // by the last release.
            player = new DemoPlayer(getRendererBuilder());
            player.addListener(this);
            player.setMetadataListener(this);
            player.seekTo(playerPosition);
            playerNeedsPrepare = true;
            // A new logger session starts with each player and is ended in releasePlayer, so the
            // logger is non-null whenever player is.
            customMediaStreamLogger = new EventLogger();
            customMediaStreamLogger.startSession();
            player.addListener(customMediaStreamLogger);
            player.setInfoListener(customMediaStreamLogger);
            player.setInternalErrorListener(customMediaStreamLogger);
            player.setInternalErrorListener(this);
        }
        // prepare() runs once per new player, and again only after an error has set the flag.
        if (playerNeedsPrepare) {
            player.prepare();
            playerNeedsPrepare = false;
        }
        // The surface is attached on every call, including error retries, so video output keeps
        // its target.
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(true);
    }

    protected void releasePlayer() {
        if (player != null) {
            // The position is read before release() because the player cannot report it
            // afterwards.
            playerPosition = player.getCurrentPosition();
            player.release();
            player = null;
            customMediaStreamLogger.endSession();
            customMediaStreamLogger = null;
        }
    }

    // DemoPlayer.Listener implementation
    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        Activity activity = getActivity();
        Log.e("Stormplayer ===>", "state");
        // Each state change first hides the error layout; the offline check can then show the IO
        // error again straight away.
        errorLayout.setVisibility(View.INVISIBLE);
        if (activity != null) {
            if (!StormUtils.isDeviceOnline(activity)) {
                Log.e("Stormplayer ===>", "ShowErrorIO()");
                showErroIO();
            }
        }

        switch (playbackState) {
            case ExoPlayer.STATE_IDLE:
                Log.e("Stormplayer ===>", "idle");
                break;
            case ExoPlayer.STATE_PREPARING:
                Log.e("Stormplayer ===>", "preparing");
                break;
            case ExoPlayer.STATE_BUFFERING:
                Log.e("Stormplayer ===>", "buffering");
                break;
            case ExoPlayer.STATE_READY:
                Log.e("Stormplayer ===>", "ready");
                // STATE_READY updates the controls even when playWhenReady is false.
                onVideoStart();
                break;
            case ExoPlayer.STATE_ENDED:
                Log.e("Stormplayer ===>", "ended");
                break;
        }

        // When not playing, the listener gets PLAYER_PAUSE and the button shows play; otherwise
        // the state goes on to sendPlayerState.
        if (playWhenReady == false) {
            if (playerListener != null) {
                if (activity != null) {
                    Resources resources = activity.getResources();
                    if (resources != null) {
                        playerListener.onPlayerChangeStatus(StormPlayerListener.StormPlayerStatus.PLAYER_PAUSE,
                                resources.getString(R.string.storm_player_pause));
                    }
                }
            }
            onVideoPause();
        } else {
            sendPlayerState(playbackState);
        }
    }

    @Override
    public void onError(Exception e) {
        // Every exception is counted, even those that show nothing, so later errors stop notifying
        // the listener once the count reaches 5.
        errorCount++;

        Log.e("Stormplayer", "error type ==>  " + e.getClass().getName());

        // DRM exceptions only add to the count and set the re-prepare flag.
        if (e instanceof UnsupportedDrmException) {
            // DRM errors are not reported to the user
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof FileNotFoundException) {
            Log.e("Stormplayer ===>", "Time out -- FileNotFoundException");
            sendErrorDecode();
        } else if (e instanceof UnknownHostException) {
            Log.e("Stormplayer ===>", "UnknownHostException");
            showErroIO();
        } else if (e instanceof ExoPlaybackException) {
            Log.e("Stormplayer ===>", "ExoPlaybackException");
            // Retries at once on the same player: the flag forces prepare() inside preparePlayer,
            // which clears it again.
            playerNeedsPrepare = true;
            preparePlayer();
        } else if ((e instanceof HttpDataSource.InvalidResponseCodeException)) {
            Log.e("Stormplayer ===>", "InvalidResponseCodeException");
            sendErrorDecode();
        } else {
            Log.e("Stormplayer ===>", "ErroGeneric");
            showGenericError();
        }
        // Set after every branch, including the retry above, so the next preparePlayer call
        // prepares once more.
        playerNeedsPrepare = true;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthAspectRatio) {
        // Scales the width by the pixel aspect ratio: 1920x1080 with ratio 1.0 gives about 1.78. A
        // zero height falls back to 1 instead of dividing by zero.
        float aspectRatio = height == 0 ? 1 : (width * pixelWidthAspectRatio) / height;
        videoFrame.setAspectRatio(aspectRatio);
    }

    private void sendErrorDecode() {
        // Renderer, audio, crypto and DRM callbacks also come here, but they do not raise
        // errorCount, so they notify only while earlier onError calls stay below 5.
        if (errorCount < 5 && playerListener != null) {
            playerListener.onPlayerChangeStatus(StormPlayerListener.StormPlayerStatus.PLAYER_ERROR,
                    StormPlayerError.getErrorMessage(getActivity(), -1004));
        }
        txtPlayerError.setText("Erro ao carregar Streaming.");
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void showGenericError() {
        // Same gating as sendErrorDecode, but reports PLAYER_DECODE_ERROR with a different
        // on-screen text.
        if (errorCount < 5 && playerListener != null) {
            playerListener.onPlayerChangeStatus(StormPlayerListener.StormPlayerStatus.PLAYER_DECODE_ERROR,
                    StormPlayerError.getErrorMessage(getActivity(), -1004));
        }
        txtPlayerError.setText("Serviço indisponível no momento.");
        errorLayout.setVisibility(View.VISIBLE);
    }

    // Maps each playback state to a listener status and a string resource; STATE_IDLE while
    // playing is treated as an IO error.
    private void sendPlayerState(int playbackState) {
        if (playerListener != null) {
            switch (playbackState) {
                case ExoPlayer.STATE_IDLE:
                    showErroIO();
                    break;
                case ExoPlayer.STATE_PREPARING:
                    playerListener.onPlayerChangeStatus(StormPlayerListener.StormPlayerStatus.PLAYER_PREPARING,
                            getActivity().getResources().getString(R.string.storm_player_preparando));
                    break;
                case ExoPlayer.STATE_BUFFERING:
                    playerListener.onPlayerChangeStatus(StormPlayerListener.StormPlayerStatus.PLAYER_BUFFERING,
                            getActivity().getResources().getString(R.string.storm_player_buffering));
                    break;
                case ExoPlayer.STATE_READY:
                    playerListener.onPlayerChangeStatus(StormPlayerListener.StormPlayerStatus.PLAYER_START,
                            getActivity().getResources().getString(R.string.storm_player_start));
                    break;
                case ExoPlayer.STATE_ENDED:
                    playerListener.onPlayerChangeStatus(StormPlayerListener.StormPlayerStatus.PLAYER_FINISH,
                            getActivity().getResources().getString(R.string.storm_player_finalizado));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            // When no player exists yet, preparePlayer attaches the surface later.
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            // Clears the player's surface before the holder destroys it.
            player.blockingClearSurface();
        }
    }

    public void onVideoStart() {
        // The tag records running or paused for the controls, and is switched back in
        // onVideoPause.
        controls.setTag(StormVideoPlayer.STATUS_RUNNING);
        btnControl.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.ic_media_pause));
        errorLayout.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
    }

    public void onVideoPause() {
        controls.setTag(StormVideoPlayer.STATUS_PAUSE);
        btnControl.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.ic_media_play));
    }

    @Override
    public void onRendererInitializationError(Exception e) {
        Log.e("Stormplayer ===>", "onRendererInitializationError");
        sendErrorDecode();
    }

    @Override
    public void onAudioTrackInitializationError(AudioTrack.InitializationException e) {
        Log.e("Stormplayer ===>", "onAudioTrackInitializationError");
        sendErrorDecode();
    }

    @Override
    public void onAudioTrackWriteError(AudioTrack.WriteException e) {
        Log.e("Stormplayer ===>", "onAudioTrackWriteError");
        sendErrorDecode();
    }

    // Underruns are ignored and trigger no error message.
    @Override
    public void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {

    }

    @Override
    public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e) {
        Log.e("Stormplayer ===>", "onDecoderInitializationError");
        sendErrorDecode();
    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {
        Log.e("Stormplayer ===>", "onCryptoError");
        sendErrorDecode();
    }

    @Override
    public void onLoadError(int sourceId, IOException e) {

    }

    @Override
    public void onDrmSessionManagerError(Exception e) {
        Log.e("Stormplayer ===>", "onDrmSessionManagerError");
        sendErrorDecode();
    }

    @Override
    public void onId3Metadata(List<Id3Frame> id3Frames) {

    }

    // Fills the popup menu and a single-choice dialog in the same loop, so dialog row i and menu
    // item i describe the same track.
    protected void configurePopupWithTracks(final PopupMenu popup, final PopupMenu.OnMenuItemClickListener customActionClickListener, final int trackType) {
        if (player != null) {
            int trackCount = player.getTrackCount(trackType);
            // A track type with no tracks shows nothing.
            if (trackCount == 0) {

            } else {
                final Menu menu = popup.getMenu();
                ArrayList<String> itens = new ArrayList<String>();
                for (int i = 0; i < trackCount; i++) {
                    // Spaces pad the dialog rows only; the menu items use the bare name.
                    itens.add("            " + buildTrackName(player.getTrackFormat(trackType, i)) + "    ");
                    menu.add(MENU_GROUP_TRACKS, i + ID_OFFSET, Menu.NONE,
                            buildTrackName(player.getTrackFormat(trackType, i)));
                }
                // The dialog is built again on each call, so its rows match the current tracks.
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("       Qualidade");
                builder.setSingleChoiceItems(itens.toArray(new String[itens.size()]), -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                // alert is assigned below before the dialog can be shown, so it is
                                // set by the time a row is clicked.
                                onTrackItemClick(menu.getItem(item), trackType);
                                alert.dismiss();
                            }
                        });
                alert = builder.create();
                // Showing the dialog can change the system UI, so fullscreen is applied again on
                // dismiss.
                alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (fullscreen) {
                            showFullscreen();
                        }
                    }
                });
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        ((AlertDialog) dialog).getListView().getItemAtPosition(0);
                    }
                });
                // Show the dialog without focus so it keeps the activity's system UI visibility
                alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                alert.show();
                // The decor copies the activity's system UI flags while the dialog is still
                // unfocusable; clearing the flag afterwards lets the dialog take touch and key
                // input.
                alert.getWindow().getDecorView().setSystemUiVisibility(getActivity().
                        getWindow().getDecorView().getSystemUiVisibility());
                alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            }
        }
    }

    private boolean onTrackItemClick(MenuItem item, int type) {
        // Rejects a missing player, a missing item, type -1 and items from other menu groups.
        if (player == null || item == null || type == -1 || item.getGroupId() != MENU_GROUP_TRACKS) {
            return false;
        }

        // getRendererBuilder returns the cached HlsRendererBuilder here, so the choice goes to its
        // HLS sample source. Any exception from selecting a track is swallowed and the method
        // still returns true.
        if (getRendererBuilder() instanceof HlsRendererBuilder) {
            HlsRendererBuilder customMediaStreamRendererBuilder = (HlsRendererBuilder) getRendererBuilder();
            if (customMediaStreamRendererBuilder != null) {
                if (item != null) {
                    try {
                        customMediaStreamRendererBuilder.getHlsSampleSource().selectTrack(item.getItemId() - ID_OFFSET);
                    } catch (Exception e) {
                    }
                }
            } else {
                try {
                    player.setSelectedTrack(type, item.getItemId() - ID_OFFSET);
                } catch (Exception e) {
                }
            }
        } else {
            try {
                player.setSelectedTrack(type, item.getItemId() - ID_OFFSET);
            } catch (Exception e) {
            }
        }
        return true;
    }

    @Override
    public void showFullscreen() {
        // Closes the quality dialog first, so it does not stay over the resized layout.
        if (alert != null) {
            alert.dismiss();
        }

        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                DisplayMetrics outMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                // Without newParams the window flag is set but the frame is not resized and
                // fullscreen stays false.
                if (newParams != null) {
                    fullscreen = true;
                    newParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    newParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // 25 dp becomes pixels for the top margin; at a density of 2.0 that is 50 px.
                    int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            25, getResources().getDisplayMetrics());
                    newParams.setMargins(0, topPadding, 0, 0);
                    frame.setLayoutParams(newParams);
                }
            }
        }
    }

    @Override
    public void changeStreamingUrl(String url) {
        super.changeStreamingUrl(url);
        Log.e("url ===>", contentUri.getHost());
        // A playing stream is rebuilt: the cached builder is dropped so the new URI is used, and
        // playback starts from 0 instead of the old position.
        if (player != null) {
            releasePlayer();
            customMediaStreamRendererBuilder = null;
            playerPosition = 0;
            preparePlayer();
        }
    }

    @Override
    protected void showErroIO() {
        // Uses the message for code -1004 both for the listener, when gated through, and for the
        // on-screen text.
        if (errorCount < 5 && playerListener != null) {
            playerListener.onPlayerChangeStatus(StormPlayerListener.StormPlayerStatus.PLAYER_ERROR,
                    StormPlayerError.getErrorMessage(getActivity(), -1004));
        }
        txtPlayerError.setText(StormPlayerError.getErrorMessage(getActivity(), -1004));
        errorLayout.setVisibility(View.VISIBLE);
    }
    
    // Returns null while no player exists, because releasePlayer clears the logger.
    public EventLogger getCustomMediaStreamLogger() {
        return customMediaStreamLogger;
    }

}
