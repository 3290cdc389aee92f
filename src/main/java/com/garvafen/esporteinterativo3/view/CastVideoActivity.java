/*
 * Hosts Chromecast playback for a video screen: subclasses call loadChromeCast, which builds a
 * MediaInfo and hands it to loadItem. loadItem sends the item to the receiver once the cast
 * session state is known. Session availability comes from CastManager as an Rx stream. Each change
 * re-runs loadItem or, when the session ends, stops the player and notifies the callbacks. Live
 * streams are loaded through the CastPlayer, whose PlayerListener reports playback state back
 * through Callback. Other content is loaded through the RemoteMediaClient and opens the expanded
 * controls screen.
 */
package com.garvafen.esporteinterativo3.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.cast.CastManager;
import com.garvafen.esporteinterativo3.utils.ChromeCastCallback;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.view.activity.video.ExpandedControlsActivity;
import com.gardelio.core.domain.PlayableItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class CastVideoActivity extends BaseActivity {

    /**
     * Private metadata key under which the stream id is stored on the cast media, so listeners can
     * read back which stream the receiver is playing.
     */
    private static final String MEDIADATA_MEDIASTREAM = "MEDIADATA_MEDIASTREAM";
    private static final int REQUEST_CODE_CONTROLLER = 1123;

    /**
     * Chooses the loading path in loadItem: CastPlayer for live content, RemoteMediaClient
     * otherwise.
     */
    protected boolean mIsLiveStream = false;
    /**
     * Tri-state: null means availability is not yet known, and loadItem defers until
     * onSessionAvailability sets it.
     */
    protected Boolean mCastSessionAvailable;
    /**
     * Gate checked by loadVideoIntoChromeCast; while false, nothing is built or sent to the
     * receiver.
     */
    protected boolean mStreamAuthorized;

    /**
     * Playback position captured from the CastPlayer when the session goes away, then reused as
     * the start offset of the next load.
     */
    protected long mCastPosition;

    private static final String CONTENT_TYPE_STREAMING = "application/x-mpegURL";
    private Disposable mSessionAvailabilitySubs;
    private CastPlayer mCastPlayer;
    private CastContext mCastContext;
    private Callback mCallback;
    private ChromeCastCallback mChromeCastCallback;
    /**
     * Set when loadItem is called before session availability is known.
     */
    private boolean mWaitingCast;

    private PlayerListener mPlayerListener = new PlayerListener();

    @Inject
    protected CastManager mCastManager;

    private MediaInfo mMediaInfo;

    /**
     * Maps CastPlayer events to Callback methods, keyed by the stream id stored in the receiver's
     * current media metadata; media without that key produces no callback.
     */
    private class PlayerListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            MediaInfo info = getCurrentMediaInfo();
            String mediaStreamId = null;
            if(info != null && info.getMetadata() != null){
                mediaStreamId = info.getMetadata().getString(MEDIADATA_MEDIASTREAM);
            }

            if(!TextUtils.isEmpty(mediaStreamId) && mCallback != null){
                // Only ENDED and READY are reported; READY splits into playing or paused by
                // playWhenReady, and buffering or idle states are ignored.
                switch (playbackState) {
                    case Player.STATE_ENDED:
                        mCallback.onCastEnded(mediaStreamId);
                        break;
                    case Player.STATE_READY:
                        if (playWhenReady) {
                            mCallback.onCastPlaying(mediaStreamId);
                        } else {
                            mCallback.onCastPaused(mediaStreamId);
                        }
                        break;
                    default:
                        break;
                }
            }

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            MediaInfo info = getCurrentMediaInfo();
            String mediaStreamId = null;
            if(info != null && info.getMetadata() != null){
                mediaStreamId = info.getMetadata().getString(MEDIADATA_MEDIASTREAM);
            }

            if(!TextUtils.isEmpty(mediaStreamId) && mCallback != null){
                mCallback.onCastError(mediaStreamId);
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure here is recorded and logged rather than thrown, so the activity still opens
        // with the cast fields possibly null.
        try {
            if(Utils.isGPSAvailable(this)) {
                // The CastContext is obtained only when Utils.isGPSAvailable returns true;
                // otherwise mCastContext stays null and the cast lookups below find no session.
                mCastContext = CastContext.getSharedInstance(this);
            }

            // Injection must precede the next line, because mCastManager is only assigned here.
            EsporteInterativoApplication.get().getComponent().inject(this);
            mCastManager.init(Utils.isGPSAvailable(this) ? CastContext.getSharedInstance(this) : null);
            mCastPlayer = mCastManager.getCastPlayer();

            mCastSessionAvailable = mCastManager.getCastSessionAvailable();

            // Availability updates are observed on the main thread because the handler touches the
            // player and UI callbacks.
            mSessionAvailabilitySubs = mCastManager.getPublishSessionAvailability()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSessionAvailability, Timber::e);
        }
        catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e(e);
        }

    }

    /**
     * Runs on every availability update: true (re)loads the pending MediaInfo, while false or null
     * tears down remote playback.
     */
    private void onSessionAvailability(Boolean isAvailable) {
        mCastSessionAvailable = isAvailable;

        // A null value falls into the else branch, so it is treated as unavailable and
        // mCastSessionAvailable becomes false.
        if(isAvailable != null && isAvailable){
            mCastSessionAvailable = true;
            if(mWaitingCast) {
                mWaitingCast =false;
            }
            loadItem();
        } else{
            mCastSessionAvailable = false;

            MediaInfo mediaInfo = mCastManager.getCurrentMediaInfo();

            if(mCastPlayer != null){
                // The position is read before stop(true), so a later reconnect resumes from where
                // remote playback was.
                mCastPosition = mCastPlayer.getCurrentPosition();
                mCastPlayer.stop(true);
            }

            if(mCallback != null){
                mCallback.hideChromeCastLayout(mediaInfo != null ? mediaInfo.getContentId() : null);
            }

            if(mChromeCastCallback != null){
                mChromeCastCallback.onChromecastStatusChanged(false);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Does nothing when the item or its per-user URL is null; otherwise it stores the live flag
     * and callback that loadItem and PlayerListener use.
     */
    protected void loadChromeCast(PlayableItem playableItem, Callback callback, boolean isLiveStream) {
      if(playableItem == null || playableItem.getURLForUser(String.valueOf(mPreferencesHelper.getId())) == null){
          return;
      }
      mIsLiveStream = isLiveStream;
      mCallback = callback;
      loadVideoIntoChromeCast(playableItem.getTitle(), playableItem.getDescription(), playableItem.getImage(), playableItem.getURLForUser(String.valueOf(mPreferencesHelper.getId())), playableItem.getMediaStreamId(),true);
    }

    private void loadVideoIntoChromeCast(String titulo, String descricao, String imagem, String link, String mediaStreamId, boolean isStreaming) {
        if(!mStreamAuthorized) return;

        // Only non-empty fields are written, so a missing title, description or image leaves that
        // metadata key absent.
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);

        if (!Utils.isStringEmpty(titulo)) {
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, titulo);
        }

        if (!Utils.isStringEmpty(descricao)) {
            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, descricao);
        }

        if (!Utils.isStringEmpty(imagem)) {
            mediaMetadata.addImage(new WebImage(Uri.parse(imagem)));
        }

        if(!Utils.isStringEmpty(mediaStreamId)){
            mediaMetadata.putString(MEDIADATA_MEDIASTREAM, mediaStreamId);
        }

        // The URL becomes the content id, which isSameVideo later compares against the receiver's
        // current content.
        mMediaInfo = new MediaInfo.Builder(link)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(CONTENT_TYPE_STREAMING)
                .setMetadata(mediaMetadata)
                .build();

        loadItem();
    }

    /**
     * Shared entry point from both a new load request and session availability changes; it skips
     * reloading when the receiver already plays the same content.
     */
    private void loadItem() {

        if(mCastSessionAvailable == null){
            mWaitingCast = true;
            return;
        }

        if(mCastPlayer != null) {
            // Removing before adding keeps exactly one registration of the listener, even though
            // this method runs repeatedly.
            mCastPlayer.removeListener(mPlayerListener);
            mCastPlayer.addListener(mPlayerListener);
        }

        if(mIsLiveStream){
            if(mCastSessionAvailable && mMediaInfo != null) {
                MediaInfo currentMediaInfo = getCurrentMediaInfo();

                // If the receiver has nothing loaded, the item is loaded unconditionally; if it
                // has content, the item is loaded only when isSameVideo reports a different video.
                if(currentMediaInfo != null){
                    if(!isSameVideo(currentMediaInfo.getContentId(), mMediaInfo != null ? mMediaInfo.getContentId() : "") && mCastPlayer != null){
                        //Change Video
                        mCastManager.setCurrentMediaInfo(mMediaInfo);
                        mCastPlayer.loadItem(new MediaQueueItem.Builder(mMediaInfo).build(), mCastPosition);

                        if(mChromeCastCallback != null){
                            mChromeCastCallback.onChromecastStatusChanged(true);
                        }
                    }
                }  else if(mCastPlayer != null){
                    mCastManager.setCurrentMediaInfo(mMediaInfo);
                    mCastPlayer.loadItem(new MediaQueueItem.Builder(mMediaInfo).build(), mCastPosition);

                    if(mChromeCastCallback != null){
                        mChromeCastCallback.onChromecastStatusChanged(true);
                    }
                }

                if(mCallback != null)
                    mCallback.showChromeCastLayout();
            }
        }
        else{
            MediaInfo currentMediaInfo = getCurrentMediaInfo();
            // For non-live content, all four conditions must hold: a different video, a player, an
            // available session and built MediaInfo. A null current media compares "" against the
            // new id, which differs for any non-empty id.
            if (!isSameVideo(currentMediaInfo != null ? currentMediaInfo.getContentId() : "", mMediaInfo != null ? mMediaInfo.getContentId() : "") && mCastPlayer != null && mCastSessionAvailable && mMediaInfo != null) {
                loadRemoteMedia(mCastPosition, true);
                if(mChromeCastCallback != null) {
                    mChromeCastCallback.onChromecastStatusChanged(true);
                }
            }
        }

        AnalyticsEventsHelper.sendStreamingToEvent(this, mFirebaseAnalytics);
    }

    public void setChromeCastCallback(ChromeCastCallback callback) {
        mChromeCastCallback = callback;
    }

    /**
     * Returns silently when there is no current cast session or remote client.
     */
    private void loadRemoteMedia(long position, boolean autoPlay) {
        if (mCastContext != null && mCastContext.getSessionManager().getCurrentCastSession() == null) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = mCastContext != null ? mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient() : null;
        if (remoteMediaClient == null) {
            return;
        }
        // One-shot callback: it unregisters itself on the first status update, and for non-live
        // content it opens ExpandedControlsActivity then.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Intent intent = new Intent(CastVideoActivity.this, ExpandedControlsActivity.class);
                if(!mIsLiveStream) {
                    startActivityForResult(intent, REQUEST_CODE_CONTROLLER);
                }
                remoteMediaClient.unregisterCallback(this);
            }
        });
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mMediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(position).build());
    }

    private MediaInfo getCurrentMediaInfo(){
        return mCastContext != null && mCastContext.getSessionManager() != null && mCastContext.getSessionManager().getCurrentCastSession() != null && mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient() != null && mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo() != null ? mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo() : null;
    }

    /**
     * Compares only the part of each string before the first "access". For example,
     * "host/v?access=1" and "host/v?access=2" both yield "host/v?" and count as the same video.
     * Either argument being null returns false.
     */
    protected boolean isSameVideo(String url01, String url02) {
        if(url01 == null || url02 == null) return false;
        String[] split01 = url01.split("access");
        String[] split02 = url02.split("access");
        return split01[0].equals(split02[0]);
    }

    /**
     * Returns the connected device's friendly name, or the fixed default label when any link in
     * the session chain is null.
     */
    public String getCastSessionInfo() {
        String castSessionInfo = "Reproduzindo no Chromecast";
        if (mCastContext != null && mCastContext.getSessionManager() != null && mCastContext.getSessionManager().getCurrentCastSession() != null && mCastContext.getSessionManager().getCurrentCastSession().getCastDevice() != null && mCastContext.getSessionManager().getCurrentCastSession().getCastDevice().getFriendlyName() != null) {
            castSessionInfo = mCastContext.getSessionManager().getCurrentCastSession().getCastDevice().getFriendlyName();
        }
        return castSessionInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops availability updates from reaching this activity after it is destroyed.
        if(mSessionAvailabilitySubs != null){
            mSessionAvailabilitySubs.dispose();
        }

        if(mCastPlayer != null) {
            mCastPlayer.removeListener(mPlayerListener);
        }

        mSessionAvailabilitySubs = null;

        // Dropping the callbacks keeps late player events from calling into hosts that are gone.
        mCallback = null;
        mChromeCastCallback = null;
    }

    /**
     * Implemented by the hosting screen; every method except showChromeCastLayout receives the
     * stream id read back from the cast media.
     */
    public interface Callback {
       void hideChromeCastLayout(String mediaStreamId);
       void onCastEnded(String mediaStreamId);
       void onCastPlaying(String mediaStreamId);
       void onCastPaused(String mediaStreamId);
       void onCastError(String mediaStreamId);
       void showChromeCastLayout();
    }

}
