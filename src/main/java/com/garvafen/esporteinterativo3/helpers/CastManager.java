/*
 * Base activity that links to a Cast receiver through the companion library's VideoCastManager and
 * plays live streams on it. onCreate sets up the manager and registers one lazily built consumer.
 * onResume and onPause keep the manager's UI counter balanced, and onDestroy removes the consumer.
 * loadChromeCast(CanalObj) sets autoPlay from the programme's privacy and the user's rights, then
 * builds a stream URL. loadVideoIntoChromecast stores the MediaInfo and calls startCastVideo,
 * which also runs when a receiver app connects, so media chosen before any connection starts once
 * one exists. A disconnect clears the stored media.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.images.WebImage;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.NoConnectionException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.TransientNetworkDisconnectionException;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.activity.HomeActivity;
import com.garvafen.esporteinterativo3.obj.CanalObj;
import com.garvafen.esporteinterativo3.obj.VideoObj;
import com.garvafen.esporteinterativo3.utils.Utils;

public class CastManager extends SuperActivity
{
	
	/**
	 * Set only by loadChromeCast(CanalObj); while it is false, startCastVideo loads nothing even
	 * when mediaInfo is set.
	 */
	private boolean autoPlay = false;
	private VideoCastConsumerImpl castConsumer;
	/**
	 * Last media prepared for casting; cleared on disconnect, so after a reconnect only newly
	 * loaded media plays.
	 */
	private MediaInfo mediaInfo;
	private String TAG = CastManager.class.getSimpleName();
	/**
	 * MIME type of HLS playlists, sent with every cast load.
	 */
	private String CONTENT_TYPE_STREAMING = "application/x-mpegURL";
	/**
	 * Volume step as a fraction of full scale: 0.05 gives 20 presses from silent to full.
	 */
	public static final double VOLUME_INCREMENT = 0.05;
	private static final String CAST_APPLICATION_ID = "YOUR_CAST_APP_ID";

	protected VideoCastManager videoCastManager;
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with decrementUiCounter in onPause so the count stays balanced across resume and
		// pause.
		videoCastManager.incrementUiCounter();
		// Uses the same consumer object that onCreate already registered.
		videoCastManager.addVideoCastConsumer(getCastConsumer());
		// Brings local state in line with a session that may have changed while the activity was
		// paused.
		if (videoCastManager.isConnected()) {
			handleConnectionState();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		videoCastManager.decrementUiCounter();
	}
	
	@Override
	protected void onDestroy() {
		// Both checks let destroy run even if onCreate never set these fields.
		if (videoCastManager != null && castConsumer != null) {
			videoCastManager.removeVideoCastConsumer(castConsumer);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        videoCastManager = getVideoCastManager();
        videoCastManager.addVideoCastConsumer(getCastConsumer());
	}
	
	public VideoCastManager getVideoCastManager() {
		Utils.dLog("\n\n" + TAG + ": \ngetVideoCastManager - this: " + this + " \n this.getApplicationContext(): " + this.getApplicationContext() + " \n APPLICATION_ID:" + CAST_APPLICATION_ID + " \n HomeActivity.class: " + HomeActivity.class.toString());
        // Runs initialize with the application context each time a subclass activity is created,
        // with HomeActivity passed as the target class.
        VideoCastManager videoCastManager = VideoCastManager.initialize(this.getApplicationContext(), CAST_APPLICATION_ID, HomeActivity.class, null).setVolumeStep(VOLUME_INCREMENT);
        // debugging, lockscreen, notification and wifi reconnect
        videoCastManager.enableFeatures(15);
        Utils.dLog("\n " + TAG + " - videoCastManager: " + videoCastManager);
		return videoCastManager;
    }
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu must contain an item with id media_route_menu_item to hold the Cast
        // button.
        videoCastManager.addMediaRouterButton(menu, R.id.media_route_menu_item);
        return super.onCreateOptionsMenu(menu);
    }
	
	/**
	 * Only the disconnected branch does anything: it clears mediaInfo.
	 */
	private void handleConnectionState() {
		if (videoCastManager.isConnected()) {
	    } else {
	    	handleDisconnectState();
	    }
	}
	
	/**
	 * Built once per activity so that onCreate, onResume and onDestroy all add and remove the same
	 * object.
	 */
	private VideoCastConsumerImpl getCastConsumer() {
		if(castConsumer == null){
			castConsumer = new VideoCastConsumerImpl() {

                @Override
                public void onDisconnected() {
                    super.onDisconnected();
                    handleDisconnectState();
                }

                @Override
                public void onApplicationConnected(ApplicationMetadata appMetadata,
                                                   String sessionId, boolean wasLaunched) {
                    super.onApplicationConnected(appMetadata, sessionId, wasLaunched);
                    handleConnectionState();
                    // Starting playback on connect lets media chosen earlier begin; startCastVideo
                    // does nothing unless both mediaInfo and autoPlay are set.
                    startCastVideo();
                }

                @Override
                public void onApplicationDisconnected(int errorCode) {
                    super.onApplicationDisconnected(errorCode);
                    handleConnectionState();
                }

                @Override
                public void onApplicationStatusChanged(String appStatus) {
                    super.onApplicationStatusChanged(appStatus);
                    handleConnectionState();
                }

                @Override
                public void onRemoteMediaPlayerMetadataUpdated() {
                    super.onRemoteMediaPlayerMetadataUpdated();
                    handleConnectionState();
                }

                @Override
                public void onRemoteMediaPlayerStatusUpdated() {
                    super.onRemoteMediaPlayerStatusUpdated();
                    handlePlaybackState();
                }

                @Override
                public void onVolumeChanged(double value, boolean isMute) {
                    super.onVolumeChanged(value, isMute);
                }
            };
		}
		
		return castConsumer;
		
	}

	private void handleDisconnectState() {
		mediaInfo = null;
	}
	
	protected void handlePlaybackState() {
		// Subclasses can override this to react to remote player status; the default only logs.
		Log.e("playback ======> ", "aqui");
    }

	/**
	 * Fields that Utils.ehVazio reports as empty are left out of the metadata. mediaInfo is
	 * replaced before startCastVideo, which plays it only if autoPlay is already true.
	 */
	private void loadVideoIntoChromecast(String titulo, String descricao, String imagem, String videoUrl, boolean isLive){
		MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
		if(!Utils.ehVazio(titulo)){
			mediaMetadata.putString(MediaMetadata.KEY_TITLE, titulo);
		}
		if(!Utils.ehVazio(descricao)){
			mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, descricao);
		}
		if(!Utils.ehVazio(imagem)){
			mediaMetadata.addImage(new WebImage(Uri.parse(imagem)));
		}

		mediaInfo = new MediaInfo.Builder(videoUrl)
		.setStreamType(MediaInfo.STREAM_TYPE_LIVE)
		.setContentType(CONTENT_TYPE_STREAMING)
		.setMetadata(mediaMetadata)
		.build();

		startCastVideo();

	}

	/**
	 * If the receiver already holds media with the same content id, it is reloaded only when idle
	 * or unknown, so a playing, paused or buffering stream is not restarted; other content
	 * replaces whatever is on the receiver. Transient and no-connection errors are printed and
	 * dropped.
	 */
	protected void startCastVideo() {
		if(mediaInfo != null && autoPlay){
			try {
				//check if there is a cast in progress or not
				if(videoCastManager.getRemoteMediaInformation() != null && videoCastManager.getRemoteMediaInformation().getContentId().equalsIgnoreCase(mediaInfo.getContentId())){
					//check if current video is idle or in an unknown state
					if(videoCastManager.getPlaybackStatus() == MediaStatus.PLAYER_STATE_IDLE || videoCastManager.getPlaybackStatus() == MediaStatus.PLAYER_STATE_UNKNOWN){
						// Autoplay is on and playback starts at position 0.
						videoCastManager.loadMedia(mediaInfo, true, 0);
					}
				}else{
					videoCastManager.loadMedia(mediaInfo, true, 0);
				}
				
			} catch (TransientNetworkDisconnectionException e) {
                e.printStackTrace();
            } catch (NoConnectionException e) {
                e.printStackTrace();
            }
		}
	}

	protected void disconnetCastVideo(){
		videoCastManager.disconnect();
	}

	protected void loadChromeCast(CanalObj canal){
		// True only for a private programme when user.canSeeVideoPrivate(), or for a free one when
		// user.canSeeVideoFree(). A private programme for a user who may see only free video gives
		// false, so nothing loads, and any earlier mediaInfo will not autoplay.
		autoPlay = canal != null && canal.getProgramacao() != null && ((canal.getProgramacao().isPrivado() && user.canSeeVideoPrivate()) || (!canal.getProgramacao().isPrivado() && user.canSeeVideoFree()));
		if(canal != null && canal.getProgramacao() != null && canal.getBestCastStreaming() != null  && autoPlay){
			// With stream url u, token t and best streaming id 7, this gives
			// u?access_token=t&c=7-androidcc; the id comes from getBestStreaming, not from the
			// cast stream.
			String url = canal.getBestCastStreaming().getUrl()+"?access_token="+canal.getBestCastStreaming().getMediastream_access_token()+"&c="+canal.getBestStreaming().getId()+"-androidcc";
			loadVideoIntoChromecast(canal.getProgramacao().getTitulo(), canal.getProgramacao().getDescricao(), canal.getProgramacao().getImagem(), url, true);
		}
	}

	/**
	 * Does nothing here; on-demand videos are not sent to the receiver unless a subclass overrides
	 * this.
	 */
	protected void loadChromeCast(VideoObj vod){
	}
	
}
