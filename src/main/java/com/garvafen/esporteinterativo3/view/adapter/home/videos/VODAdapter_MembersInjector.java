/*
 * Dagger MembersInjector for VODAdapter. It holds a provider of FavoriteUseCase, and injectMembers
 * takes one value from that provider and writes it straight into the instance's favoriteUseCase
 * field. The static injectFavoriteUseCase sets the same field from a value the caller already has.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.videos;

import com.gardelio.core.interactor.FavoriteUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VODAdapter_MembersInjector implements MembersInjector<VODAdapter> {
  private final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  public VODAdapter_MembersInjector(Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  public static MembersInjector<VODAdapter> create(
      Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    return new VODAdapter_MembersInjector(favoriteUseCaseProvider);
  }

  @Override
  public void injectMembers(VODAdapter instance) {
    injectFavoriteUseCase(instance, favoriteUseCaseProvider.get());
  }

  public static void injectFavoriteUseCase(VODAdapter instance,
      FavoriteUseCase favoriteUseCase) {
    instance.favoriteUseCase = favoriteUseCase;
  }
}
