/*
 * Stand-in for the app's own backend (the "POS" customer API behind BuildConfig.API_URL), which can't be had here.
 * A plain JDK HttpServer on localhost with in-memory data; the app reaches it through the system property
 * "api.url" (see ApiClientManager), set to baseUrl().
 *
 * How to add endpoints (one file per part, in this folder, package server):
 *   1. Write a class implementing StubServer.Endpoints, e.g.
 *        final class OrdersEndpoints implements StubServer.Endpoints {
 *            final Map<String, Order> orders = new LinkedHashMap<>();       // the part's data, as objects
 *            public void register(StubServer s) {
 *                s.handle("POST", "Orders/Create", call -> {                 // path relative to .../api/
 *                    CreateDto dto = call.body(CreateDto.class);
 *                    String customerId = call.requireCustomer();         // from "Authorization: Bearer <token>"
 *                    ...
 *                    return StubServer.ok(order);                        // {"result":...,"errors":null,"serverInfo":...}
 *                });
 *            }
 *        }
 *   2. Add "new OrdersEndpoints()" to PARTS below.
 *   Another part's data: s.part(StartEndpoints.class).stores ...; sign-in sessions: s.sessions.
 *   Errors: return StubServer.error(code, message) (a PosError in the envelope) or throw StubServer.Failure.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The parts' endpoint files; each registers its handlers. */
    private static List<Endpoints> parts() {
        List<Endpoints> parts = new ArrayList<>();
        parts.add(new StartEndpoints());
        parts.add(new HomeEndpoints());
        parts.add(new StoreEndpoints());
        parts.add(new OrderEndpoints());
        parts.add(new PromoEndpoints());
        parts.add(new HistoryEndpoints());
        parts.add(new AccountEndpoints());
        parts.add(new ProfileEndpoints());
        parts.add(new MessagesEndpoints());
        parts.add(new LegalEndpoints());
        return parts;
    }

    public interface Endpoints {
        void register(StubServer server);
    }

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** Thrown by a handler: answered as an error envelope. */
    public static final class Failure extends RuntimeException {
        final int code;
        final int status;

        public Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public static final String VERSION = "6.0.0";
    /** Dates go out as the backend writes them, ISO UTC with its 'Z', the form the app parses; read with or without it. */
    public static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new IsoUtcDates()).serializeNulls().create();

    static final class IsoUtcDates implements com.google.gson.JsonSerializer<Date>, com.google.gson.JsonDeserializer<Date> {
        private static SimpleDateFormat format(String pattern) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        @Override
        public JsonElement serialize(Date date, java.lang.reflect.Type type, com.google.gson.JsonSerializationContext context) {
            return new com.google.gson.JsonPrimitive(format("yyyy-MM-dd'T'HH:mm:ss'Z'").format(date));
        }

        @Override
        public Date deserialize(JsonElement json, java.lang.reflect.Type type, com.google.gson.JsonDeserializationContext context) {
            for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
                try {
                    return format(pattern).parse(json.getAsString());
                } catch (java.text.ParseException e) {
                    // the next form
                }
            }
            throw new com.google.gson.JsonParseException("not a date: " + json);
        }
    }

    private static StubServer running;

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<Class<?>, Endpoints> registered = new LinkedHashMap<>();
    public final Sessions sessions = new Sessions();
    private HttpServer http;

    public StubServer() {
        for (Endpoints part : parts()) {
            registered.put(part.getClass(), part);
            part.register(this);
        }
    }

    /** Starts one shared server on the port (0: any free one) and points the app at it. */
    public static synchronized StubServer startShared(int port) throws IOException {
        if (running == null) {
            StubServer server = new StubServer();
            server.start(port);
            running = server;
        }
        System.setProperty("api.url", running.baseUrl());
        System.setProperty("legal.url", running.baseUrl() + "legal/");
        return running;
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (running == this) running = null;
    }

    /** Base URL of the API, with the trailing slash Retrofit wants: http://127.0.0.1:PORT/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    @SuppressWarnings("unchecked")
    public <T extends Endpoints> T part(Class<T> type) {
        return (T) registered.get(type);
    }

    /** Registers a handler for a method and a path relative to /api/ (case-insensitive, as the backend's routes). */
    public void handle(String method, String path, Handler handler) {
        String key = key(method, path);
        if (handlers.putIfAbsent(key, handler) != null) {
            throw new IllegalStateException("endpoint registered twice: " + key);
        }
    }

    private static String key(String method, String path) {
        return method.toUpperCase(Locale.ROOT) + " " + path.toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Reply reply;
        try {
            Handler handler = handlers.get(key(exchange.getRequestMethod(), path));
            reply = handler == null
                    ? new Reply(404, envelope(null, 404, "No endpoint " + exchange.getRequestMethod() + " " + path))
                    : handler.handle(new Call(exchange));
        } catch (Failure f) {
            reply = new Reply(f.status, envelope(null, f.code, f.getMessage()));
        } catch (Exception e) {
            reply = new Reply(500, envelope(null, 500, String.valueOf(e)));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The backend's envelope, PosBaseResponse: result, errors, serverInfo. */
    static String envelope(Object result, Integer errorCode, String message) {
        JsonObject json = new JsonObject();
        json.add("result", GSON.toJsonTree(result));
        if (errorCode != null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", errorCode);
            error.addProperty("message", message);
            error.addProperty("details", message);
            com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
            errors.add(error);
            json.add("errors", errors);
        } else {
            json.add("errors", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("version", VERSION);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        info.addProperty("utcTime", utc.format(new Date()));
        json.add("serverInfo", info);
        return GSON.toJson(json);
    }

    public static Reply ok(Object result) {
        return new Reply(200, envelope(result, null, null));
    }

    public static Reply error(int code, String message) {
        return new Reply(200, envelope(null, code, message));
    }

    /** A body sent as is, for endpoints whose answer is no envelope. */
    public static Reply raw(Object body) {
        return new Reply(200, GSON.toJson(body));
    }

    /** A web page, for the site's pages (LegalEndpoints). */
    public static Reply page(String html) {
        Reply reply = new Reply(200, html);
        reply.contentType = "text/html; charset=utf-8";
        return reply;
    }

    public static final class Reply {
        final int status;
        final String body;
        String contentType = "application/json; charset=utf-8";

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One request: query, headers, JSON body, and the signed-in customer. */
    public final class Call {
        public final HttpExchange exchange;
        public final Map<String, String> query = new HashMap<>();
        private final String body;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String bodyText() {
            return body;
        }

        public JsonElement json() {
            return body.isEmpty() ? null : JsonParser.parseString(body);
        }

        public <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        /** The bearer token sent as "Authorization: Bearer x" (or the raw "Auth" header). */
        public String token() {
            String auth = header("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) return auth.substring("Bearer ".length());
            return header("Auth");
        }

        /** The customer id of the token, or null. */
        public String customer() {
            return sessions.customerOf(token());
        }

        public String requireCustomer() {
            String customer = customer();
            if (customer == null) throw new Failure(401, 401, "Unauthorized");
            return customer;
        }
    }

    /** Sign-in sessions: tokens issued to customers. */
    public static final class Sessions {
        private final Map<String, String> customerByToken = new ConcurrentHashMap<>();

        public String issue(String customerId) {
            String token = UUID.randomUUID().toString().replace("-", "");
            customerByToken.put(token, customerId);
            return token;
        }

        public String customerOf(String token) {
            return token == null ? null : customerByToken.get(token);
        }

        public void revoke(String token) {
            if (token != null) customerByToken.remove(token);
        }
    }

    /** Runs the server alone: java server.StubServer [port] */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
