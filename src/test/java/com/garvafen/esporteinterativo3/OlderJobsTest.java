/*
 * Exercises the older generation of screens by launching them with the intents Android would send,
 * then checking what they show, what they start next and what the server records. Covered are the
 * team picker and hub, championship tables and brackets, match stats and the cheer meter, the
 * older home and channel players, legacy login, SMS-checked phone subscription, plans, card and
 * gift-card payments, partner web login, FAQ and chat. Most tests first sign in through AppTest's
 * signIn or signInLegacy. Results are then read back through call, browse, historyPage or the
 * preferences, so the server's state links the steps of one test. RecyclerViews get a phone-sized
 * layout from layOut before their children are read. Asynchronous work is awaited with waitFor, in
 * places while advancing the main looper's clock.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.utils.championShipBracket.GameTimeStyle;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.api.model.rss.ItemModel;
import com.gardelio.core.domain.CanalModel;
import com.garvafen.esporteinterativo3.view.activity.NewsWebviewActivity;
import com.garvafen.esporteinterativo3.view.activity.login.SocialLoginActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginCadastralActivity;
import com.garvafen.esporteinterativo3.view.activity.login.uol.UOLActivity;
import com.garvafen.esporteinterativo3.view.activity.login.uol.UOLAjudaActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.ChatActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.FaqActivity;
import com.garvafen.esporteinterativo3.view.activity.video.VideoActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.garvafen.esporteinterativo3.view.activity.iap.NewPaymentActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.CompraGooglePlayActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PaymentActivity;
import com.garvafen.esporteinterativo3.view.activity.login.tim.*;
import com.garvafen.esporteinterativo3.view.activity.profile.UpdateCCInfoActivity;
import com.garvafen.esporteinterativo3.view.subscription.SubscriptionSuccessActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.ChampionshipBracketActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.ChampionshipTableActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.MyTeamsActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.PlayedGameStatsActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.TeamPickerActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.PaymentHistoryActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import standin.server.StandInServer;

/** The older generation's own screens (issue 13), started as Android starts them. */
public class OlderJobsTest extends AppTest {

    /**
     * Measures and lays the view out at exactly 1080 by 1920 pixels. A RecyclerView only creates
     * child views once it is laid out, so getChildCount and getChildAt return rows only after this
     * call. The same view is returned so the call can be chained.
     */
    private static <V extends View> V layOut(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    private static int count(RecyclerView r) {
        // Counts the adapter's items rather than the child views, so it works before layout and
        // gives 0 while no adapter is set.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void j25PickedTeamsAreSavedAndFormTheTeamHub() throws Exception {
        signInLegacy("gratis@standin.test", "gratis123");
        // The picker gets an empty SCREENS_HISTORY list extra, as every screen launched by hand in
        // this file does where it reads one.
        Intent pick = new Intent(app, TeamPickerActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>());
        TeamPickerActivity picker = launch(TeamPickerActivity.class, pick).get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> count(list) > 0));
        // the first championship opens with its teams: tap two of them
        RecyclerView teams = list.getChildAt(1).findViewById(R.id.recyclerView);
        // Each team's name is read before its click so the hub's tabs can later be matched against
        // it.
        String[] names = new String[2];
        for (int i = 0; i < 2; i++) {
            View team = teams.getChildAt(i);
            names[i] = ((TextView) team.findViewById(R.id.textTeam)).getText().toString();
            team.performClick();
        }
        picker.findViewById(R.id.buttonDone).performClick();
        assertOpens(HomeV2Activity.class, nextStarted(picker));
        // After Done, the server must list exactly the two tapped teams for the signed-in user's
        // id.
        assertEquals(2, call("GET", "/teams/api_times_usuarios.php?idUsuario=" + prefs().getId(), null, null).getAsJsonArray("times").size());

        MyTeamsActivity hub = start(MyTeamsActivity.class);
        TextView tab1 = hub.findViewById(R.id.text_team_1);
        // The hub opened without a team extra shows the picks in order: the first tapped team on
        // text_team_1 and the second on text_team_2. contentEquals compares against the
        // CharSequence without converting it.
        assertTrue(waitFor(() -> names[0].contentEquals(tab1.getText())));
        assertEquals(names[1], ((TextView) hub.findViewById(R.id.text_team_2)).getText().toString());
        RecyclerView games = hub.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> count(games) > 0));

        // a team's news feed, read as the app reads it, opens in the news screen
        List<ItemModel> news = new ArrayList<>();
        // The feed is read through the app's own API layer rather than a screen. The callback
        // appends the channel's items, and waitFor expects exactly one. That item is passed to
        // NewsWebviewActivity as its NEWS_ITEM extra, and the screen must load the item's page
        // from the server's base URL.
        EsporteInterativoApplication.get().getComponent().getApiLayer().getNewsForTeamUrl("leoes.rss").subscribe(r -> news.addAll(r.getChannel().getItems()));
        assertTrue(waitFor(() -> news.size() == 1));
        NewsWebviewActivity page = launch(NewsWebviewActivity.class, new Intent(app, NewsWebviewActivity.class).putExtra(NewsWebviewActivity.NEWS_ITEM, news.get(0))).get();
        assertEquals(StandInServer.baseUrl() + "/rss/leoes/1.html", shadowOf((WebView) page.findViewById(R.id.wvChat)).getLastLoadedUrl());
    }

    /** The team hub opened on one of the server's teams, as the older home's team tab opens it. */
    private MyTeamsActivity hubFor(int teamId) throws Exception {
        // team stays null when no team of the first championship has teamId; the hub is then
        // launched with a null extra. If ids repeat, the last match wins.
        ChampionshipResponseModel.TeamModel team = null;
        for (ChampionshipResponseModel.TeamModel t : new Gson().fromJson(call("GET", "/teams/api_times.php", null, null), ChampionshipResponseModel.class).championships[0].teams) {
            if (t.id == teamId) team = t;
        }
        return launch(MyTeamsActivity.class, new Intent(app, MyTeamsActivity.class).putExtra(MyTeamsActivity.SELECTED_TEAM_KEY, team)).get();
    }

    @Test
    public void j26ChampionshipsOfATeamOpenTheirTableAndBracket() throws Exception {
        MyTeamsActivity hub = hubFor(1001);
        ((TabLayout) hub.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView champs = hub.findViewById(R.id.recyclerView);
        // the skeleton layout leaves the list no room on the small test screen: give it a phone's
        assertTrue(waitFor(() -> count(champs) == 2 && layOut(champs).getChildCount() == 2));
        // The first championship's table button must start ChampionshipTableActivity. That very
        // intent is then launched, so the extras under test are the ones the hub wrote.
        champs.getChildAt(0).findViewById(R.id.btnChampionshipTable).performClick();
        Intent tableIntent = nextStarted(hub);
        assertOpens(ChampionshipTableActivity.class, tableIntent);
        ChampionshipTableActivity table = launch(ChampionshipTableActivity.class, tableIntent).get();
        RecyclerView groups = table.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> layOut(groups).getChildCount() == 1));
        android.view.ViewGroup rows = groups.getChildAt(0).findViewById(R.id.teamHolder);
        // The table arrives as one group of four rows, with LEO in the first row and FAL in the
        // last.
        assertEquals(4, rows.getChildCount());
        assertEquals("LEO", ((TextView) rows.getChildAt(0).findViewById(R.id.textTeam)).getText().toString());
        assertEquals("FAL", ((TextView) rows.getChildAt(3).findViewById(R.id.textTeam)).getText().toString());
        ((ChampionshipResponseModel.ChampionshipModel) tableIntent.getSerializableExtra("INTENT_KEY_CHAMPIONSHIP")).id = 999;
        ChampionshipTableActivity unknown = launch(ChampionshipTableActivity.class, tableIntent).get();
        assertTrue(waitFor(() -> unknown.findViewById(R.id.loadingView).getVisibility() == View.GONE));

        // The second championship's bracket button must open ChampionshipBracketActivity, whose
        // tabs are its two rounds, SEMIFINAL then FINAL.
        champs.getChildAt(1).findViewById(R.id.btnChampionshipBrackets).performClick();
        Intent bracketIntent = nextStarted(hub);
        assertOpens(ChampionshipBracketActivity.class, bracketIntent);
        TabLayout rounds = launch(ChampionshipBracketActivity.class, bracketIntent).get().findViewById(R.id.tabs);
        assertTrue(waitFor(() -> rounds.getTabCount() == 2));
        assertEquals("SEMIFINAL", rounds.getTabAt(0).getText().toString());
        assertEquals("FINAL", rounds.getTabAt(1).getText().toString());
    }

    /**
     * Builds one match element for the XML parser. Only id, date, time and status vary. Round
     * name, teams 1001 against 1002, the 1-0 score and the empty penalty and winner attributes are
     * fixed.
     */
    private static String bracketMatch(int id, String day, String time, String status) {
        return "<match match_id=\"" + id + "\" gameweek=\"8as\" date_utc=\"" + day + "\" time_utc=\"" + time + "\" status=\"" + status
                + "\" fs_A=\"1\" fs_B=\"0\" ps_A=\"\" ps_B=\"\" team_A_id=\"1001\" team_B_id=\"1002\" team_A_country=\"Brasil\" team_B_country=\"Brasil\""
                + " team_A_name=\"Leões FC\" team_B_name=\"Tubarões EC\" winner=\"\" last_updated=\"\"/>";
    }

    /** A cup round as the bracket reads it: its dates, its legs (an empty tie among them) and how its matches are timed. */
    @Test
    public void j26BracketRoundsReadTheirDatesLegsAndMatchTimes() throws Exception {
        // The round holds three aggr elements: an empty tie, one with matches 1 and 2, and one
        // with 3 and 4. Within each pair the second match is a week after the first.
        String xml = "<gsmrs><competition competition_id=\"102\" name=\"Copa Regional\"><season><round name=\"8as\" type=\"cup\" start_date=\"2026-03-01\" end_date=\"2026-03-09\">"
                + "<aggr winner=\"\"/><aggr winner=\"\">" + bracketMatch(1, "2026-03-01", "20:00:00", "Played") + bracketMatch(2, "2026-03-08", "20:00:00", "Played")
                + "</aggr><aggr winner=\"\">" + bracketMatch(3, "2026-03-02", "20:00:00", "Played") + bracketMatch(4, "2026-03-09", "20:00:00", "Played")
                + "</aggr></round></season></competition></gsmrs>";
        // Simple XML's Persister fills the model from its annotations. The empty aggr adds no
        // match, which is why four matches are expected.
        ChampionshipMatchesModel model = new org.simpleframework.xml.core.Persister().read(ChampionshipMatchesModel.class, xml);
        ChampionshipMatchesModel.Round round = model.rounds.get(0);
        assertEquals("2026-03-01", round.getRoundStartDate());
        assertEquals("2026-03-09", round.getRoundEndDate());
        assertEquals(4, round.getMatches().size());
        // Keys are leg indexes: key 0 holds the first legs (ids 1 and 3) and key 1 the second legs
        // (2 and 4).
        java.util.HashMap<Integer, ArrayList<ChampionshipMatchesModel.Match>> legs = round.getMatchGroupsHash();
        // the later first leg comes first, as the comparator orders played matches
        assertEquals(Arrays.asList(3, 1), Arrays.asList(legs.get(0).get(0).match_id, legs.get(0).get(1).match_id));
        assertEquals(Arrays.asList(4, 2), Arrays.asList(legs.get(1).get(0).match_id, legs.get(1).get(1).match_id));
        // Serialising the whole model throws NotSerializableException if any object it reaches is
        // not Serializable. That matters because championship models travel as Serializable intent
        // extras, as the table intent above shows.
        new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(model);

        // A match with an empty date_utc must not throw. Its pretty date falls back to an empty
        // string and its style to LIVE_GAME.
        ChampionshipMatchesModel.Match undated = new ChampionshipMatchesModel.Match();
        undated.date_utc = "";
        assertEquals("", undated.getBracketMatchPrettyDate());
        assertEquals(GameTimeStyle.LIVE_GAME, undated.getStyle());

        // a match that kicked off 100 minutes ago, on a day whose local time is mid-afternoon
        java.util.TimeZone saved = java.util.TimeZone.getDefault();
        int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        // Picks a whole-hour GMT offset between -12 and +11 at which the local hour is 14. At 20
        // UTC, (14-20)%24 is -6 in Java, +36 gives 30, %24 gives 6, and minus 12 gives -6, so
        // GMT-06:00 and 20-6 = 14. At 3 UTC, 11+36 = 47, %24 = 23, minus 12 = 11, so GMT+11:00 and
        // 3+11 = 14. Going back 100 minutes from mid-afternoon stays on the same local day.
        java.util.TimeZone afternoon = java.util.TimeZone.getTimeZone(String.format("GMT%+03d:00", ((14 - utcHour) % 24 + 36) % 24 - 12));
        try {
            java.util.TimeZone.setDefault(afternoon);
            // sdf is a static formatter on Match that keeps its own zone, so changing the default
            // alone would not reach it. Kickoff is formatted with it and split at the space into
            // its date and time parts.
            ChampionshipMatchesModel.Match.sdf.setTimeZone(afternoon);
            String[] kickoff = ChampionshipMatchesModel.Match.sdf.format(new java.util.Date(System.currentTimeMillis() - 100 * 60000L)).split(" ");
            ChampionshipMatchesModel.Match finished = new ChampionshipMatchesModel.Match();
            finished.date_utc = kickoff[0];
            finished.time_utc = kickoff[1];
            // A kickoff 100 minutes ago counts as PLAYED_GAME. Its pretty date must equal
            // sdfoutadapter's format of the parsed matchDate.
            assertEquals(GameTimeStyle.PLAYED_GAME, finished.getStyle());
            assertEquals(ChampionshipMatchesModel.Match.sdfoutadapter.format(finished.matchDate()), finished.getBracketMatchPrettyDate());
        } finally {
            java.util.TimeZone.setDefault(saved);
            ChampionshipMatchesModel.Match.sdf.setTimeZone(saved);
        }
    }

    @Test
    public void j27PlayedMatchShowsScoreCommentaryAndLineups() throws Exception {
        // Match 50001 and its title travel as extras. The score 2 to 1, the uppercased second team
        // name and the three stats tabs are then read from the screen.
        Intent stats = new Intent(app, PlayedGameStatsActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>())
                .putExtra("INTENT_KEY_MATCH_ID", 50001).putExtra("INTENT_KEY_MATCH_INFO", "Campeonato Estadual");
        PlayedGameStatsActivity game = launch(PlayedGameStatsActivity.class, stats).get();
        TextView goals1 = game.findViewById(R.id.textTeam1Goals);
        // the match monitor hands its first result over after a 1 ms delay: let the clock run
        assertTrue(waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5)); return "2".contentEquals(goals1.getText()); }));
        assertEquals("1", ((TextView) game.findViewById(R.id.textTeam2Goals)).getText().toString());
        assertEquals("TUBARÕES EC", ((TextView) game.findViewById(R.id.textTeam2Name)).getText().toString());
        TabLayout tabs = game.findViewById(R.id.liveStatsTab);
        assertEquals(3, tabs.getTabCount());
    }

    /** The older login screens log the app's signing key at start (BaseSocialLoginActivity). */
    private void signApp() {
        // Robolectric's package info for the app gets a single signature, so the older login
        // screens find a key to log at start. The tests call this before starting LoginActivity or
        // LoginCadastralActivity.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("0123456789abcdef")};
    }

    /** The older home for a user signed in at both APIs who has already seen the team picker. */
    private org.robolectric.android.controller.ActivityController<com.garvafen.esporteinterativo3.view.activity.home.HomeActivity> olderHome(String email, String password) throws Exception {
        // Signing in at both APIs and recording didShowTeamPicker lets the older home open itself
        // instead of the picker. The controller is returned rather than the activity so a test can
        // deliver a new intent to the running home.
        signIn(email, password);
        signInLegacy(email, password);
        EsporteInterativoApplication.get().getComponent().getChampionshipManager().didShowTeamPicker(app);
        return launch(com.garvafen.esporteinterativo3.view.activity.home.HomeActivity.class, null);
    }

    @Test
    public void j28OlderHomePlaysTheLiveChannelOpensAVideoAndSearches() throws Exception {
        // Location permission, both the GPS and network providers, and a fixed simulated position
        // are set up before the home starts, so its location check has a fix to send.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[] {android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) shadowOf(lm).setProviderEnabled(provider, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(-23.55);
        here.setLongitude(-46.63);
        shadowOf(lm).simulateLocation(here);
        org.robolectric.android.controller.ActivityController<com.garvafen.esporteinterativo3.view.activity.home.HomeActivity> controller = olderHome("assinante@standin.test", "assina123");
        com.garvafen.esporteinterativo3.view.activity.home.HomeActivity home = controller.get();
        RecyclerView channels = home.findViewById(R.id.recyclerliveStreaming), videos = home.findViewById(R.id.recyclerMoreVideos);
        // The home must list exactly two live channels and at least two videos before the first
        // channel's name and player are read.
        assertTrue(waitFor(() -> count(channels) == 2 && count(videos) >= 2));
        assertEquals("CANAL ESPORTE 1", ((TextView) home.findViewById(R.id.textLiveChannelName)).getText().toString());
        // the live channel plays in the home's player once the server has checked the location
        com.google.android.exoplayer2.ui.PlayerView live = home.findViewById(R.id.playerView);
        assertTrue(waitFor(() -> live.getPlayer() != null));
        // The live stream URL must use the ex-final HLS path with an access_token starting with
        // ey, and end with c set to the user id plus -android. Fetching it directly must answer
        // HTTP 200.
        String stream = live.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
        assertTrue(stream, stream.startsWith(StandInServer.baseUrl() + "/hls/ex-final/index.m3u8?access_token=ey") && stream.endsWith("&c=" + prefs().getId() + "-android"));
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(stream).openConnection()).getResponseCode());
        // The first video card is clicked after layout. The DMVideoActivity intent it starts is
        // launched, and its stream must have the same shape on the v06 path and show the video's
        // title.
        layOut(videos).getChildAt(0).findViewById(R.id.cv).performClick();
        Intent vod = nextStarted(home);
        assertOpens(com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity.class, vod);
        com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity player = launch(com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity.class, vod).get();
        com.google.android.exoplayer2.ui.PlayerView view = player.findViewById(R.id.playerView);
        assertTrue(waitFor(() -> view.getPlayer() != null));
        String url = view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
        assertTrue(url, url.startsWith(StandInServer.baseUrl() + "/hls/v06/index.m3u8?access_token=ey") && url.endsWith("&c=" + prefs().getId() + "-android"));
        assertEquals("Leões x Tubarões: melhores momentos", ((TextView) player.findViewById(R.id.txtVideoTitle)).getText().toString());

        // the videos area: a submitted search comes back to the home as Android's search intent
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.action_videos);
        assertTrue(waitFor(() -> home.findViewById(R.id.recyclerViewSearch) != null));
        // After the videos tab has added its search list, controller.newIntent delivers
        // ACTION_SEARCH with the query gols to the running home, as Android does for a submitted
        // search; exactly four results must come back.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(android.app.SearchManager.QUERY, "gols"));
        RecyclerView results = home.findViewById(R.id.recyclerViewSearch);
        assertTrue(waitFor(() -> count(results) == 4));
    }

    @Test
    public void j28UserWithoutPlanSeesTheLiveGameButVideosLeadToPlans() throws Exception {
        // A user without a plan: the live game area shows and the featured carousel stays hidden,
        // but opening a video card leads to PlansActivity.
        com.garvafen.esporteinterativo3.view.activity.home.HomeActivity home = olderHome("gratis@standin.test", "gratis123").get();
        RecyclerView videos = home.findViewById(R.id.recyclerMoreVideos);
        assertTrue(waitFor(() -> count(videos) >= 2));
        // the current channel carries a live match, so the live game's area shows and the featured carousel stays hidden
        assertEquals(View.VISIBLE, home.findViewById(R.id.uiLiveGamesLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.featuredLayout).getVisibility());
        layOut(videos).getChildAt(0).findViewById(R.id.cv).performClick();
        assertOpens(PlansActivity.class, nextStarted(home));
        // a subscriber video opened from a link: the server refuses it and the player sends the user to plans
        Intent link = new Intent(app, com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity.class).putExtra("videoid", "5");
        com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity player = launch(com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity.class, link).get();
        assertOpens(PlansActivity.class, nextStarted(player));
        // The refused player never creates a player instance.
        assertNull(((com.google.android.exoplayer2.ui.PlayerView) player.findViewById(R.id.playerView)).getPlayer());
        // Video id 999 shows the not-found dialog, yet the screen neither finishes nor starts
        // another activity.
        Intent unknown = new Intent(app, com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity.class).putExtra("videoid", "999");
        android.app.Activity missing = launch(com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity.class, unknown).get();
        assertTrue(dialogShows(R.id.txtTituloDialog, "Não encontrado."));
        assertFalse(missing.isFinishing());
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    /** The older API's channel list, as the older screens read it. */
    private static List<CanalModel> olderChannels() {
        // Collects the older API's channel array as it arrives. waitFor expects exactly two
        // channels before the list is returned, so callers get a filled list.
        List<CanalModel> channels = new ArrayList<>();
        EsporteInterativoApplication.get().getComponent().getApiLayer().getChannels().subscribe(c -> channels.addAll(java.util.Arrays.asList(c)));
        assertTrue(waitFor(() -> channels.size() == 2));
        return channels;
    }

    @Test
    public void j28OlderChannelPlayerPlaysForSubscribersAndSendsOthersToPlans() throws Exception {
        signInLegacy("assinante@standin.test", "assina123");
        List<CanalModel> channels = olderChannels();
        // The first channel is converted with asChannelModel and passed as canal_object, the extra
        // VideoActivity reads.
        Intent watch = new Intent(app, VideoActivity.class).putExtra("canal_object", channels.get(0).asChannelModel());
        PlayerView live = launch(VideoActivity.class, watch).get().findViewById(R.id.playerView);
        assertTrue(waitFor(() -> live.getPlayer() != null));
        String stream = live.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
        assertTrue(stream, stream.startsWith(StandInServer.baseUrl() + "/hls/ex-final/index.m3u8?access_token=ey") && stream.endsWith("&c=" + prefs().getId() + "-android"));
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(stream).openConnection()).getResponseCode());

        // Signing in again as the free user switches the legacy session. The same intent then
        // opens a player that waits for a click listener on frameVideoPlayerLayout instead of
        // playing, and clicking it opens PlansActivity without creating a player.
        signInLegacy("gratis@standin.test", "gratis123");
        VideoActivity refused = launch(VideoActivity.class, watch).get();
        View player = refused.findViewById(R.id.frameVideoPlayerLayout);
        assertTrue(waitFor(player::hasOnClickListeners));
        player.performClick();
        assertOpens(PlansActivity.class, nextStarted(refused));
        assertNull(((PlayerView) refused.findViewById(R.id.playerView)).getPlayer());
    }

    @Test
    public void j27LiveMatchOnTheChannelShowsItsGoalsAndTakesACheer() throws Exception {
        signInLegacy("assinante@standin.test", "assina123");
        List<CanalModel> channels = olderChannels();
        VideoActivity player = launch(VideoActivity.class, new Intent(app, VideoActivity.class).putExtra("canal_object", channels.get(0).asChannelModel())).get();
        // the live match's minute by minute tells its goal so far
        // the match monitor hands its result over after a 1 ms delay: let the clock run
        assertTrue(waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5)); return player.findViewById(R.id.recyclerCommentary) != null && count(player.findViewById(R.id.recyclerCommentary)) == 1; }));
        // The commentary list is laid out so its single row can be read; it must report the goal
        // scored so far.
        RecyclerView commentary = layOut(player.findViewById(R.id.recyclerCommentary));
        assertEquals("Gol! Rafael marca para o Leões FC.", ((TextView) commentary.getChildAt(0).findViewById(R.id.textAction)).getText().toString());
        // Once cheerLayout is visible, tapping team A's icon casts a vote. Each check advances the
        // clock 200 ms so the delayed update can reach 100%, and the server must then report 1001
        // as the user's vote for match 50010.
        assertTrue(waitFor(() -> player.findViewById(R.id.cheerLayout).getVisibility() == View.VISIBLE));
        assertEquals("Leões FC", ((TextView) player.findViewById(R.id.textCheerTeamAName)).getText().toString());
        player.findViewById(R.id.teamAIconLayout).performClick();
        TextView teamA = player.findViewById(R.id.textTeamAPercentage);
        assertTrue(waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); return "100%".contentEquals(teamA.getText()); }));
        assertEquals(1001, call("GET", "/teams/api_times_torcidometro.php?idJogo=50010&idUsuario=" + prefs().getId(), null, null).get("voto_usuario").getAsInt());
    }

    /** The cheer meter marks no vote the user has not cast, and a refresh moves on from the share it shows. */
    @Test
    public void j27CheerMeterShowsNoVoteNotCastAndRefreshesFromTheSharesShown() {
        signApp();
        // The CheerView only needs a context, so a started LoginActivity supplies it, which is why
        // signApp runs first.
        com.garvafen.esporteinterativo3.view.custom.CheerView cheer = new com.garvafen.esporteinterativo3.view.custom.CheerView(start(LoginActivity.class));
        // Gson's fromJson(String) reads leniently, so the unquoted keys and single quotes parse.
        // Votes 3 and 1 give shares of 3/(3+1) = 75% and 25%. voto_usuario 0 matches neither team
        // id.
        com.garvafen.esporteinterativo3.api.model.MatchCheerModel votes = new Gson().fromJson(
                "{time_a_id:1001,time_a_nome:'Leões FC',time_a_votos:3,time_b_id:1002,time_b_nome:'Tubarões EC',time_b_votos:1,voto_usuario:0}",
                com.garvafen.esporteinterativo3.api.model.MatchCheerModel.class);
        // Empty callback methods give update a listener without reacting to votes or login
        // requests.
        com.garvafen.esporteinterativo3.view.custom.CheerView.Companion.Callback none = new com.garvafen.esporteinterativo3.view.custom.CheerView.Companion.Callback() {
            @Override public void onVote(int teamId) { }
            @Override public void onLogin() { }
        };
        cheer.update(votes, true, none);
        // With vote 0, neither meter image may be marked selected.
        assertFalse(cheer.imageCheeroMeterLeft.isSelected() || cheer.imageCheeroMeterRight.isSelected());
        // Two seconds of clock let the shown share settle at 75%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("75%", cheer.textTeamAPercentage.getText().toString());
        // Updating again with the same votes and only 50 ms of clock must leave the texts at 75%
        // and 25%; restarting from zero would show a lower share at this point.
        cheer.update(votes, true, none);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("75%", cheer.textTeamAPercentage.getText().toString());
        assertEquals("25%", cheer.textTeamBPercentage.getText().toString());
    }

    /** A notice that cannot be cancelled still closes from its only button. */
    @Test
    public void j29NoticeWithoutListenerClosesFromItsButton() {
        signApp();
        // The notice is shown with null listener arguments. Its only button must still dismiss it,
        // after which dialogView finds no button.
        com.garvafen.esporteinterativo3.utils.AlertUtil.showDialogAlertNotCanceled(start(LoginActivity.class), "Aviso", null, "", "OK", null);
        dialogView(R.id.rlBtnDialog2).performClick();
        assertNull(dialogView(R.id.rlBtnDialog2));
    }

    @Test
    public void j29UserWithoutPlanLogsInByEmailAndIsSentToCheckPayments() throws Exception {
        signApp();
        LoginActivity login = start(LoginActivity.class);
        // The email radio button switches the older form from phone to e-mail before the fields
        // are filled.
        login.findViewById(R.id.rdbtnEmailLogin).performClick();
        ((EditText) login.findViewById(R.id.edt_email)).setText("gratis@standin.test");
        ((EditText) login.findViewById(R.id.edt_senha)).setText("gratis123");
        login.findViewById(R.id.btn_entrar).performClick();
        // A user without a plan gets the subscription-problem dialog, yet the e-mail is already
        // stored. The dialog's button leads to PaymentHistoryActivity.
        assertTrue(dialogShows(R.id.txtTituloDialog, login.getString(R.string.alerta_problema_assinatura)));
        assertEquals("gratis@standin.test", prefs().getEmail());
        dialogView(R.id.rlBtnDialog2).performClick();
        assertOpens(PaymentHistoryActivity.class, nextStarted(login));
    }

    @Test
    public void j30PlansShowTheStorePricesAndOpenPaymentForTheChosenPlan() throws Exception {
        signInLegacy("gratis@standin.test", "gratis123");
        // Two store listings are registered. price_amount_micros counts millionths, so 19900000 is
        // 19.90 and 190800000 is 190.80.
        BillingProcessor.addListing(app, new SkuDetails(new JSONObject("{productId:'assinatura_mensal2_eiplus_2018',type:'subs',title:'Mensal',price:'R$ 19,90',price_currency_code:'BRL',price_amount_micros:19900000}")));
        BillingProcessor.addListing(app, new SkuDetails(new JSONObject("{productId:'assinatura_anual2_eiplus_2018',type:'subs',title:'Anual',price:'R$ 190,80',price_currency_code:'BRL',price_amount_micros:190800000}")));
        PlansActivity plans = launch(PlansActivity.class, new Intent(app, PlansActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>())).get();
        TextView monthly = plans.findViewById(R.id.txtPrecoMensal);
        // The monthly label is built from the store price. The error layout stays hidden, and
        // clicking the label starts NewPaymentActivity with the monthly product id as planId.
        assertTrue(waitFor(() -> "MENSAL R$ 19,90/MÊS".contentEquals(monthly.getText())));
        assertEquals(View.GONE, plans.findViewById(R.id.error_layout).getVisibility());
        monthly.performClick();
        Intent pay = nextStarted(plans);
        assertOpens(NewPaymentActivity.class, pay);
        assertEquals("assinatura_mensal2_eiplus_2018", pay.getStringExtra("planId"));
    }

    private String historyPage() throws Exception {
        // Reads the legacy payment history page for the current user id and token as UTF-8 text;
        // try-with-resources closes the stream on every path.
        try (java.io.InputStream in = new java.net.URL(StandInServer.baseUrl() + "/legacy/api/historico-pgto/" + prefs().getId() + "/?token=" + prefs().getToken()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void j29TimLineIsCheckedBySmsCodeAndSubscribedWithoutCredit() throws Exception {
        TimNumeroActivity number = start(TimNumeroActivity.class);
        ((EditText) number.findViewById(R.id.edt_num_phone)).setText("11999990001");
        number.findViewById(R.id.btn_continuar).performClick();
        // Asking for a code for the typed line shows the sent dialog. Its button starts the SMS
        // screen, with the number formatted as (11) 99999-0001 in phone_object.
        assertTrue(dialogShows(R.id.txtTituloDialog, "Envio de solicitação de código enviada com sucesso."));
        dialogView(R.id.rlBtnDialog2).performClick();
        Intent next = nextStarted(number);
        assertEquals("(11) 99999-0001", next.getStringExtra("phone_object"));
        TimSMSActivity sms = launch(TimSMSActivity.class, next).get();
        ((CheckBox) sms.findViewById(R.id.chkAceitaTermoCartao)).setChecked(true);
        EditText code = sms.findViewById(R.id.edt_num_sms);
        // StandInServer.smsCode returns the code issued for this line. Prefixing a 9 makes a wrong
        // code, which must be refused with the invalid-code message before the right one is sent.
        String pin = StandInServer.smsCode("11999990001");
        code.setText("9" + pin);
        sms.findViewById(R.id.btn_continuar).performClick();
        assertTrue(dialogShows(R.id.txtTituloDialog, "Código inválido."));
        code.setText(pin);
        sms.findViewById(R.id.btn_continuar).performClick();
        Intent prepaid = nextStarted(sms);
        assertOpens(TimPrePagoActivity.class, prepaid);
        TimPrePagoActivity sign = launch(TimPrePagoActivity.class, prepaid).get();
        ((CheckBox) sign.findViewById(R.id.chkAceitaTermoCartao)).setChecked(true);
        // onClickAssinar is called directly with a null view. The no-credit dialog shows, yet its
        // button still leads to TimAssinaturaEfetuada. The digits-only number is stored, and the
        // history lists the monthly plan paid by phone line.
        sign.onClickAssinar(null);
        assertTrue(dialogShows(R.id.txtTituloDialog, "Que pena! \nNo momento você não tem créditos"));
        dialogView(R.id.rlBtnDialog2).performClick();
        assertOpens(TimAssinaturaEfetuada.class, nextStarted(sign));
        assertEquals("11999990001", prefs().getTel());
        assertTrue(historyPage().contains("<td>Plano Mensal</td><td>Celular TIM</td>"));
    }

    /**
     * Fills the same card data into four fields whose ids differ between the payment and
     * card-update screens. The expiry is typed as four digits with no separator.
     */
    private static void typeCard(android.app.Activity a, int number, int holder, int expiry, int cvv) {
        ((EditText) a.findViewById(number)).setText("4111111111111111");
        ((EditText) a.findViewById(holder)).setText("Bruno Gratuito");
        ((EditText) a.findViewById(expiry)).setText("1230");
        ((EditText) a.findViewById(cvv)).setText("123");
    }

    @Test
    public void j30CardPaymentShowsInThePaymentHistoryWhoseCardCanBeReplaced() throws Exception {
        signIn("gratis@standin.test", "gratis123");
        signInLegacy("gratis@standin.test", "gratis123");
        // The payment intent carries the user model, type_signature 1 and the plan value 19.90 as
        // a BigDecimal.
        Intent buy = new Intent(app, PaymentActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>())
                .putExtra("user_object", prefs().getUserModel()).putExtra("type_signature", 1).putExtra("PLAN_VALUE_KEY", new BigDecimal("19.90"));
        PaymentActivity pay = launch(PaymentActivity.class, buy).get();
        typeCard(pay, R.id.edtCartao, R.id.edtNomeTitular, R.id.edtValidade, R.id.edtCodSeguranca);
        pay.findViewById(R.id.txtContinuar).performClick();
        // Without accepted terms the terms message shows. A different card number then gets the
        // incorrect-card message. Restoring the first number and tapping txtTerms lets the payment
        // reach SubscriptionSuccessActivity and the history row at R$ 19,90.
        assertTrue(dialogShows(R.id.txtTituloDialog, "Por favor aceite os termos de uso"));
        ((EditText) pay.findViewById(R.id.edtCartao)).setText("378282246310006");
        pay.findViewById(R.id.txtContinuar).performClick();
        assertTrue(dialogShows(R.id.txtTituloDialog, "Algum dado fornecido do seu cartão está incorreto."));
        ((EditText) pay.findViewById(R.id.edtCartao)).setText("4111111111111111");
        pay.findViewById(R.id.txtTerms).performClick();
        pay.findViewById(R.id.txtContinuar).performClick();
        assertOpens(SubscriptionSuccessActivity.class, nextStarted(pay));
        assertTrue(historyPage().contains("<td>Plano Mensal</td><td>Cartão de crédito</td><td>R$ 19,90</td>"));

        PaymentHistoryActivity history = launch(PaymentHistoryActivity.class, new Intent(app, PaymentHistoryActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>())).get();
        WebView page = history.findViewById(R.id.wvHistoricoPagamento);
        // The expected URL hard-codes user id 102 next to the current token.
        assertEquals(StandInServer.baseUrl() + "/legacy/api/historico-pgto/102/?token=" + prefs().getToken(), shadowOf(page).getLastLoadedUrl());
        // Reporting the page finished must reveal the llRodape footer. Its update button leads to
        // UpdateCCInfoActivity, whose atualizaCartao is called directly with a null view.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, history.findViewById(R.id.llRodape).getVisibility());
        history.findViewById(R.id.btnAtualizaCrt).performClick();
        Intent replace = nextStarted(history);
        assertOpens(UpdateCCInfoActivity.class, replace);
        UpdateCCInfoActivity update = launch(UpdateCCInfoActivity.class, replace).get();
        typeCard(update, R.id.edtNumCartao, R.id.edtNomeTitularCartao, R.id.edtValidadeCartao, R.id.edtCodSegurancaCartao);
        update.atualizaCartao(null);
        assertTrue(dialogShows(R.id.txtTituloDialog, "Dados do cartão atualizado com sucesso"));
    }

    @Test
    public void j30PromoCodeHidesThePlanChoiceAndOnlyARecordedStoreGiftCardSubscribes() throws Exception {
        signInLegacy("gratis@standin.test", "gratis123");
        BillingProcessor.addListing(app, new SkuDetails(new JSONObject("{productId:'assinatura_mensal2_eiplus_2018',type:'subs',price:'R$ 19,90',price_currency_code:'BRL',price_amount_micros:19900000}")));
        BillingProcessor.addListing(app, new SkuDetails(new JSONObject("{productId:'assinatura_anual2_eiplus_2018',type:'subs',price:'R$ 190,80',price_currency_code:'BRL',price_amount_micros:190800000}")));
        // Each coupon waits until loadingLayout is gone so the visibility read is final. BEMVINDO
        // hides the plan choice, and SEMCUPOM leaves it visible.
        for (String coupon : new String[] {"BEMVINDO", "SEMCUPOM"}) {
            PlansActivity plans = launch(PlansActivity.class, new Intent(app, PlansActivity.class).putExtra("cupom", coupon)).get();
            assertTrue(waitFor(() -> plans.findViewById(R.id.loadingLayout).getVisibility() == View.GONE));
            assertEquals(coupon.equals("BEMVINDO") ? View.GONE : View.VISIBLE, plans.findViewById(R.id.ll_escolha_plano).getVisibility());
        }

        Intent gift = new Intent(app, CompraGooglePlayActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>())
                .putExtra("plano", "giftCard").putExtra("cadastrado", true).putExtra("PLAN_VALUE_KEY", BigDecimal.ZERO);
        // Without a recorded store purchase, the gift-card screen shows the failure dialog and the
        // history gains no gift-card row.
        launch(CompraGooglePlayActivity.class, gift);
        assertTrue(dialogShows(R.id.txtTituloDialog, "Não conseguimos concluir a assinatura. Por favor , fale com sua operadora de cartão de credito"));
        assertFalse(historyPage().contains("Cartão presente"));
        // After a purchase of the gift product is recorded, a relaunch reaches
        // SubscriptionSuccessActivity. The product is then no longer reported as purchased, and
        // the history shows the monthly plan paid by gift card.
        BillingProcessor.recordPurchase(app, new TransactionDetails(new PurchaseInfo("{orderId:'GPA.1',productId:'pacote_recarga_google_play',purchaseToken:'gift-1'}", "sig")), false);
        CompraGooglePlayActivity store = launch(CompraGooglePlayActivity.class, gift).get();
        assertOpens(SubscriptionSuccessActivity.class, nextStarted(store));
        assertFalse(new BillingProcessor(app, null, null).isPurchased("pacote_recarga_google_play"));
        assertTrue(historyPage().contains("<td>Plano Mensal</td><td>Cartão presente</td>"));
    }

    @Test
    public void j29SignUpLeadsToPlansGoogleToTheTeamPickerAndUolToTheOlderHome() throws Exception {
        signApp();
        LoginCadastralActivity signUp = launch(LoginCadastralActivity.class, new Intent(app, LoginCadastralActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>())).get();
        ((EditText) signUp.findViewById(R.id.edt_nome_cadastro)).setText("Nova Cliente");
        ((EditText) signUp.findViewById(R.id.edt_email_cadastro)).setText("nova@standin.test");
        ((EditText) signUp.findViewById(R.id.edtCPF)).setText("52998224725");
        ((EditText) signUp.findViewById(R.id.edt_senha_cadastro)).setText("segredo1");
        signUp.findViewById(R.id.txtContinuar).performClick();
        // Continuing before the terms box is checked shows the terms message. Checking it leads to
        // PlansActivity with the new e-mail stored.
        assertTrue(dialogShows(R.id.txtTituloDialog, "Por favor, aceite os termos de uso"));
        signUp.findViewById(R.id.chkAceitaTermoCartao).performClick();
        signUp.findViewById(R.id.txtContinuar).performClick();
        assertOpens(PlansActivity.class, nextStarted(signUp));
        assertEquals("nova@standin.test", prefs().getEmail());

        android.accounts.Account account = new android.accounts.Account("gratis@standin.test", "com.google");
        shadowOf(android.accounts.AccountManager.get(app)).addAccount(account);
        // The token is registered under the scope string this screen requests. The Google button's
        // result, answered with a successful account, then leads SocialLoginActivity to
        // TeamPickerActivity.
        android.accounts.AccountManager.get(app).setAuthToken(account, "oauth2:https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/userinfo.email", "google-token");
        SocialLoginActivity social = launch(SocialLoginActivity.class, new Intent(app, SocialLoginActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>())).get();
        social.findViewById(R.id.buttonGoogle).performClick();
        shadowOf(social).receiveResult(shadowOf(social).getNextStartedActivity(), android.app.Activity.RESULT_OK, GoogleSignIn.signInResult(new GoogleSignInAccount("google-102", account.name, "Bruno")));
        assertOpens(TeamPickerActivity.class, nextStarted(social));
        assertEquals("gratis@standin.test", prefs().getEmail());

        // the UOL page signs the user in; its result element reaches the app through the page's script
        UOLActivity uol = start(UOLActivity.class);
        WebView web = uol.findViewById(R.id.webview_uol);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        String done = browse("POST", shadowOf(web).getLastLoadedUrl(), "login=cabo-assinante&password=cabo12345")[0];
        shadowOf(web).getWebViewClient().onPageFinished(web, done);
        String result = browse("GET", done, null)[1].replaceAll("(?s).*<div id=\"resposta_cabotelecom\">(.*?)</div>.*", "$1");
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(new Gson().toJson(result));
        // The partner result opens the older HomeActivity, stores the e-mail it carries and marks
        // the user with isUOlUser.
        assertOpens(com.garvafen.esporteinterativo3.view.activity.home.HomeActivity.class, nextStarted(uol));
        assertEquals("cliente.cabo@standin.test", prefs().getEmail());
        assertTrue(prefs().isUOlUser());
    }

    @Test
    public void j30FaqShowsTheServersPageAndTheChatAnswersAPostedMessage() throws Exception {
        FaqActivity faq = start(FaqActivity.class);
        WebView page = faq.findViewById(R.id.wvFaq);
        String url = shadowOf(page).getLastLoadedUrl();
        // The FAQ page served at the loaded URL contains its first heading. Finishing on that same
        // URL must show no dialog.
        assertTrue(browse("GET", url, null)[1].contains("<h2>Como assino?</h2>"));
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertNull(dialogView(R.id.txtTituloDialog));
        // a page that is not the FAQ finishing means the server was not reached
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        // The connection-error dialog's button finishes the FAQ screen.
        assertTrue(dialogShows(R.id.txtTituloDialog, "Erro de conexão com o servidor"));
        dialogView(R.id.rlBtnDialog2).performClick();
        assertTrue(faq.isFinishing());

        WebView chat = start(ChatActivity.class).findViewById(R.id.wvChat);
        // The chat form is posted with the message. The page reached then lists both the user's
        // line and the reply.
        String back = browse("POST", shadowOf(chat).getLastLoadedUrl(), "mensagem=Quero+trocar+meu+plano")[0];
        assertTrue(browse("GET", back, null)[1].contains("<li>Você: Quero trocar meu plano</li><li>Atendimento: recebemos sua mensagem"));

        // the help page's payment link opens the payment screen, which starts without a crash
        UOLAjudaActivity help = start(UOLAjudaActivity.class);
        WebView helpPage = help.findViewById(R.id.wvChat);
        // shouldOverrideUrlLoading is called with a payment link. The help screen must start
        // PaymentActivity, which then launches from that intent with its card layout present.
        shadowOf(helpPage).getWebViewClient().shouldOverrideUrlLoading(helpPage, "https://ajuda.example/pagamento");
        Intent payment = nextStarted(help);
        assertOpens(PaymentActivity.class, payment);
        assertNotNull(launch(PaymentActivity.class, payment).get().findViewById(R.id.ll_cartao));
    }

    /** A lapsed subscriber known only to the legacy API: the older home's sign-now card offers to check the payments. */
    @Test
    public void j28LegacyLapsedSubscriberIsSentFromTheOlderHomeToCheckPayments() throws Exception {
        // Only the legacy API knows this user, and the team picker is marked as seen so the older
        // home opens. Its callToActionLayout must be visible and clickable before the click. The
        // dialog's button then leads to PaymentHistoryActivity at the same history URL as above.
        signInLegacy("gratis@standin.test", "gratis123");
        EsporteInterativoApplication.get().getComponent().getChampionshipManager().didShowTeamPicker(app);
        com.garvafen.esporteinterativo3.view.activity.home.HomeActivity home = start(com.garvafen.esporteinterativo3.view.activity.home.HomeActivity.class);
        View signNow = home.findViewById(R.id.callToActionLayout);
        assertTrue(waitFor(() -> signNow.getVisibility() == View.VISIBLE && signNow.hasOnClickListeners()));
        signNow.performClick();
        assertTrue(dialogShows(R.id.txtTituloDialog, home.getString(R.string.alerta_problema_assinatura)));
        dialogView(R.id.rlBtnDialog2).performClick();
        Intent check = nextStarted(home);
        assertOpens(PaymentHistoryActivity.class, check);
        WebView page = launch(PaymentHistoryActivity.class, check).get().findViewById(R.id.wvHistoricoPagamento);
        assertEquals(StandInServer.baseUrl() + "/legacy/api/historico-pgto/102/?token=" + prefs().getToken(), shadowOf(page).getLastLoadedUrl());
    }
}
