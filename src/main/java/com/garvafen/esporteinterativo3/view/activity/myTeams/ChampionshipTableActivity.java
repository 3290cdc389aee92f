/*
 * Shows the standings table of the championship passed in the intent as a spaced vertical list.
 * onCreate reads the screen history, championship and team id, sets up the toolbar and
 * RecyclerView, and calls loadTable. On success the table is stored and populateData hides the
 * loading view and sets an adapter built from the table and team id; onDestroy disposes the
 * request.
 */
package com.garvafen.esporteinterativo3.view.activity.myTeams;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipTableModel;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.teams.ChampionshipTableAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ChampionshipTableActivity extends BaseActivity {

    private static final String SCREEN_NAME = "Tabela do Campeonato";

    private RecyclerView mRecyclerView;
    private ChampionshipTableModel mTable;
    private ArrayList<String> mScreenHistory;

    private View mLoadingView;

    private int mTeamId;

    @BindView(R.id.toolbar_layout)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_championship_table);
        ButterKnife.bind(this);

        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");

        setCurrentScreen(mScreenHistory, SCREEN_NAME);

        mScreenHistory.add(SCREEN_NAME);

        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(view -> finish());

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Converts 12 dp to pixels once, for the decoration below.
        mRecyclerView.addItemDecoration(new SpaceDecoration((int) Utils.convertDpToPixel(12)));
        mRecyclerView.setFocusable(false);

        mLoadingView = findViewById(R.id.loadingView);

        mChamp = (ChampionshipResponseModel.ChampionshipModel) getIntent().getSerializableExtra("INTENT_KEY_CHAMPIONSHIP");
        // The team id defaults to 0 when absent and is passed on to the table adapter.
        mTeamId = getIntent().getIntExtra("INTENT_KEY_TEAM_ID", 0);

        toolbar.setTitle(mChamp.name);

        loadTable();
    }

    private ChampionshipResponseModel.ChampionshipModel mChamp;

    private Disposable mTableDisposable;

    private void loadTable() {
        // On failure the error is logged, the loading view is hidden and no adapter is set.
        mTableDisposable = mEIApiLayer.getChampionshipTable(mChamp.id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTable -> {
                    // The lambda parameter shadows the field, so the explicit this is what stores
                    // the result.
                    this.mTable = mTable;
                    populateData();
                }, e -> {
                    Log.e(TAG, "Failed to load championship table", e);
                    mLoadingView.setVisibility(View.GONE);
                });
    }

    @Override
    protected void onDestroy() {
        if (mTableDisposable != null) {
            mTableDisposable.dispose();
        }
        super.onDestroy();
    }

    private void populateData() {
        mLoadingView.setVisibility(View.GONE);
        ChampionshipTableAdapter adapter = new ChampionshipTableAdapter(mTable, mFutvivoManager, mTeamId);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The first item gets mSpace above and below and every later item only below, so the gap
     * between items is mSpace rather than double; with 12 dp there are 12 dp above the first row
     * and 12 dp under each row.
     */
    private static class SpaceDecoration extends RecyclerView.ItemDecoration {

        private int mSpace;

        public SpaceDecoration(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.top = mSpace;

            outRect.bottom = mSpace;

        }
    }
}
