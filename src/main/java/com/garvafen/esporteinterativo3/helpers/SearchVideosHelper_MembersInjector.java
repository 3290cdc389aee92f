/*
 * Dagger members injector for SearchVideosHelper: injectMembers takes an EIApiLayer and an
 * AppDatabase from their providers and writes them into the helper's protected fields. Each static
 * inject method sets one field and can be called on its own.
 */
package com.garvafen.esporteinterativo3.helpers;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchVideosHelper_MembersInjector
    implements MembersInjector<SearchVideosHelper> {
  private final Provider<EIApiLayer> mEIApiLayerProvider;
  private final Provider<AppDatabase> mAppDatabaseProvider;

  public SearchVideosHelper_MembersInjector(
      Provider<EIApiLayer> mEIApiLayerProvider, Provider<AppDatabase> mAppDatabaseProvider) {
    this.mEIApiLayerProvider = mEIApiLayerProvider;
    this.mAppDatabaseProvider = mAppDatabaseProvider;
  }

  public static MembersInjector<SearchVideosHelper> create(
      Provider<EIApiLayer> mEIApiLayerProvider, Provider<AppDatabase> mAppDatabaseProvider) {
    return new SearchVideosHelper_MembersInjector(mEIApiLayerProvider, mAppDatabaseProvider);
  }

  @Override
  public void injectMembers(SearchVideosHelper instance) {
    // Both providers are queried on each call, API layer first and database second.
    injectMEIApiLayer(instance, mEIApiLayerProvider.get());
    injectMAppDatabase(instance, mAppDatabaseProvider.get());
  }

  public static void injectMEIApiLayer(
      SearchVideosHelper instance, EIApiLayer mEIApiLayer) {
    // Direct field assignment works because the field is protected and this class shares its
    // package.
    instance.mEIApiLayer = mEIApiLayer;
  }

  public static void injectMAppDatabase(
      SearchVideosHelper instance, AppDatabase mAppDatabase) {
    instance.mAppDatabase = mAppDatabase;
  }
}
