/*
 * Creates APIRepository objects with no arguments. create hands out one shared factory, held in a
 * nested class that initializes it on first use, while get builds a new repository on every call.
 */
package com.garvafen.esporteinterativo3.framework.repository;

import dagger.internal.Factory;

public final class APIRepository_Factory implements Factory<APIRepository> {
  @Override
  public APIRepository get() {
    return newInstance();
  }

  public static APIRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static APIRepository newInstance() {
    return new APIRepository();
  }

  private static final class InstanceHolder {
    private static final APIRepository_Factory INSTANCE = new APIRepository_Factory();
  }
}
