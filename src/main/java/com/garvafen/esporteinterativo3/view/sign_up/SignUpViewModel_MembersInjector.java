/*
 * Fills the apiLayer and subsUseCase fields of an existing SignUpViewModel from two Dagger
 * Providers; injectMembers pulls one value from each provider and hands it to the matching static
 * setter, which can also be called directly with ready values.
 */
package com.garvafen.esporteinterativo3.view.sign_up;

import com.gardelio.core.interactor.AuthEstadioUseCase;
import com.gardelio.core.interactor.SubscriptionV2UseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<AuthEstadioUseCase> apiLayerProvider;

  private final Provider<SubscriptionV2UseCase> subsUseCaseProvider;

  public SignUpViewModel_MembersInjector(Provider<AuthEstadioUseCase> apiLayerProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider) {
    this.apiLayerProvider = apiLayerProvider;
    this.subsUseCaseProvider = subsUseCaseProvider;
  }

  public static MembersInjector<SignUpViewModel> create(Provider<AuthEstadioUseCase> apiLayerProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider) {
    return new SignUpViewModel_MembersInjector(apiLayerProvider, subsUseCaseProvider);
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    // The auth use case is assigned before the subscription use case, and each provider is queried
    // once per injectMembers call.
    injectApiLayer(instance, apiLayerProvider.get());
    injectSubsUseCase(instance, subsUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so SignUpViewModel must keep apiLayer visible to this package.
   */
  public static void injectApiLayer(SignUpViewModel instance, AuthEstadioUseCase apiLayer) {
    instance.apiLayer = apiLayer;
  }

  public static void injectSubsUseCase(SignUpViewModel instance,
      SubscriptionV2UseCase subsUseCase) {
    instance.subsUseCase = subsUseCase;
  }
}
