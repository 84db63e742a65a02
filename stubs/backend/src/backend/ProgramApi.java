/*
 * Stand-in backend: the program jobs - learning paths, classes (events) and class programs, live
 * sessions, onboarding and public learning. All calls need a signed-in account.
 *
 * Records: learning-path (a path with its "sections", each with "slots"; a slot holds its item as
 * "content" and names the slots it waits for in "dependency"), learning-path-transaction (an
 * account's enrolment in a path: account_id, learning_path_id). An item's progress is the
 * account's progress record of the item's content id (progress.status 3: complete, 2: in
 * progress); a path's progress is the share of its items complete.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ProgramApi {

    private ProgramApi() {
    }

    static void install(Routes r) {
        r.get("learning-path/{id}/mobile", ProgramApi::pathDetail);
        r.get("learning-path/{id}/enroll/validate/coniclex", c -> Json.obj("case", enrolment(c, path(c), c.myId()) == null ? 1 : 3));
        r.get("learning-path/{id}/enroll-schedule-conflict", ProgramApi::pathConflicts);
        r.get("learning-path/{id}/enroll", ProgramApi::pathEnroll);
        r.get("learning-path/{id}/section", ProgramApi::pathSections);
    }

    // ---- learning path

    private static JsonObject path(Call c) {
        c.me();
        JsonObject path = c.store.find("learning-path", c.param("id"));
        if (path == null) throw ApiError.notFound("learning_path");
        return path;
    }

    private static JsonObject enrolment(Call c, JsonObject path, int me) {
        return c.store.first("learning-path-transaction", t -> Json.integer(t, "account_id", 0) == me
                && Json.integer(t, "learning_path_id", 0) == Json.id(path));
    }

    /** The app's progress of an item for the account: status 0 not started, 1 in progress, 30 complete. */
    private static JsonObject itemProgress(Call c, int me, JsonObject content) {
        JsonObject record = c.store.first("progress", p -> Json.integer(p, "account_id", 0) == me
                && Json.integer(p, "content_id", 0) == Json.id(content));
        int status = Json.integer(record, "status", 1);
        int percent = status == 3 ? 100 : Json.integer(record, "percent", 0);
        return Json.obj("id", Json.id(record), "status", status == 3 ? 30 : status == 2 ? 1 : 0,
                "status_label", status == 3 ? "completed" : status == 2 ? "in_progress" : "not_start",
                "percent", percent);
    }

    private static List<JsonObject> slots(JsonObject path) {
        List<JsonObject> slots = new ArrayList<>();
        for (JsonElement section : Json.array(path, "sections")) {
            for (JsonElement slot : Json.array(section.getAsJsonObject(), "slots")) slots.add(slot.getAsJsonObject());
        }
        return slots;
    }

    /** The path's progress: its items complete out of all, 30 when all are. */
    private static JsonObject pathProgress(Call c, JsonObject path, int me) {
        List<JsonObject> slots = slots(path);
        int done = 0;
        for (JsonObject slot : slots) if (Json.integer(itemProgress(c, me, Json.object(slot, "content")), "status", 0) == 30) done++;
        int percent = slots.isEmpty() ? 0 : done * 100 / slots.size();
        int status = done == slots.size() && done > 0 ? 30 : done > 0 ? 1 : 0;
        return Json.obj("status", status, "status_label", status == 30 ? "completed" : status == 1 ? "in_progress" : "not_start",
                "percent", percent, "count_material", slots.size(), "count_material_complete", done);
    }

    private static JsonObject pathTransaction(Call c, JsonObject path, JsonObject enrolment, int me) {
        JsonObject progress = pathProgress(c, path, me);
        return Json.obj("id", Json.id(enrolment), "status", 0, "status_label", "enrolled",
                "content_type", Json.object(path, "content_type"), "datetime_start", Json.text(enrolment, "datetime_create", ""),
                "type_learning_path", Json.integer(path, "type_learning_path", 0), "is_allow_start", true,
                "progress", progress, "count_material", Json.integer(progress, "count_material", 0),
                "count_material_complete", Json.integer(progress, "count_material_complete", 0));
    }

    private static Object pathDetail(Call c) {
        JsonObject path = path(c);
        int me = c.myId();
        JsonObject enrolment = enrolment(c, path, me);
        JsonObject shown = Json.open(path, "sections");
        shown.addProperty("count_section", Json.array(path, "sections").size());
        shown.addProperty("count_item", slots(path).size());
        shown.addProperty("count_transaction", c.store.where("learning-path-transaction", t -> Json.integer(t, "learning_path_id", 0) == Json.id(path)).size());
        String color = Json.text(Json.object(c.store.document("config"), "config-primary-color"), "value", "#1F6FEB");
        shown.add("enroll_condition", enrolment == null
                ? Json.obj("case", 1, "code", "enroll", "color", color, "is_show_button", true, "is_clickable", true)
                : Json.obj("case", 2, "code", "let_start", "color", color, "is_show_button", true, "is_clickable", true));
        if (enrolment != null) {
            JsonObject transaction = pathTransaction(c, path, enrolment, me);
            shown.add("transaction", transaction);
            shown.add("progress", Json.object(transaction, "progress"));
        }
        return shown;
    }

    /** No clash unless the path's own records name one (a class session it shares with another enrolment). */
    private static Object pathConflicts(Call c) {
        JsonObject path = path(c);
        return Json.obj("content", Json.obj("id", Json.id(path), "name", Json.text(path, "name", "")),
                "results", Json.array(path, "conflicts"), "total", Json.array(path, "conflicts").size());
    }

    private static Object pathEnroll(Call c) {
        JsonObject path = path(c);
        int me = c.myId();
        JsonObject enrolment = enrolment(c, path, me);
        if (enrolment == null) {
            enrolment = c.store.insert("learning-path-transaction",
                    Json.obj("account_id", me, "learning_path_id", Json.id(path), "datetime_create", Store.now()));
        }
        return pathTransaction(c, path, enrolment, me);
    }

    /**
     * The path's sections (Material) with their slots, each slot with its item's progress and the
     * slots it waits for (dependency_list, with theirs). Only an enrolled account sees them.
     */
    private static Object pathSections(Call c) {
        JsonObject path = path(c);
        int me = c.myId();
        if (enrolment(c, path, me) == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        List<JsonObject> slots = slots(path);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : Json.array(path, "sections")) {
            JsonObject section = Json.open(element.getAsJsonObject(), "slots");
            JsonArray slotList = new JsonArray();
            for (JsonElement slot : Json.array(element.getAsJsonObject(), "slots")) {
                JsonObject shown = slot(c, me, slot.getAsJsonObject());
                JsonArray dependencies = new JsonArray();
                for (String id : Json.texts(Json.array(slot.getAsJsonObject(), "dependency"))) {
                    for (JsonObject other : slots) if (String.valueOf(Json.id(other)).equals(id)) dependencies.add(slot(c, me, other));
                }
                shown.add("dependency_list", dependencies);
                shown.addProperty("is_dependency", dependencies.size() > 0);
                slotList.add(shown);
            }
            section.add("slot_list", slotList);
            section.addProperty("count_slot", slotList.size());
            out.add(section);
        }
        return out;
    }

    private static JsonObject slot(Call c, int me, JsonObject slot) {
        JsonObject shown = Json.open(slot, "dependency");
        shown.add("progress", itemProgress(c, me, Json.object(slot, "content")));
        return shown;
    }
}
