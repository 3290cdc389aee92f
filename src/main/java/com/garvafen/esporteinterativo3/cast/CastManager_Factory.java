/*
 * Hands out one shared factory, held in a lazily loaded holder class, whose get builds a fresh
 * CastManager on every call without caching it.
 */
package com.garvafen.esporteinterativo3.cast;

import dagger.internal.Factory;

public final class CastManager_Factory implements Factory<CastManager> {
  @Override
  public CastManager get() {
    return newInstance();
  }

  public static CastManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastManager newInstance() {
    return new CastManager();
  }

  private static final class InstanceHolder {
    private static final CastManager_Factory INSTANCE = new CastManager_Factory();
  }
}
