/*
 * Shows the videos area: a horizontal category list, two swipeable tabs of recent and most-seen
 * videos, and a search panel with results and saved-video popups. onCreateView binds the views and
 * requests the categories. The first category's id then drives a second request whose result
 * builds the tabs, while the remaining categories fill the list. Search is wired in
 * onCreateOptionsMenu, where a SearchVideosHelper is created; it reports back through the Callback
 * methods, which switch the loading, results and no-results views. Pending requests are held as
 * Disposables and released together with the view bindings in onDestroyView.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.videos;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.CategoriesModel;
import com.gardelio.core.domain.CategoryModel;
import com.gardelio.core.domain.HomeModel;
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.helpers.SearchVideosHelper;
import com.garvafen.esporteinterativo3.utils.HackyViewPager;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.VerticalSpaceItemDecorator;
import com.garvafen.esporteinterativo3.utils.decoration.HorizontaltemsDecoration;
import com.garvafen.esporteinterativo3.utils.dialog.PopupUtil;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.view.activity.video.CategoryVideosActivity;
import com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity;
import com.garvafen.esporteinterativo3.view.adapter.home.videos.CategoryListAdapter;
import com.garvafen.esporteinterativo3.view.adapter.home.videos.VideoListAdapter;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;
import com.garvafen.esporteinterativo3.viper.homeModule.HomeContract;

import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class VideosAreaFragment extends BaseFragment implements SearchVideosHelper.Callback, PopupListener {
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.videosPager)
    HackyViewPager mViewPager;
    @BindView(R.id.loadingVideosView)
    RelativeLayout mLoadingVideosView;
    @BindView(R.id.recyclerCategories)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchLayout)
    View mSearchLayout;
    @BindView(R.id.recyclerViewSearch)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.recyclerSuggestions)
    RecyclerView mRecyclerSuggestions;
    @BindView(R.id.textSearchNoResults)
    TextView mTextSearchNoResults;
    @BindView(R.id.loadingSearch)
    View mLoadingSearch;
    @BindView(R.id.searchView)
    SearchView mSearchView;

    /**
     * Set only through newInstance and kept outside the arguments Bundle, so a fragment re-created
     * by the framework through its no-arg constructor holds null here; setupCategoriesUI checks
     * for that before routing.
     */
    private HomeContract.Router router;
    /**
     * Current tab-videos request; it is replaced in loadVideosByCategories and disposed there and
     * in onDestroyView.
     */
    private Disposable mDisposable;
    private Disposable mCategoriesDisposable;
    /**
     * Created in setupSearch once the options menu exists and nulled in onDestroyView;
     * onNewIntent, onCloseSearch and the search menu item skip it while it is null.
     */
    private SearchVideosHelper mSearchHelper;
    /**
     * Root view from onCreateView, kept for its window token when onPause hides the keyboard.
     */
    private View view;
    Unbinder unbinder;


    /**
     * The arguments are an empty Bundle; the router travels through the setter instead.
     */
    public static VideosAreaFragment newInstance(HomeContract.Router router) {
        VideosAreaFragment fragment = new VideosAreaFragment();
        fragment.setRouter(router);
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void setRouter(HomeContract.Router router) {
        this.router = router;
    }

    /**
     * Forwards the query of an ACTION_SEARCH intent to the search helper; any other intent, or a
     * call before setupSearch has run, is ignored.
     */
    public void onNewIntent(Intent intent) {
        if (intent != null) {
            if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
                if (mSearchHelper != null) {
                    String query = intent.getStringExtra(SearchManager.QUERY);
                    mSearchHelper.search(query);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, and that is where the search helper is
        // built.
        setHasOptionsMenu(true);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_videos, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Search results are spaced 16 dp apart, converted to pixels for the decorator.
        mRecyclerViewSearch.addItemDecoration(new VerticalSpaceItemDecorator((int) Utils.convertDpToPixel(16)));
        mRecyclerView.addItemDecoration(new HorizontaltemsDecoration());
        // Categories are requested on every view creation, so a recreated view loads them again.
        loadCategories();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard when the fragment pauses, so a keyboard opened from the search
        // field does not stay up.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void setupSearch() {
        // Links the SearchView to the host activity's searchable configuration, so a submitted
        // query is sent as an ACTION_SEARCH intent of the kind onNewIntent handles.
        if (getActivity() != null) {
            final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            if (searchManager != null) {
                mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            }
        }

        if (mSearchView != null) {
            // Restyles the SearchView's inner text field by its AppCompat id: removes its
            // background and sets white text, a grey hint and the search hint string.
            EditText editText = (mSearchView).findViewById(R.id.search_src_text);
            if (editText != null && getContext() != null) {
                editText.setBackground(null);
                editText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                editText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.dark_mode_gray_01));
                editText.setHint(R.string.search_hint);
            }

            View searchPlate = mSearchView.findViewById(R.id.search_plate);
            if (searchPlate != null && getContext() != null) {
                searchPlate.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            }
            // Passes this fragment as the Callback that receives onTextChanged, onStartLoading and
            // onLoaded; the helper exists only when mSearchView is bound.
            mSearchHelper = new SearchVideosHelper(getActivity(), mFirebaseAnalytics, mSearchView, mRecyclerSuggestions, this);
        }
    }

    private void loadCategories() {
        // Results go to onSuccess and failures go to onError, which ignores them.
        mCategoriesDisposable = mApiLayer.getCategories().subscribe(this::onSuccess, this::onError);
    }

    private void onSuccess(final CategoriesModel model) {
        List<CategoryModel> categorias = model.getCategorias();
        // The first category feeds the tabs; the rest are listed as categories
        int categoryId = categorias.get(0).getId();
        // Requires at least one category, since index 0 is read unchecked. Index 0 is removed from
        // the returned list before setupCategoriesUI reads model.getCategorias() again; with five
        // categories and the model returning that same list, the first feeds the tabs and four
        // remain for the category list.
        categorias.remove(0);

        loadVideosByCategories(categoryId);

        setupCategoriesUI(model);
    }

    private void onError(Throwable throwable) {

    }

    /**
     * Any earlier request is disposed first, so a slow earlier response cannot rebuild the tabs
     * after a newer one. The loading view is hidden in setupTab and on error, so it stays visible
     * when either list is empty.
     */
    private void loadVideosByCategories(int categoryId) {
        mLoadingVideosView.setVisibility(View.VISIBLE);
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
        }
        mDisposable = mApiLayer.getCategoryForId(categoryId)
                .subscribe(this::onVideoLoadSuccess, this::onVideoLoadError);
    }

    private void onVideoLoadSuccess(HomeModel model) {
        VODVideoModel[] mostSeen = model.getMostSeenVideos();
        VODVideoModel[] mostRecent = model.getRecentVideos();

        // Tabs are built only when both arrays are non-null and non-empty; for example, 8
        // most-seen and 0 recent videos skip setupTab and leave any earlier tabs in place.
        if (mostSeen != null && mostRecent != null && mostSeen.length > 0 && mostRecent.length > 0) {
            setupTab(mostSeen, mostRecent, router);
        }
    }

    private void onVideoLoadError(Throwable throwable) {
        // Logs the failure and hides the spinner; the tabs are left as they were.
        Timber.e(throwable);
        mLoadingVideosView.setVisibility(View.GONE);
    }

    private void setupCategoriesUI(final CategoriesModel model) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // A click reads the category at the clicked adapter position in the model's list, logs a
        // selection event with its id, and opens CategoryVideosActivity through the router when
        // one is set.
        CategoryListAdapter adapter = new CategoryListAdapter(model.getCategorias(), (view, position) -> {

            FirebaseEvents.sendVODSelectedEvent(FirebaseEvents.SELECTED_CATEGORY, model.getCategorias().get(position).getId().toString(), "categoria");

            CategoryModel categoryModel = model.getCategorias().get(position);
            if (router != null) {
                router.startTransitionVideoCategoryActivity(view, categoryModel, CategoryVideosActivity.class);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds a new TabsAdapter over both arrays, links it to the tab strip and selects the first
     * tab; it runs for each category result that passes the check in onVideoLoadSuccess.
     */
    private void setupTab(VODVideoModel[] mostSeen, VODVideoModel[] recents, HomeContract.Router router) {
        mLoadingVideosView.setVisibility(View.GONE);

        // Uses the child fragment manager so the page fragments belong to this fragment and are
        // removed with it.
        TabsAdapter adapter = new TabsAdapter(getChildFragmentManager(), mostSeen, recents, router);
        mViewPager.setAdapter(adapter);
        mViewPager.setPagingEnabled(true);
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // Moves the pager to the tapped tab with smooth scrolling, and skips the call when the
        // pager already shows that page.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Selects the first tab, which is the recent-videos page per getPageTitle and getItem,
        // then applies the tab font.
        mTabs.getTabAt(0).select();
        changeTabsFont(mTabs);
    }

    /**
     * Fills the search list for a non-empty result, or shows the no-results text for null or empty
     * input; in both cases the search spinner is hidden at the end. The views are null-checked
     * because unbind sets them to null in onDestroyView.
     */
    private void setupSearchResults(VODVideoModel[] videos) {

        if (videos != null && videos.length > 0) {
            if (mTextSearchNoResults != null) {
                mTextSearchNoResults.setVisibility(View.GONE);
            }

            // Copied into a list so the click handler can read the tapped item by its adapter
            // position.
            final List<VODVideoModel> result = new ArrayList<>(Arrays.asList(videos));

            VideoListAdapter adapter = new VideoListAdapter(result, false, (view, position) -> {

                // Only a logged-in user whose status is ASSINANTE opens the player; anyone else is
                // sent to the plans screen.
                boolean showVip = mPreferenceHelper.getUserStatus() == UserStatus.ASSINANTE;

                if (mPreferenceHelper.isLoggedIn() && showVip) {
                    router.startTransitionVideoActivity(view, result.get(position).getId(), DMVideoActivity.class);

                    // Analytics failures are logged and reported to Crashlytics, so they cannot
                    // undo the navigation that has already started.
                    try {
                        String videoId = Integer.toString(result.get(position).getId());
                        FirebaseEvents.sendSelectContentEvent(result.get(position).getTitulo(), videoId, result.get(position).isPrivado(), "Final Most Seen Videos");
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                } else {
                    router.navigateToPlansScreen();
                }
            }, null, this,true);
            if (mRecyclerViewSearch != null) {
                mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerViewSearch.setAdapter(adapter);
                mRecyclerViewSearch.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTextSearchNoResults != null) {
                mTextSearchNoResults.setVisibility(View.VISIBLE);
            }
            if (mRecyclerViewSearch != null) {
                mRecyclerViewSearch.setVisibility(View.GONE);
            }
        }

        if (mLoadingSearch != null) {
            mLoadingSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged() {
        if (mRecyclerViewSearch != null) {
            mRecyclerViewSearch.setVisibility(View.GONE);
        }
        if (mTextSearchNoResults != null) {
            mTextSearchNoResults.setVisibility(View.GONE);
        }
        if (mLoadingSearch != null) {
            mLoadingSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStartLoading() {
        // Shows the search spinner; setupSearchResults hides it again when results arrive.
        if (mLoadingSearch != null) {
            mLoadingSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoaded(VODVideoModel[] videos) {
        setupSearchResults(videos);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // findItem runs before menu_videos is inflated, so the media route item must already be in
        // the menu the host supplies; it is hidden here.
        menu.findItem(R.id.media_route_menu_item).setVisible(false);
        inflater.inflate(R.menu.menu_videos, menu);

        // Search is wired only once the menu exists, so mSearchHelper stays null until then.
        setupSearch();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @OnClick(R.id.searchBackIcon)
    protected void onCloseSearch() {
        // Hides the panel and the no-results text; the results list keeps its state until
        // onTextChanged or a new result replaces it.
        mSearchLayout.setVisibility(View.GONE);
        mTextSearchNoResults.setVisibility(View.GONE);
        if (mSearchHelper != null) {
            mSearchHelper.onClose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two menu items handled here and false for anything else, which
        // leaves those items to other handlers.
        if (item.getItemId() == R.id.action_my_list) {
            showFavoritesDialog(getChildFragmentManager());
            return true;
        } else if (item.getItemId() == R.id.action_search) {
            // Opens the panel and notifies the helper only when the panel is hidden, so a second
            // tap does nothing.
            if (mSearchLayout.getVisibility() == View.GONE) {
                mSearchLayout.setVisibility(View.VISIBLE);
                if (mSearchHelper != null) {
                    mSearchHelper.onOpen();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The order matters: views are nulled first, then the pending requests are disposed, then
     * the search helper is destroyed and nulled so later intents skip it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Disposing both requests stops their results from reaching views that unbind has just set
        // to null.
        if (mCategoriesDisposable != null) {
            mCategoriesDisposable.dispose();
            mCategoriesDisposable = null;
        }
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
        }

        if (mSearchHelper != null) {
            mSearchHelper.onDestroy();
            mSearchHelper = null;
        }
    }

    public void showFavoritesDialog(FragmentManager fm) {
        // The tag lookup prevents a second tap from stacking another dialog while one is attached;
        // a new dialog starts with an empty list.
        Fragment prev = fm.findFragmentByTag("Favorites Dialog");
        if (prev == null) {
            FavoriteVideosFragment dialogFragment = FavoriteVideosFragment.newInstance(new ArrayList<>());
            dialogFragment.show(fm, "Favorites Dialog");
        }
    }

    /**
     * Looks the video up in the local DAO on the io scheduler and handles the answer on the main
     * thread. A found row shows the remove-and-share popup, an empty result shows the
     * add-and-share popup, and errors are ignored.
     */
    @Override
    public void showPopup(final View view, final int position, final VODVideoModel video) {
        mVideosDao.findVideoById(video.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MaybeObserver<VODVideoModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Video already saved: offer removal
            @Override
            public void onSuccess(VODVideoModel videoModel) {
                final PopupWindow popUpDelete = PopupUtil.getPopUpDelete((AppCompatActivity) getActivity());
                ConstraintLayout btnRemoveFavoritesLayout = popUpDelete.getContentView().findViewById(R.id.btnRemoveFavoritesLayout);
                btnRemoveFavoritesLayout.setOnClickListener(view1 -> {
                    mVideosDao.delete(video);
                    popUpDelete.dismiss();
                });
                ConstraintLayout btnShareLayout = popUpDelete.getContentView().findViewById(R.id.btnShareLayout);
                btnShareLayout.setOnClickListener(clicked -> {
                    // Shares the video URL as plain text; the analytics call is guarded so that
                    // its failure still lets the share start.
                    Intent iwantto = new Intent();
                    iwantto.setAction(Intent.ACTION_SEND);
                    iwantto.putExtra(Intent.EXTRA_TEXT, video.getUrl());
                    iwantto.setType("text/plain");
                    try {
                        String videoId = Integer.toString(video.getId());
                        FirebaseEvents.sendShareEvent(video.getTitulo(), videoId, video.isPrivado());
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                    getActivity().startActivity(iwantto);
                    popUpDelete.dismiss();
                });
                // The position is checked against mRecyclerViewSearch's layout manager. When it matches
                // the last visible or last fully visible item, the popup is shifted 320 px up;
                // otherwise it drops directly below the anchor.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewSearch.getLayoutManager();
                if (position == layoutManager.findLastVisibleItemPosition() || position == layoutManager.findLastCompletelyVisibleItemPosition()) {
                    popUpDelete.showAsDropDown(view, 0, -320);
                } else {
                    popUpDelete.showAsDropDown(view, 0, 0);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            // Video not saved yet: offer adding it
            @Override
            public void onComplete() {
                final PopupWindow popUpAdd = PopupUtil.getPopUpAdd((AppCompatActivity) getActivity());
                ConstraintLayout btnAddFavoritesLayout = popUpAdd.getContentView().findViewById(R.id.btnAddFavoritesLayout);
                // Saves the video, logs an add-to-playlist event and closes the popup.
                btnAddFavoritesLayout.setOnClickListener(view1 -> {
                    mVideosDao.insert(video);
                    try {
                        String videoId = Integer.toString(video.getId());
                        FirebaseEvents.sendAddToPlaylistEvent(video.getTitulo(), videoId, video.isPrivado());
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                    popUpAdd.dismiss();
                });
                ConstraintLayout btnShareLayout = popUpAdd.getContentView().findViewById(R.id.btnShareLayout);
                btnShareLayout.setOnClickListener(clicked -> {
                    Intent iwantto = new Intent();
                    iwantto.setAction(Intent.ACTION_SEND);
                    iwantto.putExtra(Intent.EXTRA_TEXT, video.getUrl());
                    iwantto.setType("text/plain");
                    try {
                        String videoId = Integer.toString(video.getId());
                        FirebaseEvents.sendShareEvent(video.getTitulo(), videoId, video.isPrivado());
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                    getActivity().startActivity(iwantto);
                    popUpAdd.dismiss();
                });
                // Same placement rule as the remove popup: the popup is lifted 320 px when the row
                // is the last visible one.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewSearch.getLayoutManager();
                if (position == layoutManager.findLastVisibleItemPosition() || position == layoutManager.findLastCompletelyVisibleItemPosition()) {
                    popUpAdd.showAsDropDown(view, 0, -320);
                } else {
                    popUpAdd.showAsDropDown(view, 0, 0);
                }
            }
        });


    }


    /**
     * Two-page adapter: page 0 shows the recent videos and page 1 the most-seen ones, each in a
     * VideoListFragment.
     */
    private class TabsAdapter extends FragmentStatePagerAdapter {
        private VODVideoModel[] mostSeenVideos;
        private VODVideoModel[] mostRecentVideos;

        public TabsAdapter(FragmentManager fm, VODVideoModel[] mostSeenVideos, VODVideoModel[] mostRecentVideos, HomeContract.Router router) {
            super(fm);

            this.mostSeenVideos = mostSeenVideos;
            this.mostRecentVideos = mostRecentVideos;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem: position 0 is recent and any other position
            // is most seen.
            return position == 0 ?
                    getActivity().getResources().getString(R.string.recent_videos_area_tab) :
                    getActivity().getResources().getString(R.string.home_mais_vistos);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page whenever the adapter's
            // data set is reported as changed.
            return POSITION_NONE;
        }


        @Override
        public VideoListFragment getItem(int position) {

            final Bundle bundle = new Bundle();
            final VODVideoModel[] model = position == 0 ? mostRecentVideos : mostSeenVideos;
            // The chosen array is passed as a Serializable under the VIDEO_ARRAY key; router here
            // is the enclosing fragment's field.
            bundle.putSerializable("VIDEO_ARRAY", model);
            VideoListFragment videoListFragment = new VideoListFragment();
            videoListFragment.setRouter(router);
            videoListFragment.setArguments(bundle);
            return videoListFragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two titles.
            return 2;
        }


    }
}
