/*
 * Supplies FavoriteUseCase instances. get() takes an IDataRepository from its provider and passes
 * it to UseCaseModule.bindFavoriteUseCase, throwing NullPointerException on a null result. create
 * and the static bindFavoriteUseCase expose the same steps without a stored factory.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IDataRepository;
import com.gardelio.core.interactor.FavoriteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BindFavoriteUseCaseFactory implements Factory<FavoriteUseCase> {
  private final UseCaseModule module;

  private final Provider<IDataRepository> repoProvider;

  public UseCaseModule_BindFavoriteUseCaseFactory(UseCaseModule module, Provider<IDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public FavoriteUseCase get() {
    return bindFavoriteUseCase(module, repoProvider.get());
  }

  public static UseCaseModule_BindFavoriteUseCaseFactory create(UseCaseModule module, Provider<IDataRepository> repoProvider) {
    return new UseCaseModule_BindFavoriteUseCaseFactory(module, repoProvider);
  }

  /**
   * This method is static, so a caller that already holds a repository can build the use case
   * directly, with the same null check as get().
   */
  public static FavoriteUseCase bindFavoriteUseCase(UseCaseModule instance, IDataRepository repo) {
    return Preconditions.checkNotNull(instance.bindFavoriteUseCase(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
