/*
 * Stand-in for the app's backend (the REST API under <host>/api/), which cannot be had here.
 * It keeps the records it is started with (a JSON data file, see README.md beside this folder),
 * checks credentials, and answers every call in the app's envelope
 * {request_id, status_code, message, data, error}, computed from its records and the request.
 *
 * Tests start it in-process on a free port:
 *     BackendServer server = BackendServer.start(BackendServer.data("/backend/start.json"));
 *     ... point the app at server.apiUrl() ...
 *     server.stop();
 * From a shell: java -cp <test classes>:<gson> backend.BackendServer [--port N] [--data file.json]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Each area of the API registers its endpoints here; a later area adds one line. */
    private static final List<Routes.Installer> AREAS = List.of(
            StartApi::install,
            MainApi::install,
            StorageApi::install,
            AssessmentApi::install,
            AccountApi::install,
            ShellApi::install,
            LearningApi::install,
            ProfileApi::install,
            ChatApi::install,
            DiscoveryApi::install,
            ProgramApi::install,
            PlaylistApi::install,
            RequestApi::install,
            ContextApi::install
    );

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Auth auth = new Auth();
    private final Routes routes = new Routes();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        for (Routes.Installer area : AREAS) area.install(routes);
    }

    /** Starts on 127.0.0.1 and a free port, with the given records. */
    public static BackendServer start(JsonObject data) throws IOException {
        return start(0, data);
    }

    public static BackendServer start(int port, JsonObject data) throws IOException {
        data = included(data);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, new Store(data));
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    /** Reads a data file from the class path (for example "/backend/start.json"). */
    public static JsonObject data(String resource) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(resource)) {
            if (in == null) throw new IOException("no resource " + resource);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Reads several data files from the class path into one set of records (for example start.json
     * and an area's file): collections are joined, documents merged, a later file's values winning.
     */
    public static JsonObject data(String first, String... more) throws IOException {
        JsonObject data = data(first);
        for (String resource : more) merge(data, data(resource));
        return data;
    }

    /**
     * The records with the data files that their "include" names (resources under /backend/, such as
     * the dictionary's words) read in beneath them: the records' own values win.
     */
    static JsonObject included(JsonObject data) throws IOException {
        if (!data.has("include")) return data;
        JsonObject all = new JsonObject();
        for (JsonElement name : data.getAsJsonArray("include")) merge(all, data("/backend/" + name.getAsString()));
        JsonObject own = data.deepCopy();
        own.remove("include");
        merge(all, own);
        return all;
    }

    static void merge(JsonObject into, JsonObject from) {
        for (String name : from.keySet()) {
            JsonElement have = into.get(name);
            JsonElement add = from.get(name);
            if (have != null && have.isJsonArray() && add.isJsonArray()) have.getAsJsonArray().addAll(add.getAsJsonArray());
            else if (have != null && have.isJsonObject() && add.isJsonObject()) merge(have.getAsJsonObject(), add.getAsJsonObject());
            else into.add(name, add.deepCopy());
        }
    }

    public static JsonObject data(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The host root, e.g. http://127.0.0.1:8000/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The API root the app takes as its cluster URL, e.g. http://127.0.0.1:8000/api/ */
    public String apiUrl() {
        return url() + "api/";
    }

    /** The records as they stand now, for a test to read or change. */
    public Store store() {
        return store;
    }

    /** An access token for the account, as if it had signed in: for a test that starts signed in. */
    public String signIn(int accountId) {
        return Json.text(auth.issue(accountId), "access_token", "");
    }

    /** The account an access token was issued to, or null (for the chat socket). */
    Integer accountOf(String accessToken) {
        return auth.accountOf(accessToken);
    }

    /** As if the access tokens' lifetime had passed: the app's next calls get 401 and it must refresh. */
    public void expireAccessTokens() {
        auth.expireAccessTokens();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            int status;
            String body = null;
            Call call = null;
            try {
                call = new Call(exchange, store, auth);
                Routes.Match match = routes.find(call.method, call.path);
                if (match == null) {
                    throw routes.knows(call.path) ? new ApiError(405, "method_not_allowed", call.method)
                            : new ApiError(404, "not_found", call.path);
                }
                call.params.putAll(match.params);
                Object result = match.handler.handle(call);
                status = call.status;
                if (call.file == null) body = call.raw ? GSON.toJson(result) : GSON.toJson(envelope(status, result));
            } catch (ApiError e) {
                status = e.status;
                body = GSON.toJson(e.envelope(UUID.randomUUID().toString()));
            } catch (JsonParseException e) {
                status = 400;
                body = GSON.toJson(ApiError.badRequest("malformed_json").envelope(UUID.randomUUID().toString()));
            } catch (RuntimeException e) {
                status = 500;
                body = GSON.toJson(new ApiError(500, "server_error", String.valueOf(e)).envelope(UUID.randomUUID().toString()));
            }
            boolean file = body == null && call.file != null;
            byte[] bytes = file ? call.file : body.getBytes(StandardCharsets.UTF_8);
            String type = file ? call.fileType : "application/json; charset=utf-8";
            if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
            // 204 and an empty file answer have no body
            long length = status == 204 || bytes.length == 0 ? -1 : bytes.length;
            exchange.sendResponseHeaders(status, length);
            if (length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    static JsonObject envelope(int status, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("request_id", UUID.randomUUID().toString());
        envelope.addProperty("status_code", status);
        envelope.addProperty("message", "success");
        JsonElement element = data == null ? new JsonObject() : GSON.toJsonTree(data);
        envelope.add("data", element);
        return envelope;
    }

    public static void main(String[] args) throws IOException {
        int port = 8000;
        JsonObject data = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--data")) data = data(Path.of(args[i + 1]));
        }
        if (data == null) data = data("/backend/start.json");
        BackendServer server = start(port, data);
        System.out.println("Backend stand-in at " + server.apiUrl());
    }
}
