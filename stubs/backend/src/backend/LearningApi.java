/*
 * Stand-in backend: learning (courses and their enrolment, sections and slots, the materials a
 * slot or the home opens, progress stamps, reviews and the progress log). All calls need a
 * signed-in account.
 *
 * Records: content (the learning items MainApi lists; is_review: the content takes reviews; a course may add overview,
 * dependency: the course ids to complete first, approve: true when an enrolment waits for
 * approval, form_id: the enrol form: a form record, whose sections' questions the server sends after the
 * description row the app's form takes as their first), course-section (course_id, name, sort), slot (course_id,
 * section_id, name, sort, content_id: the material it opens, is_required), progress (MainApi's:
 * an account's progress on a content, status 1 not started, 2 in progress, 3 complete; written by
 * an enrolment and by the stamps), slot-progress (account_id, course_id, slot_id, status: 30 done,
 * percent, duration, position), enroll-request (an enrolment waiting for approval or a form:
 * account_id, content_id, status 1 waiting approve, 3 form to submit; content_request: the
 * content-request, RequestApi's, that asks the approver_id of a course or material that needs
 * approval, or else the supervisor, to approve; once approved, the account is enrolled). A flash-card content holds its
 * cards (id, sort, bg_color, component: what is on the card); each card is a page its stamps count.
 * A course's identification (method 0: a code sent by e-mail; 2: photos, each asked by is_selfie,
 * is_id_card, is_selfie_with_id_card) asks an enrolled account for an identity check: the server
 * writes identification-progress (status 0 waiting, 30 passed) and identification-checkpoint (otp:
 * the code sent, attempt: the tries it allows, the identification's or 3, wrong: the wrong codes and
 * photos sent, as many as the tries used, status 21 code sent, 30 passed, -5 failed; the photos it asks for, and
 * each one's <photo>_status_type once sent: 30 passed, -5 failed). The account's own identity photos,
 * asked by the home (identification/login-management/), are an identification-progress without
 * content_id (with the consent given) whose checkpoint asks for all three; a photo sent there waits
 * (21) until the checkpoint is next read.
 * A course with is_messenger has a chat room for its learners and the accounts of its instructors
 * (instructor_accounts: account ids); the server writes messenger-room (content_id: the course's
 * room, or members: the two accounts of a learner's room with an instructor) and messenger-message
 * (room_id, account_id, message, reply, image).
 * A schedule conflict (the enrolment screens of classes, paths and lives): cancel-choice (the
 * reasons offered for giving up a content: id, name, is_display); the server writes
 * schedule-conflict-log (account_id, content_type, content_id: the content enrolled,
 * canceled_content_list, reason_list, remark) and ends the enrolments given up.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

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
        r.get("course/{course_id}/dependency", c -> dependencies(c, course(c)));
        r.get("form/{form_id}/course/{course_id}", LearningApi::enrollForm);
        r.post("form/{form_id}/course/{course_id}/submit", LearningApi::submitEnrollForm);
        r.get("form/{form_id}/course/{course_id}/status", LearningApi::enrollFormStatus);
        for (String kind : List.of("course", "video", "audio", "document", "article")) {
            r.get("progress-" + kind + "/{progress_id}/action-log", LearningApi::actionLog);
        }
        r.get("course/{course_id}/certificate", LearningApi::certificate);
        r.get("course/{course_id}/slot/{slot_id}", LearningApi::slotDetail);
        r.get("course/{course_id}/slot/{slot_id}/stamp", LearningApi::slotStamp);
        r.get("course/{course_id}/playlist/{slot_id}", LearningApi::scormPage);

        for (String kind : KINDS.keySet()) {
            r.get(kind + "/{content_id}", c -> materialDetail(c, kind));
            r.get(kind + "/{content_id}/enroll", c -> materialEnroll(c, kind));
            r.get(kind + "/{content_id}/stamp", c -> materialStamp(c, kind));
        }
        r.get("course/{course_id}/identification/{progress_id}", c -> identifyStatus(c, identificationOf(c)));
        r.post("course/{course_id}/identification/{progress_id}/checkpoint/{checkpoint_id}/send-otp", LearningApi::sendOtp);
        r.get("identification/checkpoint/{checkpoint_id}", c -> checkpoint(c, myCheckpoint(c)));
        r.get("identification/checkpoint/{checkpoint_id}/validate", c -> identifyStatus(c,
                c.store.find("identification-progress", Json.integer(myCheckpoint(c), "progress_id", 0))));
        r.post("identification/checkpoint/{checkpoint_id}/validate", LearningApi::validateCheckpoint);
        r.get("identification/login-management", c -> management(loginCheck(c)));
        r.post("identification/login-management/accept", LearningApi::acceptLoginCheck);
        r.get("identification/login-management/progress", LearningApi::loginProgress);
        r.patch("identification/login-management/progress/{checkpoint_id}", LearningApi::sendLoginPhotos);
        r.get("course/{course_id}/messenger", LearningApi::courseMessenger);
        r.get("messenger/{room_id}/message", LearningApi::messages);
        r.post("messenger/{room_id}/message", LearningApi::sendMessage);
        r.get("messenger/{room_id}/instructor", LearningApi::roomInstructors);
        r.post("messenger/member", LearningApi::memberRoom);
        r.get("ugc/flash-card/{content_id}", LearningApi::flashCard);
        r.get("ugc/flash-card/{content_id}/card", LearningApi::flashCardCards);
        r.get("ugc/flash-card/{content_id}/card/{card_id}", LearningApi::flashCardCard);
        for (String kind : List.of("course", "video", "audio", "document", "article", "flash-card", "external-video")) {
            r.get(kind + "/{content_id}/review", LearningApi::reviews);
            r.post(kind + "/{content_id}/review", c -> review(c, true));
            r.patch(kind + "/{content_id}/review", c -> review(c, false));
        }
        // a course's, video's or audio's discussion; a flash card's quiz answers
        for (String kind : List.of("course", "video", "audio")) {
            String base = kind + "/{content_id}/discussion";
            r.get(base, c -> discussions(c, kind));
            r.post(base, c -> discuss(c, kind));
            r.patch(base + "/{discussion_id}", c -> editDiscussion(c, kind));
            r.delete(base + "/{discussion_id}", c -> deleteDiscussion(c, kind));
            r.post(base + "/{discussion_id}/reaction", c -> likeDiscussion(c, kind));
            r.get(base + "/{discussion_id}/reply", c -> replies(c, kind));
        }
        r.post("ugc/flash-card/{content_id}/card/{card_id}/answer", LearningApi::answerCard);
        r.get("ugc/flash-card/{content_id}/card/{card_id}/answer", LearningApi::cardAnswers);
        r.get("content/cancel-choice", c -> MainApi.page(c, c.store.list("cancel-choice"), c.queryInt("page", 1)));
        r.post("event/{content_id}/enroll-schedule-conflict/log", c -> conflictLog(c, "event.event"));
        r.post("learning-path/{lp}/section/{section}/event/{content_id}/enroll-schedule-conflict/log", c -> conflictLog(c, "event.event"));
        r.post("learning-path/{content_id}/enroll-schedule-conflict/log", c -> conflictLog(c, "learning_path.learningpath"));
        r.post("live/v2/{content_id}/enroll-schedule-conflict/log", c -> conflictLog(c, "live.live"));
        r.post("content/multiple-cancel", LearningApi::cancelContents);

        // The content pages' other calls: a slot's unlocks, an identity check's result, a course's cancel reason
        // and certificate picture, the congrats stamp, the enrol form of the other kinds (the course form's
        // handlers) with its file uploads, and the progress logs of the other kinds.
        r.get("course/{course_id}/slot/{slot_id}/dependency-unlock", LearningApi::dependencyUnlock);
        r.get("course/{course_id}/identification/{progress_id}/result", c -> identifyResult(c, identificationOf(c)));
        r.post("course/{course_id}/add-cancel-reason", c -> cancelEnrolment(c, course(c)));
        r.get("course/{course_id}/certificate/image/{name}", c -> certificateImage(c, LearningApi::course));
        r.post("transaction/{transaction_id}/stamp-congrats", LearningApi::stampCongrats);
        for (String kind : FORM_KINDS.keySet()) {
            r.get("form/{form_id}/" + kind + "/{content_id}", c -> formCall(c, kind, LearningApi::enrollForm));
            r.get("form/{form_id}/" + kind + "/{content_id}/status", c -> formCall(c, kind, LearningApi::enrollFormStatus));
            r.post("form/{form_id}/" + kind + "/{content_id}/submit", c -> formCall(c, kind, LearningApi::submitEnrollForm));
        }
        r.post("learning-path/{content_id}/form/{form_id}/submit", c -> formCall(c, "learning-path", LearningApi::submitEnrollForm));
        r.post("form/upload", LearningApi::formUpload);
        r.delete("form/upload/{upload_id}", LearningApi::formUploadDelete);
        for (String kind : List.of("activity", "event", "live", "onboard", "learning-path")) {
            r.get("progress-" + kind + "/{progress_id}/action-log", LearningApi::actionLog);
        }
        // The identity photos' tips, which the account may turn off (is_suggestion), kept on its own check
        r.patch("identification/account-image/suggestion", c -> {
            JsonObject progress = loginCheck(c);
            c.store.update("identification-progress", Json.id(progress), Json.obj("is_suggestion", Json.bool(c.body, "is_suggestion", true)));
            return identifyStatus(c, c.store.find("identification-progress", Json.id(progress)));
        });
    }

    // ---- records

    /** The standalone materials' paths and the content-type codes of their records. */
    private static final java.util.Map<String, String> KINDS = java.util.Map.of(
            "video", "video.video", "audio", "audio.audio", "document", "material.pdf", "article", "material.article",
            "flash-card", "flashcard.flashcard", "external-video", "video.video");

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
                    "is_congrats", Json.bool(progress, "is_congrats", false),
                    "progress", progress(c, progress));
        }
        JsonObject request = requestOf(c, me, Json.id(content));
        if (request == null) return null;
        return Json.obj("id", Json.id(request), "status", Json.integer(request, "status", 1), "is_allow_start", true,
                "content_type", Json.object(content, "content_type"), "content_request", Json.integer(request, "content_request", Json.id(request)),
                "form", Json.at(content, "form_id") == null ? null : Json.obj("id", Json.integer(content, "form_id", 0)));
    }

    /** A progress record as the app reads it (BaseProgress): its status in the app's codes (30 complete). */
    private static JsonObject progress(Call c, JsonObject progress) {
        JsonObject shown = progress.deepCopy();
        shown.addProperty("has_action_log", !c.store.where("action-log", l -> Json.integer(l, "progress_id", 0) == Json.id(progress)).isEmpty());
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

    /**
     * What the enrol button does (BaseEnrollCondition): 2 start learning, 3 waiting approval, 101 confirm the enrolment.
     * An enrolled course's condition names the section and slot where the learner goes on (section_id, slot_id).
     */
    private static JsonObject enrollCondition(Call c, int me, JsonObject content, JsonObject transaction) {
        int status = transaction == null ? -100 : Json.integer(transaction, "status", 0);
        int kase = status == 0 ? 2 : status == 1 ? 3 : 101;
        String code = kase == 2 ? "start_learning" : kase == 3 ? "waiting_for_approval" : "enroll";
        JsonObject goOn = kase == 2 && code(content).equals("course.course") ? goOnAt(c, content) : null;
        return Json.obj("case", kase, "code", code, "color", "#1F6FEB", "is_clickable", true, "is_show_button", true,
                "section_id", goOn == null ? null : Json.integer(goOn, "section_id", 0),
                "slot_id", goOn == null ? null : Json.id(goOn),
                "is_dependency", kase == 101 && !missingDependencies(c, me, content).isEmpty(),
                "content_request_id", kase == 3 ? Json.integer(transaction, "content_request", 0) : null,
                "count_success_transaction", c.store.where("progress", p -> Json.integer(p, "content_id", 0) == Json.id(content)).size(),
                "count_waiting_approve_transaction", c.store.where("enroll-request", p -> Json.integer(p, "content_id", 0) == Json.id(content)
                        && Json.integer(p, "status", 0) == 1).size());
    }

    /**
     * The slot where the calling account goes on in the course: in course order (the sections', then their slots',
     * sort), the first it has not done; the first of all once every one is done; null in a course without slots.
     */
    private static JsonObject goOnAt(Call c, JsonObject course) {
        List<JsonObject> sections = c.store.where("course-section", s -> Json.integer(s, "course_id", 0) == Json.id(course));
        sections.sort(Comparator.comparingInt(s -> Json.integer(s, "sort", 0)));
        JsonObject first = null;
        for (JsonObject section : sections) {
            for (JsonObject slot : slots(c, course, Json.id(section))) {
                if (first == null) first = slot;
                JsonObject done = Json.object(slot, "progress");
                if (done == null || Json.integer(done, "status", 0) != COMPLETE) return slot;
            }
        }
        return first;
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
        shown.add("review", score(c, course));
        shown.addProperty("is_review_submit", reviewsOf(c, Json.id(course)).stream().anyMatch(r -> Json.integer(r, "account_id", 0) == me));
        shown.addProperty("count_section", c.store.where("course-section", s -> Json.integer(s, "course_id", 0) == Json.id(course)).size());
        shown.addProperty("count_material", slots.size());
        long required = slots.stream().filter(s -> Json.bool(s, "is_required", true)).count();
        shown.addProperty("count_material_required", required);
        shown.addProperty("count_material_optional", slots.size() - required);
        shown.addProperty("count_view", DiscoveryApi.views(c, Json.id(course)));
        shown.addProperty("count_survey", 0);
        shown.addProperty("count_discussions", c.store.where("discussion", d -> Json.integer(d, "content_id", 0) == Json.id(course) && Json.at(d, "parent") == null).size());
        shown.addProperty("identification_is_verify", true);
        JsonObject identification = transaction == null || Json.object(course, "identification") == null ? null : identification(c, me, course);
        shown.add("identification", identification == null ? null : identifyStatus(c, identification));
        shown.addProperty("is_certificate", Json.object(course, "certificate") != null);
        if (!shown.has("duration_expire")) shown.addProperty("duration_expire", 0);
        shown.addProperty("is_access_content", transaction != null && Json.integer(transaction, "status", 0) == 0);
        return shown;
    }

    static Object sections(Call c) {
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
            slot.add("content", content == null ? null : ContextApi.slotContent(content));
            slot.add("section_content_type", content == null ? null : Json.object(content, "content_type"));
            slot.add("progress", progress);
            slot.addProperty("is_display", true);
            slot.add("dependency_list", dependencyList(c, me, slot));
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
        if (Json.bool(course, "approve", false)) {
            requestApproval(c, course);
        } else if (Json.at(course, "form_id") != null) {
            c.store.insert("enroll-request", Json.obj("account_id", me, "content_id", Json.id(course),
                    "status", 3, "datetime_create", Store.now()));
        } else {
            startProgress(c, me, course);
        }
        return transaction(c, me, course);
    }

    /**
     * The enrolment waits for approval: its request as RequestApi keeps one (content-request),
     * waiting for the content's approver (approver_id), else the learner's supervisor.
     */
    private static void requestApproval(Call c, JsonObject content) {
        JsonObject me = c.me();
        int approver = Json.integer(content, "approver_id", Json.integer(me, "supervisor_id", 0));
        JsonObject request = c.store.insert("content-request", Json.obj("code", String.format("LR-%04d", c.store.list("content-request").size() + 1),
                "account_id", Json.id(me), "content_id", Json.id(content), "status", 1, "datetime_create", Store.now(),
                "datetime_update", Store.now(), "steps", List.of(Json.obj("approver_id", approver, "status", 1))));
        c.store.insert("enroll-request", Json.obj("account_id", Json.id(me), "content_id", Json.id(content), "status", 1,
                "content_request", Json.id(request), "datetime_create", Store.now()));
    }

    /** The approver approved the request an enrolment waited on (RequestApi's): the account is enrolled. */
    static void approved(Call c, JsonObject request) {
        JsonObject waiting = c.store.first("enroll-request", e -> Json.integer(e, "content_request", 0) == Json.id(request));
        JsonObject content = waiting == null ? null : c.store.find("content", Json.integer(waiting, "content_id", 0));
        if (content == null) return;
        c.store.delete("enroll-request", Json.id(waiting));
        startProgress(c, Json.integer(waiting, "account_id", 0), content);
    }

    /** The account's progress on the course starts: it is enrolled, and the continue list shows it. */
    static void startProgress(Call c, int me, JsonObject course) {
        int count = code(course).equals("course.course") ? c.store.where("slot", s -> Json.integer(s, "course_id", 0) == Json.id(course)).size() : 1;
        c.store.insert("progress", Json.obj("account_id", me, "content_id", Json.id(course), "status", 1,
                "status_label", "not_started", "percent", 0, "count_material", count, "count_material_complete", 0,
                "duration", 0, "datetime_create", Store.now(), "datetime_update", Store.now(), "method_label", "self_enroll"));
    }

    /** The enrol form the course asks for, with its sections and questions. */
    private static JsonObject formOf(Call c, JsonObject course) {
        JsonObject form = c.store.find("form", c.param("form_id"));
        if (form == null || Json.integer(course, "form_id", 0) != Json.id(form)) throw ApiError.notFound("form");
        return form;
    }

    private static Object enrollForm(Call c) {
        int me = c.myId();
        JsonObject course = formContent(c);
        JsonObject form = formOf(c, course);
        form.add("content", Json.obj("id", Json.id(course), "form", Json.obj("id", Json.id(form), "name", Json.text(form, "name", "")),
                "content_type", Json.id(Json.object(course, "content_type")), "is_form_submit", c.store.first("form-answer",
                        a -> Json.integer(a, "account_id", 0) == me && Json.integer(a, "content_id", 0) == Json.id(course)) != null));
        // Each section's questions begin with the form's description row (id 0, optional), which the form shows above them.
        for (JsonElement section : Json.array(form, "section_list")) {
            JsonArray questions = new JsonArray();
            questions.add(Json.obj("id", 0, "type", 0, "name", Json.text(form, "desc", ""), "is_optional", true, "sort", 0));
            questions.addAll(Json.array(section.getAsJsonObject(), "question_list"));
            section.getAsJsonObject().add("question_list", questions);
        }
        return form;
    }

    /**
     * Keeps the learner's answers (every question that is not optional must be answered) and turns
     * the enrolment that waited for the form into an enrolment.
     */
    private static Object submitEnrollForm(Call c) {
        int me = c.myId();
        JsonObject course = formContent(c);
        JsonObject form = formOf(c, course);
        JsonObject request = requestOf(c, me, Json.id(course));
        boolean elsewhere = FORM_RECORDS.containsKey(c.params.getOrDefault("kind", ""));
        if (!elsewhere && (request == null || Json.integer(request, "status", 0) != 3)) throw ApiError.badRequest("no_enrollment_waiting_for_the_form");
        for (JsonElement section : Json.array(form, "section_list")) {
            for (JsonElement question : Json.array(section.getAsJsonObject(), "question_list")) {
                JsonObject q = question.getAsJsonObject();
                String answer = Json.text(c.body, String.valueOf(Json.id(q)), Json.text(c.body, Json.text(q, "key", ""), ""));
                if (!Json.bool(q, "is_optional", false) && answer.isBlank()) throw ApiError.badRequest("answer " + Json.id(q));
            }
        }
        c.store.insert("form-answer", Json.obj("account_id", me, "form_id", Json.id(form), "content_id", Json.id(course),
                "answer", c.body, "datetime_create", Store.now()));
        if (elsewhere) return enrolElsewhere(c, me, course);
        c.store.delete("enroll-request", Json.id(request));
        startProgress(c, me, course);
        return null;
    }

    /** Whether the learner's answers are in (200) or not yet (404). */
    private static Object enrollFormStatus(Call c) {
        int me = c.myId();
        JsonObject course = formContent(c);
        JsonObject form = formOf(c, course);
        if (c.store.first("form-answer", a -> Json.integer(a, "account_id", 0) == me && Json.integer(a, "form_id", 0) == Json.id(form)
                && Json.integer(a, "content_id", 0) == Json.id(course)) == null) throw ApiError.notFound("form_answer");
        return null;
    }

    /** The contents to complete before the course, class, activity or exam (Dependency), each with the account's progress on it. */
    static Object dependencies(Call c, JsonObject course) {
        int me = c.myId();
        List<JsonObject> out = new ArrayList<>();
        for (String id : Json.texts(Json.array(course, "dependency"))) {
            JsonObject other = c.store.find("content", Integer.parseInt(id));
            if (other == null) continue;
            JsonObject progress = progressOf(c, me, Json.id(other));
            out.add(Json.obj("content_type", Json.object(other, "content_type"),
                    "content", Json.obj("id", Json.id(other), "name", Json.text(other, "name", ""), "code", Json.text(other, "code", ""),
                            "content_type", Json.object(other, "content_type"), "is_display", true),
                    "progress", progress == null ? null : progress(c, progress)));
        }
        return out;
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

    /**
     * The course's certificate (its certificate record: name, desc, is_active), approved once the account has completed
     * the course. Its download period (content_period_download) follows the record's type_expire: 0 no expiry, 1 from its
     * datetime_start to its datetime_end, 2 its download_duration days from the course's completion (none before); the
     * period is open (is_active) while now lies in it.
     */
    private static Object certificate(Call c) {
        int me = c.myId();
        JsonObject course = course(c);
        JsonObject certificate = Json.object(course, "certificate");
        if (certificate == null) throw ApiError.notFound("certificate");
        JsonObject progress = progressOf(c, me, Json.id(course));
        boolean approved = progress != null && Json.integer(progress, "status", 1) == 3;
        int type = Json.integer(certificate, "type_expire", 0);
        int days = Json.integer(certificate, "download_duration", 0);
        String start = type == 1 ? Json.text(certificate, "datetime_start", null) : type == 2 && approved ? Json.text(progress, "datetime_update", null) : null;
        String end = type == 1 ? Json.text(certificate, "datetime_end", null)
                : start == null ? null : java.time.Instant.parse(start).plus(java.time.Duration.ofDays(days)).toString();
        java.time.Instant now = java.time.Instant.now();
        boolean open = type == 0 || start != null && end != null
                && !now.isBefore(java.time.Instant.parse(start)) && now.isBefore(java.time.Instant.parse(end));
        JsonObject shown = certificate.deepCopy();
        shown.addProperty("id", Json.id(course));
        shown.addProperty("is_active", Json.bool(certificate, "is_active", true));
        shown.addProperty("is_approve", approved);
        shown.addProperty("download_duration", days);
        shown.addProperty("datetime_start", start);
        shown.addProperty("datetime_end", end);
        shown.addProperty("url_thumbnail", c.host() + "api/course/" + Json.id(course) + "/certificate/image/" + certificateName(course));
        shown.addProperty("url_image", Json.text(shown, "url_thumbnail", ""));
        shown.add("content_period_download", Json.obj("id", Json.id(course), "type_expire", type, "datetime_start", start,
                "datetime_end", end, "is_active", open));
        return shown;
    }

    /** Other contents that share the course's category, as the lists show them. */
    private static Object related(Call c) {
        c.me();
        JsonObject course = course(c);
        int category = Json.id(Json.object(course, "category"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject content : c.store.where("content", x -> Json.id(x) != Json.id(course) && Json.id(Json.object(x, "category")) == category)) {
            out.add(DiscoveryApi.listed(c, Json.open(content, "dependency", "approve", "form_id")));
        }
        return out;
    }

    // ---- slots and their stamps

    private static JsonObject slot(Call c, JsonObject course) {
        JsonObject slot = c.store.find("slot", c.param("slot_id"));
        if (slot == null || Json.integer(slot, "course_id", 0) != Json.id(course)) throw ApiError.notFound("slot");
        return slot;
    }

    /**
     * The address of a material's file (its "file": a path under /backend/ on the class path, kept
     * in the storage stand-in the first time it is asked for), or null when it has none.
     */
    private static String fileUrl(Call c, JsonObject content) {
        String key = Json.text(content, "file", null);
        if (key == null) return null;
        if (c.store.blob(key) == null) {
            try (InputStream in = LearningApi.class.getResourceAsStream("/backend/" + key)) {
                if (in == null) throw ApiError.notFound(key);
                StorageApi.save(c, key, in.readAllBytes(), URLConnection.guessContentTypeFromName(key), "private", 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return StorageApi.readUrl(c, key);
    }

    /** A material as the app reads it (LearningMaterial, Content): the record with its file's address. */
    static JsonObject material(Call c, JsonObject content) {
        JsonObject shown = Json.open(content, "sections", "filter", "file", "cards");
        shown.addProperty("url", fileUrl(c, content));
        shown.addProperty("name_content", Json.text(content, "name", ""));
        if (!shown.has("is_allow_download")) shown.addProperty("is_allow_download", true);
        return shown;
    }

    private static JsonObject slotProgressOf(Call c, int me, JsonObject slot) {
        return c.store.first("slot-progress", p -> Json.integer(p, "account_id", 0) == me && Json.integer(p, "slot_id", 0) == Json.id(slot));
    }

    /** The slot's material, its file's address and the account's progress on it (LearningMaterial, Content, SlotLite). */
    private static Object slotDetail(Call c) {
        int me = c.myId();
        JsonObject course = course(c);
        JsonObject slot = slot(c, course);
        JsonObject content = c.store.find("content", Json.integer(slot, "content_id", 0));
        if (content == null) throw ApiError.notFound("content");
        // A web link is done once the learner opens it.
        JsonObject seen = slotProgressOf(c, me, slot);
        if (code(content).equals("material.weblink") && progressOf(c, me, Json.id(course)) != null
                && (seen == null || Json.integer(seen, "status", 0) != COMPLETE)) stampSlot(c, me, course, slot);
        JsonObject shown = material(c, content);
        shown.addProperty("slot_id", Json.id(slot));
        shown.add("progress", slotProgressOf(c, me, slot));
        shown.add("identification", Json.object(slot, "identification"));
        shown.add("next", nextSlot(c, course, slot));
        return shown;
    }

    /**
     * Records what the account has done on a material: the pages seen (current_page_list,
     * current_page) and how far it has played (duration, duration_max, in seconds). A material is
     * done when every page is seen, when it has been played to its length, or, for one that has
     * neither (a SCORM package, a web link, an article), when it is opened. Each stamp is kept in
     * the action log.
     */
    private static JsonObject stamped(Call c, int me, JsonObject content, JsonObject progress) {
        Set<String> pages = new LinkedHashSet<>(Json.texts(Json.array(progress, "pages")));
        for (String page : c.query("current_page_list", "").split(",")) if (!page.isBlank()) pages.add(page.trim());
        if (c.query.containsKey("current_page") && Json.integer(content, "page", Json.array(content, "cards").size()) > 0) pages.add(c.query("current_page", "1"));
        int played = Math.max(Json.integer(progress, "duration", 0), Math.max(c.queryInt("duration", 0), c.queryInt("duration_max", 0)));
        int pageCount = Json.integer(content, "page", Json.array(content, "cards").size());
        int length = Json.integer(content, "duration", 0);
        boolean media = code(content).equals("video.video") || code(content).equals("audio.audio");
        int percent = pageCount > 0 ? 100 * pages.size() / pageCount : media && length > 0 ? Math.min(100, 100 * played / length) : 100;
        JsonArray pageList = new JsonArray();
        pages.forEach(pageList::add);
        progress.add("pages", pageList);
        progress.addProperty("duration", played);
        progress.addProperty("percent", percent);
        progress.addProperty("status", percent >= 100 ? COMPLETE : 1);
        progress.addProperty("current_page", pages.isEmpty() ? 1 : Integer.parseInt(pageList.get(pageList.size() - 1).getAsString()));
        progress.addProperty("datetime_update", Store.now());
        return progress;
    }

    private static Object slotStamp(Call c) {
        int me = c.myId();
        JsonObject course = course(c);
        return stampSlot(c, me, course, slot(c, course));
    }

    /**
     * The SCORM player page of a course slot (the app's web view opens it with the account's token):
     * the package reports its completion as the page opens.
     */
    private static Object scormPage(Call c) {
        Integer me = c.auth.accountOf(c.query("access_token", ""));
        if (me == null) throw ApiError.unauthorized("access_token");
        JsonObject course = course(c);
        JsonObject slot = slot(c, course);
        stampSlot(c, me, course, slot);
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.text(slot, "name", "")
                + "</title></head><body><h1>" + Json.text(slot, "name", "") + "</h1><p>Completed.</p></body></html>";
        return c.file(page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** Stamps a course slot; the course's progress follows its slots: the share done, complete when all are. */
    static JsonObject stampSlot(Call c, int me, JsonObject course, JsonObject slot) {
        JsonObject courseProgress = progressOf(c, me, Json.id(course));
        if (courseProgress == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        JsonObject content = c.store.find("content", Json.integer(slot, "content_id", 0));
        JsonObject known = slotProgressOf(c, me, slot);
        JsonObject progress = stamped(c, me, content, known == null
                ? Json.obj("account_id", me, "course_id", Json.id(course), "slot_id", Json.id(slot)) : known);
        if (known == null) c.store.insert("slot-progress", progress);
        else c.store.update("slot-progress", Json.id(known), progress);

        List<JsonObject> slots = c.store.where("slot", s -> Json.integer(s, "course_id", 0) == Json.id(course));
        long done = slots.stream().filter(s -> {
            JsonObject p = slotProgressOf(c, me, s);
            return p != null && Json.integer(p, "status", 0) == COMPLETE;
        }).count();
        int percent = slots.isEmpty() ? 100 : (int) (100 * done / slots.size());
        int status = done == slots.size() ? 3 : 2;
        log(c, courseProgress, content, status, percent);
        return progress(c, c.store.update("progress", Json.id(courseProgress), Json.obj(
                "status", status, "status_label", status == 3 ? "completed" : "in_progress", "percent", percent,
                "count_material", slots.size(), "count_material_complete", done,
                "duration", Json.integer(courseProgress, "duration", 0) + c.queryInt("duration_diff", 0),
                "datetime_update", Store.now())));
    }

    // ---- standalone materials (video, audio, document, article, flash card, external video)

    private static JsonObject material(Call c, String kind) {
        JsonObject content = c.store.find("content", c.param("content_id"));
        if (content == null || !code(content).equals(KINDS.get(kind))) throw ApiError.notFound("content_not_available");
        return content;
    }

    /** The material, its file's address, the account's enrolment and progress on it and its reviews' score. */
    private static Object materialDetail(Call c, String kind) {
        int me = c.myId();
        JsonObject content = material(c, kind);
        JsonObject shown = material(c, content);
        JsonObject transaction = transaction(c, me, content);
        shown.add("transaction", transaction);
        shown.add("progress", transaction == null ? null : Json.object(transaction, "progress"));
        shown.add("enroll_condition", enrollCondition(c, me, content, transaction));
        shown.add("provider", Json.object(content, "content_provider"));
        shown.add("review", score(c, content));
        shown.addProperty("count_view", DiscoveryApi.views(c, Json.id(content)));
        return shown;
    }

    private static Object materialEnroll(Call c, String kind) {
        int me = c.myId();
        JsonObject content = material(c, kind);
        if (transaction(c, me, content) == null && Json.bool(content, "approve", false)) {
            requestApproval(c, content);
        } else if (transaction(c, me, content) == null && Json.at(content, "form_id") != null) {
            c.store.insert("enroll-request", Json.obj("account_id", me, "content_id", Json.id(content), "status", 3, "datetime_create", Store.now()));
        } else if (transaction(c, me, content) == null) {
            c.store.insert("progress", Json.obj("account_id", me, "content_id", Json.id(content), "status", 1,
                    "status_label", "not_started", "percent", 0, "count_material", 1, "count_material_complete", 0,
                    "duration", 0, "datetime_create", Store.now(), "datetime_update", Store.now(), "method_label", "self_enroll"));
        }
        return transaction(c, me, content);
    }

    /** Stamps the account's progress on the material (enrolling it when the stamp is its first). */
    private static Object materialStamp(Call c, String kind) {
        int me = c.myId();
        JsonObject content = material(c, kind);
        materialEnroll(c, kind);
        JsonObject known = progressOf(c, me, Json.id(content));
        if (known == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        JsonObject progress = stamped(c, me, content, known.deepCopy());
        boolean done = Json.integer(progress, "status", 1) == COMPLETE;
        progress.addProperty("status", done ? 3 : 2);
        progress.addProperty("status_label", done ? "completed" : "in_progress");
        progress.addProperty("count_material_complete", done ? 1 : 0);
        log(c, known, content, done ? 3 : 2, Json.integer(progress, "percent", 0));
        return progress(c, c.store.update("progress", Json.id(known), progress));
    }

    // ---- identity check

    /** The photos a face check may ask for: the field the app sends each in, and its name on the checkpoint. */
    private static final java.util.Map<String, String> PHOTOS = java.util.Map.of(
            "id_card_image", "id_card", "selfie", "selfie", "selfie_with_id_card_image", "selfie_with_id_card");

    /** The tries a checkpoint allows when its identification names none (attempt). */
    private static final int TRIES = 3;

    /**
     * The account's identity check on a course that asks for one (its "identification": method 0
     * a code sent by e-mail, send_method 0 e-mail), made with its checkpoint the first time.
     */
    private static JsonObject identification(Call c, int me, JsonObject course) {
        JsonObject known = c.store.first("identification-progress", p -> Json.integer(p, "account_id", 0) == me
                && Json.integer(p, "content_id", 0) == Json.id(course));
        if (known != null) return known;
        JsonObject asked = Json.object(course, "identification");
        JsonObject progress = c.store.insert("identification-progress", Json.obj("account_id", me, "content_id", Json.id(course), "status", 0));
        JsonObject checkpoint = Json.obj("account_id", me, "progress_id", Json.id(progress),
                "method", Json.integer(asked, "method", 0), "send_method", Json.integer(asked, "send_method", 0), "status", 0, "attempt", Json.integer(asked, "attempt", TRIES));
        for (String photo : PHOTOS.values()) {
            if (Json.bool(asked, "is_" + photo, false)) checkpoint.addProperty("is_" + photo, true);
        }
        c.store.insert("identification-checkpoint", checkpoint);
        return progress;
    }

    private static JsonObject identificationOf(Call c) {
        int me = c.myId();
        JsonObject progress = c.store.find("identification-progress", c.param("progress_id"));
        if (progress == null || Json.integer(progress, "account_id", 0) != me
                || Json.integer(progress, "content_id", 0) != Json.id(course(c))) throw ApiError.notFound("identification");
        return progress;
    }

    private static JsonObject myCheckpoint(Call c) {
        JsonObject checkpoint = c.store.find("identification-checkpoint", c.param("checkpoint_id"));
        if (checkpoint == null || Json.integer(checkpoint, "account_id", 0) != c.myId()) throw ApiError.notFound("checkpoint");
        return checkpoint;
    }

    /**
     * A checkpoint as the app reads it (Checkpoint): the code it sent and the wrong ones stay here;
     * attempt is the tries allowed, attempt_count the tries used (the wrong codes and photos sent).
     */
    private static JsonObject checkpoint(Call c, JsonObject checkpoint) {
        JsonObject shown = Json.open(checkpoint, "otp", "wrong");
        shown.addProperty("is_active_otp", checkpoint.has("otp"));
        shown.addProperty("attempt_count", Json.array(checkpoint, "wrong").size());
        return shown;
    }

    /** Keeps a wrong code or photo sent to the checkpoint (change: its update); the last try allowed fails it (-5). */
    private static void wrong(JsonObject checkpoint, JsonObject change, String sent) {
        JsonArray wrong = change.has("wrong") ? change.getAsJsonArray("wrong") : Json.array(checkpoint, "wrong").deepCopy();
        wrong.add(sent);
        change.add("wrong", wrong);
        if (wrong.size() >= Json.integer(checkpoint, "attempt", TRIES)) change.addProperty("status", -5);
    }

    /** The identity check as the app reads it (IdentifyStatus): 0 waiting, 30 passed, with its checkpoints. */
    private static JsonObject identifyStatus(Call c, JsonObject progress) {
        JsonArray checkpoints = new JsonArray();
        for (JsonObject checkpoint : c.store.where("identification-checkpoint", k -> Json.integer(k, "progress_id", 0) == Json.id(progress))) {
            checkpoints.add(checkpoint(c, checkpoint));
        }
        return Json.obj("id", Json.id(progress), "status", Json.integer(progress, "status", 0), "checkpoint_list", checkpoints,
                "is_locked", false, "is_reset", false, "is_canceled", false);
    }

    /** Sends a new code to the account's e-mail (kept on the checkpoint, which waits for it: 21). */
    private static Object sendOtp(Call c) {
        JsonObject progress = identificationOf(c);
        JsonObject checkpoint = myCheckpoint(c);
        if (Json.integer(checkpoint, "progress_id", 0) != Json.id(progress)) throw ApiError.notFound("checkpoint");
        String otp = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        c.store.update("identification-checkpoint", Json.id(checkpoint), Json.obj("otp", otp, "status", 21,
                "user_send_method", Json.integer(c.body, "send_method", Json.integer(checkpoint, "send_method", 0))));
        return Json.obj("datetime_resend_otp", null, "is_active_otp", true);
    }

    /**
     * Checks the code the learner typed (token): the right one passes the checkpoint and the check
     * (30); a wrong one counts an attempt and the checkpoint keeps waiting. A status of -5 (the time
     * ran out) fails the checkpoint.
     */
    private static Object validateCheckpoint(Call c) {
        JsonObject checkpoint = myCheckpoint(c);
        JsonObject progress = c.store.find("identification-progress", Json.integer(checkpoint, "progress_id", 0));
        String token = c.text("token", null);
        if (token != null) {
            boolean right = token.equals(Json.text(checkpoint, "otp", null));
            JsonObject change = Json.obj("status", right ? 30 : Json.integer(checkpoint, "status", 0));
            if (!right) wrong(checkpoint, change, token);
            c.store.update("identification-checkpoint", Json.id(checkpoint), change);
            if (right) c.store.update("identification-progress", Json.id(progress), Json.obj("status", 30));
        } else if (PHOTOS.keySet().stream().anyMatch(c.body::has)) {
            validatePhotos(c, c.body, checkpoint, progress);
        } else if (Json.integer(c.body, "status", 0) == -5) {
            c.store.update("identification-checkpoint", Json.id(checkpoint), Json.obj("status", -5));
        } else {
            throw ApiError.badRequest("token");
        }
        return identifyStatus(c, c.store.find("identification-progress", Json.id(progress)));
    }

    /**
     * Checks each photo the learner sent (the storage key of its file, in the field of its kind in
     * sent): a picture this account stored passes that photo (its *_status_type 30); a key that names
     * none of its files, or a file that is no picture, fails it (-5) and is kept as a wrong try. The
     * checkpoint and the check pass (30) once every photo the checkpoint asks for has passed.
     */
    private static void validatePhotos(Call c, JsonObject sent, JsonObject checkpoint, JsonObject progress) {
        int me = c.myId();
        JsonObject change = new JsonObject();
        PHOTOS.forEach((field, photo) -> {
            String key = Json.text(sent, field, null);
            if (key == null) return;
            JsonObject file = c.store.first("storage", f -> key.equals(Json.text(f, "key", "")) && Json.integer(f, "account_id", 0) == me);
            boolean passed;
            try {
                passed = file != null && javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(c.store.blob(key))) != null;
            } catch (java.io.IOException e) {
                passed = false;
            }
            change.addProperty(photo + "_status_type", passed ? 30 : -5);
            change.addProperty("is_" + photo + "_completed", passed);
            if (!passed) wrong(checkpoint, change, key);
        });
        JsonObject checked = c.store.update("identification-checkpoint", Json.id(checkpoint), change);
        if (PHOTOS.values().stream().allMatch(photo -> !Json.bool(checked, "is_" + photo, false) || Json.integer(checked, photo + "_status_type", 0) == 30)) {
            c.store.update("identification-checkpoint", Json.id(checkpoint), Json.obj("status", 30));
            c.store.update("identification-progress", Json.id(progress), Json.obj("status", 30));
        }
    }

    /**
     * The account's own identity photos, which the home asks for when the config turns the check on:
     * an identification-progress without content_id (is_submit_consent, is_accepted_consent: the
     * answer given on the consent page; status 30 once every photo has passed) with a checkpoint
     * that asks for the ID card, the selfie and the selfie with the ID card; made the first time.
     */
    private static JsonObject loginCheck(Call c) {
        int me = c.myId();
        JsonObject known = c.store.first("identification-progress", p -> Json.integer(p, "account_id", 0) == me && Json.at(p, "content_id") == null);
        if (known != null) return known;
        JsonObject progress = c.store.insert("identification-progress", Json.obj("account_id", me, "status", 0,
                "is_submit_consent", false, "is_accepted_consent", false));
        c.store.insert("identification-checkpoint", Json.obj("account_id", me, "progress_id", Json.id(progress), "method", 2, "status", 0,
                "attempt", TRIES, "is_id_card", true, "is_selfie", true, "is_selfie_with_id_card", true));
        return progress;
    }

    /** The account's check as the app reads it (IdentificationManagement). */
    private static JsonObject management(JsonObject progress) {
        return Json.obj("id", Json.id(progress), "status", Json.integer(progress, "status", 0), "status_all_type", Json.integer(progress, "status", 0),
                "is_submit_consent", Json.bool(progress, "is_submit_consent", false), "is_accepted_consent", Json.bool(progress, "is_accepted_consent", false));
    }

    /** Keeps the answer given on the consent page (is_accepted). */
    private static Object acceptLoginCheck(Call c) {
        JsonObject progress = loginCheck(c);
        if (Json.at(c.body, "is_accepted") == null) throw ApiError.badRequest("is_accepted");
        return management(c.store.update("identification-progress", Json.id(progress), Json.obj("is_submit_consent", true,
                "is_accepted_consent", Json.bool(c.body, "is_accepted", false))));
    }

    /** The check's checkpoint (Checkpoint) with the consent and the check's status (status_all_type). */
    private static JsonObject loginCheckpoint(Call c, JsonObject progress) {
        JsonObject shown = checkpoint(c, c.store.first("identification-checkpoint", k -> Json.integer(k, "progress_id", 0) == Json.id(progress)));
        Json.open(management(progress), "id", "status").entrySet().forEach(e -> shown.add(e.getKey(), e.getValue()));
        return shown;
    }

    /** The checkpoint; the photos sent since it was last read (waiting, 21) are checked first, as validatePhotos does. */
    private static Object loginProgress(Call c) {
        JsonObject progress = loginCheck(c);
        JsonObject checkpoint = c.store.first("identification-checkpoint", k -> Json.integer(k, "progress_id", 0) == Json.id(progress));
        JsonObject waiting = new JsonObject();
        PHOTOS.forEach((field, photo) -> {
            if (Json.integer(checkpoint, photo + "_status_type", 0) == 21) waiting.addProperty(field, Json.text(checkpoint, field, ""));
        });
        if (waiting.size() > 0) validatePhotos(c, waiting, checkpoint, progress);
        return loginCheckpoint(c, c.store.find("identification-progress", Json.id(progress)));
    }

    /** Keeps each photo sent (its storage key, in the field of its kind), which then waits (21) for its check. */
    private static Object sendLoginPhotos(Call c) {
        JsonObject progress = loginCheck(c);
        JsonObject checkpoint = myCheckpoint(c);
        if (Json.integer(checkpoint, "progress_id", 0) != Json.id(progress)) throw ApiError.notFound("checkpoint");
        JsonObject sent = new JsonObject();
        PHOTOS.forEach((field, photo) -> {
            String key = c.text(field, null);
            if (key == null) return;
            sent.addProperty(field, key);
            sent.addProperty(photo + "_status_type", 21);
        });
        if (sent.size() == 0) throw ApiError.badRequest("photo");
        c.store.update("identification-checkpoint", Json.id(checkpoint), sent);
        return loginCheckpoint(c, progress);
    }

    // ---- the course's messenger (its learners' room and a learner's room with an instructor)

    /** The accounts in the room: a course room's learners (enrolled) and instructors, or a private room's two members. */
    private static Set<Integer> members(Call c, JsonObject room) {
        Set<Integer> members = new LinkedHashSet<>();
        for (String id : Json.texts(Json.array(room, "members"))) members.add(Integer.parseInt(id));
        JsonObject course = c.store.find("content", Json.integer(room, "content_id", 0));
        if (course != null) {
            for (String id : Json.texts(Json.array(course, "instructor_accounts"))) members.add(Integer.parseInt(id));
            for (JsonObject p : c.store.where("progress", p -> Json.integer(p, "content_id", 0) == Json.id(course))) {
                members.add(Json.integer(p, "account_id", 0));
            }
        }
        return members;
    }

    /** The room the call names, if the account is in it. */
    private static JsonObject room(Call c) {
        JsonObject room = c.store.find("messenger-room", c.param("room_id"));
        if (room == null || !members(c, room).contains(c.myId())) throw ApiError.notFound("room");
        return room;
    }

    /** A room as the app reads it (Messenger): a private room is named after the other member. */
    private static JsonObject messenger(Call c, JsonObject room) {
        String name = Json.text(room, "name", "");
        for (int member : members(c, room)) {
            JsonObject other = c.store.find("account", member);
            if (Json.at(room, "content_id") == null && member != c.myId() && other != null) name = Json.text(StartApi.profile(other), "name", "");
        }
        return Json.obj("id", Json.id(room), "room", Json.obj("id", Json.id(room), "name", name));
    }

    /** The course's room (made the first time it is asked for), for its enrolled learners. */
    private static Object courseMessenger(Call c) {
        int me = c.myId();
        JsonObject course = course(c);
        if (!Json.bool(course, "is_messenger", false)) throw ApiError.notFound("messenger");
        if (progressOf(c, me, Json.id(course)) == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        JsonObject room = c.store.first("messenger-room", r -> Json.integer(r, "content_id", 0) == Json.id(course));
        if (room == null) room = c.store.insert("messenger-room", Json.obj("content_id", Json.id(course), "name", Json.text(course, "name", "")));
        return messenger(c, room);
    }

    private static JsonObject shownMessage(Call c, JsonObject message, JsonObject room) {
        JsonObject account = c.store.find("account", Json.integer(message, "account_id", 0));
        JsonObject shown = Json.open(message, "account_id", "room_id");
        shown.add("account", account == null ? null : Json.obj("id", Json.id(account), "first_name", Json.text(account, "first_name", ""),
                "last_name", Json.text(account, "last_name", ""), "image", Json.text(account, "image_url", ""), "email", Json.text(account, "email", "")));
        shown.add("group", Json.object(messenger(c, room), "room"));
        shown.addProperty("is_owner", Json.integer(message, "account_id", 0) == c.myId());
        return shown;
    }

    /** The room's messages, oldest first: the last 20, or those before id__lt or after id__gt. */
    private static Object messages(Call c) {
        JsonObject room = room(c);
        int before = c.queryInt("id__lt", Integer.MAX_VALUE);
        int after = c.queryInt("id__gt", 0);
        List<JsonObject> found = c.store.where("messenger-message", m -> Json.integer(m, "room_id", 0) == Json.id(room)
                && Json.id(m) < before && Json.id(m) > after);
        found.sort(Comparator.comparingInt(Json::id));
        if (!c.query.containsKey("id__gt")) found = found.subList(Math.max(0, found.size() - 20), found.size());
        JsonArray out = new JsonArray();
        for (JsonObject message : found) out.add(shownMessage(c, message, room));
        return out;
    }

    /** Keeps a message (its text or its image is required) in the room, for all its members to read. */
    private static Object sendMessage(Call c) {
        JsonObject room = room(c);
        String text = c.text("message", "");
        if (text.isBlank() && c.text("image", "").isBlank()) throw ApiError.badRequest("message");
        JsonObject message = c.store.insert("messenger-message", Json.obj("room_id", Json.id(room), "account_id", c.myId(),
                "message", text, "reply", Json.integer(c.body, "reply", 0), "image", c.text("image", null), "datetime_create", Store.now()));
        return shownMessage(c, message, room);
    }

    /** The instructors a learner may write to from a course room: their accounts (Instructor: id is the account's). */
    private static Object roomInstructors(Call c) {
        JsonObject room = room(c);
        JsonObject course = c.store.find("content", Json.integer(room, "content_id", 0));
        JsonArray out = new JsonArray();
        for (String id : course == null ? List.<String>of() : Json.texts(Json.array(course, "instructor_accounts"))) {
            JsonObject account = c.store.find("account", Integer.parseInt(id));
            if (account != null && Json.id(account) != c.myId()) {
                out.add(Json.obj("id", Json.id(account), "name", Json.text(StartApi.profile(account), "name", ""),
                        "image", Json.text(account, "image_url", ""), "position", Json.text(account, "position_name", "")));
            }
        }
        return out;
    }

    /** The account's private room with another account (account_id), made the first time. */
    private static Object memberRoom(Call c) {
        int me = c.myId();
        int other = Json.integer(c.body, "account_id", 0);
        if (other == me || c.store.find("account", other) == null) throw ApiError.badRequest("account_id");
        JsonObject room = c.store.first("messenger-room", r -> Json.at(r, "content_id") == null
                && Json.texts(Json.array(r, "members")).containsAll(List.of(String.valueOf(me), String.valueOf(other))));
        if (room == null) room = c.store.insert("messenger-room", Json.obj("members", List.of(me, other)));
        return messenger(c, room);
    }

    // ---- flash cards (the cards of a flash-card content, as its card pages read them)

    /** The flash card as its card pages read it (UgcMainResponse): its name and who made it. */
    private static Object flashCard(Call c) {
        c.me();
        JsonObject content = material(c, "flash-card");
        // a learner's own flash card is read by its editors (PlaylistApi's)
        if (Json.at(content, "owner") != null) return PlaylistApi.flashCardView(c, content);
        JsonObject shown = Json.open(content, "sections", "filter", "file", "cards");
        shown.addProperty("name_content", Json.text(content, "name", ""));
        return shown;
    }

    /** All the flash card's cards in their order (id, sort): the app asks no page and reads this answer as the whole flash card. */
    private static Object flashCardCards(Call c) {
        c.me();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement card : Json.array(material(c, "flash-card"), "cards")) {
            cards.add(Json.obj("id", Json.id(card.getAsJsonObject()), "sort", Json.integer(card.getAsJsonObject(), "sort", 0), "image", ""));
        }
        cards.sort(Comparator.comparingInt(card -> Json.integer(card, "sort", 0)));
        return Json.obj("count", cards.size(), "total", cards.size(), "next", null, "previous", null, "results", cards);
    }

    /** One card with what is on it (FlashCardComponentResponse: data.bg_color, data.component). */
    private static Object flashCardCard(Call c) {
        c.me();
        for (JsonElement card : Json.array(material(c, "flash-card"), "cards")) {
            JsonObject shown = card.getAsJsonObject();
            if (Json.id(shown) == c.param("card_id")) {
                return Json.obj("id", Json.id(shown), "sort", Json.integer(shown, "sort", 0),
                        "data", Json.obj("bg_color", Json.object(shown, "bg_color"), "component", withAnswer(c, Json.array(shown, "component"))));
            }
        }
        throw ApiError.notFound("card");
    }

    // ---- reviews

    private static List<JsonObject> reviewsOf(Call c, int contentId) {
        List<JsonObject> reviews = c.store.where("review", r -> Json.integer(r, "content_id", 0) == contentId);
        reviews.sort(Comparator.comparing((JsonObject r) -> Json.text(r, "datetime_update", "")).reversed());
        return reviews;
    }

    /**
     * The content's reviews summed up (ReviewScore): how many, their average to one decimal, how many gave each score,
     * and whether the content takes reviews (is_review, from its record, as a course's own is_review).
     */
    private static JsonObject score(Call c, JsonObject content) {
        List<JsonObject> reviews = reviewsOf(c, Json.id(content));
        JsonObject score = Json.obj("count", reviews.size(), "score",
                Math.round(reviews.stream().mapToInt(r -> Json.integer(r, "score", 0)).average().orElse(0) * 10) / 10.0,
                "is_review", Json.bool(content, "is_review", false));
        for (int i = 1; i <= 5; i++) {
            int n = i;
            score.addProperty("count_" + i, reviews.stream().filter(r -> Json.integer(r, "score", 0) == n).count());
        }
        return score;
    }

    private static JsonObject shownReview(Call c, JsonObject review) {
        JsonObject shown = review.deepCopy();
        JsonObject account = c.store.find("account", Json.integer(review, "account_id", 0));
        shown.add("account", account == null ? null : StartApi.profile(account));
        return shown;
    }

    /**
     * A page of the content's reviews, newest first, with the score in the list's name slot of the app's list and the
     * calling account's own review (user_review), shown as the list shows it, or null.
     */
    private static Object reviews(Call c) {
        int me = c.myId();
        JsonObject content = c.store.find("content", c.param("content_id"));
        if (content == null) throw ApiError.notFound("content_not_available");
        List<JsonObject> shown = new ArrayList<>();
        JsonObject mine = null;
        for (JsonObject review : reviewsOf(c, Json.id(content))) {
            shown.add(shownReview(c, review));
            if (Json.integer(review, "account_id", 0) == me) mine = review;
        }
        JsonObject page = MainApi.page(c, shown, c.queryInt("page", 1));
        page.add("review", score(c, content));
        page.add("user_review", mine == null ? null : shownReview(c, mine));
        return page;
    }

    /** Adds (POST) or changes (PATCH) the account's review; a score from 1 to 5 is required. */
    private static Object review(Call c, boolean add) {
        int me = c.myId();
        int contentId = c.param("content_id");
        if (c.store.find("content", contentId) == null) throw ApiError.notFound("content_not_available");
        int score = Json.integer(c.body, "score", 0);
        if (score < 1 || score > 5) throw ApiError.badRequest("score");
        JsonObject mine = c.store.first("review", r -> Json.integer(r, "content_id", 0) == contentId && Json.integer(r, "account_id", 0) == me);
        JsonObject changes = Json.obj("score", score, "message", c.text("message", ""), "datetime_update", Store.now());
        if (add && mine != null) throw ApiError.badRequest("already_reviewed");
        if (!add && mine == null) throw ApiError.notFound("review");
        JsonObject saved;
        if (add) {
            changes.addProperty("account_id", me);
            changes.addProperty("content_id", contentId);
            changes.addProperty("datetime_create", Store.now());
            saved = c.store.insert("review", changes);
        } else {
            saved = c.store.update("review", Json.id(mine), changes);
        }
        return shownReview(c, saved);
    }

    // ---- discussions (discussion: content_id, account_id, body, parent: the post a reply answers, likes: account ids, is_pinned)

    private static final java.util.Map<String, String> DISCUSSED = java.util.Map.of("course", "course.course", "video", "video.video", "audio", "audio.audio");

    /** The discussed content the call names (a course, video or audio). */
    private static JsonObject discussed(Call c, String kind) {
        JsonObject content = c.store.find("content", c.param("content_id"));
        if (content == null || !code(content).equals(DISCUSSED.get(kind))) throw ApiError.notFound("content_not_available");
        return content;
    }

    /** The post or reply the call names, of that content. */
    private static JsonObject discussion(Call c, JsonObject content) {
        JsonObject discussion = c.store.find("discussion", c.param("discussion_id"));
        if (discussion == null || Json.integer(discussion, "content_id", 0) != Json.id(content)) throw ApiError.notFound("discussion");
        return discussion;
    }

    private static List<JsonObject> repliesOf(Call c, int postId) {
        List<JsonObject> replies = c.store.where("discussion", d -> Json.integer(d, "parent", 0) == postId);
        replies.sort(Comparator.comparing((JsonObject d) -> Json.text(d, "datetime_create", "")).thenComparingInt(Json::id));
        return replies;
    }

    /** A post or reply as the app reads it (Discussion): its author, likes and replies counted, what the account may do with it. */
    private static JsonObject shownDiscussion(Call c, JsonObject discussion, int me, boolean withReplies) {
        JsonObject account = c.store.find("account", Json.integer(discussion, "account_id", 0));
        JsonArray likes = Json.array(discussion, "likes");
        boolean mine = Json.integer(discussion, "account_id", 0) == me;
        JsonObject shown = Json.obj("id", Json.id(discussion), "body", Json.text(discussion, "body", ""),
                "author", Json.obj("id", Json.integer(discussion, "account_id", 0), "name", account == null ? "" : Json.text(StartApi.profile(account), "name", ""),
                        "image", account == null ? "" : Json.text(account, "image_url", "")),
                "author_role", account != null && Json.bool(account, "is_staff", false) ? "Admin" : "User",
                "parent", Json.at(discussion, "parent") == null ? null : Json.integer(discussion, "parent", 0),
                "datetime_create", Json.text(discussion, "datetime_create", ""), "count_likes", likes.size(),
                "is_liked", Json.contains(likes, String.valueOf(me)), "is_editable", mine, "is_deletable", mine,
                "is_pinned", Json.bool(discussion, "is_pinned", false));
        List<JsonObject> replies = repliesOf(c, Json.id(discussion));
        shown.addProperty("count_replies", replies.size());
        JsonArray last = new JsonArray();
        // a post comes with its last two replies; the rest are read through its reply list
        if (withReplies) for (JsonObject reply : replies.subList(Math.max(0, replies.size() - 2), replies.size())) last.add(shownDiscussion(c, reply, me, false));
        shown.add("reply_list", last);
        return shown;
    }

    /** A page of the content's posts, by ordering: -datetime_create (newest first, the default) or -count_likes (most liked first). */
    private static Object discussions(Call c, String kind) {
        int me = c.myId();
        JsonObject content = discussed(c, kind);
        List<JsonObject> posts = c.store.where("discussion", d -> Json.integer(d, "content_id", 0) == Json.id(content) && Json.at(d, "parent") == null);
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject d) -> Json.text(d, "datetime_create", "")).thenComparingInt(Json::id).reversed();
        String ordering = c.query("ordering", "-datetime_create");
        if (ordering.equals("-count_likes")) posts.sort(Comparator.comparingInt((JsonObject d) -> Json.array(d, "likes").size()).reversed().thenComparing(newest));
        else if (ordering.equals("datetime_create")) posts.sort(newest.reversed());
        else posts.sort(newest);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject post : posts) shown.add(shownDiscussion(c, post, me, true));
        return MainApi.page(c, shown, c.queryInt("page", 1));
    }

    /** A post (comment_type 1) or a reply (2, to its parent post) written by the account. */
    private static Object discuss(Call c, String kind) {
        int me = c.myId();
        JsonObject content = discussed(c, kind);
        String body = c.text("body", "");
        if (body.isBlank()) throw ApiError.badRequest("body");
        Integer parent = null;
        if (Json.integer(c.body, "comment_type", 1) == 2) {
            JsonObject post = c.store.find("discussion", Json.integer(c.body, "parent", 0));
            if (post == null || Json.integer(post, "content_id", 0) != Json.id(content) || Json.at(post, "parent") != null) throw ApiError.badRequest("parent");
            parent = Json.id(post);
        }
        JsonObject saved = c.store.insert("discussion", Json.obj("content_id", Json.id(content), "account_id", me, "body", body,
                "parent", parent, "likes", List.of(), "is_pinned", false, "datetime_create", Store.now()));
        c.status = 201;
        return shownDiscussion(c, saved, me, true);
    }

    /** The account's own post or reply, its body changed. */
    private static Object editDiscussion(Call c, String kind) {
        int me = c.myId();
        JsonObject discussion = discussion(c, discussed(c, kind));
        if (Json.integer(discussion, "account_id", 0) != me) throw new ApiError(403, "permission_denied", "not_author");
        String body = c.text("body", "");
        if (body.isBlank()) throw ApiError.badRequest("body");
        return shownDiscussion(c, c.store.update("discussion", Json.id(discussion), Json.obj("body", body, "datetime_update", Store.now())), me, true);
    }

    /** The account's own post (with its replies) or reply, removed. */
    private static Object deleteDiscussion(Call c, String kind) {
        int me = c.myId();
        JsonObject discussion = discussion(c, discussed(c, kind));
        if (Json.integer(discussion, "account_id", 0) != me) throw new ApiError(403, "permission_denied", "not_author");
        for (JsonObject reply : repliesOf(c, Json.id(discussion))) c.store.delete("discussion", Json.id(reply));
        c.store.delete("discussion", Json.id(discussion));
        c.status = 204;
        return null;
    }

    /** Likes the post or reply, or takes the account's like back (Reaction: is_liked, count_likes). */
    private static Object likeDiscussion(Call c, String kind) {
        int me = c.myId();
        JsonObject discussion = discussion(c, discussed(c, kind));
        JsonArray likes = new JsonArray();
        boolean liked = Json.contains(Json.array(discussion, "likes"), String.valueOf(me));
        for (JsonElement like : Json.array(discussion, "likes")) if (like.getAsInt() != me) likes.add(like);
        if (!liked) likes.add(me);
        c.store.update("discussion", Json.id(discussion), Json.obj("likes", likes));
        return Json.obj("is_liked", !liked, "count_likes", likes.size());
    }

    /** All of a post's replies, oldest first. */
    private static Object replies(Call c, String kind) {
        int me = c.myId();
        JsonObject post = discussion(c, discussed(c, kind));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject reply : repliesOf(c, Json.id(post))) shown.add(shownDiscussion(c, reply, me, false));
        return Json.obj("count", shown.size(), "next", null, "previous", null, "results", shown);
    }

    // ---- a flash card's quiz (flash-card-answer: flash_card_id, card_id, account_id, choice_id, answer)

    /** The card's questionnaire (its component's detail: value, choice: [{id, value, is_answer}]). */
    private static JsonObject questionnaire(Call c) {
        for (JsonElement card : Json.array(material(c, "flash-card"), "cards")) {
            if (Json.id(card.getAsJsonObject()) != c.param("card_id")) continue;
            for (JsonElement component : Json.array(card.getAsJsonObject(), "component")) {
                if (Json.text(component.getAsJsonObject(), "type", "").equals("questionnaire")) return Json.object(component.getAsJsonObject(), "detail");
            }
            throw ApiError.badRequest("no_questionnaire");
        }
        throw ApiError.notFound("card");
    }

    /** The card's components, its questionnaire's detail with the account's answer (the choice it picked), once it answered. */
    private static JsonArray withAnswer(Call c, JsonArray components) {
        int me = c.myId();
        JsonObject mine = c.store.first("flash-card-answer", a -> Json.integer(a, "flash_card_id", 0) == c.param("content_id")
                && Json.integer(a, "card_id", 0) == c.param("card_id") && Json.integer(a, "account_id", 0) == me);
        JsonArray out = components.deepCopy();
        for (JsonElement component : out) {
            JsonObject detail = Json.object(component.getAsJsonObject(), "detail");
            if (mine == null || detail == null || !Json.text(component.getAsJsonObject(), "type", "").equals("questionnaire")) continue;
            for (JsonElement choice : Json.array(detail, "choice")) {
                if (Json.id(choice.getAsJsonObject()) == Json.integer(mine, "choice_id", 0)) detail.add("answer", choice.deepCopy());
            }
        }
        return out;
    }

    /** The account's answer to the card's question, kept (a new answer takes the place of its last); the card comes back. */
    private static Object answerCard(Call c) {
        int me = c.myId();
        JsonObject question = questionnaire(c);
        String choiceId = c.text("choice_id", "");
        JsonObject choice = null;
        for (JsonElement e : Json.array(question, "choice")) if (String.valueOf(Json.id(e.getAsJsonObject())).equals(choiceId)) choice = e.getAsJsonObject();
        if (choice == null) throw ApiError.badRequest("choice_id");
        int flashCard = c.param("content_id");
        int card = c.param("card_id");
        for (JsonObject old : c.store.where("flash-card-answer", a -> Json.integer(a, "flash_card_id", 0) == flashCard
                && Json.integer(a, "card_id", 0) == card && Json.integer(a, "account_id", 0) == me)) c.store.delete("flash-card-answer", Json.id(old));
        c.store.insert("flash-card-answer", Json.obj("flash_card_id", flashCard, "card_id", card, "account_id", me,
                "choice_id", Json.id(choice), "answer", Json.text(choice, "value", ""), "datetime_create", Store.now()));
        return flashCardCard(c);
    }

    /** The card's answers: each choice with its share of them in percent (choice), and each answer given, right or not (results). */
    private static Object cardAnswers(Call c) {
        c.me();
        JsonObject question = questionnaire(c);
        int flashCard = c.param("content_id");
        int card = c.param("card_id");
        List<JsonObject> answers = c.store.where("flash-card-answer", a -> Json.integer(a, "flash_card_id", 0) == flashCard && Json.integer(a, "card_id", 0) == card);
        answers.sort(Comparator.comparing((JsonObject a) -> Json.text(a, "datetime_create", "")));
        List<JsonObject> choices = new ArrayList<>();
        List<Integer> right = new ArrayList<>();
        for (JsonElement e : Json.array(question, "choice")) {
            JsonObject choice = e.getAsJsonObject();
            long picked = answers.stream().filter(a -> Json.integer(a, "choice_id", 0) == Json.id(choice)).count();
            double percent = answers.isEmpty() ? 0 : Math.round(picked * 1000.0 / answers.size()) / 10.0;
            choices.add(Json.obj("id", Json.id(choice), "value", Json.text(choice, "value", ""), "is_answer", Json.bool(choice, "is_answer", false), "percent", percent));
            if (Json.bool(choice, "is_answer", false)) right.add(Json.id(choice));
        }
        List<JsonObject> given = new ArrayList<>();
        for (JsonObject a : answers) given.add(Json.obj("answer", Json.text(a, "answer", ""), "is_correct", right.contains(Json.integer(a, "choice_id", 0))));
        JsonObject page = MainApi.page(c, given, c.queryInt("page", 1));
        page.add("choice", BackendServer.GSON.toJsonTree(choices));
        return page;
    }

    // ---- progress log

    private static final String[] STATUS_LABELS = {"", "not_started", "in_progress", "completed"};

    /** Keeps what a stamp did to a progress record (the material stamped, the status and percent before and after). */
    private static void log(Call c, JsonObject progress, JsonObject content, int status, int percent) {
        int was = Json.integer(progress, "status", 1);
        c.store.insert("action-log", Json.obj("account_id", Json.integer(progress, "account_id", 0), "progress_id", Json.id(progress),
                "content_name", Json.text(content, "name", ""), "content_type", Json.object(content, "content_type"),
                "action_type_label", "stamp", "device", c.query("device", "app"),
                "status_old_label", STATUS_LABELS[Math.max(1, Math.min(3, was))], "status_new_label", STATUS_LABELS[status], "status_new", status,
                "percent_old", Json.number(progress, "percent", 0), "percent_new", percent, "datetime_create", Store.now()));
    }

    /** The account's recorded actions on one of its progress records, newest first, numbered. */
    private static Object actionLog(Call c) {
        int me = c.myId();
        JsonObject progress = c.store.find("progress", c.param("progress_id"));
        if (progress == null || Json.integer(progress, "account_id", 0) != me) throw ApiError.notFound("progress");
        List<JsonObject> log = c.store.where("action-log", l -> Json.integer(l, "progress_id", 0) == Json.id(progress));
        log.sort(Comparator.comparing((JsonObject l) -> Json.text(l, "datetime_create", "")).reversed());
        for (int i = 0; i < log.size(); i++) log.get(i).addProperty("no", log.size() - i);
        return MainApi.page(c, log, c.queryInt("page", 1));
    }

    // ---- schedule conflict

    /** Where an account's enrolment in a content of that type is kept, and the field naming the content. */
    private static final java.util.Map<String, String[]> ENROLMENTS = java.util.Map.of(
            "event.event", new String[]{"event-enroll", "event_id"},
            "learning_path.learningpath", new String[]{"learning-path-transaction", "learning_path_id"},
            "live.live", new String[]{"live-enroll", "live_id"});

    /**
     * Records what the learner chose on the conflict screen (schedule-conflict-log): the content
     * being enrolled, the conflicting contents it gives up, its reasons (ids of cancel-choice) and remark.
     */
    private static Object conflictLog(Call c, String type) {
        int me = c.myId();
        JsonArray reasons = Json.array(c.body, "reason_list");
        if (reasons.isEmpty()) throw ApiError.badRequest("reason_list");
        for (JsonElement reason : reasons) {
            if (c.store.find("cancel-choice", reason.getAsInt()) == null) throw ApiError.badRequest("reason_list");
        }
        c.store.insert("schedule-conflict-log", Json.obj("account_id", me, "content_type", type,
                "content_id", c.param("content_id"), "canceled_content_list", Json.array(c.body, "canceled_content_list"),
                "reason_list", reasons, "remark", Json.text(c.body, "remark", ""), "datetime_create", Store.now()));
        c.status = 201;
        return null;
    }

    /** Ends the account's enrolment in each content listed, as the conflict screen gives them up. */
    private static Object cancelContents(Call c) {
        int me = c.myId();
        for (JsonElement item : Json.array(c.body, "canceled_content_list")) {
            JsonObject content = item.getAsJsonObject();
            String[] kept = ENROLMENTS.getOrDefault(Json.text(content, "content_type", ""), new String[]{"progress", "content_id"});
            for (JsonObject enrolment : c.store.where(kept[0], e -> Json.integer(e, "account_id", 0) == me
                    && Json.integer(e, kept[1], 0) == Json.id(content))) c.store.delete(kept[0], Json.id(enrolment));
        }
        return null;
    }

    // ---- the content pages' other calls

    /** The enrol form's kinds (their paths) and the code of their records: a content's, or a class's or path's elsewhere. */
    private static final java.util.Map<String, String> FORM_KINDS = java.util.Map.of(
            "article", "material.article", "video", "video.video", "audio", "audio.audio", "document", "material.pdf",
            "external-video", "video.video", "flash-card", "flashcard.flashcard", "activity", "activity.activity",
            "external-training", "external_training.externaltraining", "event", "event.event", "learning-path", "learning_path.learningpath");

    /** The kinds whose records are not contents, and where their enrolment is kept (the collection and its field). */
    private static final java.util.Map<String, String[]> FORM_RECORDS = java.util.Map.of(
            "event", new String[]{"event", "event-enroll", "event_id"},
            "learning-path", new String[]{"learning-path", "learning-path-transaction", "learning_path_id"});

    /** A form call of another kind, handed to the course form's handler with the kind it names. */
    private static Object formCall(Call c, String kind, Routes.Handler handler) {
        c.params.put("kind", kind);
        return handler.handle(c);
    }

    /** The content a form call names: the course, or the record of the kind its path names. */
    private static JsonObject formContent(Call c) {
        if (c.params.containsKey("course_id")) return course(c);
        String kind = c.params.get("kind");
        String[] elsewhere = FORM_RECORDS.get(kind);
        JsonObject content = c.store.find(elsewhere == null ? "content" : elsewhere[0], c.param("content_id"));
        if (content == null || elsewhere == null && !code(content).equals(FORM_KINDS.get(kind))) throw ApiError.notFound("content_not_available");
        return content;
    }

    /** A class's or path's form is in: the account is enrolled in it, as its enrol call does. */
    private static Object enrolElsewhere(Call c, int me, JsonObject content) {
        String[] kept = FORM_RECORDS.get(c.params.get("kind"));
        if (c.store.first(kept[1], e -> Json.integer(e, "account_id", 0) == me && Json.integer(e, kept[2], 0) == Json.id(content)) == null) {
            JsonObject enrolment = Json.obj("account_id", me, kept[2], Json.id(content), "datetime_create", Store.now());
            if (kept[1].equals("event-enroll")) {
                enrolment.add("sessions", new JsonArray());
                enrolment.add("checked_in", new JsonArray());
            }
            c.store.insert(kept[1], enrolment);
        }
        return null;
    }

    /**
     * A file for a form's file question: sent whole (multipart) it is stored here; or already in the storage,
     * named by input_file. The upload (form-upload) is the account's until the form is sent or it deletes it.
     */
    private static Object formUpload(Call c) {
        int me = c.myId();
        String key;
        String name;
        if (!c.files.isEmpty()) {
            Call.Part part = c.files.values().iterator().next();
            name = part.filename;
            key = "form/" + me + "/" + java.util.UUID.randomUUID() + "/" + name;
            StorageApi.save(c, key, part.data, part.type == null ? "application/octet-stream" : part.type, "private", me);
        } else {
            key = c.text("input_file", "");
            String asked = key;
            if (c.store.first("storage", f -> asked.equals(Json.text(f, "key", ""))) == null) throw ApiError.badRequest("input_file");
            name = c.text("input_filename", key.substring(key.lastIndexOf('/') + 1));
        }
        JsonObject upload = c.store.insert("form-upload", Json.obj("account_id", me, "file_path", key, "name", name, "datetime_create", Store.now()));
        c.status = 201;
        return Json.obj("id", Json.id(upload), "file", StorageApi.readUrl(c, key), "name", name);
    }

    private static Object formUploadDelete(Call c) {
        int me = c.myId();
        JsonObject upload = c.store.find("form-upload", c.param("upload_id"));
        if (upload == null || Json.integer(upload, "account_id", 0) != me) throw ApiError.notFound("upload");
        c.store.delete("form-upload", Json.id(upload));
        c.status = 204;
        return null;
    }

    /**
     * The slot after this one in the course's order (the sections', then their slots', sort), where the
     * learner goes on once it ends (Next); the last slot names itself, with nothing to show.
     */
    private static JsonObject nextSlot(Call c, JsonObject course, JsonObject slot) {
        List<JsonObject> sections = c.store.where("course-section", s -> Json.integer(s, "course_id", 0) == Json.id(course));
        sections.sort(Comparator.comparingInt(s -> Json.integer(s, "sort", 0)));
        boolean passed = false;
        for (JsonObject section : sections) {
            List<JsonObject> slots = c.store.where("slot", s -> Json.integer(s, "course_id", 0) == Json.id(course) && Json.integer(s, "section_id", 0) == Json.id(section));
            slots.sort(Comparator.comparingInt(s -> Json.integer(s, "sort", 0)));
            for (JsonObject other : slots) {
                if (passed) return Json.obj("is_display", true, "slot_id", Json.id(other));
                passed = Json.id(other) == Json.id(slot);
            }
        }
        return Json.obj("is_display", false, "slot_id", Json.id(slot));
    }

    /** The slot's dependency (the slot ids it waits for) as the app reads it (dependency_list), each with the account's progress. */
    static JsonArray dependencyList(Call c, int me, JsonObject slot) {
        JsonArray out = new JsonArray();
        for (String id : Json.texts(Json.array(slot, "dependency"))) {
            JsonObject other = c.store.find("slot", Integer.parseInt(id));
            if (other == null) continue;
            JsonObject progress = slotProgressOf(c, me, other);
            out.add(Json.obj("id", Json.id(other), "name", Json.text(other, "name", ""), "sort", Json.integer(other, "sort", 0),
                    "progress", progress == null ? Json.obj("status", 0) : progress));
        }
        return out;
    }

    /**
     * The slots that the slot's end opens: those of the course that wait for it (dependency) and wait for
     * nothing else the account has not done, each with its section.
     */
    private static Object dependencyUnlock(Call c) {
        int me = c.myId();
        JsonObject course = course(c);
        JsonObject slot = slot(c, course);
        JsonArray out = new JsonArray();
        for (JsonObject other : c.store.where("slot", s -> Json.integer(s, "course_id", 0) == Json.id(course)
                && Json.contains(Json.array(s, "dependency"), String.valueOf(Json.id(slot))))) {
            boolean open = true;
            for (JsonElement dependency : dependencyList(c, me, other)) {
                open &= Json.integer(Json.object(dependency.getAsJsonObject(), "progress"), "status", 0) == COMPLETE;
            }
            if (open) out.add(Json.obj("section_id", Json.integer(other, "section_id", 0), "slot_id", Json.id(other)));
        }
        return Json.obj("results", out);
    }

    /** An identity check's result at a media slot's end (IdentifyStatus): its photos all taken once it has passed. */
    private static Object identifyResult(Call c, JsonObject progress) {
        JsonObject shown = identifyStatus(c, progress);
        shown.addProperty("is_complete_take_photo", Json.integer(progress, "status", 0) == COMPLETE);
        return shown;
    }

    /** Gives up the account's enrolment in the course with its reason (cancel-reason): its progress on it ends. */
    private static Object cancelEnrolment(Call c, JsonObject content) {
        int me = c.myId();
        JsonObject progress = progressOf(c, me, Json.id(content));
        if (progress == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        c.store.insert("cancel-reason", Json.obj("account_id", me, "content_type", code(content), "content_id", Json.id(content),
                "reason", c.text("reason", ""), "datetime_create", Store.now()));
        c.store.delete("progress", Json.id(progress));
        for (JsonObject done : c.store.where("slot-progress", p -> Json.integer(p, "account_id", 0) == me
                && Json.integer(p, "course_id", 0) == Json.id(content))) c.store.delete("slot-progress", Json.id(done));
        return null;
    }

    /** The course certificate's picture (its url_thumbnail names it): the certificate's and the account's names, as a PNG. */
    /** The picture of a content's certificate (a course's, a path's, an onboarding's): its name and the account's. */
    static Object certificateImage(Call c, java.util.function.Function<Call, JsonObject> content) {
        JsonObject me = c.me();
        JsonObject record = content.apply(c);
        JsonObject certificate = record == null ? null : Json.object(record, "certificate");
        if (certificate == null || !c.params.get("name").equals(certificateName(record))) throw ApiError.notFound("image");
        return c.file(picture(Json.text(certificate, "name", ""), Json.text(me, "first_name", "") + " " + Json.text(me, "last_name", "")), "image/png");
    }

    static String certificateName(JsonObject content) {
        return "certificate-" + Json.id(content) + ".png";
    }

    /** A material as the app reads it, its file's address with it (for the other areas' pages). */
    static JsonObject shownMaterial(Call c, JsonObject content) {
        return material(c, content);
    }

    /** A small white PNG with the lines written on it. */
    static byte[] picture(String... lines) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 320, 200);
        g.setColor(java.awt.Color.BLACK);
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 20, 80 + 40 * i);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** Where the enrolments of each kind are kept, as the transaction id names them. */
    private static final String[] TRANSACTIONS = {"progress", "event-enroll", "learning-path-transaction"};

    /**
     * The account has seen the congrats of a completed enrolment (a course's progress, a class's or a path's
     * enrolment, by the transaction id the app was given): it is_congrats from now on.
     */
    private static Object stampCongrats(Call c) {
        int me = c.myId();
        int id = c.param("transaction_id");
        boolean found = false;
        for (String kept : TRANSACTIONS) {
            JsonObject enrolment = c.store.find(kept, id);
            if (enrolment == null || Json.integer(enrolment, "account_id", 0) != me) continue;
            c.store.update(kept, id, Json.obj("is_congrats", true));
            found = true;
        }
        if (!found) throw ApiError.notFound("transaction");
        return null;
    }
}
