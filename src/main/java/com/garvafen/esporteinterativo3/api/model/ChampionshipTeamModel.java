/*
 * Holds championships, each with an id, a name and its list of teams, and supplies a fixed sample
 * list through testingData. The championship and its nested TeamModel both define equality and
 * hash codes by id alone. They therefore behave as keys in sets and maps regardless of names or
 * team lists.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChampionshipTeamModel {
    public int id;
    public String name;

    public List<TeamModel> teams;

    /**
     * Builds a new list of four championships on each call, so callers can modify it without
     * affecting later calls. Three of them hold the same twelve teams; the second holds seven.
     */
    public static List<ChampionshipTeamModel> testingData() {
        List<ChampionshipTeamModel> campeonatos = new ArrayList<>();

        ChampionshipTeamModel ct_1 = new ChampionshipTeamModel();
        ct_1.id = 3078;
        ct_1.name = "Champions League";


        // Parallel arrays: team i gets ids[i] and nome[i], so both must keep the same length and
        // order. The loop is bounded by ids, so a shorter name array would throw
        // ArrayIndexOutOfBoundsException.
        int[] ids = {139, 170, 369, 358, 136, 52, 2301, 553, 372, 395, 62, 398};
        String[] nome = {"Real Madrid", "Tottenham", "Borussia Dortmund", "APOEL", "Porto", "Besiktas", "RB Leipzig", "Monaco", "Feyenoord", "Manchester City", "Shakhtar", "Napoli"};

        List<TeamModel> times_1 = new ArrayList<>();

        for (int i = 0; i < ids.length; i++) {
            TeamModel t = new TeamModel();
            t.id = ids[i];
            t.name = nome[i];

            times_1.add(t);
        }

        ct_1.teams = times_1;

        campeonatos.add(ct_1);


        ChampionshipTeamModel ct_2 = new ChampionshipTeamModel();
        ct_2.id = 2847;
        ct_2.name = "Brasileirão Série A";


        // Id 139 also appears in the first championship; because equality is by id, the two
        // TeamModel objects count as one team in a set.
        int[] ids2 = {14, 9, 1, 257, 21, 3, 139};
        String[] nome2 = {"Flamengo", "Atlético-MG", "Corinthians", "Chapecoense", "Fluminense", "Santos", "Real Madrid"};

        List<TeamModel> times_2 = new ArrayList<>();

        for (int i = 0; i < ids2.length; i++) {
            TeamModel t = new TeamModel();
            t.id = ids2[i];
            t.name = nome2[i];

            times_2.add(t);
        }

        ct_2.teams = times_2;

        campeonatos.add(ct_2);


        ChampionshipTeamModel ct_3 = new ChampionshipTeamModel();
        ct_3.id = 2848;
        ct_3.name = "Brasileirão Série B";


        int[] ids3 = {139, 170, 369, 358, 136, 52, 2301, 553, 372, 395, 62, 398};
        String[] nome3 = {"Real Madrid", "Tottenham", "Borussia Dortmund", "APOEL", "Porto", "Besiktas", "RB Leipzig", "Monaco", "Feyenoord", "Manchester City", "Shakhtar", "Napoli"};

        List<TeamModel> times_3 = new ArrayList<>();

        for (int i = 0; i < ids3.length; i++) {
            TeamModel t = new TeamModel();
            t.id = ids3[i];
            t.name = nome3[i];

            times_3.add(t);
        }

        ct_3.teams = times_3;

        campeonatos.add(ct_3);


        ChampionshipTeamModel ct_4 = new ChampionshipTeamModel();
        ct_4.id = 2849;
        ct_4.name = "Brasileirão Série C";


        int[] ids4 = {139, 170, 369, 358, 136, 52, 2301, 553, 372, 395, 62, 398};
        String[] nome4 = {"Real Madrid", "Tottenham", "Borussia Dortmund", "APOEL", "Porto", "Besiktas", "RB Leipzig", "Monaco", "Feyenoord", "Manchester City", "Shakhtar", "Napoli"};

        List<TeamModel> times_4 = new ArrayList<>();

        for (int i = 0; i < ids4.length; i++) {
            TeamModel t = new TeamModel();
            t.id = ids4[i];
            t.name = nome4[i];

            times_4.add(t);
        }

        ct_4.teams = times_4;

        campeonatos.add(ct_4);


        return campeonatos;
    }

    /**
     * Matches only objects of exactly this class, so a subclass instance never equals one. Name
     * and teams are ignored: two objects with id 2847 are equal even when their names differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj.getClass().equals(ChampionshipTeamModel.class)) {
            if (((ChampionshipTeamModel) obj).id == this.id) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returning the id keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Serializable, unlike the enclosing class, and with the same id-only equality and hash code.
     */
    public static class TeamModel implements Serializable {
        public int id;
        public String name;

        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj.getClass().equals(TeamModel.class)) {
                if (((TeamModel) obj).id == this.id) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }
}
