/*
 * Maps an XML document rooted at gsmrs with the Simple XML library and answers per-match questions
 * about it. The document holds either one match directly under competition/season/round, stored in
 * match, or several inline match entries under competition/season/round/aggr, stored in matches.
 * Every query method checks match first. It searches matches by match_id only when match, or the
 * list it needs from match, is null. The nested types carry match info, card and lineup events,
 * substitutions and goals, and turn event minutes into display text.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "gsmrs", strict = false)
public class MatchStatusModel implements Serializable {

    /**
     * Optional single match, filled when the round holds one match element directly; when it is
     * set with the needed list, query methods ignore their matchid argument.
     */
    @Path("competition/season/round")
    @Element(required = false)
    public Match match;

    /**
     * Inline match entries under aggr, consulted only as the fallback described in the overview;
     * may be null when the document has no aggr element.
     */
    @ElementList(inline=true, entry = "match", required = false)
    @Path("competition/season/round/aggr")
    public List<Match> matches;

    /**
     * Collects the person of every lineup event for team_id, then the person of the first event of
     * each substitution for that team. A player found in both places appears twice. Each
     * substitution must hold at least one event, because only events.get(0) is read for team and
     * name.
     */
    public List<String> getLineup(String matchid, String team_id) {
        List<String> players = new ArrayList<>();
        if (match != null && match.lineups != null) {
            for (Event mEvent : match.lineups) {
                if (mEvent.team_id.equals(team_id)) {
                    players.add(mEvent.person);
                }
            }
            if (match.substitutions != null && match.substitutions.size() > 0) {
                for (Substitution sub : match.substitutions) {
                    if (sub.events.get(0).team_id.equals(team_id)) {
                        players.add(sub.events.get(0).person);
                    }
                }
            }
            return players;
        } else if (matches != null && matches.size() > 0) {
            for (Match mMatch: matches) {
                if (mMatch.match_id.equals(matchid)) {
                    // A matching entry without lineups does not end the loop, so a later entry
                    // with the same match_id can still supply players.
                    if (mMatch.lineups != null) {
                        for (Event mEvent : mMatch.lineups) {
                            if (mEvent.team_id.equals(team_id)) {
                                players.add(mEvent.person);
                            }
                        }
                        if (mMatch.substitutions != null && mMatch.substitutions.size() > 0) {
                            for (Substitution sub : mMatch.substitutions) {
                                if (sub.events.get(0).team_id.equals(team_id)) {
                                    players.add(sub.events.get(0).person);
                                }
                            }
                        }
                        // Stops at the first matching entry that has lineups, so later entries
                        // with the same id are not merged in.
                        break;
                    }
                }
            }
        }
        // Empty list when nothing matched; null is never returned.
        return players;
    }

    /**
     * Returns the parsed list itself rather than a copy, so callers that change it change this
     * model; an empty new list is returned when no goals are found.
     */
    public List<Goal> getGoals(String matchid) {
        if (match != null && match.goals != null) {
            return match.goals;
        } else if (matches != null) {
            for (Match mMatch : matches) {
                if (mMatch.match_id.equals(matchid)) {
                    if (mMatch.goals != null) {
                        return mMatch.goals;
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * team 0 selects coachTeamA and any other value selects coachTeamB. The result is null when no
     * match info is found, and also when the coach element was absent, since both coach fields are
     * optional.
     */
    public String getCoach (String matchid, int team) {
        if (match != null && match.matchinfo != null) {
            if (team == 0) {
                return match.matchinfo.coachTeamA;
            } else {
                return match.matchinfo.coachTeamB;
            }
        } else if (matches != null) {
            for (Match mMatch : matches) {
                if (mMatch.match_id.equals(matchid)) {
                    if (mMatch.matchinfo != null) {
                        if (team == 0) {
                            return mMatch.matchinfo.coachTeamA;
                        } else {
                            return mMatch.matchinfo.coachTeamB;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * True only for a non-empty lineup list; an empty list on match still lets the search fall
     * through to matches.
     */
    public boolean hasLineup(String matchid) {
        if (match != null && match.lineups != null && match.lineups.size() > 0) {
            return true;
        } else if (matches != null && matches.size() > 0) {
            for (Match mMatch: matches) {
                if (mMatch.match_id.equals(matchid)) {
                    if (mMatch.lineups != null && mMatch.lineups.size() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same lookup as hasLineup, applied to substitutions.
     */
    public boolean hasSubs(String matchid) {
        if (match != null && match.substitutions != null && match.substitutions.size() > 0) {
            return true;
        } else if (matches != null && matches.size() > 0) {
            for (Match mMatch: matches) {
                if (mMatch.match_id.equals(matchid)) {
                    if (mMatch.substitutions != null && mMatch.substitutions.size() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Like getGoals, this returns the stored list itself, or a new empty list when none is found.
     */
    public List<Event> getBookings(String matchid) {
        if (match != null && match.bookings != null) {
            return match.bookings;
        } else if (matches != null) {
            for (Match mMatch : matches) {
                if (mMatch.match_id.equals(matchid)) {
                    if (mMatch.bookings != null) {
                        return mMatch.bookings;
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Keeps whole Substitution objects whose first event belongs to team_id. Unlike getLineup, the
     * fallback loop does not break, so every entry with the same match_id contributes.
     */
    public List<Substitution> getSubstitutions(String matchid, String team_id) {
        List<Substitution> substitutions = new ArrayList<>();
        if (match != null && match.substitutions != null) {
            for (Substitution mSub : match.substitutions) {
                if(mSub.events.get(0).team_id.equals(team_id)) {
                    substitutions.add(mSub);
                }
            }
        } else if (matches != null) {
            for (Match mMatch : matches) {
                if (mMatch.match_id.equals(matchid)) {
                    if (mMatch.substitutions != null) {
                        for (Substitution mSub : mMatch.substitutions) {
                            if (mSub.events.get(0).team_id.equals(team_id)) {
                                substitutions.add(mSub);
                            }
                        }
                    }
                }
            }
        }
        return substitutions;
    }

    /**
     * The fields carry no required=false, so Simple XML treats each of them as required when
     * parsing a match element.
     */
    @Root(strict=false)
    public static class Match implements Serializable {

        @Attribute
        public String match_id;

        @Element
        public MatchInfo matchinfo;

        @ElementList
        public List<Event> bookings;

        @ElementList
        public List<Substitution> substitutions;

        @ElementList
        public List<Event> lineups;

        @ElementList
        public List<Goal> goals;

    }

    /**
     * Referee and venue names are required. The assistant referees and coaches are optional
     * attributes read from child elements.
     */
    @Root(strict=false)
    public static class MatchInfo implements Serializable {

        @Attribute(name = "name")
        @Path("referee")
        public String refereeName;

        @Attribute(name = "name")
        @Path("venue")
        public String venueName;

        /**
         * The index [1] selects the first assistant_referee element and [2] selects the second, so
         * repeated elements of the same name map to separate fields.
         */
        @Attribute(name = "name", required = false)
        @Path("assistant_referee[1]")
        public String assistantReferee1;

        @Attribute(name = "name", required = false)
        @Path("assistant_referee[2]")
        public String assistantReferee2;

        @Attribute(name = "person", required = false)
        @Path("coach_team_a")
        public String coachTeamA;

        @Attribute(name = "person", required = false)
        @Path("coach_team_b")
        public String coachTeamB;

    }


    /**
     * Wraps an optional inline list of event elements.
     */
    @Root(strict = false)
    public static class Bookings implements Serializable {

        @ElementList(name ="event", inline = true, required = false)
        public List<Event> event;

    }

    /**
     * Every attribute is required and kept as text. Numeric minutes are parsed only when a
     * formatting method is called.
     */
    @Root(strict=false)
    public static class Event implements Serializable {

        @Attribute
        public String code;

        @Attribute
        public String minute;

        @Attribute
        public String minute_extra;

        @Attribute
        public String name;

        @Attribute
        public String person;

        @Attribute
        public String shirtnumber;

        @Attribute
        public String team_id;

        /**
         * An empty minute gives 0. Any other text is parsed as an int, and non-numeric text throws
         * NumberFormatException.
         */
        public int giveTime () {
            if (!minute.contentEquals("")) {
                return Integer.parseInt(minute);
            } else {
                return 0;
            }
        }

        /**
         * Formats the minute as a half label plus a minute within that half, adding minute_extra.
         * For example, "45" with "2" gives "1T 47'", and "50" with "3" gives "2T 8'".
         */
        public String getPrettyTime() {
            if (!minute.contentEquals("")) {
                int min = Integer.parseInt(minute);
                // A parsed minute of 0 shows nothing rather than a time.
                if (min == 0) {
                    return "";
                }
                int extra;
                // An empty, missing or non-numeric minute_extra counts as 0 instead of failing the
                // whole format.
                try {
                    extra = Integer.parseInt(minute_extra);
                } catch (Exception e) {
                    extra = 0;
                }
                // Minute 45 is still in the first branch, so stoppage time is added to 45 rather
                // than moving into the second label.
                if (min <= 45) {
                    return "1T " + (min + extra) + "'";
                } else {
                    return  "2T " + (min-45+extra) + "'";
                }
            }
            return "";
        }

        /**
         * Same arithmetic as getPrettyTime with longer text. The ints are summed before the string
         * is appended, because evaluation goes left to right. For example, "60" with "0" gives
         * "15:00 do segundo tempo".
         */
        public String getPrettyTimeDialog() {
            if (!minute.contentEquals("")) {
                int min = Integer.parseInt(minute);
                if (min == 0) {
                    return "";
                }
                int extra;
                try {
                    extra = Integer.parseInt(minute_extra);
                } catch (Exception e) {
                    extra = 0;
                }
                if (min <= 45) {
                    return min + extra + ":00 do primeiro tempo";
                } else {
                    return min-45 + extra + ":00 do segundo tempo";
                }
            }
            return "";
        }

    }

    /**
     * A substitution is a group of events; the query methods read only the first one for team and
     * person.
     */
    @Root(strict=false)
    public static class Substitution implements Serializable {

        @ElementList(inline = true, name = "event")
        public List<Event> events;

    }

    /**
     * A goal is a group of events. The one with code G or OG is the scoring event, and the other
     * methods read it. showNotification and matchId carry no XML annotation and are set through
     * their setters.
     */
    @Root(strict = false)
    public static class Goal implements Serializable {

        @ElementList(inline=true, name = "event")
        public List<Event> event;
        private boolean showNotification;
        private int matchId;

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        /**
         * Two goals are equal when their last G or OG events share minute, person, minute_extra
         * and team_id. Both goals must contain such an event. The loops keep overwriting, so the
         * last matching event is used, whereas the getters below use the first.
         */
        @Override
        public boolean equals(Object o) {

            if (o != null && o.getClass().equals(this.getClass())) {

                Event mOutrosGoal = null;
                for (Event mEvent : ((Goal) o).event) {
                    if (mEvent.code.equals("G") || mEvent.code.equals("OG")) {
                        mOutrosGoal = mEvent;
                    }
                }
                Event mGoal = null;
                for (Event mEvent : event) {
                    if (mEvent.code.equals("G") || mEvent.code.equals("OG")) {
                        mGoal = mEvent;
                    }
                }



                if (mOutrosGoal.minute.equals(mGoal.minute) &&
                        mOutrosGoal.person.equals(mGoal.person) &&
                        mOutrosGoal.minute_extra.equals(mGoal.minute_extra) &&
                        mOutrosGoal.team_id.equals(mGoal.team_id)) {

                    return true;

                } else {
                    return false;
                }
            } else {
                return false;
            }

        }

        /**
         * Parses team_id of the first G or OG event. Non-numeric text prints the stack trace and
         * gives 0, and a goal with no such event also gives 0.
         */
        public int getTeamId() {
            for (Event mEvent : event) {
                if (mEvent.code.equals("G") || mEvent.code.equals("OG")) {
                    try {
                        return Integer.parseInt(mEvent.team_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            }
            return 0;
        }

        /**
         * Returns the raw minute of the scoring event, without minute_extra and without the
         * 45-minute offset used by the pretty formats.
         */
        public int getGoalTime() {
            for (Event mEvent : event) {
                if (mEvent.code.equals("G") || mEvent.code.equals("OG")) {
                    try {
                        return Integer.parseInt(mEvent.minute);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            }
            return 0;
        }

        /**
         * Empty string, not null, when the goal has no G or OG event.
         */
        public String getPlayerName() {
            for (Event mEvent : event) {
                if (mEvent.code.equals("G") || mEvent.code.equals("OG")) {
                    return mEvent.person;
                }
            }
            return "";
        }

        /**
         * Minutes within the half plus extra, followed by "minutos". For example, "70" with "1"
         * gives "26 minutos" and "30" with "0" gives "30 minutos".
         */
        public String getPrettyTime() {
            for (Event mEvent : event) {
                if (mEvent.code.equals("G") || mEvent.code.equals("OG")) {
                    if (!mEvent.minute.contentEquals("")) {
                        int min = Integer.parseInt(mEvent.minute);
                        if (min == 0) {
                            return "";
                        }
                        int extra;
                        try {
                            extra = Integer.parseInt(mEvent.minute_extra);
                        } catch (Exception e) {
                            extra = 0;
                        }
                        if (min <= 45) {
                            return min + extra + " minutos";
                        } else {
                            return min - 45 + extra + " minutos";
                        }
                    }
                    // A scoring event with an empty minute ends the search, so later events are
                    // not tried.
                    break;
                }
            }
            return "";
        }

        /**
         * The first G or OG event decides. A G event is on the left when its team_id equals
         * team_a_id. An OG event inverts that test, so an OG by team A's player returns false.
         */
        public boolean isLeftSide (String team_a_id) {
            for (Event mEvent : event) {
                if (mEvent.code.equals("G")) {
                    return team_a_id.equals(mEvent.team_id);
                } else if (mEvent.code.equals("OG")) {
                    return !team_a_id.equals(mEvent.team_id);
                }
            }
            return false;
        }

        /**
         * Puts the name first for the left side and the minute first otherwise. The raw minute is
         * used, without extra time or the half offset.
         */
        public String getPrettyString(boolean isLeftSide) {
            for (Event mEvent : event) {
                if (mEvent.code.equals("G") || mEvent.code.equals("OG")) {
                    if (isLeftSide) {
                        return mEvent.person + " - " + mEvent.minute + "'";
                    } else {
                        return mEvent.minute + "' - " + mEvent.person;
                    }
                }
            }
            return "";
        }

        /**
         * Flag kept only in memory; it stays false until setShowNotification is called.
         */
        public boolean showNotification() {
            return showNotification;
        }

        public void setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
        }


    }

}
