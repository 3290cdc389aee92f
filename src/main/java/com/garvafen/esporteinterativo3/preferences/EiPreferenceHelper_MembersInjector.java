/*
 * Puts a SubscriptionUseCase into EiPreferenceHelper's field. injectMembers asks the Provider for
 * a value each time it runs, while create wraps a provider in a new injector.
 */
package com.garvafen.esporteinterativo3.preferences;

import com.gardelio.core.interactor.SubscriptionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EiPreferenceHelper_MembersInjector implements MembersInjector<EiPreferenceHelper> {
  private final Provider<SubscriptionUseCase> mSubscriptionUseCaseProvider;

  public EiPreferenceHelper_MembersInjector(Provider<SubscriptionUseCase> mSubscriptionUseCaseProvider) {
    this.mSubscriptionUseCaseProvider = mSubscriptionUseCaseProvider;
  }

  public static MembersInjector<EiPreferenceHelper> create(Provider<SubscriptionUseCase> mSubscriptionUseCaseProvider) {
    return new EiPreferenceHelper_MembersInjector(mSubscriptionUseCaseProvider);
  }

  @Override
  public void injectMembers(EiPreferenceHelper instance) {
    injectMSubscriptionUseCase(instance, mSubscriptionUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is package-visible and both classes
   * share a package.
   */
  public static void injectMSubscriptionUseCase(EiPreferenceHelper instance, SubscriptionUseCase mSubscriptionUseCase) {
    instance.mSubscriptionUseCase = mSubscriptionUseCase;
  }
}
