package app.config

import com.google.gson.Gson
import kotlin.text.trim
import logging2.Logger

/**
 * Implementation of [ConfigStore] backed by a [PrefStore].
 *
 * Remote config values are read from the store's config cache, which is
 * filled lazily from the JSON saved under [cacheKey]. Profile and token
 * values are read straight from the store, some of them decrypted.
 */
class AppSettings(
    private val store: PrefStore
) : ConfigStore {

    /**
     * Backed by the store's field, so every reader of the same store shares this cache and any
     * replacement made here.
     */
    private var configCache: Map<String, Any?>
        get() = store.configCache
        set(value) { store.configCache = value }

    /**
     * Every remote config getter reads its JSON from this one key.
     */
    private val cacheKey = "latest-update-config-cache"

    // ---------------------------------------------------------------
    // Remote config values
    // ---------------------------------------------------------------

    override fun getSearchCourseTabSort(): Int {
        // The saved JSON is parsed only while the cache is empty. Once it holds entries, later
        // writes under cacheKey are not seen here until the cache is emptied. A saved empty object
        // leaves it empty, so it is parsed again on every call.
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                // Gson is given the runtime class of the current empty map and no element types,
                // so it parses JSON numbers in the nested maps as Double, never Int.
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            // A missing key gives null and falls through to the default. A value that is not a map
            // throws ClassCastException, which the catch below turns into the default.
            val config = configCache["search-course-tab-sort"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                // Only an entry that already holds an Int matches here. A Double parsed from JSON
                // without the "Integer" tag yields null, so the default is returned.
                config?.get("value") as? Int
            }
            // Each key has its own default, returned both when the value is absent and after any
            // exception. An "Integer" value of 3.7 truncates to 3, and 3.0 gives 3.
            value ?: 1
        } catch (it: Throwable) {
            Logger.e(it)
            1
        }
    }

    override fun getSearchLearningContentTabSort(): Int {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["search-learning-content-tab-sort"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                config?.get("value") as? Int
            }
            value ?: 3
        } catch (it: Throwable) {
            Logger.e(it)
            3
        }
    }

    override fun getSearchActivityTabSort(): Int {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["search-activity-tab-sort"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                config?.get("value") as? Int
            }
            value ?: 4
        } catch (it: Throwable) {
            Logger.e(it)
            4
        }
    }

    override fun getSearchExamTabSort(): Int {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["search-exam-tab-sort"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                config?.get("value") as? Int
            }
            value ?: 5
        } catch (it: Throwable) {
            Logger.e(it)
            5
        }
    }

    override fun getRequestFormProcessDuration(): Int {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["request-form-process-duration"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                config?.get("value") as? Int
            }
            value ?: 7
        } catch (it: Throwable) {
            Logger.e(it)
            7
        }
    }

    override fun getSearchContentProgramTabSort(): Int {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["search-content-program-tab-sort"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                config?.get("value") as? Int
            }
            value ?: 7
        } catch (it: Throwable) {
            Logger.e(it)
            7
        }
    }

    override fun getSearchEventProgramTabSort(): Int {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["search-event-program-tab-sort"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                config?.get("value") as? Int
            }
            value ?: 8
        } catch (it: Throwable) {
            Logger.e(it)
            8
        }
    }

    override fun getSearchEventTabSort(): Int {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["search-event-tab-sort"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                config?.get("value") as? Int
            }
            value ?: 9
        } catch (it: Throwable) {
            Logger.e(it)
            9
        }
    }

    override fun getSearchExTrainingTabSort(): Int {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["search-ex-training-tab-sort"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                config?.get("value") as? Int
            }
            value ?: 11
        } catch (it: Throwable) {
            Logger.e(it)
            11
        }
    }

    override fun getSearchInstructorTabSort(): Int {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["search-instructor-tab-sort"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                config?.get("value") as? Int
            }
            value ?: 12
        } catch (it: Throwable) {
            Logger.e(it)
            12
        }
    }

    override fun getPoweredByLogo(): String {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["config-logo-powered-by"] as Map<String, Any?>?
            // Integer-typed entries never yield a string value
            val value = if (config?.get("type_display") == "Integer") {
                null
            } else {
                // A value of any non-string type yields null, so the default is returned.
                config?.get("value") as? String
            }
            // The value is trimmed, so a whitespace-only value returns "" instead of the default.
            value?.trim() ?: ""
        } catch (it: Throwable) {
            Logger.e(it)
            ""
        }
    }

    override fun getPoweredByEnable(): Int {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["config-powered-by-enable"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                config?.get("value") as? Int
            }
            value ?: 1
        } catch (it: Throwable) {
            Logger.e(it)
            1
        }
    }

    override fun getPoweredByRedirect(): String {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["config-powered-by-redirect"] as Map<String, Any?>?
            // Integer-typed entries never yield a string value
            val value = if (config?.get("type_display") == "Integer") {
                null
            } else {
                config?.get("value") as? String
            }
            value?.trim() ?: ""
        } catch (it: Throwable) {
            Logger.e(it)
            ""
        }
    }

    override fun getNotificationColor(): String {
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        return try {
            val config = configCache["config-notification-color"] as Map<String, Any?>?
            // Integer-typed entries never yield a string value
            val value = if (config?.get("type_display") == "Integer") {
                null
            } else {
                config?.get("value") as? String
            }
            // The fallback applies only when the value is absent or not a string. A
            // whitespace-only string returns "", not "#000000".
            value?.trim() ?: "#000000"
        } catch (it: Throwable) {
            Logger.e(it)
            "#000000"
        }
    }

    // ---------------------------------------------------------------
    // Profile + auth data
    // ---------------------------------------------------------------

    override fun getProfilePayload(): String = store.getString("payload", "")

    /**
     * Stored encrypted and decrypted on each read. An unset key passes "" to the decrypter.
     */
    override fun getProfileFirstName(): String = store.getString("firstname", "").decryptedOrEmpty()

    override fun getProfileLastName(): String = store.getString("lastname", "").decryptedOrEmpty()

    override fun getProfileEmail(): String = store.getString("email_profile", "").decryptedOrEmpty()

    override fun getProfilePhone(): String = store.getString("phone_number_profile", "").decryptedOrEmpty()

    /**
     * Unlike the name, email and phone fields, this value is returned as stored, without
     * decryption.
     */
    override fun getProfilePosition(): String = store.getString("position_profile", "")

    override fun getProfileImage(): String = store.getString("image_profile", "")

    override fun getProfileIsTeamDashBoard(): Boolean = store.getBoolean("team_dashboard_profile", false)

    /**
     * Returns "en" only when the key was never written. A stored empty string is returned as is.
     */
    override fun getProfileLanguage(): String = store.getString("default_language", "en")

    /**
     * Decrypted on every call. The result is not cached, so each call repeats the store read and
     * the decryption.
     */
    override fun getRefreshToken(): String =
        store.getString("refresh_token", "").decryptedOrEmpty()

    /**
     * A null result from decryption becomes "", so callers cannot tell a missing value from one
     * that failed to decrypt.
     */
    private fun String.decryptedOrEmpty(): String =
        EncryptionHelper.decrypted(this) ?: ""

}
