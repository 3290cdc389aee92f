/*
 * Builds ContentRepository instances on demand. Each get call returns a fresh object from
 * newInstance, and create always returns the same lazily initialized factory from the holder
 * class.
 */
package com.garvafen.esporteinterativo3.framework.repository;

import dagger.internal.Factory;

public final class ContentRepository_Factory implements Factory<ContentRepository> {
  @Override
  public ContentRepository get() {
    return newInstance();
  }

  public static ContentRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentRepository newInstance() {
    return new ContentRepository();
  }

  private static final class InstanceHolder {
    private static final ContentRepository_Factory INSTANCE = new ContentRepository_Factory();
  }
}
