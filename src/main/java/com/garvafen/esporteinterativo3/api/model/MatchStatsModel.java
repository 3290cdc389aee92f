/*
 * Simple XML mapping of one match's statistics, reached through competition/season/round/match.
 * The statistics are a list of typed entries, each holding one string value per team. StatsNames
 * pairs each feed type key with a display label, getStats finds the entry for one name, and
 * isEmpty checks three of them to decide whether there is anything to show.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "gsmrs", strict = false)
public class MatchStatsModel implements Serializable {
    /**
     * The Path climbs from the root to the match element and binds its statistics child here.
     */
    @Element
    @Path("competition/season/round/match")
    private Stats statistics;

    @Root(name = "statistics", strict = false)
    private static class Stats implements Serializable {
        /**
         * Each data element becomes one entry in feed order; no type is required to appear.
         */
        @ElementList(inline = true, entry = "data")
        List<Data> data;
    }

    public static class Data implements Serializable {
        @Attribute
        String type;
        @Attribute
        public String value_team_A;
        @Attribute
        public String value_team_B;
    }

    /**
     * value is the feed's type key that getStats matches, and name is the display label. The
     * YELLOW_CARDS key contains a space, while the other keys use underscores.
     */
    public enum StatsNames {
        SHOTS_WIDE("shots_wide", "Chutes para fora"),
        SHOTS_TARGET("shots_target", "Chutes a gol"),
        FOULS("fouls", "Faltas"),
        OFFSIDES("offsides", "Impedimentos"),
        POSSESSION("possession", "Posse de bola"),
        CORNERS("corners", "Escanteios"),
        ATTACKS("attacks", "Ataques"),
        DANGEROUS_ATTACKS("dangerous_attacks", "Ataques perigosos"),
        FREE_KICKS("free_kicks", "Tiros livres"),
        GOALS("goals", "Gols"),
        SHOTS_BLOCKED("shots_blocked", "Chutes defendidos"),
        SHOTS_WOODWORK("shots_woodwork", "Chutes na trave"),
        THROW_INS("throw_ins", "Laterais"),
        YELLOW_CARDS("yellow cards", "Cartões amarelos"),
        RED_CARDS("red_cards", "Cartões vermelhos"),
        SUCCESSFUL_DISARMS("desarmes_certo", "Desarmes corretos"),
        SUCCESSFUL_PASSES("passe_certo", "Passes corretos"),
        FAILED_PASSES("passe_errado", "Passes errados"),
        DISARMS("desarmes","Desarmes");

        private String value;
        private String name;

        StatsNames(String value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Returns the first entry whose type equals the key, or null when there are no statistics or
     * no such entry. For example, POSSESSION matches type="possession".
     */
    public Data getStats(StatsNames type) {
        String valueType = type.getValue();

        if (statistics != null) {
            for (Data data : statistics.data) {
                if (data.type.equals(valueType)) return data;
            }
        }
        return null;
    }

    /**
     * Empty only when possession, yellow cards and red cards are all "0" or absent for both teams. It stops
     * at the first non-zero pair. Without a statistics element, it counts as empty.
     */
    public boolean isEmpty() {
        boolean empty = true;
        if (statistics != null) {
            //Vazio se os 3 valores mais importantes estiverem zerados.
            Data possession = getStats(StatsNames.POSSESSION);
            // A side counts as zero only for the exact string "0"; text such as "0.0" counts as
            // data.
            boolean emptyPossession = possession == null || (possession.value_team_A.equals("0") && possession.value_team_B.equals("0"));
            if (!emptyPossession) return false;

            Data yellowCard = getStats(StatsNames.YELLOW_CARDS);
            boolean emptyYellowCards = yellowCard == null || (yellowCard.value_team_A.equals("0") && yellowCard.value_team_B.equals("0"));
            if (!emptyYellowCards) return false;

            Data redCards = getStats(StatsNames.RED_CARDS);
            boolean emptyRedCards = redCards == null || (redCards.value_team_A.equals("0") && redCards.value_team_B.equals("0"));

            // Reached only when possession and yellow cards are both empty, so red cards decide
            // the result.
            empty = emptyRedCards;
        }
        return empty;
    }
}
