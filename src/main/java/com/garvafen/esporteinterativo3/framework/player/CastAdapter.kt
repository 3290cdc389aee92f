/*
 * Connects the app's player screens to a Cast receiver. It takes media to play, turns it into Cast
 * media info and sends it to the receiver once a Cast session is known to exist. At construction
 * it gets a CastPlayer and a session-availability stream from the injected CastManager. The stream
 * then drives loading: media requested before the session state is known waits in mMediaInfo until
 * onSessionAvailability calls loadItem. Player events and session loss are passed back to the UI
 * through Callback and ChromeCastCallback, and onDestroy must be called to drop the subscription
 * and listeners.
 */
package com.garvafen.esporteinterativo3.framework.player

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.cast.CastManager
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.ChromeCastCallback
import com.garvafen.esporteinterativo3.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Listens to the CastPlayer so that it can report playing, paused, ended and error events for the
 * media stream currently on the receiver.
 */
class CastAdapter
    (context: Context?,
     mChromeCastCallback: ChromeCastCallback?,
     mCallback: CastAdapter.Companion.Callback?) : Player.EventListener {

    private var context: Context? = null

    @Inject
    lateinit var mCastManager: CastManager
    private var mChromeCastCallback: ChromeCastCallback? = null
    private var mCallback: Callback? = null
    private var mPreferencesHelper: EiPreferenceHelper? = null
    private var mCastContext: CastContext? = null
    private var mMediaInfo: MediaInfo? = null
    // Playback position saved when a session is lost, so the next load resumes from there; it
    // stays zero until the first loss.
    private var mCastPosition: Long = 0
    private var mCastPlayer: CastPlayer? = null
    // Set when loadItem runs before the session state is known.
    private var mWaitingCast = false
    // Three states: null while unknown, then true or false as the CastManager reports; loadItem
    // waits on null.
    private var mCastSessionAvailable: Boolean? = null
    private var mSessionAvailabilitySubs: Disposable? = null
    private var mIsLiveStream: Boolean = false

    companion object {
        private const val CONTENT_TYPE_STREAMING = "application/x-mpegURL"
        private const val MEDIADATA_MEDIASTREAM = "MEDIADATA_MEDIASTREAM"

        interface Callback {
            fun showExpandedControlsActivity()

            fun showChromeCastLayout()

            fun hideChromeCastLayout(url: String?)

            fun sendStreamingToEvent()

            fun onCastEnded(mediaStreamId: String?)

            fun onCastPlaying(mediaStreamId: String?)

            fun onCastPaused(mediaStreamId: String?)

            fun onCastError(mediaStreamId: String?)
        }
    }

    init {
        this.context = context
        this.mChromeCastCallback = mChromeCastCallback
        this.mCallback = mCallback

        // Injection must come first, because the steps below read mCastManager and it is lateinit.
        EsporteInterativoApplication.get().component.inject(this)

        // With a null context nothing is wired up, so the session state stays null and every load
        // waits.
        context?.let {
            try {
                mPreferencesHelper = EiPreferenceHelper.getInstance(it)

                val gpsAvailable = Utils.isGPSAvailable(it)

                // mCastContext stays null without Play Services, so loadRemoteMedia and the
                // receiver lookups quietly do nothing.
                if (gpsAvailable) {
                    mCastContext = CastContext.getSharedInstance(it)
                }

                mCastManager.init(if (gpsAvailable) CastContext.getSharedInstance(it) else null)
                mCastPlayer = mCastManager.castPlayer
                mCastSessionAvailable = mCastManager.castSessionAvailable
                // Updates are delivered on the main thread because they touch the player and the
                // UI callbacks.
                mSessionAvailabilitySubs = mCastManager.publishSessionAvailability
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ this.onSessionAvailability(it) }, { Timber.e(it) })
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Timber.e(e)
            }
        }

    }

    private fun onSessionAvailability(available: Boolean?) {
        mCastSessionAvailable = available
        if (available != null && available) {
            mCastSessionAvailable = true

            if (mWaitingCast) {
                mWaitingCast = false
            }
            // Loading here replays any media that was requested while no session existed.
            loadItem()
        } else {
            mCastSessionAvailable = false
            val mediaInfo = mCastManager.currentMediaInfo
            if (mCastPlayer != null) {
                // The position is read before stop(true) resets the player, so loadItem can resume
                // at it later.
                mCastPosition = mCastPlayer!!.currentPosition
                mCastPlayer!!.stop(true)
            }
            if (mCallback != null) {
                // Passes the content id that CastManager last recorded, which lets the screen
                // resume locally.
                mCallback!!.hideChromeCastLayout(mediaInfo?.contentId)
            }
            if (mChromeCastCallback != null) {
                mChromeCastCallback!!.onChromecastStatusChanged(false)
            }
        }
    }

    fun loadChromeCast(
            mediaTitle: String?,
            mediaDescription: String?,
            mediaImage: String?,
            mediaUrl: String?,
            mediaStreamId: String?,
            callback: Callback,
            isLive: Boolean) {
        // A null or empty URL is ignored entirely; the callback and the live flag keep their old
        // values.
        if (!mediaUrl.isNullOrEmpty()) {
            mIsLiveStream = isLive
            mCallback = callback
            loadVideoIntoChromeCast(
                    mediaTitle ?: "",
                    mediaDescription ?: "",
                    mediaImage ?: "",
                    mediaUrl,
                    mediaStreamId ?: ""
            )
        }
    }

    private fun loadVideoIntoChromeCast(
            title: String,
            description: String,
            imageUrl: String,
            videoUrl: String,
            mediaStreamId: String) {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW)
        if (!Utils.isStringEmpty(title)) {
            movieMetadata.putString(MediaMetadata.KEY_TITLE, title)
        }
        if (!Utils.isStringEmpty(description)) {
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, description)
        }
        if (!Utils.isStringEmpty(imageUrl)) {
            movieMetadata.addImage(WebImage(Uri.parse(imageUrl)))
        }
        // The stream id travels in the metadata under a custom key, and the player event handlers
        // read it back from the receiver.
        if (!Utils.isStringEmpty(mediaStreamId)) {
            movieMetadata.putString(MEDIADATA_MEDIASTREAM, mediaStreamId)
        }

        // The video URL becomes the content id, which isSameVideo, casting and mediaUrl compare
        // against later.
        mMediaInfo = MediaInfo.Builder(videoUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(CONTENT_TYPE_STREAMING)
                .setMetadata(movieMetadata)
                .build()

        loadItem()
    }


    private fun loadItem() {
        if (mCastSessionAvailable == null) {
            mWaitingCast = true
            return
        }
        if (mCastPlayer != null) {
            // Removing before adding stops the listener being registered twice when loadItem runs
            // repeatedly.
            mCastPlayer!!.removeListener(this)
            mCastPlayer!!.addListener(this)
        }

        // Live streams go through CastPlayer.loadItem, while other media goes straight to the
        // RemoteMediaClient with autoplay.
        if (mIsLiveStream) {
            if (mCastSessionAvailable != null && mCastSessionAvailable!! && mMediaInfo != null) {
                val mediaInfo = currentMediaInfo
                if (mediaInfo != null) {
                    val contentId = mediaInfo.contentId
                    // Skips reloading when the receiver already shows this stream; for example
                    // "…/a.m3u8?access=1" and "…/a.m3u8?access=2" count as the same video.
                    if (mCastPlayer != null && !isSameVideo(contentId, mMediaInfo!!.contentId)) {
                        mCastManager.currentMediaInfo = mMediaInfo!!
                        mCastPlayer!!.loadItem(MediaQueueItem.Builder(mMediaInfo!!).build(), mCastPosition)
                        if (mChromeCastCallback != null) {
                            mChromeCastCallback!!.onChromecastStatusChanged(true)
                        }
                    }
                } else if (mCastPlayer != null) {
                    mCastManager.currentMediaInfo = mMediaInfo!!
                    mCastPlayer!!.loadItem(MediaQueueItem.Builder(mMediaInfo!!).build(), mCastPosition)
                    if (mChromeCastCallback != null) {
                        mChromeCastCallback!!.onChromecastStatusChanged(true)
                    }
                }
                // The cast layout is shown whenever a session is up and media is set, even when
                // the load was skipped.
                if (mCallback != null) {
                    mCallback!!.showChromeCastLayout()
                }
            }
        } else {
            val castAvailable = mCastSessionAvailable
            val localCastInfo = mMediaInfo
            val currentCastInfo = currentMediaInfo

            val localUrl = localCastInfo?.contentId ?: ""
            val currentUrl = currentCastInfo?.contentId ?: ""
            // Loads only when the base URLs differ, a CastPlayer exists, the session is confirmed
            // and there is local media to send.
            if (!isSameVideo(currentUrl, localUrl)
                    && mCastPlayer != null && castAvailable != null && castAvailable && localCastInfo != null) {
                loadRemoteMedia(mCastPosition, true)
                if (mChromeCastCallback != null) {
                    mChromeCastCallback!!.onChromecastStatusChanged(true)
                }
            }
        }
    }

    private fun loadRemoteMedia(position: Long, autoPlay: Boolean) {
        if (mCastContext == null
                || mCastContext!!.sessionManager.currentCastSession == null) {
            return
        }
        val remoteMediaClient = mCastContext?.sessionManager?.currentCastSession?.remoteMediaClient
                ?: return
        // This callback removes itself on the first status update, so the expanded controls open
        // at most once per load, and only for media that is not live.
        remoteMediaClient.registerCallback(object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                if (!mIsLiveStream) {
                    mCallback?.showExpandedControlsActivity()
                }
                remoteMediaClient.unregisterCallback(this)
            }
        })
        remoteMediaClient.load(MediaLoadRequestData.Builder()
                .setMediaInfo(mMediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(position).build())
    }

    // Media the receiver is playing now, or null when there is no context, session or remote
    // client.
    private val currentMediaInfo: MediaInfo?
        get() {
            var mediaInfo: MediaInfo? = null
            if (mCastContext != null
                    && mCastContext!!.sessionManager != null
                    && mCastContext!!.sessionManager.currentCastSession != null
                    && mCastContext!!.sessionManager.currentCastSession.remoteMediaClient != null) {
                mediaInfo = mCastContext!!.sessionManager.currentCastSession.remoteMediaClient.mediaInfo
            }

            return mediaInfo
        }

    // Name of the connected device, or a fixed label when no device is known.
    val castSessionInfo: String
        get() {
            var deviceName = "Reproduzindo no Chromecast"

            if (mCastContext != null
                    && mCastContext!!.sessionManager != null
                    && mCastContext!!.sessionManager.currentCastSession != null
                    && mCastContext!!.sessionManager.currentCastSession.castDevice != null) {
                deviceName = mCastContext!!.sessionManager.currentCastSession.castDevice!!.friendlyName ?: deviceName
            }

            return deviceName
        }

    fun setChromeCastCallback(callback: ChromeCastCallback) {
        this.mChromeCastCallback = callback
    }


    // Compares two media URLs by the part before the "access" token
    private fun isSameVideo(url01: String?, url02: String?): Boolean {
        // Only the text before the first "access" is compared, so a token that differs after it
        // does not make a new video. URLs without "access" are compared whole, and a null on
        // either side never matches.
        return if (url01 == null || url02 == null) {
            false
        } else url01.split("access".toRegex()).toTypedArray()[0] == url02.split("access".toRegex()).toTypedArray()[0]
    }

    val mediaUrl: String?
        get() {
            val mediaInfo = currentMediaInfo
            return mediaInfo?.contentId
        }

    fun casting(url: String): Boolean {
        // An unknown session counts as not casting.
        val session = mCastSessionAvailable ?: false
        val castingUrl = mediaUrl
        Timber.d("CastInfo: session - $session; url - $castingUrl")
        // Exact URL equality, unlike the prefix match in isSameVideo.
        return session && castingUrl == url
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val currentMediaInfo = currentMediaInfo

        val mediaStreamId = currentMediaInfo?.metadata?.getString(MEDIADATA_MEDIASTREAM)
        // Media loaded without a stream id, such as media started outside this adapter, produces
        // no callbacks.
        if (mCallback != null && !TextUtils.isEmpty(mediaStreamId)) {
            when (playbackState) {
                // READY reports playing or paused depending on playWhenReady; buffering and idle
                // states are ignored.
                Player.STATE_READY -> {
                    if (playWhenReady) {
                        mCallback!!.onCastPlaying(mediaStreamId)
                    } else {
                        mCallback!!.onCastPaused(mediaStreamId)
                    }
                }
                Player.STATE_ENDED -> mCallback!!.onCastEnded(mediaStreamId)
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        val currentMediaInfo = currentMediaInfo

        val mediaStreamId = currentMediaInfo?.metadata?.getString(MEDIADATA_MEDIASTREAM)
        if (mCallback != null && !TextUtils.isEmpty(mediaStreamId)) {
            mCallback!!.onCastError(mediaStreamId)
        }

    }

    // Releases the subscription and callbacks; mCastPlayer itself is kept, but this adapter is no
    // longer one of its listeners.
    fun onDestroy() {
        this.context = null
        mSessionAvailabilitySubs?.dispose()
        if (mCastPlayer != null) {
            mCastPlayer!!.removeListener(this)
        }
        mSessionAvailabilitySubs = null
        mCallback = null
        mChromeCastCallback = null
    }
}
