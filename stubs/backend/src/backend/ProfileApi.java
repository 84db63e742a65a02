/*
 * Stand-in backend: the profile and record area. The profile and play web pages the app opens in
 * its web views (profile/..., reached with the access token in the query), ...
 *
 * Records: ...
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class ProfileApi {

    private ProfileApi() {
    }

    static void install(Routes r) {
        r.get("profile/my-profile", ProfileApi::profilePage);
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
