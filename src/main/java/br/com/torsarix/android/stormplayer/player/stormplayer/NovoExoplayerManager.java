/*
 * Runs HLS streaming in a player screen that extends StormPlayerProgressManager. It builds a
 * DemoPlayer from a cached HlsRendererBuilder, draws it on a SurfaceView, and releases it on pause
 * or destroy while keeping the position. Player callbacks for state, errors and video size become
 * StormPlayerListener statuses, error text and control-button icons. A quality dialog lists the
 * tracks and sends the chosen one to the HLS sample source. initStormPlayer must run with a
 * non-empty url before preparePlayer, because it sets contentUri and surfaceView; errorLayout,
 * btnControl, controls and progress are used without null checks.
 */
package br.com.torsarix.android.stormplayer.player.stormplayer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import br.com.torsarix.android.stormplayer.utils.DemoUtil;
import br.com.torsarix.android.stormplayer.utils.EventLogger;
import br.com.torsarix.android.stormplayer.utils.StormPlayerError;
import br.com.torsarix.android.stormplayer.utils.StormUtils;
import br.com.torsarix.android.stormplayer.utils.UnsupportedDrmException;
import br.com.torsarix.android.stormplayer.widget.StormVideoPlayer;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.ExoPlaybackException;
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

/**
 * Acts as the SurfaceHolder callback and as every DemoPlayer listener it registers, so playback,
 * surface and error events all arrive here.
 */
@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class NovoExoplayerManager extends StormPlayerProgressManager implements
		SurfaceHolder.Callback, DemoPlayer.Listener,
		DemoPlayer.Id3MetadataListener, DemoPlayer.InternalErrorListener {

	// Group id that marks track items; onTrackItemClick ignores items from any other group.
	private static final int MENU_GROUP_TRACKS = 1;
	// Menu item id is track index plus this offset, so track 0 gets id 2 and track 3 gets id 5;
	// selection subtracts it back.
	private static final int ID_OFFSET = 2;

	private AspectRatioFrameLayout videoFrame;

	protected DemoPlayer player;
	// True when the next preparePlayer call must call prepare(); it is set after creation and at
	// the end of every onError.
	private boolean playerNeedsPrepare;

	// Saved by releasePlayer and applied with seekTo when the next player is created, so playback
	// resumes where it stopped; changeStreamingUrl resets it to 0.
	private long playerPosition;
	private String contentId;
	// When true, onPause backgrounds the existing player instead of releasing it.
	private boolean enableBackgroundAudio;

	private SurfaceView surfaceView;

	protected boolean fullscreen = false;
	public HlsRendererBuilder hlsRendererBuilder;
	private EventLogger eventLogger;

	// Counts onError calls only; after five, the error helpers stop notifying the listener but
	// still update the on-screen error text.
	private int errorCount = 0;

	private TextView txtPlayerError;

	// Layout applied to frame by showFullscreen; while it is null, fullscreen only sets the window
	// flag.
	protected RelativeLayout.LayoutParams newParams;

	protected Button btnControl;
	protected ImageView btnQuality;
	protected FrameLayout frame;
	protected RelativeLayout errorLayout;
	protected AlertDialog.Builder builder;
	// The current quality dialog, rebuilt on each configurePopupWithTracks call and dismissed by
	// showFullscreen.
	protected AlertDialog alert = null;

	protected String url;

	// Binds views and the stream URI only when url is non-empty; otherwise surfaceView and
	// txtPlayerError stay null.
	@Override
	protected void initStormPlayer(View view) {

		if (!StormUtils.ehVazio(url)) {

			contentUri = Uri.parse(url);
			// Lower-cases and strips whitespace from a fixed label, giving "applemasterplaylist".
			contentId = "Apple master playlist".toLowerCase(Locale.US)
					.replaceAll("\\s", "");

			videoFrame = (AspectRatioFrameLayout) view
					.findViewById(R.id.video_frame);
			surfaceView = (SurfaceView) view.findViewById(R.id.surface_view);
			// Registering this class means surfaceCreated and surfaceDestroyed attach and detach
			// the player as the surface comes and goes.
			surfaceView.getHolder().addCallback(this);

			txtPlayerError = (TextView) view.findViewById(R.id.storm_txt_error);
			DemoUtil.setDefaultCookieManager();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// With no player, one is started through checkUserUnauthorized only when autoPlay is set;
		// an existing player just leaves background mode.
		if (player == null) {
			if (autoPlay) {
				checkUserUnauthorized();
			}
		} else if (player != null)
			player.setBackgrounded(false);
		
	}

	@Override
	public void onPause() {
		super.onPause();
		// Releasing saves the position, so the next preparePlayer resumes from it.
		if (!this.enableBackgroundAudio) {
			releasePlayer();
		} else
			player.setBackgrounded(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releasePlayer();
	}

	// Fetches the user agent on every call, but it is used only when a new builder is created.
	private DemoPlayer.RendererBuilder getRendererBuilder() {

		String userAgent = DemoUtil.getUserAgent(getActivity());

		// The builder is cached, so contentUri is read only when the builder is created.
		if (hlsRendererBuilder == null) {
			hlsRendererBuilder = new HlsRendererBuilder(getActivity(),
					userAgent, contentUri.toString());
		}
		return hlsRendererBuilder;

	}

	// Creates the player and its listeners on first use, prepares it when flagged, then attaches
	// the surface and starts playback. When onError calls it with a live player, only the prepare
	// and surface steps run.
	protected void preparePlayer() {
		if (player == null) {
			player = new DemoPlayer(getRendererBuilder());
			player.addListener(this);
			player.setMetadataListener(this);
			// The seek comes before prepare so the saved position from releasePlayer is the
			// starting point.
			player.seekTo(playerPosition);

			playerNeedsPrepare = true;
			eventLogger = new EventLogger();
			eventLogger.startSession();
			player.addListener(eventLogger);
			player.setInfoListener(eventLogger);
			player.setInternalErrorListener(eventLogger);
			player.setInternalErrorListener(this);
		}

		if (playerNeedsPrepare) {
			player.prepare();
			playerNeedsPrepare = false;
		}

		// The surface is set on every call, since the holder may have a new surface since the
		// player was created.
		player.setSurface(surfaceView.getHolder().getSurface());
		player.setPlayWhenReady(true);

	}

	// Clearing the cached builder makes getRendererBuilder build a new one from contentUri; the
	// position resets so the new stream starts at 0. With no player, nothing is rebuilt here.
	@Override
	public void changeStreamingUrl(String url) {
		super.changeStreamingUrl(url);
		Log.e("url ===>", contentUri.getHost());
		if (player != null) {
			releasePlayer();
			hlsRendererBuilder = null;
			playerPosition = 0;
			preparePlayer();
		}

	}

	// The null guard makes repeated calls, such as onPause followed by onDestroy, do nothing after
	// the first. The position is read before release because the player cannot report it
	// afterwards.
	protected void releasePlayer() {
		if (player != null) {
			playerPosition = player.getCurrentPosition();
			player.release();
			player = null;
			eventLogger.endSession();
			eventLogger = null;
		}
	}

	// The error view is hidden on each state change and shown again if the device is offline.
	// State 4 (ready) also runs onVideoStart. When playWhenReady is false, a pause is reported
	// whatever the state; otherwise, for example, state 3 sends PLAYER_BUFFERING.
	@Override
	public void onStateChanged(boolean playWhenReady, int playbackState) {
		Log.e("Stormplayer ===>", "state");

		errorLayout.setVisibility(View.INVISIBLE);

		if (!StormUtils.isDeviceOnline(getActivity())) {
			Log.e("Stormplayer ===>", "ShowErrorIO()");
			showErroIO();
		}

		switch (playbackState) {
		case 1:
			Log.e("Stormplayer ===>", "idle");
			break;
		case 2:
			Log.e("Stormplayer ===>", "preparing");
			break;
		case 3:
			Log.e("Stormplayer ===>", "buffering");
			break;
		case 4:
			Log.e("Stormplayer ===>", "ready");
			this.onVideoStart();
			break;
		case 5:
			Log.e("Stormplayer ===>", "ended");
			break;
		}

		if (!playWhenReady) {
			if (playerListener != null) {
				playerListener
						.onPlayerChangeStatus(
								StormPlayerListener.StormPlayerStatus.PLAYER_PAUSE,
								getActivity().getResources().getString(
										R.string.storm_player_pause));
			}
			onVideoPause();
		} else
			sendPlayerState(playbackState);
	}

	// Reports PLAYER_ERROR with the message StormPlayerError gives for -1004 and shows that same
	// text in the error view.
	@Override
	protected void showErroIO() {
		if (errorCount < 5 && playerListener != null) {
			playerListener.onPlayerChangeStatus(
					StormPlayerListener.StormPlayerStatus.PLAYER_ERROR,
					StormPlayerError.getErrorMessage(getActivity(), -1004));
		}
		txtPlayerError.setText(StormPlayerError.getErrorMessage(getActivity(),
				-1004));
		errorLayout.setVisibility(View.VISIBLE);
	}

	// Sends the same listener status and message as showErroIO, but shows a fixed streaming-load
	// error text instead.
	private void sendErrorDecode() {

		if (errorCount < 5 && playerListener != null) {
			playerListener.onPlayerChangeStatus(
					StormPlayerListener.StormPlayerStatus.PLAYER_ERROR,
					StormPlayerError.getErrorMessage(getActivity(), -1004));
		}
		txtPlayerError.setText("Erro ao carregar Streaming.");
		errorLayout.setVisibility(View.VISIBLE);
	}

	// Differs from sendErrorDecode in status only: it reports PLAYER_DECODE_ERROR and shows a
	// fixed service-unavailable text.
	private void showGenericError() {
		if (errorCount < 5 && playerListener != null) {
			playerListener.onPlayerChangeStatus(
					StormPlayerListener.StormPlayerStatus.PLAYER_DECODE_ERROR,
					StormPlayerError.getErrorMessage(getActivity(), -1004));
		}
		txtPlayerError.setText("Serviço indisponível no momento.");
		errorLayout.setVisibility(View.VISIBLE);
	}

	// Maps playback states 2 to 5 to listener statuses. Idle (1) while playing is treated as a
	// connection error through showErroIO. Nothing is sent without a listener.
	private void sendPlayerState(int playbackState) {
		if (playerListener != null) {

			switch (playbackState) {
			case 1:
				showErroIO();
				break;
			case 2:
				playerListener
						.onPlayerChangeStatus(
								StormPlayerListener.StormPlayerStatus.PLAYER_PREPARING,
								getActivity().getResources().getString(
										R.string.storm_player_preparando));
				break;
			case 3:
				playerListener
						.onPlayerChangeStatus(
								StormPlayerListener.StormPlayerStatus.PLAYER_BUFFERING,
								getActivity().getResources().getString(
										R.string.storm_player_buffering));
				break;
			case 4:
				playerListener
						.onPlayerChangeStatus(
								StormPlayerListener.StormPlayerStatus.PLAYER_START,
								getActivity().getResources().getString(
										R.string.storm_player_start));
				break;
			case 5:
				playerListener
						.onPlayerChangeStatus(
								StormPlayerListener.StormPlayerStatus.PLAYER_FINISH,
								getActivity().getResources().getString(
										R.string.storm_player_finalizado));
				break;

			}
		}
	}

	// Picks an error display by exception type. Timeouts, missing files and bad HTTP codes show
	// the load error, unknown hosts show the connection error, and playback exceptions trigger an
	// immediate re-prepare of the same player.
	@Override
	public void onError(final Exception e) {
		errorCount++;
		Log.e("Stormplayer", "error type ==>  " + e.getClass().getName());
		if (e instanceof UnsupportedDrmException) {
			// DRM errors are not reported to the user
		} else if (e instanceof TimeoutException
				|| e instanceof SocketTimeoutException
				|| e instanceof FileNotFoundException) {

			Log.e("Stormplayer ===>", "Time out -- FileNotFoundException");
			sendErrorDecode();
		} else if (e instanceof UnknownHostException) {
			Log.e("Stormplayer ===>", "UnknownHostException");
			showErroIO();
		} else if (e instanceof ExoPlaybackException) {
			Log.e("Stormplayer ===>", "ExoPlaybackException");
			playerNeedsPrepare = true;
			preparePlayer();
		} else if (e instanceof HttpDataSource.InvalidResponseCodeException) {
			Log.e("Stormplayer ===>", "InvalidResponseCodeException");
			sendErrorDecode();
		} else {
			Log.e("Stormplayer ===>", "ErroGeneric");
			showGenericError();
		}

		// Runs after every branch, so even after the retry branch re-prepares and clears the flag,
		// it ends true and the next preparePlayer call prepares again.
		playerNeedsPrepare = true;

	}

	// A 1280x720 frame with pixel ratio 1.0 gives 1.777…; a zero height falls back to 1 instead of
	// dividing by zero.
	@Override
	public void onVideoSizeChanged(int width, int height,
			int unappliedRotationDegrees, float pixelWidthAspectRatio) {
		videoFrame
				.setAspectRatio(height == 0 ? 1 : (width * pixelWidthAspectRatio)
						/ height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (player != null) {
			player.setSurface(holder.getSurface());
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Do nothing.
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Detaches the player synchronously before the surface goes away, so it no longer renders
		// to it.
		if (player != null) {
			player.blockingClearSurface();
		}
	}

	// Marks the controls as running and shows the pause icon, hiding the error and progress views.
	public void onVideoStart() {
		controls.setTag(StormVideoPlayer.STATUS_RUNNING);
		btnControl
				.setBackgroundDrawable(getResources()
						.getDrawable(
								android.R.drawable.ic_media_pause));
		errorLayout.setVisibility(View.GONE);
		progress.setVisibility(View.GONE);

	}

	public void onVideoPause() {
		controls.setTag(StormVideoPlayer.STATUS_PAUSE);
		btnControl
				.setBackgroundDrawable(getResources()
						.getDrawable(
								android.R.drawable.ic_media_play));

	}

	// This callback and the renderer, audio, decoder, crypto and DRM callbacks below all show the
	// load error; none of them increments errorCount.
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
	public void onDrmSessionManagerError(Exception e) {
		Log.e("Stormplayer ===>", "onDrmSessionManagerError");
		sendErrorDecode();
	}

	// ID3 metadata, audio underruns and load errors are accepted and dropped.
	@Override
	public void onId3Metadata(List<Id3Frame> id3Frames) {

	}

	@Override
	public void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs,
			long elapsedSinceLastFeedMs) {

	}

	@Override
	public void onLoadError(int sourceId, IOException e) {

	}

	// For each track, adds a menu item (group 1, id index+2) and a padded dialog row built from
	// the same name. A tapped row at position n is looked up as menu item n, which matches the
	// track items only when the popup menu starts empty. Returns without a dialog when there is no
	// player or no track of that type.
	protected void configurePopupWithTracks(PopupMenu popup,
			PopupMenu.OnMenuItemClickListener customActionClickListener,
			final int trackType) {
		if (player == null) {
			return;
		}
		final int trackCount = player.getTrackCount(trackType);
		if (trackCount == 0) {
			return;
		}
		final Menu menu = popup.getMenu();
		ArrayList<String> itens = new ArrayList<String>();
		for (int i = 0; i < trackCount; i++) {
			itens.add("            "
					+ buildTrackName(player.getTrackFormat(trackType, i))
					+ "    ");
			menu.add(MENU_GROUP_TRACKS, i + ID_OFFSET, Menu.NONE,
					buildTrackName(player.getTrackFormat(trackType, i)));
		}

		// The dialog is built again on each call, so its rows match the current tracks.
		builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("       Qualidade");
		builder.setSingleChoiceItems(
				itens.toArray(new String[itens.size()]), -1,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int item) {
						onTrackItemClick(menu.getItem(item), trackType);
						alert.dismiss();
					}
				});

		alert = builder.create();
		// Dismissing the dialog re-applies fullscreen if the screen was fullscreen.
		alert.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

				if (fullscreen) {
					showFullscreen();
				}
			}
		});

		alert.setOnShowListener(new AlertDialog.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				((AlertDialog) dialog).getListView().getItemAtPosition(0);
			}
		});

		// The dialog stays non-focusable while it is shown and copies the activity's system UI
		// visibility flags. Focus is then allowed again so rows can be tapped.
		alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		alert.show();
		alert.getWindow()
				.getDecorView()
				.setSystemUiVisibility(
						getActivity().getWindow().getDecorView()
								.getSystemUiVisibility());

		alert.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

	}

	// Returns false for a missing player or item, type -1, or a non-track item; otherwise returns
	// true. getRendererBuilder yields an HlsRendererBuilder here, so the HLS branch selects track
	// id-2 on the sample source, and id 3 selects track 1. Selection exceptions are swallowed, so
	// true is returned even when selection fails.
	private boolean onTrackItemClick(MenuItem item, int type) {
		boolean result = true;
		if (player == null || item == null || type == -1
				|| item.getGroupId() != MENU_GROUP_TRACKS) {
			return false;
		}

		if (getRendererBuilder() instanceof HlsRendererBuilder) {

			HlsRendererBuilder renderer = (HlsRendererBuilder) getRendererBuilder();
			if (renderer != null) {
				if (item != null) {
					try {
						renderer.getHlsSampleSource().selectTrack(item.getItemId() - 2);
					} catch (Exception e) {
						// selection failures are ignored
					}
				}
			} else {

				try {
					player.setSelectedTrack(type, item.getItemId()
							- ID_OFFSET);
				} catch (Exception e) {
					// selection failures are ignored
				}
			}
		} else {
			try {
				player.setSelectedTrack(type, item.getItemId() - ID_OFFSET);
			} catch (Exception e) {
				// selection failures are ignored
			}

		}

		return result;
	}

	// Adaptive formats read "auto". A video track of 1280x720 at 2500000 bps reads "1280x720,
	// 2500Kbps". Audio joins language, channels and rate, bitrate and track id, for example "en,
	// 2ch, 44100Hz, 128Kbps,  (1)". A name with no parts becomes "unknown".
	private static String buildTrackName(MediaFormat format) {
		String trackName;
		if (format.adaptive) {
			trackName = "auto";
		} else {
			if (MimeTypes.isVideo(format.mimeType)) {
				trackName = joinWithSeparator(buildResolutionString(format),
						buildBitrateString(format));
			} else if (MimeTypes.isAudio(format.mimeType)) {
				trackName = joinWithSeparator(
						joinWithSeparator(
								joinWithSeparator(buildLanguageString(format),
										buildAudioPropertyString(format)),
								buildBitrateString(format)),
						buildTrackIdString(format));
			} else {
				trackName = joinWithSeparator(joinWithSeparator(
						buildLanguageString(format), buildBitrateString(format)),
						buildTrackIdString(format));
			}
			if (trackName.length() == 0) {
				trackName = "unknown";
			}
		}
		return trackName;
	}

	private static String buildResolutionString(MediaFormat format) {
		return format.width == MediaFormat.NO_VALUE
				|| format.height == MediaFormat.NO_VALUE ? "" : format.width
				+ "x" + format.height;
	}

	private static String buildAudioPropertyString(MediaFormat format) {
		return format.channelCount == MediaFormat.NO_VALUE
				|| format.sampleRate == MediaFormat.NO_VALUE ? "" : format.channelCount
				+ "ch, " + format.sampleRate + "Hz";
	}

	// "und" counts as no language, the same as an empty value.
	private static String buildLanguageString(MediaFormat format) {
		return TextUtils.isEmpty(format.language)
				|| "und".equals(format.language) ? "" : format.language;
	}

	// Bitrate is converted to kilobits and rounded to a whole number, so 2500000 becomes
	// "2500Kbps".
	private static String buildBitrateString(MediaFormat format) {
		return format.bitrate == MediaFormat.NO_VALUE ? ""
				: String.format(Locale.US, "%.0fKbps", format.bitrate / 1000f);
	}

	// Drops the separator when either side is empty, so joining "" and "128Kbps" gives "128Kbps".
	private static String joinWithSeparator(String first, String second) {
		return first.length() == 0 ? second
				: (second.length() == 0 ? first : first + ", " + second);
	}

	private static String buildTrackIdString(MediaFormat format) {
		return format.trackId == null ? "" : " (" + format.trackId + ")";
	}

	// Dismisses any open quality dialog, sets the window fullscreen flag, and, when newParams
	// exists, stretches frame to fill its parent. A 25dp top margin is converted to pixels, e.g.
	// 50px at density 2.0. The fullscreen field becomes true only on that path.
	@Override
	public void showFullscreen() {

		if (alert != null) {
			alert.dismiss();
		}

		Window window = null;

		if (getActivity().getWindow() != null) {

			window = getActivity().getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);

			if (newParams != null) {
				fullscreen = true;
				newParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				newParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;

				int pixels = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 25, getResources()
								.getDisplayMetrics());

				newParams.setMargins(0, pixels, 0, 0);
				frame.setLayoutParams(newParams);

			}

		}
	}

}
