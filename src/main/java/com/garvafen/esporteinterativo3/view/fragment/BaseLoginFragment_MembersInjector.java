/*
 * Fills the five injected fields of a BaseLoginFragment: the three inherited from BaseFragment
 * plus authUseCase and subsUseCase. One provider is kept per field, supplied through the
 * constructor or create in that same order. injectMembers first reuses
 * BaseFragment_MembersInjector's static setters for the inherited fields. It then sets the two
 * fields declared on the login fragment through its own static setters.
 */
package com.garvafen.esporteinterativo3.view.fragment;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.gardelio.core.interactor.AuthEstadioUseCase;
import com.gardelio.core.interactor.SubscriptionV2UseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoginFragment_MembersInjector
    implements MembersInjector<BaseLoginFragment> {
  private final Provider<EIApiLayer> mApiLayerProvider;

  private final Provider<AppDatabase> mDBProvider;

  private final Provider<UserTeamManager> mChampManagerProvider;

  private final Provider<AuthEstadioUseCase> authUseCaseProvider;

  private final Provider<SubscriptionV2UseCase> subsUseCaseProvider;

  public BaseLoginFragment_MembersInjector(
      Provider<EIApiLayer> mApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<AuthEstadioUseCase> authUseCaseProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider) {
    this.mApiLayerProvider = mApiLayerProvider;
    this.mDBProvider = mDBProvider;
    this.mChampManagerProvider = mChampManagerProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.subsUseCaseProvider = subsUseCaseProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, so both take the providers in the same
   * order.
   */
  public static MembersInjector<BaseLoginFragment> create(
      Provider<EIApiLayer> mApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<UserTeamManager> mChampManagerProvider,
      Provider<AuthEstadioUseCase> authUseCaseProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider) {
    return new BaseLoginFragment_MembersInjector(
        mApiLayerProvider,
        mDBProvider,
        mChampManagerProvider,
        authUseCaseProvider,
        subsUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseLoginFragment instance) {
    // Uses the base injector's setters instead of its own copies, so the inherited fields are set
    // exactly as BaseFragment_MembersInjector sets them.
    BaseFragment_MembersInjector.injectMApiLayer(instance, mApiLayerProvider.get());
    BaseFragment_MembersInjector.injectMDB(instance, mDBProvider.get());
    BaseFragment_MembersInjector.injectMChampManager(instance, mChampManagerProvider.get());
    // The subclass fields are set after the inherited ones, and each provider is asked for a value
    // once per injectMembers call.
    injectAuthUseCase(instance, authUseCaseProvider.get());
    injectSubsUseCase(instance, subsUseCaseProvider.get());
  }

  public static void injectAuthUseCase(BaseLoginFragment instance,
      AuthEstadioUseCase authUseCase) {
    instance.authUseCase = authUseCase;
  }

  public static void injectSubsUseCase(BaseLoginFragment instance,
      SubscriptionV2UseCase subsUseCase) {
    instance.subsUseCase = subsUseCase;
  }
}
