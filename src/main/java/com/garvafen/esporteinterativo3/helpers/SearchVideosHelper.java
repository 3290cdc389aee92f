/*
 * Drives video search from a SearchView. As the text changes, suggestions come from the local
 * videos DAO (recent ones when the text is empty) and are shown in a RecyclerView. search() saves
 * the query as a suggestion, then sends it to the remote API and hands the results to the
 * Callback. Suggestions and remote search each keep at most one live subscription, disposed when
 * replaced, when it completes, or in onDestroy. Dependencies are field-injected during
 * construction, so the DAO and API are set once the constructor returns.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.model.SearchResponseModel;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.data.VideosDao;
import com.garvafen.esporteinterativo3.utils.floatingsearchview.VODSearchSuggestion;
import com.garvafen.esporteinterativo3.view.adapter.SuggestionsAdapter;
import com.gardelio.core.domain.VODVideoModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SearchVideosHelper implements SearchView.OnQueryTextListener {

    private Activity mActivity;
    private SearchView mSearchView;
    private RecyclerView mSuggestionsRecycler;
    private SuggestionsAdapter mSuggestionsAdapter;
    private Callback mCallback;

    @Inject
    protected EIApiLayer mEIApiLayer;
    @Inject
    protected AppDatabase mAppDatabase;

    private VideosDao mVideosDao;

    private Disposable mSearchDisposable;
    private Disposable mSuggestionDisposable;

    /**
     * Injection has to come first because mAppDatabase is null until then.
     */
    private void init() {
        EsporteInterativoApplication.get().getComponent()
                .inject(this);

        mVideosDao = mAppDatabase.videosDao();

        // The listener is registered last, so no text callback can arrive before the DAO is set.
        if (mSearchView != null)
            mSearchView.setOnQueryTextListener(this);
    }

    public SearchVideosHelper(Activity activity,
                              FirebaseAnalytics analytics,
                              SearchView searchView,
                              RecyclerView recycler,
                              Callback callback) {
        // Fields must be set before init(), which checks mSearchView before registering the
        // listener.
        mActivity = activity;
        mFirebaseAnalytics = analytics;
        mSearchView = searchView;
        mSuggestionsRecycler = recycler;
        mCallback = callback;
        init();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting logs an analytics event and hides suggestions but starts no search; only
        // search() does that.
        AnalyticsEventsHelper.sendSearchEvent(mActivity, mFirebaseAnalytics, query);

        if (mSuggestionsRecycler != null) {
            mSuggestionsRecycler.setVisibility(View.GONE);
        }

        // Returning false lets the SearchView carry on with its default submit handling.
        return false;
    }

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public boolean onQueryTextChange(String s) {
        Single<List<VODSearchSuggestion>> single;
        // An empty query loads the last saved suggestions; onOpen and onClose rely on this by
        // passing "".
        if (s.isEmpty()) {
            single = mVideosDao.getLastSuggestions();
        } else {
            single = mVideosDao.getSuggestions(s);
        }

        if (single != null) {
            // Any pending suggestion query is disposed so that results for older text cannot
            // overwrite newer ones.
            if (mSuggestionDisposable != null) {
                mSuggestionDisposable.dispose();
            }
            mSuggestionDisposable = single
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((list) -> {
                                onSuggestionChanged(list);
                            },
                            (error) -> {
                                onSuggestionsError(error);
                            });
        }

        // A running remote search is cancelled on any text change, so its results never reach the
        // callback.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }

        if (mCallback != null) {
            mCallback.onTextChanged();
        }

        if (mSuggestionsRecycler != null) {
            mSuggestionsRecycler.setVisibility(View.VISIBLE);
        }

        // Returning true marks the text change as handled.
        return true;
    }

    private void onSuggestionChanged(List<VODSearchSuggestion> list) {
        // Adapter and layout manager are set up on the first result only; later results swap the
        // adapter's source. Picking a suggestion puts it in the SearchView and submits it, which
        // runs onQueryTextSubmit.
        if (mSuggestionsAdapter == null) {
            mSuggestionsAdapter = new SuggestionsAdapter(list, query -> {
                if (mSearchView != null) {
                    mSearchView.setQuery(query, true);
                }
            });

            if (mSuggestionsRecycler != null && mActivity != null) {
                mSuggestionsRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
                mSuggestionsRecycler.setAdapter(mSuggestionsAdapter);
            }
        } else {
            mSuggestionsAdapter.setSource(list);
            mSuggestionsAdapter.notifyDataSetChanged();
        }

        // A Single emits once, so the finished subscription is released and the field cleared.
        if (mSuggestionDisposable != null) {
            mSuggestionDisposable.dispose();
            mSuggestionDisposable = null;
        }
    }

    private void onSuggestionsError(Throwable error) {
        Timber.e(error);

        if (mSuggestionDisposable != null) {
            mSuggestionDisposable.dispose();
            mSuggestionDisposable = null;
        }
    }

    public void search(String query) {
        if (mSuggestionsRecycler != null) {
            mSuggestionsRecycler.setVisibility(View.GONE);
        }

        // Suggestions are hidden even for an empty or null query, which then returns without
        // loading or saving anything.
        if (query == null || query.isEmpty())
            return;

        if (mCallback != null)
            mCallback.onStartLoading();

        if (mVideosDao != null) {
            // Each searched query is inserted through the DAO as a suggestion before the request
            // goes out.
            mVideosDao.insert(new VODSearchSuggestion(query));
        }

        // Disposing the previous search means only the latest query's results reach onLoaded.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
        mSearchDisposable = mEIApiLayer.searchVODs(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((videos) -> {
                    onLoaded(videos);
                }, (error) -> {
                    onLoadError(error);
                });
    }

    private void onLoaded(SearchResponseModel response) {
        if (mCallback == null) {
            return;
        }

        // A null response is passed on as null videos, the same value onLoadError reports.
        mCallback.onLoaded(response != null ? response.getVods() : null);

        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }
    }

    private void onLoadError(Throwable error) {
        Timber.e(error);

        if (mCallback != null) {
            mCallback.onLoaded(null);
        }

        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }
    }

    public void onOpen() {
        if (mSearchView != null) {
            // search_src_text is the text field inside the AppCompat SearchView; it is focused
            // first so the keyboard has a target.
            EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);
            if (editText != null) {
                editText.requestFocus();
                showKeyboard(editText);
            }
        }
        // Passing "" loads the recent suggestions and shows the list.
        onQueryTextChange("");
    }

    public void onClose() {
        if (mSearchView != null) {
            EditText editText = (EditText) mSearchView.findViewById(R.id.search_src_text);
            if (editText != null) {
                editText.setText("");
            }
        }
        hideKeyboard();
        // After clearing the text and the keyboard, the list is refilled with recent suggestions.
        onQueryTextChange("");
    }

    private void showKeyboard(View view) {
        if (mActivity != null && view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        if (mActivity != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = mActivity.getCurrentFocus();

            // With nothing focused, a new View stands in so there is still an object to take a
            // window token from.
            if (view == null) {
                view = new View(mActivity);
            }

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Disposes both subscriptions so that no result is delivered after the owner calls this.
     */
    public void onDestroy() {
        if (mSuggestionDisposable != null) {
            mSuggestionDisposable.dispose();
            mSuggestionDisposable = null;
        }

        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }
    }

    /**
     * onStartLoading fires before each remote search, onLoaded gets the videos or null on error,
     * and onTextChanged fires on every text change.
     */
    public interface Callback {

        void onStartLoading();

        void onLoaded(VODVideoModel[] videos);

        void onTextChanged();
    }
}
