/*
 * Connects a FloatingSearchView to one of two search modes chosen at construction. In filter mode,
 * each query change goes to the listener's filterVodsForQuery, and hiding the view resets that
 * filter with an empty query. In category mode, typing loads stored suggestions from VideosDao. A
 * submitted query or a clicked suggestion goes to the API layer's searchVODs, whose result reaches
 * setupSearchResults. showSearchView and hideSearchView switch visibility, focus and keyboard,
 * then notify the listener; the view starts hidden.
 */
package com.garvafen.esporteinterativo3.utils.floatingsearchview;

import android.content.Context;
import android.view.View;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.data.VideosDao;
import com.garvafen.esporteinterativo3.view.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

public class SearchHelper {

    private FloatingSearchView mSearchView;
    private AppDatabase mDB;
    private VideosDao mVideosDao;
    /**
     * Chooses category mode (API search plus stored suggestions) over filter mode. It is assigned
     * only in the constructor.
     */
    private boolean mCategorySearch;
    /**
     * Held weakly so the helper does not keep the activity alive. Callbacks re-read it and skip UI
     * work when it is null.
     */
    private WeakReference<BaseActivity> mActivity;
    private Context mCtx;
    private SearchResultLoadedListener listener;
    private EIApiLayer mEIApiLayer;

    public SearchHelper(BaseActivity activity, FloatingSearchView searchView, SearchResultLoadedListener listener,
                        boolean categorySearch) {
        mActivity = new WeakReference<>(activity);
        // Dereferences the reference just created, so the activity passed in must be non-null.
        mCtx = mActivity.get().getApplicationContext();
        mSearchView = searchView;
        mCategorySearch = categorySearch;
        this.listener = listener;
        mEIApiLayer = EsporteInterativoApplication.get().getComponent().getApiLayer();
        mDB = EsporteInterativoApplication.get().getComponent().getAppDatabase();
        mVideosDao = mDB.videosDao();
        // Runs last so every field read by the listeners it installs is already set.
        init();
    }

    public void init(){
        mSearchView.setVisibility(View.GONE);
        mSearchView.setActivityReference(mActivity);
        mSearchView.setOnLeftMenuClickListener(new FloatingSearchView.OnLeftMenuClickListener() {

            @Override
            public void onMenuOpened() {
            }

            @Override
            public void onMenuClosed() {
            }
        });
        mSearchView.setOnHomeActionClickListener(this::hideSearchView);
        // Filter mode filters on every change, including back to an empty query. Category mode
        // loads suggestions only for non-empty text: typing "a" loads them, but erasing back to ""
        // does not.
        mSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {
            if (!mCategorySearch)
                listener.filterVodsForQuery(newQuery);
            if (newQuery.length() > 0 && mCategorySearch)
                getSuggestions();
        });
        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                // A clicked suggestion takes the same path as a typed search, using its body as
                // the query.
                postSearchEvent(searchSuggestion.getBody());
            }

            @Override
            public void onSearchAction(String currentQuery) {
                postSearchEvent(currentQuery);
                mSearchView.clearSuggestions();
            }
        });
    }

    private void getSuggestions() {
        mVideosDao.getLastSuggestions()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(videoSearchSuggestions -> {
                    // Suggestions are swapped on the UI thread through the activity, and skipped
                    // once it is gone.
                    BaseActivity activity = mActivity.get();
                    if (activity != null)
                        activity.runOnUiThread(() -> mSearchView.swapSuggestions(videoSearchSuggestions));
                }, throwable -> {
                });
    }

    public void postSearchEvent(String query) {
        // In category mode, a non-empty query is written back into the box, so a clicked
        // suggestion shows its text, and is then searched. An empty query closes the view instead.
        // In filter mode this method does nothing.
        if (!query.equals("") && mCategorySearch) {
            mSearchView.setSearchText(query);
            searchForCategory(query);
        }
        if (mCategorySearch && query.equals(""))
            hideSearchView();
    }

    private void searchForCategory(String query) {
        mEIApiLayer.searchVODs(query)
                .subscribe(videos -> {
                    // Only a search that returned at least one VOD is stored as a future
                    // suggestion.
                    if (videos != null && videos.getVods() != null && videos.getVods().length > 0)
                        mVideosDao.insert(new VODSearchSuggestion(query));
                    BaseActivity activity = mActivity.get();
                    if (activity != null)
                        activity.runOnUiThread(() -> mSearchView.clearSuggestions());
                    listener.setupSearchResults(videos.getVods());
                }, Throwable -> {
                    // On failure the listener receives null rather than an empty array.
                    listener.setupSearchResults(null);
                });
    }

    public void hideSearchView() {
        // Reset the VOD filter when leaving a non-category search
        if (!mCategorySearch) {
            listener.filterVodsForQuery("");
        }
        mSearchView.clearSuggestions();
        mSearchView.clearQuery();
        mSearchView.setVisibility(View.GONE);
        mSearchView.setSearchFocused(false);
        mSearchView.closeKeyboard();
        listener.hideSearchUI();
    }

    public void showSearchView() {
        // The hint is set on every show.
        mSearchView.setSearchHint("Pesquisar");
        mSearchView.setVisibility(View.VISIBLE);
        mSearchView.setSearchFocused(true);
        mSearchView.openKeyboard();
        listener.showSearchUI();
    }

    /**
     * Implemented by the hosting screen, which receives search results, filter queries and show or
     * hide notifications.
     */
    public interface SearchResultLoadedListener {
        void setupSearchResults(VODVideoModel[] vods);
        void filterVodsForQuery(String query);
        void showSearchUI();
        void hideSearchUI();
    }
}
