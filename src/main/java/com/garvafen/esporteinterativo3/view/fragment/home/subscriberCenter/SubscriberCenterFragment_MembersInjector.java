/*
 * Fills the fragment's injected fields from six providers. It first sets the fields declared on
 * the base fragment classes through their own injectors, then this fragment's mAuthUseCase. Two
 * providers supply the same AuthEstadioUseCase type: one for the base login fragment's field and
 * one for this class's field. Because they are kept apart, whether the two fields hold the same
 * instance depends only on what the providers return. Each injectMembers call asks every provider
 * for one value.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.subscriberCenter;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment_MembersInjector;
import com.garvafen.esporteinterativo3.view.fragment.BaseLoginFragment_MembersInjector;
import com.gardelio.core.interactor.AuthEstadioUseCase;
import com.gardelio.core.interactor.SubscriptionV2UseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriberCenterFragment_MembersInjector
    implements MembersInjector<SubscriberCenterFragment> {
  private final Provider<EIApiLayer> mApiLayerProvider;

  private final Provider<AppDatabase> mDBProvider;

  private final Provider<UserTeamManager> mChampManagerProvider;

  private final Provider<AuthEstadioUseCase> authUseCaseProvider;

  private final Provider<SubscriptionV2UseCase> subsUseCaseProvider;

  /**
   * Separate from authUseCaseProvider even though it has the same type, because it targets a
   * different field.
   */
  private final Provider<AuthEstadioUseCase> mAuthUseCaseProvider;

  public SubscriberCenterFragment_MembersInjector(
      Provider<EIApiLayer> mApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<AuthEstadioUseCase> authUseCaseProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider,
      Provider<AuthEstadioUseCase> mAuthUseCaseProvider) {
    this.mApiLayerProvider = mApiLayerProvider;
    this.mDBProvider = mDBProvider;
    this.mChampManagerProvider = mChampManagerProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.subsUseCaseProvider = subsUseCaseProvider;
    this.mAuthUseCaseProvider = mAuthUseCaseProvider;
  }

  /**
   * Same as calling the constructor; it returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<SubscriberCenterFragment> create(
      Provider<EIApiLayer> mApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<AuthEstadioUseCase> authUseCaseProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider,
      Provider<AuthEstadioUseCase> mAuthUseCaseProvider) {
    return new SubscriberCenterFragment_MembersInjector(mApiLayerProvider, mDBProvider,
        mChampManagerProvider, authUseCaseProvider, subsUseCaseProvider, mAuthUseCaseProvider);
  }

  /**
   * Inherited fields are set first and the fragment's own field last; every get() here runs once
   * per call.
   */
  @Override
  public void injectMembers(SubscriberCenterFragment instance) {
    BaseFragment_MembersInjector.injectMApiLayer(instance, mApiLayerProvider.get());
    BaseFragment_MembersInjector.injectMDB(instance, mDBProvider.get());
    BaseFragment_MembersInjector.injectMChampManager(instance, mChampManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectAuthUseCase(instance, authUseCaseProvider.get());
    BaseLoginFragment_MembersInjector.injectSubsUseCase(instance, subsUseCaseProvider.get());
    injectMAuthUseCase(instance, mAuthUseCaseProvider.get());
  }

  /**
   * Writes the field directly, which works because mAuthUseCase has package access and this class
   * shares the fragment's package.
   */
  public static void injectMAuthUseCase(SubscriberCenterFragment instance,
      AuthEstadioUseCase mAuthUseCase) {
    instance.mAuthUseCase = mAuthUseCase;
  }
}
