/*
 * Stand-in backend: the assessments. Exams (detail, enroll, start, sections, submit, check,
 * finish), surveys (detail, sections, submit, status; a Likert survey's sections and result chart
 * bare) and activities with their checklists (detail, enroll, information, checklist detail,
 * upload, delete, clear, submit, QR code, inspectors). All calls need a signed-in account.
 *
 * Records: activity (checklists: [{id, name, desc, is_attach_file (checked by its files), is_allow_attach_file,
 * inspectors: [names]}]),
 * activity-enroll, checklist-upload (an account's evidence: name, the stored file's key, status
 * 0 waiting for its file, 1 stored) and checklist-submit (its note) written;
 * survey (type 1 a form, 2 Likert, its answers 1 to its "scale", 7 by default; sections: [{id,
 * name, questions: [{id, type, name, is_optional, choices: [{id, name}], label_min, label_max}]}])
 * and survey-answer (written: an account's answers);
 * exam (datetime_start, optional: when its test opens; datetime_end, optional: when it ends;
 * condition: full_score, pass_score, test_time ({type: 0 unlimited, 2 timed, duration: seconds}; a timed attempt's
 * sections count down from its start), retest = the attempts allowed, 0 for no limit; is_show_key: an attempt's answer
 * key shows; dependency: the contents to finish first (an exam passed), the exam shown locked until they are;
 * sections: [{id, name, questions: [{id, type, desc, choices, key, score}]}]; "key", a question's
 * answer key, never leaves the server; an answer to a question without one waits for grading),
 * exam-enroll and exam-attempt (written: an account's enrollment, and its attempts with
 * their answers and score).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AssessmentApi {

    private AssessmentApi() {
    }

    static void install(Routes r) {
        r.get("exam/{exam_id}", c -> exam(c, exam(c), c.myId()));
        r.get("exam/{exam_id}/enroll", AssessmentApi::examEnroll);
        r.get("exam/{exam_id}/start", AssessmentApi::examStart);
        r.get("exam/{exam_id}/section/{section_id}", c -> section(c, exam(c), c.param("section_id"), openAttempt(c, exam(c))));
        r.post("exam/{exam_id}/section/{section_id}/submit", AssessmentApi::examSubmit);
        r.get("exam/{exam_id}/check", AssessmentApi::examCheck);
        r.get("exam/{exam_id}/finish", AssessmentApi::examFinish);

        r.get("survey/{survey_id}", c -> survey(c, survey(c), c.myId()));
        r.get("survey/{survey_id}/section", c -> {
            JsonObject survey = survey(c);
            return likert(survey) ? c.raw(surveySections(survey)) : surveySections(survey);
        });
        r.get("survey/{survey_id}/result-chart", AssessmentApi::surveyResultChart);
        r.post("survey/{survey_id}/submit", AssessmentApi::surveySubmit);
        r.get("survey/{survey_id}/status", AssessmentApi::surveyStatus);

        r.get("activity/{activity_id}", c -> activity(c, activity(c), c.myId()));
        r.get("activity/{activity_id}/enroll", AssessmentApi::activityEnroll);
        r.get("activity/{activity_id}/information", AssessmentApi::activityInformation);
        r.get("activity/{activity_id}/checklist/mobile", c -> {
            JsonObject activity = activity(c);
            return Json.obj("checklist_list", checklists(c, activity, c.myId()),
                    "count_full_score", Json.array(activity, "checklists").asList().stream().mapToInt(x -> Json.integer(x.getAsJsonObject(), "full_score", 0)).sum());
        });
        r.get("activity/{activity_id}/checklist/{checklist_id}", c -> checklist(c, activity(c), checklistOf(c), c.myId()));
        r.get("activity/{activity_id}/checklist/{checklist_id}/qrcode", c -> {
            JsonObject checklist = checklistOf(c);
            return Json.obj("qr_code", "checklist:" + Json.id(activity(c)) + ":" + Json.id(checklist) + ":" + c.myId());
        });
        r.get("activity/{activity_id}/checklist/{checklist_id}/inspector", AssessmentApi::inspectors);
        r.post("activity/{activity_id}/checklist/{checklist_id}/upload", AssessmentApi::uploadCreate);
        r.post("activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/savefile", AssessmentApi::uploadSave);
        r.delete("activity/{activity_id}/checklist/{checklist_id}/upload/clear_all", AssessmentApi::uploadClear);
        r.delete("activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}", AssessmentApi::uploadDelete);
        r.post("activity/{activity_id}/checklist/{checklist_id}/upload/submit", AssessmentApi::checklistSubmit);

        // The exam's and the activity's other calls: prerequisites, an activity's cancel reason and its uploaded
        // files, an exam attempt's scores by section and the stamp of its result's modal.
        r.get("activity/{activity_id}/dependency", c -> LearningApi.dependencies(c, activity(c)));
        r.post("activity/{activity_id}/add-cancel-reason", AssessmentApi::activityCancel);
        r.get("activity/{activity_id}/checklist/{checklist_id}/download/upload/{upload_id}", AssessmentApi::uploadDownload);
        r.get("exam/{exam_id}/dependency", c -> LearningApi.dependencies(c, exam(c)));
        r.get("exam/{exam_id}/progress_exam/{progress_id}", AssessmentApi::attemptScores);
        r.post("progress-exam-group/{attempt_id}/stamp-display", AssessmentApi::stampDisplay);
        r.get("exam/{exam_id}/section/{section_id}/answer/{attempt_id}", AssessmentApi::answerKey);
        r.get("exam/{exam_id}/slot/{slot_id}", AssessmentApi::hintMaterial);
    }

    // ---- exams

    private static JsonObject exam(Call c) {
        c.me();
        JsonObject exam = c.store.find("exam", c.param("exam_id"));
        if (exam == null) throw ApiError.notFound("content_not_available");
        return exam;
    }

    private static JsonObject enrollment(Call c, JsonObject exam, int me) {
        return c.store.first("exam-enroll", e -> Json.integer(e, "exam_id", 0) == Json.id(exam) && Json.integer(e, "account_id", 0) == me);
    }

    private static List<JsonObject> attempts(Call c, JsonObject exam, int me) {
        return c.store.where("exam-attempt", a -> Json.integer(a, "exam_id", 0) == Json.id(exam) && Json.integer(a, "account_id", 0) == me);
    }

    private static List<JsonObject> finished(Call c, JsonObject exam, int me) {
        List<JsonObject> done = attempts(c, exam, me);
        done.removeIf(a -> !Json.bool(a, "is_finished", false));
        return done;
    }

    /** The attempt the account has open; a call outside one is refused as the start expired (400). */
    private static JsonObject openAttempt(Call c, JsonObject exam) {
        int me = c.myId();
        for (JsonObject a : attempts(c, exam, me)) if (!Json.bool(a, "is_finished", false)) return a;
        throw ApiError.badRequest("exam_not_started");
    }

    private static JsonArray sections(JsonObject exam) {
        return Json.array(exam, "sections");
    }

    private static double fullScore(JsonObject exam) {
        double full = 0;
        for (JsonElement s : sections(exam)) for (JsonElement q : Json.array(s.getAsJsonObject(), "questions")) full += Json.number(q.getAsJsonObject(), "score", 1);
        return full;
    }

    private static String score(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static int retest(JsonObject exam) {
        return Json.integer(Json.object(exam, "condition"), "retest", 0);
    }

    /** The exam as the account sees it: its enrollment, attempts, last score and result. */
    private static JsonObject exam(Call c, JsonObject exam, int me) {
        JsonObject enroll = enrollment(c, exam, me);
        List<JsonObject> done = finished(c, exam, me);
        JsonObject last = done.isEmpty() ? null : done.get(done.size() - 1);
        double pass = Json.number(Json.object(exam, "condition"), "pass_score", 0);
        String full = score(fullScore(exam));
        boolean grading = last != null && ungraded(exam, last);
        boolean passed = !grading && last != null && Json.number(last, "score", 0) >= pass;
        String ends = Json.text(exam, "datetime_end", "");
        boolean expired = !ends.isEmpty() && ends.compareTo(Store.now()) < 0;
        boolean usedUp = retest(exam) != 0 && done.size() >= retest(exam);
        boolean allowed = !usedUp && !expired;
        // the state in the app's codes (ExamUtils.getLabel): 22 verifying, 30 passed, -5 failed with no attempt left,
        // -2 past the exam's end, 21 under way (an attempt open, or a failed one with attempts left), 0 not yet tested
        int status = grading ? 22 : passed ? 30 : usedUp ? -5 : expired ? -2 : attempts(c, exam, me).isEmpty() ? 0 : 21;
        String label = switch (status) {
            case 22 -> "verifying";
            case 30 -> "pass";
            case -5 -> "failed";
            case -2 -> "expired";
            case 21 -> "continue_testing";
            default -> "start_test";
        };
        JsonArray sectionList = new JsonArray();
        JsonArray submits = new JsonArray();
        int count = 0;
        for (JsonElement e : sections(exam)) {
            JsonObject s = e.getAsJsonObject();
            int questions = Json.array(s, "questions").size();
            count += questions;
            sectionList.add(Json.obj("id", Json.id(s), "name", Json.text(s, "name", ""), "desc", Json.text(s, "desc", ""),
                    "full_score", score(questions), "pass_score", "0", "user_score", null, "count_question", questions));
        }
        for (int i = 0; i < done.size(); i++) {
            JsonObject a = done.get(i);
            boolean ok = Json.number(a, "score", 0) >= pass;
            // its result is announced as it is scored
            submits.add(Json.obj("id", Json.id(a), "number_submit", i + 1, "datetime_submit", Json.text(a, "datetime_finish", ""),
                    "user_score", score(Json.number(a, "score", 0)), "full_score", full, "pass_score", score(pass),
                    "is_show_key", Json.bool(exam, "is_show_key", false), "status", ungraded(exam, a) ? 22 : ok ? 30 : -5, "status_label", ok ? "pass" : "fail",
                    "content_period_announcement", Json.obj("id", 0, "is_active", true, "datetime_active", null),
                    "section_id", firstSection(exam), "content_period_answer_key", answerKeyPeriod(exam)));
        }
        JsonObject progress = Json.obj(
                "count_submit", done.size(), "max_submit", retest(exam),
                "is_pass", passed, "result_label", last == null ? "" : passed ? "pass" : "fail", "result_status", last == null ? 0 : passed ? 1 : 2,
                "condition_status_label", last == null ? "not_started" : passed ? "pass" : "fail", "condition_status", last == null ? 0 : passed ? 1 : 2,
                "is_allow_test", allowed, "user_score", last == null ? null : score(Json.number(last, "score", 0)),
                "full_score", full, "pass_score", score(pass),
                "status", status, "status_label", label,
                "section_list", new JsonArray(), "submit_list", submits, "note", null,
                "progress_exam", last == null ? null : Json.obj("id", Json.id(last), "status", grading ? 22 : passed ? 30 : -5, "percent", 100, "status_overall_score", 1),
                "is_display_modal", true);
        JsonObject shown = Json.open(exam, "sections");
        JsonObject condition = Json.object(exam, "condition").deepCopy();
        condition.addProperty("full_score", full);
        condition.addProperty("pass_score", score(pass));
        shown.add("condition", condition);
        // the test opens at the later of the enrollment and the exam's own start; it may start once that is past
        String opens = enroll == null ? "" : Json.text(enroll, "datetime_create", "");
        String examStart = Json.text(exam, "datetime_start", "");
        if (examStart.compareTo(opens) > 0) opens = examStart;
        shown.add("transaction", enroll == null ? null : Json.obj("id", Json.id(enroll), "status", 0, "status_label", "success",
                "method", 1, "method_label", "self_enroll", "datetime_start", opens, "is_allow_start", opens.compareTo(Store.now()) <= 0));
        shown.add("content_type", Json.obj("id", 5, "code", "exam.exam", "external_code", "exam"));
        shown.addProperty("count_section", sectionList.size());
        shown.addProperty("count_question", count);
        shown.add("section_list", sectionList);
        shown.add("question_type_list", Json.array(exam, "question_type_list"));
        shown.add("tag_list", new JsonArray());
        shown.add("progress", progress);
        shown.addProperty("is_allow_enroll", enroll == null);
        shown.addProperty("is_dependency", locked(c, exam, me));
        shown.addProperty("is_passcode", false);
        shown.addProperty("pass_condition_type", 0);
        shown.add("enroll_condition", Json.obj("case", enroll == null ? 1 : 0, "code", enroll == null ? "enroll" : "enrolled", "color", "#1E88E5",
                "is_clickable", true, "is_show_button", true, "count_success_transaction", enroll == null ? 0 : 1));
        return shown;
    }

    /** Whether the attempt answered a question that has no answer key: that answer waits for grading by hand. */
    private static boolean ungraded(JsonObject exam, JsonObject attempt) {
        JsonObject answers = Json.object(attempt, "answers");
        for (JsonElement s : sections(exam)) {
            for (JsonElement q : Json.array(s.getAsJsonObject(), "questions")) {
                if (q.getAsJsonObject().get("key") == null && answered(answers.get(String.valueOf(Json.id(q.getAsJsonObject()))))) return true;
            }
        }
        return false;
    }

    private static Object examEnroll(Call c) {
        JsonObject exam = exam(c);
        int me = c.myId();
        JsonObject enroll = enrollment(c, exam, me);
        if (enroll == null) enroll = c.store.insert("exam-enroll", Json.obj("exam_id", Json.id(exam), "account_id", me, "datetime_create", Store.now()));
        return Json.obj("id", Json.id(enroll), "status", 0, "status_label", "success", "method", 1, "method_label", "self_enroll");
    }

    /** Opens an attempt on the first section; refused (405) when no attempt is left. */
    private static Object examStart(Call c) {
        JsonObject exam = exam(c);
        int me = c.myId();
        if (enrollment(c, exam, me) == null) throw new ApiError(403, "not_enrolled", "not_enrolled");
        if (retest(exam) != 0 && finished(c, exam, me).size() >= retest(exam)) throw new ApiError(405, "no_attempt_left", "no_attempt_left");
        JsonObject attempt = null;
        for (JsonObject a : attempts(c, exam, me)) if (!Json.bool(a, "is_finished", false)) attempt = a;
        if (attempt == null) {
            attempt = c.store.insert("exam-attempt", Json.obj("exam_id", Json.id(exam), "account_id", me,
                    "datetime_start", Store.now(), "answers", new JsonObject(), "is_finished", false));
        }
        return Json.obj("id", Json.id(attempt), "section", firstSection(exam), "datetime_start", Json.text(attempt, "datetime_start", ""), "duration", timeLeft(exam, attempt));
    }

    /**
     * The materials a section's or a question's record names (material_list: {slot_id, content_id}, content_id else the
     * slot's id), each with its file's address: a section's as its attachment list reads them (SectionContent), a
     * question's as its material list does (Content, its code the kind's).
     */
    private static JsonArray materials(Call c, JsonObject record, boolean ofSection) {
        JsonArray shown = new JsonArray();
        JsonArray named = Json.array(record, "material_list");
        for (int i = 0; i < named.size(); i++) {
            JsonObject m = named.get(i).getAsJsonObject();
            int slot = Json.integer(m, "slot_id", 0);
            JsonObject content = c.store.find("content", Json.integer(m, "content_id", slot));
            if (content == null) throw ApiError.notFound("content " + Json.integer(m, "content_id", slot));
            JsonObject material = LearningApi.shownMaterial(c, content);
            String code = Json.text(Json.object(content, "content_type"), "code", "");
            material.addProperty("code", code);
            material.addProperty("slot_id", slot);
            shown.add(ofSection ? Json.obj("id", slot, "code", code, "name", Json.text(content, "name", ""), "sort", i + 1,
                    "content_type", Json.object(content, "content_type"), "content", material) : material);
        }
        return shown;
    }

    /** A section to answer: its questions without their keys (with their hints), with the attempt's answers so far. */
    private static Object section(Call c, JsonObject exam, int sectionId, JsonObject attempt) {
        JsonArray all = sections(exam);
        for (int i = 0; i < all.size(); i++) {
            JsonObject s = all.get(i).getAsJsonObject();
            if (Json.id(s) != sectionId) continue;
            JsonObject answers = Json.object(attempt, "answers");
            JsonArray questions = new JsonArray();
            JsonArray source = Json.array(s, "questions");
            for (int n = 0; n < source.size(); n++) {
                JsonObject q = source.get(n).getAsJsonObject();
                questions.add(Json.obj("number", n + 1, "id", Json.id(q), "type", Json.integer(q, "type", 1), "desc", Json.text(q, "desc", ""),
                        "answer", answers == null ? null : answers.get(String.valueOf(Json.id(q))),
                        "choice_list", Json.array(q, "choices"), "material_list", materials(c, q, false), "full_score", Json.number(q, "score", 1),
                        "hint", Json.object(q, "hint")));
            }
            JsonObject previous = i > 0 ? all.get(i - 1).getAsJsonObject() : null;
            JsonObject next = i + 1 < all.size() ? all.get(i + 1).getAsJsonObject() : null;
            return Json.obj("id", sectionId, "number", i + 1, "count_section", all.size(), "name", Json.text(s, "name", ""),
                    "exam_name", Json.text(exam, "name", ""), "duration", timeLeft(exam, attempt),
                    "content_period_timer", timer(exam),
                    "previous", Json.obj("is_display", previous != null, "section_id", previous == null ? -1 : Json.id(previous), "id", previous == null ? -1 : Json.id(previous)),
                    "next", Json.obj("is_display", next != null, "section_id", next == null ? -1 : Json.id(next), "id", next == null ? -1 : Json.id(next)),
                    "question_list", questions, "is_attachment", Json.bool(s, "is_attachment", false),
                    "attachment_title", Json.text(s, "attachment_title", null), "attachment_desc", Json.text(s, "attachment_desc", null),
                    "material_list", materials(c, s, true));
        }
        throw ApiError.notFound("section " + sectionId);
    }

    /** Keeps the section's answers in the open attempt; a question of another section is refused. */
    private static Object examSubmit(Call c) {
        JsonObject exam = exam(c);
        JsonObject attempt = openAttempt(c, exam);
        int sectionId = c.param("section_id");
        JsonObject section = null;
        for (JsonElement s : sections(exam)) if (Json.id(s.getAsJsonObject()) == sectionId) section = s.getAsJsonObject();
        if (section == null) throw ApiError.notFound("section " + sectionId);
        JsonObject given = Json.object(c.body, "answer");
        if (given == null) throw ApiError.badRequest("answer_required");
        JsonObject answers = Json.object(attempt, "answers");
        for (Map.Entry<String, JsonElement> e : given.entrySet()) {
            boolean ofSection = false;
            for (JsonElement q : Json.array(section, "questions")) ofSection |= String.valueOf(Json.id(q.getAsJsonObject())).equals(e.getKey());
            if (!ofSection) throw ApiError.badRequest("question_not_in_section");
            answers.add(e.getKey(), e.getValue());
        }
        c.store.update("exam-attempt", Json.id(attempt), Json.obj("answers", answers));
        c.status = 201;
        return null;
    }

    private static boolean answered(JsonElement answer) {
        if (answer == null || answer.isJsonNull()) return false;
        if (answer.isJsonPrimitive()) return !answer.getAsString().isEmpty();
        if (answer.isJsonObject()) return answer.getAsJsonObject().size() > 0;
        return answer.isJsonArray() && answer.getAsJsonArray().size() > 0;
    }

    /**
     * Whether every question of the open attempt is answered: 201 when it is, else 423 with the
     * numbers of the unanswered questions by section number.
     */
    private static Object examCheck(Call c) {
        JsonObject exam = exam(c);
        JsonObject answers = Json.object(openAttempt(c, exam), "answers");
        Map<String, List<String>> skipped = new LinkedHashMap<>();
        JsonArray all = sections(exam);
        for (int i = 0; i < all.size(); i++) {
            JsonArray questions = Json.array(all.get(i).getAsJsonObject(), "questions");
            for (int n = 0; n < questions.size(); n++) {
                if (!answered(answers.get(String.valueOf(Json.id(questions.get(n).getAsJsonObject()))))) {
                    skipped.computeIfAbsent(String.valueOf(i + 1), k -> new ArrayList<>()).add(String.valueOf(n + 1));
                }
            }
        }
        if (skipped.isEmpty()) {
            c.status = 201;
            return null;
        }
        c.status = 423;
        return c.raw(Json.obj("results", skipped));
    }

    /** Ends the open attempt and scores it against the answer keys. */
    private static Object examFinish(Call c) {
        JsonObject exam = exam(c);
        JsonObject attempt = openAttempt(c, exam);
        JsonObject answers = Json.object(attempt, "answers");
        double score = 0;
        for (JsonElement s : sections(exam)) {
            for (JsonElement e : Json.array(s.getAsJsonObject(), "questions")) {
                JsonObject q = e.getAsJsonObject();
                JsonElement given = answers.get(String.valueOf(Json.id(q)));
                if (given != null && !given.isJsonNull() && given.isJsonPrimitive() && q.get("key") != null
                        && given.getAsString().equals(q.get("key").getAsString())) {
                    score += Json.number(q, "score", 1);
                }
            }
        }
        c.store.update("exam-attempt", Json.id(attempt), Json.obj("is_finished", true, "score", score, "datetime_finish", Store.now()));
        c.status = 201;
        return null;
    }

    /** The id of the exam's first section (0 when it has none): where an attempt starts and its answer key opens. */
    private static int firstSection(JsonObject exam) {
        JsonArray sections = sections(exam);
        return sections.size() == 0 ? 0 : Json.id(sections.get(0).getAsJsonObject());
    }

    // ---- an exam's timer, answer key and prerequisites, from its record

    /** The exam's timer (content_period_timer): its condition's test_time, type 0 none or 2 a duration, of duration seconds. */
    private static JsonObject timer(JsonObject exam) {
        JsonObject time = Json.object(Json.object(exam, "condition"), "test_time");
        return Json.obj("id", Json.id(exam), "type_expire", Json.integer(time, "type", 0), "duration", Json.integer(time, "duration", 0));
    }

    /** The seconds a timed exam's attempt has left since its datetime_start (0 once up, or for an exam without a timer). */
    private static long timeLeft(JsonObject exam, JsonObject attempt) {
        JsonObject timer = timer(exam);
        if (Json.integer(timer, "type_expire", 0) != 2) return 0;
        long used = java.time.Duration.between(java.time.Instant.parse(Json.text(attempt, "datetime_start", Store.now())), java.time.Instant.now()).getSeconds();
        return Math.max(0, Json.integer(timer, "duration", 0) - used);
    }

    /** When an attempt's answer key shows (content_period_answer_key): active when the exam's record shows its key (is_show_key). */
    private static JsonObject answerKeyPeriod(JsonObject exam) {
        return Json.obj("id", Json.id(exam), "type_expire", 0, "is_active", Json.bool(exam, "is_show_key", false));
    }

    /** Whether a prerequisite of the exam (dependency: content ids) is not yet done: an exam not passed, another content not complete. */
    private static boolean locked(Call c, JsonObject exam, int me) {
        for (String id : Json.texts(Json.array(exam, "dependency"))) {
            int other = Integer.parseInt(id);
            boolean done = c.store.find("exam", other) != null ? passed(c, other, me) : c.store.first("progress", p -> Json.integer(p, "account_id", 0) == me
                    && Json.integer(p, "content_id", 0) == other && Json.integer(p, "status", 1) == 3) != null;
            if (!done) return true;
        }
        return false;
    }

    // ---- surveys

    private static JsonObject survey(Call c) {
        c.me();
        JsonObject survey = c.store.find("survey", c.param("survey_id"));
        if (survey == null) throw ApiError.notFound("content_not_available");
        return survey;
    }

    static JsonObject surveyAnswer(Call c, JsonObject survey, int me) {
        return c.store.first("survey-answer", a -> Json.integer(a, "survey_id", 0) == Json.id(survey) && Json.integer(a, "account_id", 0) == me);
    }

    /** The survey as the account sees it: whether it has answered, and how many have. */
    private static JsonObject survey(Call c, JsonObject survey, int me) {
        boolean submitted = surveyAnswer(c, survey, me) != null;
        int questions = 0;
        for (JsonElement s : Json.array(survey, "sections")) questions += Json.array(s.getAsJsonObject(), "questions").size();
        JsonObject shown = Json.open(survey, "sections");
        shown.addProperty("count_section", Json.array(survey, "sections").size());
        shown.addProperty("count_question", questions);
        shown.add("section_list", BackendServer.GSON.toJsonTree(surveySections(survey)));
        shown.addProperty("count_submit", c.store.where("survey-answer", a -> Json.integer(a, "survey_id", 0) == Json.id(survey)).size());
        shown.addProperty("is_submit", submitted);
        shown.addProperty("is_assign", false);
        shown.addProperty("is_allow_take", !submitted);
        shown.addProperty("is_dependency", false);
        shown.add("content_type", Json.obj("id", 6, "code", "survey.survey", "external_code", "survey"));
        return shown;
    }

    /** The survey's sections with their questions, in the fields the form reads. */
    private static List<JsonObject> surveySections(JsonObject survey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.array(survey, "sections")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray questions = new JsonArray();
            for (JsonElement q : Json.array(s, "questions")) {
                JsonObject question = Json.open(q.getAsJsonObject(), "choices");
                question.add("choice_list", Json.array(q.getAsJsonObject(), "choices"));
                questions.add(question);
            }
            out.add(Json.obj("id", Json.id(s), "name", Json.text(s, "name", ""), "type", Json.integer(s, "type", 1),
                    "question_count", questions.size(), "question_list", questions));
        }
        return out;
    }

    /**
     * Keeps the account's answers: each a choice of its question, every required question
     * answered (400 with the first one missing); a survey is answered once (409).
     */
    private static Object surveySubmit(Call c) {
        JsonObject survey = survey(c);
        int me = c.myId();
        if (surveyAnswer(c, survey, me) != null) throw new ApiError(409, "survey_already_taken", "survey_already_taken");
        JsonObject answers = new JsonObject();
        for (JsonElement s : Json.array(survey, "sections")) {
            for (JsonElement e : Json.array(s.getAsJsonObject(), "questions")) {
                JsonObject q = e.getAsJsonObject();
                String key = String.valueOf(Json.id(q));
                JsonElement given = c.body.get(key);
                if (!answered(given)) {
                    if (!Json.bool(q, "is_optional", false)) throw ApiError.badRequest("required " + Json.text(q, "name", key));
                    continue;
                }
                if (Json.array(q, "choices").size() > 0) {
                    boolean known = false;
                    for (JsonElement choice : Json.array(q, "choices")) known |= String.valueOf(Json.id(choice.getAsJsonObject())).equals(given.getAsString());
                    if (!known) throw ApiError.badRequest("choice_not_found " + given.getAsString());
                }
                answers.add(key, given);
            }
        }
        c.store.insert("survey-answer", Json.obj("survey_id", Json.id(survey), "account_id", me, "answers", answers, "datetime_submit", Store.now()));
        return Json.obj("survey_id", Json.id(survey), "status", "submitted");
    }

    /** A Likert survey (type 2): the app reads its sections and its result chart bare, without the envelope. */
    private static boolean likert(JsonObject survey) {
        return Json.integer(survey, "type", 1) == 2;
    }

    /**
     * The account's result of a Likert survey: one indicator per section (its name, the scale's
     * top, 7 unless the survey's "scale" says otherwise) and, for each, the mean of the account's
     * answers to its questions; 404 before it has answered.
     */
    private static Object surveyResultChart(Call c) {
        JsonObject survey = survey(c);
        JsonObject answer = surveyAnswer(c, survey, c.myId());
        if (answer == null) throw ApiError.notFound("survey_not_submitted");
        JsonArray indicators = new JsonArray();
        JsonArray values = new JsonArray();
        for (JsonElement e : Json.array(survey, "sections")) {
            JsonObject s = e.getAsJsonObject();
            double sum = 0;
            int count = 0;
            for (JsonElement q : Json.array(s, "questions")) {
                JsonElement given = answer.getAsJsonObject("answers").get(String.valueOf(Json.id(q.getAsJsonObject())));
                if (!answered(given)) continue;
                sum += given.getAsDouble();
                count++;
            }
            indicators.add(Json.obj("name", Json.text(s, "name", ""), "max", Json.integer(survey, "scale", 7)));
            values.add(count == 0 ? 0 : sum / count);
        }
        return c.raw(Json.obj("indicators", indicators, "value", values));
    }

    /** 200 once the account's answers are kept, 404 before. */
    private static Object surveyStatus(Call c) {
        JsonObject survey = survey(c);
        if (surveyAnswer(c, survey, c.myId()) == null) throw ApiError.notFound("survey_not_submitted");
        return Json.obj("status", "submitted");
    }

    // ---- activities and their checklists

    private static JsonObject activity(Call c) {
        c.me();
        JsonObject activity = c.store.find("activity", c.param("activity_id"));
        if (activity == null) throw ApiError.notFound("content_not_available");
        return activity;
    }

    private static JsonObject activityEnrollment(Call c, JsonObject activity, int me) {
        return c.store.first("activity-enroll", e -> Json.integer(e, "activity_id", 0) == Json.id(activity) && Json.integer(e, "account_id", 0) == me);
    }

    private static JsonObject checklistOf(Call c) {
        int id = c.param("checklist_id");
        for (JsonElement e : Json.array(activity(c), "checklists")) if (Json.id(e.getAsJsonObject()) == id) return e.getAsJsonObject();
        throw ApiError.notFound("checklist " + id);
    }

    private static List<JsonObject> uploads(Call c, JsonObject activity, JsonObject checklist, int me) {
        return c.store.where("checklist-upload", u -> Json.integer(u, "activity_id", 0) == Json.id(activity)
                && Json.integer(u, "checklist_id", 0) == Json.id(checklist) && Json.integer(u, "account_id", 0) == me);
    }

    private static JsonObject transaction(JsonObject enroll) {
        return enroll == null ? null : Json.obj("id", Json.id(enroll), "status", 0, "status_label", "success", "method", 1,
                "method_label", "self_enroll", "datetime_start", Json.text(enroll, "datetime_create", ""), "is_allow_start", true);
    }

    private static JsonObject activity(Call c, JsonObject activity, int me) {
        JsonObject enroll = activityEnrollment(c, activity, me);
        JsonObject shown = Json.open(activity, "checklists");
        shown.add("transaction", transaction(enroll));
        // the enrolled account's progress: its checklists handed in out of all
        int checklists = Json.array(activity, "checklists").size();
        int handedIn = c.store.where("checklist-submit", x -> Json.integer(x, "activity_id", 0) == Json.id(activity) && Json.integer(x, "account_id", 0) == me).size();
        if (enroll != null) Json.object(shown, "transaction").add("progress", Json.obj("count_checklist", checklists, "count_checklist_complete", handedIn,
                "percent", checklists == 0 ? 0 : handedIn * 100 / checklists, "status", handedIn == 0 ? 0 : handedIn < checklists ? 1 : 30,
                "status_label", handedIn == 0 ? "not_start" : handedIn < checklists ? "in_progress" : "completed"));
        shown.add("content_type", Json.obj("id", 7, "code", "activity.activity", "external_code", "activity"));
        shown.addProperty("count_view", DiscoveryApi.views(c, Json.id(activity)));
        shown.addProperty("count_transaction", c.store.where("activity-enroll", e -> Json.integer(e, "activity_id", 0) == Json.id(activity)).size());
        shown.add("enroll_condition", Json.obj("case", enroll == null ? 1 : 0, "code", enroll == null ? "enroll" : "enrolled", "color", "#1E88E5",
                "is_clickable", true, "is_show_button", enroll == null, "count_success_transaction", enroll == null ? 0 : 1));
        return shown;
    }

    private static Object activityEnroll(Call c) {
        JsonObject activity = activity(c);
        int me = c.myId();
        JsonObject enroll = activityEnrollment(c, activity, me);
        if (enroll == null) enroll = c.store.insert("activity-enroll", Json.obj("activity_id", Json.id(activity), "account_id", me, "datetime_create", Store.now()));
        return transaction(enroll);
    }

    private static Object activityInformation(Call c) {
        JsonObject activity = activity(c);
        return Json.obj("id", Json.id(activity), "desc", Json.text(activity, "desc", ""), "condition", Json.text(activity, "condition", ""),
                "contact", Json.text(activity, "contact", ""), "transaction", transaction(activityEnrollment(c, activity, c.myId())),
                "material_list", new JsonArray());
    }

    /** A checklist as the account sees it: its stored evidence, and its status. */
    private static JsonObject checklist(Call c, JsonObject activity, JsonObject checklist, int me) {
        JsonArray files = new JsonArray();
        for (JsonObject u : uploads(c, activity, checklist, me)) {
            if (Json.integer(u, "status", 0) != 1) continue;
            files.add(Json.obj("id", Json.id(u), "name", Json.text(u, "name", ""), "code", Json.text(u, "key", ""),
                    "uuid", Json.text(u, "key", ""), "source", 1));
        }
        JsonObject submitted = c.store.first("checklist-submit", x -> Json.integer(x, "activity_id", 0) == Json.id(activity)
                && Json.integer(x, "checklist_id", 0) == Json.id(checklist) && Json.integer(x, "account_id", 0) == me);
        // 0 nothing handed in; 21 evidence attached, still open to change; 22 handed in, for the inspector to verify
        int status = submitted != null ? 22 : files.size() > 0 ? 21 : 0;
        JsonObject shown = Json.open(checklist, "inspectors");
        shown.add("inspector_list", Json.array(checklist, "inspectors"));
        shown.add("upload_list", files);
        shown.add("progress", Json.obj("status", status, "status_label", status == 22 ? "verifying" : status == 21 ? "in_progress" : "not_start",
                "note", submitted == null ? null : Json.text(submitted, "note", ""),
                "attach_file", Json.obj("status", status)));
        return shown;
    }

    private static List<JsonObject> checklists(Call c, JsonObject activity, int me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.array(activity, "checklists")) out.add(checklist(c, activity, e.getAsJsonObject(), me));
        return out;
    }

    private static Object inspectors(Call c) {
        JsonObject checklist = checklistOf(c);
        List<JsonObject> all = new ArrayList<>();
        JsonArray names = Json.array(checklist, "inspectors");
        for (int i = 0; i < names.size(); i++) all.add(Json.obj("id", i + 1, "name", names.get(i).getAsString(), "type", 2));
        return MainApi.page(c, all, c.queryInt("page", 1));
    }

    /** Opens an evidence record for a file the app is about to store; a checklist without files refuses (400). */
    private static Object uploadCreate(Call c) {
        JsonObject activity = activity(c);
        JsonObject checklist = checklistOf(c);
        int me = c.myId();
        if (activityEnrollment(c, activity, me) == null) throw new ApiError(403, "not_enrolled", "not_enrolled");
        if (!Json.bool(checklist, "is_allow_attach_file", false)) throw ApiError.badRequest("attach_file_not_allowed");
        String name = c.text("name", "");
        if (name.isEmpty()) throw ApiError.badRequest("name_required");
        JsonObject upload = c.store.insert("checklist-upload", Json.obj("activity_id", Json.id(activity), "checklist_id", Json.id(checklist),
                "account_id", me, "name", name, "status", 0));
        return Json.obj("id", Json.id(upload), "name", name, "code", "", "uuid", "", "source", 1);
    }

    /** Points the record at the stored file (input_file, its key in storage); a key that holds no file is refused (400). */
    private static Object uploadSave(Call c) {
        JsonObject activity = activity(c);
        JsonObject checklist = checklistOf(c);
        int me = c.myId();
        JsonObject upload = null;
        for (JsonObject u : uploads(c, activity, checklist, me)) if (Json.id(u) == c.param("upload_id")) upload = u;
        if (upload == null) throw ApiError.notFound("upload " + c.param("upload_id"));
        String key = c.text("input_file", "");
        if (key.isEmpty() || c.store.blob(key) == null) throw ApiError.badRequest("file_not_found");
        upload = c.store.update("checklist-upload", Json.id(upload), Json.obj("key", key, "name", c.text("input_filename", Json.text(upload, "name", "")), "status", 1));
        return Json.obj("id", Json.id(upload), "name", Json.text(upload, "name", ""), "code", key, "uuid", key, "source", 1);
    }

    private static Object uploadDelete(Call c) {
        JsonObject activity = activity(c);
        JsonObject checklist = checklistOf(c);
        int id = c.param("upload_id");
        boolean mine = uploads(c, activity, checklist, c.myId()).stream().anyMatch(u -> Json.id(u) == id);
        if (!mine || !c.store.delete("checklist-upload", id)) throw ApiError.notFound("upload " + id);
        return null;
    }

    private static Object uploadClear(Call c) {
        JsonObject activity = activity(c);
        JsonObject checklist = checklistOf(c);
        for (JsonObject u : uploads(c, activity, checklist, c.myId())) c.store.delete("checklist-upload", Json.id(u));
        return null;
    }

    /** Hands the checklist in with its note; it needs its evidence first when it asks for files (400). */
    private static Object checklistSubmit(Call c) {
        JsonObject activity = activity(c);
        JsonObject checklist = checklistOf(c);
        int me = c.myId();
        boolean stored = uploads(c, activity, checklist, me).stream().anyMatch(u -> Json.integer(u, "status", 0) == 1);
        if (Json.bool(checklist, "is_allow_attach_file", false) && !stored) throw ApiError.badRequest("file_required");
        c.store.insert("checklist-submit", Json.obj("activity_id", Json.id(activity), "checklist_id", Json.id(checklist), "account_id", me,
                "note", c.text("note", ""), "datetime_submit", Store.now()));
        return null;
    }

    // ---- the exam's and the activity's other calls

    /** Gives up the account's enrolment in the activity with its reason (cancel-reason). */
    private static Object activityCancel(Call c) {
        JsonObject activity = activity(c);
        JsonObject enroll = activityEnrollment(c, activity, c.myId());
        if (enroll == null) throw new ApiError(403, "not_enrolled", "not_enrolled");
        c.store.insert("cancel-reason", Json.obj("account_id", c.myId(), "content_type", "activity.activity", "content_id", Json.id(activity),
                "reason", c.text("reason", ""), "datetime_create", Store.now()));
        c.store.delete("activity-enroll", Json.id(enroll));
        return null;
    }

    /** An uploaded file of the account's checklist (DownloadResponse): its name and the address it is read from (uuid). */
    private static Object uploadDownload(Call c) {
        JsonObject activity = activity(c);
        JsonObject checklist = checklistOf(c);
        JsonObject upload = null;
        for (JsonObject u : uploads(c, activity, checklist, c.myId())) if (Json.id(u) == c.param("upload_id") && Json.integer(u, "status", 0) == 1) upload = u;
        if (upload == null) throw ApiError.notFound("upload " + c.param("upload_id"));
        return Json.obj("id", String.valueOf(Json.id(upload)), "uuid", StorageApi.readUrl(c, Json.text(upload, "key", "")), "name", Json.text(upload, "name", ""));
    }

    /** The account's finished attempt (progress_id) scored by section (PassScoreStatus): each section's score out of its full score. */
    private static Object attemptScores(Call c) {
        JsonObject exam = exam(c);
        JsonObject attempt = c.store.find("exam-attempt", c.param("progress_id"));
        if (attempt == null || Json.integer(attempt, "account_id", 0) != c.myId() || Json.integer(attempt, "exam_id", 0) != Json.id(exam)
                || !Json.bool(attempt, "is_finished", false)) throw ApiError.notFound("progress_exam");
        JsonObject answers = Json.object(attempt, "answers");
        double pass = Json.number(Json.object(exam, "condition"), "pass_score", 0);
        JsonArray sections = new JsonArray();
        for (JsonElement e : sections(exam)) {
            JsonObject s = e.getAsJsonObject();
            double full = 0;
            double got = 0;
            for (JsonElement q : Json.array(s, "questions")) {
                JsonObject question = q.getAsJsonObject();
                full += Json.number(question, "score", 1);
                JsonElement given = answers.get(String.valueOf(Json.id(question)));
                if (given != null && given.isJsonPrimitive() && question.get("key") != null && given.getAsString().equals(question.get("key").getAsString())) {
                    got += Json.number(question, "score", 1);
                }
            }
            sections.add(Json.obj("id", Json.id(s), "name", Json.text(s, "name", ""), "desc", Json.text(s, "desc", ""),
                    "count_question", Json.array(s, "questions").size(), "full_score", score(full), "user_score", score(got), "pass_score", "0",
                    "status", 30, "is_regrade", false));
        }
        boolean grading = ungraded(exam, attempt);
        boolean passed = Json.number(attempt, "score", 0) >= pass;
        return Json.obj("id", Json.id(attempt), "status", grading ? 22 : passed ? 30 : -5, "full_score", score(fullScore(exam)),
                "user_score", score(Json.number(attempt, "score", 0)), "is_regrade", false, "status_overall_score", 1,
                "progress_section_list", sections, "datetime_update", Json.text(attempt, "datetime_finish", ""));
    }

    /**
     * A section of the account's finished attempt with the answer key (Section): each question's key (correct_answer, the
     * key choice's is_answer), whether the attempt's answer is right and what it scored; a question's hint and explanation
     * (hint, desc_answer) as the record gives them.
     */
    private static Object answerKey(Call c) {
        JsonObject exam = exam(c);
        JsonObject attempt = c.store.find("exam-attempt", c.param("attempt_id"));
        if (attempt == null || Json.integer(attempt, "account_id", 0) != c.myId() || Json.integer(attempt, "exam_id", 0) != Json.id(exam)
                || !Json.bool(attempt, "is_finished", false)) throw ApiError.notFound("progress_exam");
        JsonObject shown = (JsonObject) section(c, exam, c.param("section_id"), attempt);
        Map<Integer, JsonObject> records = new LinkedHashMap<>();
        for (JsonElement s : sections(exam)) for (JsonElement q : Json.array(s.getAsJsonObject(), "questions")) records.put(Json.id(q.getAsJsonObject()), q.getAsJsonObject());
        for (JsonElement element : Json.array(shown, "question_list")) {
            JsonObject question = element.getAsJsonObject();
            JsonObject record = records.get(Json.id(question));
            JsonElement key = record.get("key");
            JsonElement given = question.get("answer");
            // a choice the app sent by its id (a number) reads back as the id's text, as the key's page matches it ("78", not 78.0)
            if (given != null && given.isJsonPrimitive() && given.getAsJsonPrimitive().isNumber()) {
                question.addProperty("answer", score(given.getAsDouble()));
                given = question.get("answer");
            }
            boolean right = key != null && given != null && given.isJsonPrimitive() && given.getAsString().equals(key.getAsString());
            question.addProperty("correct_answer", key == null ? null : key.getAsString());
            question.addProperty("is_correct", right);
            question.addProperty("user_answer_score", right ? Json.number(record, "score", 1) : 0);
            JsonArray choices = Json.array(question, "choice_list").deepCopy();
            for (JsonElement choice : choices) choice.getAsJsonObject().addProperty("is_answer", key != null && String.valueOf(Json.id(choice.getAsJsonObject())).equals(key.getAsString()));
            question.add("choice_list", choices);
            question.add("hint", Json.object(record, "hint"));
            question.add("desc_answer", Json.object(record, "explanation"));
        }
        return shown;
    }

    /**
     * The material a section's or a question's material_list, or a question's hint or explanation names (its material's
     * slot_id; content_id, the content it opens, else the same id), with its file's address (ExamSlot).
     */
    private static Object hintMaterial(Call c) {
        JsonObject exam = exam(c);
        int slot = c.param("slot_id");
        for (JsonElement s : sections(exam)) {
            List<JsonObject> named = new ArrayList<>();
            Json.array(s.getAsJsonObject(), "material_list").forEach(m -> named.add(m.getAsJsonObject()));
            JsonArray questions = Json.array(s.getAsJsonObject(), "questions");
            for (JsonElement q : questions) Json.array(q.getAsJsonObject(), "material_list").forEach(m -> named.add(m.getAsJsonObject()));
            for (JsonElement q : questions) {
                for (String part : List.of("hint", "explanation")) {
                    JsonObject material = Json.object(Json.object(q.getAsJsonObject(), part), "material");
                    if (material != null) named.add(material);
                }
            }
            for (JsonObject material : named) {
                if (Json.integer(material, "slot_id", 0) != slot) continue;
                JsonObject content = c.store.find("content", Json.integer(material, "content_id", slot));
                if (content != null) return Json.obj("content", LearningApi.shownMaterial(c, content));
            }
        }
        throw ApiError.notFound("slot " + slot);
    }

    /** The account has seen its attempt's result modal: the attempt keeps it (is_display_modal). */
    private static Object stampDisplay(Call c) {
        JsonObject attempt = c.store.find("exam-attempt", c.param("attempt_id"));
        if (attempt == null || Json.integer(attempt, "account_id", 0) != c.myId()) throw ApiError.notFound("progress_exam_group");
        c.store.update("exam-attempt", Json.id(attempt), Json.obj("is_display_modal", true));
        return null;
    }

    // ---- what a context (ContextApi) asks of an exam or an activity taken there

    /** Whether the account's last finished attempt at the exam passed it (a finished exam waiting for grading has not). */
    static boolean passed(Call c, int examId, int me) {
        JsonObject exam = c.store.find("exam", examId);
        return exam != null && Json.bool(Json.object(exam(c, exam, me), "progress"), "is_pass", false);
    }

    /** Whether the account has handed in every checklist of the activity. */
    static boolean handedIn(Call c, int activityId, int me) {
        JsonObject activity = c.store.find("activity", activityId);
        if (activity == null) return false;
        for (JsonElement e : Json.array(activity, "checklists")) {
            int checklist = Json.id(e.getAsJsonObject());
            if (c.store.first("checklist-submit", x -> Json.integer(x, "activity_id", 0) == activityId
                    && Json.integer(x, "checklist_id", 0) == checklist && Json.integer(x, "account_id", 0) == me) == null) return false;
        }
        return true;
    }
}
