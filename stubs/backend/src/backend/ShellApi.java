/*
 * Stand-in backend: the shell around the main screen. The calendar (the account's dated contents,
 * and every dated content), the notification inbox (list, read, acknowledge; the count is
 * MainApi's), the account's content visibility, and the help pages the web views open (help-support: the
 * page More opens, signed in by its access_token, and a topic's page, which a support notification opens). The
 * API calls need a signed-in account.
 *
 * Records: content (datetime_start, datetime_end: a content stands on each day from its start to
 * its end), progress (the account's contents), notification (account_id, code, content {title,
 * body, image}, payload {id, type}, type_notification, is_read, is_acknowledge, datetime_create;
 * "application" set for another application's), account (is_visible_all), help-support (id, topic, body).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class ShellApi {

    private ShellApi() {
    }

    static void install(Routes r) {
        r.get("calendar-account/{year}/{month}/main-navigation", c -> month(c, myContents(c)));
        r.get("calendar-account/{year}/{month}/{day}", c -> day(c, myContents(c)));
        r.get("calendar-content/{year}/{month}", c -> month(c, allContents(c)));
        r.get("calendar-content/{year}/{month}/{day}", c -> day(c, allContents(c)));

        r.get("notification-service/notification-inbox/get-notifications/v2", ShellApi::notifications);
        r.post("notification-service/notification-inbox/read", ShellApi::read);
        r.get("notification-service/notification-inbox/count/acknowledge", ShellApi::acknowledge);

        r.get("content-visible/account", c -> Json.obj("is_visible_all", Json.bool(c.me(), "is_visible_all", false)));
        r.post("content-visible/account", ShellApi::contentVisible);

        r.get("help-support", ShellApi::helpPage);
        r.get("help-support/{id}", ShellApi::helpTopic);
    }

    // ---- help and support (web pages)

    /** The help page More opens (help-support/?access_token=&lang=), signed in by its token: its title in the language asked for, each help topic a link to its page. */
    private static Object helpPage(Call c) {
        if (c.auth.accountOf(c.query("access_token", "")) == null) throw ApiError.unauthorized("authentication_credentials_not_provided");
        String title = Json.text(Json.object(c.store.document("dict"), c.query("lang", "en")), "help_support", "Help and support");
        StringBuilder html = new StringBuilder("<h1>" + title + "</h1><ul>");
        for (JsonObject topic : c.store.list("help-support")) {
            html.append("<li><a href=\"").append(Json.id(topic)).append("/\">").append(Json.text(topic, "topic", "")).append("</a></li>");
        }
        return helpHtml(c, html.append("</ul>").toString());
    }

    /** A help topic's page (help-support/{id}/, which a support notification opens): its topic and text; 404 for none. */
    private static Object helpTopic(Call c) {
        JsonObject topic = c.store.find("help-support", c.param("id"));
        if (topic == null) throw ApiError.notFound("help_support");
        return helpHtml(c, "<h1>" + Json.text(topic, "topic", "") + "</h1><p>" + Json.text(topic, "body", "") + "</p>");
    }

    private static Object helpHtml(Call c, String body) {
        return c.file(("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    // ---- calendar

    /** The contents the account has taken up (its progress records name them). */
    private static List<JsonObject> myContents(Call c) {
        int me = c.myId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject progress : c.store.where("progress", p -> Json.integer(p, "account_id", 0) == me)) {
            JsonObject content = c.store.find("content", Json.integer(progress, "content_id", 0));
            if (content != null) out.add(content);
        }
        return out;
    }

    private static List<JsonObject> allContents(Call c) {
        c.me();
        return c.store.list("content");
    }

    private static LocalDate date(Call c, String year, String month, String day) {
        try {
            return LocalDate.of(c.param(year), c.param(month), c.param(day));
        } catch (RuntimeException e) {
            throw ApiError.badRequest("invalid_date");
        }
    }

    /** Whether the content stands on the day: from its start's date to its end's (its start's alone without an end). */
    private static boolean on(JsonObject content, LocalDate day) {
        String start = Json.text(content, "datetime_start", "");
        if (start.length() < 10) return false;
        String end = Json.text(content, "datetime_end", start);
        String text = day.toString();
        return text.compareTo(start.substring(0, 10)) >= 0 && text.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0;
    }

    /** Each day of the month, is_calendar when a content stands on it: CalendarMonth. */
    private static Object month(Call c, List<JsonObject> contents) {
        c.params.put("day", "1");
        LocalDate first = date(c, "year", "month", "day");
        List<JsonObject> days = new ArrayList<>();
        for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
            LocalDate day = d;
            days.add(Json.obj("day", d.getDayOfMonth(), "date", d.toString(),
                    "is_calendar", contents.stream().anyMatch(x -> on(x, day))));
        }
        return days;
    }

    /** The contents that stand on the day, earliest start first: CalendarEvent. */
    private static Object day(Call c, List<JsonObject> contents) {
        LocalDate day = date(c, "year", "month", "day");
        List<JsonObject> events = new ArrayList<>();
        contents.stream().filter(x -> on(x, day))
                .sorted((a, b) -> Json.text(a, "datetime_start", "").compareTo(Json.text(b, "datetime_start", "")))
                .forEach(x -> events.add(Json.obj(
                        "id", Json.id(x),
                        "code", Json.text(Json.object(x, "content_type"), "code", ""),
                        "name", Json.text(x, "name", ""),
                        "color", Json.text(x, "color", ""),
                        "room", Json.text(x, "room", ""),
                        "location", Json.at(x, "location"),
                        "datetime_start", Json.text(x, "datetime_start", null),
                        "datetime_end", Json.text(x, "datetime_end", null),
                        "instructor_list", Json.array(x, "instructor_list"),
                        "content_provider", Json.object(x, "content_provider"),
                        "content_request_id", RequestApi.publicRequestId(c, Json.id(x)))));
        return events;
    }

    // ---- notifications

    /** The account's notifications of the app itself (those of another application are not listed). */
    private static List<JsonObject> inbox(Call c, int me) {
        return c.store.where("notification", n -> Json.integer(n, "account_id", 0) == me
                && Json.text(n, "application", "").isEmpty());
    }

    /** The inbox, newest first, of the type asked (type_notification 0: all), a page at a time: BaseResponseList. */
    private static Object notifications(Call c) {
        List<JsonObject> all = inbox(c, c.myId());
        int type = c.queryInt("type_notification", 0);
        if (type != 0) all.removeIf(n -> Json.integer(n, "type_notification", 0) != type);
        all.sort((a, b) -> Json.text(b, "datetime_create", "").compareTo(Json.text(a, "datetime_create", "")));
        JsonObject page = MainApi.page(c, all, c.queryInt("page", 1));
        page.addProperty("count_unread", all.stream().filter(n -> !Json.bool(n, "is_read", false)).count());
        return page;
    }

    /** Marks the account's notifications of the ids (NotificationReadRequest) read. */
    private static Object read(Call c) {
        int me = c.myId();
        List<String> ids = Json.texts(Json.array(c.body, "id"));
        if (ids.isEmpty()) throw ApiError.badRequest("id");
        for (String id : ids) {
            JsonObject notification = c.store.first("notification", n -> String.valueOf(Json.id(n)).equals(id)
                    && Json.integer(n, "account_id", 0) == me);
            if (notification == null) throw ApiError.notFound("notification " + id);
            c.store.update("notification", Json.id(notification), Json.obj("is_read", true));
        }
        return Json.obj("count", inbox(c, me).stream().filter(n -> !Json.bool(n, "is_read", false)).count());
    }

    /** The account has seen its inbox: each notification is acknowledged (read ones and unread alike). */
    private static Object acknowledge(Call c) {
        for (JsonObject n : inbox(c, c.myId())) c.store.update("notification", Json.id(n), Json.obj("is_acknowledge", true));
        return null;
    }

    // ---- settings

    /** Keeps the account's choice to see the contents of every country (ContentVisibleModel). */
    private static Object contentVisible(Call c) {
        JsonObject me = c.me();
        JsonElement choice = Json.at(c.body, "is_visible_all");
        if (choice == null || !choice.isJsonPrimitive() || !choice.getAsJsonPrimitive().isBoolean()) throw ApiError.badRequest("is_visible_all");
        JsonObject account = c.store.update("account", Json.id(me), Json.obj("is_visible_all", choice.getAsBoolean()));
        return Json.obj("is_visible_all", Json.bool(account, "is_visible_all", false));
    }
}
