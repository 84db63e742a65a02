/*
 * Stand-in backend: learning playlists. All calls need a signed-in account.
 *
 * Records: playlist (kept with the home section's records in MainApi: name, desc, image,
 * playlist_type 0 personal or 1 public, owner {id, name}, followers: account ids, collaborators:
 * [{account_id, group}] with group admin, content manager or recommender, tags: names,
 * is_followable, is_duplicable, is_publish), playlist-content (a content in a playlist:
 * playlist_id, content_id, is_removable), playlist-template (templates a playlist starts from).
 * A playlist's members are its owner, its collaborators and its followers; "my playlists" are the
 * playlists the caller is a member of.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PlaylistApi {

    private PlaylistApi() {
    }

    static void install(Routes r) {
        r.get("playlist", PlaylistApi::myPlaylists);
        r.get("playlist/explore", PlaylistApi::explore);
        r.get("playlist/{playlist_id}", c -> view(c, playlist(c), c.myId()));
        r.get("playlist/{playlist_id}/group", PlaylistApi::groups);
        r.get("playlist/{playlist_id}/content", c -> MainApi.page(c, contents(c, playlist(c), c.myId()), c.queryInt("page", 1)));
        r.get("playlist/{playlist_id}/progress", PlaylistApi::progress);
    }

    // ---- records

    private static JsonObject playlist(Call c) {
        c.me();
        JsonObject playlist = c.store.find("playlist", c.param("playlist_id"));
        if (playlist == null) throw ApiError.notFound("playlist");
        return playlist;
    }

    private static int ownerId(JsonObject playlist) {
        return Json.id(Json.object(playlist, "owner"));
    }

    /** The caller's role group on the playlist: owner, a collaborator's group, or null. */
    private static String group(JsonObject playlist, int me) {
        if (ownerId(playlist) == me) return "owner";
        for (JsonElement e : Json.array(playlist, "collaborators")) {
            JsonObject collaborator = e.getAsJsonObject();
            if (Json.integer(collaborator, "account_id", 0) == me) return Json.text(collaborator, "group", "recommender");
        }
        return null;
    }

    private static boolean follows(JsonObject playlist, int me) {
        return Json.contains(Json.array(playlist, "followers"), String.valueOf(me));
    }

    private static JsonObject account(Call c, int id) {
        JsonObject account = c.store.find("account", id);
        if (account == null) return Json.obj("id", id);
        return Json.obj("id", id, "first_name", Json.text(account, "first_name", ""), "last_name", Json.text(account, "last_name", ""),
                "image", Json.text(account, "image", ""), "position", Json.text(account, "position", ""));
    }

    /** A content as the playlist's cards read it (BaseContentCardDetail). */
    static JsonObject card(JsonObject content) {
        JsonObject type = Json.object(content, "content_type");
        return Json.obj("id", Json.id(content), "name", Json.text(content, "name", ""), "image", Json.text(content, "image", ""),
                "desc", Json.text(content, "desc", ""), "name_content", Json.text(content, "name", ""),
                "content_type", Json.obj("id", Json.id(type), "code", Json.text(type, "code", ""), "external_code", ""),
                "datetime_update", Json.text(content, "datetime_update", ""), "duration", Json.number(content, "duration", 0));
    }

    /** Playlist: the record as the app reads it, seen by the caller. */
    private static JsonObject view(Call c, JsonObject record, int me) {
        int owner = ownerId(record);
        List<JsonObject> contents = c.store.where("playlist-content", x -> Json.integer(x, "playlist_id", 0) == Json.id(record));
        JsonArray tags = new JsonArray();
        for (String tag : Json.texts(Json.array(record, "tags"))) tags.add(Json.obj("id", tags.size() + 1, "name", tag, "code", tag));
        int followType = follows(record, me) ? 1 : group(record, me) != null ? 2 : 0;
        return Json.obj("id", Json.id(record), "name", Json.text(record, "name", ""), "desc", Json.text(record, "desc", ""),
                "image", Json.text(record, "image", ""), "playlist_type", Json.integer(record, "playlist_type", 1),
                "owner", account(c, owner), "created_by", account(c, owner), "tag_list", tags,
                "total_content", contents.size(), "content_count", contents.size(),
                "count_follower", Json.array(record, "followers").size(), "count_duplicator", 0,
                "is_followable", Json.bool(record, "is_followable", true), "is_duplicable", Json.bool(record, "is_duplicable", false),
                "follow_type", followType, "is_create_from", 1, "total_notification", 0,
                "datetime_last_update", Json.text(record, "datetime_update", Store.now()));
    }

    /** The playlist's contents (PlaylistContentSetting), each with the caller's progress. */
    private static List<JsonObject> contents(Call c, JsonObject playlist, int me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : c.store.where("playlist-content", x -> Json.integer(x, "playlist_id", 0) == Json.id(playlist))) {
            JsonObject content = c.store.find("content", Json.integer(item, "content_id", 0));
            if (content == null) continue;
            JsonObject card = card(content);
            JsonObject progress = c.store.first("progress", p -> Json.integer(p, "account_id", 0) == me && Json.integer(p, "content_id", 0) == Json.id(content));
            if (progress != null) card.add("progress", progress);
            out.add(Json.obj("id", Json.id(item), "content", card, "is_removable", Json.bool(item, "is_removable", true),
                    "is_permission", true, "is_display", true));
        }
        return out;
    }

    // ---- lists

    /** The playlists the caller is a member of (playlist_for_others: those made for others), searched by name. */
    private static Object myPlaylists(Call c) {
        int me = c.myId();
        String search = c.query("search", "").toLowerCase();
        boolean forOthers = Boolean.parseBoolean(c.query("playlist_for_others", "false"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject playlist : c.store.list("playlist")) {
            boolean member = ownerId(playlist) == me || group(playlist, me) != null || follows(playlist, me);
            boolean forOther = Json.integer(playlist, "created_for", 0) != 0;
            if (!member || forOther != forOthers) continue;
            if (!Json.text(playlist, "name", "").toLowerCase().contains(search)) continue;
            out.add(view(c, playlist, me));
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    /** The published public playlists, newest first. */
    private static Object explore(Call c) {
        int me = c.myId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject playlist : c.store.list("playlist")) {
            if (Json.integer(playlist, "playlist_type", 1) == 1 && Json.bool(playlist, "is_publish", true)) out.add(0, view(c, playlist, me));
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    private static Object groups(Call c) {
        JsonObject playlist = playlist(c);
        String group = group(playlist, c.myId());
        List<JsonObject> out = new ArrayList<>();
        if (group != null) out.add(Json.obj("id", 1, "name", group, "code", group));
        return out;
    }

    /** BasePlaylistProgressContent: a page of the contents, and how many of them the learner has completed. */
    private static Object progress(Call c) {
        JsonObject playlist = playlist(c);
        int learner = c.queryInt("user_id", c.myId());
        List<JsonObject> contents = contents(c, playlist, learner);
        long complete = contents.stream().filter(x -> Json.integer(Json.object(Json.object(x, "content"), "progress"), "status", 1) == 3).count();
        JsonObject page = MainApi.page(c, contents, c.queryInt("page", 1));
        page.addProperty("content_count", contents.size());
        page.addProperty("content_complete_count", complete);
        page.addProperty("percent", contents.isEmpty() ? 0 : (int) (complete * 100 / contents.size()));
        return page;
    }
}
