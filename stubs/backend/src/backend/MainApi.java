/*
 * Stand-in backend: the main screen and its tabs (home, continue, profile, more). All calls need a
 * signed-in account.
 *
 * Records: home-menu, home-config, banner, highlight, category, news-update (is_pin),
 * content-provider, instructor, learning-program, create (lists kept as the app reads them);
 * content (the learning items; "sections" names the home sections that show one and "filter" the
 * chips it falls under), playlist ("followers": account ids), progress (an account's progress on a
 * content: status 1 not started, 2 in progress, 3 complete; percent; duration in seconds),
 * content-type, notification (account_id, application, is_read), point (account_id, point),
 * challenge (account_id, is_complete), certificate (account_id), fcm-device (written by register);
 * an account's team is the accounts whose supervisor_id is its id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MainApi {

    private MainApi() {
    }

    static void install(Routes r) {
        r.get("home/mobile/v5/menu", c -> listed(c, "home-menu"));
        r.get("home/mobile/v5/home-config", c -> listed(c, "home-config"));
        r.get("home/mobile/v5/banner", MainApi::banner);
        r.get("home/mobile/v5/highlight", c -> listed(c, "highlight"));
        r.get("home/mobile/v5/category", c -> counted(c, "category", "category"));
        r.get("home/mobile/v5/content-provider", c -> counted(c, "content-provider", "content_provider"));
        r.get("home/mobile/v5/instructor", c -> listed(c, "instructor"));
        r.get("home/mobile/v5/learning-program", c -> listed(c, "learning-program"));
        r.get("home/mobile/v5/news-update", MainApi::homeNews);
        r.get("news-update/pin", c -> {
            c.me();
            return Json.obj("results", c.store.where("news-update", n -> Json.bool(n, "is_pin", false)));
        });
        r.get("home/mobile/v5/content/filter", MainApi::contentFilter);
        r.post("playlist/{playlist_id}/follow", c -> follow(c, true));
        r.delete("playlist/{playlist_id}/follow", c -> follow(c, false));
        r.get("learning-content/create", c -> listed(c, "create"));

        r.get("account/mobile/v5/learning/continue-learning", MainApi::homeContinue);
        r.post("account/mobile/v5/learning/continue-learning", MainApi::continueList);
        r.get("account/mobile/v5/learning/continue-learning/content-type", MainApi::continueContentTypes);
        r.get("account/mobile/v5/learning-summary", MainApi::learningSummary);

        r.get("engagement/quest-status", c -> {
            int me = c.myId();
            return Json.obj("rank", rank(c, me), "point", points(c, me), "challenges",
                    c.store.where("challenge", x -> Json.integer(x, "account_id", 0) == me && Json.bool(x, "is_complete", false)).size());
        });
        r.get("engagement/ranking/my-ranking", MainApi::myRanking);
        r.get("engagement/ranking/summary", MainApi::myRanking);
        r.get("engagement/user/point", c -> Json.obj("point", points(c, c.myId())));
        r.get("transaction/content-type", c -> listed(c, "content-type"));
        r.get("team-dashboard/account", MainApi::team);

        r.get("notification-service/notification-inbox/count", c -> {
            int me = c.myId();
            return Json.obj("count", unread(c, me, null).size());
        });
        r.get("notification-service/notification-inbox/application/count", c -> {
            List<JsonObject> unread = unread(c, c.myId(), c.query("application", ""));
            return Json.obj("count", unread.size(), "notification", unread);
        });
        r.post("notification-service/notification-inbox/fcm/register", MainApi::registerDevice);
    }

    // ---- helpers

    private static List<JsonObject> listed(Call c, String name) {
        c.me();
        return c.store.list(name);
    }

    /** A list whose content_count is the number of contents that name the item under field. */
    private static List<JsonObject> counted(Call c, String name, String field) {
        c.me();
        List<JsonObject> contents = c.store.list("content");
        List<JsonObject> items = c.store.list(name);
        for (JsonObject item : items) {
            long count = contents.stream().filter(x -> Json.id(Json.object(x, field)) == Json.id(item)).count();
            item.addProperty("content_count", count);
            item.addProperty("count_content", count);
        }
        return items;
    }

    /** The update stamps the home models carry beside their data. */
    private static JsonObject stamped(Call c, JsonObject data) {
        data.addProperty("api", c.path);
        data.addProperty("config_datetime_update", c.store.updated("config"));
        data.addProperty("dict_datetime_update", c.store.updated("dict"));
        data.addProperty("datetime_update", Store.now());
        data.add("filter_update", Json.obj(
                "category", c.store.updated("category"),
                "instructor", c.store.updated("instructor"),
                "provider", c.store.updated("content-provider")));
        return data;
    }

    /** The page the call asks for (page, page_size), in the fields both list shapes read. */
    static JsonObject page(Call c, List<JsonObject> all, int pageNumber) {
        int size = Math.max(1, c.queryInt("page_size", 10));
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int page = Math.max(1, pageNumber);
        List<JsonObject> results = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return Json.obj("count", all.size(), "total", all.size(), "total_count", all.size(),
                "page", page, "page_size", size, "total_page", pages,
                "next", page < pages ? page + 1 : null, "previous", page > 1 ? page - 1 : null,
                "results", results);
    }

    // ---- home

    private static Object banner(Call c) {
        c.me();
        List<JsonObject> banners = c.store.list("banner");
        if (banners.isEmpty()) throw ApiError.notFound("banner");
        return stamped(c, banners.get(0));
    }

    private static Object homeNews(Call c) {
        c.me();
        JsonObject news = Json.obj(
                "results", DiscoveryApi.unpinnedNews(c),
                "results_pin", c.store.where("news-update", n -> Json.bool(n, "is_pin", false)));
        return stamped(c, news);
    }

    /**
     * The items of one home section, one entry per filter chip: [{filter, data:[...]}], chips in the
     * order the items first name them. The playlist section answers in the envelope, with each
     * playlist's content count (its playlist-content records), follower count and whether the
     * caller follows it; the others answer the bare list.
     */
    private static Object contentFilter(Call c) {
        int me = c.myId();
        String section = c.query("section_code", "");
        boolean playlists = section.equals("playlist");
        List<JsonObject> items = playlists ? c.store.list("playlist")
                : c.store.where("content", x -> Json.contains(Json.array(x, "sections"), section));
        Map<String, JsonArray> chips = new LinkedHashMap<>();
        for (JsonObject item : items) {
            List<String> filters = Json.texts(Json.array(item, "filter"));
            if (filters.isEmpty()) filters = List.of(Json.text(item, "filter", "all"));
            JsonObject shown = playlists ? playlist(c, item, me) : reviewed(c, item);
            for (String filter : filters) chips.computeIfAbsent(filter, k -> new JsonArray()).add(shown);
        }
        List<JsonObject> out = new ArrayList<>();
        chips.forEach((filter, data) -> out.add(Json.obj("filter", filter, "data", data)));
        return playlists ? out : c.raw(out);
    }

    /** A content as the home rows show it: its reviews counted (review) and, when it has any, their average score (rating). */
    private static JsonObject reviewed(Call c, JsonObject content) {
        JsonObject shown = Json.open(content, "sections", "filter");
        String picture = DiscoveryApi.picture(c, Json.text(content, "image", ""), null);
        if (picture != null) shown.addProperty("image", picture);
        List<JsonObject> reviews = c.store.where("review", r -> Json.integer(r, "content_id", 0) == Json.id(content));
        shown.addProperty("review", reviews.size());
        if (!reviews.isEmpty()) shown.addProperty("rating", Math.round(reviews.stream().mapToInt(r -> Json.integer(r, "score", 0)).average().orElse(0) * 10) / 10.0);
        return shown;
    }

    private static JsonObject playlist(Call c, JsonObject record, int me) {
        JsonArray followers = Json.array(record, "followers");
        JsonObject shown = Json.open(record, "followers", "filter");
        shown.addProperty("content_count", PlaylistApi.items(c, record).size());
        shown.addProperty("image", StorageApi.pictureUrl(c, Json.text(record, "image", "")));
        shown.add("follower", Json.obj("count", followers.size(), "is_follower", Json.contains(followers, String.valueOf(me))));
        return shown;
    }

    private static Object follow(Call c, boolean on) {
        int me = c.myId();
        JsonObject playlist = c.store.find("playlist", c.param("playlist_id"));
        if (playlist == null) throw ApiError.notFound("playlist");
        JsonArray followers = new JsonArray();
        for (JsonElement id : Json.array(playlist, "followers")) if (id.getAsInt() != me) followers.add(id);
        if (on) followers.add(me);
        c.store.update("playlist", Json.id(playlist), Json.obj("followers", followers));
        return null;
    }

    // ---- continue learning

    private static List<JsonObject> myProgress(Call c, int me) {
        return c.store.where("progress", p -> Json.integer(p, "account_id", 0) == me);
    }

    /** The caller's unfinished contents, each with its progress: HomeContinueItem. */
    private static List<JsonObject> continuing(Call c, int me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject progress : myProgress(c, me)) {
            if (Json.integer(progress, "status", 1) == 3) continue;
            JsonObject content = c.store.find("content", Json.integer(progress, "content_id", 0));
            if (content == null) continue;
            JsonObject shown = Json.open(content, "sections", "filter");
            JsonObject category = Json.object(content, "category");
            if (category != null) shown.addProperty("category", Json.text(category, "name", ""));
            out.add(Json.obj(
                    "id", Json.id(progress),
                    "content", shown,
                    "content_type", Json.object(content, "content_type"),
                    "image", Json.text(content, "image", ""),
                    "name", Json.text(content, "name", ""),
                    "datetime_start", Json.text(progress, "datetime_start", Json.text(content, "datetime_start", "")),
                    "datetime_end", Json.text(progress, "datetime_end", Json.text(content, "datetime_end", "")),
                    "datetime_update_material", Json.text(content, "datetime_update", ""),
                    "method_label", Json.text(progress, "method_label", ""),
                    "status", Json.integer(progress, "status", 1),
                    "progress", progress));
        }
        return out;
    }

    private static Object homeContinue(Call c) {
        List<JsonObject> items = continuing(c, c.myId());
        items.sort(Comparator.comparing((JsonObject x) -> Json.text(Json.object(x, "progress"), "datetime_update", "")).reversed());
        return stamped(c, Json.obj("count", items.size(), "results", items));
    }

    /**
     * The continue list with the filter sheet applied (ContinueFilterRequest): content_type (an id,
     * 0 for all), progress (let_start: 0 %, in_progress: below 80 %, almost_done: 80 % and up),
     * added_by, to_be_expired (the end within 7 or 30 days from now, or later), and the order (expired_soon, recently_learn, recently_added).
     */
    private static Object continueList(Call c) {
        List<JsonObject> items = continuing(c, c.myId());
        // ContinueResult: the row's id is its content's, which the row opens.
        items.forEach(x -> x.addProperty("id", Json.id(Json.object(x, "content"))));
        int type = Json.integer(c.body, "content_type", 0);
        String progress = c.text("progress", "");
        String addedBy = c.text("added_by", "");
        String expiry = c.text("to_be_expired", "");
        String now = Store.now();
        String week = Store.daysFromNow(7);
        String month = Store.daysFromNow(30);
        items.removeIf(x -> {
            String end = Json.text(x, "datetime_end", "");
            if (!expiry.isEmpty() && (end.isEmpty() || end.compareTo(now) < 0)) return true;
            if (expiry.equals("within_7_days") && end.compareTo(week) > 0) return true;
            if (expiry.equals("within_30_days") && end.compareTo(month) > 0) return true;
            if (expiry.equals("more_than_30_days") && end.compareTo(month) <= 0) return true;
            JsonObject p = Json.object(x, "progress");
            int percent = Json.integer(p, "percent", 0);
            if (type != 0 && Json.id(Json.object(x, "content_type")) != type) return true;
            if (!addedBy.isEmpty() && !addedBy.equals(Json.text(p, "added_by", ""))) return true;
            switch (progress) {
                case "let_start": return percent != 0;
                case "in_progress": return percent == 0 || percent >= 80;
                case "almost_done": return percent < 80;
                default: return false;
            }
        });
        Comparator<JsonObject> order;
        switch (c.text("filter", "expired_soon")) {
            case "recently_learn":
                order = Comparator.comparing((JsonObject x) -> Json.text(Json.object(x, "progress"), "datetime_update", "")).reversed();
                break;
            case "recently_added":
                order = Comparator.comparing((JsonObject x) -> Json.text(Json.object(x, "progress"), "datetime_create", "")).reversed();
                break;
            default:
                order = Comparator.comparing((JsonObject x) -> Json.text(x, "datetime_end", "").isEmpty())
                        .thenComparing(x -> Json.text(x, "datetime_end", ""));
        }
        items.sort(order);
        return page(c, items, c.queryInt("page", 1));
    }

    private static Object continueContentTypes(Call c) {
        Map<Integer, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject item : continuing(c, c.myId())) {
            JsonObject type = Json.object(item, "content_type");
            if (type != null) types.putIfAbsent(Json.id(type), type);
        }
        return new ArrayList<>(types.values());
    }

    private static Object learningSummary(Call c) {
        int me = c.myId();
        List<JsonObject> progress = myProgress(c, me);
        double seconds = progress.stream().mapToDouble(p -> Json.number(p, "duration", 0)).sum();
        return Json.obj(
                "learning_hours", (int) seconds, // in seconds: the screens show it divided by 3,600
                "complete_learning", progress.stream().filter(p -> Json.integer(p, "status", 1) == 3).count(),
                "certificates", c.store.where("certificate", x -> Json.integer(x, "account_id", 0) == me).size());
    }

    // ---- profile: points, ranking, team

    private static int points(Call c, int account) {
        return c.store.where("point", p -> Json.integer(p, "account_id", 0) == account).stream()
                .mapToInt(p -> Json.integer(p, "point", 0)).sum();
    }

    /** Accounts ordered by their points, highest first, with rank (equal points share a rank). */
    static List<JsonObject> ranking(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject account : c.store.list("account")) {
            rows.add(Json.obj("account", StartApi.profile(account), "point", points(c, Json.id(account))));
        }
        rows.sort(Comparator.comparingInt((JsonObject x) -> Json.integer(x, "point", 0)).reversed());
        int rank = 0;
        int previous = Integer.MIN_VALUE;
        for (int i = 0; i < rows.size(); i++) {
            int point = Json.integer(rows.get(i), "point", 0);
            if (point != previous) rank = i + 1;
            previous = point;
            rows.get(i).addProperty("rank", rank);
        }
        return rows;
    }

    private static int rank(Call c, int account) {
        for (JsonObject row : ranking(c)) {
            if (Json.id(Json.object(row, "account")) == account) return Json.integer(row, "rank", 0);
        }
        return 0;
    }

    /** The caller's rank, or (account_id) a team member's, with the accounts ranked by points. */
    private static Object myRanking(Call c) {
        int me = c.query.containsKey("account_id") ? ProfileApi.seen(c, c.queryInt("account_id", 0)) : c.myId();
        int rank = rank(c, me);
        return Json.obj("current_ranking", rank, "last_ranking", rank, "account_ranking_list", ranking(c));
    }

    /** The caller's team (TeamDashboard): each member with its learning figures, searched by name, filtered by position and department (ids). */
    private static Object team(Call c) {
        int me = c.myId();
        String search = c.query("search", "").toLowerCase();
        String position = Json.text(c.store.find("position", c.queryInt("position", 0)), "name", null);
        int department = c.queryInt("department", 0);
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject account : c.store.where("account", a -> Json.integer(a, "supervisor_id", 0) == me)) {
            JsonObject shown = StartApi.profile(account);
            if (!Json.text(shown, "name", "").toLowerCase().contains(search)) continue;
            if (!c.query("position", "").isEmpty() && !Json.text(account, "position_name", "").equals(position)) continue;
            if (department != 0 && !ProfileApi.inDepartment(c, account, department)) continue;
            shown.addProperty("position", Json.text(account, "position_name", ""));
            shown.addProperty("department", Json.text(account, "department_name", ""));
            shown.addProperty("image", Json.text(account, "image_url", ""));
            List<JsonObject> progress = myProgress(c, Json.id(account));
            members.add(Json.obj("id", Json.id(account), "account", shown,
                    "learning_hour", Math.round(progress.stream().mapToDouble(p -> Json.number(p, "duration", 0)).sum() / 36.0) / 100.0,
                    "learner_in_progress", progress.stream().filter(p -> Json.integer(p, "status", 1) == 2).count(),
                    "learner_done", progress.stream().filter(p -> Json.integer(p, "status", 1) == 3).count(),
                    "total_notification", unread(c, Json.id(account), null).size()));
        }
        return page(c, members, c.queryInt("page", 1));
    }

    // ---- notifications

    /** The account's unread notifications; application null: the app's own, else that application's. */
    private static List<JsonObject> unread(Call c, int me, String application) {
        return c.store.where("notification", n -> Json.integer(n, "account_id", 0) == me
                && !Json.bool(n, "is_read", false)
                && (application == null ? Json.text(n, "application", "").isEmpty() : application.equals(Json.text(n, "application", ""))));
    }

    /** Keeps the device's push token for the account; a token moves to the account that registers it last. */
    private static Object registerDevice(Call c) {
        int me = c.myId();
        String token = c.text("registration_id", "");
        if (token.isEmpty()) throw ApiError.badRequest("registration_id");
        JsonObject device = c.body.deepCopy();
        device.remove("id");
        device.addProperty("account_id", me);
        JsonObject known = c.store.first("fcm-device", d -> token.equals(Json.text(d, "registration_id", "")));
        return known == null ? c.store.insert("fcm-device", device) : c.store.update("fcm-device", Json.id(known), device);
    }
}
