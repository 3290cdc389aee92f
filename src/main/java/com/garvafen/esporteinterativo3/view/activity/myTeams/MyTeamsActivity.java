/*
 * Shows the user's followed teams as five fixed slots above a two-tab bar, with a list below
 * holding either the selected team's matches or its championships. Each onResume loads the saved
 * team ids from the API, or falls back to mChampManager.getUserTeams, and resolves them against
 * the championships held by mFutvivoManager. populateTabs then fills the slots and picks a
 * selected team, and populateDetails builds the list adapter for whichever tab mCurrentTab names.
 * When the manager has not finished loading, callers register mListener and show the loading view,
 * and its callbacks re-run populateTabs or populateDetails. The channel list decides whether
 * tapping a match opens live video or a stats screen.
 */
package com.garvafen.esporteinterativo3.view.activity.myTeams;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.CanalModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.api.model.SavedTeamsResponseModel;
import com.garvafen.esporteinterativo3.api.model.rss.ItemModel;
import com.garvafen.esporteinterativo3.api.model.rss.SoccerNewsResponse;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.listener.TeamTabListener;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.HackyViewPager;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.VerticalSpaceItemDecorator;
import com.garvafen.esporteinterativo3.utils.typeface.EIPlusFont;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.video.VideoActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.teams.ChampionshipsAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.teams.SectionAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.teams.TeamGamesAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class MyTeamsActivity extends BaseActivity implements TeamTabListener, TeamGamesAdapter.Listener, ChampionshipsAdapter.ChampionshipListener {

	/**
	 * Intent extra holding a serializable TeamModel; onCreate reads it to preselect a team.
	 */
	public static final String SELECTED_TEAM_KEY = "SELECTED_TEAM_KEY";
    /**
     * The pager only holds two blank pages; it exists so the TabLayout has tabs to mirror and
     * swipe between.
     */
    @BindView(R.id.pager) HackyViewPager mViewPager;
    @BindView(R.id.tabs) TabLayout mTabs;
	private TabsAdapter mFragmentsAdapter;
	private RecyclerView mRecycler;
	private ProgressBar progressBar;
	private ChampionshipResponseModel.TeamModel mSelectedTeam;
	private List<ItemModel> mMatchNews;
	private SectionAdapter mAdapterGames;
	private ChampionshipsAdapter mAdapterChamps;
	private View mViewSelectTeam;
	private View mLoadingView;
	private List<ChampionshipResponseModel.TeamModel> teams;
	/**
	 * Exactly five slot views, built in onCreate in layout order; slot i shows teams.get(i) in
	 * populateTabs.
	 */
	private List<TeamTabView> mTeamTabs;
	private RecyclerView.ItemDecoration mVerticalSpaceDecoration;
    private View mNoDataView;
    /**
     * Null until getChannels first succeeds; while null, matchSelected always opens the stats
     * screen and loadFinished skips populateDetails.
     */
    private CanalModel[] mChannels;
    /**
     * News request; cleared to null after each success or error so the next getTeamNews starts a
     * new one.
     */
    private Disposable mSub;
    private Disposable mChannelsSub;
    private Disposable mUserTeamsSub;
    private View mTabHolder;

    /**
     * Decides which adapter populateDetails builds; set by selectGames and selectChampionships.
     */
    private Tab mCurrentTab = Tab.GAMES;

    /**
     * Registered wherever data is not ready yet and removed in onDestroy, so the manager stops
     * calling back into a finished activity.
     */
    private FutvivoManager.Listener mListener = new FutvivoManager.Listener() {
        @Override
        public void championshipsLoaded() {
            populateTabs();
        }

        @Override
        public void loadFinished() {
            // The detail list is only built once the channels have also arrived; otherwise the
            // channels subscription in onResume builds it later.
            mLoadingView.setVisibility(View.GONE);
            if (mChannels != null) {
                populateDetails();
            }
            // Re-runs onPrepareOptionsMenu so the edit item can appear now that championships
            // exist.
            invalidateOptionsMenu();
        }
    };

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_myteams);
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar_layout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		setSupportActionBar(toolbar);
		try {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage());
			ex.printStackTrace();
		}
        toolbar.setTitle(R.string.myteams_toolbar_title);
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_live_home), PorterDuff.Mode.SRC_IN);
        // Null when there is no intent or no extra; populateTabs then auto-selects the first team.
        mSelectedTeam = getIntent() != null && getIntent().getSerializableExtra(SELECTED_TEAM_KEY) != null ? (ChampionshipResponseModel.TeamModel) getIntent().getSerializableExtra(SELECTED_TEAM_KEY) : null;

        mNoDataView = findViewById(R.id.viewNodata);
        mLoadingView = findViewById(R.id.loadingView);
        // Hidden at start; requestUserTeams and the select methods show it while data is pending.
        mLoadingView.setVisibility(View.GONE);
        mViewSelectTeam = findViewById(R.id.textSelect);
        mTabHolder = findViewById(R.id.tab_teams);

		// Spacing converted from 14 dp and 6 dp to pixels; only the championships list uses this
		// decoration.
		mVerticalSpaceDecoration = new VerticalSpaceItemDecorator((int) Utils.convertDpToPixel(14), (int) Utils.convertDpToPixel(6));
		findViewById(R.id.buttonEditTeams).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editTeams();
			}
		});

		// Order matters: populateTabs addresses these slots by index 0 to 4.
		mTeamTabs = new ArrayList<>();
		mTeamTabs.add(new TeamTabView(findViewById(R.id.tab_team_1), R.id.text_team_1, R.id.image_team_1, this));
		mTeamTabs.add(new TeamTabView(findViewById(R.id.tab_team_2), R.id.text_team_2, R.id.image_team_2, this));
		mTeamTabs.add(new TeamTabView(findViewById(R.id.tab_team_3), R.id.text_team_3, R.id.image_team_3, this));
		mTeamTabs.add(new TeamTabView(findViewById(R.id.tab_team_4), R.id.text_team_4, R.id.image_team_4, this));
		mTeamTabs.add(new TeamTabView(findViewById(R.id.tab_team_5), R.id.text_team_5, R.id.image_team_5, this));

		mRecycler = (RecyclerView) findViewById(R.id.recyclerView);
		mRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Runs before the tab bar exists, with mCurrentTab still at its default GAMES.
        if (mSelectedTeam != null) {
            selectTeam(mSelectedTeam);
        }
        setupTab();

	}

    private void setupTab() {
        mFragmentsAdapter = new TabsAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFragmentsAdapter);
        mViewPager.setPagingEnabled(true);
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        // Keeps the pager in step with a tapped tab and switches the list content: position 0
        // shows games, position 1 championships, any other position changes nothing.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if(mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position, true);
                }
                switch (position){
                    case 0:
                        selectGames();
                        break;
                    case 1:
                        selectChampionships();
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
        mTabs.getTabAt(0).select();
        changeTabsFont();
    }

    /**
     * Walks the TabLayout's first child (the row of tab views) and every TextView inside each tab,
     * applying the asset font. Any failure, such as a child that is not a ViewGroup, is swallowed
     * and the tabs keep their default font.
     */
    private void changeTabsFont() {
        try{
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + EIPlusFont.DIN_ALTERNATE.getName() );
            ViewGroup vg = (ViewGroup) mTabs.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(typeface);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Logs the analytics event, then shows the games list at once if the manager has loaded, or
     * hides the prompt, waits on mListener and shows the loading view.
     */
    protected void selectGames() {
        FirebaseEvents.sendEvent(FirebaseEvents.TEAM_MATCHES);
        mCurrentTab = Tab.GAMES;
        if (mFutvivoManager.isLoaded()) {
            populateDetails();
        } else {
            mViewSelectTeam.setVisibility(View.GONE);
            mFutvivoManager.addListener(mListener);
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike selectGames, when data is not loaded and no team is selected it shows the "select a
     * team" prompt instead of waiting.
     */
    protected void selectChampionships() {
        FirebaseEvents.sendEvent(FirebaseEvents.TEAM_CHAMPIONSHIPS);
        mCurrentTab = Tab.CHAMPIONSHIPS;
        if (mFutvivoManager.isLoaded()) {
            populateDetails();
        } else if (mSelectedTeam != null) {
            mViewSelectTeam.setVisibility(View.GONE);
            mFutvivoManager.addListener(mListener);
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            mViewSelectTeam.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_myteam_edit, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The edit item is visible only when championships are loaded and getUserTeams returns at
        // least one team. Without championships it is hidden and mListener is registered, so
        // loadFinished's invalidateOptionsMenu brings the menu back here.
        MenuItem edit = menu.findItem(R.id.action_edit);
        if (mFutvivoManager.getChampionships() != null) {
            // Local list, separate from the teams field.
            List<ChampionshipResponseModel.TeamModel> teams = mChampManager.getUserTeams(this, mFutvivoManager.getChampionships());
            if (teams != null && teams.size() > 0) {
                edit.setVisible(true);
            } else {
                edit.setVisible(false);
            }
        } else {
            edit.setVisible(false);
            mFutvivoManager.addListener(mListener);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            Intent intent = new Intent(this, TeamPickerActivity.class);
            // Opens the team picker in edit mode; same intent as editTeams.
            intent.putExtra("INTENT_KEY_EDIT_MODE", true);
            startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
	public void onResume() {
		super.onResume();
		
		FirebaseEvents.sendScreenName(this, "Teams", MyTeamsActivity.class.getSimpleName());
		
		// An id of 0 is treated as no signed-in user: the field is reset so populateTabs falls
		// back to the locally stored teams.
		int userId = EiPreferenceHelper.getInstance().getUserModel().getId();
		if (userId != 0) {
			requestUserTeams(userId);
		} else {
			teams = null;
			populateTabs();
		}

        // Replaces any earlier channels subscription so repeated resumes do not leave several
        // running.
        if (mChannelsSub != null) {
            mChannelsSub.dispose();
        }
        mChannelsSub = mEIApiLayer.getChannels()
                .subscribe(channels -> {
                    if (channels != null) {
                        MyTeamsActivity.this.mChannels = channels;
                        if (mFutvivoManager.isLoaded()) {
                            populateDetails();
                        }
                    }
                }, throwable -> {});
	}

	/**
	 * Shows loading, replaces any pending request, and turns the saved team ids into the TeamModel
	 * objects found in the manager's championships, keeping the saved order. Example: ids [10, 20]
	 * with championship A holding team 10 and B holding 20 and 10 gives [A's team 10, B's team
	 * 20]. Ids found in no championship are dropped.
	 */
	public void requestUserTeams(int userId) {

		mLoadingView.setVisibility(View.VISIBLE);
		if (mUserTeamsSub != null) {
			mUserTeamsSub.dispose();
		}
		mUserTeamsSub = mEIApiLayer.getUserTeams(userId, "android")
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(savedTeams -> {

                    List<Integer> teamIds = new ArrayList<>();
                    ArrayList<ChampionshipResponseModel.TeamModel> list;
                    // A null response or null team array counts as no saved teams.
                    if (savedTeams == null || savedTeams.getTeams() == null) {
                        list = new ArrayList<>();
                    } else {
                        list = new ArrayList<>(Arrays.asList(savedTeams.getTeams()));
                    }

                    boolean hasTeams = list.size() > 0;
                    if (hasTeams) {
                        for (ChampionshipResponseModel.TeamModel teamModel : list) {
                            teamIds.add(teamModel.getId());
                        }
                    }

                    // Always rebuilt; if championships are still null it stays empty, and
                    // populateTabs then falls back to mChampManager.
                    teams = new ArrayList<>();

                    // now populate the tabs according to preference
                    List<ChampionshipResponseModel.ChampionshipModel> championships = mFutvivoManager.getChampionships();

                    for (int index = 0; index < teamIds.size(); index++) {
                        Integer id = teamIds.get(index);
                        // The labelled break stops at the first championship containing the team,
                        // so a team playing in several championships is added once. Without
                        // championships no team is matched.
                        outerLoop:
                        for (int champ = 0; championships != null && champ < championships.size(); champ++) {
                            ChampionshipResponseModel.ChampionshipModel championship = championships.get(champ);

                            for (int team = 0; team < championship.teams.length; team++) {
                                ChampionshipResponseModel.TeamModel model = championship.teams[team];
                               if (model.id == id) {
                                   teams.add(model);
                                   break outerLoop;
                               }
                            }
                        }

                    }

					// loads the tabs according to the user preferences

					populateTabs();

				}, throwable -> {
					// On failure the teams field keeps its previous value, which may be null, and
					// the slots are still refreshed from it.
					populateTabs();
				});
	}

    /**
     * Fills the five slots from the teams field and chooses a selection, or waits for
     * championships. Reached from onResume, requestUserTeams and championshipsLoaded.
     */
    private void populateTabs() {
        // When the list is empty, the tabs are filled from mChampManager.getUserTeams.
        if (mFutvivoManager.getChampionships() != null) {

            mViewSelectTeam.setVisibility(View.VISIBLE);
            mTabHolder.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);

            // An empty or null list is replaced with the locally stored teams for the loaded
            // championships.
            if (teams == null || teams.size() == 0){
                teams = mChampManager.getUserTeams(this, mFutvivoManager.getChampionships());
            }

            // then teams or empty state
            if (teams == null || teams.size() == 0) {
                // if no teams
                mNoDataView.setVisibility(View.VISIBLE);
            } else {
                // if teams
                mNoDataView.setVisibility(View.GONE);

                int index;
                // Example with 3 teams: slots 0 to 2 get teams, slot 3 becomes "Adicionar", slot 4
                // is hidden. With 5 teams every slot holds a team and no add slot appears.
                for (index = 0; index < teams.size(); index++) {
                    mTeamTabs.get(index).setup(teams.get(index));
                }

                if (index < 5) {
                    // only add button if not full
                    mTeamTabs.get(index).setupAdd();
                    index++;
                }

                for (; index < 5; index++) {
                    mTeamTabs.get(index).setup();
                }

                // only automatically selects on first entry
                if (mSelectedTeam == null) {
                    // Selects the first team only when none was passed in or chosen earlier.
                    mSelectedTeam = teams.get(0);
                }

                if (mSelectedTeam != null) {
                    unselectTabs();
                    // Uses TeamModel equality. A selection missing from the list, such as a
                    // removed team, is cleared and the list emptied, so populateDetails shows the
                    // prompt.
                    int selectedIndex = teams.indexOf(mSelectedTeam);
                    if (selectedIndex >= 0) {
                        mTeamTabs.get(selectedIndex).setSelected(true);
                    } else {
                        mSelectedTeam = null;
                        mRecycler.setAdapter(null);
                    }

                    mViewSelectTeam.setVisibility(View.GONE);

                    if (mFutvivoManager.isLoaded()) {
                        populateDetails();
                    } else {
                        mViewSelectTeam.setVisibility(View.GONE);
                        mFutvivoManager.addListener(mListener);
                        mLoadingView.setVisibility(View.VISIBLE);
                    }
                }
            }

            invalidateOptionsMenu();
        } else {
            // No championships yet: hide slots and prompt, show loading, and let
            // championshipsLoaded call this method again.
            mViewSelectTeam.setVisibility(View.GONE);
            mTabHolder.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            // otherwise, just wait while loading
            mFutvivoManager.addListener(mListener);
        }
    }

    @Override
	public void selectTeam(ChampionshipResponseModel.TeamModel team) {

        // The team must be non-null because its id and name are read for analytics. All slots are
        // deselected here; the slot's click handler re-marks the tapped slot after this returns.
        mSelectedTeam = team;

        // Analytics
        FirebaseEvents.sendTeamSelectedEvent(FirebaseEvents.TEAM_SELECTED, Integer.toString(mSelectedTeam.id), mSelectedTeam.name);

        unselectTabs();
		
		// now, check if already loaded
		if (mFutvivoManager.isLoaded()) {
			populateDetails();
		} else {
            mViewSelectTeam.setVisibility(View.GONE);
            mFutvivoManager.addListener(mListener);
            mLoadingView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Shows loading, cancels any news request still running, and starts a new one delivered on the
	 * main thread.
	 */
	public void getTeamNews(String url) {
       	mLoadingView.setVisibility(View.VISIBLE);
        if (mSub != null) {
            if (!mSub.isDisposed()) {
                mSub.dispose();
            }
            mSub = null;
        }
        if (mSub == null) {
            mSub = mEIApiLayer.getNewsForTeamUrl(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTeamNewsSuccess, this::onTeamNewsError);
        }
    }

    private void onTeamNewsSuccess(SoccerNewsResponse response) {
        // Copies the feed's channel title onto each item before the list is stored.
        for (ItemModel item : response.getChannel().getItems()) {
            item.setChannelName(response.getChannel().title);
        }
        mMatchNews = response.getChannel().getItems();
        if (mFutvivoManager.isLoaded()) {
            populateDetails();
        } else {
            mViewSelectTeam.setVisibility(View.GONE);
            mFutvivoManager.addListener(mListener);
            mLoadingView.setVisibility(View.VISIBLE);
        }
        // The finished subscription is dropped so the next getTeamNews starts fresh.
        if (mSub != null) {
            if (!mSub.isDisposed()) {
                mSub.dispose();
            }
            mSub = null;
        }
    }

    /**
     * Logs the error and clears the subscription; mMatchNews keeps its earlier value.
     */
    private void onTeamNewsError(Throwable e) {
        Timber.e(e);
        if (mSub != null) {
            if (!mSub.isDisposed()) {
                mSub.dispose();
            }
            mSub = null;
        }
    }

    @Override
	public void selectChampionshipTable(ChampionshipResponseModel.ChampionshipModel championship) {
		Intent intent = new Intent(this, ChampionshipTableActivity.class);
		intent.putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>());
		intent.putExtra("INTENT_KEY_CHAMPIONSHIP", championship);
		intent.putExtra("INTENT_KEY_TEAM_ID", mSelectedTeam.id);
		startActivity(intent);
	}

	@Override
	public void selectChampionshipBrackets(ChampionshipResponseModel.ChampionshipModel championship) {
		// Only championships the manager reports as bracket-style open the bracket screen; any
		// other tap does nothing.
		if (mFutvivoManager.isChampionshipBracket(championship)) {
			Intent intent = new Intent(this, ChampionshipBracketActivity.class);
			intent.putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>());
			intent.putExtra("INTENT_KEY_CHAMPIONSHIP", championship);
			intent.putExtra("INTENT_KEY_TEAM_ID", mSelectedTeam.id);
			startActivity(intent);
		}
	}

	@Override
	public void matchSelected(ChampionshipMatchesModel.Match match) {
	    if (mChannels != null) {
            FirebaseEvents.sendMatchSelectedEvent(FirebaseEvents.TEAM_MATCH_SELECTED, Integer.toString(match.match_id), match.getTeam1Name() + " x " + match.getTeam2Name());

            for (CanalModel channel : mChannels) {
                if (channel.getProgramacao().matchId() == match.match_id) {
                    Intent i = new Intent(this, VideoActivity.class);
                    i.putExtra("canal_object", channel.asChannelModel());
                    startActivity(i);
                    return;
                }
            }
        }

		Intent intent = new Intent(this, PlayedGameStatsActivity.class);
		intent.putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>());
		intent.putExtra("INTENT_KEY_MATCH_ID", match.match_id);
		intent.putExtra("INTENT_KEY_MATCH_INFO", match.getFormattedMatchInfo());
		startActivity(intent);
	}

	/**
	 * Builds the list for mCurrentTab. With no selected team it only shows the prompt and leaves
	 * the previous adapter in place.
	 */
	private void populateDetails() {
		if (mSelectedTeam != null) {

			mLoadingView.setVisibility(View.GONE);

			if (mCurrentTab == Tab.GAMES) {
				FutvivoManager.TeamMatchDetails details = mFutvivoManager.nextMatchesForTeam(mSelectedTeam.id);

				// Three sections in order: live matches, the next 3 matches and the last 3 played.
				// Only the live section gets this activity as its listener.
				mAdapterGames = new SectionAdapter();

                TeamGamesAdapter adapterLive = new TeamGamesAdapter(
                        this,
                        details.getLive(),
                        "AO VIVO",
                        TeamGamesAdapter.MatchType.LIVE,
                        this
                );
                mAdapterGames.addSection(adapterLive);

                TeamGamesAdapter adapterNextGames = new TeamGamesAdapter(
                        this,
                        details.getNextGames(3),
                        "PRÓXIMOS JOGOS",
                        TeamGamesAdapter.MatchType.TOPLAY,
                        null
                );
                mAdapterGames.addSection(adapterNextGames);

                TeamGamesAdapter adapterPlayed = new TeamGamesAdapter(
                        this,
                        details.getLastPlayed(3),
                        "JOGOS ENCERRADOS",
                        TeamGamesAdapter.MatchType.PLAYED,
                        null
                );
                mAdapterGames.addSection(adapterPlayed);

				mRecycler.setAdapter(mAdapterGames);

				// Games use no spacing, so a decoration left from the championships tab is
				// removed.
				mRecycler.removeItemDecoration(mVerticalSpaceDecoration);

				mViewSelectTeam.setVisibility(View.GONE);
			} else {
				List<ChampionshipResponseModel.ChampionshipModel> championships = mFutvivoManager.getChampionshipsForTeam(mSelectedTeam.id);
				mAdapterChamps = new ChampionshipsAdapter(this, mFirebaseAnalytics, championships, mFutvivoManager, this);
				// Removing before adding keeps exactly one copy; a plain add on each refresh would
				// stack the spacing.
				mRecycler.removeItemDecoration(mVerticalSpaceDecoration);
				mRecycler.addItemDecoration(mVerticalSpaceDecoration);
				mRecycler.setAdapter(mAdapterChamps);

				mViewSelectTeam.setVisibility(View.GONE);
			}
		} else {
			mViewSelectTeam.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void editTeams() {
		Intent intent = new Intent(this, TeamPickerActivity.class);
		intent.putExtra("INTENT_KEY_EDIT_MODE", true);
		startActivity(intent);
	}

	/**
	 * One team slot. It holds a team, or null for the add slot, and a tap either selects that team
	 * or opens the team editor.
	 */
	public class TeamTabView {
		private TextView mTextName;
		private ImageView mImageView;
		private View mView;
		private ChampionshipResponseModel.TeamModel mTeam;
		private TeamTabListener mListener;
		
		public TeamTabView(View view, int titleId, int imageId, TeamTabListener listener) {
			mTextName = (TextView) view.findViewById(titleId);
			mImageView = (ImageView) view.findViewById(imageId);
			mView = view;
			mListener = listener;
			
			mView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mTeam != null) {
						mListener.selectTeam(mTeam);
						// Marks this slot after selectTeam has deselected every slot.
						v.setSelected(true);
					} else {
						mListener.editTeams();
					}
				}
			});
		}
		
		public void setSelected(boolean selected) {
			mView.setSelected(selected);
		}
		
		public void setup(ChampionshipResponseModel.TeamModel team) {
			mTeam = team;
			mTextName.setText(team.name);
			mView.setVisibility(View.VISIBLE);
			// Shows a placeholder logo first; ImageLoader swaps in the remote image once it loads.
			mImageView.setImageResource(team.randomLogo());

			ImageLoader.getInstance().displayImage(team.imageURL, mImageView);
		}
		
		public void setupAdd() {
			// A null team makes a tap on this slot open the team editor instead of selecting.
			mTeam = null;
			mTextName.setText("Adicionar");
			mView.setVisibility(View.VISIBLE);
			mImageView.setImageResource(R.drawable.plus_icon_myteams);
		}
		
		/**
		 * INVISIBLE rather than GONE keeps the slot's space, so the other slots stay in place.
		 */
		public void setup() {
			mView.setVisibility(View.INVISIBLE);
		}
	}

	private enum Tab {
		GAMES,
		CHAMPIONSHIPS
	}

	private void unselectTabs() {
		for (TeamTabView tabV : mTeamTabs) {
			tabV.setSelected(false);
		}
	}

	/**
	 * Drops the manager listener and disposes the channel and user-team requests so none of them
	 * reach this activity after it is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mFutvivoManager.removeListener(mListener);
		if (mChannelsSub != null) {
			mChannelsSub.dispose();
		}
		if (mUserTeamsSub != null) {
			mUserTeamsSub.dispose();
		}
	}

    /**
     * Supplies the two tab titles to the TabLayout; page content is unused because the list below
     * the pager holds the data.
     */
    private class TabsAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> mFragmentList = new ArrayList<>();

        public TabsAdapter(FragmentManager fm) {
            super(fm);
            //Inicializa com fragments vazios pois o controle das views se deve pelo onListener das classes
            mFragmentList.add(new Fragment());
            mFragmentList.add(new Fragment());
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is games; every other position gets the championships title.
            return position == 0 ? getResources().getString(R.string.myteams_tab_games) : getResources().getString(R.string.myteams_tab_championships);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed whenever the adapter
            // is notified.
            return POSITION_NONE;
        }

    }

}
