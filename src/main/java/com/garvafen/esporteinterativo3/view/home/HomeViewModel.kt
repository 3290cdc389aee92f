/*
 * Loads the home screen content, keeps it fresh and watches for the next scheduled match. load
 * fetches home content, stores it through dataUseCase, saves a payment method from the active
 * subscription, and then starts a 60-second refresher. When exhibitions exist, a one-shot timer
 * fires at the scheduled match's start, posts it to hasReadyGame and runs load again. Three
 * disposables track these streams so that each restart cancels the earlier one, and onDestroy
 * cancels all of them.
 */
package com.garvafen.esporteinterativo3.view.home

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.api.service.ErrorUtils
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.HomeContentModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionStatusEnum
import com.gardelio.core.interactor.AuthEstadioUseCase
import com.gardelio.core.interactor.CategoriesUseCase
import com.gardelio.core.interactor.ContentUseCase
import com.gardelio.core.interactor.DataUseCase
import com.gardelio.core.interactor.HomeUseCase
import com.gardelio.core.interactor.SubscriptionUseCase

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class HomeViewModel : ViewModel() {

    @Inject
    lateinit var dataUseCase: DataUseCase

    @Inject
    lateinit var homeUseCase: HomeUseCase

    @Inject
    lateinit var authEstadioUseCase: AuthEstadioUseCase

    @Inject
    lateinit var contentUseCase: ContentUseCase

    @Inject
    lateinit var categoriesUseCase: CategoriesUseCase

    @Inject
    lateinit var subscriptionUseCase: SubscriptionUseCase

    /**
     * Results are delivered on the io scheduler, so these fields are set with postValue rather
     * than setValue.
     */
    var hasLiveGames: MutableLiveData<Boolean> = MutableLiveData()
    var hasReadyGame: MutableLiveData<ExhibitionModel> = MutableLiveData()

    // Disposable objects
    private var disposableHomeData: Disposable? = null
    private var disposableRefresher: Disposable? = null
    private var disposableNextGame: Disposable? = null

    init {
        // The lateinit use cases are only filled in here, so this must run before load touches
        // them.
        EsporteInterativoApplication.get().component.inject(this)
    }

    // Public methods
    fun load(activity: Activity) {
        // The next-game timer is not disposed here, because startMonitoringNextGame replaces it
        // itself.
        disposeHomeData()
        disposeRefresher()

        disposableHomeData = contentUseCase.getHomeContent()
            .flatMap { homedata ->
                dataUseCase.setHomeData(homedata)

                if (homedata.exhibition.isNotEmpty()) {
                    startMonitoringNextGame(activity)
                }

                hasLiveGames.postValue(hasLiveMatches(homedata))

                subscriptionUseCase.getActiveSubscription(
                    EiPreferenceHelper.getInstance().headers.authorization,
                    EiPreferenceHelper.getInstance().headers.xprofile
                ).toObservable()
                    .flatMap {
                        // Only the first subscription with one of these statuses saves its payment
                        // method; if none matches, nothing is saved, and the stream still emits
                        // true.
                        for (sub in it.results) {
                            if (SubscriptionStatusEnum.ACTIVE == sub.status ||
                                SubscriptionStatusEnum.ON_GRACE == sub.status ||
                                SubscriptionStatusEnum.ON_TRIAL == sub.status ||
                                SubscriptionStatusEnum.PENDING_CANCELATION == sub.status ||
                                SubscriptionStatusEnum.PENDING_PAUSE == sub.status
                            ) {

                                EiPreferenceHelper.getInstance(activity as Context).savePaymentMethod(sub.payment_method)
                                break
                            }

                        }
                        // The emitted value is ignored; it only signals that the chain finished,
                        // which triggers the success branch below.
                        Observable.just(true)
                    }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                dataUseCase.setHomeError(false)
                dataUseCase.publish()
                // The refresher starts only after a successful load, so a failed load leaves no
                // periodic refresh running.
                startMonitoring(activity)

            }, { e ->
                Timber.e(e)
                dataUseCase.setHomeError(true)
                dataUseCase.publish()

                if (ErrorUtils.isExpiredCode(e)) {
                    AlertUtil.showExpiredDialog(activity)
                }
            })
    }

    // Private methods
    private fun startMonitoring(activity: Activity) {
        // The interval's first tick comes after 60 seconds, not immediately. An error from any
        // fetch ends the whole stream, so refreshing stops until load runs again.
        disposableRefresher = Observable.interval(60, TimeUnit.SECONDS)
            .flatMap {
                contentUseCase.getHomeContent()
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                dataUseCase.setHomeData(it)
                hasLiveGames.postValue(hasLiveMatches(it))

                dataUseCase.publish()
            }, { e ->
                Timber.e(e)
                dataUseCase.setHomeError(true)
                dataUseCase.publish()

                if (ErrorUtils.isExpiredCode(e)) {
                    AlertUtil.showExpiredDialog(activity)
                }
            })
    }

    private fun startMonitoringNextGame(activity: Activity) {
        disposeNextGame()

        // This reads the home data that load stored just before calling this method.
        val scheduledMatch = dataUseCase.getScheduledMatch() ?: return

        // This is the milliseconds until the start. For example, a start 90,000 ms ahead gives a
        // first tick after 90 seconds.
        val time = scheduledMatch.getStartAtDate().let {
            it.time - Calendar.getInstance().time.time
        } ?: 0

        // A match that has no start date or has already started gets no timer.
        if (time <= 0) return

        disposableNextGame = Observable.interval(time, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({
                hasReadyGame.postValue(scheduledMatch)

                dataUseCase.publishNewGame()
                // Calling load here refetches home data in the background and may start its own
                // timer for a later match.
                load(activity)
                // This call disposes the current interval before anything else, so each timer
                // fires at most once even though interval would repeat.
                startMonitoringNextGame(activity)

            }, { e ->
                Timber.e(e)
                // Unlike the other error paths, this one sets the error flag without calling
                // publish.
                dataUseCase.setHomeError(true)

                if (ErrorUtils.isExpiredCode(e)) {
                    AlertUtil.showExpiredDialog(activity)
                }
            })
    }

    /**
     * This returns true if any exhibition item is live, and false for an empty list. The loop
     * scans every item without stopping early.
     */
    private fun hasLiveMatches(homeModel: HomeContentModel): Boolean {
        var hasLive = false
        for (item in homeModel.exhibition) {
            if (item.isLive()) {
                hasLive = true
            }
        }
        return hasLive
    }

    /**
     * The three dispose helpers are null-safe and clear the reference, so calling them repeatedly
     * is harmless.
     */
    private fun disposeHomeData() {
        disposableHomeData?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            disposableHomeData = null
        }
    }

    private fun disposeRefresher() {
        disposableRefresher?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            disposableRefresher = null
        }
    }

    private fun disposeNextGame() {
        disposableNextGame?.let {
            if (!it.isDisposed) {
                it.dispose()
            }

            disposableNextGame = null
        }
    }

    /**
     * Nothing in the class calls this on its own, so the streams keep running until a caller
     * invokes it.
     */
    fun onDestroy() {
        disposeHomeData()
        disposeRefresher()
        disposeNextGame()
    }
}
