/*
 * Adapts ApplicationModule.provideCastManager to Dagger's Factory interface. Both get and the
 * static provideCastManager call the module and fail with the given message if it returns null.
 * Because the module returns a field, every call yields the same CastManager.
 */
package com.garvafen.esporteinterativo3.dagger;

import com.garvafen.esporteinterativo3.cast.CastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCastManagerFactory implements Factory<CastManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCastManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CastManager get() {
    return provideCastManager(module);
  }

  public static ApplicationModule_ProvideCastManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCastManagerFactory(module);
  }

  public static CastManager provideCastManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideCastManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
