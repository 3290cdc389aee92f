/*
 * Sets the contentUseCase field of an existing VideoCategoriesViewModel: injectMembers obtains a
 * ContentUseCase from the stored Dagger Provider and passes it to the static injectContentUseCase,
 * which can also be called with a value directly.
 */
package com.garvafen.esporteinterativo3.view.videos;

import com.gardelio.core.interactor.ContentUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCategoriesViewModel_MembersInjector implements MembersInjector<VideoCategoriesViewModel> {
  private final Provider<ContentUseCase> contentUseCaseProvider;

  public VideoCategoriesViewModel_MembersInjector(Provider<ContentUseCase> contentUseCaseProvider) {
    this.contentUseCaseProvider = contentUseCaseProvider;
  }

  public static MembersInjector<VideoCategoriesViewModel> create(
      Provider<ContentUseCase> contentUseCaseProvider) {
    return new VideoCategoriesViewModel_MembersInjector(contentUseCaseProvider);
  }

  @Override
  public void injectMembers(VideoCategoriesViewModel instance) {
    // This injector queries the provider on every call and keeps no cached value.
    injectContentUseCase(instance, contentUseCaseProvider.get());
  }

  public static void injectContentUseCase(VideoCategoriesViewModel instance,
      ContentUseCase contentUseCase) {
    instance.contentUseCase = contentUseCase;
  }
}
