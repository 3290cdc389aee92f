/*
 * Dagger members injector for VideosAdapter. Each injectMembers call asks the provider for a
 * FavoriteUseCase and passes it to injectFavoriteUseCase, which assigns it straight to the
 * adapter's field. The static setter can also be called alone when an instance is already at hand.
 */
package com.garvafen.esporteinterativo3.view.adapter;

import com.gardelio.core.interactor.FavoriteUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosAdapter_MembersInjector implements MembersInjector<VideosAdapter> {
  private final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  public VideosAdapter_MembersInjector(Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  public static MembersInjector<VideosAdapter> create(
      Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    return new VideosAdapter_MembersInjector(favoriteUseCaseProvider);
  }

  @Override
  public void injectMembers(VideosAdapter instance) {
    injectFavoriteUseCase(instance, favoriteUseCaseProvider.get());
  }

  public static void injectFavoriteUseCase(VideosAdapter instance,
      FavoriteUseCase favoriteUseCase) {
    instance.favoriteUseCase = favoriteUseCase;
  }
}
