/*
 * Holds the app-wide cast state: a context passed to init, a CastPlayer built lazily from it, the
 * latest session-availability flag, and the media currently chosen for casting. The player reports
 * session changes back to this object, which records them and pushes them to subscribers. init
 * must run before getCastPlayer can return a player.
 */
package com.garvafen.esporteinterativo3.cast;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CastManager implements CastPlayer.SessionAvailabilityListener {
    private CastContext mCastContext;
    private CastPlayer mCastPlayer;
    /**
     * A PublishSubject replays nothing, so a late subscriber should read getCastSessionAvailable
     * for the current value.
     */
    private PublishSubject<Boolean> mPublishSessionAvailability = PublishSubject.create();
    /**
     * Null until the player reports its first session change, then true or false.
     */
    private Boolean mCastSessionAvailable;
    private MediaInfo mMediaInfo;

    @Inject
    public CastManager() {
    }

    public void init(CastContext castContext) {
        mCastContext = castContext;
    }

    public CastPlayer getCastPlayer() {
        // Returns null while init has not been called; once created, the same player is reused on
        // later calls.
        if (mCastPlayer == null && mCastContext != null) {
            mCastPlayer = new CastPlayer(mCastContext);
            mCastPlayer.setSessionAvailabilityListener(this);
        }
        return mCastPlayer;
    }

    public PublishSubject<Boolean> getPublishSessionAvailability() {
        return mPublishSessionAvailability;
    }

    public Boolean getCastSessionAvailable() {
        return mCastSessionAvailable;
    }

    public void setCurrentMediaInfo(MediaInfo mediaInfo) {
        this.mMediaInfo = mediaInfo;
    }

    public MediaInfo getCurrentMediaInfo() {
        return mMediaInfo;
    }

    @Override
    public void onCastSessionAvailable() {
        mCastSessionAvailable = true;
        mPublishSessionAvailability.onNext(mCastSessionAvailable);
    }

    @Override
    public void onCastSessionUnavailable() {
        mCastSessionAvailable = false;
        mPublishSessionAvailability.onNext(mCastSessionAvailable);

    }
}
