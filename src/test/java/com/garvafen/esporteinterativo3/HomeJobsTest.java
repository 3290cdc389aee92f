package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.garvafen.esporteinterativo3.activity.SplashScreenActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Fragment;
import org.junit.Test;

public class HomeJobsTest extends AppTest {

    private HomeV2Activity openHome(String email, String password) throws Exception {
        if (email != null) signIn(email, password);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent home = nextStarted(start(SplashScreenActivity.class));
        assertEquals(HomeV2Activity.class.getName(), home.getComponent().getClassName());
        return launch(HomeV2Activity.class, home).get();
    }

    private static <T extends Fragment> T shown(HomeV2Activity a, Class<T> cls) {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)) != null && cls.isInstance(f[0]) && f[0].getView() != null);
        return cls.cast(f[0]);
    }

    @Test
    public void subscriberSeesTheServersHome() throws Exception {
        HomeV2Activity home = openHome("assinante@standin.test", "assina123");
        HomeV2Fragment fragment = shown(home, HomeV2Fragment.class);
        View root = fragment.getView();
        ViewGroup tracks = root.findViewById(R.id.collectionsContainer);
        assertTrue(waitFor(() -> tracks.getChildCount() == 2));
        RecyclerView next = root.findViewById(R.id.collectionScheduledChannels).findViewById(R.id.recyclerView);
        assertEquals(2, next.getAdapter().getItemCount());
        assertEquals("Destaques", ((TextView) tracks.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
