/*
 * Stand-in backend: the table of endpoints. A path is written as the app's Retrofit services write
 * it, relative to /api/, with {name} for a path parameter and a last {name...} for the rest of the
 * path; a trailing slash does not matter.
 * A context (a prefix such as course/{course_id}/section/{section_id}/slot/{slot_id}) is stripped
 * from a path that no route knows, and the rest is found again: the route's handler answers it, in
 * that context (Call.context), through the context's own handler (Around), which may count what was
 * done there for the context's slot. Contexts nest (a path's course's slot).
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Routes {

    interface Handler {
        Object handle(Call call);
    }

    /** What a context adds around the handler of the route its prefix is stripped from. */
    interface Around {
        Object handle(Call call, Map<String, String> context, Handler inner);
    }

    interface Installer {
        void install(Routes routes);
    }

    static final class Match {
        final Handler handler;
        final Map<String, String> params;

        Match(Handler handler, Map<String, String> params) {
            this.handler = handler;
            this.params = params;
        }

        /** This match's handler in a context: the context's params (and its "rest", the path after its prefix) go with it. */
        Match in(Route prefix, Map<String, String> context) {
            Handler inner = handler;
            return new Match(c -> {
                c.context.add(context);
                return prefix.around.handle(c, context, inner);
            }, params);
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final Around around;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = Call.trim(path).split("/");
            this.handler = handler;
            this.around = null;
        }

        Route(String prefix, Around around) {
            this.method = "*";
            this.parts = Call.trim(prefix).split("/");
            this.handler = null;
            this.around = around;
        }

        /** As a context's prefix: its params and the rest of the path after it, or null. */
        Map<String, String> prefixOf(String[] path) {
            if (path.length <= parts.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            params.put("rest", String.join("/", Arrays.copyOfRange(path, parts.length, path.length)));
            return params;
        }

        Map<String, String> match(String[] path) {
            boolean rest = parts[parts.length - 1].endsWith("...}");
            if (rest ? path.length < parts.length : path.length != parts.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (rest && i == parts.length - 1) {
                    params.put(parts[i].substring(1, parts[i].length() - 4), String.join("/", Arrays.copyOfRange(path, i, path.length)));
                } else if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<Route> contexts = new ArrayList<>();

    Routes get(String path, Handler handler) {
        return add("GET", path, handler);
    }

    Routes post(String path, Handler handler) {
        return add("POST", path, handler);
    }

    Routes patch(String path, Handler handler) {
        return add("PATCH", path, handler);
    }

    Routes put(String path, Handler handler) {
        return add("PUT", path, handler);
    }

    Routes delete(String path, Handler handler) {
        return add("DELETE", path, handler);
    }

    /** A context: a path no route knows that starts with the prefix is answered as the rest of it, through around. */
    Routes context(String prefix, Around around) {
        contexts.add(new Route(prefix, around));
        return this;
    }

    private Routes add(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
        return this;
    }

    /** A literal path wins over a template of the same length (e.g. om/account/detail over om/account/{id}). */
    Match find(String method, String path) {
        Match direct = route(method, path);
        if (direct != null) return direct;
        // a context's prefix, the longest first, whose rest is found (in its turn, maybe in a context)
        String[] parts = path.split("/");
        List<Route> prefixes = new ArrayList<>(contexts);
        prefixes.sort((a, b) -> b.parts.length - a.parts.length);
        for (Route prefix : prefixes) {
            Map<String, String> context = prefix.prefixOf(parts);
            if (context == null) continue;
            Match inner = find(method, context.get("rest"));
            if (inner != null) return inner.in(prefix, context);
        }
        return null;
    }

    private Match route(String method, String path) {
        String[] parts = path.split("/");
        Match best = null;
        int bestParams = Integer.MAX_VALUE;
        for (Route route : routes) {
            if (!route.method.equals(method)) continue;
            Map<String, String> params = route.match(parts);
            if (params != null && params.size() < bestParams) {
                best = new Match(route.handler, params);
                bestParams = params.size();
            }
        }
        return best;
    }

    boolean knows(String path) {
        String[] parts = path.split("/");
        for (Route route : routes) {
            if (route.match(parts) != null) return true;
        }
        for (Route prefix : contexts) {
            Map<String, String> context = prefix.prefixOf(parts);
            if (context != null && knows(context.get("rest"))) return true;
        }
        return false;
    }
}
