/*
 * Assembles the app's object graph and hands those objects to activities, fragments, view models,
 * adapters and helpers. The nested Builder collects the modules and passes them to the private
 * constructor. The constructor stores four of them and calls initialize, which creates the
 * provider fields in dependency order. Providers wrapped in DoubleCheck create their object on the
 * first get() and return that same object for the rest of this component's life, so every consumer
 * shares it. The private get* helpers build a fresh use case on every call, often on top of those
 * shared providers. The inject methods run each target's members injectors, base-class members
 * first and then the subclass's own.
 */
package com.garvafen.esporteinterativo3.dagger;

import android.app.Application;
import android.content.Context;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.activity.SplashScreenActivity;
import com.garvafen.esporteinterativo3.activity.SplashScreenActivity_MembersInjector;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.cast.CastManager;
import com.garvafen.esporteinterativo3.dagger.modules.APIModule;
import com.garvafen.esporteinterativo3.dagger.modules.APIModule_ProvidesAPIRepositoryFactory;
import com.garvafen.esporteinterativo3.dagger.modules.APIModule_ProvidesAuthRepositoryFactory;
import com.garvafen.esporteinterativo3.dagger.modules.APIModule_ProvidesContentRepositoryFactory;
import com.garvafen.esporteinterativo3.dagger.modules.APIModule_ProvidesSubscriptionRepositoryFactory;
import com.garvafen.esporteinterativo3.dagger.modules.ContextModule;
import com.garvafen.esporteinterativo3.dagger.modules.ContextModule_GetContextFactory;
import com.garvafen.esporteinterativo3.dagger.modules.RepositoryModule;
import com.garvafen.esporteinterativo3.dagger.modules.RepositoryModule_ProvidesDataRepositoryFactory;
import com.garvafen.esporteinterativo3.dagger.modules.RepositoryModule_ProvidesTokenRepositoryFactory;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule_BindAuthEstadioUseCaseFactory;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule_BindCategoriesUseCaseFactory;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule_BindContentUseCaseFactory;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule_BindDataUseCaseFactory;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule_BindFavoriteUseCaseFactory;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule_BindHomeUseCaseFactory;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule_BindStreamingUseCaseFactory;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule_BindSubscriptionUseCaseFactory;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule_BindSubscriptionV2UseCaseFactory;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule_BindUserUseCaseFactory;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.framework.player.CastAdapter;
import com.garvafen.esporteinterativo3.framework.player.CastAdapter_MembersInjector;
import com.garvafen.esporteinterativo3.framework.player.PlayerAdapter;
import com.garvafen.esporteinterativo3.framework.player.PlayerAdapter_MembersInjector;
import com.garvafen.esporteinterativo3.framework.repository.APIRepository;
import com.garvafen.esporteinterativo3.framework.repository.APIRepository_Factory;
import com.garvafen.esporteinterativo3.framework.repository.AuthRepository;
import com.garvafen.esporteinterativo3.framework.repository.AuthRepository_Factory;
import com.garvafen.esporteinterativo3.framework.repository.ContentRepository;
import com.garvafen.esporteinterativo3.framework.repository.ContentRepository_Factory;
import com.garvafen.esporteinterativo3.framework.repository.DataRepository;
import com.garvafen.esporteinterativo3.framework.repository.DataRepository_Factory;
import com.garvafen.esporteinterativo3.framework.repository.SubscriptionRepository;
import com.garvafen.esporteinterativo3.framework.repository.SubscriptionRepository_Factory;
import com.garvafen.esporteinterativo3.framework.repository.TokenRepository;
import com.garvafen.esporteinterativo3.framework.repository.TokenRepository_Factory;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.helpers.SearchVideosHelper;
import com.garvafen.esporteinterativo3.helpers.SearchVideosHelper_MembersInjector;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper_MembersInjector;
import com.garvafen.esporteinterativo3.view.BaseActivity_MembersInjector;
import com.garvafen.esporteinterativo3.view.CastVideoActivity;
import com.garvafen.esporteinterativo3.view.CastVideoActivity_MembersInjector;
import com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity_MembersInjector;
import com.garvafen.esporteinterativo3.view.activity.login.LoginFragmentViewModel;
import com.garvafen.esporteinterativo3.view.activity.login.LoginFragmentViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.activity.login.PartnerLoginViewModel;
import com.garvafen.esporteinterativo3.view.activity.login.PartnerLoginViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.activity.login.PartnersViewModel;
import com.garvafen.esporteinterativo3.view.activity.login.PartnersViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.activity.video.CategoryVideosActivity;
import com.garvafen.esporteinterativo3.view.activity.video.CategoryVideosActivity_MembersInjector;
import com.garvafen.esporteinterativo3.view.adapter.FavoritesAdapter;
import com.garvafen.esporteinterativo3.view.adapter.FavoritesAdapter_MembersInjector;
import com.garvafen.esporteinterativo3.view.adapter.VideosAdapter;
import com.garvafen.esporteinterativo3.view.adapter.VideosAdapter_MembersInjector;
import com.garvafen.esporteinterativo3.view.adapter.home.videos.VODAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.videos.VODAdapter_MembersInjector;
import com.garvafen.esporteinterativo3.view.adapter.home.videos.VODVideosAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.videos.VODVideosAdapter_MembersInjector;
import com.garvafen.esporteinterativo3.view.custom.HomeTeamView;
import com.garvafen.esporteinterativo3.view.custom.HomeTeamView_MembersInjector;
import com.garvafen.esporteinterativo3.view.favorites.FavoritesViewModel;
import com.garvafen.esporteinterativo3.view.favorites.FavoritesViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment_MembersInjector;
import com.garvafen.esporteinterativo3.view.fragment.BaseLoginFragment;
import com.garvafen.esporteinterativo3.view.fragment.BaseLoginFragment_MembersInjector;
import com.garvafen.esporteinterativo3.view.fragment.LiveLoggedOutViewModel;
import com.garvafen.esporteinterativo3.view.fragment.LiveLoggedOutViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.fragment.NowLoggedOutFragmentViewModel;
import com.garvafen.esporteinterativo3.view.fragment.NowLoggedOutFragmentViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.fragment.home.LiveFragmentViewModel;
import com.garvafen.esporteinterativo3.view.fragment.home.LiveFragmentViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.fragment.home.NowFragmentViewModel;
import com.garvafen.esporteinterativo3.view.fragment.home.NowFragmentViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.fragment.home.subscriberCenter.SubscriberCenterFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.subscriberCenter.SubscriberCenterFragment_MembersInjector;
import com.garvafen.esporteinterativo3.view.home.HomeFragmentViewModel;
import com.garvafen.esporteinterativo3.view.home.HomeFragmentViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.home.HomeViewModel;
import com.garvafen.esporteinterativo3.view.home.HomeViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.search.SearchViewModel;
import com.garvafen.esporteinterativo3.view.search.SearchViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.sign_up.SignUpViewModel;
import com.garvafen.esporteinterativo3.view.sign_up.SignUpViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.subscription.credit_card.PaymentCreditCardModel;
import com.garvafen.esporteinterativo3.view.subscription.credit_card.PaymentCreditCardModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.subscription.google_play.PaymentGooglePlayViewModel;
import com.garvafen.esporteinterativo3.view.subscription.google_play.PaymentGooglePlayViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.videos.VideoCategoriesViewModel;
import com.garvafen.esporteinterativo3.view.videos.VideoCategoriesViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.view.vod.VODViewModel;
import com.garvafen.esporteinterativo3.view.vod.VODViewModel_MembersInjector;
import com.garvafen.esporteinterativo3.viper.homeModule.NewLoginFragment;
import com.garvafen.esporteinterativo3.viper.homeModule.NewLoginFragment_MembersInjector;
import com.player.tracker.MediaStreamPlayerTracker;
import com.player.tracker.MediaStreamPlayerTracker_MembersInjector;
import com.gardelio.core.data.IAPIRepository;
import com.gardelio.core.data.IAuthRepository;
import com.gardelio.core.data.IContentRepository;
import com.gardelio.core.data.IDataRepository;
import com.gardelio.core.data.ISubscriptionRepository;
import com.gardelio.core.data.ITokenRepository;
import com.gardelio.core.interactor.AuthEstadioUseCase;
import com.gardelio.core.interactor.CategoriesUseCase;
import com.gardelio.core.interactor.ContentUseCase;
import com.gardelio.core.interactor.DataUseCase;
import com.gardelio.core.interactor.FavoriteUseCase;
import com.gardelio.core.interactor.HomeUseCase;
import com.gardelio.core.interactor.StreamingUseCase;
import com.gardelio.core.interactor.SubscriptionUseCase;
import com.gardelio.core.interactor.SubscriptionV2UseCase;
import com.gardelio.core.interactor.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance is one separate graph: two components built from the same modules share no
 * DoubleCheck singletons. Every shared instance therefore lives exactly as long as the component
 * that created it.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Assigned once in initialize and never reassigned. Because it is wrapped in DoubleCheck, the
   * database is created lazily on the first get() and reused by every activity, fragment and
   * helper injected afterwards.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<EIApiLayer> provideApiServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() asks ContextModule again, with no caching in this
   * class. Its only consumer is tokenRepositoryProvider.
   */
  private Provider<Context> getContextProvider;

  private Provider<FutvivoManager> providerFutvivoManagerProvider;

  /**
   * Backs getChampionshipManager and every injector's champ-manager or user-team-manager field. It
   * holds a UserTeamManager, created once and shared by all of them.
   */
  private Provider<UserTeamManager> providerChampionshipManagerProvider;

  private Provider<LiveMatchNotificationManager> providerLiveMatchManagerProvider;

  private Provider<CastManager> provideCastManagerProvider;

  /**
   * Concrete repository provider. It exists only so that providesAPIRepositoryProvider can wrap
   * it; no injector reads it directly.
   */
  private Provider<APIRepository> aPIRepositoryProvider;

  /**
   * The shared IAPIRepository, read by the category, home, user and streaming helpers and by the
   * subscription use case. Every one of them sees the same object.
   */
  private Provider<IAPIRepository> providesAPIRepositoryProvider;

  private Provider<SubscriptionUseCase> bindSubscriptionUseCaseProvider;

  private Provider<DataUseCase> bindDataUseCaseProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<IAuthRepository> providesAuthRepositoryProvider;

  private Provider<ContentRepository> contentRepositoryProvider;

  private Provider<IContentRepository> providesContentRepositoryProvider;

  /**
   * Unscoped. Each get() builds a new TokenRepository from a fresh getContextProvider lookup.
   */
  private Provider<TokenRepository> tokenRepositoryProvider;

  /**
   * Unscoped as well. It is fetched only by bindSubscriptionUseCaseProvider, whose DoubleCheck
   * wrapper means it is in practice read once.
   */
  private Provider<ITokenRepository> providesTokenRepositoryProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<ISubscriptionRepository> providesSubscriptionRepositoryProvider;

  private Provider<SubscriptionV2UseCase> bindSubscriptionV2UseCaseProvider;

  /**
   * Scoped concrete data repository. getIDataRepository wraps it on every call, but the
   * DataRepository underneath is always this one instance.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * Kept in a field, unlike APIModule, because the per-call helpers getTokenRepository and
   * getITokenRepository need it after initialize has returned.
   */
  private final ContextModule contextModule;

  private final UseCaseModule useCaseModule;

  private final RepositoryModule repositoryModule;

  /**
   * Read by getContext and getApplication on each call. It is also captured by the six
   * ApplicationModule factories created in initialize.
   */
  private final ApplicationModule applicationModule;

  /**
   * APIModule is not stored in a field. It is consumed only by the repository factories built
   * inside initialize, and no per-call helper refers to it.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam, ContextModule contextModuleParam,
      APIModule APIModuleParam, RepositoryModule repositoryModuleParam,
      UseCaseModule useCaseModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.contextModule = contextModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.useCaseModule = useCaseModuleParam;
    // Must run last. The private helpers and inject methods dereference the provider fields, and
    // those fields stay null until initialize has assigned them.
    initialize(applicationModuleParam, contextModuleParam, APIModuleParam, repositoryModuleParam, useCaseModuleParam);
  }

  /**
   * Entry point for construction, since the constructor is private. build() validates the modules
   * and fills in defaults before creating the component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new TokenRepository on every call. Its Context comes straight from ContextModule, not
   * from getContextProvider or from ApplicationModule.
   */
  private TokenRepository getTokenRepository() {
    return new TokenRepository(ContextModule_GetContextFactory.getContext(contextModule));
  }

  /**
   * Wraps a freshly built TokenRepository through RepositoryModule, so every caller gets its own
   * token repository. This differs from the subscription use case, which keeps the single one it
   * received when first created.
   */
  private ITokenRepository getITokenRepository() {
    return RepositoryModule_ProvidesTokenRepositoryFactory.providesTokenRepository(repositoryModule, getTokenRepository());
  }

  /**
   * Returns a new CategoriesUseCase per call. It combines a new token repository with the shared
   * IAPIRepository from providesAPIRepositoryProvider.
   */
  private CategoriesUseCase getCategoriesUseCase() {
    return UseCaseModule_BindCategoriesUseCaseFactory.bindCategoriesUseCase(useCaseModule, getITokenRepository(), providesAPIRepositoryProvider.get());
  }

  /**
   * Calls getCategoriesUseCase internally. When injectHomeViewModel also calls
   * getCategoriesUseCase, the view model ends up with two distinct CategoriesUseCase objects: one
   * inside its HomeUseCase and one in its own field. Both sit over the same IAPIRepository.
   */
  private HomeUseCase getHomeUseCase() {
    return UseCaseModule_BindHomeUseCaseFactory.bindHomeUseCase(useCaseModule, getITokenRepository(), providesAPIRepositoryProvider.get(), getCategoriesUseCase());
  }

  /**
   * A new wrapper per call over the scoped IAuthRepository. Callers that run this twice therefore
   * get distinct use cases that share one auth repository.
   */
  private AuthEstadioUseCase getAuthEstadioUseCase() {
    return UseCaseModule_BindAuthEstadioUseCaseFactory.bindAuthEstadioUseCase(useCaseModule, providesAuthRepositoryProvider.get());
  }

  /**
   * A new ContentUseCase each call, always over the single shared IContentRepository.
   */
  private ContentUseCase getContentUseCase() {
    return UseCaseModule_BindContentUseCaseFactory.bindContentUseCase(useCaseModule, providesContentRepositoryProvider.get());
  }

  /**
   * Same construction as getStreamingUseCase: a new token repository plus the shared API
   * repository. Only the UseCaseModule binding differs.
   */
  private UserUseCase getUserUseCase() {
    return UseCaseModule_BindUserUseCaseFactory.bindUserUseCase(useCaseModule, getITokenRepository(), providesAPIRepositoryProvider.get());
  }

  private StreamingUseCase getStreamingUseCase() {
    return UseCaseModule_BindStreamingUseCaseFactory.bindStreamingUseCase(useCaseModule, getITokenRepository(), providesAPIRepositoryProvider.get());
  }

  /**
   * Runs RepositoryModule's binding on each call, but always over the scoped DataRepository. The
   * data behind the interface is therefore shared.
   */
  private IDataRepository getIDataRepository() {
    return RepositoryModule_ProvidesDataRepositoryFactory.providesDataRepository(repositoryModule, dataRepositoryProvider.get());
  }

  /**
   * Every favorites consumer gets its own FavoriteUseCase. All of them read and write through the
   * one DataRepository held by dataRepositoryProvider.
   */
  private FavoriteUseCase getFavoriteUseCase() {
    return UseCaseModule_BindFavoriteUseCaseFactory.bindFavoriteUseCase(useCaseModule, getIDataRepository());
  }

  /**
   * Creating the providers does not instantiate anything: DoubleCheck defers each module method
   * until the first get(). Statement order matters only where a later provider captures an earlier
   * field. Reading a field before it is assigned would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final ContextModule contextModuleParam, final APIModule APIModuleParam,
      final RepositoryModule repositoryModuleParam, final UseCaseModule useCaseModuleParam) {
    // The six ApplicationModule singletons depend only on the module. They can therefore be wired
    // in any order relative to one another.
    this.providerFutvivoManagerProvider = DoubleCheck.provider(ApplicationModule_ProviderFutvivoManagerFactory.create(applicationModuleParam));
    this.provideApiServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideApiServiceFactory.create(applicationModuleParam));
    this.providerChampionshipManagerProvider = DoubleCheck.provider(ApplicationModule_ProviderChampionshipManagerFactory.create(applicationModuleParam));
    this.providerLiveMatchManagerProvider = DoubleCheck.provider(ApplicationModule_ProviderLiveMatchManagerFactory.create(applicationModuleParam));
    this.provideAppDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideAppDatabaseFactory.create(applicationModuleParam));
    this.provideCastManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideCastManagerFactory.create(applicationModuleParam));
    // Must precede providesAPIRepositoryProvider, which captures this field; the interface provider then always hands
    // out the one APIRepository.
    this.aPIRepositoryProvider = DoubleCheck.provider(APIRepository_Factory.create());
    this.providesAPIRepositoryProvider = DoubleCheck.provider(APIModule_ProvidesAPIRepositoryFactory.create(APIModuleParam, aPIRepositoryProvider));
    // Scoped and built only from UseCaseModule. All view models injected with a DataUseCase, such
    // as home, VOD, live and now, share this one instance.
    this.bindDataUseCaseProvider = DoubleCheck.provider(UseCaseModule_BindDataUseCaseFactory.create(useCaseModuleParam));
    // Same pattern as the API repository: the concrete repository is wired first, then the interface
    // view over it.
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepository_Factory.create());
    this.providesAuthRepositoryProvider = DoubleCheck.provider(APIModule_ProvidesAuthRepositoryFactory.create(APIModuleParam, authRepositoryProvider));
    // Same pattern as the auth repository: the concrete ContentRepository is scoped first, then
    // wrapped by APIModule into the IContentRepository that getContentUseCase reads.
    this.contentRepositoryProvider = DoubleCheck.provider(ContentRepository_Factory.create());
    this.providesContentRepositoryProvider = DoubleCheck.provider(APIModule_ProvidesContentRepositoryFactory.create(APIModuleParam, contentRepositoryProvider));
    // Left unscoped. Wrapping it would only cache the Context, and its single consumer is the
    // unscoped token repository factory.
    this.getContextProvider = ContextModule_GetContextFactory.create(contextModuleParam);
    // Captures getContextProvider, so that field must be assigned first. Each get() yields a new
    // TokenRepository.
    this.tokenRepositoryProvider = TokenRepository_Factory.create(getContextProvider);
    // Captures tokenRepositoryProvider, which was just assigned. Swapping these two lines would
    // pass null into the factory.
    this.providesTokenRepositoryProvider = RepositoryModule_ProvidesTokenRepositoryFactory.create(repositoryModuleParam, tokenRepositoryProvider);
    // Scoped, so the token repository and API repository it receives when first built stay bound
    // to it for the component's life. Needs providesAPIRepositoryProvider and
    // providesTokenRepositoryProvider assigned first.
    this.bindSubscriptionUseCaseProvider = DoubleCheck.provider(UseCaseModule_BindSubscriptionUseCaseFactory.create(useCaseModuleParam, providesTokenRepositoryProvider, providesAPIRepositoryProvider));
    // Concrete subscription repository, scoped. It is wrapped next into the interface provider
    // that the V2 use case depends on.
    this.subscriptionRepositoryProvider = DoubleCheck.provider(SubscriptionRepository_Factory.create());
    this.providesSubscriptionRepositoryProvider = DoubleCheck.provider(APIModule_ProvidesSubscriptionRepositoryFactory.create(APIModuleParam, subscriptionRepositoryProvider));
    // Requires providesSubscriptionRepositoryProvider first. Its single instance is shared by the splash, login, sign-up and
    // Google Play payment screens.
    this.bindSubscriptionV2UseCaseProvider = DoubleCheck.provider(UseCaseModule_BindSubscriptionV2UseCaseFactory.create(useCaseModuleParam, providesSubscriptionRepositoryProvider));
    // Wired last because no other provider captures it. It is read only through
    // getIDataRepository.
    this.dataRepositoryProvider = DoubleCheck.provider(DataRepository_Factory.create());
  }

  @Override
  public Context getContext() {
    // Calls ApplicationModule's context method on every call, with no caching in this class. It is
    // a different source from the ContextModule used for token repositories.
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  @Override
  public Application getApplication() {
    // Like getContext, this delegates to ApplicationModule on each call without a DoubleCheck
    // wrapper.
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  @Override
  public FutvivoManager getFutvivoManager() {
    // Scoped: the first call creates the manager, and later calls, plus every injector that sets a
    // Futvivo manager, receive that same instance.
    return providerFutvivoManagerProvider.get();
  }

  @Override
  public EIApiLayer getApiLayer() {
    // Returns the shared EIApiLayer, the same object injected into base activities, base
    // fragments, the player tracker, search helper and partner login.
    return provideApiServiceProvider.get();
  }

  @Override
  public UserTeamManager getChampionshipManager() {
    // Returns the scoped UserTeamManager held by providerChampionshipManagerProvider. It is the
    // same object given to HomeTeamView and the base activity and fragment injectors.
    return providerChampionshipManagerProvider.get();
  }

  @Override
  public LiveMatchNotificationManager getLiveMatchManager() {
    // Scoped live-match manager. Only this getter and the base activity injectors read it.
    return providerLiveMatchManagerProvider.get();
  }

  @Override
  public AppDatabase getAppDatabase() {
    // Same database instance that every base activity, base fragment and SearchVideosHelper
    // receives.
    return provideAppDatabaseProvider.get();
  }

  @Override
  public CastManager getCastManager() {
    // Single CastManager shared with CastVideoActivity and CastAdapter.
    return provideCastManagerProvider.get();
  }

  @Override
  public void inject(EsporteInterativoApplication esporteInterativoApplication) {
  }

  /**
   * Each public inject delegates to a private helper that returns the instance. Calling inject
   * again on the same object overwrites its fields: scoped values come back identical, while
   * helper-built use cases are replaced by new ones.
   */
  @Override
  public void inject(HomeTeamView homeTeamView) {
    injectHomeTeamView(homeTeamView);
  }

  @Override
  public void inject(SearchVideosHelper searchVideosHelper) {
    injectSearchVideosHelper(searchVideosHelper);
  }

  @Override
  public void inject(CastVideoActivity castVideoActivity) {
    injectCastVideoActivity(castVideoActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(MediaStreamPlayerTracker mediaStreamPlayerTracker) {
    injectMediaStreamPlayerTracker(mediaStreamPlayerTracker);
  }

  @Override
  public void inject(CastAdapter castAdapter) {
    injectCastAdapter(castAdapter);
  }

  @Override
  public void inject(HomeViewModel homeViewModel) {
    injectHomeViewModel(homeViewModel);
  }

  @Override
  public void inject(HomeFragmentViewModel homeFragmentViewModel) {
    injectHomeFragmentViewModel(homeFragmentViewModel);
  }

  @Override
  public void inject(PaymentCreditCardModel paymentCreditCardModel) {
    injectPaymentCreditCardModel(paymentCreditCardModel);
  }

  @Override
  public void inject(PlansActivity plansActivity) {
    injectPlansActivity(plansActivity);
  }

  @Override
  public void inject(CategoryVideosActivity categoryVideosActivity) {
    injectCategoryVideosActivity(categoryVideosActivity);
  }

  @Override
  public void inject(PlayerAdapter playerAdapter) {
    injectPlayerAdapter(playerAdapter);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(VODViewModel vODViewModel) {
    injectVODViewModel(vODViewModel);
  }

  @Override
  public void inject(VideoCategoriesViewModel videoCategoriesViewModel) {
    injectVideoCategoriesViewModel(videoCategoriesViewModel);
  }

  @Override
  public void inject(PartnerLoginViewModel partnerLoginViewModel) {
    injectPartnerLoginViewModel(partnerLoginViewModel);
  }

  @Override
  public void inject(SignUpViewModel signUpViewModel) {
    injectSignUpViewModel(signUpViewModel);
  }

  @Override
  public void inject(PaymentGooglePlayViewModel paymentGooglePlayViewModel) {
    injectPaymentGooglePlayViewModel(paymentGooglePlayViewModel);
  }

  @Override
  public void inject(PartnersViewModel partnersViewModel) {
    injectPartnersViewModel(partnersViewModel);
  }

  @Override
  public void inject(LiveLoggedOutViewModel liveLoggedOutViewModel) {
    injectLiveLoggedOutViewModel(liveLoggedOutViewModel);
  }

  @Override
  public void inject(NowLoggedOutFragmentViewModel nowLoggedOutFragmentViewModel) {
    injectNowLoggedOutFragmentViewModel(nowLoggedOutFragmentViewModel);
  }

  @Override
  public void inject(LiveFragmentViewModel liveFragmentViewModel) {
    injectLiveFragmentViewModel(liveFragmentViewModel);
  }

  @Override
  public void inject(NowFragmentViewModel nowFragmentViewModel) {
    injectNowFragmentViewModel(nowFragmentViewModel);
  }

  @Override
  public void inject(BaseLoginFragment baseLoginFragment) {
    injectBaseLoginFragment(baseLoginFragment);
  }

  @Override
  public void inject(NewLoginFragment newLoginFragment) {
    injectNewLoginFragment(newLoginFragment);
  }

  @Override
  public void inject(SubscriberCenterFragment subs) {
    injectSubscriberCenterFragment(subs);
  }

  @Override
  public void inject(LoginFragmentViewModel loginFragmentViewModel) {
    injectLoginFragmentViewModel(loginFragmentViewModel);
  }

  @Override
  public void inject(SearchViewModel searchViewModel) {
    injectSearchViewModel(searchViewModel);
  }

  @Override
  public void inject(VideosAdapter videosAdapter) {
    injectVideosAdapter(videosAdapter);
  }

  @Override
  public void inject(VODVideosAdapter vODVideosAdapter) {
    injectVODVideosAdapter(vODVideosAdapter);
  }

  @Override
  public void inject(FavoritesViewModel favoritesViewModel) {
    injectFavoritesViewModel(favoritesViewModel);
  }

  @Override
  public void inject(FavoritesAdapter favoritesAdapter) {
    injectFavoritesAdapter(favoritesAdapter);
  }

  @Override
  public void inject(VODAdapter vODAdapter) {
    injectVODAdapter(vODAdapter);
  }

  @Override
  public void inject(EiPreferenceHelper eiPreferenceHelper) {
    injectEiPreferenceHelper(eiPreferenceHelper);
  }

  /**
   * Sets the API layer, team manager and Futvivo manager. All three come from scoped providers, so
   * every HomeTeamView shares them.
   */
  private HomeTeamView injectHomeTeamView(HomeTeamView instance) {
    HomeTeamView_MembersInjector.injectClient(instance, provideApiServiceProvider.get());
    HomeTeamView_MembersInjector.injectUserTeamManager(instance, providerChampionshipManagerProvider.get());
    HomeTeamView_MembersInjector.injectFutvivoManager(instance, providerFutvivoManagerProvider.get());
    return instance;
  }

  private SearchVideosHelper injectSearchVideosHelper(SearchVideosHelper instance) {
    SearchVideosHelper_MembersInjector.injectMEIApiLayer(instance, provideApiServiceProvider.get());
    SearchVideosHelper_MembersInjector.injectMAppDatabase(instance, provideAppDatabaseProvider.get());
    return instance;
  }

  /**
   * Base activity members are set first, then the subclass's cast manager. The same five
   * BaseActivity injections repeat for each activity subclass below.
   */
  private CastVideoActivity injectCastVideoActivity(CastVideoActivity instance) {
    BaseActivity_MembersInjector.injectMEIApiLayer(instance, provideApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMDB(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMLiveMatchNotificationManager(instance, providerLiveMatchManagerProvider.get());
    BaseActivity_MembersInjector.injectMFutvivoManager(instance, providerFutvivoManagerProvider.get());
    BaseActivity_MembersInjector.injectMChampManager(instance, providerChampionshipManagerProvider.get());
    CastVideoActivity_MembersInjector.injectMCastManager(instance, provideCastManagerProvider.get());
    return instance;
  }

  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectMApiLayer(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMDB(instance, provideAppDatabaseProvider.get());
    BaseFragment_MembersInjector.injectMChampManager(instance, providerChampionshipManagerProvider.get());
    return instance;
  }

  private MediaStreamPlayerTracker injectMediaStreamPlayerTracker(
      MediaStreamPlayerTracker instance) {
    // Only the API layer is set. The tracker receives the same EIApiLayer as the UI components.
    MediaStreamPlayerTracker_MembersInjector.injectMApiLayer(instance, provideApiServiceProvider.get());
    return instance;
  }

  private CastAdapter injectCastAdapter(CastAdapter instance) {
    CastAdapter_MembersInjector.injectMCastManager(instance, provideCastManagerProvider.get());
    return instance;
  }

  /**
   * Mixes scoped and per-call dependencies. The data and subscription use cases are shared
   * app-wide. The home, categories, auth and content use cases are new for this view model. Four
   * separate token repositories get built: two inside HomeUseCase's own category and token setup,
   * and more by the direct getCategoriesUseCase call.
   */
  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    HomeViewModel_MembersInjector.injectHomeUseCase(instance, getHomeUseCase());
    HomeViewModel_MembersInjector.injectCategoriesUseCase(instance, getCategoriesUseCase());
    HomeViewModel_MembersInjector.injectDataUseCase(instance, bindDataUseCaseProvider.get());
    HomeViewModel_MembersInjector.injectAuthEstadioUseCase(instance, getAuthEstadioUseCase());
    HomeViewModel_MembersInjector.injectContentUseCase(instance, getContentUseCase());
    HomeViewModel_MembersInjector.injectSubscriptionUseCase(instance, bindSubscriptionUseCaseProvider.get());
    return instance;
  }

  private HomeFragmentViewModel injectHomeFragmentViewModel(HomeFragmentViewModel instance) {
    HomeFragmentViewModel_MembersInjector.injectDataUseCase(instance, bindDataUseCaseProvider.get());
    return instance;
  }

  /**
   * The user use case is created fresh with its own token repository. The subscription use case is
   * the component-wide one also held by PlansActivity and EiPreferenceHelper.
   */
  private PaymentCreditCardModel injectPaymentCreditCardModel(PaymentCreditCardModel instance) {
    PaymentCreditCardModel_MembersInjector.injectUserUseCase(instance, getUserUseCase());
    PaymentCreditCardModel_MembersInjector.injectSubscriptionUseCase(instance, bindSubscriptionUseCaseProvider.get());
    return instance;
  }

  /**
   * After the common BaseActivity fields, it receives the shared SubscriptionUseCase, the same
   * instance HomeViewModel and PaymentCreditCardModel get.
   */
  private PlansActivity injectPlansActivity(PlansActivity instance) {
    BaseActivity_MembersInjector.injectMEIApiLayer(instance, provideApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMDB(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMLiveMatchNotificationManager(instance, providerLiveMatchManagerProvider.get());
    BaseActivity_MembersInjector.injectMFutvivoManager(instance, providerFutvivoManagerProvider.get());
    BaseActivity_MembersInjector.injectMChampManager(instance, providerChampionshipManagerProvider.get());
    PlansActivity_MembersInjector.injectMSubscriptionUseCase(instance, bindSubscriptionUseCaseProvider.get());
    return instance;
  }

  /**
   * The subclass field set by injectMCategoriesUseCase receives the value from getContentUseCase,
   * a fresh ContentUseCase over the shared content repository.
   */
  private CategoryVideosActivity injectCategoryVideosActivity(
      CategoryVideosActivity instance) {
    BaseActivity_MembersInjector.injectMEIApiLayer(instance, provideApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMDB(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMLiveMatchNotificationManager(instance, providerLiveMatchManagerProvider.get());
    BaseActivity_MembersInjector.injectMFutvivoManager(instance, providerFutvivoManagerProvider.get());
    BaseActivity_MembersInjector.injectMChampManager(instance, providerChampionshipManagerProvider.get());
    CategoryVideosActivity_MembersInjector.injectMCategoriesUseCase(instance, getContentUseCase());
    return instance;
  }

  private PlayerAdapter injectPlayerAdapter(PlayerAdapter instance) {
    // The field set through injectStreamingUseCase is given a ContentUseCase built by
    // getContentUseCase, not the result of getStreamingUseCase.
    PlayerAdapter_MembersInjector.injectStreamingUseCase(instance, getContentUseCase());
    return instance;
  }

  /**
   * Besides the base fields, it receives fresh auth and user use cases and the shared
   * SubscriptionV2UseCase. The user use case carries its own new token repository.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    BaseActivity_MembersInjector.injectMEIApiLayer(instance, provideApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMDB(instance, provideAppDatabaseProvider.get());
    BaseActivity_MembersInjector.injectMLiveMatchNotificationManager(instance, providerLiveMatchManagerProvider.get());
    BaseActivity_MembersInjector.injectMFutvivoManager(instance, providerFutvivoManagerProvider.get());
    BaseActivity_MembersInjector.injectMChampManager(instance, providerChampionshipManagerProvider.get());
    SplashScreenActivity_MembersInjector.injectMAuthUseCase(instance, getAuthEstadioUseCase());
    SplashScreenActivity_MembersInjector.injectMUserUseCase(instance, getUserUseCase());
    SplashScreenActivity_MembersInjector.injectMSubsUseCase(instance, bindSubscriptionV2UseCaseProvider.get());
    return instance;
  }

  private VODViewModel injectVODViewModel(VODViewModel instance) {
    VODViewModel_MembersInjector.injectContentUseCase(instance, getContentUseCase());
    VODViewModel_MembersInjector.injectDataUseCase(instance, bindDataUseCaseProvider.get());
    return instance;
  }

  private VideoCategoriesViewModel injectVideoCategoriesViewModel(
      VideoCategoriesViewModel instance) {
    VideoCategoriesViewModel_MembersInjector.injectContentUseCase(instance, getContentUseCase());
    return instance;
  }

  /**
   * Receives the shared EIApiLayer directly alongside fresh auth and user use cases and the shared
   * V2 subscription use case.
   */
  private PartnerLoginViewModel injectPartnerLoginViewModel(PartnerLoginViewModel instance) {
    PartnerLoginViewModel_MembersInjector.injectApiLayer(instance, provideApiServiceProvider.get());
    PartnerLoginViewModel_MembersInjector.injectAuthUseCase(instance, getAuthEstadioUseCase());
    PartnerLoginViewModel_MembersInjector.injectUserUseCase(instance, getUserUseCase());
    PartnerLoginViewModel_MembersInjector.injectSubsUseCase(instance, bindSubscriptionV2UseCaseProvider.get());
    return instance;
  }

  private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
    // The member set through injectApiLayer receives an AuthEstadioUseCase from
    // getAuthEstadioUseCase. The subscription member gets the shared V2 instance.
    SignUpViewModel_MembersInjector.injectApiLayer(instance, getAuthEstadioUseCase());
    SignUpViewModel_MembersInjector.injectSubsUseCase(instance, bindSubscriptionV2UseCaseProvider.get());
    return instance;
  }

  private PaymentGooglePlayViewModel injectPaymentGooglePlayViewModel(
      PaymentGooglePlayViewModel instance) {
    // The member set through injectApiLayer receives the shared SubscriptionV2UseCase, not the
    // EIApiLayer.
    PaymentGooglePlayViewModel_MembersInjector.injectApiLayer(instance, bindSubscriptionV2UseCaseProvider.get());
    return instance;
  }

  /**
   * Only a fresh auth use case is set; its IAuthRepository is the shared one.
   */
  private PartnersViewModel injectPartnersViewModel(PartnersViewModel instance) {
    PartnersViewModel_MembersInjector.injectAuthUseCase(instance, getAuthEstadioUseCase());
    return instance;
  }

  /**
   * The logged-out and logged-in live and now view models all hold the same DataUseCase instance.
   */
  private LiveLoggedOutViewModel injectLiveLoggedOutViewModel(LiveLoggedOutViewModel instance) {
    LiveLoggedOutViewModel_MembersInjector.injectDataUseCase(instance, bindDataUseCaseProvider.get());
    return instance;
  }

  private NowLoggedOutFragmentViewModel injectNowLoggedOutFragmentViewModel(
      NowLoggedOutFragmentViewModel instance) {
    NowLoggedOutFragmentViewModel_MembersInjector.injectDataUseCase(instance, bindDataUseCaseProvider.get());
    return instance;
  }

  private LiveFragmentViewModel injectLiveFragmentViewModel(LiveFragmentViewModel instance) {
    LiveFragmentViewModel_MembersInjector.injectDataUseCase(instance, bindDataUseCaseProvider.get());
    return instance;
  }

  /**
   * Adds a StreamingUseCase built per call, with a new token repository and the shared API
   * repository, to the shared DataUseCase.
   */
  private NowFragmentViewModel injectNowFragmentViewModel(NowFragmentViewModel instance) {
    NowFragmentViewModel_MembersInjector.injectDataUseCase(instance, bindDataUseCaseProvider.get());
    NowFragmentViewModel_MembersInjector.injectStreamingUseCase(instance, getStreamingUseCase());
    return instance;
  }

  /**
   * BaseFragment fields first, then the login-specific auth and V2 subscription use cases.
   * Subclasses below repeat both steps before their own members.
   */
  private BaseLoginFragment injectBaseLoginFragment(BaseLoginFragment instance) {
    BaseFragment_MembersInjector.injectMApiLayer(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMDB(instance, provideAppDatabaseProvider.get());
    BaseFragment_MembersInjector.injectMChampManager(instance, providerChampionshipManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectAuthUseCase(instance, getAuthEstadioUseCase());
    BaseLoginFragment_MembersInjector.injectSubsUseCase(instance, bindSubscriptionV2UseCaseProvider.get());
    return instance;
  }

  /**
   * getAuthEstadioUseCase runs twice here, once for the BaseLoginFragment member and once for the
   * subclass member. The fragment therefore holds two distinct AuthEstadioUseCase objects backed
   * by the same IAuthRepository.
   */
  private NewLoginFragment injectNewLoginFragment(NewLoginFragment instance) {
    BaseFragment_MembersInjector.injectMApiLayer(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMDB(instance, provideAppDatabaseProvider.get());
    BaseFragment_MembersInjector.injectMChampManager(instance, providerChampionshipManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectAuthUseCase(instance, getAuthEstadioUseCase());
    BaseLoginFragment_MembersInjector.injectSubsUseCase(instance, bindSubscriptionV2UseCaseProvider.get());
    NewLoginFragment_MembersInjector.injectMUserUseCase(instance, getUserUseCase());
    NewLoginFragment_MembersInjector.injectMAuthUseCase(instance, getAuthEstadioUseCase());
    return instance;
  }

  /**
   * As with NewLoginFragment, the base and subclass auth members receive two separate
   * AuthEstadioUseCase instances over one shared auth repository.
   */
  private SubscriberCenterFragment injectSubscriberCenterFragment(
      SubscriberCenterFragment instance) {
    BaseFragment_MembersInjector.injectMApiLayer(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMDB(instance, provideAppDatabaseProvider.get());
    BaseFragment_MembersInjector.injectMChampManager(instance, providerChampionshipManagerProvider.get());
    BaseLoginFragment_MembersInjector.injectAuthUseCase(instance, getAuthEstadioUseCase());
    BaseLoginFragment_MembersInjector.injectSubsUseCase(instance, bindSubscriptionV2UseCaseProvider.get());
    SubscriberCenterFragment_MembersInjector.injectMAuthUseCase(instance, getAuthEstadioUseCase());
    return instance;
  }

  /**
   * Same trio as the splash screen: fresh user and auth use cases plus the shared V2 subscription
   * use case.
   */
  private LoginFragmentViewModel injectLoginFragmentViewModel(LoginFragmentViewModel instance) {
    LoginFragmentViewModel_MembersInjector.injectUserUseCase(instance, getUserUseCase());
    LoginFragmentViewModel_MembersInjector.injectAuthUseCase(instance, getAuthEstadioUseCase());
    LoginFragmentViewModel_MembersInjector.injectSubsUseCase(instance, bindSubscriptionV2UseCaseProvider.get());
    return instance;
  }

  /**
   * Receives a fresh ContentUseCase. Searches therefore go through the shared IContentRepository.
   */
  private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
    SearchViewModel_MembersInjector.injectContentUseCase(instance, getContentUseCase());
    return instance;
  }

  /**
   * Each adapter instance gets its own FavoriteUseCase. Favorites saved from one adapter are
   * visible to the others because the DataRepository below is shared.
   */
  private VideosAdapter injectVideosAdapter(VideosAdapter instance) {
    VideosAdapter_MembersInjector.injectFavoriteUseCase(instance, getFavoriteUseCase());
    return instance;
  }

  private VODVideosAdapter injectVODVideosAdapter(VODVideosAdapter instance) {
    VODVideosAdapter_MembersInjector.injectFavoriteUseCase(instance, getFavoriteUseCase());
    return instance;
  }

  private FavoritesViewModel injectFavoritesViewModel(FavoritesViewModel instance) {
    FavoritesViewModel_MembersInjector.injectFavoriteUseCase(instance, getFavoriteUseCase());
    return instance;
  }

  private FavoritesAdapter injectFavoritesAdapter(FavoritesAdapter instance) {
    FavoritesAdapter_MembersInjector.injectFavoriteUseCase(instance, getFavoriteUseCase());
    return instance;
  }

  private VODAdapter injectVODAdapter(VODAdapter instance) {
    VODAdapter_MembersInjector.injectFavoriteUseCase(instance, getFavoriteUseCase());
    return instance;
  }

  /**
   * Receives the component-wide SubscriptionUseCase. Its state is shared with the home, plans and
   * credit-card payment code.
   */
  private EiPreferenceHelper injectEiPreferenceHelper(EiPreferenceHelper instance) {
    EiPreferenceHelper_MembersInjector.injectMSubscriptionUseCase(instance, bindSubscriptionUseCaseProvider.get());
    return instance;
  }

  /**
   * Collects module instances before the component exists. Each setter returns the builder for
   * chaining, and the last value set wins if a setter is called twice.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ContextModule contextModule;

    private APIModule aPIModule;

    private RepositoryModule repositoryModule;

    private UseCaseModule useCaseModule;

    /**
     * Private, so a Builder can only be obtained through DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull rather than waiting for build().
     * Passing null throws a NullPointerException at this call.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Optional: if never called, build() creates a default APIModule.
     */
    public Builder aPIModule(APIModule aPIModule) {
      this.aPIModule = Preconditions.checkNotNull(aPIModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    /**
     * applicationModule and contextModule must have been set, while the other three modules are
     * optional. Building twice from the same builder yields two independent components that share
     * module objects but not singletons.
     */
    public ApplicationComponent build() {
      // Dagger's checkBuilderRequirement throws an IllegalStateException naming the module class
      // when it is still null. It runs before any defaults are filled in, so a missing required
      // module means no component is built.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // The three optional modules default to fresh instances only when unset. A module supplied
      // earlier through its setter is kept as is.
      if (aPIModule == null) {
        this.aPIModule = new APIModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      // The component is fully wired when this returns, because the constructor runs initialize.
      // The returned object is typed as the ApplicationComponent interface.
      return new DaggerApplicationComponent(applicationModule, contextModule, aPIModule, repositoryModule, useCaseModule);
    }
  }
}
