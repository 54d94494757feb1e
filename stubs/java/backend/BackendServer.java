// Stands in for the app's backend server (API host, file host and mobile pages) on 127.0.0.1, built on the JDK's HTTP server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. Answers every route of retrofit/apiService in the envelope
 * {"status", "body", "errors"} with HTTP 200, from an in-memory store seeded from /backend/seed.json.
 * Usage: {@code BackendServer s = BackendServer.start(0); s.baseUrl(); ... s.stop();}
 */
public final class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Store store;
    private final Router router = new Router();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        AccountRoutes.register(router, store);
        ContentRoutes.register(router, store);
        UserRoutes.register(router, store);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a stand-in on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    /** "http://127.0.0.1:<port>/" — the app's API base URL (system property beauty.base_url). */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code sent to phone (also printed on stdout); null when none is pending. */
    public String verificationCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** The feedback received (user_id, qq, phone_number, content, created_at), oldest first. */
    public List<Map<String, String>> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    /** The app shares reported through POST v1/app/shares/{type} (type, platform, web_url, user_id). */
    public List<Map<String, String>> webShares() {
        synchronized (store) {
            return new ArrayList<>(store.webShares);
        }
    }

    /** The routes served, as "METHOD template". */
    public List<String> routes() {
        return new ArrayList<>(router.list());
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Req r = Req.parse(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestHeaders().getFirst("Authorization"), body);
            if (r.path.startsWith("files/") || r.path.startsWith("images/")) {
                String name = r.path.substring(r.path.indexOf('/') + 1);
                send(ex, Web.file(store, name));
                return;
            }
            Web.Response page;
            Object result = null;
            ApiException error = null;
            synchronized (store) {
                r.user = store.userByToken(r.token);
                page = Web.pageFor(store, r);
                if (page == null) {
                    Router.Handler h = router.find(r.method, r.path, r);
                    if (h == null) {
                        error = new ApiException(ApiException.NOT_FOUND, "接口不存在：" + r.method + " " + r.path);
                    } else {
                        try {
                            result = h.handle(r);
                        } catch (ApiException e) {
                            error = e;
                        } catch (Exception e) {
                            e.printStackTrace();
                            error = new ApiException(ApiException.SERVER_ERROR, "服务器错误：" + e);
                        }
                    }
                }
            }
            if (page != null) {
                send(ex, page);
                return;
            }
            String json = error == null
                    ? gson.toJson(Store.obj("status", ApiException.SUCCESS, "body", result, "errors", new ArrayList<>()))
                    : "{\"status\":" + error.status + ",\"body\":null,\"errors\":[{\"message\":"
                    + gson.toJson(error.getMessage()) + "}]}";
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            send(ex, new Web.Response(200, "application/json; charset=utf-8", bytes));
        } catch (Exception e) {
            e.printStackTrace();
            byte[] json = ("{\"status\":500,\"body\":null,\"errors\":[{\"message\":\"" + e.getClass().getSimpleName() + "\"}]}")
                    .getBytes(StandardCharsets.UTF_8);
            send(ex, new Web.Response(200, "application/json; charset=utf-8", json));
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, Web.Response r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(r.code, -1);
            return;
        }
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(r.body);
        }
    }
}
