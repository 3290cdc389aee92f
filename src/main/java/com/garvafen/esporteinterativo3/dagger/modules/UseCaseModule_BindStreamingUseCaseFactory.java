/*
 * Supplies StreamingUseCase instances. get() resolves an ITokenRepository and an IAPIRepository
 * from their providers and passes both to UseCaseModule.bindStreamingUseCase. A null result throws
 * NullPointerException with the message shown. create builds the factory, and the static
 * bindStreamingUseCase lets a caller holding resolved repositories skip the providers.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IAPIRepository;
import com.gardelio.core.data.ITokenRepository;
import com.gardelio.core.interactor.StreamingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BindStreamingUseCaseFactory implements Factory<StreamingUseCase> {
  private final UseCaseModule module;

  private final Provider<ITokenRepository> tokenRepositoryProvider;

  private final Provider<IAPIRepository> apiRepositoryProvider;

  /**
   * Only providers are stored, so building this factory resolves no repository; resolution is
   * deferred to each get() call.
   */
  public UseCaseModule_BindStreamingUseCaseFactory(UseCaseModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<IAPIRepository> apiRepositoryProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public StreamingUseCase get() {
    // Both providers are asked on every call, so repeated get() calls can receive different
    // repository instances unless those providers are scoped.
    return bindStreamingUseCase(module, tokenRepositoryProvider.get(), apiRepositoryProvider.get());
  }

  public static UseCaseModule_BindStreamingUseCaseFactory create(UseCaseModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<IAPIRepository> apiRepositoryProvider) {
    return new UseCaseModule_BindStreamingUseCaseFactory(module, tokenRepositoryProvider, apiRepositoryProvider);
  }

  public static StreamingUseCase bindStreamingUseCase(UseCaseModule instance, ITokenRepository tokenRepository, IAPIRepository apiRepository) {
    return Preconditions.checkNotNull(instance.bindStreamingUseCase(tokenRepository, apiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
