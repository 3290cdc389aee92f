/*
 * Dagger factory for DataManager: get() and newInstance() each build a new DataManager, while
 * create() returns one shared factory.
 */
package com.garvafen.esporteinterativo3.helpers;

import dagger.internal.Factory;

public final class DataManager_Factory implements Factory<DataManager> {
  @Override
  public DataManager get() {
    return newInstance();
  }

  public static DataManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataManager newInstance() {
    return new DataManager();
  }

  /**
   * The holder class builds the shared factory only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final DataManager_Factory INSTANCE = new DataManager_Factory();
  }
}
