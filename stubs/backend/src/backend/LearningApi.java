/*
 * Stand-in backend: learning (courses and their enrolment, sections and slots, the materials a
 * slot or the home opens, progress stamps, reviews and the progress log). All calls need a
 * signed-in account.
 *
 * Records: content (the learning items MainApi lists; a course may add overview, is_review,
 * dependency: the course ids to complete first, approve: true when an enrolment waits for
 * approval, form_id: the enrol form), course-section (course_id, name, sort), slot (course_id,
 * section_id, name, sort, content_id: the material it opens, is_required), progress (MainApi's:
 * an account's progress on a content, status 1 not started, 2 in progress, 3 complete; written by
 * an enrolment and by the stamps), slot-progress (account_id, course_id, slot_id, status: 30 done,
 * percent, duration, position), enroll-request (an enrolment waiting for approval or a form:
 * account_id, content_id, status 1 waiting approve, 3 form to submit).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LearningApi {

    private LearningApi() {
    }

    static void install(Routes r) {
        r.get("course/{course_id}", LearningApi::courseDetail);
        r.get("course/v2/{course_id}", LearningApi::courseDetail);
        r.get("course/{course_id}/section", LearningApi::sections);
        r.get("course/v2/{course_id}/section", LearningApi::sections);
        r.get("course/v2/{course_id}/section/{section_id}/slot", c -> Json.obj("results", slots(c, course(c), c.param("section_id"))));
        r.get("course/{course_id}/enroll", LearningApi::enroll);
        r.get("course/{course_id}/related-content", LearningApi::related);
        r.get("course/{course_id}/survey/v2", LearningApi::courseSurveys);
        r.get("course/{course_id}/certificate", LearningApi::certificate);
    }

    // ---- records

    private static final int COMPLETE = 30;

    /** The course the call names; a missing one is answered as the app expects of an unpublished course. */
    private static JsonObject course(Call c) {
        JsonObject course = c.store.find("content", c.param("course_id"));
        if (course == null || !code(course).equals("course.course")) throw ApiError.notFound("content_not_available");
        return course;
    }

    private static String code(JsonObject content) {
        return Json.text(Json.object(content, "content_type"), "code", "");
    }

    private static JsonObject progressOf(Call c, int me, int contentId) {
        return c.store.first("progress", p -> Json.integer(p, "account_id", 0) == me && Json.integer(p, "content_id", 0) == contentId);
    }

    private static JsonObject requestOf(Call c, int me, int contentId) {
        return c.store.first("enroll-request", p -> Json.integer(p, "account_id", 0) == me && Json.integer(p, "content_id", 0) == contentId);
    }

    /** The account's enrolment on the content as the app reads it (Transaction), or null. */
    private static JsonObject transaction(Call c, int me, JsonObject content) {
        JsonObject progress = progressOf(c, me, Json.id(content));
        if (progress != null) {
            return Json.obj("id", Json.id(progress), "status", 0, "status_label", "success",
                    "method_label", Json.text(progress, "method_label", ""), "is_allow_start", true,
                    "content_type", Json.object(content, "content_type"),
                    "count_material", Json.integer(progress, "count_material", 0),
                    "count_material_complete", Json.integer(progress, "count_material_complete", 0),
                    "progress", progress(progress));
        }
        JsonObject request = requestOf(c, me, Json.id(content));
        if (request == null) return null;
        return Json.obj("id", Json.id(request), "status", Json.integer(request, "status", 1), "is_allow_start", true,
                "content_type", Json.object(content, "content_type"), "content_request", Json.id(request),
                "form", Json.at(content, "form_id") == null ? null : Json.obj("id", Json.integer(content, "form_id", 0)));
    }

    /** A progress record as the app reads it (BaseProgress): its status in the app's codes (30 complete). */
    private static JsonObject progress(JsonObject progress) {
        JsonObject shown = progress.deepCopy();
        int status = Json.integer(progress, "status", 1);
        shown.addProperty("status", status == 3 ? COMPLETE : status - 1);
        shown.addProperty("percent_complete", Json.number(progress, "percent", 0));
        return shown;
    }

    /** Whether the account has completed every course the content names under dependency. */
    private static List<JsonObject> missingDependencies(Call c, int me, JsonObject content) {
        List<JsonObject> missing = new ArrayList<>();
        for (String id : Json.texts(Json.array(content, "dependency"))) {
            JsonObject progress = progressOf(c, me, Integer.parseInt(id));
            JsonObject other = c.store.find("content", Integer.parseInt(id));
            if (other != null && (progress == null || Json.integer(progress, "status", 1) != 3)) missing.add(other);
        }
        return missing;
    }

    /** What the enrol button does (BaseEnrollCondition): 2 start learning, 3 waiting approval, 101 confirm the enrolment. */
    private static JsonObject enrollCondition(Call c, int me, JsonObject content, JsonObject transaction) {
        int status = transaction == null ? -100 : Json.integer(transaction, "status", 0);
        int kase = status == 0 ? 2 : status == 1 ? 3 : 101;
        String code = kase == 2 ? "start_learning" : kase == 3 ? "waiting_for_approval" : "enroll";
        return Json.obj("case", kase, "code", code, "color", "#1F6FEB", "is_clickable", true, "is_show_button", true,
                "is_dependency", kase == 101 && !missingDependencies(c, me, content).isEmpty(),
                "content_request_id", kase == 3 ? Json.integer(transaction, "content_request", 0) : null,
                "count_success_transaction", c.store.where("progress", p -> Json.integer(p, "content_id", 0) == Json.id(content)).size(),
                "count_waiting_approve_transaction", c.store.where("enroll-request", p -> Json.integer(p, "content_id", 0) == Json.id(content)
                        && Json.integer(p, "status", 0) == 1).size());
    }

    // ---- course

    private static Object courseDetail(Call c) {
        int me = c.myId();
        JsonObject course = course(c);
        JsonObject shown = Json.open(course, "sections", "filter", "dependency", "approve", "form_id");
        JsonObject transaction = transaction(c, me, course);
        List<JsonObject> slots = c.store.where("slot", s -> Json.integer(s, "course_id", 0) == Json.id(course));
        shown.add("transaction", transaction);
        shown.add("progress", transaction == null ? null : Json.object(transaction, "progress"));
        shown.add("enroll_condition", enrollCondition(c, me, course, transaction));
        shown.add("provider", Json.object(course, "content_provider"));
        shown.addProperty("count_section", c.store.where("course-section", s -> Json.integer(s, "course_id", 0) == Json.id(course)).size());
        shown.addProperty("count_material", slots.size());
        long required = slots.stream().filter(s -> Json.bool(s, "is_required", true)).count();
        shown.addProperty("count_material_required", required);
        shown.addProperty("count_material_optional", slots.size() - required);
        shown.addProperty("count_view", c.store.where("progress", p -> Json.integer(p, "content_id", 0) == Json.id(course)).size());
        shown.addProperty("count_survey", 0);
        shown.addProperty("identification_is_verify", true);
        shown.addProperty("is_certificate", Json.object(course, "certificate") != null);
        if (!shown.has("duration_expire")) shown.addProperty("duration_expire", 0);
        shown.addProperty("is_access_content", transaction != null && Json.integer(transaction, "status", 0) == 0);
        return shown;
    }

    private static Object sections(Call c) {
        JsonObject course = course(c);
        List<JsonObject> sections = c.store.where("course-section", s -> Json.integer(s, "course_id", 0) == Json.id(course));
        sections.sort(Comparator.comparingInt(s -> Json.integer(s, "sort", 0)));
        for (JsonObject section : sections) {
            section.addProperty("number", sections.indexOf(section) + 1);
            List<JsonObject> slots = slots(c, course, Json.id(section));
            section.addProperty("count_slot", slots.size());
            section.addProperty("sum_duration", slots.stream().mapToInt(s -> Json.integer(Json.object(s, "content"), "duration", 0)).sum());
            JsonArray list = new JsonArray();
            slots.forEach(list::add);
            section.add("slot_list", list);
        }
        return sections;
    }

    /** The section's slots, each with the material it opens and the account's progress on it. */
    private static List<JsonObject> slots(Call c, JsonObject course, int sectionId) {
        int me = c.myId();
        List<JsonObject> slots = c.store.where("slot", s -> Json.integer(s, "course_id", 0) == Json.id(course)
                && Json.integer(s, "section_id", 0) == sectionId);
        slots.sort(Comparator.comparingInt(s -> Json.integer(s, "sort", 0)));
        for (JsonObject slot : slots) {
            JsonObject content = c.store.find("content", Json.integer(slot, "content_id", 0));
            JsonObject progress = c.store.first("slot-progress", p -> Json.integer(p, "account_id", 0) == me && Json.integer(p, "slot_id", 0) == Json.id(slot));
            slot.add("content", content == null ? null : Json.open(content, "sections", "filter"));
            slot.add("section_content_type", content == null ? null : Json.object(content, "content_type"));
            slot.add("progress", progress);
            slot.addProperty("is_display", true);
        }
        return slots;
    }

    /**
     * Enrols the account: a course that needs approval records a request that waits, one with a
     * form records one to submit, one with an uncompleted prerequisite is refused; otherwise the
     * account's progress on it starts, which the continue list shows.
     */
    private static Object enroll(Call c) {
        int me = c.myId();
        JsonObject course = course(c);
        JsonObject transaction = transaction(c, me, course);
        if (transaction != null) return transaction;
        if (!missingDependencies(c, me, course).isEmpty()) throw new ApiError(412, "dependency", "dependency_not_complete");
        if (Json.bool(course, "approve", false) || Json.at(course, "form_id") != null) {
            c.store.insert("enroll-request", Json.obj("account_id", me, "content_id", Json.id(course),
                    "status", Json.bool(course, "approve", false) ? 1 : 3, "datetime_create", Store.now()));
        } else {
            int count = c.store.where("slot", s -> Json.integer(s, "course_id", 0) == Json.id(course)).size();
            c.store.insert("progress", Json.obj("account_id", me, "content_id", Json.id(course), "status", 1,
                    "status_label", "not_started", "percent", 0, "count_material", count, "count_material_complete", 0,
                    "duration", 0, "datetime_create", Store.now(), "datetime_update", Store.now(), "method_label", "self_enroll"));
        }
        return transaction(c, me, course);
    }

    /** The course's surveys: its slots that open a survey. */
    private static Object courseSurveys(Call c) {
        JsonObject course = course(c);
        JsonArray surveys = new JsonArray();
        for (JsonObject section : c.store.where("course-section", s -> Json.integer(s, "course_id", 0) == Json.id(course))) {
            for (JsonObject slot : slots(c, course, Json.id(section))) {
                if (code(Json.object(slot, "content")).equals("survey.survey")) surveys.add(slot);
            }
        }
        return Json.obj("id", Json.id(course), "name", Json.text(course, "name", ""), "survey_list", surveys,
                "survey_history_list", new JsonArray(), "count_survey", surveys.size());
    }

    /** The course's certificate (its certificate record), approved once the account has completed the course. */
    private static Object certificate(Call c) {
        int me = c.myId();
        JsonObject course = course(c);
        JsonObject certificate = Json.object(course, "certificate");
        if (certificate == null) throw ApiError.notFound("certificate");
        JsonObject progress = progressOf(c, me, Json.id(course));
        JsonObject shown = certificate.deepCopy();
        shown.addProperty("id", Json.id(course));
        shown.addProperty("is_active", true);
        shown.addProperty("is_approve", progress != null && Json.integer(progress, "status", 1) == 3);
        shown.add("content_period_download", Json.obj("id", Json.id(course), "datetime_start", Json.text(course, "datetime_start", null),
                "datetime_end", Json.text(course, "datetime_end", null)));
        return shown;
    }

    /** Other contents that share the course's category. */
    private static Object related(Call c) {
        c.me();
        JsonObject course = course(c);
        int category = Json.id(Json.object(course, "category"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject content : c.store.where("content", x -> Json.id(x) != Json.id(course) && Json.id(Json.object(x, "category")) == category)) {
            out.add(Json.open(content, "sections", "filter", "dependency", "approve", "form_id"));
        }
        return out;
    }
}
