/*
 * Supplies HomeUseCase instances from three dependencies: a token repository, an API repository
 * and a CategoriesUseCase, which is itself resolved through its own provider. get() resolves all
 * three and passes them to UseCaseModule.bindHomeUseCase. A null result is rejected with
 * NullPointerException. The static methods repeat this wiring for callers that already hold the
 * module or the resolved dependencies.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IAPIRepository;
import com.gardelio.core.data.ITokenRepository;
import com.gardelio.core.interactor.CategoriesUseCase;
import com.gardelio.core.interactor.HomeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BindHomeUseCaseFactory implements Factory<HomeUseCase> {
  private final UseCaseModule module;

  private final Provider<ITokenRepository> tokenRepositoryProvider;

  private final Provider<IAPIRepository> apiRepositoryProvider;

  private final Provider<CategoriesUseCase> categoriesUseCaseProvider;

  /**
   * The fields hold providers rather than instances, so nothing is resolved until get() runs, and
   * each dependency is resolved anew on every call.
   */
  public UseCaseModule_BindHomeUseCaseFactory(UseCaseModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<IAPIRepository> apiRepositoryProvider, Provider<CategoriesUseCase> categoriesUseCaseProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.categoriesUseCaseProvider = categoriesUseCaseProvider;
  }

  @Override
  public HomeUseCase get() {
    // The providers are queried in the order token, API, categories, which matches the module
    // method's parameters. Because the three types differ, a wrong order would not compile.
    return bindHomeUseCase(module, tokenRepositoryProvider.get(), apiRepositoryProvider.get(), categoriesUseCaseProvider.get());
  }

  public static UseCaseModule_BindHomeUseCaseFactory create(UseCaseModule module, Provider<ITokenRepository> tokenRepositoryProvider, Provider<IAPIRepository> apiRepositoryProvider, Provider<CategoriesUseCase> categoriesUseCaseProvider) {
    return new UseCaseModule_BindHomeUseCaseFactory(module, tokenRepositoryProvider, apiRepositoryProvider, categoriesUseCaseProvider);
  }

  public static HomeUseCase bindHomeUseCase(UseCaseModule instance, ITokenRepository tokenRepository, IAPIRepository apiRepository, CategoriesUseCase categoriesUseCase) {
    return Preconditions.checkNotNull(instance.bindHomeUseCase(tokenRepository, apiRepository, categoriesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
