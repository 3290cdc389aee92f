/*
 * Declares the Home screen's contract as nested interfaces, with no behaviour of its own:
 * Presenter takes screen lifecycle and user events, Interactor starts data loads and state
 * changes, InteractorOutput receives load results and UI requests, and Router performs screen and
 * fragment navigation. Most Interactor load methods return void, so their results can only come
 * back through InteractorOutput callbacks, such as a loadHomeData call answered by onLoadingHome,
 * setupHomeData or onLoadHomeFailure. View declares nothing, so this contract puts no requirement
 * on a view.
 */
package com.garvafen.esporteinterativo3.viper.homeModule;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.CategoryModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.gardelio.core.domain.ChannelModel;
import com.gardelio.core.domain.FeaturedModel;
import com.garvafen.esporteinterativo3.api.model.HomeDataModel;
import com.gardelio.core.domain.HomeModel;
import com.garvafen.esporteinterativo3.api.model.LiveProgramModel;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchCheerModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;
import com.garvafen.esporteinterativo3.api.model.SavedTeamsResponseModel;
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.api.model.rss.SoccerNewsResponse;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.AppArea;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.activity.home.HomeActivity;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;

import java.util.HashMap;

/**
 * Groups the roles so each implementation can be named as HomeContract.Presenter,
 * HomeContract.Router and so on.
 */
public interface HomeContract {
    /**
     * An empty marker, so any class can implement it without adding methods.
     */
    interface View {}

    /**
     * Mirrors Activity lifecycle callbacks one to one, so implementations can be driven straight
     * from the hosting screen's overrides.
     */
    interface Presenter {
        void onCreate(Bundle savedInstanceState);
        void onResume();
        void onPause();
        void onDestroy();
        void onStart();
        void onResumeLoggedUser();
        void onSaveInstanceState(Bundle outState);
        void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
        /**
         * One of the few Presenter methods that hands a value back rather than starting work.
         */
        AppArea getAppArea();
        void loginRefreshFeaturedArea();
        void updateFeaturedData();
        /**
         * Declared on both Presenter and Interactor with the same signature, so a presenter can
         * simply delegate the decision.
         */
        boolean isAutoPlay(boolean enableAutoPlay);
        void validateOwnTeamsSetup();
        void setupBottomNavigation(Bundle onSavedInstanceState);
        void onLiveChannelChanged(ChannelModel channel);
        ActionBar getToolbar();
        void validateLgIMEI();
    }

    /**
     * Only getHomeData and isAutoPlay return values; every other method must report through
     * InteractorOutput or change state silently.
     */
    interface Interactor {
        boolean isAutoPlay(boolean enableAutoPlay);
        /**
         * Returns HomeModel, while setupHomeData on the output receives HomeDataModel, so cached
         * data and freshly loaded data use different types.
         */
        HomeModel getHomeData();
        void clearHomeData();
        void onPause();
        void onResume();
        void unregister();
        void loadUserData(int userId);
        void validateLgIMEI(EiPreferenceHelper preferenceHelper);
        void loadChannelById(String idVideo);
        /**
         * The passed View is handed back unchanged in onLoadChannelStreamInfoSucess, letting the
         * receiver animate from the exact item that was tapped.
         */
        void loadChannelByIdForStreaming(ChannelModel  channel, android.view.View videoItemViewHolder, boolean alwaysLive);
        void loadProgramForTitle(ChannelModel channel);
        void loadHomeData();
        /**
         * The position is echoed in setupLiveGameUI and setupCheerStatus so results land on the
         * right carousel item.
         */
        void loadLiveGameInfo(ChannelModel game, int position);
        void validateTIMUser(EiPreferenceHelper preferenceHelper);
        void loadGiftCard();
        void onDisconnectVideoCast();
        void loadTeamCheerStatus(int idTeamOne);
        void postTeamCheerStatus(int idTeamOne, int idTeamTwo);
        void loadUserTeams();
        void getHomeNews();
        void getTeamNews(String teamId);
        void stopMonitoringLiveGames();
        void onClickCarroseulItem(Integer position);
        void onLoadCastVideo(Object channel);
    }

    /**
     * Callbacks the Interactor invokes with results; the Presenter side of the module is where
     * they are expected to be handled.
     */
    interface InteractorOutput {
        void onLoadHomeFailure();
        void onLoadingHome();
        void onLoadMatchesFinish();
        void onLoadChannelStreamInfoSucess(android.view.View videoItemViewHolder, ChannelModel channel, boolean alwaysPlay);
        void onLoadChannelStreamInfoFailed(ChannelModel channel);
        void onTeamNewsLoaded(SoccerNewsResponse model);
        void onHomeNewsLoaded(SoccerNewsResponse response);
        void setupTeamTabs(SavedTeamsResponseModel championshipModel);
        void setupHomeData(HomeDataModel homeData);
        void setupVODsUI(VODVideoModel[] liveTVVODModel);
        void setupCarouselUI(FeaturedModel[] featured);
        void setupChannelsUI(ChannelModel[] channelsModel, VODVideoModel[] vodsOn, VODVideoModel[] vodsOff, VODVideoModel[] males);
        /**
         * Keys are CanalModel, so lookups depend on that class's equals and hashCode.
         */
        void setupLiveGameCarouselAdapterUI(HashMap<CanalModel, String> liveGamesPrograms);
        void setupNextGamesUI();
        void setupMostSeenVideosUI(VODVideoModel[] vodModel);
        /**
         * Match minute, status and stats arrive in a single call, so the item at that position is
         * redrawn from one consistent set.
         */
        void setupLiveGameUI(int position, ChannelModel programModel, MatchByMinuteModel minute, MatchStatusModel status, MatchStatsModel gameStats);
        void setupCheerStatus(int position, MatchCheerModel cheerModel);
        void onLiveChannelChanged(ChannelModel liveChannel);
        void setupMyTeams();
        void goToTeamsActivity(ChampionshipResponseModel.TeamModel championshipModel);
        void goToLoginActivity();
        void deepLinkHandler(Uri uri);
        void showOneButtonDialog(String title, String message, String button, AlertUtil.DialogSingleActionListener listener);
        void showTwoButtonsDialog(String title, String message, String positiveButton, String negativeButton, AlertUtil.DialogDoubleActionListener listener);
        void handleGiftCardResponse(Boolean isValid);
        void openExternalUri(Uri url);
        void goToTimSmsActivity(String message);
        void onLiveMatchFinished();
        void onProgramLoaded(LiveProgramModel.LiveProgram program);
        void onHideErrorLayout();
    }

    /**
     * Owns navigation only: starting activities, swapping fragments and opening external targets.
     */
    interface Router {
        void finish();
        void navigateToPlansScreen();
        void navigateToLoginScreen();
        /**
         * The two overloads differ only in passing a whole ChannelModel or just a numeric video
         * id; the View is the shared-element source for the transition.
         */
        void startTransitionVideoActivity(android.view.View view, ChannelModel channel, Class<?> mClass);
        void startTransitionVideoActivity(android.view.View view, int idVideo, Class<?> mClass);
        void startTransitionVideoCategoryActivity(android.view.View view, CategoryModel category, Class<?> mClass);
        void startActivity(HomeActivity activity, Class<?> mClass);
        void startSignatureActivity(String profileName);
        void showLoginScreen();
        void goToSignUpActivity();
        void goToUserProperActivity();
        void showFeaturedFragment();
        void showVideosFragment();
        void setBottomNavigation(BottomNavigationView bottomNavigationView);
        void showMyTeamsFragment();
        /**
         * Overload that opens the teams area with a team preselected; the no-argument version
         * opens it without one.
         */
        void showMyTeamsFragment(ChampionshipResponseModel.TeamModel selectedTeam);
        void onChangeFragment(BaseFragment fragmentToBeShown);
        void unregister();
        void openStore();
        void openExternalUri(Uri uri);
        void goToTimSmsActivity(String brand);
    }

    /**
     * Kept apart from Presenter so a picture-in-picture host can depend on this single method
     * alone.
     */
    interface PipPresenter {
        void onShowPipGame(ChannelModel channel);
    }

}
