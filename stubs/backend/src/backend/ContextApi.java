/*
 * Stand-in backend: the contexts a material is taken in. A course's slot, a class's slot, a
 * learning path's item (plain or scheduled: the same routes), an onboarding's item and an external
 * training's learning-result survey are asked as the standalone route behind the context's prefix
 * (course/{c}/section/{cs}/slot/{s}/exam/{e}/start/ is exam/{e}/start/ in the course's slot s).
 * Routes.context strips the prefix and hands the rest to the standalone route's handler; the
 * context's own handler here lets an account enrolled in the context take the item (the item's
 * enrolment follows the context's) and counts what was done there for the context's slot: a
 * finished exam (done once passed), a submitted survey, a checklist handed in (done once all are),
 * a checklist file stored (under way). Material stamps count through their own handlers (a course
 * slot's stamp, a material's progress).
 *
 * What counts where: a course's slot its slot-progress (LearningApi.stampSlot: the course's
 * progress follows); a class's slot a slot-progress with its event_id; a path's or an
 * onboarding's item the account's progress record of the item's content (which the path's and
 * onboarding's progress read); an external training's survey the transaction's surveys_done.
 *
 * Records: event.materials (a class's material list: [{id, name, slots: [{id, name, sort,
 * content_id}]}], each slot opening a content record); external-training-survey (id: the row,
 * external_training_id, survey_id: the surveys of a training's learning result; the app asks one
 * as learning-result/slot/{its survey_id}/survey/{the row's id}, as its routes name them).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ContextApi {

    private ContextApi() {
    }

    static void install(Routes r) {
        // a course's slot: in its section, or the course's own survey rows; its section's articles
        r.context("course/{course_id}/section/{course_section_id}/slot/{slot_id}", (c, x, inner) -> counted(c, x, inner, "course"));
        r.context("course/{course_id}/slot/{slot_id}", (c, x, inner) -> counted(c, x, inner, "course"));
        r.context("course/{course_id}/section/{course_section_id}", (c, x, inner) -> counted(c, x, inner, "course"));
        // a class's slot, and a class of a program
        r.context("event/{event_id}/slot/{slot_id}", (c, x, inner) -> counted(c, x, inner, "event"));
        r.context("event-program/{event_program_id}", (c, x, inner) -> inner.handle(c));
        // a learning path's or an onboarding's item (in a section, by its slot or by its content), and their own surveys
        for (String kind : List.of("learning-path", "onboard")) {
            r.context(kind + "/{record_id}/section/{section_id}/slot/{slot_id}", (c, x, inner) -> counted(c, x, inner, kind));
            r.context(kind + "/{record_id}/section/{section_id}", (c, x, inner) -> counted(c, x, inner, kind));
            r.context(kind + "/{record_id}/slot/{slot_id}", (c, x, inner) -> counted(c, x, inner, kind));
        }
        // an external training's learning-result survey
        r.context("external-training/{external_training_id}/learning-result/slot/{survey_id}", (c, x, inner) -> counted(c, x, inner, "external-training"));

        r.get("learning-path/{record_id}/survey", c -> pathSurveys(c, "learning-path"));
        r.get("onboard/{record_id}/survey/v2", c -> pathSurveys(c, "onboard"));
        r.get("learning-path/{record_id}/dependency", c -> dependencies(c, c.store.find("learning-path", c.param("record_id"))));
        r.get("external-training/{record_id}/dependency", c -> dependencies(c, c.store.find("content", c.param("record_id"))));
        r.get("learning-path/{record_id}/accept-complete", ContextApi::acceptComplete);
        r.post("learning-path/{record_id}/web/add-cancel-reason", ContextApi::cancelPath);
        r.patch("learning-path/view-type/{account_id}", ContextApi::viewType);
        r.get("learning-path/{record_id}/certificate", c -> certificate(c, "learning-path"));
        r.get("onboard/{record_id}/certificate", c -> certificate(c, "onboard"));
        r.get("learning-path/{record_id}/certificate/image/{name}", c -> LearningApi.certificateImage(c, x -> x.store.find("learning-path", x.param("record_id"))));
        r.get("onboard/{record_id}/certificate/image/{name}", c -> LearningApi.certificateImage(c, x -> x.store.find("onboard", x.param("record_id"))));
        r.get("exam/{exam_id}/status", ContextApi::examStatus);
        r.get("event/{event_id}/slot", ContextApi::eventMaterials);
        r.get("event/{event_id}/slot/{slot_id}", ContextApi::eventSlotDetail);
    }

    // ---- the context's enrolment, and what is done there

    private static final Pattern ITEM = Pattern.compile("(exam|survey|activity|course)/(\\d+)(/.*)?");
    private static final Pattern EXAM_FINISH = Pattern.compile("exam/(\\d+)/finish");
    private static final Pattern SURVEY_SUBMIT = Pattern.compile("survey/(\\d+)/submit");
    private static final Pattern CHECKLIST_SUBMIT = Pattern.compile("activity/(\\d+)/checklist/\\d+/upload/submit");
    private static final Pattern CHECKLIST_FILE = Pattern.compile("activity/(\\d+)/checklist/\\d+/upload/\\d+/savefile");

    private static final int DONE = 30;
    private static final int UNDER_WAY = 1;

    private static int id(Map<String, String> context, String name) {
        try {
            return Integer.parseInt(context.getOrDefault(name, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Hands the call to the route its rest names, the item taken as enrolled when the account is
     * in the context, then counts for the context's slot what the call did.
     */
    private static Object counted(Call c, Map<String, String> context, Routes.Handler inner, String kind) {
        context.put("kind", kind);
        int me = c.myId();
        String rest = context.get("rest");
        Matcher item = ITEM.matcher(rest);
        boolean pathOrOnboarding = kind.equals("learning-path") || kind.equals("onboard");
        if (pathOrOnboarding && context.containsKey("slot_id")) named(c, context, item, kind);
        if (kind.equals("external-training")) trainingRow(c, context, item);
        if (item.matches() && enrolled(c, context, me)) enrolItem(c, item.group(1), Integer.parseInt(item.group(2)), me);
        Object out = inner.handle(c);
        if (kind.equals("external-training")) trainingSlot(c, context, rest, out);
        else if (pathOrOnboarding) sentStatus(c, rest, out);
        // a course in a path or an onboarding: its detail holds its sections and their slots, which the course page lists there
        if (pathOrOnboarding && rest.matches("course/\\d+") && out instanceof JsonObject course) {
            course.add("section_list", BackendServer.GSON.toJsonTree(LearningApi.sections(c)));
        }
        int status = 0;
        int itemId = 0;
        Matcher m;
        if ((m = EXAM_FINISH.matcher(rest)).matches()) {
            itemId = Integer.parseInt(m.group(1));
            status = AssessmentApi.passed(c, itemId, me) ? DONE : UNDER_WAY;
        } else if ((m = SURVEY_SUBMIT.matcher(rest)).matches()) {
            itemId = Integer.parseInt(m.group(1));
            status = DONE;
        } else if ((m = CHECKLIST_SUBMIT.matcher(rest)).matches()) {
            itemId = Integer.parseInt(m.group(1));
            status = AssessmentApi.handedIn(c, itemId, me) ? DONE : UNDER_WAY;
        } else if ((m = CHECKLIST_FILE.matcher(rest)).matches()) {
            itemId = Integer.parseInt(m.group(1));
            status = UNDER_WAY;
        }
        if (status != 0 && enrolled(c, context, me)) count(c, context, me, itemId, status);
        return out;
    }

    private static final Pattern SURVEY_DETAIL = Pattern.compile("survey/(\\d+)");

    /**
     * An external training's survey is asked as slot/{the survey's id}/survey/{its learning-result
     * row's id}: the row of the training holding that survey (row_id) is the one asked, else none.
     */
    private static void trainingRow(Call c, Map<String, String> context, Matcher item) {
        if (!item.matches() || !item.group(1).equals("survey")) return;
        JsonObject row = c.store.find("external-training-survey", Integer.parseInt(item.group(2)));
        boolean held = row != null && Json.integer(row, "external_training_id", 0) == id(context, "external_training_id")
                && Json.integer(row, "survey_id", 0) == id(context, "survey_id");
        if (held) context.put("row_id", String.valueOf(Json.id(row)));
        c.params.put("survey_id", held ? context.get("survey_id") : "0");
    }

    /**
     * A survey asked in an external training's learning-result slot names that slot (Survey.slot):
     * the app's Likert form asks its sections and its submit with the slot's id as the survey's.
     */
    private static void trainingSlot(Call c, Map<String, String> context, String rest, Object out) {
        if (!(out instanceof JsonObject shown) || !SURVEY_DETAIL.matcher(rest).matches() || !context.containsKey("row_id")) return;
        shown.add("slot", Json.obj("id", Json.id(shown), "name", Json.text(shown, "name", ""), "type", Json.integer(shown, "type", 1)));
    }

    /**
     * A survey asked in a path's or an onboarding's slot answers its status there (Survey.progress,
     * which its page reads): done, with the time it was sent, once the account has sent it.
     */
    private static void sentStatus(Call c, String rest, Object out) {
        if (!(out instanceof JsonObject shown) || !SURVEY_DETAIL.matcher(rest).matches()) return;
        int me = c.myId();
        int survey = Json.id(shown);
        JsonObject sent = c.store.first("survey-answer", a -> Json.integer(a, "survey_id", 0) == survey && Json.integer(a, "account_id", 0) == me);
        shown.add("progress", Json.obj("status", sent == null ? 0 : DONE, "status_label", sent == null ? "not_start" : "completed",
                "percent", sent == null ? 0 : 100, "datetime_complete", Json.text(sent, "datetime_submit", null)));
    }

    /**
     * A path's or an onboarding's slot names its record and its item: the app's survey form asks an
     * onboarding's survey with the onboarding's and the survey's ids swapped, so the slot decides.
     */
    private static void named(Call c, Map<String, String> context, Matcher item, String kind) {
        int slotId = id(context, "slot_id");
        for (JsonObject record : c.store.list(kind)) {
            JsonObject slot = pathSlot(record, slotId);
            if (slot == null) continue;
            context.put("record_id", String.valueOf(Json.id(record)));
            if (item.matches()) c.params.put(item.group(1) + "_id", String.valueOf(Json.id(Json.object(slot, "content"))));
            return;
        }
    }

    /** Whether the account is enrolled in the context (a course's progress, a class's, a path's enrolment, an assigned onboarding). */
    private static boolean enrolled(Call c, Map<String, String> context, int me) {
        return switch (context.get("kind")) {
            case "course" -> progress(c, me, id(context, "course_id")) != null;
            case "event" -> c.store.first("event-enroll", t -> Json.integer(t, "account_id", 0) == me
                    && Json.integer(t, "event_id", 0) == id(context, "event_id")) != null;
            case "learning-path" -> c.store.first("learning-path-transaction", t -> Json.integer(t, "account_id", 0) == me
                    && Json.integer(t, "learning_path_id", 0) == id(context, "record_id")) != null;
            case "onboard" -> {
                JsonObject onboard = c.store.find("onboard", id(context, "record_id"));
                yield onboard != null && Json.contains(Json.array(onboard, "accounts"), String.valueOf(me));
            }
            case "external-training" -> c.store.first("external-training-transaction", t -> Json.integer(t, "account_id", 0) == me
                    && Json.integer(t, "external_training_id", 0) == id(context, "external_training_id")) != null;
            default -> false;
        };
    }

    /** The item taken in a context the account is in is enrolled with it (an exam's or an activity's enrolment, a course's progress). */
    private static void enrolItem(Call c, String type, int itemId, int me) {
        if (type.equals("course")) {
            JsonObject course = c.store.find("content", itemId);
            if (course != null && progress(c, me, itemId) == null) LearningApi.startProgress(c, me, course);
            return;
        }
        String kept = switch (type) {
            case "exam" -> "exam-enroll";
            case "activity" -> "activity-enroll";
            default -> null;
        };
        if (kept == null) return;
        String field = type + "_id";
        if (c.store.first(kept, e -> Json.integer(e, field, 0) == itemId && Json.integer(e, "account_id", 0) == me) == null) {
            c.store.insert(kept, Json.obj(field, itemId, "account_id", me, "datetime_create", Store.now()));
        }
    }

    private static JsonObject progress(Call c, int me, int contentId) {
        return c.store.first("progress", p -> Json.integer(p, "account_id", 0) == me && Json.integer(p, "content_id", 0) == contentId);
    }

    /** Counts the item (done or under way) for the context's slot, as the context keeps its slots' progress. */
    private static void count(Call c, Map<String, String> context, int me, int itemId, int status) {
        switch (context.get("kind")) {
            case "course" -> {
                JsonObject course = c.store.find("content", id(context, "course_id"));
                JsonObject slot = c.store.find("slot", id(context, "slot_id"));
                if (course == null || slot == null || Json.integer(slot, "course_id", 0) != Json.id(course)) return;
                JsonObject known = c.store.first("slot-progress", p -> Json.integer(p, "account_id", 0) == me && Json.integer(p, "slot_id", 0) == Json.id(slot));
                if (status == DONE) LearningApi.stampSlot(c, me, course, slot);
                else if (known == null) c.store.insert("slot-progress", Json.obj("account_id", me, "course_id", Json.id(course),
                        "slot_id", Json.id(slot), "status", UNDER_WAY, "percent", 0, "datetime_update", Store.now()));
            }
            case "event" -> {
                int event = id(context, "event_id");
                int slot = id(context, "slot_id");
                JsonObject known = c.store.first("slot-progress", p -> Json.integer(p, "account_id", 0) == me
                        && Json.integer(p, "event_id", 0) == event && Json.integer(p, "slot_id", 0) == slot);
                if (known != null && Json.integer(known, "status", 0) == DONE) return;
                JsonObject changes = Json.obj("status", status, "percent", status == DONE ? 100 : 0, "datetime_update", Store.now());
                if (known == null) {
                    changes.addProperty("account_id", me);
                    changes.addProperty("event_id", event);
                    changes.addProperty("slot_id", slot);
                    c.store.insert("slot-progress", changes);
                } else {
                    c.store.update("slot-progress", Json.id(known), changes);
                }
            }
            case "learning-path", "onboard" -> {
                JsonObject record = c.store.find(context.get("kind"), id(context, "record_id"));
                JsonObject slot = record == null ? null : pathSlot(record, id(context, "slot_id"));
                int contentId = slot == null ? itemId : Json.id(Json.object(slot, "content"));
                JsonObject known = progress(c, me, contentId);
                if (known != null && Json.integer(known, "status", 1) == 3) return;
                JsonObject changes = Json.obj("status", status == DONE ? 3 : 2, "status_label", status == DONE ? "completed" : "in_progress",
                        "percent", status == DONE ? 100 : 0, "count_material", 1, "count_material_complete", status == DONE ? 1 : 0,
                        "datetime_update", Store.now());
                if (known == null) {
                    changes.addProperty("account_id", me);
                    changes.addProperty("content_id", contentId);
                    changes.addProperty("duration", 0);
                    changes.addProperty("datetime_create", Store.now());
                    c.store.insert("progress", changes);
                } else {
                    c.store.update("progress", Json.id(known), changes);
                }
            }
            case "external-training" -> {
                int training = id(context, "external_training_id");
                JsonObject transaction = c.store.first("external-training-transaction", t -> Json.integer(t, "account_id", 0) == me
                        && Json.integer(t, "external_training_id", 0) == training);
                if (transaction == null || status != DONE) return;
                JsonArray done = Json.array(transaction, "surveys_done").deepCopy();
                if (!Json.contains(done, context.get("row_id"))) done.add(id(context, "row_id"));
                c.store.update("external-training-transaction", Json.id(transaction), Json.obj("surveys_done", done));
            }
            default -> {
            }
        }
    }

    /** The path's (or onboarding's) slot of that id, or null. */
    private static JsonObject pathSlot(JsonObject record, int slotId) {
        for (JsonElement section : Json.array(record, "sections")) {
            for (JsonElement slot : Json.array(section.getAsJsonObject(), "slots")) {
                if (Json.id(slot.getAsJsonObject()) == slotId) return slot.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- a path's or an onboarding's surveys

    /** The path's (or onboarding's) survey items (SurveyList of SurveySlot), each with whether the account has answered. */
    private static Object pathSurveys(Call c, String kind) {
        int me = c.myId();
        JsonObject record = c.store.find(kind, c.param("record_id"));
        if (record == null) throw ApiError.notFound(kind);
        JsonArray surveys = new JsonArray();
        boolean path = kind.equals("learning-path");
        for (JsonElement section : Json.array(record, "sections")) {
            for (JsonElement e : Json.array(section.getAsJsonObject(), "slots")) {
                JsonObject slot = e.getAsJsonObject();
                JsonObject item = Json.object(slot, "content");
                if (!"survey.survey".equals(Json.text(Json.object(item, "content_type"), "code", ""))) continue;
                JsonObject survey = c.store.find("survey", Json.id(item));
                boolean answered = c.store.first("survey-answer", a -> Json.integer(a, "survey_id", 0) == Json.id(item)
                        && Json.integer(a, "account_id", 0) == me) != null;
                // the app opens an onboarding's survey row by its content's id as the onboarding's and its
                // section_content_id as the survey's; a path's row (its Survey tab) when its section_content_type
                // is the path's (learning_path.learningpath), by its content's id as the survey's and its
                // section_content_id as the path's section's
                JsonObject content = survey == null ? item.deepCopy() : Json.open(survey, "sections");
                content.addProperty("id", path ? Json.id(item) : Json.id(record));
                content.add("content_type", Json.object(item, "content_type"));
                content.addProperty("is_submit", answered);
                surveys.add(Json.obj("id", Json.id(slot), "name", Json.text(slot, "name", ""), "content", content,
                        "section_content_id", path ? Json.id(section.getAsJsonObject()) : Json.id(item),
                        "section_content_type", Json.object(path ? record : item, "content_type"),
                        "is_required", Json.bool(slot, "is_required", true),
                        "progress", Json.obj("status", answered ? DONE : 0, "status_label", answered ? "completed" : "not_start", "percent", answered ? 100 : 0)));
            }
        }
        return Json.obj("id", Json.id(record), "name", Json.text(record, "name", ""), "survey_list", surveys,
                "survey_history_list", new JsonArray(), "count_survey", surveys.size());
    }

    /**
     * The account's attempt at the exam, as the testing page reads it after the finish (exam.Status, the body itself: an
     * onboarding's exam and its course's read status and is_pass, the other contexts the code): 202 while an attempt is
     * open; once it is scored, 200 "finished", whether the last attempt passed (not while it waits for grading) and its
     * score; 404 before any attempt.
     */
    private static Object examStatus(Call c) {
        int me = c.myId();
        List<JsonObject> attempts = c.store.where("exam-attempt", a -> Json.integer(a, "exam_id", 0) == c.param("exam_id")
                && Json.integer(a, "account_id", 0) == me);
        if (attempts.isEmpty()) throw ApiError.notFound("exam_not_started");
        if (attempts.stream().anyMatch(a -> !Json.bool(a, "is_finished", false))) {
            c.status = 202;
            return c.raw(Json.obj("status", "scoring"));
        }
        JsonObject last = attempts.get(attempts.size() - 1);
        return c.raw(Json.obj("status", "finished", "is_pass", AssessmentApi.passed(c, c.param("exam_id"), me), "score", Json.number(last, "score", 0)));
    }

    // ---- a path's own routes

    /** The contents to complete before the path (or training): its "dependency" content ids, each with the account's progress. */
    private static Object dependencies(Call c, JsonObject record) {
        int me = c.myId();
        if (record == null) throw ApiError.notFound("content_not_available");
        List<JsonObject> out = new ArrayList<>();
        for (String id : Json.texts(Json.array(record, "dependency"))) {
            JsonObject other = c.store.find("content", Integer.parseInt(id));
            if (other == null) continue;
            JsonObject done = progress(c, me, Json.id(other));
            int status = Json.integer(done, "status", 1);
            out.add(Json.obj("content_type", Json.object(other, "content_type"),
                    "content", Json.obj("id", Json.id(other), "name", Json.text(other, "name", ""), "code", Json.text(other, "code", ""),
                            "content_type", Json.object(other, "content_type"), "is_display", true),
                    "progress", done == null ? null : Json.obj("id", Json.id(done), "status", status == 3 ? DONE : status == 2 ? UNDER_WAY : 0,
                            "percent", Json.number(done, "percent", 0))));
        }
        return out;
    }

    private static JsonObject pathEnrolment(Call c) {
        int me = c.myId();
        JsonObject enrolment = c.store.first("learning-path-transaction", t -> Json.integer(t, "account_id", 0) == me
                && Json.integer(t, "learning_path_id", 0) == c.param("record_id"));
        if (enrolment == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        return enrolment;
    }

    /** The account accepts that it has completed the path (the completion dialog): its enrolment keeps it. */
    private static Object acceptComplete(Call c) {
        JsonObject enrolment = pathEnrolment(c);
        c.store.update("learning-path-transaction", Json.id(enrolment), Json.obj("is_accept_complete", true, "datetime_accept_complete", Store.now()));
        return Json.obj("id", Json.id(enrolment), "is_accept_complete", true);
    }

    /** The account gives up the path with its reason: its enrolment ends, the reason is kept (cancel-reason). */
    private static Object cancelPath(Call c) {
        JsonObject enrolment = pathEnrolment(c);
        if (c.text("reason", "").isBlank()) throw ApiError.badRequest("reason");
        c.store.insert("cancel-reason", Json.obj("account_id", c.myId(), "content_type", "learning_path.learningpath",
                "content_id", c.param("record_id"), "reason", c.text("reason", ""), "datetime_create", Store.now()));
        c.store.delete("learning-path-transaction", Json.id(enrolment));
        return null;
    }

    /** The account's way of seeing a path's curriculum (learning_path_view: path or grid), kept on its account. */
    private static Object viewType(Call c) {
        int me = c.myId();
        if (c.param("account_id") != me) throw new ApiError(403, "permission_denied", "account");
        if (Json.at(c.body, "learning_path_view") == null) throw ApiError.badRequest("learning_path_view");
        c.store.update("account", me, Json.obj("learning_path_view", Json.integer(c.body, "learning_path_view", 0)));
        return null;
    }

    /** The path's (or onboarding's) certificate (its certificate record), approved once the account has completed every item. */
    private static Object certificate(Call c, String kind) {
        int me = c.myId();
        JsonObject record = c.store.find(kind, c.param("record_id"));
        if (record == null || Json.object(record, "certificate") == null) throw ApiError.notFound("certificate");
        boolean complete = true;
        for (JsonElement section : Json.array(record, "sections")) {
            for (JsonElement slot : Json.array(section.getAsJsonObject(), "slots")) {
                JsonObject done = progress(c, me, Json.id(Json.object(slot.getAsJsonObject(), "content")));
                complete &= done != null && Json.integer(done, "status", 1) == 3;
            }
        }
        JsonObject shown = Json.object(record, "certificate").deepCopy();
        shown.addProperty("is_approve", complete);
        shown.addProperty("is_active", true);
        shown.add("content_period_download", Json.obj("id", Json.id(record), "type_expire", 0, "is_active", complete));
        // the certificate's picture, which the certificate screen asks by its name
        shown.addProperty("url_thumbnail", c.host() + "api/" + kind + "/" + Json.id(record) + "/certificate/image/" + LearningApi.certificateName(record));
        return shown;
    }

    // ---- a class's material list

    private static JsonObject event(Call c) {
        c.me();
        JsonObject event = c.store.find("event", c.param("event_id"));
        if (event == null) throw ApiError.notFound("event");
        return event;
    }

    /** A class's slot as the lists read it (Slot): its material and the account's progress on it. */
    private static JsonObject eventSlot(Call c, JsonObject event, JsonObject slot, int me) {
        JsonObject shown = slot.deepCopy();
        JsonObject content = c.store.find("content", Json.integer(slot, "content_id", 0));
        shown.add("content", content == null ? null : slotContent(content));
        shown.add("section_content_type", content == null ? null : Json.object(content, "content_type"));
        shown.add("progress", c.store.first("slot-progress", p -> Json.integer(p, "account_id", 0) == me
                && Json.integer(p, "event_id", 0) == Json.id(event) && Json.integer(p, "slot_id", 0) == Json.id(slot)));
        shown.addProperty("is_display", true);
        return shown;
    }

    /**
     * A slot's material as the slot's Content reads it: its record, less the home's lists; the
     * program area's records name their kind in words ("type": "exam"), where Content.type is the
     * material's variant number, so a kind in words is left out (Gson refuses the whole list for it);
     * Content.rating is a whole number, so a rated content's average (4.3) is answered rounded (4).
     */
    static JsonObject slotContent(JsonObject content) {
        JsonObject shown = Json.open(content, "sections", "filter");
        JsonElement type = shown.get("type");
        if (type != null && !(type.isJsonPrimitive() && type.getAsJsonPrimitive().isNumber())) shown.remove("type");
        if (Json.at(shown, "rating") != null) shown.addProperty("rating", Math.round(Json.number(shown, "rating", 0)));
        return shown;
    }

    /**
     * The class's materials (SlotList) as MaterialActivity reads them: session_all holds the
     * class-wide group (content_type event.event, its header "material for all sessions"; the app
     * shows the first), session_list a group per session (event.session, numbered as the class
     * orders its sessions) for groups naming a session_id. Each slot with the account's progress; a
     * group without slots is left out, as the app leaves it out.
     */
    private static Object eventMaterials(Call c) {
        JsonObject event = event(c);
        int me = c.myId();
        JsonArray whole = new JsonArray();
        JsonArray bySession = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        JsonArray sessions = Json.array(event, "sessions");
        for (JsonElement e : Json.array(event, "materials")) {
            JsonObject group = Json.open(e.getAsJsonObject(), "slots", "session_id");
            List<JsonObject> slots = new ArrayList<>();
            for (JsonElement s : Json.array(e.getAsJsonObject(), "slots")) slots.add(eventSlot(c, event, s.getAsJsonObject(), me));
            if (slots.isEmpty()) continue;
            slots.sort(Comparator.comparingInt(s -> Json.integer(s, "sort", 0)));
            all.addAll(slots);
            JsonArray list = new JsonArray();
            int duration = 0;
            for (JsonObject slot : slots) {
                list.add(slot);
                duration += (int) Json.number(Json.object(slot, "content"), "duration", 0);
            }
            group.add("slot_list", list);
            group.addProperty("count_slot", list.size());
            group.addProperty("duration", duration);
            group.addProperty("sum_duration", duration);
            int sessionId = Json.integer(e.getAsJsonObject(), "session_id", 0);
            int number = 0;
            for (int i = 0; i < sessions.size(); i++) {
                if (Json.id(sessions.get(i).getAsJsonObject()) != sessionId) continue;
                number = i + 1;
                if (!group.has("name")) group.addProperty("name", Json.text(sessions.get(i).getAsJsonObject(), "name", ""));
            }
            group.add("content_type", Json.obj("code", number == 0 ? "event.event" : "event.session"));
            if (number == 0) {
                whole.add(group);
            } else {
                group.addProperty("number", number);
                bySession.add(group);
            }
        }
        JsonArray counts = new JsonArray();
        Map<String, Integer> byType = new java.util.LinkedHashMap<>();
        for (JsonObject slot : all) byType.merge(Json.text(Json.object(slot, "section_content_type"), "code", ""), 1, Integer::sum);
        byType.forEach((code, n) -> counts.add(Json.obj("count", n, "code", code, "content_type_name", code)));
        return Json.obj("material_data2", Json.obj("session_all", whole, "session_list", bySession), "material_count_list", counts);
    }

    /** One of the class's slots: its material, with the file's address, and the account's progress. */
    private static Object eventSlotDetail(Call c) {
        JsonObject event = event(c);
        int me = c.myId();
        for (JsonElement e : Json.array(event, "materials")) {
            for (JsonElement s : Json.array(e.getAsJsonObject(), "slots")) {
                JsonObject slot = s.getAsJsonObject();
                if (Json.id(slot) != c.param("slot_id")) continue;
                JsonObject content = c.store.find("content", Json.integer(slot, "content_id", 0));
                if (content == null) throw ApiError.notFound("content");
                JsonObject shown = LearningApi.material(c, content);
                shown.addProperty("slot_id", Json.id(slot));
                shown.add("progress", Json.object(eventSlot(c, event, slot, me), "progress"));
                return shown;
            }
        }
        throw ApiError.notFound("slot");
    }

    // ---- an external training's learning-result surveys

    /** The training's surveys in its learning result (ExternalTrainingLearningResultSurveyResponse), each with whether it is sent. */
    static JsonArray trainingSurveys(Call c, JsonObject transaction) {
        JsonArray out = new JsonArray();
        int training = Json.integer(transaction, "external_training_id", 0);
        for (JsonObject slot : c.store.where("external-training-survey", x -> Json.integer(x, "external_training_id", 0) == training)) {
            JsonObject survey = c.store.find("survey", Json.integer(slot, "survey_id", 0));
            if (survey == null) continue;
            out.add(Json.obj("id", Json.id(slot), "name", Json.text(survey, "name", ""),
                    "is_submit", Json.contains(Json.array(transaction, "surveys_done"), String.valueOf(Json.id(slot))),
                    "content", Json.obj("id", Json.id(survey), "type", Json.integer(survey, "type", 1), "name", Json.text(survey, "name", ""),
                            "survey_type_display", Json.integer(survey, "type", 1) == 2 ? "likert" : "form")));
        }
        return out;
    }
}
