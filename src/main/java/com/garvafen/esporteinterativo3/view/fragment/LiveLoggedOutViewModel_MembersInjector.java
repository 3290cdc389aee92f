/*
 * Sets the dataUseCase field of a LiveLoggedOutViewModel. The constructor or create keeps a single
 * provider, and each injectMembers call takes one value from it and assigns it through
 * injectDataUseCase.
 */
package com.garvafen.esporteinterativo3.view.fragment;

import com.gardelio.core.interactor.DataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveLoggedOutViewModel_MembersInjector
    implements MembersInjector<LiveLoggedOutViewModel> {
  private final Provider<DataUseCase> dataUseCaseProvider;

  public LiveLoggedOutViewModel_MembersInjector(Provider<DataUseCase> dataUseCaseProvider) {
    this.dataUseCaseProvider = dataUseCaseProvider;
  }

  public static MembersInjector<LiveLoggedOutViewModel> create(
      Provider<DataUseCase> dataUseCaseProvider) {
    return new LiveLoggedOutViewModel_MembersInjector(dataUseCaseProvider);
  }

  @Override
  public void injectMembers(LiveLoggedOutViewModel instance) {
    injectDataUseCase(instance, dataUseCaseProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void injectDataUseCase(LiveLoggedOutViewModel instance,
      DataUseCase dataUseCase) {
    instance.dataUseCase = dataUseCase;
  }
}
