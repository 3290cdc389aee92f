/* Stand-in for the app's older backends: legacy JSON API B (under /legacy/api/ and /api/) and the
   card-token gateway F (/gateway/) whose tokens B's payments take. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.server.Http.Fail;
import standin.server.Http.Reply;
import standin.server.Http.Req;
import standin.server.Store.Sub;
import standin.server.Store.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static standin.server.AccountApi.blank;
import static standin.server.Http.str;
import static standin.server.StandInServer.on;

final class LegacyApi {
    private static final String B = "(?:/legacy)?/api/";

    private LegacyApi() { }

    static void register() {
        on("POST", B + "auth", LegacyApi::auth);
        on("GET", B + "auth-list", LegacyApi::authList);
        on("GET", B + "cabotelecom", (q, s) -> Http.json(obj("url", "{base}/partners/cabotelecom/login/")));
        on("GET", B + "auth/streaming", LegacyApi::streaming);
        on("POST", B + "usuarios", LegacyApi::register);
        on("GET", B + "usuarios/(\\d+)", (q, s) -> Http.json(userModel(s, self(q, s))));
        on("PATCH", B + "usuarios/(\\d+)", LegacyApi::update);
        on("GET", B + "usuarios/(\\d+)/cancelamento", (q, s) -> Http.json(userModel(s, cancel(s, self(q, s)))));
        on("POST", B + "resetar-senha", LegacyApi::resetPassword);
        on("GET", B + "v2/cancelamento/motivo", LegacyApi::reasons);
        on("POST", B + "v2/cancelamento/motivo", LegacyApi::sendReason);
        on("GET", B + "v2/cancelamento/fidelidade", LegacyApi::retentionOffer);
        on("POST", B + "v2/cancelamento/fidelidade", LegacyApi::retentionAnswer);
        on("GET", B + "v1/cancelamento", LegacyApi::cancellationStatus);
        on("POST", B + "v1/cancelamento/cancelar", LegacyApi::cancelCard);
        on("GET", B + "planos-em-destaque", LegacyApi::featuredPlans);
        on("GET", B + "giftcard", (q, s) -> Http.json(obj("giftcard", s.data.getAsJsonArray("giftcards").size() > 0)));
        on("POST", B + "(giftcard/)?pagamento", LegacyApi::payment);
        on("POST", B + "v2/atualizar-cartao", LegacyApi::updateCard);
        on("POST", B + "promocao", LegacyApi::promotion);
        on("GET", B + "itau-promotional-bin/(\\d+)", LegacyApi::itauBin);
        on("GET", B + "historico-pgto/(\\d+)", LegacyApi::paymentHistory);
        on("GET", "/faq", LegacyApi::faq);
        on("GET", "/chat", (q, s) -> Http.html(chat(s)));
        on("POST", "/chat", LegacyApi::chatSend);
        on("GET", B + "canais", (q, s) -> Http.json(channels(s)));

        on("POST", "/gateway/core/v1/tokens", LegacyApi::cardToken);
    }

    /** The older API's channel list: numbered from 1 in data order, with the exhibition running on it (on air) or its next one. */
    private static JsonArray channels(Store s) {
        JsonArray out = new JsonArray();
        JsonArray chs = s.data.getAsJsonArray("channels");
        for (int i = 0; i < chs.size(); i++) {
            JsonObject c = chs.get(i).getAsJsonObject(), o = new JsonObject(), p = new JsonObject(), shown = OldestApi.shown(s, str(c, "id"));
            boolean live = shown != null && ContentApi.startOf(s, shown) <= Store.now();
            o.addProperty("id", i + 1);
            o.add("nome", c.get("name"));
            o.add("slug", c.get("id"));
            o.add("logo", c.get("thumb"));
            o.addProperty("publicado", true);
            o.addProperty("no_ar", live);
            o.add("streamings", new JsonArray());
            p.add("nome", c.get("name"));
            p.add("titulo", shown == null ? c.get("name") : shown.get("title"));
            p.add("descricao", shown == null ? c.get("name") : live && shown.has("stats_match") ? shown.get("stats_match") : shown.get("title"));
            if (shown != null) p.add("imagem", shown.get("thumbnail"));
            if (shown != null) p.addProperty("inicio", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(ContentApi.startOf(s, shown))));
            p.addProperty("ao_vivo", live);
            p.addProperty("privado", true);
            o.add("programacao", p);
            out.add(o);
        }
        return out;
    }

    static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, Http.GSON.toJsonTree(value));
        return o;
    }

    static JsonObject ok(String message) {
        JsonObject o = obj("sucesso", true);
        o.addProperty("mensagem", message);
        o.addProperty("resposta", message);
        return o;
    }

    /** The user of the "Authorization: Token ..." header. */
    static User user(Req q, Store s) {
        User u = s.byLegacyToken(q.header("Authorization"));
        if (u == null) throw new Fail(401, "not_authenticated", "Token inválido ou ausente.");
        return u;
    }

    private static User self(Req q, Store s) {
        User u = user(q, s);
        if (u.id != Integer.parseInt(q.p(1))) throw new Fail(403, "forbidden", "Você não tem permissão para acessar este usuário.");
        return u;
    }

    /** The legacy UserModel of a user. */
    static JsonObject userModel(Store s, User u) {
        synchronized (s) {
            Sub sub = s.active(u);
            JsonObject plan = sub == null ? null : s.plan(sub.plan), o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("uuid", u.uuid);
            o.addProperty("nome", (u.firstName + " " + (u.lastName == null ? "" : u.lastName)).trim());
            o.addProperty("email", u.email);
            o.addProperty("telefone", u.phone);
            o.addProperty("cpf", u.cpf);
            o.addProperty("token", u.legacyToken);
            o.addProperty("partner", u.partner);
            o.addProperty("usageTerms", true);
            o.addProperty("sem_email", u.email == null);
            o.addProperty("status", sub != null ? 1 : u.subs.isEmpty() ? 6 : 3);
            o.addProperty("gp_id", u.gpId);
            o.addProperty("degustacao", true);
            o.addProperty("privado", sub != null);
            o.addProperty("aplicacao_origem", 0);
            JsonObject p = new JsonObject();
            p.addProperty("id", plan == null ? 0 : plan.get("id").getAsInt());
            p.addProperty("nome", plan == null ? null : str(plan, "name"));
            p.addProperty("valor", plan == null ? null : str(plan, "price"));
            o.add("plano", p);
            JsonObject method = sub == null ? null : s.data.getAsJsonObject("payment_methods").getAsJsonObject(sub.paymentMethod);
            o.add("forma_pagamento", method != null ? method : obj("id", 0));
            o.add("promocao_ativa", obj("cupom", null));
            return o;
        }
    }

    private static Reply auth(Req q, Store s) {
        JsonObject b = q.json();
        User u;
        if (!blank(str(b, "gp_id"))) {
            u = blank(str(b, "gp_access_token")) ? null : s.byGoogle(str(b, "gp_id"));
        } else {
            String login = str(b, "email") != null ? str(b, "email") : str(b, "username") != null ? str(b, "username") : str(b, "telefone");
            u = s.byLogin(login);
            if (u == null && login != null) for (User x : s.users.values()) if (x.phone != null && login.replaceAll("\\D", "").matches("(55)?" + x.phone)) u = x;
            if (u != null && (u.password == null || !u.password.equals(str(b, "password")))) u = null;
        }
        if (u == null) throw new Fail(400, "invalid_credentials", "E-mail ou senha inválidos.");
        if (u.abroad) throw new Fail(403, "geo_blocked", "Serviço disponível apenas no Brasil.");
        JsonObject o = obj("token", u.legacyToken);
        o.add("usuario", userModel(s, u));
        o.addProperty("possui_creditos", false);
        return Http.json(o);
    }

    private static Reply authList(Req q, Store s) {
        JsonArray out = new JsonArray();
        int order = 1;
        for (JsonElement e : s.data.getAsJsonArray("partners")) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("url", "{base}/partners/" + str(p, "id") + "/login/");
            o.addProperty("order", order++);
            o.addProperty("title", str(p, "name"));
            out.add(o);
        }
        return Http.json(out);
    }

    private static Reply streaming(Req q, Store s) {
        User u = user(q, s);
        String[] coords = q.q("coords") == null ? new String[0] : q.q("coords").split(",");
        String detail = coords.length != 2 || !ContentApi.inRegion(s, coords[0].trim(), coords[1].trim()) ? "Conteúdo indisponível para a sua localidade."
                : !s.canAccess(u) ? "Conteúdo exclusivo para assinantes." : null;
        JsonObject o = obj("autorizado", detail == null);
        o.addProperty("tempo_de_exibicao", detail == null ? 4 * 3600 : 0);
        o.addProperty("detail", detail);
        return Http.json(detail == null ? 200 : 403, o);
    }

    private static Reply register(Req q, Store s) {
        JsonObject b = q.json();
        String name = str(b, "nome"), email = str(b, "email");
        String password = str(b, "password") != null ? str(b, "password") : str(b, "senha");
        String cpf = str(b, "cpf_cnpj") != null ? str(b, "cpf_cnpj") : str(b, "cpf");
        cpf = cpf == null ? "" : cpf.replaceAll("\\D", "");
        if (blank(name) || !AccountApi.validEmail(email) || password == null || password.length() < 6) {
            throw new Fail(400, "invalid", "Preencha nome, e-mail válido e senha de ao menos 6 caracteres.");
        }
        if (!cpf.isEmpty() && !AccountApi.validCpf(cpf)) throw new Fail(400, "cpf", "CPF inválido.");
        synchronized (s) {
            if (s.byEmail(email) != null) throw new Fail(400, "email_in_use", "Este e-mail já está cadastrado.");
            String[] parts = name.trim().split("\\s+", 2);
            User u = s.create(parts[0], parts.length > 1 ? parts[1] : "", email.trim(), cpf.isEmpty() ? null : cpf, password);
            u.phone = str(b, "telefone");
            return Http.json(201, userModel(s, u));
        }
    }

    private static Reply update(Req q, Store s) {
        return update(q, s, self(q, s), q.json());
    }

    static Reply update(Req q, Store s, User u, JsonObject b) {
        String email = str(b, "email"), password = str(b, "senha"), cpf = str(b, "cpf");
        synchronized (s) {
            if (email != null) {
                User other = s.byEmail(email);
                if (!AccountApi.validEmail(email)) throw new Fail(400, obj("aplicacao_origem", "Informe um e-mail válido."));
                if (other != null && other != u) throw new Fail(400, obj("aplicacao_origem", "Este e-mail já está sendo usado por outra conta."));
            }
            if (cpf != null) {
                cpf = cpf.replaceAll("\\D", "");
                User other = s.byCpf(cpf);
                if (!AccountApi.validCpf(cpf)) throw new Fail(400, obj("aplicacao_origem", "CPF inválido."));
                if (other != null && other != u) throw new Fail(400, obj("aplicacao_origem", "Este CPF já está sendo usado por outra conta."));
            }
            if (password != null && password.length() < 6 && !password.equals(u.legacyToken)) {
                throw new Fail(400, obj("aplicacao_origem", "A senha deve ter ao menos 6 caracteres."));
            }
            if (email != null) u.email = email.trim();
            if (cpf != null) u.cpf = cpf;
            if (password != null && !password.equals(u.legacyToken)) u.password = password;
            if (!blank(str(b, "nome"))) {
                String[] parts = str(b, "nome").trim().split("\\s+", 2);
                u.firstName = parts[0];
                u.lastName = parts.length > 1 ? parts[1] : "";
            }
            if (str(b, "telefone") != null) u.phone = str(b, "telefone");
        }
        return Http.json(userModel(s, u));
    }

    private static Reply resetPassword(Req q, Store s) {
        User u = s.byEmail(str(q.json(), "email"));
        if (u == null) throw new Fail(400, "email_not_found", "E-mail não cadastrado.");
        synchronized (s) {
            u.magicToken = s.token(16);
        }
        return Http.json(ok("Enviamos as instruções para " + u.email + "."));
    }

    // ---- cancellation

    private static Sub cardSub(Store s, User u) {
        Sub sub = s.active(u);
        return sub != null && "credit_card".equals(sub.paymentMethod) ? sub : null;
    }

    private static User cancel(Store s, User u) {
        synchronized (s) {
            Sub sub = cardSub(s, u);
            if (sub == null) throw new Fail(400, "no_subscription", "Não há assinatura ativa com cartão para cancelar.");
            if (sub.status == 900) throw new Fail(400, "already_cancelled", "O cancelamento já foi solicitado.");
            sub.status = 900;
            return u;
        }
    }

    private static JsonObject reason(Store s, int id) {
        for (JsonElement e : s.data.getAsJsonObject("cancellation").getAsJsonArray("motivos")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Fail(400, "invalid_reason", "Motivo inválido.");
    }

    private static Reply reasons(Req q, Store s) {
        user(q, s);
        JsonObject c = s.data.getAsJsonObject("cancellation"), o = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("motivos")) {
            JsonObject m = new JsonObject();
            m.add("id", e.getAsJsonObject().get("id"));
            m.add("motivo", e.getAsJsonObject().get("motivo"));
            list.add(m);
        }
        o.add("titulo", c.get("titulo"));
        o.add("subtitulo", c.get("subtitulo"));
        o.add("motivos", list);
        return Http.json(o);
    }

    private static Reply sendReason(Req q, Store s) {
        User u = user(q, s);
        JsonObject r = reason(s, Http.intOf(q.q("motivo"), Http.intOf(q.json().get("id"), 0)));
        boolean eligible;
        synchronized (s) {
            eligible = cardSub(s, u) != null && !u.retained && Http.bool(r, "retencao");
        }
        JsonObject o = obj("elegivel_retencao", eligible);
        o.addProperty("motivo_elegivel_retencao", Http.bool(r, "retencao"));
        return Http.json(o);
    }

    private static Reply retentionOffer(Req q, Store s) {
        user(q, s);
        if (!Http.bool(reason(s, Http.intOf(q.q("motivo"), 0)), "retencao")) throw new Fail(400, "not_eligible", "Motivo sem oferta de permanência.");
        JsonObject f = s.data.getAsJsonObject("cancellation").getAsJsonObject("fidelidade"), o = new JsonObject(), options = new JsonObject();
        options.add("aceitar", f.get("aceitar"));
        options.add("cancelar", f.get("cancelar"));
        o.add("titulo", f.get("titulo"));
        o.add("texto", f.get("texto"));
        o.add("opcoes", options);
        return Http.json(o);
    }

    private static Reply retentionAnswer(Req q, Store s) {
        User u = user(q, s);
        JsonObject b = q.json();
        reason(s, Http.intOf(q.q("motivo"), Http.intOf(b.get("id"), 0)));
        synchronized (s) {
            if (cardSub(s, u) == null) throw new Fail(400, "no_subscription", "Não há assinatura ativa com cartão.");
            if (u.retained) throw new Fail(400, "already_retained", "A oferta de permanência já foi usada nesta conta.");
            u.retained = Http.bool(b, "aceitar_fidelidade");
        }
        JsonObject f = s.data.getAsJsonObject("cancellation").getAsJsonObject("fidelidade");
        JsonObject o = obj("cliente_fidelizado", u.retained);
        o.addProperty("resposta", u.retained ? "Desconto de " + f.get("desconto").getAsInt() + "% aplicado nas próximas "
                + f.get("meses").getAsInt() + " mensalidades." : "Tudo bem. Você pode seguir com o cancelamento.");
        return Http.json(o);
    }

    private static Reply cancellationStatus(Req q, Store s) {
        User u = user(q, s);
        synchronized (s) {
            Sub sub = cardSub(s, u);
            JsonObject o = new JsonObject();
            if (sub == null) o.add("data_cancelamento", null);
            else {
                JsonObject plan = s.plan(sub.plan);
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(sub.startedAt);
                int months = plan == null ? 1 : plan.get("months").getAsInt();
                while (c.getTimeInMillis() <= Store.now()) c.add(Calendar.MONTH, months);
                o.addProperty("data_cancelamento", new SimpleDateFormat("dd/MM/yyyy").format(c.getTime()));
            }
            o.addProperty("pode_cancelar", sub != null && sub.status != 900);
            return Http.json(o);
        }
    }

    private static Reply cancelCard(Req q, Store s) {
        User u = user(q, s);
        if (!Http.bool(q.json(), "cancelar_conta")) return Http.json(ok("Sua assinatura continua ativa."));
        cancel(s, u);
        return Http.json(ok("Cancelamento registrado. Você mantém o acesso até o fim do período pago."));
    }

    // ---- plans and payments

    private static Reply featuredPlans(Req q, Store s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("nome", p.get("name"));
            o.add("valor", p.get("price"));
            o.add("periodo", p.get("billing_period"));
            o.add("sku", p.get("sku"));
            out.add(o);
        }
        return Http.json(out);
    }

    private static Reply paid(Store s, User u, String message) {
        JsonObject o = ok(message);
        o.add("usuario", userModel(s, u));
        o.addProperty("promocao_lg", false);
        return Http.json(o);
    }

    private static Reply payment(Req q, Store s) {
        User u = user(q, s);
        JsonObject b = q.json();
        JsonObject plan = s.plan(Http.intOf(b.get("plano"), 0));
        synchronized (s) {
            if (q.p(1) != null) {
                String code = str(b, "cupom");
                JsonObject r = null;
                try {
                    r = JsonParser.parseString(str(b, "g_response_data")).getAsJsonObject();
                } catch (RuntimeException e) {
                    // no store receipt: a gift card code
                }
                String token = r == null ? null : str(r, "purchaseToken");
                for (JsonElement e : s.data.getAsJsonArray("giftcards")) {
                    JsonObject g = e.getAsJsonObject();
                    boolean byCode = g.has("code") && g.get("code").getAsString().equalsIgnoreCase(code == null ? "" : code.trim()) && !u.giftcardUsed;
                    boolean bought = g.has("sku") && r != null && str(g, "sku").equals(str(r, "productId")) && !blank(token) && !s.receipts.containsKey("google_play:" + token);
                    if (byCode || bought) {
                        u.giftcardUsed |= byCode;
                        Sub sub = s.subscribe(u, g.get("plano").getAsInt(), "giftcard");
                        if (bought) s.receipts.put("google_play:" + token, sub);
                        return paid(s, u, "Cartão presente resgatado.");
                    }
                }
                throw new Fail(400, "invalid_giftcard", "Cartão presente inválido ou já usado.");
            }
            if (plan == null) throw new Fail(400, "invalid_plan", "Plano inválido.");
            int type = Http.intOf(b.get("pagamento"), 0);
            if (type == 1) {
                if (b.has("cc_numero")) OldestApi.checkCard(b);
                else if (s.cardTokens.remove(str(b, "card_token")) == null) throw new Fail(400, "invalid_card", "Cartão não autorizado.");
                s.subscribe(u, plan.get("id").getAsInt(), "credit_card");
                return paid(s, u, "Pagamento aprovado.");
            }
            if (type == 4) {
                JsonObject r;
                try {
                    r = JsonParser.parseString(str(b, "g_response_data")).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "invalid_receipt", "Recibo de compra inválido.");
                }
                String token = str(r, "purchaseToken");
                JsonObject bought = s.planBy("sku", str(r, "productId"));
                if (blank(token) || bought == null || s.receipts.containsKey("google_play:" + token)) {
                    throw new Fail(400, "invalid_receipt", "Recibo de compra inválido.");
                }
                s.receipts.put("google_play:" + token, s.subscribe(u, bought.get("id").getAsInt(), "google_play"));
                return paid(s, u, "Assinatura registrada.");
            }
        }
        throw new Fail(400, "invalid_payment", "Forma de pagamento não aceita.");
    }

    private static Reply updateCard(Req q, Store s) {
        User u = user(q, s);
        synchronized (s) {
            if (cardSub(s, u) == null) throw new Fail(400, "no_subscription", "Não há assinatura com cartão.");
            if (s.cardTokens.remove(str(q.json(), "card_token")) == null) throw new Fail(400, "invalid_card", "Cartão não autorizado.");
        }
        return paid(s, u, "Cartão atualizado.");
    }

    private static Reply promotion(Req q, Store s) {
        String code = str(q.json(), "promo_code");
        for (JsonElement e : s.data.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (code != null && p.get("code").getAsString().equalsIgnoreCase(code.trim())) {
                JsonObject o = ok(str(p, "description"));
                o.add("plano", p.get("plano"));
                o.add("description", p.get("description"));
                return Http.json(o);
            }
        }
        throw new Fail(400, "invalid_promo", "Código promocional inválido.");
    }

    /** The user's payments as a page (one row each), for the user of the "token" query parameter. */
    private static Reply paymentHistory(Req q, Store s) {
        User u = s.byLegacyToken("Token " + q.q("token"));
        if (u == null || u.id != Integer.parseInt(q.p(1))) return Http.text(403, "text/html; charset=utf-8", Http.page("Acesso negado", "<p>Sessão inválida.</p>"));
        StringBuilder t = new StringBuilder("<table><tr><th>Data</th><th>Plano</th><th>Forma de pagamento</th><th>Valor</th></tr>");
        synchronized (s) {
            for (Sub sub : u.subs) {
                JsonObject plan = s.plan(sub.plan), method = s.data.getAsJsonObject("payment_methods").getAsJsonObject(sub.paymentMethod);
                t.append("<tr><td>").append(new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(sub.startedAt)))
                        .append("</td><td>").append(Http.esc(plan == null ? "" : str(plan, "name")))
                        .append("</td><td>").append(Http.esc(method == null ? sub.paymentMethod : str(method, "nome")))
                        .append("</td><td>R$ ").append(plan == null ? "" : str(plan, "price").replace('.', ',')).append("</td></tr>");
            }
        }
        return Http.html(Http.page("Histórico de pagamento", t.append("</table>").toString()));
    }

    private static Reply faq(Req q, Store s) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : s.data.getAsJsonArray("faq")) {
            b.append("<h2>").append(Http.esc(str(e.getAsJsonObject(), "q"))).append("</h2><p>").append(Http.esc(str(e.getAsJsonObject(), "a"))).append("</p>");
        }
        return Http.html(Http.page("Perguntas frequentes", b.toString()));
    }

    /** Support chat: the conversation kept in the server state, and a form for the next message. */
    private static final java.util.Map<Store, java.util.List<String>> CHATS = new java.util.WeakHashMap<>();

    private static String chat(Store s) {
        StringBuilder b = new StringBuilder("<ul id=\"conversa\">");
        synchronized (CHATS) {
            for (String line : CHATS.getOrDefault(s, java.util.List.of())) b.append("<li>").append(Http.esc(line)).append("</li>");
        }
        return Http.page("Atendimento", b.append("</ul><form method=\"post\"><input name=\"mensagem\"><button type=\"submit\">Enviar</button></form>").toString());
    }

    private static Reply chatSend(Req q, Store s) {
        String text = q.form().get("mensagem");
        if (blank(text)) return Http.html(chat(s));
        synchronized (CHATS) {
            java.util.List<String> c = CHATS.computeIfAbsent(s, k -> new java.util.ArrayList<>());
            c.add("Você: " + text.trim());
            c.add("Atendimento: recebemos sua mensagem (protocolo " + (c.size() / 2 + 1) + ") e responderemos em breve.");
        }
        return Http.redirect("{base}/chat/");
    }

    private static Reply itauBin(Req q, Store s) {
        int bin = Integer.parseInt(q.p(1).length() > 6 ? q.p(1).substring(0, 6) : q.p(1));
        boolean promo = false;
        for (JsonElement e : s.data.getAsJsonArray("itau_bins")) promo |= e.getAsInt() == bin;
        JsonObject o = obj("promo_available", promo);
        o.addProperty("message", promo ? "Cartão elegível para a promoção." : "Cartão não participa da promoção.");
        return Http.json(o);
    }

    // ---- F: card tokens

    private static Reply cardToken(Req q, Store s) {
        if (blank(q.q("appId"))) throw new Fail(401, "unauthorized", "appId ausente.");
        JsonObject card = q.json().getAsJsonObject("card");
        String error = card == null ? "Cartão ausente." : AccountApi.cardError(str(card, "number"), str(card, "exp_month"), str(card, "exp_year"), str(card, "cvv"), str(card, "holder_name"));
        if (error != null) {
            JsonObject errors = new JsonObject(), body = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(error);
            errors.add("request.card", list);
            body.addProperty("message", "The request is invalid.");
            body.add("errors", errors);
            throw new Fail(422, body);
        }
        String number = str(card, "number").replaceAll("\\D", "");
        JsonObject info = new JsonObject(), o = new JsonObject();
        info.addProperty("first_six_digits", number.substring(0, 6));
        info.addProperty("last_four_digits", number.substring(number.length() - 4));
        info.add("holder_name", card.get("holder_name"));
        info.add("exp_month", card.get("exp_month"));
        info.add("exp_year", card.get("exp_year"));
        String id = "token_" + s.token(12);
        synchronized (s) {
            s.cardTokens.put(id, info);
        }
        o.addProperty("id", id);
        o.addProperty("type", "card");
        o.addProperty("created_at", Store.time(Store.now()));
        o.add("card", info);
        return Http.json(o);
    }
}
