/*
 * Stand-in backend: the program jobs - learning paths, classes (events) and class programs, live
 * sessions, onboarding and public learning. All calls need a signed-in account.
 *
 * Records: learning-path (a path with its "sections", each with "slots"; a slot holds its item as
 * "content" and names the slots it waits for in "dependency"), learning-path-transaction (an
 * account's enrolment in a path: account_id, learning_path_id). An item's progress is the
 * account's progress record of the item's content id (progress.status 3: complete, 2: in
 * progress); a path's progress is the share of its items complete.
 * event (a class with its "sessions" and "certificate"), event-enroll (an account's enrolment in a
 * class: the sessions it picked, and those it "checked_in" to), event-program (a class program
 * naming its classes in "events"), live (a live session: "status" 1 on air, 5 rerun; its stream's
 * "segments"), live-enroll (an account's enrolment in a live: "joined" once it joined on air), onboard
 * (an onboarding assigned to its "accounts", with "sections" of "slots" as a path's),
 * public-learning (a content of the outside LMS; its "answer_list" and "require_answer_list", where given, name the parts its
 * learning result asks for and those it requires), content-request (with public_learning_id: an
 * account's request to count its learning of one, as RequestApi keeps requests), lms-auth-code and lms-session (the LMS's one-use
 * sign-in codes and the sessions they opened), challenge (an account's challenge on a content:
 * content_type, content_id, point, is_complete, datetime_completed).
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

        r.get("onboard/{id}/mobile", ProgramApi::onboardDetail);
        r.get("engagement/challenge/content-type/{type}/content/{id}/total-point", ProgramApi::challengePoints);
        r.get("engagement/challenge/content-type/{type}/content/{id}/point-detail", c ->
                MainApi.page(c, challenges(c), c.queryInt("page", 1)));

        r.get("event/{id}", ProgramApi::eventDetail);
        r.get("event/{id}/enroll-schedule-conflict", ProgramApi::eventConflicts);
        r.get("event/{id}/enroll", ProgramApi::eventEnroll);
        r.get("event/{id}/reserve", c -> sessions(c, event(c), false));
        r.post("event/{id}/reserve", ProgramApi::eventReserve);
        r.get("event/{id}/curriculum", c -> sessions(c, event(c), true));
        r.get("event/{id}/qrcode", c -> Json.obj("qr_code", qrImage("event-" + Json.id(event(c)) + "-account-" + c.myId())));
        r.get("event/{id}/certificate", ProgramApi::eventCertificate);
        r.get("event/{id}/certificate/image/{name}", ProgramApi::eventCertificateImage);
        r.get("event/{id}/survey/v3", c -> {
            JsonObject event = event(c);
            // each survey slot with the account's progress on it: done (30) once the account has answered its survey
            JsonArray surveys = Json.array(event, "surveys");
            int me = c.myId();
            for (JsonElement e : surveys) {
                boolean answered = AssessmentApi.surveyAnswer(c, Json.object(e.getAsJsonObject(), "content"), me) != null;
                e.getAsJsonObject().add("progress", Json.obj("status", answered ? 30 : 0, "status_label", answered ? "completed" : "not_start", "percent", answered ? 100 : 0));
            }
            return Json.obj("id", Json.id(event), "name", Json.text(event, "name", ""), "survey_list", surveys,
                    "survey_history_list", new JsonArray(), "count_survey", surveys.size());
        });
        r.get("live/v2/{id}", ProgramApi::liveDetail);
        r.get("live/v2/{id}/enroll-schedule-conflict", c -> {
            JsonObject live = live(c);
            return Json.obj("content", Json.obj("id", Json.id(live), "name", Json.text(live, "name", ""), "code", Json.text(live, "code", "")),
                    "results", new JsonArray(), "total", 0);
        });
        r.get("live/v2/{id}/enroll", ProgramApi::liveEnroll);
        r.post("live/v2/{id}/join-live", ProgramApi::liveJoin);
        r.get("live/v2/{id}/stream/{file}", ProgramApi::liveStream);
        // a live's questions, its comments by time (a rerun's) and the stamps of its watching; ChatSocket carries the comments on air
        r.get("live/v2/{id}/action-log", ProgramApi::liveQuestions);
        r.get("live/v2/{id}/messenger", ProgramApi::liveMessenger);
        r.get("live/v2/{id}/stamp", ProgramApi::liveStamp);
        r.get("event-program/{id}", ProgramApi::programDetail);

        r.get("public-learning/v2/{id}", ProgramApi::publicLearningDetail);
        r.post("v1/ad/auth-code", ProgramApi::lmsAuthCode);
        r.get("public-learning/{id}/learning-result", c -> isContent(c) ? RequestApi.publicResult(c) : c.raw(learningResult(c, publicLearning(c))));
        r.post("public-learning/{id}/upload", c -> isContent(c) ? RequestApi.publicUploadStart(c) : resultUpload(c));
        r.post("public-learning/{id}/upload/{upload_id}/upload", ProgramApi::resultUploaded);
        r.post("public-learning/{id}/upload/submit", c -> isContent(c) ? RequestApi.publicSubmit(c) : resultSubmit(c));
        r.post("public-learning/{id}/upload/certificate", c -> isContent(c) ? RequestApi.publicCertificate(c)
                : RequestApi.storeCertificate(c, "content-request", request(c, publicLearning(c)), c.text("file_path", ""), c.text("file_name", "")));
        r.delete("public-learning/{id}/upload/certificate/{certificate_id}", c -> isContent(c) ? RequestApi.publicCertificateRemoved(c)
                : RequestApi.removeCertificate(c, "content-request", request(c, publicLearning(c)), c.param("certificate_id")));
        r.get("lms/login", ProgramApi::lmsLogin);
        r.get("event-program/{id}/upcoming", c -> programClasses(c, true));
        r.get("event-program/{id}/past", c -> programClasses(c, false));
        r.get("event/{id}/related-content", c -> {
            JsonObject event = event(c);
            int category = Json.id(Json.object(event, "category"));
            List<JsonObject> related = c.store.where("content", x -> Json.id(Json.object(x, "category")) == category && Json.id(x) != Json.id(event)
                    && !"event.event".equals(Json.text(Json.object(x, "content_type"), "code", "")));
            related.replaceAll(x -> DiscoveryApi.listed(c, x));
            return related;
        });

        // A class's session page (its live, conference check-in and check-out, QR codes) and the class page's
        // other calls (cancel, chat room, prerequisites, a material's QR check).
        r.get("event/{id}/session/{session_id}", c -> sessionDetail(c, event(c)));
        r.get("event/{id}/session/{session_id}/live/{live_id}", c -> sessionLive(c, ProgramApi::liveDetail));
        r.post("event/{id}/session/{session_id}/live/{live_id}/join-live", c -> sessionLive(c, ProgramApi::liveJoin));
        r.get("event/{id}/session/{session_id}/live/{live_id}/stamp", c -> sessionLive(c, ProgramApi::liveStamp));
        r.get("event/{id}/session/{session_id}/conference-check-in", c -> conference(c, true));
        r.get("event/{id}/session/{session_id}/conference-check-out", c -> conference(c, false));
        r.get("event/{id}/session/{session_id}/qrcode", c -> sessionQrCode(c, event(c), c.param("session_id")));
        r.get("event/{id}/qrcode/session/{session_id}", c -> sessionQrCode(c, event(c), c.param("session_id")));
        r.get("event/{id}/cancel", ProgramApi::eventCancel);
        r.get("event/{id}/messenger-room", ProgramApi::eventRoom);
        r.get("event/{id}/dependency", c -> LearningApi.dependencies(c, event(c)));
        r.get("event/{id}/material-qrcode-validation", ProgramApi::materialQrCheck);
        installPublicSources(r);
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

    /** How many of the path's (or onboarding's) items are surveys. */
    private static int surveys(JsonObject path) {
        return (int) slots(path).stream().filter(x -> "survey.survey".equals(Json.text(Json.object(Json.object(x, "content"), "content_type"), "code", ""))).count();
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
                "is_congrats", Json.bool(enrolment, "is_congrats", false),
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
        shown.addProperty("count_view", Json.integer(shown, "count_transaction", 0));
        shown.addProperty("count_survey", surveys(path));
        String color = Json.text(Json.object(c.store.document("config"), "config-primary-color"), "value", "#1F6FEB");
        shown.add("enroll_condition", enrolment == null
                ? Json.obj("case", 1, "code", "enroll", "color", color, "is_show_button", true, "is_clickable", true)
                : Json.obj("case", 2, "code", "let_start", "color", color, "is_show_button", true, "is_clickable", true));
        JsonObject request = c.store.first("content-request", q -> Json.integer(q, "learning_path_id", 0) == Json.id(path) && Json.integer(q, "account_id", 0) == me);
        if (request != null) Json.object(shown, "enroll_condition").addProperty("content_request_id", Json.id(request));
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
        return Json.obj("content", Json.obj("id", Json.id(path), "name", Json.text(path, "name", ""), "code", Json.text(path, "code", "")),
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
     * slots it waits for (dependency_list, with theirs); a path not yet enrolled shows them too.
     */
    private static Object pathSections(Call c) {
        return sections(c, c.myId(), path(c));
    }

    /** A path's or an onboarding's sections as the app reads them (Material with slot_list), numbered from 1. */
    private static List<JsonObject> sections(Call c, int me, JsonObject record) {
        List<JsonObject> slots = slots(record);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : Json.array(record, "sections")) {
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
            section.addProperty("sort", out.size() + 1);
            out.add(section);
        }
        return out;
    }

    // ---- onboarding

    /**
     * The onboarding as its account sees it: its sections with each item's progress and what it
     * waits for, and the account's transaction (the onboarding is assigned to its "accounts").
     */
    private static Object onboardDetail(Call c) {
        int me = c.myId();
        JsonObject onboard = c.store.find("onboard", c.param("id"));
        if (onboard == null) throw ApiError.notFound("onboard");
        if (!Json.contains(Json.array(onboard, "accounts"), String.valueOf(me))) throw new ApiError(403, "permission_denied", "not_assigned");
        JsonObject shown = Json.open(onboard, "sections", "accounts");
        List<JsonObject> sections = sections(c, me, onboard);
        shown.add("section_list", BackendServer.GSON.toJsonTree(sections));
        shown.addProperty("count_section", sections.size());
        shown.addProperty("count_view", Json.array(onboard, "accounts").size());
        shown.addProperty("count_survey", surveys(onboard));
        shown.add("content_count_list", new JsonArray());
        JsonObject progress = pathProgress(c, onboard, me);
        shown.add("transaction", Json.obj("id", Json.id(onboard) * 1000 + me, "status", 0, "status_label", "enrolled", "is_allow_start", true,
                "content_type", Json.object(onboard, "content_type"), "progress", progress,
                "count_material", Json.integer(progress, "count_material", 0), "count_material_complete", Json.integer(progress, "count_material_complete", 0)));
        return shown;
    }

    // ---- a content's challenges (gamification)

    /** The account's challenges on the content (challenge: content_type, content_id, point, is_complete). */
    private static List<JsonObject> challenges(Call c) {
        int me = c.myId();
        String type = c.params.get("type");
        int id = c.param("id");
        return c.store.where("challenge", x -> Json.integer(x, "account_id", 0) == me && Json.integer(x, "content_id", 0) == id
                && type.equals(Json.text(x, "content_type", "")));
    }

    /** The points the content's challenges give the account: all of them, and those it completed. */
    private static Object challengePoints(Call c) {
        int total = 0;
        int current = 0;
        for (JsonObject x : challenges(c)) {
            total += Json.integer(x, "point", 0);
            if (Json.bool(x, "is_complete", false)) current += Json.integer(x, "point", 0);
        }
        return Json.obj("current_point", current, "total_point", total);
    }

    // ---- class (event)

    private static JsonObject event(Call c) {
        c.me();
        JsonObject event = c.store.find("event", c.param("id"));
        if (event == null) throw ApiError.notFound("event");
        return event;
    }

    private static JsonObject eventEnrolment(Call c, JsonObject event, int me) {
        return c.store.first("event-enroll", t -> Json.integer(t, "account_id", 0) == me
                && Json.integer(t, "event_id", 0) == Json.id(event));
    }

    /** The class as the account sees it: its enrolment, whether it picked its sessions, its enrol button. */
    private static Object eventDetail(Call c) {
        JsonObject event = event(c);
        int me = c.myId();
        JsonObject enrolment = eventEnrolment(c, event, me);
        JsonObject shown = Json.open(event, "sessions", "certificate");
        String color = Json.text(Json.object(c.store.document("config"), "config-primary-color"), "value", "#1F6FEB");
        boolean reserved = enrolment != null && Json.array(enrolment, "sessions").size() > 0;
        shown.addProperty("count_transaction", c.store.where("event-enroll", t -> Json.integer(t, "event_id", 0) == Json.id(event)).size());
        shown.addProperty("count_view", Json.integer(shown, "count_transaction", 0));
        shown.addProperty("count_material", Json.array(event, "sessions").size());
        shown.addProperty("is_allow_reserve", true);
        shown.addProperty("is_session_reserved", reserved);
        shown.addProperty("is_access_content", enrolment != null);
        shown.addProperty("is_certificate", Json.object(event, "certificate") != null);
        boolean open = enrolment == null;
        shown.add("enroll_condition", Json.obj("case", open ? 1 : 0, "code", open ? "enroll" : "enrolled", "color", color, "is_show_button", open,
                "is_clickable", open, "count_success_transaction", Json.integer(shown, "count_transaction", 0)));
        if (enrolment != null) shown.add("transaction", eventTransaction(c, event, enrolment));
        return shown;
    }

    /**
     * The account's enrolment in the class with its progress, as the class page adds it up: its
     * check-ins out of the class's sessions, and the required exams and surveys of its material list
     * (event.materials) by their slots' slot-progress with the class's event_id (an exam submitted
     * once it has one, passed at 30; a survey sent at 30); complete once it has attended and done them all.
     */
    private static JsonObject eventTransaction(Call c, JsonObject event, JsonObject enrolment) {
        int checkIns = Json.array(enrolment, "checked_in").size();
        int sessions = Json.array(event, "sessions").size();
        int[] exams = new int[3]; // passed, submitted, not submitted
        int[] surveys = new int[2]; // sent, not sent
        for (JsonElement group : Json.array(event, "materials")) {
            for (JsonElement s : Json.array(group.getAsJsonObject(), "slots")) {
                JsonObject slot = s.getAsJsonObject();
                String code = Json.text(Json.object(c.store.find("content", Json.integer(slot, "content_id", 0)), "content_type"), "code", "");
                if (!Json.bool(slot, "is_required", true) || !code.equals("exam.exam") && !code.equals("survey.survey")) continue;
                JsonObject done = c.store.first("slot-progress", p -> Json.integer(p, "account_id", 0) == Json.integer(enrolment, "account_id", 0)
                        && Json.integer(p, "event_id", 0) == Json.id(event) && Json.integer(p, "slot_id", 0) == Json.id(slot));
                boolean finished = Json.integer(done, "status", 0) == 30;
                if (code.equals("survey.survey")) {
                    surveys[finished ? 0 : 1]++;
                } else {
                    exams[done == null ? 2 : 1]++;
                    if (finished) exams[0]++;
                }
            }
        }
        int materials = exams[1] + exams[2] + surveys[0] + surveys[1];
        int completed = checkIns + exams[0] + surveys[0];
        boolean complete = checkIns > 0 && exams[0] + surveys[0] == materials;
        int status = complete ? 30 : completed > 0 ? 1 : 0;
        return Json.obj("id", Json.id(enrolment), "status", 0, "status_label", "enrolled", "is_allow_start", true,
                "is_congrats", Json.bool(enrolment, "is_congrats", false),
                "content_type", Json.object(event, "content_type"), "datetime_start", Json.text(enrolment, "datetime_create", ""),
                "progress", Json.obj("status", status, "status_label", complete ? "completed" : status == 1 ? "in_progress" : "not_start",
                        "percent", complete ? 100 : completed * 100 / Math.max(1, sessions + materials), "user_check_in", checkIns,
                        "count_check_in", sessions, "count_pass_exam_required", exams[0], "count_submit_exam_required", exams[1],
                        "count_unsubmit_exam_required", exams[2], "count_submit_survey_required", surveys[0],
                        "count_unsubmit_survey_required", surveys[1],
                        "count_material_complete", completed, "count_material", sessions + materials));
    }

    /** The sessions the account has picked in its other classes whose times meet this class's sessions. */
    private static Object eventConflicts(Call c) {
        JsonObject event = event(c);
        int me = c.myId();
        List<JsonObject> clashes = new ArrayList<>();
        for (JsonObject other : c.store.where("event-enroll", t -> Json.integer(t, "account_id", 0) == me
                && Json.integer(t, "event_id", 0) != Json.id(event))) {
            JsonObject otherEvent = c.store.find("event", Json.integer(other, "event_id", 0));
            if (otherEvent == null) continue;
            for (JsonElement picked : Json.array(other, "sessions")) {
                JsonObject session = session(otherEvent, picked.getAsInt());
                if (session == null) continue;
                for (JsonElement mine : Json.array(event, "sessions")) {
                    if (overlap(session, mine.getAsJsonObject())) {
                        clashes.add(Json.obj("id", Json.id(otherEvent), "name", Json.text(otherEvent, "name", ""), "code", Json.text(otherEvent, "code", ""),
                                "content_type", Json.object(otherEvent, "content_type"), "status_label", "enrolled",
                                "datetime_start", Json.text(session, "datetime_start", ""), "datetime_end", Json.text(session, "datetime_end", "")));
                        break;
                    }
                }
            }
        }
        return Json.obj("content", Json.obj("id", Json.id(event), "name", Json.text(event, "name", ""), "code", Json.text(event, "code", ""), "content_type", Json.object(event, "content_type")),
                "results", clashes, "total", clashes.size(), "is_override", false, "is_cancelable", true);
    }

    private static JsonObject session(JsonObject event, int id) {
        for (JsonElement session : Json.array(event, "sessions")) if (Json.id(session.getAsJsonObject()) == id) return session.getAsJsonObject();
        return null;
    }

    /** ISO times in the same zone compare as text. */
    private static boolean overlap(JsonObject a, JsonObject b) {
        return Json.text(a, "datetime_start", "").compareTo(Json.text(b, "datetime_end", "")) < 0
                && Json.text(b, "datetime_start", "").compareTo(Json.text(a, "datetime_end", "")) < 0;
    }

    private static Object eventEnroll(Call c) {
        JsonObject event = event(c);
        int me = c.myId();
        JsonObject enrolment = eventEnrolment(c, event, me);
        if (enrolment == null) {
            enrolment = c.store.insert("event-enroll", Json.obj("account_id", me, "event_id", Json.id(event),
                    "sessions", new JsonArray(), "checked_in", new JsonArray(), "datetime_create", Store.now()));
        }
        return eventTransaction(c, event, enrolment);
    }

    /**
     * The class's sessions by day (Curriculum: date_list of time_list of session_list), each with
     * whether the account picked it; reservedOnly: the picked ones.
     */
    private static Object sessions(Call c, JsonObject event, boolean reservedOnly) {
        int me = c.myId();
        JsonObject enrolment = eventEnrolment(c, event, me);
        List<String> picked = Json.texts(Json.array(enrolment, "sessions"));
        List<String> attended = Json.texts(Json.array(enrolment, "checked_in"));
        java.util.Map<String, JsonArray> days = new java.util.LinkedHashMap<>();
        for (JsonElement element : Json.array(event, "sessions")) {
            JsonObject session = element.getAsJsonObject().deepCopy();
            String id = String.valueOf(Json.id(session));
            if (reservedOnly && !picked.contains(id)) continue;
            if (!session.has("material_count_list")) session.add("material_count_list", new JsonArray());
            session.addProperty("is_reserved", picked.contains(id));
            session.addProperty("is_display_qr_code", picked.contains(id));
            session.addProperty("is_selected", picked.contains(id));
            session.addProperty("is_check_in", attended.contains(id));
            session.addProperty("count_reserved", c.store.where("event-enroll", t -> Json.contains(Json.array(t, "sessions"), id)).size());
            String day = Json.text(session, "datetime_start", "").split("T")[0];
            days.computeIfAbsent(day, k -> new JsonArray()).add(session);
        }
        JsonArray dateList = new JsonArray();
        days.forEach((day, list) -> dateList.add(Json.obj("id", dateList.size() + 1, "date", day,
                "time_list", List.of(Json.obj("session_list", list)))));
        return Json.obj("date_list", dateList, "is_display_qr_code", enrolment != null,
                "minimum_session_enrollment", Json.integer(event, "minimum_session_enrollment", 1));
    }

    /** Keeps the sessions the account picks; fewer than the class asks for, or one it lacks, is refused (406). */
    private static Object eventReserve(Call c) {
        JsonObject event = event(c);
        int me = c.myId();
        JsonObject enrolment = eventEnrolment(c, event, me);
        if (enrolment == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        JsonArray picked = Json.array(c.body, "session_list");
        if (picked.size() < Json.integer(event, "minimum_session_enrollment", 1)) {
            throw new ApiError(406, "not_acceptable", "minimum_session_enrollment");
        }
        for (JsonElement id : picked) if (session(event, id.getAsInt()) == null) throw new ApiError(406, "not_acceptable", "session");
        c.store.update("event-enroll", Json.id(enrolment), Json.obj("sessions", picked));
        return null;
    }

    /**
     * The class's certificate for an account enrolled in it: approved (and its download open) once
     * the account has attended a session.
     */
    private static Object eventCertificate(Call c) {
        JsonObject event = event(c);
        JsonObject certificate = Json.object(event, "certificate");
        if (certificate == null) throw ApiError.notFound("certificate");
        JsonObject enrolment = eventEnrolment(c, event, c.myId());
        if (enrolment == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        boolean attended = Json.array(enrolment, "checked_in").size() > 0;
        JsonObject shown = certificate.deepCopy();
        shown.addProperty("is_approve", attended);
        shown.addProperty("is_active", true);
        shown.addProperty("url_thumbnail", c.host() + "api/event/" + Json.id(event) + "/certificate/image/certificate-" + Json.id(certificate) + ".png");
        shown.addProperty("url_image", Json.text(shown, "url_thumbnail", ""));
        shown.add("content_period_download", Json.obj("id", Json.id(certificate), "type_expire", 0, "is_active", attended));
        return shown;
    }

    /** The certificate's picture: the account's name on it, as a PNG. */
    private static Object eventCertificateImage(Call c) {
        JsonObject me = c.me();
        JsonObject event = event(c);
        JsonObject certificate = Json.object(event, "certificate");
        if (certificate == null || !c.params.get("name").equals("certificate-" + Json.id(certificate) + ".png")) throw ApiError.notFound("image");
        return c.file(LearningApi.picture(Json.text(certificate, "name", ""), Json.text(me, "first_name", "") + " " + Json.text(me, "last_name", "")), "image/png");
    }

    // ---- live session

    private static JsonObject live(Call c) {
        c.me();
        JsonObject live = c.store.find("live", c.param("id"));
        if (live == null) throw ApiError.notFound("live");
        return live;
    }

    private static JsonObject liveEnrolment(Call c, JsonObject live, int me) {
        return c.store.first("live-enroll", t -> Json.integer(t, "account_id", 0) == me && Json.integer(t, "live_id", 0) == Json.id(live));
    }

    /** The stream's address on this server, as the caller reached it. */
    private static String streamUrl(Call c, JsonObject live) {
        return c.host() + "api/live/v2/" + Json.id(live) + "/stream/index.m3u8";
    }

    /** The live as the account sees it; its stream's address only once enrolled. */
    private static Object liveDetail(Call c) {
        JsonObject live = live(c);
        int me = c.myId();
        JsonObject enrolment = liveEnrolment(c, live, me);
        JsonObject shown = Json.open(live, "segments");
        String color = Json.text(Json.object(c.store.document("config"), "config-primary-color"), "value", "#1F6FEB");
        shown.addProperty("learner_count", c.store.where("live-enroll", t -> Json.integer(t, "live_id", 0) == Json.id(live)).size());
        // a live is one session (as a class counts its sessions): one material, its stream
        shown.addProperty("count_material", 1);
        shown.add("enroll_condition", enrolment == null
                ? Json.obj("case", 1, "code", "enroll", "color", color, "is_show_button", true, "is_clickable", true)
                : Json.obj("case", 2, "code", "join_live", "color", color, "is_show_button", true, "is_clickable", true));
        if (enrolment != null) {
            shown.add("transaction", liveTransaction(live, enrolment));
            shown.addProperty("url", streamUrl(c, live));
        } else {
            shown.remove("url");
        }
        return shown;
    }

    private static JsonObject liveTransaction(JsonObject live, JsonObject enrolment) {
        boolean joined = Json.bool(enrolment, "joined", false);
        return Json.obj("id", Json.id(enrolment), "status", 0, "status_label", "enrolled", "is_allow_start", true,
                "content_type", Json.object(live, "content_type"),
                "progress", Json.obj("status", joined ? 1 : 0, "status_label", joined ? "in_progress" : "not_start", "duration_resume", Json.integer(enrolment, "duration_resume", 0)));
    }

    private static Object liveEnroll(Call c) {
        JsonObject live = live(c);
        int me = c.myId();
        JsonObject enrolment = liveEnrolment(c, live, me);
        if (enrolment == null) {
            enrolment = c.store.insert("live-enroll", Json.obj("account_id", me, "live_id", Json.id(live), "datetime_create", Store.now()));
        }
        return liveTransaction(live, enrolment);
    }

    /** Joining a live that is on air: the account's enrolment records it; the answer holds the stream's address. */
    private static Object liveJoin(Call c) {
        JsonObject live = live(c);
        JsonObject enrolment = liveEnrolment(c, live, c.myId());
        if (enrolment == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        int status = Json.integer(live, "status", 0);
        if (status != 1 && status != 2) throw ApiError.badRequest("live_not_on_air");
        c.store.update("live-enroll", Json.id(enrolment), Json.obj("joined", true, "datetime_join", Store.now()));
        return Json.obj("url", streamUrl(c, live));
    }

    /**
     * The stream as HLS: a live playlist of the record's segments (none yet: the player waits and
     * asks again). Like a media server's, its address is open to whoever was given it.
     */
    private static Object liveStream(Call c) {
        JsonObject live = c.store.find("live", c.param("id"));
        if (live == null || !c.params.get("file").equals("index.m3u8")) throw ApiError.notFound("stream");
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (JsonElement segment : Json.array(live, "segments")) playlist.append("#EXTINF:6.0,\n").append(segment.getAsString()).append("\n");
        return c.file(playlist.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/vnd.apple.mpegurl");
    }

    // ---- a live's comments and questions (live-message: live_id, account_id, type, message, duration: the live's second it
    // was written at; live-question: live_id, code question | question_result | unpublish, duration, detail)

    /** Seconds since the live went on air (the live's clock, which its comments are stamped with). */
    static int liveSecond(JsonObject live) {
        try {
            long start = java.time.Instant.parse(Json.text(live, "datetime_start", "")).toEpochMilli();
            return (int) Math.max(0, (System.currentTimeMillis() - start) / 1000);
        } catch (java.time.format.DateTimeParseException e) {
            return 0;
        }
    }

    /** A comment as the live's chat reads it (NewMessage: its writer, words and second). */
    static JsonObject shownComment(Store store, JsonObject comment) {
        JsonObject account = store.find("account", Json.integer(comment, "account_id", 0));
        JsonObject profile = account == null ? new JsonObject() : StartApi.profile(account);
        return Json.obj("id", Json.id(comment), "message", Json.text(comment, "message", ""), "type", Json.integer(comment, "type", 0),
                "duration", Json.number(comment, "duration", 0), "datetime_create", Json.text(comment, "datetime_create", ""),
                "account", Json.obj("id", Json.integer(comment, "account_id", 0), "first_name", Json.text(profile, "first_name", ""),
                        "last_name", Json.text(profile, "last_name", ""), "name", Json.text(profile, "name", ""), "image", Json.text(profile, "image_url", "")));
    }

    /** The account's comment on the live, kept with its comments at the live's second now. */
    static JsonObject comment(Store store, JsonObject live, int account, int type, String message) {
        return shownComment(store, store.insert("live-message", Json.obj("live_id", Json.id(live), "account_id", account, "type", type,
                "message", message, "duration", liveSecond(live), "datetime_create", Store.now())));
    }

    /** The live's comments in the order written. */
    static List<JsonObject> comments(Store store, int liveId) {
        List<JsonObject> comments = store.where("live-message", m -> Json.integer(m, "live_id", 0) == liveId);
        comments.sort(java.util.Comparator.comparing((JsonObject m) -> Json.text(m, "datetime_create", "")).thenComparingInt(Json::id));
        return comments;
    }

    /** The live's questions as they were put (and their results shown or taken down), by the live's second. */
    private static Object liveQuestions(Call c) {
        JsonObject live = live(c);
        List<JsonObject> questions = c.store.where("live-question", q -> Json.integer(q, "live_id", 0) == Json.id(live));
        questions.sort(java.util.Comparator.comparingDouble((JsonObject q) -> Json.number(q, "duration", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject q : questions) out.add(Json.obj("code", Json.text(q, "code", ""), "duration", Json.number(q, "duration", 0), "detail", Json.object(q, "detail")));
        return out;
    }

    /** The comments written between two of the live's seconds (duration_start, duration_end), as a rerun shows them. */
    private static Object liveMessenger(Call c) {
        JsonObject live = live(c);
        double from = number(c.query("duration_start", "0"));
        double to = number(c.query("duration_end", "0"));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject m : comments(c.store, Json.id(live))) {
            double at = Json.number(m, "duration", 0);
            if (at >= from && at <= to) shown.add(shownComment(c.store, m));
        }
        shown.sort(java.util.Comparator.comparingDouble((JsonObject m) -> Json.number(m, "duration", 0)));
        return Json.obj("duration_start", from, "duration_end", to, "results", shown);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("duration");
        }
    }

    /** The account's watching of the live: where it is (duration, the resume point) and the furthest it came (duration_max). */
    private static Object liveStamp(Call c) {
        JsonObject live = live(c);
        JsonObject enrolment = liveEnrolment(c, live, c.myId());
        if (enrolment == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        int duration = c.queryInt("duration", 0);
        int max = Math.max(Json.integer(enrolment, "duration_max", 0), c.queryInt("duration_max", 0));
        JsonObject saved = c.store.update("live-enroll", Json.id(enrolment), Json.obj("duration_resume", duration, "duration_max", max,
                "duration_use", c.queryInt("duration_use", 0), "datetime_stamp", Store.now()));
        return liveTransaction(live, saved);
    }

    // ---- public learning and the outside LMS

    /** A public learning as the app reads it: the outside LMS's sign-in address (on this server) beside the content's. */
    private static Object publicLearningDetail(Call c) {
        int me = c.myId();
        JsonObject learning = c.store.find("public-learning", c.param("id"));
        if (learning == null) throw ApiError.notFound("public_learning");
        JsonObject shown = learning.deepCopy();
        shown.addProperty("login_url", c.host() + "lms/login");
        shown.addProperty("url", c.host() + "lms/course/" + Json.id(learning));
        JsonObject session = c.store.first("lms-session", x -> Json.integer(x, "account_id", 0) == me
                && Json.text(x, "redirect_url", "").equals(Json.text(shown, "url", "")));
        if (session != null) {
            shown.add("transaction", Json.obj("id", Json.id(session), "status", 0, "status_label", "enrolled", "is_allow_start", true,
                    "content_type", Json.object(learning, "content_type"), "progress", Json.obj("status", 1, "status_label", "in_progress")));
        }
        return shown;
    }

    /** A public learning kept as a content (the request area's), not as a public-learning record: RequestApi serves its result (pl). */
    private static boolean isContent(Call c) {
        if (c.store.find("public-learning", c.param("id")) != null) return false;
        c.params.put("pl", c.params.get("id"));
        return true;
    }

    private static JsonObject publicLearning(Call c) {
        c.me();
        JsonObject learning = c.store.find("public-learning", c.param("id"));
        if (learning == null) throw ApiError.notFound("public_learning");
        return learning;
    }

    /**
     * The account's request to have its learning of a public learning counted (a content-request
     * naming its public_learning_id; status 0 until its result is sent, then 1 waiting for its
     * steps' approval; RequestApi serves it as content-request/{id}/).
     */
    private static JsonObject request(Call c, JsonObject learning) {
        int me = c.myId();
        JsonObject request = c.store.first("content-request", x -> Json.integer(x, "account_id", 0) == me
                && Json.integer(x, "public_learning_id", 0) == Json.id(learning));
        if (request == null) throw new ApiError(403, "permission_denied", "no_request");
        return request;
    }

    /**
     * The account's learning result of a public learning (LearningResult): the files it uploaded
     * (public-learning-upload, once stored), its certificate (kept on its request, RequestApi's), its
     * note and instructor, and whether it is still to be sent (status 0) or waits for approval (22, once its request was sent).
     */
    private static JsonObject learningResult(Call c, JsonObject learning) {
        JsonObject request = request(c, learning);
        JsonArray uploads = new JsonArray();
        for (JsonObject upload : c.store.where("public-learning-upload", u -> Json.integer(u, "request_id", 0) == Json.id(request)
                && Json.bool(u, "is_stored", false))) {
            uploads.add(Json.obj("id", Json.id(upload), "name", Json.text(upload, "name", ""), "code", Json.text(upload, "file_path", ""),
                    "uuid", "", "source", 1));
        }
        boolean sent = Json.integer(request, "status", 0) != 0;
        JsonElement parts = Json.at(learning, "answer_list");
        JsonElement required = Json.at(learning, "require_answer_list");
        return Json.obj("id", Json.id(learning), "name", Json.text(learning, "name", ""), "is_attachment", true, "is_comment", true,
                "is_learning_status", false, "is_instructor", false, "note", Json.text(request, "note", ""), "instructor", Json.text(request, "instructor", null),
                "percent", sent ? 100 : 0, "status", sent ? 22 : 0, "status_label", sent ? "waiting_for_approval" : "not_start",
                "upload_list", uploads, "certificate", RequestApi.certificate(c, request),
                "answer_list", parts != null ? parts : List.of("learning_result_attachment", "learning_result_comment"),
                "require_answer_list", required != null ? required : List.of("learning_result_attachment"), "survey_list", new JsonArray(),
                "count_completed", sent ? 1 : 0, "count_total", 1, "count_survey", 0, "is_show_submit_button", !sent);
    }

    /** A file the account adds to its result, by name; its bytes go to the storage, then upload/{upload_id}/upload/ names them. */
    private static Object resultUpload(Call c) {
        JsonObject request = request(c, publicLearning(c));
        String name = c.text("name", "");
        if (name.isEmpty()) throw ApiError.badRequest("name");
        JsonObject upload = c.store.insert("public-learning-upload", Json.obj("request_id", Json.id(request), "name", name,
                "code", "UP-" + (c.store.list("public-learning-upload").size() + 1), "is_stored", false));
        return c.raw(Json.obj("id", Json.id(upload), "name", name, "code", Json.text(upload, "code", "")));
    }

    /** The upload's file is in the storage: the result holds it from now on. */
    private static Object resultUploaded(Call c) {
        JsonObject request = request(c, publicLearning(c));
        JsonObject upload = c.store.find("public-learning-upload", c.param("upload_id"));
        if (upload == null || Json.integer(upload, "request_id", 0) != Json.id(request)) throw ApiError.notFound("upload");
        String path = c.text("file_path", "");
        if (c.store.first("storage", f -> path.equals(Json.text(f, "key", ""))) == null) throw ApiError.badRequest("file_path");
        c.store.update("public-learning-upload", Json.id(upload), Json.obj("file_path", path, "is_stored", true));
        return Json.obj("id", Json.id(upload), "name", Json.text(upload, "name", ""), "file_path", path);
    }

    /** The result is sent for approval (its request waits: status 1), with its note and its certificate's name; a result without a part it requires is refused. */
    private static Object resultSubmit(Call c) {
        JsonObject learning = publicLearning(c);
        JsonObject request = request(c, learning);
        RequestApi.checkRequired(c, learningResult(c, learning), false);
        c.store.update("content-request", Json.id(request), Json.obj("status", 1, "note", c.text("note", ""), "certificate", RequestApi.namedCertificate(c, request),
                "instructor", c.text("instructor", ""), "datetime_update", Store.now()));
        return null;
    }

    /** The outside LMS's auth code: one use, for the signed-in account, for the asked session period (minutes). */
    private static Object lmsAuthCode(Call c) {
        int me = c.myId();
        if (!"login".equals(c.text("action_type", ""))) throw ApiError.badRequest("action_type");
        String code = java.util.UUID.randomUUID().toString().replace("-", "");
        c.store.insert("lms-auth-code", Json.obj("code", code, "account_id", me,
                "session_period", Json.integer(c.body, "session_period", 60), "datetime_create", Store.now()));
        return Json.obj("auth_code", code);
    }

    /**
     * The outside LMS's sign-in page: an unused auth code signs its account in (the code is used
     * up and the session kept) and the browser goes on to the content (redirect_url).
     */
    private static Object lmsLogin(Call c) {
        String code = c.query("auth_code", "");
        JsonObject grant = c.store.first("lms-auth-code", x -> code.equals(Json.text(x, "code", "")) && !Json.bool(x, "used", false));
        if (grant == null) throw ApiError.unauthorized("auth_code");
        c.store.update("lms-auth-code", Json.id(grant), Json.obj("used", true));
        String redirect = c.query("redirect_url", "");
        c.store.insert("lms-session", Json.obj("account_id", Json.integer(grant, "account_id", 0), "redirect_url", redirect,
                "datetime_create", Store.now()));
        c.status = 302;
        c.answerHeader("Location", redirect);
        return c.file(new byte[0], "text/html");
    }

    // ---- class program (event-program)

    private static JsonObject program(Call c) {
        c.me();
        JsonObject program = c.store.find("event-program", c.param("id"));
        if (program == null) throw ApiError.notFound("event_program");
        return program;
    }

    /** The program's classes still to come (they end after now) or past. */
    static List<JsonObject> programEvents(Call c, JsonObject program, boolean upcoming) {
        String now = Store.now();
        List<JsonObject> events = new ArrayList<>();
        for (String id : Json.texts(Json.array(program, "events"))) {
            JsonObject event = c.store.find("event", Integer.parseInt(id));
            if (event != null && Json.text(event, "datetime_end", "").compareTo(now) > 0 == upcoming) events.add(event);
        }
        events.sort(java.util.Comparator.comparing((JsonObject e) -> Json.text(e, "datetime_start", "")));
        return events;
    }

    private static Object programDetail(Call c) {
        JsonObject program = program(c);
        JsonObject shown = Json.open(program, "events");
        shown.addProperty("count_upcoming", programEvents(c, program, true).size());
        shown.addProperty("count_past", programEvents(c, program, false).size());
        return shown;
    }

    /** A page of the program's classes (ClassesProgram rows), each with its enrolment count. */
    private static Object programClasses(Call c, boolean upcoming) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject event : programEvents(c, program(c), upcoming)) {
            rows.add(Json.obj("id", Json.id(event), "name", Json.text(event, "name", ""), "code", Json.text(event, "code", ""),
                    "label", eventEnrolment(c, event, c.myId()) == null ? "" : "content_label_enrolled",
                    "datetime_start", Json.text(event, "datetime_start", ""), "datetime_end", Json.text(event, "datetime_end", ""),
                    "capacity", Json.integer(event, "capacity", 0),
                    "count_transaction", c.store.where("event-enroll", t -> Json.integer(t, "event_id", 0) == Json.id(event)).size()));
        }
        return MainApi.page(c, rows, c.queryInt("page", 1));
    }

    private static JsonObject slot(Call c, int me, JsonObject slot) {
        JsonObject shown = Json.open(slot, "dependency");
        if (Json.object(slot, "content") != null) shown.add("content", ContextApi.slotContent(Json.object(slot, "content")));
        shown.add("progress", itemProgress(c, me, Json.object(slot, "content")));
        return shown;
    }

    // ---- a class's session page and the class page's other calls

    /** The session the call names (session_id) in the class. */
    private static JsonObject sessionOf(Call c, JsonObject event) {
        JsonObject session = session(event, c.param("session_id"));
        if (session == null) throw ApiError.notFound("session");
        return session;
    }

    /** The account's enrolment in the class, with the session among those it picked. */
    private static JsonObject pickedIn(Call c, JsonObject event, JsonObject session) {
        JsonObject enrolment = eventEnrolment(c, event, c.myId());
        if (enrolment == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        if (!Json.contains(Json.array(enrolment, "sessions"), String.valueOf(Json.id(session)))) throw new ApiError(406, "not_acceptable", "session_not_reserved");
        return enrolment;
    }

    /**
     * A session as its page reads it (Session): its live (the live record live_id names, with the button's
     * word), an external conference's (type 5) check-in or check-out button, and the account's QR code for
     * the session once it picked it; checked in (checked_in) or out (checked_out) as the account did.
     */
    private static Object sessionDetail(Call c, JsonObject event) {
        JsonObject session = sessionOf(c, event);
        JsonObject enrolment = eventEnrolment(c, event, c.myId());
        String id = String.valueOf(Json.id(session));
        boolean picked = enrolment != null && Json.contains(Json.array(enrolment, "sessions"), id);
        boolean in = picked && Json.contains(Json.array(enrolment, "checked_in"), id);
        boolean out = picked && Json.contains(Json.array(enrolment, "checked_out"), id);
        JsonObject shown = Json.open(session, "live_id");
        shown.add("event", Json.obj("id", Json.id(event), "name", Json.text(event, "name", "")));
        if (!shown.has("material_count_list")) shown.add("material_count_list", new JsonArray());
        if (!shown.has("material_data2")) shown.add("material_data2", Json.obj("session_all", new JsonArray(), "session_list", new JsonArray()));
        shown.addProperty("is_display_qr_code", picked);
        shown.addProperty("is_reserved", picked);
        shown.addProperty("is_check_in", in);
        shown.addProperty("is_check_out", out);
        shown.addProperty("is_enable_check_out", in && !out);
        shown.addProperty("count_reserved", c.store.where("event-enroll", t -> Json.contains(Json.array(t, "sessions"), id)).size());
        if (picked) {
            shown.add("session_qr_code", Json.obj("qr_code", qrImage(sessionCode(event, session, c.myId())), "is_display_qr_code", true,
                    "is_check_in", in, "is_check_out", out));
        }
        JsonObject live = c.store.find("live", Json.integer(session, "live_id", 0));
        if (live != null) {
            int status = Json.integer(live, "status", 0);
            shown.add("live", Json.obj("id", Json.id(live), "status", status, "label", "join_live", "status_label", Json.text(live, "status_label", ""),
                    "is_disable", !picked || (status != 1 && status != 2), "datetime_start", Json.text(live, "datetime_start", "")));
        }
        if (Json.integer(session, "type", 0) == 5) {
            shown.add("conference", Json.obj("label", in ? "check_out" : "check_in", "is_disable", !picked || out));
        }
        return shown;
    }

    /** The session's live, handed to the live's own handler once the account has picked the session. */
    private static Object sessionLive(Call c, Routes.Handler handler) {
        JsonObject event = event(c);
        JsonObject session = sessionOf(c, event);
        if (Json.integer(session, "live_id", -1) != c.param("live_id")) throw ApiError.notFound("live");
        pickedIn(c, event, session);
        if (c.store.first("live-enroll", t -> Json.integer(t, "account_id", 0) == c.myId()
                && Json.integer(t, "live_id", 0) == c.param("live_id")) == null) {
            c.store.insert("live-enroll", Json.obj("account_id", c.myId(), "live_id", c.param("live_id"), "datetime_create", Store.now()));
        }
        c.params.put("id", c.params.get("live_id"));
        return handler.handle(c);
    }

    /**
     * Checks the account in to (or out of) an external conference session (type 5) it picked: the class's
     * attendance (checked_in) counts it; a check-out needs the check-in first and comes once (400).
     */
    private static Object conference(Call c, boolean checkIn) {
        JsonObject event = event(c);
        JsonObject session = sessionOf(c, event);
        if (Json.integer(session, "type", 0) != 5) throw ApiError.badRequest("not_a_conference");
        JsonObject enrolment = pickedIn(c, event, session);
        String id = String.valueOf(Json.id(session));
        JsonArray in = Json.array(enrolment, "checked_in");
        JsonArray out = Json.array(enrolment, "checked_out");
        if (!checkIn && (!Json.contains(in, id) || Json.contains(out, id))) {
            throw ApiError.badRequest(Json.contains(out, id) ? "already_check_out_modal" : "check_in_first");
        }
        JsonArray list = (checkIn ? in : out).deepCopy();
        if (!Json.contains(list, id)) list.add(Json.id(session));
        String now = Store.now();
        c.store.update("event-enroll", Json.id(enrolment), Json.obj(checkIn ? "checked_in" : "checked_out", list));
        return Json.obj("popup_text", checkIn ? "check_in_complete" : "check_out_complete", "datetime_update", now,
                "datetime_checkin", now, "is_late", false, "is_absent", false,
                "check_in_list", List.of(Json.obj("id", Json.id(session), "name", Json.text(event, "name", ""), "session_name", Json.text(session, "name", ""),
                        "status", 1, "datetime_start", Json.text(session, "datetime_start", ""), "datetime_end", Json.text(session, "datetime_end", ""))));
    }

    private static String sessionCode(JsonObject event, JsonObject session, int me) {
        return "event-" + Json.id(event) + "-session-" + Json.id(session) + "-account-" + me;
    }

    /** A code as the QR dialog shows it: a picture (a data address) with the code written on it. */
    private static String qrImage(String code) {
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(LearningApi.picture(code));
    }

    /** The account's QR code for a session it picked, which the trainer scans to check it in. */
    private static Object sessionQrCode(Call c, JsonObject event, int sessionId) {
        JsonObject session = session(event, sessionId);
        if (session == null) throw ApiError.notFound("session");
        pickedIn(c, event, session);
        return Json.obj("qr_code", qrImage(sessionCode(event, session, c.myId())));
    }

    /** The account gives up the class: its enrolment (and the sessions it picked) ends. */
    private static Object eventCancel(Call c) {
        JsonObject event = event(c);
        JsonObject enrolment = eventEnrolment(c, event, c.myId());
        if (enrolment == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        c.store.delete("event-enroll", Json.id(enrolment));
        c.store.insert("cancel-reason", Json.obj("account_id", c.myId(), "content_type", "event.event", "content_id", Json.id(event),
                "reason", "", "datetime_create", Store.now()));
        return null;
    }

    /**
     * The class's chat room (a messenger-room named after the class, its members the accounts enrolled),
     * made the first time; LearningApi serves its messages.
     */
    private static Object eventRoom(Call c) {
        JsonObject event = event(c);
        int me = c.myId();
        if (eventEnrolment(c, event, me) == null) throw new ApiError(403, "permission_denied", "not_enrolled");
        JsonArray members = new JsonArray();
        for (JsonObject t : c.store.where("event-enroll", t -> Json.integer(t, "event_id", 0) == Json.id(event))) members.add(Json.integer(t, "account_id", 0));
        JsonObject room = c.store.first("messenger-room", x -> Json.integer(x, "event_id", 0) == Json.id(event));
        if (room == null) {
            room = c.store.insert("messenger-room", Json.obj("event_id", Json.id(event), "content_id", Json.id(event), "name", Json.text(event, "name", ""), "members", members));
        } else {
            room = c.store.update("messenger-room", Json.id(room), Json.obj("members", members));
        }
        return Json.obj("id", Json.id(room), "room", Json.obj("id", Json.id(room), "name", Json.text(room, "name", "")));
    }

    /**
     * A class material's QR code (slot_id): the material for an account enrolled in the class (ClassesQrScanResponse);
     * otherwise the check fails with its reason (406). The class's materials are the slot records naming its event_id.
     */
    private static Object materialQrCheck(Call c) {
        JsonObject event = event(c);
        int slotId = c.queryInt("slot_id", 0);
        JsonObject slot = c.store.first("slot", x -> Json.id(x) == slotId && Json.integer(x, "event_id", 0) == Json.id(event));
        if (slot == null) throw new ApiError(404, "not_found", "slot_not_found");
        if (eventEnrolment(c, event, c.myId()) == null) throw new ApiError(406, "not_acceptable", "not_enroll_event");
        JsonObject content = c.store.find("content", Json.integer(slot, "content_id", 0));
        int program = 0;
        for (JsonObject p : c.store.list("event-program")) if (Json.contains(Json.array(p, "events"), String.valueOf(Json.id(event)))) program = Json.id(p);
        return Json.obj("event_id", Json.id(event), "event_program_id", program, "slot_id", Json.id(slot),
                "content", content == null ? Json.obj("id", 0) : Json.open(content, "sections", "filter", "file"));
    }

    // ---- public learning's content sources (public-learning-source: the outside LMSs and sites a public
    // learning comes from; name, image, type 1 a site opened in the browser at its url, 2 a source whose
    // public learnings the app lists; a public-learning names its content_source_id)

    private static void installPublicSources(Routes r) {
        r.get("public-learning/content-source", c -> {
            c.me();
            List<JsonObject> sources = c.store.list("public-learning-source");
            for (JsonObject source : sources) {
                source.addProperty("count", c.store.where("public-learning", x -> Json.integer(x, "content_source_id", 0) == Json.id(source)).size());
                source.addProperty("image", DiscoveryApi.picture(c, Json.text(source, "image", ""), Json.text(source, "name", "")));
            }
            return MainApi.page(c, sources, c.queryInt("page", 1));
        });
        r.get("public-learning", c -> {
            c.me();
            int source = c.queryInt("content_source", 0);
            if (c.store.find("public-learning-source", source) == null) throw ApiError.notFound("content_source");
            String search = c.query("search", "").toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject learning : c.store.where("public-learning", x -> Json.integer(x, "content_source_id", 0) == source
                    && Json.text(x, "name", "").toLowerCase().contains(search))) {
                JsonObject content = c.store.find("content", Json.id(learning));
                out.add(DiscoveryApi.listed(c, content != null ? content : learning));
            }
            return MainApi.page(c, out, c.queryInt("page", 1));
        });
        // a public request's result file, to open it (BaseFileDetail: its address; the request screen's DownloadResponse,
        // read from the same bare answer: its uuid and name); a request of either kind
        // keeps its files in public-learning-upload (request_id and file_path here, transaction_id and storage_id in RequestApi)
        r.get("public-learning/{id}/download/upload/{upload_id}", c -> {
            int me = c.myId();
            JsonObject upload = c.store.find("public-learning-upload", c.param("upload_id"));
            JsonObject request = upload == null ? null : c.store.find("content-request", Json.integer(upload, "request_id", Json.integer(upload, "transaction_id", 0)));
            if (request == null || Json.integer(request, "account_id", 0) != me || Json.integer(request, "public_learning_id", 0) != c.param("id")) {
                throw ApiError.notFound("upload");
            }
            JsonObject stored = c.store.find("storage", Json.integer(upload, "storage_id", 0));
            String key = Json.text(upload, "file_path", stored == null ? "" : Json.text(stored, "key", ""));
            if (key.isEmpty()) throw ApiError.notFound("file");
            String url = StorageApi.readUrl(c, key);
            return c.raw(Json.obj("url", url, "id", String.valueOf(Json.id(upload)), "uuid", url, "name", Json.text(upload, "name", "")));
        });
    }
}
