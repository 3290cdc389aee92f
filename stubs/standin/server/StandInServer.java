/* Stand-in for the app's backends (current API A, legacy API B, teams C, stats D, news E, card
   gateway F, partner and Apple sign-in pages, HLS playback): one small JDK HTTP server on
   127.0.0.1 that works from its own state and stubs/standin/server/data.json. */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    public static final int DEFAULT_PORT = 8089;

    interface Handler {
        Http.Reply handle(Http.Req q, Store s) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer server;
    private static ExecutorService pool;
    private static volatile Store store;

    static {
        AccountApi.register();
        ContentApi.register();
        LegacyApi.register();
        OldestApi.register();
        SportsApi.register();
    }

    private StandInServer() { }

    /** Adds a route; the path regex is matched against the path without its trailing slash. */
    static void on(String method, String pathRegex, Handler handler) {
        ROUTES.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + port + "/");
    }

    /**
     * Starts the server on 127.0.0.1 with fresh state from data.json (a running one is stopped
     * first). Port 0 picks a free port. Returns the port.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = s.getAddress().getPort();
        Http.base = "http://127.0.0.1:" + bound;
        store = new Store(Store.loadData());
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(pool);
        s.createContext("/", StandInServer::dispatch);
        s.start();
        server = s;
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            pool = null;
        }
    }

    public static synchronized boolean isRunning() { return server != null; }

    /** Base URL of the running server, e.g. "http://127.0.0.1:8089". */
    public static String baseUrl() { return Http.base; }

    /** The code last sent by SMS to a phone number (digits only), or null: what that phone shows. */
    public static String smsCode(String phone) { return OldestApi.pin(store, phone); }

    private static void dispatch(HttpExchange ex) throws IOException {
        Http.Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Http.Req q = new Http.Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), in.readAllBytes());
            reply = route(q);
        } catch (Http.Fail f) {
            reply = Http.json(f.status, f.body);
        } catch (Exception e) {
            reply = Http.json(500, Http.errorBody("server_error", String.valueOf(e)));
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        boolean noBody = reply.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
        ex.close();
    }

    private static Http.Reply route(Http.Req q) throws Exception {
        boolean pathKnown = false;
        for (Route r : ROUTES) {
            Matcher m = r.pattern.matcher(q.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(q.method) && !("GET".equals(r.method) && "HEAD".equals(q.method))) continue;
            q.m = m;
            return r.handler.handle(q, store);
        }
        return pathKnown ? Http.json(405, Http.errorBody("method_not_allowed", "Método " + q.method + " não permitido."))
                : Http.json(404, Http.errorBody("not_found", "Não encontrado."));
    }
}
