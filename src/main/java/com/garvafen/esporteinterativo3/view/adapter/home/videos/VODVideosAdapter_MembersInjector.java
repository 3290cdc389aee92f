/*
 * Dagger MembersInjector for VODVideosAdapter, whose constructor asks the application component to
 * inject it. injectMembers takes one FavoriteUseCase from the held provider and writes it into the
 * instance's favoriteUseCase field. The static injectFavoriteUseCase sets that field from a value
 * the caller already has.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.videos;

import com.gardelio.core.interactor.FavoriteUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VODVideosAdapter_MembersInjector implements MembersInjector<VODVideosAdapter> {
  private final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  public VODVideosAdapter_MembersInjector(Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  public static MembersInjector<VODVideosAdapter> create(
      Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    return new VODVideosAdapter_MembersInjector(favoriteUseCaseProvider);
  }

  @Override
  public void injectMembers(VODVideosAdapter instance) {
    injectFavoriteUseCase(instance, favoriteUseCaseProvider.get());
  }

  public static void injectFavoriteUseCase(VODVideosAdapter instance,
      FavoriteUseCase favoriteUseCase) {
    instance.favoriteUseCase = favoriteUseCase;
  }
}
