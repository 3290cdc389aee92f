/*
 * Adapts providerChampionshipManager to the Factory interface, producing a UserTeamManager; a null
 * result fails with the stated message. The module builds a new UserTeamManager on each call, so
 * this factory alone caches nothing. The static method lets callers skip the factory object.
 */
package com.garvafen.esporteinterativo3.dagger;

import com.garvafen.esporteinterativo3.helpers.UserTeamManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderChampionshipManagerFactory implements Factory<UserTeamManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderChampionshipManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UserTeamManager get() {
    return providerChampionshipManager(module);
  }

  public static ApplicationModule_ProviderChampionshipManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderChampionshipManagerFactory(module);
  }

  public static UserTeamManager providerChampionshipManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providerChampionshipManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
