/*
 * Exercises the video part of the app from the home screen's Videos tab. It covers category lists,
 * subcategory chips and their tracks, the VOD player with its related list and share action,
 * search with paging and empty and error states, favourites, and locks on videos a user may not
 * open. videosTab brings up the tab, signing in first when an email is given. The small helpers
 * below find lists, force RecyclerView rows to be laid out, read texts and follow the next started
 * activity. Some tests stop and restart the StandInServer to make requests fail.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.garvafen.esporteinterativo3.activity.SplashScreenActivity;
import com.garvafen.esporteinterativo3.view.activity.video.CategoryVideosActivity;
import com.garvafen.esporteinterativo3.view.custom.TNTPlayerView;
import com.garvafen.esporteinterativo3.view.favorites.FavoritesActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.garvafen.esporteinterativo3.view.search.SearchActivity;
import com.garvafen.esporteinterativo3.view.videos.VideoCategoriesFragment;
import com.garvafen.esporteinterativo3.view.vod.VODActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import standin.server.StandInServer;

public class VideoJobsTest extends AppTest {

    /** Splash with a stored session opens home, whose Videos tab shows the categories fragment. */
    private VideoCategoriesFragment videosTab(String email, String password) throws Exception {
        // Both location permissions are granted so the splash can go straight to home. Without an
        // email the splash is skipped and home is launched with a null intent, which is how the
        // logged-out test gets a home with no session.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent toHome = null;
        if (email != null) {
            signIn(email, password);
            toHome = nextStarted(start(SplashScreenActivity.class));
        }
        HomeV2Activity home = launch(HomeV2Activity.class, toHome).get();
        // home's first load re-applies the area it shows: pick the tab once it is loaded, as a user does
        waitFor(() -> home.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.action_videos);
        // A one-element array lets the lambda below store the fragment it finds, since a lambda
        // can only capture an effectively final local.
        VideoCategoriesFragment[] f = new VideoCategoriesFragment[1];
        waitFor(() -> {
            for (Fragment x : home.getSupportFragmentManager().getFragments())
                if (x instanceof VideoCategoriesFragment) f[0] = (VideoCategoriesFragment) x;
            // The fragment counts only once it has a view, because callers read lists from
            // getView() straight away.
            return f[0] != null && f[0].getView() != null;
        });
        return f[0];
    }

    /**
     * Waits until the list's adapter exists and has at least atLeast items, then returns the list.
     * Callers that need an exact count assert it afterwards.
     */
    private static RecyclerView list(View root, int id, int atLeast) {
        RecyclerView rv = root.findViewById(id);
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast));
        return rv;
    }

    private static View row(RecyclerView rv, int pos) {
        // After scrolling, the list is measured and laid out at 1080 by 8000 pixels so the row at
        // pos gets a view holder. A row that is still not laid out makes
        // findViewHolderForAdapterPosition return null, and the itemView read then throws.
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The screen's own title (list rows below it carry the same id). */
    private static String title(Activity a) {
        // Only direct children of the layout root are checked, so list rows further down that
        // carry the same txtVideoTitle id are skipped. Null means no direct child has that id.
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i).getId() == R.id.txtVideoTitle) return ((TextView) root.getChildAt(i)).getText().toString();
        return null;
    }

    /**
     * Asserts that the next started intent names cls before launching it, so a wrong screen fails
     * here with both class names shown.
     */
    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next).get();
    }

    private CategoryVideosActivity openFutebol(VideoCategoriesFragment f) {
        // The first category row is Futebol, as the categories test asserts.
        RecyclerView cats = list(f.getView(), R.id.recyclerCategories, 2);
        row(cats, 0).performClick();
        return follow(f.getActivity(), CategoryVideosActivity.class);
    }

    private static LinearLayout collections(Activity a) {
        LinearLayout c = a.findViewById(R.id.collectionsContainer);
        // Waits until the collections container holds at least one track. Tests then read its
        // first child.
        assertTrue(waitFor(() -> c.getChildCount() > 0));
        return c;
    }

    @Test
    public void j14CategoriesOfTheMenuAndSubcategoryTracksWithChips() throws Exception {
        VideoCategoriesFragment f = videosTab("assinante@standin.test", "assina123");
        RecyclerView cats = list(f.getView(), R.id.recyclerCategories, 2);
        // The menu is expected to list exactly two categories, in this order.
        assertEquals(2, cats.getAdapter().getItemCount());
        assertEquals("Futebol", text(row(cats, 0), R.id.txtCategorieTitle));
        assertEquals("Basquete", text(row(cats, 1), R.id.txtCategorieTitle));

        CategoryVideosActivity category = openFutebol(f);
        RecyclerView chips = list(category.getWindow().getDecorView(), R.id.subcategoryRecycler, 2);
        assertEquals("Gols", text(row(chips, 0), R.id.name));
        // On opening, the first chip, Gols, is selected, and its track holds 5 videos.
        assertTrue(row(chips, 0).isSelected());
        LinearLayout tracks = collections(category);
        assertEquals("Gols", text(tracks.getChildAt(0), R.id.title));
        assertEquals(5, ((RecyclerView) tracks.getChildAt(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Tapping the second chip replaces the tracks, so the wait checks the first track's title
        // rather than the count alone. That track then holds 2 videos.
        row(chips, 1).performClick();
        assertTrue(waitFor(() -> tracks.getChildCount() > 0 && "Entrevistas".equals(text(tracks.getChildAt(0), R.id.title))));
        assertEquals(2, ((RecyclerView) tracks.getChildAt(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Selection moves with the tap: only the tapped chip stays selected.
        assertTrue(row(chips, 1).isSelected());
        assertFalse(row(chips, 0).isSelected());
    }

    @Test
    public void j15VodPlaysTranscodedListsMoreAndShares() throws Exception {
        CategoryVideosActivity category = openFutebol(videosTab("assinante@standin.test", "assina123"));
        RecyclerView gols = collections(category).getChildAt(0).findViewById(R.id.recyclerView);
        row(gols, 0).findViewById(R.id.cv).performClick();
        VODActivity vod = follow(category, VODActivity.class);

        assertTrue(waitFor(() -> "Os gols da rodada".equals(title(vod))));
        String transcoded = StandInServer.baseUrl() + "/hls/v01/index.m3u8";
        Player player = ((TNTPlayerView) vod.findViewById(R.id.tntPlayerView)).getPlayerView().getPlayer();
        // The player's media item must point at the transcoded HLS index on the server, followed
        // by an sjwt query parameter.
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().startsWith(transcoded + "?sjwt="));
        // The wait ends on either ready or an error, and the error is then asserted null. A failed
        // stream therefore fails the test instead of running out the wait.
        assertTrue(waitFor(() -> player.getPlaybackState() == Player.STATE_READY || player.getPlayerError() != null));
        assertNull(player.getPlayerError());
        RecyclerView more = list(vod.getWindow().getDecorView(), R.id.recyclerView, 4);
        assertEquals(4, more.getAdapter().getItemCount());
        assertEquals("Gol de placa no clássico", text(row(more, 0), R.id.txtVideoTitle));

        // Share goes through a chooser that wraps an ACTION_SEND, whose text is the transcoded URL
        // without the sjwt query.
        shadowOf(vod).clickMenuItem(R.id.menu_item_share);
        Intent chooser = nextStarted(vod);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(transcoded, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private SearchActivity search(VideoCategoriesFragment f, String query) {
        shadowOf(f.getActivity()).clickMenuItem(R.id.action_search);
        SearchActivity s = follow(f.getActivity(), SearchActivity.class);
        ((SearchView) s.findViewById(R.id.searchView)).setQuery(query, false);
        return s;
    }

    @Test
    public void j16SearchPagesWhileNextAndShowsEmptyState() throws Exception {
        VideoCategoriesFragment f = videosTab("assinante@standin.test", "assina123");
        SearchActivity s = search(f, "gol");
        // Page 1 holds 4 and a loading row; showing that row asks page 2, the last one (no next).
        RecyclerView results = list(s.getWindow().getDecorView(), R.id.recyclerView, 5);
        // The fifth row becomes a video row only after page 2 arrives, so the wait is on its title
        // view. The count then stays at 5.
        assertTrue(waitFor(() -> row(results, 4).findViewById(R.id.txtVideoTitle) != null));
        assertEquals("Gols do feminino", text(row(results, 4), R.id.txtVideoTitle));
        assertEquals(5, results.getAdapter().getItemCount());

        ((SearchView) s.findViewById(R.id.searchView)).setQuery("xyz", false);
        // A query with no results is expected to show the empty state with loading gone and the
        // results list hidden.
        assertTrue(waitFor(() -> s.findViewById(R.id.emptyStateLayout).getVisibility() == View.VISIBLE
                && s.findViewById(R.id.loadingLayout).getVisibility() == View.GONE));
        assertEquals(app.getString(R.string.search_video_empty_state_text), text(s.getWindow().getDecorView(), R.id.txtEmptyState));
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void failedSearchShowsErrorAndItsTapSearchesAgain() throws Exception {
        VideoCategoriesFragment f = videosTab("assinante@standin.test", "assina123");
        // The port is kept before stopping so the server can be started again at the same base
        // URL.
        int port = URI.create(StandInServer.baseUrl()).getPort();
        StandInServer.stop();
        SearchActivity s = search(f, "gol");
        View error = s.findViewById(R.id.errorLayout);
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        StandInServer.start(port);
        // Tapping the error view searches again. Results arriving and the error view hiding show
        // that the retry reached the restarted server.
        error.performClick();
        list(s.getWindow().getDecorView(), R.id.recyclerView, 4);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void j17FavouritesSavedFromAListAreListedRemovedAndKept() throws Exception {
        VideoCategoriesFragment f = videosTab("assinante@standin.test", "assina123");
        SearchActivity s = search(f, "gol");
        RecyclerView results = list(s.getWindow().getDecorView(), R.id.recyclerView, 4);
        // One favourite is starred from a search row and a second from the VOD screen's related
        // list, so the favourites list gathers stars from two different lists.
        row(results, 0).findViewById(R.id.imageFavorite).performClick();
        assertTrue(row(results, 0).findViewById(R.id.imageFavorite).isSelected());
        row(results, 1).performClick();
        VODActivity vod = follow(s, VODActivity.class);
        RecyclerView more = list(vod.getWindow().getDecorView(), R.id.recyclerView, 4);
        row(more, 0).findViewById(R.id.imageFavorite).performClick();

        shadowOf(f.getActivity()).clickMenuItem(R.id.action_favorites);
        ActivityController<FavoritesActivity> c = launch(FavoritesActivity.class, nextStarted(f.getActivity()));
        RecyclerView favs = c.get().findViewById(R.id.recyclerView);
        // The stars save after their debounce; coming back to the screen reloads the list.
        assertTrue(waitFor(() -> favs.getAdapter() != null && favs.getAdapter().getItemCount() == 2 || c.pause().resume() == null));
        String first = text(row(favs, 0), R.id.txtVideoTitle), second = text(row(favs, 1), R.id.txtVideoTitle);
        // The two rows may come in either order, so they are compared as a set.
        assertEquals(new HashSet<>(Arrays.asList("Os gols da rodada", "Leões x Tubarões: jogo completo")), new HashSet<>(Arrays.asList(first, second)));

        // a quick second tap while the row leaves finds nothing more to remove
        View star = row(favs, 0).findViewById(R.id.imageFavorite);
        star.performClick();
        star.performClick();
        // The two quick taps remove exactly one favourite, leaving 1 row.
        assertEquals(1, favs.getAdapter().getItemCount());
        // The screen is destroyed so that the next open builds a new list from the stored
        // favourites, showing that the removal was kept.
        c.pause().stop().destroy();

        shadowOf(f.getActivity()).clickMenuItem(R.id.action_favorites);
        FavoritesActivity again = follow(f.getActivity(), FavoritesActivity.class);
        RecyclerView kept = list(again.getWindow().getDecorView(), R.id.recyclerView, 1);
        assertEquals(1, kept.getAdapter().getItemCount());
        assertEquals(second, text(row(kept, 0), R.id.txtVideoTitle));
        row(kept, 0).findViewById(R.id.imageFavorite).performClick();
        // Unstarring the last one is expected to leave row 0 without a video title.
        assertNull(row(kept, 0).findViewById(R.id.txtVideoTitle));
    }

    /** Two stars saved back to back, the first still waiting for the store's thread, are both kept. */
    @Test
    public void favouritesSavedBackToBackAreBothKept() throws Exception {
        // Builds the favourites use case on the app's DataRepository directly, outside any screen.
        com.gardelio.core.interactor.FavoriteUseCase favorites = new com.gardelio.core.interactor.FavoriteUseCase(
                new com.garvafen.esporteinterativo3.framework.repository.DataRepository());
        java.util.concurrent.CountDownLatch busy = new java.util.concurrent.CountDownLatch(1);
        // Occupies RxJava's single scheduler until the latch opens, so saves that run there queue
        // up behind this task.
        io.reactivex.schedulers.Schedulers.single().scheduleDirect(() -> {
            try { busy.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        });
        for (String id : new String[] {"vod-a", "vod-b"}) {
            favorites.saveFavoriteVideo(new com.gardelio.core.domain.FavoriteVideoModel(id, id, "", "", com.gardelio.core.domain.estadio.content.AccessLevelEnum.PUBLIC)).subscribe();
        }
        busy.countDown();
        // After release, waitFor holds until reading all favourites back gives 2, one for vod-a
        // and one for vod-b.
        assertTrue(waitFor(() -> favorites.getAllFavoriteVideos().blockingGet().size() == 2));
    }

    /**
     * Checks that the lock icon is visible and taps the card view, or the row itself when it has
     * none. It then drains the main looper and asserts that nothing was started.
     */
    private static void tapLocked(Activity a, View row) {
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageContentLocker).getVisibility());
        View target = row.findViewById(R.id.cv);
        (target != null ? target : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void nonSubscriberCannotOpenSubscriberVideos() throws Exception {
        CategoryVideosActivity category = openFutebol(videosTab("gratis@standin.test", "gratis123"));
        RecyclerView gols = collections(category).getChildAt(0).findViewById(R.id.recyclerView);
        // For the free user the third Gols video is locked, while the first still opens VOD.
        tapLocked(category, row(gols, 2));
        row(gols, 0).findViewById(R.id.cv).performClick();
        VODActivity vod = follow(category, VODActivity.class);
        assertTrue(waitFor(() -> "Os gols da rodada".equals(title(vod))));

        RecyclerView more = list(vod.getWindow().getDecorView(), R.id.recyclerView, 4);
        assertEquals("Gols de falta: especial", text(row(more, 1), R.id.txtVideoTitle));
        // In VOD the second related video is locked too, and tapping it leaves the title
        // unchanged.
        tapLocked(vod, row(more, 1));
        assertEquals("Os gols da rodada", title(vod));
    }

    @Test
    public void loggedOutCannotOpenVideosForSignedInUsers() throws Exception {
        // With no email, home has no session, and the first video in Entrevistas is expected to be
        // locked.
        CategoryVideosActivity category = openFutebol(videosTab(null, null));
        RecyclerView chips = list(category.getWindow().getDecorView(), R.id.subcategoryRecycler, 2);
        row(chips, 1).performClick();
        LinearLayout tracks = category.findViewById(R.id.collectionsContainer);
        assertTrue(waitFor(() -> tracks.getChildCount() > 0 && "Entrevistas".equals(text(tracks.getChildAt(0), R.id.title))));
        tapLocked(category, row(tracks.getChildAt(0).findViewById(R.id.recyclerView), 0));
    }
}
