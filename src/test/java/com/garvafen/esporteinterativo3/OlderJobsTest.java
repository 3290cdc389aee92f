package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garvafen.esporteinterativo3.view.activity.myTeams.MyTeamsActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.TeamPickerActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import java.util.ArrayList;
import org.junit.Test;

/** The older generation's own screens (issue 13), started as Android starts them. */
public class OlderJobsTest extends AppTest {

    private static int count(RecyclerView r) {
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void j25PickedTeamsAreSavedAndFormTheTeamHub() throws Exception {
        signInLegacy("gratis@standin.test", "gratis123");
        Intent pick = new Intent(app, TeamPickerActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>());
        TeamPickerActivity picker = launch(TeamPickerActivity.class, pick).get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> count(list) > 0));
        // the first championship opens with its teams: tap two of them
        RecyclerView teams = list.getChildAt(1).findViewById(R.id.recyclerView);
        String[] names = new String[2];
        for (int i = 0; i < 2; i++) {
            View team = teams.getChildAt(i);
            names[i] = ((TextView) team.findViewById(R.id.textTeam)).getText().toString();
            team.performClick();
        }
        picker.findViewById(R.id.buttonDone).performClick();
        assertOpens(HomeV2Activity.class, nextStarted(picker));
        assertEquals(2, call("GET", "/teams/api_times_usuarios.php?idUsuario=" + prefs().getId(), null, null).getAsJsonArray("times").size());

        MyTeamsActivity hub = start(MyTeamsActivity.class);
        TextView tab1 = hub.findViewById(R.id.text_team_1);
        assertTrue(waitFor(() -> names[0].contentEquals(tab1.getText())));
        assertEquals(names[1], ((TextView) hub.findViewById(R.id.text_team_2)).getText().toString());
        RecyclerView games = hub.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> count(games) > 0));
    }
}
