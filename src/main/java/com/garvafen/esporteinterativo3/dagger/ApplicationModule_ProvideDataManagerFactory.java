/*
 * Adapts ApplicationModule.provideDataManager to Dagger's Factory interface. Both get and the
 * static method call the module and fail with the stated message on a null result. Since the
 * module returns its field, each call yields the same DataManager.
 */
package com.garvafen.esporteinterativo3.dagger;

import com.garvafen.esporteinterativo3.helpers.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDataManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DataManager get() {
    return provideDataManager(module);
  }

  public static ApplicationModule_ProvideDataManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDataManagerFactory(module);
  }

  public static DataManager provideDataManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
