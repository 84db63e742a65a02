/*
 * Stand-in backend: the profile and record area. The profile and play web pages the app opens in
 * its web views (profile/..., reached with the access token in the query; the profile's edit form
 * posts back to its page, and the fields it posts are stored on the account); the learning dashboard
 * and library, counted from the account's progress records (status 1 not started, 2 in progress,
 * 3 completed, 4 failed); the learning history and its transcript (a PDF kept as a report for
 * download); certificates (internal: content_id; external: added by link or stored file); points,
 * achievements and challenges by content; the IDP; the competency profile; and a class's QR
 * check-in. An account sees its own records and those of its team (the accounts whose
 * supervisor_id is its id); any other account's are not found.
 *
 * Records (profile.json): content-type (the learning history tab), check-in, attendance (written),
 * report (written), certificate, challenge (content_id, name, is_complete, criterias,
 * achievements; is_modal_shown written), badge, idp-plan, idp-goal, idp-action, idp-changelog,
 * competency, competency-group, competency-type, proficiency-type, proficiency-level,
 * people-competency, competency-form (section_list; a choice's level), competency-evaluation
 * (written); and start.json's account, content,
 * content-provider, progress, point, playlist (owner, followers, contents).
 */
package backend;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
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
        r.post("profile/my-profile", ProfileApi::saveProfile);
        r.get("profile/point-gamification", ProfileApi::playPage);
        r.get("profile/point-gamification/leaderboard", ProfileApi::playPage);

        r.get("account/mobile/v5/learning-by-progress", c -> Json.obj("api", c.path, "count", STATUS.length, "data", byProgress(c, c.myId())));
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
        // a team member's dashboard, as the manager sees it
        r.get("team-dashboard/account/{account_id}/competency", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : peopleCompetencies(c, seen(c, c.param("account_id")))) {
                JsonObject competency = c.store.find("competency", Json.integer(x, "competency_id", 0));
                String level = Json.text(level(c, Json.integer(x, "current_level", 0)), "name", "");
                rows.add(Json.obj("name", Json.text(competency, "name", ""), "code", Json.text(competency, "code", ""), "score", Json.obj("short_name", level, "name", level)));
            }
            return MainApi.page(c, rows, c.queryInt("page", 1));
        });
        r.get("team-dashboard/account/{account_id}/transaction", c -> transactions(c, seen(c, c.param("account_id"))));
        r.get("team-dashboard/account/{account_id}/progress", c -> MainApi.page(c, byProgress(c, seen(c, c.param("account_id"))), 1));
        r.get("team-dashboard/account/{account_id}/learning/duration-summary", c -> duration(c, seen(c, c.param("account_id"))));

        r.get("transaction/content-type/{content_type_id}", c -> transactions(c, c.myId()));
        r.get("learning-history", c -> MainApi.page(c, history(c, c.myId(), null, null, false), c.queryInt("page", 1)));
        r.post("learning-history/transcript/report/mobile/v5/export", ProfileApi::exportTranscript);
        r.get("report-management/report/{report_id}/download", ProfileApi::downloadReport);

        r.get("engagement/user/point/{account_id}", c -> Json.obj("point", points(c, seen(c, c.param("account_id")))));

        r.get("check-in/{code}", c -> checkIn(c, c.params.get("code"), 0));
        r.post("check-in/{code}/multiple", ProfileApi::checkInMany);
        r.patch("check-in/{code}", ProfileApi::checkInReason);
        r.get("event/{event_id}/check-in/android/{code}", c -> checkIn(c, c.params.get("code"), c.param("event_id")));

        r.get("engagement/user/achievement/summary", c -> {
            int account = c.query.containsKey("account_id") ? seen(c, c.queryInt("account_id", 0)) : c.myId();
            return Json.obj("point", points(c, account),
                    "achievement", c.store.where("challenge", x -> Json.integer(x, "account_id", 0) == account && Json.bool(x, "is_complete", false)).size(),
                    "badge", c.store.where("badge", x -> Json.integer(x, "account_id", 0) == account).size());
        });
        r.get("engagement/user/challenge/content", ProfileApi::challengesByContent);
        r.get("engagement/challenge/content/summary/{type}/{content_id}", c -> challengeSummary(c, contentChallenges(c)));
        r.get("engagement/challenge/content/summary/{type}/{content_id}/detail", ProfileApi::challengeDetail);
        r.get("engagement/challenge/content/summary/{type}/{content_id}/completed", c -> {
            // the completion modal is owed once for each challenge completed since it was last shown
            boolean owed = false;
            for (JsonObject x : contentChallenges(c)) {
                if (Json.bool(x, "is_complete", false) && !Json.bool(x, "is_modal_shown", false)) {
                    c.store.update("challenge", Json.id(x), Json.obj("is_modal_shown", true));
                    owed = true;
                }
            }
            return Json.obj("is_completed_modal", owed);
        });

        r.get("grow/idp/current-plan", ProfileApi::currentPlan);
        r.get("grow/idp/journey/{account_om_id}", c -> {
            int account = seen(c, c.param("account_om_id"));
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject plan : c.store.where("idp-plan", x -> Json.integer(x, "account_id", 0) == account)) plans.add(plan(c, plan));
            return Json.obj("account", StartApi.profile(c.store.find("account", account)), "plan_list", plans);
        });
        r.get("grow/idp/journey/{account_om_id}/detail/{plan_id}", c -> {
            JsonObject plan = idpPlan(c, c.param("plan_id"));
            if (Json.integer(plan, "account_id", 0) != c.param("account_om_id")) throw ApiError.notFound("plan");
            List<JsonObject> goals = new ArrayList<>();
            for (JsonObject goal : c.store.where("idp-goal", g -> Json.integer(g, "plan_id", 0) == Json.id(plan))) goals.add(goal(c, plan, goal));
            return Json.obj("account", StartApi.profile(c.store.find("account", Json.integer(plan, "account_id", 0))), "plan", plan(c, plan), "goal_list", goals);
        });
        r.get("grow/idp/{plan_id}/goal/{goal_id}/action", c -> {
            JsonObject plan = idpPlan(c, c.param("plan_id"));
            JsonObject goal = idpGoal(c, plan, c.param("goal_id"));
            List<JsonObject> actions = new ArrayList<>();
            for (JsonObject action : c.store.where("idp-action", a -> Json.integer(a, "goal_id", 0) == Json.id(goal))) {
                JsonObject content = c.store.find("content", Json.integer(action, "content_id", 0));
                actions.add(Json.obj("id", Json.id(action), "name", Json.text(action, "name", ""), "desc", Json.text(action, "desc", ""),
                        "period_start", Json.text(goal, "period_start", ""), "period_end", Json.text(goal, "period_end", ""),
                        "progress_status", status(actionStatus(c, plan, action)),
                        "content", content == null ? null : Json.obj("id", Json.id(action), "content_id", Json.id(content), "name", Json.text(content, "name", ""),
                                "code", Json.text(content, "code", ""), "content_type", Json.text(Json.object(content, "content_type"), "code", ""),
                                "image", Json.text(content, "image", ""))));
            }
            return Json.obj("total", actions.size(), "goal", goal(c, plan, goal), "action_list", actions);
        });
        r.get("grow/idp/{plan_id}/goal/{goal_id}/competency", c -> {
            JsonObject plan = idpPlan(c, c.param("plan_id"));
            JsonObject goal = idpGoal(c, plan, c.param("goal_id"));
            List<String> ids = Json.texts(Json.array(goal, "competency_ids"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : c.store.where("people-competency", x -> Json.integer(x, "account_id", 0) == Json.integer(plan, "account_id", 0)
                    && ids.contains(String.valueOf(Json.integer(x, "competency_id", 0))))) {
                list.add(Json.obj("id", Json.id(x), "competency", c.store.find("competency", Json.integer(x, "competency_id", 0)),
                        "target_proficiency_level", Json.object(x, "target_proficiency_level"), "current_proficiency_level", Json.object(x, "current_proficiency_level")));
            }
            return Json.obj("total", list.size(), "competency_list", list);
        });
        r.get("grow/idp/{plan_id}/changelogs", c -> idpLogs(c, false));
        r.get("grow/idp/{plan_id}/progresslogs", c -> idpLogs(c, true));
        r.get("grow/idp/team-list", ProfileApi::teamPlans);

        r.get("grow/competency/meta/group", c -> {
            c.me();
            return meta(c, "competency-group");
        });
        r.get("grow/competency/meta/type", c -> {
            c.me();
            return meta(c, "competency-type");
        });
        r.get("grow/competency/people/{user_id}/meta/proficiency-type", c -> {
            seen(c, c.param("user_id"));
            List<JsonObject> types = meta(c, "proficiency-type");
            return Json.obj("select_proficiency", types.isEmpty() ? null : types.get(0), "proficiency_type_list", types);
        });
        r.get("grow/competency/people/{user_id}/meta/competency", c -> {
            // the new-target picker's choices: the catalogue's competencies the account has not got
            int account = seen(c, c.param("user_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject competency : c.store.list("competency")) {
                if (peopleCompetencies(c, account).stream().anyMatch(x -> Json.integer(x, "competency_id", 0) == Json.id(competency))) continue;
                list.add(Json.obj("id", Json.id(competency), "name", Json.text(competency, "name", "")));
            }
            return list;
        });
        r.get("grow/competency/people/{user_id}", c -> competencyPage(c, peopleCompetencies(c, seen(c, c.param("user_id")))));
        r.get("grow/competency/people/{user_id}/competency/{request_from}/review", ProfileApi::reviewing);
        r.patch("grow/competency/people/{user_id}/competency/{competency_id}/is_review", c -> {
            JsonObject x = peopleCompetency(c, c.param("user_id"), c.param("competency_id"));
            c.store.update("people-competency", Json.id(x), Json.obj("is_review", Json.bool(c.body, "is_review", true), "reviewing_datetime_updated", Store.now()));
            return null;
        });
        r.get("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate", ProfileApi::evaluation);
        r.get("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/question", c -> assessForm(c, evaluated(c)));
        r.post("grow/competency/people/{user_id}/competency/{competency_id}/manager/evaluate/question", ProfileApi::assess);
        r.get("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/question/result", ProfileApi::assessResult);
        r.get("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/history-log", c -> {
            JsonObject x = evaluated(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : evaluations(c, x)) {
                JsonObject by = c.store.find("account", Json.integer(e, "created_by", 0));
                rows.add(Json.obj("id", Json.id(e), "current_proficiency_level", level(c, Json.integer(e, "level", 0)),
                        "target_proficiency_level", level(c, Json.integer(x, "target_level", 0)), "update_status", 1, "update_status_display", "evaluate",
                        "created_by", (Json.text(by, "first_name", "") + " " + Json.text(by, "last_name", "")).trim(),
                        "datetime_updated", Json.text(e, "datetime_create", ""), "is_evaluated", true));
            }
            return MainApi.page(c, rows, c.queryInt("page", 1));
        });
        r.get("grow/competency/people/{user_id}/history/v1.1", ProfileApi::competencyHistory);
        r.get("grow/competency/people/{user_id}/history/v1.1/{id}/competency/{competency_id}", ProfileApi::competencyHistoryDetail);
        r.get("grow/competency/people/{user_id}/graph", c -> {
            int account = seen(c, c.param("user_id"));
            List<JsonObject> plots = new ArrayList<>();
            for (JsonObject x : peopleCompetencies(c, account)) {
                JsonObject competency = c.store.find("competency", Json.integer(x, "competency_id", 0));
                plots.add(Json.obj("id", Json.id(competency), "name", Json.text(competency, "name", ""),
                        "target", level(c, Json.integer(x, "target_level", 0)), "current", level(c, Json.integer(x, "current_level", 0))));
            }
            List<JsonObject> levels = new ArrayList<>();
            for (JsonObject l : c.store.list("proficiency-level")) levels.add(level(c, Json.integer(l, "level", 0)));
            return Json.obj("proficiency_level_list", levels, "competency_level_list", plots);
        });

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

        // The competency strip of the detail pages, the competency pages' edits, and the profile's other lists
        r.get("grow/competency/content", ProfileApi::contentCompetencies);
        r.post("grow/competency/people/{user_id}", ProfileApi::addCompetency);
        r.get("grow/competency/people/{competency_id}/meta/proficiency-level", c -> {
            c.me();
            int id = c.param("competency_id");
            if (id != 0 && c.store.find("competency", id) == null) throw ApiError.notFound("competency");
            List<JsonObject> levels = new ArrayList<>();
            for (JsonObject l : c.store.list("proficiency-level")) {
                levels.add(Json.obj("id", Json.id(l), "name", Json.text(l, "name", ""), "desc", Json.text(l, "desc", ""), "level", Json.integer(l, "level", 0)));
            }
            return levels;
        });
        r.patch("grow/competency/people/{user_id}/competency/{competency_id}", c -> {
            // a new target for an account's competency (path: its people-competency id)
            JsonObject x = peopleCompetency(c, c.param("user_id"), c.param("competency_id"));
            int target = Json.integer(c.body, "target_proficiency_level", 0);
            if (c.store.first("proficiency-level", l -> Json.integer(l, "level", 0) == target) == null) throw ApiError.badRequest("target_proficiency_level");
            c.store.update("people-competency", Json.id(x), Json.obj("target_level", target, "datetime_updated", Store.now()));
            return null;
        });
        r.patch("grow/competency/people/{user_id}/competency/{competency_id}/manager/evaluate", ProfileApi::editEvaluation);
        r.patch("grow/competency/people/{user_id}/competency/manager/review/{competency_id}/is_require", c -> {
            // the manager marks a member's competency under review as required or not
            int account = seen(c, c.param("user_id"));
            if (account == c.myId()) throw ApiError.notFound("account");
            JsonObject x = peopleCompetency(c, account, c.param("competency_id"));
            c.store.update("people-competency", Json.id(x), Json.obj("is_require", Json.bool(c.body, "is_require", false), "reviewing_datetime_updated", Store.now()));
            return null;
        });
        r.get("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/history-log/{evaluate_snapshot_id}", c -> {
            JsonObject x = evaluated(c);
            JsonObject e = snapshot(c, x);
            JsonObject answer = (JsonObject) evaluation(c);
            answer.add("evaluated_proficiency_level", level(c, Json.integer(e, "level", 0)));
            answer.add("current_proficiency_level", level(c, Json.integer(e, "level", 0)));
            answer.addProperty("last_evaluate_datetime", Json.text(e, "datetime_create", ""));
            answer.addProperty("snap_datetime", Json.text(e, "datetime_create", ""));
            answer.addProperty("is_evaluate", false);
            return answer;
        });
        r.get("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/history-log/{evaluate_snapshot_id}/result", c -> {
            JsonObject x = evaluated(c);
            return answered(c, x, snapshot(c, x));
        });
        r.get("grow/competency/people/{user_id}/competency/{people_cap_id}/suggested-content", ProfileApi::suggestedContents);
        r.get("filter/content-type/service/grow", ProfileApi::growContentTypes);
        r.get("suggestion/content-type-transaction/{content_type_id}", c -> {
            // the library's suggestions of a content type: its contents the caller has not begun, in the transaction rows' shape
            int me = c.myId();
            int type = c.param("content_type_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject content : suggested(c, me, type)) {
                rows.add(Json.obj("id", Json.id(content), "code", Json.text(content, "code", ""), "content_type", contentType(c, content),
                        "content", Json.open(content, "sections", "filter"), "datetime_start", Json.text(content, "datetime_start", ""),
                        "datetime_end", Json.text(content, "datetime_end", "")));
            }
            JsonObject page = MainApi.page(c, rows, c.queryInt("page", 1));
            page.add("progress_group", ((JsonObject) transactions(c, me)).get("progress_group"));
            return page;
        });
        // the team dashboard's filters: the organisation's positions and departments (department: id, name,
        // parent_id; an account's are those its position_name and department_name name)
        r.get("om/position", c -> {
            c.me();
            List<JsonObject> options = new ArrayList<>();
            for (JsonObject x : c.store.list("position")) options.add(Json.obj("id", Json.id(x), "name", Json.text(x, "name", ""), "value", Json.id(x)));
            return MainApi.page(c, options, c.queryInt("page", 1));
        });
        r.get("om/department", c -> {
            c.me();
            return MainApi.page(c, departments(c, c.store.list("department"), 0), c.queryInt("page", 1));
        });
        r.get("om/dashboard/department/cascade", c -> {
            // the leaderboard filter's departments: the organisation's, or (org_subordinate) its team's, and (include_self) the caller's own
            JsonObject me = c.me();
            List<JsonObject> shown = c.store.list("department");
            if (Boolean.parseBoolean(c.query("org_subordinate", "false"))) {
                List<String> names = new ArrayList<>();
                for (JsonObject a : c.store.where("account", a -> Json.integer(a, "supervisor_id", 0) == Json.id(me))) names.add(Json.text(a, "department_name", ""));
                if (Boolean.parseBoolean(c.query("include_self", "false"))) names.add(Json.text(me, "department_name", ""));
                shown.removeIf(d -> !names.contains(Json.text(d, "name", "")));
            }
            return MainApi.page(c, departments(c, shown, 0), c.queryInt("page", 1));
        });
        // the leaderboards' ranks by points (LeaderBoardRanks): the organisation's (user-dashboard, with the caller's own
        // row) or the caller's team's (team-dashboard: the accounts he supervises), of a department (and those beneath it)
        // when one is asked, ranked among those listed; points carry no date, so every period counts them all
        for (String board : List.of("user", "team")) {
            r.get("engagement/ranking/" + board + "-dashboard", c -> {
                int me = c.myId();
                int department = c.queryInt("department", 0);
                List<JsonObject> rows = new ArrayList<>();
                JsonObject mine = null;
                for (JsonObject row : MainApi.ranking(c)) {
                    JsonObject account = c.store.find("account", Json.id(Json.object(row, "account")));
                    if (Json.id(account) == me) mine = row;
                    if (board.equals("team") && Json.integer(account, "supervisor_id", 0) != me
                            || department != 0 && !inDepartment(c, account, department)) continue;
                    JsonObject last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
                    boolean tie = last != null && Json.integer(last, "point", 0) == Json.integer(row, "point", 0);
                    row.addProperty("rank", tie ? Json.integer(last, "rank", 0) : rows.size() + 1);
                    rows.add(row);
                }
                return Json.obj("my_ranking", board.equals("user") ? mine : null, "ranking_list", rows);
            });
        }
    }

    /** The account's contents (of one content type, when the path names one) with their progress (Transaction), by group: to_do, doing, done. */
    static Object transactions(Call c, int account) {
        int type = c.params.containsKey("content_type_id") ? c.param("content_type_id") : 0;
        Map<String, Integer> groups = new LinkedHashMap<>(Map.of("to_do", 0, "doing", 0, "done", 0));
        String group = c.query("group", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : progress(c, account, 0)) {
            JsonObject content = c.store.find("content", Json.integer(p, "content_id", 0));
            if (content == null || type != 0 && Json.id(Json.object(content, "content_type")) != type) continue;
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
        JsonObject counts = Json.obj("suggestion", suggested(c, account, type).size());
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

    // ---- IDP: idp-plan (account_id, name, periods, plan_status 1 planning / 2 approved,
    // result_status), idp-goal (plan_id, name, periods, competency_ids), idp-action (goal_id, name,
    // content_id: a content the account learns), idp-changelog (plan_id, domain, name, change_status,
    // change_detail, created_by, datetime_created). An action's progress is the account's progress
    // on its content; a goal's and a plan's follow from their actions.

    private static final String[] IDP_STATUS = {"", "to_do", "in_progress", "complete", "incomplete"};

    private static JsonObject status(int id) {
        return Json.obj("id", id, "display", IDP_STATUS[Math.max(0, Math.min(4, id))]);
    }

    /** A plan the caller may see: its own, or a team member's. */
    private static JsonObject idpPlan(Call c, int id) {
        JsonObject plan = c.store.find("idp-plan", id);
        if (plan == null) throw ApiError.notFound("plan");
        seen(c, Json.integer(plan, "account_id", 0));
        return plan;
    }

    private static JsonObject idpGoal(Call c, JsonObject plan, int id) {
        JsonObject goal = c.store.find("idp-goal", id);
        if (goal == null || Json.integer(goal, "plan_id", 0) != Json.id(plan)) throw ApiError.notFound("goal");
        return goal;
    }

    private static int actionStatus(Call c, JsonObject plan, JsonObject action) {
        JsonObject p = c.store.first("progress", x -> Json.integer(x, "account_id", 0) == Json.integer(plan, "account_id", 0)
                && Json.integer(x, "content_id", 0) == Json.integer(action, "content_id", 0));
        return p == null ? 1 : Math.max(1, Math.min(3, Json.integer(p, "status", 1)));
    }

    /** 3 when every one is complete, 2 when any has begun, else 1. */
    private static int overall(List<Integer> statuses) {
        if (!statuses.isEmpty() && statuses.stream().allMatch(x -> x == 3)) return 3;
        return statuses.stream().anyMatch(x -> x >= 2) ? 2 : 1;
    }

    private static List<JsonObject> actions(Call c, JsonObject goal) {
        return c.store.where("idp-action", a -> Json.integer(a, "goal_id", 0) == Json.id(goal));
    }

    private static List<JsonObject> goals(Call c, JsonObject plan) {
        return c.store.where("idp-goal", g -> Json.integer(g, "plan_id", 0) == Json.id(plan));
    }

    private static int goalStatus(Call c, JsonObject plan, JsonObject goal) {
        List<Integer> statuses = new ArrayList<>();
        for (JsonObject action : actions(c, goal)) statuses.add(actionStatus(c, plan, action));
        return overall(statuses);
    }

    private static JsonObject goal(Call c, JsonObject plan, JsonObject goal) {
        Map<String, Integer> types = new LinkedHashMap<>();
        for (JsonObject action : actions(c, goal)) {
            JsonObject content = c.store.find("content", Json.integer(action, "content_id", 0));
            types.merge(Json.text(Json.object(content, "content_type"), "code", ""), 1, Integer::sum);
        }
        List<JsonObject> counts = new ArrayList<>();
        types.forEach((type, n) -> counts.add(Json.obj("content_type", type, "content_type_count", n)));
        return Json.obj("id", Json.id(goal), "name", Json.text(goal, "name", ""), "desc", Json.text(goal, "desc", ""),
                "purpose_status", Json.integer(goal, "purpose_status", 1), "period_start", Json.text(goal, "period_start", ""),
                "period_end", Json.text(goal, "period_end", ""), "progress_status", status(goalStatus(c, plan, goal)),
                "result_status", Json.object(goal, "result_status"), "count_action", actions(c, goal).size(),
                "count_competency", Json.array(goal, "competency_ids").size(), "count_content_list", counts);
    }

    private static JsonObject plan(Call c, JsonObject plan) {
        List<Integer> statuses = new ArrayList<>();
        int actions = 0;
        int competencies = 0;
        for (JsonObject goal : goals(c, plan)) {
            statuses.add(goalStatus(c, plan, goal));
            actions += actions(c, goal).size();
            competencies += Json.array(goal, "competency_ids").size();
        }
        JsonObject shown = Json.open(plan, "account_id");
        shown.add("plan_status", Json.obj("id", Json.integer(plan, "plan_status", 1), "display", Json.integer(plan, "plan_status", 1) == 2 ? "approved" : "planning"));
        shown.add("progress_status", status(overall(statuses)));
        shown.add("result_status", Json.object(plan, "result_status"));
        shown.addProperty("count_goal", statuses.size());
        shown.addProperty("count_content", actions);
        shown.addProperty("count_competency", competencies);
        shown.addProperty("account_id", Json.integer(plan, "account_id", 0));
        return shown;
    }

    /** The caller's plan of now (the one whose period holds today, else the latest). */
    private static Object currentPlan(Call c) {
        int me = c.myId();
        String today = Store.now().substring(0, 10);
        List<JsonObject> plans = c.store.where("idp-plan", x -> Json.integer(x, "account_id", 0) == me);
        if (plans.isEmpty()) throw ApiError.notFound("plan");
        JsonObject plan = plans.stream().filter(x -> Json.text(x, "period_start", "").compareTo(today) <= 0 && today.compareTo(Json.text(x, "period_end", "9")) <= 0)
                .findFirst().orElse(plans.get(plans.size() - 1));
        int actions = 0;
        int complete = 0;
        int competencies = 0;
        for (JsonObject goal : goals(c, plan)) {
            competencies += Json.array(goal, "competency_ids").size();
            for (JsonObject action : actions(c, goal)) {
                actions++;
                if (actionStatus(c, plan, action) == 3) complete++;
            }
        }
        return Json.obj("id", Json.id(plan), "name", Json.text(plan, "name", ""), "count_goal", goals(c, plan).size(),
                "count_action", actions, "count_action_complete", complete, "count_competency", competencies);
    }

    /**
     * A plan's history: its change log records, or (progress) the progress of its actions, each the
     * latest the account made on the action's content, newest first.
     */
    private static Object idpLogs(Call c, boolean progress) {
        JsonObject plan = idpPlan(c, c.param("plan_id"));
        List<JsonObject> rows = new ArrayList<>();
        if (!progress) {
            for (JsonObject log : c.store.where("idp-changelog", x -> Json.integer(x, "plan_id", 0) == Json.id(plan))) {
                JsonObject by = c.store.find("account", Json.integer(log, "created_by", 0));
                JsonObject shown = Json.open(log, "created_by", "plan_id");
                shown.add("created_by", by == null ? null : Json.obj("id", Json.id(by), "name", StartApi.profile(by).get("name").getAsString(), "code", Json.text(by, "code", ""), "image_url", Json.text(by, "image_url", "")));
                rows.add(shown);
            }
        } else {
            JsonObject owner = c.store.find("account", Json.integer(plan, "account_id", 0));
            for (JsonObject goal : goals(c, plan)) {
                for (JsonObject action : actions(c, goal)) {
                    JsonObject p = c.store.first("progress", x -> Json.integer(x, "account_id", 0) == Json.id(owner)
                            && Json.integer(x, "content_id", 0) == Json.integer(action, "content_id", 0));
                    if (p == null) continue;
                    rows.add(Json.obj("domain", Json.obj("id", 3, "display", "action"), "name", Json.text(action, "name", ""),
                            "change_status", IDP_STATUS[actionStatus(c, plan, action)], "change_detail", Json.integer(p, "percent", 0) + "%",
                            "detail", Json.obj("key", "progress", "value", Json.integer(p, "percent", 0) + "%"),
                            "created_by", Json.obj("id", Json.id(owner), "name", StartApi.profile(owner).get("name").getAsString(), "code", Json.text(owner, "code", "")),
                            "is_snapshot", false, "datetime_created", Json.text(p, "datetime_update", "")));
                }
            }
        }
        rows.sort((a, b) -> Json.text(b, "datetime_created", "").compareTo(Json.text(a, "datetime_created", "")));
        return MainApi.page(c, rows, c.queryInt("page", 1));
    }

    /** The plans of the caller's team, by plan status and progress status, searched by member name. */
    private static Object teamPlans(Call c) {
        int me = c.myId();
        String search = c.query("search", "").toLowerCase();
        int planStatus = c.queryInt("plan_status", 0);
        int progressStatus = c.queryInt("progress_status", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : c.store.where("account", a -> Json.integer(a, "supervisor_id", 0) == me)) {
            JsonObject profile = StartApi.profile(member);
            if (!Json.text(profile, "name", "").toLowerCase().contains(search)) continue;
            for (JsonObject record : c.store.where("idp-plan", x -> Json.integer(x, "account_id", 0) == Json.id(member))) {
                JsonObject plan = plan(c, record);
                if (planStatus != 0 && Json.id(Json.object(plan, "plan_status")) != planStatus) continue;
                if (progressStatus != 0 && Json.id(Json.object(plan, "progress_status")) != progressStatus) continue;
                plan.add("account", profile);
                rows.add(plan);
            }
        }
        return MainApi.page(c, rows, c.queryInt("page", 1));
    }

    // ---- competency: competency (code, name, desc, competency_group_id, competency_type_ids,
    // content_ids: the contents that develop it), competency-group, competency-type,
    // proficiency-type and proficiency-level (level, name, desc) name the catalogue;
    // people-competency (account_id, competency_id, target_level, current_level, is_review,
    // is_require) is an account's competency with its levels

    private static List<JsonObject> meta(Call c, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : c.store.list(name)) out.add(Json.obj("id", Json.id(x), "name", Json.text(x, "name", ""), "desc", Json.text(x, "desc", "")));
        return out;
    }

    private static List<JsonObject> peopleCompetencies(Call c, int account) {
        return c.store.where("people-competency", x -> Json.integer(x, "account_id", 0) == account);
    }

    private static JsonObject peopleCompetency(Call c, int account, int id) {
        seen(c, account);
        JsonObject x = c.store.find("people-competency", id);
        if (x == null || Json.integer(x, "account_id", 0) != account) throw ApiError.notFound("competency");
        return x;
    }

    private static JsonObject level(Call c, int level) {
        JsonObject l = c.store.first("proficiency-level", x -> Json.integer(x, "level", 0) == level);
        return Json.obj("name", Json.text(l, "name", ""), "level", level, "desc", Json.text(l, "desc", ""), "have_level", l != null);
    }

    /** An account's competency as the lists show it (UserCompetencyDetailResponse). */
    private static JsonObject userCompetency(Call c, JsonObject x) {
        JsonObject competency = c.store.find("competency", Json.integer(x, "competency_id", 0));
        JsonObject group = c.store.find("competency-group", Json.integer(competency, "competency_group_id", 0));
        List<String> types = new ArrayList<>();
        for (String id : Json.texts(Json.array(competency, "competency_type_ids"))) types.add(Json.text(c.store.find("competency-type", Integer.parseInt(id)), "name", ""));
        int target = Json.integer(x, "target_level", 0);
        int current = Json.integer(x, "current_level", 0);
        return Json.obj("id", Json.id(x), "competency", Json.obj("id", Json.id(competency), "code", Json.text(competency, "code", ""),
                        "name", Json.text(competency, "name", ""), "desc", Json.text(competency, "desc", ""),
                        "competency_group", Json.text(group, "name", ""), "competency_type", types, "is_active", true, "is_display", true),
                "target_proficiency_level", level(c, target), "current_proficiency_level", level(c, current),
                "datetime_updated", Json.text(x, "datetime_updated", ""), "reviewing_datetime_updated", Json.text(x, "reviewing_datetime_updated", ""),
                "is_review", Json.bool(x, "is_review", false), "is_require", Json.bool(x, "is_require", false), "is_evaluate", true,
                "progress", target == 0 ? 0 : Math.min(100, 100 * current / target));
    }

    /** Competencies searched by name and filtered by group (ids, comma-separated) and type. */
    private static JsonObject competencyPage(Call c, List<JsonObject> records) {
        String search = c.query("search", "").toLowerCase();
        List<String> groups = List.of(c.query("competency_group", "").split(","));
        String type = c.query("competency_types", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : records) {
            JsonObject competency = c.store.find("competency", Json.integer(x, "competency_id", 0));
            if (!Json.text(competency, "name", "").toLowerCase().contains(search)) continue;
            if (!groups.contains("") && !groups.contains(String.valueOf(Json.integer(competency, "competency_group_id", 0)))) continue;
            if (!type.isEmpty() && !Json.contains(Json.array(competency, "competency_type_ids"), type)) continue;
            rows.add(userCompetency(c, x));
        }
        return MainApi.page(c, rows, c.queryInt("page", 1));
    }

    /**
     * The competencies an account asked to have reviewed, seen by itself (user) or by its manager
     * (manager, from the team dashboard).
     */
    private static Object reviewing(Call c) {
        int account = seen(c, c.param("user_id"));
        if (c.params.get("request_from").equals("manager") && account == c.myId()) throw ApiError.notFound("account");
        List<JsonObject> records = c.store.where("people-competency", x -> Json.bool(x, "is_review", false) && Json.integer(x, "account_id", 0) == account);
        return competencyPage(c, records);
    }

    /** Whether the competency names the content among those that develop it (its content_ids). */
    private static boolean develops(JsonObject competency, int content) {
        return Json.contains(Json.array(competency, "content_ids"), String.valueOf(content));
    }

    /** The competencies a content develops. */
    private static List<JsonObject> developing(Call c, int content) {
        return c.store.where("competency", x -> develops(x, content));
    }

    /**
     * The account's competency history (HistoryCompetencyDetailResponse): each content it completed
     * that develops competencies, with them, searched by the content's name.
     */
    private static Object competencyHistory(Call c) {
        int account = seen(c, c.param("user_id"));
        String search = c.query("search", "").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : progress(c, account, 3)) {
            JsonObject content = c.store.find("content", Json.integer(p, "content_id", 0));
            List<JsonObject> competencies = developing(c, Json.id(content));
            if (content == null || competencies.isEmpty() || !Json.text(content, "name", "").toLowerCase().contains(search)) continue;
            List<JsonObject> tags = new ArrayList<>();
            for (JsonObject x : competencies) tags.add(Json.obj("competency", Json.obj("id", Json.id(x), "name", Json.text(x, "name", ""))));
            rows.add(Json.obj("id", Json.id(p), "content", Json.obj("name", Json.text(content, "name", ""), "code", Json.text(content, "code", "C" + Json.id(content)),
                            "image", Json.text(content, "image", ""), "content_id", Json.id(content),
                            "content_type", Json.text(Json.object(content, "content_type"), "external_code", "")),
                    "competency_list", tags, "datetime_complete", Json.text(p, "datetime_update", "")));
        }
        return MainApi.page(c, rows, c.queryInt("page", 1));
    }

    /**
     * A competency of a history row (id: the completed progress record): the competency and, where the
     * account has it, each level above its current one up to its target (NewCompetency).
     */
    private static Object competencyHistoryDetail(Call c) {
        int account = seen(c, c.param("user_id"));
        JsonObject p = c.store.find("progress", c.param("id"));
        JsonObject competency = c.store.find("competency", c.param("competency_id"));
        if (p == null || competency == null || Json.integer(p, "account_id", 0) != account
                || !develops(competency, Json.integer(p, "content_id", 0))) throw ApiError.notFound("competency");
        return grown(c, account, competency);
    }

    /**
     * The account's competency (path: user_id, the catalogue's competency_id) that the caller may
     * see; the manager's view (request_from manager) is its supervisor's only.
     */
    private static JsonObject evaluated(Call c) {
        int account = seen(c, c.param("user_id"));
        if ("manager".equals(c.params.getOrDefault("request_from", "manager")) && account == c.myId()) throw ApiError.notFound("account");
        int competency = c.param("competency_id");
        JsonObject x = c.store.first("people-competency", p -> Json.integer(p, "account_id", 0) == account && Json.integer(p, "competency_id", 0) == competency);
        if (x == null) throw ApiError.notFound("competency");
        return x;
    }

    /** The evaluations of an account's competency (competency-evaluation: people_competency_id, level, created_by, answers), latest first. */
    private static List<JsonObject> evaluations(Call c, JsonObject x) {
        List<JsonObject> list = c.store.where("competency-evaluation", e -> Json.integer(e, "people_competency_id", 0) == Json.id(x));
        java.util.Collections.reverse(list);
        return list;
    }

    /** The competency's assessment form (competency-form: competency_id, name, section_list), unanswered. */
    private static JsonObject assessForm(Call c, JsonObject x) {
        JsonObject form = c.store.first("competency-form", f -> Json.integer(f, "competency_id", 0) == Json.integer(x, "competency_id", 0));
        if (form == null) throw ApiError.notFound("form");
        JsonObject competency = Json.object(userCompetency(c, x), "competency");
        return Json.obj("assessment_form", Json.text(form, "name", ""), "competency", competency, "is_done", false,
                "current_proficiency_level", level(c, Json.integer(x, "current_level", 0)), "target_proficiency_level", level(c, Json.integer(x, "target_level", 0)),
                "section_list", Json.array(form, "section_list"));
    }

    /**
     * A manager's assessment of a team member's competency: each required question answered, the
     * evaluated level is the highest level of the picked choices; it becomes the current level and
     * is kept as an evaluation with its answers.
     */
    private static Object assess(Call c) {
        JsonObject x = evaluated(c);
        JsonObject form = assessFormRecord(c, x);
        if (form == null) throw ApiError.notFound("form");
        Map<Integer, Integer> choiceLevels = new LinkedHashMap<>();
        List<Integer> required = new ArrayList<>();
        for (com.google.gson.JsonElement section : Json.array(form, "section_list")) {
            for (com.google.gson.JsonElement q : Json.array(section.getAsJsonObject(), "question_list")) {
                if (!Json.bool(q.getAsJsonObject(), "is_optional", true)) required.add(Json.id(q.getAsJsonObject()));
                for (com.google.gson.JsonElement choice : Json.array(q.getAsJsonObject(), "choice_list")) {
                    choiceLevels.put(Json.id(choice.getAsJsonObject()), Json.integer(choice.getAsJsonObject(), "level", 0));
                }
            }
        }
        int level = 0;
        for (com.google.gson.JsonElement section : Json.array(c.body, "section_list")) {
            for (com.google.gson.JsonElement q : Json.array(section.getAsJsonObject(), "question_list")) {
                com.google.gson.JsonElement answer = q.getAsJsonObject().get("answer");
                if (answer == null || answer.isJsonNull()) continue;
                required.remove((Integer) Json.id(q.getAsJsonObject()));
                if (answer.isJsonArray()) for (com.google.gson.JsonElement a : answer.getAsJsonArray()) {
                    if (a.isJsonObject()) level = Math.max(level, choiceLevels.getOrDefault(Json.id(a.getAsJsonObject()), 0));
                }
            }
        }
        if (!required.isEmpty()) throw ApiError.badRequest("Answer every required question.");
        c.store.insert("competency-evaluation", Json.obj("people_competency_id", Json.id(x), "account_id", Json.integer(x, "account_id", 0),
                "level", level, "created_by", c.myId(), "answers", Json.array(c.body, "section_list"), "datetime_create", Store.now()));
        c.store.update("people-competency", Json.id(x), Json.obj("current_level", level, "datetime_updated", Store.now()));
        return null;
    }

    /** The competency's form as its last evaluation answered it (each question's answer as it was posted). */
    private static JsonObject assessResult(Call c) {
        JsonObject x = evaluated(c);
        List<JsonObject> done = evaluations(c, x);
        if (done.isEmpty()) throw ApiError.notFound("evaluation");
        return answered(c, x, done.get(0));
    }

    private static JsonObject assessFormRecord(Call c, JsonObject x) {
        return c.store.first("competency-form", f -> Json.integer(f, "competency_id", 0) == Json.integer(x, "competency_id", 0));
    }

    /**
     * The evaluation tab of an account's competency: its levels, the last evaluation, whether the
     * caller (its manager) may evaluate it, and (as a page) the contents it learned (none kept here).
     */
    private static Object evaluation(Call c) {
        JsonObject x = evaluated(c);
        List<JsonObject> done = evaluations(c, x);
        JsonObject last = done.isEmpty() ? null : done.get(0);
        JsonObject form = assessFormRecord(c, x);
        JsonObject answer = MainApi.page(c, new ArrayList<>(), c.queryInt("page", 1));
        JsonObject row = userCompetency(c, x);
        for (String name : List.of("competency", "target_proficiency_level", "current_proficiency_level", "progress")) answer.add(name, row.get(name));
        answer.add("evaluated_proficiency_level", last == null ? null : level(c, Json.integer(last, "level", 0)));
        answer.addProperty("last_evaluate_datetime", last == null ? "" : Json.text(last, "datetime_create", ""));
        answer.addProperty("snap_datetime", Json.text(x, "datetime_updated", ""));
        answer.add("criteria_list", new com.google.gson.JsonArray());
        answer.addProperty("is_minimum_content", false);
        answer.addProperty("is_competency_assessment_done", last != null);
        answer.addProperty("assessment_form", Json.text(form, "name", ""));
        answer.addProperty("is_view_result", last != null);
        answer.addProperty("is_evaluate", form != null && "manager".equals(c.params.get("request_from")));
        answer.add("pickings_status", Json.obj("id", 0, "display_name", ""));
        return answer;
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
        boolean late = false, absent = false;
        for (JsonObject slot : slots) {
            boolean isLate = past(slot, "late_minutes", now), isAbsent = past(slot, "absent_minutes", now);
            late |= isLate && !isAbsent;
            absent |= isAbsent;
            c.store.insert("attendance", Json.obj("account_id", me, "check_in_id", Json.id(slot), "event_id", Json.integer(slot, "event_id", 0), "datetime_checkin", now,
                    "is_late", isLate && !isAbsent, "is_absent", isAbsent));
        }
        return Json.obj("popup_text", "check_in_complete", "datetime_checkin", now, "is_check_in", true, "is_late", late, "is_absent", absent);
    }

    // A session may allow a check-in late_minutes after its datetime_start before it counts as late, and
    // absent_minutes before it counts as absent (without them, any time is on time); a late or absent
    // attendance takes the account's reason (late_detail) by PATCH check-in/{code}/.

    /** Whether [time] is past the slot's datetime_start by more than its allowance [minutes] (a slot without one: never). */
    private static boolean past(JsonObject slot, String minutes, String time) {
        if (Json.at(slot, minutes) == null || Json.text(slot, "datetime_start", "").isEmpty()) return false;
        long start = java.time.Instant.parse(Json.text(slot, "datetime_start", "")).toEpochMilli();
        return java.time.Instant.parse(time).toEpochMilli() > start + Json.integer(slot, minutes, 0) * 60_000L;
    }

    /**
     * The account's reason for its late or absent check-ins with the code (those of checkin_id_list, else all) is kept
     * on their attendance (late_detail; is_absent: true marks it absent); a late one whose reason comes after its
     * absent allowance counts absent.
     */
    private static Object checkInReason(Call c) {
        int me = c.myId();
        String now = Store.now();
        String reason = Json.text(c.body, "late_detail", "").trim();
        if (reason.isEmpty()) throw new ApiError(400, "bad_request", "late_detail", Json.obj("detail", "A reason is needed."));
        List<String> chosen = Json.texts(Json.array(c.body, "checkin_id_list"));
        boolean markAbsent = Json.bool(c.body, "is_absent", false);
        boolean absent = false;
        String checkedIn = "";
        int kept = 0;
        for (JsonObject slot : slots(c, c.params.get("code"), 0)) {
            if (!chosen.isEmpty() && !chosen.contains(String.valueOf(Json.id(slot)))) continue;
            JsonObject attendance = c.store.first("attendance", a -> Json.integer(a, "account_id", 0) == me && Json.integer(a, "check_in_id", 0) == Json.id(slot));
            if (attendance == null || !(Json.bool(attendance, "is_late", false) || Json.bool(attendance, "is_absent", false))) continue;
            boolean isAbsent = markAbsent || Json.bool(attendance, "is_absent", false) || past(slot, "absent_minutes", now);
            c.store.update("attendance", Json.id(attendance), Json.obj("late_detail", reason, "is_absent", isAbsent, "is_late", !isAbsent, "datetime_update", now));
            absent |= isAbsent;
            checkedIn = Json.text(attendance, "datetime_checkin", "");
            kept++;
        }
        if (kept == 0) throw new ApiError(400, "bad_request", "checkin_id_list", Json.obj("detail", "No late or absent check-in of yours has this code."));
        return Json.obj("popup_text", "check_in_complete", "datetime_checkin", checkedIn, "datetime_update", now, "is_check_in", true, "is_late", !absent, "is_absent", absent);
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

    /**
     * The account's challenges on a content (account_id from the query on the team dashboard, for a
     * member of the team); a content that is not there is not found.
     */
    private static List<JsonObject> contentChallenges(Call c) {
        int account = c.query.containsKey("account_id") ? seen(c, c.queryInt("account_id", 0)) : c.myId();
        int content = c.param("content_id");
        if (c.store.find("content", content) == null) throw ApiError.notFound("content");
        return c.store.where("challenge", x -> Json.integer(x, "account_id", 0) == account && Json.integer(x, "content_id", 0) == content);
    }

    /** The completed and total challenges, achievements, points and badges of [challenges]; enrolled when the account has progress on the content. */
    private static JsonObject challengeSummary(Call c, List<JsonObject> challenges) {
        int account = c.query.containsKey("account_id") ? c.queryInt("account_id", 0) : c.myId();
        int content = c.param("content_id");
        int[] current = new int[4], total = new int[4];
        for (JsonObject x : challenges) {
            int achievements = Json.array(x, "achievements").size(), points = 0, badges = 0;
            for (JsonObject a : achievementsOf(x)) {
                points += Json.integer(a, "point", 0);
                badges += Json.array(a, "badges").size();
            }
            int[] counts = {1, achievements, points, badges};
            for (int i = 0; i < 4; i++) {
                total[i] += counts[i];
                if (Json.bool(x, "is_complete", false)) current[i] += counts[i];
            }
        }
        return Json.obj("current_challenge", current[0], "total_challenge", total[0], "current_achievement", current[1], "total_achievement", total[1],
                "current_point", current[2], "total_point", total[2], "current_badge", current[3], "total_badge", total[3],
                "is_enrolled", c.store.first("progress", p -> Json.integer(p, "account_id", 0) == account && Json.integer(p, "content_id", 0) == content) != null);
    }

    private static List<JsonObject> achievementsOf(JsonObject challenge) {
        List<JsonObject> list = new ArrayList<>();
        Json.array(challenge, "achievements").forEach(a -> list.add(a.getAsJsonObject()));
        return list;
    }

    /** The summary with one page (page, pageSize) of the challenges, each with its criteria and achievements. */
    private static Object challengeDetail(Call c) {
        List<JsonObject> all = contentChallenges(c);
        JsonObject content = c.store.find("content", c.param("content_id"));
        String end = Json.text(content, "datetime_end", "");
        boolean expired = !end.isEmpty() && end.compareTo(Store.now()) < 0;
        int size = Math.max(1, c.queryInt("pageSize", 10)), page = Math.max(1, c.queryInt("page", 1));
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject x : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
            JsonObject sums = challengeSummary(c, List.of(x));
            boolean started = false;
            for (com.google.gson.JsonElement criteria : Json.array(x, "criterias")) started |= Json.bool(criteria.getAsJsonObject(), "is_completed", false);
            results.add(Json.obj("challenge_id", Json.id(x), "total_point", Json.integer(sums, "total_point", 0),
                    "total_criteria", Json.array(x, "criterias").size(), "total_badge", Json.integer(sums, "total_badge", 0),
                    "total_achievement", Json.integer(sums, "total_achievement", 0), "total_challenge", 1,
                    "status", Json.bool(x, "is_complete", false) ? 3 : expired ? -1 : started ? 2 : 1,
                    "achievements", Json.array(x, "achievements"), "criterias", Json.array(x, "criterias")));
        }
        JsonObject answer = challengeSummary(c, all);
        answer.addProperty("page", page);
        answer.addProperty("page_size", size);
        answer.addProperty("count", results.size());
        answer.addProperty("total", all.size());
        answer.addProperty("is_expired", expired);
        answer.add("results", BackendServer.GSON.toJsonTree(results));
        if (page * size < all.size()) answer.addProperty("next", page + 1);
        if (page > 1) answer.addProperty("previous", page - 1);
        return answer;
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

    /** The account's contents counted by progress status (BaseContentType: status, count, percent). */
    private static List<JsonObject> byProgress(Call c, int me) {
        int all = progress(c, me, 0).size();
        List<JsonObject> rows = new ArrayList<>();
        for (int status = 1; status <= STATUS.length; status++) {
            int count = progress(c, me, status).size();
            rows.add(Json.obj("sort", status, "status", STATUS[status - 1], "count", count,
                    "percent", all == 0 ? 0.0 : 100.0 * count / all));
        }
        return rows;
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

    /** The account's fields the profile page shows, and its edit form posts. */
    private static final String[] PROFILE_FIELDS = {"first_name", "last_name", "position_name", "department_name", "email", "phone_number"};

    /** The account's profile page; with type=edit its fields are a form, which its Save button posts back to the page. */
    private static Object profilePage(Call c) {
        JsonObject me = StartApi.profile(pageAccount(c));
        boolean edit = c.query("type", "").equals("edit");
        StringBuilder body = new StringBuilder(edit ? "<form method=\"post\">" : "<dl>");
        for (String field : PROFILE_FIELDS) {
            String value = escape(Json.text(me, field, ""));
            body.append(edit ? "<label>" + field + " <input name=\"" + field + "\" value=\"" + value + "\"></label>"
                    : "<dt>" + field + "</dt><dd>" + value + "</dd>");
        }
        body.append(edit ? "<button type=\"submit\">Save</button></form>" : "</dl>");
        return html(c, Json.text(me, "name", ""), body.toString());
    }

    /**
     * The edit page's form, posted to the page's own address: the fields it posts are stored on the
     * account, and the browser goes on to the profile page (303).
     */
    private static Object saveProfile(Call c) {
        JsonObject account = pageAccount(c);
        JsonObject changes = new JsonObject();
        for (String field : PROFILE_FIELDS) {
            if (c.body.has(field)) changes.addProperty(field, c.text(field, "").trim());
        }
        c.store.update("account", Json.id(account), changes);
        StringBuilder page = new StringBuilder("/profile/my-profile");
        String separator = "?";
        for (Map.Entry<String, String> q : c.query.entrySet()) {
            if (q.getKey().equals("type")) continue;
            page.append(separator).append(URLEncoder.encode(q.getKey(), StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(q.getValue(), StandardCharsets.UTF_8));
            separator = "&";
        }
        return AccountApi.redirect(c, page.toString());
    }

    // ---- the competency strip and pages, the team filters, the library suggestions

    /**
     * A competency as the caller grows it (NewCompetency): the competency and, where the caller has
     * it, each level above its current one up to its target.
     */
    private static JsonObject grown(Call c, int account, JsonObject competency) {
        JsonObject x = c.store.first("people-competency", h -> Json.integer(h, "account_id", 0) == account && Json.integer(h, "competency_id", 0) == Json.id(competency));
        if (x == null) x = Json.obj("competency_id", Json.id(competency));
        int current = Json.integer(x, "current_level", 0);
        int target = Json.integer(x, "target_level", 0);
        List<JsonObject> gaps = new ArrayList<>();
        for (JsonObject l : c.store.where("proficiency-level", l -> Json.integer(l, "level", 0) > current && Json.integer(l, "level", 0) <= target)) {
            gaps.add(Json.obj("proficiency_level", level(c, Json.integer(l, "level", 0)), "target_proficiency_level", level(c, target)));
        }
        return Json.obj("competency", Json.object(userCompetency(c, x), "competency"), "level_target_list", gaps);
    }

    /**
     * The competencies a content develops (content_id; content_type: its type's external code or
     * code, which must be the content's), each as the caller grows it: the strip of every detail page.
     */
    private static Object contentCompetencies(Call c) {
        int me = c.myId();
        int id = c.queryInt("content_id", 0);
        String type = c.query("content_type", "");
        JsonObject content = c.store.find("content", id);
        JsonObject kind = Json.object(content, "content_type");
        List<JsonObject> list = new ArrayList<>();
        if (content != null && (type.isEmpty() || type.equals(Json.text(kind, "external_code", "")) || type.equals(Json.text(kind, "code", "")))) {
            for (JsonObject competency : developing(c, id)) list.add(grown(c, me, competency));
        }
        return Json.obj("id", id, "competency_list", list);
    }

    /**
     * A competency of the catalogue given to an account (its manager's "new target"): body
     * competency (the catalogue's id) and target_proficiency_level; an account has each competency once.
     */
    private static Object addCompetency(Call c) {
        int account = seen(c, c.param("user_id"));
        int competency = Json.integer(c.body, "competency", 0);
        int target = Json.integer(c.body, "target_proficiency_level", 0);
        if (c.store.find("competency", competency) == null) throw ApiError.badRequest("competency");
        if (c.store.first("proficiency-level", l -> Json.integer(l, "level", 0) == target) == null) throw ApiError.badRequest("target_proficiency_level");
        if (c.store.first("people-competency", x -> Json.integer(x, "account_id", 0) == account && Json.integer(x, "competency_id", 0) == competency) != null) {
            throw ApiError.badRequest("competency");
        }
        JsonObject x = c.store.insert("people-competency", Json.obj("account_id", account, "competency_id", competency, "target_level", target,
                "current_level", 0, "is_review", false, "is_require", false, "datetime_updated", Store.now()));
        return userCompetency(c, x);
    }

    /**
     * The manager changes the level his last evaluation gave (evaluated_proficiency_level): it is
     * the current level now, kept as one more evaluation with the last one's answers.
     */
    private static Object editEvaluation(Call c) {
        JsonObject x = evaluated(c);
        int level = Json.integer(c.body, "evaluated_proficiency_level", 0);
        if (c.store.first("proficiency-level", l -> Json.integer(l, "level", 0) == level) == null) throw ApiError.badRequest("evaluated_proficiency_level");
        List<JsonObject> done = evaluations(c, x);
        c.store.insert("competency-evaluation", Json.obj("people_competency_id", Json.id(x), "account_id", Json.integer(x, "account_id", 0),
                "level", level, "created_by", c.myId(), "answers", done.isEmpty() ? new com.google.gson.JsonArray() : Json.array(done.get(0), "answers"),
                "datetime_create", Store.now()));
        c.store.update("people-competency", Json.id(x), Json.obj("current_level", level, "datetime_updated", Store.now()));
        return null;
    }

    /** One evaluation (path: evaluate_snapshot_id) of the account's competency. */
    private static JsonObject snapshot(Call c, JsonObject x) {
        JsonObject e = c.store.find("competency-evaluation", c.param("evaluate_snapshot_id"));
        if (e == null || Json.integer(e, "people_competency_id", 0) != Json.id(x)) throw ApiError.notFound("evaluation");
        return e;
    }

    /** The competency's form as the evaluation [e] answered it. */
    private static JsonObject answered(Call c, JsonObject x, JsonObject e) {
        Map<Integer, com.google.gson.JsonElement> answers = new LinkedHashMap<>();
        for (com.google.gson.JsonElement section : Json.array(e, "answers")) {
            for (com.google.gson.JsonElement q : Json.array(section.getAsJsonObject(), "question_list")) answers.put(Json.id(q.getAsJsonObject()), q.getAsJsonObject().get("answer"));
        }
        JsonObject answer = assessForm(c, x);
        com.google.gson.JsonArray sections = answer.getAsJsonArray("section_list").deepCopy();
        for (com.google.gson.JsonElement section : sections) {
            for (com.google.gson.JsonElement q : Json.array(section.getAsJsonObject(), "question_list")) q.getAsJsonObject().add("answer", answers.get(Json.id(q.getAsJsonObject())));
        }
        answer.add("section_list", sections);
        answer.addProperty("is_done", true);
        answer.add("current_proficiency_level", level(c, Json.integer(e, "level", 0)));
        return answer;
    }

    /** The contents that develop the account's competency (path: its people-competency id) that it has not completed. */
    private static Object suggestedContents(Call c) {
        int account = seen(c, c.param("user_id"));
        JsonObject x = peopleCompetency(c, account, c.param("people_cap_id"));
        JsonObject competency = c.store.find("competency", Json.integer(x, "competency_id", 0));
        List<JsonObject> rows = new ArrayList<>();
        for (String id : Json.texts(Json.array(competency, "content_ids"))) {
            JsonObject content = c.store.find("content", Integer.parseInt(id));
            if (content == null || !progress(c, account, 3).stream().noneMatch(p -> Json.integer(p, "content_id", 0) == Json.id(content))) continue;
            JsonObject type = Json.object(content, "content_type");
            rows.add(Json.obj("id", Json.id(content), "content_id", Json.id(content), "content_type", Json.text(type, "external_code", Json.text(type, "code", "")),
                    "name", Json.text(content, "name", ""), "code", Json.text(content, "code", ""), "image_url", Json.text(content, "image", "")));
        }
        return MainApi.page(c, rows, c.queryInt("page", 1));
    }

    /**
     * The content types of the contents that develop competencies (BaseContentType: id, code, name),
     * but those whose code starts with one of exclude's words.
     */
    private static Object growContentTypes(Call c) {
        c.me();
        List<String> exclude = List.of(c.query("exclude", "").split(","));
        Map<Integer, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject competency : c.store.list("competency")) {
            for (String id : Json.texts(Json.array(competency, "content_ids"))) {
                JsonObject content = c.store.find("content", Integer.parseInt(id));
                JsonObject type = Json.object(content, "content_type");
                if (type == null) continue;
                String code = Json.text(type, "external_code", Json.text(type, "code", ""));
                if (exclude.stream().anyMatch(w -> !w.isEmpty() && code.startsWith(w))) continue;
                types.putIfAbsent(Json.id(type), Json.obj("id", Json.id(type), "code", code, "name", Json.text(type, "name", code)));
            }
        }
        return c.raw(new ArrayList<>(types.values()));
    }

    /** Of [shown], the departments under [parent] (those whose parent is not shown stand at the top), each with its own as child_list. */
    private static List<JsonObject> departments(Call c, List<JsonObject> shown, int parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : shown) {
            int up = Json.integer(d, "parent_id", 0);
            if (parent == 0 ? shown.stream().anyMatch(x -> Json.id(x) == up) : up != parent) continue;
            out.add(Json.obj("id", Json.id(d), "name", Json.text(d, "name", ""), "child_list", departments(c, shown, Json.id(d))));
        }
        return out;
    }

    /** The contents of the content type (0: all) that the account has no progress on, which its library suggests. */
    private static List<JsonObject> suggested(Call c, int account, int type) {
        List<JsonObject> begun = progress(c, account, 0);
        return c.store.where("content", x -> (type == 0 || Json.id(Json.object(x, "content_type")) == type)
                && begun.stream().noneMatch(p -> Json.integer(p, "content_id", 0) == Json.id(x)));
    }

    /** Whether the account works in the department or in one under it. */
    static boolean inDepartment(Call c, JsonObject account, int department) {
        JsonObject d = c.store.first("department", x -> Json.text(x, "name", "").equals(Json.text(account, "department_name", "")));
        for (int hops = 0; d != null && hops < 32; hops++) {
            if (Json.id(d) == department) return true;
            d = c.store.find("department", Json.integer(d, "parent_id", 0));
        }
        return false;
    }
}
