/*
 * Assigns a SubscriptionV2UseCase from a Dagger Provider to the apiLayer field of an existing
 * PaymentGooglePlayViewModel; injectMembers resolves the provider and delegates to the static
 * injectApiLayer.
 */
package com.garvafen.esporteinterativo3.view.subscription.google_play;

import com.gardelio.core.interactor.SubscriptionV2UseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentGooglePlayViewModel_MembersInjector implements MembersInjector<PaymentGooglePlayViewModel> {
  private final Provider<SubscriptionV2UseCase> apiLayerProvider;

  public PaymentGooglePlayViewModel_MembersInjector(Provider<SubscriptionV2UseCase> apiLayerProvider) {
    this.apiLayerProvider = apiLayerProvider;
  }

  public static MembersInjector<PaymentGooglePlayViewModel> create(
      Provider<SubscriptionV2UseCase> apiLayerProvider) {
    return new PaymentGooglePlayViewModel_MembersInjector(apiLayerProvider);
  }

  @Override
  public void injectMembers(PaymentGooglePlayViewModel instance) {
    injectApiLayer(instance, apiLayerProvider.get());
  }

  public static void injectApiLayer(PaymentGooglePlayViewModel instance,
      SubscriptionV2UseCase apiLayer) {
    // Plain field write with no null check, so a provider that returns null leaves apiLayer null.
    instance.apiLayer = apiLayer;
  }
}
