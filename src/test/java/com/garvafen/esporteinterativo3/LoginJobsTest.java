/*
 * Drives the login screens with Robolectric against the app's server and checks, for each sign-in
 * path, what ends up in the preferences or which dialog message shows. Most paths start a fresh
 * NewLoginActivity through AppTest's start helper, fill fields with type, click, and then read the
 * next started intent with nextStarted. Web-based sign-ins (AppleLoginDialog and the partner page)
 * are replayed by posting the page's forms with browse. The WebView's client is then handed the
 * finished URL and the page's answer to the app's script, as a real page load would deliver them.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.garvafen.esporteinterativo3.view.activity.login.NewLoginActivity;
import com.garvafen.esporteinterativo3.view.activity.login.PartnerLoginActivity;
import com.garvafen.esporteinterativo3.view.activity.login.PartnersActivity;
import com.garvafen.esporteinterativo3.view.dialog.AppleLoginDialog;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.gardelio.core.domain.estadio.subscription.SubscriptionStatusEnum;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.GsonBuilder;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** J4-J8: e-mail login, reset password, Google / Apple / partner sign-in. */
public class LoginJobsTest extends AppTest {

    /**
     * Returns the first capture group of the first match in the text. DOTALL lets the pattern run
     * across line breaks in HTML. If nothing matches, the test fails with the regex as its
     * message, before group(1) could throw.
     */
    private static String find(String regex, String in) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(in);
        assertTrue(regex, m.find());
        return m.group(1);
    }

    /** The WebView finished {@code url}, and the page answers the app's last script with {@code value}. */
    private static void pageFinished(WebView web, String url, String value) {
        // The page is reported finished first so the screen can evaluate its script. The callback
        // answered next belongs to whichever script was evaluated last, so calling these in the
        // other order would answer an older script or none.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(new GsonBuilder().disableHtmlEscaping().create().toJson(value));
    }

    /**
     * Every call starts a new NewLoginActivity, so repeated calls in one test never reuse a filled
     * form. The activity is returned so nextStarted can read the screen it opened.
     */
    private NewLoginActivity loginWith(String email, String password) {
        NewLoginActivity login = start(NewLoginActivity.class);
        type(login, R.id.edt_email, email);
        type(login, R.id.edt_senha, password);
        login.findViewById(R.id.btn_entrar).performClick();
        return login;
    }

    @Test
    public void emailLoginStoresSessionPremiumAndPlan() {
        assertOpens(HomeV2Activity.class, nextStarted(loginWith("assinante@standin.test", "assina123")));
        assertTrue(prefs().isLoggedIn());
        assertTrue(prefs().isPremium());
        assertEquals(SubscriptionStatusEnum.ACTIVE, prefs().getUserPlan().getStatus());
        assertEquals("Ana", prefs().getUserAuthModel().getFirst_name());
    }

    @Test
    public void emailLoginOfNonSubscriberStoresNoPremiumNorPlan() {
        // Premium is set beforehand so the assertion below proves the login clears it, rather than
        // merely never setting it.
        prefs().setIsPremium(true);
        assertOpens(HomeV2Activity.class, nextStarted(loginWith("gratis@standin.test", "gratis123")));
        assertFalse(prefs().isPremium());
        assertNull(prefs().getUserPlan());
    }

    @Test
    public void emailLoginErrorsShowTheCodesMessages() {
        // Each attempt runs on its own fresh screen. Empty fields fail with a title message. A
        // wrong password and a blocked region each come back with a description message. None of
        // the three may leave a session behind.
        loginWith("", "");
        assertTrue(dialogShows(R.id.txtTituloDialog, app.getString(R.string.all_fields_are_necessary)));
        loginWith("gratis@standin.test", "errada");
        assertTrue(dialogShows(R.id.txtDescricaoDialog, app.getString(R.string.check_login_info)));
        loginWith("exterior@standin.test", "exterior123");
        assertTrue(dialogShows(R.id.txtDescricaoDialog, app.getString(R.string.geoblock_login_text)));
        assertFalse(prefs().isLoggedIn());
    }

    /**
     * The form fragment is looked up before the click because the dialog is added to its child
     * fragment manager under the tag forget_pass_dialog. waitFor covers that asynchronous add;
     * then the e-mail is typed and the dialog's second button submits it. The dialog is returned
     * so callers can check whether it stayed open.
     */
    private Fragment forgotPassword(NewLoginActivity login, String email) {
        Fragment form = login.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        login.findViewById(R.id.textForgotPassword).performClick();
        waitFor(() -> form.getChildFragmentManager().findFragmentByTag("forget_pass_dialog") != null);
        Fragment dialog = form.getChildFragmentManager().findFragmentByTag("forget_pass_dialog");
        ((TextView) dialog.requireView().findViewById(R.id.edt_email)).setText(email);
        dialog.requireView().findViewById(R.id.rlBtnDialog2).performClick();
        return dialog;
    }

    @Test
    public void forgotPasswordPostsTheEmail() {
        forgotPassword(start(NewLoginActivity.class), "assinante@standin.test");
        assertTrue(dialogShows(R.id.txtTituloDialog, app.getString(R.string.data_send_with_success)));
    }

    @Test
    public void forgotPasswordErrors() {
        NewLoginActivity login = start(NewLoginActivity.class);
        // A space-only address shows the dialog's inline txt_error and keeps the dialog attached.
        // An unknown address instead gets the server's not-registered title.
        Fragment dialog = forgotPassword(login, " ");
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.txt_error).getVisibility());
        assertTrue(dialog.isAdded());
        forgotPassword(login, "ninguem@standin.test");
        assertTrue(dialogShows(R.id.txtTituloDialog, "E-mail não cadastrado."));
    }

    @Test
    public void googleSignInLogsInThroughTheServer() {
        // The account, with an auth token for this exact scope string, is registered in the shadow
        // AccountManager so the sign-in flow finds a token when it asks. The click starts the
        // sign-in intent, and receiveResult answers it with a successful GoogleSignInAccount as if
        // that activity had returned.
        Account account = new Account("gratis@standin.test", "com.google");
        AccountManager accounts = AccountManager.get(app);
        shadowOf(accounts).addAccount(account);
        accounts.setAuthToken(account, "oauth2: profile https://www.googleapis.com/auth/userinfo.email", "google-token");
        NewLoginActivity login = start(NewLoginActivity.class);
        login.findViewById(R.id.btnLoginGoogle).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                GoogleSignIn.signInResult(new GoogleSignInAccount("google-102", account.name, "Bruno")));
        assertOpens(HomeV2Activity.class, nextStarted(login));
        assertTrue(prefs().isLoggedIn());
        assertEquals("gratis@standin.test", prefs().getUserAuthModel().getEmail());
    }

    /**
     * The click adds the AppleLoginDialog under the tag root. waitFor covers the asynchronous
     * fragment transaction before the dialog's WebView is read.
     */
    private static WebView appleWebView(NewLoginActivity login) {
        login.findViewById(R.id.btnLoginApple).performClick();
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("root") != null);
        return ((AppleLoginDialog) login.getSupportFragmentManager().findFragmentByTag("root")).getMWebview();
    }

    @Test
    public void appleSignInReadsTheRedirectPage() throws Exception {
        NewLoginActivity login = start(NewLoginActivity.class);
        WebView web = appleWebView(login);
        // The sign-in is replayed over HTTP. The loaded page must show a password form; posting
        // credentials yields a consent page, and its hidden code input is posted to the redirect
        // URI. That response is what the WebView would show at the redirect, and the token inside
        // it must be the one the app stores.
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        String redirect = page.getQueryParameter("redirect_uri");
        assertTrue(browse("GET", page.toString(), null)[1].contains("name=\"password\""));
        String consent = browse("POST", page.toString(), "state=android&redirect_uri=" + Uri.encode(redirect)
                + "&email=gratis%40standin.test&password=gratis123")[1];
        String answer = browse("POST", redirect, "state=android&code=" + find("name=\"code\" value=\"([^\"]+)\"", consent))[1];
        pageFinished(web, redirect, answer);
        assertOpens(HomeV2Activity.class, nextStarted(login));
        assertEquals(find("\"token\":\\s*\"([^\"]+)\"", answer), prefs().getToken());
        assertEquals("gratis@standin.test", prefs().getEmail());
    }

    /** A rotation rebuilds the login screen; its open dialogs, whose callbacks are gone, close, and the login still works. */
    @Test
    public void rotatedLoginScreenClosesItsDialogsAndStillLogsIn() {
        // launch keeps the controller so recreate can rebuild the activity the way a rotation
        // does. Both the AppleLoginDialog and the forgot-password dialog are opened before the
        // rebuild.
        org.robolectric.android.controller.ActivityController<NewLoginActivity> screen = launch(NewLoginActivity.class, null);
        appleWebView(screen.get());
        Fragment form = screen.get().getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        screen.get().findViewById(R.id.textForgotPassword).performClick();
        assertTrue(waitFor(() -> form.getChildFragmentManager().findFragmentByTag("forget_pass_dialog") != null));
        NewLoginActivity rotated = screen.recreate().get();
        Fragment again = rotated.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        // Both dialogs must be gone from the rebuilt fragment managers. After that, a normal
        // e-mail login on the new instance must still reach the home screen.
        assertTrue(waitFor(() -> rotated.getSupportFragmentManager().findFragmentByTag("root") == null
                && again.getChildFragmentManager().findFragmentByTag("forget_pass_dialog") == null));
        type(rotated, R.id.edt_email, "gratis@standin.test");
        type(rotated, R.id.edt_senha, "gratis123");
        rotated.findViewById(R.id.btn_entrar).performClick();
        assertOpens(HomeV2Activity.class, nextStarted(rotated));
    }

    /** The older login form signs in by phone: the typed number, with Brazil's code, identifies the user. */
    @Test
    public void olderLoginFormSignsInByPhone() {
        NewLoginActivity host = start(NewLoginActivity.class);
        // commitNow swaps NewLoginFragment into the container at once, so its views can be clicked
        // on the next line. The phone radio button switches the form to the edt_telefone field.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.containerLayout,
                com.garvafen.esporteinterativo3.viper.homeModule.NewLoginFragment.newInstance(false, new java.util.ArrayList<>())).commitNow();
        host.findViewById(R.id.rdbtnTelLogin).performClick();
        type(host, R.id.edt_telefone, "11987650102");
        type(host, R.id.edt_senha, "gratis123");
        host.findViewById(R.id.btn_entrar).performClick();
        // The login finishes asynchronously, so the test waits for the stored user model to
        // appear.
        assertTrue(waitFor(() -> prefs().getUserAuthModel() != null));
        assertEquals("Bruno", prefs().getUserAuthModel().getFirst_name());
    }

    @Test
    public void socialSignInFailuresShowTheCodesMessages() {
        NewLoginActivity login = start(NewLoginActivity.class);
        login.findViewById(R.id.btnLoginGoogle).performClick();
        // A cancelled result with no data stands for a failed Google sign-in. Next, the
        // AppleLoginDialog finishes on its redirect URI with a page that carries no token; that
        // must show the authentication error and store neither a token nor a session.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(dialogShows(R.id.txtTituloDialog, "Opa não conseguimos encontrar seu perfil"));
        pageFinished(appleWebView(login), app.getString(R.string.apple_redirect_uri), "<p>Código inválido.</p>");
        assertTrue(dialogShows(R.id.txtTituloDialog, "Ocorreu um erro na autenticação. Tente novamente."));
        assertNull(prefs().getToken());
        assertFalse(prefs().isLoggedIn());
    }

    /** Login screen -> partners -> the partner's page, where the user signs in; the WebView then shows the result. */
    private PartnerLoginActivity partnerLogin(String partner, String login, String password) throws Exception {
        // item is a one-element array because the lambda may only capture an effectively final
        // variable. The scan repeats until the RecyclerView has bound a row whose txtAuth text
        // equals partner. If several rows match, the last one is the one clicked.
        NewLoginActivity loginScreen = start(NewLoginActivity.class);
        loginScreen.findViewById(R.id.btnLoginPartners).performClick();
        PartnersActivity partners = launch(PartnersActivity.class, nextStarted(loginScreen)).get();
        ViewGroup list = partners.findViewById(R.id.recyclerView);
        View[] item = new View[1];
        assertTrue(waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.txtAuth);
                if (name != null && name.getText().toString().equals(partner)) item[0] = list.getChildAt(i);
            }
            return item[0] != null;
        }));
        item[0].performClick();
        PartnerLoginActivity partnerLogin = launch(PartnerLoginActivity.class, nextStarted(partners)).get();
        String page = shadowOf(partnerLogin.getWebView()).getLastLoadedUrl();
        // Credentials are posted to the page the WebView loaded. The first element of the result
        // is fetched as the page reached, and the text inside its resposta_cabotelecom element is
        // handed to the WebView as the script's answer.
        String done = browse("POST", page, "login=" + login + "&password=" + password)[0];
        String html = browse("GET", done, null)[1];
        pageFinished(partnerLogin.getWebView(), done, find("<div id=\"resposta_cabotelecom\">(.*?)</div>", html));
        return partnerLogin;
    }

    @Test
    public void partnerLoginStoresSessionAndPartner() throws Exception {
        String[][] partners = {{"Cabo Telecom", "cabo-assinante", "cabo12345"}, {"Operadora TV", "tv-assinante", "tv12345"},
                {"NET", "net-assinante", "net12345"}, {"Oi TV", "oi-assinante", "oi12345"}};
        for (String[] p : partners) {
            // Clearing the ei_preferences file makes each round start logged out, which the next
            // assertion checks. Every partner in the table is expected to be stored under the same
            // partner value, cabotelecom.
            app.getSharedPreferences("ei_preferences", 0).edit().clear().commit();
            assertFalse(p[0], prefs().isLoggedIn());
            assertOpens(HomeV2Activity.class, nextStarted(partnerLogin(p[0], p[1], p[2])));
            assertTrue(p[0], prefs().isLoggedIn());
            assertTrue(prefs().isPremium());
            assertEquals("cabotelecom", prefs().getUserAuthModel().getPartner());
        }
    }

    @Test
    public void partnerLoginWithoutTheProductIsRefused() throws Exception {
        // This account has a valid password but not the product. The refusal dialog shows, and its
        // second button finishes the partner screen without storing a session.
        PartnerLoginActivity partnerLogin = partnerLogin("Cabo Telecom", "cabo-basico", "cabo12345");
        assertTrue(dialogShows(R.id.txtTituloDialog, app.getString(R.string.nao_foi_possivel_conectar)));
        dialogView(R.id.rlBtnDialog2).performClick();
        assertTrue(partnerLogin.isFinishing());
        assertFalse(prefs().isLoggedIn());
    }
}
