/*
 * Maps a Simple XML competition feed into nested rounds whose matches sit directly in the round,
 * inside named groups, or inside aggregated ties. The top-level searches walk every round in the
 * same order: direct matches, then groups, then aggrs. They match a schedule entry, find the
 * competition for a match id, or collect one team's matches. Match objects carry mutable state: a
 * championship label that the traversals overwrite as they pass, and a date parsed lazily from
 * date_utc and time_utc and then cached. Most date, status and formatting helpers build on that
 * cached date.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.championShipBracket.GameTimeStyle;
import com.gardelio.core.domain.Programacao;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import timber.log.Timber;

/**
 * strict=false lets Simple XML skip elements and attributes that have no field here, so extra feed
 * content does not break parsing.
 */
@Root(name="gsmrs", strict = false)
public class ChampionshipMatchesModel implements Serializable {

    @Attribute @Path("competition")
    public String name;

    @Attribute @Path("competition")
    public int competition_id;

    /**
     * Rounds are read inline from competition/season, one entry per round element.
     */
    @ElementList(entry="round", inline=true) @Path("competition/season")
    public List<Round> rounds;

    /**
     * Returns the match_id of the first match, in traversal order, whose time and team names fit
     * the given schedule entry. It returns 0 when rounds is null or nothing fits, so callers must
     * treat 0 as "not found".
     */
    public int searchProgram(Programacao programa) {

        if(this.rounds != null) {
            for (Round round : rounds) {
                if (round.matches != null) {
                    for (Match match : round.matches) {
                        if (match.matchProgram(programa))
                            return match.match_id;
                    }
                }

                if (round.groups != null) {
                    for (Group group : round.groups) {

                        if (group.matches != null) {
                            for (Match match : group.matches) {
                                if (match.matchProgram(programa))
                                    return match.match_id;
                            }
                        }
                    }
                }

                if (round.aggrs != null) {
                    for (Aggr aggr : round.aggrs) {
                        if (aggr.matches != null) {
                            for (Match match : aggr.matches) {
                                if (match.matchProgram(programa))
                                    return match.match_id;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns this competition's name when any match in any container has the given id, otherwise
     * the empty string, so the result can only be name or "".
     */
    public String searchChampionShipForMatch(int match_id) {
        if(this.rounds != null) {
            for (Round round : rounds) {
                if (round.matches != null) {
                    for (Match match : round.matches) {
                        if (match.match_id == match_id)
                            return name;
                    }
                }

                if (round.groups != null) {
                    for (Group group : round.groups) {

                        if (group.matches != null) {
                            for (Match match : group.matches) {
                                if (match.match_id == match_id)
                                    return name;
                            }
                        }
                    }
                }

                if (round.aggrs != null) {
                    for (Aggr aggr : round.aggrs) {
                        if (aggr.matches != null) {
                            for (Match match : aggr.matches) {
                                if (match.match_id == match_id)
                                    return name;
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Collects every match where either team id equals team_id, into a fresh list in traversal
     * order. Each hit is stamped with the competition name, which changes the shared Match
     * objects. A match with an unparsable team id is never included, because containsTeam returns
     * false for it.
     */
    public Collection<? extends Match> getMatchesForTeam(int team_id) {
        List<Match> matches_list = new ArrayList<>();

        if(this.rounds != null) {
            for (Round round : rounds) {
                if (round.matches != null) {
                    for (Match match : round.matches) {
                        if (match.containsTeam(team_id)) {
                            match.setChampionshipName(name);
                            matches_list.add(match);
                        }
                    }
                }

                if (round.groups != null) {
                    for (Group group : round.groups) {

                        if (group.matches != null) {
                            for (Match match : group.matches) {
                                if (match.containsTeam(team_id)) {
                                    match.setChampionshipName(name);
                                    matches_list.add(match);
                                }
                            }
                        }
                    }
                }

                if (round.aggrs != null) {
                    for (Aggr aggr : round.aggrs) {
                        if (aggr.matches != null) {
                            for (Match match : aggr.matches) {
                                if (match.containsTeam(team_id)) {
                                    match.setChampionshipName(name);
                                    matches_list.add(match);
                                }
                            }
                        }
                    }
                }
            }
        }
        return matches_list;
    }

    /**
     * One stage of the season; its matches sit in exactly the containers the feed supplies, and
     * the others stay null.
     */
    @Root(strict = false)
    public static class Round implements Serializable {

        /**
         * name, type, start_date and end_date have no required=false, so Simple XML rejects a
         * round element missing any of them.
         */
        @Attribute public String name;

        @Attribute public String type;

        @Attribute public String start_date;

        @Attribute public String end_date;

        @ElementList(entry="match", inline=true, required=false) public List<Match> matches;

        @ElementList(entry="group", inline=true, required=false) public List<Group> groups;

        @ElementList(entry="aggr", inline=true, required=false) public List<Aggr> aggrs;

        /**
         * Maps known stage codes to display labels after upper-casing, and passes anything else
         * through upper-cased: "semi" becomes "SEMI-FINAL", "po" becomes "FINAL", an empty name
         * becomes "DEZESSEIS AVOS", and "group a" becomes "GROUP A".
         */
        public String getRoundName(){
            String roundName = name.toUpperCase();
            switch (roundName){
                case "FINAL":
                    roundName = "FINAL";
                    break;
                case "PO":
                    roundName = "FINAL";
                    break;
                case "":
                    roundName = "DEZESSEIS AVOS";
                    break;
                case "8AS":
                    roundName = "OITAVAS";
                    break;
                case "4AS":
                    roundName = "QUARTAS";
                    break;
                case "SEMI":
                    roundName = "SEMI-FINAL";
                    break;
            }
            return roundName;
        }

        public String getRoundStartDate(){
            return this.start_date;
        }

        public String getRoundEndDate(){
            return this.end_date;
        }

        /**
         * Uses only one container, in the order groups, then aggrs, then direct matches, so a
         * round holding both groups and matches returns only the group matches. Inside Round, name
         * is the round's own field, so each returned match is labeled with the round name,
         * replacing any competition name set earlier. The result is empty when all three
         * containers are null.
         */
        public ArrayList<Match> getMatches() {
            ArrayList<Match> matches_list = new ArrayList<>();

            if(aggrs!=null || matches!=null || groups!=null) {
                if(groups!=null){
                    for (int i = 0; i < groups.size(); i++) {
                        Group group = groups.get(i);
                        if (group.matches != null) {
                            for (Match match : group.matches) {
                                match.setChampionshipName(name);
                                matches_list.add(match);
                            }
                        }
                    }
                }else if (aggrs!=null) {
                    for (int i = 0; i < aggrs.size(); i++) {
                        Aggr aggr = aggrs.get(i);

                        if (aggr.matches != null) {
                            for (Match match : aggr.matches) {
                                match.setChampionshipName(name);
                                matches_list.add(match);
                            }
                        }
                    }

                }else if (matches != null) {
                    for (Match match : matches) {
                        match.setChampionshipName(name);
                        matches_list.add(match);

                    }
                }
            }

            return matches_list;
        }

        /**
         * Splits aggregated ties into two lists, the earlier leg under key 0 and the later leg
         * under key 1. The map is empty when aggrs is null; otherwise both keys are present, even
         * if their lists are empty.
         */
        public HashMap<Integer, ArrayList<Match>> getMatchGroupsHash() {

            HashMap<Integer, ArrayList<Match>> hash = new HashMap<>();

            if(this.aggrs != null) {

                // Only the yyyy-MM-dd part is parsed, so two legs on the same day compare equal:
                // before() is false and the second listed match goes to key 0.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                final ArrayList<Match> totalMatches1 = new ArrayList<>();
                final ArrayList<Match> totalMatches2 = new ArrayList<>();

                for(int i=0; i<aggrs.size(); i++) {
                    Aggr aggr = aggrs.get(i);
                    // Ties with no matches are skipped, so they add nothing to either list.
                    if (aggr.matches == null || aggr.matches.isEmpty()) {
                        continue;
                    }
                    if (aggr.matches.size() == 2) {
                        try {

                            // If either date fails to parse, the exception skips the whole tie
                            // before labeling or adding anything.
                            Match match1 = aggr.matches.get(0);
                            Match match2 = aggr.matches.get(1);
                            Date date1 = format.parse(match1.date_utc);
                            Date date2 = format.parse(match2.date_utc);
                            match1.setChampionshipName(name);
                            match2.setChampionshipName(name);

                            if (date1.before(date2)) {
                                totalMatches1.add(match1);
                                totalMatches2.add(match2);
                            } else {
                                totalMatches1.add(match2);
                                totalMatches2.add(match1);
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // A tie with one match, or with more than two, adds only its first match
                        // to key 0, and that match is not relabeled.
                        Match match = aggr.matches.get(0);
                        totalMatches1.add(match);
                    }
                }

                // Sorting sends a live match after a non-live one and a Fixture after a Played
                // match; otherwise newer days come first. For example, a finished leg dated three
                // days ago comes before one dated a week ago, and a Playing leg moves to the end.
                Collections.sort(totalMatches1, (m1, m2) -> {

                    if (m1.isLiveMatch() && !m2.isLiveMatch()) {
                        return 1;
                    }

                    if (m2.isLiveMatch() && !m1.isLiveMatch()) {
                        return -1;
                    }

                    if (m1.toBePlayed() && m2.played()) {
                        return 1;
                    }

                    if (m2.toBePlayed() && m1.played()) {
                        return -1;
                    }

                    return Long.compare(m2.getDateInMillis(), m1.getDateInMillis());
                });

                // The second legs are sorted separately by the same rules, so index i under key 0
                // and index i under key 1 need not be the same tie.
                Collections.sort(totalMatches2, (m1, m2) -> {

                    if (m1.isLiveMatch() && !m2.isLiveMatch()) {
                        return 1;
                    }

                    if (m2.isLiveMatch() && !m1.isLiveMatch()) {
                        return -1;
                    }

                    if (m1.toBePlayed() && m2.played()) {
                        return 1;
                    }

                    if (m2.toBePlayed() && m1.played()) {
                        return -1;
                    }

                    return Long.compare(m2.getDateInMillis(), m1.getDateInMillis());
                });

                hash.put(0, totalMatches1);
                hash.put(1, totalMatches2);

            }

            return hash;
        }

        /**
         * True exactly when aggrs is non-null, even if it is empty; this is the same condition
         * under which getMatchGroupsHash returns a non-empty map.
         */
        public boolean hasMatchGroups() {

                if(this.aggrs != null || this.matches != null || this.groups != null) {
                    if(this.aggrs != null) {
                        return true;
                    }
                }

            return false;
        }

        /**
         * True exactly when the round has a direct matches list; groups and aggrs do not count.
         */
        public boolean hasMatches() {

            if(this.aggrs!=null || this.matches!=null || this.groups != null) {
                if(this.matches != null) {
                    return true;
                }
            }

            return false;
        }

        /**
         * True exactly when groups is non-null, which is also when getMatches draws from groups
         * first.
         */
        public boolean hasGroups() {

            if(this.aggrs!=null || this.matches!=null || this.groups != null) {
                if(this.groups != null) {
                    return true;
                }
            }

            return false;
        }

        /**
         * The comparison is case-sensitive, so "Cup" or a null type gives false.
         */
        public boolean isCup() {
            return  ((type != null) && type.equals("cup")) ? true : false;
        }
    }


    /**
     * A tie made of its legs; winner must be present in the XML, while winner_team_id and the
     * match list may be missing.
     */
    @Root(strict = false)
    public static class Aggr implements Serializable {

        @Attribute public String winner ;

        @Attribute(required = false) public String winner_team_id ;

        @ElementList(entry="match", inline=true, required = false)
        public List<Match> matches;

    }

    /**
     * A named group of matches; its name is not copied onto the matches it holds.
     */
    @Root(strict = false)
    public static class Group implements Serializable {

        @Attribute public String name;

        @ElementList(entry="match", inline=true, required = false)
        public List<Match> matches;

    }

    /**
     * One fixture. Every attribute here must be present for Simple XML to parse the element,
     * except eiplus.
     */
    @Root(strict = false)
    public static class Match implements Serializable{

        /**
         * match_id is the key that searchProgram returns and searchChampionShipForMatch compares
         * against.
         */
        @Attribute public int match_id;

        @Attribute public String gameweek;

        @Attribute(required = false) public String eiplus ;

        @Attribute public String date_utc;

        @Attribute public String time_utc ;

        @Attribute public String status;

        /**
         * getScore1 and getScore2 return fs_A and fs_B unchanged, as text.
         */
        @Attribute public String fs_A;

        @Attribute public String fs_B;

        @Attribute public String ps_A;

        @Attribute public String ps_B;

        /**
         * Team ids stay as strings and are parsed only in containsTeam; an empty id makes the name
         * getters return INDEFINIDO.
         */
        @Attribute public String team_A_id;

        @Attribute public String team_B_id;

        @Attribute public String team_A_country;

        @Attribute public String team_B_country;

        @Attribute public String team_A_name;

        @Attribute public String team_B_name;

        @Attribute public String winner ;

        @Attribute public String last_updated;


        /**
         * Not read from XML; the last traversal that touches the match decides whether it holds
         * the competition name or a round name.
         */
        private String mChampionshipName;

        /**
         * Filled on the first successful parse in matchDate; a failed parse leaves it null, so the
         * parse is retried on each call.
         */
        private Date mDate;

        public String match_date = date_utc+" "+time_utc;

        /**
         * sdf has no time zone set, so date_utc and time_utc are read in the device's default
         * zone; sdfoutadapter writes a 20:30 kickoff as "dd/MM/yyyy - 20h30", with the h as a
         * literal character.
         */
        public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        public static final SimpleDateFormat sdfout = new SimpleDateFormat("dd/MM/yyyy");
        public static final SimpleDateFormat sdfoutadapter = new SimpleDateFormat("dd/MM/yyyy - HH'h'mm");

        /**
         * The first group is greedy, so "A x B x C" splits into "A x B" and "C", while "Alpha x
         * Beta" splits into "Alpha" and "Beta".
         */
        public static final Pattern p = Pattern.compile("(.*) x (.*)");

        /**
         * A schedule entry fits when both dates exist, they are less than four hours apart, its
         * name has the "A x B" form, and each side contains one team name, compared in lower case
         * and in either order. For example, "Beta x Alpha" fits a match with team_A_name "Alpha"
         * and team_B_name "Beta" through the second clause. contains is a substring test, so a
         * team name inside a longer word also fits.
         */
        public boolean matchProgram(Programacao programa) {

            Date data_programa = programa.getConvertedDate();

            if(data_programa != null && this.matchDate() != null) {
                long diff = Math.abs(this.matchDate().getTime() - data_programa.getTime());

                //Me parece que existem programações onde o enceramento da transmissão do jogo coincide com o início de outro jogo,
                // considerando que uma transmissão toda pode durar até 3hrs, vemos se o programa ocorre + ou - 4hrs
                if(diff < 4 * 60 * 60 * 1000) {


                    Utils.dLog("Possible match by time");

                    Matcher m = p.matcher(programa.getNome());

                    if(m.matches()) {
                        if(m.groupCount() == 2) {

                            String team1 = m.group(1).toLowerCase();
                            String team2 = m.group(2).toLowerCase();


                            if( (team1.contains(this.team_A_name .toLowerCase()) && team2.contains(this.team_B_name .toLowerCase())) ||
                                    (team2.contains(this.team_A_name .toLowerCase()) && team1.contains(this.team_B_name .toLowerCase())))  {


                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        }

        /**
         * Concatenates date and time into the sdf pattern; on a ParseException it prints the trace
         * and returns null, and every caller treats null as "no date".
         */
        public Date matchDate() {

            if(mDate == null) {

                try {
                    mDate = sdf.parse(date_utc+" "+time_utc);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            return mDate;
        }

        /**
         * Both ids are parsed before either is compared, so with team_A_id "12" and team_B_id ""
         * the parse throws and the result is false even for team 12.
         */
        public boolean containsTeam(int team_id) {

            try {
                int team_A_id = Integer.parseInt(this.team_A_id);
                int team_B_id = Integer.parseInt(this.team_B_id);

                if(team_A_id == team_id || team_B_id == team_id)
                    return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        /**
         * These three status checks ignore case and compare against the feed values Played,
         * Fixture and Playing; any other status makes all three false.
         */
        public boolean played(){

            return status.equalsIgnoreCase("Played");
        }

        public boolean toBePlayed(){

            return status.equalsIgnoreCase("Fixture");
        }

        public boolean isLiveMatch() {

            return status.equalsIgnoreCase("Playing");
        }

        /**
         * The match counts as undefined by its id, not by its name: an empty id gives INDEFINIDO
         * even when team_A_name is set.
         */
        public String getTeam1Name(){
            return (team_A_id!=null && !team_A_id.contentEquals("")) ? team_A_name : "INDEFINIDO";
        }

        public String getTeam2Name(){
            return (team_B_id!=null && !team_B_id.contentEquals("")) ? team_B_name : "INDEFINIDO";
        }

        public String getScore1(){
            return fs_A;
        }

        public String getScore2(){
            return fs_B;
        }

        /**
         * eiplus is optional in the XML, so a missing or non-numeric value throws
         * NumberFormatException to the caller.
         */
        public int getEIPlusTag() { return Integer.parseInt(eiplus); }

        public void setChampionshipName(String championship_name) {

            this.mChampionshipName = championship_name;
        }

        public String getChampionshipName() {

            return this.mChampionshipName;
        }

        /**
         * Returns dd/MM/yyyy of the cached date, or "" when the date cannot be parsed.
         */
        public String matchPrettyDate() {
            Date d = this.matchDate();
            if(d != null)
                return sdfout.format(d);
            return "";
        }

        public String adapterMatchPrettyDate() {
            Date d = this.matchDate();
            if(d != null)
                return sdfoutadapter.format(d);
            return "";
        }

        /**
         * After kickoff it returns "AO VIVO" only on the same calendar day and within the next 90
         * minutes. At the exact kickoff instant, or with no parsable date, it returns "". Any other
         * match gets dd/MM/yyyy - HHhmm.
         */
        public String getBracketMatchPrettyDate() {
            // With no date, calendar_jogo keeps the current time, but the null check below still
            // returns "".
            Date data_jogo = this.matchDate();
            Calendar calendar_jogo = Calendar.getInstance();
            if (data_jogo != null) calendar_jogo.setTime(data_jogo);

            final int jogo_dia = calendar_jogo.get(Calendar.DAY_OF_MONTH);
            final int jogo_mes = calendar_jogo.get(Calendar.MONTH);
            final int jogo_ano = calendar_jogo.get(Calendar.YEAR);

            Calendar calendar_agora = Calendar.getInstance();
            final int atual_dia = calendar_agora.get(Calendar.DAY_OF_MONTH);
            final int atual_mes = calendar_agora.get(Calendar.MONTH);
            final int atual_ano = calendar_agora.get(Calendar.YEAR);

            final long agora = Calendar.getInstance().getTimeInMillis();
            final long calendar_jogo_millis = calendar_jogo.getTimeInMillis();

            if(data_jogo != null ) {
                if(calendar_jogo_millis > agora) {
                    return sdfoutadapter.format(data_jogo);
                } else if (jogo_dia == atual_dia && atual_mes == jogo_mes && jogo_ano == atual_ano) {
                    if(calendar_jogo.getTimeInMillis() < calendar_agora.getTimeInMillis() &&
                            calendar_agora.getTimeInMillis() < (calendar_jogo.getTimeInMillis() + TimeUnit.MINUTES.toMillis(90))) {
                        return "AO VIVO";
                    } else if (calendar_agora.getTimeInMillis() >= calendar_jogo.getTimeInMillis() + TimeUnit.MINUTES.toMillis(90)) {
                        return sdfoutadapter.format(data_jogo);
                    }
                } else if (calendar_jogo_millis < agora){
                    return sdfoutadapter.format(data_jogo);
                }
            }

            return "";
        }

        /**
         * Builds "name - year dd/MM/yyyy - HHhmm". Without a championship name, both the dash and
         * the year are left out and only the date is written; without a parsable date, only the
         * name is returned. The name may be a competition or a round label, depending on which
         * traversal stamped the match last.
         */
        public String getFormattedMatchInfo() {
            StringBuilder sb = new StringBuilder(getChampionshipName() != null ? getChampionshipName() : "");

            Date d = this.matchDate();
            if(d != null) {

                try {
                    Calendar c = Calendar.getInstance();
                    c.setTime(d);
                    String year = String.valueOf(c.get(Calendar.YEAR));

                    if (!sb.toString().isEmpty()) {
                        sb.append(" - ");
                        sb.append(year);
                    }

                    String date = sdfoutadapter.format(d);

                    if(!sb.toString().isEmpty() && (date != null && !date.isEmpty()))
                        sb.append(" ");

                    if(date != null && !date.isEmpty())
                        sb.append(date);

                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            return sb.toString();
        }

        /**
         * Returns the style of the match, according to the time the match has.
         * @return {@link GameTimeStyle}
         */
        public GameTimeStyle getStyle(){
            // Uses the same time checks as getBracketMatchPrettyDate: a future kickoff gives
            // FUTURE_GAME, the 90-minute window on the same day gives LIVE_GAME, and a later time
            // gives PLAYED_GAME. Change both methods together so the label and the style stay in
            // step.
            Date data_jogo = this.matchDate();
            Calendar calendar_jogo = Calendar.getInstance();
            if (data_jogo != null) calendar_jogo.setTime(data_jogo);

            final int jogo_dia = calendar_jogo.get(Calendar.DAY_OF_MONTH);
            final int jogo_mes = calendar_jogo.get(Calendar.MONTH);
            final int jogo_ano = calendar_jogo.get(Calendar.YEAR);

            Calendar calendar_agora = Calendar.getInstance();
            final int atual_dia = calendar_agora.get(Calendar.DAY_OF_MONTH);
            final int atual_mes = calendar_agora.get(Calendar.MONTH);
            final int atual_ano = calendar_agora.get(Calendar.YEAR);

            final long agora = Calendar.getInstance().getTimeInMillis();
            final long calendar_jogo_millis = calendar_jogo.getTimeInMillis();

            if(data_jogo != null ) {
                if(calendar_jogo_millis > agora) {
                    return GameTimeStyle.FUTURE_GAME;
                } else if (jogo_dia == atual_dia && atual_mes == jogo_mes && jogo_ano == atual_ano) {
                    if(calendar_jogo.getTimeInMillis() < calendar_agora.getTimeInMillis() &&
                            calendar_agora.getTimeInMillis() < (calendar_jogo.getTimeInMillis() + TimeUnit.MINUTES.toMillis(90))) {
                        return GameTimeStyle.LIVE_GAME;
                    } else if (calendar_agora.getTimeInMillis() >= calendar_jogo.getTimeInMillis() + TimeUnit.MINUTES.toMillis(90)) {
                        return GameTimeStyle.PLAYED_GAME;
                    }
                } else if (calendar_jogo_millis < agora){
                    return GameTimeStyle.PLAYED_GAME;
                }
            }
            return GameTimeStyle.LIVE_GAME;
        }

        /**
         * @return date in milliseconds from date property
         */
        public long getDateInMillis(){
            // Parses only the day, giving midnight in the default zone, so kickoff time is
            // ignored. An unparsable date gives 0, which places the match last among equals in the
            // descending sort.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = format.parse(this.date_utc);
                return date.getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }


        /**
         * Two matches are equal only when they share the same class, id, both team names and the
         * exact date and time text.
         */
        @Override
        public boolean equals(Object other) {
            boolean result = false;
            boolean sameSame = false;
            final boolean firstCondition = other.getClass().equals(this.getClass());
            if(firstCondition) {
                Match match = (Match)other;

                sameSame = match.match_id == this.match_id
                        && match.team_A_name.contentEquals(this.team_A_name)
                        && match.team_B_name.contentEquals(this.team_B_name)
                        && match.date_utc.contentEquals(this.date_utc)
                        && match.time_utc.contentEquals(this.time_utc);
            }

            if (firstCondition && sameSame){
                result = true;
            }
            return result;
        }
    }

}
