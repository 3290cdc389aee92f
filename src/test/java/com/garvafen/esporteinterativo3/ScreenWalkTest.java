/*
 * Walks the app by touch from launch to the signed-in live tab, checking each screen it reaches
 * with usable. Every tap goes through touch, which hits the window at the control's centre and
 * then runs forty frames so animations advance. opened follows the activity a touch started,
 * launches it and pauses before the check. usable walks the decor view tree through check, which
 * reports shown controls that have zero size or lie outside the window, except those under a
 * scrolling ancestor as found by scrolls.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.garvafen.esporteinterativo3.activity.SplashScreenActivity;
import com.garvafen.esporteinterativo3.view.activity.PermissionScreenActivity;
import com.garvafen.esporteinterativo3.view.activity.login.PartnersActivity;
import com.garvafen.esporteinterativo3.view.activity.video.CategoryVideosActivity;
import com.garvafen.esporteinterativo3.view.favorites.FavoritesActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The way in from the launcher on a 360 x 740 dp phone, by touches at the controls' centres: each
 * screen's controls have a size and lie on the screen, and each touch reaches its control.
 */
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTest {

    @Test
    public void walkFromTheLauncherByTouch() throws Exception {
        // The splash must start the permission screen, which is then launched from the intent the
        // splash sent.
        Activity splash = start(SplashScreenActivity.class);
        PermissionScreenActivity permission = launch(PermissionScreenActivity.class, nextStarted(splash)).get();
        usable(permission);
        touch(permission.findViewById(R.id.btn_givepermission));
        // The button must request the fine location permission.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
        // the system's permission prompt, answered below: no screen of the app's
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(permission).getNextStartedActivity().getAction());
        // The grant is recorded before the result is delivered by hand; 0 in the results array is
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        permission.onRequestPermissionsResult(675, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        HomeV2Activity home = launch(HomeV2Activity.class, nextStarted(permission)).get();
        // Home is ready once its scroll view exists and its loading overlay is no longer shown.
        assertTrue(waitFor(() -> home.findViewById(R.id.scroll) != null && !home.findViewById(R.id.loadingLayout).isShown()));
        usable(home);

        touch(home.findViewById(R.id.action_live));
        assertTrue(waitFor(() -> home.findViewById(R.id.collectionLiveChannels) != null));
        usable(home);

        touch(home.findViewById(R.id.action_videos));
        // Waits for at least one category row laid out as a child, since the next touch needs a
        // real on-screen row.
        assertTrue(waitFor(() -> home.findViewById(R.id.recyclerCategories) instanceof RecyclerView
                && ((RecyclerView) home.findViewById(R.id.recyclerCategories)).getChildCount() > 0));
        usable(home);
        touch(((RecyclerView) home.findViewById(R.id.recyclerCategories)).getChildAt(0));
        usable(opened(home, CategoryVideosActivity.class));

        // The drawer items count as shown only after the slide animation, which the frames run in
        // touch advance.
        touch(drawerToggle(home));
        assertTrue(waitFor(() -> home.findViewById(R.id.drawerFavorites).isShown()));
        usable(home);
        touch(home.findViewById(R.id.drawerFavorites));
        usable(opened(home, FavoritesActivity.class));

        touch(home.findViewById(R.id.action_profile));
        assertTrue(waitFor(() -> home.findViewById(R.id.btn_entrar) != null));
        usable(home);
        touch(home.findViewById(R.id.btnLoginPartners));
        usable(opened(home, PartnersActivity.class));

        // The login fields are on home's profile tab; signing in must start a new HomeV2Activity.
        type(home, R.id.edt_email, "assinante@standin.test");
        type(home, R.id.edt_senha, "assina123");
        touch(home.findViewById(R.id.btn_entrar));
        HomeV2Activity signedIn = opened(home, HomeV2Activity.class);
        touch(signedIn.findViewById(R.id.action_live));
        assertTrue(waitFor(() -> signedIn.findViewById(R.id.tntPlayerView) != null));
        usable(signedIn);
    }

    /** A finger's tap at the centre of the view, through its window: what lies on top gets it. */
    private static void touch(View v) {
        // A hidden view cannot take the tap, so the failure names the view here.
        assertTrue(v + " is not shown", v.isShown());
        // Window coordinates suit the events because they go to the root, not to the view.
        Rect r = rect(v);
        View window = v.getRootView();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one timestamp and position, a tap with no movement; each event is
            // recycled after dispatch.
            MotionEvent event = MotionEvent.obtain(now, now, action, r.exactCenterX(), r.exactCenterY(), 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        // the window draws a frame each 16 ms, which runs the views' animations (the drawer's slide)
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        // Forty frames of 16 ms advance the main looper 640 ms in all.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    /**
     * Takes the intent the previous activity started, asserts it opens cls and launches it, then
     * holds about 1.5 s of wall time through waitFor, ignoring its result.
     */
    private <T extends Activity> T opened(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertOpens(cls, next);
        T a = launch(cls, next).get();
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        return a;
    }

    private static View drawerToggle(Activity a) {
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The first ImageButton child of the toolbar is taken as the drawer button.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no drawer button");
    }

    /** Every control shown (a touchable view, or a view code finds that shows words or a picture) has a size and lies on the screen. */
    private static void usable(Activity a) {
        View root = a.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        // The screen is the decor view's own size from the origin, in the same window pixels that
        // rect returns.
        check(root, new Rect(0, 0, root.getWidth(), root.getHeight()), faults);
        assertTrue(a.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
    }

    private static void check(View v, Rect screen, List<String> faults) {
        // isShown is false when the view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!v.isShown()) return;
        // A control is clickable, or has an id and shows non-empty text or a drawable.
        boolean control = v.isClickable() || (v.getId() != View.NO_ID
                && ((v instanceof TextView && ((TextView) v).getText().length() > 0)
                || (v instanceof ImageView && ((ImageView) v).getDrawable() != null)));
        Rect r = rect(v);
        // Zero size is checked first, so a collapsed view is reported once. A view 100 px wide at
        // left 300 in a 360-px window ends at 400 and is reported unless an ancestor scrolls.
        if (control && (r.width() == 0 || r.height() == 0)) faults.add(name(v) + " is 0 px");
        else if (control && !scrolls(v) && !screen.contains(r)) faults.add(name(v) + " is off the screen at " + r.toShortString());
        // Children are checked even under a parent that was itself reported.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(((ViewGroup) v).getChildAt(i), screen, faults);
        }
    }

    private static boolean scrolls(View v) {
        // Climbs parents while they are Views; the chain ends at the window's root, which is not a
        // View.
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView || p instanceof ViewPager
                    || p instanceof HorizontalScrollView || p instanceof AdapterView) return true;
        }
        return false;
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Position in the window plus the current size; a view never laid out gives 0 by 0.
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static String name(View v) {
        // Uses the resource entry name when the view has an id, otherwise its class name.
        return v.getId() != View.NO_ID ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }
}
