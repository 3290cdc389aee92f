package com.garvafen.esporteinterativo3.view;

import static org.junit.Assert.*;

import com.garvafen.esporteinterativo3.AppTest;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.activity.home.HomeActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.TeamPickerActivity;
import org.junit.Test;

public class OlderTmpSmokeTest extends AppTest {
    @Test
    public void olderHomeStarts() {
        HomeActivity home = start(HomeActivity.class);
        assertNotNull(home.findViewById(R.id.bottomNavigation));
    }

    @Test
    public void teamPickerStarts() {
        TeamPickerActivity picker = start(TeamPickerActivity.class);
        assertNotNull(picker);
    }
}
