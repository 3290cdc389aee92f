/*
 * Supplies ContentUseCase instances on request. get() takes an IContentRepository from the
 * injected provider, hands it to UseCaseModule.bindContentUseCase, and rejects a null result. The
 * static create and bindContentUseCase methods do the same wiring without first building or
 * holding a factory.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.data.IContentRepository;
import com.gardelio.core.interactor.ContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BindContentUseCaseFactory implements Factory<ContentUseCase> {
  private final UseCaseModule module;

  private final Provider<IContentRepository> apiRepositoryProvider;

  public UseCaseModule_BindContentUseCaseFactory(UseCaseModule module, Provider<IContentRepository> apiRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ContentUseCase get() {
    // The provider is asked again on every call, so whether each use case gets the same repository
    // depends on how that provider is scoped.
    return bindContentUseCase(module, apiRepositoryProvider.get());
  }

  public static UseCaseModule_BindContentUseCaseFactory create(UseCaseModule module, Provider<IContentRepository> apiRepositoryProvider) {
    return new UseCaseModule_BindContentUseCaseFactory(module, apiRepositoryProvider);
  }

  public static ContentUseCase bindContentUseCase(UseCaseModule instance, IContentRepository apiRepository) {
    // If the module returns null, this throws NullPointerException with the message, so null never
    // reaches an injection site.
    return Preconditions.checkNotNull(instance.bindContentUseCase(apiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
