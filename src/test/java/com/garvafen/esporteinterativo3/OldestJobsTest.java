/*
 * Drives the app's oldest screens and background services end to end under Robolectric. Each test
 * starts or launches an activity, types and clicks, then checks the next started intent, the
 * dialog shown and what UserPreferences.getInstance(app) stored. Server answers arrive
 * asynchronously, so every wait goes through waitFor instead of assuming an immediate reply. The
 * background tests catch the service intent that a call recorded and build that service
 * themselves, because Robolectric records a start without running it. WebView logins are played by
 * hand: the helpers fire onPageFinished and answer the screen's script with the element it reads
 * from HTML fetched through browse.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.UserModel;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.activity.BuscaActivity;
import com.garvafen.esporteinterativo3.activity.HomeActivity;
import com.garvafen.esporteinterativo3.activity.LoginSocialActivity;
import com.garvafen.esporteinterativo3.activity.AlterarDadosCrtActivity;
import com.garvafen.esporteinterativo3.activity.AtualizarDadosActivity;
import com.garvafen.esporteinterativo3.activity.CartaoActivity;
import com.garvafen.esporteinterativo3.activity.ObrigadoActivity;
import com.garvafen.esporteinterativo3.activity.PlanActivity;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.view.activity.login.LoginCadastralActivity;
import com.garvafen.esporteinterativo3.listener.PartidaListener;
import com.garvafen.esporteinterativo3.polling.manager.PartidaEvent;
import com.garvafen.esporteinterativo3.polling.manager.PollingController;
import com.garvafen.esporteinterativo3.polling.service.PlacarService;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.notification.facebook.MyGcmListenerService;
import com.garvafen.esporteinterativo3.push.MultiplePushProvidersReceiver;
import com.google.android.gms.gcm.GcmReceiver;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** J31-J32: the oldest screens (M/activity/*) and background parts (polling, GCM push). */
public class OldestJobsTest extends AppTest {

    // ---- J31 oldest screens

    @Test
    public void j31GoogleLoginOpensOldestHomeWhichWarnsOfTheLapsedPlan() {
        // Registers a Google account in the shadow AccountManager and sets a token for the profile
        // and email scope string, so a token request for that account and scope returns without
        // any real sign-in.
        Account account = new Account("gratis@standin.test", "com.google");
        AccountManager accounts = AccountManager.get(app);
        shadowOf(accounts).addAccount(account);
        accounts.setAuthToken(account, "oauth2:https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/userinfo.email", "google-token");
        LoginSocialActivity login = start(LoginSocialActivity.class);
        login.loginWithGooglePlus(null);
        // Answers the sign-in activity that loginWithGooglePlus started, with RESULT_OK and a
        // signed-in account. Handing back a result this way is how a Robolectric activity gets its
        // onActivityResult called.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                GoogleSignIn.signInResult(new GoogleSignInAccount("google-102", account.name, "Bruno")));
        Intent home = nextStarted(login);
        assertOpens(HomeActivity.class, home);
        assertEquals("gratis@standin.test", UserPreferences.getInstance(app).getEmail());
        // The login puts alerta_type 3 on the home intent for this account. Launching home with
        // that same intent must then show the subscription-problem title.
        assertEquals(3, home.getIntExtra("alerta_type", 0));

        // Launches with the exact intent the login produced, so its extras reach HomeActivity when
        // it is created.
        launch(HomeActivity.class, home);
        assertTrue(dialogShows(R.id.txtTituloDialog, app.getString(R.string.alerta_problema_assinatura)));
    }

    @Test
    public void j31SearchListsTheServersVideosOrSaysNoneWasFound() {
        BuscaActivity search = start(BuscaActivity.class);
        ListView list = search.findViewById(R.id.lstResultadoPesquisa);
        TextView error = search.findViewById(R.id.txt_error);
        type(search, R.id.searchInput, "gols");
        // Results come from the server after typing, so this polls until the adapter exists and
        // has at least one row.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        assertEquals(View.VISIBLE, list.getVisibility());

        // A query with no matches swaps the list for the error text instead of leaving it empty.
        type(search, R.id.searchInput, "nada-disso");
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        assertEquals("Nenhum vídeo encontrado.", error.getText().toString());
        // The list is hidden with GONE rather than emptied, so it takes no space under the
        // message.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void j31PlanLeadsToSignUpAndTheCardScreenCreatesTheAccountAndPays() {
        PlanActivity plans = start(PlanActivity.class);
        plans.selecionaItaucard(null);
        ((EditText) dialogView(R.id.edtNumItaucard)).setText("4111111111111111");
        // A full 16-digit number in the card dialog is still answered with the prompt for the
        // first six digits. The exact message, leading newline included, is pinned.
        dialogView(R.id.txtValidaCartao).performClick();
        assertTrue(dialogShows(R.id.txtDescricaoDialog, "\nÉ necessário inserir os primeiros 6 dígitos do cartão de crédito."));
        plans.selecionaMensal(null);
        Intent signUp = nextStarted(plans);
        assertOpens(LoginCadastralActivity.class, signUp);
        // The monthly plan opens sign-up with type_signature 1, the same value the coupon flow
        // below expects.
        assertEquals(1, signUp.getIntExtra("type_signature", 0));

        // Builds the buyer that sign-up would pass on. This goes straight to the card screen,
        // which reads it from user_object together with the chosen plan.
        UserModel buyer = new UserModel();
        buyer.setNome("Nova Cliente");
        buyer.setEmail("nova@standin.test");
        buyer.setSenha("segredo1");
        CartaoActivity card = launch(CartaoActivity.class, new Intent(app, CartaoActivity.class)
                .putExtra("user_object", buyer).putExtra("plano", Pagamento.Plano.MENSAL)).get();
        type(card, R.id.edtCartao, "4011780000000000");
        // Typing this number makes the screen select the llElo option. The check reads which
        // drawable resource the background was created from.
        assertEquals(R.drawable.bg_btn_pagamento_selecionado, shadowOf(card.findViewById(R.id.llElo).getBackground()).getCreatedFromResId());
        type(card, R.id.edtCartao, "4111111111111111");
        type(card, R.id.edtNomeTitular, "Nova Cliente");
        // The validity is four digits. The data-update test below has 1220 refused as expired
        // while 1230 passes.
        type(card, R.id.edtValidade, "1230");
        type(card, R.id.edtCodSeguranca, "123");
        card.findViewById(R.id.txtFinaliza).performClick();
        // A first finish without the terms box checked stops at the terms dialog and starts
        // nothing.
        assertTrue(dialogShows(R.id.txtTituloDialog, "Por favor aceite os termos de uso"));
        ((CheckBox) card.findViewById(R.id.chkAceitaTermoCartao)).setChecked(true);
        card.findViewById(R.id.txtFinaliza).performClick();
        // Once the terms are accepted, the screen creates the account and pays. It then opens the
        // thanks screen and stores the buyer's email and subscriber status.
        assertOpens(ObrigadoActivity.class, nextStarted(card));
        assertEquals("nova@standin.test", UserPreferences.getInstance(app).getEmail());
        assertEquals(UserStatus.ASSINANTE, UserPreferences.getInstance(app).getUserStatus());
    }

    @Test
    public void j31PlanAppliesTheLinksPromoCodeRefusesAWrongOneAndOffersTheGiftCard() {
        // The coupon arrives as the cupom extra, the way a link would pass it to the plans screen.
        PlanActivity plans = launch(PlanActivity.class, new Intent(app, PlanActivity.class).putExtra("cupom", "BEMVINDO")).get();
        View offer = plans.findViewById(R.id.ly_promoButton), list = plans.findViewById(R.id.ll_escolha_plano);
        // The offer appears only after the coupon is checked, so this waits for it. The plain plan
        // list stays hidden while the offer shows.
        assertTrue(waitFor(() -> offer.getVisibility() == View.VISIBLE));
        assertEquals("Primeiro mês grátis no plano mensal.", ((TextView) plans.findViewById(R.id.lb_desc_promo)).getText().toString());
        assertEquals(View.GONE, list.getVisibility());
        plans.selecionaExclusivo(null);
        Intent signUp = nextStarted(plans);
        assertEquals(1, signUp.getIntExtra("type_signature", 0));
        // The coupon travels to sign-up as cupom_usado, alongside type_signature 1.
        assertEquals("BEMVINDO", signUp.getStringExtra("cupom_usado"));

        type(plans, R.id.edt_promo, "NADA");
        plans.onClickPromocao(null);
        // A code typed into the promo field that the server rejects brings up the invalid-coupon
        // dialog.
        assertTrue(dialogShows(R.id.txtTituloDialog, "CUPOM INVÁLIDO."));
        assertEquals(View.VISIBLE, list.getVisibility());
        // After the refusal the plan list returns and the promo offer hides.
        assertEquals(View.GONE, offer.getVisibility());

        // The gift-card block shows up on its own later, so this waits rather than asserting at
        // once.
        assertTrue(waitFor(() -> plans.findViewById(R.id.ll_giftcard).getVisibility() == View.VISIBLE));
        plans.selecionaPromoGiftCard(null);
        // Choosing the gift-card promo opens the next screen with type_signature 8.
        assertEquals(8, nextStarted(plans).getIntExtra("type_signature", 0));
    }

    @Test
    public void j31DataUpdateRefusesATakenEmailAndAnExpiredCardThenSavesBoth() throws Exception {
        signInLegacy("gratis@standin.test", "gratis123");
        AtualizarDadosActivity account = start(AtualizarDadosActivity.class);
        // The screen fills its email field from the signed-in account.
        assertEquals("gratis@standin.test", ((EditText) account.findViewById(R.id.edtEmail)).getText().toString());
        type(account, R.id.edtEmail, "assinante@standin.test");
        type(account, R.id.edtSenha, "novasenha");
        type(account, R.id.edtRepSenha, "novasenha");
        account.atualizar(null);
        // An email that already belongs to another account is refused, and nothing is stored.
        assertTrue(dialogShows(R.id.txtTituloDialog, "Este e-mail já esta sendo usado"));
        type(account, R.id.edtEmail, "bruno@standin.test");
        account.atualizar(null);
        assertTrue(dialogShows(R.id.txtTituloDialog, "Dados atualizados com sucesso!"));
        // A free email is saved, and preferences then report it as the user's email.
        assertEquals("bruno@standin.test", UserPreferences.getInstance(app).getEmail());

        AlterarDadosCrtActivity card = start(AlterarDadosCrtActivity.class);
        type(card, R.id.edtNumCartao, "4111111111111111");
        type(card, R.id.edtNomeTitularCartao, "Bruno Gratis");
        type(card, R.id.edtValidadeCartao, "1220");
        type(card, R.id.edtCodSegurancaCartao, "123");
        card.atualizaCartao(null);
        // An expired validity is refused before any payment plan is chosen.
        assertTrue(dialogShows(R.id.txtTituloDialog, "Validade inválida."));
        type(card, R.id.edtValidadeCartao, "1230");
        // The annual plan is picked before the retry, and it is what preferences report
        // afterwards.
        card.selecionaAnual(null);
        card.atualizaCartao(null);
        assertTrue(dialogShows(R.id.txtTituloDialog, "Dados do cartão atualizado com sucesso"));
        // A successful card update turns the free account into a subscriber.
        assertEquals(UserStatus.ASSINANTE, UserPreferences.getInstance(app).getUserStatus());
        assertEquals(Pagamento.Plano.ANUAL, UserPreferences.getInstance(app).getUserPlano());
    }

    // ---- J32 oldest background

    @Test
    public void j32ScorePollingServiceReportsTheChannelFromTheServer() {
        // The listener writes here and waitFor reads here, wherever the callback runs; the lambda
        // could not assign to a plain local.
        AtomicReference<CanalModel> update = new AtomicReference<>();
        PartidaListener listener = new PartidaListener() {
            @Override public void onUpdateCanalStatus(CanalModel model) { update.set(model); }
        };
        // Clears this static field before polling is set up, so a value left by an earlier test in
        // the same run is not seen here.
        PartidaEvent.instance = null;
        PollingController.getInstance(app).startRecordsPolling(listener, 1);
        // Robolectric only records the service start, so the intent is read back and checked to
        // name PlacarService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlacarService.class.getName(), started.getComponent().getClassName());

        // Runs the recorded intent through onCreate and onStartCommand with flags 0 and startId 1,
        // so the polling work actually starts.
        ServiceController<PlacarService> service = Robolectric.buildService(PlacarService.class, started).create().startCommand(0, 1);
        try {
            assertTrue(waitFor(() -> update.get() != null));
            assertEquals("Canal Esporte 1", update.get().getNome());
        } finally {
            // The service is destroyed even when an assertion fails, so its polling does not carry
            // on into later tests.
            service.destroy();
        }
    }

    @Test
    public void j32GcmPushCardReachesTheListenerServiceAndNotifiesOpeningHome() {
        // Builds the broadcast a GCM message arrives as: the RECEIVE action, the app's package as
        // category, and the card and alert extras the listener reads.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("fb_push_card", "{\"version\":1}").putExtra("alert", "Começou a final!");
        java.util.List<android.content.pm.ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(push, 0);
        // Checks which receiver the manifest puts first for this intent. Delivery itself is then
        // driven by calling GcmReceiver directly.
        assertEquals(MultiplePushProvidersReceiver.class.getName(), receivers.get(0).activityInfo.name);
        new GcmReceiver().onReceive(app, push);
        // GcmReceiver forwards the message by starting a service with an implicit intent. The
        // helper resolves that intent so its class can be checked.
        Intent forwarded = waitForService();
        assertEquals(MyGcmListenerService.class.getName(), forwarded.getComponent().getClassName());
        Robolectric.buildService(MyGcmListenerService.class, forwarded).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted, carrying the push's alert text.
        assertEquals(1, shadowOf(manager).size());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Começou a final!", shadowOf(n).getContentText().toString());
        // The notification's pending intent, read back through its shadow, opens HomeActivity.
        assertOpens(HomeActivity.class, shadowOf(n.contentIntent).getSavedIntent());
    }

    /** The next service started, resolved to its component as Android does for an implicit intent. */
    private Intent waitForService() {
        // A one-slot array lets the polling lambda store the intent it fetched, since the lambda
        // can only capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedService()) != null);
        // The waitFor result is ignored. This assertion gives a readable message when nothing was
        // started.
        assertNotNull("no service was started", next[0]);
        if (next[0].getComponent() == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveService(next[0], 0);
            assertNotNull("no declared service handles " + next[0], info);
            // Giving the intent an explicit class lets callers compare the class name and lets
            // buildService create the declared service.
            next[0].setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
        }
        return next[0];
    }

    // ---- J31 operator logins and VOD

    /** NET answers the sign-in on its login URL itself; Oi TV (pay-TV choice) on the page it redirects to. */
    @Test
    public void j31NetAndPayTvOiLoginsStoreTheOperatorsUserAndOpenOldestHome() throws Exception {
        Activity net = start(com.garvafen.esporteinterativo3.activity.NETTvActivity.class);
        String page = loginPage(net);
        // Posts the credentials to the login page and feeds the returned HTML (element 1) back
        // under the login address itself.
        pageRead(net, page, browse("POST", page, "login=net-assinante&password=net12345")[1]);
        assertOpens(HomeActivity.class, nextStarted(net));
        // The operator's user is stored; its email is what preferences report afterwards.
        assertEquals("cliente.cabo@standin.test", UserPreferences.getInstance(app).getEmail());

        // Logs out between the two logins so the second one starts signed out.
        UserPreferences.getInstance(app).logout();
        Activity tv = start(com.garvafen.esporteinterativo3.activity.TvAssinaturaActivity.class);
        tv.findViewById(R.id.btn_oi_tv).performClick();
        // The pay-TV button starts the operator screen, and that intent is launched to get a
        // running activity.
        Activity oi = launch(com.garvafen.esporteinterativo3.activity.OiTvActivity.class, nextStarted(tv)).get();
        // Element 0 of the answer is used as the address the login ends on.
        String done = browse("POST", loginPage(oi), "login=oi-assinante&password=oi12345")[0];
        android.webkit.WebView web = oi.findViewById(R.id.webview_oi_tv);
        shadowOf(web).getWebViewClient().onPageFinished(web, done);
        ((com.garvafen.esporteinterativo3.activity.OiTvActivity) shadowOf(web).getJavascriptInterface("HTMLOUT"))
                .processHTML(element(shadowOf(web).getLastLoadedUrl(), browse("GET", done, null)[1]));
        assertOpens(HomeActivity.class, nextStarted(oi));
        assertEquals("cliente.cabo@standin.test", UserPreferences.getInstance(app).getEmail());
    }

    @Test
    public void j31CaboTelecomPlanWithoutTheServiceIsRefusedAndTheScreenCloses() throws Exception {
        Activity cabo = start(com.garvafen.esporteinterativo3.activity.LoginCaboTelecomActivity.class);
        String done = browse("POST", loginPage(cabo), "login=cabo-basico&password=cabo12345")[0];
        // The page after login is fetched with GET and fed to the screen, which reads its element
        // and finds the plan lacks the service.
        pageRead(cabo, done, browse("GET", done, null)[1]);
        assertTrue(dialogShows(R.id.txtTituloDialog, app.getString(R.string.nao_foi_possivel_conectar)));
        // The dialog's second button closes the screen.
        dialogView(R.id.rlBtnDialog2).performClick();
        assertTrue(cabo.isFinishing());
        // A refused operator login leaves no token stored.
        assertEquals(null, UserPreferences.getInstance(app).getToken());
    }

    /** Oldest search -> a subscriber video: played for subscribers from the server's stream, others sent to the plans. */
    @Test
    public void j31VodFromOldestSearchPlaysForSubscribersAndSendsOthersToPlans() throws Exception {
        signInLegacy("gratis@standin.test", "gratis123");
        Activity refused = openFromSearch("jogo completo");
        // A free account opening a subscriber video is sent to the plans screen, and the video
        // screen finishes.
        assertOpens(com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity.class, nextStarted(refused));
        assertTrue(refused.isFinishing());

        signInLegacy("assinante@standin.test", "assina123");
        Activity vod = openFromSearch("jogo completo");
        TextView title = vod.findViewById(R.id.txtVideoTitle);
        // The title comes from the server after launch, so this polls for it.
        assertTrue(waitFor(() -> "Leões x Tubarões: jogo completo".equals(title.getText().toString())));
        com.google.android.exoplayer2.Player player = ((com.google.android.exoplayer2.ui.PlayerView) vod.findViewById(R.id.playerView)).getPlayer();
        // The player's stream is the server's HLS index for this video, with the access token
        // added as a query parameter.
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString()
                .startsWith(standin.server.StandInServer.baseUrl() + "/hls/v05/index.m3u8?access_token="));
        assertTrue(waitFor(() -> { // the player's thread waits on the clock
            // Each poll advances the paused main looper by 20 ms, so the player's timed work runs
            // until it reports STATE_READY.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY; }));
    }

    private Activity openFromSearch(String words) {
        BuscaActivity search = start(BuscaActivity.class);
        ListView list = search.findViewById(R.id.lstResultadoPesquisa);
        type(search, R.id.searchInput, words);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        // Clicks the first result with no view and id 0, which is enough for the list's item-click
        // listener to start the video screen.
        list.performItemClick(null, 0, 0);
        // The started intent is launched so the caller gets the running video activity.
        return launch(com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity.class, nextStarted(search)).get();
    }

    private static String loginPage(Activity screen) {
        // Every operator screen checked here keeps its page in the view with this id.
        android.webkit.WebView web = screen.findViewById(R.id.webview_oi_tv);
        // The screen loads its login address after starting, so this waits until the WebView has
        // loaded one.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The WebView finished url; the page answers the screen's script with the element it reads. */
    private static void pageRead(Activity screen, String url, String html) {
        android.webkit.WebView web = screen.findViewById(R.id.webview_oi_tv);
        // Tells the screen's WebViewClient the page finished, which makes the screen evaluate its
        // script.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // evaluateJavascript delivers its result as a JSON value, so the element's HTML is
        // JSON-encoded to reach the callback quoted, as a real page's string would.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(
                new com.google.gson.Gson().toJson(element(shadowOf(web).getLastEvaluatedJavascript(), html)));
    }

    /** The inner HTML, in html, of the element that script reads by id. */
    private static String element(String script, String html) {
        // Takes the id from the first getElementById('...') call in the script. For example, a
        // script reading 'status' selects that id.
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("getElementById\\('(\\w+)'\\)").matcher(script);
        assertTrue(script, id.find());
        // Matches the element with that id up to the first closing div, non-greedily. For `<div
        // id="status">ok</div>` this gives "ok". The dot does not match newlines, so the content
        // must sit on one line.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("id=\"" + id.group(1) + "\">(.*?)</div>").matcher(html);
        assertTrue("the page has no " + id.group(1), m.find());
        return m.group(1);
    }

    /** The promo chosen on the oldest plans: sign-up, then payment with its coupon, then thanks. */
    @Test
    public void j31PromoChoiceSignsUpThenPaysByCardWithItsCoupon() throws Exception {
        PlanActivity plans = launch(PlanActivity.class, new Intent(app, PlanActivity.class).putExtra("cupom", "BEMVINDO")).get();
        // The promo offer must show first; choosing the exclusive plan only carries the coupon
        // once it applies.
        assertTrue(waitFor(() -> plans.findViewById(R.id.ly_promoButton).getVisibility() == View.VISIBLE));
        plans.selecionaExclusivo(null);
        // the sign-up screen logs the app's signing key at start
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0123456789abcdef")};
        // The sign-up screen is launched with the exact intent the plans screen started, so
        // type_signature and the coupon reach it.
        LoginCadastralActivity signUp = launch(LoginCadastralActivity.class, nextStarted(plans)).get();
        type(signUp, R.id.edt_nome_cadastro, "Nova Cliente");
        type(signUp, R.id.edt_email_cadastro, "nova@standin.test");
        type(signUp, R.id.edtCPF, "52998224725");
        type(signUp, R.id.edt_senha_cadastro, "segredo1");
        // Clicking the terms checkbox ticks it before continuing.
        signUp.findViewById(R.id.chkAceitaTermoCartao).performClick();
        signUp.findViewById(R.id.txtContinuar).performClick();
        Intent next = nextStarted(signUp);
        assertOpens(com.garvafen.esporteinterativo3.view.activity.iap.PaymentActivity.class, next);
        // The coupon is passed on from sign-up to payment under the same cupom_usado key.
        assertEquals("BEMVINDO", next.getStringExtra("cupom_usado"));
        Activity pay = launch(com.garvafen.esporteinterativo3.view.activity.iap.PaymentActivity.class, next).get();
        // In this flow the payment screen hides its Google Play option and takes only the card.
        assertEquals(View.GONE, pay.findViewById(R.id.llGooglePlay).getVisibility());
        type(pay, R.id.edtCartao, "4111111111111111");
        type(pay, R.id.edtNomeTitular, "Nova Cliente");
        type(pay, R.id.edtValidade, "1230");
        type(pay, R.id.edtCodSeguranca, "123");
        pay.findViewById(R.id.txtTerms).performClick();
        pay.findViewById(R.id.txtContinuar).performClick();
        // Paying with the card opens the subscription success screen and marks the user as a
        // subscriber.
        assertOpens(com.garvafen.esporteinterativo3.view.subscription.SubscriptionSuccessActivity.class, nextStarted(pay));
        assertEquals(UserStatus.ASSINANTE, UserPreferences.getInstance(app).getUserStatus());
    }

    /** The oldest home after a login lists the server's highlights, channels and videos, and opens them. */
    @Test
    public void j31OldestHomeListsTheServersHighlightsChannelsAndVideosAndOpensThem() throws Exception {
        signInLegacy("assinante@standin.test", "assina123");
        HomeActivity home = start(HomeActivity.class);
        // Reads the HomeFragment that home shows in its container and works on that fragment's
        // views.
        View content = shown(home, R.id.container, com.garvafen.esporteinterativo3.fragment.HomeFragment.class).getView();
        android.widget.GridView channels = content.findViewById(R.id.gridCanais);
        androidx.recyclerview.widget.RecyclerView videos = content.findViewById(R.id.rv_mais_videos);
        androidx.viewpager.widget.ViewPager featured = content.findViewById(R.id.vp_new_destaque);
        // Waits until all three lists are filled from the server: exactly two channels, at least
        // one video and exactly five highlights.
        assertTrue(waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 2
                && videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0 && featured.getAdapter() != null && featured.getAdapter().getCount() == 5));

        channels.performItemClick(null, 0, 0);
        Intent live = nextStarted(home);
        assertOpens(com.garvafen.esporteinterativo3.view.activity.video.VideoActivity.class, live);
        // The first channel opens the live player, passing that channel's model in canal_object.
        assertEquals("Canal Esporte 1", ((com.gardelio.core.domain.ChannelModel) live.getSerializableExtra("canal_object")).getNome());

        // the live channel's highlight opens the same player
        View card = null;
        for (androidx.fragment.app.Fragment f : shown(home, R.id.container, com.garvafen.esporteinterativo3.fragment.HomeFragment.class).getChildFragmentManager().getFragments()) {
            com.garvafen.esporteinterativo3.view.fragment.home.NewCarroseulFragment c = (com.garvafen.esporteinterativo3.view.fragment.home.NewCarroseulFragment) f;
            // Every child fragment is treated as a carousel page. The last one whose featured item
            // is on channel 1 supplies the card to click.
            if (c.featuredModel.getCanal() == 1) card = c.getView().findViewById(R.id.img_destaque);
        }
        card.performClick();
        // The highlight opens the same live player, with the same channel as the grid's first
        // item.
        assertEquals("Canal Esporte 1", ((com.gardelio.core.domain.ChannelModel) nextStarted(home).getSerializableExtra("canal_object")).getNome());

        // A RecyclerView creates its rows only after measure and layout, so it is sized to 1080 by
        // 600 exactly to make the first row exist.
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1080, 600);
        videos.getChildAt(0).findViewById(R.id.cv).performClick();
        Intent vod = nextStarted(home);
        assertOpens(com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity.class, vod);
        // A video card opens the video screen with a video id.
        assertNotNull(vod.getStringExtra("videoid"));

        // the upcoming-events tab starts selected with the server's next event; the other tab shows the live game
        androidx.viewpager.widget.ViewPager events = content.findViewById(R.id.vp_eventos), games = content.findViewById(R.id.vp_jogos);
        assertEquals(View.VISIBLE, content.findViewById(R.id.ly_proximos_eventos).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.ly_proximos_jogos).getVisibility());
        String next = pageText(events);
        assertTrue(next, next.contains("Clássico da Rodada: Falcões x Corsários") && next.contains("Canal Esporte 2"));
        // The next-event arrow stays INVISIBLE on the events pager here.
        assertEquals(View.INVISIBLE, content.findViewById(R.id.btn_evento_proximo).getVisibility());
        // The left tab hides the events pager and shows the live-games pager in its place.
        content.findViewById(R.id.rlAbaEsquerdaHome).performClick();
        assertEquals(View.GONE, content.findViewById(R.id.ly_proximos_eventos).getVisibility());
        assertEquals(View.VISIBLE, content.findViewById(R.id.ly_proximos_jogos).getVisibility());
        String onAir = pageText(games);
        // The live-games pager shows the game on air and its channel.
        assertTrue(onAir, onAir.contains("Final do Estadual: Leões x Tubarões") && onAir.contains("Canal Esporte 1"));
    }

    /** The texts of a pager's pages, as laid out on a phone's width. */
    private static String pageText(androidx.viewpager.widget.ViewPager pager) {
        // Measuring at a fixed 1080 by 360 makes the ViewPager create its pages as child views, so
        // there is something to read.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.ViewGroup page = (android.view.ViewGroup) pager.getChildAt(i);
            // Each page is treated as a ViewGroup whose direct children are all TextViews. Their
            // texts are joined with a newline after each, so callers can search the result with
            // contains.
            for (int j = 0; j < page.getChildCount(); j++) text.append(((TextView) page.getChildAt(j)).getText()).append('\n');
        }
        return text.toString();
    }
}
