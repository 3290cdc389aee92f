/* Stand-in for the app's current backend (API A), accounts side: users and sessions, partner and
   Apple sign-in pages, subscription state, plans, store receipts and the card checkout pages. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.server.Http.Fail;
import standin.server.Http.Reply;
import standin.server.Http.Req;
import standin.server.Store.Session;
import standin.server.Store.Sub;
import standin.server.Store.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import static standin.server.Http.str;
import static standin.server.StandInServer.on;

final class AccountApi {
    private AccountApi() { }

    static void register() {
        on("POST", "/users/login", AccountApi::login);
        on("POST", "/users/register", AccountApi::signUp);
        on("GET", "/users", (q, s) -> Http.json(userJson(session(q, s).user)));
        on("POST", "/users/magic-token", AccountApi::magicToken);
        on("GET", "/users/magic-token/(\\w+)", AccountApi::magicLogin);
        on("DELETE", "/users/logout", (q, s) -> { s.close(session(q, s)); return Http.empty(204); });
        on("POST", "/users/new-token", AccountApi::newToken);
        on("POST", "/social/mobile/auth", AccountApi::socialAuth);
        on("GET", "/social/mobile/providers", AccountApi::providers);
        on("GET", "/social/info", AccountApi::socialInfo);
        on("GET", "/partners/([\\w-]+)/login", (q, s) -> Http.html(partnerForm(partner(s, q.p(1)), null)));
        on("POST", "/partners/([\\w-]+)/login", AccountApi::partnerSubmit);
        on("GET", "/partners/([\\w-]+)/done", AccountApi::partnerDone);
        on("GET", "/apple/auth", (q, s) -> Http.html(appleForm(q.q("state"), q.q("redirect_uri"), null)));
        on("POST", "/apple/auth", AccountApi::appleSubmit);
        on("POST", "/apple/redirect", AccountApi::appleRedirect);
        on("GET", "/subscriptions/check-status", AccountApi::checkStatus);
        on("GET", "/subscriptions/plans", AccountApi::plans);
        on("GET", "/subscriptions", AccountApi::subscriptions);
        on("POST", "/subscriptions", AccountApi::createOrder);
        on("GET", "/subscriptions/([\\w-]+)", AccountApi::subscription);
        on("POST", "/google-play/subscription", AccountApi::googlePlay);
        on("POST", "/apple/subscription", AccountApi::appleStore);
        on("POST", "/payments/checkout/([\\w-]+)", AccountApi::checkoutUrl);
        on("GET", "/payments/page/([\\w-]+)", (q, s) -> Http.html(cardForm(s, order(s, q.p(1)).offer, null)));
        on("POST", "/payments/page/([\\w-]+)", AccountApi::orderPay);
        on("GET", "/checkout/mobile", (q, s) -> Http.html(cardForm(s, null, legacyUser(q, s) == null ? "Sessão inválida." : null)));
        on("POST", "/checkout/mobile", AccountApi::mobileCheckout);
        on("GET", "/(?:payments|checkout)/sucesso.html", (q, s) -> Http.html(Http.page("Pagamento aprovado",
                "<p>Sua assinatura está ativa. Bom jogo!</p>")));
    }

    // ---- sessions and users

    static Session session(Req q, Store s) {
        Session ses = s.session(q.header("Authorization"), q.header("X-Profile"));
        if (ses == null) throw new Fail(401, "not_authenticated", "Sua sessão expirou. Entre novamente.");
        return ses;
    }

    static User legacyUser(Req q, Store s) {
        String token = q.q("token");
        return s.byLegacyToken(token == null ? q.header("Authorization") : "Token " + token);
    }

    static JsonObject headers(Session ses) {
        JsonObject h = new JsonObject();
        h.addProperty("Authorization", ses.authorization);
        h.addProperty("X-Profile", ses.profile);
        return h;
    }

    static JsonObject authResponse(Store s, User u) {
        if (u.abroad) throw new Fail(403, "geo_blocked", "Serviço disponível apenas no Brasil.");
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.uuid);
        o.add("Headers", headers(s.open(u)));
        return o;
    }

    static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.uuid);
        o.addProperty("username", u.email);
        o.addProperty("email", u.email);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("phone", u.phone == null ? "" : u.phone);
        o.addProperty("gender", u.gender == null ? "" : u.gender);
        return o;
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static Reply login(Req q, Store s) {
        JsonObject b = q.json();
        String id = str(b, "identification"), password = str(b, "password");
        if (blank(id) || blank(password)) throw new Fail(400, "required", "Informe e-mail e senha.");
        User u = s.byLogin(id);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw new Fail(400, "invalid_credentials", "E-mail ou senha inválidos.");
        }
        return Http.json(authResponse(s, u));
    }

    static boolean validCpf(String cpf) {
        if (cpf == null || !cpf.matches("\\d{11}") || cpf.chars().distinct().count() == 1) return false;
        for (int n = 9; n <= 10; n++) {
            int sum = 0;
            for (int i = 0; i < n; i++) sum += (cpf.charAt(i) - '0') * (n + 1 - i);
            if ((sum * 10 % 11) % 10 != cpf.charAt(n) - '0') return false;
        }
        return true;
    }

    static boolean validEmail(String email) { return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    private static Reply signUp(Req q, Store s) {
        JsonObject b = q.json();
        String first = str(b, "first_name"), last = str(b, "last_name"), email = str(b, "email"), password = str(b, "password");
        String cpf = str(b, "cpf") == null ? "" : str(b, "cpf").replaceAll("\\D", "");
        if (blank(first)) throw new Fail(400, "first_name", "Informe seu nome.");
        if (!validEmail(email)) throw new Fail(400, "email", "Informe um e-mail válido.");
        if (password == null || password.length() < 6) throw new Fail(400, "password", "A senha deve ter ao menos 6 caracteres.");
        if (!cpf.isEmpty() && !validCpf(cpf)) throw new Fail(400, "cpf", "CPF inválido.");
        synchronized (s) {
            if (s.byEmail(email) != null) throw new Fail(400, "email_in_use", "Este e-mail já está cadastrado.");
            if (!cpf.isEmpty() && s.byCpf(cpf) != null) throw new Fail(400, "cpf_in_use", "Este CPF já está cadastrado.");
            User u = s.create(first.trim(), last == null ? "" : last.trim(), email.trim(), cpf.isEmpty() ? null : cpf, password);
            return Http.json(201, authResponse(s, u));
        }
    }

    private static Reply magicToken(Req q, Store s) {
        JsonElement e = q.jsonElement();
        String email = e.isJsonPrimitive() ? e.getAsString() : e.isJsonObject() ? str(e.getAsJsonObject(), "email") : null;
        User u = s.byEmail(email);
        if (u == null) throw new Fail(400, "email_not_found", "E-mail não cadastrado.");
        synchronized (s) {
            u.magicToken = s.token(16);
        }
        return Http.json("Enviamos um link de acesso para " + u.email + ".");
    }

    private static Reply magicLogin(Req q, Store s) {
        synchronized (s) {
            for (User u : s.users.values()) {
                if (q.p(1).equals(u.magicToken)) {
                    u.magicToken = null;
                    return Http.json(authResponse(s, u));
                }
            }
        }
        throw new Fail(404, "invalid_token", "Link de acesso inválido ou já usado.");
    }

    private static Reply newToken(Req q, Store s) {
        Session ses = s.rotate(q.header("Authorization"));
        if (ses == null) throw new Fail(401, "not_authenticated", "Sua sessão expirou. Entre novamente.");
        JsonObject o = new JsonObject();
        o.add("Headers", headers(ses));
        return Http.json(o);
    }

    private static Reply socialAuth(Req q, Store s) {
        JsonObject b = q.json();
        if (b.has("authorization")) {
            JsonObject a = b.get("authorization").isJsonObject() ? b.getAsJsonObject("authorization") : new JsonObject();
            Object id = s.take(str(a, "code"));
            if (!(id instanceof Integer)) throw new Fail(400, "invalid_code", "Código de autorização inválido.");
            return Http.json(authResponse(s, s.users.get(id)));
        }
        String gpId = str(b, "gp_id"), token = str(b, "gp_access_token");
        if (blank(gpId) || blank(token)) throw new Fail(400, "invalid_google", "Não foi possível validar sua conta Google.");
        synchronized (s) {
            User u = s.byGoogle(gpId);
            if (u == null) {
                u = s.create("Usuário", "Google", gpId + "@google.standin.test", null, null);
                u.gpId = gpId;
            }
            return Http.json(authResponse(s, u));
        }
    }

    // ---- partner (TV operator) sign-in

    private static JsonObject partner(Store s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("partners")) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new Fail(404, "not_found", "Parceiro não encontrado.");
    }

    private static Reply providers(Req q, Store s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("partners")) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", str(p, "id"));
            o.addProperty("name", str(p, "name"));
            o.addProperty("image_url", str(p, "image_url"));
            o.addProperty("url", "{base}/partners/" + str(p, "id") + "/login/");
            out.add(o);
        }
        return Http.json(out);
    }

    private static String partnerForm(JsonObject p, String error) {
        return Http.page("Entrar com " + str(p, "name"), (error == null ? "" : "<p id=\"erro\">" + Http.esc(error) + "</p>")
                + "<form method=\"post\"><label>Usuário <input name=\"login\"></label><label>Senha <input name=\"password\" type=\"password\"></label>"
                + "<button type=\"submit\">Entrar</button></form>");
    }

    private static Reply partnerSubmit(Req q, Store s) {
        JsonObject p = partner(s, q.p(1));
        JsonObject f = q.json();
        for (JsonElement e : p.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("login").getAsString().equals(str(f, "login")) && a.get("password").getAsString().equals(str(f, "password"))) {
                if (q.q("in_place") != null) return Http.html(partnerResult(s, p, a));
                return Http.redirect("{base}/partners/" + q.p(1) + "/done/?code=" + s.code(a));
            }
        }
        return Http.html(partnerForm(p, "Usuário ou senha inválidos."));
    }

    private static Reply partnerDone(Req q, Store s) {
        JsonObject p = partner(s, q.p(1));
        Object taken = s.take(q.q("code"));
        if (!(taken instanceof JsonObject)) return Http.html(Http.page(str(p, "name"), "<p>Este acesso expirou. Entre novamente.</p>"));
        return Http.html(partnerResult(s, p, (JsonObject) taken));
    }

    /**
     * The result page of a partner sign-in: the session (or none) as JSON in the partner's result
     * element, and in the one the current app's partner login reads, where that is another.
     */
    private static String partnerResult(Store s, JsonObject p, JsonObject account) {
        JsonObject result = new JsonObject();
        User u = s.users.get(account.get("user_id").getAsInt());
        boolean product = Http.bool(account, "product") && !u.abroad;
        JsonObject h = new JsonObject();
        if (product) h = headers(s.open(u));
        else {
            h.addProperty("Authorization", "");
            h.addProperty("X-Profile", "");
        }
        result.addProperty("user_id", product ? u.id : 0);
        result.addProperty("user_token", product ? u.legacyToken : "");
        result.add("Headers", h);
        String note = product ? "Acesso liberado." : "Sua assinatura da operadora não inclui este serviço.";
        String json = Http.GSON.toJson(result), body = "<p>" + note + "</p><div id=\"" + str(p, "result_element") + "\">" + json + "</div>";
        if (!"resposta_cabotelecom".equals(str(p, "result_element"))) body += "<div id=\"resposta_cabotelecom\">" + json + "</div>";
        return Http.page(str(p, "name"), body);
    }

    private static Reply socialInfo(Req q, Store s) {
        User u = session(q, s).user;
        JsonObject o = new JsonObject();
        o.addProperty("provider", u.partner);
        o.addProperty("detail", u.partner == null ? "Conta sem parceiro." : "Conta vinculada ao parceiro " + str(partner(s, u.partner), "name") + ".");
        return Http.json(o);
    }

    // ---- Apple sign-in: the identity page posts (form_post) a one-time code to the redirect URI

    private static String appleForm(String state, String redirect, String error) {
        return Http.page("Entrar com Apple", (error == null ? "" : "<p id=\"erro\">" + Http.esc(error) + "</p>")
                + "<form method=\"post\" action=\"{base}/apple/auth/\"><input type=\"hidden\" name=\"state\" value=\"" + Http.esc(state) + "\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + Http.esc(redirect) + "\">"
                + "<label>E-mail <input name=\"email\"></label><label>Senha <input name=\"password\" type=\"password\"></label>"
                + "<button type=\"submit\">Continuar</button></form>");
    }

    /**
     * Checks the app's own e-mail and password, where Apple's sign-in checks the user's Apple ID
     * on Apple's pages.
     */
    private static Reply appleSubmit(Req q, Store s) {
        JsonObject f = q.json();
        String redirect = str(f, "redirect_uri");
        if (redirect == null || !redirect.startsWith(Http.base + "/")) throw new Fail(400, "invalid_redirect", "redirect_uri inválida.");
        User u = s.byEmail(str(f, "email"));
        if (u == null || u.password == null || !u.password.equals(str(f, "password"))) {
            return Http.html(appleForm(str(f, "state"), redirect, "E-mail ou senha inválidos."));
        }
        return Http.html("<!DOCTYPE html><html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"" + Http.esc(redirect) + "\">"
                + "<input type=\"hidden\" name=\"code\" value=\"" + s.code(u.id) + "\"><input type=\"hidden\" name=\"state\" value=\""
                + Http.esc(str(f, "state")) + "\"><noscript><button type=\"submit\">Continuar</button></noscript></form></body></html>");
    }

    private static Reply appleRedirect(Req q, Store s) {
        Object id = s.take(str(q.json(), "code"));
        if (!(id instanceof Integer)) return new Reply(400, "text/html; charset=utf-8", Http.page("Erro", "<p>Código inválido.</p>").getBytes(StandardCharsets.UTF_8));
        User u = s.users.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("token", u.legacyToken);
        o.add("usuario", LegacyApi.userModel(s, u));
        o.addProperty("possui_creditos", false);
        return Http.text(200, "text/plain; charset=utf-8", Http.GSON.toJson(o));
    }

    // ---- subscriptions, plans, purchases

    private static Reply checkStatus(Req q, Store s) {
        User u = session(q, s).user;
        JsonObject o = new JsonObject();
        synchronized (s) {
            o.addProperty("can_access", s.canAccess(u));
            o.addProperty("has_subscription", s.active(u) != null);
            o.addProperty("has_old_subscription", u.subs.stream().anyMatch(x -> !Store.grantsAccess(x.status)));
            o.addProperty("is_old_user", u.oldUser);
            o.addProperty("is_from_hub", u.partner != null);
        }
        return Http.json(o);
    }

    private static Reply subscriptions(Req q, Store s) {
        User u = session(q, s).user;
        int status = Http.intOf(q.q("status"), -1);
        JsonArray list = new JsonArray();
        synchronized (s) {
            for (Sub sub : u.subs) if (status < 0 || sub.status == status) list.add(s.subJson(sub));
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", list.size());
        o.add("next", null);
        o.add("previous", null);
        o.add("subscriptions", list);
        o.add("results", list);
        return Http.json(o);
    }

    private static Reply subscription(Req q, Store s) {
        User u = session(q, s).user;
        synchronized (s) {
            for (Sub sub : u.subs) if (sub.id.equals(q.p(1))) return Http.json(s.subJson(sub));
        }
        throw new Fail(404, "not_found", "Assinatura não encontrada.");
    }

    private static Reply plans(Req q, Store s) {
        session(q, s);
        String family = q.q("family__name");
        List<String> families = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("plans")) {
            String f = str(e.getAsJsonObject(), "family");
            if (!families.contains(f) && (family == null || family.equalsIgnoreCase(f))) families.add(f);
        }
        JsonArray results = new JsonArray();
        for (String f : families) {
            JsonArray offers = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("plans")) {
                JsonObject p = e.getAsJsonObject();
                if (!f.equals(str(p, "family"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(p, "offer"));
                o.addProperty("name", str(p, "name"));
                o.addProperty("billing_period_unit", str(p, "billing_period"));
                o.addProperty("price", str(p, "price"));
                offers.add(o);
            }
            JsonObject r = new JsonObject();
            r.addProperty("name", f);
            r.add("offers", offers);
            results.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", results.size());
        o.add("next", null);
        o.add("previous", null);
        o.add("results", results);
        return Http.json(o);
    }

    private static Reply createOrder(Req q, Store s) {
        User u = session(q, s).user;
        String offer = str(q.json(), "offer");
        if (s.planBy("offer", offer) == null) throw new Fail(400, "invalid_offer", "Oferta inválida.");
        Store.Order order = new Store.Order();
        order.id = "ord-" + s.token(8);
        order.offer = offer;
        order.user = u;
        synchronized (s) {
            s.orders.put(order.id, order);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", order.id);
        return Http.json(201, o);
    }

    private static Store.Order order(Store s, String id) {
        synchronized (s) {
            Store.Order o = s.orders.get(id);
            if (o == null) throw new Fail(404, "not_found", "Pedido não encontrado.");
            return o;
        }
    }

    private static Reply checkoutUrl(Req q, Store s) {
        User u = session(q, s).user;
        Store.Order order = order(s, q.p(1));
        if (order.user != u) throw new Fail(404, "not_found", "Pedido não encontrado.");
        JsonObject o = new JsonObject();
        o.addProperty("payment_url", "{base}/payments/page/" + order.id + "/");
        return Http.json(o);
    }

    /** Null when the card data would be accepted, else the reason. */
    static String cardError(String number, String month, String year, String cvv, String holder) {
        String digits = number == null ? "" : number.replaceAll("[\\s.-]", "");
        if (!digits.matches("\\d{13,19}")) return "Número do cartão inválido.";
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        if (sum % 10 != 0) return "Número do cartão inválido.";
        int m = Http.intOf(month, 0), y = Http.intOf(year, 0);
        if (y < 100) y += 2000;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Store.now());
        if (m < 1 || m > 12 || y * 12 + m < c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) + 1) return "Validade inválida.";
        if (cvv == null || !cvv.matches("\\d{3,4}")) return "Código de segurança inválido.";
        if (blank(holder)) return "Informe o nome impresso no cartão.";
        return null;
    }

    /** The card form; without an order's offer it lets the buyer pick a plan. */
    private static String cardForm(Store s, String offer, String error) {
        StringBuilder plans = new StringBuilder();
        for (JsonElement e : s.data.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (offer == null || offer.equals(str(p, "offer"))) {
                String checked = plans.length() == 0 ? " checked" : "";
                plans.append("<label><input type=\"radio\" name=\"offer\" value=\"").append(Http.esc(str(p, "offer"))).append('"')
                        .append(checked).append("> ").append(Http.esc(str(p, "name"))).append(" (R$ ")
                        .append(Http.esc(str(p, "price"))).append(")</label>");
            }
        }
        return Http.page("Pagamento com cartão", (error == null ? "" : "<p id=\"erro\">" + Http.esc(error) + "</p>")
                + "<form method=\"post\">" + plans
                + "<label>Número <input name=\"number\" inputmode=\"numeric\"></label><label>Nome impresso <input name=\"holder\"></label>"
                + "<label>Mês <input name=\"month\" size=\"2\"></label><label>Ano <input name=\"year\" size=\"4\"></label>"
                + "<label>CVV <input name=\"cvv\" size=\"4\"></label><button type=\"submit\">Pagar</button></form>");
    }

    private static String payWithCard(Store s, User u, String offer, JsonObject f) {
        String error = cardError(str(f, "number"), str(f, "month"), str(f, "year"), str(f, "cvv"), str(f, "holder"));
        JsonObject plan = s.planBy("offer", offer);
        if (error == null && plan == null) error = "Oferta inválida.";
        // No card processor is contacted: data that passes cardError alone subscribes the user at
        // once.
        if (error == null) s.subscribe(u, plan.get("id").getAsInt(), "credit_card");
        return error;
    }

    private static Reply orderPay(Req q, Store s) {
        Store.Order order = order(s, q.p(1));
        String error;
        synchronized (s) {
            if (order.sub != null) return Http.redirect("{base}/payments/sucesso.html?order=" + order.id);
            error = payWithCard(s, order.user, order.offer, q.json());
            if (error == null) order.sub = s.active(order.user);
        }
        return error == null ? Http.redirect("{base}/payments/sucesso.html?order=" + order.id) : Http.html(cardForm(s, order.offer, error));
    }

    private static Reply mobileCheckout(Req q, Store s) {
        User u = legacyUser(q, s);
        if (u == null) return Http.html(cardForm(s, null, "Sessão inválida."));
        JsonObject f = q.json();
        String error;
        synchronized (s) {
            error = payWithCard(s, u, str(f, "offer"), f);
        }
        return error == null ? Http.redirect("{base}/checkout/sucesso.html") : Http.html(cardForm(s, null, error));
    }

    /** Records a store purchase once per purchase token; a token already used by someone else is refused. */
    private static Reply storePurchase(Store s, User u, String token, JsonObject plan, String method) {
        if (blank(token) || plan == null) throw new Fail(400, "invalid_receipt", "Recibo de compra inválido.");
        synchronized (s) {
            Sub known = s.receipts.get(method + ":" + token);
            if (known != null) {
                if (!u.subs.contains(known)) throw new Fail(409, "receipt_in_use", "Esta compra pertence a outra conta.");
                return Http.json(s.subJson(known));
            }
            Sub sub = s.subscribe(u, plan.get("id").getAsInt(), method);
            s.receipts.put(method + ":" + token, sub);
            return Http.json(201, s.subJson(sub));
        }
    }

    private static JsonObject receipt(String text) {
        try {
            String t = text == null ? "" : text.trim();
            if (!t.startsWith("{")) t = new String(Base64.getDecoder().decode(t), StandardCharsets.UTF_8);
            return JsonParser.parseString(t).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "invalid_receipt", "Recibo de compra inválido.");
        }
    }

    private static Reply googlePlay(Req q, Store s) {
        User u = session(q, s).user;
        JsonObject r = receipt(str(q.json(), "g_response_data"));
        if (r.has("purchaseState") && Http.intOf(r.get("purchaseState"), -1) != 0) throw new Fail(400, "not_purchased", "Compra não concluída.");
        return storePurchase(s, u, str(r, "purchaseToken"), s.planBy("sku", str(r, "productId")), "google_play");
    }

    private static Reply appleStore(Req q, Store s) {
        User u = session(q, s).user;
        JsonObject r = receipt(str(q.json(), "unified_receipt"));
        return storePurchase(s, u, str(r, "original_transaction_id"), s.planBy("sku", str(r, "product_id")), "apple");
    }
}
