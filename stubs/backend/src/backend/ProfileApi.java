/*
 * Stand-in backend: the profile and record area. The profile and play web pages the app opens in
 * its web views (profile/..., reached with the access token in the query), ...
 *
 * Records: ...
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProfileApi {

    private ProfileApi() {
    }

    static void install(Routes r) {
        r.get("profile/my-profile", ProfileApi::profilePage);
        r.get("profile/point-gamification", ProfileApi::playPage);
        r.get("profile/point-gamification/leaderboard", ProfileApi::playPage);

        r.get("account/mobile/v5/learning-by-progress", ProfileApi::learningByProgress);
        r.get("account/learning/duration-summary", c -> duration(c, c.myId()));
        r.get("account/mobile/v5/completed-by-material", c -> {
            int me = c.myId();
            return Json.obj("api", c.path, "count", 1, "results", Json.obj("total_content", progress(c, me, 3).size()));
        });
        r.get("account/mobile/v5/my-materials", c -> {
            int me = c.myId();
            return Json.obj("count_created", c.store.where("content", x -> Json.id(Json.object(x, "owner")) == me).size());
        });
        r.get("account/mobile/v5/playlist", ProfileApi::accountPlaylists);
        r.get("content-provider-summary", c -> providerSummary(c, c.myId()));
        r.get("content-provider-summary/{account_id}", c -> providerSummary(c, seen(c, c.param("account_id"))));

        r.get("transaction/content-type/{content_type_id}", c -> transactions(c, c.myId()));
        r.get("learning-history", c -> MainApi.page(c, history(c, c.myId(), null, null, false), c.queryInt("page", 1)));
        r.post("learning-history/transcript/report/mobile/v5/export", ProfileApi::exportTranscript);
        r.get("report-management/report/{report_id}/download", ProfileApi::downloadReport);

        r.get("engagement/user/point/{account_id}", c -> Json.obj("point", points(c, seen(c, c.param("account_id")))));

        r.get("check-in/{code}", c -> checkIn(c, c.params.get("code"), 0));
        r.post("check-in/{code}/multiple", ProfileApi::checkInMany);
        r.get("event/{event_id}/check-in/android/{code}", c -> checkIn(c, c.params.get("code"), c.param("event_id")));

        r.get("engagement/user/achievement/summary", c -> {
            int account = c.query.containsKey("account_id") ? seen(c, c.queryInt("account_id", 0)) : c.myId();
            return Json.obj("point", points(c, account),
                    "achievement", c.store.where("challenge", x -> Json.integer(x, "account_id", 0) == account && Json.bool(x, "is_complete", false)).size(),
                    "badge", c.store.where("badge", x -> Json.integer(x, "account_id", 0) == account).size());
        });
        r.get("engagement/user/challenge/content", ProfileApi::challengesByContent);

        r.get("certificate", ProfileApi::certificates);
        r.get("certificate/content-type", c -> {
            int me = c.myId();
            Map<Integer, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject x : myCertificates(c, me)) {
                JsonObject content = c.store.find("content", Json.integer(x, "content_id", 0));
                if (content != null) types.putIfAbsent(Json.id(Json.object(content, "content_type")), contentType(c, content));
            }
            return c.raw(new ArrayList<>(types.values()));
        });
        r.get("filter/provider", c -> {
            c.me();
            List<JsonObject> options = new ArrayList<>();
            for (JsonObject provider : c.store.list("content-provider")) {
                options.add(Json.obj("id", Json.id(provider), "name", Json.text(provider, "name", ""), "value", Json.id(provider), "request", "provider"));
            }
            return c.raw(options);
        });
        r.post("certificate/upload", ProfileApi::uploadCertificate);
        r.get("certificate/{certificate_id}/file", ProfileApi::certificateFile);
    }

    /** The account's contents of one content type with their progress (Transaction), by group: to_do, doing, done. */
    static Object transactions(Call c, int account) {
        int type = c.param("content_type_id");
        Map<String, Integer> groups = new LinkedHashMap<>(Map.of("to_do", 0, "doing", 0, "done", 0));
        String group = c.query("group", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : progress(c, account, 0)) {
            JsonObject content = c.store.find("content", Json.integer(p, "content_id", 0));
            if (content == null || Json.id(Json.object(content, "content_type")) != type) continue;
            String in = GROUP[Math.max(0, Math.min(GROUP.length, Json.integer(p, "status", 1)) - 1)];
            groups.merge(in, 1, Integer::sum);
            if (!group.isEmpty() && !group.contains(in)) continue;
            rows.add(Json.obj("id", Json.id(p), "status", Json.integer(p, "status", 1), "status_label", Json.text(p, "status_label", ""),
                    "method_label", Json.text(p, "method_label", ""), "code", Json.text(content, "code", ""),
                    "content_type", contentType(c, content), "content", Json.open(content, "sections", "filter"),
                    "datetime_start", Json.text(content, "datetime_start", ""), "datetime_end", Json.text(content, "datetime_end", ""),
                    "progress", p, "count_material", Json.integer(p, "count_material", 0),
                    "count_material_complete", Json.integer(p, "count_material_complete", 0)));
        }
        JsonObject page = MainApi.page(c, rows, c.queryInt("page", 1));
        JsonObject counts = Json.obj("suggestion", 0);
        groups.forEach(counts::addProperty);
        page.add("progress_group", counts);
        return page;
    }

    /** A content's type as the transaction lists name it (BaseContentType: id, name, code). */
    private static JsonObject contentType(Call c, JsonObject content) {
        int id = Json.id(Json.object(content, "content_type"));
        JsonObject type = c.store.find("content-type", id);
        return type != null ? type : Json.obj("id", id, "code", Json.text(Json.object(content, "content_type"), "code", ""));
    }

    private static final String[] GROUP = {"to_do", "doing", "done", "done"};
    /** The learning history's status codes for progress status 1 to 4. */
    private static final int[] HISTORY_STATUS = {0, 21, 30, -5};

    /**
     * The account's learning history (LearningHistory), the contents it started learning from
     * start to end (yyyy-MM-dd, inclusive; null: open), only the completed ones when asked.
     */
    static List<JsonObject> history(Call c, int account, String start, String end, boolean completedOnly) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : progress(c, account, completedOnly ? 3 : 0)) {
            String day = Json.text(p, "datetime_create", "");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (start != null && day.compareTo(start) < 0 || end != null && day.compareTo(end) > 0) continue;
            JsonObject content = c.store.find("content", Json.integer(p, "content_id", 0));
            int status = Math.max(1, Math.min(4, Json.integer(p, "status", 1)));
            rows.add(Json.obj("code", Json.text(content, "code", "C" + Json.id(content)), "content_name", Json.text(content, "name", ""),
                    "content_type", contentType(c, content),
                    "provider", Json.text(Json.object(content, "content_provider"), "name", ""),
                    "duration", String.format(Locale.US, "%.1f", Json.number(content, "duration", 0) / 3600),
                    "datetime_start", Json.text(p, "datetime_create", ""), "datetime_end", Json.text(p, "datetime_update", ""),
                    "status", Json.obj("status", HISTORY_STATUS[status - 1], "status_label", Json.text(p, "status_label", STATUS[status - 1]))));
        }
        return rows;
    }

    /**
     * Makes the account's transcript for the period (status 30: the completed contents only) as a
     * PDF kept with a report record; report-management/report/{id}/download/ hands it out.
     */
    private static Object exportTranscript(Call c) {
        JsonObject me = c.me();
        String start = c.text("date_start", "");
        String end = c.text("date_end", "");
        if (!start.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}") || start.compareTo(end) > 0) {
            throw ApiError.badRequest("date_start, date_end");
        }
        List<JsonObject> rows = history(c, Json.id(me), start, end, Json.integer(c.body, "status", 0) == 30);
        List<String> lines = new ArrayList<>(List.of(
                "Transcript: " + StartApi.profile(me).get("name").getAsString() + " (" + Json.text(me, "code", "") + ")",
                "Period: " + start + " to " + end, ""));
        for (JsonObject row : rows) {
            lines.add(Json.text(row, "content_name", "") + " | " + Json.text(row, "provider", "") + " | "
                    + Json.text(row, "duration", "") + " h | " + Json.text(Json.object(row, "status"), "status_label", ""));
        }
        JsonObject report = c.store.insert("report", Json.obj("account_id", Json.id(me), "date_start", start, "date_end", end,
                "status", 2, "count_row", rows.size(), "count_row_complete", rows.size()));
        c.store.putBlob("report/" + Json.id(report), pdf(lines));
        return report;
    }

    private static Object downloadReport(Call c) {
        int me = c.myId();
        JsonObject report = c.store.find("report", c.param("report_id"));
        if (report == null || Json.integer(report, "account_id", 0) != me) throw ApiError.notFound("report");
        return c.file(c.store.blob("report/" + Json.id(report)), "application/pdf");
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 40 800 Td");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int at = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- certificates: internal ones (content_id: the content it was earned on) and external ones
    // the account added (is_external_upload; external_upload_type 1: a stored file, 2: a link)

    private static List<JsonObject> myCertificates(Call c, int me) {
        return c.store.where("certificate", x -> Json.integer(x, "account_id", 0) == me);
    }

    /** A certificate as the lists show it (ECertificateResult). */
    private static JsonObject certificate(Call c, JsonObject x) {
        boolean external = Json.bool(x, "is_external_upload", false);
        JsonObject content = c.store.find("content", Json.integer(x, "content_id", 0));
        String file = Json.text(x, "input_file", "");
        String url = !external ? c.host() + "api/certificate/" + Json.id(x) + "/file/"
                : Json.integer(x, "external_upload_type", 1) == 2 ? file : StorageApi.readUrl(c, file);
        return Json.obj("id", Json.id(x), "certificate_type", external ? 2 : 1, "is_external_upload", external,
                "code", "CERT-" + Json.id(x), "certificate_code", "CERT-" + Json.id(x),
                "name", external ? Json.text(x, "name", "") : Json.text(content, "name", ""),
                "content_name", external ? Json.text(x, "content_name", "") : Json.text(content, "name", ""),
                "desc", Json.text(x, "desc", ""), "content", content == null ? null : Json.obj("id", Json.id(content), "code", Json.text(content, "code", ""), "name", Json.text(content, "name", "")),
                "content_type", content == null ? null : contentType(c, content),
                "datetime_create", Json.text(x, "datetime_create", ""), "datetime_update", Json.text(x, "datetime_create", ""),
                "certificate_url", url, "external_upload_type", Json.integer(x, "external_upload_type", 0),
                "is_pdf", !external || file.toLowerCase().endsWith(".pdf"), "expiry_date", Json.text(x, "expiry_date", ""));
    }

    /** The account's certificates of one type (1 internal, 2 external), searched by name and filtered by provider and content type (ids, comma-separated). */
    private static Object certificates(Call c) {
        int me = c.myId();
        boolean external = c.query("type", "1").equals("2");
        String search = c.query("search", "").toLowerCase();
        List<String> providers = List.of(c.query("provider", "").split(","));
        List<String> types = List.of(c.query("content_type", "").split(","));
        List<JsonObject> mine = myCertificates(c, me);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : mine) {
            if (Json.bool(x, "is_external_upload", false) != external) continue;
            JsonObject shown = certificate(c, x);
            JsonObject content = c.store.find("content", Json.integer(x, "content_id", 0));
            if (!Json.text(shown, "name", "").toLowerCase().contains(search)) continue;
            if (!providers.contains("") && !providers.contains(String.valueOf(Json.id(Json.object(content, "content_provider"))))) continue;
            if (!types.contains("") && !types.contains(String.valueOf(Json.id(Json.object(content, "content_type"))))) continue;
            rows.add(shown);
        }
        JsonObject page = MainApi.page(c, rows, c.queryInt("page", 1));
        int externals = (int) mine.stream().filter(x -> Json.bool(x, "is_external_upload", false)).count();
        page.addProperty("e_certification", mine.size() - externals);
        page.addProperty("upload_e_certification", externals);
        return page;
    }

    /**
     * Adds an external certificate: a name is required, and the file (input_file: a stored file of
     * the account, external_upload_type 1) or the link (type 2).
     */
    private static Object uploadCertificate(Call c) {
        int me = c.myId();
        String name = c.text("name", "").trim();
        String file = c.text("input_file", "").trim();
        int type = Json.integer(c.body, "external_upload_type", 1);
        if (name.isEmpty() || file.isEmpty()) throw ApiError.badRequest("name, input_file");
        if (type == 1 && c.store.first("storage", f -> file.equals(Json.text(f, "key", "")) && Json.integer(f, "account_id", 0) == me) == null) {
            throw ApiError.badRequest("input_file");
        }
        if (type == 2 && !file.matches("(?i)https?://\\S+")) throw ApiError.badRequest("input_file");
        JsonObject record = c.store.insert("certificate", Json.obj("account_id", me, "is_external_upload", true, "name", name,
                "content_name", c.text("content_name", ""), "desc", c.text("desc", ""), "external_upload_type", type,
                "input_file", file, "datetime_create", Store.now()));
        return certificate(c, record);
    }

    /** An internal certificate's document: a PDF naming the account and the content. */
    private static Object certificateFile(Call c) {
        JsonObject me = c.me();
        JsonObject x = c.store.find("certificate", c.param("certificate_id"));
        if (x == null || Json.integer(x, "account_id", 0) != Json.id(me) || Json.bool(x, "is_external_upload", false)) throw ApiError.notFound("certificate");
        JsonObject content = c.store.find("content", Json.integer(x, "content_id", 0));
        return c.file(pdf(List.of("Certificate CERT-" + Json.id(x), StartApi.profile(me).get("name").getAsString(),
                "completed " + Json.text(content, "name", ""))), "application/pdf");
    }

    // ---- class check-in: a check-in record is a session's attendance slot (code: the code its QR
    // shows, event_id, name: the class, session_name); attendance (account_id, check_in_id,
    // datetime_checkin) is written as the account scans

    private static List<JsonObject> slots(Call c, String code, int event) {
        List<JsonObject> slots = c.store.where("check-in", x -> code.equals(Json.text(x, "code", ""))
                && (event == 0 || Json.integer(x, "event_id", 0) == event));
        if (slots.isEmpty()) {
            String message = "This code is not a class's check-in code.";
            throw new ApiError(400, "bad_request", message, Json.obj("detail", message));
        }
        return slots;
    }

    private static boolean attended(Call c, int me, JsonObject slot) {
        return c.store.first("attendance", a -> Json.integer(a, "account_id", 0) == me && Json.integer(a, "check_in_id", 0) == Json.id(slot)) != null;
    }

    private static JsonObject attend(Call c, int me, List<JsonObject> slots) {
        String now = Store.now();
        for (JsonObject slot : slots) {
            c.store.insert("attendance", Json.obj("account_id", me, "check_in_id", Json.id(slot), "event_id", Json.integer(slot, "event_id", 0), "datetime_checkin", now));
        }
        return Json.obj("popup_text", "check_in_complete", "datetime_checkin", now, "is_check_in", true, "is_late", false, "is_absent", false);
    }

    /**
     * The account scans a class's code: the one session still open to it is attended; with several
     * the sessions are listed for it to choose; with none left it has already checked in.
     */
    private static Object checkIn(Call c, String code, int event) {
        int me = c.myId();
        List<JsonObject> open = new ArrayList<>(slots(c, code, event));
        open.removeIf(slot -> attended(c, me, slot));
        if (open.isEmpty()) return Json.obj("popup_text", "already_check_in", "is_check_in", true, "is_late", false, "is_absent", false);
        if (open.size() == 1 || event != 0) return attend(c, me, open.subList(0, 1));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject slot : open) {
            list.add(Json.obj("id", Json.id(slot), "name", Json.text(slot, "name", ""), "session_name", Json.text(slot, "session_name", ""),
                    "status", 0, "datetime_start", Json.text(slot, "datetime_start", ""), "datetime_end", Json.text(slot, "datetime_end", "")));
        }
        return Json.obj("check_in_list", list, "popup_text", "", "is_late", false, "is_absent", false);
    }

    /** The sessions the account chose (checkin_id_list) of the code are attended. */
    private static Object checkInMany(Call c) {
        int me = c.myId();
        List<String> chosen = Json.texts(Json.array(c.body, "checkin_id_list"));
        List<JsonObject> slots = new ArrayList<>(slots(c, c.params.get("code"), 0));
        slots.removeIf(slot -> !chosen.contains(String.valueOf(Json.id(slot))) || attended(c, me, slot));
        if (slots.isEmpty()) throw new ApiError(400, "bad_request", "checkin_id_list", Json.obj("detail", "No session of this class was chosen."));
        return attend(c, me, slots);
    }

    /**
     * An account whose records the caller may see: itself, or one whose supervisor it is (its
     * team); any other is refused as not found.
     */
    static int seen(Call c, int account) {
        int me = c.myId();
        JsonObject other = c.store.find("account", account);
        if (account != me && (other == null || Json.integer(other, "supervisor_id", 0) != me)) throw ApiError.notFound("account");
        return account;
    }

    static int points(Call c, int account) {
        return c.store.where("point", p -> Json.integer(p, "account_id", 0) == account).stream().mapToInt(p -> Json.integer(p, "point", 0)).sum();
    }

    /**
     * The contents the account has challenges on (challenge: account_id, content_id, is_complete),
     * each with how many it completed of how many, and its learning progress.
     */
    private static Object challengesByContent(Call c) {
        int account = c.query.containsKey("account_id") ? seen(c, c.queryInt("account_id", 0)) : c.myId();
        Map<Integer, List<JsonObject>> byContent = new LinkedHashMap<>();
        for (JsonObject x : c.store.where("challenge", x -> Json.integer(x, "account_id", 0) == account && Json.integer(x, "content_id", 0) != 0)) {
            byContent.computeIfAbsent(Json.integer(x, "content_id", 0), k -> new ArrayList<>()).add(x);
        }
        List<JsonObject> rows = new ArrayList<>();
        byContent.forEach((id, challenges) -> {
            JsonObject content = c.store.find("content", id);
            JsonObject progress = c.store.first("progress", p -> Json.integer(p, "account_id", 0) == account && Json.integer(p, "content_id", 0) == id);
            String end = Json.text(content, "datetime_end", "");
            rows.add(Json.obj("id", id, "name", Json.text(content, "name", ""), "code", Json.text(content, "code", ""),
                    "content_type", Json.text(Json.object(content, "content_type"), "code", ""), "image", Json.text(content, "image", ""),
                    "count_challenge", challenges.stream().filter(x -> Json.bool(x, "is_complete", false)).count(), "total_challenge", challenges.size(),
                    "learning_progress", Json.obj("current", Json.integer(progress, "count_material_complete", 0), "total", Json.integer(progress, "count_material", 0)),
                    "is_expired", !end.isEmpty() && end.compareTo(Store.now()) < 0));
        });
        return MainApi.page(c, rows, c.queryInt("page", 1));
    }

    /** The play page: the account's points and challenges, or (leaderboard) the accounts ranked by points. */
    private static Object playPage(Call c) {
        JsonObject me = pageAccount(c);
        StringBuilder body = new StringBuilder();
        if (c.path.endsWith("leaderboard")) {
            body.append("<ol>");
            for (JsonObject row : MainApi.ranking(c)) {
                body.append("<li>").append(escape(Json.text(Json.object(row, "account"), "name", ""))).append(" ").append(Json.integer(row, "point", 0)).append("</li>");
            }
            body.append("</ol>");
        } else {
            body.append("<p>points ").append(points(c, Json.id(me))).append("</p><ul>");
            for (JsonObject challenge : c.store.where("challenge", x -> Json.integer(x, "account_id", 0) == Json.id(me))) {
                body.append("<li>").append(escape(Json.text(challenge, "name", "challenge " + Json.id(challenge))))
                        .append(Json.bool(challenge, "is_complete", false) ? " complete" : "").append("</li>");
            }
            body.append("</ul>");
        }
        return html(c, StartApi.profile(me).get("name").getAsString(), body.toString());
    }

    // ---- the account's learning, counted from its progress records (status 1 not started,
    // 2 in progress, 3 completed, 4 failed)

    private static final String[] STATUS = {"not_start", "in_progress", "completed", "failed"};

    /** The account's progress records; status 0: all of them. */
    static List<JsonObject> progress(Call c, int account, int status) {
        return c.store.where("progress", p -> Json.integer(p, "account_id", 0) == account
                && (status == 0 || Json.integer(p, "status", 1) == status));
    }

    private static Object learningByProgress(Call c) {
        int me = c.myId();
        int all = progress(c, me, 0).size();
        List<JsonObject> rows = new ArrayList<>();
        for (int status = 1; status <= STATUS.length; status++) {
            int count = progress(c, me, status).size();
            rows.add(Json.obj("sort", status, "status", STATUS[status - 1], "count", count,
                    "percent", all == 0 ? 0.0 : 100.0 * count / all));
        }
        return Json.obj("api", c.path, "count", rows.size(), "data", rows);
    }

    /** Seconds spent learning (duration) and the length of the completed contents (duration_content). */
    private static Object duration(Call c, int account) {
        double spent = progress(c, account, 0).stream().mapToDouble(p -> Json.number(p, "duration", 0)).sum();
        double completed = 0;
        for (JsonObject p : progress(c, account, 3)) {
            completed += Json.number(c.store.find("content", Json.integer(p, "content_id", 0)), "duration", 0);
        }
        return Json.obj("duration", spent, "duration_content", completed);
    }

    /** The playlists the account made and those made by others that it follows, with how many of their contents it completed. */
    private static Object accountPlaylists(Call c) {
        int me = c.myId();
        List<JsonObject> rows = new ArrayList<>();
        for (boolean others : new boolean[]{false, true}) {
            List<JsonObject> lists = c.store.where("playlist", x -> others
                    ? Json.id(Json.object(x, "owner")) != me && Json.contains(Json.array(x, "followers"), String.valueOf(me))
                    : Json.id(Json.object(x, "owner")) == me);
            int contents = 0;
            int completed = 0;
            for (JsonObject list : lists) {
                contents += Json.integer(list, "content_count", 0);
                for (String id : Json.texts(Json.array(list, "contents"))) {
                    if (progress(c, me, 3).stream().anyMatch(p -> id.equals(Json.text(p, "content_id", "")))) completed++;
                }
            }
            rows.add(Json.obj("playlist_for_others", others, "total", lists.size(), "total_content", contents, "count_completed", completed));
        }
        return rows;
    }

    /** Per content provider: the account's contents from it (added), completed, time spent and the completed contents' length. */
    static Object providerSummary(Call c, int account) {
        String search = c.query("search", "").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject provider : c.store.list("content-provider")) {
            if (!Json.text(provider, "name", "").toLowerCase().contains(search)) continue;
            int added = 0;
            int completed = 0;
            double spent = 0;
            double hours = 0;
            for (JsonObject p : progress(c, account, 0)) {
                JsonObject content = c.store.find("content", Json.integer(p, "content_id", 0));
                if (Json.id(Json.object(content, "content_provider")) != Json.id(provider)) continue;
                added++;
                spent += Json.number(p, "duration", 0);
                if (Json.integer(p, "status", 1) == 3) {
                    completed++;
                    hours += Json.number(content, "duration", 0);
                }
            }
            if (added == 0) continue;
            rows.add(Json.obj("provider", provider, "total_added", added, "total_completed", completed,
                    "total_time_spending_second", (long) spent, "total_learning_hours_second", (long) hours));
        }
        return MainApi.page(c, rows, c.queryInt("page", 1));
    }

    // ---- web pages

    /** The account a web page is for: the access token the app puts in its query. */
    private static JsonObject pageAccount(Call c) {
        Integer id = c.auth.accountOf(c.query("access_token", ""));
        JsonObject account = id == null ? null : c.store.find("account", id);
        if (account == null) throw ApiError.unauthorized("authentication_credentials_not_provided");
        return account;
    }

    private static Object html(Call c, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                + "<h1>" + escape(title) + "</h1>" + body + "</body></html>";
        return c.file(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The account's profile page; with type=edit its fields are a form. */
    private static Object profilePage(Call c) {
        JsonObject me = StartApi.profile(pageAccount(c));
        boolean edit = c.query("type", "").equals("edit");
        StringBuilder body = new StringBuilder(edit ? "<form method=\"post\">" : "<dl>");
        for (String field : new String[]{"first_name", "last_name", "position_name", "department_name", "email", "phone_number"}) {
            String value = escape(Json.text(me, field, ""));
            body.append(edit ? "<label>" + field + " <input name=\"" + field + "\" value=\"" + value + "\"></label>"
                    : "<dt>" + field + "</dt><dd>" + value + "</dd>");
        }
        body.append(edit ? "</form>" : "</dl>");
        return html(c, Json.text(me, "name", ""), body.toString());
    }
}
