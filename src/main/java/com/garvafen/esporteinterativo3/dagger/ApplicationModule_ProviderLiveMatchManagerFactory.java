/*
 * Adapts providerLiveMatchManager to the Factory interface and fails with the stated message on a
 * null result. The module constructs a new LiveMatchNotificationManager from the Application on
 * every call, so repeated get calls return distinct objects unless something above this factory
 * caches them.
 */
package com.garvafen.esporteinterativo3.dagger;

import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderLiveMatchManagerFactory implements Factory<LiveMatchNotificationManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderLiveMatchManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LiveMatchNotificationManager get() {
    return providerLiveMatchManager(module);
  }

  public static ApplicationModule_ProviderLiveMatchManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderLiveMatchManagerFactory(module);
  }

  public static LiveMatchNotificationManager providerLiveMatchManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providerLiveMatchManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
