package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Stand-in for the shop's REST server (what the app's Retrofit services call), in memory, on 127.0.0.1.
 *
 * Use:    ShopServer s = new ShopServer();   String url = s.start();   // "http://127.0.0.1:PORT/"
 *         System.setProperty("shop.api.url", url);   // ApiConfig; ApiConfig2 reads "shop.api2.url", else this
 *         ... s.stop();         From a shell: main([port]) prints the base URL.
 * State:  tables of JSON objects loaded from the seed file (and each part's seed-PART.json beside it), by default stubs/shopserver/seed.json relative
 *         to the working (project) dir; -Dshopserver.seed=FILE overrides; class path shopserver/seed.json is
 *         the fallback. Each top-level key holding an array is a table ("members", "goods", ...); other keys
 *         are ignored (notes). table(name) is the live list; find/findAll/nextId/insert help.
 *         Members: rows in UserInfo's JSON names (member_id, username, mobile, nick_name ...) plus
 *         "password" and "ticket" ("" = logged out); see addMember, newTicket, memberByTicket, memberView.
 * A part: write `class XxxRoutes extends Routes` in this package; in register(s) call
 *         s.get/post/delete(path, r -> reply) with the path copied from the Retrofit annotation (leading "/"
 *         optional; "{name}" -> r.path("name"); a "?r=..." part must be present in the request's query),
 *         then add `new XxxRoutes(),` to PARTS below. The same method+path registered later wins.
 *         The handler returns the reply object, written as JSON: r.ok(data) / r.fail(msg) for BaseHttpBean and
 *         BaseHttpListBean, r.model(httpCode, msg) for BaseResponseModel, or any object/JsonElement as is.
 *         throw new Fail(msg) anywhere replies r.fail(msg); r.needMember() throws it when not logged in.
 */
public class ShopServer {

    /** The app parts' routes; add yours above the marker line. */
    static final Routes[] PARTS = {
            new MemberRoutes(),
            new GoodsRoutes(),
            new OrderRoutes(),
            new AccountRoutes(),
            new DistributorRoutes(),
            new WalletRoutes(),
            new StudyRoutes(),
            // parts: add "new XxxRoutes()," above this line
    };

    public static final Gson GSON = new Gson();

    /** Replies to one request; the value is written as JSON. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        String method;
        Pattern path;
        List<String> names = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        Handler handler;
    }

    private final int port;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private HttpServer server;
    /** The access log: each request's method and URI (path and query), as a web server writes it. */
    public final List<String> accessLog = new ArrayList<>();

    public ShopServer() {
        this(0);
    }

    /** port 0 takes a free one. Loads the seed and registers PARTS. */
    public ShopServer(int port) {
        this.port = port;
        File f = new File(System.getProperty("shopserver.seed", "stubs/shopserver/seed.json"));
        List<InputStream> seeds = new ArrayList<>();
        try {
            if (f.exists()) {
                seeds.add(new FileInputStream(f));
                // each part's tables: seed-PART.json beside the seed file
                File[] parts = f.getAbsoluteFile().getParentFile().listFiles((d, n) -> n.startsWith("seed-") && n.endsWith(".json"));
                if (parts != null) for (File p : parts) seeds.add(new FileInputStream(p));
            } else if (ShopServer.class.getResourceAsStream("seed.json") != null) {
                seeds.add(ShopServer.class.getResourceAsStream("seed.json"));
            } else throw new IOException("no seed file " + f.getAbsolutePath());
            for (InputStream in : seeds) {
                try (InputStream closing = in) {
                    JsonObject seed = JsonParser.parseReader(new InputStreamReader(closing, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                        if (!e.getValue().isJsonArray()) continue;
                        for (JsonElement row : e.getValue().getAsJsonArray()) table(e.getKey()).add(row.getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Routes part : PARTS) part.register(this);
    }

    /** Starts listening; returns the base URL "http://127.0.0.1:PORT/". */
    public String start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) {
        System.out.println(new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start());
    }

    // ---- routing

    public void get(String path, Handler h) {
        route("GET", path, h);
    }

    public void post(String path, Handler h) {
        route("POST", path, h);
    }

    public void delete(String path, Handler h) {
        route("DELETE", path, h);
    }

    public void route(String method, String path, Handler h) {
        Route r = new Route();
        r.method = method;
        r.handler = h;
        String p = path.startsWith("/") ? path.substring(1) : path;
        int q = p.indexOf('?');
        if (q >= 0) {
            r.query = Req.decode(p.substring(q + 1));
            p = p.substring(0, q);
        }
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(p);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(p.substring(last, m.start()))).append("([^/]+?)");
            r.names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(p.substring(last)));
        r.path = Pattern.compile(re.toString());
        routes.add(r);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        accessLog.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            Req req = new Req(this, ex);
            Route best = null;
            Map<String, String> params = null;
            for (Route r : routes) {   // the most query keys, then the fewest path params, then the latest
                Matcher m = r.path.matcher(req.path);
                if (!r.method.equals(req.method) || !m.matches() || !req.query.entrySet().containsAll(r.query.entrySet())) continue;
                if (best != null && (r.query.size() < best.query.size()
                        || r.query.size() == best.query.size() && r.names.size() > best.names.size())) continue;
                best = r;
                params = new HashMap<>();
                for (int i = 0; i < r.names.size(); i++) params.put(r.names.get(i), m.group(i + 1));
            }
            if (best == null) {
                status = 404;
                reply = Req.envelope(0, 404, null, "no route: " + req.method + " " + req.path);
            } else {
                req.pathParams.putAll(params);
                try {
                    reply = best.handler.handle(req);
                    status = req.status;
                } catch (Fail f) {
                    reply = Req.envelope(0, f.code, null, f.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = Req.envelope(0, 500, null, String.valueOf(e));
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- state

    /** The live rows of a table (created empty when missing). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Rows whose field, as text, equals value's text. */
    public List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(String.valueOf(value))) rows.add(row);
        }
        return rows;
    }

    /** The first such row, or null. */
    public JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = findAll(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** One more than the largest numeric idField in the table (1 for an empty table). */
    public long nextId(String table, String idField) {
        long max = 0;
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(idField);
            if (v != null && v.isJsonPrimitive()) max = Math.max(max, v.getAsLong());
        }
        return max + 1;
    }

    /** Gives row a new idField value, appends it and returns it. */
    public JsonObject insert(String table, String idField, JsonObject row) {
        row.addProperty(idField, nextId(table, idField));
        table(table).add(row);
        return row;
    }

    // ---- members (table "members")

    public JsonObject memberByTicket(String ticket) {
        return ticket == null || ticket.isEmpty() ? null : find("members", "ticket", ticket);
    }

    public JsonObject memberByMobile(String mobile) {
        return find("members", "mobile", mobile);
    }

    /** A new, logged-out member with the next member_id; username and mobile are the phone number. */
    public JsonObject addMember(String mobile, String password) {
        JsonObject m = new JsonObject();
        m.addProperty("username", mobile);
        m.addProperty("mobile", mobile);
        m.addProperty("password", password);
        m.addProperty("ticket", "");
        return insert("members", "member_id", m);
    }

    /** Logs the member in: gives it a fresh ticket and returns it. */
    public String newTicket(JsonObject member) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        member.addProperty("ticket", ticket);
        return ticket;
    }

    /** The member as the app sees it (UserInfo): a copy without password and ticket. */
    public JsonObject memberView(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("password");
        copy.remove("ticket");
        return copy;
    }
}
