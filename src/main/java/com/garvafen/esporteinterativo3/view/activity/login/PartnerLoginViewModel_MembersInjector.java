/*
 * Fills the four dependency fields of a PartnerLoginViewModel from Dagger providers: the API layer
 * plus the auth, user and subscription use cases. injectMembers requests each value from its
 * provider on every call and assigns them in that order through public static helpers, which can
 * also set any one field directly.
 */
package com.garvafen.esporteinterativo3.view.activity.login;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.gardelio.core.interactor.AuthEstadioUseCase;
import com.gardelio.core.interactor.SubscriptionV2UseCase;
import com.gardelio.core.interactor.UserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerLoginViewModel_MembersInjector implements MembersInjector<PartnerLoginViewModel> {
  private final Provider<EIApiLayer> apiLayerProvider;

  private final Provider<AuthEstadioUseCase> authUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<SubscriptionV2UseCase> subsUseCaseProvider;

  /**
   * Stores the providers without calling them; values are requested only later, in injectMembers.
   */
  public PartnerLoginViewModel_MembersInjector(Provider<EIApiLayer> apiLayerProvider,
      Provider<AuthEstadioUseCase> authUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider) {
    this.apiLayerProvider = apiLayerProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.subsUseCaseProvider = subsUseCaseProvider;
  }

  public static MembersInjector<PartnerLoginViewModel> create(
      Provider<EIApiLayer> apiLayerProvider, Provider<AuthEstadioUseCase> authUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider) {
    return new PartnerLoginViewModel_MembersInjector(apiLayerProvider, authUseCaseProvider, userUseCaseProvider, subsUseCaseProvider);
  }

  /**
   * Each call invokes all four providers, so whether instances are shared depends on the provider
   * scopes.
   */
  @Override
  public void injectMembers(PartnerLoginViewModel instance) {
    injectApiLayer(instance, apiLayerProvider.get());
    injectAuthUseCase(instance, authUseCaseProvider.get());
    injectUserUseCase(instance, userUseCaseProvider.get());
    injectSubsUseCase(instance, subsUseCaseProvider.get());
  }

  /**
   * Direct field assignment with no null check, so whatever the provider returns is stored as is.
   */
  public static void injectApiLayer(PartnerLoginViewModel instance, EIApiLayer apiLayer) {
    instance.apiLayer = apiLayer;
  }

  public static void injectAuthUseCase(PartnerLoginViewModel instance,
      AuthEstadioUseCase authUseCase) {
    instance.authUseCase = authUseCase;
  }

  public static void injectUserUseCase(PartnerLoginViewModel instance, UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }

  public static void injectSubsUseCase(PartnerLoginViewModel instance,
      SubscriptionV2UseCase subsUseCase) {
    instance.subsUseCase = subsUseCase;
  }
}
