/*
 * Fills the favoriteUseCase field of a FavoritesViewModel. injectMembers takes one value from the
 * stored provider and passes it to injectFavoriteUseCase, which assigns the field directly.
 */
package com.garvafen.esporteinterativo3.view.favorites;

import com.gardelio.core.interactor.FavoriteUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesViewModel_MembersInjector
    implements MembersInjector<FavoritesViewModel> {
  private final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  public FavoritesViewModel_MembersInjector(
      Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  public static MembersInjector<FavoritesViewModel> create(
      Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    return new FavoritesViewModel_MembersInjector(favoriteUseCaseProvider);
  }

  @Override
  public void injectMembers(FavoritesViewModel instance) {
    injectFavoriteUseCase(instance, favoriteUseCaseProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it assigns whatever value it is
   * given, null included.
   */
  public static void injectFavoriteUseCase(FavoritesViewModel instance,
      FavoriteUseCase favoriteUseCase) {
    instance.favoriteUseCase = favoriteUseCase;
  }
}
