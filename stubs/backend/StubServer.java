// Stands in for the app's backend (the JSON services under https://<environment>/APIS/...): a local HTTPS server with seed data.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One server: routes (method + path, case-insensitive, {param} segments) come from the *Routes classes of
 * this package, each with {@code static void register(StubServer)}. Every route but the open ones needs a
 * valid x-sessionid header, else 401. Data: stubs/backend/seed.json, changed in memory by saves.
 */
public class StubServer {
    public static final String STORE_PASSWORD = "stubpass";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer shared;

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A signed-in session: the user and the company (tenant) chosen. */
    public static class Session {
        public final String id = UUID.randomUUID().toString();
        public final JsonObject user;
        public final JsonObject tenant;

        Session(JsonObject user, JsonObject tenant) {
            this.user = user;
            this.tenant = tenant;
        }
    }

    /** One request: path parameters, query, body, session; the reply status and headers. */
    public static class Call {
        public final HttpExchange exchange;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final String text;
        public Session session;
        public int status = 200;

        Call(HttpExchange exchange) throws Exception {
            this.exchange = exchange;
            try (InputStream in = exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    String name = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                    query.put(name.toLowerCase(), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }

        public String param(String name) {
            return params.get(name.toLowerCase());
        }

        public String query(String name) {
            return query.get(name.toLowerCase());
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body as JSON (JsonNull when empty). */
        public JsonElement json() {
            return text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        }

        /** The body as an object (empty object when it is not one). */
        public JsonObject body() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public void setCookie(String name, String value) {
            exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; path=/; HttpOnly");
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final boolean open;

        Route(String method, String path, Handler handler, boolean open) {
            this.method = method;
            this.segments = split(path);
            this.handler = handler;
            this.open = open;
        }

        boolean matches(String m, String[] path, Map<String, String> params) {
            if (!method.equalsIgnoreCase(m) || segments.length != path.length) return false;
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1).toLowerCase(), path[i]);
                } else if (!segments[i].equalsIgnoreCase(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    public final JsonObject data;
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpsServer server;

    public StubServer(JsonObject data) {
        this.data = data;
    }

    /** A route that needs a session. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler, false));
    }

    /** A route open without a session (the sign-in family). */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler, true));
    }

    public Session newSession(JsonObject user, JsonObject tenant) {
        Session s = new Session(user, tenant);
        sessions.put(s.id, s);
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Starts a server with the seed data and every *Routes class of this package, on 127.0.0.1:port (0: a free one). */
    public static StubServer start(int port) throws Exception {
        File seed = new File(System.getProperty("stub.seed", "stubs/backend/seed.json"));
        StubServer s = new StubServer(JsonParser.parseString(Files.readString(seed.toPath())).getAsJsonObject());
        for (Class<?> c : routeClasses()) {
            java.lang.reflect.Method register = c.getDeclaredMethod("register", StubServer.class);
            register.setAccessible(true);
            register.invoke(null, s);
        }
        s.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.setHttpsConfigurator(new HttpsConfigurator(sslContext(new File(System.getProperty("stub.dir", "target")))));
        s.server.createContext("/", s::serve);
        s.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        s.server.start();
        return s;
    }

    /** One server per JVM on a free port, for tests; returns its port. */
    public static synchronized int shared() throws Exception {
        if (shared == null) shared = start(0);
        return shared.port();
    }

    /** Starts the server; with --certificate only makes the key and trust stores (the build does so before the tests). */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--certificate")) {
            sslContext(new File(System.getProperty("stub.dir", "target")));
            return;
        }
        StubServer s = start(Integer.getInteger("stub.port", 8443));
        System.out.println("stub server: https://localhost:" + s.port() + " (environment localhost:" + s.port() + ")");
        System.out.println("trust store: " + new File(System.getProperty("stub.dir", "target"), "stub-trust.p12").getAbsolutePath()
                + " (password " + STORE_PASSWORD + ")");
    }

    private static List<Class<?>> routeClasses() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        ClassLoader loader = StubServer.class.getClassLoader();
        for (java.net.URL url : java.util.Collections.list(loader.getResources("backend"))) {
            if (!"file".equals(url.getProtocol())) continue;
            String[] names = new File(url.toURI()).list();
            if (names == null) continue;
            java.util.Arrays.sort(names);
            for (String name : names) {
                if (name.endsWith("Routes.class") && !name.contains("$")) {
                    found.add(Class.forName("backend." + name.substring(0, name.length() - 6), true, loader));
                }
            }
        }
        return found;
    }

    private void serve(HttpExchange ex) {
        int status = 200;
        Object reply;
        try {
            Call call = new Call(ex);
            String[] path = split(ex.getRequestURI().getPath());
            Route route = null;
            for (Route r : routes) {
                call.params.clear();
                if (r.matches(ex.getRequestMethod(), path, call.params)) {
                    route = r;
                    break;
                }
            }
            String sid = call.header("x-sessionid");
            call.session = sid == null ? null : sessions.get(sid.trim());
            if (route == null) {
                status = 404;
                reply = fail(404, 0, "Not found: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            } else if (!route.open && call.session == null) {
                status = 401;
                reply = fail(401, 401, "Unauthorized");
            } else {
                synchronized (this) {
                    reply = route.handler.handle(call);
                }
                status = call.status;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = fail(500, 99, String.valueOf(e));
        }
        try (OutputStream out = ex.getResponseBody()) {
            byte[] bytes = reply instanceof byte[] ? (byte[]) reply : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
            // one call per connection: the app builds a new OkHttpClient per call, whose kept-alive sockets and pool
            // threads would pile up over a test run (thousands; the JVM runs out of files)
            ex.getResponseHeaders().set("Connection", "close");
            ex.sendResponseHeaders(status, bytes.length);
            out.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String[] split(String path) {
        String p = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    // region certificate

    /** Makes target/stub-server.p12 (keytool) when missing, and target/stub-trust.p12 holding only its certificate. */
    private static SSLContext sslContext(File dir) throws Exception {
        dir.mkdirs();
        File keys = new File(dir, "stub-server.p12");
        File trust = new File(dir, "stub-trust.p12");
        if (!keys.exists()) {
            trust.delete();
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=localhost", "-ext", "san=dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                    .inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        if (!trust.exists()) {
            KeyStore ts = KeyStore.getInstance("PKCS12");
            ts.load(null, null);
            ts.setCertificateEntry("stub", ks.getCertificate("stub"));
            try (OutputStream out = new FileOutputStream(trust)) {
                ts.store(out, STORE_PASSWORD.toCharArray());
            }
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
    // endregion

    // region replies and data helpers

    /** BaseEntityResult / BaseResult shape: Success, Code, SubCode, UserMessage, SystemMessage, ValidateInfo, Data. */
    public static JsonObject ok(Object data) {
        JsonObject o = reply(true, 200, 0, null);
        o.add("Data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(int code, int subCode, String message) {
        JsonObject o = reply(false, code, subCode, message);
        o.add("Data", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject reply(boolean success, int code, int subCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", success);
        o.addProperty("Code", code);
        o.addProperty("SubCode", subCode);
        o.addProperty("UserMessage", message);
        o.addProperty("SystemMessage", message);
        o.add("ValidateInfo", new JsonArray());
        o.addProperty("ServerTime", java.time.LocalDateTime.now().withNano(0).toString());
        return o;
    }

    /** A top-level list of the seed (made empty when missing). */
    public JsonArray list(String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    /** The first item whose field equals value (as text, case-insensitive), or null. */
    public static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (value != null && value.equalsIgnoreCase(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A member looked up case-insensitively, or null. */
    public static JsonElement get(JsonObject o, String field) {
        if (o == null) return null;
        if (o.has(field)) return o.get(field);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(field)) return e.getValue();
        }
        return null;
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = get(o, field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int integer(JsonObject o, String field, int fallback) {
        String s = str(o, field);
        try {
            return s == null ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
    // endregion

    // region paging, filter, search, sort

    /** A page of a list and the count of all items that matched. */
    public static class Page {
        public final List<JsonObject> items;
        public final int total;

        Page(List<JsonObject> items, int total) {
            this.items = items;
            this.total = total;
        }
    }

    /**
     * Applies a request's Filter (and CustomFilter), QuickSearch {SearchValue, Columns}, Sort and
     * PageIndex/PageSize (1-based; 0 counts as 1; no size = all) to the items; names case-insensitive.
     */
    public static Page query(JsonArray items, JsonObject request) {
        JsonElement filter = parseEncoded(str(request, "Filter"));
        JsonElement custom = parseEncoded(str(request, "CustomFilter"));
        JsonElement quick = get(request, "QuickSearch");
        String search = quick == null || quick.isJsonNull() ? null
                : quick.isJsonObject() ? str(quick.getAsJsonObject(), "SearchValue") : quick.getAsString();
        List<String> columns = new ArrayList<>();
        if (quick != null && quick.isJsonObject() && get(quick.getAsJsonObject(), "Columns") instanceof JsonArray) {
            for (JsonElement c : get(quick.getAsJsonObject(), "Columns").getAsJsonArray()) columns.add(c.getAsString());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (matches(item, filter) && matches(item, custom) && searchMatches(item, search, columns)) found.add(item);
        }
        sort(found, parseEncoded(str(request, "Sort")));
        return new Page(page(found, integer(request, "PageIndex", 1), integer(request, "PageSize", 0)), found.size());
    }

    public static <T> List<T> page(List<T> items, int pageIndex, int pageSize) {
        if (pageSize <= 0) return items;
        int from = Math.min(items.size(), (Math.max(pageIndex, 1) - 1) * pageSize);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize)));
    }

    /** Base64 (as the app sends Filter and Sort) or plain JSON text to JSON; null when empty. */
    public static JsonElement parseEncoded(String text) {
        if (text == null || text.isBlank()) return null;
        String json = text.trim();
        if (!json.startsWith("[") && !json.startsWith("{")) {
            json = new String(Base64.getMimeDecoder().decode(json), StandardCharsets.UTF_8);
        }
        return JsonParser.parseString(json);
    }

    /**
     * Filter expressions: a condition [field, op, value] (ops =, <>, !=, >, >=, <, <=, contains, notcontains,
     * startswith, in, notin, hasvalue, isnullorempty) or a group [expr, "AND"|"OR", expr, ...] (AND first), or ["!", expr].
     */
    public static boolean matches(JsonObject item, JsonElement filter) {
        if (filter == null || !filter.isJsonArray() || filter.getAsJsonArray().size() == 0) return true;
        JsonArray a = filter.getAsJsonArray();
        if (a.get(0).isJsonPrimitive() && "!".equals(a.get(0).getAsString())) return !matches(item, a.get(1));
        if (a.get(0).isJsonPrimitive() && a.size() >= 2 && a.get(1).isJsonPrimitive()) {
            return test(get(item, a.get(0).getAsString()), a.get(1).getAsString().toLowerCase(), a.size() > 2 ? a.get(2) : JsonNull.INSTANCE);
        }
        boolean any = false, all = true;
        for (JsonElement e : a) {
            if (e.isJsonPrimitive()) {
                if ("or".equalsIgnoreCase(e.getAsString())) {
                    any |= all;
                    all = true;
                }
            } else if (all) {
                all = matches(item, e);
            }
        }
        return any || all;
    }

    private static boolean test(JsonElement v, String op, JsonElement value) {
        boolean empty = v == null || v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isEmpty())
                || (v.isJsonArray() && v.getAsJsonArray().size() == 0);
        switch (op) {
            case "hasvalue":
                return !empty;
            case "isnullorempty":
                return empty;
            case "contains":
            case "notcontains":
                boolean has = !empty && fold(text(v)).contains(fold(text(value)));
                return op.equals("contains") == has;
            case "startswith":
                return !empty && fold(text(v)).startsWith(fold(text(value)));
            case "in":
            case "notin":
                boolean in = false;
                if (value.isJsonArray()) for (JsonElement x : value.getAsJsonArray()) in |= equal(v, x);
                return op.equals("in") == in;
            case "=":
                return equal(v, value);
            case "<>":
            case "!=":
                return !equal(v, value);
        }
        Integer c = compare(v, value);
        if (c == null) return false;
        switch (op) {
            case ">": return c > 0;
            case ">=": return c >= 0;
            case "<": return c < 0;
            case "<=": return c <= 0;
            default: throw new IllegalArgumentException("filter op " + op);
        }
    }

    private static boolean equal(JsonElement v, JsonElement value) {
        boolean vNull = v == null || v.isJsonNull(), valueNull = value == null || value.isJsonNull();
        if (vNull || valueNull) return vNull && valueNull;
        if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) if (equal(x, value)) return true;
            return false;
        }
        Integer c = compare(v, value);
        return c != null && c == 0;
    }

    /** Numbers as numbers, dates (yyyy/MM/dd or yyyy-MM-dd[ T]HH:mm:ss) as dates, text case-insensitively; null if either is null. */
    public static Integer compare(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull() || b == null || b.isJsonNull()) return null;
        String x = text(a), y = text(b);
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException ignored) {
        }
        return dateKey(x).compareToIgnoreCase(dateKey(y));
    }

    private static String dateKey(String s) {
        return s.matches("\\d{4}[/-]\\d{2}[/-]\\d{2}.*") ? s.replace('/', '-').replace(' ', 'T') : s;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Lower case without Vietnamese marks, for search. */
    public static String fold(String s) {
        String n = Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return n.replace('đ', 'd').replace('Đ', 'D').toLowerCase();
    }

    /** Quick search: the value within any of the columns (all text members when none are named). */
    public static boolean searchMatches(JsonObject item, String value, List<String> columns) {
        if (value == null || value.isBlank()) return true;
        String wanted = fold(value.trim());
        if (columns.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : item.entrySet()) {
                if (e.getValue().isJsonPrimitive() && fold(e.getValue().getAsString()).contains(wanted)) return true;
            }
            return false;
        }
        for (String c : columns) {
            if (fold(str(item, c)).contains(wanted)) return true;
        }
        return false;
    }

    /** Sort as the app sends it: [{"selector": field, "desc": true|"true"}, ...]. */
    public static void sort(List<JsonObject> items, JsonElement sort) {
        if (sort == null || !sort.isJsonArray()) return;
        Comparator<JsonObject> order = null;
        for (JsonElement e : sort.getAsJsonArray()) {
            String field = str(e.getAsJsonObject(), "selector");
            Comparator<JsonObject> c = (p, q) -> {
                Integer r = compare(get(p, field), get(q, field));
                return r != null ? r : Boolean.compare(get(p, field) == null || get(p, field).isJsonNull(),
                        get(q, field) == null || get(q, field).isJsonNull());
            };
            if ("true".equalsIgnoreCase(str(e.getAsJsonObject(), "desc"))) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) items.sort(order);
    }
    // endregion
}
