/*
 * Provides SubscriptionRepository instances, a new one for each get. The factory keeps no state,
 * so create returns one shared instance, built lazily when InstanceHolder is first loaded.
 */
package com.garvafen.esporteinterativo3.framework.repository;

import dagger.internal.Factory;

public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  @Override
  public SubscriptionRepository get() {
    return newInstance();
  }

  public static SubscriptionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionRepository newInstance() {
    return new SubscriptionRepository();
  }

  private static final class InstanceHolder {
    private static final SubscriptionRepository_Factory INSTANCE = new SubscriptionRepository_Factory();
  }
}
