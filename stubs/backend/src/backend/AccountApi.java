/*
 * Stand-in backend: the account jobs beside the user-name sign-in and logout (StartApi): sign-in by
 * QR code, the session logout of the super-admin switch, deactivating an account.
 *
 * Records: account (is_active false: deactivated, it can no longer sign in; is_staff: a super
 * admin); qrcode (account_id, code: the code "My QR" shows; signing in with it gives that
 * account's tokens).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

final class AccountApi {

    private AccountApi() {
    }

    static void install(Routes r) {
        r.post("auth/account/generate/qrcode", AccountApi::myQrCode);
        r.post("auth/login/qrcode", AccountApi::qrCodeLogin);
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

    /** The tokens of an account that has proved who it is; an inactive account is refused. */
    private static Object signedIn(Call c, JsonObject account) {
        if (!Json.bool(account, "is_active", true)) throw new ApiError(406, "inactive", "error_inactive_user");
        return c.auth.issue(Json.id(account));
    }
}
