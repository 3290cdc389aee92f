/*
 * Supplies DataUseCase instances by calling UseCaseModule.bindDataUseCase with no arguments each
 * time get() runs, and throws NullPointerException if the module returns null. The static
 * bindDataUseCase does the same for callers that hold only the module.
 */
package com.garvafen.esporteinterativo3.dagger.modules;

import com.gardelio.core.interactor.DataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_BindDataUseCaseFactory implements Factory<DataUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_BindDataUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public DataUseCase get() {
    return bindDataUseCase(module);
  }

  public static UseCaseModule_BindDataUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_BindDataUseCaseFactory(module);
  }

  public static DataUseCase bindDataUseCase(UseCaseModule instance) {
    return Preconditions.checkNotNull(instance.bindDataUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
