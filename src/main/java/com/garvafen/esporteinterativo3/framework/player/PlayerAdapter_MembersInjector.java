/*
 * Fills PlayerAdapter's streamingUseCase field with a ContentUseCase taken from the stored
 * provider. Each injectMembers call fetches a value from the provider anew and delegates to the
 * static setter, which can also be used on its own with a value obtained elsewhere.
 */
package com.garvafen.esporteinterativo3.framework.player;

import com.gardelio.core.interactor.ContentUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerAdapter_MembersInjector implements MembersInjector<PlayerAdapter> {
  private final Provider<ContentUseCase> streamingUseCaseProvider;

  public PlayerAdapter_MembersInjector(Provider<ContentUseCase> streamingUseCaseProvider) {
    this.streamingUseCaseProvider = streamingUseCaseProvider;
  }

  public static MembersInjector<PlayerAdapter> create(
      Provider<ContentUseCase> streamingUseCaseProvider) {
    return new PlayerAdapter_MembersInjector(streamingUseCaseProvider);
  }

  @Override
  public void injectMembers(PlayerAdapter instance) {
    injectStreamingUseCase(instance, streamingUseCaseProvider.get());
  }

  public static void injectStreamingUseCase(PlayerAdapter instance,
      ContentUseCase streamingUseCase) {
    instance.streamingUseCase = streamingUseCase;
  }
}
