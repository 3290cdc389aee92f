/*
 * Supplies IContentRepository on each get(). The injected provider yields a ContentRepository, and
 * the module's providesContentRepository turns it into the returned value. That value is
 * null-checked, and null raises a NullPointerException with a fixed message.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IContentRepository;
import com.garvafen.esporteinterativo3.framework.repository.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APIModule_ProvidesContentRepositoryFactory implements Factory<IContentRepository> {
  private final APIModule module;

  private final Provider<ContentRepository> repoProvider;

  public APIModule_ProvidesContentRepositoryFactory(APIModule module, Provider<ContentRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IContentRepository get() {
    // This factory stores nothing between calls, so instance sharing follows the provider's and
    // the module's own rules.
    return providesContentRepository(module, repoProvider.get());
  }

  public static APIModule_ProvidesContentRepositoryFactory create(APIModule module, Provider<ContentRepository> repoProvider) {
    return new APIModule_ProvidesContentRepositoryFactory(module, repoProvider);
  }

  public static IContentRepository providesContentRepository(APIModule instance, ContentRepository repo) {
    return Preconditions.checkNotNull(instance.providesContentRepository(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
