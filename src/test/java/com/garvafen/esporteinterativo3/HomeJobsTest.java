/*
 * Robolectric tests of the home screen for a subscriber, a free user and a guest: the next-games
 * list and content tracks, lock icons by access level, navigation from the bottom bar and drawer,
 * timed refresh and the match-start banner, and deep links. The helpers reach into the home
 * fragment's views, bind RecyclerView tiles by hand and read which activity was started next.
 * Tests that need virtual time install the TestScheduler as RxJava's computation scheduler before
 * opening home, and resetClock undoes that after each test. The serve callbacks edit the JSON data
 * as a JsonObject, so a test can add or drop exhibitions.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garvafen.esporteinterativo3.view.activity.AboutActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginFragment;
import com.garvafen.esporteinterativo3.view.activity.login.PartnersActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.TalkToUsActivity;
import com.garvafen.esporteinterativo3.view.favorites.FavoritesActivity;
import com.garvafen.esporteinterativo3.view.fragment.home.LiveFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.subscriberCenter.SubscriberCenterFragment;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Fragment;
import com.garvafen.esporteinterativo3.view.subscription.SubscriptionSuccessActivity;
import com.garvafen.esporteinterativo3.view.videos.VideoCategoriesFragment;
import com.garvafen.esporteinterativo3.view.vod.VODActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import zendesk.support.guide.HelpCenterActivity;

public class HomeJobsTest extends AppTest {
    /**
     * Time on a TestScheduler only moves when advanceTimeBy is called, so timed work on the home
     * screen runs only when a test advances it.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        // Clears every RxJava plugin handler, including the computation scheduler handler, so
        // later tests run on the real schedulers.
        RxJavaPlugins.reset();
    }

    private static View homeView(HomeV2Activity home) {
        return shown(home, R.id.fragmentContainer, HomeV2Fragment.class).getView();
    }

    private static RecyclerView nextGames(View home) {
        // Two lookups: first the scheduled-channels collection, then the RecyclerView inside it.
        return home.findViewById(R.id.collectionScheduledChannels).findViewById(R.id.recyclerView);
    }

    private static RecyclerView track(View home, int index) {
        ViewGroup tracks = home.findViewById(R.id.collectionsContainer);
        // Waits until both tracks are added, so getChildAt(index) is valid for index 0 or 1.
        assertTrue(waitFor(() -> tracks.getChildCount() == 2));
        return tracks.getChildAt(index).findViewById(R.id.recyclerView);
    }

    /** Binds the tile as the list does and returns its view. */
    @SuppressWarnings("unchecked")
    private static View tile(RecyclerView list, int position) {
        // The unchecked cast lets createViewHolder and bindViewHolder be called with a plain
        // ViewHolder whatever adapter type the list uses.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Using the item's view type gives the layout that position would get; the holder is never
        // attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String opened(HomeV2Activity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity consumes the Intent, so each call reports a different start, and
        // null means nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void click(HomeV2Activity home, int id) {
        home.findViewById(id).performClick();
        // Idling the main looper runs the posted work a click causes, such as fragment
        // transactions, before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void subscriberBrowsesTheServersHome() throws Exception {
        HomeV2Activity home = openHome("assinante@standin.test", "assina123");
        View view = homeView(home);
        assertTrue(waitFor(() -> nextGames(view).getAdapter() != null && nextGames(view).getAdapter().getItemCount() == 2));
        View liveMatch = tile(nextGames(view), 0);
        assertEquals("Final do Estadual: Leões x Tubarões", ((TextView) liveMatch.findViewById(R.id.txt_titulo_video)).getText().toString());
        RecyclerView highlights = track(view, 0);
        assertEquals("Destaques", ((TextView) ((View) highlights.getParent()).findViewById(R.id.title)).getText().toString());
        assertEquals(app.getString(R.string.live), home.<BottomNavigationView>findViewById(R.id.bottomNavigation).getMenu().getItem(1).getTitle());
        // The drawer subtitle shows the subscriber's plan name.
        assertEquals("Mensal", ((TextView) home.findViewById(R.id.drawerRegularLogin).findViewById(R.id.subtitle)).getText().toString());

        View subscriberVideo = tile(highlights, 0);
        assertEquals(View.GONE, subscriberVideo.findViewById(R.id.imageContentLocker).getVisibility());
        subscriberVideo.findViewById(R.id.cv).performClick();
        Intent vod = shadowOf(home).getNextStartedActivity();
        assertEquals(VODActivity.class.getName(), vod.getComponent().getClassName());
        assertEquals("v05", vod.getStringExtra("PLAYABLE_ITEM_ID_KEY"));
        // Tapping the live match swaps LiveFragment into the same container instead of starting an
        // activity.
        liveMatch.performClick();
        assertNotNull(shown(home, R.id.fragmentContainer, LiveFragment.class));
    }

    @Test
    public void tilesFollowTheAccessLevels() throws Exception {
        HomeV2Activity home = openHome("gratis@standin.test", "gratis123");
        View view = homeView(home);
        assertEquals("Não assinante", ((TextView) home.findViewById(R.id.drawerRegularLogin).findViewById(R.id.subtitle)).getText().toString());
        View subscriberVideo = tile(track(view, 0), 0), signedInVideo = tile(track(view, 0), 1);
        // A free user sees the lock on the subscriber video, and neither clicking it nor tapping a
        // next game starts anything, because opened finds no Intent after both clicks.
        assertEquals(View.VISIBLE, subscriberVideo.findViewById(R.id.imageContentLocker).getVisibility());
        subscriberVideo.findViewById(R.id.cv).performClick();
        assertTrue(waitFor(() -> nextGames(view).getAdapter() != null));
        tile(nextGames(view), 0).performClick();
        assertNull(opened(home));
        assertEquals(View.GONE, signedInVideo.findViewById(R.id.imageContentLocker).getVisibility());
        signedInVideo.findViewById(R.id.cv).performClick();
        assertEquals(VODActivity.class.getName(), opened(home));
    }

    @Test
    public void bottomBarAndDrawerOpenTheirAreas() throws Exception {
        // Null credentials open home as a guest.
        HomeV2Activity guest = openHome(null, null);
        homeView(guest);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.drawerLoginPartner).getVisibility());
        click(guest, R.id.drawerLoginPartner);
        assertEquals(PartnersActivity.class.getName(), opened(guest));
        click(guest, R.id.action_profile);
        assertNotNull(shown(guest, R.id.fragmentContainer, LoginFragment.class));

        HomeV2Activity home = openHome("assinante@standin.test", "assina123");
        homeView(home);
        click(home, R.id.action_videos);
        assertNotNull(shown(home, R.id.fragmentContainer, VideoCategoriesFragment.class));
        click(home, R.id.action_profile);
        assertNotNull(shown(home, R.id.fragmentContainer, SubscriberCenterFragment.class));
        click(home, R.id.action_featured);
        assertNotNull(shown(home, R.id.fragmentContainer, HomeV2Fragment.class));
        click(home, R.id.drawerFavorites);
        assertEquals(FavoritesActivity.class.getName(), opened(home));
        click(home, R.id.drawerHelp);
        assertEquals(HelpCenterActivity.class.getName(), opened(home));
        click(home, R.id.drawerTalkToUs);
        assertEquals(TalkToUsActivity.class.getName(), opened(home));
        click(home, R.id.drawerAbout);
        assertEquals(AboutActivity.class.getName(), opened(home));
    }

    @Test
    public void refreshesEverySixtySeconds() throws Exception {
        // Installed before home is opened, so the refresh timer is created on the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        View view = homeView(openHome("assinante@standin.test", "assina123"));
        assertTrue(waitFor(() -> nextGames(view).getAdapter() != null && nextGames(view).getAdapter().getItemCount() == 2));
        // The data served after this lacks the ex-classico exhibition, so after exactly 60 virtual
        // seconds the refreshed list goes from 2 games to 1.
        serve(data -> drop(data.getAsJsonArray("exhibitions"), "ex-classico"));
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        assertTrue(waitFor(() -> nextGames(view).getAdapter().getItemCount() == 1));
    }

    @Test
    public void bannerTellsWhenEachNextMatchStarts() throws Exception {
        serve(data -> {
            // The deep copy keeps the edits from changing exhibition 1; the copy gets its own id
            // and title and starts in 181 minutes.
            JsonObject extra = data.getAsJsonArray("exhibitions").get(1).getAsJsonObject().deepCopy();
            extra.addProperty("id", "ex-extra");
            extra.addProperty("title", "Rodada Extra");
            extra.addProperty("starts_in_minutes", 181);
            data.getAsJsonArray("exhibitions").add(extra);
        });
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        HomeV2Activity home = openHome("assinante@standin.test", "assina123");
        View view = homeView(home);
        assertTrue(waitFor(() -> nextGames(view).getAdapter() != null && nextGames(view).getAdapter().getItemCount() == 3));
        TextView banner = home.findViewById(R.id.scheduledGameStart);
        // After 181 virtual minutes the banner names the clássico, and after another 182 (363 in
        // total) it names the extra round.
        clock.advanceTimeBy(181, TimeUnit.MINUTES);
        // The leading space separates the match title from the started-now text in the banner.
        String started = " " + app.getString(R.string.started_now);
        assertTrue(waitFor(() -> banner.getVisibility() == View.VISIBLE));
        assertEquals("Clássico da Rodada: Falcões x Corsários" + started, banner.getText().toString());
        banner.performClick();
        // A banner tap opens LiveFragment on channel ex-classico and hides the banner until the
        // next match starts.
        assertEquals("ex-classico", shown(home, R.id.fragmentContainer, LiveFragment.class).requireArguments().getString("CURRENT_CHANNEL"));
        assertEquals(View.GONE, banner.getVisibility());
        clock.advanceTimeBy(182, TimeUnit.MINUTES);
        assertTrue(waitFor(() -> banner.getText().toString().equals("Rodada Extra" + started)));
    }

    private static void drop(JsonArray list, String id) {
        // Returns right after removing the first match, so the loop never goes on over the list it
        // just changed.
        for (JsonElement e : list) if (id.equals(e.getAsJsonObject().get("id").getAsString())) { list.remove(e); return; }
    }

    private HomeV2Activity follow(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The link must resolve to HomeV2Activity through the manifest's intent filters before the
        // activity is launched with it.
        assertEquals(HomeV2Activity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return launch(HomeV2Activity.class, intent).get();
    }

    @Test
    public void vodLinkOpensTheVideoForSubscribersOnly() throws Exception {
        openHome("gratis@standin.test", "gratis123");
        HomeV2Activity free = follow("ei://vod/v05");
        homeView(free);
        // For the free user the VOD link opens nothing.
        assertNull(opened(free));
        openHome("assinante@standin.test", "assina123");
        HomeV2Activity subscriber = follow("ei://vod/v05");
        // peekNextStartedActivity doesn't consume the Intent, so opened can still read it on the
        // next line.
        assertTrue(waitFor(() -> shadowOf(subscriber).peekNextStartedActivity() != null));
        assertEquals(VODActivity.class.getName(), opened(subscriber));
        // An https link aimed explicitly at HomeV2Activity also opens the video.
        HomeV2Activity web = launch(HomeV2Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/video/v05"), app, HomeV2Activity.class)).get();
        assertTrue(waitFor(() -> shadowOf(web).peekNextStartedActivity() != null));
        assertEquals(VODActivity.class.getName(), opened(web));
    }

    @Test
    public void linksReachTheirScreensAndPlansStayIgnored() throws Exception {
        assertNotNull(shown(follow("ei://login"), R.id.fragmentContainer, LoginFragment.class));
        assertEquals(SubscriptionSuccessActivity.class.getName(), opened(follow("ei://sucesso")));
        assertEquals(HelpCenterActivity.class.getName(), opened(follow("ei://ajuda")));
        HomeV2Activity plans = follow("ei://plano");
        homeView(plans);
        // A plans link opens home but starts no activity.
        assertNull(opened(plans));
    }
}
