/*
 * Fills the contentUseCase and dataUseCase fields of an existing VODViewModel from two Dagger
 * Providers; injectMembers gets one value from each provider and calls the matching static setter.
 */
package com.garvafen.esporteinterativo3.view.vod;

import com.gardelio.core.interactor.ContentUseCase;
import com.gardelio.core.interactor.DataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VODViewModel_MembersInjector implements MembersInjector<VODViewModel> {
  private final Provider<ContentUseCase> contentUseCaseProvider;

  private final Provider<DataUseCase> dataUseCaseProvider;

  public VODViewModel_MembersInjector(Provider<ContentUseCase> contentUseCaseProvider,
      Provider<DataUseCase> dataUseCaseProvider) {
    this.contentUseCaseProvider = contentUseCaseProvider;
    this.dataUseCaseProvider = dataUseCaseProvider;
  }

  public static MembersInjector<VODViewModel> create(
      Provider<ContentUseCase> contentUseCaseProvider, Provider<DataUseCase> dataUseCaseProvider) {
    return new VODViewModel_MembersInjector(contentUseCaseProvider, dataUseCaseProvider);
  }

  @Override
  public void injectMembers(VODViewModel instance) {
    // The content use case is set first, then the data use case; neither setter reads the other
    // field, so the order only decides which provider's get() runs first.
    injectContentUseCase(instance, contentUseCaseProvider.get());
    injectDataUseCase(instance, dataUseCaseProvider.get());
  }

  public static void injectContentUseCase(VODViewModel instance, ContentUseCase contentUseCase) {
    instance.contentUseCase = contentUseCase;
  }

  /**
   * Assigns the field directly, so VODViewModel must keep dataUseCase visible to this package.
   */
  public static void injectDataUseCase(VODViewModel instance, DataUseCase dataUseCase) {
    instance.dataUseCase = dataUseCase;
  }
}
