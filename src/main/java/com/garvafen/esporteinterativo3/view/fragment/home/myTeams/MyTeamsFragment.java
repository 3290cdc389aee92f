/*
 * Shows a screen of up to five of the user's saved teams and, for the selected team, either its
 * upcoming, live and finished matches or its championships in one RecyclerView. Data arrives
 * through FutvivoManager, which may still be loading, so almost every path checks isLoaded() and
 * otherwise registers a listener that finishes the work later. onResume starts loadData(), which
 * fetches the saved team ids and the channel list; populateTabs() then fills the team tiles and
 * picks a selected team, and populateDetails() renders the current tab for that team. Tapping a
 * tile, a tab or a match moves control back through selectTeam(),
 * selectGames()/selectChampionships() or matchSelected().
 */
package com.garvafen.esporteinterativo3.view.fragment.home.myTeams;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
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
import com.garvafen.esporteinterativo3.view.activity.myTeams.ChampionshipBracketActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.ChampionshipTableActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.MyTeamsActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.PlayedGameStatsActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.TeamPickerActivity;
import com.garvafen.esporteinterativo3.view.activity.video.VideoActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.teams.ChampionshipsAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.teams.SectionAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.teams.TeamGamesAdapter;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class MyTeamsFragment extends BaseFragment implements TeamTabListener, ChampionshipsAdapter.ChampionshipListener,
                                                             TeamGamesAdapter.Listener {

    /**
     * Argument key for the team to preselect; newInstance stores it only when a team is given, so
     * a missing key reads back as null.
     */
    public static final String SELECTED_TEAM_KEY = "SELECTED_TEAM_KEY";

    /**
     * Holds the views of one team tile; it is either a team (mTeam set), an "add" tile (mTeam
     * null) or hidden, and clicks route on that state.
     */
    public class TeamTabView {

        private RoundedImageView mImageBg;
        private ImageView mImageView;
        private TextView mTextName;
        private View mView;
        private ChampionshipResponseModel.TeamModel mTeam;
        private TeamTabListener mListener;

        public TeamTabView(View view, int imageBgId, int textNameId, int imageViewId, TeamTabListener listener) {
            this.mImageBg = view.findViewById(imageBgId);
            this.mTextName = view.findViewById(textNameId);
            this.mImageView = view.findViewById(imageViewId);
            this.mView = view;
            this.mListener = listener;
            // selectTeam runs first and unselects every tile, and only then is this tile painted
            // as selected; swapping the two calls would leave no tile highlighted.
            view.setOnClickListener(v -> {
                if(mTeam != null) {
                    mListener.selectTeam(mTeam);
                    mImageBg.setImageDrawable(ContextCompat.getDrawable(mView.getContext(), R.drawable.shape_rc_my_team_selected));
                } else {
                    mListener.editTeams();
                }
            });
        }

        /**
         * Does nothing for the add or hidden tiles (mTeam null), so unselectTabs() never
         * overwrites the add shape.
         */
        public void setSelected(boolean selected) {
            if(mTeam != null) {
                if(selected) {
                    mImageBg.setImageDrawable(ContextCompat.getDrawable(mView.getContext(), R.drawable.shape_rc_my_team_selected));
                } else {
                    mImageBg.setImageDrawable(ContextCompat.getDrawable(mView.getContext(), R.drawable.shape_rc_my_team));
                }
            }
        }

        /**
         * Resets the background to the unselected shape, then shows a local random logo that stays
         * in place until ImageLoader finishes loading the team's image URL.
         */
        public void setup(ChampionshipResponseModel.TeamModel team) {
            this.mTeam = team;
            if(mView != null) {
                if(mTextName != null) {
                    mTextName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    mTextName.setText(team.name != null ? team.name : "");
                    mTextName.setVisibility(View.VISIBLE);
                }
                mImageBg.setImageDrawable(ContextCompat.getDrawable(mView.getContext(), R.drawable.shape_rc_my_team));
                mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mImageView.setImageResource(team.randomLogo());
                mView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(team.imageURL, mImageView);
            }
        }

        /**
         * Clearing mTeam turns a click on this tile into editTeams() instead of selectTeam().
         */
        public void setupAdd() {
            this.mTeam = null;
            if(mView != null) {
                mImageBg.setImageDrawable(ContextCompat.getDrawable(mView.getContext(), R.drawable.shape_add));
                mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mImageView.setImageResource(R.drawable.ic_add);
                if(mTextName != null) {
                    mTextName.setText("Adicionar");
                    mTextName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
                mView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Uses INVISIBLE rather than GONE, so unused tiles keep their space and the visible tiles
         * do not shift.
         */
        public void setup() {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    @BindView(R.id.pager)
    HackyViewPager mViewPager;
    private View mTabHolder;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    private RecyclerView mRecycler;
    private RecyclerView.ItemDecoration mVerticalSpaceDecoration;
    private Unbinder unbinder;
    private List<TeamTabView> mTeamTabs;
    private ChampionshipsAdapter mAdapterChamps;
    private SectionAdapter mAdapterGames;
    private ProgressBar progressBar;
    @BindView(R.id.mainLoading)
    View mMainLoadingView;

    /**
     * The team whose details are shown; it may come from the arguments, a tile click or the first
     * saved team, and may be reset to null when it is no longer among the saved teams.
     */
    private ChampionshipResponseModel.TeamModel mSelectedTeam;
    /**
     * Saved teams in display order, resolved to the TeamModel objects held by FutvivoManager; null
     * or empty means populateTabs falls back to mChampManager.
     */
    private List<ChampionshipResponseModel.TeamModel> teams;
    private View mLoadingView;

    private View mViewSelectTeam;
    private View mNoDataView;
    /**
     * Set by onTeamNewsSuccess.
     */
    private List<ItemModel> mMatchNews;
    /**
     * Live channels used by matchSelected to decide whether a match can be played as video; null
     * until getChannels succeeds.
     */
    private CanalModel[] mChannels;
    private Tab mCurrentTab = Tab.GAMES;
    /**
     * At most one news request at a time; getTeamNews disposes the previous one before starting
     * another.
     */
    private Disposable mSub;
    /**
     * Cleared, not disposed, in onDestroyView, so the same container still accepts requests if the
     * view is created again.
     */
    private final CompositeDisposable mUserTeamsSubs = new CompositeDisposable();
    private TabsAdapter mFragmentsAdapter;
    protected FutvivoManager mFutvivoManager;

    private MenuItem itemCast;
    private MenuItem itemEditTeams;
    private Menu mMenu;

    /**
     * The team is passed as a Serializable, so TeamModel must stay serializable for this to work.
     */
    public static MyTeamsFragment newInstance(ChampionshipResponseModel.TeamModel selectedTeam) {
        MyTeamsFragment f = new MyTeamsFragment();

        Bundle args = new Bundle();
        if(selectedTeam != null) {
            args.putSerializable(SELECTED_TEAM_KEY, selectedTeam);
        }
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myteams, container, false);
        unbinder = ButterKnife.bind(this, view);

        mFutvivoManager = EsporteInterativoApplication.get().getComponent().getFutvivoManager();
        mChampManager = EsporteInterativoApplication.get().getComponent().getChampionshipManager();
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_live_home), PorterDuff.Mode.SRC_IN);
        // Reads the optional preselected team; null when there are no arguments or the key is
        // absent.
        mSelectedTeam = getArguments() != null && getArguments().getSerializable(SELECTED_TEAM_KEY) != null ? (ChampionshipResponseModel.TeamModel) getArguments().getSerializable(SELECTED_TEAM_KEY) : null;

        mNoDataView = view.findViewById(R.id.viewNodata);
        mLoadingView = view.findViewById(R.id.loadingView);
        mLoadingView.setVisibility(View.GONE);
        mViewSelectTeam = view.findViewById(R.id.textSelect);
        mTabHolder = view.findViewById(R.id.tab_teams);

        // Created once and reused, so populateDetails can remove it before adding it and never
        // stack two copies on the RecyclerView.
        mVerticalSpaceDecoration = new VerticalSpaceItemDecorator((int)Utils.convertDpToPixel(14), (int)Utils.convertDpToPixel(6));

        Button buttonEditTeams = view.findViewById(R.id.buttonEditTeams);
        buttonEditTeams.setOnClickListener(v -> {
            editTeams();
        });

        // Exactly five tiles; populateTabs assumes indexes 0 to 4 exist.
        mTeamTabs = new ArrayList<>();
        mTeamTabs.add(new TeamTabView(view.findViewById(R.id.tab_team_1), R.id.image_bg_team_1, R.id.text_team_1, R.id.image_team_1, this));
        mTeamTabs.add(new TeamTabView(view.findViewById(R.id.tab_team_2), R.id.image_bg_team_2, R.id.text_team_2, R.id.image_team_2, this));
        mTeamTabs.add(new TeamTabView(view.findViewById(R.id.tab_team_3), R.id.image_bg_team_3, R.id.text_team_3, R.id.image_team_3, this));
        mTeamTabs.add(new TeamTabView(view.findViewById(R.id.tab_team_4), R.id.image_bg_team_4, R.id.text_team_4, R.id.image_team_4, this));
        mTeamTabs.add(new TeamTabView(view.findViewById(R.id.tab_team_5), R.id.image_bg_team_5, R.id.text_team_5, R.id.image_team_5, this));

        mRecycler = view.findViewById(R.id.recyclerView);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Runs before setupTab, so populateDetails, if the manager is already loaded, renders with
        // the default GAMES tab.
        if(mSelectedTeam != null) {
            selectTeam(mSelectedTeam);
        }

        setupTab();

        return view;
    }

    /**
     * The pager pages are empty Fragments; the tabs only switch mode, and all content is drawn
     * into mRecycler by populateDetails.
     */
    private void setupTab() {
        mFragmentsAdapter = new TabsAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mFragmentsAdapter);
        mViewPager.setPagingEnabled(true);
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Keeps the pager in step when the tab is tapped rather than swiped, avoiding a
                // redundant page change.
                if(mViewPager.getCurrentItem() != position){
                    mViewPager.setCurrentItem(position, true);
                }
                switch (position) {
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

        // mCurrentTab already starts as GAMES, matching the first tab.
        mTabs.getTabAt(0).select();

        changeTabsFont(mTabs);
    }

    /**
     * Unlike selectChampionships, this always shows the loading view while the manager loads, even
     * with no selected team.
     */
    protected void selectGames() {
        FirebaseEvents.sendEvent(FirebaseEvents.TEAM_MATCHES);
        mCurrentTab = Tab.GAMES;
        if(mFutvivoManager.isLoaded()) {
            populateDetails();
        }else {
            mViewSelectTeam.setVisibility(View.GONE);
            mFutvivoManager.addListener(mListener);
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without a loaded manager and without a selected team there is nothing to wait for, so the
     * "select a team" prompt is shown instead of the spinner.
     */
    protected void selectChampionships() {
        FirebaseEvents.sendEvent(FirebaseEvents.TEAM_CHAMPIONSHIPS);
        mCurrentTab = Tab.CHAMPIONSHIPS;
        if(mFutvivoManager.isLoaded()) {
            populateDetails();
        }else if (mSelectedTeam != null) {
            mViewSelectTeam.setVisibility(View.GONE);
            mFutvivoManager.addListener(mListener);
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            mViewSelectTeam.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Hides the cast item found in the menu before adding this screen's edit item.
        itemCast = menu.findItem(R.id.media_route_menu_item);
        itemCast.setVisible(false);

        inflater.inflate(R.menu.menu_myteam_edit, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        this.mMenu= menu;
        validateEditTeamsFeature();
    }

    /**
     * Shows the edit action only once data is loaded and the user has at least one team; while
     * loading it stays hidden and mListener.loadFinished calls this method again.
     */
    private void validateEditTeamsFeature() {
        if (mMenu != null) {
            itemEditTeams = mMenu.findItem(R.id.action_edit);
            if (itemEditTeams != null) {
                if(mFutvivoManager.isLoaded()) {
                    List<ChampionshipResponseModel.TeamModel> teams = mChampManager.getUserTeams(getActivity(), mFutvivoManager.getChampionships());
                    if(teams != null && teams.size() > 0) {
                        itemEditTeams.setVisible(true);
                    } else {
                        itemEditTeams.setVisible(false);
                    }
                } else {
                    itemEditTeams.setVisible(false);
                    mFutvivoManager.addListener(mListener);
                }
            }
        }

    }

    /**
     * Same navigation as editTeams(), opening the team picker in edit mode.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            Intent intent = new Intent(getActivity(), TeamPickerActivity.class);
            intent.putExtra("INTENT_KEY_EDIT_MODE", true);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Paired with onPause: mFutvivoListener is only registered while the fragment is resumed, so a
     * load finishing in the background does not call loadData.
     */
    @Override
    public void onResume() {
        super.onResume();

        FirebaseEvents.sendScreenName(getActivity(), "Teams", MyTeamsActivity.class.getSimpleName());

        if(mFutvivoManager.isLoaded()) {
            loadData();
        } else {
            mFutvivoManager.addListener(mFutvivoListener);
        }

        validateEditTeamsFeature();
    }

    @Override
    public void onPause() {
        super.onPause();

        mFutvivoManager.removeListener(mFutvivoListener);
    }

    /**
     * A user id of 0 skips the server request; populateTabs then sees teams null and uses
     * mChampManager's local list. The channel request runs regardless, and its errors are ignored,
     * leaving mChannels unchanged.
     */
    private void loadData() {
        Timber.d("Loading user data");
        int userId = EiPreferenceHelper.getInstance().getUserModel().getId();
        if(userId != 0) {
            requestUserTeams(userId);
        }else {
            teams = null;
            populateTabs();
        }

        mApiLayer.getChannels().observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            if(res != null) {
                mChannels = res;
                if(mFutvivoManager.isLoaded()) {
                    populateDetails();
                }
            }
        }, error -> {});
    }

    /**
     * Turns the server's saved team ids into TeamModel objects from the loaded championships, in
     * the order of the saved ids.
     */
    public void requestUserTeams(int userId) {
        mLoadingView.setVisibility(View.VISIBLE);
        mUserTeamsSubs.add(mApiLayer.getUserTeams(userId, "android").observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {

            List<ChampionshipResponseModel.TeamModel> savedTeams = new ArrayList<>();
            List<Integer> savedTeamIds = new ArrayList<>();

            if (response != null && response.getTeams() != null) {
                savedTeams = new ArrayList<>(Arrays.asList(response.getTeams()));
            }

            if (savedTeams.size() > 0) {
                for (ChampionshipResponseModel.TeamModel team : savedTeams) {
                    savedTeamIds.add(team.getId());
                }
            }

            teams = new ArrayList<>();
            List<ChampionshipResponseModel.ChampionshipModel> championships = mFutvivoManager.getChampionships();
            // For each id the first championship containing the team wins and the labeled continue
            // skips the rest; ids not found are dropped. Example: ids [7, 3] with team 3 in
            // championship A and team 7 in championship B give teams = [7 from B, 3 from A].
            outerloop: for (Integer teamId : savedTeamIds) {
                for (ChampionshipResponseModel.ChampionshipModel championshipModel : championships) {
                    for (ChampionshipResponseModel.TeamModel team : championshipModel.teams) {
                        if (team.id == teamId) {
                            teams.add(team);
                            continue outerloop;
                        }
                    }
                }
            }

            populateTabs();

        }, error -> {
            Timber.e(error);
            populateTabs();
        }));
    }

    /**
     * One-shot listener used from onResume: it removes itself before loading so later load events
     * do not call loadData again.
     */
    private FutvivoManager.Listener mFutvivoListener = new FutvivoManager.Listener() {
        @Override
        public void loadFinished() {
            mFutvivoManager.removeListener(this);
            loadData();
        }

        @Override
        public void championshipsLoaded() {

        }
    };

    /**
     * View-scoped listener added from many paths that wait for the manager; removed only in
     * onDestroyView.
     */
    private FutvivoManager.Listener mListener = new FutvivoManager.Listener() {
        @Override
        public void loadFinished() {
            mLoadingView.setVisibility(View.GONE);

            // Details need the channel list too; when it is still null, the getChannels callback
            // in loadData calls populateDetails instead.
            if(mChannels != null) {
                populateDetails();
            }
            validateEditTeamsFeature();
        }

        @Override
        public void championshipsLoaded() {
            populateTabs();
        }
    };

    /**
     * Fills the tiles and picks the selected team, or, when championships are not loaded yet,
     * hides the tiles and waits on mListener.championshipsLoaded.
     */
    private void populateTabs() {
        Timber.d("Populating tabs");
        mMainLoadingView.setVisibility(View.GONE);
        if(mFutvivoManager.getChampionships() != null) {
            mViewSelectTeam.setVisibility(View.VISIBLE);
            mTabHolder.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);

            if(teams == null || teams.size() == 0) {
                teams = mChampManager.getUserTeams(getActivity(), mFutvivoManager.getChampionships());
            }

            if(teams != null && teams.size() > 0) {
                mNoDataView.setVisibility(View.GONE);
                // Example with two teams: tiles 0 and 1 show teams, tile 2 becomes the add tile,
                // tiles 3 and 4 are hidden; with five teams no add tile is shown.
                int i; for(i = 0; i < teams.size(); i++) {
                    mTeamTabs.get(i).setup(teams.get(i));
                }
                if(i < 5) {
                    mTeamTabs.get(i).setupAdd();
                    i++;
                }
                for(; i < 5; i++) {
                    mTeamTabs.get(i).setup();
                }

                // Defaults to the first team so details appear without a tap.
                if(mSelectedTeam == null) {
                    mSelectedTeam = teams.get(0);
                }

                if(mSelectedTeam != null) {
                    unselectTabs();
                    // indexOf relies on TeamModel equality; a selected team that is not among the
                    // saved teams (for example, removed in the picker) is cleared and the list
                    // emptied.
                    int index = teams.indexOf(mSelectedTeam);
                    if(index >= 0) {
                        mTeamTabs.get(index).setSelected(true);
                    } else {
                        mSelectedTeam = null;
                        mRecycler.setAdapter(null);
                    }

                    mViewSelectTeam.setVisibility(View.GONE);
                    if (mFutvivoManager.isLoaded()) {
                        populateDetails();
                    }else {
                        mViewSelectTeam.setVisibility(View.GONE);
                        mFutvivoManager.addListener(mListener);
                        mLoadingView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mNoDataView.setVisibility(View.VISIBLE);
            }
            // Called here so the edit action reflects the team list just loaded.
            validateEditTeamsFeature();
        } else {
            mViewSelectTeam.setVisibility(View.GONE);
            mTabHolder.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFutvivoManager.addListener(mListener);
        }
    }

    /**
     * Called from a tile click and from onCreateView; the clicked tile paints its own highlight
     * after this returns.
     */
    @Override
    public void selectTeam(ChampionshipResponseModel.TeamModel team) {
        mSelectedTeam = team;
        // Assumes a non-null team; both callers pass one.
        FirebaseEvents.sendTeamSelectedEvent(FirebaseEvents.TEAM_SELECTED, Integer.toString(mSelectedTeam.id), mSelectedTeam.name);
        unselectTabs();
        if(mFutvivoManager.isLoaded()) {
            populateDetails();
        } else {
            mViewSelectTeam.setVisibility(View.GONE);
            mFutvivoManager.addListener(mListener);
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any earlier request is disposed first, so only the latest URL's response reaches
     * onTeamNewsSuccess.
     */
    public void getTeamNews(String url) {
        mLoadingView.setVisibility(View.VISIBLE);

        if(mSub != null) {
            if (!mSub.isDisposed()) mSub.dispose();
            mSub = null;
        }

        // Always true after the block above.
        if(mSub == null) {
            mSub = mApiLayer.getNewsForTeamUrl(url).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTeamNewsSuccess, this::onTeamNewsError);
        }
    }

    /**
     * Tags each news item with the feed's channel title before storing the list.
     */
    private void onTeamNewsSuccess(SoccerNewsResponse soccerNewsResponse) {
        for(ItemModel itemModel : soccerNewsResponse.getChannel().getItems()) {
            itemModel.setChannelName(soccerNewsResponse.getChannel().title);
        }
        mMatchNews = soccerNewsResponse.getChannel().getItems();

        if(mFutvivoManager.isLoaded()) {
            populateDetails();
        } else {
            mViewSelectTeam.setVisibility(View.GONE);
            mFutvivoManager.addListener(mListener);
            mLoadingView.setVisibility(View.VISIBLE);
        }

        if(mSub != null) {
            if (!mSub.isDisposed()) mSub.dispose();
            mSub = null;
        }
    }

    private void onTeamNewsError(Throwable error) {
        Timber.e(error);

        if(mSub != null) {
            if (!mSub.isDisposed()) mSub.dispose();
            mSub = null;
        }
    }

    /**
     * Both championship screens receive an empty screen history and the selected team id, which
     * requires a selected team.
     */
    @Override
    public void selectChampionshipTable(ChampionshipResponseModel.ChampionshipModel champ) {
        Intent intent = new Intent(getActivity(), ChampionshipTableActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>());
        intent.putExtra("INTENT_KEY_CHAMPIONSHIP", champ);
        intent.putExtra("INTENT_KEY_TEAM_ID", mSelectedTeam.id);
        startActivity(intent);
    }

    @Override
    public void selectChampionshipBrackets(ChampionshipResponseModel.ChampionshipModel champ) {
        // Only opens the bracket screen when the manager reports the championship as a bracket;
        // otherwise the tap does nothing.
        if(mFutvivoManager.isChampionshipBracket(champ)) {
            Intent intent = new Intent(getActivity(), ChampionshipBracketActivity.class);
            intent.putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>());
            intent.putExtra("INTENT_KEY_CHAMPIONSHIP", champ);
            intent.putExtra("INTENT_KEY_TEAM_ID", mSelectedTeam.id);
            startActivity(intent);
        }
    }

    /**
     * If a loaded channel is airing this match (its schedule's matchId equals the match id), opens
     * the video player on that channel; otherwise, or when channels are not loaded, opens the
     * played-game stats screen.
     */
    @Override
    public void matchSelected(ChampionshipMatchesModel.Match match) {
        if(mChannels != null) {
            // The selection event is sent only when channels are known, so taps that go straight
            // to stats are not logged here.
            FirebaseEvents.sendMatchSelectedEvent(FirebaseEvents.TEAM_MATCH_SELECTED, Integer.toString(match.match_id), match.getTeam1Name() + " x " + match.getTeam2Name());
            for(CanalModel canal : mChannels) {
                if(canal.getProgramacao().matchId() == match.match_id) {
                    Intent intent = new Intent(getActivity(), VideoActivity.class);
                    intent.putExtra("canal_object", canal.asChannelModel());
                    startActivity(intent);
                    return;
                }
            }
        }

        Intent intent = new Intent(getActivity(), PlayedGameStatsActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>());
        intent.putExtra("INTENT_KEY_MATCH_INFO", match.getFormattedMatchInfo());
        intent.putExtra("INTENT_KEY_MATCH_ID", match.match_id);
        startActivity(intent);
    }

    /**
     * Rebuilds the adapter on each call from the manager's current data, so it can be called
     * repeatedly after any load or selection change.
     */
    private void populateDetails() {
        if(mSelectedTeam != null) {
            mLoadingView.setVisibility(View.GONE);
            if(mCurrentTab == Tab.GAMES) {
                FutvivoManager.TeamMatchDetails details = mFutvivoManager.nextMatchesForTeam(mSelectedTeam.id);
                mAdapterGames = new SectionAdapter();
                // Only the live section gets this fragment as its listener; upcoming and finished
                // sections get null, showing at most three games each.
                mAdapterGames.addSection(new TeamGamesAdapter(getActivity(), details.getLive(), "AO VIVO", TeamGamesAdapter.MatchType.LIVE, this));
                mAdapterGames.addSection(new TeamGamesAdapter(getActivity(), details.getNextGames(3), "PRÓXIMOS JOGOS", TeamGamesAdapter.MatchType.TOPLAY, null));
                mAdapterGames.addSection(new TeamGamesAdapter(getActivity(), details.getLastPlayed(3), "JOGOS ENCERRADOS", TeamGamesAdapter.MatchType.PLAYED, null));
                mRecycler.setAdapter(mAdapterGames);
                // The game list uses no spacing decoration, so it is removed in case the
                // championships tab added it before.
                mRecycler.removeItemDecoration(mVerticalSpaceDecoration);
                mViewSelectTeam.setVisibility(View.GONE);
            } else {
                List<ChampionshipResponseModel.ChampionshipModel> championships = mFutvivoManager.getChampionshipsForTeam(mSelectedTeam.id);

                mAdapterChamps = new ChampionshipsAdapter(getActivity(), mFirebaseAnalytics, championships, mFutvivoManager, this);
                // Removing before adding keeps a single copy; adding twice would apply the spacing
                // twice.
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
        Intent intent = new Intent(getActivity(), TeamPickerActivity.class);
        intent.putExtra("INTENT_KEY_EDIT_MODE", true);
        startActivity(intent);
    }

    /**
     * Clears the highlight on every team tile; add and hidden tiles are skipped by setSelected.
     */
    private void unselectTabs() {
        for(TeamTabView style : mTeamTabs) {
            style.setSelected(false);
        }
    }

    /**
     * Removes the view-scoped listener and cancels pending team requests so no callback touches
     * views after unbind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFutvivoManager.removeListener(mListener);
        mUserTeamsSubs.clear();
        unbinder.unbind();
    }

    private enum Tab {
        GAMES,
        CHAMPIONSHIPS
    }

    /**
     * Serves two blank placeholder pages only for the pager and tab titles.
     */
    private class TabsAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> mFragmentList = new ArrayList<>();

        public TabsAdapter(FragmentManager fm) {
            super(fm);
            mFragmentList.add(new Fragment());
            mFragmentList.add(new Fragment());
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is the games title; any other position gets the championships title.
            return position == 0 ? getResources().getString(R.string.myteams_tab_games) : getResources().getString(R.string.myteams_tab_championships);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever the adapter is
         * notified, so pages are rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
