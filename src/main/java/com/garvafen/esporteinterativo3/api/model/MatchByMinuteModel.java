/*
 * Simple XML mapping of one match's minute-by-minute feed, bound from the round element under
 * season. Commentary is kept in feed order, and the getters treat the first entry as the latest.
 * getComments walks from that entry down to the last one already shown, and the time helpers
 * format that same first entry. Each entry maps its event code to a drawable, a notification flag
 * and a GameEvent.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.garvafen.esporteinterativo3.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

import timber.log.Timber;

@Root(name = "competition", strict = false)
public class MatchByMinuteModel implements Serializable {
    @Path("season/round")
    @Element
    private  Match match;

    /**
     * Collects entries from the top until one equals lastCommentViewed, skipping entries with no
     * text. With a null marker, or a marker that is not found, every non-empty entry is returned.
     * Example: entries C, B, A with marker B give [C]. A parsed match is required.
     */
    public ArrayList<Commentary> getComments(Commentary lastCommentViewed) {
        ArrayList<Commentary> listComments = new ArrayList<>();
        if(match.commentary != null) {
            for (Commentary current : match.commentary) {
                //Para ao chegar no último comentário já visto; os anteriores são os novos.
                if (current.equals(lastCommentViewed))
                    return listComments;
                else if (current.value != null && !current.value.isEmpty())
                    listComments.add(current);
            }
        }
        return listComments;
    }

    /**
     * The name, score and id getters return "" when no match was parsed. The int ids are turned
     * into text, so 123 becomes "123".
     */
    public String getTeam1Name() {
        return match != null ? match.team1Name : "";
    }

    public String getTeam2Name() {
        return match != null ? match.team2Name : "";
    }

    public String getScore1() {
        return match != null ? match.score1 : "";
    }

    public String getScore2() {
        return match != null ? match.score2 : "";
    }

    public String getTeam1Id() {
        return match != null ? String.valueOf(match.team1id) :"";
    }

    public String getTeam2Id() {
        return match != null ? String.valueOf(match.team2id) :"";
    }

    public String getMatchId() {
        return match != null ? match.match_id :"";
    }

    /**
     * Requires a parsed match; true only when status is exactly "Played".
     */
    public boolean isFinished() {
        return match.status.equals("Played");
    }

    /**
     * Formats the first, latest entry; with no entries it returns the fixed start-of-match label.
     */
    public String getLastTime() {
        if (match.commentary != null && match.commentary.size() > 0) {
            Commentary commentary = match.commentary.get(0);
            return commentary.getPrettyTime();
        }
        return "PRIMEIRO TEMPO - 0\'";
    }

    public String getPipLastTime() {
        if (match.commentary != null && match.commentary.size() > 0) {
            Commentary commentary = match.commentary.get(0);
            return commentary.getPipPrettyTime();
        }
        return "0' - 1T";
    }


    /**
     * Minute plus extra of the first entry, or 0 when there are no entries.
     */
    public int getLastTimeMinute() {
        if (match.commentary != null && match.commentary.size() > 0) {
            Commentary commentary = match.commentary.get(0);
            return commentary.getMinute();
        }
        return 0;
    }

    /**
     * Compares teamId with both sides; an unknown id or a missing match gives "".
     */
    public String getTeamName(int teamId) {
        String name = "";
        if (match != null) {
            if (match.team1id == teamId) {
                name = match.team1Name;
            } else if (match.team2id == teamId) {
                name = match.team2Name;
            }
        }
        return name;
    }

    @Root(strict = false)
    public static class Commentary implements Serializable {
        public enum GameEvent {
            GOAL, RED_CARD, YELLOW_CARD, SUBSTITUTION, NONE
        }

        @Attribute
        private String code;
        @Attribute
        public int minute;
        @Attribute
        private String minute_extra;
        /**
         * Has no XML binding, so it stays 0 until setEventMatchId, which also returns the id it
         * assigned.
         */
        public int matchId;
        @Text(required = false)
        private String value;

        public int getEventMatchId() {
            return matchId;
        }

        public int setEventMatchId(int id) {
            return matchId = id;
        }

        /**
         * Returns "" at minute 0. A missing or non-numeric minute_extra is logged and counts as 0.
         * Minutes up to 45 get the first-half label; later minutes subtract 45 and get the
         * second-half label. For example, minute 45 with extra "2" shows 47', and minute 60 shows
         * 15'.
         */
        public String getPrettyTime() {
            if (minute == 0) return "";

            int extra = 0;
            try {
                extra = Integer.parseInt(minute_extra);
            } catch (Exception e) {
                Timber.e(e);
            }

            return minute <= 45 ? "PRIMEIRO TEMPO" + " - " + (minute + extra) + "\'"
                    : "SEGUNDO TEMPO " + " - " + (minute - 45 + extra) + "\'";

        }

        /**
         * Same arithmetic in a compact form: minute 50 with extra "1" gives "6' - 2T". Parse
         * failures silently count as 0.
         */
        public String getPipPrettyTime() {
            if (minute == 0) return "";

            int extra = 0;
            try {
                extra = Integer.parseInt(minute_extra);
            } catch (Exception e) {
            }

            return minute <= 45 ? (minute + extra) + "\' - 1T"
                    : (minute - 45 + extra) + "\' - 2T";
        }

        /**
         * Unlike the text formats, minute 0 is not special-cased; 90 with extra "3" returns 93.
         */
        public int getMinute() {
            int extra = 0;
            try {
                extra = Integer.parseInt(minute_extra);
            } catch (Exception ignored) {
            }

            return minute + extra;
        }

        public String getActionText() {
            return value;
        }

        /**
         * Returns -1 for codes without an icon, including "SO", which still counts as a
         * notification event and as a substitution.
         */
        public int getActionImageId() {
            switch (code) {
                case "G":
                    return R.drawable.goal_red_ball;
                case "YC":
                    return R.drawable.yellow_card;
                case "RC":
                    return R.drawable.red_card;
                case "SI":
                    return R.drawable.green_substitution_icon;
            }
            return -1;
        }

        public boolean hasNotificationEvent() {
            switch (code) {
                case "G":
                case "YC":
                case "RC":
                case "SI":
                case "SO":
                    return true;
                default:
                    return false;
            }
        }

        public GameEvent getEvent() {
            switch (code) {
                case "G":
                    return GameEvent.GOAL;
                case "YC":
                    return GameEvent.YELLOW_CARD;
                case "RC":
                    return GameEvent.RED_CARD;
                case "SI":
                    return GameEvent.SUBSTITUTION;
                case "SO":
                    return GameEvent.SUBSTITUTION;
                default:
                    return GameEvent.NONE;
            }
        }


        /**
         * Matches on minute, text and minute_extra only; code and matchId are not compared.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj.getClass().equals(getClass())) {
                Commentary comment = (Commentary) obj;
                if (comment.minute == minute &&
                        comment.value.equals(value) &&
                        comment.minute_extra.equals(minute_extra))
                    return true;
            }
            return false;
        }
    }

    @Root(strict = false)
    public static class Match implements Serializable {
        @Attribute
        private String match_id;
        @Attribute(name = "team_A_id")
        private int team1id;
        @Attribute(name = "team_B_id")
        private int team2id;
        @Attribute(name = "team_A_name")
        private String team1Name;
        @Attribute(name = "team_B_name")
        private String team2Name;
        @Attribute(name = "fs_A")
        private String score1;
        @Attribute(name = "fs_B")
        private String score2;
        @Attribute(name = "ps_A")
        private String penalties1;
        @Attribute(name = "ps_B")
        private String penalties2;
        @Attribute
        private String status;
        @ElementList(inline = true, required = false)
        private List<Commentary> commentary;
    }
}
