/*
 * Fills six use-case fields of HomeViewModel from Dagger providers. The constructor and the
 * equivalent static create only store the providers. injectMembers then calls get on each provider
 * and writes the result into the matching field of the given instance. Each field also has its own
 * static inject method, so a single field can be set without building an injector.
 */
package com.garvafen.esporteinterativo3.view.home;

import com.gardelio.core.interactor.AuthEstadioUseCase;
import com.gardelio.core.interactor.CategoriesUseCase;
import com.gardelio.core.interactor.ContentUseCase;
import com.gardelio.core.interactor.DataUseCase;
import com.gardelio.core.interactor.HomeUseCase;
import com.gardelio.core.interactor.SubscriptionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  /**
   * Holding providers rather than values defers creating each use case until injectMembers runs,
   * once per injected instance.
   */
  private final Provider<HomeUseCase> homeUseCaseProvider;

  private final Provider<CategoriesUseCase> categoriesUseCaseProvider;

  private final Provider<DataUseCase> dataUseCaseProvider;

  private final Provider<AuthEstadioUseCase> authEstadioUseCaseProvider;

  private final Provider<ContentUseCase> contentUseCaseProvider;

  private final Provider<SubscriptionUseCase> subscriptionUseCaseProvider;

  public HomeViewModel_MembersInjector(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<CategoriesUseCase> categoriesUseCaseProvider,
      Provider<DataUseCase> dataUseCaseProvider,
      Provider<AuthEstadioUseCase> authEstadioUseCaseProvider,
      Provider<ContentUseCase> contentUseCaseProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider) {
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.categoriesUseCaseProvider = categoriesUseCaseProvider;
    this.dataUseCaseProvider = dataUseCaseProvider;
    this.authEstadioUseCaseProvider = authEstadioUseCaseProvider;
    this.contentUseCaseProvider = contentUseCaseProvider;
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<HomeUseCase> homeUseCaseProvider,
      Provider<CategoriesUseCase> categoriesUseCaseProvider,
      Provider<DataUseCase> dataUseCaseProvider,
      Provider<AuthEstadioUseCase> authEstadioUseCaseProvider,
      Provider<ContentUseCase> contentUseCaseProvider,
      Provider<SubscriptionUseCase> subscriptionUseCaseProvider) {
    // Same as calling the constructor; the argument order must match the constructor's parameter
    // order exactly.
    return new HomeViewModel_MembersInjector(homeUseCaseProvider, categoriesUseCaseProvider, dataUseCaseProvider, authEstadioUseCaseProvider, contentUseCaseProvider, subscriptionUseCaseProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Providers are resolved one by one in this order. If a get call throws, the fields before it
    // are already set and the ones after it stay unset.
    injectHomeUseCase(instance, homeUseCaseProvider.get());
    injectCategoriesUseCase(instance, categoriesUseCaseProvider.get());
    injectDataUseCase(instance, dataUseCaseProvider.get());
    injectAuthEstadioUseCase(instance, authEstadioUseCaseProvider.get());
    injectContentUseCase(instance, contentUseCaseProvider.get());
    injectSubscriptionUseCase(instance, subscriptionUseCaseProvider.get());
  }

  public static void injectHomeUseCase(HomeViewModel instance, HomeUseCase homeUseCase) {
    // Each static inject method writes the package-visible field directly, so HomeViewModel's
    // use-case fields cannot be private.
    instance.homeUseCase = homeUseCase;
  }

  public static void injectCategoriesUseCase(HomeViewModel instance,
      CategoriesUseCase categoriesUseCase) {
    instance.categoriesUseCase = categoriesUseCase;
  }

  public static void injectDataUseCase(HomeViewModel instance, DataUseCase dataUseCase) {
    // dataUseCase is filled the same way by both this injector and HomeFragmentViewModel's, each
    // with its own provider.
    instance.dataUseCase = dataUseCase;
  }

  public static void injectAuthEstadioUseCase(HomeViewModel instance,
      AuthEstadioUseCase authEstadioUseCase) {
    instance.authEstadioUseCase = authEstadioUseCase;
  }

  public static void injectContentUseCase(HomeViewModel instance, ContentUseCase contentUseCase) {
    instance.contentUseCase = contentUseCase;
  }

  public static void injectSubscriptionUseCase(HomeViewModel instance,
      SubscriptionUseCase subscriptionUseCase) {
    // The last field written, so a fully injected instance has subscriptionUseCase set only once
    // all five earlier providers have succeeded.
    instance.subscriptionUseCase = subscriptionUseCase;
  }
}
