/*
 * Fills the login fragment's injected fields from Dagger providers. Each provider is stored at
 * construction, and injectMembers asks each one for a value on every call. The base fragment
 * fields are written first, then the base login fields, then this fragment's own two use cases.
 * Two AuthEstadioUseCase providers are kept: one fills the base class field, the other the
 * fragment's own mAuthUseCase, so the two may or may not be the same instance depending on the
 * binding's scope.
 */
package com.garvafen.esporteinterativo3.viper.homeModule;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment_MembersInjector;
import com.garvafen.esporteinterativo3.view.fragment.BaseLoginFragment_MembersInjector;
import com.gardelio.core.interactor.AuthEstadioUseCase;
import com.gardelio.core.interactor.SubscriptionV2UseCase;
import com.gardelio.core.interactor.UserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewLoginFragment_MembersInjector implements MembersInjector<NewLoginFragment> {
  private final Provider<EIApiLayer> mApiLayerProvider;

  private final Provider<AppDatabase> mDBProvider;

  private final Provider<UserTeamManager> mChampManagerProvider;

  /**
   * Feeds the auth use case field declared on the base login fragment.
   */
  private final Provider<AuthEstadioUseCase> authUseCaseProvider;

  private final Provider<SubscriptionV2UseCase> subsUseCaseProvider;

  private final Provider<UserUseCase> mUserUseCaseProvider;

  /**
   * Feeds the fragment's own mAuthUseCase, the one used for sign-in, user fetch and password
   * reset.
   */
  private final Provider<AuthEstadioUseCase> mAuthUseCaseProvider;

  public NewLoginFragment_MembersInjector(Provider<EIApiLayer> mApiLayerProvider,
      Provider<AppDatabase> mDBProvider, Provider<UserTeamManager> mChampManagerProvider,
      Provider<AuthEstadioUseCase> authUseCaseProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider,
      Provider<UserUseCase> mUserUseCaseProvider,
      Provider<AuthEstadioUseCase> mAuthUseCaseProvider) {
    this.mApiLayerProvider = mApiLayerProvider;
    this.mDBProvider = mDBProvider;
    this.mChampManagerProvider = mChampManagerProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.subsUseCaseProvider = subsUseCaseProvider;
    this.mUserUseCaseProvider = mUserUseCaseProvider;
    this.mAuthUseCaseProvider = mAuthUseCaseProvider;
  }

  /**
   * Static factory taking the same seven providers, in the same order, as the constructor.
   */
  public static MembersInjector<NewLoginFragment> create(
      Provider<EIApiLayer> mApiLayerProvider, Provider<AppDatabase> mDBProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<AuthEstadioUseCase> authUseCaseProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider,
      Provider<UserUseCase> mUserUseCaseProvider,
      Provider<AuthEstadioUseCase> mAuthUseCaseProvider) {
    return new NewLoginFragment_MembersInjector(mApiLayerProvider, mDBProvider, mChampManagerProvider, authUseCaseProvider, subsUseCaseProvider, mUserUseCaseProvider, mAuthUseCaseProvider);
  }

  /**
   * Superclass fields are filled before subclass fields, matching the class hierarchy from the
   * base fragment down.
   */
  @Override
  public void injectMembers(NewLoginFragment instance) {
    BaseFragment_MembersInjector.injectMApiLayer(instance, mApiLayerProvider.get());
    BaseFragment_MembersInjector.injectMDB(instance, mDBProvider.get());
    BaseFragment_MembersInjector.injectMChampManager(instance, mChampManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectAuthUseCase(instance, authUseCaseProvider.get());
    BaseLoginFragment_MembersInjector.injectSubsUseCase(instance, subsUseCaseProvider.get());
    injectMUserUseCase(instance, mUserUseCaseProvider.get());
    injectMAuthUseCase(instance, mAuthUseCaseProvider.get());
  }

  /**
   * Writes the field directly, which requires mUserUseCase to be visible within the package rather
   * than private.
   */
  public static void injectMUserUseCase(NewLoginFragment instance, UserUseCase mUserUseCase) {
    instance.mUserUseCase = mUserUseCase;
  }

  /**
   * Sets the field that loginCommonUser and callResetPass call.
   */
  public static void injectMAuthUseCase(NewLoginFragment instance, AuthEstadioUseCase mAuthUseCase) {
    instance.mAuthUseCase = mAuthUseCase;
  }
}
