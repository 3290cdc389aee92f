/*
 * Drives the app's playback cases end to end under Robolectric, with a simulated GPS fix, a chosen
 * account or none, and a playback tab. Each test then checks the player's media URL, its state or
 * timeline, or the error layout shown in place of a player. The helpers chain as locateAt,
 * openTab, playing and url, so a test reads the stream path the fragment chose, such as
 * /hls/ex-final/, followed by a signed sjwt query. Tests that alter the served data do so through
 * serve before the home screen they check is opened.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.view.activity.video.AudioTrackDialog;
import com.garvafen.esporteinterativo3.view.custom.TNTPlayerView;
import com.garvafen.esporteinterativo3.view.fragment.LiveLoggedOutFragment;
import com.garvafen.esporteinterativo3.view.fragment.NowLoggedOutFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.LiveFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.NowFragment;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import standin.server.StandInServer;

public class PlaybackJobsTest extends AppTest {

    /**
     * Enables the GPS provider on the shadowed LocationManager and pushes one fix stamped with the
     * current time; the location-off test calls it again only after turning both providers off.
     */
    private void locateAt(double lat, double lon) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    /**
     * Waits for the home's loading overlay to go, then taps the live action and returns the
     * fragment shown in the container as cls. The same action yields LiveFragment, NowFragment or
     * a logged-out fragment, depending on the account and on whether the served data still has its
     * live match.
     */
    private static <T extends Fragment> T openTab(HomeV2Activity home, Class<T> cls) {
        waitFor(() -> home.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        home.findViewById(R.id.action_live).performClick();
        return shown(home, R.id.fragmentContainer, cls);
    }

    private static TNTPlayerView playerOf(Fragment f) {
        // Looks inside the fragment's own layout, so the fragment's view must already exist.
        return f.getView().findViewById(R.id.tntPlayerView);
    }

    /** The player the fragment built, once it has its media (null if none comes). */
    private static SimpleExoPlayer playing(Fragment f) {
        // The outcome of the wait is not checked here; callers assert on the URL or the state of
        // what comes back.
        waitFor(() -> playerOf(f).getPlayerView().getPlayer() != null);
        return (SimpleExoPlayer) playerOf(f).getPlayerView().getPlayer();
    }

    private static String url(SimpleExoPlayer player) {
        // The full stream address with its query, which the tests match by prefix or by its
        // /hls/<channel>/ segment.
        return player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /** The server's data without its live match (the first exhibition). */
    private static void dropLiveMatch(JsonObject data) {
        data.getAsJsonArray("exhibitions").remove(0);
    }

    @Test
    public void subscriberWatchesTheLiveMatch() throws Exception {
        // These coordinates lie inside the region the server allows; the geo-lock test uses
        // coordinates outside it.
        locateAt(-23.55, -46.63);
        LiveFragment live = openTab(openHome("assinante@standin.test", "assina123"), LiveFragment.class);
        SimpleExoPlayer player = playing(live);
        // The message argument prints the actual URL on failure; the prefix pins the live match's
        // stream and requires a signed sjwt query after it.
        assertTrue(url(player), url(player).startsWith(StandInServer.baseUrl() + "/hls/ex-final/index.m3u8?sjwt="));
        // A non-empty timeline shows the player has loaded the playlist, not merely been handed
        // the URL.
        assertTrue(waitFor(() -> !player.getCurrentTimeline().isEmpty()));
        assertNull(player.getPlayerError());
        assertEquals("Final do Estadual: Leões x Tubarões", ((TextView) live.getView().findViewById(R.id.textLiveStreamName)).getText().toString());
    }

    /** Binds row {@code position} of a list as the list does and clicks it. */
    @SuppressWarnings("unchecked")
    private static void pick(RecyclerView list, int position) {
        // Waits for a row at position, so a position equal to or past the count fails here rather
        // than binding out of range.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The holder is created and bound through the adapter instead of taken from laid-out
        // children, so the row need not be on screen; the click reaches whatever listener the
        // adapter attaches while binding.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.performClick();
        // Runs the work the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMatchTappedOnHomePlaysInLiveThoughNotFirst() throws Exception {
        // Gives the second exhibition a start ten minutes in the past, so two matches have begun
        // and the tapped one is not the first.
        serve(data -> data.getAsJsonArray("exhibitions").get(1).getAsJsonObject().addProperty("starts_in_minutes", -10));
        locateAt(-23.55, -46.63);
        HomeV2Activity home = openHome("assinante@standin.test", "assina123");
        View view = shown(home, R.id.fragmentContainer, com.garvafen.esporteinterativo3.view.home.HomeV2Fragment.class).getView();
        // Row 1 is that second match; the live tab must open on its stream, ex-classico, not on
        // the first match's.
        pick(view.findViewById(R.id.collectionScheduledChannels).findViewById(R.id.recyclerView), 1);
        SimpleExoPlayer player = playing(shown(home, R.id.fragmentContainer, LiveFragment.class));
        assertTrue(url(player), url(player).startsWith(StandInServer.baseUrl() + "/hls/ex-classico/index.m3u8?sjwt="));
    }

    @Test
    public void eachChannelPickedInLivePlays() throws Exception {
        locateAt(-23.55, -46.63);
        LiveFragment live = openTab(openHome("assinante@standin.test", "assina123"), LiveFragment.class);
        SimpleExoPlayer first = playing(live);
        // Waits for the first stream to load, so each pick below replaces a player that is already
        // playing.
        assertTrue(waitFor(() -> !first.getCurrentTimeline().isEmpty()));
        // Each pair holds the row to pick in the channel list and the stream path that row must
        // lead to.
        for (String[] channel : new String[][]{{"1", "po-gols"}, {"2", "po-jogos"}}) {
            pick(live.getView().findViewById(R.id.recyclerView), Integer.parseInt(channel[0]));
            // playing is called anew on each poll because the fragment may hold a different player
            // after the switch; the wait ends once the URL names the picked channel.
            assertTrue(waitFor(() -> playing(live) != null && url(playing(live)).contains("/hls/" + channel[1] + "/")));
            SimpleExoPlayer player = playing(live);
            // The channel name is the failure message, so a failure shows which row never reached
            // STATE_READY.
            assertTrue(channel[1], waitFor(() -> player.getPlaybackState() == Player.STATE_READY));
            assertNull(player.getPlayerError());
        }
    }

    @Test
    public void qualityAudioTrackAndPictureInPicture() throws Exception {
        // The device is made to report picture-in-picture support, and the test then expects the
        // PiP button to be visible.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        locateAt(-23.55, -46.63);
        HomeV2Activity home = openHome("assinante@standin.test", "assina123");
        LiveFragment live = openTab(home, LiveFragment.class);
        SimpleExoPlayer player = playing(live);
        assertTrue(waitFor(() -> player.getPlaybackState() == Player.STATE_READY));
        TNTPlayerView view = playerOf(live);

        // Opens the quality dialog and closes it; once the close is processed, the button must
        // have lost its selected state.
        view.getBtnVideoQuality().performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.getBtnVideoQuality().isSelected());

        assertEquals(View.VISIBLE, view.getBtnPiP().getVisibility());
        // Simulates the user leaving the app, which must put the activity into picture-in-picture
        // mode.
        new Instrumentation().callActivityOnUserLeaving(home);
        assertTrue(home.isInPictureInPictureMode());
        // The mode-change callback is delivered by hand, so the activity's own handling of it
        // runs.
        home.onPictureInPictureModeChanged(true, new Configuration());
        // After that handling the player layout sits in pipContainer, which is visible and shares
        // a parent with the fragment container.
        View pip = (View) view.getPlayerLayout().getParent();
        assertEquals(R.id.pipContainer, pip.getId());
        assertEquals(View.VISIBLE, pip.getVisibility());
        assertSame(home.findViewById(R.id.fragmentContainer).getParent(), pip.getParent());

        // Two AAC audio formats, one per group; the pt group is passed as the track currently
        // playing.
        Format pt = new Format.Builder().setId("pt").setLabel("Português").setSampleMimeType(MimeTypes.AUDIO_AAC).build();
        Format en = new Format.Builder().setId("en").setLabel("English").setSampleMimeType(MimeTypes.AUDIO_AAC).build();
        TrackGroup current = new TrackGroup(pt);
        live.showAudioTrackSelectionDialog(new TrackGroupArray(current, new TrackGroup(en)), current);
        shadowOf(Looper.getMainLooper()).idle();
        AudioTrackDialog dialog = (AudioTrackDialog) live.getChildFragmentManager().findFragmentByTag("audio_track_dialog");
        RecyclerView tracks = (RecyclerView) dialog.getView();
        assertEquals(2, tracks.getAdapter().getItemCount());
        // The holder uses view type 0 and is bound at position 1, the English row; clicking it
        // must select that track and close the dialog.
        RecyclerView.ViewHolder second = tracks.getAdapter().createViewHolder(tracks, 0);
        tracks.getAdapter().bindViewHolder(second, 1);
        second.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(live.getChildFragmentManager().findFragmentByTag("audio_track_dialog"));
        DefaultTrackSelector selector = (DefaultTrackSelector) player.getTrackSelector();
        // Renderer index 1 is read as the audio renderer; its override must point at group 1, the
        // position of the clicked row.
        int audio = 1;
        assertEquals(1, selector.getParameters().getSelectionOverride(audio, selector.getCurrentMappedTrackInfo().getTrackGroups(audio)).groupIndex);
    }

    @Test
    public void nowTabPlaysTheChannelWhenNoMatchIsLive() throws Exception {
        // Without the live match the tab shows NowFragment, which must play the first playout
        // channel, po-gols.
        serve(PlaybackJobsTest::dropLiveMatch);
        locateAt(-23.55, -46.63);
        NowFragment now = openTab(openHome("assinante@standin.test", "assina123"), NowFragment.class);
        SimpleExoPlayer player = playing(now);
        assertTrue(url(player), url(player).startsWith(StandInServer.baseUrl() + "/hls/po-gols/index.m3u8?sjwt="));
        assertTrue(waitFor(() -> !player.getCurrentTimeline().isEmpty()));
    }

    @Test
    public void playoutLinkPlaysThatChannel() throws Exception {
        locateAt(-23.55, -46.63);
        // The home is opened with the credentials first; the link then starts a fresh
        // HomeV2Activity whose live tab must play the channel named in the link's path.
        openHome("assinante@standin.test", "assina123");
        HomeV2Activity home = launch(HomeV2Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("ei://playout/po-jogos"))).get();
        SimpleExoPlayer player = playing(shown(home, R.id.fragmentContainer, LiveFragment.class));
        assertTrue(url(player), url(player).startsWith(StandInServer.baseUrl() + "/hls/po-jogos/index.m3u8?sjwt="));
    }

    @Test
    public void nonSubscriberGetsNoPlayer() throws Exception {
        locateAt(-23.55, -46.63);
        LiveFragment live = openTab(openHome("gratis@standin.test", "gratis123"), LiveFragment.class);
        RecyclerView channels = live.getView().findViewById(R.id.recyclerView);
        // The free account still sees the three channel rows; picking one must leave the title
        // empty, attach no player and hide the player view.
        assertTrue(waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 3));
        pick(channels, 1);
        assertEquals("", ((TextView) live.getView().findViewById(R.id.textLiveStreamName)).getText().toString());
        assertNull(playerOf(live).getPlayerView().getPlayer());
        assertEquals(View.GONE, playerOf(live).getVisibility());
    }

    @Test
    public void outsideTheRegionShowsTheGeoLock() throws Exception {
        // Coordinates outside the region the server allows.
        locateAt(38.72, -9.14);
        LiveFragment live = openTab(openHome("assinante@standin.test", "assina123"), LiveFragment.class);
        assertTrue(waitFor(() -> live.getView().findViewById(R.id.geoblockErrorLayout).getVisibility() == View.VISIBLE));
        assertNull(playerOf(live).getPlayerView().getPlayer());
    }

    @Test
    public void refusedTokenShowsTheServersMessage() throws Exception {
        locateAt(-23.55, -46.63);
        HomeV2Activity home = openHome("assinante@standin.test", "assina123");
        // Logging out on the server with the app's stored headers leaves the app holding a token
        // the server now refuses, while the app itself is not told.
        call("DELETE", "/users/logout/", null, EiPreferenceHelper.getInstance(app).getHeaders());
        LiveFragment live = openTab(home, LiveFragment.class);
        TextView message = live.getView().findViewById(R.id.txtApiError);
        assertTrue(waitFor(() -> live.getView().findViewById(R.id.playerApiErrorLayout).getVisibility() == View.VISIBLE));
        // The text shown is the message the server sends with its refusal.
        assertEquals("Sua sessão expirou. Entre novamente.", message.getText().toString());
        assertNull(playerOf(live).getPlayerView().getPlayer());
    }

    @Test
    public void locationOffAsksToTurnItOnThenPlays() throws Exception {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are off, so no location source is available when the tab opens.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LiveFragment live = openTab(openHome("assinante@standin.test", "assina123"), LiveFragment.class);
        assertTrue(waitFor(() -> live.getView().findViewById(R.id.locationDeactivatedErrorLayout).getVisibility() == View.VISIBLE));
        // Taps the button the error layout offers, then turns GPS on with a fix, as the user would
        // in the settings.
        playerOf(live).getBtnActiveGPS().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        locateAt(-23.55, -46.63);
        // The result is handed to the fragment directly as OK; the two seconds of idling let its
        // follow-up work run before the stream is checked.
        live.onActivityResult(123, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(url(playing(live)).contains("/hls/ex-final/index.m3u8?sjwt="));
    }

    /** Location refused and never to be asked again: the player sends the user to the settings. */
    @Test
    public void refusedLocationPermissionPointsToTheSettings() throws Exception {
        locateAt(-23.55, -46.63);
        HomeV2Activity home = openHome("assinante@standin.test", "assina123");
        // The permission is withdrawn after the home is open, so only the live tab meets the
        // refusal.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LiveFragment live = openTab(home, LiveFragment.class);
        assertTrue(waitFor(() -> live.getView().findViewById(R.id.permissionDeniedLayout).getVisibility() == View.VISIBLE));
        // Only the main denied layout shows, not its alternative.
        assertEquals(View.GONE, live.getView().findViewById(R.id.permissionDeniedAltLayout).getVisibility());
    }

    @Test
    public void loggedOutPreviewsOfLiveAndNow() throws Exception {
        // Null credentials open the home with no account, which leads the tab to the logged-out
        // live fragment.
        LiveLoggedOutFragment live = openTab(openHome(null, null), LiveLoggedOutFragment.class);
        RecyclerView matches = live.getView().findViewById(R.id.collectionLiveChannels).findViewById(R.id.recyclerView);
        RecyclerView channels = live.getView().findViewById(R.id.collectionPlayoutChannels).findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> matches.getAdapter() != null && channels.getAdapter() != null));
        // The served data has one live match and two playout channels.
        assertEquals(1, matches.getAdapter().getItemCount());
        assertEquals(2, channels.getAdapter().getItemCount());

        // The data changes before the second home is opened, so that tab shows the logged-out Now
        // fragment, which lists the one remaining exhibition.
        serve(PlaybackJobsTest::dropLiveMatch);
        NowLoggedOutFragment now = openTab(openHome(null, null), NowLoggedOutFragment.class);
        RecyclerView next = now.getView().findViewById(R.id.collectionExhibitionsChannels).findViewById(R.id.recyclerView);
        RecyclerView playouts = now.getView().findViewById(R.id.collectionPlayoutChannels).findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> next.getAdapter() != null && playouts.getAdapter() != null));
        assertEquals(1, next.getAdapter().getItemCount());
        assertEquals(2, playouts.getAdapter().getItemCount());
    }
}
