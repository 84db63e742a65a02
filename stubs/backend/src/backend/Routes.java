/*
 * Stand-in backend: the table of endpoints. A path is written as the app's Retrofit services write
 * it, relative to /api/, with {name} for a path parameter and a last {name...} for the rest of the
 * path; a trailing slash does not matter.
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
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = Call.trim(path).split("/");
            this.handler = handler;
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

    private Routes add(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
        return this;
    }

    /** A literal path wins over a template of the same length (e.g. om/account/detail over om/account/{id}). */
    Match find(String method, String path) {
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
        return false;
    }
}
