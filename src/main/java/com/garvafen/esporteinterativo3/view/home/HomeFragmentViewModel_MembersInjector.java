/*
 * Fills HomeFragmentViewModel's dataUseCase field. injectMembers asks the provider for a
 * DataUseCase at injection time and writes it straight into the field.
 */
package com.garvafen.esporteinterativo3.view.home;

import com.gardelio.core.interactor.DataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentViewModel_MembersInjector implements MembersInjector<HomeFragmentViewModel> {
  private final Provider<DataUseCase> dataUseCaseProvider;

  public HomeFragmentViewModel_MembersInjector(Provider<DataUseCase> dataUseCaseProvider) {
    this.dataUseCaseProvider = dataUseCaseProvider;
  }

  public static MembersInjector<HomeFragmentViewModel> create(
      Provider<DataUseCase> dataUseCaseProvider) {
    return new HomeFragmentViewModel_MembersInjector(dataUseCaseProvider);
  }

  @Override
  public void injectMembers(HomeFragmentViewModel instance) {
    // get() is called on every injection, so whether instances share one DataUseCase depends on
    // the provider behind it.
    injectDataUseCase(instance, dataUseCaseProvider.get());
  }

  public static void injectDataUseCase(HomeFragmentViewModel instance, DataUseCase dataUseCase) {
    // A direct field write from this package, which is why the field in HomeFragmentViewModel
    // cannot be private.
    instance.dataUseCase = dataUseCase;
  }
}
