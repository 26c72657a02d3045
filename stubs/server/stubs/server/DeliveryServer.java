/*
 * Server stand-in for the delivery app.
 *
 * The app's own server can't be had, so this is a small working replacement for it: an HTTP server on this
 * machine (JDK com.sun.net.httpserver + Gson) that serves every call of com.ellenia.direto.base.Webservices
 * at the paths that interface declares, doing the real work over the data file server/delivery-data.json
 * (stubs/server-data, on the test class path): one brand with two stores, menus, business hours, delivery
 * areas, users, orders, vouchers, loyalty, member-get-member, notifications and a street list for the
 * address search. State (new users, sessions, orders, saved cards and addresses, read notifications) lives
 * in memory for the life of one server.
 *
 * Answers use the app's envelope {"status", "message", "code", "data"} with the JSON keys of the app's Gson
 * adapters. The same server also takes the Loggly bulk calls (POST /bulk/{token}, see LogglyReceiver).
 *
 * Start: java -cp <test classpath> stubs.server.DeliveryServer [port]   (default 8089, or -Dserver.port=N)
 *        optional -Dserver.data=<file> to read another data file, -Dserver.now=2026-12-14T12:00 to fix the clock.
 * In a test: DeliveryServer server = DeliveryServer.start(0); ... server.port() ... server.stop();
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class DeliveryServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String DATA_RESOURCE = "server/delivery-data.json";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Api api;
    private final LogglyReceiver loggly;
    /** Method and path of each request served, oldest first. */
    private final List<String> requests = new ArrayList<>();

    private DeliveryServer(HttpServer http, ExecutorService executor, Api api, LogglyReceiver loggly) {
        this.http = http;
        this.executor = executor;
        this.api = api;
        this.loggly = loggly;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) over the data file on the class path. */
    public static DeliveryServer start(int port) throws IOException {
        return start(port, loadData(), clockFromProperties());
    }

    /** Starts over the given data (the parsed data file) with the given clock. */
    public static DeliveryServer start(int port, JsonObject data, Clock clock) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "delivery-server");
            t.setDaemon(true);
            return t;
        });
        Api api = new Api(data, clock);
        LogglyReceiver loggly = new LogglyReceiver();
        DeliveryServer server = new DeliveryServer(http, executor, api, loggly);
        http.createContext("/bulk/", loggly);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit client uses for this server, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public LogglyReceiver loggly() {
        return loggly;
    }

    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("server.port", DEFAULT_PORT);
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        }
        DeliveryServer server = start(port);
        System.out.println("Delivery server stand-in listening on " + server.baseUrl());
    }

    /** The data file: -Dserver.data=<file>, else server/delivery-data.json on the class path. */
    public static JsonObject loadData() throws IOException {
        String file = System.getProperty("server.data");
        InputStream in = file != null && !file.isEmpty()
                ? new FileInputStream(new File(file))
                : DeliveryServer.class.getClassLoader().getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            throw new IOException("data file " + DATA_RESOURCE + " not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** -Dserver.now=2026-12-14T12:00 fixes the server's clock (local time); otherwise the system clock. */
    static Clock clockFromProperties() {
        String now = System.getProperty("server.now");
        if (now != null && !now.isEmpty()) {
            ZoneId zone = ZoneId.systemDefault();
            return Clock.fixed(LocalDateTime.parse(now).atZone(zone).toInstant(), zone);
        }
        return Clock.systemDefaultZone();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = Request.read(exchange);
            synchronized (requests) {
                requests.add(request.method + " " + exchange.getRequestURI().getPath());
            }
            Api.Reply reply = api.dispatch(request);
            byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            for (Map.Entry<String, String> cookie : reply.cookies.entrySet()) {
                String value = cookie.getValue();
                exchange.getResponseHeaders().add("Set-Cookie", cookie.getKey() + "=" + (value == null ? "" : value)
                        + "; Path=/" + (value == null ? "; Max-Age=0" : ""));
            }
            exchange.sendResponseHeaders(reply.httpStatus, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (RuntimeException e) {
            byte[] body = ("{\"status\":\"error\",\"message\":" + GSON.toJson(String.valueOf(e.getMessage())) + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** One HTTP request: method, path segments, query and form parameters, JSON body, cookies. */
    public static final class Request {
        public final String method;
        public final List<String> segments;
        public final Map<String, List<String>> params;
        public final JsonElement json;
        public final Map<String, String> cookies;

        Request(String method, List<String> segments, Map<String, List<String>> params, JsonElement json,
                Map<String, String> cookies) {
            this.method = method;
            this.segments = segments;
            this.params = params;
            this.json = json;
            this.cookies = cookies;
        }

        static Request read(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getRawPath();
            List<String> segments = new ArrayList<>();
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    segments.add(decode(part));
                }
            }
            Map<String, List<String>> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonElement json = null;
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(text, params);
                } else if (contentType == null || contentType.contains("json")) {
                    json = new JsonParser().parse(text);
                }
            }
            Map<String, String> cookies = new LinkedHashMap<>();
            List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
            if (cookieHeaders != null) {
                for (String header : cookieHeaders) {
                    for (String pair : header.split(";")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) {
                            cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                        }
                    }
                }
            }
            return new Request(exchange.getRequestMethod(), segments, params, json, cookies);
        }

        /** The first value of a query or form parameter, or null. */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public List<String> params(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<String>() : values;
        }

        private static void parseForm(String raw, Map<String, List<String>> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                List<String> values = into.get(key);
                if (values == null) {
                    values = new ArrayList<>();
                    into.put(key, values);
                }
                values.add(value);
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
