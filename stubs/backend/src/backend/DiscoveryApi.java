/*
 * Stand-in backend: discovery (explore, content lists, categories and filters, related content,
 * search, news, content providers, instructors, learning programs). All calls need a signed-in
 * account.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;

final class DiscoveryApi {

    private DiscoveryApi() {
    }

    static void install(Routes r) {
    }
}
