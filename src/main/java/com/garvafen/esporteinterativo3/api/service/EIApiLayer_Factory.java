/*
 * Supplies EIApiLayer objects for Dagger. get builds a fresh instance on every call through the
 * no-argument constructor, while create returns one shared factory held in a nested holder class
 * that loads on first use.
 */
package com.garvafen.esporteinterativo3.api.service;

import dagger.internal.Factory;

public final class EIApiLayer_Factory implements Factory<EIApiLayer> {
  @Override
  public EIApiLayer get() {
    return newInstance();
  }

  public static EIApiLayer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EIApiLayer newInstance() {
    return new EIApiLayer();
  }

  private static final class InstanceHolder {
    private static final EIApiLayer_Factory INSTANCE = new EIApiLayer_Factory();
  }
}
