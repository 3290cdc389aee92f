/*
 * Sets the three injectable fields of a HomeTeamView from Dagger providers. The constructor or
 * create keeps one provider per field. injectMembers then calls get on each provider and hands the
 * result to the matching static inject method. That method assigns the value directly to the
 * view's field, so the static setters can also be called without an injector instance.
 */
package com.garvafen.esporteinterativo3.view.custom;

import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTeamView_MembersInjector implements MembersInjector<HomeTeamView> {
  private final Provider<EIApiLayer> clientProvider;

  private final Provider<UserTeamManager> userTeamManagerProvider;

  private final Provider<FutvivoManager> futvivoManagerProvider;

  public HomeTeamView_MembersInjector(
      Provider<EIApiLayer> clientProvider,
      Provider<UserTeamManager> userTeamManagerProvider,
      Provider<FutvivoManager> futvivoManagerProvider) {
    this.clientProvider = clientProvider;
    this.userTeamManagerProvider = userTeamManagerProvider;
    this.futvivoManagerProvider = futvivoManagerProvider;
  }

  public static MembersInjector<HomeTeamView> create(
      Provider<EIApiLayer> clientProvider,
      Provider<UserTeamManager> userTeamManagerProvider,
      Provider<FutvivoManager> futvivoManagerProvider) {
    return new HomeTeamView_MembersInjector(
        clientProvider, userTeamManagerProvider, futvivoManagerProvider);
  }

  /**
   * Fields are filled in a fixed order: client, userTeamManager, then futvivoManager. Each
   * provider is asked for a value on every call, so whether instances are shared depends on how
   * each provider is scoped.
   */
  @Override
  public void injectMembers(HomeTeamView instance) {
    injectClient(instance, clientProvider.get());
    injectUserTeamManager(instance, userTeamManagerProvider.get());
    injectFutvivoManager(instance, futvivoManagerProvider.get());
  }

  public static void injectClient(HomeTeamView instance, EIApiLayer client) {
    instance.client = client;
  }

  public static void injectUserTeamManager(
      HomeTeamView instance, UserTeamManager userTeamManager) {
    instance.userTeamManager = userTeamManager;
  }

  public static void injectFutvivoManager(
      HomeTeamView instance, FutvivoManager futvivoManager) {
    instance.futvivoManager = futvivoManager;
  }
}
