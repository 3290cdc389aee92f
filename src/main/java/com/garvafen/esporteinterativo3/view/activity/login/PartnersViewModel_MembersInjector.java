/*
 * Sets the single auth use-case field of a PartnersViewModel from a Dagger provider, requesting a
 * value on every call to injectMembers.
 */
package com.garvafen.esporteinterativo3.view.activity.login;

import com.gardelio.core.interactor.AuthEstadioUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnersViewModel_MembersInjector implements MembersInjector<PartnersViewModel> {
  private final Provider<AuthEstadioUseCase> authUseCaseProvider;

  public PartnersViewModel_MembersInjector(Provider<AuthEstadioUseCase> authUseCaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
  }

  public static MembersInjector<PartnersViewModel> create(
      Provider<AuthEstadioUseCase> authUseCaseProvider) {
    return new PartnersViewModel_MembersInjector(authUseCaseProvider);
  }

  @Override
  public void injectMembers(PartnersViewModel instance) {
    injectAuthUseCase(instance, authUseCaseProvider.get());
  }

  public static void injectAuthUseCase(PartnersViewModel instance, AuthEstadioUseCase authUseCase) {
    instance.authUseCase = authUseCase;
  }
}
