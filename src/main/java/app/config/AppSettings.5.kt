package app.config

import com.google.gson.Gson
import logging2.Logger

/**
 * Reads settings from the cached remote config. Entries whose "type_display" is "Integer"
 * are read but not applied, so those settings keep their default value.
 */
class AppSettings(private val store: PrefStore) : ConfigStore {

    override fun getGetSessionID(): String {
        // The parsed map is kept in store.configCache and shared by every getter, so whichever
        // getter runs first loads it for all the others. If the stored JSON parses to an empty
        // map, this check stays true and each call reads and parses the string again.
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                // The target is the runtime class of the current cache map. For an untyped map,
                // Gson reads JSON numbers as Double, booleans as Boolean and text as String.
                // Parsing sits outside the try, so a malformed cached string throws to the caller
                // instead of falling back to the default.
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            // A missing entry, or one that is not a JSON object, returns the default without
            // logging anything.
            val sessionid = store.configCache["sessionid"] as? Map<String, Any?> ?: return ""
            if (sessionid["type_display"] == "Integer") {
                (sessionid["value"] as? Double)?.toDouble()
            } else {
                // Any non-string value, such as a JSON number, falls through to the default.
                // Trimming turns " abc " into "abc". A blank value comes back as "" rather than
                // the default.
                val value = sessionid["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
            // Any Throwable, including Errors, is logged and replaced by the default below.
            Logger.e(throwable)
        }
        return ""
    }

    override fun getGetTeamInSightTabIsEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            // Only a JSON boolean is accepted. The string "true" or the number 1 falls through and
            // gives false.
            val configTeamInsightTab = store.configCache["config-team-insight-tab"] as? Map<String, Any?> ?: return false
            if (configTeamInsightTab["type_display"] == "Integer") {
                (configTeamInsightTab["value"] as? Double)?.toDouble()
            } else {
                val value = configTeamInsightTab["value"] as? Boolean
                if (value != null) {
                    return value
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return false
    }

    override fun getGetTeamLearningTabIsEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            val configTeamLearningTab = store.configCache["config-team-learning-tab"] as? Map<String, Any?> ?: return false
            if (configTeamLearningTab["type_display"] == "Integer") {
                (configTeamLearningTab["value"] as? Double)?.toDouble()
            } else {
                val value = configTeamLearningTab["value"] as? Boolean
                if (value != null) {
                    return value
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return false
    }

    override fun getGlobalColorPrimary(): String {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            // The default "#000000" applies only when the entry or its string value is absent. A
            // present but empty or blank value returns "".
            val globalColorPrimary = store.configCache["config-primary-color"] as? Map<String, Any?> ?: return "#000000"
            if (globalColorPrimary["type_display"] == "Integer") {
                (globalColorPrimary["value"] as? Double)?.toDouble()
            } else {
                val value = globalColorPrimary["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return "#000000".trim()
    }

    override fun getGlobalColorSecondary(): String {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            // Defaults match the primary color. The tertiary color and the login colors default to
            // "" instead.
            val globalColorSecondary = store.configCache["config-secondary-color"] as? Map<String, Any?> ?: return "#000000"
            if (globalColorSecondary["type_display"] == "Integer") {
                (globalColorSecondary["value"] as? Double)?.toDouble()
            } else {
                val value = globalColorSecondary["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return "#000000"
    }

    override fun getGlobalColorTertiary(): String {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            val globalColorTertiary = store.configCache["config-tertiary-color"] as? Map<String, Any?> ?: return ""
            if (globalColorTertiary["type_display"] == "Integer") {
                (globalColorTertiary["value"] as? Double)?.toDouble()
            } else {
                val value = globalColorTertiary["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return ""
    }

    /**
     * These getters return the stored string as-is, without parsing or trimming. They return ""
     * when the key was never written.
     */
    override fun getHomeConfigCache(): String =
        store.getString("latest-update-home-config-cache", "")

    override fun getHomeMenuCache(): String =
        store.getString("latest-update-home-menu-cache", "")

    override fun getLanguageList(): String =
        store.getString("PREF_KEY_LANGUAGE_LIST", "")

    override fun getLatestUpdateConfig(): String =
        store.getString("latest-update-config", "")

    override fun getLatestUpdateDict(): String =
        store.getString("latest-update-dict", "")

    override fun getLatestUpdateFilterCategory(): String =
        store.getString("latest-update-filter-category", "")

    override fun getLatestUpdateFilterDepartment(): String =
        store.getString("latest-update-filter-department", "")

    override fun getLatestUpdateFilterInstructor(): String =
        store.getString("latest-update-filter-instructor", "")

    override fun getLatestUpdateFilterProvider(): String =
        store.getString("latest-update-filter-provider", "")

    override fun getLatestUpdateHomeConfig(): String =
        store.getString("latest-update-home-config", "")

    override fun getLatestUpdateHomeMenu(): String =
        store.getString("latest-update-home-menu", "")

    override fun getLoginBackend(): String {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            // The backend is read as a string, so a value of "1" is returned but a JSON number 1
            // gives "0".
            val account = store.configCache["config-login-backend"] as? Map<String, Any?> ?: return "0"
            if (account["type_display"] == "Integer") {
                (account["value"] as? Double)?.toDouble()
            } else {
                val value = account["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return "0"
    }

    override fun getLoginBottomLogoImageAlpha(): Float {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            // Written as an explicit null check, but it has the same effect as the elvis returns
            // in the other getters.
            val account = store.configCache["config-login-bottom-logo-image-alpha"] as? Map<String, Any?>
            if (account == null) return 1.0f
            if (account["type_display"] == "Integer") {
                (account["value"] as? Double)?.toDouble()
            } else {
                (account["value"] as? Float)?.let {
                    return it
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return 1.0f
    }

    override fun getLoginBottomTextAlpha(): Float {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            // Same rule as the logo alpha: a missing entry, an Integer entry or any non-Float
            // value gives 1.0f.
            val account = store.configCache["config-login-bottom-text-alpha"] as? Map<String, Any?>
            if (account == null) return 1.0f
            if (account["type_display"] == "Integer") {
                (account["value"] as? Double)?.toDouble()
            } else {
                (account["value"] as? Float)?.let {
                    return it
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return 1.0f
    }

    override fun getLoginButtonColor(): String {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            val buttonColor = store.configCache["config-login-button-color"] as? Map<String, Any?> ?: return ""
            if (buttonColor["type_display"] == "Integer") {
                (buttonColor["value"] as? Double)?.toDouble()
            } else {
                val value = buttonColor["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return ""
    }

    override fun getLoginButtonTextColor(): String {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            val buttonTextColor = store.configCache["config-login-button-text-color"] as? Map<String, Any?> ?: return ""
            if (buttonTextColor["type_display"] == "Integer") {
                (buttonTextColor["value"] as? Double)?.toDouble()
            } else {
                val value = buttonTextColor["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return ""
    }

    override fun getLoginMobile(): String {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            // "-1" is returned when the entry is missing, Integer-typed or not a string. A present
            // blank value returns "" instead.
            val mobile = store.configCache["config-login-mobile"] as? Map<String, Any?> ?: return "-1"
            if (mobile["type_display"] == "Integer") {
                (mobile["value"] as? Double)?.toDouble()
            } else {
                val value = mobile["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return "-1"
    }

    override fun getLoginTextColor(): String {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            val textColor = store.configCache["config-login-text-color"] as? Map<String, Any?> ?: return ""
            if (textColor["type_display"] == "Integer") {
                (textColor["value"] as? Double)?.toDouble()
            } else {
                val value = textColor["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return ""
    }

    override fun getLoginTitle(): String {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            val title = store.configCache["config-login-title"] as? Map<String, Any?> ?: return ""
            if (title["type_display"] == "Integer") {
                (title["value"] as? Double)?.toDouble()
            } else {
                val value = title["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return ""
    }

    override fun getLogo(): String {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            val logo = store.configCache["config-logo"] as? Map<String, Any?> ?: return ""
            if (logo["type_display"] == "Integer") {
                (logo["value"] as? Double)?.toDouble()
            } else {
                val value = logo["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return ""
    }

}
