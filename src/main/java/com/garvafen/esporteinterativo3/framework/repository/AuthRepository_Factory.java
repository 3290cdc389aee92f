/*
 * Dagger factory for AuthRepository: create() returns one shared factory held lazily by
 * InstanceHolder, while each get() or newInstance() call builds a new AuthRepository.
 */
package com.garvafen.esporteinterativo3.framework.repository;

import dagger.internal.Factory;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  @Override
  public AuthRepository get() {
    return newInstance();
  }

  public static AuthRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthRepository newInstance() {
    return new AuthRepository();
  }

  private static final class InstanceHolder {
    private static final AuthRepository_Factory INSTANCE = new AuthRepository_Factory();
  }
}
