/*
 * Fills the dataUseCase and streamingUseCase fields of a NowFragmentViewModel from two Dagger
 * Providers. create and the constructor only keep the providers. Each injectMembers call then
 * takes one instance from each provider and hands it to a static setter that writes the field
 * directly. The setters can also be called alone to set one field.
 */
package com.garvafen.esporteinterativo3.view.fragment.home;

import com.gardelio.core.interactor.DataUseCase;
import com.gardelio.core.interactor.StreamingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NowFragmentViewModel_MembersInjector implements MembersInjector<NowFragmentViewModel> {
  private final Provider<DataUseCase> dataUseCaseProvider;

  private final Provider<StreamingUseCase> streamingUseCaseProvider;

  public NowFragmentViewModel_MembersInjector(Provider<DataUseCase> dataUseCaseProvider,
      Provider<StreamingUseCase> streamingUseCaseProvider) {
    this.dataUseCaseProvider = dataUseCaseProvider;
    this.streamingUseCaseProvider = streamingUseCaseProvider;
  }

  public static MembersInjector<NowFragmentViewModel> create(
      Provider<DataUseCase> dataUseCaseProvider,
      Provider<StreamingUseCase> streamingUseCaseProvider) {
    return new NowFragmentViewModel_MembersInjector(dataUseCaseProvider, streamingUseCaseProvider);
  }

  @Override
  public void injectMembers(NowFragmentViewModel instance) {
    // Data use case first, then streaming use case. Each get() runs per injection, so sharing
    // between instances depends on each provider's scope.
    injectDataUseCase(instance, dataUseCaseProvider.get());
    injectStreamingUseCase(instance, streamingUseCaseProvider.get());
  }

  public static void injectDataUseCase(NowFragmentViewModel instance, DataUseCase dataUseCase) {
    instance.dataUseCase = dataUseCase;
  }

  public static void injectStreamingUseCase(NowFragmentViewModel instance,
      StreamingUseCase streamingUseCase) {
    instance.streamingUseCase = streamingUseCase;
  }
}
