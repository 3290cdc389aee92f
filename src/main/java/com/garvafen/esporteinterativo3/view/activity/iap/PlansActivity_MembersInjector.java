/*
 * Dagger MembersInjector that fills a PlansActivity's injected fields from providers.
 * injectMembers first sets the five dependencies declared on BaseActivity through
 * BaseActivity_MembersInjector, then assigns mSubscriptionUseCase directly. Every injectMembers
 * call asks each provider for a value, so whether instances are shared is decided by the
 * providers, not here.
 */
package com.garvafen.esporteinterativo3.view.activity.iap;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.garvafen.esporteinterativo3.view.BaseActivity_MembersInjector;
import com.gardelio.core.interactor.SubscriptionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field: five for BaseActivity and one for this activity.
 */
public final class PlansActivity_MembersInjector implements MembersInjector<PlansActivity> {
  private final Provider<EIApiLayer> mEIApiLayerProvider;

  private final Provider<AppDatabase> mDBProvider;

  private final Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider;

  private final Provider<FutvivoManager> mFutvivoManagerProvider;

  private final Provider<UserTeamManager> mChampManagerProvider;

  private final Provider<SubscriptionUseCase> mSubscriptionUseCaseProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public PlansActivity_MembersInjector(
      Provider<EIApiLayer> mEIApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider,
      Provider<FutvivoManager> mFutvivoManagerProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<SubscriptionUseCase> mSubscriptionUseCaseProvider) {
    this.mEIApiLayerProvider = mEIApiLayerProvider;
    this.mDBProvider = mDBProvider;
    this.mLiveMatchNotificationManagerProvider = mLiveMatchNotificationManagerProvider;
    this.mFutvivoManagerProvider = mFutvivoManagerProvider;
    this.mChampManagerProvider = mChampManagerProvider;
    this.mSubscriptionUseCaseProvider = mSubscriptionUseCaseProvider;
  }

  /**
   * Static factory that matches the constructor and takes the providers in the same order.
   */
  public static MembersInjector<PlansActivity> create(
      Provider<EIApiLayer> mEIApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider,
      Provider<FutvivoManager> mFutvivoManagerProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<SubscriptionUseCase> mSubscriptionUseCaseProvider) {
    return new PlansActivity_MembersInjector(
        mEIApiLayerProvider,
        mDBProvider,
        mLiveMatchNotificationManagerProvider,
        mFutvivoManagerProvider,
        mChampManagerProvider,
        mSubscriptionUseCaseProvider);
  }

  @Override
  public void injectMembers(PlansActivity instance) {
    // Base-class fields are filled before the subclass field.
    BaseActivity_MembersInjector.injectMEIApiLayer(instance, mEIApiLayerProvider.get());
    BaseActivity_MembersInjector.injectMDB(instance, mDBProvider.get());
    BaseActivity_MembersInjector.injectMLiveMatchNotificationManager(
        instance, mLiveMatchNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectMFutvivoManager(instance, mFutvivoManagerProvider.get());
    BaseActivity_MembersInjector.injectMChampManager(instance, mChampManagerProvider.get());
    injectMSubscriptionUseCase(instance, mSubscriptionUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so mSubscriptionUseCase in PlansActivity must not be private.
   */
  public static void injectMSubscriptionUseCase(
      PlansActivity instance, SubscriptionUseCase mSubscriptionUseCase) {
    instance.mSubscriptionUseCase = mSubscriptionUseCase;
  }
}
