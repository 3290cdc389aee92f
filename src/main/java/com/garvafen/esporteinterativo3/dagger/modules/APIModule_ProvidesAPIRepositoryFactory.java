/*
 * Supplies IAPIRepository on each get(). It first takes an APIRepository from the injected
 * provider, then passes it to the module's providesAPIRepository. The module's return value is
 * null-checked, and null raises a NullPointerException with a fixed message.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IAPIRepository;
import com.garvafen.esporteinterativo3.framework.repository.APIRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APIModule_ProvidesAPIRepositoryFactory implements Factory<IAPIRepository> {
  private final APIModule module;

  private final Provider<APIRepository> repoProvider;

  public APIModule_ProvidesAPIRepositoryFactory(APIModule module, Provider<APIRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IAPIRepository get() {
    // Whether repeated calls share one repository depends only on repoProvider and the module,
    // since this factory keeps no instance.
    return providesAPIRepository(module, repoProvider.get());
  }

  public static APIModule_ProvidesAPIRepositoryFactory create(APIModule module, Provider<APIRepository> repoProvider) {
    return new APIModule_ProvidesAPIRepositoryFactory(module, repoProvider);
  }

  public static IAPIRepository providesAPIRepository(APIModule instance, APIRepository repo) {
    return Preconditions.checkNotNull(instance.providesAPIRepository(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
