/* Stand-in for the app's backends: request, reply and error plumbing of StandInServer. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Base URL of the running server; "{base}" in data and replies is replaced by it. */
    static volatile String base = "http://127.0.0.1:8089";

    private Http() { }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        Matcher m;

        Req(String method, String path, String rawQuery, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = parseForm(rawQuery);
            this.headers = headers;
            this.body = body;
        }

        String p(int group) { return m.group(group); }

        String q(String name) { return query.get(name); }

        String header(String name) { return headers.getFirst(name); }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        boolean isForm() {
            String type = header("Content-Type");
            return type != null && type.startsWith("application/x-www-form-urlencoded");
        }

        Map<String, String> form() { return parseForm(text()); }

        /** The body as JSON; a form-encoded body becomes an object of its fields. */
        JsonElement jsonElement() {
            String t = text().trim();
            if (isForm() && !t.startsWith("{") && !t.startsWith("[") && !t.startsWith("\"")) {
                JsonObject o = new JsonObject();
                form().forEach(o::addProperty);
                return o;
            }
            if (t.isEmpty()) return JsonNull.INSTANCE;
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException e) {
                throw new Fail(400, "parse_error", "Corpo da requisição inválido.");
            }
        }

        JsonObject json() {
            JsonElement e = jsonElement();
            if (e.isJsonNull()) return new JsonObject();
            if (!e.isJsonObject()) throw new Fail(400, "parse_error", "Esperado um objeto JSON.");
            return e.getAsJsonObject();
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Ends a request with an error reply. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        Fail(int status, String code, String message) {
            this(status, errorBody(code, message));
        }

        Fail(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    static JsonObject errorBody(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonArray nonField = new JsonArray();
        nonField.add(message);
        JsonObject o = new JsonObject();
        o.add("errors", errors);
        o.addProperty("resposta", message);
        o.addProperty("detail", message);
        o.addProperty("mensagem", message);
        o.addProperty("sucesso", false);
        o.add("non_field_errors", nonField);
        return o;
    }

    static String expand(String s) { return s.replace("{base}", base); }

    static Reply json(int status, Object o) {
        String s = o instanceof JsonElement ? GSON.toJson((JsonElement) o) : GSON.toJson(o);
        return text(status, "application/json; charset=utf-8", s);
    }

    static Reply json(Object o) { return json(200, o); }

    static Reply text(int status, String type, String s) {
        return new Reply(status, type, expand(s).getBytes(StandardCharsets.UTF_8));
    }

    static Reply html(String s) { return text(200, "text/html; charset=utf-8", s); }

    static Reply empty(int status) { return new Reply(status, null, new byte[0]); }

    static Reply redirect(String location) {
        Reply r = empty(302);
        r.headers.put("Location", expand(location));
        return r;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Numbers in data and requests may come as 1000 or "1000". */
    static int intOf(JsonElement e, int fallback) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return fallback;
        try {
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    static int intOf(String s, int fallback) { return intOf(s == null ? null : new JsonPrimitive(s), fallback); }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }
}
