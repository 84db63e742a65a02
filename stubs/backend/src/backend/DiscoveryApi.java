/*
 * Stand-in backend: discovery (news, explore, content lists, categories and filters, related content,
 * search, content providers, instructors, learning programs). All calls need a signed-in account.
 *
 * Records: news-update (is_pin, desc, image_list) with news-read (account_id, news_id: the news an
 * account has opened); the others as discovery.json describes them.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class DiscoveryApi {

    private DiscoveryApi() {
    }

    static void install(Routes r) {
        r.get("news-update/v2", DiscoveryApi::newsList);
        r.get("news-update/v2/{id}", DiscoveryApi::newsDetail);
    }

    // ---- news

    /** The news with the caller's read mark. */
    private static JsonObject news(Call c, JsonObject record, int me) {
        JsonObject shown = Json.open(record, "is_pin");
        int id = Json.id(record);
        shown.addProperty("is_read", c.store.first("news-read",
                x -> Json.integer(x, "account_id", 0) == me && Json.integer(x, "news_id", 0) == id) != null);
        return shown;
    }

    /** The news page by page, newest first; the first page also holds the pinned news. */
    private static Object newsList(Call c) {
        int me = c.myId();
        List<JsonObject> all = c.store.where("news-update", n -> !Json.bool(n, "is_pin", false));
        all.sort(Comparator.comparing((JsonObject n) -> Json.text(n, "datetime_update", "")).reversed());
        all.replaceAll(n -> news(c, n, me));
        int page = c.queryInt("page", 1);
        JsonObject out = MainApi.page(c, all, page);
        if (page == 1) {
            List<JsonObject> pinned = c.store.where("news-update", n -> Json.bool(n, "is_pin", false));
            pinned.replaceAll(n -> news(c, n, me));
            out.add("pin_list", BackendServer.GSON.toJsonTree(pinned));
        }
        return out;
    }

    /** One news; opening it marks it read for the caller. */
    private static Object newsDetail(Call c) {
        int me = c.myId();
        int id = c.param("id");
        JsonObject record = c.store.find("news-update", id);
        if (record == null) throw ApiError.notFound("news_update");
        if (!Json.bool(news(c, record, me), "is_read", false)) c.store.insert("news-read", Json.obj("account_id", me, "news_id", id));
        return news(c, record, me);
    }
}
