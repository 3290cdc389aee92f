/*
 * Base activity that the app's screens extend, sharing lifecycle wiring, toolbar setup and
 * navigation helpers. onCreate loads the user and UTM preference singletons and builds analytics.
 * onStart registers with the default EventBus, counts the activity as running, initializes the
 * Facebook SDK, shows any notification card and starts RegistrationIntentService. onResume
 * rebuilds analytics and starts push; onPause and onStop unregister push receivers, and onStop
 * also leaves the bus and decrements the shared counter. The toolbar helpers read views by id, so
 * subclasses must call them after setting their content view.
 */
package com.garvafen.esporteinterativo3.helpers;

import com.garvafen.esporteinterativo3.utils.SharedData;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.FacebookSdk;
import com.facebook.notifications.NotificationsManager;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.activity.HomeActivity;
import com.garvafen.esporteinterativo3.activity.ObrigadoActivity;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventos;
import com.garvafen.esporteinterativo3.notification.ManagerPushwoosh;
import com.garvafen.esporteinterativo3.notification.facebook.RegistrationIntentService;
import com.garvafen.esporteinterativo3.obj.CanalObj;
import com.garvafen.esporteinterativo3.preferences.UTMPreferences;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.utils.toolbar.ToolbarCaboTelecom;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SuperActivity extends AppCompatActivity {
    /**
     * Static, so subclasses log under this class's fully qualified name, not their own.
     */
    protected static final String TAG = SuperActivity.class.getName();
    protected UserPreferences user;
    protected UTMPreferences utmPreferences;
    protected DrawerLayout drawerLayout;
    protected Toolbar toolbar;

    /**
     * Stays null until the first onResume calls initPushWoosh; the unregister calls in onPause and
     * onStop sit inside try blocks that swallow any exception.
     */
    protected ManagerPushwoosh pushWoosh;

    /**
     * Built in onCreate and built again on every onResume; only the onCreate construction is
     * guarded by a catch.
     */
    protected AnalyticsEventos analyticsEventos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.user = UserPreferences.getInstance(getApplicationContext());
        this.utmPreferences = UTMPreferences.getInstance(getApplicationContext());
        // If the constructor throws, the error is logged and the field keeps its previous value
        // until onResume assigns a new one.
        try {
            analyticsEventos = new AnalyticsEventos(this);
        } catch (Exception ex) {
            Log.e(TAG, "N\u00e3o foi poss\u00edvel inicializar o Analitycs Eventos.");
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // EventBus throws when this object is already registered; the catch logs it so the
            // rest of onStart still runs.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            // já cadastrou o bus
            Log.e(TAG, ex.getMessage());
        }
        if (SharedData.runningActivities == 0) {
        }
        // Shared across all activities: +1 per onStart here, -1 per onStop in
        // applicationdidenterbackground, so it counts started, unstopped activities (A starts → 1,
        // B starts → 2, A stops → 1).
        SharedData.runningActivities++;
        //Initialize the Facebook SDK
        FacebookSdk.sdkInitialize(getApplicationContext());

        // Asks the Facebook notifications library to show a card from the intent that started this
        // activity.
        NotificationsManager.presentCardFromNotification(this);
        // The registration service is started again on every onStart.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }

    @Override
    protected void onStop() {
        // Receivers are unregistered before the bus; if the first call throws, the bus unregister
        // is skipped, and every exception here is ignored.
        try {
            // Unregister receivers
            pushWoosh.unregisterReceivers();
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            // não estava cadastrado no bus
        }
        super.onStop();
        Log.d(TAG, "onStop ");

        // Runs after super.onStop, so the counter drops only once the stop has gone through.
        applicationdidenterbackground();
    }


    // Example of HOW to handle the cards.
    @Subscribe
    public void showCardNotification(Object event) {
        Bundle bundle = getBundle(3);

        NotificationsManager.presentCard(this, bundle);
    }

    @NonNull
    private Bundle getBundle(int number) {
        Bundle bundle = null;
        InputStream in = null;

        try {
            in = getAssets().open("example" + number + ".json");
            StringWriter writer = new StringWriter();
            IOUtils.copy(in, writer, Charset.forName("UTF-8"));

            JSONObject exampleJSON = JSONObjectInstrumentation.init(writer.toString());

            bundle = new Bundle();

            Object cardValue = exampleJSON.getJSONObject("fb_push_card");
            // getJSONObject only returns a JSONObject, so the instrumented toString branch is the
            // one that runs.
            String cardStr = !(cardValue instanceof JSONObject) ? cardValue.toString() : JSONObjectInstrumentation.toString((JSONObject) cardValue);
            bundle.putString("fb_push_card", cardStr);

            JSONObject fbPushPayload = exampleJSON.optJSONObject("fb_push_payload");
            if (fbPushPayload != null) {
                String payload = !(fbPushPayload instanceof JSONObject) ? fbPushPayload.toString() : JSONObjectInstrumentation.toString((JSONObject) fbPushPayload);
                bundle.putString("fb_push_payload", payload);
            }

            writer.close();
            in.close();
        } catch (Exception e) {
            Log.e(TAG, "Error while getting bundle", e);
            // A half-filled bundle is discarded, so the caller gets all keys or none.
            bundle = new Bundle();
        } finally {
            // Closes the stream on failure paths too; closing it a second time after a successful
            // in.close does nothing.
            IOUtils.closeQuietly(in);
        }

        return bundle;
    }

    /**
     * Função usada para retornar a toolbar
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    private void initPushWoosh() {
        // Called from every onResume, so push is started each time the activity comes to the
        // front.
        pushWoosh =
                ManagerPushwoosh.getInstance(SuperActivity.this);
        pushWoosh.startPushWoosh();
    }

    protected void customCaboTelecomActionBar() {
        // Requires R.id.toolbar to be a ToolbarCaboTelecom; the cast throws ClassCastException for
        // a plain Toolbar.
        toolbar = (ToolbarCaboTelecom) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(null);
        try {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            ex.printStackTrace();
        }
        // Runs init only after the toolbar is installed as the support action bar.
        customCaboTelecomActionBarInitialize();
        // Null when the layout has no drawerLayout view.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
    }


    private void customCaboTelecomActionBarInitialize() {
        // Also guards against toolbars set up through customActionBar, which may be plain
        // Toolbars.
        if (toolbar != null && toolbar instanceof ToolbarCaboTelecom) {
            ToolbarCaboTelecom toolbarInstance = (ToolbarCaboTelecom) toolbar;
            toolbarInstance.init();
        }
    }


    /**
     * Esconde o botão de login da toolbar
     */
    public void toolbarHideLoginButton() {
        // No-op when no toolbar is set up or it is a plain Toolbar.
        if (toolbar != null && toolbar instanceof ToolbarCaboTelecom) {
            ToolbarCaboTelecom toolbarInstance = (ToolbarCaboTelecom) toolbar;
            toolbarInstance.hideLoginButton();
        }
    }

    /**
     * Mostra o botão de login
     */
    public void toolbarShowLoginButton() {
        if (toolbar != null && toolbar instanceof ToolbarCaboTelecom) {
            ToolbarCaboTelecom toolbarInstance = (ToolbarCaboTelecom) toolbar;
            toolbarInstance.showLoginButton();
        }
    }

    protected void customActionBar() {
        // Plain-Toolbar variant of customCaboTelecomActionBar, without the extra init step.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(null);
        try {
            // A null action bar would throw here; the catch logs it and setup continues.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            ex.printStackTrace();
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
    }

    @TargetApi(19)
    protected void setStatusBarTranslucent(boolean makeTranslucent) {
        // Pads the action bar view by status bar plus actionBarSize when translucent, e.g. 63 px +
        // 147 px → top padding 210; false resets padding to 0 but leaves the window flags set.
        View v = findViewById(R.id.action_bar);

        if (v != null) {
            int statusBarHeight = 0;

            // Below API 19 the padding is the action bar height alone.
            if (Build.VERSION.SDK_INT >= 19) {
                statusBarHeight += getStatusBarHeight();
            }

            TypedValue tv = new TypedValue();
            getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
            int actionBarHeight = statusBarHeight + TypedValue.complexToDimensionPixelSize(tv.data, getResources()
                    .getDisplayMetrics());
            v.setPadding(0,
                    (makeTranslucent ? actionBarHeight : 0), 0, 0);
        }

        Window w = getWindow();
        if (makeTranslucent) {
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name; identifier 0 means not found, so the method returns
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    protected void addHomeButton() {
        // Back navigation closes this activity and slides it out to the right.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_icon));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
            }
        });
    }

    protected void addHomeButton(int backgroundColor) {
        // Takes a color int (ARGB), not a color resource id.
        toolbar.setBackgroundColor(backgroundColor);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_icon));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
            }
        });


    }

    protected void callHome() {
        Intent i = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, leaving HomeActivity as its only activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    protected void callHomeAlert(int alertaType) {
        Intent i = new Intent(this, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Same as callHome, with alertaType passed under "alerta_type".
        i.putExtra("alerta_type", alertaType);
        startActivity(i);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    /**
     * Open obrigado activity
     */
    protected void callObrigado(String plano, String formadepagamento) {
        // Keeps the back stack and slides in from the right, the reverse of the home transitions.
        Intent i = new Intent(this, ObrigadoActivity.class);
        i.putExtra("plano", plano);
        i.putExtra("formadepagamento", formadepagamento);
        startActivity(i);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregisters on pause as well; onStop repeats the call and both ignore failures.
        try {
            // Unregister receivers
            pushWoosh.unregisterReceivers();
        } catch (Exception ex) {
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent and the card lookup see the new notification,
        // not the one that first launched the activity.
        setIntent(intent);
        NotificationsManager.presentCardFromNotification(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsEventos = new AnalyticsEventos(this);

        // cadastra push
        initPushWoosh();
    }

    public void applicationdidenterbackground() {
        // Called from onStop; pairs with the increment in onStart.
        SharedData.runningActivities--;
        if (SharedData.runningActivities == 0) {
        }
    }







    public void startDMVideoActivity(View transationView, String video, Class<?> className) {
        // Does nothing for a null or empty video id.
        if (video != null && !video.isEmpty()) {
            Intent it = new Intent(getApplicationContext(), className);
            it.putExtra("videoid", video);
            String transiction = getString(R.string.transiction_videos);
            // The shared-element transition is used only on Lollipop and up when a source view is
            // given; otherwise a plain start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && transationView != null && transiction != null) {
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation
                        (this, transationView, transiction);
                ActivityCompat.startActivity(this, it, optionsCompat.toBundle());
            } else {
                startActivity(it);
            }
        }

    }

    public void startVideoActivity(View transationView, CanalObj obj, Class<?> className) {
        if (obj != null) {
            Intent it = new Intent(getApplicationContext(), className);
            // putExtra accepts the CanalObj only as a Serializable or Parcelable, stored under
            // "canal_object".
            it.putExtra("canal_object", obj);
            String transiction = getString(R.string.transiction_videos);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && transationView != null && transiction != null) {
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation
                        (this, transationView, transiction);
                ActivityCompat.startActivity(this, it, optionsCompat.toBundle());
            } else {
                startActivity(it);
            }

        }
    }

}
