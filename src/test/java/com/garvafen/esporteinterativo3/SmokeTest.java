/*
 * Checks that a splash screen started with no stored session next starts the login screen, by
 * comparing the started intent's class name.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;

import android.content.Intent;
import com.garvafen.esporteinterativo3.activity.SplashScreenActivity;
import com.garvafen.esporteinterativo3.view.activity.login.NewLoginActivity;
import org.junit.Test;

public class SmokeTest extends AppTest {
    @Test
    public void splashWithoutSessionOpensLogin() {
        Intent next = nextStarted(start(SplashScreenActivity.class));
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
