/*
 * Fills the injected fields of SplashScreenActivity from eight Providers passed in through the
 * constructor or create. injectMembers calls get on each provider once per call and assigns the
 * results. It first sets the five fields inherited from BaseActivity through
 * BaseActivity_MembersInjector, then the activity's own three use cases through the static inject
 * methods below. Those methods write the package-private fields directly, which is why they must
 * live in the same package as the activity.
 */
package com.garvafen.esporteinterativo3.activity;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.garvafen.esporteinterativo3.view.BaseActivity_MembersInjector;
import com.gardelio.core.interactor.AuthEstadioUseCase;
import com.gardelio.core.interactor.SubscriptionV2UseCase;
import com.gardelio.core.interactor.UserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks for fresh
   * results, and whether those are shared depends on how each Provider is scoped.
   */
  private final Provider<EIApiLayer> mEIApiLayerProvider;

  private final Provider<AppDatabase> mDBProvider;

  private final Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider;

  private final Provider<FutvivoManager> mFutvivoManagerProvider;

  /**
   * Supplies the UserTeamManager that is set through injectMChampManager.
   */
  private final Provider<UserTeamManager> mChampManagerProvider;

  private final Provider<AuthEstadioUseCase> mAuthUseCaseProvider;

  private final Provider<UserUseCase> mUserUseCaseProvider;

  private final Provider<SubscriptionV2UseCase> mSubsUseCaseProvider;

  public SplashScreenActivity_MembersInjector(Provider<EIApiLayer> mEIApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider,
      Provider<FutvivoManager> mFutvivoManagerProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<AuthEstadioUseCase> mAuthUseCaseProvider,
      Provider<UserUseCase> mUserUseCaseProvider,
      Provider<SubscriptionV2UseCase> mSubsUseCaseProvider) {
    this.mEIApiLayerProvider = mEIApiLayerProvider;
    this.mDBProvider = mDBProvider;
    this.mLiveMatchNotificationManagerProvider = mLiveMatchNotificationManagerProvider;
    this.mFutvivoManagerProvider = mFutvivoManagerProvider;
    this.mChampManagerProvider = mChampManagerProvider;
    this.mAuthUseCaseProvider = mAuthUseCaseProvider;
    this.mUserUseCaseProvider = mUserUseCaseProvider;
    this.mSubsUseCaseProvider = mSubsUseCaseProvider;
  }

  /**
   * Static factory taking the same eight parameters, in the same order, as the constructor it
   * forwards to.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<EIApiLayer> mEIApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<LiveMatchNotificationManager> mLiveMatchNotificationManagerProvider,
      Provider<FutvivoManager> mFutvivoManagerProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<AuthEstadioUseCase> mAuthUseCaseProvider,
      Provider<UserUseCase> mUserUseCaseProvider,
      Provider<SubscriptionV2UseCase> mSubsUseCaseProvider) {
    return new SplashScreenActivity_MembersInjector(mEIApiLayerProvider, mDBProvider, mLiveMatchNotificationManagerProvider, mFutvivoManagerProvider, mChampManagerProvider, mAuthUseCaseProvider, mUserUseCaseProvider, mSubsUseCaseProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Base-class fields are filled first, through BaseActivity's own injector, before the
    // activity's fields.
    BaseActivity_MembersInjector.injectMEIApiLayer(instance, mEIApiLayerProvider.get());
    BaseActivity_MembersInjector.injectMDB(instance, mDBProvider.get());
    BaseActivity_MembersInjector.injectMLiveMatchNotificationManager(instance, mLiveMatchNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectMFutvivoManager(instance, mFutvivoManagerProvider.get());
    BaseActivity_MembersInjector.injectMChampManager(instance, mChampManagerProvider.get());
    // Reached from the component's inject(this) in onCreate; mAuthUseCase and mSubsUseCase must be
    // set here before validateUser runs.
    injectMAuthUseCase(instance, mAuthUseCaseProvider.get());
    injectMUserUseCase(instance, mUserUseCaseProvider.get());
    injectMSubsUseCase(instance, mSubsUseCaseProvider.get());
  }

  /**
   * Static, so another injector can set this single field without building a whole instance, the
   * same way this class uses BaseActivity_MembersInjector.
   */
  public static void injectMAuthUseCase(SplashScreenActivity instance,
      AuthEstadioUseCase mAuthUseCase) {
    instance.mAuthUseCase = mAuthUseCase;
  }

  /**
   * Writes the field directly with no null check, so a null value is stored as it is.
   */
  public static void injectMUserUseCase(SplashScreenActivity instance, UserUseCase mUserUseCase) {
    instance.mUserUseCase = mUserUseCase;
  }

  /**
   * Sets the use case that validateUser calls for the status check and the subscription list.
   */
  public static void injectMSubsUseCase(SplashScreenActivity instance,
      SubscriptionV2UseCase mSubsUseCase) {
    instance.mSubsUseCase = mSubsUseCase;
  }
}
