/*
 * Stand-in backend: the chat (commo/...), the directory the chat lists people and teams from (om/account..., om/team...),
 * the contents a learner shares into a chat (transaction/my-activity/), the support chat
 * (chat/support/) and the web chat's room page (room/{id}/). Messages are sent over the chat socket
 * (ChatSocket), which keeps them here through the helpers below; the REST calls list them.
 *
 * The organisation chart is the accounts' supervisor_id chain.
 *
 * Records (chat.json):
 * - commo-room: a message group (id is the message_group_id): message_group_type (1 person, 2 group,
 *   3 enrollment, 5 coordinators), name, image_key (a group's picture), datetime_create;
 * - commo-member: an account in a room: message_group_id, account_id, role (1 admin, 2 member),
 *   datetime_read, latest_read_message_id, is_pinned, is_muted, is_hided, is_mentioned,
 *   datetime_clear_history, action_type;
 * - commo-message: message_group_id, fid (the sender's own id for it), type, status, value, ref,
 *   payload, owner_id, datetime_create, is_pinned;
 * - commo-pin-message: message_group_id, message_id, owner_id, pin_type, datetime_pin;
 * - commo-react: message_id, message_group_id, om_id, emoji;
 * - commo-setting: an account's quick reactions (account_id, setting_emoji), else commo-settings-default's;
 * - commo-popup: an account that has dismissed the room list's notice (account_id);
 * - om-team: a directory team (name, desc, color_id: its om-team-color, given in turn as teams are made);
 *   om-team-member: team_id, account_id, is_contact_person; om-team-color: color_stops1, color_stops2;
 * - chat-support: the support team (coordinator_ids) and its room's name.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ChatApi {

    private ChatApi() {
    }

    static void install(Routes r) {
        r.get("commo/room/info", ChatApi::roomInfo);
        r.get("commo/room/list", ChatApi::roomList);
        r.get("commo/room/pin", c -> {
            int me = c.myId();
            List<JsonObject> pinned = rooms(c.store, me, m -> Json.bool(m, "is_pinned", false), c.query("message_group_type", null));
            pinned.forEach(room -> pictured(c, room));
            return pinned;
        });
        r.get("commo/room/search", ChatApi::searchRooms);
        // The room list's one-time notice: shown until the account has dismissed it (commo-popup).
        r.get("commo/popup", c -> {
            int me = c.myId();
            return Json.obj("is_enabled", c.store.first("commo-popup", x -> Json.integer(x, "account_id", 0) == me) == null);
        });
        r.post("commo/popup", c -> {
            int me = c.myId();
            if (c.store.first("commo-popup", x -> Json.integer(x, "account_id", 0) == me) == null) c.store.insert("commo-popup", Json.obj("account_id", me));
            return true;
        });
        r.get("commo/room/mention/exists", c -> {
            JsonObject member = member(c.store, c.queryInt("message_group_id", 0), c.myId());
            return Json.obj("normal", Json.bool(member, "is_mentioned", false), "content_instructor", false, "content_provider", false);
        });
        r.put("commo/room/status", ChatApi::roomStatus);
        r.get("commo/room/members", c -> roomMembers(c, false));
        r.get("commo/room/member/search", c -> roomMembers(c, true));
        r.patch("commo/room/members", ChatApi::changeMembers);
        r.get("commo/message/shared", c -> {
            JsonObject shared = new JsonObject();
            for (String type : SHARED) shared.add(type, BackendServer.GSON.toJsonTree(shared(c, type)));
            return shared;
        });
        r.get("commo/message/shared/{type}", c -> shared(c, c.params.get("type")));
        r.get("commo/message/list", ChatApi::messageList);
        r.get("commo/settings/emoji", c -> Json.obj("setting_emoji", quickReactions(c.store, c.myId())));
        r.patch("commo/settings/emoji", ChatApi::setQuickReactions);
        r.get("commo/react/recently", c -> {
            int me = c.myId();
            List<String> recent = new ArrayList<>();
            List<JsonObject> mine = c.store.where("commo-react", x -> Json.integer(x, "om_id", 0) == me);
            for (int i = mine.size() - 1; i >= 0; i--) {
                String emoji = Json.text(mine.get(i), "emoji", "");
                if (!recent.contains(emoji)) recent.add(emoji);
            }
            return recent;
        });
        r.get("commo/pin-message/list", ChatApi::pinList);
        // A forward is kept like a sent message, in the rooms its payloads name (or the one initial_room makes).
        r.post("commo/message/forward", c -> keepMessages(c.store, c.myId(), c.body));

        r.post("chat/support", ChatApi::support);
        r.get("room/{id}", ChatApi::webRoom);

        r.get("transaction/my-activity", ChatApi::myActivity);
        r.get("om/account", ChatApi::accounts);
        r.get("om/account/{id}/organization/parent", ChatApi::organizationParent);
        r.get("om/team", ChatApi::teams);
        r.post("om/team", c -> saveTeam(c, null));
        r.get("om/team/{id}", c -> team(c.store, team(c, c.param("id")), c.myId()));
        r.patch("om/team/{id}", c -> saveTeam(c, team(c, c.param("id"))));
        r.get("om/team/{id}/member", c -> {
            JsonObject team = team(c, c.param("id"));
            String contact = c.query("is_contact_person", null);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : teamMembers(c.store, Json.id(team))) {
                if (contact == null || Json.bool(m, "is_contact_person", false) == Boolean.parseBoolean(contact)) out.add(teamMember(c.store, m));
            }
            return MainApi.page(c, out, c.queryInt("page", 1));
        });
        // Adds the accounts ({accounts: [...]}) that are not in the team yet.
        r.post("om/team/{id}/member", c -> {
            int team = Json.id(team(c, c.param("id")));
            JsonArray accounts = Json.array(c.body, "accounts");
            if (accounts.isEmpty()) throw ApiError.badRequest("accounts");
            for (JsonElement a : accounts) {
                int account = a.getAsInt();
                if (c.store.find("account", account) == null) throw ApiError.badRequest("account " + account);
                if (membership(c.store, team, account) == null) {
                    c.store.insert("om-team-member", Json.obj("team_id", team, "account_id", account, "is_contact_person", false));
                }
            }
            return Json.obj("accounts", accounts);
        });
        r.delete("om/team/{id}/member/{accountId}", c -> {
            team(c, c.param("id"));
            if (c.store.find("om-team-member", c.param("accountId")) == null) throw ApiError.notFound("member");
            c.store.delete("om-team-member", c.param("accountId"));
            return "";
        });
        r.patch("om/team/{id}/member/{accountId}", c -> {
            team(c, c.param("id"));
            if (c.store.find("om-team-member", c.param("accountId")) == null) throw ApiError.notFound("member");
            return teamMember(c.store, c.store.update("om-team-member", c.param("accountId"), Json.obj("is_contact_person", Json.bool(c.body, "is_contact_person", false))));
        });
        // The active accounts a team can take: those not in it yet, searched by name.
        r.get("om/account/team/{id}", c -> {
            int team = Json.id(team(c, c.param("id")));
            String search = c.query("search", "").toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject account : c.store.where("account", a -> Json.bool(a, "is_active", false))) {
                int id = Json.id(account);
                if (membership(c.store, team, id) != null) continue;
                JsonObject p = StartApi.profile(account);
                if (!Json.text(p, "name", "").toLowerCase().contains(search)) continue;
                p.addProperty("full_name", Json.text(p, "name", ""));
                out.add(p);
            }
            return MainApi.page(c, out, c.queryInt("page", 1));
        });
        // The accounts the account supervises, page by page.
        r.get("om/account/{id}/organization/children", c -> {
            c.me();
            int id = c.param("id");
            if (c.store.find("account", id) == null) throw ApiError.notFound("account");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : c.store.where("account", a -> Json.integer(a, "supervisor_id", 0) == id && Json.bool(a, "is_active", false))) {
                out.add(organizationPerson(c.store, a, 0));
            }
            return MainApi.page(c, out, c.queryInt("page", 1));
        });
        r.get("om/account/{id}", c -> {
            c.me();
            JsonObject account = c.store.find("account", c.param("id"));
            if (account == null) throw ApiError.notFound("account");
            JsonObject shown = StartApi.profile(account);
            shown.addProperty("full_name", Json.text(shown, "name", ""));
            return shown;
        });
        keyboardReactionsAndReads(r);
    }

    // ---- records shared with the socket

    /** The account's membership of the room, or null. */
    static JsonObject member(Store store, int group, int account) {
        return store.first("commo-member", m -> Json.integer(m, "message_group_id", 0) == group && Json.integer(m, "account_id", 0) == account);
    }

    static List<Integer> members(Store store, int group) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject m : store.where("commo-member", m -> Json.integer(m, "message_group_id", 0) == group)) {
            ids.add(Json.integer(m, "account_id", 0));
        }
        return ids;
    }

    /** An account as the chat shows a person (ReceiverPayload). */
    static JsonObject person(Store store, int account) {
        JsonObject a = store.find("account", account);
        JsonObject p = StartApi.profile(a == null ? Json.obj("id", account) : a);
        return Json.obj("om_id", account, "id", account, "type", 1, "name", Json.text(p, "name", ""),
                "code", Json.text(p, "code", ""), "url", Json.text(p, "image_url", ""), "email", Json.text(p, "email", ""),
                "position_name", Json.text(p, "position_name", ""), "organization_name", Json.text(p, "department_name", ""));
    }

    /** A message as the app reads it (MessagePayload / MessageResponse). */
    static JsonObject message(Store store, JsonObject record) {
        JsonObject shown = Json.open(record, "owner_id");
        shown.addProperty("id", String.valueOf(Json.id(record)));
        shown.add("owner", person(store, Json.integer(record, "owner_id", 0)));
        return shown;
    }

    /**
     * Keeps the messages of a send_message payload ({message_payloads, initial_room, owner_id}) from
     * the account: each in its room, which initial_room creates when the message opens a new one.
     * The sender must be in the room; a message needs a type, and a text message a text.
     */
    static List<JsonObject> keepMessages(Store store, int me, JsonObject payload) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : Json.array(payload, "message_payloads")) {
            JsonObject m = e.getAsJsonObject();
            int group = Json.integer(m, "message_group_id", 0);
            if (group == 0) group = createRoom(store, me, Json.object(payload, "initial_room"));
            if (member(store, group, me) == null) throw new ApiError(403, "forbidden", "not_a_member");
            int type = Json.integer(m, "type", 0);
            if (type == 0 || (type == 1 && Json.text(m, "value", "").isBlank())) throw ApiError.badRequest("message_empty");
            JsonObject record = Json.open(m, "id", "owner", "is_pinned", "feeling", "feeling_count", "account_read_list");
            record.addProperty("message_group_id", group);
            record.addProperty("owner_id", me);
            record.addProperty("status", 10);
            record.addProperty("datetime_create", Store.now());
            kept.add(message(store, store.insert("commo-message", record)));
            // The sender has read what it sent.
            JsonObject mine = member(store, group, me);
            store.update("commo-member", Json.id(mine), Json.obj("datetime_read", Store.now(), "is_hided", false));
        }
        return kept;
    }

    /** The room a send with no message opens: the one its initial_room makes (0 when it carries none). */
    static int openRoom(Store store, int me, JsonObject payload) {
        JsonObject initial = Json.object(payload, "initial_room");
        return initial == null ? 0 : createRoom(store, me, initial);
    }

    /**
     * A room from initial_room {type, target_ids, name, media, coordinator, action_type}; the sender is its admin.
     * A 1:1 room (type 1) with a target the account already shares one with is that room.
     */
    private static int createRoom(Store store, int me, JsonObject initial) {
        if (initial == null) throw ApiError.badRequest("message_group_id");
        int type = Json.integer(initial, "type", 1);
        List<Integer> targets = new ArrayList<>();
        for (JsonElement id : Json.array(initial, "target_ids")) targets.add(id.getAsInt());
        if (targets.isEmpty()) throw ApiError.badRequest("target_ids");
        if (type == 2 && Json.text(initial, "name", "").isBlank()) throw ApiError.badRequest("name");
        // A person the account already has a 1:1 room with is written to in that room.
        int shared = type == 1 && targets.size() == 1 ? directRoom(store, me, targets.get(0)) : 0;
        if (shared != 0) return shared;
        JsonObject original = Json.object(Json.object(initial, "media"), "original");
        JsonObject room = store.insert("commo-room", Json.obj("message_group_type", type, "name", Json.text(initial, "name", ""),
                "image_key", Json.text(original, "key", ""), "datetime_create", Store.now()));
        int group = Json.id(room);
        store.insert("commo-member", Json.obj("message_group_id", group, "account_id", me, "role", 1));
        for (int target : targets) {
            if (target != me) store.insert("commo-member", Json.obj("message_group_id", group, "account_id", target, "role", 2));
        }
        return group;
    }

    private static List<JsonObject> messagesOf(Store store, int group) {
        List<JsonObject> all = store.where("commo-message", m -> Json.integer(m, "message_group_id", 0) == group);
        all.sort(Comparator.comparing((JsonObject m) -> Json.text(m, "datetime_create", "")).thenComparingInt(Json::id));
        return all;
    }

    /** The room as one member sees it in the room list (RoomResponse; as a socket event, RoomPayload). */
    static JsonObject roomPayload(Store store, int group, int me) {
        JsonObject room = store.find("commo-room", group);
        JsonObject member = member(store, group, me);
        int type = Json.integer(room, "message_group_type", 1);
        JsonObject target;
        if (type == 1) {
            int other = members(store, group).stream().filter(id -> id != me).findFirst().orElse(me);
            target = person(store, other);
        } else {
            target = Json.obj("om_id", group, "id", group, "type", type, "name", Json.text(room, "name", ""), "url", "",
                    "key", Json.text(room, "image_key", ""));
        }
        List<JsonObject> messages = messagesOf(store, group);
        JsonObject latest = messages.isEmpty() ? null : message(store, messages.get(messages.size() - 1));
        String read = Json.text(member, "datetime_read", "");
        long unread = messages.stream().filter(m -> Json.integer(m, "owner_id", 0) != me && Json.text(m, "datetime_create", "").compareTo(read) > 0).count();
        return Json.obj("id", String.valueOf(Json.id(member)), "message_group_id", group, "message_group_type", type,
                "owner_id", me, "target_id", Json.integer(target, "om_id", 0), "owner", person(store, me), "target", target,
                "is_muted", Json.bool(member, "is_muted", false), "is_pinned", Json.bool(member, "is_pinned", false),
                "is_hided", Json.bool(member, "is_hided", false), "is_mentioned", Json.bool(member, "is_mentioned", false),
                "datetime_read", Json.text(member, "datetime_read", null), "datetime_clear_history", Json.text(member, "datetime_clear_history", null),
                "datetime_latest_message", latest == null ? Json.text(room, "datetime_create", null) : Json.text(latest, "datetime_create", null),
                "latest_message", latest, "unread_count", unread, "member_count", members(store, group).size(),
                "message_group_role", Json.integer(member, "role", 2), "is_supported", false);
    }

    /** A REST answer's room with its group's picture (target key) given as its address, signed where private, in url and media (as the room list reads it). */
    private static JsonObject pictured(Call c, JsonObject room) {
        JsonObject target = Json.object(room, "target");
        String key = Json.text(target, "key", "");
        if (Json.integer(room, "message_group_type", 1) != 1 && !key.isEmpty()) {
            String url = StorageApi.readUrl(c, key);
            JsonObject file = Json.obj("key", key, "url", url);
            target.addProperty("url", url);
            target.add("media", Json.obj("original", file, "thumbnail", file));
        }
        return room;
    }

    /** Marks the room read up to the message for the account; the read_signal for the room, or null. */
    static JsonObject read(Store store, int me, JsonObject payload) {
        int group = Json.integer(payload, "message_group_id", 0);
        JsonObject member = member(store, group, me);
        if (member == null) return null;
        String now = Store.now();
        String messageId = Json.text(payload, "message_id", null);
        store.update("commo-member", Json.id(member), Json.obj("datetime_read", now, "latest_read_message_id", messageId, "is_mentioned", false));
        return Json.obj("latest_read_message_id", messageId, "message_group_id", group,
                "read_payload", Json.obj("sender_id", me, "sender", person(store, me), "datetime_read", now));
    }

    /**
     * pin_message {message_group_id, message_id, pin_type, method: 1 pin, else unpin}: the Pin (19) or
     * Unpin (20) message the room hears from the account, kept with the room's messages, whose payload
     * holds the pin (pin_type, datetime_pin) and the message as it now stands; or null.
     */
    static JsonObject pin(Store store, int me, JsonObject payload) {
        int group = Json.integer(payload, "message_group_id", 0);
        if (member(store, group, me) == null) return null;
        int messageId = Json.integer(payload, "message_id", 0);
        JsonObject message = store.find("commo-message", messageId);
        if (message == null || Json.integer(message, "message_group_id", 0) != group) return null;
        boolean on = Json.integer(payload, "method", 1) == 1;
        String now = Store.now();
        for (JsonObject pin : store.where("commo-pin-message", p -> Json.integer(p, "message_id", 0) == messageId)) {
            store.delete("commo-pin-message", Json.id(pin));
        }
        if (on) {
            store.insert("commo-pin-message", Json.obj("message_group_id", group, "message_id", messageId, "owner_id", me,
                    "pin_type", Json.integer(payload, "pin_type", 1), "datetime_pin", now));
        }
        JsonObject pinned = message(store, store.update("commo-message", messageId, Json.obj("is_pinned", on)));
        return message(store, store.insert("commo-message", Json.obj("message_group_id", group, "fid", java.util.UUID.randomUUID().toString(),
                "type", on ? 19 : 20, "status", 10, "value", "", "owner_id", me, "datetime_create", now,
                "payload", Json.obj("pin_type", Json.integer(payload, "pin_type", 1), "datetime_pin", now, "message_payload", pinned))));
    }

    /** send_message_transaction {message_group_id, message_id, type, emoji, method}: the reaction as the room hears it, or null. */
    static JsonObject react(Store store, int me, JsonObject payload) {
        int group = Json.integer(payload, "message_group_id", 0);
        if (member(store, group, me) == null) return null;
        int messageId = Json.integer(payload, "message_id", 0);
        JsonObject transaction = Json.obj("message_group_id", group, "ref_id", String.valueOf(messageId), "om_id", me,
                "transaction_type", Json.integer(payload, "type", 1), "datetime_create", Store.now(), "owner", person(store, me),
                "payload", Json.obj("type", Json.integer(payload, "type", 1), "emoji", Json.text(payload, "emoji", ""),
                        "account", person(store, me), "method", Json.integer(payload, "method", 1)));
        for (JsonObject old : store.where("commo-react", x -> Json.integer(x, "message_id", 0) == messageId && Json.integer(x, "om_id", 0) == me)) {
            store.delete("commo-react", Json.id(old));
        }
        if (Json.integer(payload, "method", 1) == 1) {
            store.insert("commo-react", Json.obj("message_id", messageId, "message_group_id", group, "om_id", me, "emoji", Json.text(payload, "emoji", ""),
                    "datetime_create", Store.now()));
        }
        transaction.addProperty("id", String.valueOf(messageId) + ":" + me);
        return transaction;
    }

    /** send_pin_room (each pin) / send_mute_room / send_hide_room: sets the member's flag; what the account's sessions hear, or null. */
    static Object roomSetting(Store store, int me, String flag, JsonObject payload) {
        int group = Json.integer(payload, "message_group_id", 0);
        JsonObject member = member(store, group, me);
        if (member == null) return null;
        boolean on = Json.bool(payload, flag, Json.integer(payload, "method", 1) == 1);
        store.update("commo-member", Json.id(member), Json.obj(flag, on));
        // A pin answers with all the account's pinned rooms.
        return flag.equals("is_pinned") ? rooms(store, me, m -> Json.bool(m, "is_pinned", false), null) : roomPayload(store, group, me);
    }

    /** send_mention {message_group_id, ...}: marks the other members mentioned; the mention the room hears, or null. */
    static JsonObject mention(Store store, int me, JsonObject payload) {
        int group = Json.integer(payload, "message_group_id", 0);
        if (member(store, group, me) == null) return null;
        for (int account : members(store, group)) {
            if (account != me) store.update("commo-member", Json.id(member(store, group, account)), Json.obj("is_mentioned", true));
        }
        return Json.obj("message_group_id", group, "is_mentioned", true);
    }

    // ---- REST

    private interface MemberTest {
        boolean test(JsonObject member);
    }

    private static List<JsonObject> rooms(Store store, int me, MemberTest test, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.where("commo-member", m -> Json.integer(m, "account_id", 0) == me)) {
            if (!test.test(m)) continue;
            JsonObject room = roomPayload(store, Json.integer(m, "message_group_id", 0), me);
            if (type == null || type.equals(Json.text(room, "message_group_type", ""))) out.add(room);
        }
        out.sort(Comparator.comparing((JsonObject x) -> Json.text(x, "datetime_latest_message", "")).reversed());
        return out;
    }

    /**
     * The account's rooms that are neither hidden nor pinned (commo/room/pin lists the pinned ones, above these),
     * newest message first, before the datetime cursor, limit at a time; a search matches the room's name.
     */
    private static Object roomList(Call c) {
        int me = c.myId();
        String before = c.query("datetime", null);
        String search = c.query("search", "").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : rooms(c.store, me, m -> !Json.bool(m, "is_hided", false) && !Json.bool(m, "is_pinned", false), c.query("message_group_type", null))) {
            if (before != null && Json.text(room, "datetime_latest_message", "").compareTo(before) >= 0) continue;
            if (!Json.text(Json.object(room, "target"), "name", "").toLowerCase().contains(search)) continue;
            out.add(pictured(c, room));
        }
        return out.subList(0, Math.min(out.size(), c.queryInt("limit", 24)));
    }

    /** The account's rooms whose name holds the search, by kind (person, group, enrollment, coordinator). */
    private static Object searchRooms(Call c) {
        int me = c.myId();
        String search = c.query("search", "").toLowerCase();
        JsonObject found = Json.obj("person", new JsonArray(), "group", new JsonArray(), "enrollment", new JsonArray(), "coordinator", new JsonArray());
        String[] kinds = {null, "person", "group", "enrollment", null, "coordinator"};
        for (JsonObject room : rooms(c.store, me, m -> true, null)) {
            int type = Json.integer(room, "message_group_type", 0);
            if (type < kinds.length && kinds[type] != null && Json.text(Json.object(room, "target"), "name", "").toLowerCase().contains(search)) {
                found.getAsJsonArray(kinds[type]).add(pictured(c, room));
            }
        }
        return found;
    }

    /** The one-to-one room the account shares with the target, or 0. */
    private static int directRoom(Store store, int me, int target) {
        for (JsonObject m : store.where("commo-member", m -> Json.integer(m, "account_id", 0) == target)) {
            int candidate = Json.integer(m, "message_group_id", 0);
            JsonObject room = store.find("commo-room", candidate);
            if (room != null && Json.integer(room, "message_group_type", 0) == 1 && member(store, candidate, me) != null) return candidate;
        }
        return 0;
    }

    /**
     * The room by message_group_id, or the one-to-one room of owner_id and target_id. A room that
     * does not exist yet (or that the account is not in) is answered 400, which the chat takes as a
     * new chat.
     */
    private static Object roomInfo(Call c) {
        int me = c.myId();
        int group = c.queryInt("message_group_id", 0);
        int target = c.queryInt("target_id", 0);
        if (group == 0 && target != 0) group = directRoom(c.store, me, target);
        if (group == 0 || member(c.store, group, me) == null) throw ApiError.badRequest("message_group_not_found");
        JsonObject room = pictured(c, roomPayload(c.store, group, me));
        room.remove("latest_message");
        return room;
    }

    /**
     * The account's room with the support team (chat-support: coordinator_ids), made on the first
     * call: {chat_room_id}. With no support team the call is refused (404), which the app reports.
     */
    private static Object support(Call c) {
        int me = c.myId();
        List<Integer> team = new ArrayList<>();
        for (JsonElement id : Json.array(c.store.document("chat-support"), "coordinator_ids")) team.add(id.getAsInt());
        if (team.isEmpty()) throw ApiError.notFound("chat_support");
        for (JsonObject m : c.store.where("commo-member", m -> Json.integer(m, "account_id", 0) == me)) {
            int group = Json.integer(m, "message_group_id", 0);
            if (Json.integer(c.store.find("commo-room", group), "message_group_type", 0) == 5) return Json.obj("chat_room_id", group);
        }
        int group = Json.id(c.store.insert("commo-room", Json.obj("message_group_type", 5,
                "name", Json.text(c.store.document("chat-support"), "name", ""), "datetime_create", Store.now())));
        c.store.insert("commo-member", Json.obj("message_group_id", group, "account_id", me, "role", 2));
        for (int coordinator : team) {
            if (coordinator != me) c.store.insert("commo-member", Json.obj("message_group_id", group, "account_id", coordinator, "role", 1));
        }
        return Json.obj("chat_room_id", group);
    }

    /** The web chat's room page for the account of the access_token query: the room's name and its messages. */
    private static Object webRoom(Call c) {
        Integer me = c.auth.accountOf(c.query("access_token", ""));
        if (me == null) throw ApiError.unauthorized("access_token");
        int group = c.param("id");
        if (member(c.store, group, me) == null) throw ApiError.notFound("room " + group);
        JsonObject room = roomPayload(c.store, group, me);
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(html(Json.text(Json.object(room, "target"), "name", ""))).append("</title></head><body><h1>")
                .append(html(Json.text(Json.object(room, "target"), "name", ""))).append("</h1>");
        for (JsonObject m : messagesOf(c.store, group)) {
            page.append("<p><b>").append(html(Json.text(person(c.store, Json.integer(m, "owner_id", 0)), "name", "")))
                    .append("</b> ").append(html(Json.text(m, "value", ""))).append("</p>");
        }
        return c.file(page.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The room's members (RoomMemberResponse), page by page (page, limit); the search (for a mention)
     * lists the others whose name holds the text.
     */
    private static Object roomMembers(Call c, boolean search) {
        int me = c.myId();
        int group = c.queryInt("message_group_id", 0);
        if (member(c.store, group, me) == null) throw ApiError.badRequest("message_group_not_found");
        String text = c.query("search", "").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (int account : members(c.store, group)) {
            JsonObject p = person(c.store, account);
            if (search && (account == me || !Json.text(p, "name", "").toLowerCase().contains(text))) continue;
            out.add(p);
        }
        int limit = Math.max(1, c.queryInt("limit", 24));
        int from = Math.min(out.size(), (Math.max(1, c.queryInt("page", 1)) - 1) * limit);
        return out.subList(from, Math.min(out.size(), from + limit));
    }

    /** What a room shares, by the message types each holds: media (image, video, image list), file, link. */
    private static final List<String> SHARED = List.of("media", "file", "link");

    private static List<Integer> sharedTypes(String type) {
        switch (type) {
            case "media": return List.of(2, 3, 12);
            case "file": return List.of(5);
            case "link": return List.of(6);
            default: throw ApiError.notFound("shared " + type);
        }
    }

    /** The room's messages of one shared kind, newest first, limit before the datetime cursor. */
    private static List<JsonObject> shared(Call c, String type) {
        int me = c.myId();
        int group = c.queryInt("message_group_id", 0);
        if (member(c.store, group, me) == null) throw ApiError.badRequest("message_group_not_found");
        List<Integer> types = sharedTypes(type);
        String before = c.query("datetime", null);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = messagesOf(c.store, group);
        for (int i = all.size() - 1; i >= 0 && out.size() < c.queryInt("limit", 24); i--) {
            JsonObject m = all.get(i);
            if (!types.contains(Json.integer(m, "type", 0))) continue;
            if (before != null && Json.text(m, "datetime_create", "").compareTo(before) >= 0) continue;
            out.add(message(c.store, m));
        }
        return out;
    }

    /** PATCH commo/room/members {message_group_id, target_ids, method: 1 adds them, else removes them}; a member may. */
    private static Object changeMembers(Call c) {
        int me = c.myId();
        int group = Json.integer(c.body, "message_group_id", 0);
        if (member(c.store, group, me) == null) throw ApiError.badRequest("message_group_not_found");
        boolean add = Json.integer(c.body, "method", 1) == 1;
        for (JsonElement id : Json.array(c.body, "target_ids")) {
            int account = id.getAsInt();
            JsonObject member = member(c.store, group, account);
            if (add && member == null && c.store.find("account", account) != null) {
                c.store.insert("commo-member", Json.obj("message_group_id", group, "account_id", account, "role", 2));
            } else if (!add && member != null) {
                c.store.delete("commo-member", Json.id(member));
            }
        }
        return null;
    }

    /** The contents the account is enrolled in (its progress records), to share into a chat: searched by name, page by page. */
    private static Object myActivity(Call c) {
        int me = c.myId();
        String search = c.query("search", "").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject progress : c.store.where("progress", p -> Json.integer(p, "account_id", 0) == me)) {
            JsonObject content = c.store.find("content", Json.integer(progress, "content_id", 0));
            if (content == null || !Json.text(content, "name", "").toLowerCase().contains(search)) continue;
            JsonObject type = Json.object(content, "content_type");
            out.add(Json.obj("id", Json.id(progress), "content", Json.obj("id", Json.id(content), "name", Json.text(content, "name", ""),
                    "image", Json.text(content, "image", ""), "provider", Json.object(content, "content_provider"),
                    "content_type", Json.obj("code", Json.text(type, "code", ""), "external_code", Json.text(type, "code", "")))));
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    // ---- teams (om-team: name, desc; om-team-member: team_id, account_id, is_contact_person)

    private static JsonObject team(Call c, int id) {
        c.me();
        JsonObject team = c.store.find("om-team", id);
        if (team == null) throw ApiError.notFound("team");
        return team;
    }

    private static List<JsonObject> teamMembers(Store store, int team) {
        return store.where("om-team-member", m -> Json.integer(m, "team_id", 0) == team);
    }

    /** The account's membership of the team, or null. */
    private static JsonObject membership(Store store, int team, int account) {
        return store.first("om-team-member", m -> Json.integer(m, "team_id", 0) == team && Json.integer(m, "account_id", 0) == account);
    }

    /** A team as the app reads it (CreateTeamResponse), is_member for the account asking. */
    private static JsonObject team(Store store, JsonObject team, int me) {
        int id = Json.id(team);
        return Json.obj("id", String.valueOf(id), "name", Json.text(team, "name", ""), "desc", Json.text(team, "desc", ""),
                "color", teamColor(store, team), "is_member", membership(store, id, me) != null);
    }

    /** The team's colour (CreateColor: id, color_stops1, color_stops2), or null when it has none. */
    private static JsonObject teamColor(Store store, JsonObject team) {
        JsonObject color = store.find("om-team-color", Json.integer(team, "color_id", 0));
        if (color == null) return null;
        return Json.obj("id", String.valueOf(Json.id(color)), "color_stops1", Json.text(color, "color_stops1", ""),
                "color_stops2", Json.text(color, "color_stops2", ""));
    }

    /** A team member (MembersResponse): the membership's id, with the account's names. */
    private static JsonObject teamMember(Store store, JsonObject member) {
        JsonObject account = store.find("account", Json.integer(member, "account_id", 0));
        if (account == null) account = new JsonObject();
        return Json.obj("id", Json.id(member), "account_id", Json.integer(member, "account_id", 0), "team_id", Json.integer(member, "team_id", 0),
                "is_contact_person", Json.bool(member, "is_contact_person", false), "code", Json.text(account, "code", ""),
                "email", Json.text(account, "email", ""), "username", Json.text(account, "username", ""), "title", "",
                "first_name", Json.text(account, "first_name", ""), "middle_name", "", "last_name", Json.text(account, "last_name", ""),
                "position_name", Json.text(account, "position_name", ""), "image_url", Json.text(account, "image_url", ""), "image", "");
    }

    /** The teams whose name holds the search, page by page, with their member count. */
    private static Object teams(Call c) {
        c.me();
        String search = c.query("search", "").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject team : c.store.list("om-team")) {
            if (!Json.text(team, "name", "").toLowerCase().contains(search)) continue;
            out.add(Json.obj("id", Json.id(team), "name", Json.text(team, "name", ""), "color", teamColor(c.store, team),
                    "account_member", String.valueOf(teamMembers(c.store, Json.id(team)).size()), "image_accounts", new JsonArray()));
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    /** POST om/team (the creator, account_id, joins it as its contact person) or PATCH om/team/{id}: {name, desc}; a team needs a name. */
    private static Object saveTeam(Call c, JsonObject team) {
        int me = c.myId();
        String name = Json.text(c.body, "name", team == null ? "" : Json.text(team, "name", "")).trim();
        if (name.isEmpty()) throw ApiError.badRequest("name");
        JsonObject fields = Json.obj("name", name, "desc", Json.text(c.body, "desc", team == null ? "" : Json.text(team, "desc", "")));
        if (team != null) return team(c.store, c.store.update("om-team", Json.id(team), fields), me);
        // A new team takes the next of the team colours in turn.
        List<JsonObject> colors = c.store.list("om-team-color");
        if (!colors.isEmpty()) fields.addProperty("color_id", Json.id(colors.get(c.store.list("om-team").size() % colors.size())));
        JsonObject created = c.store.insert("om-team", fields);
        c.store.insert("om-team-member", Json.obj("team_id", Json.id(created), "account_id", Json.integer(c.body, "account_id", me), "is_contact_person", true));
        return team(c.store, created, me);
    }

    /** The account (self) under its chain of supervisors (parents, the top first), each with its level from the top. */
    private static Object organizationParent(Call c) {
        c.me();
        JsonObject self = c.store.find("account", c.param("id"));
        if (self == null) throw ApiError.notFound("account");
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject boss = c.store.find("account", Json.integer(self, "supervisor_id", 0)); boss != null && !chain.contains(boss) && Json.id(boss) != Json.id(self);
             boss = c.store.find("account", Json.integer(boss, "supervisor_id", 0))) {
            chain.add(0, boss);
        }
        List<JsonObject> parents = new ArrayList<>();
        for (int i = 0; i < chain.size(); i++) parents.add(organizationPerson(c.store, chain.get(i), i + 1));
        return Json.obj("self", organizationPerson(c.store, self, chain.size() + 1), "parents", parents);
    }

    /** An account as the organisation chart shows it (ParentResponse.Organization). */
    private static JsonObject organizationPerson(Store store, JsonObject account, int level) {
        int id = Json.id(account);
        return Json.obj("id", id, "image", Json.text(account, "image", ""), "image_url", Json.text(account, "image_url", ""),
                "first_name", Json.text(account, "first_name", ""), "middle_name", "", "last_name", Json.text(account, "last_name", ""),
                "email", Json.text(account, "email", ""), "phone_number", Json.text(account, "phone_number", ""),
                "child_count", store.where("account", a -> Json.integer(a, "supervisor_id", 0) == id).size(), "level", level,
                "position_name", Json.text(account, "position_name", ""), "department_name", Json.text(account, "department_name", ""));
    }

    /** The directory: active accounts whose name or email holds the search, with the role (role_code) asked, page by page. */
    private static Object accounts(Call c) {
        c.me();
        String search = c.query("search", "").toLowerCase();
        String role = c.query("role_code", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject account : c.store.where("account", a -> Json.bool(a, "is_active", false))) {
            JsonObject p = StartApi.profile(account);
            String name = Json.text(p, "name", "");
            if (!(name + " " + Json.text(p, "email", "")).toLowerCase().contains(search)) continue;
            if (!role.isEmpty() && !Json.array(account, "account_roles").toString().contains("\"" + role + "\"")) continue;
            p.addProperty("full_name", name);
            out.add(p);
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    /** The account's quick reactions (commo-setting), else the default ones (commo-settings-default). */
    private static JsonArray quickReactions(Store store, int me) {
        JsonObject mine = store.first("commo-setting", x -> Json.integer(x, "account_id", 0) == me);
        return Json.array(mine != null ? mine : store.document("commo-settings-default"), "setting_emoji");
    }

    /** PATCH commo/settings/emoji {setting_emoji}: the account's own quick reactions; an empty list is refused. */
    private static Object setQuickReactions(Call c) {
        int me = c.myId();
        JsonArray emoji = Json.array(c.body, "setting_emoji");
        if (emoji.isEmpty()) throw ApiError.badRequest("setting_emoji");
        JsonObject mine = c.store.first("commo-setting", x -> Json.integer(x, "account_id", 0) == me);
        if (mine == null) c.store.insert("commo-setting", Json.obj("account_id", me, "setting_emoji", emoji));
        else c.store.update("commo-setting", Json.id(mine), Json.obj("setting_emoji", emoji));
        return null;
    }

    /** The kind of person the account talks to in the room (type: 1 normal, 2 instructor, 3 provider). */
    private static Object roomStatus(Call c) {
        int me = c.myId();
        JsonObject member = member(c.store, Json.integer(c.body, "message_group_id", 0), me);
        if (member == null) throw ApiError.badRequest("message_group_not_found");
        c.store.update("commo-member", Json.id(member), Json.obj("action_type", Json.integer(c.body, "type", 1)));
        return null;
    }

    /** The room's messages, oldest first: limit before (up), after (down) or around (middle) the datetime; the latest without one. */
    private static Object messageList(Call c) {
        int me = c.myId();
        int group = c.queryInt("message_group_id", 0);
        JsonObject member = member(c.store, group, me);
        if (member == null) throw ApiError.badRequest("message_group_not_found");
        String cleared = Json.text(member, "datetime_clear_history", "");
        List<JsonObject> all = messagesOf(c.store, group);
        all.removeIf(m -> Json.text(m, "datetime_create", "").compareTo(cleared) <= 0);
        int limit = Math.max(1, c.queryInt("limit", 24));
        String at = c.query("datetime", null);
        String scroll = c.query("scroll", "up");
        int from;
        int to;
        if (at == null) {
            to = all.size();
            from = Math.max(0, to - limit);
        } else {
            int split = 0;
            while (split < all.size() && Json.text(all.get(split), "datetime_create", "").compareTo(at) < 0) split++;
            if (scroll.equals("down")) {
                while (split < all.size() && Json.text(all.get(split), "datetime_create", "").equals(at)) split++;
                from = split;
                to = Math.min(all.size(), split + limit);
            } else if (scroll.equals("middle")) {
                from = Math.max(0, split - limit / 2);
                to = Math.min(all.size(), from + limit);
            } else {
                to = split;
                from = Math.max(0, to - limit);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : all.subList(from, to)) out.add(withReactsAndReads(c.store, m, me));
        return out;
    }

    private static Object pinList(Call c) {
        int me = c.myId();
        int group = c.queryInt("message_group_id", 0);
        if (member(c.store, group, me) == null) throw ApiError.badRequest("message_group_not_found");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pin : c.store.where("commo-pin-message", p -> Json.integer(p, "message_group_id", 0) == group)) {
            JsonObject message = c.store.find("commo-message", Json.integer(pin, "message_id", 0));
            if (message == null) continue;
            JsonObject shown = Json.open(pin, "message_id");
            shown.addProperty("id", String.valueOf(Json.id(pin)));
            shown.add("message_payload", message(c.store, message));
            out.add(shown);
        }
        out.sort(Comparator.comparing((JsonObject p) -> Json.text(p, "datetime_pin", "")).reversed());
        return out;
    }

    // ---- the keyboard (emoji recents, stickers, GIFs and their preview settings), a message's reactions and readers,
    // a room's history cleared and its pins taken down
    //
    // Records (chat.json): commo-sticker-collection (name, image_key, datetime_created); commo-sticker (collection_id, name,
    // image_key); commo-gif-category (name, image_key, datetime_created); commo-gif (title, category_id, image_key, width,
    // height); commo-keyboard-setting (account_id, is_enabled_sticker_preview, is_enabled_gif_preview: off until set).
    // A sticker's, collection's, GIF's or category's image_key names its picture, a file under /backend/ (served).
    // What was used recently is read from the account's own messages: an emoji (7) or text (1) message's emoji, a
    // sticker (8) message's payload id, a GIF (18) message's payload media key.

    /** The answer with each picture file it names (a media's key with no url) served: its address as the url. */
    private static <T> T served(Call c, T answer) {
        if (answer instanceof List<?> list) {
            for (Object x : list) served(c, x);
        } else if (answer instanceof JsonArray array) {
            for (JsonElement x : array) served(c, x);
        } else if (answer instanceof JsonObject o) {
            if (o.has("key") && "".equals(Json.text(o, "url", null))) {
                o.addProperty("url", DiscoveryApi.picture(c, Json.text(o, "key", ""), null));
            }
            for (java.util.Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getValue().isJsonPrimitive()) served(c, e.getValue());
        }
        return answer;
    }

    private static void keyboardReactionsAndReads(Routes r) {
        // The scopes the organisation's licence covers, which the main screen asks for when the ecosystem is on: a licence
        // check, always refused here.
        r.get("v1/license/scope-ref/list", c -> {
            c.me();
            throw new ApiError(403, "permission_denied", "license");
        });
        r.get("commo/emoji/recently", c -> recentEmoji(c.store, c.myId()));
        r.get("commo/sticker/collection", c -> {
            c.me();
            List<JsonObject> collections = new ArrayList<>();
            for (JsonObject x : c.store.list("commo-sticker-collection")) {
                collections.add(Json.obj("id", Json.id(x), "name", Json.text(x, "name", ""), "media", media(x),
                        "datetime_created", Json.text(x, "datetime_created", null)));
            }
            int first = collections.isEmpty() ? 0 : Json.id(collections.get(0));
            return served(c, Json.obj("collections", collections, "stickers", stickers(c.store, first, null)));
        });
        r.get("commo/sticker", c -> {
            c.me();
            return served(c, stickers(c.store, c.queryInt("collectionId", 0), c.query("search", null)));
        });
        r.get("commo/sticker/recently", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject payload : sentPayloads(c.store, c.myId(), 8)) {
                JsonObject sticker = c.store.find("commo-sticker", Json.integer(payload, "id", 0));
                if (sticker != null && !out.contains(sticker(sticker))) out.add(sticker(sticker));
            }
            return served(c, out);
        });
        r.get("commo/gif/category", c -> {
            c.me();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : c.store.list("commo-gif-category")) {
                out.add(Json.obj("key", Json.id(x), "name", Json.text(x, "name", ""), "media", media(x),
                        "datetime_created", Json.text(x, "datetime_created", null)));
            }
            return served(c, out);
        });
        // A search matches a GIF's title or its category's name (a category's tile searches its name), page by page.
        r.get("commo/gif", c -> {
            c.me();
            String search = c.query("search", "").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject x : c.store.list("commo-gif")) {
                String category = Json.text(c.store.find("commo-gif-category", Json.integer(x, "category_id", 0)), "name", "");
                if ((Json.text(x, "title", "") + "\n" + category).toLowerCase().contains(search)) found.add(gif(x));
            }
            int limit = Math.max(1, c.queryInt("limit", 24));
            int from = Math.min(found.size(), (Math.max(1, c.queryInt("page", 1)) - 1) * limit);
            return served(c, found.subList(from, Math.min(found.size(), from + limit)));
        });
        r.get("commo/gif/recently", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject payload : sentPayloads(c.store, c.myId(), 18)) {
                String key = Json.text(Json.object(Json.object(payload, "media"), "original"), "key", "");
                JsonObject gif = c.store.first("commo-gif", x -> Json.text(x, "image_key", "").equals(key));
                if (gif != null && !out.contains(gif(gif))) out.add(gif(gif));
            }
            return served(c, out);
        });
        r.get("commo/settings/sticker", c -> keyboardSetting(c.store, c.myId()));
        r.patch("commo/settings/sticker", ChatApi::setKeyboardSetting);
        r.get("commo/settings/gif", c -> keyboardSetting(c.store, c.myId()));
        r.patch("commo/settings/gif", ChatApi::setKeyboardSetting);

        r.get("commo/react/count", c -> {
            JsonObject message = readableMessage(c);
            java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            List<JsonObject> reacts = reactsOf(c.store, Json.id(message), null);
            for (JsonObject x : reacts) counts.merge(Json.text(x, "emoji", ""), 1, Integer::sum);
            List<JsonObject> results = new ArrayList<>();
            counts.forEach((emoji, count) -> results.add(Json.obj("emoji", emoji, "count", count)));
            results.sort(Comparator.comparingInt((JsonObject x) -> Json.integer(x, "count", 0)).reversed());
            return Json.obj("total", reacts.size(), "results", results);
        });
        // Who reacted (with the emoji asked), newest first, limit before the datetime cursor.
        r.get("commo/react/list", c -> {
            JsonObject message = readableMessage(c);
            String before = c.query("datetime", null);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : reactsOf(c.store, Json.id(message), c.query("emoji", null))) {
                if (out.size() >= Math.max(1, c.queryInt("limit", 7))) break;
                if (before != null && Json.text(x, "datetime_create", "").compareTo(before) >= 0) continue;
                int account = Json.integer(x, "om_id", 0);
                out.add(Json.obj("id", Json.id(message) + ":" + account, "message_group_id", Json.integer(x, "message_group_id", 0),
                        "ref_id", String.valueOf(Json.id(message)), "owner", person(c.store, account), "transaction_type", 1,
                        "payload", Json.obj("type", 1, "emoji", Json.text(x, "emoji", ""), "account", person(c.store, account), "method", 1),
                        "datetime_create", Json.text(x, "datetime_create", null)));
            }
            return out;
        });
        // The members who have read the message (their datetime_read at or after it), latest first, limit before the cursor.
        r.get("commo/message/seen", c -> {
            JsonObject message = readableMessage(c);
            String before = c.query("datetime", null);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : readers(c.store, message, true)) {
                if (before != null && Json.text(m, "datetime_read", "").compareTo(before) >= 0) continue;
                if (out.size() < Math.max(1, c.queryInt("limit", 24))) out.add(reader(c.store, m));
            }
            return out;
        });
        // The members who have not read it yet, page by page.
        r.get("commo/message/unseen", c -> {
            JsonObject message = readableMessage(c);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : readers(c.store, message, false)) all.add(reader(c.store, m));
            int limit = Math.max(1, c.queryInt("limit", 24));
            int from = Math.min(all.size(), (Math.max(1, c.queryInt("page", 1)) - 1) * limit);
            return all.subList(from, Math.min(all.size(), from + limit));
        });
        // {room_id: the account's room (its membership's id, as the room list gives it)}: the room shows no message sent before now.
        r.patch("commo/message/history/delete", c -> {
            int me = c.myId();
            JsonObject member;
            try {
                member = c.store.find("commo-member", Integer.parseInt(c.text("room_id", "")));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("room_id");
            }
            if (member == null || Json.integer(member, "account_id", 0) != me) throw ApiError.badRequest("room_not_found");
            String now = Store.now();
            c.store.update("commo-member", Json.id(member), Json.obj("datetime_clear_history", now));
            return Json.obj("datetime_clear_history", now);
        });
        // {message_group_id, ids: the pinned messages' ids}: takes those pins down (every pin of the room when ids is empty),
        // each as an Unpin message, which the chat socket relays to the room as one batch (as it does a single unpin).
        r.delete("commo/pin-message", c -> {
            int me = c.myId();
            int group = Json.integer(c.body, "message_group_id", 0);
            if (member(c.store, group, me) == null) throw ApiError.badRequest("message_group_not_found");
            List<String> ids = Json.texts(Json.array(c.body, "ids"));
            List<JsonObject> unpins = new ArrayList<>();
            for (JsonObject pin : c.store.where("commo-pin-message", p -> Json.integer(p, "message_group_id", 0) == group)) {
                String messageId = String.valueOf(Json.integer(pin, "message_id", 0));
                if (!ids.isEmpty() && !ids.contains(messageId)) continue;
                JsonObject unpin = pin(c.store, me, Json.obj("message_group_id", group, "message_id", Json.integer(pin, "message_id", 0),
                        "method", 2, "pin_type", Json.integer(pin, "pin_type", 1)));
                if (unpin != null) unpins.add(unpin); else c.store.delete("commo-pin-message", Json.id(pin));
            }
            java.util.function.Consumer<JsonObject> relay = RELAYS.get(c.store);
            if (relay != null && !unpins.isEmpty()) relay.accept(Json.obj("message_payloads", unpins));
            return null;
        });
    }

    /** The chat socket in front of a store's backend takes what a REST call makes for the room (ChatSocket registers it). */
    static final java.util.Map<Store, java.util.function.Consumer<JsonObject>> RELAYS = new java.util.concurrent.ConcurrentHashMap<>();

    /** A record's picture (image_key) as the keyboard reads media: the same file as original and thumbnail. */
    private static JsonObject media(JsonObject record) {
        JsonObject file = Json.obj("key", Json.text(record, "image_key", ""), "url", "", "file_name", Json.text(record, "image_key", ""));
        if (record.has("width")) {
            file.addProperty("width", Json.integer(record, "width", 0));
            file.addProperty("height", Json.integer(record, "height", 0));
        }
        return Json.obj("original", file, "thumbnail", file);
    }

    private static JsonObject sticker(JsonObject x) {
        return Json.obj("id", Json.id(x), "collection_id", Json.integer(x, "collection_id", 0), "name", Json.text(x, "name", ""), "media", media(x));
    }

    /** The stickers of a collection (any when 0) whose name holds the search (any when null). */
    private static List<JsonObject> stickers(Store store, int collection, String search) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.list("commo-sticker")) {
            if (collection != 0 && Json.integer(x, "collection_id", 0) != collection) continue;
            if (search != null && !Json.text(x, "name", "").toLowerCase().contains(search.toLowerCase())) continue;
            out.add(sticker(x));
        }
        return out;
    }

    private static JsonObject gif(JsonObject x) {
        return Json.obj("title", Json.text(x, "title", ""), "media", media(x));
    }

    /** The payloads of the account's own messages of the type, newest first. */
    private static List<JsonObject> sentPayloads(Store store, int me, int type) {
        List<JsonObject> mine = store.where("commo-message", m -> Json.integer(m, "owner_id", 0) == me && Json.integer(m, "type", 0) == type);
        mine.sort(Comparator.comparing((JsonObject m) -> Json.text(m, "datetime_create", "")).thenComparingInt(Json::id).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : mine) if (Json.object(m, "payload") != null) out.add(Json.object(m, "payload"));
        return out;
    }

    /** The emoji the account last wrote (alone or in a text), newest first, each once. */
    private static List<String> recentEmoji(Store store, int me) {
        List<JsonObject> mine = store.where("commo-message", m -> Json.integer(m, "owner_id", 0) == me
                && (Json.integer(m, "type", 0) == 1 || Json.integer(m, "type", 0) == 7));
        mine.sort(Comparator.comparing((JsonObject m) -> Json.text(m, "datetime_create", "")).thenComparingInt(Json::id).reversed());
        List<String> out = new ArrayList<>();
        for (JsonObject m : mine) {
            String text = Json.text(m, "value", "");
            java.text.BreakIterator characters = java.text.BreakIterator.getCharacterInstance();
            characters.setText(text);
            for (int start = characters.first(), end = characters.next(); end != java.text.BreakIterator.DONE; start = end, end = characters.next()) {
                String character = text.substring(start, end);
                int type = Character.getType(character.codePointAt(0));
                if ((type == Character.OTHER_SYMBOL || type == Character.SURROGATE) && !out.contains(character)) out.add(character);
            }
        }
        return out;
    }

    private static JsonObject keyboardSetting(Store store, int me) {
        JsonObject mine = store.first("commo-keyboard-setting", x -> Json.integer(x, "account_id", 0) == me);
        return Json.obj("is_enabled_sticker_preview", Json.bool(mine, "is_enabled_sticker_preview", false),
                "is_enabled_gif_preview", Json.bool(mine, "is_enabled_gif_preview", false));
    }

    /** PATCH commo/settings/sticker or gif: the preview flags the body carries. */
    private static Object setKeyboardSetting(Call c) {
        int me = c.myId();
        JsonObject changes = new JsonObject();
        for (String flag : List.of("is_enabled_sticker_preview", "is_enabled_gif_preview")) {
            if (c.body.has(flag) && !c.body.get(flag).isJsonNull()) changes.addProperty(flag, c.body.get(flag).getAsBoolean());
        }
        if (changes.size() == 0) throw ApiError.badRequest("setting");
        JsonObject mine = c.store.first("commo-keyboard-setting", x -> Json.integer(x, "account_id", 0) == me);
        if (mine == null) {
            changes.addProperty("account_id", me);
            c.store.insert("commo-keyboard-setting", changes);
        } else {
            c.store.update("commo-keyboard-setting", Json.id(mine), changes);
        }
        return keyboardSetting(c.store, me);
    }

    /** The message of the message_id query, in a room of the account's. */
    private static JsonObject readableMessage(Call c) {
        int me = c.myId();
        JsonObject message = c.store.find("commo-message", c.queryInt("message_id", 0));
        if (message == null || member(c.store, Json.integer(message, "message_group_id", 0), me) == null) throw ApiError.notFound("message");
        return message;
    }

    /** The message's reactions (with the emoji, when given), newest first. */
    private static List<JsonObject> reactsOf(Store store, int message, String emoji) {
        List<JsonObject> reacts = store.where("commo-react", x -> Json.integer(x, "message_id", 0) == message
                && (emoji == null || emoji.equals(Json.text(x, "emoji", ""))));
        reacts.sort(Comparator.comparing((JsonObject x) -> Json.text(x, "datetime_create", "")).thenComparingInt(Json::id).reversed());
        return reacts;
    }

    /** The room's other members than the message's sender who have (or have not) read it; those who have, latest first. */
    private static List<JsonObject> readers(Store store, JsonObject message, boolean read) {
        String sent = Json.text(message, "datetime_create", "");
        int owner = Json.integer(message, "owner_id", 0);
        List<JsonObject> out = store.where("commo-member", m -> Json.integer(m, "message_group_id", 0) == Json.integer(message, "message_group_id", 0)
                && Json.integer(m, "account_id", 0) != owner && Json.text(m, "datetime_read", "").compareTo(sent) >= 0 == read);
        if (read) out.sort(Comparator.comparing((JsonObject m) -> Json.text(m, "datetime_read", "")).reversed());
        return out;
    }

    /** A member as the read lists show one (MessageAccountResponse). */
    private static JsonObject reader(Store store, JsonObject member) {
        int account = Json.integer(member, "account_id", 0);
        JsonObject p = person(store, account);
        return Json.obj("om_id", account, "name", Json.text(p, "name", ""), "key", Json.text(store.find("account", account), "image", ""),
                "url", Json.text(p, "url", ""), "datetime_read", Json.text(member, "datetime_read", null));
    }

    /**
     * A message of the room's list as the account sees it: its own reaction (react), the count of each (react_count),
     * and the members whose read mark stands on it (account_read_list): the last message from another that each has read.
     */
    private static JsonObject withReactsAndReads(Store store, JsonObject record, int me) {
        JsonObject shown = message(store, record);
        int id = Json.id(record);
        List<JsonObject> reacts = reactsOf(store, id, null);
        if (!reacts.isEmpty()) {
            java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (JsonObject x : reacts) counts.merge(Json.text(x, "emoji", ""), 1, Integer::sum);
            List<JsonObject> results = new ArrayList<>();
            counts.forEach((emoji, count) -> results.add(Json.obj("emoji", emoji, "count", count)));
            shown.add("react_count", Json.obj("total", reacts.size(), "results", results));
            for (JsonObject x : reacts) {
                if (Json.integer(x, "om_id", 0) == me) {
                    shown.add("react", Json.obj("type", 1, "emoji", Json.text(x, "emoji", ""), "account", person(store, me), "method", 1));
                }
            }
        }
        int group = Json.integer(record, "message_group_id", 0);
        List<JsonObject> messages = messagesOf(store, group);
        List<JsonObject> marks = new ArrayList<>();
        for (JsonObject m : store.where("commo-member", x -> Json.integer(x, "message_group_id", 0) == group)) {
            int account = Json.integer(m, "account_id", 0);
            String read = Json.text(m, "datetime_read", "");
            JsonObject last = null;
            for (JsonObject x : messages) {
                if (Json.integer(x, "owner_id", 0) != account && Json.text(x, "datetime_create", "").compareTo(read) <= 0) last = x;
            }
            if (last != null && Json.id(last) == id) marks.add(reader(store, m));
        }
        if (!marks.isEmpty()) shown.add("account_read_list", Json.obj("total", marks.size(), "results", marks));
        return shown;
    }
}
