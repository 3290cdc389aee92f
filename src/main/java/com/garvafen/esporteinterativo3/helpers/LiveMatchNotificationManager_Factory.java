/*
 * Dagger factory that builds a new LiveMatchNotificationManager on each get(), using the Context
 * its provider returns at that moment; newInstance takes a Context directly.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveMatchNotificationManager_Factory implements Factory<LiveMatchNotificationManager> {
  private final Provider<Context> contextProvider;

  public LiveMatchNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveMatchNotificationManager get() {
    // The provider is queried on every call, not once at construction.
    return newInstance(contextProvider.get());
  }

  public static LiveMatchNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new LiveMatchNotificationManager_Factory(contextProvider);
  }

  public static LiveMatchNotificationManager newInstance(Context context) {
    return new LiveMatchNotificationManager(context);
  }
}
