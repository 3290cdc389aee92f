/*
 * Supplies ISubscriptionRepository on each get(). It obtains a SubscriptionRepository from the
 * injected provider and passes it to the module's providesSubscriptionRepository. The result is
 * null-checked, so a null return raises a NullPointerException with a fixed message instead of
 * being injected.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.ISubscriptionRepository;
import com.garvafen.esporteinterativo3.framework.repository.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APIModule_ProvidesSubscriptionRepositoryFactory implements Factory<ISubscriptionRepository> {
  private final APIModule module;

  private final Provider<SubscriptionRepository> repoProvider;

  public APIModule_ProvidesSubscriptionRepositoryFactory(APIModule module, Provider<SubscriptionRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ISubscriptionRepository get() {
    // The provider is queried again on every get(), so a fresh repository appears each time unless
    // that provider caches one.
    return providesSubscriptionRepository(module, repoProvider.get());
  }

  public static APIModule_ProvidesSubscriptionRepositoryFactory create(APIModule module, Provider<SubscriptionRepository> repoProvider) {
    return new APIModule_ProvidesSubscriptionRepositoryFactory(module, repoProvider);
  }

  public static ISubscriptionRepository providesSubscriptionRepository(APIModule instance, SubscriptionRepository repo) {
    return Preconditions.checkNotNull(instance.providesSubscriptionRepository(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
