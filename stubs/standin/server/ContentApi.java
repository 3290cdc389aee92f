/* Stand-in for the app's current backend (API A), content side: exhibitions, playouts, categories,
   tracks, videos, search, location-bound playback tokens, HLS playlists and segments, images. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.Http.Fail;
import standin.server.Http.Reply;
import standin.server.Http.Req;
import standin.server.Store.Session;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static standin.server.Http.str;
import static standin.server.StandInServer.on;

final class ContentApi {
    private ContentApi() { }

    static void register() {
        on("GET", "/content/exhibitions.json", ContentApi::exhibitions);
        on("GET", "/content/playouts.json", ContentApi::playouts);
        on("GET", "/content/categories.json", (q, s) -> Http.json(s.data.get("categories")));
        on("GET", "/content/categories/([^/]+)/tracks.json", (q, s) -> tracks(s, q.p(1), false));
        on("GET", "/content/subcategories/([^/]+)/tracks.json", (q, s) -> tracks(s, q.p(1), true));
        on("GET", "/content/videos/search", ContentApi::search);
        on("GET", "/content/videos/([^/]+)", (q, s) -> Http.json(vod(s, found(s.find("videos", q.p(1))))));
        on("GET", "/content/([^/]+)/jwt", ContentApi::jwt);
        on("GET", "/hls/([^/]+)/index.m3u8", ContentApi::playlist);
        on("GET", "/hls/([^/]+)/seg-(\\d+).ts", (q, s) -> {
            item(s, q.p(1));
            return new Reply(200, "video/mp2t", Media.segment(Long.parseLong(q.p(2))));
        });
        on("GET", "/static/([\\w.-]+)\\.png", (q, s) -> new Reply(200, "image/png", Media.png(q.p(1))));
    }

    // ---- content

    static JsonObject found(JsonObject o) {
        if (o == null) throw new Fail(404, "not_found", "Não encontrado.");
        return o;
    }

    static JsonObject vod(Store s, JsonObject v) {
        String id = str(v, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", str(v, "title"));
        o.addProperty("description", str(v, "description"));
        o.addProperty("thumbnail", v.has("thumbnail") ? str(v, "thumbnail") : "{base}/static/" + id + ".png");
        o.addProperty("duration", str(v, "duration"));
        o.addProperty("transcoded", "{base}/hls/" + id + "/index.m3u8");
        o.addProperty("access_level", Http.intOf(v.get("access_level"), 1000));
        return o;
    }

    static long startOf(Store s, JsonObject o) { return s.loadedAt + Http.intOf(o.get("starts_in_minutes"), 0) * 60000L; }

    static long endOf(Store s, JsonObject o) { return startOf(s, o) + Http.intOf(o.get("duration_minutes"), 120) * 60000L; }

    /** The exhibitions not yet ended by the server's clock, soonest first. */
    static List<JsonObject> notEnded(Store s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("exhibitions")) if (endOf(s, e.getAsJsonObject()) > Store.now()) list.add(e.getAsJsonObject());
        list.sort((a, b) -> Long.compare(startOf(s, a), startOf(s, b)));
        return list;
    }

    private static Reply exhibitions(Req q, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject x : notEnded(s)) {
            String id = str(x, "id");
            JsonObject ch = found(s.find("channels", str(x, "channel"))), channel = new JsonObject(), dist = new JsonObject(), o = new JsonObject();
            dist.addProperty("cdn", "standin");
            dist.addProperty("channel_url", "{base}/hls/" + id + "/index.m3u8");
            JsonArray dists = new JsonArray();
            dists.add(dist);
            channel.addProperty("id", str(ch, "id"));
            channel.addProperty("name", str(ch, "name"));
            channel.addProperty("thumb", str(ch, "thumb"));
            channel.add("distributions", dists);
            o.addProperty("id", id);
            o.addProperty("title", str(x, "title"));
            o.addProperty("thumbnail", str(x, "thumbnail"));
            o.addProperty("starts_at", Store.time(startOf(s, x)));
            o.addProperty("ends_at", Store.time(endOf(s, x)));
            o.add("channel", channel);
            o.addProperty("requires_location_data", Http.bool(x, "requires_location_data"));
            o.addProperty("requires_location_data_2", Http.bool(x, "requires_location_data_2"));
            out.add(o);
        }
        return Http.json(out);
    }

    /** A playout loops over its videos from the epoch; what plays now follows from the clock. */
    static JsonObject playout(Store s, JsonObject p) {
        List<JsonObject> videos = new ArrayList<>();
        long total = 0;
        for (JsonElement e : p.getAsJsonArray("videos")) {
            JsonObject v = found(s.find("videos", e.getAsString()));
            videos.add(v);
            total += Store.seconds(str(v, "duration"));
        }
        long now = Store.now(), pos = total == 0 ? 0 : Math.floorMod(now / 1000, total);
        JsonObject current = null;
        for (JsonObject v : videos) {
            int d = Store.seconds(str(v, "duration"));
            if (pos < d) {
                current = v;
                break;
            }
            pos -= d;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("label", str(p, "label"));
        o.addProperty("url", "{base}/hls/" + str(p, "id") + "/index.m3u8");
        o.addProperty("thumbnail", str(p, "thumbnail"));
        o.add("playing_now", current == null ? null : vod(s, current));
        o.addProperty("access_level", Http.intOf(p.get("access_level"), 1000));
        o.addProperty("current_video_started_at", Store.time(now - pos * 1000));
        return o;
    }

    private static Reply playouts(Req q, Store s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("playouts")) out.add(playout(s, e.getAsJsonObject()));
        return Http.json(out);
    }

    private static JsonObject match(Store s, JsonObject m) {
        JsonObject teams = s.data.getAsJsonObject("teams"), o = new JsonObject();
        o.addProperty("id", str(m, "id"));
        o.addProperty("title", str(m, "title"));
        o.add("home_team", teams.get(str(m, "home_team")));
        o.add("visiting_team", teams.get(str(m, "visiting_team")));
        o.add("full_video", vod(s, found(s.find("videos", str(m, "full_video")))));
        JsonArray related = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("related_videos")) related.add(vod(s, found(s.find("videos", e.getAsString()))));
        o.add("related_videos", related);
        o.addProperty("starts_at", Store.time(startOf(s, m)));
        o.add("championship", m.get("championship"));
        o.add("season", m.get("season"));
        o.add("stage", m.get("stage"));
        return o;
    }

    private static Reply tracks(Store s, String uuid, boolean sub) {
        boolean known = false;
        for (JsonElement e : s.data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!sub && uuid.equals(str(c, "id"))) known = true;
            if (sub) for (JsonElement x : c.getAsJsonArray("sub_categories")) known |= uuid.equals(str(x.getAsJsonObject(), "id"));
        }
        if (!known) throw new Fail(404, "not_found", "Categoria não encontrada.");
        JsonArray out = new JsonArray();
        JsonElement tracks = s.data.getAsJsonObject("tracks").get(uuid);
        if (tracks != null) for (JsonElement e : tracks.getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject(), o = new JsonObject();
            JsonArray videos = new JsonArray(), matches = new JsonArray();
            for (JsonElement v : t.getAsJsonArray("videos")) videos.add(vod(s, found(s.find("videos", v.getAsString()))));
            for (JsonElement m : t.getAsJsonArray("matches")) matches.add(match(s, found(s.find("matches", m.getAsString()))));
            o.addProperty("id", str(t, "id"));
            o.addProperty("label", str(t, "label"));
            o.addProperty("thumbnail", str(t, "thumbnail"));
            o.addProperty("class_name", str(t, "class_name"));
            o.add("videos", videos);
            o.add("matches", matches);
            out.add(o);
        }
        return Http.json(out);
    }

    static String fold(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** Videos whose title holds every word of the query, accents and case ignored. */
    static List<JsonObject> searchTitles(Store s, String query) {
        String[] words = fold(query).trim().split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("videos")) {
            String title = fold(str(e.getAsJsonObject(), "title"));
            boolean all = true;
            for (String w : words) all &= title.contains(w);
            if (all) hits.add(e.getAsJsonObject());
        }
        return hits;
    }

    private static Reply search(Req q, Store s) {
        String query = q.q("query") == null ? "" : q.q("query");
        int page = Http.intOf(q.q("page"), 1), size = Math.max(1, Http.intOf(s.data.get("search_page_size"), 10));
        List<JsonObject> hits = searchTitles(s, query);
        int pages = Math.max(1, (hits.size() + size - 1) / size);
        if (page < 1 || page > pages) throw new Fail(404, "invalid_page", "Página inválida.");
        JsonArray results = new JsonArray();
        for (JsonObject v : hits.subList((page - 1) * size, Math.min(hits.size(), page * size))) results.add(vod(s, v));
        String link = "{base}/content/videos/search/?query=" + URLEncoder.encode(query, StandardCharsets.UTF_8) + "&page=";
        JsonObject o = new JsonObject();
        o.addProperty("count", hits.size());
        o.addProperty("previous", page > 1 ? link + (page - 1) : null);
        o.addProperty("next", page < pages ? link + (page + 1) : null);
        o.add("results", results);
        return Http.json(o);
    }

    // ---- playback

    /** The playable item with this id: {kind, data, access level}. */
    private static Object[] item(Store s, String id) {
        JsonObject x;
        if ((x = s.find("exhibitions", id)) != null) return new Object[]{"exhibition", x, 3000};
        if ((x = s.find("playouts", id)) != null) return new Object[]{"playout", x, Http.intOf(x.get("access_level"), 1000)};
        if ((x = s.find("videos", id)) != null) return new Object[]{"video", x, Http.intOf(x.get("access_level"), 1000)};
        throw new Fail(404, "not_found", "Conteúdo não encontrado.");
    }

    static boolean inRegion(Store s, String lat, String lon) {
        JsonObject r = s.data.getAsJsonObject("region");
        try {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lon);
            return la >= r.get("lat_min").getAsDouble() && la <= r.get("lat_max").getAsDouble()
                    && lo >= r.get("lon_min").getAsDouble() && lo <= r.get("lon_max").getAsDouble();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static Fail refuse(String code, String detail) {
        JsonObject body = Http.errorBody(code, detail);
        body.addProperty("sjwt", "");
        return new Fail(403, body);
    }

    private static Reply jwt(Req q, Store s) {
        Session ses = AccountApi.session(q, s);
        Object[] item = item(s, q.p(1));
        if (!inRegion(s, q.q("lat"), q.q("lon"))) throw refuse("geo_blocked", "Conteúdo indisponível para a sua localidade.");
        if ((int) item[2] >= 3000 && !s.canAccess(ses.user)) throw refuse("subscription_required", "Conteúdo exclusivo para assinantes.");
        if ("exhibition".equals(item[0])) {
            JsonObject x = (JsonObject) item[1];
            if (startOf(s, x) > Store.now()) throw refuse("not_started", "A transmissão ainda não começou.");
            if (endOf(s, x) <= Store.now()) throw refuse("ended", "A transmissão já terminou.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("sjwt", s.jwt(ses, q.p(1)));
        o.add("detail", null);
        return Http.json(o);
    }

    private static Reply playlist(Req q, Store s) {
        Object[] item = item(s, q.p(1));
        boolean live = !"video".equals(item[0]);
        JsonObject token = s.verify(q.q("sjwt") != null ? q.q("sjwt") : q.q("access_token"));
        // The app asks a token for live items only; a VOD opens its transcoded URL as it is. A token
        // serves any live item of its session (the app reuses it when another channel is picked).
        if (live && token == null) {
            return Http.text(403, "text/plain; charset=utf-8", "Token de reprodução inválido ou expirado.");
        }
        int seconds = live ? 0 : Store.seconds(str((JsonObject) item[1], "duration"));
        return Http.text(200, "application/vnd.apple.mpegurl", Media.playlist(live, seconds));
    }
}
