/* Stand-in for the app's oldest backend routes on legacy API B (the loopj calls of M/rest/CoreComm:
   form-encoded bodies, "/?format=json", "Authorization: Token ..."): home, categories, channels and
   their streams, videos, search, chat, matches, cheering, device checks, TIM sign-up by SMS code,
   operator login pages, the PUT user update and card payments posted with the card itself. Channels
   and videos are numbered by their place in data.json (channel 1 = the first channel). */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.Http.Fail;
import standin.server.Http.Reply;
import standin.server.Http.Req;
import standin.server.Store.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static standin.server.AccountApi.blank;
import static standin.server.Http.str;
import static standin.server.LegacyApi.obj;
import static standin.server.StandInServer.on;

final class OldestApi {
    private static final String B = "(?:/legacy)?/api/";
    /** TIM numbers waiting for their SMS code, per server state. */
    private static final Map<Store, Map<String, String>> PINS = new HashMap<>();

    private OldestApi() { }

    static void register() {
        on("GET", B + "home", (q, s) -> Http.json(home(q, s, null)));
        on("GET", B + "categorias", OldestApi::categories);
        on("GET", B + "categorias/(\\d+)", (q, s) -> Http.json(home(q, s, category(s, Integer.parseInt(q.p(1))))));
        on("GET", B + "canais", (q, s) -> Http.json(channels(s)));
        on("GET", B + "canais/(\\d+)", (q, s) -> Http.json(channel(s, Integer.parseInt(q.p(1)))));
        on("GET", B + "canais/(\\d+)/([^/]+)", OldestApi::stream);
        on("GET", B + "videos/(\\d+)", OldestApi::video);
        on("GET", B + "v2/videos/(\\d+)", OldestApi::videoV2);
        on("GET", B + "busca/(.*)", OldestApi::search);
        on("GET", B + "chat", (q, s) -> Http.json(obj("ativo", LegacyApi.user(q, s) != null && live(s) != null)));
        on("GET", B + "partidas/(\\d+)", (q, s) -> Http.json(match(s, q)));
        on("POST", B + "torcer", OldestApi::cheer);
        on("GET", B + "auth/consulta", (q, s) -> Http.json(obj("autorizado", !blank(q.q("udid")) && s.canAccess(LegacyApi.user(q, s)))));
        on("POST", B + "(?:imei|androidlg)", OldestApi::imei);
        on("POST", B + "tim/pincode", OldestApi::timPin);
        on("POST", B + "tim/checar", OldestApi::timCheck);
        on("POST", B + "tim/inscrever", OldestApi::timSubscribe);
        on("GET", B + "operadora/net", (q, s) -> Http.json(obj("url", "{base}/partners/net/login/?in_place=1")));
        on("GET", B + "oitv", (q, s) -> Http.json(obj("url", "{base}/partners/oitv/login/")));
        on("GET", B + "register/uol", (q, s) -> Http.json(obj("url", "{base}/partners/cabotelecom/login/")));
        on("PUT", B + "usuarios/(\\d+)", OldestApi::putUser);
    }

    private static JsonArray list(Store s, String name) { return s.data.getAsJsonArray(name); }

    /** The exhibition live now on channel ch-id, or on any channel when chId is null. */
    private static JsonObject live(Store s, String chId) {
        for (JsonElement e : list(s, "exhibitions")) {
            JsonObject x = e.getAsJsonObject();
            if ((chId == null || chId.equals(str(x, "channel"))) && ContentApi.startOf(s, x) <= Store.now() && ContentApi.endOf(s, x) > Store.now()) return x;
        }
        return null;
    }

    private static JsonObject live(Store s) { return live(s, null); }

    /** The exhibition on air on channel chId, else its next one, else null. */
    static JsonObject shown(Store s, String chId) {
        JsonObject shown = live(s, chId);
        if (shown == null) for (JsonElement e : list(s, "exhibitions")) {
            JsonObject x = e.getAsJsonObject();
            if (chId.equals(str(x, "channel")) && ContentApi.startOf(s, x) > Store.now() && (shown == null || ContentApi.startOf(s, x) < ContentApi.startOf(s, shown))) shown = x;
        }
        return shown;
    }

    private static int number(Store s, String array, String id) {
        JsonArray a = list(s, array);
        for (int i = 0; i < a.size(); i++) if (id.equals(str(a.get(i).getAsJsonObject(), "id"))) return i + 1;
        return 0;
    }

    private static JsonObject nth(Store s, String array, int n) {
        JsonArray a = list(s, array);
        if (n < 1 || n > a.size()) throw new Fail(404, "not_found", "Não encontrado.");
        return a.get(n - 1).getAsJsonObject();
    }

    static JsonObject vod(Store s, JsonObject v) {
        String id = str(v, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", number(s, "videos", id));
        o.addProperty("url", "{base}/hls/" + id + "/index.m3u8");
        o.addProperty("titulo", str(v, "title"));
        o.addProperty("descricao", str(v, "description"));
        o.addProperty("imagem", "{base}/static/" + id + ".png");
        o.addProperty("privado", Http.intOf(v.get("access_level"), 1000) >= 3000);
        return o;
    }

    private static JsonObject channel(Store s, int n) {
        JsonObject ch = nth(s, "channels", n), x = shown(s, str(ch, "id")), o = new JsonObject(), p = new JsonObject();
        boolean onAir = x != null && ContentApi.startOf(s, x) <= Store.now();
        o.addProperty("id", n);
        o.addProperty("nome", str(ch, "name"));
        o.addProperty("slug", str(ch, "id"));
        o.addProperty("logo", str(ch, "thumb"));
        o.addProperty("placeholder", str(ch, "thumb"));
        o.addProperty("publicado", true);
        o.addProperty("no_ar", onAir);
        o.add("streamings", new JsonArray());
        if (x != null) {
            p.addProperty("nome", str(x, "title"));
            p.addProperty("titulo", str(x, "title"));
            // The older screens read a live match's id (its stats match) from the programme's description.
            p.addProperty("descricao", onAir && x.has("stats_match") ? str(x, "stats_match") : "");
            p.addProperty("imagem", str(x, "thumbnail"));
            p.addProperty("inicio", Store.time(ContentApi.startOf(s, x)));
            p.addProperty("ao_vivo", onAir);
            p.addProperty("privado", true);
            if (onAir && list(s, "matches").size() > 0) p.add("partida", obj("id", 1));
            o.add("programacao", p);
        }
        return o;
    }

    private static JsonArray channels(Store s) {
        JsonArray out = new JsonArray();
        for (int i = 1; i <= list(s, "channels").size(); i++) out.add(channel(s, i));
        return out;
    }

    /** Home, or one category (its videos from its tracks). */
    private static JsonObject home(Req q, Store s, JsonObject category) {
        String uuid = category == null ? str(list(s, "categories").get(0).getAsJsonObject(), "id") : str(category, "id");
        JsonArray more = new JsonArray(), free = new JsonArray(), featured = new JsonArray();
        JsonElement tracks = s.data.getAsJsonObject("tracks").get(uuid);
        if (tracks != null) for (JsonElement t : tracks.getAsJsonArray()) for (JsonElement v : t.getAsJsonObject().getAsJsonArray("videos")) {
            JsonObject video = s.find("videos", v.getAsString());
            (Http.intOf(video.get("access_level"), 1000) < 3000 ? free : more).add(vod(s, video));
        }
        JsonObject x = live(s);
        if (x != null) {
            JsonObject f = new JsonObject();
            f.addProperty("id", 1);
            f.addProperty("tipo", "Canal");
            f.addProperty("titulo", str(x, "title"));
            f.addProperty("imagem", str(x, "thumbnail"));
            f.addProperty("canal", number(s, "channels", str(x, "channel")));
            f.addProperty("ao_vivo", true);
            featured.add(f);
        }
        // then the videos of the category's first track (its highlights)
        if (tracks != null) for (JsonElement v : tracks.getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("videos")) {
            JsonObject video = s.find("videos", v.getAsString()), f = vod(s, video);
            f.addProperty("video", f.get("id").getAsInt());
            f.addProperty("id", featured.size() + 1);
            f.addProperty("tipo", "Video");
            f.addProperty("aberto", !f.get("privado").getAsBoolean());
            f.remove("url");
            featured.add(f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", category == null ? 0 : number(s, "categories", uuid));
        o.addProperty("nome", category == null ? "Início" : str(category, "label"));
        o.add("destaques", featured);
        o.add("videos_mais_vistos", more);
        o.add("videos_gratis", free);
        o.add("canais", channels(s));
        o.add("proximos_eventos", events(s, false));
        o.add("jogos_ao_vivo", events(s, true));
        return o;
    }

    /** The home's event tabs, by the server's clock: the exhibitions on air now, or those still to start (soonest first). */
    private static JsonArray events(Store s, boolean onAir) {
        JsonArray out = new JsonArray();
        for (JsonObject x : ContentApi.notEnded(s)) {
            if ((ContentApi.startOf(s, x) <= Store.now()) != onAir) continue;
            JsonObject o = new JsonObject();
            o.addProperty("horario", new SimpleDateFormat("dd/MM HH:mm").format(new Date(ContentApi.startOf(s, x))));
            o.addProperty("nome", str(x, "title"));
            o.addProperty("canal", str(s.find("channels", str(x, "channel")), "name"));
            out.add(o);
        }
        return out;
    }

    /** Category n: the one whose legacy_id is n (ids the older app asks for by number), else the n-th. */
    private static JsonObject category(Store s, int n) {
        for (JsonElement e : list(s, "categories")) if (Http.intOf(e.getAsJsonObject().get("legacy_id"), 0) == n) return e.getAsJsonObject();
        return nth(s, "categories", n);
    }

    private static Reply categories(Req q, Store s) {
        JsonArray out = new JsonArray();
        for (int i = 1; i <= list(s, "categories").size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Http.intOf(category(s, i).get("legacy_id"), i));
            o.addProperty("nome", str(category(s, i), "label"));
            out.add(o);
        }
        return Http.json(obj("categorias", out));
    }

    /** A channel's stream: "streaming" or one streaming id; for subscribers, while it is on air. */
    private static Reply stream(Req q, Store s) {
        User u = LegacyApi.user(q, s);
        int n = Integer.parseInt(q.p(1));
        JsonObject o = channel(s, n), x = live(s, str(nth(s, "channels", n), "id"));
        if (!s.canAccess(u)) throw new Fail(403, "subscription_required", "Conteúdo exclusivo para assinantes.");
        if (x == null) throw new Fail(400, "not_live", "O canal não está no ar.");
        JsonObject st = new JsonObject();
        st.addProperty("id", 1);
        st.addProperty("canal", n);
        String token = s.jwt(s.open(u), str(x, "id"));
        st.addProperty("url", "{base}/hls/" + str(x, "id") + "/index.m3u8?sjwt=" + token);
        st.addProperty("mediastream_id", str(x, "id"));
        JsonObject cc = st.deepCopy();
        cc.addProperty("url", "{base}/hls/" + str(x, "id") + "/index.m3u8");
        cc.addProperty("mediastream_access_token", token);
        JsonArray a = new JsonArray(), c = new JsonArray();
        a.add(st);
        c.add(cc);
        o.add("streamings", a);
        o.add("streamings_low", a);
        o.add("chromecast", c);
        return Http.json(o);
    }

    private static Reply video(Req q, Store s) {
        JsonObject v = nth(s, "videos", Integer.parseInt(q.p(1))), o = vod(s, v);
        boolean open = !o.get("privado").getAsBoolean();
        User u = open ? null : s.byLegacyToken(q.header("Authorization"));
        o.addProperty("url_video", open || u != null && s.canAccess(u) ? "{base}/hls/" + str(v, "id") + "/index.m3u8" : null);
        o.addProperty("degustacao", open);
        JsonArray related = new JsonArray();
        for (JsonElement e : list(s, "videos")) if (e != v && related.size() < 4) related.add(vod(s, e.getAsJsonObject()));
        o.add("videos_relacionados", related);
        return Http.json(o);
    }

    /** The older app's video: its stream as embed URL and a token of the asking user; subscriber videos for subscribers only. */
    private static Reply videoV2(Req q, Store s) {
        JsonObject v = nth(s, "videos", Integer.parseInt(q.p(1))), o = vod(s, v);
        User u = s.byLegacyToken(q.header("Authorization"));
        if (o.get("privado").getAsBoolean() && (u == null || !s.canAccess(u))) throw new Fail(403, "subscription_required", "Conteúdo exclusivo para assinantes.");
        o.addProperty("mds_id", str(v, "id"));
        o.addProperty("mds_embed", "{base}/hls/" + str(v, "id") + "/index.m3u8");
        o.addProperty("mds_token", u == null ? "" : s.jwt(s.open(u), str(v, "id")));
        JsonArray related = new JsonArray();
        for (JsonElement e : list(s, "videos")) if (e != v && related.size() < 4) related.add(vod(s, e.getAsJsonObject()));
        o.add("videos_relacionados", related);
        return Http.json(o);
    }

    private static Reply search(Req q, Store s) {
        JsonArray out = new JsonArray();
        String words = q.p(1).replace('-', ' ').trim();
        for (JsonObject v : ContentApi.searchTitles(s, words)) {
            JsonObject o = vod(s, v);
            String bold = "(?iu)(" + String.join("|", words.split("\\s+")) + ")";
            o.addProperty("html_titulo", str(o, "titulo").replaceAll(bold, "<b>$1</b>"));
            o.addProperty("html_descricao", str(o, "descricao"));
            out.add(o);
        }
        return Http.json(obj("busca", out));
    }

    private static JsonObject match(Store s, Req q) {
        JsonObject m = nth(s, "matches", Integer.parseInt(q.p(1))), teams = s.data.getAsJsonObject("teams"), o = new JsonObject();
        int[] votes = votes(s, m);
        o.addProperty("id", Integer.parseInt(q.p(1)));
        o.addProperty("possui_pontuacao", true);
        o.addProperty("possui_votacao", true);
        String[] sides = {"home_team", "visiting_team"};
        for (int i = 0; i < 2; i++) {
            JsonObject t = teams.getAsJsonObject(str(m, sides[i])), p = new JsonObject();
            p.addProperty("id", i + 1);
            p.addProperty("nome", str(t, "name"));
            p.addProperty("imagem", str(t, "shield"));
            p.addProperty("pontuacao", 0);
            p.addProperty("votos", votes[i]);
            p.addProperty("porcentagem", votes[0] + votes[1] == 0 ? 0.0 : 100.0 * votes[i] / (votes[0] + votes[1]));
            o.add(i == 0 ? "participante_a" : "participante_b", p);
        }
        return o;
    }

    private static final Map<Store, Map<String, int[]>> VOTES = new HashMap<>();

    private static synchronized int[] votes(Store s, JsonObject m) {
        return VOTES.computeIfAbsent(s, k -> new HashMap<>()).computeIfAbsent(str(m, "id"), k -> new int[2]);
    }

    private static Reply cheer(Req q, Store s) {
        LegacyApi.user(q, s);
        JsonObject b = q.json();
        JsonObject x = live(s, str(nth(s, "channels", Http.intOf(b.get("canal_id"), 0)), "id"));
        int side = Http.intOf(b.get("participante_id"), 0);
        if (x == null || side < 1 || side > 2 || list(s, "matches").size() == 0) throw new Fail(400, "invalid", "Não há partida para torcer neste canal.");
        votes(s, list(s, "matches").get(0).getAsJsonObject())[side - 1]++;
        return Http.json(LegacyApi.ok("Torcida registrada."));
    }

    /** An LG promotion is open to any device id it has not seen before. */
    private static final Map<Store, Map<String, Integer>> DEVICES = new HashMap<>();

    private static synchronized Reply imei(Req q, Store s) {
        User u = LegacyApi.user(q, s);
        String imei = str(q.json(), "imei");
        if (blank(imei)) throw new Fail(400, "imei", "Aparelho não identificado.");
        Integer owner = DEVICES.computeIfAbsent(s, k -> new HashMap<>()).putIfAbsent(imei, u.id);
        boolean free = owner == null || owner == u.id;
        JsonObject o = LegacyApi.ok(free ? "Promoção disponível para este aparelho." : "Este aparelho já usou a promoção.");
        o.addProperty("sucesso", free);
        o.addProperty("promocao", free);
        return Http.json(o);
    }

    private static String phone(Req q) {
        String p = str(q.json(), "telefone");
        p = p == null ? "" : p.replaceAll("\\D", "");
        if (p.length() < 10) throw new Fail(400, "telefone", "Número de telefone inválido.");
        return p;
    }

    private static Reply timPin(Req q, Store s) {
        String p = phone(q);
        synchronized (PINS) {
            // No SMS is sent here, though the reply says one was: the four-digit code is only
            // stored in PINS for this server state, where checked() compares it and pin() reads it
            // back.
            PINS.computeIfAbsent(s, k -> new HashMap<>()).put(p, String.format("%04d", (s.token(2).hashCode() & 0x7fffffff) % 10000));
        }
        return Http.json(LegacyApi.ok("Enviamos um código por SMS para " + p + "."));
    }

    static String pin(Store s, String phone) {
        synchronized (PINS) { return PINS.getOrDefault(s, Map.of()).get(phone); }
    }

    /** The TIM number whose SMS code matches, else 400. */
    private static String checked(Req q, Store s) {
        String p = phone(q);
        synchronized (PINS) {
            String pin = PINS.getOrDefault(s, Map.of()).get(p);
            if (pin == null || !pin.equals(str(q.json(), "pincode"))) throw new Fail(400, "pincode", "Código inválido.");
        }
        return p;
    }

    private static User byPhone(Store s, String p) {
        for (User x : s.users.values()) if (p.equals(x.phone)) return x;
        return null;
    }

    private static Reply timCheck(Req q, Store s) {
        User u = byPhone(s, checked(q, s));
        JsonObject o = u == null ? new JsonObject() : LegacyApi.userModel(s, u);
        o.addProperty("telefone", q.json().get("telefone").getAsString());
        o.addProperty("gratuidade", u == null || !s.canAccess(u));
        return Http.json(o);
    }

    private static Reply timSubscribe(Req q, Store s) {
        String p = checked(q, s);
        User u;
        synchronized (s) {
            u = byPhone(s, p);
            if (u == null) {
                u = s.create("Cliente", "TIM", null, null, null);
                u.phone = p;
            }
            if (!s.canAccess(u)) s.subscribe(u, 1, "mobile");
        }
        JsonObject o = obj("token", u.legacyToken);
        o.add("usuario", LegacyApi.userModel(s, u));
        return Http.json(o);
    }

    /** The oldest card screens post the card itself (cc_*, expiry MM/YY): refused as the card gateway would refuse it. */
    static void checkCard(JsonObject b) {
        String[] expiry = String.valueOf(str(b, "cc_validade")).split("/");
        String error = AccountApi.cardError(str(b, "cc_numero"), expiry[0], expiry.length > 1 ? expiry[1] : null, str(b, "cc_cvv"), str(b, "cc_nome"));
        if (error != null) throw new Fail(400, "invalid_card", error);
    }

    private static Reply putUser(Req q, Store s) {
        User u = LegacyApi.user(q, s);
        if (u.id != Integer.parseInt(q.p(1))) throw new Fail(403, "forbidden", "Você não tem permissão para acessar este usuário.");
        JsonObject b = q.json();
        if (b.has("password") && !b.has("senha")) b.add("senha", b.get("password"));
        b.remove("password");
        for (String k : new String[]{"senha", "email", "nome", "telefone", "cpf"}) if (blank(str(b, k))) b.remove(k);
        return LegacyApi.update(q, s, u, b);
    }
}
