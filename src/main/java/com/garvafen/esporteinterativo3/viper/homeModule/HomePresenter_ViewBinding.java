/*
 * Connects the home screen's view hierarchy to a HomePresenter through ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id inside the given source view and
 * writes it into a field of the presenter. Required lookups fail at once when a view is missing,
 * while optional ones leave the field null. Five buttons also get debounced click listeners that
 * call presenter methods. unbind() reverses all of this and may run only once per instance, after
 * which the presenter's view fields and the listeners are cleared.
 */
package com.garvafen.esporteinterativo3.viper.homeModule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.CarouselPagerMarker;
import com.garvafen.esporteinterativo3.utils.CustomViewPager;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the presenter between binding and unbinding, plus the five clickable views whose listeners
 * unbind() must later detach. A new instance binds everything in its constructor, so building one
 * is the whole binding step.
 */
public class HomePresenter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null. unbind() reads it to tell a
   * first call from a repeated one.
   */
  private HomePresenter target;

  /**
   * The five views below are kept here because unbind() nulls the matching presenter fields before
   * it removes listeners. Without these references it could no longer reach the views to clear
   * their click listeners.
   */
  private View tellMeMoreView;
  private View tellMeLaterView;
  private View followGameView;
  private View alreadyUserView;
  private View bannerSignNowView;

  /**
   * Touches views and sets listeners, so it must run on the main thread.
   */
  @UiThread
  public HomePresenter_ViewBinding(final HomePresenter target, View source) {
    this.target = target;

    // Scratch reference reused for each of the five clickable views. Each one is looked up untyped
    // first, cast into its presenter field, then remembered in its own member field.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong class. Its message includes the quoted field description, which names the failing
    // binding.
    target.mLiveGameNotificationLayout = Utils.findRequiredViewAsType(source, R.id.liveGameNotificationLayout, "field 'mLiveGameNotificationLayout'", RelativeLayout.class);
    target.mImageEventType = Utils.findRequiredViewAsType(source, R.id.img_event_type, "field 'mImageEventType'", ImageView.class);
    target.mTextEventType = Utils.findRequiredViewAsType(source, R.id.textEventType, "field 'mTextEventType'", TextView.class);
    target.mTextNotificationTeam = Utils.findRequiredViewAsType(source, R.id.textNotificationTeam, "field 'mTextNotificationTeam'", TextView.class);
    target.mTextNotificationPlayer = Utils.findRequiredViewAsType(source, R.id.textNotificationPlayer, "field 'mTextNotificationPlayer'", TextView.class);
    target.mTextNotificationGameTime = Utils.findRequiredViewAsType(source, R.id.textNotificationGameTime, "field 'mTextNotificationGameTime'", TextView.class);
    target.mBtnDisableGameNotifications = Utils.findRequiredViewAsType(source, R.id.disableGameNotifications, "field 'mBtnDisableGameNotifications'", ImageView.class);
    target.mBtnCheckGameEvent = Utils.findRequiredViewAsType(source, R.id.checkGameEvent, "field 'mBtnCheckGameEvent'", ImageView.class);
    // Optional lookup: a layout without this id leaves the field null instead of throwing.
    // Presenter code must null-check this field and every other optional one before use.
    target.mCheerLayout = Utils.findOptionalViewAsType(source, R.id.cheerLayout, "field 'mCheerLayout'", RelativeLayout.class);
    target.mTextLiveChannelName = Utils.findOptionalViewAsType(source, R.id.textLiveChannelName, "field 'mTextLiveChannelName'", TextView.class);
    // The description names the click method rather than the field, because the view is needed for
    // the listener even before it is cast into btnTellMeMore.
    view = Utils.findRequiredView(source, R.id.btnTellMeMore, "method 'showMoreTutorial'");
    // castView only checks and converts the already found view to TextView. A view of another
    // class throws, with the field name in the message.
    target.btnTellMeMore = Utils.castView(view, R.id.btnTellMeMore, "field 'btnTellMeMore'", TextView.class);
    // Stored so unbind() can detach the listener set just below.
    tellMeMoreView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on a
    // later main-thread pass. For example, a quick double tap calls showMoreTutorial only once.
    // The anonymous class captures the final constructor parameter, so the view keeps the
    // presenter reachable until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreTutorial();
      }
    });
    // Same pattern as the tell-me-more button: lookup, typed field, kept reference, then a
    // debounced listener that calls dismissTutorial.
    view = Utils.findRequiredView(source, R.id.btnTellMeLater, "method 'dismissTutorial'");
    target.btnTellMeLater = Utils.castView(view, R.id.btnTellMeLater, "field 'btnTellMeLater'", TextView.class);
    tellMeLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissTutorial();
      }
    });
    // The tutorial and live-game containers are optional, so layouts that leave them out still
    // bind. The pagers and tabs right after them are required.
    target.mUITutorialStartLayout = Utils.findOptionalViewAsType(source, R.id.uiTutorialStartLayout, "field 'mUITutorialStartLayout'", RelativeLayout.class);
    target.mUIOtherLiveGamesLayout = Utils.findOptionalViewAsType(source, R.id.uiOtherLiveGamesLayout, "field 'mUIOtherLiveGamesLayout'", LinearLayout.class);
    target.mUILiveGamesLayout = Utils.findOptionalViewAsType(source, R.id.uiLiveGamesLayout, "field 'mUILiveGamesLayout'", LinearLayout.class);
    target.mOtherLiveGamesPager = Utils.findRequiredViewAsType(source, R.id.otherLiveGamesPager, "field 'mOtherLiveGamesPager'", ViewPager.class);
    target.mHomeNewsPager = Utils.findRequiredViewAsType(source, R.id.homeNewsPager, "field 'mHomeNewsPager'", ViewPager.class);
    target.mUiTeamNewsLayout = Utils.findRequiredViewAsType(source, R.id.uiTeamNewsLayout, "field 'mUiTeamNewsLayout'", RelativeLayout.class);
    target.mTeamNewsPager = Utils.findRequiredViewAsType(source, R.id.teamNewsPager, "field 'mTeamNewsPager'", ViewPager.class);
    // Both carousel fields are bound as CarouselPagerMarker. The type check fails if the layout
    // places a different view class at these ids.
    target.carouselPager = Utils.findRequiredViewAsType(source, R.id.carouselPager, "field 'carouselPager'", CarouselPagerMarker.class);
    target.carouselTeamNewsPager = Utils.findRequiredViewAsType(source, R.id.carouselTeamNewsPager, "field 'carouselTeamNewsPager'", CarouselPagerMarker.class);
    target.mTabsOtherLiveGames = Utils.findRequiredViewAsType(source, R.id.tabsOtherLiveGames, "field 'mTabsOtherLiveGames'", TabLayout.class);
    target.mUINextGamesLayout = Utils.findOptionalViewAsType(source, R.id.uiNextGamesLayout, "field 'mUINextGamesLayout'", LinearLayout.class);
    // The follow-game button is required and clickable. Its listener calls followGame on the
    // presenter.
    view = Utils.findRequiredView(source, R.id.btnFollowGame, "method 'followGame'");
    target.mBtnFollowGame = Utils.castView(view, R.id.btnFollowGame, "field 'mBtnFollowGame'", TextView.class);
    followGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followGame();
      }
    });
    target.mHomeContentLayout = Utils.findOptionalViewAsType(source, R.id.homeContentLayout, "field 'mHomeContentLayout'", RelativeLayout.class);
    // Bound as CustomViewPager, not plain ViewPager. castView checks this class, so a plain
    // ViewPager in the layout would throw here.
    target.mLiveStatsPager = Utils.findRequiredViewAsType(source, R.id.liveStatsPager, "field 'mLiveStatsPager'", CustomViewPager.class);
    target.mLiveStatsTab = Utils.findRequiredViewAsType(source, R.id.liveStatsTab, "field 'mLiveStatsTab'", TabLayout.class);
    target.mLiveGameTabsLayout = Utils.findOptionalViewAsType(source, R.id.liveGameTabsLayout, "field 'mLiveGameTabsLayout'", LinearLayout.class);
    // The field is named for a video tutorial but bound to id rl_tutorial. Ids and field names
    // differ in several places, so search by id when changing layouts.
    target.mVideoTutorialLayout = Utils.findOptionalViewAsType(source, R.id.rl_tutorial, "field 'mVideoTutorialLayout'", RelativeLayout.class);
    target.pipContainer = Utils.findOptionalViewAsType(source, R.id.pipContainer, "field 'pipContainer'", FrameLayout.class);
    target.mUISignNowLiveGame = Utils.findOptionalViewAsType(source, R.id.uiSignNowLiveGame, "field 'mUISignNowLiveGame'", RelativeLayout.class);
    target.mUILiveGame = Utils.findOptionalViewAsType(source, R.id.uiLiveGame, "field 'mUILiveGame'", LinearLayout.class);
    target.mGameTimeUnfilledLayout = Utils.findOptionalViewAsType(source, R.id.gametTimeUnfilledLayout, "field 'mGameTimeUnfilledLayout'", RelativeLayout.class);
    target.mGameTimefilledLayout = Utils.findOptionalViewAsType(source, R.id.gameTimefilledLayout, "field 'mGameTimefilledLayout'", RelativeLayout.class);
    target.btnShowMore = Utils.findOptionalViewAsType(source, R.id.btnShowMore, "field 'btnShowMore'", ImageButton.class);
    target.mRecyclerLiveBestMoments = Utils.findOptionalViewAsType(source, R.id.recyclerLiveBestMoments, "field 'mRecyclerLiveBestMoments'", RecyclerView.class);
    target.mLiveBestMomentsLayout = Utils.findOptionalViewAsType(source, R.id.liveBestMomentsLayout, "field 'mLiveBestMomentsLayout'", RelativeLayout.class);
    // slidingTabs and viewPager are generic id names. As optional bindings they may be null in
    // layouts that lack them.
    target.mVideoTabs = Utils.findOptionalViewAsType(source, R.id.slidingTabs, "field 'mVideoTabs'", TabLayout.class);
    target.mLiveTabsViewPager = Utils.findOptionalViewAsType(source, R.id.viewPager, "field 'mLiveTabsViewPager'", ViewPager.class);
    // The live and more-videos recyclers are required, so each layout given to this binding must
    // contain both ids.
    target.mRecyclerLiveVideos = Utils.findRequiredViewAsType(source, R.id.recyclerliveStreaming, "field 'mRecyclerLiveVideos'", RecyclerView.class);
    target.mRecyclerMoreVideos = Utils.findRequiredViewAsType(source, R.id.recyclerMoreVideos, "field 'mRecyclerMoreVideos'", RecyclerView.class);
    target.textNextGamesHeader = Utils.findOptionalViewAsType(source, R.id.textNextGamesHeader, "field 'textNextGamesHeader'", TextView.class);
    target.textSubCTA = Utils.findOptionalViewAsType(source, R.id.textSubCTA, "field 'textSubCTA'", TextView.class);
    // The already-user button routes to login through a debounced listener, with the same lookup,
    // cast and listener pattern as above.
    view = Utils.findRequiredView(source, R.id.btnAlreadyUser, "method 'routeToLoginActivity'");
    target.mBtnAlreadyUser = Utils.castView(view, R.id.btnAlreadyUser, "field 'mBtnAlreadyUser'", TextView.class);
    alreadyUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.routeToLoginActivity();
      }
    });
    // The banner sign-now button routes to the plan screen. It is the last of the five clickable
    // views that unbind() must detach.
    view = Utils.findRequiredView(source, R.id.btnBannerSignNow, "method 'routeToPlanActivity'");
    target.mBtnBannerSignNow = Utils.castView(view, R.id.btnBannerSignNow, "field 'mBtnBannerSignNow'", TextView.class);
    bannerSignNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.routeToPlanActivity();
      }
    });
    // The subscription, featured and player containers are optional and may be null.
    target.mSubscribeView = Utils.findOptionalViewAsType(source, R.id.viewSubscription, "field 'mSubscribeView'", LinearLayout.class);
    target.mFeaturedViewPager = Utils.findOptionalViewAsType(source, R.id.vp_new_destaque, "field 'mFeaturedViewPager'", ViewPager.class);
    target.mFeaturedLayout = Utils.findOptionalViewAsType(source, R.id.featuredLayout, "field 'mFeaturedLayout'", RelativeLayout.class);
    target.mFramePlayer = Utils.findOptionalViewAsType(source, R.id.frame_player, "field 'mFramePlayer'", RelativeLayout.class);
    target.mContentFramePlayer = Utils.findOptionalViewAsType(source, R.id.frameVideoPlayerLayout, "field 'mContentFramePlayer'", FrameLayout.class);
    // Everything from here to the end of the constructor is required. These ids must exist in
    // every layout bound through this class, or construction throws partway through.
    target.mTextLiveStreamName = Utils.findRequiredViewAsType(source, R.id.textLiveStreamName, "field 'mTextLiveStreamName'", TextView.class);
    target.mLiveStreamingInfoLayout = Utils.findRequiredViewAsType(source, R.id.liveStreamingInfoLayout, "field 'mLiveStreamingInfoLayout'", RelativeLayout.class);
    target.textTeam1Goals = Utils.findRequiredViewAsType(source, R.id.textTeam1Goals, "field 'textTeam1Goals'", TextView.class);
    target.textX = Utils.findRequiredViewAsType(source, R.id.textX, "field 'textX'", TextView.class);
    target.textTeam2Goals = Utils.findRequiredViewAsType(source, R.id.textTeam2Goals, "field 'textTeam2Goals'", TextView.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.scoreLayout, "field 'scoreLayout'", LinearLayout.class);
    target.textTeam1Name = Utils.findRequiredViewAsType(source, R.id.textTeam1Name, "field 'textTeam1Name'", TextView.class);
    target.textTeam2Name = Utils.findRequiredViewAsType(source, R.id.textTeam2Name, "field 'textTeam2Name'", TextView.class);
    target.textMatchTimeInfo = Utils.findRequiredViewAsType(source, R.id.textMatchTimeInfo, "field 'textMatchTimeInfo'", TextView.class);
    target.mLiveStreamContainer = Utils.findRequiredViewAsType(source, R.id.liveStreamContainer, "field 'mLiveStreamContainer'", RelativeLayout.class);
    target.textNoTeams = Utils.findRequiredViewAsType(source, R.id.textNoTeams, "field 'textNoTeams'", TextView.class);
    target.mBtnAddTeams = Utils.findRequiredViewAsType(source, R.id.btnAddTeams, "field 'mBtnAddTeams'", TextView.class);
    target.mNoTeamsLayout = Utils.findRequiredViewAsType(source, R.id.noTeamsLayout, "field 'mNoTeamsLayout'", RelativeLayout.class);
    target.mTabTeams = Utils.findRequiredViewAsType(source, R.id.tab_teams, "field 'mTabTeams'", LinearLayout.class);
    target.textMyTeamsHeader = Utils.findRequiredViewAsType(source, R.id.textMyTeamsHeader, "field 'textMyTeamsHeader'", TextView.class);
    // Bound as RelativeLayout even though the name suggests a progress bar. The type check uses
    // the class given here, not the field name.
    target.mTeamsProgressBar = Utils.findRequiredViewAsType(source, R.id.teamsProgressBar, "field 'mTeamsProgressBar'", RelativeLayout.class);
    target.mRecyclerNextGames = Utils.findRequiredViewAsType(source, R.id.recyclerNextGames, "field 'mRecyclerNextGames'", RecyclerView.class);
    target.placeHolderImage = Utils.findRequiredViewAsType(source, R.id.img_place_holder, "field 'placeHolderImage'", GifImageView.class);
    target.textSubText = Utils.findRequiredViewAsType(source, R.id.textSubText, "field 'textSubText'", TextView.class);
    target.textSignNow = Utils.findRequiredViewAsType(source, R.id.textSignNow, "field 'textSignNow'", TextView.class);
    target.textToolbarLiveStatus = Utils.findRequiredViewAsType(source, R.id.textToolbarLiveStatus, "field 'textToolbarLiveStatus'", TextView.class);
    target.imageEINonLiveStatus = Utils.findRequiredViewAsType(source, R.id.imageEINonLiveStatus, "field 'imageEINonLiveStatus'", ImageView.class);
    target.btnSignNowPromo = Utils.findRequiredViewAsType(source, R.id.btnSignNowPromo, "field 'btnSignNowPromo'", TextView.class);
    target.mSignNowCard = Utils.findRequiredViewAsType(source, R.id.callToActionLayout, "field 'mSignNowCard'", CardView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.ly_error, "field 'mErrorLayout'", RelativeLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.progress_home, "field 'mLoadingLayout'", RelativeLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.mUITeamsLayout = Utils.findRequiredViewAsType(source, R.id.uiTeamsLayout, "field 'mUITeamsLayout'", RelativeLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.homeProgressBar = Utils.findRequiredViewAsType(source, R.id.homeProgressBar, "field 'homeProgressBar'", ProgressBar.class);
    target.loadingTeamsProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingTeamsProgressBar, "field 'loadingTeamsProgressBar'", ProgressBar.class);
    target.mRecyclerChampionsLeagueVideos = Utils.findRequiredViewAsType(source, R.id.recyclerChampionsLeagueVideos, "field 'mRecyclerChampionsLeagueVideos'", RecyclerView.class);
    target.mRecyclerUEFAVideos = Utils.findRequiredViewAsType(source, R.id.recyclerUEFAVideos, "field 'mRecyclerUEFAVideos'", RecyclerView.class);
    // findRequiredView returns a plain View with no type check, so this field accepts any view
    // class at that id.
    target.mLiveVideosLayout = Utils.findRequiredView(source, R.id.liveVideosLayout, "field 'mLiveVideosLayout'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePresenter target = this.target;
    // A repeated call finds target already null and throws. Callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above even though
    // nothing is rebound.
    this.target = null;

    // Nulling each field stops the presenter from keeping the view tree reachable after unbinding.
    // Optional fields that were already null are simply set to null again.
    target.mLiveGameNotificationLayout = null;
    target.mImageEventType = null;
    target.mTextEventType = null;
    target.mTextNotificationTeam = null;
    target.mTextNotificationPlayer = null;
    target.mTextNotificationGameTime = null;
    target.mBtnDisableGameNotifications = null;
    target.mBtnCheckGameEvent = null;
    target.mCheerLayout = null;
    target.mTextLiveChannelName = null;
    target.btnTellMeMore = null;
    target.btnTellMeLater = null;
    target.mUITutorialStartLayout = null;
    target.mUIOtherLiveGamesLayout = null;
    target.mUILiveGamesLayout = null;
    target.mOtherLiveGamesPager = null;
    target.mHomeNewsPager = null;
    target.mUiTeamNewsLayout = null;
    target.mTeamNewsPager = null;
    target.carouselPager = null;
    target.carouselTeamNewsPager = null;
    target.mTabsOtherLiveGames = null;
    target.mUINextGamesLayout = null;
    target.mBtnFollowGame = null;
    target.mHomeContentLayout = null;
    target.mLiveStatsPager = null;
    target.mLiveStatsTab = null;
    target.mLiveGameTabsLayout = null;
    target.mVideoTutorialLayout = null;
    target.pipContainer = null;
    target.mUISignNowLiveGame = null;
    target.mUILiveGame = null;
    target.mGameTimeUnfilledLayout = null;
    target.mGameTimefilledLayout = null;
    target.btnShowMore = null;
    target.mRecyclerLiveBestMoments = null;
    target.mLiveBestMomentsLayout = null;
    target.mVideoTabs = null;
    target.mLiveTabsViewPager = null;
    target.mRecyclerLiveVideos = null;
    target.mRecyclerMoreVideos = null;
    target.textNextGamesHeader = null;
    target.textSubCTA = null;
    target.mBtnAlreadyUser = null;
    target.mBtnBannerSignNow = null;
    target.mSubscribeView = null;
    target.mFeaturedViewPager = null;
    target.mFeaturedLayout = null;
    target.mFramePlayer = null;
    target.mContentFramePlayer = null;
    target.mTextLiveStreamName = null;
    target.mLiveStreamingInfoLayout = null;
    target.textTeam1Goals = null;
    target.textX = null;
    target.textTeam2Goals = null;
    target.scoreLayout = null;
    target.textTeam1Name = null;
    target.textTeam2Name = null;
    target.textMatchTimeInfo = null;
    target.mLiveStreamContainer = null;
    target.textNoTeams = null;
    target.mBtnAddTeams = null;
    target.mNoTeamsLayout = null;
    target.mTabTeams = null;
    target.textMyTeamsHeader = null;
    target.mTeamsProgressBar = null;
    target.mRecyclerNextGames = null;
    target.placeHolderImage = null;
    target.textSubText = null;
    target.textSignNow = null;
    target.textToolbarLiveStatus = null;
    target.imageEINonLiveStatus = null;
    target.btnSignNowPromo = null;
    target.mSignNowCard = null;
    target.mErrorLayout = null;
    target.mLoadingLayout = null;
    target.bottomNavigation = null;
    target.mUITeamsLayout = null;
    target.mNestedScrollView = null;
    target.homeProgressBar = null;
    target.loadingTeamsProgressBar = null;
    target.mRecyclerChampionsLeagueVideos = null;
    target.mRecyclerUEFAVideos = null;
    target.mLiveVideosLayout = null;
    target.toolbar = null;
    target.textToolbarTitle = null;

    // Each listener holds the presenter, so removing it breaks the link from the view back to the
    // presenter. Clearing the kept view reference afterwards releases the view from this binding
    // as well.
    tellMeMoreView.setOnClickListener(null);
    tellMeMoreView = null;
    // Same detach-then-clear step for the tell-me-later button.
    tellMeLaterView.setOnClickListener(null);
    tellMeLaterView = null;
    // Same step for the follow-game button.
    followGameView.setOnClickListener(null);
    followGameView = null;
    // Same step for the already-user button.
    alreadyUserView.setOnClickListener(null);
    alreadyUserView = null;
    // Same step for the banner sign-now button, which ends the teardown. After this line the
    // binding holds no views and no presenter.
    bannerSignNowView.setOnClickListener(null);
    bannerSignNowView = null;
  }
}
