/*
 * Supplies IDataRepository on each get(). A DataRepository is taken from the injected provider and
 * passed to the module's providesDataRepository. The module's result is null-checked, and null
 * raises a NullPointerException with a fixed message.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IDataRepository;
import com.garvafen.esporteinterativo3.framework.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesDataRepositoryFactory implements Factory<IDataRepository> {
  private final RepositoryModule module;

  private final Provider<DataRepository> repoProvider;

  public RepositoryModule_ProvidesDataRepositoryFactory(RepositoryModule module, Provider<DataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IDataRepository get() {
    // The concrete repository is fetched before the module call, so the module only adapts an
    // existing object to the interface type.
    return providesDataRepository(module, repoProvider.get());
  }

  public static RepositoryModule_ProvidesDataRepositoryFactory create(RepositoryModule module, Provider<DataRepository> repoProvider) {
    return new RepositoryModule_ProvidesDataRepositoryFactory(module, repoProvider);
  }

  public static IDataRepository providesDataRepository(RepositoryModule instance, DataRepository repo) {
    return Preconditions.checkNotNull(instance.providesDataRepository(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
