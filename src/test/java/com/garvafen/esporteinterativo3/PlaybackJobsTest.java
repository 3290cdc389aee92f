package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.garvafen.esporteinterativo3.activity.SplashScreenActivity;
import com.garvafen.esporteinterativo3.view.custom.TNTPlayerView;
import com.garvafen.esporteinterativo3.view.fragment.home.LiveFragment;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.google.android.exoplayer2.Player;
import org.junit.Test;

public class PlaybackJobsTest extends AppTest {

    private void locateAt(double lat, double lon) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    private HomeV2Activity openHome(String email, String password) throws Exception {
        if (email != null) signIn(email, password);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent home = nextStarted(start(SplashScreenActivity.class));
        return launch(HomeV2Activity.class, home).get();
    }

    private static <T extends Fragment> T openTab(HomeV2Activity a, int tab, Class<T> cls) {
        waitFor(() -> a.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        a.findViewById(tab).performClick();
        Fragment[] f = new Fragment[1];
        assertTrue(waitFor(() -> cls.isInstance(f[0] = a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)) && f[0].getView() != null));
        return cls.cast(f[0]);
    }

    @Test
    public void subscriberWatchesTheLiveMatch() throws Exception {
        locateAt(-23.55, -46.63);
        HomeV2Activity home = openHome("assinante@standin.test", "assina123");
        LiveFragment live = openTab(home, R.id.action_live, LiveFragment.class);
        TNTPlayerView view = live.getView().findViewById(R.id.tntPlayerView);
        assertTrue(waitFor(() -> view.getPlayerView().getPlayer() != null));
        Player player = view.getPlayerView().getPlayer();
        String uri = player.getCurrentMediaItem().playbackProperties.uri.toString();
        assertTrue(uri, uri.startsWith(standin.server.StandInServer.baseUrl() + "/hls/ex-final/index.m3u8?sjwt="));
        assertTrue(waitFor(() -> !player.getCurrentTimeline().isEmpty()));
        assertNull(player.getPlayerError());
    }
}
