/*
 * Stand-in backend: learning playlists. All calls need a signed-in account.
 *
 * Records: playlist (kept with the home section's records in MainApi: name, desc, image,
 * playlist_type 0 personal or 1 public, owner {id, name}, followers: account ids, collaborators:
 * [{account_id, group}] with group admin, content manager or recommender, tags: names,
 * is_followable, is_duplicable, is_publish), playlist-content (a content in a playlist:
 * playlist_id, content_id, is_removable), tag (the tags a learner gives playlists and materials:
 * name, code, type MATERIAL_TYPE), playlist-request (a content asked to be added or recommended to a playlist, which its owner or
 * an editor accepts or declines).
 * A playlist's members are its owner, its collaborators and its followers; "my playlists" are the
 * playlists the caller is a member of. A duplicable playlist the caller sees is a template a new
 * playlist starts from, with its contents and tags.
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
        r.get("team-dashboard/account/{account_id}/playlist", c -> playlistsOf(c, ProfileApi.seen(c, c.param("account_id"))));
        r.post("playlist", PlaylistApi::create);
        r.get("playlist/explore", PlaylistApi::explore);
        r.get("playlist/template-list", PlaylistApi::templates);
        r.post("playlist/playlist-duplicate", PlaylistApi::duplicate);
        r.patch("playlist/{playlist_id}", PlaylistApi::update);
        r.delete("playlist/{playlist_id}", c -> {
            JsonObject playlist = playlist(c);
            if (!groups(playlist, c.myId()).contains("admin")) throw new ApiError(403, "permission_denied", "playlist");
            c.store.delete("playlist", Json.id(playlist));
            c.store.where("playlist-content", x -> Json.integer(x, "playlist_id", 0) == Json.id(playlist)).forEach(x -> c.store.delete("playlist-content", Json.id(x)));
            c.status = 204;
            return null;
        });
        r.get("playlist/{playlist_id}", c -> view(c, playlist(c), c.myId()));
        r.get("playlist/{playlist_id}/group", PlaylistApi::groupList);
        r.get("playlist/{playlist_id}/content", c -> MainApi.page(c, contents(c, playlist(c), c.myId()), c.queryInt("page", 1)));
        r.get("playlist/{playlist_id}/progress", PlaylistApi::progress);
        r.get("playlist/{playlist_id}/collaborate", PlaylistApi::collaborators);
        r.post("playlist/{playlist_id}/collaborate", PlaylistApi::collaborate);
        r.delete("playlist/{playlist_id}/collaborate", PlaylistApi::removeCollaborators);
        r.get("playlist/{playlist_id}/collaborate/account", PlaylistApi::collaboratorSuggestions);
        r.post("playlist/{playlist_id}/content", c -> addContent(c, playlist(c), Json.integer(c.body, "content_id", 0)));
        r.post("playlist/add-content", PlaylistApi::addToPlaylists);
        r.get("playlist/add-playlist-list", PlaylistApi::playlistsToAddTo);
        r.delete("playlist/{playlist_id}/content/{playlist_content_id}", PlaylistApi::removeContent);
        r.get("playlist/{playlist_id}/content/{class_program_id}/class", c -> {
            playlist(c);
            List<JsonObject> out = new ArrayList<>();
            for (String id : Json.texts(Json.array(program(c), "events"))) {
                JsonObject event = c.store.find("event", Integer.parseInt(id));
                if (event != null) out.add(event);
            }
            return MainApi.page(c, out, c.queryInt("page", 1));
        });
        r.post("playlist/{playlist_id}/content/{class_program_id}/class", c -> chooseClass(c, "content_id"));
        r.patch("playlist/{playlist_id}/content/{class_program_id}/class", c -> chooseClass(c, "event_program_id"));
        r.get("playlist/{playlist_id}/full-text-search/suggestions", c -> {
            playlist(c);
            return DiscoveryApi.suggestions(c);
        });
        // The contents the search word finds that the playlist lacks, of the call's content_type (a code or external code) when
        // it gives one, in its ordering (latest, name, -name: searchHits orders them through DiscoveryApi.ordered); with a
        // filter_list whose one filter (param content_type) offers the types of all the contents found.
        r.get("playlist/{playlist_id}/full-text-search/content", c -> {
            JsonObject playlist = playlist(c);
            List<JsonObject> hits = DiscoveryApi.searchHits(c, "all");
            hits.removeIf(x -> holds(c, playlist, Json.id(x)));
            List<JsonObject> types = DiscoveryApi.contentTypes(hits);
            hits.removeIf(x -> !DiscoveryApi.ofType(x, c.query("content_type", "")));
            List<JsonObject> waiting = c.store.where("playlist-request", x -> Json.integer(x, "playlist_id", 0) == Json.id(playlist) && Json.integer(x, "status", 0) == 0);
            for (JsonObject hit : hits) {
                hit.addProperty("is_requested", waiting.stream().anyMatch(x -> Json.integer(x, "content_id", 0) == Json.id(hit) && Json.integer(x, "request_type", 0) == 1));
                hit.addProperty("is_recommended", waiting.stream().anyMatch(x -> Json.integer(x, "content_id", 0) == Json.id(hit) && Json.integer(x, "request_type", 0) == 2));
            }
            JsonObject page = MainApi.page(c, hits, c.queryInt("page", 1));
            page.add("filter_list", BackendServer.GSON.toJsonTree(List.of(Json.obj("name", RequestApi.word(c, "content_type"),
                    "param", "content_type", "option_content", types))));
            return page;
        });
        r.post("playlist/{playlist_id}/request-content", PlaylistApi::askToAdd);
        r.get("playlist/{playlist_id}/request", PlaylistApi::requests);
        r.patch("playlist/{playlist_id}/request/{request_id}", c -> answer(c, playlist(c), request(c), Json.integer(c.body, "status", 0)));
        r.post("playlist/{playlist_id}/request", c -> {
            JsonObject playlist = playlist(c);
            int type = Json.integer(c.body, "request_type", 0);
            for (JsonObject waiting : c.store.where("playlist-request", x -> Json.integer(x, "playlist_id", 0) == Json.id(playlist)
                    && Json.integer(x, "request_type", 0) == type && Json.integer(x, "status", 0) == 0)) answer(c, playlist, waiting, 30);
            return Json.obj();
        });
        r.delete("playlist/{playlist_id}/request/{request_id}", c -> {
            JsonObject playlist = playlist(c);
            JsonObject request = request(c);
            if (Json.integer(request, "account_id", 0) != c.myId()) mayAnswer(playlist, c.myId());
            c.store.delete("playlist-request", Json.id(request));
            c.status = 204;
            return null;
        });
        r.get("playlist/{playlist_id}/publish", c -> publishStatus(playlist(c)));
        r.patch("playlist/{playlist_id}/publish", PlaylistApi::publish);
        r.get("playlist/{playlist_id}/publish/account", PlaylistApi::publishAccounts);
        r.get("playlist/{playlist_id}/publish/result", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : Json.texts(Json.array(playlist(c), "publish_accounts"))) out.add(account(c, Integer.parseInt(id)));
            return out;
        });
        for (String kind : UGC_KINDS.keySet()) {
            r.post("ugc/" + kind, c -> createMaterial(c, kind));
            r.get("ugc/" + kind + "/{content_id}", c -> both(c, ugc(c, material(c, kind))));
            r.patch("ugc/" + kind + "/{content_id}", c -> both(c, ugc(c, changeMaterial(c, material(c, kind)))));
            r.post("ugc/" + kind + "/{content_id}/content-request/submit", c -> request(c, material(c, kind), true));
            r.post("ugc/" + kind + "/{content_id}/content-request/cancel", c -> request(c, material(c, kind), false));
        }
        r.get("ugc/document", c -> {
            int me = c.myId();
            int id = c.queryInt("document_id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject content : c.store.where("content", x -> Json.id(x) == id && Json.id(Json.object(x, "owner")) == me
                    && Json.text(Json.object(x, "content_type"), "code", "").equals("material.pdf"))) {
                out.add(ugc(c, content));
            }
            JsonObject page = MainApi.page(c, out, 1);
            page.addProperty("next", (String) null);
            return both(c, page);
        });
        r.post("ugc/{kind}/{content_id}/upload", PlaylistApi::uploaded);
        r.post("ugc/{kind}/{content_id}/resumable", PlaylistApi::resumable);
        r.get("content/my-content", c -> {
            int me = c.myId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject content : c.store.where("content", x -> Json.id(Json.object(x, "owner")) == me)) out.add(0, ugc(c, content));
            return MainApi.page(c, out, c.queryInt("page", 1));
        });
        r.get("learning-content/content-cover", PlaylistApi::materialKinds);
        r.get("ugc/flash-card/color", c -> {
            c.me();
            return MainApi.page(c, c.store.list("ugc-color"), c.queryInt("page", 1));
        });
        r.get("tag/type/{type}", c -> {
            c.me();
            String type = c.params.get("type");
            return MainApi.page(c, c.store.where("tag", t -> type.equals(Json.text(t, "type", ""))), c.queryInt("page", 1));
        });
        installOwn(r);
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

    private static int creatorId(JsonObject playlist) {
        return Json.integer(playlist, "created_by", ownerId(playlist));
    }

    /**
     * The caller's role groups on the playlist: owner, and a collaborator's group (admin, content
     * manager, recommender; the creator is its first admin); none for a follower or a stranger.
     */
    private static List<String> groups(JsonObject playlist, int me) {
        List<String> groups = new ArrayList<>();
        if (ownerId(playlist) == me) groups.add("owner");
        for (JsonElement e : Json.array(playlist, "collaborators")) {
            JsonObject collaborator = e.getAsJsonObject();
            if (Json.integer(collaborator, "account_id", 0) == me && !groups.contains(Json.text(collaborator, "group", ""))) {
                groups.add(Json.text(collaborator, "group", "recommender"));
            }
        }
        return groups;
    }

    /** Refuses a caller who may not change the playlist's contents or info (owner alone, recommender, stranger). */
    private static void mayEdit(JsonObject playlist, int me) {
        List<String> groups = groups(playlist, me);
        if (!groups.contains("admin") && !groups.contains("content manager")) throw new ApiError(403, "permission_denied", "playlist");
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
        int followType = follows(record, me) ? 1 : !groups(record, me).isEmpty() ? 2 : 0;
        JsonArray collaborators = new JsonArray();
        for (JsonElement e : Json.array(record, "collaborators")) {
            JsonObject collaborator = e.getAsJsonObject();
            collaborators.add(Json.obj("group", Json.text(collaborator, "group", ""), "collaborate_list", new JsonArray(),
                    "account", account(c, Json.integer(collaborator, "account_id", 0))));
        }
        return Json.obj("id", Json.id(record), "name", Json.text(record, "name", ""), "desc", Json.text(record, "desc", ""),
                "image", StorageApi.pictureUrl(c, Json.text(record, "image", "")), "playlist_type", Json.integer(record, "playlist_type", 1),
                "owner", account(c, owner), "collaborators_list", collaborators, "created_by", account(c, Json.integer(record, "created_by", owner)), "tag_list", tags,
                "total_content", contents.size(), "content_count", contents.size(),
                "count_follower", Json.array(record, "followers").size(), "count_duplicator", 0,
                "is_followable", Json.bool(record, "is_followable", true), "is_duplicable", Json.bool(record, "is_duplicable", false),
                "follow_type", followType, "is_create_from", Json.integer(record, "is_create_from", 1), "total_notification", 0,
                "datetime_last_update", Json.text(record, "datetime_update", Store.now()));
    }

    // ---- requests to add a content (playlist-request: playlist_id, content_id, account_id who asks,
    // request_type 1 asked to add or 2 recommended, status 0 waiting, 30 accepted, -3 declined)

    private static JsonObject request(Call c) {
        JsonObject request = c.store.find("playlist-request", c.param("request_id"));
        if (request == null || Json.integer(request, "playlist_id", 0) != c.param("playlist_id")) throw ApiError.notFound("request");
        return request;
    }

    /** Only the owner, an admin or a content manager answers the requests. */
    private static void mayAnswer(JsonObject playlist, int me) {
        List<String> groups = groups(playlist, me);
        if (!groups.contains("owner") && !groups.contains("admin") && !groups.contains("content manager")) throw new ApiError(403, "permission_denied", "playlist");
    }

    /**
     * PlaylistRequest {id, content, status}: the playlist's requests of the type asked, in the state asked (any when none),
     * read by its owner and by any of its collaborators, whatever their group.
     */
    private static Object requests(Call c) {
        JsonObject playlist = playlist(c);
        if (groups(playlist, c.myId()).isEmpty()) throw new ApiError(403, "permission_denied", "playlist");
        int type = c.queryInt("request_type", 0);
        String status = c.query("status", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject request : c.store.where("playlist-request", x -> Json.integer(x, "playlist_id", 0) == Json.id(playlist)
                && Json.integer(x, "request_type", 0) == type && (status.isEmpty() || status.equals(Json.text(x, "status", ""))))) {
            JsonObject content = c.store.find("content", Json.integer(request, "content_id", 0));
            if (content != null) out.add(Json.obj("id", Json.id(request), "content", card(content), "status", Json.integer(request, "status", 0)));
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    /**
     * RequestContentRequest {content_id, content_type_id, request_type}: the caller asks to add a
     * content (1, its owner) or recommends one (2, a collaborator); it waits for an answer.
     */
    private static Object askToAdd(Call c) {
        JsonObject playlist = playlist(c);
        int type = Json.integer(c.body, "request_type", 0);
        List<String> groups = groups(playlist, c.myId());
        if (type == 1 ? !groups.contains("owner") : type != 2 || groups.isEmpty()) throw new ApiError(403, "permission_denied", "playlist");
        int id = Json.integer(c.body, "content_id", 0);
        JsonObject content = c.store.find("content", id);
        if (content == null) throw ApiError.badRequest("content_id");
        if (holds(c, playlist, id)) throw ApiError.badRequest("content_already_in_playlist");
        JsonObject request = c.store.insert("playlist-request", Json.obj("playlist_id", Json.id(playlist), "content_id", id,
                "account_id", c.myId(), "request_type", type, "status", 0));
        c.status = 201;
        return Json.obj("id", Json.id(request), "content", card(content), "is_removable", true, "is_permission", true, "is_display", true);
    }

    /** Accepts (30: the content joins the playlist, once) or declines (-3) a waiting request. */
    private static Object answer(Call c, JsonObject playlist, JsonObject request, int status) {
        mayAnswer(playlist, c.myId());
        if (status != 30 && status != -3) throw ApiError.badRequest("status");
        if (Json.integer(request, "status", 0) != 0) throw ApiError.badRequest("request_already_answered");
        int content = Json.integer(request, "content_id", 0);
        if (status == 30 && !holds(c, playlist, content)) {
            c.store.insert("playlist-content", Json.obj("playlist_id", Json.id(playlist), "content_id", content, "is_removable", true));
            c.store.update("playlist", Json.id(playlist), Json.obj("datetime_update", Store.now()));
        }
        return c.store.update("playlist-request", Json.id(request), Json.obj("status", status));
    }

    /** The playlist's contents (PlaylistContentSetting), each with the caller's progress. */
    private static List<JsonObject> contents(Call c, JsonObject playlist, int me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : c.store.where("playlist-content", x -> Json.integer(x, "playlist_id", 0) == Json.id(playlist))) {
            JsonObject content = c.store.find("content", Json.integer(item, "content_id", 0));
            if (content == null) continue;
            JsonObject card = card(content);
            JsonObject program = c.store.find("content", Json.integer(item, "event_program_id", 0));
            if (program != null) card.add("event_program", Json.obj("id", Json.id(program), "name", Json.text(program, "name", ""), "content_type", Json.object(program, "content_type")));
            JsonObject progress = c.store.first("progress", p -> Json.integer(p, "account_id", 0) == me && Json.integer(p, "content_id", 0) == Json.id(content));
            if (progress != null) card.add("progress", progress);
            out.add(Json.obj("id", Json.id(item), "content", card, "is_removable", Json.bool(item, "is_removable", true),
                    "is_event_program", Json.at(item, "event_program_id") != null, "is_permission", true, "is_display", true));
        }
        return out;
    }

    // ---- a playlist's own fields

    /** The tags' names for the ids the app sends (tag_list). */
    private static JsonArray tagNames(Call c, JsonArray ids) {
        JsonArray names = new JsonArray();
        for (String id : Json.texts(ids)) {
            JsonObject tag = c.store.find("tag", Integer.parseInt(id));
            if (tag == null) throw ApiError.badRequest("tag " + id);
            if (!Json.contains(names, Json.text(tag, "name", ""))) names.add(Json.text(tag, "name", ""));
        }
        return names;
    }

    /**
     * CreatePlaylistRequest {name, desc, owner_id, type, tag_list, is_public}: a personal playlist
     * (type 0) for its owner (the caller when none is named), or a public one (type 1) that the
     * caller owns. A playlist needs a name.
     */
    private static Object create(Call c) {
        int me = c.myId();
        String name = c.text("name", "").trim();
        if (name.isEmpty()) throw ApiError.badRequest("name");
        int type = Json.integer(c.body, "type", 0);
        int owner = type == 1 ? me : Json.integer(c.body, "owner_id", me);
        if (c.store.find("account", owner) == null) throw ApiError.badRequest("owner_id");
        JsonObject record = c.store.insert("playlist", Json.obj("name", name, "desc", c.text("desc", ""), "image", "",
                "playlist_type", type, "owner", account(c, owner), "created_by", me, "followers", new JsonArray(),
                "collaborators", collaborator(1, me, "admin"), "tags", tagNames(c, Json.array(c.body, "tag_list")),
                "is_followable", type == 1, "is_duplicable", false, "is_publish", false, "datetime_update", Store.now()));
        c.status = 201;
        return view(c, record, me);
    }

    /** The duplicable playlists the caller is a member of or sees published, searched by name. */
    private static Object templates(Call c) {
        int me = c.myId();
        String search = c.query("search", "").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject playlist : c.store.where("playlist", x -> template(x, me))) {
            if (Json.text(playlist, "name", "").toLowerCase().contains(search)) out.add(view(c, playlist, me));
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    private static boolean template(JsonObject playlist, int me) {
        return Json.bool(playlist, "is_duplicable", false) && (!groups(playlist, me).isEmpty() || follows(playlist, me) || published(playlist, me));
    }

    /**
     * DuplicatePlaylistRequest {name, desc, type, playlist_id, owner_id, is_public}: a new playlist
     * as create makes it, holding the template's tags and contents.
     */
    private static Object duplicate(Call c) {
        JsonObject template = c.store.find("playlist", Json.integer(c.body, "playlist_id", 0));
        if (template == null || !template(template, c.myId())) throw ApiError.badRequest("playlist_id");
        c.body.remove("tag_list");
        int id = Json.id((JsonObject) create(c));
        for (JsonObject item : c.store.where("playlist-content", x -> Json.integer(x, "playlist_id", 0) == Json.id(template))) {
            c.store.insert("playlist-content", Json.obj("playlist_id", id, "content_id", Json.integer(item, "content_id", 0), "is_removable", true));
        }
        return view(c, c.store.update("playlist", id, Json.obj("tags", Json.array(template, "tags"))), c.myId());
    }

    /** A change of name, description, tags, picture, settings or type by the owner or an editing collaborator. */
    private static Object update(Call c) {
        JsonObject playlist = playlist(c);
        int me = c.myId();
        mayEdit(playlist, me);
        JsonObject changes = new JsonObject();
        for (String field : new String[] {"desc", "image", "is_mixed_image", "is_followable", "is_duplicable"}) {
            if (Json.at(c.body, field) != null) changes.add(field, c.body.get(field));
        }
        if (Json.at(c.body, "name") != null) {
            String name = c.text("name", "").trim();
            if (name.isEmpty()) throw ApiError.badRequest("name");
            changes.addProperty("name", name);
        }
        if (Json.at(c.body, "tag_list") != null) changes.add("tags", tagNames(c, Json.array(c.body, "tag_list")));
        if (Json.at(c.body, "type") != null) changes.addProperty("playlist_type", Json.integer(c.body, "type", 0));
        if (Json.bool(c.body, "is_mixed_image", false)) {
            // a random cover: the picture of one of its contents, picked anew each time (none when no content has one)
            List<String> pictures = new ArrayList<>();
            for (JsonObject item : items(c, playlist)) {
                JsonObject content = c.store.find("content", Json.integer(item, "content_id", 0));
                if (content != null && !Json.text(content, "image", "").isEmpty()) pictures.add(Json.text(content, "image", ""));
            }
            changes.addProperty("image", pictures.isEmpty() ? "" : pictures.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(pictures.size())));
        }
        changes.addProperty("datetime_update", Store.now());
        return view(c, c.store.update("playlist", Json.id(playlist), changes), me);
    }

    // ---- contents

    private static boolean holds(Call c, JsonObject playlist, int content) {
        return c.store.first("playlist-content", x -> Json.integer(x, "playlist_id", 0) == Json.id(playlist)
                && Json.integer(x, "content_id", 0) == content) != null;
    }

    /** Adds the content to the playlist (PlaylistContentSetting), once; only an editor adds. */
    private static Object addContent(Call c, JsonObject playlist, int contentId) {
        mayEdit(playlist, c.myId());
        JsonObject content = c.store.find("content", contentId);
        if (content == null) throw ApiError.badRequest("content_id");
        if (holds(c, playlist, contentId)) throw ApiError.badRequest("content_already_in_playlist");
        JsonObject item = c.store.insert("playlist-content", Json.obj("playlist_id", Json.id(playlist), "content_id", contentId, "is_removable", true));
        c.store.update("playlist", Json.id(playlist), Json.obj("datetime_update", Store.now()));
        c.status = 201;
        return Json.obj("id", Json.id(item), "content", card(content), "is_removable", true, "is_permission", true, "is_display", true);
    }

    private static JsonObject program(Call c) {
        JsonObject program = c.store.find("event-program", c.param("class_program_id"));
        if (program == null) throw ApiError.notFound("event_program");
        return program;
    }

    /**
     * ContentIdRequest {content_id}: a class of the program takes the place of the playlist's item
     * that holds the program (POST, the item found by its content) or its class (PATCH, by its
     * program); an editor chooses.
     */
    private static Object chooseClass(Call c, String holds) {
        JsonObject playlist = playlist(c);
        mayEdit(playlist, c.myId());
        JsonObject program = program(c);
        int event = Json.integer(c.body, "content_id", 0);
        if (!Json.contains(Json.array(program, "events"), String.valueOf(event)) || c.store.find("content", event) == null) throw ApiError.badRequest("content_id");
        JsonObject item = c.store.first("playlist-content", x -> Json.integer(x, "playlist_id", 0) == Json.id(playlist)
                && Json.integer(x, holds, 0) == Json.id(program));
        if (item == null) throw ApiError.notFound("content");
        item = c.store.update("playlist-content", Json.id(item), Json.obj("content_id", event, "event_program_id", Json.id(program)));
        return Json.obj("id", Json.id(item), "content", card(c.store.find("content", event)), "is_removable", Json.bool(item, "is_removable", true),
                "is_event_program", true, "is_permission", true, "is_display", true);
    }

    /** AddContentToPlaylistRequest {content_id, playlist_id_list}: the content into each playlist that lacks it. */
    private static Object addToPlaylists(Call c) {
        int contentId = Json.integer(c.body, "content_id", 0);
        List<String> ids = Json.texts(Json.array(c.body, "playlist_id_list"));
        if (ids.isEmpty()) throw ApiError.badRequest("playlist_id_list");
        Object last = null;
        for (String id : ids) {
            JsonObject playlist = c.store.find("playlist", Integer.parseInt(id));
            if (playlist == null) throw ApiError.notFound("playlist " + id);
            if (!holds(c, playlist, contentId)) last = addContent(c, playlist, contentId);
        }
        return last;
    }

    /** The playlists of a type the caller may add the content to, each marked when it already holds it. */
    private static Object playlistsToAddTo(Call c) {
        int me = c.myId();
        int type = c.queryInt("playlist_type", 0);
        int contentId = c.queryInt("content_id", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject playlist : c.store.where("playlist", x -> Json.integer(x, "playlist_type", 1) == type)) {
            List<String> groups = groups(playlist, me);
            if (!groups.contains("admin") && !groups.contains("content manager")) continue;
            JsonObject shown = view(c, playlist, me);
            shown.addProperty("already_have_the_content", holds(c, playlist, contentId));
            out.add(shown);
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    private static Object removeContent(Call c) {
        JsonObject playlist = playlist(c);
        mayEdit(playlist, c.myId());
        JsonObject item = c.store.find("playlist-content", c.param("playlist_content_id"));
        if (item == null || Json.integer(item, "playlist_id", 0) != Json.id(playlist)) throw ApiError.notFound("playlist_content");
        if (!Json.bool(item, "is_removable", true) && !groups(playlist, c.myId()).contains("admin")) throw new ApiError(403, "permission_denied", "unremovable");
        c.store.delete("playlist-content", Json.id(item));
        c.status = 204;
        return null;
    }

    // ---- publishing

    /** PlaylistPublishStatus: published (type 0) or not (-1), to everyone or to the listed accounts. */
    private static JsonObject publishStatus(JsonObject playlist) {
        return Json.obj("is_permission", Json.bool(playlist, "is_permission", false),
                "content_period_publish", Json.obj("type", Json.bool(playlist, "is_publish", true) ? 0 : -1),
                "account_list", Json.array(playlist, "publish_accounts"));
    }

    /**
     * PostPlaylistPublishStatus {content_period_publish: {type}, is_permission, account_list}: the
     * public playlist's creator publishes it to everyone or to the listed accounts, or unpublishes it.
     */
    private static Object publish(Call c) {
        JsonObject playlist = playlist(c);
        int me = c.myId();
        if (Json.integer(playlist, "playlist_type", 1) != 1 || creatorId(playlist) != me) throw new ApiError(403, "permission_denied", "playlist");
        int type = Json.integer(Json.object(c.body, "content_period_publish"), "type", 99);
        if (type != 0 && type != -1) throw ApiError.badRequest("content_period_publish");
        boolean permission = Json.bool(c.body, "is_permission", false);
        JsonArray accounts = new JsonArray();
        for (String id : Json.texts(Json.array(c.body, "account_list"))) {
            if (c.store.find("account", Integer.parseInt(id)) == null) throw ApiError.badRequest("account_list");
            accounts.add(Integer.parseInt(id));
        }
        if (type == 0 && permission && accounts.isEmpty()) throw ApiError.badRequest("account_list");
        return publishStatus(c.store.update("playlist", Json.id(playlist), Json.obj("is_publish", type == 0,
                "is_permission", type == 0 && permission, "publish_accounts", accounts)));
    }

    /** Accounts to publish to, found by name (a page); is_team: the caller's team, as a list. */
    private static Object publishAccounts(Call c) {
        playlist(c);
        int me = c.myId();
        if (Boolean.parseBoolean(c.query("is_team", "false"))) {
            List<JsonObject> team = new ArrayList<>();
            for (JsonObject account : c.store.where("account", a -> Json.integer(a, "supervisor_id", 0) == me)) team.add(account(c, Json.id(account)));
            return team;
        }
        return collaboratorSuggestions(c);
    }

    // ---- collaborators

    private static JsonArray collaborator(int id, int account, String group) {
        JsonArray list = new JsonArray();
        list.add(Json.obj("id", id, "account_id", account, "group", group));
        return list;
    }

    /** The playlist with its collaborators (Collaborate: collaborate_id, account, group) in results. */
    private static Object collaborators(Call c) {
        JsonObject playlist = playlist(c);
        JsonObject shown = view(c, playlist, c.myId());
        JsonArray results = new JsonArray();
        for (JsonElement e : Json.array(playlist, "collaborators")) {
            JsonObject collaborator = e.getAsJsonObject();
            results.add(Json.obj("collaborate_id", Json.id(collaborator), "account", account(c, Json.integer(collaborator, "account_id", 0)),
                    "group", Json.text(collaborator, "group", "")));
        }
        shown.add("results", results);
        return shown;
    }

    /**
     * PostAccount {account_list: [{collaborate_id, account_id, group}]}: the accounts' roles, new
     * ones added; the playlist keeps at least one admin. Only an admin shares a playlist.
     */
    private static Object collaborate(Call c) {
        JsonObject playlist = playlist(c);
        if (!groups(playlist, c.myId()).contains("admin")) throw new ApiError(403, "permission_denied", "playlist");
        JsonArray collaborators = Json.array(playlist, "collaborators");
        int next = 0;
        for (JsonElement e : collaborators) next = Math.max(next, Json.id(e.getAsJsonObject()));
        for (JsonElement e : Json.array(c.body, "account_list")) {
            JsonObject item = e.getAsJsonObject();
            int account = Json.integer(item, "account_id", 0);
            String group = Json.text(item, "group", "");
            if (c.store.find("account", account) == null) throw ApiError.badRequest("account_id");
            if (!List.of("admin", "content manager", "recommender").contains(group)) throw ApiError.badRequest("group");
            JsonObject known = null;
            for (JsonElement k : collaborators) if (Json.integer(k.getAsJsonObject(), "account_id", 0) == account) known = k.getAsJsonObject();
            if (known != null) known.addProperty("group", group);
            else collaborators.add(Json.obj("id", ++next, "account_id", account, "group", group));
        }
        boolean admin = false;
        for (JsonElement e : collaborators) admin |= Json.text(e.getAsJsonObject(), "group", "").equals("admin");
        if (!admin) throw ApiError.badRequest("must_have_at_least_one_playlist_admin");
        c.store.update("playlist", Json.id(playlist), Json.obj("collaborators", collaborators));
        return null;
    }

    /** DeleteCollaborateAccount {collaborate_list: ids}: those collaborators leave; an admin stays. */
    private static Object removeCollaborators(Call c) {
        JsonObject playlist = playlist(c);
        if (!groups(playlist, c.myId()).contains("admin")) throw new ApiError(403, "permission_denied", "playlist");
        List<String> gone = Json.texts(Json.array(c.body, "collaborate_list"));
        JsonArray kept = new JsonArray();
        boolean admin = false;
        for (JsonElement e : Json.array(playlist, "collaborators")) {
            if (gone.contains(String.valueOf(Json.id(e.getAsJsonObject())))) continue;
            kept.add(e);
            admin |= Json.text(e.getAsJsonObject(), "group", "").equals("admin");
        }
        if (!admin) throw ApiError.badRequest("must_have_at_least_one_playlist_admin");
        c.store.update("playlist", Json.id(playlist), Json.obj("collaborators", kept));
        return null;
    }

    /** Accounts (PlaylistAccount) that may be asked to collaborate, found by name. */
    private static Object collaboratorSuggestions(Call c) {
        playlist(c);
        String search = c.query("search", "").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject account : c.store.list("account")) {
            String name = Json.text(account, "first_name", "") + " " + Json.text(account, "last_name", "");
            if (name.toLowerCase().contains(search)) out.add(account(c, Json.id(account)));
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    // ---- the learner's own materials (kept as contents the learner owns)

    /** The kinds a learner makes here: the path's name, and the content type the material gets. */
    private static final java.util.Map<String, JsonObject> UGC_KINDS = java.util.Map.of(
            "article", Json.obj("id", 13, "code", "material.article", "external_code", "internal.learning_material.article", "type", 1),
            "document", Json.obj("id", 14, "code", "material.pdf", "external_code", "internal.learning_material.document", "type", 1),
            "external-video", Json.obj("id", 15, "code", "video.video", "external_code", "internal.learning_material.external_video", "type", 2),
            "video", Json.obj("id", 16, "code", "video.video", "external_code", "internal.learning_material.video", "type", 1),
            "audio", Json.obj("id", 17, "code", "audio.audio", "external_code", "internal.learning_material.audio", "type", 1));

    /**
     * LearningContentCover: the kinds of material a learner makes (name a dictionary key, code and
     * type as the content types), each available when one of the create groups offers it.
     */
    private static Object materialKinds(Call c) {
        c.me();
        List<String> offered = new ArrayList<>();
        for (JsonObject group : c.store.list("create")) offered.addAll(Json.texts(Json.array(group, "content_type_list")));
        List<JsonObject> out = new ArrayList<>();
        for (String kind : List.of("article", "document", "external-video", "video", "audio")) {
            JsonObject type = UGC_KINDS.get(kind);
            out.add(Json.obj("id", Json.id(type), "name", kind.replace('-', '_'), "image", "", "code", Json.text(type, "code", ""),
                    "type", Json.integer(type, "type", 1), "is_available", offered.contains(Json.text(type, "external_code", ""))));
        }
        return out;
    }

    /** A material's request for approval (request_status; none until it is sent): 0 waiting, 30 approved, -3 rejected. */
    private static String requestLabel(int status) {
        return status == 0 ? "waiting_for_approve" : status == 30 ? "approved" : "rejected";
    }

    private static Object createMaterial(Call c, String kind) {
        JsonObject me = c.me();
        JsonObject type = UGC_KINDS.get(kind);
        JsonObject record = c.store.insert("content", Json.obj("name", "", "name_content", "", "desc", "", "image", "", "content", "",
                "type", Json.integer(type, "type", 1), "content_type", type, "owner", Json.obj("id", Json.id(me), "name", Json.text(StartApi.profile(me), "name", "")),
                "is_allow_download", false, "duration", 0, "tags", new JsonArray(),
                "datetime_create", Store.now(), "datetime_update", Store.now(), "sections", new JsonArray(), "filter", new JsonArray()));
        c.status = 201;
        // a video's or audio's maker reads the new material itself (UgcMainResponse), the others what was made (MaterialCreateResponse)
        if (kind.equals("video") || kind.equals("audio")) return ugc(c, record);
        return Json.obj("id", Json.id(record), "name", "", "name_content", "", "code", Json.text(type, "code", ""),
                "created_by", Json.id(me), "created_from", 1, "datetime_create", Json.text(record, "datetime_create", ""),
                "status", 0, "is_allow_download", false);
    }

    /** The caller's own material of this kind that the call names. */
    private static JsonObject material(Call c, String kind) {
        int me = c.myId();
        JsonObject content = c.store.find("content", c.param("content_id"));
        if (content == null || !Json.text(Json.object(content, "content_type"), "code", "").equals(Json.text(UGC_KINDS.get(kind), "code", ""))
                || Json.integer(Json.object(content, "content_type"), "type", 1) != Json.integer(UGC_KINDS.get(kind), "type", 1)) {
            throw ApiError.notFound(kind);
        }
        if (Json.id(Json.object(content, "owner")) != me) throw new ApiError(403, "permission_denied", kind);
        return content;
    }

    /** UgcMainResponse: the material as its editors read it. */
    private static JsonObject ugc(Call c, JsonObject content) {
        JsonObject shown = Json.open(content, "sections", "filter", "owner", "tags", "request_status");
        if (Json.at(content, "request_status") != null) {
            int status = Json.integer(content, "request_status", 0);
            shown.add("content_request", Json.obj("id", Json.id(content), "status", status, "status_label", requestLabel(status)));
        }
        JsonObject owner = Json.object(content, "owner");
        shown.add("created_by", Json.obj("id", Json.id(owner), "name", Json.text(owner, "name", ""), "image", ""));
        JsonArray tags = new JsonArray();
        for (String name : Json.texts(Json.array(content, "tags"))) {
            JsonObject tag = c.store.first("tag", t -> name.equals(Json.text(t, "name", "")));
            if (tag != null) tags.add(tag);
        }
        shown.add("tag_list", tags);
        String image = Json.text(content, "image", "");
        shown.addProperty("image", StorageApi.pictureUrl(c, image));
        JsonArray covers = new JsonArray();
        List<String> images = Json.texts(Json.array(content, "images"));
        for (int i = 0; i < images.size(); i++) {
            String key = images.get(i);
            covers.add(Json.obj("id", i + 1, "image", StorageApi.readUrl(c, key), "name", key.substring(key.lastIndexOf('/') + 1), "is_cover", key.equals(image)));
        }
        shown.add("image_list", covers);
        shown.add("image_video_list", covers);
        shown.addProperty("default_image", "");
        shown.remove("images");
        shown.remove("file");
        if (Json.at(content, "file") != null) {
            shown.addProperty("url", StorageApi.readUrl(c, Json.text(content, "file", "")));
            shown.addProperty("upload_status", 3);
        }
        if (!Json.text(content, "uuid", "").isEmpty()) shown.addProperty("url", "https://www.youtube.com/watch?v=" + Json.text(content, "uuid", ""));
        return shown;
    }

    /**
     * A change to the material while it is not waiting for approval: name, description, content,
     * category (an id), tags (ids), duration, cover (image: a stored file's key, or one of the
     * covers), the file or link, and whether it may be downloaded.
     */
    private static JsonObject changeMaterial(Call c, JsonObject content) {
        if (Json.at(content, "request_status") != null && Json.integer(content, "request_status", 0) != -3) {
            throw ApiError.badRequest(requestLabel(Json.integer(content, "request_status", 0)));
        }
        JsonObject changes = new JsonObject();
        for (String field : new String[] {"name_content", "desc", "content", "is_allow_download", "uuid", "youtube_id"}) {
            if (Json.at(c.body, field) != null) changes.add(field, c.body.get(field));
        }
        // a length the player could not measure ("null") leaves the one known
        if (Json.number(c.body, "duration", -1) >= 0) changes.addProperty("duration", (int) Json.number(c.body, "duration", 0));
        if (Json.at(c.body, "name_content") != null) changes.addProperty("name", c.text("name_content", ""));
        if (Json.integer(c.body, "category", 0) != 0) {
            JsonObject category = c.store.find("category", Json.integer(c.body, "category", 0));
            if (category == null) throw ApiError.badRequest("category");
            changes.add("category", Json.obj("id", Json.id(category), "name", Json.text(category, "name", "")));
        }
        if (Json.at(c.body, "tag_list") != null) changes.add("tags", tagNames(c, Json.array(c.body, "tag_list")));
        JsonArray images = Json.array(content, "images");
        if (Json.at(c.body, "image") != null) {
            String key = coverKey(c, c.text("image", ""));
            if (!key.isEmpty() && !key.contains("://") && !Json.contains(images, key)) images.add(key);
            changes.addProperty("image", key);
        }
        int chosen = 0;
        for (String field : new String[] {"image_article_id", "image_document_id", "image_video_id"}) chosen = Math.max(chosen, Json.integer(c.body, field, 0));
        if (chosen != 0) {
            if (chosen > images.size()) throw ApiError.badRequest("image_article_id");
            changes.addProperty("image", images.get(chosen - 1).getAsString());
        }
        changes.add("images", images);
        changes.addProperty("datetime_update", Store.now());
        return c.store.update("content", Json.id(content), changes);
    }

    /** A cover given as a URL of this server's bucket is kept by its key; a stored file must be there. */
    private static String coverKey(Call c, String image) {
        if (image.isEmpty()) return "";
        int bucket = image.indexOf("/bucket/");
        String key = bucket >= 0 ? image.substring(bucket + 8).replaceAll("\\?.*", "") : image;
        if (image.contains("://") && bucket < 0) return image;
        if (c.store.first("storage", f -> key.equals(Json.text(f, "key", ""))) == null) throw ApiError.badRequest("image");
        return key;
    }

    /**
     * UGCUploadRequest {id, type, input_file, input_filename}: the file the learner stored (its
     * key) becomes the material's file.
     */
    private static Object uploaded(Call c) {
        String kind = c.params.get("kind");
        if (!UGC_KINDS.containsKey(kind)) throw ApiError.notFound(kind);
        JsonObject content = material(c, kind);
        if (Json.at(content, "request_status") != null && Json.integer(content, "request_status", 0) != -3) throw ApiError.badRequest("waiting_for_approve");
        String key = c.text("input_file", "");
        JsonObject file = c.store.first("storage", f -> key.equals(Json.text(f, "key", "")));
        if (file == null || Json.integer(file, "account_id", 0) != c.myId()) throw ApiError.badRequest("input_file");
        c.store.update("content", Json.id(content), Json.obj("file", key, "filename", c.text("input_filename", key.substring(key.lastIndexOf('/') + 1)),
                "datetime_update", Store.now()));
        return null;
    }

    /**
     * A chunk of the material's file, as resumable uploads send it (resumableChunkNumber of
     * resumableTotalChunks, one resumableIdentifier for the file): the chunks are kept until all
     * have come, then the storage keeps the file, which becomes the material's.
     */
    private static Object resumable(Call c) {
        String kind = c.params.get("kind");
        if (!UGC_KINDS.containsKey(kind)) throw ApiError.notFound(kind);
        JsonObject content = material(c, kind);
        if (Json.at(content, "request_status") != null && Json.integer(content, "request_status", 0) != -3) throw ApiError.badRequest("waiting_for_approve");
        Call.Part file = c.files.get("file");
        int number = Integer.parseInt(c.text("resumableChunkNumber", "0"));
        int total = Integer.parseInt(c.text("resumableTotalChunks", "0"));
        if (file == null || number < 1 || number > total) throw ApiError.badRequest("file");
        String name = c.text("resumableFilename", file.filename);
        String chunks = "resumable/" + Json.id(content) + "/" + c.text("resumableIdentifier", name) + "/";
        c.store.putBlob(chunks + number, file.data);
        java.io.ByteArrayOutputStream whole = new java.io.ByteArrayOutputStream();
        for (int n = 1; n <= total; n++) {
            byte[] chunk = c.store.blob(chunks + n);
            if (chunk == null) return Json.obj("id", 0, "name", name, "uuid", chunks);
            whole.writeBytes(chunk);
        }
        for (int n = 1; n <= total; n++) c.store.removeBlob(chunks + n);
        String key = "ugc/" + kind + "/" + Json.id(content) + "/" + name;
        JsonObject stored = StorageApi.save(c, key, whole.toByteArray(), file.type, "private", c.myId());
        c.store.update("content", Json.id(content), Json.obj("file", key, "filename", name, "datetime_update", Store.now()));
        return Json.obj("id", Json.id(stored), "name", name, "uuid", key);
    }

    /** Sends the material for approval (it needs a name and, unless rejected, no pending request) or takes the request back. */
    private static Object request(Call c, JsonObject content, boolean submit) {
        boolean sent = Json.at(content, "request_status") != null;
        int status = Json.integer(content, "request_status", -3);
        if (submit) {
            if (Json.text(content, "name", "").isEmpty()) throw ApiError.badRequest("name_content");
            if (sent && status != -3) throw ApiError.badRequest(requestLabel(status));
        } else if (!sent || status != 0) {
            throw ApiError.badRequest("no_request_waiting");
        }
        JsonObject change = new JsonObject();
        if (submit) change.addProperty("request_status", 0);
        else change.add("request_status", com.google.gson.JsonNull.INSTANCE);
        change.addProperty("datetime_update", Store.now());
        c.store.update("content", Json.id(content), change);
        return null;
    }

    /**
     * The answer both readers of a material take: the Dagger screens read the material itself,
     * the others the envelope's data, so the material's fields stand beside the envelope's.
     */
    private static Object both(Call c, JsonObject material) {
        JsonObject out = material.deepCopy();
        out.addProperty("request_id", java.util.UUID.randomUUID().toString());
        out.addProperty("status_code", 200);
        out.addProperty("message", "success");
        out.add("data", material);
        return c.raw(out);
    }

    // ---- lists

    /**
     * The playlists the caller is a member of (playlist_for_others: those made for others), searched by name, of a
     * playlist_type (0 personal, 1 public) and a playlist_role of the caller's (0 learner: a follower, 1 owner, 2 admin,
     * 3 content manager, 4 recommender) when asked.
     */
    private static Object myPlaylists(Call c) {
        return playlistsOf(c, c.myId());
    }

    /**
     * The playlists the account is a member of, as myPlaylists lists the caller's: the team dashboard's
     * list of a member's (team-dashboard/account/{account_id}/playlist/, for the member's supervisor).
     */
    private static Object playlistsOf(Call c, int me) {
        String search = c.query("search", "").toLowerCase();
        boolean forOthers = Boolean.parseBoolean(c.query("playlist_for_others", "false"));
        int type = c.queryInt("playlist_type", -1);
        int role = c.queryInt("playlist_role", -1);
        List<String> roles = List.of("learner", "owner", "admin", "content manager", "recommender");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject playlist : c.store.list("playlist")) {
            boolean forOther = Json.integer(playlist, "created_by", 0) == me && ownerId(playlist) != me;
            List<String> groups = groups(playlist, me);
            boolean member = forOther || !groups.isEmpty() || follows(playlist, me);
            if (!member || forOther != forOthers) continue;
            if (!Json.text(playlist, "name", "").toLowerCase().contains(search)) continue;
            if (type >= 0 && Json.integer(playlist, "playlist_type", 1) != type) continue;
            if (role >= 0 && !(role == 0 ? follows(playlist, me) : role < roles.size() && groups.contains(roles.get(role)))) continue;
            out.add(view(c, playlist, me));
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    /**
     * The public playlists published to everyone or to the caller, newest first: only those made by an admin (0) or a user (1)
     * when the call gives is_create_from, in the call's ordering when it gives one.
     */
    private static Object explore(Call c) {
        int me = c.myId();
        int createdFrom = c.queryInt("is_create_from", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject playlist : c.store.list("playlist")) {
            if (published(playlist, me) && (createdFrom < 0 || Json.integer(playlist, "is_create_from", 1) == createdFrom)) found.add(0, playlist);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject playlist : DiscoveryApi.ordered(c, found)) out.add(view(c, playlist, me));
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    private static boolean published(JsonObject playlist, int me) {
        boolean seen = !Json.bool(playlist, "is_permission", false) || Json.contains(Json.array(playlist, "publish_accounts"), String.valueOf(me));
        return Json.integer(playlist, "playlist_type", 1) == 1 && Json.bool(playlist, "is_publish", true) && seen;
    }

    private static Object groupList(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (String group : groups(playlist(c), c.myId())) out.add(Json.obj("id", out.size() + 1, "name", group, "code", group));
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

    // ---- a playlist's order, its contents' settings, its collaborators by group and the bar of a content opened
    // from it; a learner's own flash cards (a content of type flashcard.flashcard with an owner and its cards:
    // id, sort, bg_color, component, as the flash-card pages of LearningApi read them)

    private static final JsonObject FLASH_CARD = Json.obj("id", 18, "code", "flashcard.flashcard",
            "external_code", "internal.learning_material.flash_card", "type", 1);

    private static void installOwn(Routes r) {
        r.post("playlist/{playlist_id}/content/sort", PlaylistApi::sortContent);
        r.patch("playlist/{playlist_id}/content/{playlist_content_id}", PlaylistApi::changeContent);
        r.get("playlist/{playlist_id}/collaborate/group", PlaylistApi::collaboratorGroups);
        r.get("playlist/{playlist_id}/content/{playlist_content_id}/breadcrumbs", PlaylistApi::breadcrumbs);
        r.post("ugc/flash-card", PlaylistApi::createFlashCard);
        r.patch("ugc/flash-card/{content_id}", c -> {
            JsonObject content = ownFlashCard(c);
            // a cover chosen again among the flash card's own (image_flash_card_id, from 1)
            int chosen = Json.integer(c.body, "image_flash_card_id", 0);
            if (chosen != 0) {
                JsonArray images = Json.array(content, "images");
                if (chosen > images.size()) throw ApiError.badRequest("image_flash_card_id");
                c.body.addProperty("image", images.get(chosen - 1).getAsString());
            }
            return both(c, flashCardView(c, changeMaterial(c, content)));
        });
        r.post("ugc/flash-card/{content_id}/card", PlaylistApi::addCard);
        r.delete("ugc/flash-card/{content_id}/card", c -> changeCards(c, false));
        r.post("ugc/flash-card/{content_id}/card/duplicate", c -> changeCards(c, true));
        r.post("ugc/flash-card/{content_id}/content-request/submit", c -> request(c, ownFlashCard(c), true));
        r.post("ugc/flash-card/{content_id}/content-request/cancel", c -> request(c, ownFlashCard(c), false));
    }

    /** The playlist's items in their order. */
    static List<JsonObject> items(Call c, JsonObject playlist) {
        return c.store.where("playlist-content", x -> Json.integer(x, "playlist_id", 0) == Json.id(playlist));
    }

    private static JsonObject item(Call c, JsonObject playlist) {
        JsonObject item = c.store.find("playlist-content", c.param("playlist_content_id"));
        if (item == null || Json.integer(item, "playlist_id", 0) != Json.id(playlist)) throw ApiError.notFound("playlist_content");
        return item;
    }

    /**
     * SortDataRequest {content_id: the playlist's item, position: where it goes, from 1}: the
     * item moves there and the others close up; the items keep their order as they are stored.
     */
    private static Object sortContent(Call c) {
        JsonObject playlist = playlist(c);
        int me = c.myId();
        if (!groups(playlist, me).contains("admin") && !groups(playlist, me).contains("owner") && Json.integer(playlist, "playlist_type", 1) != 1) {
            throw new ApiError(403, "permission_denied", "playlist");
        }
        List<JsonObject> items = items(c, playlist);
        int moved = Json.integer(c.body, "content_id", 0);
        JsonObject item = items.stream().filter(x -> Json.id(x) == moved).findFirst().orElseThrow(() -> ApiError.badRequest("content_id"));
        int position = Json.integer(c.body, "position", 0);
        if (position < 1 || position > items.size()) throw ApiError.badRequest("position");
        items.remove(item);
        items.add(position - 1, item);
        for (JsonObject x : items) c.store.delete("playlist-content", Json.id(x));
        for (JsonObject x : items) c.store.insert("playlist-content", x);
        c.store.update("playlist", Json.id(playlist), Json.obj("datetime_update", Store.now()));
        return MainApi.page(c, contents(c, playlist, me), 1);
    }

    /** RemoveableRequest {is_removable}: whether the content may be taken out; the item as the list shows it. */
    private static Object changeContent(Call c) {
        JsonObject playlist = playlist(c);
        mayEdit(playlist, c.myId());
        JsonObject item = item(c, playlist);
        if (Json.at(c.body, "is_removable") == null) throw ApiError.badRequest("is_removable");
        c.store.update("playlist-content", Json.id(item), Json.obj("is_removable", Json.bool(c.body, "is_removable", true)));
        for (JsonObject shown : contents(c, playlist, c.myId())) if (Json.id(shown) == Json.id(item)) return shown;
        throw ApiError.notFound("content");
    }

    /** CollaborateAccountGroup {group, account_list}: the owner, then each group of collaborators with its accounts. */
    private static Object collaboratorGroups(Call c) {
        JsonObject playlist = playlist(c);
        java.util.Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        groups.computeIfAbsent("owner", g -> new JsonArray()).add(account(c, ownerId(playlist)));
        for (JsonElement e : Json.array(playlist, "collaborators")) {
            JsonObject collaborator = e.getAsJsonObject();
            int id = Json.integer(collaborator, "account_id", 0);
            if (id == ownerId(playlist)) continue;
            groups.computeIfAbsent(Json.text(collaborator, "group", ""), g -> new JsonArray()).add(account(c, id));
        }
        List<JsonObject> out = new ArrayList<>();
        groups.forEach((group, accounts) -> out.add(Json.obj("group", group, "account_list", accounts)));
        return out;
    }

    /** PlaylistBreadcrumbs: the item before and after the one opened, its place (from 1) and how many there are. */
    private static Object breadcrumbs(Call c) {
        JsonObject playlist = playlist(c);
        List<JsonObject> contents = contents(c, playlist, c.myId());
        int at = -1;
        for (int i = 0; i < contents.size(); i++) if (Json.id(contents.get(i)) == c.param("playlist_content_id")) at = i;
        if (at < 0) throw ApiError.notFound("playlist_content");
        return Json.obj("previous", at > 0 ? contents.get(at - 1) : null, "next", at + 1 < contents.size() ? contents.get(at + 1) : null,
                "page", at + 1, "total", contents.size());
    }

    /** The caller's own flash card that the call names. */
    private static JsonObject ownFlashCard(Call c) {
        int me = c.myId();
        JsonObject content = c.store.find("content", c.param("content_id"));
        if (content == null || !Json.text(Json.object(content, "content_type"), "code", "").equals("flashcard.flashcard")) throw ApiError.notFound("flash-card");
        if (Json.id(Json.object(content, "owner")) != me) throw new ApiError(403, "permission_denied", "flash-card");
        return content;
    }

    /** A learner's own flash card as its editors read it (UgcMainResponse); LearningApi hands it here. */
    static JsonObject flashCardView(Call c, JsonObject content) {
        JsonObject shown = ugc(c, content);
        shown.remove("cards");
        shown.addProperty("count_card", Json.array(content, "cards").size());
        return shown;
    }

    /** FlashResponseBody {text, upload, user_id, type}: a new, empty flash card of the caller's (UgcMainResponse). */
    private static Object createFlashCard(Call c) {
        JsonObject me = c.me();
        JsonObject record = c.store.insert("content", Json.obj("name", "", "name_content", "", "desc", "", "image", "", "content", "",
                "type", 1, "content_type", FLASH_CARD, "owner", Json.obj("id", Json.id(me), "name", Json.text(StartApi.profile(me), "name", "")),
                "is_allow_download", false, "duration", 0, "tags", new JsonArray(), "cards", new JsonArray(),
                "datetime_create", Store.now(), "datetime_update", Store.now(), "sections", new JsonArray(), "filter", new JsonArray()));
        c.status = 201;
        return flashCardView(c, record);
    }

    /** The flash card's cards in their order, as the card list reads them (FlashCardList). */
    private static Object cardList(Call c, JsonArray cards) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cards) out.add(Json.obj("id", Json.id(e.getAsJsonObject()), "sort", Json.integer(e.getAsJsonObject(), "sort", 0), "image", ""));
        out.sort(java.util.Comparator.comparingInt(x -> Json.integer(x, "sort", 0)));
        return MainApi.page(c, out, 1);
    }

    private static void mayChangeCards(JsonObject content) {
        if (Json.at(content, "request_status") != null && Json.integer(content, "request_status", 0) != -3) {
            throw ApiError.badRequest(requestLabel(Json.integer(content, "request_status", 0)));
        }
    }

    /** The cards renumbered 0, 1, ... in their order. */
    private static JsonArray renumbered(List<JsonObject> cards) {
        cards.sort(java.util.Comparator.comparingInt(x -> Json.integer(x, "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject card : cards) {
            card.addProperty("sort", out.size());
            out.add(card);
        }
        return out;
    }

    private static List<JsonObject> cardsOf(JsonObject content) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : Json.array(content, "cards")) cards.add(e.getAsJsonObject());
        return cards;
    }

    /**
     * FlashResponseCardIdBody {content, data: {components, props: {background_color, border_color}}, sort}:
     * a card at the place sort gives (from 0; the cards from there move one on), with what data holds.
     */
    private static Object addCard(Call c) {
        JsonObject content = ownFlashCard(c);
        mayChangeCards(content);
        List<JsonObject> cards = cardsOf(content);
        int sort = Math.max(0, Math.min(Json.integer(c.body, "sort", cards.size()), cards.size()));
        int id = cards.stream().mapToInt(Json::id).max().orElse(0) + 1;
        JsonObject data = Json.object(c.body, "data");
        String background = Json.text(Json.object(data, "props"), "background_color", "").replace("#", "");
        JsonArray components = Json.array(data, "components");
        cards.sort(java.util.Comparator.comparingInt(x -> Json.integer(x, "sort", 0)));
        JsonObject card = Json.obj("id", id, "sort", sort, "bg_color", Json.obj("cl_code", background.isEmpty() ? "FFFFFF" : background), "component", components);
        cards.add(sort, card);
        for (int i = 0; i < cards.size(); i++) cards.get(i).addProperty("sort", i);
        c.store.update("content", Json.id(content), Json.obj("cards", renumbered(cards), "datetime_update", Store.now()));
        c.status = 201;
        return Json.obj("id", id, "sort", sort, "image", "");
    }

    /** DuplicateResponse {card_id_list}: each card named is copied just after itself (duplicate) or taken out; the cards left. */
    private static Object changeCards(Call c, boolean duplicate) {
        JsonObject content = ownFlashCard(c);
        mayChangeCards(content);
        List<String> named = Json.texts(Json.array(c.body, "card_id_list"));
        if (named.isEmpty()) throw ApiError.badRequest("card_id_list");
        List<JsonObject> cards = cardsOf(content);
        for (String id : named) {
            if (cards.stream().noneMatch(x -> String.valueOf(Json.id(x)).equals(id))) throw ApiError.badRequest("card " + id);
        }
        cards.sort(java.util.Comparator.comparingInt(x -> Json.integer(x, "sort", 0)));
        List<JsonObject> out = new ArrayList<>();
        int next = cards.stream().mapToInt(Json::id).max().orElse(0) + 1;
        for (JsonObject card : cards) {
            boolean isNamed = named.contains(String.valueOf(Json.id(card)));
            if (!isNamed || duplicate) out.add(card);
            if (isNamed && duplicate) {
                JsonObject copy = card.deepCopy();
                copy.addProperty("id", next++);
                out.add(copy);
            }
        }
        for (int i = 0; i < out.size(); i++) out.get(i).addProperty("sort", i);
        JsonArray kept = renumbered(out);
        c.store.update("content", Json.id(content), Json.obj("cards", kept, "datetime_update", Store.now()));
        if (duplicate) c.status = 201;
        return cardList(c, kept);
    }
}
