/*
 * Adapts providerFutvivoManager to the Factory interface and fails with the stated message if the
 * module returns null. Each get builds a new FutvivoManager wrapping the module's single
 * EIApiLayer, because the factory itself keeps no instance.
 */
package com.garvafen.esporteinterativo3.dagger;

import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderFutvivoManagerFactory implements Factory<FutvivoManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderFutvivoManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FutvivoManager get() {
    return providerFutvivoManager(module);
  }

  public static ApplicationModule_ProviderFutvivoManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderFutvivoManagerFactory(module);
  }

  public static FutvivoManager providerFutvivoManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providerFutvivoManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
