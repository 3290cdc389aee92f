/*
 * Supplies AppDatabase by calling the module's provideAppDatabase on every get(), with no caching
 * here. Any repeat calls reuse a database only if the module itself returns the same object.
 */
package com.garvafen.esporteinterativo3.dagger;

import com.garvafen.esporteinterativo3.data.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module);
  }

  public static ApplicationModule_ProvideAppDatabaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppDatabaseFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message when the module
   * returns null, so injection sites never receive null.
   */
  public static AppDatabase provideAppDatabase(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
