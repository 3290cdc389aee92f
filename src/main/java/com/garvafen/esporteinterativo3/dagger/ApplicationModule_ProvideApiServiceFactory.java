/*
 * Supplies EIApiLayer by calling the module's provideApiService on every get(). It holds no
 * instance of its own, so caching is up to the module. A null result raises a NullPointerException
 * with a fixed message.
 */
package com.garvafen.esporteinterativo3.dagger;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiServiceFactory implements Factory<EIApiLayer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EIApiLayer get() {
    return provideApiService(module);
  }

  public static ApplicationModule_ProvideApiServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiServiceFactory(module);
  }

  /**
   * The static form gives the same null-checked value straight from a module, without creating a
   * factory.
   */
  public static EIApiLayer provideApiService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
