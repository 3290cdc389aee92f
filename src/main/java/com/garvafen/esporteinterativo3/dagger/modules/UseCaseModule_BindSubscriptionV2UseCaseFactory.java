/*
 * Supplies SubscriptionV2UseCase instances by taking one subscription repository from its provider
 * and passing it to UseCaseModule.bindSubscriptionV2UseCase, rejecting a null result.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.ISubscriptionRepository;
import com.gardelio.core.interactor.SubscriptionV2UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BindSubscriptionV2UseCaseFactory implements Factory<SubscriptionV2UseCase> {
  private final UseCaseModule module;

  private final Provider<ISubscriptionRepository> repoProvider;

  public UseCaseModule_BindSubscriptionV2UseCaseFactory(
      UseCaseModule module, Provider<ISubscriptionRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public SubscriptionV2UseCase get() {
    // The repository provider is queried on each get(), and the module method is invoked again
    // each time.
    return bindSubscriptionV2UseCase(module, repoProvider.get());
  }

  public static UseCaseModule_BindSubscriptionV2UseCaseFactory create(UseCaseModule module, Provider<ISubscriptionRepository> repoProvider) {
    return new UseCaseModule_BindSubscriptionV2UseCaseFactory(module, repoProvider);
  }

  public static SubscriptionV2UseCase bindSubscriptionV2UseCase(UseCaseModule instance, ISubscriptionRepository repo) {
    // A null from the module method raises NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.bindSubscriptionV2UseCase(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
