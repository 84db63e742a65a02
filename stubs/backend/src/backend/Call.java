/*
 * Stand-in backend: one request as a handler sees it (path parameters, query, JSON or form body,
 * headers, the signed-in account) and what the handler sets on the answer.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Call {

    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> query;
    final JsonObject body;
    final Store store;
    final Auth auth;
    private final HttpExchange exchange;

    /** Answer status; a handler may change it (e.g. 201). */
    int status = 200;
    /** True: the handler's result is the whole body, without the envelope. */
    boolean raw;

    Call(HttpExchange exchange, Store store, Auth auth) throws IOException {
        this.exchange = exchange;
        this.store = store;
        this.auth = auth;
        this.method = exchange.getRequestMethod().toUpperCase();
        String rawPath = exchange.getRequestURI().getRawPath();
        if (rawPath.startsWith("/api/")) rawPath = rawPath.substring(4);
        StringBuilder decoded = new StringBuilder();
        for (String part : trim(rawPath).split("/")) {
            if (decoded.length() > 0) decoded.append('/');
            decoded.append(decode(part));
        }
        this.path = decoded.toString();
        this.query = form(exchange.getRequestURI().getRawQuery());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject parsed = new JsonObject();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text).forEach(parsed::addProperty);
        } else if (!text.isBlank()) {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) parsed = element.getAsJsonObject();
            else parsed.add("items", element);
        }
        this.body = parsed;
    }

    static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) map.put(decode(pair), "");
            else map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return map;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String query(String name, String fallback) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    int queryInt(String name, int fallback) {
        try {
            return Integer.parseInt(query(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    int param(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.notFound(name + " " + params.get(name));
        }
    }

    /** The body's string field, or fallback when it is absent or null. */
    String text(String name, String fallback) {
        return Json.text(body, name, fallback);
    }

    /** The bearer token, or "" when the call carries none. */
    String bearer() {
        String header = header("Authorization");
        if (header == null) return "";
        return header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
    }

    /** The signed-in account's id, or null. */
    Integer accountId() {
        return auth.accountOf(bearer());
    }

    /** The signed-in account's record; a call without valid credentials is refused with 401. */
    JsonObject me() {
        Integer id = accountId();
        JsonObject account = id == null ? null : store.find("account", id);
        if (account == null) throw ApiError.unauthorized("authentication_credentials_not_provided");
        return account;
    }

    int myId() {
        return Json.id(me());
    }

    void setCookie(String name, String value) {
        exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/");
    }

    Object raw(Object result) {
        raw = true;
        return result;
    }
}
