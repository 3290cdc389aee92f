/*
 * Dagger MembersInjector that fills the injected fields of a CastVideoActivity from six providers.
 * Five fields belong to BaseActivity and are set through BaseActivity_MembersInjector's static
 * methods; the sixth, mCastManager, is set directly by injectMCastManager. create is a static
 * factory taking the same providers as the constructor. Each injectMembers call asks every
 * provider for a value once, so provider scoping decides whether instances are shared.
 */
package com.garvafen.esporteinterativo3.view;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.cast.CastManager;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CastVideoActivity_MembersInjector implements MembersInjector<CastVideoActivity> {
  private final Provider<EIApiLayer> mEIApiLayerProvider;

  private final Provider<AppDatabase> mDBProvider;

  private final Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider;

  private final Provider<FutvivoManager> mFutvivoManagerProvider;

  private final Provider<UserTeamManager> mChampManagerProvider;

  private final Provider<CastManager> mCastManagerProvider;

  public CastVideoActivity_MembersInjector(
      Provider<EIApiLayer> mEIApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider,
      Provider<FutvivoManager> mFutvivoManagerProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<CastManager> mCastManagerProvider) {
    this.mEIApiLayerProvider = mEIApiLayerProvider;
    this.mDBProvider = mDBProvider;
    this.mLiveMatchNotificationManagerProvider = mLiveMatchNotificationManagerProvider;
    this.mFutvivoManagerProvider = mFutvivoManagerProvider;
    this.mChampManagerProvider = mChampManagerProvider;
    this.mCastManagerProvider = mCastManagerProvider;
  }

  /**
   * Equivalent to calling the constructor; the static form lets component code build the injector
   * without naming the class's constructor.
   */
  public static MembersInjector<CastVideoActivity> create(
      Provider<EIApiLayer> mEIApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider,
      Provider<FutvivoManager> mFutvivoManagerProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<CastManager> mCastManagerProvider) {
    return new CastVideoActivity_MembersInjector(
        mEIApiLayerProvider, mDBProvider, mLiveMatchNotificationManagerProvider, mFutvivoManagerProvider, mChampManagerProvider, mCastManagerProvider);
  }

  @Override
  public void injectMembers(CastVideoActivity instance) {
    BaseActivity_MembersInjector.injectMEIApiLayer(instance, mEIApiLayerProvider.get());
    BaseActivity_MembersInjector.injectMDB(instance, mDBProvider.get());
    BaseActivity_MembersInjector.injectMLiveMatchNotificationManager(instance, mLiveMatchNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectMFutvivoManager(instance, mFutvivoManagerProvider.get());
    BaseActivity_MembersInjector.injectMChampManager(instance, mChampManagerProvider.get());
    injectMCastManager(instance, mCastManagerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares CastVideoActivity's
   * package.
   */
  public static void injectMCastManager(CastVideoActivity instance, CastManager mCastManager) {
    instance.mCastManager = mCastManager;
  }
}
