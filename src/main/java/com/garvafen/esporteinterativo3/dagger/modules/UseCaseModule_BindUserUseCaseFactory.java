/*
 * Supplies UserUseCase instances by fetching a token repository and an API repository from their
 * providers and passing them, in that order, to UseCaseModule.bindUserUseCase. get() and the
 * static bindUserUseCase share the same null check, so callers that bypass the factory instance
 * still cannot receive null.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IAPIRepository;
import com.gardelio.core.data.ITokenRepository;
import com.gardelio.core.interactor.UserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BindUserUseCaseFactory implements Factory<UserUseCase> {
  private final UseCaseModule module;

  private final Provider<ITokenRepository> tokenRepositoryProvider;

  private final Provider<IAPIRepository> apiRepositoryProvider;

  public UseCaseModule_BindUserUseCaseFactory(
      UseCaseModule module,
      Provider<ITokenRepository> tokenRepositoryProvider,
      Provider<IAPIRepository> apiRepositoryProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public UserUseCase get() {
    // Arguments evaluate left to right, so the token provider is queried before the API provider
    // on every call.
    return bindUserUseCase(module, tokenRepositoryProvider.get(), apiRepositoryProvider.get());
  }

  public static UseCaseModule_BindUserUseCaseFactory create(UseCaseModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<IAPIRepository> apiRepositoryProvider) {
    return new UseCaseModule_BindUserUseCaseFactory(module, tokenRepositoryProvider, apiRepositoryProvider);
  }

  public static UserUseCase bindUserUseCase(UseCaseModule instance, ITokenRepository tokenRepository, IAPIRepository apiRepository) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.bindUserUseCase(tokenRepository, apiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
