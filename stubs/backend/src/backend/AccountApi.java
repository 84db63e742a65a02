/*
 * Stand-in backend: the account jobs beside the user-name sign-in and logout (StartApi): sign-in by
 * QR code, registering, the session logout of the super-admin switch, deactivating an account.
 *
 * Records: account (is_active false: deactivated, it can no longer sign in; is_staff: a super
 * admin); register (the sign-up form: field_list, the app's BaseQuestion: key, name, type,
 * is_optional, min_length); qrcode (account_id, code: the code "My QR" shows; signing in with it gives that
 * account's tokens).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class AccountApi {

    private AccountApi() {
    }

    static void install(Routes r) {
        r.post("auth/account/generate/qrcode", AccountApi::myQrCode);
        r.post("auth/login/qrcode", AccountApi::qrCodeLogin);
        r.get("account/register", c -> c.store.document("register"));
        r.post("account/register", AccountApi::register);
        r.get("account/logout", c -> {
            c.auth.revoke(c.bearer());
            return null;
        });
        r.delete("om/account/deactivate", c -> {
            c.store.update("account", c.myId(), Json.obj("is_active", false));
            return null;
        });
    }

    // ---- QR code

    /** A new sign-in code for the account; the one it had before no longer signs in. */
    private static Object myQrCode(Call c) {
        int me = c.myId();
        for (JsonObject old : c.store.where("qrcode", q -> Json.integer(q, "account_id", 0) == me)) {
            c.store.delete("qrcode", Json.id(old));
        }
        JsonObject code = c.store.insert("qrcode", Json.obj("account_id", me, "code", UUID.randomUUID().toString()));
        return Json.obj("code", Json.text(code, "code", ""));
    }

    private static Object qrCodeLogin(Call c) {
        String code = c.text("code", "");
        JsonObject found = c.store.first("qrcode", q -> code.equals(Json.text(q, "code", null)));
        JsonObject account = found == null ? null : c.store.find("account", Json.integer(found, "account_id", 0));
        if (account == null) throw ApiError.unauthorized("invalid_qrcode");
        return signedIn(c, account);
    }

    // ---- register

    /** Creates the account from the sign-up form's answers (the required ones, matching passwords, a name not in use). */
    private static Object register(Call c) {
        for (JsonElement e : Json.array(c.store.document("register"), "field_list")) {
            JsonObject field = e.getAsJsonObject();
            if (!Json.bool(field, "is_optional", false) && c.text(Json.text(field, "key", ""), "").isBlank()) {
                throw ApiError.badRequest("error_missing_field");
            }
        }
        if (!c.text("password", "").equals(c.text("confirm_password", c.text("password", "")))) {
            throw ApiError.badRequest("password_not_match");
        }
        if (taken(c, c.text("username", ""))) throw ApiError.badRequest("username_has_been_already_use");
        if (taken(c, c.text("email", ""))) throw ApiError.badRequest("email_has_been_already_use");
        JsonObject account = Json.open(c.body, "confirm_password", "is_remember", "is_accepted_term");
        account.remove("id");
        account.addProperty("is_active", true);
        account.addProperty("is_accepted_privacy", Json.bool(c.body, "is_accepted_privacy", false));
        account.addProperty("is_accepted_active_consent", Json.bool(c.body, "is_accepted_term", false));
        c.setCookie("csrftoken", c.auth.newCsrf());
        return StartApi.profile(c.store.insert("account", account));
    }

    /** Whether an account already goes by this user name or e-mail. */
    private static boolean taken(Call c, String name) {
        return !name.isBlank() && c.store.first("account", a ->
                name.equalsIgnoreCase(Json.text(a, "username", "")) || name.equalsIgnoreCase(Json.text(a, "email", ""))) != null;
    }

    /** The tokens of an account that has proved who it is; an inactive account is refused. */
    private static Object signedIn(Call c, JsonObject account) {
        if (!Json.bool(account, "is_active", true)) throw new ApiError(406, "inactive", "error_inactive_user");
        return c.auth.issue(Json.id(account));
    }
}
