/*
 * Fills the API layer field of a MediaStreamPlayerTracker from a provider. injectMembers asks the
 * provider on every call, so whether trackers share one layer depends on how the provider is
 * scoped. injectMApiLayer sets the field directly from a value the caller already holds.
 */
package com.player.tracker;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaStreamPlayerTracker_MembersInjector implements MembersInjector<MediaStreamPlayerTracker> {
  private final Provider<EIApiLayer> mApiLayerProvider;

  public MediaStreamPlayerTracker_MembersInjector(Provider<EIApiLayer> mApiLayerProvider) {
    this.mApiLayerProvider = mApiLayerProvider;
  }

  public static MembersInjector<MediaStreamPlayerTracker> create(Provider<EIApiLayer> mApiLayerProvider) {
    return new MediaStreamPlayerTracker_MembersInjector(mApiLayerProvider);
  }

  @Override
  public void injectMembers(MediaStreamPlayerTracker instance) {
    injectMApiLayer(instance, mApiLayerProvider.get());
  }

  public static void injectMApiLayer(MediaStreamPlayerTracker instance, EIApiLayer mApiLayer) {
    instance.mApiLayer = mApiLayer;
  }
}
