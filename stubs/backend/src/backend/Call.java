/*
 * Stand-in backend: one request as a handler sees it (path parameters, query, JSON, form or
 * multipart body, the raw bytes, headers, the signed-in account) and what the handler sets on the
 * answer.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Call {

    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> query;
    final JsonObject body;
    /** The body as it came; a multipart body's files by field name. */
    final byte[] bytes;
    final Map<String, Part> files = new LinkedHashMap<>();
    /**
     * The contexts the call was asked in, outermost first (Routes.context): each one's params, its
     * "rest" (the path after its prefix) and "kind" (course-slot, event-slot, path-slot, ...).
     */
    final java.util.List<Map<String, String>> context = new java.util.ArrayList<>();
    final Store store;
    final Auth auth;
    private final HttpExchange exchange;

    /** Answer status; a handler may change it (e.g. 201). */
    int status = 200;
    /** True: the handler's result is the whole body, without the envelope. */
    boolean raw;
    /** Set by file(): the answer is these bytes of this type instead of JSON. */
    byte[] file;
    String fileType;

    /** One file of a multipart body. */
    static final class Part {
        final String filename;
        final String type;
        final byte[] data;

        Part(String filename, String type, byte[] data) {
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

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
        this.bytes = exchange.getRequestBody().readAllBytes();
        String text = new String(bytes, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject parsed = new JsonObject();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text).forEach(parsed::addProperty);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(type, parsed);
        } else if (type.startsWith("application/octet-stream")) {
            // file bytes (a part of an upload): read through bytes
        } else if (!text.isBlank()) {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) parsed = element.getAsJsonObject();
            else parsed.add("items", element);
        }
        this.body = parsed;
    }

    /** Text fields go into the body, files into files. */
    private void multipart(String type, JsonObject parsed) {
        int at = type.indexOf("boundary=");
        if (at < 0) throw ApiError.badRequest("multipart_without_boundary");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes.
        String latin = new String(bytes, StandardCharsets.ISO_8859_1);
        int start = latin.indexOf(boundary);
        while (start >= 0) {
            int headersStart = start + boundary.length() + 2;
            int next = latin.indexOf("\r\n" + boundary, headersStart);
            int headersEnd = latin.indexOf("\r\n\r\n", headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = latin.substring(headersStart, headersEnd);
            byte[] content = Arrays.copyOfRange(bytes, headersEnd + 4, next);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename == null) {
                parsed.addProperty(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String partType = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) partType = line.substring(13).trim();
                }
                files.put(name, new Part(filename, partType, content));
            }
            start = next + 2;
        }
    }

    private static String headerParam(String headers, String name) {
        int at = headers.indexOf("; " + name + "=\"");
        if (at < 0) return null;
        int from = at + name.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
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

    /** This server as the caller reached it (from the Host header), e.g. http://127.0.0.1:8000/ */
    String host() {
        return "http://" + header("Host") + "/";
    }

    void answerHeader(String name, String value) {
        exchange.getResponseHeaders().set(name, value);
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

    /** The signed-in account's id (from the bearer token, else the session cookie a web sign-in set), or null. */
    Integer accountId() {
        Integer id = auth.accountOf(bearer());
        return id != null ? id : auth.accountOf(cookie("sessionid"));
    }

    /** A cookie the call carries, or "". */
    String cookie(String name) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) return pair[1];
            }
        }
        return "";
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

    /** Whether the path was asked with a trailing slash. */
    boolean slashed() {
        return exchange.getRequestURI().getRawPath().endsWith("/");
    }

    Object raw(Object result) {
        raw = true;
        return result;
    }

    /** Answers with the bytes themselves (a stored file), not JSON. */
    Object file(byte[] data, String type) {
        file = data;
        fileType = type;
        return null;
    }
}
