package com.garvafen.esporteinterativo3;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.garvafen.esporteinterativo3.view.activity.login.NewLoginActivity;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not part of the default test run; the README names it): starts the stand-in
 * server and the manifest's launcher activity, follows the activities the app starts on its own,
 * prints each one and saves what it shows as target/start/NN-Name.png. Given -Demail and -Dpassword,
 * it types them into the login screen and goes on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        String email = System.getProperty("email"), password = System.getProperty("password");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Files.createDirectories(Path.of("target/start"));
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 1; next != null && step <= 10; step++) {
            if (next.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                if (info == null) break;
                next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity shown = launch(cls, next).get();
            long end = System.currentTimeMillis() + 2000;
            waitFor(() -> System.currentTimeMillis() > end);
            String name = String.format("%02d-%s", step, cls.getSimpleName());
            save(shown, "target/start/" + name + ".png");
            System.out.println("STARTED " + cls.getName() + " -> target/start/" + name + ".png");
            if (shown instanceof NewLoginActivity && email != null && password != null) {
                type(shown, R.id.edt_email, email);
                type(shown, R.id.edt_senha, password);
                shown.findViewById(R.id.btn_entrar).performClick();
            }
            next = nextStarted(shown);
        }
    }

    private static void save(Activity a, String file) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
