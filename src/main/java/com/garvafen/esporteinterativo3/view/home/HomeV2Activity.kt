/*
 * Hosts the main screen: a drawer, a toolbar and a bottom navigation bar whose tabs swap fragments
 * into one container. The view model's hasLiveGames stream drives startup. Its first value marks
 * the screen as loaded, decides whether the second tab is Live or Now, and calls applyDeepLink,
 * which turns any pending deep link into an AppArea. Tab taps, drawer rows, deep links and the
 * ready-game banner all end in applyArea, which records currentAppArea, shows a fragment through
 * setFragment and restyles the toolbar and tab through updateLayout. Back presses unwind the
 * fragment back stack to Home or close the activity.
 */
package com.garvafen.esporteinterativo3.view.home

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.databinding.ActivityHomeV2Binding
import com.garvafen.esporteinterativo3.helpers.DeepLinkHelper
import com.garvafen.esporteinterativo3.listener.RetryListener
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.ReviewManagerSingleton
import com.garvafen.esporteinterativo3.utils.enums.DeepLinkType
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.activity.AboutActivity
import com.garvafen.esporteinterativo3.view.activity.login.LoginFragment
import com.garvafen.esporteinterativo3.view.activity.login.PartnersActivity
import com.garvafen.esporteinterativo3.view.activity.profile.TalkToUsActivity
import com.garvafen.esporteinterativo3.view.base.BaseVideoFragment
import com.garvafen.esporteinterativo3.view.favorites.FavoritesActivity
import com.garvafen.esporteinterativo3.view.fragment.LiveLoggedOutFragment
import com.garvafen.esporteinterativo3.view.fragment.NowLoggedOutFragment
import com.garvafen.esporteinterativo3.view.fragment.home.LiveFragment
import com.garvafen.esporteinterativo3.view.fragment.home.NowFragment
import com.garvafen.esporteinterativo3.view.fragment.home.subscriberCenter.SubscriberCenterFragment
import com.garvafen.esporteinterativo3.view.subscription.SubscriptionSuccessActivity
import com.garvafen.esporteinterativo3.view.videos.VideoCategoriesFragment
import com.garvafen.esporteinterativo3.view.vod.VODActivity
import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionPeriodEnum

import timber.log.Timber

import zendesk.support.guide.HelpCenterActivity

class HomeV2Activity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener, RetryListener {
    companion object {
        private const val SIGN_UP_REQUEST_CODE = 100
        /**
         * ANNUAL and MONTHLY become the drawer subtitle for a subscriber's plan, and NOTSUBSCRIBED
         * is the subtitle for a logged-in user without premium.
         */
        private const val ANNUAL = "Anual"
        private const val MONTHLY = "Mensal"
        private const val NOTSUBSCRIBED = "Não assinante"
    }

    // region --- Views ---
    private lateinit var binding: ActivityHomeV2Binding
    // endregion

    // region --- Variables & Injections---
    private lateinit var viewModel: HomeViewModel
    /**
     * Read for login and premium state in the navigation, drawer and deep-link logic. It is set in
     * onCreate, so no code that runs before that may touch it.
     */
    private lateinit var eiPreferenceHelper: EiPreferenceHelper

    /**
     * Pending deep link. It is set from the launching or new intent and cleared by applyDeepLink
     * once used, so each link is applied at most once.
     */
    private var deepLink: DeepLinkType? = null
    /**
     * Screen trail read from the launching intent's "SCREENS_HISTORY" extra and passed unchanged
     * to every fragment and activity opened from here.
     */
    private var screenHistory: ArrayList<String>? = null
    /**
     * One-shot item id for the Live tab. goToScheduledMatch or the ready-game banner sets it, and
     * applyArea consumes it and sets it back to null when it builds a LiveFragment.
     */
    private var uuidChannel: String? = null

    /**
     * Becomes true on the first hasLiveGames value. Before that, onNewIntent only stores a deep
     * link, because the choice between Live and Now is not yet known.
     */
    private var loaded = false
    /**
     * Three states: null until the view model reports, then true or false. While it is null,
     * tapping the live tab matches none of the four branches in onNavigationItemSelected, so no
     * area is applied.
     */
    private var hasLive: Boolean? = null
    private lateinit var toggleDrawer: ActionBarDrawerToggle
    // endregion

    // region --- Lifecycle Methods ---
    override fun onNewIntent(intent: Intent?) {
        // A new intent to the running activity may carry a fresh deep link. If the first
        // live-games value has already arrived, the link is applied at once. Otherwise it waits in
        // deepLink until shouldShowLiveMatches calls applyDeepLink.
        super.onNewIntent(intent)
        intent?.let {
            deepLink = DeepLinkHelper.validateIntent(it)
            if (deepLink != null && loaded) {
                applyDeepLink()
            }
        }
    }

    /**
     * Each listed fragment type gets this activity as its callback when attached. Because this
     * activity implements RetryListener, onRetry reloads the home data through the view model.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is HomeV2Fragment) {
            fragment.setCallback(this)
        }
        if (fragment is LiveLoggedOutFragment) {
            fragment.setCallback(this)
        }
        if (fragment is NowLoggedOutFragment) {
            fragment.setCallback(this)
        }
        if (fragment is NowFragment) {
            fragment.setCallback(this)
        }
        if (fragment is LiveFragment) {
            fragment.setCallback(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeV2Binding.inflate(layoutInflater)
        // Keeps the display awake for as long as this layout is shown.
        binding.root.keepScreenOn = true
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)

        binding.toolbar.textToolbarTitle.visibility = View.VISIBLE

        // Links the drawer (the binding root) to the toolbar's hamburger icon. syncState must run
        // after the listener is added so the icon matches the drawer's current open or closed
        // state.
        toggleDrawer = ActionBarDrawerToggle(
            this,
            binding.root,
            binding.toolbar.toolbar,
            R.string.openDrawer,
            R.string.closeDrawer
        )
        binding.root.addDrawerListener(toggleDrawer)
        toggleDrawer.syncState()

        // Called only so the shared cast context is created. The returned instance is not kept.
        CastContext.getSharedInstance(this@HomeV2Activity)
        screenHistory = intent.getStringArrayListExtra("SCREENS_HISTORY")
        eiPreferenceHelper = EiPreferenceHelper.getInstance(this)

        // Create ViewModel
        viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // The first value here starts navigation: shouldShowLiveMatches calls applyDeepLink, which
        // loads the initial area.
        viewModel.hasLiveGames.observe(this, Observer { hasLive: Boolean -> this.shouldShowLiveMatches(hasLive) })
        viewModel.hasReadyGame.observe(this) { ex: ExhibitionModel? -> this.onReadyGame(ex) }

        binding.bottomNavigation.setOnNavigationItemSelectedListener(this)

        // Success and Help links open their screens right away. The link also stays in deepLink,
        // where applyDeepLink later reaches its empty else branch and simply loads the current
        // area.
        deepLink = DeepLinkHelper.validateIntent(this.intent)
        Timber.d("Deeplink: %s", deepLink ?: "null")
        deepLink?.let {
            when (it) {
                DeepLinkType.Success -> startActivity(Intent(this, SubscriptionSuccessActivity::class.java))
                DeepLinkType.Help -> openHelp()
                else -> {}
            }
        }

        //Load the Home
        loadHome()
    }

    /**
     * The bottom bar and drawer are rebuilt on every resume, so login, premium or plan changes
     * made in other activities show up on return.
     */
    override fun onResume() {
        super.onResume()
        setupBottomNavigation()
        setupDrawer()
    }

    // endregion

    // region --- Methods ---
    private fun loadHome() {
        viewModel.load(this)
    }

    private fun setupBottomNavigation() {
        val isLogged = eiPreferenceHelper.isLoggedIn
        eiPreferenceHelper.isPremium
        // Item 3 is the account tab. Its label changes with login state.
        val titleMyAccount = if (isLogged) {
            "Minha Conta"
        } else {
            "Entrar"
        }

        // Item 1 is the live/now tab. With live games it gets a state list: the pressed state
        // shows the static active icon, and the empty state set, added last, matches every other
        // state and shows the running animation. Because a StateListDrawable uses the first state
        // that matches, the empty set must stay last.
        if (hasLive == true) {
            val states = StateListDrawable()
            val animation = ContextCompat.getDrawable(this, R.drawable.ic_animated_live) as AnimationDrawable
            animation.start()
            states.addState(
                intArrayOf(android.R.attr.state_pressed),
                ContextCompat.getDrawable(this, R.drawable.ic_menu_live_active)
            )
            states.addState(intArrayOf(), animation)
            binding.bottomNavigation.menu.getItem(1).icon = states
            binding.bottomNavigation.menu.getItem(1).title = getString(R.string.live)

        } else {
            binding.bottomNavigation.menu.getItem(1).icon =
                ContextCompat.getDrawable(this, R.drawable.selector_bottom_nav_now)
            binding.bottomNavigation.menu.getItem(1).title = getString(R.string.now)
        }
        binding.bottomNavigation.menu.getItem(3).title = titleMyAccount
    }

    private fun setupDrawer() {
        // planName comes from the user model. A non-empty partner name is used as the plan name
        // and marks isPartner. Otherwise the stored plan gives MONTHLY for a monthly billing
        // period and ANNUAL for any other period. With no stored plan it stays null.
        var planName: String? = null
        var isPartner: Boolean = false

        EiPreferenceHelper.getInstance().userAuthModel?.let {
            it.partner.let { partner ->
                if (!partner.isNullOrEmpty()) {
                    planName = it.partner
                    isPartner = true
                } else {
                    EiPreferenceHelper.getInstance().userPlan?.let { plan ->
                        planName = when (plan.billing_period) {
                            SubscriptionPeriodEnum.MONTHLY -> {
                                MONTHLY
                            }
                            else -> ANNUAL
                        }
                    }
                }

            }
        }

        // Three drawer layouts follow. Logged out shows the login and partner-login rows. Logged
        // in without premium shows the first name with NOTSUBSCRIBED. Premium shows the name and
        // plan, or, for a partner with no stored name, only planName as the title and an empty
        // subtitle.
        if (!EiPreferenceHelper.getInstance().isLoggedIn) {
            binding.drawerLoginPartner.visibility = View.VISIBLE
            binding.drawerRegularLogin.icon.visibility = View.VISIBLE
            binding.drawerRegularLogin.title.text = getString(R.string.login)
            binding.drawerRegularLogin.subtitle.text = getString(R.string.myteams_login_subscriber)
            binding.drawerProfile.root.visibility = View.GONE
        } else if (EiPreferenceHelper.getInstance().isLoggedIn && !EiPreferenceHelper.getInstance().isPremium) {
            binding.drawerRegularLogin.icon.visibility = View.GONE
            binding.drawerLoginPartner.visibility = View.GONE
            binding.drawerProfile.root.visibility = View.VISIBLE
            binding.drawerRegularLogin.title.text = EiPreferenceHelper.getInstance().userAuthModel.first_name
            binding.drawerRegularLogin.subtitle.text = NOTSUBSCRIBED
        } else {
            binding.drawerRegularLogin.icon.visibility = View.GONE
            binding.drawerLoginPartner.visibility = View.GONE
            binding.drawerProfile.root.visibility = View.VISIBLE
            if (isPartner) {
                val partnerName = EiPreferenceHelper.getInstance().name
                if (partnerName.isNullOrEmpty()) {
                    binding.drawerRegularLogin.title.text = planName
                    binding.drawerRegularLogin.subtitle.text = ""
                } else {
                    binding.drawerRegularLogin.title.text = EiPreferenceHelper.getInstance().userAuthModel.first_name
                    binding.drawerRegularLogin.subtitle.text = planName
                }
            } else {
                binding.drawerRegularLogin.title.text = EiPreferenceHelper.getInstance().userAuthModel.first_name
                binding.drawerRegularLogin.subtitle.text = planName
            }
        }

        // Each drawer row starts its action first and then closes the drawer. The account and
        // favorites rows go through applyArea with force set to true, so they reload even if that
        // area is already current.
        binding.drawerRegularLogin.root.setOnClickListener {
            applyArea(AppArea.AccountArea, true)
            binding.root.closeDrawer(Gravity.START)
        }

        binding.drawerLoginPartner.setOnClickListener {
            startActivity(PartnersActivity.getIntent(this, false, arrayListOf()))
            binding.root.closeDrawer(Gravity.START)
        }

        binding.drawerProfile.root.setOnClickListener {
            applyArea(AppArea.AccountArea, true)
            binding.root.closeDrawer(Gravity.START)
        }

        binding.drawerFavorites.setOnClickListener {
            applyArea(AppArea.VideosArea(true), true)
            binding.root.closeDrawer(Gravity.START)
        }

        binding.drawerHelp.setOnClickListener {
            openHelp()
            binding.root.closeDrawer(Gravity.START)
        }

        binding.drawerTalkToUs.setOnClickListener {
            val intent = Intent(this, TalkToUsActivity::class.java)
            intent.putStringArrayListExtra("SCREENS_HISTORY", arrayListOf())
            startActivity(intent)
            binding.root.closeDrawer(Gravity.START)
        }

        binding.drawerAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
            binding.root.closeDrawer(Gravity.START)
        }
    }

    /**
     * The screen the activity shows. Objects compare by identity. The classes are not data
     * classes, so two instances never compare equal. applyArea relies on this: a new NowArea,
     * LiveArea or VideosArea always counts as a change.
     */
    private sealed class AppArea {
        object HomeArea : AppArea()
        class NowArea(val deepLinkContentId: String?) : AppArea()
        object NowLoggedOutArea : AppArea()
        class LiveArea(val deepLinkContentId: String?) : AppArea()
        object LiveLoggedOutArea : AppArea()
        class VideosArea(var openFavorite: Boolean) : AppArea()
        object AccountArea : AppArea()
    }

    /**
     * True until the first applyDeepLink call. It forces the initial area, HomeArea or a
     * deep-linked one, to be loaded even when no link changes it.
     */
    private var setup = true
    private var currentAppArea: AppArea = AppArea.HomeArea
    /**
     * Each tab acts only when the user is not already in that tab's area. Before switching, it may
     * show the in-app review prompt. The live tab picks one of four areas from login state and
     * hasLive. For example, a logged-out user with live games gets LiveLoggedOutArea. Returning
     * true keeps the tapped item marked as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_featured -> {
                if (currentAppArea !is AppArea.HomeArea) {
                    if (ReviewManagerSingleton.getInstance(this).shouldReviewApp()) {
                        showAppReview()
                    }

                    applyArea(AppArea.HomeArea, true)
                }

            }
            R.id.action_live -> {
                if (currentAppArea !is AppArea.NowArea &&
                    currentAppArea !is AppArea.LiveArea &&
                    currentAppArea !is AppArea.LiveLoggedOutArea &&
                    currentAppArea !is AppArea.NowLoggedOutArea
                ) {
                    if (ReviewManagerSingleton.getInstance(this).shouldReviewApp()) {
                        showAppReview()
                    }

                    val isLoggedIn = eiPreferenceHelper.isLoggedIn

                    if (isLoggedIn && hasLive == true) {
                        applyArea(AppArea.LiveArea(null), true)
                    } else if (isLoggedIn && hasLive == false) {
                        applyArea(AppArea.NowArea(null), true)
                    } else if (!isLoggedIn && hasLive == true) {
                        applyArea(AppArea.LiveLoggedOutArea, true)
                    } else if (!isLoggedIn && hasLive == false) {
                        applyArea(AppArea.NowLoggedOutArea, true)
                    }
                }
            }
            R.id.action_profile -> {
                if (currentAppArea !is AppArea.AccountArea) {
                    if (ReviewManagerSingleton.getInstance(this).shouldReviewApp()) {
                        showAppReview()
                    }

                    applyArea(AppArea.AccountArea, true)
                }
            }
            R.id.action_videos -> {
                if (currentAppArea !is AppArea.VideosArea) {
                    if (ReviewManagerSingleton.getInstance(this).shouldReviewApp()) {
                        showAppReview()
                    }

                    applyArea(AppArea.VideosArea(false), true)
                }
            }
        }
        return true
    }

    /**
     * With force false, the same object or instance is a no-op. This happens when applyDeepLink
     * finds no new area after setup. Otherwise the area is recorded, one fragment or activity is
     * opened for it, and updateLayout restyles the chrome.
     */
    private fun applyArea(appArea: AppArea, force: Boolean) {
        if (currentAppArea != appArea || force) {
            Timber.d("applyArea: %s", appArea)
            currentAppArea = appArea
            when (currentAppArea) {
                is AppArea.HomeArea -> {
                    setFragment(
                        HomeV2Fragment.newInstance(screenHistory, null),
                        AppArea.HomeArea.toString()
                    )
                }

                is AppArea.LiveArea -> {
                    val deepLinkContentId = (currentAppArea as AppArea.LiveArea).deepLinkContentId
                    // The item id set by goToScheduledMatch or the ready-game banner is handed to
                    // the Live tab, which plays it. It is then cleared, so only this one Live
                    // navigation carries it.
                    setFragment(LiveFragment.newInstance(screenHistory, deepLinkContentId, uuidChannel), null)
                    uuidChannel = null
                }
                is AppArea.LiveLoggedOutArea -> setFragment(
                    LiveLoggedOutFragment.newInstance(screenHistory),
                    AppArea.LiveLoggedOutArea.toString()
                )

                is AppArea.NowArea -> {
                    // The deep-link id is passed once. Later tab taps create NowArea(null).
                    val deepLinkContentId = (currentAppArea as AppArea.NowArea).deepLinkContentId
                    setFragment(NowFragment.newInstance(screenHistory, deepLinkContentId), null)
                }
                is AppArea.NowLoggedOutArea -> setFragment(
                    NowLoggedOutFragment.newInstance(screenHistory),
                    AppArea.NowLoggedOutArea.toString()
                )

                is AppArea.VideosArea -> {
                    // Favorites open as a separate activity with a slide-up transition. The flag
                    // is then cleared, and the videos fragment is still placed underneath, so
                    // leaving favorites lands on the videos tab.
                    val videoArea = currentAppArea as AppArea.VideosArea
                    if (videoArea.openFavorite) {
                        startActivity(
                            FavoritesActivity.getIntent(this, screenHistory)
                        )
                        overridePendingTransition(R.anim.slide_up, R.anim.stay)
                        videoArea.openFavorite = false
                    }
                    setFragment(VideoCategoriesFragment.newInstance(screenHistory), null)
                }
                is AppArea.AccountArea -> if (eiPreferenceHelper.isLoggedIn) {
                    binding.toolbar.textToolbarTitle.text = getString(R.string.subscription_center)
                    setFragment(SubscriberCenterFragment(), null)
                    binding.toolbar.root.visibility = View.VISIBLE
                } else {
                    binding.toolbar.textToolbarTitle.text = ""
                    setFragment(LoginFragment.newInstance(false, screenHistory), null)
                    binding.toolbar.root.visibility = View.GONE
                }
            }

            updateLayout(currentAppArea)
        }
    }

    /**
     * Removes any existing LiveFragment or NowFragment before a new one of the same type is added.
     * A failure there is only logged. The new fragment then replaces the container and is pushed
     * on the back stack under stackName, or "pop" if there is none. The state-loss-tolerant
     * commits let this run even after the activity's state has been saved.
     */
    private fun setFragment(fragment: Fragment, stackName: String?) {
        try {
            val fragments = supportFragmentManager.fragments
            val oldFragment: Fragment? = when (fragment) {
                is LiveFragment -> fragments.firstOrNull { it is LiveFragment }
                is NowFragment -> fragments.firstOrNull { it is NowFragment }
                else -> null
            }
            if (oldFragment != null) {
                supportFragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .addToBackStack(stackName ?: "pop")
            .commitAllowingStateLoss()
    }

    /**
     * Objects are matched by identity and classes by type. Home, Live, Now and their logged-out
     * forms share the logo toolbar and check the matching tab. Videos gets a titled toolbar in the
     * secondary color.
     */
    private fun updateLayout(appArea: AppArea) {
        if (appArea === AppArea.HomeArea) {
            binding.toolbar.textToolbarTitle.text = ""
            binding.toolbar.toolbar.background = ContextCompat.getDrawable(this, R.drawable.toolbar_logo_background)
            binding.toolbar.root.visibility = View.VISIBLE
            binding.bottomNavigation.menu.findItem(R.id.action_featured).isChecked = true

        } else if (appArea is AppArea.LiveArea) {
            binding.toolbar.textToolbarTitle.text = ""
            binding.toolbar.toolbar.background = ContextCompat.getDrawable(this, R.drawable.toolbar_logo_background)
            binding.toolbar.root.visibility = View.VISIBLE
            binding.bottomNavigation.menu.findItem(R.id.action_live).isChecked = true
        } else if (appArea === AppArea.LiveLoggedOutArea) {
            binding.toolbar.textToolbarTitle.text = ""
            binding.toolbar.toolbar.background = ContextCompat.getDrawable(this, R.drawable.toolbar_logo_background)
            binding.toolbar.root.visibility = View.VISIBLE
            binding.bottomNavigation.menu.findItem(R.id.action_live).isChecked = true
        } else if (appArea is AppArea.NowArea) {
            binding.toolbar.textToolbarTitle.text = ""
            binding.toolbar.toolbar.background = ContextCompat.getDrawable(this, R.drawable.toolbar_logo_background)
            binding.toolbar.root.visibility = View.VISIBLE
            binding.bottomNavigation.menu.findItem(R.id.action_live).isChecked = true
        } else if (appArea === AppArea.NowLoggedOutArea) {
            binding.toolbar.textToolbarTitle.text = ""
            binding.toolbar.toolbar.background = ContextCompat.getDrawable(this, R.drawable.toolbar_logo_background)
            binding.toolbar.root.visibility = View.VISIBLE
            binding.bottomNavigation.menu.findItem(R.id.action_live).isChecked = true
        } else if (appArea is AppArea.VideosArea) {
            binding.toolbar.textToolbarTitle.text = getString(R.string.videos_tab)
            binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSecondary))
            binding.toolbar.root.visibility = View.VISIBLE
            binding.bottomNavigation.menu.findItem(R.id.action_videos).isChecked = true
        } else if (appArea === AppArea.AccountArea) {
            binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSecondary))
            binding.bottomNavigation.menu.findItem(R.id.action_profile).isChecked = true
        }
    }
    // endregion

    // region --- Observers ---
    private fun shouldShowLiveMatches(hasLiveGames: Boolean) {
        // First call example: hasLive goes from null to true, so the link is applied or, during
        // setup, HomeArea is loaded. A later call with the same value only refreshes the tab icon
        // and hides the loading layout.
        loaded = true
        if (hasLive != hasLiveGames) {
            hasLive = hasLiveGames
            applyDeepLink()
        }
        setupBottomNavigation()
        binding.loadingLayout.root.visibility = View.GONE
    }

    /**
     * Maps the pending link to an area and then always calls applyArea. Exhibition and Playout
     * pass their id to LiveArea or NowArea, depending on hasLive, when the user is logged in.
     * Logged-out users get the matching logged-out area without the id.
     */
    private fun applyDeepLink() {
        var newArea: AppArea? = null
        deepLink?.let {
            when (it) {
                is DeepLinkType.Exhibition, is DeepLinkType.Playout -> {
                    val id = if (it is DeepLinkType.Exhibition) {
                        it.id
                    } else if (it is DeepLinkType.Playout) {
                        it.id
                    } else null

                    val isUserLoggedIn = eiPreferenceHelper.isLoggedIn
                    newArea = if (hasLive == true) {
                        if (isUserLoggedIn) {
                            AppArea.LiveArea(id)
                        } else {
                            AppArea.LiveLoggedOutArea
                        }
                    } else {
                        if (isUserLoggedIn) {
                            AppArea.NowArea(id)
                        } else {
                            AppArea.NowLoggedOutArea
                        }
                    }
                }

                is DeepLinkType.Login -> {
                    // A login link only switches to the account area for logged-out users. For a
                    // logged-in user, newArea stays null.
                    newArea = if (!eiPreferenceHelper.isLoggedIn) {
                        AppArea.AccountArea
                    } else {
                        null
                    }
                }

                is DeepLinkType.Vod -> {
                    // A VOD link opens the player activity directly, but only for logged-in
                    // premium users. No area change follows from it.
                    val isUserLoggedIn = EiPreferenceHelper.getInstance(this).isLoggedIn
                    val isPremium = EiPreferenceHelper.getInstance().isPremium

                    if (isUserLoggedIn && isPremium) {
                        val vodIntent =
                            VODActivity.getIntentFromDeepLink(this, it.id, this@HomeV2Activity.screenHistory)
                        startActivity(vodIntent)
                    }
                }

                else -> {}
            }
        }
        // The link is cleared before applyArea so it cannot be applied twice. Example: with setup
        // false and newArea null, applyArea gets the current area with force false and does
        // nothing. With a new area, or on the first call, force is true.
        deepLink = null
        applyArea(newArea ?: currentAppArea, setup || newArea != null)
        setup = false
    }

    /**
     * A null value is ignored. Otherwise the banner reads "<title> <started_now text>" and is
     * shown, and a main-thread handler hides it 4000 ms later. Tapping it earlier hides it at
     * once.
     */
    private fun onReadyGame(exhibitionModel: ExhibitionModel?) {
        exhibitionModel?.let { exhibition ->
            binding.scheduledGameStart.text = String.format("%s %s", exhibition.title, getString(R.string.started_now))

            binding.scheduledGameStart.setOnClickListener {
                // The live tab is selected through the bottom navigation, so
                // onNavigationItemSelected picks the live or now area and applyArea hands this
                // item id to the Live tab.
                uuidChannel = exhibition.itemId
                binding.bottomNavigation.selectedItemId = R.id.action_live
                binding.scheduledGameStart.visibility = View.GONE
            }

            binding.scheduledGameStart.visibility = View.VISIBLE
            val handler = Handler(mainLooper)
            handler.postDelayed({
                binding.scheduledGameStart.visibility = View.GONE
            }, 4000)
        }
    }
    // endregion

    // region --- Listeners ---
    private fun openHelp() {
        // Records the help screen in the screen trail and opens the help center without the
        // contact-us button.
        setCurrentScreen(screenHistory, "Ajuda")
        HelpCenterActivity.builder()
            .withContactUsButtonVisible(false)
            .show(this)
    }

    /**
     * Forwards the leave hint to every attached BaseVideoFragment, so each can react when the user
     * sends the app to the background.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val fragments = this.supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            for (fragment in fragments) {
                if (fragment is BaseVideoFragment) {
                    fragment.onUserLeaveHint()
                }
            }
        }
    }
    // endregion

    private fun showAppReview() {
        // Requests review info asynchronously. On success, it records the prompt through
        // setDeniedDate(true) before launching the review flow. Launch failures and request
        // failures are only logged.
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                ReviewManagerSingleton.getInstance(this).setDeniedDate(true)
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnFailureListener {
                    Timber.e(it)
                }
                flow.addOnSuccessListener {
                    Timber.d("Review")
                }
            } else {
                Timber.e(task.exception)
            }
        }
    }

    override fun onRetry() {
        loadHome()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Example: Home, then Videos gives two entries with "pop" on top. That "pop" entry is popped,
     * and the area and layout are reset to Home. If the top entry is Home's, or there is only one
     * entry, the activity closes instead.
     */
    override fun onBackPressed() {
        val stackCount = this.supportFragmentManager.backStackEntryCount
        if (stackCount > 1) {
            val lastStackName = this.supportFragmentManager.getBackStackEntryAt(stackCount - 1).name
            if (lastStackName == AppArea.HomeArea.toString()) {
                finish()
            } else {
                supportFragmentManager.popBackStackImmediate("pop", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                currentAppArea = AppArea.HomeArea
                updateLayout(AppArea.HomeArea)
            }
        } else {
            this.finish()
        }
    }

    /**
     * Public entry for starting a scheduled match. The id is kept in uuidChannel, and selecting
     * the live tab goes through onNavigationItemSelected to applyArea, which hands the id to a new
     * LiveFragment.
     */
    fun goToScheduledMatch(uuid: String?) {
        uuidChannel = uuid

        binding.bottomNavigation.selectedItemId = R.id.action_live
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view model release its resources when the activity is destroyed.
        viewModel.onDestroy()
    }
}
