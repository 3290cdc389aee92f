/*
 * Supplies AuthEstadioUseCase on each get(). It takes an IAuthRepository from the injected
 * provider and passes it to the module's bindAuthEstadioUseCase. The use case returned is
 * null-checked, and null raises a NullPointerException with a fixed message.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IAuthRepository;
import com.gardelio.core.interactor.AuthEstadioUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BindAuthEstadioUseCaseFactory implements Factory<AuthEstadioUseCase> {
  private final UseCaseModule module;

  /**
   * This provider is typed by the auth repository interface, so the use case depends on whatever
   * binding supplies IAuthRepository, not on a concrete class.
   */
  private final Provider<IAuthRepository> apiRepositoryProvider;

  public UseCaseModule_BindAuthEstadioUseCaseFactory(UseCaseModule module, Provider<IAuthRepository> apiRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public AuthEstadioUseCase get() {
    // Each call fetches the repository anew before building the use case, so a new use case is
    // created per call unless the module caches one.
    return bindAuthEstadioUseCase(module, apiRepositoryProvider.get());
  }

  public static UseCaseModule_BindAuthEstadioUseCaseFactory create(UseCaseModule module, Provider<IAuthRepository> apiRepositoryProvider) {
    return new UseCaseModule_BindAuthEstadioUseCaseFactory(module, apiRepositoryProvider);
  }

  public static AuthEstadioUseCase bindAuthEstadioUseCase(UseCaseModule instance, IAuthRepository apiRepository) {
    return Preconditions.checkNotNull(instance.bindAuthEstadioUseCase(apiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
