package com.garvafen.esporteinterativo3;
import static org.junit.Assert.*;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import org.junit.Test;
public class TloginLeakProbe extends AppTest {
    @Test public void a() { EiPreferenceHelper.getInstance(app).saveSkipWelcome(true); assertTrue(EiPreferenceHelper.getInstance(app).getSkipWelcome()); }
    @Test public void b() { EiPreferenceHelper.getInstance(app).saveSkipWelcome(true); }
    @Test public void c() { assertFalse("leak", EiPreferenceHelper.getInstance(app).getSkipWelcome()); }
}
