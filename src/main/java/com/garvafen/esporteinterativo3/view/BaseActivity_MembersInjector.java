/*
 * Fills BaseActivity's five @Inject fields from five providers. The constructor, or create, stores
 * the providers. injectMembers calls get on each provider in a fixed order and assigns each result
 * through a static inject method. Each of those methods can also set its one field alone. The
 * fields are protected, so this class can write them directly from the same package.
 */
package com.garvafen.esporteinterativo3.view;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks every provider again;
   * whether it hands back a shared instance depends on the provider.
   */
  private final Provider<EIApiLayer> mEIApiLayerProvider;

  private final Provider<AppDatabase> mDBProvider;

  private final Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider;

  private final Provider<FutvivoManager> mFutvivoManagerProvider;

  private final Provider<UserTeamManager> mChampManagerProvider;

  public BaseActivity_MembersInjector(Provider<EIApiLayer> mEIApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider,
      Provider<FutvivoManager> mFutvivoManagerProvider,
      Provider<UserTeamManager> mChampManagerProvider) {
    this.mEIApiLayerProvider = mEIApiLayerProvider;
    this.mDBProvider = mDBProvider;
    this.mLiveMatchNotificationManagerProvider = mLiveMatchNotificationManagerProvider;
    this.mFutvivoManagerProvider = mFutvivoManagerProvider;
    this.mChampManagerProvider = mChampManagerProvider;
  }

  /**
   * Static factory matching the constructor; the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<EIApiLayer> mEIApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider,
      Provider<FutvivoManager> mFutvivoManagerProvider,
      Provider<UserTeamManager> mChampManagerProvider) {
    return new BaseActivity_MembersInjector(
        mEIApiLayerProvider,
        mDBProvider,
        mLiveMatchNotificationManagerProvider,
        mFutvivoManagerProvider,
        mChampManagerProvider);
  }

  /**
   * Fields are set in the order API layer, database, live-match manager, futvivo manager, team
   * manager; if a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMEIApiLayer(instance, mEIApiLayerProvider.get());
    injectMDB(instance, mDBProvider.get());
    injectMLiveMatchNotificationManager(instance, mLiveMatchNotificationManagerProvider.get());
    injectMFutvivoManager(instance, mFutvivoManagerProvider.get());
    injectMChampManager(instance, mChampManagerProvider.get());
  }

  /**
   * A plain field write with no null check; a null value leaves the field null.
   */
  public static void injectMEIApiLayer(BaseActivity instance, EIApiLayer mEIApiLayer) {
    instance.mEIApiLayer = mEIApiLayer;
  }

  public static void injectMDB(BaseActivity instance, AppDatabase mDB) {
    instance.mDB = mDB;
  }

  public static void injectMLiveMatchNotificationManager(BaseActivity instance,
      LiveMatchNotificationManager mLiveMatchNotificationManager) {
    instance.mLiveMatchNotificationManager = mLiveMatchNotificationManager;
  }

  public static void injectMFutvivoManager(BaseActivity instance, FutvivoManager mFutvivoManager) {
    instance.mFutvivoManager = mFutvivoManager;
  }

  public static void injectMChampManager(BaseActivity instance, UserTeamManager mChampManager) {
    instance.mChampManager = mChampManager;
  }
}
