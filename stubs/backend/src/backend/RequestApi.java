/*
 * Stand-in backend: the request jobs - learning requests and their approval, external training
 * and public requests. All calls need a signed-in account.
 *
 * Records: request-form (a form type: name, section_id of its first section, currency, is_memo,
 * is_duplicate, external: a form only external trainings ask for, and its "sections", each with "questions": id, name, type (the app's question
 * types: 5 text, 20 attachment, 30 learners, 32 price, 35 exchange rate, 40 cost centre...),
 * is_optional, key, choice_list), request-form-draft (an account's answers to a form type not yet
 * sent: account_id, request_form_id, answers by question id), content-request (a sent request:
 * account_id, request_form_id, answers, memo, status 1 waiting, 30 approved, -3 rejected, and its
 * approval steps: [{approver_id, status (the same numbers), message, datetime_complete}]), cost-center (name, code, department_name: the
 * organization's cost centre of the accounts of that department), bot-exchange-rate (a document:
 * the central bank's rates by currency, period). A request waits for the requester's supervisor
 * (supervisor_id). A public request is a content-request naming its public_learning_id (a content);
 * once approved, the requester uploads its learning result's files (public-learning-upload) and sends it.
 * A learning result's certificate is kept on its request or enrolment; its content's "answer_list" and
 * "require_answer_list", where given, name the parts the result asks for and those it requires.
 * A request naming a learning_path_id is the request of that learning path (its page shows it).
 * An enrolment waiting for approval (LearningApi's) is a content-request naming its content_id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RequestApi {

    private RequestApi() {
    }

    static void install(Routes r) {
        r.get("content-request/status", RequestApi::waitingCount);
        r.get("content-request/inquiry", RequestApi::inquiries);
        r.get("content-request/kms", c -> MainApi.page(c, List.of(), 1));
        r.get("content-request/content-type/ugc", c -> c.raw(new JsonArray()));
        r.get("content-request/request", RequestApi::myRequests);
        r.get("content-request/{id}", c -> request(c, visible(c)));
        r.post("content-request/{id}/step-action", RequestApi::stepAction);
        r.get("content-request/{id}/progress-step/{step}/account", RequestApi::stepApprovers);

        r.get("request-form/multiple", RequestApi::formTypes);
        r.get("request-form/bot-exchange-rate", RequestApi::exchangeRates);
        r.get("request-form/{type}/section/{section}/clear-data", RequestApi::clearDraft);
        r.get("request-form/{type}/section/{section}/information", c -> section(c, form(c), c.param("section"), draft(c, form(c)), false));
        r.post("request-form/{type}/section/{section}/submit", RequestApi::submitSection);
        r.get("request-form/{type}/summary", c -> summary(c, form(c), answers(draft(c, form(c)))));
        r.get("request-form/{type}/finish", c -> send(c, form(c), null));
        r.post("request-form/{type}/memo-finish", c -> send(c, form(c), c.body));
        r.post("request-form/upload", RequestApi::uploaded);
        r.get("request-form/{type}/learner", RequestApi::learners);
        r.get("request-form/{type}/duplicate-template", RequestApi::templates);
        r.post("request-form/{type}/duplicate-template/{request}/dup-submit", RequestApi::duplicate);

        r.get("external-training/{et}", c -> information(c, externalTraining(c)));
        r.get("external-training/{et}/request-form", c -> {
            JsonObject form = c.store.find("request-form", Json.integer(externalTraining(c), "request_form_id", 0));
            if (form == null) throw ApiError.notFound("request_form");
            return Json.obj("request_form", Json.obj("id", Json.id(form), "section_id", Json.integer(form, "section_id", 0)));
        });
        r.get("external-training/{et}/request-form/{type}/section/{section}/information", c -> {
            JsonObject sent = trainingRequest(c, externalTraining(c));
            return section(c, form(c), c.param("section"), sent != null ? sent : draft(c, form(c)), false);
        });
        r.post("external-training/{et}/request-form/{type}/section/{section}/submit", c -> {
            externalTraining(c);
            return submitSection(c);
        });
        r.get("external-training/{et}/request-form/{type}/summary", c -> summary(c, form(c), answers(draft(c, form(c)))));
        r.get("external-training/{et}/request-form/{type}/finish", c -> send(c, form(c), null));
        r.post("external-training/{et}/request-form/{type}/memo-finish", c -> send(c, form(c), c.body));
        r.post("external-training/{et}/request-form/upload", RequestApi::uploaded);
        r.get("external-training/{et}/content-request", c -> {
            JsonObject request = trainingRequest(c, externalTraining(c));
            if (request == null) throw ApiError.notFound("content_request");
            return request(c, request);
        });
        r.get("external-training/{et}/learning-result", c -> c.raw(learningResult(c, enrolment(c))));
        r.post("external-training/{et}/upload", RequestApi::uploadSlot);
        r.post("external-training/{et}/upload/submit", RequestApi::submitResult);
        r.post("external-training/{et}/upload/{file}/upload", RequestApi::uploadResultFile);
        r.post("external-training/{et}/upload/certificate", c -> storeCertificate(c, "external-training-transaction", enrolment(c), c.text("input_file", ""), c.text("file_name", "")));
        r.delete("external-training/{et}/upload/certificate/{ecerId}", c -> removeCertificate(c, "external-training-transaction", enrolment(c), c.param("ecerId")));
        r.delete("external-training/{et}/upload/{file}", c -> {
            JsonObject upload = c.store.find("external-training-upload", c.param("file"));
            if (upload == null || Json.integer(upload, "transaction_id", 0) != Json.id(enrolment(c))) throw ApiError.notFound("upload");
            c.store.delete("external-training-upload", Json.id(upload));
            c.status = 204;
            return null;
        });

        r.get("public-learning/{pl}/learning-result", RequestApi::publicResult);
        r.post("public-learning/{pl}/upload", RequestApi::publicUploadStart);
        r.get("public-learning/{pl}/upload/{file}/resumable", c -> {
            if (Json.integer(publicUpload(c), "storage_id", 0) == 0) throw ApiError.notFound("chunk");
            return c.raw(new JsonObject());
        });
        r.post("public-learning/{pl}/upload/{file}/resumable", RequestApi::publicUploadFile);
        r.post("public-learning/{pl}/upload/submit", RequestApi::publicSubmit);
        r.delete("public-learning/{pl}/upload/clear_all", c -> {
            JsonObject request = publicRequest(c, true);
            for (JsonObject upload : c.store.where("public-learning-upload", u -> Json.integer(u, "transaction_id", 0) == Json.id(request))) {
                c.store.delete("public-learning-upload", Json.id(upload));
            }
            c.status = 204;
            return null;
        });
        r.delete("public-learning/{pl}/upload/{file}", c -> {
            c.store.delete("public-learning-upload", Json.id(publicUpload(c)));
            c.status = 204;
            return null;
        });

        installSent(r);
        r.post("equivalent/check-enroll", RequestApi::equivalents);

        r.get("filter/cost-center/organization", RequestApi::organizationCostCenter);
        r.get("filter/cost-center/other", c -> {
            c.me();
            String search = c.query("search", "").toLowerCase();
            return MainApi.page(c, c.store.where("cost-center", cc -> (Json.text(cc, "code", "") + " " + Json.text(cc, "name", "")).toLowerCase().contains(search)), c.queryInt("page", 1));
        });
        r.get("filter/cost-center/{id}", c -> {
            c.me();
            JsonObject center = c.store.find("cost-center", c.param("id"));
            if (center == null) throw ApiError.notFound("cost_center");
            return center;
        });
    }

    // ---- forms and drafts

    private static JsonObject form(Call c) {
        c.me();
        JsonObject form = c.store.find("request-form", c.param("type"));
        if (form == null) throw ApiError.notFound("request_form");
        return form;
    }

    private static Object formTypes(Call c) {
        c.me();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject form : c.store.where("request-form", f -> !Json.bool(f, "external", false))) out.add(Json.open(form, "sections"));
        return out;
    }

    private static List<JsonObject> sections(JsonObject form) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.array(form, "sections")) out.add(e.getAsJsonObject());
        return out;
    }

    /** The account's draft of the form (for the external training the call names, if it names one). */
    private static JsonObject draft(Call c, JsonObject form) {
        int me = c.myId();
        int training = training(c);
        return c.store.first("request-form-draft", d -> Json.integer(d, "account_id", 0) == me
                && Json.integer(d, "request_form_id", 0) == Json.id(form) && Json.integer(d, "external_training_id", 0) == training);
    }

    /** The external training the call is about (external-training/{et}/...), or 0. */
    private static int training(Call c) {
        return c.params.containsKey("et") ? c.param("et") : 0;
    }

    private static JsonObject answers(JsonObject record) {
        JsonObject answers = Json.object(record, "answers");
        return answers == null ? new JsonObject() : answers;
    }

    private static Object clearDraft(Call c) {
        JsonObject draft = draft(c, form(c));
        if (draft != null) c.store.delete("request-form-draft", Json.id(draft));
        return new JsonObject();
    }

    /**
     * A section as the form shows it: its questions with the answers of [record] (a draft, or a sent
     * request, which only an [editor] changes), and the next section.
     */
    private static JsonObject section(Call c, JsonObject form, int sectionId, JsonObject record, boolean editor) {
        List<JsonObject> sections = sections(form);
        for (int i = 0; i < sections.size(); i++) {
            JsonObject section = sections.get(i);
            if (Json.id(section) != sectionId) continue;
            JsonObject answers = answers(record);
            JsonArray questions = new JsonArray();
            int number = 0;
            for (JsonElement e : Json.array(section, "questions")) {
                JsonObject question = e.getAsJsonObject().deepCopy();
                question.addProperty("question_number", ++number);
                question.addProperty("is_editable", editor || record == null || !record.has("code"));
                JsonElement answer = answers.get(String.valueOf(Json.id(question)));
                if (Json.integer(question, "type", 0) == 20 && answer != null && answer.isJsonPrimitive()) answer = attachment(c, answer.getAsInt());
                question.add("answer", answer);
                questions.add(question);
            }
            JsonObject shown = Json.open(section, "questions");
            shown.add("question_list", questions);
            shown.addProperty("count_section", i + 1);
            shown.addProperty("count_max_section", sections.size());
            shown.addProperty("is_editor", editor);
            shown.addProperty("is_duplicate", Json.bool(form, "is_duplicate", false));
            shown.addProperty("currency", Json.text(form, "currency", "THB"));
            shown.add("request_form", Json.obj("id", Json.id(form), "name", Json.text(form, "name", ""),
                    "currency", Json.text(form, "currency", "THB"), "is_display", true));
            shown.add("next", i + 1 < sections.size() ? Json.obj("id", Json.id(sections.get(i + 1)), "name",
                    Json.text(sections.get(i + 1), "name", ""), "is_display", true) : null);
            return shown;
        }
        throw ApiError.notFound("section");
    }

    private static JsonObject question(JsonObject form, int id) {
        for (JsonObject section : sections(form)) {
            for (JsonElement e : Json.array(section, "questions")) if (Json.id(e.getAsJsonObject()) == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Keeps a section's answers in the account's draft; a required question left unanswered is refused. */
    private static Object submitSection(Call c) {
        JsonObject form = form(c);
        int sectionId = c.param("section");
        JsonObject section = null;
        for (JsonObject s : sections(form)) if (Json.id(s) == sectionId) section = s;
        if (section == null) throw ApiError.notFound("section");
        for (JsonElement e : Json.array(section, "questions")) {
            JsonObject question = e.getAsJsonObject();
            JsonElement answer = c.body.get(String.valueOf(Json.id(question)));
            boolean empty = answer == null || answer.isJsonNull() || (answer.isJsonPrimitive() && answer.getAsString().isBlank())
                    || (answer.isJsonArray() && answer.getAsJsonArray().isEmpty());
            if (!Json.bool(question, "is_optional", true) && empty) throw ApiError.badRequest(Json.text(question, "name", "") + " is required");
        }
        JsonObject draft = draft(c, form);
        JsonObject answers = answers(draft);
        for (Map.Entry<String, JsonElement> answer : c.body.entrySet()) answers.add(answer.getKey(), answer.getValue());
        if (draft == null) {
            c.store.insert("request-form-draft", Json.obj("account_id", c.myId(), "request_form_id", Json.id(form),
                    "external_training_id", training(c), "answers", answers));
        } else {
            c.store.update("request-form-draft", Json.id(draft), Json.obj("answers", answers));
        }
        return new JsonObject();
    }

    /** What the request comes to: its learning dates, its expenses (the price questions, then their total) and, for a form with a memo, the memo's amounts. */
    private static JsonObject summary(Call c, JsonObject form, JsonObject answers) {
        JsonArray expenses = new JsonArray();
        double total = 0;
        for (JsonObject section : sections(form)) {
            for (JsonElement e : Json.array(section, "questions")) {
                JsonObject question = e.getAsJsonObject();
                JsonElement answer = answers.get(String.valueOf(Json.id(question)));
                if (Json.integer(question, "type", 0) != 32 || answer == null || !answer.isJsonObject()) continue;
                double price = Json.number(answer.getAsJsonObject(), "price", 0);
                String currency = choiceName(question, Json.integer(answer.getAsJsonObject(), "choice_id", 0));
                double rate = rate(c, answers, currency);
                total += price * rate;
                expenses.add(Json.obj("key", Json.text(question, "name", ""), "value", price * rate));
            }
        }
        expenses.add(Json.obj("key", "question_key_expense_total", "value", total));
        JsonObject summary = Json.obj("name", Json.text(form, "name", ""), "is_editor", true,
                "is_memo", Json.bool(form, "is_memo", false), "currency", Json.text(form, "currency", "THB"),
                "expense_list", expenses, "date_list", new JsonArray(),
                "vat_and_wht", Json.obj("total_expense", amount(total), "vat_percent", 0, "vat_value", amount(0), "wht_percent", 0,
                        "wht_value", amount(0), "net", amount(total), "net_amount", amount(total), "net_pay_amount", amount(total)));
        JsonArray questions = new JsonArray();
        for (JsonObject section : sections(form)) {
            for (JsonElement e : Json.array(section, "questions")) {
                JsonObject question = e.getAsJsonObject().deepCopy();
                question.add("answer", answers.get(String.valueOf(Json.id(question))));
                questions.add(question);
            }
        }
        summary.add("question_list", questions);
        if (Json.bool(form, "is_memo", false)) {
            summary.add("memo_data", Json.obj("amount_before_vat", total, "vat_amount", 0.0, "total_amount_with_vat", total,
                    "withholding_tax", 0.0, "total_direct_credit", total, "amount", amount(total)));
        }
        return summary;
    }

    private static String amount(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    private static String choiceName(JsonObject question, int choiceId) {
        for (JsonElement e : Json.array(question, "choice_list")) {
            if (Json.id(e.getAsJsonObject()) == choiceId) return Json.text(e.getAsJsonObject(), "name", "THB");
        }
        return "THB";
    }

    /** The rate the request's exchange-rate answers give a currency, else the central bank's; 1 for the form's own. */
    private static double rate(Call c, JsonObject answers, String currency) {
        if (currency.equals("THB")) return 1;
        for (Map.Entry<String, JsonElement> answer : answers.entrySet()) {
            if (!answer.getValue().isJsonArray()) continue;
            for (JsonElement row : answer.getValue().getAsJsonArray()) {
                if (row.isJsonObject() && currency.equals(Json.text(row.getAsJsonObject(), "currency", ""))
                        && Json.number(row.getAsJsonObject(), "exchange_rate", 0) > 0) return Json.number(row.getAsJsonObject(), "exchange_rate", 0);
            }
        }
        for (JsonElement e : Json.array(c.store.document("bot-exchange-rate"), "bot_exchange_rate_list")) {
            if (currency.equals(Json.text(e.getAsJsonObject(), "currency_id", ""))) return Json.number(e.getAsJsonObject(), "mid_rate", 0);
        }
        return 0;
    }

    private static Object exchangeRates(Call c) {
        c.me();
        return c.store.document("bot-exchange-rate");
    }

    /** Sends the account's draft as a request, with its memo: it waits for the requester's supervisor. */
    private static Object send(Call c, JsonObject form, JsonObject memo) {
        JsonObject draft = draft(c, form);
        if (draft == null) throw ApiError.badRequest("request_form_is_empty");
        JsonObject me = c.me();
        int count = c.store.list("content-request").size();
        JsonObject request = Json.obj("code", String.format("LR-%04d", count + 1), "account_id", Json.id(me),
                "request_form_id", Json.id(form), "answers", answers(draft), "status", 1,
                "datetime_create", Store.now(), "datetime_update", Store.now(),
                "steps", List.of(Json.obj("approver_id", Json.integer(me, "supervisor_id", 0), "status", 1)));
        if (memo != null) request.add("memo", memo);
        int training = training(c);
        if (training != 0) request.addProperty("external_training_id", training);
        request = c.store.insert("content-request", request);
        c.store.delete("request-form-draft", Json.id(draft));
        if (training != 0) {
            c.store.insert("external-training-transaction", Json.obj("account_id", Json.id(me), "external_training_id", training,
                    "content_request", Json.id(request), "datetime_start", Store.now()));
        }
        return new JsonObject();
    }

    // ---- sent requests

    private static Object myRequests(Call c) {
        int me = c.myId();
        String search = c.query("search", "").toLowerCase();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject request : c.store.where("content-request", q -> Json.integer(q, "account_id", 0) == me)) {
            JsonObject shown = request(c, request);
            if (Json.text(Json.object(shown, "content"), "name", "").toLowerCase().contains(search)) mine.add(0, shown);
        }
        return c.raw(MainApi.page(c, mine, c.queryInt("page", 1)));
    }

    private static String statusLabel(int status) {
        return status == 30 ? "approved" : status == -3 ? "rejected" : status == -1 ? "canceled_by_user" : "waiting_for_approve";
    }

    /** A request as the lists and its page show it: what it asks for (the answer keyed "name"), who asks, its state and its steps. */
    private static JsonObject request(Call c, JsonObject request) {
        JsonObject form = c.store.find("request-form", Json.integer(request, "request_form_id", 0));
        JsonObject answers = answers(request);
        String name = "";
        for (JsonObject section : sections(form)) {
            for (JsonElement e : Json.array(section, "questions")) {
                JsonObject question = e.getAsJsonObject();
                if (Json.text(question, "key", "").equals("name")) name = Json.text(answers, String.valueOf(Json.id(question)), "");
            }
        }
        int status = Json.integer(request, "status", 1);
        JsonObject account = c.store.find("account", Json.integer(request, "account_id", 0));
        JsonArray steps = new JsonArray();
        JsonObject current = null;
        int done = 0;
        int rejected = 0;
        List<JsonObject> records = steps(request);
        for (int i = 0; i < records.size(); i++) {
            JsonObject step = step(c, request, records.get(i), i);
            steps.add(step);
            int stepStatus = Json.integer(step, "status", 1);
            if (stepStatus == 30) done++;
            if (stepStatus == -3) rejected++;
            if (current == null && (stepStatus == 1 || Json.integer(records.get(i), "approver_id", 0) == c.myId())) current = step;
        }
        if (current == null && !records.isEmpty()) current = steps.get(steps.size() - 1).getAsJsonObject();
        JsonObject training = Json.integer(request, "external_training_id", 0) == 0 ? null : training(c, Json.integer(request, "external_training_id", 0));
        if (training == null && Json.integer(request, "public_learning_id", 0) != 0) training = c.store.find("content", Json.integer(request, "public_learning_id", 0));
        if (training == null && Json.integer(request, "public_learning_id", 0) != 0) training = c.store.find("public-learning", Json.integer(request, "public_learning_id", 0));
        if (training == null && Json.integer(request, "learning_path_id", 0) != 0) training = c.store.find("learning-path", Json.integer(request, "learning_path_id", 0));
        if (training == null && Json.integer(request, "content_id", 0) != 0) training = c.store.find("content", Json.integer(request, "content_id", 0));
        JsonObject content = training == null
                ? Json.obj("id", Json.id(request), "name", name, "code", Json.text(request, "code", ""), "source", Json.text(form, "name", ""))
                : Json.obj("id", Json.id(training), "name", Json.text(training, "name", ""), "code", Json.text(training, "code", ""),
                        "source", Json.text(Json.object(training, "provider"), "name", Json.text(training, "source", "")), "content_type", Json.object(training, "content_type"));
        return Json.obj("id", Json.id(request), "code", Json.text(request, "code", ""),
                "content", content,
                "account", account == null ? null : StartApi.profile(account),
                "status", status, "status_label", statusLabel(status), "last_status", status, "type_rule", 0,
                "datetime_create", Json.text(request, "datetime_create", ""), "datetime_update", Json.text(request, "datetime_update", ""),
                "is_cancelable", status == 1 && Json.integer(request, "account_id", 0) == c.myId(), "is_export_memo", request.has("memo"),
                "is_learner", true, "date_list", new JsonArray(),
                "progress_step", current,
                "progress", Json.obj("id", Json.id(request), "content_request", Json.id(request), "count_step", steps.size(), "message", Json.text(request, "message", null),
                        "count_step_complete", done, "count_step_reject", rejected, "percent", steps.isEmpty() ? 0 : done * 100f / steps.size(),
                        "progress_step_list", steps),
                "request_form", Json.obj("id", Json.id(form), "section_id", Json.integer(form, "section_id", 0),
                        "name", Json.text(form, "name", ""), "currency", Json.text(form, "currency", "THB")));
    }

    private static List<JsonObject> steps(JsonObject request) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.array(request, "steps")) out.add(e.getAsJsonObject());
        return out;
    }

    /** A step: its approver, its state, and whether the caller may decide it now (its approver, while it waits). */
    private static JsonObject step(Call c, JsonObject request, JsonObject step, int index) {
        JsonObject approver = c.store.find("account", Json.integer(step, "approver_id", 0));
        int status = Json.integer(step, "status", 1);
        // accountApprove: the approver as a public request's step reads it.
        return Json.obj("id", index + 1, "step", index + 1, "account_approve", approver == null ? null : StartApi.profile(approver),
                "accountApprove", approver == null ? null : StartApi.profile(approver),
                "count_approver", approver == null ? 0 : 1, "is_auto", false,
                "is_approvable", status == 1 && Json.integer(request, "status", 1) == 1 && Json.integer(step, "approver_id", 0) == c.myId(),
                "status", status, "status_label", statusLabel(status), "message", Json.text(step, "message", null),
                "datetime_start", Json.text(request, "datetime_create", ""), "datetime_complete", Json.text(step, "datetime_complete", null));
    }

    /** The requests that have a step of the account's: those it decides or has decided, newest first. */
    private static List<JsonObject> addressed(Call c, int me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject request : c.store.list("content-request")) {
            for (JsonObject step : steps(request)) if (Json.integer(step, "approver_id", 0) == me) out.add(0, request);
        }
        return out;
    }

    private static Object waitingCount(Call c) {
        int me = c.myId();
        int count = 0;
        for (JsonObject request : addressed(c, me)) if (Json.bool(Json.object(request(c, request), "progress_step"), "is_approvable", false)) count++;
        return Json.obj("count_inquiry", count);
    }

    private static Object inquiries(Call c) {
        int me = c.myId();
        String search = c.query("search", "").toLowerCase();
        String type = c.query("approve_type", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject request : addressed(c, me)) {
            JsonObject shown = request(c, request);
            JsonObject account = Json.object(shown, "account");
            String text = Json.text(Json.object(shown, "content"), "name", "") + " " + Json.text(account, "name", "") + " " + Json.text(shown, "code", "");
            if (text.toLowerCase().contains(search) && (type.isEmpty() || type.equals(Json.text(shown, "type_rule", "")))) out.add(shown);
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    /** A request the caller may see: its own, or one with a step of the caller's. */
    private static JsonObject visible(Call c) {
        int me = c.myId();
        JsonObject request = c.store.find("content-request", c.param("id"));
        if (request == null) throw ApiError.notFound("content_request");
        boolean approver = false;
        for (JsonObject step : steps(request)) approver |= Json.integer(step, "approver_id", 0) == me;
        if (Json.integer(request, "account_id", 0) != me && !approver) throw ApiError.notFound("content_request");
        return request;
    }

    /**
     * The approver's decision on the waiting step: 30 approves, -3 rejects (with a reason). The
     * request takes the decision once no step waits, or at once when rejected.
     */
    private static Object stepAction(Call c) {
        JsonObject request = visible(c);
        int me = c.myId();
        int status = Json.integer(c.body, "status", 0);
        String message = c.text("message", "").trim();
        if (status != 30 && status != -3) throw ApiError.badRequest("status");
        if (status == -3 && message.isEmpty()) throw ApiError.badRequest("message is required to reject");
        JsonArray steps = new JsonArray();
        boolean acted = false;
        boolean waiting = false;
        for (JsonObject step : steps(request)) {
            if (!acted && Json.integer(step, "status", 1) == 1 && Json.integer(step, "approver_id", 0) == me && Json.integer(request, "status", 1) == 1) {
                step.addProperty("status", status);
                step.addProperty("message", message);
                step.addProperty("datetime_complete", Store.now());
                acted = true;
            } else if (Json.integer(step, "status", 1) == 1) {
                waiting = true;
            }
            steps.add(step);
        }
        if (!acted) throw ApiError.badRequest("not_approvable");
        int requestStatus = status == -3 ? -3 : waiting ? 1 : 30;
        c.store.update("content-request", Json.id(request), Json.obj("steps", steps, "status", requestStatus, "datetime_update", Store.now()));
        if (requestStatus == 30) LearningApi.approved(c, request);
        return new JsonObject();
    }

    /** Who decides a step: its approver. */
    private static Object stepApprovers(Call c) {
        JsonObject request = visible(c);
        List<JsonObject> steps = steps(request);
        int index = c.param("step") - 1;
        if (index < 0 || index >= steps.size()) throw ApiError.notFound("progress_step");
        JsonObject approver = c.store.find("account", Json.integer(steps.get(index), "approver_id", 0));
        return MainApi.page(c, approver == null ? List.of() : List.of(StartApi.profile(approver)), c.queryInt("page", 1));
    }

    // ---- external training

    private static JsonObject externalTraining(Call c) {
        c.me();
        return training(c, c.param("et"));
    }

    /** The content of that id, an external training (the list is DiscoveryApi's, of the contents of that type). */
    private static JsonObject training(Call c, int id) {
        JsonObject training = c.store.find("content", id);
        if (training == null || !DiscoveryApi.ofType(training, "external_training.externaltraining")) throw ApiError.notFound("external_training");
        return training;
    }

    /** The account's request for the training, the last it sent. */
    private static JsonObject trainingRequest(Call c, JsonObject training) {
        JsonObject transaction = transaction(c, training);
        return transaction == null ? null : c.store.find("content-request", Json.integer(transaction, "content_request", 0));
    }

    private static JsonObject transaction(Call c, JsonObject training) {
        int me = c.myId();
        List<JsonObject> mine = c.store.where("external-training-transaction", t -> Json.integer(t, "account_id", 0) == me
                && Json.integer(t, "external_training_id", 0) == Json.id(training));
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    /** The account's enrolment, once its request is approved: only then is there a learning result. */
    private static JsonObject enrolment(Call c) {
        JsonObject transaction = transaction(c, externalTraining(c));
        JsonObject request = transaction == null ? null : c.store.find("content-request", Json.integer(transaction, "content_request", 0));
        if (request == null || Json.integer(request, "status", 1) != 30) throw ApiError.notFound("learning_result");
        return transaction;
    }

    /**
     * The training's page: its details, what its button offers (a request, or the request's
     * state), and the account's enrolment with its progress (complete once its result is sent).
     */
    private static JsonObject information(Call c, JsonObject training) {
        JsonObject shown = Json.open(training, "request_form_id");
        JsonObject transaction = transaction(c, training);
        JsonObject request = transaction == null ? null : c.store.find("content-request", Json.integer(transaction, "content_request", 0));
        shown.addProperty("is_access_content", true);
        shown.addProperty("count_transaction", c.store.where("external-training-transaction", t -> Json.integer(t, "external_training_id", 0) == Json.id(training)).size());
        if (request == null) {
            shown.add("enroll_condition", Json.obj("case", 1, "code", "request_form", "is_show_button", false, "is_clickable", false));
            return shown;
        }
        int status = Json.integer(request, "status", 1);
        boolean done = Json.bool(transaction, "is_submitted", false);
        shown.add("enroll_condition", Json.obj("case", status == 1 ? 3 : 4, "code", statusLabel(status), "is_show_button", true,
                "is_clickable", true, "content_request_id", Json.id(request)));
        shown.add("progress_request_form", Json.obj("id", Json.id(request)));
        shown.add("transaction", Json.obj("id", Json.id(transaction), "status", status == 30 ? 1 : 0, "status_label", statusLabel(status),
                "content_request", Json.id(request), "content_type", Json.object(training, "content_type"),
                "datetime_start", Json.text(transaction, "datetime_start", ""),
                "progress", Json.obj("percent", done ? 100 : 0, "status", done ? 30 : 1, "status_label", word(c, done ? "completed" : "in_progress"),
                        "count_material", 1, "count_material_complete", done ? 1 : 0)));
        return shown;
    }

    /** The dictionary's word for [key] in the account's language (a progress's label and a filter's name are shown as the server words them). */
    static String word(Call c, String key) {
        return Json.text(Json.object(c.store.document("dict"), StartApi.language(c)), key, key);
    }

    /** What the account reports after the training: the files it uploads, its learning status and a note; sent once. */
    private static JsonObject learningResult(Call c, JsonObject transaction) {
        return learningResult(c, transaction, "external-training-upload", training(c, Json.integer(transaction, "external_training_id", 0)));
    }

    /** The result's parts (answer_list) and those it requires (require_answer_list) are its content record's where it names them. */
    private static JsonObject learningResult(Call c, JsonObject transaction, String files, JsonObject record) {
        JsonArray uploads = new JsonArray();
        for (JsonObject upload : c.store.where(files, u -> Json.integer(u, "transaction_id", 0) == Json.id(transaction)
                && Json.integer(u, "storage_id", 0) != 0)) {
            uploads.add(Json.obj("id", Json.id(upload), "name", Json.text(upload, "name", "")));
        }
        boolean done = Json.bool(transaction, "is_submitted", false);
        JsonArray surveys = ContextApi.trainingSurveys(c, transaction); // the training's surveys (ContextApi serves them)
        JsonElement parts = Json.at(record, "answer_list");
        JsonElement required = Json.at(record, "require_answer_list");
        return Json.obj("id", Json.id(transaction), "upload_list", uploads, "percent", done ? 100 : 0, "status", done ? 30 : 1,
                "status_label", done ? "completed" : "in_progress",
                "learning_status", Json.at(transaction, "learning_status"), "note", Json.text(transaction, "note", null),
                "instructor", Json.text(transaction, "instructor", null),
                "certificate", certificate(c, transaction),
                "answer_list", parts != null ? parts : List.of("learning_result_learning_status", "learning_result_comment", "learning_result_attachment"),
                "require_answer_list", required != null ? required : List.of("learning_result_attachment"),
                "is_show_submit_button", !Json.bool(transaction, "is_submitted", false), "survey_list", surveys, "count_survey", surveys.size(),
                "count_completed", done ? 1 : 0, "count_total", 1); // its one required part, the attachment
    }

    /** A place for one result file, which its upload then fills. */
    private static Object uploadSlot(Call c) {
        JsonObject transaction = enrolment(c);
        JsonObject upload = c.store.insert("external-training-upload", Json.obj("transaction_id", Json.id(transaction)));
        return c.raw(Json.obj("id", Json.id(upload)));
    }

    private static Object uploadResultFile(Call c) {
        JsonObject transaction = enrolment(c);
        JsonObject upload = c.store.find("external-training-upload", c.param("file"));
        if (upload == null || Json.integer(upload, "transaction_id", 0) != Json.id(transaction)) throw ApiError.notFound("upload");
        String key = c.text("input_file", "");
        JsonObject file = c.store.first("storage", f -> Json.text(f, "key", "").equals(key));
        if (file == null) throw ApiError.badRequest("input_file");
        c.store.update("external-training-upload", Json.id(upload), Json.obj("storage_id", Json.id(file), "name", c.text("input_filename", key)));
        return new JsonObject();
    }

    /** Sends the learning result, its certificate named; a result without a part it requires is refused. */
    private static Object submitResult(Call c) {
        JsonObject transaction = enrolment(c);
        checkRequired(c, learningResult(c, transaction), true);
        c.store.update("external-training-transaction", Json.id(transaction), Json.obj("is_submitted", true, "certificate", namedCertificate(c, transaction),
                "learning_status", Json.at(c.body, "learning_status"), "note", Json.text(c.body, "note", null),
                "instructor", Json.text(c.body, "instructor", null), "datetime_end", Store.now()));
        return new JsonObject();
    }

    // ---- public learning requests

    /** The account's id of its request for the public learning, the last it sent, or null (the calendar's content_request_id). */
    static Integer publicRequestId(Call c, int publicLearning) {
        int me = c.myId();
        List<JsonObject> mine = c.store.where("content-request", q -> Json.integer(q, "account_id", 0) == me
                && Json.integer(q, "public_learning_id", 0) == publicLearning);
        return mine.isEmpty() ? null : Json.id(mine.get(mine.size() - 1));
    }

    /** The account's request for the public learning of the call; its learning result is open to change once approved and until sent. */
    /*
     * A public request's learning result, its upload and its sending; ProgramApi, whose routes of the
     * same form come first, hands on the public learnings that are contents (pl: their id).
     */
    static Object publicResult(Call c) {
        JsonObject learning = c.store.find("content", c.param("pl"));
        JsonObject result = learningResult(c, publicRequest(c, false), "public-learning-upload", learning);
        result.addProperty("name", Json.text(learning, "name", ""));
        return c.raw(result);
    }

    static Object publicUploadStart(Call c) {
        JsonObject request = publicRequest(c, true);
        return c.store.insert("public-learning-upload", Json.obj("transaction_id", Json.id(request), "name", c.text("name", "")));
    }

    static Object publicSubmit(Call c) {
        JsonObject request = publicRequest(c, true);
        checkRequired(c, learningResult(c, request, "public-learning-upload", c.store.find("content", c.param("pl"))), false);
        c.store.update("content-request", Json.id(request), Json.obj("is_submitted", true, "certificate", namedCertificate(c, request), "learning_status", c.body.get("learning_status"),
                "note", c.text("note", ""), "instructor", c.text("instructor", ""), "datetime_update", Store.now()));
        return c.raw(new JsonObject());
    }

    static Object publicCertificate(Call c) {
        return storeCertificate(c, "content-request", publicRequest(c, true), c.text("file_path", ""), c.text("file_name", ""));
    }

    static Object publicCertificateRemoved(Call c) {
        return removeCertificate(c, "content-request", publicRequest(c, true), c.param("certificate_id"));
    }

    // ---- a learning result's certificate: a stored file, kept on the result's record (its request or
    // enrolment) with its file name, and named when the result is sent

    /** The stored file of that key becomes the certificate of the result kept in [record], in place of one it held. */
    static JsonObject storeCertificate(Call c, String collection, JsonObject record, String key, String fileName) {
        JsonObject file = c.store.first("storage", f -> Json.text(f, "key", "").equals(key));
        if (file == null) throw ApiError.badRequest("file_path");
        JsonObject saved = c.store.update(collection, Json.id(record), Json.obj("certificate",
                Json.obj("id", Json.id(file), "key", key, "file_name", fileName.isEmpty() ? key.substring(key.lastIndexOf('/') + 1) : fileName, "name", "")));
        return certificate(c, saved);
    }

    static Object removeCertificate(Call c, String collection, JsonObject record, int id) {
        if (Json.object(record, "certificate") == null || Json.id(Json.object(record, "certificate")) != id) throw ApiError.notFound("certificate");
        c.store.update(collection, Json.id(record), Json.obj("certificate", null));
        c.status = 204;
        return null;
    }

    /** The result's certificate as the app reads it (id, name, file_name, certificate_url), or null. */
    static JsonObject certificate(Call c, JsonObject record) {
        JsonObject kept = Json.object(record, "certificate");
        return kept == null ? null : Json.obj("id", Json.id(kept), "name", Json.text(kept, "name", ""), "file_name", Json.text(kept, "file_name", ""),
                "certificate_url", StorageApi.readUrl(c, Json.text(kept, "key", "")));
    }

    /** The result's certificate with the name its sending gives it (certificate_name). */
    static JsonObject namedCertificate(Call c, JsonObject record) {
        JsonObject kept = Json.object(record, "certificate");
        if (kept != null) kept.addProperty("name", c.text("certificate_name", ""));
        return kept;
    }

    /**
     * Refuses a result without a part it requires: a file (attachment), or a certificate, with its name where [named] (the
     * external training's, whose screen asks for it; a public learning's screen asks for the file only).
     */
    static void checkRequired(Call c, JsonObject result, boolean named) {
        List<String> required = Json.texts(Json.array(result, "require_answer_list"));
        if (required.contains("learning_result_attachment") && Json.array(result, "upload_list").isEmpty()) throw ApiError.badRequest("learning_result_attachment is required");
        if (required.contains("learning_result_certificate") && (Json.object(result, "certificate") == null || named && c.text("certificate_name", "").isBlank())) {
            throw ApiError.badRequest("learning_result_certificate is required");
        }
    }

    private static JsonObject publicRequest(Call c, boolean changing) {
        Integer id = publicRequestId(c, c.param("pl"));
        JsonObject request = id == null ? null : c.store.find("content-request", id);
        if (request == null) throw ApiError.notFound("learning_result");
        if (changing && (Json.integer(request, "status", 1) != 30 || Json.bool(request, "is_submitted", false))) throw ApiError.badRequest("not_editable");
        return request;
    }

    private static JsonObject publicUpload(Call c) {
        JsonObject request = publicRequest(c, true);
        JsonObject upload = c.store.find("public-learning-upload", c.param("file"));
        if (upload == null || Json.integer(upload, "transaction_id", 0) != Json.id(request)) throw ApiError.notFound("upload");
        return upload;
    }

    /** A resumable upload's chunk; the file comes whole in one chunk (resumableTotalChunks 1), which the storage keeps. */
    private static Object publicUploadFile(Call c) {
        JsonObject upload = publicUpload(c);
        Call.Part file = c.files.get("file");
        if (file == null || !"1".equals(c.text("resumableTotalChunks", "1"))) throw ApiError.badRequest("file");
        String name = c.text("resumableFilename", file.filename);
        JsonObject stored = StorageApi.save(c, "public-learning/" + c.param("pl") + "/" + Json.id(upload) + "/" + name, file.data,
                file.type, "private", c.myId());
        c.store.update("public-learning-upload", Json.id(upload), Json.obj("storage_id", Json.id(stored), "name", name));
        return c.raw(new JsonObject());
    }

    /**
     * The contents a training stands for (its record's "equivalent": content ids), and whether the
     * account has already started one of them (null when it stands for none: the app then asks nothing).
     */
    private static Object equivalents(Call c) {
        int me = c.myId();
        String type = c.text("content_type", "");
        int id = Json.integer(c.body, "content_id", 0);
        JsonObject record = c.store.find("content", id);
        JsonArray results = new JsonArray();
        boolean enrolled = false;
        for (String other : Json.texts(Json.array(record, "equivalent"))) {
            JsonObject content = c.store.find("content", Integer.parseInt(other));
            if (content == null) continue;
            results.add(Json.obj("id", Json.id(content), "name", Json.text(content, "name", ""), "image", Json.text(content, "image", ""),
                    "content_type", Json.object(content, "content_type")));
            enrolled |= c.store.first("progress", p -> Json.integer(p, "account_id", 0) == me && Json.integer(p, "content_id", 0) == Json.id(content)) != null;
        }
        return Json.obj("is_user_enroll_content_equivalent", results.size() == 0 ? null : enrolled, "results", results);
    }

    // ---- what the form picks from

    /** A file stored through the storage API becomes the attachment answer. */
    private static Object uploaded(Call c) {
        c.me();
        String key = c.text("input_file", "");
        JsonObject file = c.store.first("storage", f -> Json.text(f, "key", "").equals(key));
        if (file == null) throw ApiError.badRequest("input_file");
        return attachment(c, Json.id(file));
    }

    /** An attachment answer (a stored file's id) as the form shows it: the file's name and address. */
    private static JsonObject attachment(Call c, int id) {
        JsonObject file = c.store.find("storage", id);
        if (file == null) return null;
        String key = Json.text(file, "key", "");
        return Json.obj("id", id, "file", StorageApi.readUrl(c, key), "file_name", key.substring(key.lastIndexOf('/') + 1), "is_server_answer", true);
    }

    /** Whom the account may ask for: itself and its team (the accounts it supervises). */
    private static Object learners(Call c) {
        form(c);
        int me = c.myId();
        String search = c.query("search", "").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject account : c.store.where("account", a -> Json.id(a) == me || Json.integer(a, "supervisor_id", 0) == me)) {
            JsonObject shown = StartApi.profile(account);
            if (Json.text(shown, "name", "").toLowerCase().contains(search)) out.add(shown);
        }
        return MainApi.page(c, out, c.queryInt("page", 1));
    }

    /** The account's earlier requests of the form, to fill a new one from. */
    private static Object templates(Call c) {
        JsonObject form = form(c);
        int me = c.myId();
        String search = c.query("search", "").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject request : c.store.where("content-request", q -> Json.integer(q, "account_id", 0) == me
                && Json.integer(q, "request_form_id", 0) == Json.id(form))) {
            JsonObject shown = request(c, request);
            String name = Json.text(shown, "code", "") + " " + Json.text(Json.object(shown, "content"), "name", "");
            if (name.toLowerCase().contains(search)) out.add(0, Json.obj("id", Json.id(request), "name", name));
        }
        return c.raw(MainApi.page(c, out, c.queryInt("page", 1)));
    }

    /** The draft takes the answers of an earlier request of the account's. */
    private static Object duplicate(Call c) {
        JsonObject form = form(c);
        JsonObject source = c.store.find("content-request", c.param("request"));
        if (source == null || Json.integer(source, "account_id", 0) != c.myId()) throw ApiError.notFound("content_request");
        JsonObject draft = draft(c, form);
        if (draft != null) c.store.delete("request-form-draft", Json.id(draft));
        c.store.insert("request-form-draft", Json.obj("account_id", c.myId(), "request_form_id", Json.id(form), "answers", answers(source)));
        return new JsonObject();
    }

    /** The cost centre of the account's department. */
    private static Object organizationCostCenter(Call c) {
        JsonObject me = c.me();
        JsonObject center = c.store.first("cost-center", cc -> Json.text(cc, "department_name", "").equals(Json.text(me, "department_name", "-")));
        return Json.obj("cost_center", center, "cost_center_hr", new JsonArray(), "content", new JsonObject());
    }

    // ---- a sent request's form, read and (by the approver of its waiting step) edited: the edits wait in
    // request-form-edit (content_request_id, account_id, answers) until finished; its cancel; the forms'
    // locations (request-form-location: type 1 a province at home, 2 a country abroad; name, code, continent) and the external
    // trainings a form is asked by; an external training's duplicate and clear-data (the twins of the form's)

    private static void installSent(Routes r) {
        r.get("content-request/{id}/request-form/{type}/section/{section}/information", c -> {
            JsonObject request = sentForm(c);
            JsonObject edit = edit(c, request);
            return bare(c, section(c, form(c), c.param("section"), edit != null ? edit : request, editor(c, request)));
        });
        r.post("content-request/{id}/request-form/{type}/section/{section}/submit", RequestApi::submitEdit);
        r.get("content-request/{id}/request-form/{type}/summary", c -> {
            JsonObject request = sentForm(c);
            JsonObject edit = edit(c, request);
            JsonObject summary = summary(c, form(c), answers(edit != null ? edit : request));
            summary.addProperty("is_editor", editor(c, request));
            if (request.has("memo")) {
                // the memo's amounts (the summary's, from the answers) with what was sent with it (the bank account, its fee)
                JsonObject memo = summary.has("memo_data") ? Json.object(summary, "memo_data") : new JsonObject();
                for (Map.Entry<String, JsonElement> field : Json.object(request, "memo").entrySet()) memo.add(field.getKey(), field.getValue());
                summary.add("memo_data", memo);
            }
            return bare(c, summary);
        });
        r.get("content-request/{id}/request-form/{type}/finish", c -> finishEdit(c, null));
        r.post("content-request/{id}/request-form/{type}/memo-finish", c -> finishEdit(c, c.body));
        r.post("content-request/{id}/cancel", RequestApi::cancel);
        // the memo of a request sent with one, as a PDF (the request page's "Export memo")
        r.get("content-request/{id}/report-memo", c -> {
            JsonObject request = visible(c);
            if (!request.has("memo")) throw ApiError.notFound("memo");
            JsonObject form = c.store.find("request-form", Json.integer(request, "request_form_id", 0));
            JsonObject memo = summary(c, form, answers(request)).getAsJsonObject("memo_data");
            JsonObject sent = Json.object(request, "memo");
            JsonObject account = c.store.find("account", Json.integer(request, "account_id", 0));
            return c.file(ProfileApi.pdf(List.of("Memo " + Json.text(request, "code", ""),
                    "Request: " + Json.text(Json.object(request(c, request), "content"), "name", ""),
                    "Requester: " + Json.text(account, "first_name", "") + " " + Json.text(account, "last_name", ""),
                    "Amount: " + Json.text(memo, "amount", "0.00") + " " + Json.text(form, "currency", "THB"),
                    "Bank account: " + Json.text(sent, "bank_account_name", "") + " " + Json.text(sent, "bank_account_number", "")
                            + " " + Json.text(sent, "bank_branch", ""))), "application/pdf");
        });
        // the places a location question offers (LearningRequestLocationResponse: name, code, continent), the whole list of the type
        r.get("filter/request-form/location/{type}", c -> {
            c.me();
            int type = c.param("type");
            JsonArray out = new JsonArray();
            for (JsonObject place : c.store.where("request-form-location", l -> Json.integer(l, "type", 0) == type)) {
                out.add(Json.obj("name", Json.text(place, "name", ""), "code", Json.text(place, "code", ""), "continent", Json.text(place, "continent", null)));
            }
            return c.raw(out);
        });
        r.get("request-form/{type}/related-external-training", c -> {
            JsonObject form = form(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject training : c.store.where("content", x -> Json.integer(x, "request_form_id", 0) == Json.id(form)
                    && "external_training.externaltraining".equals(Json.text(Json.object(x, "content_type"), "code", "")))) {
                out.add(Json.obj("id", Json.id(training), "name", Json.text(training, "name", ""), "image", Json.text(training, "image", ""),
                        "code", Json.text(training, "code", ""), "provider", Json.object(training, "provider"),
                        "content_type", Json.object(training, "content_type"), "datetime_start", Json.text(training, "datetime_start", null),
                        "datetime_end", Json.text(training, "datetime_end", null)));
            }
            return MainApi.page(c, out, c.queryInt("page", 1));
        });
        // a training's request, as its page's approval result tab reads and acts on it (the twins of content-request/{id}/...)
        r.post("external-training/{et}/content-request/{cr}/step-action", c -> stepAction(trainingRequestCall(c)));
        // (the training's page reads the page of approvers bare)
        r.get("external-training/{et}/content-request/{cr}/progress-step/{step}/account", c -> c.raw(stepApprovers(trainingRequestCall(c))));
        r.post("external-training/{et}/content-request/{cr}/cancel", c -> cancel(trainingRequestCall(c)));
        // a result file's address, to open it (ExternalTrainingLearningResultDownloadUrlResponse)
        r.get("external-training/{et}/download/upload/{file}", c -> {
            JsonObject upload = c.store.find("external-training-upload", c.param("file"));
            JsonObject transaction = upload == null ? null : c.store.find("external-training-transaction", Json.integer(upload, "transaction_id", 0));
            if (transaction == null || Json.integer(transaction, "external_training_id", 0) != Json.id(externalTraining(c))
                    || Json.integer(transaction, "account_id", 0) != c.myId()) throw ApiError.notFound("upload");
            JsonObject file = c.store.find("storage", Json.integer(upload, "storage_id", 0));
            if (file == null) throw ApiError.notFound("file");
            return c.raw(Json.obj("url", StorageApi.readUrl(c, Json.text(file, "key", ""))));
        });
        r.get("external-training/{et}/request-form/{type}/section/{section}/clear-data", RequestApi::clearDraft);
        r.get("external-training/{et}/request-form/{type}/duplicate-template", RequestApi::templates);
        r.post("external-training/{et}/request-form/{type}/duplicate-template/{request}/dup-submit", c -> {
            duplicate(c);
            JsonObject draft = c.store.first("request-form-draft", d -> Json.integer(d, "account_id", 0) == c.myId()
                    && Json.integer(d, "request_form_id", 0) == Json.id(form(c)) && !d.has("external_training_id"));
            c.store.update("request-form-draft", Json.id(draft), Json.obj("external_training_id", training(c)));
            return new JsonObject();
        });
    }

    /** The call, naming the training's request (cr) as content-request/{id}/ names it; a request for another training is none. */
    private static Call trainingRequestCall(Call c) {
        JsonObject training = externalTraining(c);
        JsonObject request = c.store.find("content-request", c.param("cr"));
        if (request == null || Json.integer(request, "external_training_id", 0) != Json.id(training)) throw ApiError.notFound("content_request");
        c.params.put("id", c.params.get("cr"));
        return c;
    }

    /**
     * The answer both readers of a sent form take: the learning request form reads the section or
     * summary bare, the older request form screens the envelope's data, so its fields stand beside the envelope's.
     */
    private static Object bare(Call c, JsonObject answer) {
        JsonObject out = answer.deepCopy();
        out.addProperty("request_id", java.util.UUID.randomUUID().toString());
        out.addProperty("status_code", 200);
        out.addProperty("message", "success");
        out.add("data", answer);
        return c.raw(out);
    }

    /** The sent request the call names, of the form it names, seen by its requester or an approver. */
    private static JsonObject sentForm(Call c) {
        JsonObject request = visible(c);
        if (Json.integer(request, "request_form_id", 0) != Json.id(form(c))) throw ApiError.notFound("request_form");
        return request;
    }

    /** The approver of the request's waiting step edits its form; the others read it. */
    private static boolean editor(Call c, JsonObject request) {
        if (Json.integer(request, "status", 1) != 1) return false;
        for (JsonObject step : steps(request)) {
            if (Json.integer(step, "status", 1) == 1) return Json.integer(step, "approver_id", 0) == c.myId();
        }
        return false;
    }

    private static JsonObject edit(Call c, JsonObject request) {
        int me = c.myId();
        return c.store.first("request-form-edit", e -> Json.integer(e, "content_request_id", 0) == Json.id(request) && Json.integer(e, "account_id", 0) == me);
    }

    /** A section's answers, changed by the request's editor: kept with the edit (a required question may not be left empty). */
    private static Object submitEdit(Call c) {
        JsonObject request = sentForm(c);
        if (!editor(c, request)) throw new ApiError(403, "permission_denied", "request_form");
        JsonObject section = null;
        for (JsonObject s : sections(form(c))) if (Json.id(s) == c.param("section")) section = s;
        if (section == null) throw ApiError.notFound("section");
        for (JsonElement e : Json.array(section, "questions")) {
            JsonObject question = e.getAsJsonObject();
            JsonElement answer = c.body.get(String.valueOf(Json.id(question)));
            boolean empty = answer == null || answer.isJsonNull() || (answer.isJsonPrimitive() && answer.getAsString().isBlank())
                    || (answer.isJsonArray() && answer.getAsJsonArray().isEmpty());
            if (!Json.bool(question, "is_optional", true) && empty) throw ApiError.badRequest(Json.text(question, "name", "") + " is required");
        }
        JsonObject edit = edit(c, request);
        JsonObject answers = answers(edit != null ? edit : request).deepCopy();
        for (Map.Entry<String, JsonElement> answer : c.body.entrySet()) answers.add(answer.getKey(), answer.getValue());
        if (edit == null) {
            c.store.insert("request-form-edit", Json.obj("content_request_id", Json.id(request), "account_id", c.myId(), "answers", answers));
        } else {
            c.store.update("request-form-edit", Json.id(edit), Json.obj("answers", answers));
        }
        return new JsonObject();
    }

    /** The editor's changes (and memo) become the request's; it notes who edited it. */
    private static Object finishEdit(Call c, JsonObject memo) {
        JsonObject request = sentForm(c);
        if (!editor(c, request)) throw new ApiError(403, "permission_denied", "request_form");
        JsonObject edit = edit(c, request);
        JsonObject changes = Json.obj("edited_by", c.myId(), "datetime_update", Store.now());
        if (edit != null) changes.add("answers", answers(edit));
        if (memo != null) changes.add("memo", memo);
        c.store.update("content-request", Json.id(request), changes);
        if (edit != null) c.store.delete("request-form-edit", Json.id(edit));
        return new JsonObject();
    }

    /** The requester takes back a request that still waits (PublicRequestStepRequestRequest: its message): it is cancelled (-1). */
    private static Object cancel(Call c) {
        JsonObject request = visible(c);
        if (Json.integer(request, "account_id", 0) != c.myId()) throw new ApiError(403, "permission_denied", "content_request");
        if (Json.integer(request, "status", 1) != 1 && Json.integer(request, "status", 1) != 0) throw ApiError.badRequest("not_cancelable");
        // the steps that still waited wait no more
        JsonArray steps = new JsonArray();
        for (JsonObject step : steps(request)) {
            if (Json.integer(step, "status", 1) == 1) step.addProperty("status", -1);
            steps.add(step);
        }
        c.store.update("content-request", Json.id(request), Json.obj("status", -1, "steps", steps, "message", c.text("message", ""), "datetime_update", Store.now()));
        if (Json.integer(request, "external_training_id", 0) != 0) {
            for (JsonObject t : c.store.where("external-training-transaction", t -> Json.integer(t, "content_request", 0) == Json.id(request))) {
                c.store.delete("external-training-transaction", Json.id(t));
            }
        }
        return new JsonObject();
    }
}
