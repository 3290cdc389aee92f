/*
 * Supplies SubscriptionUseCase instances for dependency injection by taking a token repository and
 * an API repository from their providers and handing them to
 * UseCaseModule.bindSubscriptionUseCase. The instance get() path and the static create and bind
 * helpers share one rule: a null result from the module is rejected rather than passed on to the
 * injection site.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IAPIRepository;
import com.gardelio.core.data.ITokenRepository;
import com.gardelio.core.interactor.SubscriptionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BindSubscriptionUseCaseFactory implements Factory<SubscriptionUseCase> {
  private final UseCaseModule module;

  private final Provider<ITokenRepository> tokenRepositoryProvider;

  private final Provider<IAPIRepository> apiRepositoryProvider;

  public UseCaseModule_BindSubscriptionUseCaseFactory(
      UseCaseModule module,
      Provider<ITokenRepository> tokenRepositoryProvider,
      Provider<IAPIRepository> apiRepositoryProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public SubscriptionUseCase get() {
    // Both providers are asked again on every call, token first and then API, so whether
    // repositories are shared depends on each provider's own scoping.
    return bindSubscriptionUseCase(module, tokenRepositoryProvider.get(), apiRepositoryProvider.get());
  }

  public static UseCaseModule_BindSubscriptionUseCaseFactory create(UseCaseModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<IAPIRepository> apiRepositoryProvider) {
    return new UseCaseModule_BindSubscriptionUseCaseFactory(module, tokenRepositoryProvider, apiRepositoryProvider);
  }

  public static SubscriptionUseCase bindSubscriptionUseCase(UseCaseModule instance, ITokenRepository tokenRepository, IAPIRepository apiRepository) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module method
    // returns null.
    return Preconditions.checkNotNull(instance.bindSubscriptionUseCase(tokenRepository, apiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
