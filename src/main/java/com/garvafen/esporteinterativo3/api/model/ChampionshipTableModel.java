/*
 * Simple XML mapping of a standings feed. Rounds sit under competition/season, and each round
 * either holds titled groups or holds result tables directly; each table lists team rankings. The
 * helper methods read only the first round, choose between its groups and its own tables, and pick
 * the table whose type is "total". A table row adapter asks each ranking for a column value by
 * enum.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.garvafen.esporteinterativo3.view.adapter.home.teams.ChampionshipTableRowAdapter;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "gsmrs", strict = false)
public class ChampionshipTableModel {
    /**
     * The inline list collects every round element at the competition/season path. The non-strict
     * roots let the parser skip elements and attributes that are not mapped here.
     */
    @ElementList(inline = true, name = "round")
    @Path("competition/season")
    public List<Round> rounds;


    /**
     * Uses the first round's groups attribute as the count. A zero count or null rounds gives 1,
     * so a round without groups is shown as a single table. For example, groups="4" yields 4.
     */
    public int numberOfGroups() {
        if (rounds != null) {
            Round round = rounds.get(0);
            if (round.groupNumber != 0 ) {
                return round.groupNumber;
            }
        }
        return 1;
    }

    /**
     * When groups exist, position indexes the first round's groups and must be below their size.
     * Otherwise the round's own tables are used and position is ignored. Returns null when neither
     * list has entries or when no table has type "total".
     */
    public ResultTable groupForPosition(int position) {
            Round round = rounds.get(0);
            if (round.groups != null && round.groups.size() > 0) {
                Group group = round.groups.get(position);
                return group.getMainResultTable();
            } 
            else if (round.results != null && round.results.size() > 0) {
                return round.getMainResultTable();
            }
            return null;
    }

    /**
     * Returns the upper-cased group title only when the first round both declares and holds
     * groups; every other case yields an empty header.
     */
    public String headerForPosition(int position) {
        Round round = rounds.get(0);
        if (round.groupNumber != 0 && round.groups != null && round.groups.size() > 0) {
            return round.groups.get(position).title.toUpperCase();
        } else {
            if (round.results != null && round.results.size() > 0) {
            }
        }
        return "";
    }

    @Root(strict = false)
    public static class Round {
        @Attribute
        public String name;
        @Attribute
        public String type;

        @Attribute(name = "groups")
        public int groupNumber;

        @ElementList(entry = "group", inline = true, required = false)
        public List<Group> groups;

        @ElementList(entry = "resultstable", inline = true, required = false)
        public List<ResultTable> results;

        /**
         * Linear scan that returns the first table typed "total", or null if there is none. The
         * results list must be non-null, because it is optional in the XML.
         */
        public ResultTable getMainResultTable() {
            for (ResultTable table : results) {
                if (table.type.equals("total")) return table;
            }
            return null;
        }
    }

    @Root(strict = false)
    public static class Group {
        @Attribute
        public String title;

        @ElementList(entry = "resultstable", inline = true)
        public List<ResultTable> results;

        /**
         * Makes the same first-"total" match as the round's version, over this group's own tables.
         */
        public ResultTable getMainResultTable() {
            for (ResultTable table : results) {
                if (table.type.equals("total")) return table;
            }
            return null;
        }
    }

    @Root(strict = false)
    public static class ResultTable {
        @Attribute
        public String type;
        @ElementList(entry = "ranking", inline = true)
        public List<Ranking> ranking;
    }

    @Root(strict = false)
    public static class Ranking {
        @Attribute
        public int rank;

        @Attribute
        public String area_id;

        @Attribute
        public String matches_total;

        @Attribute
        public String ow_team_id;

        @Attribute
        public String matches_draw;

        @Attribute
        public String goals_pro;

        @Attribute
        public String goals_against;

        @Attribute(name = "club_name")
        public String name;

        @Attribute
        public String matches_lost;

        @Attribute
        public String matches_won;

        @Attribute
        public String points;

        @Attribute
        public int last_rank;

        @Attribute
        public String countrycode;

        @Attribute(required = false)
        public String legenda;

        @Attribute
        public int team_id;

        @Attribute(required = false)
        public String rgb_color;

        /**
         * Maps a column to the matching string attribute. GOALS_SUM parses both goal counts and
         * returns their difference: goals_pro "12" and goals_against "15" give "-3", and
         * non-numeric text throws NumberFormatException. Columns not listed return "".
         */
        public String getValue(ChampionshipTableRowAdapter.Column c) {
            switch (c) {
                case GAMES:
                    return matches_total;
                case VICTORIES:
                    return matches_won;
                case LOSES:
                    return matches_lost;
                case DRAWS:
                    return matches_draw;
                case POINTS:
                    return points;
                case GOALS_PRO:
                    return goals_pro;
                case GOALS_AGAINST:
                    return goals_against;
                case GOALS_SUM:
                    int value = Integer.parseInt(goals_pro) - Integer.parseInt(goals_against);
                    return String.valueOf(value);
            }
            return "";
        }
    }
}
