package app.config

import com.google.gson.Gson
import logging2.Logger

/**
 * Each flag below reads one entry of store.configCache, a map keyed by config name whose entries
 * are maps with "type_display" and "value". Every getter first refills an empty cache from
 * persisted JSON, then returns a fixed default for any missing, mistyped or failing entry. The
 * default is false for most flags and true for the play menu and the exchange rate bot.
 */
class AppSettings(private val store: PrefStore) : ConfigStore {
    /**
     * Cek apakah "Home Menu Course" di Activated
     */
    override val isEnableHomeMenuCourse: Boolean
        get() {
            // The refill happens only while the cache is empty. Once any entry is loaded, reads
            // use the in-memory map and the stored string is not read again.
            if (store.configCache.isEmpty()) {
                // An empty stored string means nothing was saved. The cache then stays empty and
                // every lookup below yields the flag's default.
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    // Gson parses into the runtime class of the current map, so the target type
                    // comes from store.configCache itself. With a raw map target, Gson turns
                    // nested objects into maps, JSON booleans into Boolean and numbers into
                    // Double. That is why "value" is tested with as? Boolean. This parse sits
                    // before the try, so an exception it throws is not handled by the catch below.
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // A missing entry gives null, which goes to the else branch and yields false. An
                // entry that is not a map throws ClassCastException, which the catch turns into
                // false. Example: {"home-menu-course": {"value": true}} gives true. A value of
                // "true" (a string) or 1 (parsed as 1.0) gives false, because only a Boolean true
                // passes the == true test.
                val configMap = store.configCache["home-menu-course"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                // Any failure, including the cast above, is logged and the flag reports false.
                Logger.e(e)
                false
            }
        }

    /**
     * Cek apakah "Home Menu Learning Material" di Activated
     */
    override val isEnableHomeMenuLearningMaterial: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same refill, lookup and false default as isEnableHomeMenuCourse; only the key
                // differs.
                val configMap = store.configCache["home-menu-learning-material"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

    /**
     * Cek apakah "Home Menu Learning Path" di Activated
     */
    override val isEnableHomeMenuLearningPath: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables the menu.
                val configMap = store.configCache["home-menu-learning-path"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

    /**
     * Cek apakah "Home Menu Learning Playlist" di Activated
     */
    override val isEnableHomeMenuLearningPlaylist: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables the menu.
                val configMap =
                    store.configCache["home-menu-learning-playlist"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

    /**
     * Cek apakah "Home Menu Learning Request" di Activated
     */
    override val isEnableHomeMenuLearningRequest: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables the menu.
                val configMap =
                    store.configCache["home-menu-learning-request"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

    /**
     * Cek apakah "Home Menu Live" di Activated
     */
    override val isEnableHomeMenuLive: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables the menu.
                val configMap = store.configCache["home-menu-live"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

    /**
     * Cek apakah "Home Menu Play" di Activated
     */
    override val isEnableHomeMenuPlay: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Defaults are inverted here, and the entry read is "home-menu-play-leaderboard".
                // A missing entry, a null or non-Boolean value, the "Integer" type and any
                // exception all give true. Only a Boolean false hides the menu. Example: {"value":
                // false} gives false, while {"value": "false"} gives true.
                val configMap =
                    store.configCache["home-menu-play-leaderboard"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        true
                    }
                    else -> {
                        // by default home menu play always shown
                        (configMap?.get("value") as? Boolean) != false
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                // True keeps the failure path in line with the shown-by-default rule above.
                true
            }
        }

    /**
     * Cek apakah "Home Menu Provider" di Activated
     */
    override val isEnableHomeMenuProvider: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables the menu.
                val configMap = store.configCache["home-menu-provider"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

    /**
     * Cek apakah "Home Menu Public Learning" di Activated
     */
    override val isEnableHomeMenuPublicLearning: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables the menu.
                val configMap =
                    store.configCache["home-menu-public-learning"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

    /**
     * Cek apakah Kms is enabled / Activated
     */
    override val isEnableKms: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables KMS.
                val configMap = store.configCache["kms-is-enable"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

    /**
     * Cek apakah "Commo Chat" diaktifkan
     */
    override val isEnabledCommoChat: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables the chat.
                val configMap = store.configCache["commo-chat-display-is-enabled"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }

        }

    /**
     * Cek apakah "Commo Directory" diaktifkan
     */
    override val isEnabledCommoDirectory: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables the directory.
                val configMap = store.configCache["commo-directory-display-is-enabled"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }

        }

    /**
     * Cek apakah Exchange Rate Bot is enabled / Activated
     */
    override val isExchangeRateBotIsEnable: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Like the play menu, only a Boolean false disables the bot. The ?: true turns a
                // missing entry or a non-Boolean value into enabled. Example: {"value": null}
                // gives true.
                val configMap = store.configCache["exchange-rate-bot-is-enable"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        true
                    }
                    else -> {
                        // enabled unless the config says otherwise
                        (configMap?.get("value") as? Boolean) ?: true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                // True matches the enabled-by-default rule above, so a failure never turns the bot
                // off.
                true
            }
        }

    /**
     * cek apakah grading untuk pathway di enable
     */
    override val isGradingEnabled: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse, read from the pathway grading entry; only
                // a Boolean true enables grading.
                val configMap =
                    store.configCache["application-pathway-grading-is-enabled"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

    /**
     *  Cek apakah grow competency diaktifan
     */
    override val isGrowCompetencyIsEnable: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables grow
                // competency.
                val configMap = store.configCache["grow-competency-is-enable"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

    /**
     *  Cek apakah Equivalent Version 4 diaktifan
     */
    override val isGrowEquivalentVersion4Enable: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables this version.
                val configMap = store.configCache["grow-equivalent-version4"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

    /**
     *  Cek apakah grow plan diaktifan
     */
    override val isGrowPlanEnable: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            return try {
                // Same rules as isEnableHomeMenuCourse; only a Boolean true enables grow plan.
                val configMap = store.configCache["grow-plan-is-enable"] as Map<String, Any?>?
                when (configMap?.get("type_display")) {
                    "Integer" -> {
                        // an integer value is not read as a flag, the default applies
                        false
                    }
                    else -> {
                        (configMap?.get("value") as? Boolean) == true
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                false
            }
        }

}
