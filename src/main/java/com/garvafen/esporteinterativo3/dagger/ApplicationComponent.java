/*
 * Defines the app-wide singleton graph, assembled from five modules. Its getter methods expose
 * single bindings so that dependent components, such as the per-activity one, can reach them. Its
 * inject methods fill the @Inject members of objects Dagger does not construct itself: activities,
 * fragments, adapters, a view, view models, helpers, the tracker and the application. Any such
 * object must pass itself to its inject method before it reads those members, or they stay unset.
 */
package com.garvafen.esporteinterativo3.dagger;

import android.app.Application;
import android.content.Context;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.activity.SplashScreenActivity;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.cast.CastManager;
import com.garvafen.esporteinterativo3.dagger.modules.APIModule;
import com.garvafen.esporteinterativo3.dagger.modules.ContextModule;
import com.garvafen.esporteinterativo3.dagger.modules.RepositoryModule;
import com.garvafen.esporteinterativo3.dagger.modules.UseCaseModule;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.framework.player.CastAdapter;
import com.garvafen.esporteinterativo3.framework.player.PlayerAdapter;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.helpers.SearchVideosHelper;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.view.CastVideoActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginFragmentViewModel;
import com.garvafen.esporteinterativo3.view.activity.login.PartnerLoginViewModel;
import com.garvafen.esporteinterativo3.view.activity.login.PartnersViewModel;
import com.garvafen.esporteinterativo3.view.activity.video.CategoryVideosActivity;
import com.garvafen.esporteinterativo3.view.adapter.FavoritesAdapter;
import com.garvafen.esporteinterativo3.view.adapter.VideosAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.videos.VODAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.videos.VODVideosAdapter;
import com.garvafen.esporteinterativo3.view.custom.HomeTeamView;
import com.garvafen.esporteinterativo3.view.favorites.FavoritesViewModel;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.garvafen.esporteinterativo3.view.fragment.BaseLoginFragment;
import com.garvafen.esporteinterativo3.view.fragment.LiveLoggedOutViewModel;
import com.garvafen.esporteinterativo3.view.fragment.NowLoggedOutFragmentViewModel;
import com.garvafen.esporteinterativo3.view.fragment.home.LiveFragmentViewModel;
import com.garvafen.esporteinterativo3.view.fragment.home.NowFragmentViewModel;
import com.garvafen.esporteinterativo3.view.fragment.home.subscriberCenter.SubscriberCenterFragment;
import com.garvafen.esporteinterativo3.view.home.HomeFragmentViewModel;
import com.garvafen.esporteinterativo3.view.home.HomeViewModel;
import com.garvafen.esporteinterativo3.view.search.SearchViewModel;
import com.garvafen.esporteinterativo3.view.sign_up.SignUpViewModel;
import com.garvafen.esporteinterativo3.view.subscription.credit_card.PaymentCreditCardModel;
import com.garvafen.esporteinterativo3.view.subscription.google_play.PaymentGooglePlayViewModel;
import com.garvafen.esporteinterativo3.view.videos.VideoCategoriesViewModel;
import com.garvafen.esporteinterativo3.view.vod.VODViewModel;
import com.garvafen.esporteinterativo3.viper.homeModule.NewLoginFragment;
import com.player.tracker.MediaStreamPlayerTracker;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        ContextModule.class,
        APIModule.class,
        RepositoryModule.class,
        UseCaseModule.class
})
public interface ApplicationComponent {

    // The qualifier separates this Context from the activity one; ApplicationModule binds it to
    // the Application.
    @DaggerInterfaces.ApplicationContext
    Context getContext();

    Application getApplication();

    // Returns the one EIApiLayer the module holds, which is also the instance passed to
    // FutvivoManager.
    EIApiLayer getApiLayer();

    LiveMatchNotificationManager getLiveMatchManager();

    FutvivoManager getFutvivoManager();

    // Returns the UserTeamManager binding; DaggerActivityComponent reads this getter to fill
    // BaseActivity through injectMChampManager.
    UserTeamManager getChampionshipManager();

    // Resolves to the CastManager instance created inside ApplicationModule, because an explicit
    // provider binding takes precedence over CastManager's own @Inject constructor.
    CastManager getCastManager();

    // The database is built once in the ApplicationModule constructor, so every caller shares it.
    AppDatabase getAppDatabase();

    void inject(CastAdapter castAdapter);

    // Activities injected here draw straight from the application graph; only BaseActivity goes
    // through ActivityComponent.
    void inject(SplashScreenActivity splashScreenActivity);

    void inject(PlayerAdapter playerAdapter);

    void inject(SearchVideosHelper searchVideosHelper);

    void inject(EiPreferenceHelper searchVideosHelper);

    void inject(CastVideoActivity castVideoActivity);

    void inject(PlansActivity plansActivity);

    // Each view model listed must pass itself to its inject method before using its injected
    // fields.
    void inject(LoginFragmentViewModel loginFragmentViewModel);

    void inject(PartnerLoginViewModel partnerLoginViewModel);

    void inject(PartnersViewModel partnersViewModel);

    void inject(CategoryVideosActivity categoryVideosActivity);

    // Adapters and the custom view are injected through the same members-injection route as the
    // view models.
    void inject(FavoritesAdapter favoritesAdapter);

    void inject(VideosAdapter videosAdapter);

    void inject(VODAdapter vodAdapter);

    void inject(VODVideosAdapter vodVideosAdapter);

    void inject(HomeTeamView homeTeamView);

    void inject(FavoritesViewModel favoritesViewModel);

    // Members injection works on the declared type, so a subclass passed in receives only the
    // members that BaseFragment or BaseLoginFragment declares.
    void inject(BaseFragment baseFragment);

    void inject(BaseLoginFragment baseLoginFragment);

    void inject(LiveLoggedOutViewModel liveLoggedOutViewModel);

    void inject(NowLoggedOutFragmentViewModel nowLoggedOutFragmentViewModel);

    void inject(LiveFragmentViewModel liveFragmentViewModel);

    void inject(NowFragmentViewModel nowFragmentViewModel);

    void inject(SubscriberCenterFragment subscriberCenterFragment);

    void inject(HomeFragmentViewModel homeFragmentViewModel);

    void inject(HomeViewModel homeViewModel);

    void inject(SearchViewModel searchViewModel);

    void inject(SignUpViewModel signUpViewModel);

    void inject(PaymentCreditCardModel paymentCreditCardModel);

    void inject(PaymentGooglePlayViewModel paymentGooglePlayViewModel);

    void inject(VideoCategoriesViewModel videoCategoriesViewModel);

    void inject(VODViewModel vodViewModel);

    void inject(NewLoginFragment frag);

    // MediaStreamPlayerTracker comes from a separate package yet is injected from this same graph.
    void inject(MediaStreamPlayerTracker mediaStreamPlayerTracker);

    // Injecting the application needs the component built first, and building it needs an
    // ApplicationModule created with the Application.
    void inject(EsporteInterativoApplication esporteInterativoApplication);
}
