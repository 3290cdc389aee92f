/*
 * Supplies IAuthRepository on each get() by asking the injected provider for an AuthRepository and
 * handing it to the module's providesAuthRepository. A null return raises a NullPointerException
 * with a fixed message.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IAuthRepository;
import com.garvafen.esporteinterativo3.framework.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APIModule_ProvidesAuthRepositoryFactory implements Factory<IAuthRepository> {
  private final APIModule module;

  private final Provider<AuthRepository> repoProvider;

  public APIModule_ProvidesAuthRepositoryFactory(APIModule module, Provider<AuthRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IAuthRepository get() {
    // repoProvider.get() runs before the module method, so any failure while building the
    // AuthRepository surfaces first.
    return providesAuthRepository(module, repoProvider.get());
  }

  public static APIModule_ProvidesAuthRepositoryFactory create(APIModule module, Provider<AuthRepository> repoProvider) {
    return new APIModule_ProvidesAuthRepositoryFactory(module, repoProvider);
  }

  public static IAuthRepository providesAuthRepository(APIModule instance, AuthRepository repo) {
    return Preconditions.checkNotNull(instance.providesAuthRepository(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
