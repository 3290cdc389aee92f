/*
 * Runs the home screen as a presenter bound to HomeActivity. It binds the activity's views, turns
 * results from HomeInteractor into adapters, text and visibility, and sends navigation through
 * HomeRouter. The interactor-to-presenter callbacks work in a fixed order. setupHomeData picks the
 * main channel in setupChannelsUI, derives mHomeLayoutType from login state, subscription status
 * and whether that channel has a live match, and then builds the team tabs and the featured
 * carousel, which read that type. The bottom navigation listener switches the area kept in
 * mAppArea, and onSaveInstanceState stores it with the layout type. Deep links from intent data,
 * deferred app links or web URLs are turned into ei-style URIs and dispatched by deepLinkHandler.
 */
package com.garvafen.esporteinterativo3.viper.homeModule;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.facebook.applinks.AppLinkData;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.CanalModel;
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
import com.garvafen.esporteinterativo3.api.model.rss.ItemModel;
import com.garvafen.esporteinterativo3.api.model.rss.SoccerNewsResponse;
import com.garvafen.esporteinterativo3.api.model.rss.TeamRssEnum;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;
import com.garvafen.esporteinterativo3.listener.CarroseulListener;
import com.garvafen.esporteinterativo3.listener.TeamTabListener;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.AppArea;
import com.garvafen.esporteinterativo3.utils.CarouselPagerMarker;
import com.garvafen.esporteinterativo3.utils.CustomViewPager;
import com.garvafen.esporteinterativo3.utils.ReviewManagerSingleton;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.decoration.HorizontaltemsDecoration;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.utils.enums.HomeType;
import com.gardelio.core.domain.Payment;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;
import com.garvafen.esporteinterativo3.utils.typeface.Typefaces;
import com.garvafen.esporteinterativo3.view.activity.home.HomeActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PaymentActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import com.garvafen.esporteinterativo3.view.subscription.SubscriptionSuccessActivity;
import com.garvafen.esporteinterativo3.view.activity.login.uol.UOLAjudaActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.TeamPickerActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.PaymentHistoryActivity;
import com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity;
import com.garvafen.esporteinterativo3.view.activity.video.VideoActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.FeaturedAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.HomeLiveAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.HomeVideosAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.LeaguesVideosAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.OtherLiveTabsAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch.LiveMatchTabsAdapter;
import com.garvafen.esporteinterativo3.view.adapter.news.NewsAdapter;
import com.garvafen.esporteinterativo3.view.fragment.home.NewCarroseulFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.subscriberCenter.SubscriberCenterFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import timber.log.Timber;

/**
 * Besides the home contract roles, it listens for live-match updates, carousel item clicks, team
 * tab actions and stream watch requests from HomeLiveAdapter. That lets adapters and managers call
 * straight back into this presenter.
 */
public class HomePresenter implements HomeContract.PipPresenter, HomeContract.Presenter, HomeContract.InteractorOutput,
        LiveMatchNotificationManager.LiveMatchListener, CarroseulListener, TeamTabListener, HomeLiveAdapter
        .WatchStreamCallback {

    /**
     * Log tag used by deepLinkFromURL when a web link cannot be mapped.
     */
    private static final String TAG = "HomeActivity";
    /**
     * Source of the championship list. setupTeamTabs and populateTabs read it, and populateTabs
     * asks it to load when it is still null.
     */
    private final FutvivoManager mFutvivoManager;
    /**
     * Stores and returns the user's saved teams. It also decides whether the team picker must be
     * forced on launch.
     */
    private final UserTeamManager mChampManager;

    /************************************************************
     *
     *  Layout
     */
    @BindView(R.id.toolbar_layout)
    Toolbar toolbar;
    @BindView(R.id.ly_error)
    RelativeLayout mErrorLayout;
    @BindView(R.id.vp_new_destaque)
    @Nullable
    ViewPager mFeaturedViewPager;
    @BindView(R.id.frame_player)
    @Nullable
    RelativeLayout mFramePlayer;
    @BindView(R.id.frameVideoPlayerLayout)
    @Nullable
    FrameLayout mContentFramePlayer;
    @BindView(R.id.pipContainer)
    @Nullable
    FrameLayout pipContainer;
    @BindView(R.id.progress_home)
    RelativeLayout mLoadingLayout;
    @Nullable
    @BindView(R.id.homeContentLayout)
    RelativeLayout mHomeContentLayout;

    @BindView(R.id.carouselPager)
    CarouselPagerMarker carouselPager;
    @BindView(R.id.carouselTeamNewsPager)
    CarouselPagerMarker carouselTeamNewsPager;
    @BindView(R.id.homeNewsPager)
    ViewPager mHomeNewsPager;
    @BindView(R.id.teamNewsPager)
    ViewPager mTeamNewsPager;
    @BindView(R.id.uiTutorialStartLayout)
    @Nullable
    RelativeLayout mUITutorialStartLayout;
    @BindView(R.id.rl_tutorial)
    @Nullable
    RelativeLayout mVideoTutorialLayout;
    @BindView(R.id.btnTellMeLater)
    @Nullable
    TextView btnTellMeLater;
    @BindView(R.id.btnTellMeMore)
    @Nullable
    TextView btnTellMeMore;
    @BindView(R.id.viewPager)
    @Nullable
    ViewPager mLiveTabsViewPager;
    @BindView(R.id.slidingTabs)
    @Nullable
    TabLayout mVideoTabs;
    @BindView(R.id.viewSubscription)
    @Nullable
    LinearLayout mSubscribeView;
    @BindView(R.id.gameTimefilledLayout)
    @Nullable
    RelativeLayout mGameTimefilledLayout;
    @BindView(R.id.gametTimeUnfilledLayout)
    @Nullable
    RelativeLayout mGameTimeUnfilledLayout;

    /************************************************************
     *
     *  Video Layout
     */
    @BindView(R.id.liveGameNotificationLayout)
    RelativeLayout mLiveGameNotificationLayout;
    @BindView(R.id.tab_teams)
    LinearLayout mTabTeams;
    @BindView(R.id.textNotificationPlayer)
    TextView mTextNotificationPlayer;
    @BindView(R.id.textNotificationTeam)
    TextView mTextNotificationTeam;
    @BindView(R.id.textNotificationGameTime)
    TextView mTextNotificationGameTime;
    @BindView(R.id.textEventType)
    TextView mTextEventType;
    @BindView(R.id.img_event_type)
    ImageView mImageEventType;
    @BindView(R.id.disableGameNotifications)
    ImageView mBtnDisableGameNotifications;
    @BindView(R.id.checkGameEvent)
    ImageView mBtnCheckGameEvent;
    @BindView(R.id.recyclerLiveBestMoments)
    @Nullable
    RecyclerView mRecyclerLiveBestMoments;
    @BindView(R.id.liveBestMomentsLayout)
    @Nullable
    RelativeLayout mLiveBestMomentsLayout;
    @BindView(R.id.recyclerliveStreaming)
    RecyclerView mRecyclerLiveVideos;
    @BindView(R.id.recyclerMoreVideos)
    RecyclerView mRecyclerMoreVideos;
    @BindView(R.id.recyclerNextGames)
    RecyclerView mRecyclerNextGames;
    @BindView(R.id.recyclerChampionsLeagueVideos)
    RecyclerView mRecyclerChampionsLeagueVideos;
    @BindView(R.id.recyclerUEFAVideos)
    RecyclerView mRecyclerUEFAVideos;
    /**
     * Adapters are rebuilt on every setupChannelsAdapter call, so these fields always hold the
     * latest home data.
     */
    private HomeLiveAdapter mHomeLiveAdapter;
    private HomeVideosAdapter mHomeVideosAdapter;
    private LeaguesVideosAdapter mChampionsLeaguesVideosAdapter;
    private LeaguesVideosAdapter mUEFAVideosAdapter;
    /**
     * Live match tabs adapter. It is created once by the first setupLiveGameUI call that has an
     * activity, and later calls only push fresh match data into it.
     */
    private LiveMatchTabsAdapter mAdapter;
    @BindView(R.id.liveStatsTab)
    TabLayout mLiveStatsTab;
    @BindView(R.id.liveStreamContainer)
    RelativeLayout mLiveStreamContainer;
    @BindView(R.id.liveVideosLayout)
    View mLiveVideosLayout;
    @BindView(R.id.liveStreamingInfoLayout)
    RelativeLayout mLiveStreamingInfoLayout;
    @BindView(R.id.liveStatsPager)
    CustomViewPager mLiveStatsPager;
    @BindView(R.id.textLiveChannelName)
    @Nullable
    TextView mTextLiveChannelName;
    @BindView(R.id.textLiveStreamName)
    TextView mTextLiveStreamName;
    @BindView(R.id.btnFollowGame)
    @Nullable
    TextView mBtnFollowGame;
    @BindView(R.id.uiLiveGamesLayout)
    @Nullable
    LinearLayout mUILiveGamesLayout;
    @BindView(R.id.uiOtherLiveGamesLayout)
    @Nullable
    LinearLayout mUIOtherLiveGamesLayout;
    @BindView(R.id.uiNextGamesLayout)
    @Nullable
    LinearLayout mUINextGamesLayout;
    @BindView(R.id.uiLiveGame)
    @Nullable
    LinearLayout mUILiveGame;
    @BindView(R.id.liveGameTabsLayout)
    @Nullable
    LinearLayout mLiveGameTabsLayout;
    @BindView(R.id.featuredLayout)
    @Nullable
    RelativeLayout mFeaturedLayout;
    @BindView(R.id.uiSignNowLiveGame)
    @Nullable
    RelativeLayout mUISignNowLiveGame;
    @BindView(R.id.cheerLayout)
    @Nullable
    RelativeLayout mCheerLayout;
    @BindView(R.id.scoreLayout)
    LinearLayout scoreLayout;
    @BindView(R.id.textMatchTimeInfo)
    TextView textMatchTimeInfo;
    @BindView(R.id.textTeam1Goals)
    TextView textTeam1Goals;
    @BindView(R.id.textTeam1Name)
    TextView textTeam1Name;
    @BindView(R.id.textTeam2Goals)
    TextView textTeam2Goals;
    @BindView(R.id.textTeam2Name)
    TextView textTeam2Name;
    @BindView(R.id.textX)
    TextView textX;
    @BindView(R.id.textNextGamesHeader)
    @Nullable
    TextView textNextGamesHeader;
    @BindView(R.id.uiTeamsLayout)
    RelativeLayout mUITeamsLayout;
    @BindView(R.id.textMyTeamsHeader)
    TextView textMyTeamsHeader;
    @BindView(R.id.btnAddTeams)
    TextView mBtnAddTeams;
    @BindView(R.id.noTeamsLayout)
    RelativeLayout mNoTeamsLayout;
    @BindView(R.id.textNoTeams)
    TextView textNoTeams;
    @BindView(R.id.teamsProgressBar)
    RelativeLayout mTeamsProgressBar;
    /**
     * Five wrappers around the fixed team tab views. setupMyTeams rebuilds this list, and
     * populateTabs indexes it by position 0 to 4.
     */
    private ArrayList<TeamTabView> mTeamTabs;
    @BindView(R.id.callToActionLayout)
    CardView mSignNowCard;
    /**
     * Saved teams resolved against the championship list in setupTeamTabs, kept in the order of
     * the saved ids.
     */
    private List<ChampionshipResponseModel.TeamModel> teams;
    @BindView(R.id.btnBannerSignNow)
    @Nullable
    TextView mBtnBannerSignNow;
    @BindView(R.id.btnAlreadyUser)
    @Nullable
    TextView mBtnAlreadyUser;
    @BindView(R.id.homeProgressBar)
    ProgressBar homeProgressBar;
    @BindView(R.id.loadingTeamsProgressBar)
    ProgressBar loadingTeamsProgressBar;
    @BindView(R.id.uiTeamNewsLayout)
    RelativeLayout mUiTeamNewsLayout;

    /************************************************************
     *
     * Layout Purchase
     */
    @BindView(R.id.btnSignNowPromo)
    TextView btnSignNowPromo;
    @BindView(R.id.textSignNow)
    TextView textSignNow;
    @BindView(R.id.textSubCTA)
    @Nullable
    TextView textSubCTA;
    @BindView(R.id.textSubText)
    TextView textSubText;
    /**
     * Current bottom-navigation area. setupBottomNavigation must set it before onSaveInstanceState
     * runs, because that method reads its id without a null check.
     */
    private AppArea mAppArea;
    @BindView(R.id.img_place_holder)
    GifImageView placeHolderImage;

    /************************************************************
     *
     * Toolbar
     */
    @BindView(R.id.textToolbarLiveStatus)
    TextView textToolbarLiveStatus;
    @BindView(R.id.imageEINonLiveStatus)
    ImageView imageEINonLiveStatus;
    @BindView(R.id.textToolbarTitle)
    TextView textToolbarTitle;

    /************************************************************
     *
     * Navigation
     */
    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigation;

    /************************************************************
     *
     * Tutorial popups
     */
    private TextView mBtnNext;
    /**
     * Buttons and view of the tutorial popups. The popupStepTwo and popupStepThree builders assign
     * them, so they are null until those builders run.
     */
    private TextView mBtnGotIt;
    private View mPopupThreeView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    /************************************************************
     *
     * Member Variables
     */
    private HomeActivity activity;
    private HomeContract.View view;
    /**
     * Channel array from the last home load. It is passed to the other-live-games adapter so its
     * tabs can list every channel.
     */
    private ChannelModel[] mChannelsReference;
    /**
     * The last stream that loaded successfully: player view, channel and home-channel flag.
     * restartStreaming replays it when the featured tab comes back and no player exists.
     */
    private View mStreamViewReference;
    private ChannelModel mStreamChannelReference;
    private boolean mStreamIsHomeChannelReference;
    /**
     * Home payload from the last successful load. It is null until the first setupHomeData, and
     * the featured tab shows the loading layout while it is null.
     */
    private HomeModel mHomeModelReference;
    private EiPreferenceHelper mPreferencesHelper;
    /**
     * Decides which home variant is drawn. It starts as the most restricted type, is restored from
     * the saved state in onCreate, and is recomputed by getHomeTypeLayout after channels are set
     * up.
     */
    private HomeType mHomeLayoutType = HomeType.NOT_LOGGED_IN_WITHOUT_GAMES;
    /**
     * Channel shown as the main stream. setupChannelsUI picks it and a tap on another live channel
     * changes it. getHomeTypeLayout reads its live match id.
     */
    private ChannelModel mCurrentChannelModel;
    private DisplayMetrics mDisplayMetrics;
    /**
     * False only when the user status is PENDENTE_TIM and the plan type is TIM_POS. It is passed
     * to the player init and forces the placeholder path instead of the sign-up card.
     */
    private boolean mIsPlayTIMUser;
    /**
     * Request code that onRequestPermissionResult matches before reading the phone identifiers.
     */
    private static int PERMISSION_READ_PHONE_STATE = 1;
    private LiveMatchNotificationManager mLiveMatchNotificationManager;
    private HomeContract.Interactor interactor;
    private HomeContract.Router router;

    /**
     * Created on the first live-game carousel callback. After that, calls only update its
     * fragments so the pager and tab listeners are not added twice.
     */
    private OtherLiveTabsAdapter mOtherLiveTabsAdapter;
    /**
     * Kept so setupCarouselUI can remove the previous listener before adding a new one for a fresh
     * adapter.
     */
    private ViewPager.OnPageChangeListener mFeaturedPageChangeListener;
    @BindView(R.id.otherLiveGamesPager)
    ViewPager mOtherLiveGamesPager;
    @BindView(R.id.tabsOtherLiveGames)
    TabLayout mTabsOtherLiveGames;
    @BindView(R.id.btnShowMore)
    @Nullable
    ImageButton btnShowMore;

    /**
     * Combines three inputs into a layout type. Not logged in gives a NOT_LOGGED_IN_* type,
     * whatever the status. Logged in with status ASSINANTE gives a PREMIUM_USER_* type, and any
     * other status gives a LOGGED_IN_* type. The suffix is WITH_GAMES when the current channel's
     * live match id is non-zero. Example: logged in, ASSINANTE, live match 123 gives
     * PREMIUM_USER_WITH_GAMES. A null current channel counts as match id 0.
     */
    private HomeType getHomeTypeLayout() {
        boolean userStatus = mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE;
        int liveMatchId = mCurrentChannelModel != null ? mCurrentChannelModel.getLiveMatchId() : 0;
        if (mPreferencesHelper.isLoggedIn()) {
            return userStatus ? liveMatchId != 0 ? HomeType.PREMIUM_USER_WITH_GAMES : HomeType.PREMIUM_USER_WITHOUT_GAMES :
                    liveMatchId != 0 ? HomeType.LOGGED_IN_WITH_GAMES : HomeType.LOGGED_IN_WITHOUT_GAMES;
        } else {
            return liveMatchId != 0 ? HomeType.NOT_LOGGED_IN_WITH_GAMES : HomeType.NOT_LOGGED_IN_WITHOUT_GAMES;
        }
    }

    /// Save the current status
    private static final String HOME_LAYOUT_TYPE = "HOME_LAYOUT_TYPE";
    private static final String CURRENT_AREA = "CURRENT_AREA";

    public HomePresenter(HomeActivity view) {
        ButterKnife.bind(this, view);
        this.activity = view;

        activity.setSupportActionBar(toolbar);

        // The do-nothing animation runs on the live event banner before it is hidden, so the
        // banner starts out GONE.
        mLiveGameNotificationLayout.startAnimation(AnimationUtils.loadAnimation(view.getApplicationContext(), R
                .anim.do_nothing));
        mLiveGameNotificationLayout.setVisibility(RelativeLayout.GONE);

        // Both progress spinners are tinted with the live red through an SRC_IN color filter on
        // their indeterminate drawable.
        homeProgressBar.getIndeterminateDrawable().setColorFilter(activity.getResources().getColor(R.color
                .red_live_home), PorterDuff.Mode.SRC_IN);
        loadingTeamsProgressBar.getIndeterminateDrawable().setColorFilter(activity.getResources().getColor(R.color
                .red_live_home), PorterDuff.Mode.SRC_IN);

        // Screen metrics are captured once here and kept in a field.
        mDisplayMetrics = new DisplayMetrics();
        view.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        // The managers come from the application component. The live-match manager then gets this
        // presenter as its listener, so match updates arrive in dataUpdated and
        // onLiveMatchFinished.
        mFutvivoManager = EsporteInterativoApplication.get().getComponent()
                .getFutvivoManager();
        mChampManager = EsporteInterativoApplication.get().getComponent()
                .getChampionshipManager();
        mPreferencesHelper = EiPreferenceHelper.getInstance(view);
        mLiveMatchNotificationManager = EsporteInterativoApplication.get().getComponent().getLiveMatchManager();
        mLiveMatchNotificationManager.setListener(this);
        interactor = new HomeInteractor(this);
        router = new HomeRouter(view, mPreferencesHelper);

        // The horizontal lists are made non-focusable so they cannot take focus inside the nested
        // scroll view. The null checks cover layouts that do not contain a list.
        if (mRecyclerLiveBestMoments != null)
            mRecyclerLiveBestMoments.setFocusable(false);
        if (mRecyclerLiveVideos != null)
            mRecyclerLiveVideos.setFocusable(false);
        if (mRecyclerMoreVideos != null)
            mRecyclerMoreVideos.setFocusable(false);
        if (mRecyclerNextGames != null)
            mRecyclerNextGames.setFocusable(false);
        if (mRecyclerChampionsLeagueVideos != null)
            mRecyclerChampionsLeagueVideos.setFocusable(false);
        if (mRecyclerUEFAVideos != null)
            mRecyclerUEFAVideos.setFocusable(false);
    }

    /**
     * Saves the area and layout type as integer ids. setupBottomNavigation and onCreate read them
     * back.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt(CURRENT_AREA, mAppArea.getId());
        bundle.putInt(HOME_LAYOUT_TYPE,
                mHomeLayoutType.getId());
    }

    /**
     * Restores only the layout type here. The area is restored separately by setupBottomNavigation
     * from the same bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            mHomeLayoutType = HomeType.getHomeType(
                    savedInstanceState.getInt(HOME_LAYOUT_TYPE));
        }


        // Sizes the player and tutorial areas before any content loads. Then deep links from the
        // launching intent are handled, and the error layout is hidden.
        resizeVideoPlayerLayout();
        checkForIntentLink();
        onHideErrorLayout();
        // A deferred app link, if one comes back with a target URI, goes through the same
        // validateUri dispatch as an intent link.
        AppLinkData.fetchDeferredAppLinkData(activity,
                appLinkData -> {
                    if (appLinkData != null && appLinkData.getTargetUri() != null) {
                        Uri appLinkDataUri = appLinkData.getTargetUri();
                        validateUri(appLinkDataUri);
                    }
                });

        // Each horizontal list gets its spacing decoration once here. setupChannelsAdapter later
        // replaces only the adapters and layout managers, so the decorations are not stacked.
        mRecyclerNextGames.addItemDecoration(new HorizontaltemsDecoration());
        mRecyclerLiveVideos.addItemDecoration(new HorizontaltemsDecoration());
        mRecyclerMoreVideos.addItemDecoration(new HorizontaltemsDecoration());
        mRecyclerChampionsLeagueVideos.addItemDecoration(new HorizontaltemsDecoration());
        mRecyclerUEFAVideos.addItemDecoration(new HorizontaltemsDecoration());

        // The global layout listener only removes itself on the first layout pass.
        // removeGlobalOnLayoutListener is the pre-Jelly-Bean name for the same call.
        if (mHomeLayoutType == HomeType.NOT_LOGGED_IN_WITHOUT_GAMES) {
            mFeaturedViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                    .OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mFeaturedViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mFeaturedViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

    /*************************************************************************
     * UI
     */

    /// Carousel
    @OnClick(R.id.btnBannerSignNow)
    protected void routeToPlanActivity() {
        router.goToSignUpActivity();
    }

    @OnClick(R.id.btnAlreadyUser)
    protected void routeToLoginActivity() {
        // Sends the user to the profile/login area by selecting the bottom tab, which runs the
        // same navigation listener as a user tap.
        bottomNavigation.setSelectedItemId(R.id.action_profile);
    }

    /*************************************************************************
     * Lifecycle (OnResume, OnPause, OnDestry)
     */


    @Override
    public void onPause() {
        // interactor is null after onDestroy, so the lifecycle calls are guarded.
        if (interactor != null) {
            interactor.onPause();
        }
    }

    /**
     * Selecting the featured item makes the navigation listener reload home data when featured is
     * already the current area.
     */
    @Override
    public void loginRefreshFeaturedArea() {
        bottomNavigation.setSelectedItemId(R.id.action_featured);
    }

    @Override
    public AppArea getAppArea() {
        return mAppArea;
    }

    @Override
    public ActionBar getToolbar() {
        return activity.getSupportActionBar();
    }

    /**
     * Only the featured and teams areas are handled. Selecting the tab again runs the navigation
     * listener. The team layouts and sign-up promos are hidden until the next load decides on
     * them.
     */
    @Override
    public void onStart() {
        if (mAppArea == AppArea.FEATURED || mAppArea == AppArea.TEAMS) {

            if (mAppArea == AppArea.FEATURED) {
                bottomNavigation.setSelectedItemId(R.id.action_featured);
            }

            if (mAppArea == AppArea.TEAMS) {
                bottomNavigation.setSelectedItemId(R.id.action_my_teams);
            }

            updateBottomNavigationLayout();
            mNoTeamsLayout.setVisibility(RelativeLayout.GONE);
            mUITeamsLayout.setVisibility(RelativeLayout.GONE);
            btnSignNowPromo.setVisibility(View.GONE);
            mSignNowCard.setVisibility(CardView.GONE);
            // Tapping the error layout retries the home data load.
            mErrorLayout.setOnClickListener(view -> interactor.loadHomeData());
        }
    }

    /**
     * The area comes from the saved bundle when there is one, and defaults to FEATURED. It is
     * pushed to the activity and then the navigation listener is installed.
     */
    @Override
    public void setupBottomNavigation(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            mAppArea = AppArea.getAreaForId(savedInstanceState.getInt(CURRENT_AREA));
            if (activity != null) {
                activity.setAppArea(mAppArea);
            }
        } else {
            mAppArea = AppArea.FEATURED;
            if (activity != null) {
                activity.setAppArea(mAppArea);
            }
        }
        updateBottomNavigationLayout();
    }

    /**
     * Sets the title of the fourth menu item, at index 3, from login state: not logged in gives
     * "Entrar", a social or ASSINANTE user gives "Conta", and anyone else gives "Assinar". It then
     * installs the item listener and hands the view to the router.
     */
    private void updateBottomNavigationLayout() {
        boolean isPremiumUser = mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE;
        MenuItem item = bottomNavigation.getMenu().getItem(3);
        boolean isLoggedIn = mPreferencesHelper.isLoggedIn();
        String title = isLoggedIn ? (mPreferencesHelper.isSocialUser() || isPremiumUser) ? "Conta" : "Assinar" :
                "Entrar";

        item.setTitle(title);

        // Every branch sets mAppArea, tells the activity, redraws the toolbar and asks the router
        // for the matching screen. Only the featured branch resumes the player, and the others
        // pause it. Each branch may offer the review dialog, and returning true lets the tapped
        // item show as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(
                (MenuItem menuItem) -> {
                    switch (menuItem.getItemId()) {
                        case R.id.action_featured: {
                            // Tapping featured while already on featured triggers a full data
                            // refresh. The first switch into featured relies on the data already
                            // loaded.
                            if (mAppArea == AppArea.FEATURED) {
                                updateFeaturedData();
                            }

                            mAppArea = AppArea.FEATURED;
                            if (activity != null) {
                                activity.setAppArea(mAppArea);
                            }
                            setupToolBar(mAppArea);
                            if (router != null) {
                                router.showFeaturedFragment();
                            }
                            // Resumes the existing player. If none exists, the last stream stored
                            // by onLoadChannelStreamInfoSucess is re-initialised, which does
                            // nothing when no stream has loaded yet.
                            if (activity != null) {
                                if (activity.getPlayer() != null) {
                                    activity.play();
                                } else {
                                    restartStreaming();
                                }

                            }

                            // Before the first home load finishes there is nothing to draw, so the
                            // loading layout covers the area.
                            if (mHomeModelReference == null)
                                mLoadingLayout.setVisibility(View.VISIBLE);

                            if (ReviewManagerSingleton.getInstance(activity).shouldReviewApp()) {
                                showReviewDialog();
                            }
                            break;
                        }

                        case R.id.action_videos: {
                            mAppArea = AppArea.VIDEOS;
                            if (activity != null) {
                                activity.setAppArea(mAppArea);
                            }
                            setupToolBar(mAppArea);
                            if (activity != null) {
                                activity.pause();
                            }
                            if (router != null) {
                                router.showVideosFragment();
                            }
                            mLoadingLayout.setVisibility(View.GONE);
                            if (ReviewManagerSingleton.getInstance(activity).shouldReviewApp()) {
                                showReviewDialog();
                            }
                            break;
                        }

                        case R.id.action_my_teams: {
                            mAppArea = AppArea.TEAMS;
                            if (activity != null) {
                                activity.setAppArea(mAppArea);
                            }
                            setupToolBar(mAppArea);
                            if (activity != null) {
                                activity.pause();
                            }
                            if (router != null) {
                                router.showMyTeamsFragment();
                            }
                            toolbar.setTitle(R.string.myteams_toolbar_title);
                            mLoadingLayout.setVisibility(View.GONE);
                            if (ReviewManagerSingleton.getInstance(activity).shouldReviewApp()) {
                                showReviewDialog();
                            }
                            break;
                        }

                        // A logged-in user gets the PROFILE area and a guest gets LOGIN. The
                        // router's login screen is shown in both cases, and setupToolBar picks the
                        // title.
                        case R.id.action_profile: {
                            if (mPreferencesHelper.isLoggedIn()) {
                                mAppArea = AppArea.PROFILE;
                            } else {
                                mAppArea = AppArea.LOGIN;
                            }

                            if (activity != null) {
                                activity.setAppArea(mAppArea);
                            }
                            setupToolBar(mAppArea);
                            if (activity != null) {
                                activity.pause();
                            }

                            if (router != null) {
                                router.showLoginScreen();
                            }
                            mLoadingLayout.setVisibility(View.GONE);
                            if (ReviewManagerSingleton.getInstance(activity).shouldReviewApp()) {
                                showReviewDialog();
                            }
                            break;
                        }
                    }
                    return true;
                });
        router.setBottomNavigation(bottomNavigation);
    }

    /**
     * The left button stores a denial date and the right one opens the app store page and marks
     * the app as reviewed, both through the review singleton.
     */
    public void showReviewDialog() {
        AlertUtil.showTwoButtonsDialog(
                activity,
                "Gostando do EI Plus?",
                "Avalie nosso app na Google Play Store",
                "Não",
                "Sim",
                new AlertUtil.DialogDoubleActionListener() {
                    @Override
                    public void onClickLeft() {
                        ReviewManagerSingleton.getInstance(activity).setDeniedDate(true);
                    }

                    @Override
                    public void onClickRight() {
                        router.openStore();
                        ReviewManagerSingleton.getInstance(activity).setHasReviewed();
                    }
                },
                false);
    }

    /**
     * Featured hides the title and shows either the live badge or the non-live logo. The badge
     * needs a logged-in user, a current channel with a non-zero id, and that channel on air or its
     * programme live. Videos drops the elevation to 0. Profile and login show a title chosen by
     * login state. Teams leaves the elevation as it was.
     */
    private void setupToolBar(AppArea appArea) {
        if (appArea == AppArea.FEATURED) {
            textToolbarTitle.setText("");
            textToolbarTitle.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                toolbar.setElevation(Utils.convertDpToPixel(4f));
            }
            if (mPreferencesHelper.isLoggedIn() && mCurrentChannelModel != null && mCurrentChannelModel.getId() != 0 &&
                    (mCurrentChannelModel.isNo_ar() || mCurrentChannelModel.getProgramacao().getAo_vivo())) {
                textToolbarLiveStatus.setVisibility(View.VISIBLE);
                imageEINonLiveStatus.setVisibility(View.GONE);
            } else {
                imageEINonLiveStatus.setVisibility(View.VISIBLE);
                textToolbarLiveStatus.setVisibility(View.GONE);
            }
        } else if (appArea == AppArea.VIDEOS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                toolbar.setElevation(Utils.convertDpToPixel(0f));
            }
            textToolbarTitle.setVisibility(View.VISIBLE);
            textToolbarTitle.setText(activity.getResources().getString(R.string.videos_tab));
            imageEINonLiveStatus.setVisibility(View.GONE);
            textToolbarLiveStatus.setVisibility(View.GONE);
        } else if (appArea == AppArea.PROFILE || appArea == AppArea.LOGIN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                toolbar.setElevation(Utils.convertDpToPixel(4f));
            }
            textToolbarTitle.setVisibility(View.VISIBLE);
            textToolbarTitle.setText(mPreferencesHelper.isLoggedIn() ? (mPreferencesHelper.isSocialUser() ?
                    "ASSINAR" : "CENTRAL DO ASSINANTE") : "ENTRAR");
            imageEINonLiveStatus.setVisibility(View.GONE);
            textToolbarLiveStatus.setVisibility(View.GONE);
        } else if (appArea == AppArea.TEAMS) {
            textToolbarTitle.setVisibility(View.VISIBLE);
            textToolbarTitle.setText(activity.getResources().getString(R.string.myteams_title));
            imageEINonLiveStatus.setVisibility(View.GONE);
            textToolbarLiveStatus.setVisibility(View.GONE);
        }
    }

    /******************************************************
     *
     * Tutorial
     */

    @OnClick(R.id.btnTellMeLater)
    protected void dismissTutorial() {
        mUITutorialStartLayout.setVisibility(RelativeLayout.GONE);
    }

    /**
     * Runs a two-step tutorial. The step-two popup hangs under the follow button. When it is
     * dismissed, the step-three popup opens under the show-more button. On tablets the popups are
     * shifted left by 350 and 475 dp.
     */
    @OnClick(R.id.btnTellMeMore)
    protected void showMoreTutorial() {
        boolean isTablet = activity.getResources().getBoolean(R.bool.isTablet);
        mUITutorialStartLayout.setVisibility(RelativeLayout.GONE);

        // The scroll is posted so it runs after the tutorial start layout has been hidden and laid
        // out.
        mNestedScrollView.post(() -> mNestedScrollView.fullScroll(View.FOCUS_UP));
        PopupWindow tutorialPopupStepTwo = popupStepTwo();
        tutorialPopupStepTwo.showAsDropDown(mBtnFollowGame, isTablet ? convertDpToPixel(-350)
                : 0, 0);

        final PopupWindow tutorialPopupStepThree = popupStepThree();
        // The isShowing check keeps step three from opening twice if step two is dismissed more
        // than once.
        tutorialPopupStepTwo.setOnDismissListener(() -> {
            if (!tutorialPopupStepThree.isShowing()) {
                mNestedScrollView.post(() -> mNestedScrollView.fullScroll(View.FOCUS_UP));
                tutorialPopupStepThree.showAsDropDown(btnShowMore, isTablet ?
                        convertDpToPixel(-475) : 0, convertDpToPixel(-165));
            }
        });

        // These listeners are set after popupStepTwo and popupStepThree have run, because those
        // builders assign mBtnNext and mBtnGotIt.
        mBtnNext.setOnClickListener(v -> tutorialPopupStepTwo.dismiss());
        mBtnGotIt.setOnClickListener(v -> tutorialPopupStepThree.dismiss());
    }

    /**
     * The selected state of the button is the follow flag. Toggling it follows or unfollows the
     * current channel's live match and swaps the label, so mCurrentChannelModel must be set.
     */
    @OnClick(R.id.btnFollowGame)
    protected void followGame() {
        if (mBtnFollowGame.isSelected()) {
            mBtnFollowGame.setSelected(false);
            mBtnFollowGame.setText(activity.getResources().getString(R.string.follow_game_btn));
            mLiveMatchNotificationManager.unFollowMatch(mCurrentChannelModel.getLiveMatchId());
        } else {
            mBtnFollowGame.setSelected(true);
            mBtnFollowGame.setText(activity.getResources().getString(R.string.follow_game_btn_following));
            mLiveMatchNotificationManager.followMatch(mCurrentChannelModel.getLiveMatchId());
        }
    }

    /**
     * Each call inflates a new step-two popup and points mBtnNext at its Next button. Being
     * focusable with a transparent background lets a touch outside dismiss it.
     */
    public PopupWindow popupStepTwo() {
        PopupWindow pwindo = new PopupWindow(activity);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = layoutInflater.inflate(R.layout.ui_tutorial_new_home_two, null);

        mBtnNext = (TextView) popUpView.findViewById(R.id.btnNext);

        pwindo.setFocusable(true);
        pwindo.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color
                .transparent)));
        pwindo.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        pwindo.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        pwindo.setContentView(popUpView);
        return pwindo;
    }

    /**
     * Same as step two, but the inflated view is also kept in mPopupThreeView and the button goes
     * into mBtnGotIt.
     */
    public PopupWindow popupStepThree() {
        PopupWindow pwindo = new PopupWindow(activity);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPopupThreeView = layoutInflater.inflate(R.layout.ui_tutorial_new_home_three, null);

        mBtnGotIt = (TextView) mPopupThreeView.findViewById(R.id.btnGotIt);

        pwindo.setFocusable(true);
        pwindo.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color
                .transparent)));
        pwindo.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        pwindo.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        pwindo.setContentView(mPopupThreeView);
        return pwindo;
    }

    /*************************************************************************************
     * INTERACTOR to PRESENTER
     */

    @Override
    public void setupHomeData(HomeDataModel data) {

        // The order matters. setupChannelsUI picks mCurrentChannelModel, getHomeTypeLayout reads
        // that channel's live match id, and setupCarouselUI then branches on the new layout type.
        // Swapping these steps would draw the carousel for the previous type.
        onHideErrorLayout();
        mHomeModelReference = data.getHomeData();
        mChannelsReference = mHomeModelReference.getChannels();
        setupChannelsUI(mHomeModelReference.getChannels(),
                mHomeModelReference.getRecentVideos(),
                data.getUclMostSeen(),
                data.getNationsMostSeen());
        mHomeLayoutType = getHomeTypeLayout();

        setupMyTeams();
        setupCarouselUI(mHomeModelReference.getDestaques());
        setupVODsUI(mHomeModelReference.getRecentVideos());

        // The loading layout is cleared only when the featured area is in front. The other areas
        // already hid it on selection.
        if (mAppArea == AppArea.FEATURED) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A logged-in refresh loads the full home data and the gift card state.
     */
    @Override
    public void onResumeLoggedUser() {
        interactor.getHomeData();
        interactor.loadGiftCard();
    }

    /**
     * When the manager says the team picker is required, the picker opens and the home activity
     * finishes.
     */
    @Override
    public void validateOwnTeamsSetup() {
        if (mChampManager.shouldShowTeamPicker(activity)) {
            router.startActivity(activity, TeamPickerActivity.class);
            activity.finish();
        }
    }

    /**
     * Rebinds the five tab views to new wrappers and asks the interactor to load the saved teams.
     * The team news section stays hidden until news arrives.
     */
    @Override
    public void setupMyTeams() {
        mUiTeamNewsLayout.setVisibility(View.GONE);
        mTeamTabs = new ArrayList<>();
        mTeamTabs.add(new TeamTabView(activity.findViewById(R.id.tab_team_1), R.id
                .image_bg_team_1, R.id.text_team_1, R.id.image_team_1, this));
        mTeamTabs.add(new TeamTabView(activity.findViewById(R.id.tab_team_2), R.id
                .image_bg_team_2, R.id.text_team_2, R.id.image_team_2, this));
        mTeamTabs.add(new TeamTabView(activity.findViewById(R.id.tab_team_3), R.id
                .image_bg_team_3, R.id.text_team_3, R.id.image_team_3, this));
        mTeamTabs.add(new TeamTabView(activity.findViewById(R.id.tab_team_4), R.id
                .image_bg_team_4, R.id.text_team_4, R.id.image_team_4, this));
        mTeamTabs.add(new TeamTabView(activity.findViewById(R.id.tab_team_5), R.id
                .image_bg_team_5, R.id.text_team_5, R.id.image_team_5, this));
        interactor.loadUserTeams();
    }

    /**
     * The permission flag is saved first. On Android M and later the device ids of slots 0 and 1
     * are stored. Earlier versions store the single device id. A SecurityException is only
     * printed, and the interactor validation still runs with whatever was saved.
     */
    @Override
    public void validateLgIMEI() {
        mPreferencesHelper.saveHasPermission(true);
        // Verificar IMEI dual para LG - daqui pra baixo
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TelephonyManager telephonyInfo = (TelephonyManager)
                        activity.getSystemService(Context.TELEPHONY_SERVICE);

                Utils.dLog("Single or Dula Sim " + telephonyInfo.getPhoneCount());
                Utils.dLog("Defualt device ID " + telephonyInfo.getDeviceId());
                Utils.dLog("Single 1 " + telephonyInfo.getDeviceId(0));
                Utils.dLog("Single 2 " + telephonyInfo.getDeviceId(1));
                mPreferencesHelper.saveIMEI1(telephonyInfo.getDeviceId(0));
                mPreferencesHelper.saveIMEI2(telephonyInfo.getDeviceId(1));
            } else {
                TelephonyManager telephonyManager = (TelephonyManager)
                        activity.getSystemService(Context.TELEPHONY_SERVICE);
                Utils.dLog("Defualt device ID " + telephonyManager.getDeviceId());
                Utils.dLog("Single 1 " + telephonyManager.getDeviceId());
                mPreferencesHelper.saveIMEI1(telephonyManager.getDeviceId());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        interactor.validateLgIMEI(mPreferencesHelper);
    }

    /**
     * Each resume logs the screen, restarts the interactor, checks the TIM status, reloads user
     * data when logged in and refreshes the featured area if it is in front. The toolbar is then
     * redrawn for the current area.
     */
    @Override
    public void onResume() {
        FirebaseEvents.sendScreenName(activity, "Home", (HomeActivity.class).getSimpleName
                ());

        if (interactor != null) {
            interactor.onResume();
        }

        if (interactor != null) {
            interactor.validateTIMUser(mPreferencesHelper);
        }

        if (mPreferencesHelper != null && mPreferencesHelper.isLoggedIn() && interactor != null) {
            interactor.loadUserData(mPreferencesHelper.getId());
        }

        if (mAppArea == AppArea.FEATURED) {
            updateFeaturedData();
        }
        setupToolBar(mAppArea);
    }


    /**
     * Shows the loading layout and reloads home data. A logged-in user whose status is not
     * VINCULADO also gets home data and gift card through onResumeLoggedUser, while everyone else
     * only gets the gift card. It ends with the forced team-picker check.
     */
    @Override
    public void updateFeaturedData() {
        mLoadingLayout.setVisibility(View.VISIBLE);
        if (interactor != null) {
            interactor.loadHomeData();
        }
        if (mPreferencesHelper.isLoggedIn() && !mPreferencesHelper.getUserStatus()
                .equals(UserStatus.VINCULADO)) {
            onResumeLoggedUser();
        } else {
            interactor.loadGiftCard();
        }

        validateOwnTeamsSetup();
    }

    @Override
    public void handleGiftCardResponse(Boolean isGiftCard) {
        // INVISIBLE rather than GONE keeps the promo button's space in the layout when there is no
        // gift card.
        btnSignNowPromo.setVisibility(isGiftCard ? View.VISIBLE :
                View.INVISIBLE);
    }

    /**
     * The bullet count is capped at 6: ten items give 6 bullets and three give 3. The old pager
     * listener is removed before it is added again, so reloads do not register it twice.
     */
    @Override
    public void onHomeNewsLoaded(SoccerNewsResponse response) {
        List<ItemModel> itemModels = response.getChannel().getItems();
        NewsAdapter carouselAdapter = new NewsAdapter(activity.getSupportFragmentManager(), response.getChannel()
                .getItems());
        mHomeNewsPager.setAdapter(carouselAdapter);
        carouselPager.addBullets(itemModels.size() < 6 ? itemModels.size() : 6);
        carouselPager.removePagerListener(mHomeNewsPager);
        carouselPager.addPagerListener(mHomeNewsPager);
    }

    /**
     * Shows the team news section with the same capped bullets, then scrolls to the bottom after
     * layout so the new section is in view.
     */
    @Override
    public void onTeamNewsLoaded(SoccerNewsResponse response) {
        mUiTeamNewsLayout.setVisibility(View.VISIBLE);
        List<ItemModel> itemModels = response.getChannel().getItems();
        NewsAdapter carouselAdapter = new NewsAdapter(activity.getSupportFragmentManager(), itemModels);
        mTeamNewsPager.setAdapter(carouselAdapter);
        carouselTeamNewsPager.addBullets(itemModels.size() < 6 ? itemModels.size() : 6);
        carouselTeamNewsPager.removePagerListener(mTeamNewsPager);
        carouselTeamNewsPager.addPagerListener(mTeamNewsPager);
        mNestedScrollView.post(() -> mNestedScrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * Rebuilding the team tabs here also reloads the user's teams through setupMyTeams.
     */
    @Override
    public void onLoadMatchesFinish() {
        setupNextGamesUI();
        setupMyTeams();
    }

    /**
     * Turns the saved team ids into full team models. For each id, the labelled break stops at the
     * first championship that lists it, so a team in several championships is added once. Ids
     * found nowhere are dropped, and the order of the ids is kept. The result is saved and drawn.
     */
    @Override
    public void setupTeamTabs(SavedTeamsResponseModel time) {
        mUiTeamNewsLayout.setVisibility(View.GONE);
        mTeamsProgressBar.setVisibility(View.VISIBLE);
        List<Integer> ids = new ArrayList<>();
        ArrayList<ChampionshipResponseModel.TeamModel> teamModels;
        if (time != null && time.getTeams() != null) {
            teamModels = new ArrayList<>(Arrays.asList(time.getTeams()));
        } else {
            teamModels = new ArrayList<>();
        }
        if (teamModels.size() > 0) {

            for (ChampionshipResponseModel.TeamModel team : teamModels
                    ) {
                ids.add(team.getId());
            }
        }

        teams = new ArrayList<>();
        List<ChampionshipResponseModel.ChampionshipModel> modelList =
                mFutvivoManager.getChampionships();

        for (Integer id : ids
                ) {
            find_team:
            for (ChampionshipResponseModel.ChampionshipModel championship :
                    modelList) {
                for (ChampionshipResponseModel.TeamModel team : championship
                        .teams) {
                    if (team.id == id) {
                        teams.add(team);
                        break find_team;
                    }
                }
            }
        }

        mChampManager.saveUserTeams(activity, teams);
        populateTabs(teams);
    }

    /**
     * Clears the tab highlight and opens the teams screen for that team.
     */
    @Override
    public void selectTeam(ChampionshipResponseModel.TeamModel team) {
        deselectTabs();
        if (router != null) {
            router.showMyTeamsFragment(team);
        }
    }

    /**
     * Opens the team picker in edit mode through the INTENT_KEY_EDIT_MODE extra.
     */
    @Override
    public void editTeams() {
        Intent intent = new Intent(activity, TeamPickerActivity.class);
        intent.putExtra("INTENT_KEY_EDIT_MODE", true);
        activity.startActivity(intent);
    }

    @Override
    public void goToTeamsActivity(ChampionshipResponseModel.TeamModel team) {
        if (router != null) {
            router.showMyTeamsFragment(team);
        }
    }

    private void deselectTabs() {
        for (TeamTabView tab : mTeamTabs) {
            tab.setSelected(false);
        }
    }

    /**
     * Without championships it shows the spinner and asks for them to load. Otherwise it fills the
     * first n tabs with teams, turns the next tab into the add button and hides the rest. With 2
     * teams, tabs 0 and 1 show teams, tab 2 adds, and tabs 3 and 4 are invisible. With 5 teams
     * there is no add tab.
     */
    private void populateTabs(List<ChampionshipResponseModel.TeamModel> teams) {
        List<ChampionshipResponseModel.ChampionshipModel> champs =
                mFutvivoManager.getChampionships();
        if (champs != null) {
            mTeamsProgressBar.setVisibility(View.GONE);
            mUITeamsLayout.setVisibility(View.VISIBLE);
            // An empty list from setupTeamTabs falls back to the teams the manager already stored.
            if (teams == null || teams.size() == 0) {
                teams = mChampManager.getUserTeams(activity, mFutvivoManager
                        .getChampionships());
            }
            int i = 0;
            if (teams != null && teams.size() > 0) {
                mTabTeams.setVisibility(LinearLayout.VISIBLE);
                mNoTeamsLayout.setVisibility(RelativeLayout.GONE);
                for (; i < teams.size(); i++) {
                    mTeamTabs.get(i).setup(teams.get(i));
                }
                if (i < 5) {
                    mTeamTabs.get(i).setupAdd();
                    i++;
                }
                for (; i < 5; i++) {
                    mTeamTabs.get(i).setup();
                }
                deselectTabs();
            } else {
                mTabTeams.setVisibility(LinearLayout.GONE);
                mNoTeamsLayout.setVisibility(RelativeLayout.VISIBLE);
                // With no teams at all, the add button opens the picker.
                mBtnAddTeams.setOnClickListener(view -> router.startActivity(activity, TeamPickerActivity.class));
            }
        } else {
            mTeamsProgressBar.setVisibility(View.VISIBLE);
            mFutvivoManager.loadChampionships();
        }
    }


    /**
     * When a followed match ends, the whole home payload is reloaded so channels and layout type
     * are recomputed.
     */
    @Override
    public void onLiveMatchFinished() {
        // Refresh data
        if (interactor != null) {
            interactor.loadHomeData();
        }
    }

    // State machine for configuring layout
    @Override
    public void onLiveChannelChanged(ChannelModel channel) {
        // Only layout types outside the two guest types and LOGGED_IN_WITHOUT_GAMES may switch
        // channels here. Those three go to the plans screen. Picking the channel already shown
        // does nothing.
        if (mHomeLayoutType != HomeType.NOT_LOGGED_IN_WITHOUT_GAMES && mHomeLayoutType != HomeType.LOGGED_IN_WITHOUT_GAMES
                && mHomeLayoutType != HomeType.NOT_LOGGED_IN_WITH_GAMES) {
            if (mCurrentChannelModel.getId() != channel.getId()) {

                int liveMatchId = 0;
                // The activity is told first so it can release the current player frame. The
                // channel is stored before the layout type is recomputed, because the type reads
                // its live match id.
                activity.onLiveChannelChanged(mFramePlayer);
                mCurrentChannelModel = channel;
                mHomeLayoutType = getHomeTypeLayout();

                // Remove any monitoring of live matches
                interactor.stopMonitoringLiveGames();

                boolean isPremiumUser = mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE;
                boolean isLoggedIn = mPreferencesHelper.isLoggedIn();

                // False only when status is PENDENTE_TIM and the plan is TIM_POS.
                mIsPlayTIMUser = !(mPreferencesHelper.getUserStatus() == UserStatus
                        .PENDENTE_TIM &&
                        mPreferencesHelper.getPlanType() == Payment.PlanType.TIM_POS);

                if (mCurrentChannelModel != null) {
                    onHideErrorLayout();

                    // Only logged-in ASSINANTE users request the stream. The others see the
                    // placeholder or sign-up card chosen below.
                    if (isPremiumUser && isLoggedIn) {
                        interactor.loadChannelByIdForStreaming(mCurrentChannelModel, mFramePlayer, true);
                    }

                    mLiveStreamingInfoLayout.setVisibility(RelativeLayout.VISIBLE);
                    mUILiveGamesLayout.setVisibility(View.VISIBLE);
                    mTextLiveChannelName.setText(mCurrentChannelModel.getNome().toUpperCase());
                    mTextLiveStreamName.setText(mCurrentChannelModel.getProgramacao().getNome());
                    liveMatchId = mCurrentChannelModel.getLiveMatchId();

                    if (liveMatchId != 0) {
                        mFeaturedLayout.setVisibility(RelativeLayout.GONE);
                        interactor.loadLiveGameInfo(mCurrentChannelModel, liveMatchId);
                    }

                    if (mCurrentChannelModel.isNo_ar() || mCurrentChannelModel.getProgramacao().getAo_vivo()) {
                        textToolbarLiveStatus.setVisibility(View.VISIBLE);
                        imageEINonLiveStatus.setVisibility(View.GONE);
                    } else {
                        imageEINonLiveStatus.setVisibility(View.VISIBLE);
                        textToolbarLiveStatus.setVisibility(View.GONE);
                    }

                    if (liveMatchId == 0) {
                        mUIOtherLiveGamesLayout.setVisibility(View.GONE);
                    }

                    if (isLoggedIn && liveMatchId == 0) {
                        mUILiveGame.setVisibility(View.GONE);
                    }

                    // The sign-now overlay shows when there is a live match and the user is either
                    // a guest or logged in but not premium. The player frame shows for logged-in
                    // users with a live match, and for logged-in premium users without one.
                    mUISignNowLiveGame.setVisibility((isLoggedIn ? !isPremiumUser && liveMatchId != 0 : liveMatchId
                            != 0) ? View.VISIBLE : View.GONE);
                    mFramePlayer.setVisibility((isLoggedIn && liveMatchId == 0 && isPremiumUser)
                            || (isLoggedIn && liveMatchId != 0) ? View.VISIBLE : View
                            .GONE);

                    // The placeholder image replaces the sign-up card when the user can watch this
                    // programme type, or when the TIM pending case applies. Otherwise the card
                    // opens the subscription flow and the programme text is loaded for it.
                    if (isAutoPlay(mCurrentChannelModel.getProgramacao().isPrivado()) || !mIsPlayTIMUser) {
                        mSignNowCard.setVisibility(CardView.GONE);
                        ImageLoader.getInstance().displayImage(mCurrentChannelModel.getPlaceholder(),
                                placeHolderImage,
                                Utils.getDefaultImageOptions());
                    } else {
                        mSignNowCard.setVisibility(CardView.VISIBLE);
                        mSignNowCard.setOnClickListener(view -> manageUser(true));
                        interactor.loadProgramForTitle(mCurrentChannelModel);
                    }
                }
                // Runs last so a visible fragment in the container can override the live badge set
                // above.
                checkToolbarOverlap();
            }
        } else {
            if (router != null) {
                router.navigateToPlansScreen();
            }
        }
    }

    @Override
    public void showOneButtonDialog(String title, String desctete, String btnTxt,
                                    AlertUtil.DialogSingleActionListener listener) {
        AlertUtil.showOneButtonDialog(activity, title, desctete, btnTxt, listener);
    }

    @Override
    public void showTwoButtonsDialog(String title, String desctete, String leftBtn, String rightBtn,
                                     AlertUtil.DialogDoubleActionListener listener) {
        AlertUtil.showTwoButtonsDialog(activity, title, desctete, leftBtn, rightBtn, listener);
    }

    /**
     * When a fragment in the main container is visible, both toolbar status views are hidden so
     * they do not show over that fragment's screen.
     */
    private void checkToolbarOverlap() {
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment fr = fragmentManager.findFragmentById(R.id.container);
                if (fr != null && fr.isVisible()) {
                    if (imageEINonLiveStatus != null) {
                        imageEINonLiveStatus.setVisibility(View.GONE);
                    }

                    if (textToolbarLiveStatus != null) {
                        textToolbarLiveStatus.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * A picture-in-picture request goes through the normal channel-switch path.
     */
    @Override
    public void onShowPipGame(ChannelModel channelModel) {
        onLiveChannelChanged(channelModel);
    }

    /**
     * The current channel is reset first. A null array returns at once, leaving the layout as it
     * was. With channels, the first one with a live match becomes current and gets a match
     * monitor, every distinct live match id is saved and checked for monitoring, and items[0] is
     * the fallback. An empty array leaves no current channel but still rebuilds the lists.
     */
    @Override
    public void setupChannelsUI(ChannelModel[] items, VODVideoModel[] videosItems,
                                VODVideoModel[] championsLeaguesItems,
                                VODVideoModel[] uefaItems) {

        int liveMatchId = 0;

        boolean isPremiumUser = mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE;
        boolean isLoggedIn = mPreferencesHelper.isLoggedIn();

        mIsPlayTIMUser = !(mPreferencesHelper.getUserStatus() == UserStatus.PENDENTE_TIM && mPreferencesHelper
                .getPlanType() == Payment.PlanType.TIM_POS);

        mCurrentChannelModel = null;

        if (items == null) {
            return;
        } else if (items.length > 0) {
            // Holds distinct live match ids. Example: channels with match ids 0, 7, 7 and 9 give
            // the list [7, 9].
            ArrayList<Integer> watchableMatches = new ArrayList<>();

            for (ChannelModel item : items
                    ) {
                liveMatchId = item.getLiveMatchId();
                if (liveMatchId != 0) {
                    // if there's a match, add it to live monitoring and saved matches
                    if (!watchableMatches.contains(liveMatchId)) {
                        watchableMatches.add(liveMatchId);
                    }
                }
            }

            // Search for first match with any live stream to get it as main stream
            for (ChannelModel item : items
                    ) {
                liveMatchId = item.getLiveMatchId();
                if (liveMatchId != 0) {
                    mCurrentChannelModel = item;
                    mLiveMatchNotificationManager.addMatchMonitor(liveMatchId);
                    break;
                }
            }

            if (watchableMatches.size() > 0) {
                mPreferencesHelper.saveLiveMatches(watchableMatches);
                mLiveMatchNotificationManager.checkMatchesForMonitoring(watchableMatches);
            }

            if (mCurrentChannelModel == null) {
                mCurrentChannelModel = items[0];
            }
        }



        setupChannelsAdapter(items, videosItems, championsLeaguesItems, uefaItems);
        // The already-a-user button is only for guests.
        mBtnAlreadyUser.setVisibility(isLoggedIn ? View.GONE : View
                .VISIBLE);

        if (mCurrentChannelModel != null) {
            onHideErrorLayout();

            if (isPremiumUser && isLoggedIn) {
                interactor.loadChannelByIdForStreaming(mCurrentChannelModel, mFramePlayer, true);
            }

            mLiveStreamingInfoLayout.setVisibility(RelativeLayout.VISIBLE);
            mUILiveGamesLayout.setVisibility(View.VISIBLE);
            mTextLiveChannelName.setText(mCurrentChannelModel.getNome().toUpperCase());
            mTextLiveStreamName.setText(mCurrentChannelModel.getProgramacao().getNome());
            liveMatchId = mCurrentChannelModel.getLiveMatchId();

            // A live match hides the featured carousel and requests the match details. Without
            // one, the other-live-games strip is hidden.
            if (liveMatchId != 0) {
                mFeaturedLayout.setVisibility(RelativeLayout.GONE);
                interactor.loadLiveGameInfo(mCurrentChannelModel, liveMatchId);
            } else {
                mUIOtherLiveGamesLayout.setVisibility(View.GONE);
            }

            // Guests always see the non-live logo. Logged-in users see the live badge when the
            // channel is on air or its programme is live.
            if (isLoggedIn) {
                if (mCurrentChannelModel.isNo_ar() || mCurrentChannelModel.getProgramacao().getAo_vivo()) {
                    textToolbarLiveStatus.setVisibility(View.VISIBLE);
                    imageEINonLiveStatus.setVisibility(View.GONE);
                } else {
                    imageEINonLiveStatus.setVisibility(View.VISIBLE);
                    textToolbarLiveStatus.setVisibility(View.GONE);
                }
            } else {
                imageEINonLiveStatus.setVisibility(View.VISIBLE);
                textToolbarLiveStatus.setVisibility(View.GONE);
            }

            mUISignNowLiveGame.setVisibility((isLoggedIn ? !isPremiumUser && liveMatchId != 0 : liveMatchId != 0)
                    ? View.VISIBLE : View.GONE);

            // Player frame rules: logged in with a match, shown. Logged in without a match, shown
            // only for premium, and the live game panel is hidden. Guest, shown only with a match.
            if (isLoggedIn) {
                if (liveMatchId == 0) {
                    mFramePlayer.setVisibility(isPremiumUser ? View.VISIBLE : View.GONE);
                    mUILiveGame.setVisibility(View.GONE);
                } else mFramePlayer.setVisibility(View.VISIBLE);
            } else {
                mFramePlayer.setVisibility(liveMatchId != 0 ? View.VISIBLE : View.GONE);
            }

            if (isAutoPlay(mCurrentChannelModel.getProgramacao().isPrivado()) || !mIsPlayTIMUser) {
                mSignNowCard.setVisibility(CardView.GONE);
                ImageLoader.getInstance().displayImage(mCurrentChannelModel.getPlaceholder(), placeHolderImage,
                        Utils.getDefaultImageOptions());

            } else {
                mSignNowCard.setVisibility(CardView.VISIBLE);
                mSignNowCard.setOnClickListener(view -> manageUser(true));
                interactor.loadProgramForTitle(mCurrentChannelModel);
            }
        }
        checkToolbarOverlap();
    }

    @Override
    public void setupNextGamesUI() {

    }

    /**
     * channelItems is never null here, because setupChannelsUI returns before calling this on
     * null. Each list gets a horizontal layout manager. The live list is hidden when there is
     * exactly one channel, since that channel is already the main stream.
     */
    private void setupChannelsAdapter(ChannelModel[] channelItems, VODVideoModel[] videosItems,
                                      VODVideoModel[] championsLeaguesItems, VODVideoModel[] uefaItems) {
        // LIVE GAMES SET UP
        mRecyclerLiveBestMoments.setVisibility(RecyclerView.GONE);

        LinearLayoutManager liveGamesLayoutManager = new LinearLayoutManager(activity
                , LinearLayoutManager.HORIZONTAL, false);
        mRecyclerLiveVideos.setVisibility(RecyclerView.VISIBLE);
        mRecyclerLiveVideos.setLayoutManager(liveGamesLayoutManager);

        LinearLayoutManager nextGamesLayoutManager = new LinearLayoutManager(activity
                , LinearLayoutManager.HORIZONTAL, false);
        mRecyclerMoreVideos.setLayoutManager(nextGamesLayoutManager);

        LinearLayoutManager championsLeaguesLayoutManager = new LinearLayoutManager(activity
                , LinearLayoutManager.HORIZONTAL, false);
        mRecyclerChampionsLeagueVideos.setLayoutManager(championsLeaguesLayoutManager);

        LinearLayoutManager uefaLayoutManager = new LinearLayoutManager(activity
                , LinearLayoutManager.HORIZONTAL, false);
        mRecyclerUEFAVideos.setLayoutManager(uefaLayoutManager);

        if (channelItems.length == 1) {
            mLiveVideosLayout.setVisibility(View.GONE);
        } else {
            mLiveVideosLayout.setVisibility(View.VISIBLE);
        }

        // Tapping a live channel card switches the main stream through onLiveChannelChanged.
        mHomeLiveAdapter = new HomeLiveAdapter(channelItems, null, null);
        mHomeLiveAdapter.setCallBack((view, channelModel) -> onLiveChannelChanged(channelModel));
        // Each video click sends the selected-VOD event and a select-content event tagged with its
        // shelf name, then plays through watchVod. The second event is wrapped in try so a logging
        // failure is recorded without blocking playback.
        mHomeVideosAdapter = new HomeVideosAdapter(videosItems, (view, position) -> {
            FirebaseEvents.sendVODSelectedEvent(FirebaseEvents.SELECTED_VOD, Integer.toString(videosItems[position]
                    .getId()), "home");
            try {
                String id = Integer.toString(videosItems[position].getId());
                FirebaseEvents.sendSelectContentEvent(videosItems[position].getTitulo(), id,
                        videosItems[position].isPrivado(), "ASSISTA QUANDO QUISER");
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }

            watchVod(view, videosItems[position].getId());
        });

        mChampionsLeaguesVideosAdapter = new LeaguesVideosAdapter(championsLeaguesItems, (view,
                                                                                          position) -> {
            FirebaseEvents.sendVODSelectedEvent(FirebaseEvents.SELECTED_VOD, Integer.toString
                    (championsLeaguesItems[position]
                            .getId()), "home");
            try {
                String id = Integer.toString(championsLeaguesItems[position].getId());
                FirebaseEvents.sendSelectContentEvent(championsLeaguesItems[position].getTitulo(), id,
                        championsLeaguesItems[position].isPrivado(), "CHAMPIONS LEAGUE");
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }

            watchVod(view, championsLeaguesItems[position].getId());
        });

        mUEFAVideosAdapter = new LeaguesVideosAdapter(uefaItems, (view, position) -> {
            FirebaseEvents.sendVODSelectedEvent(FirebaseEvents.SELECTED_VOD, Integer.toString
                    (uefaItems[position]
                            .getId()), "home");
            try {
                String id = Integer.toString(uefaItems[position].getId());
                FirebaseEvents.sendSelectContentEvent(uefaItems[position].getTitulo(), id,
                        uefaItems[position].isPrivado(), "UEFA NATIONS LEAGUE");
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }

            watchVod(view, uefaItems[position].getId());
        });

        mRecyclerLiveVideos.setAdapter(mHomeLiveAdapter);
        mRecyclerMoreVideos.setAdapter(mHomeVideosAdapter);
        mRecyclerChampionsLeagueVideos.setAdapter(mChampionsLeaguesVideosAdapter);
        mRecyclerUEFAVideos.setAdapter(mUEFAVideosAdapter);
    }

    /**
     * Only logged-in ASSINANTE users open the player with a shared-element transition. Everyone
     * else goes to the plans screen. Nothing happens after onDestroy has cleared the router.
     */
    private void watchVod(View view, int id) {
        boolean isPremiumUser = mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE;
        if (router != null) {
            if (mPreferencesHelper.isLoggedIn() && isPremiumUser) {
                router.startTransitionVideoActivity(view, id, DMVideoActivity.class);
            } else {
                router.navigateToPlansScreen();
            }
        }
    }

    @Override
    public void showEventNotification(MatchByMinuteModel model) {
    }

    @Override
    public void setupVODsUI(VODVideoModel[] items) {
    }

    @Override
    public void setupMostSeenVideosUI(VODVideoModel[] items) {
    }

    /**
     * The stream is kept and started only while the activity is alive. The stored references let
     * restartStreaming rebuild the same player later.
     */
    @Override
    public void onLoadChannelStreamInfoSucess(View player, ChannelModel channel,
                                              boolean isHomeChannel) {
        if (player != null && !activity.isFinishing()) {
            Utils.dLog("Response Stream entrei ===> " + channel.toString());
            mStreamViewReference = player;
            mStreamChannelReference = channel;
            mStreamIsHomeChannelReference = isHomeChannel;
            activity.init(player, channel, mIsPlayTIMUser, mStreamIsHomeChannelReference);

        }
        Utils.dLog("Response Stream ===> " + channel.toString());
    }

    /**
     * Replays the last successful stream. It needs a prior onLoadChannelStreamInfoSucess and is
     * skipped after onDestroy clears those references.
     */
    public void restartStreaming() {
        if (mStreamViewReference != null && mStreamChannelReference != null) {
            if (activity != null) {
                activity.init(mStreamViewReference, mStreamChannelReference, mIsPlayTIMUser,
                        mStreamIsHomeChannelReference);
            }
        }
    }

    /**
     * After a stream load fails, a tap on the player frame for a free programme calls manageUser
     * with false, which routes to the login screen, and sends the begin-checkout event. For a
     * private programme it opens the signature flow without a coupon.
     */
    @Override
    public void onLoadChannelStreamInfoFailed(ChannelModel channel) {
        if (mFramePlayer != null) {
            mFramePlayer.setOnClickListener(view -> {
                        if (!channel.getProgramacao().isPrivado()) {
                            manageUser(channel.getProgramacao().isPrivado());
                            FirebaseEvents.sendBeginCheckoutEvent();
                        } else {
                            if (router != null) {
                                router.startSignatureActivity(null);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Fills the sign-up card text, then loads the thumbnail. On completion it reads the file from
     * the image loader's disk cache and decodes it as an animated GIF. A missing cache file or an
     * undecodable image ends in the catch, and the old placeholder stays.
     */
    @Override
    public void onProgramLoaded(LiveProgramModel.LiveProgram program) {
        textSubCTA.setText(program.getCTA());
        textSubText.setText(program.getSubText());

        ImageLoader.getInstance().loadImage(program.thumb, Utils.getDefaultImageOptions(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason
                    failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap
                    loadedImage) {
                Utils.dLog("Completed");
                File gifFile = ImageLoader.getInstance().getDiskCache().get(imageUri);
                try {
                    Utils.dLog(gifFile.getAbsolutePath());
                    GifDrawable gifFromPath = new GifDrawable(gifFile.getAbsolutePath());
                    placeHolderImage.setImageDrawable(gifFromPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * The carousel is drawn only for the two WITHOUT_GAMES types. The other types hide it and show
     * the live stream container. A null array keeps the current state, and an empty one hides the
     * carousel.
     */
    @Override
    public void setupCarouselUI(FeaturedModel[] featuredItems) {
        if (mHomeLayoutType == HomeType.NOT_LOGGED_IN_WITHOUT_GAMES || mHomeLayoutType == HomeType.LOGGED_IN_WITHOUT_GAMES) {
            if (featuredItems == null)
                return;
            else if (featuredItems.length == 0) {
                try {
                    mFeaturedLayout.setVisibility(RelativeLayout.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            mFeaturedLayout.setVisibility(RelativeLayout.VISIBLE);
            mLiveStreamContainer.setVisibility(RelativeLayout.GONE);
            final FeaturedAdapter adapter = new FeaturedAdapter(activity.getSupportFragmentManager(), featuredItems, this);

            mFeaturedViewPager.setAdapter(adapter);
            // An offscreen limit equal to the item count keeps every page's fragment alive, so
            // instantiateItem in the page listener returns the existing fragments. The negative
            // margin of 45dp, 135 px at 480 dpi, makes neighbouring pages overlap the current one.
            mFeaturedViewPager.setOffscreenPageLimit(featuredItems.length);
            int factor = convertDpToPixel(45f);
            mFeaturedViewPager.setPageMargin(-factor);
            mFeaturedViewPager.setCurrentItem(0);

            if (mFeaturedPageChangeListener != null) {
                mFeaturedViewPager.removeOnPageChangeListener(mFeaturedPageChangeListener);
            }
            mFeaturedPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int
                        positionOffsetPixels) {
                }

                // Marks the fragment at the selected position as selected and every other one as
                // unselected, so only one carousel item is highlighted.
                @Override
                public void onPageSelected(int position) {

                    NewCarroseulFragment viewItem;
                    for (int i = 0; i < adapter.getCount(); i++) {
                        viewItem = (NewCarroseulFragment) adapter.instantiateItem(mFeaturedViewPager, i);
                        if (viewItem != null) {
                            if (i == position) {
                                viewItem.selected();
                            } else {
                                viewItem.unselected();
                            }
                        }
                    }
                }


                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            mFeaturedViewPager.addOnPageChangeListener(mFeaturedPageChangeListener);

            // Stops the parent scroll view from taking the touch, so horizontal swipes reach the
            // pager. Returning false lets the pager handle the event itself.
            mFeaturedViewPager.setOnTouchListener((view, event) -> {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
        } else {
            mFeaturedLayout.setVisibility(RelativeLayout.GONE);
            mLiveStreamContainer.setVisibility(RelativeLayout.VISIBLE);
        }
    }

    /**
     * Converts using densityDpi over the 160 dpi baseline and truncates. Example: 45dp at 480 dpi
     * gives 45 times 3, which is 135 px, and -350dp at 320 dpi gives -700.
     */
    public static int convertDpToPixel(float dp) {
        Resources resources = EsporteInterativoApplication.getStaticContext().getResources();
        return (int) (dp * ((float) resources.getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Sends the clicked item's index among the home destaques, found by equals. A model not in the
     * array gives -1.
     */
    @Override
    public void onClickCarroseulItem(FeaturedModel model) {
        interactor.onClickCarroseulItem(Arrays.asList(mHomeModelReference.getDestaques()).indexOf(model));
    }

    /**
     * Only the three WITH_GAMES types show the other-live-games strip in place of the live channel
     * list. The first call builds the adapter, pager and tab listeners. Later calls only update
     * the fragments, so listeners are never added twice.
     */
    @Override
    public void setupLiveGameCarouselAdapterUI(HashMap<CanalModel, String> channelsLiveGame) {
        if (mHomeLayoutType == HomeType.PREMIUM_USER_WITH_GAMES || mHomeLayoutType == HomeType.NOT_LOGGED_IN_WITH_GAMES
                || mHomeLayoutType == HomeType.LOGGED_IN_WITH_GAMES) {
            mUIOtherLiveGamesLayout.setVisibility(View.VISIBLE);
            mUILiveGamesLayout.setVisibility(View.GONE);

            if (mOtherLiveTabsAdapter == null) {
                mOtherLiveTabsAdapter = new OtherLiveTabsAdapter(activity, activity
                        .getSupportFragmentManager(), mCurrentChannelModel, channelsLiveGame, mChannelsReference, this,
                        router);
                mOtherLiveGamesPager.setAdapter(mOtherLiveTabsAdapter);
                mOtherLiveGamesPager.setOffscreenPageLimit(2);
                mOtherLiveGamesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int
                            positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Refreshing the stats pager when the outer page changes lets it redraw
                        // for the newly shown match.
                        mLiveStatsPager.onRefresh();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                mTabsOtherLiveGames.setupWithViewPager(mOtherLiveGamesPager);
                // Keeps the pager in step when a tab is picked. It only moves when the positions
                // differ, to avoid a redundant scroll.
                mTabsOtherLiveGames.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        int tabPosition = tab.getPosition();
                        if (mOtherLiveGamesPager.getCurrentItem() != tabPosition) {
                            mOtherLiveGamesPager.setCurrentItem(tabPosition, true);
                        }

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                mTabsOtherLiveGames.getTabAt(0).select();

                try {
                    Typefaces.changeTabsFont(mTabsOtherLiveGames);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mOtherLiveTabsAdapter.updateFragments(mCurrentChannelModel, channelsLiveGame, mChannelsReference);
            }
        }
    }

    /**
     * For the WITH_GAMES types it shows the match panel, follow state and score. The tutorial
     * prompt appears once, when the tutorial counter reads 0, and the flag is saved at once. The
     * stats adapter is built or updated whatever the layout type.
     */
    @Override
    public void setupLiveGameUI(int matchId, ChannelModel currentChannel, MatchByMinuteModel matchesByMinute,
                                MatchStatusModel matchStatus, MatchStatsModel matchStats) {
        if (mHomeLayoutType == HomeType.PREMIUM_USER_WITH_GAMES || mHomeLayoutType == HomeType.NOT_LOGGED_IN_WITH_GAMES
                || mHomeLayoutType == HomeType.LOGGED_IN_WITH_GAMES) {
            mUILiveGame.setVisibility(View.VISIBLE);
            if (mPreferencesHelper.showTutorial() == 0) {
                mPreferencesHelper.saveTutorialFlag();
                mUITutorialStartLayout.setVisibility(RelativeLayout.VISIBLE);
            }
            mFeaturedLayout.setVisibility(RelativeLayout.GONE);
            mLiveStreamContainer.setVisibility(RelativeLayout.VISIBLE);

            if (!mLiveMatchNotificationManager.isFollowingMatch(matchId)) {
                mBtnFollowGame.setSelected(false);
                if (activity != null) {
                    mBtnFollowGame.setText(activity.getResources().getString(R.string.follow_game_btn));
                }
            } else {
                mBtnFollowGame.setSelected(true);
                if (activity != null) {
                    mBtnFollowGame.setText(activity.getResources().getString(R.string.follow_game_btn_following));
                }
            }

            // The show-more button swaps between the match tabs and the rest of the home content.
            // Its selected state records which one is showing.
            btnShowMore.setOnClickListener(view -> {
                if (btnShowMore.isSelected()) {
                    btnShowMore.setSelected(false);
                    mLiveGameTabsLayout.setVisibility(LinearLayout.GONE);
                    mHomeContentLayout.setVisibility(RelativeLayout.VISIBLE);
                } else {
                    btnShowMore.setSelected(true);
                    mLiveGameTabsLayout.setVisibility(LinearLayout.VISIBLE);
                    mHomeContentLayout.setVisibility(RelativeLayout.GONE);
                }
            });
            textMatchTimeInfo.setText(matchesByMinute.getLastTime());
            textTeam2Goals.setText(matchesByMinute.getScore2().toUpperCase());
            textTeam2Name.setText(matchesByMinute.getTeam2Name().toUpperCase());
            textTeam1Name.setText(matchesByMinute.getTeam1Name().toUpperCase());
            textTeam1Goals.setText(matchesByMinute.getScore1().toUpperCase());
            LinearLayout.LayoutParams unFilledGameTime = (LinearLayout.LayoutParams)
                    mGameTimeUnfilledLayout.getLayoutParams();
            LinearLayout.LayoutParams filledGameTime = (LinearLayout.LayoutParams)
                    mGameTimefilledLayout.getLayoutParams();
            // The time bar splits 45 weight units inside the current half. Minutes from 46 on drop
            // by 45. Minute 30 gives unfilled 30 and filled 15, minute 60 becomes 15 with unfilled
            // 15 and filled 30, and minute 0 gives unfilled 0 and filled 1 so the bar is not
            // empty.
            int lastTimeMinute = matchesByMinute.getLastTimeMinute();
            lastTimeMinute = lastTimeMinute >= 46 ? lastTimeMinute - 45 : lastTimeMinute;
            unFilledGameTime.weight = lastTimeMinute;
            mGameTimeUnfilledLayout.setLayoutParams(unFilledGameTime);
            filledGameTime.weight = lastTimeMinute == 0 ? 1 : (lastTimeMinute > 45 ?
                    lastTimeMinute : 45)
                    - lastTimeMinute;
            mGameTimefilledLayout.setLayoutParams(filledGameTime);
        }

        // Built once with an offscreen limit of 2, so the three match tabs stay loaded. The tab
        // listener moves the pager, scrolls back to the top and sends an analytics event for live,
        // statistics or lineup, with live as the fallback for other positions.
        if (mAdapter == null) {
            if (activity != null) {
                mAdapter = new LiveMatchTabsAdapter(activity,
                        activity.getSupportFragmentManager(),
                        matchesByMinute, matchStatus, matchStats);

                mLiveStatsPager.setAdapter(mAdapter);
                mLiveStatsPager.setOffscreenPageLimit(2);
                mLiveStatsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int
                            positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        mLiveStatsPager.onRefresh();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                mLiveStatsTab.setupWithViewPager(mLiveStatsPager);
                mLiveStatsTab.getTabAt(0).select();
                mLiveStatsPager.setCurrentItem(0, true);
                mNestedScrollView.scrollTo(0, 0);

                mLiveStatsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        int selectedTabPosition = tab.getPosition();
                        if (mLiveStatsPager.getCurrentItem() != selectedTabPosition) {
                            mLiveStatsPager.setCurrentItem(selectedTabPosition, true);
                        }
                        mNestedScrollView.scrollTo(0, 0);

                        switch (selectedTabPosition) {
                            case 0:
                                FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_LIVE);
                                break;
                            case 1:
                                FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_STATISTICS);
                                break;
                            case 2:
                                FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_TEAM_LINEUP);
                                break;
                            default:
                                FirebaseEvents.sendEvent(FirebaseEvents.MATCH_TAB_LIVE);
                                break;
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                try {
                    Typefaces.changeTabsFont(mLiveStatsTab);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (mAdapter != null) {
            mAdapter.update(matchesByMinute, matchStatus, matchStats);
        }
    }

    /**
     * Looks up the cheer views on every call. The user's stored vote selects the left or right
     * meter, and a vote matching neither leaves both unselected. Logged-in users can tap a team to
     * vote, which updates the meters at once and posts the vote. Guests tapping the label are sent
     * to the profile tab.
     */
    @Override
    public void setupCheerStatus(int matchId, MatchCheerModel data) {
        if (activity != null) {
            RelativeLayout cheerLayout = (RelativeLayout) activity.findViewById(R.id.cheerLayout);
            DinAlternativeTextView textTeamBName = (DinAlternativeTextView) activity
                    .findViewById(R.id.textCheerTeamBName);
            DinAlternativeTextView textTeamAName = (DinAlternativeTextView) activity
                    .findViewById(R.id.textCheerTeamAName);
            ImageView imageCheeroMeterLeft = (ImageView) activity.findViewById(R.id.imageCheeroMeterLeft);
            ImageView imageCheeroMeterRight = (ImageView) activity.findViewById(R.id.imageCheeroMeterRight);
            ImageView imageCheeroMeterBGLeft = (ImageView) activity.findViewById(R.id.imageCheeroMeterBGLeft);
            ImageView imageCheeroMeterBGRight = (ImageView) activity.findViewById(R.id.imageCheeroMeterBGRight);

            imageCheeroMeterBGLeft.setColorFilter(activity.getResources().getColor(R.color.left_bar_logged_in),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            imageCheeroMeterBGRight.setColorFilter(activity.getResources().getColor(R.color.righ_bar_logged_in),
                    android.graphics.PorterDuff.Mode.SRC_IN);

            if (data.getTeamAId() == data.getUserVote()) {
                imageCheeroMeterLeft.setSelected(true);
                imageCheeroMeterRight.setSelected(false);
            } else {
                imageCheeroMeterLeft.setSelected(false);
                imageCheeroMeterRight.setSelected(data.getTeamBId() == data.getUserVote());
            }

            RelativeLayout teamAIconLayout = (RelativeLayout) activity
                    .findViewById(R.id.teamAIconLayout);
            RelativeLayout teamBIconLayout = (RelativeLayout) activity
                    .findViewById(R.id.teamBIconLayout);
            TextView textCheeroMeter = (TextView) activity
                    .findViewById(R.id.textCheeroMeter);
            RelativeLayout teamAVotesLayout = (RelativeLayout) activity
                    .findViewById(R.id.teamAVotesLayout);
            RelativeLayout teamBVotesLayout = (RelativeLayout) activity
                    .findViewById(R.id.teamBVotesLayout);

            if (mPreferencesHelper.isLoggedIn()) {
                textCheeroMeter.setText("TORCIDÔMETRO");
                teamAVotesLayout.setBackgroundColor(activity.getResources().getColor(R.color.left_bar_logged_in));
                teamBVotesLayout.setBackgroundColor(activity.getResources().getColor(R.color.righ_bar_logged_in));
            } else {
                textCheeroMeter.setText("FAÇA LOGIN PARA VOTAR");
                teamAVotesLayout.setBackgroundColor(activity.getResources().getColor(R.color.bars_logged_out));
                teamBVotesLayout.setBackgroundColor(activity.getResources().getColor(R.color.bars_logged_out));
            }

            if (mPreferencesHelper.isLoggedIn()) {
                teamAIconLayout.setOnClickListener(view -> {
                    imageCheeroMeterLeft.setSelected(true);
                    imageCheeroMeterRight.setSelected(false);
                    interactor.postTeamCheerStatus(matchId, data.getTeamAId());
                });

                teamBIconLayout.setOnClickListener(view -> {
                    imageCheeroMeterLeft.setSelected(false);
                    imageCheeroMeterRight.setSelected(true);
                    interactor.postTeamCheerStatus(matchId, data.getTeamBId());
                });
            } else {
                textCheeroMeter.setOnClickListener(view -> bottomNavigation.setSelectedItemId(R.id
                        .action_profile));
            }

            textTeamBName.setText(data.getTeamBName().toUpperCase());
            textTeamAName.setText(data.getTeamAName().toUpperCase());
            // Each team's share is its votes as a percentage of the total. 3 votes to 1 gives 75.0
            // and 25.0. With no votes both default to 50, and the animation helper then sets equal
            // weights and "50%" labels directly.
            final int teamAVotes = data.getTeamAVotes();
            final int teamBVotes = data.getTeamBVotes();
            final int totalVotes = teamAVotes + teamBVotes;
            final float real_total_points_teamA = totalVotes > 0 ? (float) (teamAVotes * 100) / totalVotes : 50;
            final float real_total_points_teamB = totalVotes > 0 ? (float) (teamBVotes * 100) / totalVotes : 50;


            // Both meter animations play together under one accelerate-decelerate interpolator.
            AnimatorSet alphaAnimatorSet = new AnimatorSet();
            alphaAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

            alphaAnimatorSet.playTogether(setupCheeroMeterAnimation(totalVotes,
                    real_total_points_teamA, real_total_points_teamB));
            alphaAnimatorSet.start();
        }
    }

    /**
     * Returns an empty list when there are no votes, after setting the layouts to equal weights.
     * Otherwise it returns two value animators that move the labels and weights toward the new
     * shares.
     */
    private ArrayList<Animator> setupCheeroMeterAnimation(int
                                                                  total_points, float teamA, float teamB) {
        ArrayList<Animator> animatorSet = new ArrayList<>();
        RelativeLayout teamAVotesLayout = (RelativeLayout) activity
                .findViewById(R.id.teamAVotesLayout);
        RelativeLayout teamBVotesLayout = (RelativeLayout) activity
                .findViewById(R.id.teamBVotesLayout);
        DinAlternativeTextView textTeamAPercentage = (DinAlternativeTextView) activity
                .findViewById(R.id.textTeamAPercentage);
        DinAlternativeTextView textTeamBPercentage = (DinAlternativeTextView)
                activity.findViewById(R.id.textTeamBPercentage);
        LinearLayout.LayoutParams teamAParams = (LinearLayout.LayoutParams)
                teamAVotesLayout.getLayoutParams();
        LinearLayout.LayoutParams teamBParams = (LinearLayout.LayoutParams)
                teamBVotesLayout.getLayoutParams();
        if (total_points == 0) {
            teamBParams.weight = 1;
            teamAParams.weight = 1;
            textTeamAPercentage.setText("50%");
            textTeamBPercentage.setText("50%");
            teamAVotesLayout.setLayoutParams(teamAParams);
            teamBVotesLayout.setLayoutParams(teamBParams);
        } else {
            // Each animator runs for 1500 ms, from the percent the current weights show to the team's
            // percentage. The label shows the animated value, rounded by "%.0f" (66.67 becomes
            // "67%"). The weight is set to 100 minus that value, so at 75/25 the two layouts end
            // at weights 25 and 75.
            float startAPercent = teamBParams.weight * 100 / (teamAParams.weight + teamBParams.weight);
            ValueAnimator animationTeamA = ValueAnimator.ofFloat(startAPercent, teamA);
            animationTeamA.setDuration(1500L);
            animationTeamA.addUpdateListener(animation -> {
                textTeamAPercentage.setText(String.format("%.0f", (Float) animation.getAnimatedValue
                        ()) + "%");
                teamAParams.weight = 100 - (Float) animation.getAnimatedValue();
                teamAVotesLayout.setLayoutParams(teamAParams);
            });

            ValueAnimator animationTeamB = ValueAnimator.ofFloat(100 - startAPercent, teamB);
            animationTeamB.setDuration(1500L);
            animationTeamB.addUpdateListener(animation -> {
                textTeamBPercentage.setText(String.format("%.0f", (Float) animation.getAnimatedValue
                        ()) + "%");
                teamBParams.weight = 100 - (Float) animation.getAnimatedValue();
                teamBVotesLayout.setLayoutParams(teamBParams);
            });

            animatorSet.add(animationTeamA);
            animatorSet.add(animationTeamB);
        }

        return animatorSet;
    }

    /**
     * A failed load swaps the spinner for the error layout. A tap there retries, as set in
     * onStart.
     */
    @Override
    public void onLoadHomeFailure() {
        mLoadingLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingHome() {
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void goToLoginActivity() {
        router.startActivity(activity, LoginActivity.class);
    }

    /**
     * Routes by URI host and reads the optional id parameter. A missing or non-numeric video id
     * raises NumberFormatException, which is caught and logged. An unknown host does nothing.
     * "assinatura" and "plano" both open the signature flow without a coupon, and "promocao"
     * passes its cupom parameter.
     */
    @Override
    public void deepLinkHandler(Uri uri) {
        String id = uri.getQueryParameter("id");

        switch (uri.getHost()) {
            case "canais":
                interactor.loadChannelById(id);
                break;
            case "videos":
                if (router != null) {
                    try {
                        router.startTransitionVideoActivity(null, Integer.parseInt(id), DMVideoActivity.class);
                    } catch (NumberFormatException e) {
                        Timber.e(e);
                    }
                }
                break;
            case "ajuda":
                // Help goes to a separate activity for users flagged by isUOlUser, and to the
                // subscriber centre fragment for everyone else.
                if (mPreferencesHelper.isUOlUser()) {
                    if (router != null) {
                        router.startActivity(activity, UOLAjudaActivity.class);
                    }
                } else {
                    if (router != null) {
                        router.onChangeFragment(new SubscriberCenterFragment());
                    }
                }
                break;
            case "sucesso":
                if (router != null) {
                    router.startActivity(activity, SubscriptionSuccessActivity.class);
                }
                break;
            case "promocao":
                String token = uri.getQueryParameter("cupom");
                if (router != null) {
                    router.startSignatureActivity(token);
                }
                break;
            case "pagamento":
                if (router != null) {
                    activity.startActivity(PaymentActivity.linkIntent(activity, mPreferencesHelper.getUserModel()));
                }
                break;
            case "login":
                if (router != null) {
                    router.startActivity(activity, LoginActivity.class);
                }
                break;
            case "assinatura":
                if (router != null) {
                    router.startSignatureActivity(null);
                }
                break;
            case "plano":
                if (router != null) {
                    router.startSignatureActivity(null);
                }
                break;
            case "vod":
                if (router != null) {
                    // Takes the VOD id from the last path segment of the full URI rather than a
                    // query parameter. A parse failure is logged and reported.
                    String vodId = splitURINotification(uri.toString());
                    if (vodId != null) {
                        try {
                            int newVodId = Integer.parseInt(vodId);
                            router.startTransitionVideoActivity(null, newVodId, DMVideoActivity.class);
                        } catch (Exception e) {
                            Timber.e(e);
                            Crashlytics.logException(e);
                        }
                    }
                }
                break;
        }
    }

    /**
     * One team tab slot with its background, logo and name views. The bound team decides what a
     * tap does: with a team it opens that team's screen, without one it opens the team editor.
     */
    public class TeamTabView {

        private TextView mTextName;
        private RoundedImageView mImageBg;
        private ImageView mImageView;
        private View mView;
        private TeamTabListener mListener;
        private ChampionshipResponseModel.TeamModel mTeam;

        /**
         * A zero text id leaves the name view unset, so every later use of it is null-checked.
         */
        public TeamTabView(View view, int imageBgResId, int textNameResId, int teamImageResId,
                           TeamTabListener listener) {
            if (textNameResId != 0) {
                mTextName = (TextView) view.findViewById(textNameResId);
            }

            mImageBg = (RoundedImageView) view.findViewById(imageBgResId);
            mImageView = (ImageView) view.findViewById(teamImageResId);
            mView = view;
            mListener = listener;

            view.setOnClickListener(v -> {
                if (mTeam != null) {
                    TeamRssEnum.getTeamRssUrlForTeamId(mTeam.id);
                    goToTeamsActivity(mTeam);
                } else {
                    mListener.editTeams();
                }
            });
        }

        public void setSelected(boolean selected) {
            mView.setSelected(selected);
        }

        /**
         * Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the name is 13sp. A random local logo is shown
         * first and the remote image replaces it once loaded. A null name shows as an empty label.
         */
        public void setup(ChampionshipResponseModel.TeamModel team) {
            mTeam = team;
            if (mView != null) {
                if (mTextName != null) {
                    mTextName.setTextSize(2, 13);
                    mTextName.setText(team.name != null ? team.name : "");
                    mTextName.setVisibility(View.VISIBLE);
                }
                mImageBg.setImageDrawable(ContextCompat.getDrawable(mView.getContext(), R.drawable
                        .shape_rc_my_team));
                mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mImageView.setImageResource(team.randomLogo());
                mView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(team.imageURL, mImageView);
            }
        }

        /**
         * Clearing the team makes a tap on this slot open the editor. The label is 12sp
         * "Adicionar".
         */
        public void setupAdd() {
            mTeam = null;
            if (mView != null) {
                mImageBg.setImageDrawable(ContextCompat.getDrawable(mView.getContext(), R.drawable
                        .shape_add));
                mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mImageView.setImageResource(R.drawable.ic_add);
                if (mTextName != null) {
                    mTextName.setText("Adicionar");
                    mTextName.setTextSize(2, 12);
                }
                mView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the slot's space, so the visible tabs keep their
         * positions.
         */
        public void setup() {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the live player for the channel with a transition from the tapped view.
     */
    @Override
    public void watchStream(View view, final ChannelModel channelModel) {
        if (router != null) {
            router.startTransitionVideoActivity(view, channelModel, VideoActivity.class);
        }
    }

    @Override
    public void openExternalUri(Uri uri) {
        if (router != null) {
            router.openExternalUri(uri);
        }
    }

    @Override
    public void goToTimSmsActivity(String url) {
        if (router != null) {
            router.goToTimSmsActivity(url);
        }
    }

    /**
     * For private content, a user with a pending, suspended or cancelled subscription gets a
     * dialog whose right button opens the payment history with an empty SCREENS_HISTORY list. Any
     * other user gets the plans screen with a slide-up transition and a begin-checkout event. A
     * false argument routes to the login screen.
     */
    protected void manageUser(boolean isPrivate) {
        if (isPrivate) {
            if (mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE_PENDENTE ||
                    mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE_SUSPENSO ||
                    mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE_CANCELADO) {
                AlertUtil.showTwoButtonsDialog(activity, activity
                                .getResources().getString(R.string.alerta_problema_assinatura), null,
                        activity.getResources().getString(R.string
                                .alerta_btn_fechar), activity.getResources().getString(R.string
                                .alerta_btn_checar),
                        new AlertUtil.DialogDoubleActionListener() {
                            @Override
                            public void onClickRight() {
                                Intent subsIntent = new Intent(
                                        activity, PaymentHistoryActivity.class);
                                subsIntent.putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>());
                                activity.startActivity(subsIntent);
                            }

                            @Override
                            public void onClickLeft() {

                            }
                        });
            } else {
                Intent subsIntent = new Intent(
                        activity, PlansActivity.class);
                activity.startActivity(subsIntent);
                FirebaseEvents.sendBeginCheckoutEvent();
                activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }
        } else {
            if (router != null) {
                router.navigateToLoginScreen();
            }
        }
    }

    @Override
    public void onHideErrorLayout() {
        mErrorLayout.setVisibility(RelativeLayout.GONE);
    }

    /**
     * Private programmes need the can-see-private flag and free ones the can-see-free flag.
     * Example: isPrivate true with only the free flag set returns false.
     */
    @Override
    public boolean isAutoPlay(boolean isPrivate) {
        return isPrivate && mPreferencesHelper.canSeeVideoPrivate() || !isPrivate && mPreferencesHelper
                .canSeeVideoFree();
    }

    /**
     * The phone identifiers are read only when the first result is a grant. An empty result array
     * means the request was cancelled and is treated like a denial.
     */
    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_READ_PHONE_STATE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                validateLgIMEI();
            } else {
                Utils.dLog("====> Permission denied <=====");
            }
        }
    }

    /**
     * References are dropped and the interactor clears its data before it unregisters. interactor
     * and router are nulled, so later callbacks guarded by null checks do nothing.
     */
    @Override
    public void onDestroy() {
        activity = null;
        view = null;
        mHomeModelReference = null;
        mChannelsReference = null;

        mStreamViewReference = null;
        mStreamChannelReference = null;
        mStreamIsHomeChannelReference = false;

        if (interactor != null) {
            interactor.clearHomeData();
        }

        if (interactor != null) {
            interactor.unregister();
            interactor = null;
        }

        if (router != null) {
            router.unregister();
            router = null;
        }
    }

    /**
     * The scroll view takes the full screen size, and the tutorial and sign-now overlays get the
     * screen width and a 16:9 height. Example: a 1080 px wide screen gives 1080 / 1.778, truncated
     * to 607 px.
     */
    private void resizeVideoPlayerLayout() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float aspectRatio = 16f / 9f;
        RelativeLayout.LayoutParams tutorialLayoutParams = (RelativeLayout.LayoutParams) mVideoTutorialLayout
                .getLayoutParams();
        FrameLayout.LayoutParams contentFramePlayer = (FrameLayout.LayoutParams) mUISignNowLiveGame.getLayoutParams();
        RelativeLayout.LayoutParams nestedScrollViewParams = (RelativeLayout.LayoutParams) mNestedScrollView.getLayoutParams();
        nestedScrollViewParams.height = metrics.heightPixels;
        nestedScrollViewParams.width = metrics.widthPixels;
        tutorialLayoutParams.height = (int) ((float) metrics.widthPixels / aspectRatio);
        contentFramePlayer.height = (int) ((float) metrics.widthPixels / aspectRatio);
        tutorialLayoutParams.width = metrics.widthPixels;
        contentFramePlayer.width = metrics.widthPixels;
        mNestedScrollView.setLayoutParams(nestedScrollViewParams);
        mUISignNowLiveGame.setLayoutParams(contentFramePlayer);
        mVideoTutorialLayout.setLayoutParams(tutorialLayoutParams);
    }

    /**
     * getMatchId must be a decimal string for parseInt. Updates for any match other than the
     * current channel's live match are ignored.
     */
    @Override
    public void dataUpdated(MatchByMinuteModel matchByMinute, MatchStatusModel matchStatus, MatchStatsModel
            matchStats) {
        int liveMatchId = Integer.parseInt(matchByMinute.getMatchId());
        if (mCurrentChannelModel == null) return;

        if (liveMatchId == mCurrentChannelModel.getLiveMatchId()) {
            setupLiveGameUI(liveMatchId, mCurrentChannelModel, matchByMinute, matchStatus, matchStats);
        }
    }

    /**
     * Handles a deep link in the launching intent. Intent data without a URI or scheme is ignored
     * in validateUri.
     */
    public void checkForIntentLink() {
        validateUri(activity.getIntent().getData());
    }

    /**
     * The "eiplus" and "ei" schemes go straight to deepLinkHandler. http and https links are
     * mapped first. Any other scheme is ignored.
     */
    private void validateUri(Uri uri) {
        if (uri == null || uri.getScheme() == null)
            return;

        switch (uri.getScheme()) {
            case "eiplus":
                deepLinkHandler(uri);
                break;
            case "ei":
                deepLinkHandler(uri);
                break;
            case "http":
                deepLinkFromURL(uri.toString());
                break;
            case "https":
                deepLinkFromURL(uri.toString());
                break;
            default:
                break;
        }
    }

    private void deepLinkFromURL(String url) {
        // Maps the first path segment of a web link to the matching ei:// deep link
        String[] result = url.split("/");
        try {

            // Splitting on "/" puts the scheme at index 0, an empty string at 1 and the host at 2,
            // so index 3 is the first path segment. For a path of /video/42, index 3 is "video"
            // and index 4 is "42", giving an ei videos link with id 42.
            String root = result[3];
            int deeplinkInt = -1;

            switch (root) {
                case "video":
                    deeplinkInt = 1;
                    break;
                case "canal":
                    deeplinkInt = 2;
                    break;
                case "ajuda":
                    deeplinkInt = 3;
                    break;
                case "assinatura":
                    deeplinkInt = 4;
                    break;
                case "plan":
                    deeplinkInt = 5;
                    break;
                case "plano":
                    deeplinkInt = 6;
                    break;
                case "pagamento":
                    deeplinkInt = 7;
                    break;
                case "promocao":
                    deeplinkInt = 8;
                    break;
                case "sucesso":
                    deeplinkInt = 9;
                    break;
            }

            // Unknown segments leave the value at -1 and nothing is dispatched. A missing index,
            // such as a video link with no id, raises an out-of-bounds exception that the catch
            // below logs.
            switch (deeplinkInt) {
                case 1:
                    deepLinkHandler(Uri.parse("ei://videos?id=" + result[4]));
                    break;
                case 2:
                    String id = result[4];
                    // A channel path with at least three segments after the id, length over 6,
                    // passes index 6 as streaming_id. Example: canal, 7, x, 9 gives id 7 and
                    // streaming_id 9.
                    if (result.length > 6) {
                        deepLinkHandler(Uri.parse("ei://canais?id=" + id + "&streaming_id=" + result[6]));
                    } else {
                        deepLinkHandler(Uri.parse("ei://canais?id=" + id));
                    }
                    break;
                case 3:
                    deepLinkHandler(Uri.parse("ei://ajuda"));
                    break;
                case 4:
                    deepLinkHandler(Uri.parse("ei://assinatura"));
                    break;
                case 5:
                    deepLinkHandler(Uri.parse("ei://plano"));
                    break;
                case 6:
                    deepLinkHandler(Uri.parse("ei://plano"));
                    break;
                case 7:
                    deepLinkHandler(Uri.parse("ei://pagamento"));
                    break;
                case 8:
                    String token = result[4];
                    deepLinkHandler(Uri.parse("ei://promocao?cupom=" + token));
                    break;
                case 9:
                    deepLinkHandler(Uri.parse("ei://sucesso"));
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    private String splitURINotification(String uri) {
        if (uri == null || uri.isEmpty()) {
            return null;
        } else {
            String[] result = uri.split("/");
            return result[result.length - 1];
        }
    }

    /**
     * A transition set whose parts run together. From Lollipop it animates bounds, transforms and
     * image matrices. Before that only bounds are used, and below API 19 nothing is added.
     */
    @TargetApi(19)
    public class DetailsTransition extends TransitionSet {
        public DetailsTransition() {
            if (Build.VERSION.SDK_INT >= 19) {
                setOrdering(ORDERING_TOGETHER);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addTransition(new ChangeBounds()).
                            addTransition(new ChangeTransform()).
                            addTransition(new ChangeImageTransform());
                } else {
                    addTransition(new ChangeBounds());
                }
            }
        }
    }

}
