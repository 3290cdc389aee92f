/* Stand-in for the app's older sports backends: teams API C (/teams/), stats XML D (/stats/) and
   news RSS E (/rss/), computed from the championship and news data and the clock. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.Http.Fail;
import standin.server.Http.Reply;
import standin.server.Http.Req;
import standin.server.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static standin.server.Http.str;
import static standin.server.StandInServer.on;

final class SportsApi {
    private SportsApi() { }

    static void register() {
        on("GET", "/teams/api_times.php", SportsApi::championships);
        on("GET", "/teams/api_times_usuarios.php", SportsApi::userTeams);
        on("POST", "/teams/api_insere_times_usuario.php", SportsApi::saveTeams);
        on("GET", "/teams/api_times_torcidometro.php", SportsApi::cheers);
        on("POST", "/teams/api_insere_times_torcidometro.php", SportsApi::cheer);
        on("GET", "/stats/jogos/(\\d+)\\.xml", (q, s) -> xml(matchesXml(s, championship(s, q.p(1)))));
        on("GET", "/stats/tabela/(\\d+)\\.xml", (q, s) -> xml(tableXml(s, championship(s, q.p(1)))));
        on("GET", "/stats/partida/(\\d+)\\.xml", (q, s) -> xml(matchXml(s, Integer.parseInt(q.p(1)), false)));
        on("GET", "/stats/estatisticas/(\\d+)\\.xml", (q, s) -> xml(matchXml(s, Integer.parseInt(q.p(1)), true)));
        on("GET", "/stats/minuto-a-minuto/(\\d+)\\.xml", (q, s) -> xml(minutesXml(s, Integer.parseInt(q.p(1)))));
        on("GET", "/rss/(?:.*/)?([\\w-]+)\\.rss", SportsApi::rss);
        on("GET", "/rss/([\\w-]+)/(\\d+)\\.html", SportsApi::article);
    }

    // ---- C: teams

    private static JsonObject team(JsonObject t) {
        JsonObject o = new JsonObject();
        o.add("idTime", t.get("id"));
        o.add("nomeTime", t.get("name"));
        o.add("siglaTime", t.get("sigla"));
        o.add("imagemTime", t.get("image"));
        return o;
    }

    private static Map<Integer, JsonObject> allTeams(Store s) {
        Map<Integer, JsonObject> teams = new LinkedHashMap<>();
        for (JsonElement c : s.data.getAsJsonArray("championships")) {
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("teams")) teams.putIfAbsent(t.getAsJsonObject().get("id").getAsInt(), t.getAsJsonObject());
        }
        return teams;
    }

    private static Reply championships(Req q, Store s) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("championships")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            JsonArray teams = new JsonArray();
            for (JsonElement t : c.getAsJsonArray("teams")) teams.add(team(t.getAsJsonObject()));
            o.add("idCampeonato", c.get("id"));
            o.add("nomeCampeonato", c.get("name"));
            o.add("imagemCampeonato", c.get("image"));
            o.add("times", teams);
            list.add(o);
        }
        return Http.json(LegacyApi.obj("campeonato", list));
    }

    private static User teamsUser(Store s, int id) {
        User u = s.users.get(id);
        if (u == null) throw new Fail(404, "not_found", "Usuário não encontrado.");
        return u;
    }

    private static Reply userTeams(Req q, Store s) {
        User u = teamsUser(s, Http.intOf(q.q("idUsuario"), 0));
        Map<Integer, JsonObject> teams = allTeams(s);
        JsonArray out = new JsonArray();
        synchronized (s) {
            for (int id : u.teams) if (teams.containsKey(id)) out.add(team(teams.get(id)));
        }
        return Http.json(LegacyApi.obj("times", out));
    }

    private static Reply saveTeams(Req q, Store s) {
        JsonObject b = q.json();
        User u = teamsUser(s, Http.intOf(b.get("user_id"), 0));
        Map<Integer, JsonObject> teams = allTeams(s);
        List<Integer> chosen = new ArrayList<>();
        for (String id : (str(b, "user_times") == null ? "" : str(b, "user_times")).split("[,;\\s]+")) {
            int t = Http.intOf(id, 0);
            if (teams.containsKey(t) && !chosen.contains(t)) chosen.add(t);
        }
        synchronized (s) {
            u.teams.clear();
            u.teams.addAll(chosen);
        }
        return Http.json(LegacyApi.ok(chosen.size() + " times salvos."));
    }

    private static Reply cheers(Req q, Store s) {
        int match = Http.intOf(q.q("idJogo"), 0), userId = Http.intOf(q.q("idUsuario"), 0);
        JsonObject m = statsMatch(s, match);
        Map<Integer, JsonObject> teams = allTeams(s);
        int a = m.get("a").getAsInt(), b = m.get("b").getAsInt(), votesA = 0, votesB = 0;
        synchronized (s) {
            for (User u : s.users.values()) {
                Integer v = u.cheers.get(match);
                if (v != null && v == a) votesA++;
                if (v != null && v == b) votesB++;
            }
            User u = s.users.get(userId);
            JsonObject o = new JsonObject();
            o.addProperty("time_a_votos", votesA);
            o.addProperty("time_a_id", a);
            o.add("time_a_nome", teams.get(a).get("name"));
            o.addProperty("time_b_votos", votesB);
            o.addProperty("time_b_id", b);
            o.add("time_b_nome", teams.get(b).get("name"));
            o.addProperty("voto_usuario", u == null || !u.cheers.containsKey(match) ? 0 : u.cheers.get(match));
            return Http.json(o);
        }
    }

    private static Reply cheer(Req q, Store s) {
        JsonObject b = q.json();
        int match = Http.intOf(b.get("idJogo"), 0), team = Http.intOf(b.get("idTime"), 0);
        JsonObject m = statsMatch(s, match);
        User u = teamsUser(s, Http.intOf(b.get("idUsuario"), 0));
        if (team != m.get("a").getAsInt() && team != m.get("b").getAsInt()) throw new Fail(400, "invalid_team", "Time não joga esta partida.");
        synchronized (s) {
            u.cheers.put(match, team);
        }
        return Http.json("Voto registrado.");
    }

    // ---- D: stats XML, computed from the championship data and the clock

    private static JsonObject championship(Store s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("championships")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Fail(404, "not_found", "Competição não encontrada.");
    }

    private static JsonObject statsMatch(Store s, int id) {
        for (JsonElement c : s.data.getAsJsonArray("championships")) {
            for (JsonElement r : c.getAsJsonObject().getAsJsonArray("rounds")) {
                for (JsonElement m : r.getAsJsonObject().getAsJsonArray("matches")) if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject();
            }
        }
        throw new Fail(404, "not_found", "Partida não encontrada.");
    }

    private static JsonObject championshipOf(Store s, int matchId) {
        for (JsonElement c : s.data.getAsJsonArray("championships")) {
            for (JsonElement r : c.getAsJsonObject().getAsJsonArray("rounds")) {
                for (JsonElement m : r.getAsJsonObject().getAsJsonArray("matches")) if (m.getAsJsonObject().get("id").getAsInt() == matchId) return c.getAsJsonObject();
            }
        }
        throw new Fail(404, "not_found", "Partida não encontrada.");
    }

    /** The match's events up to the clock's minute (none before kick-off, all once played), in order. */
    private static List<JsonObject> eventsSoFar(Store s, JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        String status = status(s, m);
        // Events come from the data and are released as the server clock passes their minute,
        // unlike a live stats feed, which follows the actual game; a match in its Played state
        // shows all of them.
        long minute = "Played".equals(status) ? Long.MAX_VALUE : (Store.now() - kickoff(s, m)) / 60000;
        if (m.has("events") && !"Fixture".equals(status)) {
            for (JsonElement e : m.getAsJsonArray("events")) if (e.getAsJsonObject().get("minute").getAsInt() <= minute) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static int teamId(JsonObject m, JsonObject e) {
        return m.get(str(e, "team")).getAsInt();
    }

    private static String event(String code, Object minute, String person, int shirt, int team) {
        return "<event" + a("code", code) + a("minute", minute) + a("minute_extra", 0) + a("name", person) + a("person", person)
                + a("shirtnumber", shirt) + a("team_id", team) + "/>";
    }

    private static int shirt(Map<Integer, JsonObject> teams, int team, String person) {
        JsonArray players = teams.get(team).has("players") ? teams.get(team).getAsJsonArray("players") : new JsonArray();
        for (int i = 0; i < players.size(); i++) if (players.get(i).getAsString().equals(person)) return i + 1;
        return 0;
    }

    private static int count(List<JsonObject> events, String code, String team) {
        int n = 0;
        for (JsonObject e : events) if (code.equals(str(e, "code")) && team.equals(str(e, "team"))) n++;
        return n;
    }

    /** partida/{id}.xml (match info, line-ups, goals, bookings, substitutions) or estatisticas/{id}.xml (team statistics). */
    private static String matchXml(Store s, int id, boolean statistics) {
        JsonObject m = statsMatch(s, id);
        Map<Integer, JsonObject> teams = allTeams(s);
        List<JsonObject> events = eventsSoFar(s, m);
        StringBuilder sb = new StringBuilder(competitionOpen(championshipOf(s, id))).append("<round><match").append(a("match_id", id)).append(">");
        if (statistics) {
            JsonObject given = m.has("stats") && !"Fixture".equals(status(s, m)) ? m.getAsJsonObject("stats") : new JsonObject();
            sb.append("<statistics>");
            for (String type : new String[] {"shots_wide", "shots_target", "fouls", "offsides", "possession", "corners", "attacks", "dangerous_attacks",
                    "free_kicks", "shots_blocked", "shots_woodwork", "throw_ins", "desarmes_certo", "passe_certo", "passe_errado", "desarmes"}) {
                JsonArray v = given.has(type) ? given.getAsJsonArray(type) : null;
                sb.append("<data").append(a("type", type)).append(a("value_team_A", v == null ? 0 : v.get(0).getAsInt())).append(a("value_team_B", v == null ? 0 : v.get(1).getAsInt())).append("/>");
            }
            String[][] counted = {{"goals", "G"}, {"yellow cards", "YC"}, {"red_cards", "RC"}};
            for (String[] c : counted) sb.append("<data").append(a("type", c[0])).append(a("value_team_A", count(events, c[1], "a"))).append(a("value_team_B", count(events, c[1], "b"))).append("/>");
            return sb.append("</statistics></match></round></season></competition></gsmrs>").toString();
        }
        sb.append("<matchinfo><referee").append(a("name", str(m, "referee"))).append("/><venue").append(a("name", str(m, "venue"))).append("/></matchinfo>");
        StringBuilder lineups = new StringBuilder(), goals = new StringBuilder(), bookings = new StringBuilder(), subs = new StringBuilder();
        for (String side : new String[] {"a", "b"}) {
            JsonObject t = teams.get(m.get(side).getAsInt());
            if (t.has("players")) for (int i = 0; i < t.getAsJsonArray("players").size() - 1; i++) {
                lineups.append(event("L", "", t.getAsJsonArray("players").get(i).getAsString(), i + 1, m.get(side).getAsInt()));
            }
        }
        for (JsonObject e : events) {
            int team = teamId(m, e);
            String one = event(str(e, "code"), e.get("minute").getAsInt(), str(e, "person"), shirt(teams, team, str(e, "person")), team);
            if ("G".equals(str(e, "code"))) goals.append("<goal>").append(one).append("</goal>");
            else if ("SI".equals(str(e, "code"))) subs.append("<substitution>").append(event("SO", e.get("minute").getAsInt(), str(e, "out"), shirt(teams, team, str(e, "out")), team)).append(one).append("</substitution>");
            else bookings.append(one);
        }
        return sb.append("<bookings>").append(bookings).append("</bookings><substitutions>").append(subs).append("</substitutions><lineups>").append(lineups)
                .append("</lineups><goals>").append(goals).append("</goals></match></round></season></competition></gsmrs>").toString();
    }

    /** minuto-a-minuto/{id}.xml: the match with its commentary, newest first. */
    private static String minutesXml(Store s, int id) {
        JsonObject m = statsMatch(s, id);
        Map<Integer, JsonObject> teams = allTeams(s);
        List<JsonObject> events = eventsSoFar(s, m);
        String status = status(s, m);
        StringBuilder comments = new StringBuilder();
        if ("Played".equals(status)) comments.append("<commentary").append(a("code", "")).append(a("minute", 90)).append(a("minute_extra", 0)).append(">Fim de jogo.</commentary>");
        for (int i = events.size() - 1; i >= 0; i--) {
            JsonObject e = events.get(i);
            String team = str(teams.get(teamId(m, e)), "name"), who = str(e, "person"), code = str(e, "code");
            String text = "G".equals(code) ? "Gol! " + who + " marca para o " + team + "." : "YC".equals(code) ? "Cartão amarelo para " + who + " (" + team + ")."
                    : "RC".equals(code) ? "Cartão vermelho para " + who + " (" + team + ")." : "Substituição no " + team + ": entra " + who + ", sai " + str(e, "out") + ".";
            comments.append("<commentary").append(a("code", code)).append(a("minute", e.get("minute").getAsInt())).append(a("minute_extra", 0)).append(">")
                    .append(Http.esc(text)).append("</commentary>");
        }
        String fa = "Fixture".equals(status) ? "" : String.valueOf("Played".equals(status) ? m.get("fs_a").getAsInt() : count(events, "G", "a"));
        String fb = "Fixture".equals(status) ? "" : String.valueOf("Played".equals(status) ? m.get("fs_b").getAsInt() : count(events, "G", "b"));
        return "<competition" + a("competition_id", championshipOf(s, id).get("id").getAsInt()) + "><season><round><match" + a("match_id", id)
                + a("team_A_id", m.get("a").getAsInt()) + a("team_B_id", m.get("b").getAsInt()) + a("team_A_name", str(teams.get(m.get("a").getAsInt()), "name"))
                + a("team_B_name", str(teams.get(m.get("b").getAsInt()), "name")) + a("fs_A", fa) + a("fs_B", fb) + a("ps_A", "") + a("ps_B", "")
                + a("status", status) + ">" + comments + "</match></round></season></competition>";
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static long kickoff(Store s, JsonObject m) {
        if (m.has("starts_in_minutes")) return ContentApi.startOf(s, m);
        try {
            String day = utc("yyyy-MM-dd").format(new Date(s.loadedAt + m.get("days").getAsInt() * 86400000L));
            return utc("yyyy-MM-dd HH:mm:ss").parse(day + " " + m.get("time").getAsString()).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "Fixture" before kick-off, "Playing" for two hours, then "Played" with the data's score. */
    private static String status(Store s, JsonObject m) {
        // Status follows the clock only: Playing for two hours after kick-off, and for as long as
        // the data holds no final score, then Played with the stored fs_a and fs_b.
        long k = kickoff(s, m), now = Store.now();
        return now < k ? "Fixture" : now < k + 2 * 3600000L || !m.has("fs_a") ? "Playing" : "Played";
    }

    private static String a(String name, Object value) {
        return " " + name + "=\"" + Http.esc(String.valueOf(value == null ? "" : value)) + "\"";
    }

    private static Reply xml(String body) {
        return Http.text(200, "application/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body);
    }

    private static String competitionOpen(JsonObject c) {
        return "<gsmrs" + a("sport", "soccer") + a("last_generated", utc("yyyy-MM-dd HH:mm:ss").format(new Date(Store.now()))) + ">"
                + "<competition" + a("competition_id", c.get("id").getAsInt()) + a("name", str(c, "name")) + a("area_name", "Brasil") + ">"
                + "<season" + a("season_id", c.get("id").getAsInt()) + a("name", "Temporada atual") + ">";
    }

    private static String matchesXml(Store s, JsonObject c) {
        Map<Integer, JsonObject> teams = allTeams(s);
        StringBuilder sb = new StringBuilder(competitionOpen(c));
        for (JsonElement re : c.getAsJsonArray("rounds")) {
            JsonObject r = re.getAsJsonObject();
            JsonArray ms = r.getAsJsonArray("matches");
            long first = Long.MAX_VALUE, last = 0;
            for (JsonElement me : ms) {
                first = Math.min(first, kickoff(s, me.getAsJsonObject()));
                last = Math.max(last, kickoff(s, me.getAsJsonObject()));
            }
            sb.append("<round").append(a("name", str(r, "name"))).append(a("type", str(r, "type")))
                    .append(a("start_date", utc("yyyy-MM-dd").format(new Date(first)))).append(a("end_date", utc("yyyy-MM-dd").format(new Date(last)))).append(">");
            for (JsonElement me : ms) {
                JsonObject m = me.getAsJsonObject();
                String status = status(s, m);
                boolean played = "Played".equals(status);
                int fa = played ? m.get("fs_a").getAsInt() : 0, fb = played ? m.get("fs_b").getAsInt() : 0;
                long k = kickoff(s, m);
                sb.append("<match").append(a("match_id", m.get("id").getAsInt())).append(a("gameweek", str(r, "name")))
                        .append(a("date_utc", utc("yyyy-MM-dd").format(new Date(k)))).append(a("time_utc", utc("HH:mm:ss").format(new Date(k))))
                        .append(a("status", status)).append(a("eiplus", 0))
                        .append(a("fs_A", "Fixture".equals(status) ? "" : fa)).append(a("fs_B", "Fixture".equals(status) ? "" : fb))
                        .append(a("ps_A", "")).append(a("ps_B", ""))
                        .append(a("team_A_id", m.get("a").getAsInt())).append(a("team_B_id", m.get("b").getAsInt()))
                        .append(a("team_A_country", "Brasil")).append(a("team_B_country", "Brasil"))
                        .append(a("team_A_name", str(teams.get(m.get("a").getAsInt()), "name"))).append(a("team_B_name", str(teams.get(m.get("b").getAsInt()), "name")))
                        .append(a("winner", !played ? "" : fa > fb ? "team_A" : fb > fa ? "team_B" : "draw"))
                        .append(a("last_updated", utc("yyyy-MM-dd HH:mm:ss").format(new Date(Math.min(Store.now(), k))))).append("/>");
            }
            sb.append("</round>");
        }
        return sb.append("</season></competition></gsmrs>").toString();
    }

    /** The standings from the played matches: 3 points a win, 1 a draw; then wins, goal difference, goals. */
    private static String tableXml(Store s, JsonObject c) {
        Map<Integer, int[]> rows = new LinkedHashMap<>(); // played, won, drawn, lost, goals for, goals against, points
        for (JsonElement t : c.getAsJsonArray("teams")) rows.put(t.getAsJsonObject().get("id").getAsInt(), new int[7]);
        for (JsonElement re : c.getAsJsonArray("rounds")) {
            for (JsonElement me : re.getAsJsonObject().getAsJsonArray("matches")) {
                JsonObject m = me.getAsJsonObject();
                if (!"Played".equals(status(s, m))) continue;
                int fa = m.get("fs_a").getAsInt(), fb = m.get("fs_b").getAsInt();
                tally(rows.get(m.get("a").getAsInt()), fa, fb);
                tally(rows.get(m.get("b").getAsInt()), fb, fa);
            }
        }
        List<Integer> order = new ArrayList<>(rows.keySet());
        order.sort((x, y) -> {
            int[] p = rows.get(x), q = rows.get(y);
            if (p[6] != q[6]) return q[6] - p[6];
            if (p[1] != q[1]) return q[1] - p[1];
            if (p[4] - p[5] != q[4] - q[5]) return (q[4] - q[5]) - (p[4] - p[5]);
            return q[4] - p[4];
        });
        Map<Integer, JsonObject> teams = allTeams(s);
        StringBuilder sb = new StringBuilder(competitionOpen(c)).append("<round").append(a("name", "Classificação")).append(a("type", "table"))
                .append(a("groups", 0)).append("><resultstable").append(a("type", "total")).append(">");
        int rank = 1;
        for (int id : order) {
            int[] r = rows.get(id);
            sb.append("<ranking").append(a("rank", rank)).append(a("last_rank", rank++)).append(a("area_id", 1)).append(a("countrycode", "BRA"))
                    .append(a("team_id", id)).append(a("ow_team_id", id)).append(a("club_name", str(teams.get(id), "name")))
                    .append(a("matches_total", r[0])).append(a("matches_won", r[1])).append(a("matches_draw", r[2])).append(a("matches_lost", r[3]))
                    .append(a("goals_pro", r[4])).append(a("goals_against", r[5])).append(a("points", r[6])).append("/>");
        }
        return sb.append("</resultstable></round></season></competition></gsmrs>").toString();
    }

    private static void tally(int[] r, int goalsFor, int goalsAgainst) {
        r[0]++;
        r[goalsFor > goalsAgainst ? 1 : goalsFor == goalsAgainst ? 2 : 3]++;
        r[4] += goalsFor;
        r[5] += goalsAgainst;
        r[6] += goalsFor > goalsAgainst ? 3 : goalsFor == goalsAgainst ? 1 : 0;
    }

    // ---- E: news feeds

    private static JsonArray news(Store s, String slug) {
        JsonElement items = s.data.getAsJsonObject("news").get(slug);
        if (items == null) throw new Fail(404, "not_found", "Feed não encontrado.");
        return items.getAsJsonArray();
    }

    private static Reply article(Req q, Store s) {
        JsonArray items = news(s, q.p(1));
        int n = Integer.parseInt(q.p(2));
        if (n < 1 || n > items.size()) throw new Fail(404, "not_found", "Notícia não encontrada.");
        JsonObject i = items.get(n - 1).getAsJsonObject();
        return Http.html(Http.page(str(i, "title"), "<p>" + Http.esc(str(i, "description")) + "</p>"));
    }

    private static Reply rss(Req q, Store s) {
        JsonArray items = news(s, q.p(1));
        SimpleDateFormat rfc = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        StringBuilder sb = new StringBuilder("<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>Notícias: ")
                .append(Http.esc(q.p(1))).append("</title><link>{base}/rss/").append(q.p(1)).append(".rss</link><description>Notícias</description>");
        int n = 0;
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            String link = "{base}/rss/" + q.p(1) + "/" + (++n) + ".html";
            sb.append("<item><title>").append(Http.esc(str(i, "title"))).append("</title><link>").append(link).append("</link><guid>").append(link)
                    .append("</guid><description>").append(Http.esc(str(i, "description"))).append("</description><pubDate>")
                    .append(rfc.format(new Date(s.loadedAt + i.get("days").getAsInt() * 86400000L))).append("</pubDate>")
                    .append("<media:thumbnail url=\"{base}/static/news-").append(q.p(1)).append('-').append(n).append(".png\"/></item>");
        }
        return Http.text(200, "application/rss+xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + sb.append("</channel></rss>"));
    }
}
