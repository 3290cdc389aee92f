/*
 * Dagger members injector that fills the favoriteUseCase field of a FavoritesAdapter. Each
 * injectMembers call gets a FavoriteUseCase from the provider and passes it to the static setter,
 * which writes the field directly, so that field must be reachable from this package.
 */
package com.garvafen.esporteinterativo3.view.adapter;

import com.gardelio.core.interactor.FavoriteUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesAdapter_MembersInjector implements MembersInjector<FavoritesAdapter> {
  private final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  public FavoritesAdapter_MembersInjector(Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  public static MembersInjector<FavoritesAdapter> create(
      Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    return new FavoritesAdapter_MembersInjector(favoriteUseCaseProvider);
  }

  @Override
  public void injectMembers(FavoritesAdapter instance) {
    injectFavoriteUseCase(instance, favoriteUseCaseProvider.get());
  }

  public static void injectFavoriteUseCase(FavoritesAdapter instance,
      FavoriteUseCase favoriteUseCase) {
    instance.favoriteUseCase = favoriteUseCase;
  }
}
