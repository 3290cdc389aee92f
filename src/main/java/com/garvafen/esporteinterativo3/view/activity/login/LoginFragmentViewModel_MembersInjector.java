/*
 * Fills the three use-case fields of a LoginFragmentViewModel from Dagger providers. injectMembers
 * asks each provider for a value once per call and assigns user, auth and subscription use cases
 * in that order through the static helpers. Because the helpers are public and static, a single
 * field can also be set directly.
 */
package com.garvafen.esporteinterativo3.view.activity.login;

import com.gardelio.core.interactor.AuthEstadioUseCase;
import com.gardelio.core.interactor.SubscriptionV2UseCase;
import com.gardelio.core.interactor.UserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragmentViewModel_MembersInjector implements MembersInjector<LoginFragmentViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AuthEstadioUseCase> authUseCaseProvider;

  private final Provider<SubscriptionV2UseCase> subsUseCaseProvider;

  public LoginFragmentViewModel_MembersInjector(Provider<UserUseCase> userUseCaseProvider,
      Provider<AuthEstadioUseCase> authUseCaseProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.subsUseCaseProvider = subsUseCaseProvider;
  }

  public static MembersInjector<LoginFragmentViewModel> create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AuthEstadioUseCase> authUseCaseProvider,
      Provider<SubscriptionV2UseCase> subsUseCaseProvider) {
    return new LoginFragmentViewModel_MembersInjector(userUseCaseProvider, authUseCaseProvider, subsUseCaseProvider);
  }

  /**
   * Calls get() on every provider at each injection, so the scope of each provider decides whether
   * instances are shared.
   */
  @Override
  public void injectMembers(LoginFragmentViewModel instance) {
    injectUserUseCase(instance, userUseCaseProvider.get());
    injectAuthUseCase(instance, authUseCaseProvider.get());
    injectSubsUseCase(instance, subsUseCaseProvider.get());
  }

  /**
   * Writes straight to the field; the argument is not checked, so a null provider result is stored
   * as null.
   */
  public static void injectUserUseCase(LoginFragmentViewModel instance, UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }

  public static void injectAuthUseCase(LoginFragmentViewModel instance,
      AuthEstadioUseCase authUseCase) {
    instance.authUseCase = authUseCase;
  }

  public static void injectSubsUseCase(LoginFragmentViewModel instance,
      SubscriptionV2UseCase subsUseCase) {
    instance.subsUseCase = subsUseCase;
  }
}
