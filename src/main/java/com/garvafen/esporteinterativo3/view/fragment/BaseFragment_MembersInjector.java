/*
 * Fills BaseFragment's three injected fields, mApiLayer, mDB and mChampManager, from Dagger
 * providers. The constructor or create stores one provider per field. injectMembers asks each
 * provider for a value and passes it to the matching static setter. The setters are public and
 * static, so the injector for BaseLoginFragment calls them to fill the fields it inherits.
 */
package com.garvafen.esporteinterativo3.view.fragment;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<EIApiLayer> mApiLayerProvider;

  private final Provider<AppDatabase> mDBProvider;

  private final Provider<UserTeamManager> mChampManagerProvider;

  public BaseFragment_MembersInjector(
      Provider<EIApiLayer> mApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<UserTeamManager> mChampManagerProvider) {
    this.mApiLayerProvider = mApiLayerProvider;
    this.mDBProvider = mDBProvider;
    this.mChampManagerProvider = mChampManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<EIApiLayer> mApiLayerProvider,
      Provider<AppDatabase> mDBProvider,
      Provider<UserTeamManager> mChampManagerProvider) {
    return new BaseFragment_MembersInjector(
        mApiLayerProvider, mDBProvider, mChampManagerProvider);
  }

  /**
   * Each get call may return a new or a shared instance, depending on how that provider is scoped.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectMApiLayer(instance, mApiLayerProvider.get());
    injectMDB(instance, mDBProvider.get());
    injectMChampManager(instance, mChampManagerProvider.get());
  }

  /**
   * Writes the field directly, so the value replaces anything already stored there.
   */
  public static void injectMApiLayer(BaseFragment instance, EIApiLayer mApiLayer) {
    instance.mApiLayer = mApiLayer;
  }

  public static void injectMDB(BaseFragment instance, AppDatabase mDB) {
    instance.mDB = mDB;
  }

  public static void injectMChampManager(BaseFragment instance,
      UserTeamManager mChampManager) {
    instance.mChampManager = mChampManager;
  }
}
