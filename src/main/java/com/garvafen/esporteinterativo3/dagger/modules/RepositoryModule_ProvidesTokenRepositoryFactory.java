/*
 * Supplies ITokenRepository on each get(). A TokenRepository comes from the injected provider and
 * goes to the module's providesTokenRepository. That result is null-checked, and null raises a
 * NullPointerException with a fixed message.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.ITokenRepository;
import com.garvafen.esporteinterativo3.framework.repository.TokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesTokenRepositoryFactory implements Factory<ITokenRepository> {
  private final RepositoryModule module;

  private final Provider<TokenRepository> repoProvider;

  public RepositoryModule_ProvidesTokenRepositoryFactory(RepositoryModule module, Provider<TokenRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ITokenRepository get() {
    // No result is kept here, so whether callers share one token repository is decided by
    // repoProvider and the module alone.
    return providesTokenRepository(module, repoProvider.get());
  }

  public static RepositoryModule_ProvidesTokenRepositoryFactory create(RepositoryModule module, Provider<TokenRepository> repoProvider) {
    return new RepositoryModule_ProvidesTokenRepositoryFactory(module, repoProvider);
  }

  public static ITokenRepository providesTokenRepository(RepositoryModule instance, TokenRepository repo) {
    return Preconditions.checkNotNull(instance.providesTokenRepository(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
