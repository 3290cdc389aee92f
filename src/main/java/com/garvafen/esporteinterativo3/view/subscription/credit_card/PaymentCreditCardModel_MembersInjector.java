/*
 * Populates the userUseCase and subscriptionUseCase fields of an existing PaymentCreditCardModel
 * from two Dagger Providers; injectMembers fetches one value from each provider and passes it to
 * the matching static setter.
 */
package com.garvafen.esporteinterativo3.view.subscription.credit_card;

import com.gardelio.core.interactor.SubscriptionUseCase;
import com.gardelio.core.interactor.UserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCreditCardModel_MembersInjector implements MembersInjector<PaymentCreditCardModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<SubscriptionUseCase> subscriptionUseCaseProvider;

  public PaymentCreditCardModel_MembersInjector(Provider<UserUseCase> userUseCaseProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
  }

  public static MembersInjector<PaymentCreditCardModel> create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider) {
    // The providers are only stored here; no value is fetched until injectMembers runs.
    return new PaymentCreditCardModel_MembersInjector(userUseCaseProvider, subscriptionUseCaseProvider);
  }

  @Override
  public void injectMembers(PaymentCreditCardModel instance) {
    // The user use case is set before the subscription use case; because get() is called on each
    // injection, every injected model may receive new instances if the providers are unscoped.
    injectUserUseCase(instance, userUseCaseProvider.get());
    injectSubscriptionUseCase(instance, subscriptionUseCaseProvider.get());
  }

  public static void injectUserUseCase(PaymentCreditCardModel instance, UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }

  public static void injectSubscriptionUseCase(PaymentCreditCardModel instance,
      SubscriptionUseCase subscriptionUseCase) {
    instance.subscriptionUseCase = subscriptionUseCase;
  }
}
