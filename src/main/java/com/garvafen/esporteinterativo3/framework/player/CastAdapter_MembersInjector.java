/*
 * Supplies a CastAdapter with its CastManager by writing the field directly. injectMembers asks
 * the provider for a value on every call, so whether adapters share one CastManager depends on how
 * that provider is scoped.
 */
package com.garvafen.esporteinterativo3.framework.player;

import com.garvafen.esporteinterativo3.cast.CastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CastAdapter_MembersInjector implements MembersInjector<CastAdapter> {
  private final Provider<CastManager> mCastManagerProvider;

  public CastAdapter_MembersInjector(Provider<CastManager> mCastManagerProvider) {
    this.mCastManagerProvider = mCastManagerProvider;
  }

  public static MembersInjector<CastAdapter> create(Provider<CastManager> mCastManagerProvider) {
    return new CastAdapter_MembersInjector(mCastManagerProvider);
  }

  @Override
  public void injectMembers(CastAdapter instance) {
    injectMCastManager(instance, mCastManagerProvider.get());
  }

  /**
   * This static form sets the field from a value already in hand, without going through a
   * provider.
   */
  public static void injectMCastManager(CastAdapter instance, CastManager mCastManager) {
    instance.mCastManager = mCastManager;
  }
}
