/*
 * Fills the dataUseCase field of a LiveFragmentViewModel from a Dagger Provider. injectMembers
 * takes one DataUseCase from the provider and passes it to the static injectDataUseCase, which
 * writes the field directly, so the field must be visible to this package.
 */
package com.garvafen.esporteinterativo3.view.fragment.home;

import com.gardelio.core.interactor.DataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragmentViewModel_MembersInjector implements MembersInjector<LiveFragmentViewModel> {
  private final Provider<DataUseCase> dataUseCaseProvider;

  public LiveFragmentViewModel_MembersInjector(Provider<DataUseCase> dataUseCaseProvider) {
    this.dataUseCaseProvider = dataUseCaseProvider;
  }

  public static MembersInjector<LiveFragmentViewModel> create(
      Provider<DataUseCase> dataUseCaseProvider) {
    return new LiveFragmentViewModel_MembersInjector(dataUseCaseProvider);
  }

  @Override
  public void injectMembers(LiveFragmentViewModel instance) {
    // Provider.get() runs on every injectMembers call, so whether view models share one
    // DataUseCase depends on the provider's scope.
    injectDataUseCase(instance, dataUseCaseProvider.get());
  }

  public static void injectDataUseCase(LiveFragmentViewModel instance, DataUseCase dataUseCase) {
    instance.dataUseCase = dataUseCase;
  }
}
