/*
 * Holds the page-rotation timer for the learn-more pages. nextPage arms a five-second timer whose
 * single result, the next page index, reaches observers through the rotation LiveData on the main
 * thread. Each new call, cancelTimer and onCleared first drop any pending timer.
 */
package com.garvafen.esporteinterativo3.view.activity.learn_more;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class LearnMoreViewModel extends ViewModel {

  private MutableLiveData<Integer> mRotationLiveData = new MutableLiveData<>();

  private Disposable mDisposable;

  private static final long PAGE_DURATION = 5000;

  MutableLiveData<Integer> getRotationLiveData() {
    return mRotationLiveData;
  }

  void nextPage(final int position, final int maxPages) {
    dispose();

    // With position 3 and maxPages 4 the emitted index is (3 + 1) % 4 = 0, wrapping back to the
    // first page; a maxPages of zero makes the modulo throw, and that error goes to Timber::e.
    mDisposable = Observable.interval(PAGE_DURATION, TimeUnit.MILLISECONDS)
      .flatMap((l) -> Observable.just((position + 1) % maxPages))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onPositionChanged, Timber::e);
  }

  /**
   * Disposing on the first tick turns the repeating interval into a one-shot timer, so the caller
   * must call nextPage again to keep rotating.
   */
  private void onPositionChanged(Integer position) {
    dispose();
    mRotationLiveData.setValue(position);
  }

  void cancelTimer() {
    dispose();
  }

  private void dispose() {
    if (mDisposable != null) {
      if (!mDisposable.isDisposed()) {
        mDisposable.dispose();
      }
      mDisposable = null;
    }
  }

  @Override
  protected void onCleared() {
    dispose();
    super.onCleared();
  }
}
