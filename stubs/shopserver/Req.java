/*
 * Wraps one exchange: the constructor reads the whole body once, parses it as JSON when it starts
 * with a brace or bracket, keeps multipart bodies raw, and otherwise decodes it as a form.
 * Handlers then read values with param, which looks in the path, then the query, then the form,
 * then the JSON object, and build replies with the envelope helpers.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request to the shop server stand-in, with the reply helpers. */
public class Req {
    public final ShopServer server;
    public final HttpExchange exchange;
    public final String method;
    /** Without the leading "/". */
    public final String path;
    final Map<String, String> pathParams = new HashMap<>();
    final Map<String, String> query;
    final Map<String, String> form = new HashMap<>();
    /** The raw request body (for multipart uploads too). */
    public final byte[] body;
    private JsonElement json;
    /** HTTP status of the reply; 200 unless the handler sets it. */
    public int status = 200;

    Req(ShopServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.exchange = ex;
        method = ex.getRequestMethod();
        String p = java.net.URI.create(ex.getRequestURI().toString().replaceFirst("^/+", "/")).getPath();   // "//a/b" is "/a/b", as web servers merge slashes
        path = p.startsWith("/") ? p.substring(1) : p;
        query = decode(ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        body = buf.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type != null && type.contains("multipart")) return;   // uploads: kept raw in body
        if (text.startsWith("{") || text.startsWith("[")) json = JsonParser.parseString(text);
        else form.putAll(decode(text));
    }

    /** "a=1&b=x" -> map (URL-decoded, first value wins). */
    static Map<String, String> decode(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        try {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                if (!k.isEmpty() && !map.containsKey(k)) map.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public String form(String name) {
        return form.get(name);
    }

    /** The JSON body (@Body), or null. */
    public JsonElement body() {
        return json;
    }

    /** The JSON body as an object (empty when there is none). */
    public JsonObject json() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** A value from the path, else the query, else the form, else the JSON object body; null if absent. */
    public String param(String name) {
        if (pathParams.containsKey(name)) return pathParams.get(name);
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        JsonElement v = json().get(name);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The file name of a multipart upload, or null. */
    public String fileName() {
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(body, StandardCharsets.ISO_8859_1));
        return m.find() ? m.group(1) : null;
    }

    /** The "ticket" header ("" when absent). */
    public String ticket() {
        String t = exchange.getRequestHeaders().getFirst("ticket");
        return t == null ? "" : t;
    }

    /** The member of the ticket, or null. */
    public JsonObject member() {
        return server.memberByTicket(ticket());
    }

    /** The member of the ticket; throws Fail (code 401) when not logged in. */
    public JsonObject needMember() {
        JsonObject m = member();
        if (m == null) throw new Fail(401, "请登录后操作");
        return m;
    }

    // ---- replies

    /** BaseHttpBean / BaseHttpListBean envelope; success is result 1 (shop part) and code 0 (distributor part). */
    static JsonObject envelope(int result, int code, Object data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("code", code);
        if (data != null) o.add("data", ShopServer.GSON.toJsonTree(data));
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        if (result == 0) o.addProperty("error", msg);
        return o;
    }

    public JsonObject ok(Object data) {
        return envelope(1, 0, data, "");
    }

    public JsonObject ok(Object data, String msg) {
        return envelope(1, 0, data, msg);
    }

    public JsonObject fail(String msg) {
        return envelope(0, 1, null, msg);
    }

    /** BaseResponseModel: http_code as text ("200" = success), message "" when none. */
    public JsonObject model(int httpCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("http_code", String.valueOf(httpCode));
        o.addProperty("message", message == null ? "" : message);
        return o;
    }
}
