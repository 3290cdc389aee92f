/*
 * Sets the contentUseCase field of an already-built SearchViewModel from a Dagger Provider, either
 * through injectMembers or by calling the static injectContentUseCase directly with a ready value.
 */
package com.garvafen.esporteinterativo3.view.search;

import com.gardelio.core.interactor.ContentUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  private final Provider<ContentUseCase> contentUseCaseProvider;

  public SearchViewModel_MembersInjector(Provider<ContentUseCase> contentUseCaseProvider) {
    this.contentUseCaseProvider = contentUseCaseProvider;
  }

  public static MembersInjector<SearchViewModel> create(
      Provider<ContentUseCase> contentUseCaseProvider) {
    return new SearchViewModel_MembersInjector(contentUseCaseProvider);
  }

  @Override
  public void injectMembers(SearchViewModel instance) {
    // Calls get() on every injection, so whether several view models share one ContentUseCase
    // depends on how the provider is scoped.
    injectContentUseCase(instance, contentUseCaseProvider.get());
  }

  public static void injectContentUseCase(SearchViewModel instance,
      ContentUseCase contentUseCase) {
    instance.contentUseCase = contentUseCase;
  }
}
