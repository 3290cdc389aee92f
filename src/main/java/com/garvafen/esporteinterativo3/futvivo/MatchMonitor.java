/*
 * Polls live data for one match, or for a set of channel matches, and pushes the results to a
 * listener on the Handler's thread. With a match id, loadMatchDetails chains statistics, status
 * and by-minute requests, and checkAllLoaded hands the three models to MatchMonitorListener. This
 * repeats every 60 seconds until the by-minute model reports the match finished, and a failed
 * chain retries after 30 seconds. With a channel map, each channel's by-minute model is fetched,
 * and once every request has ended the collected map goes to MatchMonitorExtraListener and the
 * next poll is scheduled. All timing runs through one Handler, so stopMonitoring cancels every
 * pending poll and delivery.
 */
package com.garvafen.esporteinterativo3.futvivo;

import android.content.Context;
import android.os.Handler;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.gardelio.core.domain.CanalModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MatchMonitor {
    public interface MatchMonitorListener {
        void dataUpdated(MatchByMinuteModel minuteModel, MatchStatusModel statusModel, MatchStatsModel statsModel);
        void updateError(String errorMessage);
        void matchFinished(int matchId);
    }

    public interface MatchMonitorExtraListener {
        void matchesUpdated(HashMap<CanalModel, MatchByMinuteModel> minuteModels);
    }

    private Context mCtx;
    private MatchByMinuteModel mMinuteModel;
    private MatchStatsModel mStatsModel;
    private MatchStatusModel mStatusModel;
    private MatchMonitorListener mListener;

    /**
     * Created with no Looper argument, so it binds to the thread that builds the monitor; every
     * poll and delivery is queued on it.
     */
    private Handler mHandler = new Handler();

    private EIApiLayer mEIApiLayer;
    private String mMatchId;

    /**
     * Checked before each poll or retry is scheduled; startMonitoring sets it and stopMonitoring
     * clears it.
     */
    private Boolean isMonitoring;

    private HashMap<CanalModel, String> mExtra = new HashMap<>();
    private HashMap<CanalModel, MatchByMinuteModel> mLoadedMinutes = new HashMap<>();
    private MatchMonitorExtraListener mExtraListener;
    /**
     * Counts channel-mode requests still outstanding; it drops whether a request succeeds or
     * fails.
     */
    private int mLoadCount;

    /**
     * Makes the first delivery after a start go out almost at once instead of after 60 seconds.
     */
    private boolean firstData = true;

    /**
     * In channel mode mMatchId stays null, which sends loadMatchDetails into the per-channel
     * branch.
     */
    public MatchMonitor(Context ctx, MatchMonitorExtraListener listener, HashMap<CanalModel, String> matches) {
        mCtx = ctx;
        mExtra = matches;
        mExtraListener = listener;
        mEIApiLayer = EsporteInterativoApplication.get().getComponent().getApiLayer();
        startMonitoring();
    }

    public MatchMonitor(Context ctx, MatchMonitorListener listener, String matchId) {
        this.mMatchId = matchId;
        this.mListener = listener;
        this.mCtx = ctx;

        mEIApiLayer = EsporteInterativoApplication.get().getComponent().getApiLayer();
        startMonitoring();
    }

    /**
     * Swaps in the new channel map and polls right away, outside the Handler schedule.
     */
    public void updateExtraMatches(HashMap<CanalModel, String> matches) {
        this.mExtra = matches;
        loadMatchDetails();
    }

    /**
     * The load is posted rather than called, so it runs on the Handler's thread after the flags
     * below are set.
     */
    public void startMonitoring() {
        mHandler.post(this::loadMatchDetails);
        firstData = true;
        isMonitoring = true;
    }

    /**
     * Removes every queued runnable, including deliveries of data that has already been fetched.
     */
    public void stopMonitoring() {
        mHandler.removeCallbacksAndMessages(null);
        isMonitoring = false;
    }

    private void loadMatchDetails() {
        if (this.mMatchId != null) {
            // The three requests run one after another, and each result is stored in its field
            // before the next starts, so the success handler sees all three set.
            mEIApiLayer.getMatchStatistics(mMatchId)
                    .flatMap(matchStatsModel -> {
                        mStatsModel = matchStatsModel;
                        return mEIApiLayer.getMatchStatus(mMatchId);
                    })
                    .flatMap(matchStatusModel -> {
                        mStatusModel = matchStatusModel;
                        return mEIApiLayer.getMatchStatusByMinute(mMatchId);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(matchByMinuteModel -> {
                        mMinuteModel = matchByMinuteModel;
                        checkAllLoaded();
                    }, throwable -> {
                        String errorMessage = ErrorUtils.getErrorForThrowable(throwable);

                        if (mListener != null) {
                            mListener.updateError(errorMessage);
                        }

                        // Only a monitor that is still running retries; after stopMonitoring, a
                        // failure is just reported.
                        if (isMonitoring) {
                            autoRetry();
                        }

                    });
        } else {
            // The count is set before any request goes out. With three channels where one fails,
            // the count still reaches 0 and the listener gets a map of two entries. An empty map
            // starts no request, so nothing is reported or rescheduled.
            mLoadCount = mExtra.size();

            for (CanalModel model : mExtra.keySet()) {
                mEIApiLayer.getMatchStatusByMinute(mExtra.get(model))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(matchByMinuteModel -> {
                            mLoadedMinutes.put(model, matchByMinuteModel);
                            mLoadCount--;
                            checkExtraLoaded();
                        }, throwable -> {
                            mLoadCount--;
                            checkExtraLoaded();
                        });
            }
        }
    }

    /**
     * Clearing the queue first leaves exactly one pending retry.
     */
    private void autoRetry() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(this::loadMatchDetails, 30000);
    }

    private void checkAllLoaded() {
        if (mMinuteModel != null && mStatusModel != null && mStatsModel != null) {
            MatchByMinuteModel minuteModel = mMinuteModel;
            MatchStatusModel statusModel = mStatusModel;
            MatchStatsModel statsModel = mStatsModel;

            if (this.firstData) {
                this.firstData = false;
                // Only the first delivery after a start goes out at once; later ones are posted 60
                // seconds after their data arrived.
                mHandler.postDelayed(() -> {
                    if (mListener != null) {
                        mListener.dataUpdated(minuteModel, statusModel, statsModel);
                    }
                }, 1);
            } else {
                mHandler.postDelayed(() -> {
                    if (mListener != null) {
                        mListener.dataUpdated(minuteModel, statusModel, statsModel);
                    }
                }, 60000);
            }

            // Polls every 60 seconds until the match is finished. The final callbacks are posted
            // after stopMonitoring has emptied the queue, so they still run, the data first, as
            // matchFinished empties the queue again. getMatchId() must be integer text.
            if (!mMinuteModel.isFinished() && isMonitoring) {
                mHandler.postDelayed(MatchMonitor.this::loadMatchDetails, 60000);
            } else if (mMinuteModel.isFinished() && isMonitoring) {
                // This also drops the delivery posted just above, which is why the final data is
                // posted again below.
                stopMonitoring();

                // The fields are cleared below before this runs, so use the captured model
                mHandler.postDelayed(() -> {
                    if (mListener != null) {
                        mListener.dataUpdated(minuteModel, statusModel, statsModel);
                    }
                }, 0);

                mHandler.postDelayed(() -> {
                    if (mListener != null && minuteModel != null) {
                        mListener.matchFinished(Integer.parseInt(minuteModel.getMatchId()));
                    }
                }, 0);
            }

            mMinuteModel = null;
            mStatsModel = null;
            mStatsModel = null;
        }
    }

    private void checkExtraLoaded() {
        if (mLoadCount == 0) {
            mExtraListener.matchesUpdated(mLoadedMinutes);

            // A fresh map for the next round, because the listener keeps the one it was given.
            mLoadedMinutes = new HashMap<>();

            // Cancels any other scheduled poll, so only one follows.
            mHandler.removeCallbacksAndMessages(null);
            if (isMonitoring) {
                mHandler.postDelayed(MatchMonitor.this::loadMatchDetails, 60000);
            }
        }
    }
}
