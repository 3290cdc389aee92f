/*
 * Sets the dataUseCase field of a NowLoggedOutFragmentViewModel. One DataUseCase provider is
 * stored, read once per injectMembers call, and its value is written to the field by the static
 * injectDataUseCase.
 */
package com.garvafen.esporteinterativo3.view.fragment;

import com.gardelio.core.interactor.DataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NowLoggedOutFragmentViewModel_MembersInjector
    implements MembersInjector<NowLoggedOutFragmentViewModel> {
  private final Provider<DataUseCase> dataUseCaseProvider;

  public NowLoggedOutFragmentViewModel_MembersInjector(
      Provider<DataUseCase> dataUseCaseProvider) {
    this.dataUseCaseProvider = dataUseCaseProvider;
  }

  public static MembersInjector<NowLoggedOutFragmentViewModel> create(
      Provider<DataUseCase> dataUseCaseProvider) {
    return new NowLoggedOutFragmentViewModel_MembersInjector(dataUseCaseProvider);
  }

  /**
   * A fresh provider value is fetched on every call, so injecting the same instance twice replaces
   * the field with whatever the provider returns then.
   */
  @Override
  public void injectMembers(NowLoggedOutFragmentViewModel instance) {
    injectDataUseCase(instance, dataUseCaseProvider.get());
  }

  public static void injectDataUseCase(NowLoggedOutFragmentViewModel instance,
      DataUseCase dataUseCase) {
    instance.dataUseCase = dataUseCase;
  }
}
