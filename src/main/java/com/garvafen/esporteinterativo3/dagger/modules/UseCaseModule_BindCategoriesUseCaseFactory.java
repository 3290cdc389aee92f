/*
 * Supplies CategoriesUseCase on each get() from two injected providers, one for the token
 * repository and one for the API repository. Both values go to the module's bindCategoriesUseCase,
 * and its result is null-checked, so null raises a NullPointerException with a fixed message. The
 * factory keeps no instance between calls.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IAPIRepository;
import com.gardelio.core.data.ITokenRepository;
import com.gardelio.core.interactor.CategoriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BindCategoriesUseCaseFactory implements Factory<CategoriesUseCase> {
  private final UseCaseModule module;

  private final Provider<ITokenRepository> tokenRepositoryProvider;

  private final Provider<IAPIRepository> apiRepositoryProvider;

  public UseCaseModule_BindCategoriesUseCaseFactory(UseCaseModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<IAPIRepository> apiRepositoryProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public CategoriesUseCase get() {
    // Java evaluates arguments left to right, so the token repository is obtained before the API
    // repository. If both fail, the token provider's error is the one raised.
    return bindCategoriesUseCase(module, tokenRepositoryProvider.get(), apiRepositoryProvider.get());
  }

  /**
   * The parameter order is token provider, then API provider, and it must match the module
   * method's parameter order used in bindCategoriesUseCase.
   */
  public static UseCaseModule_BindCategoriesUseCaseFactory create(UseCaseModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<IAPIRepository> apiRepositoryProvider) {
    return new UseCaseModule_BindCategoriesUseCaseFactory(module, tokenRepositoryProvider, apiRepositoryProvider);
  }

  public static CategoriesUseCase bindCategoriesUseCase(UseCaseModule instance, ITokenRepository tokenRepository, IAPIRepository apiRepository) {
    return Preconditions.checkNotNull(instance.bindCategoriesUseCase(tokenRepository, apiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
