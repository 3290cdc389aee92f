/*
 * Makes TokenRepository objects that need a Context. Unlike the stateless factories, each create
 * call returns a new factory bound to its provider, and every get pulls a Context from that
 * provider before calling newInstance.
 */
package com.garvafen.esporteinterativo3.framework.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenRepository_Factory implements Factory<TokenRepository> {
  private final Provider<Context> contextProvider;

  public TokenRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenRepository get() {
    return newInstance(contextProvider.get());
  }

  public static TokenRepository_Factory create(Provider<Context> contextProvider) {
    return new TokenRepository_Factory(contextProvider);
  }

  public static TokenRepository newInstance(Context context) {
    return new TokenRepository(context);
  }
}
