/*
 * Stand-in backend: the start path. Bootstrap (latest updates, config, dictionary, version, CSRF),
 * sign-in (public key, the logins, token refresh, logout), the signed-in account, terms and privacy
 * with their accept calls, and the analytics session.
 *
 * Records: account (users: the app's profile fields plus "password" and "language"), config
 * (config_dict), dict ({language: {key: text}}), language ({code: name}), version
 * ({device: {latest, minimum, link}}), term ({type: term|privacy|data_consent, topic, body,
 * is_publish, created_by, subscribe_list}), session (written by analytic/session/).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;

final class StartApi {

    private StartApi() {
    }

    static void install(Routes r) {
        r.get("base/latest-update-all", StartApi::latestUpdates);
        // The app's two clients of these paths: the one that asks with the trailing slash reads the envelope, the other the bare answer.
        r.get("base/config", c -> bareUnlessSlashed(c, Json.obj("config_dict", c.store.document("config"))));
        r.get("base/dict/android", c -> bareUnlessSlashed(c, dictionary(c, language(c))));
        r.patch("base/dict/android", StartApi::changeLanguage);
        r.get("version", StartApi::version);
        r.get("csrf", StartApi::csrf);

        r.get("auth/key", c -> c.auth.publicKeyPem());
        r.post("auth/account/login", c -> signIn(c, c.text("username", ""), c.text("password", "")));
        r.post("auth/login", StartApi::authLogin);
        r.post("auth/account/refreshtoken", StartApi::refresh);
        r.delete("auth/account/logout", c -> {
            c.me();
            c.auth.revoke(c.bearer());
            return null;
        });
        r.delete("auth/account/logout/all", c -> {
            c.auth.revokeAll(c.myId());
            return null;
        });

        r.get("om/account/detail", c -> profile(c.me()));

        r.get("term", c -> publishedTerm(c, "term"));
        r.get("term/privacy", c -> publishedTerm(c, "privacy"));
        r.get("term/data-consent", c -> publishedTerm(c, "data_consent"));
        r.post("term/accept", c -> accept(c, "term", "is_accepted_active_consent"));
        r.post("term/privacy/accept", c -> accept(c, "privacy", "is_accepted_privacy"));
        r.post("term/data-consent/accept", c -> accept(c, "data_consent", "is_accepted_data_consent"));
        r.get("term/register/is-publish", c -> Json.obj(
                "is_publish_term", latestTerm(c, "term") != null,
                "is_publish_privacy", latestTerm(c, "privacy") != null,
                "is_publish_data_consent", latestTerm(c, "data_consent") != null));

        r.post("analytic/session", StartApi::analyticSession);
    }

    /** What the app may see of an account. */
    static JsonObject profile(JsonObject account) {
        JsonObject shown = Json.open(account, "password");
        if (!shown.has("name")) {
            shown.addProperty("name", (Json.text(account, "first_name", "") + " " + Json.text(account, "last_name", "")).trim());
        }
        // the sign-in pages' account (AccountDetailResponse) reads the terms answer as is_accepted_term
        if (shown.has("is_accepted_active_consent")) shown.add("is_accepted_term", shown.get("is_accepted_active_consent"));
        return shown;
    }

    // ---- bootstrap

    private static Object latestUpdates(Call c) {
        String key = c.query("key", null);
        JsonObject out = new JsonObject();
        c.store.updates().forEach((name, time) -> {
            String latest = "latest-update-" + name;
            if (key == null || key.equals(name) || key.equals(latest)) out.addProperty(latest, time);
        });
        return out;
    }

    /** The signed-in account's language, else the first language the dictionary has. */
    static String language(Call c) {
        Integer id = c.accountId();
        JsonObject account = id == null ? null : c.store.find("account", id);
        String language = Json.text(account, "language", null);
        JsonObject dict = c.store.document("dict");
        if (language != null && dict.has(language)) return language;
        return dict.keySet().isEmpty() ? "en" : dict.keySet().iterator().next();
    }

    private static Object bareUnlessSlashed(Call c, JsonObject answer) {
        return c.slashed() ? answer : c.raw(answer);
    }

    private static JsonObject dictionary(Call c, String language) {
        JsonObject words = Json.object(c.store.document("dict"), language);
        return Json.obj(
                "result", words == null ? new JsonObject() : words,
                "language", language,
                "language_list", c.store.document("language"),
                "dict_datetime_update", c.store.updated("dict"));
    }

    private static Object changeLanguage(Call c) {
        JsonObject me = c.me();
        String language = c.text("language", "");
        if (!c.store.document("dict").has(language)) throw ApiError.badRequest("language_not_supported");
        c.store.update("account", Json.id(me), Json.obj("language", language));
        return dictionary(c, language);
    }

    /** action 0: up to date; 1: a newer version exists; 2: below the minimum, update required. */
    private static Object version(Call c) {
        String current = c.query("version", "");
        JsonObject release = Json.object(c.store.document("version"), c.query("device", "android"));
        if (release == null) throw ApiError.notFound("device");
        String latest = Json.text(release, "latest", current);
        int action = compareVersions(current, Json.text(release, "minimum", "0")) < 0 ? 2
                : compareVersions(current, latest) < 0 ? 1 : 0;
        return Json.obj("action", action, "link", Json.text(release, "link", ""), "version", latest);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object csrf(Call c) {
        c.setCookie("csrftoken", c.auth.newCsrf());
        return null;
    }

    // ---- sign-in

    /** Checks the user name (or e-mail) and the RSA-encrypted password; answers the token pair. */
    private static Object signIn(Call c, String username, String encryptedPassword) {
        if (username.isBlank() || encryptedPassword.isBlank()) throw ApiError.badRequest("error_missing_field");
        String password = c.auth.decrypt(encryptedPassword);
        JsonObject account = c.store.first("account", a ->
                username.equalsIgnoreCase(Json.text(a, "username", "")) || username.equalsIgnoreCase(Json.text(a, "email", "")));
        if (account == null || password == null || !password.equals(Json.text(account, "password", null))) {
            throw ApiError.unauthorized("error_username_password_incorrect");
        }
        if (!Json.bool(account, "is_active", true)) throw new ApiError(406, "inactive", "error_inactive_user");
        AccountApi.checkNotLockedOrExpired(c, account);
        return c.auth.issue(Json.id(account));
    }

    /** auth/login: the body's shape names the login (AP, MTL or the plain auth login). */
    private static Object authLogin(Call c) {
        JsonObject credential = Json.object(c.body, "credential");
        if (credential != null && credential.has("username_ap")) {
            return signIn(c, Json.text(credential, "username_ap", ""), Json.text(credential, "password_ap", ""));
        }
        if (credential != null && credential.has("username_mtl")) {
            return signIn(c, Json.text(credential, "username_mtl", ""), Json.text(credential, "password_mtl", ""));
        }
        if (credential != null && credential.has("code")) return AccountApi.codeSignIn(c, Json.text(credential, "code", ""));
        if (credential != null) throw ApiError.unauthorized("error_contact_admin");
        return signIn(c, c.text("username", ""), c.text("password", ""));
    }

    private static Object refresh(Call c) {
        JsonObject pair = c.auth.refresh(c.text("refresh_token", null));
        if (pair == null) throw ApiError.unauthorized("token_not_valid");
        return pair;
    }

    // ---- terms

    private static JsonObject latestTerm(Call c, String type) {
        return c.store.where("term", t -> type.equals(Json.text(t, "type", "")) && Json.bool(t, "is_publish", false))
                .stream().max(Comparator.comparingInt(Json::id)).orElse(null);
    }

    /** Bare to LoginService, which asks without the trailing slash; in the envelope to TermService, which asks with it. */
    private static Object publishedTerm(Call c, String type) {
        JsonObject term = latestTerm(c, type);
        if (term == null) throw ApiError.notFound(type);
        return bareUnlessSlashed(c, term);
    }

    /**
     * Records the account's answer (is_submit) to the current term, and the subscriptions it picked; answers the
     * account bare. LoginService and TermService post the same accept alike (one client, same headers) and read it
     * bare and in the envelope; the envelope's reader also takes a bare answer (BaseResponseDeserializer keeps it
     * as oldResponse, which getBody reads), the bare reader only a bare one.
     */
    private static Object accept(Call c, String type, String flag) {
        JsonObject me = c.me();
        JsonObject term = latestTerm(c, type);
        if (term == null) throw ApiError.notFound(type);
        boolean accepted = Json.bool(c.body, "is_submit", true);
        JsonObject changes = Json.obj(flag, accepted);
        if (c.body.has("selected_subscribe_list")) {
            changes.add(type + "_subscribe_list", c.body.get("selected_subscribe_list"));
        }
        return c.raw(profile(c.store.update("account", Json.id(me), changes)));
    }

    // ---- analytics

    private static Object analyticSession(Call c) {
        JsonObject session = c.body.deepCopy();
        session.remove("id");
        session.addProperty("account_id", c.myId());
        session.addProperty("datetime_create", Store.now());
        return c.store.insert("session", session);
    }
}
