package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.api.model.rss.ItemModel;
import com.garvafen.esporteinterativo3.view.activity.NewsWebviewActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.NewPaymentActivity;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import standin.server.StandInServer;

/** The older generation's own screens (issue 13), started as Android starts them. */
public class OlderJobsTest extends AppTest {

    private static <V extends View> V layOut(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    private static int count(RecyclerView r) {
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void j25PickedTeamsAreSavedAndFormTheTeamHub() throws Exception {
        signInLegacy("gratis@standin.test", "gratis123");
        Intent pick = new Intent(app, TeamPickerActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>());
        TeamPickerActivity picker = launch(TeamPickerActivity.class, pick).get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> count(list) > 0));
        // the first championship opens with its teams: tap two of them
        RecyclerView teams = list.getChildAt(1).findViewById(R.id.recyclerView);
        String[] names = new String[2];
        for (int i = 0; i < 2; i++) {
            View team = teams.getChildAt(i);
            names[i] = ((TextView) team.findViewById(R.id.textTeam)).getText().toString();
            team.performClick();
        }
        picker.findViewById(R.id.buttonDone).performClick();
        assertOpens(HomeV2Activity.class, nextStarted(picker));
        assertEquals(2, call("GET", "/teams/api_times_usuarios.php?idUsuario=" + prefs().getId(), null, null).getAsJsonArray("times").size());

        MyTeamsActivity hub = start(MyTeamsActivity.class);
        TextView tab1 = hub.findViewById(R.id.text_team_1);
        assertTrue(waitFor(() -> names[0].contentEquals(tab1.getText())));
        assertEquals(names[1], ((TextView) hub.findViewById(R.id.text_team_2)).getText().toString());
        RecyclerView games = hub.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> count(games) > 0));

        // a team's news feed, read as the app reads it, opens in the news screen
        List<ItemModel> news = new ArrayList<>();
        EsporteInterativoApplication.get().getComponent().getApiLayer().getNewsForTeamUrl("leoes.rss").subscribe(r -> news.addAll(r.getChannel().getItems()));
        assertTrue(waitFor(() -> news.size() == 1));
        NewsWebviewActivity page = launch(NewsWebviewActivity.class, new Intent(app, NewsWebviewActivity.class).putExtra(NewsWebviewActivity.NEWS_ITEM, news.get(0))).get();
        assertEquals(StandInServer.baseUrl() + "/rss/leoes/1.html", shadowOf((WebView) page.findViewById(R.id.wvChat)).getLastLoadedUrl());
    }

    /** The team hub opened on one of the server's teams, as the older home's team tab opens it. */
    private MyTeamsActivity hubFor(int teamId) throws Exception {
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
        champs.getChildAt(0).findViewById(R.id.btnChampionshipTable).performClick();
        Intent tableIntent = nextStarted(hub);
        assertOpens(ChampionshipTableActivity.class, tableIntent);
        ChampionshipTableActivity table = launch(ChampionshipTableActivity.class, tableIntent).get();
        RecyclerView groups = table.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> layOut(groups).getChildCount() == 1));
        android.view.ViewGroup rows = groups.getChildAt(0).findViewById(R.id.teamHolder);
        assertEquals(4, rows.getChildCount());
        assertEquals("LEO", ((TextView) rows.getChildAt(0).findViewById(R.id.textTeam)).getText().toString());
        assertEquals("FAL", ((TextView) rows.getChildAt(3).findViewById(R.id.textTeam)).getText().toString());

        champs.getChildAt(1).findViewById(R.id.btnChampionshipBrackets).performClick();
        Intent bracketIntent = nextStarted(hub);
        assertOpens(ChampionshipBracketActivity.class, bracketIntent);
        TabLayout rounds = launch(ChampionshipBracketActivity.class, bracketIntent).get().findViewById(R.id.tabs);
        assertTrue(waitFor(() -> rounds.getTabCount() == 2));
        assertEquals("SEMIFINAL", rounds.getTabAt(0).getText().toString());
        assertEquals("FINAL", rounds.getTabAt(1).getText().toString());
    }

    @Test
    public void j27PlayedMatchShowsScoreCommentaryAndLineups() throws Exception {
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
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("0123456789abcdef")};
    }

    @Test
    public void j29UserWithoutPlanLogsInByEmailAndIsSentToCheckPayments() throws Exception {
        signApp();
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.rdbtnEmailLogin).performClick();
        ((EditText) login.findViewById(R.id.edt_email)).setText("gratis@standin.test");
        ((EditText) login.findViewById(R.id.edt_senha)).setText("gratis123");
        login.findViewById(R.id.btn_entrar).performClick();
        assertTrue(dialogShows(R.id.txtTituloDialog, login.getString(R.string.alerta_problema_assinatura)));
        assertEquals("gratis@standin.test", prefs().getEmail());
        dialogView(R.id.rlBtnDialog2).performClick();
        assertOpens(PaymentHistoryActivity.class, nextStarted(login));
    }

    @Test
    public void j30PlansShowTheStorePricesAndOpenPaymentForTheChosenPlan() throws Exception {
        signInLegacy("gratis@standin.test", "gratis123");
        BillingProcessor.addListing(app, new SkuDetails(new JSONObject("{productId:'assinatura_mensal2_eiplus_2018',type:'subs',title:'Mensal',price:'R$ 19,90',price_currency_code:'BRL',price_amount_micros:19900000}")));
        BillingProcessor.addListing(app, new SkuDetails(new JSONObject("{productId:'assinatura_anual2_eiplus_2018',type:'subs',title:'Anual',price:'R$ 190,80',price_currency_code:'BRL',price_amount_micros:190800000}")));
        PlansActivity plans = launch(PlansActivity.class, new Intent(app, PlansActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>())).get();
        TextView monthly = plans.findViewById(R.id.txtPrecoMensal);
        assertTrue(waitFor(() -> "MENSAL R$ 19,90/MÊS".contentEquals(monthly.getText())));
        assertEquals(View.GONE, plans.findViewById(R.id.error_layout).getVisibility());
        monthly.performClick();
        Intent pay = nextStarted(plans);
        assertOpens(NewPaymentActivity.class, pay);
        assertEquals("assinatura_mensal2_eiplus_2018", pay.getStringExtra("planId"));
    }
}
