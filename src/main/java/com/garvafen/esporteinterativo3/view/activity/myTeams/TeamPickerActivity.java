/*
 * Lets the user pick up to five favourite teams, grouped by championship, and then stores the
 * choice. onCreate asks the championship manager to load. It fills the list at once if data is
 * already there, or shows a loading view until mListener gets championshipsLoaded. Taps come back
 * through teamSelected, which toggles teams in mSelectedTeams. The done button saves to the server
 * when a user id is stored and only locally otherwise. navigateUser then closes the screen in edit
 * mode or opens the home screen, and the skip button goes straight to navigateUser.
 */
package com.garvafen.esporteinterativo3.view.activity.myTeams;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.api.model.SavedTeamsResponseModel;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.teams.TeamPickerAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.teams.TeamPickerListAdapter;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import okhttp3.ResponseBody;

public class TeamPickerActivity extends BaseActivity implements TeamPickerListAdapter.TeamItemListener {

    private RecyclerView mRecycler;
    private View mLoadingView;

    /**
     * Teams currently chosen. The list is replaced by the user's saved teams once championships
     * are known, and it is passed to the adapter when the adapter is built.
     */
    private List<ChampionshipResponseModel.TeamModel> mSelectedTeams = new ArrayList<ChampionshipResponseModel.TeamModel>();
    private TeamPickerAdapter mAdapter;
    /**
     * True when opened with INTENT_KEY_EDIT_MODE. Edit mode hides the skip button, adds the home
     * button and makes navigateUser just finish.
     */
    private boolean mIsEditing;
    private ProgressDialog mProgressDialog;
    /**
     * Pending server save; it is disposed in onDestroy so its callbacks do not run after the
     * activity is gone.
     */
    private Disposable mSaveTeamsDisposable;

    private int lastIndexFromTeams;
    private boolean mIsButtonVisible = true;

    private static final String SCREEN_NAME = "Escolha de Times";
    private ArrayList<String> mScreenHistory;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_picker);

        // The Intent must carry the history list, because this screen's name is added to it right
        // after setCurrentScreen reads it.
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        mScreenHistory.add(SCREEN_NAME);

        customActionBar();

        mIsEditing = getIntent().getBooleanExtra("INTENT_KEY_EDIT_MODE", false);

        if (mIsEditing) {
            AnalyticsEventsHelper.sendTeamEditEvent(TeamPickerActivity.this, mFirebaseAnalytics);
        }
        View skipButton = findViewById(R.id.toolbar_skip);
        if (mIsEditing) {
            addHomeButton();
            skipButton.setVisibility(View.GONE);
        }
        getToolbar().setTitle(R.string.team_picker_toolbar_title);

        mLoadingView = findViewById(R.id.loadingView);
        mLoadingView.setVisibility(View.GONE);

        mRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(lm);

        // The method reference passes the clicked view to saveTeams.
        findViewById(R.id.buttonDone).setOnClickListener(this::saveTeams);
        skipButton.setOnClickListener(view -> navigateUser());

        mChampManager.didShowTeamPicker(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        float eightyFourDp = Utils.convertDpToPixel(84F);
        float twentyDp = Utils.convertDpToPixel(20F);

        int id = EiPreferenceHelper.getInstance().getUserModel().getId();

        // If championships are available right after loadChampionships, the list is filled now.
        // Otherwise mListener fills it when championshipsLoaded fires, and the loading view stays
        // visible until then.
        mFutvivoManager.loadChampionships();
        if (mFutvivoManager.getChampionships() != null) {
            mSelectedTeams = mChampManager.getUserTeams(this, mFutvivoManager.getChampionships());
            populate();
        } else {
            mFutvivoManager.addListener(mListener);
            mLoadingView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The adapter is built only on the first call; later calls just hide the loading view.
     */
    private void populate() {
        mLoadingView.setVisibility(View.GONE);
        if (mAdapter == null) {
            List<ChampionshipResponseModel.ChampionshipModel> championships = mFutvivoManager.getChampionships();

            ListIterator<ChampionshipResponseModel.ChampionshipModel> iterator = championships.listIterator();

            // drop championships that have no teams to pick
            while (iterator.hasNext()) {
                ChampionshipResponseModel.ChampionshipModel champs = iterator.next();
                if (champs.teams == null || champs.teams.length == 0) {
                    // Removal goes through the iterator, so the list returned by getChampionships
                    // is changed in place without a ConcurrentModificationException.
                    iterator.remove();
                }
            }

            mAdapter = new TeamPickerAdapter(championships, this, mSelectedTeams);
            mRecycler.setAdapter(mAdapter);
        }
    }

    public void saveTeams(View view) {
        AnalyticsEventsHelper.sendTeamSaveEvent(TeamPickerActivity.this, mFirebaseAnalytics);
        // A nonzero stored id means the teams go to the server. Id 0 saves only through the
        // championship manager and leaves at once.
        if (mPreferencesHelper.getId() != 0) {
            saveUserTeams(mSelectedTeams);
        } else if (mPreferencesHelper.getId() == 0) {
            mChampManager.saveUserTeams(this, mSelectedTeams);
            navigateUser();
        } else {
            finish();
        }
    }

    public void navigateUser() {
        dismissProgressDialog();
        if (mIsEditing) {
            finish();
        } else {
            Intent intent = new Intent(this, HomeV2Activity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sends the chosen team ids to the API as one comma-separated string, for example ids 12 and 7
     * give "12,7". Each team name is logged to analytics before the request is made.
     */
    public void saveUserTeams(List<ChampionshipResponseModel.TeamModel> teams) {
        showProgressDialog();

        int id = EiPreferenceHelper.getInstance().getUserModel().getId();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        List<String> ids = new ArrayList<String>();
        for (ChampionshipResponseModel.TeamModel team : teams) {
            ids.add(String.valueOf(team.id));
            AnalyticsEventsHelper.sendUserAddTeamEvent(TeamPickerActivity.this, mFirebaseAnalytics, team.name);
        }

        // user properties Time0..Time4 hold the team names, cleared when unused
        Integer teamsSize = teams.size();
        // With two teams picked, Time0 and Time1 get their names and Time2 to Time4 are set to
        // null. A team whose name is null or empty also gets null.
        for(int i = 0; i < 5; i++){
            if(teamsSize != null && !teams.isEmpty() && i < teamsSize &&
                    teams.get(i).name != null && !teams.get(i).name.isEmpty()) {
                firebaseAnalytics.setUserProperty(String.format("Time%d", i),
                        teams.get(i).name);
            }
            else{
                firebaseAnalytics.setUserProperty(String.format("Time%d", i),
                        null);
            }
        }

        String teamsString = TextUtils.join(",", ids);

        SavedTeamsResponseModel.TeamPostModel teamPostModel = new SavedTeamsResponseModel.TeamPostModel();
        teamPostModel.setUserId(id);
        teamPostModel.setTeams(teamsString);

        // The result is observed on the main thread because both callbacks touch the dialog, and
        // success can start an activity.
        mSaveTeamsDisposable = mEIApiLayer.saveUserTeams(teamPostModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody response) throws Exception {
                        // Teams are stored locally only after the server accepts the list.
                        mChampManager.saveUserTeams(TeamPickerActivity.this, mSelectedTeams);
                        navigateUser();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the dialog closes and the user stays on the picker, where the
                        // selection can be saved again.
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void teamSelected(ChampionshipResponseModel.TeamModel team) {
        // Tapping a chosen team removes it. A new team is added only while fewer than five are
        // chosen, so a sixth pick is ignored. Membership uses the team model's equals.
        if (mSelectedTeams.contains(team)) {
            mSelectedTeams.remove(team);
        } else if (mSelectedTeams.size() < 5) {
            mSelectedTeams.add(team);
        }

        // The adapter is redrawn after every tap, even when the cap left the selection unchanged.
        mAdapter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared manager from reaching populate on this destroyed screen.
        mFutvivoManager.removeListener(mListener);
        if (mSaveTeamsDisposable != null) {
            mSaveTeamsDisposable.dispose();
        }
    }

    @Override
    public ProgressDialog showProgressDialog() {
        try {
            if (this.mProgressDialog == null) {
                this.mProgressDialog = new ProgressDialog(this);
                this.mProgressDialog.setMessage("Salvando Times...");
                this.mProgressDialog.setCancelable(false);
                this.mProgressDialog.show();
                return this.mProgressDialog;
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void dismissProgressDialog() {
        // The field is cleared after dismissal, so the next showProgressDialog builds a new
        // dialog.
        try {
            if (this.mProgressDialog != null) {
                this.mProgressDialog.dismiss();
                this.mProgressDialog = null;
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    private FutvivoManager.Listener mListener = new FutvivoManager.Listener() {
        @Override
        public void loadFinished() {
        }

        @Override
        public void championshipsLoaded() {
            // Selected teams are recomputed before populate, so the new adapter gets them.
            mSelectedTeams = mChampManager.getUserTeams(TeamPickerActivity.this, mFutvivoManager.getChampionships());
            populate();
        }
    };
}
