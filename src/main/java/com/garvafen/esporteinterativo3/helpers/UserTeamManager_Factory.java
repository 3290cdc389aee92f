/*
 * Dagger factory that builds a new UserTeamManager on each get(), passing the Context its provider
 * currently returns; the constructor does not keep that Context.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTeamManager_Factory implements Factory<UserTeamManager> {
  private final Provider<Context> contextProvider;

  public UserTeamManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserTeamManager get() {
    return newInstance(contextProvider.get());
  }

  public static UserTeamManager_Factory create(Provider<Context> contextProvider) {
    return new UserTeamManager_Factory(contextProvider);
  }

  public static UserTeamManager newInstance(Context context) {
    return new UserTeamManager(context);
  }
}
