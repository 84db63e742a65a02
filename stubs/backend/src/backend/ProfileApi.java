/*
 * Stand-in backend: the profile and record area. The profile and play web pages the app opens in
 * its web views (profile/..., reached with the access token in the query), ...
 *
 * Records: ...
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class ProfileApi {

    private ProfileApi() {
    }

    static void install(Routes r) {
        r.get("profile/my-profile", ProfileApi::profilePage);

        r.get("account/mobile/v5/learning-by-progress", ProfileApi::learningByProgress);
        r.get("account/learning/duration-summary", c -> duration(c, c.myId()));
        r.get("account/mobile/v5/completed-by-material", c -> {
            int me = c.myId();
            return Json.obj("api", c.path, "count", 1, "results", Json.obj("total_content", progress(c, me, 3).size()));
        });
        r.get("account/mobile/v5/my-materials", c -> {
            int me = c.myId();
            return Json.obj("count_created", c.store.where("content", x -> Json.id(Json.object(x, "owner")) == me).size());
        });
        r.get("account/mobile/v5/playlist", ProfileApi::accountPlaylists);
        r.get("content-provider-summary", c -> providerSummary(c, c.myId()));
        r.get("content-provider-summary/{account_id}", c -> providerSummary(c, seen(c, c.param("account_id"))));
    }

    /**
     * An account whose records the caller may see: itself, or one whose supervisor it is (its
     * team); any other is refused as not found.
     */
    static int seen(Call c, int account) {
        int me = c.myId();
        JsonObject other = c.store.find("account", account);
        if (account != me && (other == null || Json.integer(other, "supervisor_id", 0) != me)) throw ApiError.notFound("account");
        return account;
    }

    // ---- the account's learning, counted from its progress records (status 1 not started,
    // 2 in progress, 3 completed, 4 failed)

    private static final String[] STATUS = {"not_start", "in_progress", "completed", "failed"};

    /** The account's progress records; status 0: all of them. */
    static List<JsonObject> progress(Call c, int account, int status) {
        return c.store.where("progress", p -> Json.integer(p, "account_id", 0) == account
                && (status == 0 || Json.integer(p, "status", 1) == status));
    }

    private static Object learningByProgress(Call c) {
        int me = c.myId();
        int all = progress(c, me, 0).size();
        List<JsonObject> rows = new ArrayList<>();
        for (int status = 1; status <= STATUS.length; status++) {
            int count = progress(c, me, status).size();
            rows.add(Json.obj("sort", status, "status", STATUS[status - 1], "count", count,
                    "percent", all == 0 ? 0.0 : 100.0 * count / all));
        }
        return Json.obj("api", c.path, "count", rows.size(), "data", rows);
    }

    /** Seconds spent learning (duration) and the length of the completed contents (duration_content). */
    private static Object duration(Call c, int account) {
        double spent = progress(c, account, 0).stream().mapToDouble(p -> Json.number(p, "duration", 0)).sum();
        double completed = 0;
        for (JsonObject p : progress(c, account, 3)) {
            completed += Json.number(c.store.find("content", Json.integer(p, "content_id", 0)), "duration", 0);
        }
        return Json.obj("duration", spent, "duration_content", completed);
    }

    /** The playlists the account made and those made by others that it follows, with how many of their contents it completed. */
    private static Object accountPlaylists(Call c) {
        int me = c.myId();
        List<JsonObject> rows = new ArrayList<>();
        for (boolean others : new boolean[]{false, true}) {
            List<JsonObject> lists = c.store.where("playlist", x -> others
                    ? Json.id(Json.object(x, "owner")) != me && Json.contains(Json.array(x, "followers"), String.valueOf(me))
                    : Json.id(Json.object(x, "owner")) == me);
            int contents = 0;
            int completed = 0;
            for (JsonObject list : lists) {
                contents += Json.integer(list, "content_count", 0);
                for (String id : Json.texts(Json.array(list, "contents"))) {
                    if (progress(c, me, 3).stream().anyMatch(p -> id.equals(Json.text(p, "content_id", "")))) completed++;
                }
            }
            rows.add(Json.obj("playlist_for_others", others, "total", lists.size(), "total_content", contents, "count_completed", completed));
        }
        return rows;
    }

    /** Per content provider: the account's contents from it (added), completed, time spent and the completed contents' length. */
    static Object providerSummary(Call c, int account) {
        String search = c.query("search", "").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject provider : c.store.list("content-provider")) {
            if (!Json.text(provider, "name", "").toLowerCase().contains(search)) continue;
            int added = 0;
            int completed = 0;
            double spent = 0;
            double hours = 0;
            for (JsonObject p : progress(c, account, 0)) {
                JsonObject content = c.store.find("content", Json.integer(p, "content_id", 0));
                if (Json.id(Json.object(content, "content_provider")) != Json.id(provider)) continue;
                added++;
                spent += Json.number(p, "duration", 0);
                if (Json.integer(p, "status", 1) == 3) {
                    completed++;
                    hours += Json.number(content, "duration", 0);
                }
            }
            if (added == 0) continue;
            rows.add(Json.obj("provider", provider, "total_added", added, "total_completed", completed,
                    "total_time_spending_second", (long) spent, "total_learning_hours_second", (long) hours));
        }
        return MainApi.page(c, rows, c.queryInt("page", 1));
    }

    // ---- web pages

    /** The account a web page is for: the access token the app puts in its query. */
    private static JsonObject pageAccount(Call c) {
        Integer id = c.auth.accountOf(c.query("access_token", ""));
        JsonObject account = id == null ? null : c.store.find("account", id);
        if (account == null) throw ApiError.unauthorized("authentication_credentials_not_provided");
        return account;
    }

    private static Object html(Call c, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                + "<h1>" + escape(title) + "</h1>" + body + "</body></html>";
        return c.file(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The account's profile page; with type=edit its fields are a form. */
    private static Object profilePage(Call c) {
        JsonObject me = StartApi.profile(pageAccount(c));
        boolean edit = c.query("type", "").equals("edit");
        StringBuilder body = new StringBuilder(edit ? "<form method=\"post\">" : "<dl>");
        for (String field : new String[]{"first_name", "last_name", "position_name", "department_name", "email", "phone_number"}) {
            String value = escape(Json.text(me, field, ""));
            body.append(edit ? "<label>" + field + " <input name=\"" + field + "\" value=\"" + value + "\"></label>"
                    : "<dt>" + field + "</dt><dd>" + value + "</dd>");
        }
        body.append(edit ? "</form>" : "</dl>");
        return html(c, Json.text(me, "name", ""), body.toString());
    }
}
