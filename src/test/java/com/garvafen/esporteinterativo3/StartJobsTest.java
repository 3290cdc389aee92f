/*
 * Follows the app from the splash screen to the permission, home, welcome and login screens, and
 * back out through logout, under several combinations of local session, location permission and
 * server answer. Tests set state first, in prefs, in granted permissions or on the StandInServer
 * (logging a session out, or stopping the server). They then start the screen under test and read
 * both the intent it starts next, through nextStarted, and the values left in prefs. Screens are
 * not run as a chain. Each next intent is checked with assertOpens and, where the test goes on,
 * launched by hand.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.garvafen.esporteinterativo3.activity.SplashScreenActivity;
import com.garvafen.esporteinterativo3.view.activity.PermissionScreenActivity;
import com.garvafen.esporteinterativo3.view.activity.WelcomeActivity;
import com.garvafen.esporteinterativo3.view.activity.learn_more.LearnMoreActivity;
import com.garvafen.esporteinterativo3.view.activity.login.NewLoginActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.gardelio.core.domain.estadio.auth.HeadersModel;
import com.gardelio.core.domain.estadio.subscription.SubscriptionStatusEnum;
import com.google.android.exoplayer2.ui.PlayerView;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import standin.server.StandInServer;

/** A session's start and end: J1 splash routing, J2 permission primer, J3 welcome after expiry, J10 logout. */
public class StartJobsTest extends AppTest {

    @Test
    public void splashWithoutSessionRoutesByLocalState() throws Exception {
        // Without a session the login screen's close button leads on. With location not yet
        // granted, both it and a fresh splash are expected to open the permission screen.
        NewLoginActivity login = start(NewLoginActivity.class);
        login.findViewById(R.id.imgClose).performClick();
        assertOpens(PermissionScreenActivity.class, nextStarted(login));
        assertOpens(PermissionScreenActivity.class, nextStarted(start(SplashScreenActivity.class)));

        // Once location is granted, the same kind of splash skips the permission screen and opens
        // home.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertOpens(HomeV2Activity.class, nextStarted(start(SplashScreenActivity.class)));

        // a splash left within its second opens nothing afterwards
        ActivityController<SplashScreenActivity> left = launch(SplashScreenActivity.class, null);
        // The splash is taken through pause, stop and destroy right after launch. The thread then
        // sleeps 1500 ms, past the one second named above, before checking that nothing was
        // started.
        left.pause().stop().destroy();
        Thread.sleep(1500);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void splashWithSessionChecksServerAndStoresPremiumAndPlan() throws Exception {
        // Signing in stores a session, so the splash checks it with the server. Location is not
        // granted, so the splash still goes to the permission screen.
        signIn("assinante@standin.test", "assina123");

        assertOpens(PermissionScreenActivity.class, nextStarted(start(SplashScreenActivity.class)));
        // The splash is expected to copy the subscriber's state from the server: premium, an
        // ACTIVE plan and the user's email.
        assertTrue(prefs().isPremium());
        assertEquals(SubscriptionStatusEnum.ACTIVE, prefs().getUserPlan().getStatus());
        assertEquals("assinante@standin.test", prefs().getUserAuthModel().getEmail());
    }

    @Test
    public void splashTakesPremiumAwayFromNonSubscriber() throws Exception {
        // Premium is set true before signing in as a non-subscriber, so only the splash's server
        // check can turn it false again.
        prefs().setIsPremium(true);
        signIn("gratis@standin.test", "gratis123");

        assertOpens(PermissionScreenActivity.class, nextStarted(start(SplashScreenActivity.class)));
        assertFalse(prefs().isPremium());
    }

    @Test
    public void splashWithRefusedSessionDropsTokenAndOpensLogin() throws Exception {
        HeadersModel headers = signIn("assinante@standin.test", "assina123");
        // A legacy token is stored, then the session is logged out on the server with its own
        // headers. The splash therefore meets a refused session and must clear the token and
        // premium and open login.
        prefs().saveToken("legacy-token");
        call("DELETE", "/users/logout/", null, headers);

        assertOpens(NewLoginActivity.class, nextStarted(start(SplashScreenActivity.class)));
        assertNull(prefs().getToken());
        assertFalse(prefs().isPremium());
    }

    @Test
    public void splashWithServerDownOffersCancelThatClearsTheSession() throws Exception {
        signIn("assinante@standin.test", "assina123");
        // Stopping the server makes the splash's check fail, which is expected to show the
        // validation error dialog. Its first button is the cancel that clears headers and the user
        // model before opening login.
        StandInServer.stop();

        SplashScreenActivity splash = start(SplashScreenActivity.class);
        assertTrue(dialogShows(R.id.txtDescricaoDialog, "Ocorreu um erro ao validar seu usuário."));
        dialogView(R.id.rlBtnDialog1).performClick();

        assertOpens(NewLoginActivity.class, nextStarted(splash));
        assertNull(prefs().getHeaders());
        assertNull(prefs().getUserAuthModel());
    }

    @Test
    public void permissionScreenAsksForLocationThenGoesHome() {
        PermissionScreenActivity screen = start(PermissionScreenActivity.class);
        // Tapping the button must request fine location. Robolectric only records the request, so
        // the test grants the permission and calls onRequestPermissionsResult itself with the
        // recorded request code.
        screen.findViewById(R.id.btn_givepermission).performClick();

        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});

        // A granted result is expected to open home and finish the permission screen.
        assertOpens(HomeV2Activity.class, nextStarted(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void expiredSessionEndsOnWelcomeWithLearnMore() throws Exception {
        HeadersModel headers = signIn("assinante@standin.test", "assina123");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Home's intent is taken from the splash while the session is still valid. The server
        // logout that follows makes that session expire while home is the screen in use.
        Intent homeIntent = nextStarted(start(SplashScreenActivity.class));
        call("DELETE", "/users/logout/", null, headers);

        // Home launched with that intent finds the session refused and shows a dialog with btnOk.
        // Tapping it logs out locally and leads to the welcome screen.
        HomeV2Activity home = launch(HomeV2Activity.class, homeIntent).get();
        assertTrue(waitFor(() -> dialogView(R.id.btnOk) != null));
        dialogView(R.id.btnOk).performClick();
        assertFalse(prefs().isLoggedIn());
        Intent next = nextStarted(home);
        assertOpens(WelcomeActivity.class, next);

        WelcomeActivity welcome = launch(WelcomeActivity.class, next).get();
        // The welcome screen must have a player attached to its PlayerView. From there, learn more
        // and its login link lead to the login screen.
        assertNotNull(((PlayerView) welcome.findViewById(R.id.playerView)).getPlayer());
        welcome.findViewById(R.id.txtLearMore).performClick();
        LearnMoreActivity learnMore = launch(LearnMoreActivity.class, nextStarted(welcome)).get();
        assertTrue(learnMore.findViewById(R.id.txtTitle01).isShown());
        learnMore.findViewById(R.id.txtLogin).performClick();
        assertOpens(NewLoginActivity.class, nextStarted(learnMore));
    }

    @Test
    public void logoutFromSubscriberCentreEndsTheSession() throws Exception {
        HomeV2Activity home = openHome("assinante@standin.test", "assina123");
        // Headers are read before logout clears prefs, so the server can later be asked with the
        // old session.
        HeadersModel headers = prefs().getHeaders();
        home.findViewById(R.id.action_profile).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.logoutLayout) != null));

        // The profile tab is opened first, and waitFor holds until its logout row exists. The
        // confirm dialog's first button is the one that logs out.
        home.findViewById(R.id.logoutLayout).performClick();
        assertTrue(dialogShows(R.id.txtTituloDialog, "Você quer mesmo sair?"));
        dialogView(R.id.rlBtnDialog1).performClick();

        // Logout is expected to reopen home and leave prefs with no login, no premium and no plan.
        assertOpens(HomeV2Activity.class, nextStarted(home));
        assertFalse(prefs().isLoggedIn());
        assertFalse(prefs().isPremium());
        assertNull(prefs().getUserPlan());
        // The server is polled rather than checked once, until a user request with the old headers
        // answers with errors. A call that throws counts as not yet.
        assertTrue(waitFor(() -> {
            try { return call("GET", "/users/", null, headers).has("errors"); } catch (Exception e) { return false; }
        }));
    }
}
