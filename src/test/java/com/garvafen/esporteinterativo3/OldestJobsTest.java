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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.gardelio.core.domain.CanalModel;
import com.garvafen.esporteinterativo3.activity.BuscaActivity;
import com.garvafen.esporteinterativo3.activity.HomeActivity;
import com.garvafen.esporteinterativo3.activity.LoginSocialActivity;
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

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // ---- J31 oldest screens

    @Test
    public void j31GoogleLoginOpensOldestHomeWhichWarnsOfTheLapsedPlan() {
        Account account = new Account("gratis@standin.test", "com.google");
        AccountManager accounts = AccountManager.get(app);
        shadowOf(accounts).addAccount(account);
        accounts.setAuthToken(account, "oauth2:https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/userinfo.email", "google-token");
        LoginSocialActivity login = start(LoginSocialActivity.class);
        login.loginWithGooglePlus(null);
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                GoogleSignIn.signInResult(new GoogleSignInAccount("google-102", account.name, "Bruno")));
        Intent home = nextStarted(login);
        assertOpens(HomeActivity.class, home);
        assertEquals("gratis@standin.test", UserPreferences.getInstance(app).getEmail());
        assertEquals(3, home.getIntExtra("alerta_type", 0));

        launch(HomeActivity.class, home);
        assertTrue(dialogShows(R.id.txtTituloDialog, app.getString(R.string.alerta_problema_assinatura)));
    }

    @Test
    public void j31SearchListsTheServersVideosOrSaysNoneWasFound() {
        BuscaActivity search = start(BuscaActivity.class);
        ListView list = search.findViewById(R.id.lstResultadoPesquisa);
        TextView error = search.findViewById(R.id.txt_error);
        type(search, R.id.searchInput, "gols");
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        assertEquals(View.VISIBLE, list.getVisibility());

        type(search, R.id.searchInput, "nada-disso");
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        assertEquals("Nenhum vídeo encontrado.", error.getText().toString());
        assertEquals(View.GONE, list.getVisibility());
    }

    // ---- J32 oldest background

    @Test
    public void j32ScorePollingServiceReportsTheChannelFromTheServer() {
        AtomicReference<CanalModel> update = new AtomicReference<>();
        PartidaListener listener = new PartidaListener() {
            @Override public void onUpdateCanalStatus(CanalModel model) { update.set(model); }
        };
        PartidaEvent.getInstance().addListener(listener);
        PollingController.getInstance(app).startRecordsPolling(listener, 1);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlacarService.class.getName(), started.getComponent().getClassName());

        ServiceController<PlacarService> service = Robolectric.buildService(PlacarService.class, started).create().startCommand(0, 1);
        try {
            assertTrue(waitFor(() -> update.get() != null));
            assertEquals("Canal Esporte 1", update.get().getNome());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void j32GcmPushCardReachesTheListenerServiceAndNotifiesOpeningHome() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("fb_push_card", "{\"version\":1}").putExtra("alert", "Começou a final!");
        java.util.List<android.content.pm.ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(push, 0);
        assertEquals(MultiplePushProvidersReceiver.class.getName(), receivers.get(0).activityInfo.name);
        new GcmReceiver().onReceive(app, push);
        Intent forwarded = waitForService();
        assertEquals(MyGcmListenerService.class.getName(), forwarded.getComponent().getClassName());
        Robolectric.buildService(MyGcmListenerService.class, forwarded).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Começou a final!", shadowOf(n).getContentText().toString());
        assertOpens(HomeActivity.class, shadowOf(n.contentIntent).getSavedIntent());
    }

    /** The next service started, resolved to its component as Android does for an implicit intent. */
    private Intent waitForService() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedService()) != null);
        assertNotNull("no service was started", next[0]);
        if (next[0].getComponent() == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveService(next[0], 0);
            assertNotNull("no declared service handles " + next[0], info);
            next[0].setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
        }
        return next[0];
    }
}
