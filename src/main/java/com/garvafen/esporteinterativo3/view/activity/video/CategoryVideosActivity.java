/*
 * Shows one category's videos as stacked collections, with a horizontal row of subcategory chips
 * choosing which subcategory's content is loaded. onCreate binds views, injects dependencies and
 * reads the category and screen history from the launching intent. It then marks the first
 * subcategory selected and loads it. Each load cancels any pending request held in mDisposable and
 * renders one VideoCollectionView per returned track list on the main thread. Tapping a video
 * opens the player only when the stored login or premium flag meets the video's access level.
 */
package com.garvafen.esporteinterativo3.view.activity.video;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.data.VideosDao;
import com.garvafen.esporteinterativo3.listener.VideoSelectedListener;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.adapter.ChipAdapter;
import com.garvafen.esporteinterativo3.view.custom.VideoCollectionView;
import com.garvafen.esporteinterativo3.view.vod.VODActivity;
import com.gardelio.core.domain.estadio.content.CategoryNewModel;
import com.gardelio.core.domain.estadio.content.CategoryTracksModel;
import com.gardelio.core.domain.estadio.content.PlayableItem;
import com.gardelio.core.domain.estadio.content.VODModel;
import com.gardelio.core.interactor.ContentUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class CategoryVideosActivity extends BaseActivity implements VideoSelectedListener {

    private static final int SIGN_UP_REQUEST_CODE = 100;


    @BindView(R.id.toolbar_layout)
    Toolbar mToolbar;

    @BindView(R.id.progressVideosBar)
    ProgressBar progressVideosBar;

    @BindView(R.id.loadingVideosView)
    RelativeLayout mLoadingVideosView;

    @BindView(R.id.textSearchNoResults)
    TextView mTextSearchNoResults;

    @BindView(R.id.collectionsContainer)
    LinearLayout mCollectionsContainer;

    @BindView(R.id.collectionScheduledChannels)
    View mCollectionScheduledChannels;

    @BindView(R.id.subcategoryRecycler)
    RecyclerView mSubcategoryRecycler;

    private String mScreenName;

    /**
     * Screens visited before this one, taken from the intent; this screen's label is appended and
     * the list is forwarded to the player.
     */
    private ArrayList<String> mScreenHistory;
    Unbinder unbinder;
    private VideosDao mVideosDao;
    /**
     * The single pending content request, or null when none is running; every load, callback and
     * onDestroy resets it.
     */
    private Disposable mDisposable;
    private ArrayList<VODModel> mItems;

    public static final String CATEGORY_MODEL = "CATEGORY_MODEL";

    private CategoryNewModel mCategory;
    @Inject
    ContentUseCase mCategoriesUseCase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_videos);
        unbinder = ButterKnife.bind(this);

        mCollectionScheduledChannels.setVisibility(View.GONE);

        // Injection must run before mDB is read on the next line and before setupSubcategoryChips
        // uses mCategoriesUseCase.
        EsporteInterativoApplication.get().getComponent().inject(this);
        mVideosDao = mDB.videosDao();

        // Both extras are required: a missing category or history list throws NullPointerException
        // at getLabel or add below.
        mCategory = (CategoryNewModel) getIntent().getSerializableExtra(CATEGORY_MODEL);
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");

        mScreenName = mCategory.getLabel();
        // Called before this screen is appended, so the history passed here excludes the current
        // screen.
        setCurrentScreen(mScreenHistory, mScreenName);
        mScreenHistory.add(mScreenName);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mScreenName);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        progressVideosBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_live_home), PorterDuff.Mode.SRC_IN);

        setupSubcategoryChips();
    }

    private void setupSubcategoryChips() {
        // Requires at least one subcategory; an empty list throws IndexOutOfBoundsException.
        // Marking the first one selected keeps the chip highlight in step with the initial load
        // below.
        mCategory.getSub_categories().get(0).setSelected(true);
        mSubcategoryRecycler.addItemDecoration(new SubcategoriesDecorator());
        mSubcategoryRecycler.setAdapter(new ChipAdapter(mCategory.getSub_categories(), subcategoryId -> loadVideosByCategories(subcategoryId)));
        loadVideosByCategories(mCategory.getSub_categories().get(0).getId());
    }

    private void loadVideosByCategories(final String subCategoryId) {
        mLoadingVideosView.setVisibility(View.VISIBLE);

        // Cancels an earlier request so a slow reply for a previously tapped chip cannot replace
        // the collections of the newly chosen one.
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
        }

        // Results are observed on the main thread because both callbacks change views.
        mDisposable = mCategoriesUseCase.getSubCategoryContent(subCategoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVideoLoadSuccess, this::onVideoLoadError);

    }

    private void onVideoLoadSuccess(ArrayList<CategoryTracksModel> categoryTracksModels) {
        // Clears the previous subcategory's collections so a new load replaces them instead of
        // appending.
        mCollectionsContainer.removeAllViews();
        for (CategoryTracksModel category : categoryTracksModels) {
            VideoCollectionView videoCollectionView = new VideoCollectionView(this);
            videoCollectionView.setup(category.getLabel(), category.getVideosPlayableItems(), this);
            this.mCollectionsContainer.addView(videoCollectionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mLoadingVideosView.setVisibility(View.GONE);
        // Drops the finished request so mDisposable is null whenever nothing is pending.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Errors are logged and the loading overlay is hidden. Clearing the reference lets the next
     * chip tap start a new request.
     */
    private void onVideoLoadError(Throwable error) {
        Timber.e(error);
        mLoadingVideosView.setVisibility(View.GONE);
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * A null model is ignored. PUBLIC opens directly, AUTHENTICATED needs a logged-in user and
     * SUBSCRIBER needs premium; when the condition fails or the access value matches no case,
     * nothing happens.
     */
    private void openVODSelected(VODModel vodModel, ArrayList<PlayableItem> items) {
        if (vodModel == null) {
            return;
        }
        boolean loggedIn = EiPreferenceHelper.getInstance(this).isLoggedIn();
        boolean hasSubscription = EiPreferenceHelper.getInstance().isPremium();

        switch (vodModel.getAccess()) {
            case PUBLIC:
                openVOD(vodModel, items);
                break;
            case AUTHENTICATED:
                if (loggedIn) {
                    openVOD(vodModel, items);
                }
                break;
            case SUBSCRIBER:
                if (hasSubscription) {
                    openVOD(vodModel, items);
                }
                break;
        }
    }

    private void openVOD(VODModel vodModel, ArrayList<PlayableItem> items) {
        // The history passed on already includes this screen's label.
        Intent intent = VODActivity.Companion.getIntentFromCategories(this, vodModel.getItemId(), items, mScreenHistory);
        startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button; other menu items are left
        // unhandled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, so the pending request is disposed next to keep its
        // callbacks from touching null views.
        unbinder.unbind();
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void videoSelectedWithCategory(PlayableItem item, View v, ArrayList<PlayableItem> items) {
        // Assumes every item in the collections is a VODModel; any other PlayableItem throws
        // ClassCastException.
        openVODSelected((VODModel) item, items);
    }

    @Override
    public void videoSelected(PlayableItem item, View v) {
    }
}
