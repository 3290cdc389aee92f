/*
 * Builds FutvivoManager instances for Dagger. get takes an EIApiLayer from the provider on each
 * call and passes it to the constructor through newInstance; create only wraps the provider, so no
 * manager exists until get runs.
 */
package com.garvafen.esporteinterativo3.futvivo;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FutvivoManager_Factory implements Factory<FutvivoManager> {
  private final Provider<EIApiLayer> clientProvider;

  public FutvivoManager_Factory(Provider<EIApiLayer> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public FutvivoManager get() {
    return newInstance(clientProvider.get());
  }

  public static FutvivoManager_Factory create(Provider<EIApiLayer> clientProvider) {
    return new FutvivoManager_Factory(clientProvider);
  }

  public static FutvivoManager newInstance(EIApiLayer client) {
    return new FutvivoManager(client);
  }
}
