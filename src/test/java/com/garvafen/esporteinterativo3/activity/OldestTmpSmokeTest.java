package com.garvafen.esporteinterativo3.activity;

import static org.junit.Assert.*;

import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.AppTest;
import com.garvafen.esporteinterativo3.EsporteInterativo;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.requests.ResetSenhaRequest;
import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(application = EsporteInterativo.class)
public class OldestTmpSmokeTest extends AppTest {
    @Test
    public void resetPassword() {
        String[] out = new String[2];
        for (int k = 0; k < 2; k++) {
            final int i = k;
            UserModel u = new UserModel();
            u.setEmail(i == 0 ? "assinante@standin.test" : "nobody@standin.test");
            boolean sent = new ResetSenhaRequest(app, new Listeners.ResetSenhaListener() {
                public void onSuccess() { out[i] = "ok"; }
                public void onFailure(String error) { out[i] = "fail:" + error; }
            }).enviar(u);
            assertTrue(sent);
            waitFor(() -> out[i] != null);
        }
        System.out.println("RESULT " + out[0] + " | " + out[1]);
        assertEquals("ok", out[0]);
        assertTrue(out[1].startsWith("fail:"));
    }
}
