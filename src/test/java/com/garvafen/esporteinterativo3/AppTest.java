package com.garvafen.esporteinterativo3;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.garvafen.esporteinterativo3.activity.SplashScreenActivity;
import android.view.View;
import com.gardelio.core.domain.UserModel;
import com.gardelio.core.domain.estadio.auth.HeadersModel;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.server.StandInServer;

/** Runs the app under Robolectric against the stand-in server, which each test starts afresh. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void startServer() throws Exception {
        StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        forgetPreferences();
    }

    /** The preference helpers are static singletons: drop the ones holding the previous test's application. */
    private static void forgetPreferences() {
        try {
            java.lang.reflect.Field instance = EiPreferenceHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            // views a previous test left behind may still bind: give them this test's helper at once
            EiPreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
            com.garvafen.esporteinterativo3.preferences.UserPreferences.setInstance(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopServer() {
        StandInServer.stop();
        System.clearProperty("standin.data");
    }

    /** Restarts the server on a copy of data.json that edit changes (for the rest of the test). */
    protected static void serve(Consumer<JsonObject> edit) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/standin/server/data.json"))).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("standin", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, data.toString());
        System.setProperty("standin.data", file.toString());
        StandInServer.start(8089);
    }

    /** From the launcher to home: signs in (unless email is null), grants location, follows the splash. */
    protected HomeV2Activity openHome(String email, String password) throws Exception {
        if (email != null) signIn(email, password);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return launch(HomeV2Activity.class, nextStarted(start(SplashScreenActivity.class))).get();
    }

    /** The fragment in the container, once it is a {@code cls} with its view. */
    protected static <T extends Fragment> T shown(FragmentActivity a, int container, Class<T> cls) {
        Fragment[] f = new Fragment[1];
        waitFor(() -> cls.isInstance(f[0] = a.getSupportFragmentManager().findFragmentById(container)) && f[0].getView() != null);
        return cls.cast(f[0]);
    }

    /** Android reports the task's top activity to the one being created (BaseActivity reads it). */
    protected <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, cls);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return Robolectric.buildActivity(cls, intent == null ? new Intent(app, cls) : intent).setup();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return launch(cls, null).get();
    }

    /** Runs the main looper until the condition holds (network and timers run on other threads). */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
        return condition.getAsBoolean();
    }

    /** The next activity that {@code from} started, waiting for it. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in at the server as a user would, and stores the session the app reads. */
    protected HeadersModel signIn(String email, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("identification", email);
        body.addProperty("password", password);
        JsonObject answer = call("POST", "/users/login/", body.toString(), null);
        HeadersModel headers = new Gson().fromJson(answer.get("Headers"), HeadersModel.class);
        EiPreferenceHelper.getInstance(app).saveHeaders(headers);
        return headers;
    }

    /** Also signs in at the legacy API and stores its user and token, as the app's Apple sign-in does. */
    protected void signInLegacy(String email, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        JsonObject answer = call("POST", "/legacy/api/auth/", body.toString(), null);
        UserModel user = new Gson().fromJson(answer.get("usuario"), UserModel.class);
        user.setToken(answer.get("token").getAsString());
        EiPreferenceHelper.getInstance(app).saveUser(user);
    }

    /** A view of the dialog shown last (the app's AlertUtil dialogs), or null. */
    protected static <V extends View> V dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }

    protected EiPreferenceHelper prefs() {
        return EiPreferenceHelper.getInstance(app);
    }

    protected static void assertOpens(Class<? extends Activity> expected, Intent next) {
        org.junit.Assert.assertNotNull("nothing was started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    /** Waits until the dialog shown last has {@code text} in its view {@code id}. */
    protected static boolean dialogShows(int id, String text) {
        return waitFor(() -> dialogView(id) instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) dialogView(id)).getText().toString()));
    }

    /** Types text into a screen's field. */
    protected static void type(Activity a, int id, String text) {
        ((android.widget.TextView) a.findViewById(id)).setText(text);
    }

    /** A browser's request (form body, no redirect following): answers {Location, body}. */
    protected static String[] browse(String method, String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String[]{c.getHeaderField("Location"), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    protected static JsonObject call(String method, String path, String json, HeadersModel headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (headers != null) {
            c.setRequestProperty("Authorization", headers.getAuthorization());
            c.setRequestProperty("X-Profile", headers.getXprofile());
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }
}
