/*
 * Produces a new DataRepository on each get call through the no-argument newInstance. create
 * returns a single factory, which the holder class creates the first time it is accessed.
 */
package com.garvafen.esporteinterativo3.framework.repository;

import dagger.internal.Factory;

public final class DataRepository_Factory implements Factory<DataRepository> {
  @Override
  public DataRepository get() {
    return newInstance();
  }

  public static DataRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataRepository newInstance() {
    return new DataRepository();
  }

  private static final class InstanceHolder {
    private static final DataRepository_Factory INSTANCE = new DataRepository_Factory();
  }
}
