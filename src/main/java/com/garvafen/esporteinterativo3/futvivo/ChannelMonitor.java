/*
 * Polls the API for the channel list and reports each result or error to a listener, roughly once
 * a minute. Construction starts the first load at once. Each completion, success or failure,
 * schedules the next load through a Handler. The cycle runs until stopMonitoring clears pending
 * posts, disposes the active request and resets mIsLoading, which otherwise blocks a second
 * request while one is in flight.
 */
package com.garvafen.esporteinterativo3.futvivo;

import android.content.Context;
import android.os.Handler;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.gardelio.core.domain.CanalModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Date;

public class ChannelMonitor {

    /**
     * Because it is built without a Looper argument, it posts to the Looper of the thread that
     * constructs the monitor, and that thread must have one.
     */
    private Handler mHandler = new Handler();

    private CanalModel[] mChannels;

    private EIApiLayer mApiLayer;

    private ChannelListener mListener;

    private boolean mIsLoading;

    private Disposable mDisposable;

    public interface ChannelListener {
        void channelsLoaded(CanalModel[] channels);
        void channelLoadError(String errorMessage);
    }

    public ChannelMonitor(Context ctx, ChannelListener listener) {
        mApiLayer = EsporteInterativoApplication.get().getComponent().getApiLayer();
        mListener = listener;
        startMonitoring();
    }

    private void loadChannels() {
        if (mIsLoading) {
            return;
        }

        mIsLoading = true;

        // Results are moved to the main thread, so the listener callbacks and the flag updates
        // below run there.
        mDisposable = mApiLayer.getChannels()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channels -> {
                    mChannels = channels;

                    if (mListener != null) {
                        mListener.channelsLoaded(channels);
                    }

                    mIsLoading = false;

                    prepareNextLoad();
                }, e -> {
                    String error = ErrorUtils.getErrorForThrowable(e);
                    Utils.dLog("Failed to load channels: " + error);
                    if (mListener != null) {
                        mListener.channelLoadError(error);
                    }
                    mIsLoading = false;
                    prepareNextLoad();
                });

    }

    public void startMonitoring() {
        loadChannels();
    }

    public void stopMonitoring() {
        mHandler.removeCallbacksAndMessages(null);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mIsLoading = false;
    }

    /**
     * Calculate next load time based on minutes and 20 sec spread.
     */
    private void prepareNextLoad() {
        long now = new Date().getTime();

        long oneMinute = 60000;

        // The delay is the time to the next minute boundary plus up to 20 seconds of random
        // spread, never less than a minute. At now = 125000 the boundary is 180000, giving 55000.
        // With 7000 of spread that becomes 62000, and with 3000 it becomes 58000, which is raised
        // to 60000. Delays range from 60000 to 79999.
        long next = (Math.max((now / oneMinute + 1) * oneMinute - now + spread(20), 60000));

        Utils.dLog("Next channel refresh in " + next);

        mHandler.postDelayed(() -> loadChannels(), next);
    }

    private long spread(long amount) {
        return (long) (Math.random() * amount * 1000);
    }
}
