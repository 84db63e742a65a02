/*
 * Stand-in backend: the account jobs beside the user-name sign-in and logout (StartApi): the web
 * sign-in page and its single sign-on code, the SAML identity provider's sign-in page, sign-in by QR code, registering, a forgotten password (a one-time code sent by e-mail, then the new password),
 * the session logout of the super-admin switch, deactivating an account.
 *
 * The web pages the app shows in its web views are plain HTML forms under the host root (not /api/):
 * account/login posts back to itself; account/forgot-password and account/reset-password post to
 * the API calls below; a call from a page (a form body) is answered with the next page's address
 * (303), a call from a script with JSON (a register from the app with the new account's web session, as the providers' calls give). account/sign-up is the web sign-up page (the register redirect)
 * that posts to account/register. The web sign-in sends the browser on to "next": in the
 * app's web view (is_login_app=true) with the account's tokens in the address, else to the app's
 * single sign-on link account/sso/validate/?token=<code>&redirect_path=<next>. The SAML sign-in
 * (api/auth/login/saml) returns to login/saml/callback?data=<the Base64 of the envelope holding the
 * account's tokens>, which the app's web view reads; the ADFS provider (api/auth/login/adfs-saml) likewise
 * returns to login/adfs-saml/callback. The outside identity providers (OAuth, CMU,
 * Cognito) share one sign-in page, oauth/authorize?return_to=<the app's return address>, which
 * sends the browser on to return_to followed by a code; the app trades it (account/oauth/validate,
 * account/sso/authenticate, account/cognito/validate) for a web session: the sessionid cookie (the
 * stand-in takes it where a call has no bearer token) and the CSRF cookie. The LSP button's provider
 * returns to oauth2/login/callback/?code=, whose code the app hands to auth/login (StartApi) as
 * credential.code for the account's tokens.
 *
 * Records: account (is_active false: deactivated, it can no longer sign in; is_staff: a super
 * admin; is_locked: its sign-in is refused until its password is reset; is_force_reset_password:
 * its sign-in hands out a token for the reset page instead); register (the sign-up form: field_list, the app's BaseQuestion: key, name, type,
 * is_optional, min_length); qrcode (account_id, code: the code "My QR" shows; signing in with it gives that
 * account's tokens); sso-code (account_id, code: a single sign-on code the web sign-in or a provider gave, spent
 * by auth/sso/validate or the providers' calls); otp (account_id, ref, token: a password-reset code, the token being what the
 * e-mail carries).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

final class AccountApi {

    private AccountApi() {
    }

    static void install(Routes r) {
        r.get("account/login", c -> page(c, "Sign in", "/account/login",
                Json.obj("next", null, "username", "Username", "password", "Password")));
        r.post("account/login", AccountApi::webSignIn);
        r.post("auth/sso/validate", AccountApi::ssoValidate);
        r.get("auth/login/saml", c -> page(c, "Sign in with SAML", "/api/auth/login/saml",
                Json.obj("username", "Username", "password", "Password")));
        r.post("auth/login/saml", c -> samlSignIn(c, "saml"));
        r.get("auth/login/adfs-saml", c -> page(c, "Sign in with ADFS", "/api/auth/login/adfs-saml",
                Json.obj("username", "Username", "password", "Password")));
        r.post("auth/login/adfs-saml", c -> samlSignIn(c, "adfs-saml"));
        r.get("oauth/authorize", c -> page(c, "Sign in with your organisation", "/oauth/authorize",
                Json.obj("return_to", null, "username", "Username", "password", "Password")));
        r.post("oauth/authorize", AccountApi::providerSignIn);
        r.post("account/oauth/validate", c -> session(c, c.text("code", "")));
        r.post("account/sso/authenticate", c -> session(c, c.text("authorization_code", "")));
        r.post("account/cognito/validate", c -> session(c, c.text("code", "")));
        r.post("account/login/social", AccountApi::socialSignIn);
        r.post("auth/account/generate/qrcode", AccountApi::myQrCode);
        r.post("auth/login/qrcode", AccountApi::qrCodeLogin);
        r.get("account/register", c -> c.store.document("register"));
        r.post("account/register", AccountApi::register);
        r.get("account/sign-up", c -> page(c, "Sign up", "/api/account/register/", Json.obj("username", "Username",
                "password", "Password", "confirm_password", "Confirm password", "first_name", "First name", "email", "E-mail")));
        r.get("account/sign-up/done", c -> page(c, "Your account is ready", null, new JsonObject()));
        r.get("account/forget/password/otp/{username_or_email}", c -> sendOtp(c, c.params.get("username_or_email")));
        r.post("account/forget/password/otp", c -> sendOtp(c, c.text("username_or_email", "")));
        r.get("account/reset/password/otp/{reference_id}/token/{token}", c -> {
            otp(c, c.params.get("reference_id"), c.params.get("token"));
            return null;
        });
        r.post("account/reset/password/otp", AccountApi::resetPassword);
        r.get("account/forgot-password", c -> page(c, "Forgot password", "/api/account/forget/password/otp/",
                Json.obj("username_or_email", "Username or e-mail")));
        r.get("account/reset-password", c -> c.query.containsKey("is_force_reset_password")
                ? page(c, "New password", "/api/account/force/reset-password/",
                        Json.obj("token", null, "new_password", "New password", "confirm_password", "Confirm password"))
                : page(c, "New password", "/api/account/reset/password/otp/",
                        Json.obj("ref", null, "token", "Code from the e-mail", "new_password", "New password", "confirm_password", "Confirm password")));
        r.post("account/force/reset-password", AccountApi::forceResetPassword);
        r.get("account/reset-password/success", c -> page(c, "Your password has been changed", null, new JsonObject()));
        r.get("account/logout", c -> {
            c.auth.revoke(c.bearer());
            return null;
        });
        r.get("cluster", c -> c.raw(Json.obj("results", clusters(c))));
        r.get("cluster/check", c -> {
            if (!clusters(c).contains(new JsonPrimitive(c.query.getOrDefault("url", "")))) throw ApiError.notFound("This address is not a server of your organisation");
            return null;
        });
        r.delete("om/account/deactivate", c -> {
            c.store.update("account", c.myId(), Json.obj("is_active", false));
            return null;
        });
    }

    /** The addresses of the servers (`cluster` records) of the organisation the call's `code` names. */
    private static JsonArray clusters(Call c) {
        JsonArray urls = new JsonArray();
        c.store.where("cluster", r -> Json.text(r, "code", "").equals(c.query.get("code"))).forEach(r -> urls.add(Json.text(r, "url", "")));
        return urls;
    }

    // ---- web sign-in, single sign-on

    private static Object webSignIn(Call c) {
        String next = c.text("next", "/");
        JsonObject account = c.store.first("account", a -> c.text("username", "").equalsIgnoreCase(Json.text(a, "username", "")));
        if (account == null || !c.text("password", "").equals(Json.text(account, "password", null))) {
            return redirect(c, "/account/login?next=" + encode(next) + "&error=error_username_password_incorrect");
        }
        if (next.contains("is_login_app=true")) {
            JsonObject tokens = (JsonObject) signedIn(c, account);
            return redirect(c, next + (next.contains("?") ? "&" : "?") + "access_token=" + Json.text(tokens, "access_token", "")
                    + "&refresh_token=" + Json.text(tokens, "refresh_token", ""));
        }
        JsonObject code = c.store.insert("sso-code", Json.obj("account_id", Json.id(account), "code", UUID.randomUUID().toString()));
        return redirect(c, c.host() + "account/sso/validate/?token=" + Json.text(code, "code", "") + "&redirect_path=" + encode(next));
    }

    /** The SAML (or ADFS) identity provider's answer: back to its callback with the signed-in envelope, or to its page with the error. */
    private static Object samlSignIn(Call c, String provider) {
        JsonObject account = c.store.first("account", a -> c.text("username", "").equalsIgnoreCase(Json.text(a, "username", "")));
        if (account == null || !c.text("password", "").equals(Json.text(account, "password", null))) {
            return redirect(c, "/api/auth/login/" + provider + "?error=error_username_password_incorrect");
        }
        JsonObject envelope = BackendServer.envelope(200, signedIn(c, account));
        return redirect(c, "/login/" + provider + "/callback?data="
                + Base64.getEncoder().encodeToString(BackendServer.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8)));
    }

    /** Trades a single sign-on code for the account's tokens. */
    private static Object ssoValidate(Call c) {
        return codeSignIn(c, c.text("authorization_code", ""));
    }

    /** The tokens for a single sign-on code (the web sign-in's, or a provider's the app hands to auth/login as credential.code). */
    static Object codeSignIn(Call c, String code) {
        return signedIn(c, spend(c, code));
    }

    /** The account a single sign-on code was given for; the code is spent. An unknown or spent code has expired (498). */
    private static JsonObject spend(Call c, String code) {
        JsonObject found = c.store.first("sso-code", s -> code.equals(Json.text(s, "code", null)));
        if (found == null) throw new ApiError(498, "token_expired", "error_sso_token_expire");
        c.store.delete("sso-code", Json.id(found));
        return c.store.find("account", Json.integer(found, "account_id", 0));
    }

    /**
     * The outside identity provider's answer: the browser goes on to return_to followed by a code
     * (the provider's return address with its code), or back to its page with the error.
     */
    private static Object providerSignIn(Call c) {
        String returnTo = c.text("return_to", "");
        JsonObject account = c.store.first("account", a -> c.text("username", "").equalsIgnoreCase(Json.text(a, "username", "")));
        if (account == null || !c.text("password", "").equals(Json.text(account, "password", null))) {
            return redirect(c, "/oauth/authorize?return_to=" + encode(returnTo) + "&error=error_username_password_incorrect");
        }
        JsonObject code = c.store.insert("sso-code", Json.obj("account_id", Json.id(account), "code", UUID.randomUUID().toString()));
        return redirect(c, returnTo + Json.text(code, "code", ""));
    }

    /** Trades a provider's code for a web session (the session and CSRF cookies); answers the profile. */
    private static Object session(Call c, String code) {
        JsonObject account = spend(c, code);
        JsonObject tokens = (JsonObject) signedIn(c, account);
        c.setCookie("sessionid", Json.text(tokens, "access_token", ""));
        c.setCookie("csrftoken", c.auth.newCsrf());
        return StartApi.profile(account);
    }

    private static String encode(String s) {
        return java.net.URLEncoder.encode(s, java.nio.charset.StandardCharsets.UTF_8);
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
        JsonObject created = c.store.insert("account", account);
        if (fromPage(c)) return redirect(c, "/account/sign-up/done");
        // The app goes on signed in as the new account: its web session, as the providers' sign-ins give.
        c.setCookie("sessionid", Json.text((JsonObject) signedIn(c, created), "access_token", ""));
        c.setCookie("csrftoken", c.auth.newCsrf());
        return StartApi.profile(created);
    }

    /** Whether an account already goes by this user name or e-mail. */
    private static boolean taken(Call c, String name) {
        return !name.isBlank() && c.store.first("account", a ->
                name.equalsIgnoreCase(Json.text(a, "username", "")) || name.equalsIgnoreCase(Json.text(a, "email", ""))) != null;
    }

    // ---- forgotten password

    /** Sends the account a one-time code by e-mail (the otp record); answers the e-mail it went to and the code's reference. */
    private static Object sendOtp(Call c, String usernameOrEmail) {
        JsonObject account = usernameOrEmail.isBlank() ? null : c.store.first("account", a ->
                usernameOrEmail.equalsIgnoreCase(Json.text(a, "username", "")) || usernameOrEmail.equalsIgnoreCase(Json.text(a, "email", "")));
        if (account == null) throw ApiError.notFound("account_not_found");
        String token = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        JsonObject otp = c.store.insert("otp", Json.obj("account_id", Json.id(account), "ref", UUID.randomUUID().toString(), "token", token));
        String ref = Json.text(otp, "ref", "");
        if (fromPage(c)) return redirect(c, "/account/reset-password?is_app_webview=true&ref=" + ref);
        return Json.obj("email", Json.text(account, "email", ""), "otp", Json.obj("ref", ref));
    }

    /** The code record for a reference and token; a wrong code is refused. */
    private static JsonObject otp(Call c, String ref, String token) {
        JsonObject otp = c.store.first("otp", o -> Json.text(o, "ref", "").equals(ref));
        if (otp == null || !Json.text(otp, "token", "").equals(token)) throw ApiError.badRequest("invalid_otp");
        return otp;
    }

    /** A locked account's sign-in is refused (409); one whose password must change gets a reset token (423). */
    static void checkNotLockedOrExpired(Call c, JsonObject account) {
        if (Json.bool(account, "is_locked", false)) throw new ApiError(409, "locked", "account_locked");
        if (Json.bool(account, "is_force_reset_password", false)) {
            String token = UUID.randomUUID().toString();
            c.store.insert("otp", Json.obj("account_id", Json.id(account), "ref", token, "token", token));
            throw new ApiError(423, "reset_password", "reset_password_required", Json.obj("token", token));
        }
    }

    private static Object resetPassword(Call c) {
        return setPassword(c, c.text("ref", ""), c.text("token", ""), "ref=" + c.text("ref", ""));
    }

    private static Object forceResetPassword(Call c) {
        return setPassword(c, c.text("token", ""), c.text("token", ""), "is_force_reset_password=true&token=" + c.text("token", ""));
    }

    /** Sets the new password (and unlocks the account) when the code is right; the code is spent. A page's form goes back to its page with the error. */
    private static Object setPassword(Call c, String ref, String token, String pageQuery) {
        String password = c.text("new_password", "");
        try {
            JsonObject otp = otp(c, ref, token);
            if (password.isBlank() || !password.equals(c.text("confirm_password", ""))) throw ApiError.badRequest("password_not_match");
            c.store.update("account", Json.integer(otp, "account_id", 0),
                    Json.obj("password", password, "is_locked", false, "is_force_reset_password", false));
            c.store.delete("otp", Json.id(otp));
        } catch (ApiError e) {
            if (fromPage(c)) return redirect(c, "/account/reset-password?is_app_webview=true&" + pageQuery + "&error=" + e.getMessage());
            throw e;
        }
        return fromPage(c) ? redirect(c, "/account/reset-password/success") : null;
    }

    // ---- web pages

    /** Whether the call is a web page's form (a browser), not a script. */
    private static boolean fromPage(Call c) {
        return String.valueOf(c.header("Content-Type")).startsWith("application/x-www-form-urlencoded");
    }

    /** Sends the browser on to the location after a form's post (303). */
    static Object redirect(Call c, String location) {
        c.status = 303;
        c.answerHeader("Location", location);
        return c.file(new byte[0], "text/html");
    }

    /** A plain page: the title, the query's error if any, and a form posting the fields (null label: hidden, from the query). */
    private static Object page(Call c, String title, String action, JsonObject fields) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><h1>" + title + "</h1>");
        if (c.query.containsKey("error")) html.append("<p class=\"error\">").append(c.query.get("error")).append("</p>");
        if (action != null) {
            html.append("<form method=\"post\" action=\"").append(action).append("\">");
            for (String name : fields.keySet()) {
                String label = Json.text(fields, name, null);
                if (label == null) {
                    html.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"").append(c.query(name, "")).append("\">");
                } else {
                    html.append("<label>").append(label).append(" <input name=\"").append(name).append("\"></label>");
                }
            }
            html.append("<button type=\"submit\">").append(title).append("</button></form>");
        }
        return c.file(html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** The tokens of an account that has proved who it is; an inactive account is refused. */
    private static Object signedIn(Call c, JsonObject account) {
        if (!Json.bool(account, "is_active", true)) throw new ApiError(406, "inactive", "error_inactive_user");
        return c.auth.issue(Json.id(account));
    }

    // ---- sign-in with a social account (account/login/social)

    /**
     * {social_type, social_token}: the token the provider's sign-in gave the app. A Google ID token (a JWT) names its
     * account by its email claim, which signs in the active account of that email with a web session (the session
     * and CSRF cookies), as the providers' calls above; answers the profile. A token that names no account (a
     * Facebook access token holds no account here) is refused.
     */
    private static Object socialSignIn(Call c) {
        String type = c.text("social_type", "");
        String[] parts = c.text("social_token", "").split("\\.");
        if (!type.equals("google") || parts.length != 3) throw ApiError.unauthorized("error_social_token_invalid");
        String email;
        try {
            email = Json.text(com.google.gson.JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject(), "email", "");
        } catch (RuntimeException e) {
            throw ApiError.unauthorized("error_social_token_invalid");
        }
        JsonObject account = c.store.first("account", a -> !email.isEmpty() && email.equalsIgnoreCase(Json.text(a, "email", "")));
        if (account == null) throw ApiError.unauthorized("error_social_account_not_found");
        JsonObject tokens = (JsonObject) signedIn(c, account);
        c.setCookie("sessionid", Json.text(tokens, "access_token", ""));
        c.setCookie("csrftoken", c.auth.newCsrf());
        return StartApi.profile(account);
    }
}
