package app.config

import com.google.gson.Gson
import logging2.Logger

/**
 * Holds remote feature flags and local preferences in one place. Flag getters read a map that is
 * parsed lazily from the JSON saved under "latest-update-config-cache". Setters write single keys
 * to the store.
 */
class AppSettings(private val store: PrefStore) : ConfigStore {

    override fun isSearchEventProgramEnable(): Boolean {
        // The persisted JSON is parsed only while the in-memory map is empty. If nothing has been
        // saved yet, the map stays empty and every flag read checks the stored string again.
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                // Gson is given the runtime class of the current map, so the parsed result has the
                // same map class as the one it replaces.
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }
        var isEnable = true
        try {
            // Each entry is expected to be a nested object such as {"type_display": "...",
            // "value": true}. The cast checks only that the entry is a Map, and a missing entry
            // gives null, which falls through to the default.
            val configDto = store.configCache["search-event-program-enable"] as? Map<String, Any?>
            // An entry marked "Integer" never overrides the flag. It keeps the initial value, true
            // here.
            isEnable = if (configDto?.get("type_display") == "Integer") {
                // Integer-typed entries keep the default
                isEnable
            } else {
                // Only a real Boolean counts. Gson reads a JSON true as Boolean, but a string
                // "true" or a number fails the cast, and the flag stays enabled.
                configDto?.get("value") as? Boolean ?: true
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
        return isEnable
    }

    override fun isSearchExTrainingEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }
        var isEnable = true
        try {
            val configDto = store.configCache["search-ex-training-enable"] as? Map<String, Any?>
            isEnable = if (configDto?.get("type_display") == "Integer") {
                // Integer-typed entries keep the default
                isEnable
            } else {
                configDto?.get("value") as? Boolean ?: true
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
        return isEnable
    }

    override fun isSearchExamEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }
        var isEnable = true
        try {
            val configDto = store.configCache["search-exam-enable"] as? Map<String, Any?>
            isEnable = if (configDto?.get("type_display") == "Integer") {
                // Integer-typed entries keep the default
                isEnable
            } else {
                configDto?.get("value") as? Boolean ?: true
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
        return isEnable
    }

    override fun isSearchLearningContentEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }
        var isEnable = true
        try {
            val configDto = store.configCache["search-learning-content-enable"] as? Map<String, Any?>
            isEnable = if (configDto?.get("type_display") == "Integer") {
                // Integer-typed entries keep the default
                isEnable
            } else {
                configDto?.get("value") as? Boolean ?: true
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
        return isEnable
    }

    override fun isSearchLearningPathEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }
        var isEnable = true
        try {
            val configDto = store.configCache["search-learning-path-enable"] as? Map<String, Any?>
            isEnable = if (configDto?.get("type_display") == "Integer") {
                // Integer-typed entries keep the default
                isEnable
            } else {
                configDto?.get("value") as? Boolean ?: true
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
        return isEnable
    }

    override fun isSearchLiveEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }
        var isEnable = true
        try {
            val configDto = store.configCache["search-live-enable"] as? Map<String, Any?>
            isEnable = if (configDto?.get("type_display") == "Integer") {
                // Integer-typed entries keep the default
                isEnable
            } else {
                configDto?.get("value") as? Boolean ?: true
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
        return isEnable
    }

    override fun isSearchPublicLearningEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }
        var isEnable = true
        try {
            val configDto = store.configCache["search-public-learning-enable"] as? Map<String, Any?>
            isEnable = if (configDto?.get("type_display") == "Integer") {
                // Integer-typed entries keep the default
                isEnable
            } else {
                configDto?.get("value") as? Boolean ?: true
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
        return isEnable
    }

    override fun isSearchSurveyEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }
        var isEnable = true
        try {
            val configDto = store.configCache["search-survey-enable"] as? Map<String, Any?>
            isEnable = if (configDto?.get("type_display") == "Integer") {
                // Integer-typed entries keep the default
                isEnable
            } else {
                configDto?.get("value") as? Boolean ?: true
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
        return isEnable
    }

    override fun isShowChat(): Boolean {
        // Returns false until setShowChat has stored a value.
        return store.getBoolean("IS_SHOW_CHAT", false)
    }

    override fun isShowContent(): Boolean {
        // Returns false until setShowContent has stored a value.
        return store.getBoolean("IS_SHOW_CONTENT", false)
    }

    override fun isShowQrAssessmentClass(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }

        // Unlike the search flags, this one defaults to disabled. A missing entry, an "Integer"
        // entry or a non-Boolean value all return false.
        var isEnable = false

        try {
            val configDto = store.configCache["qrcode-assessment-class-is-enable"] as? Map<String, Any?>

            isEnable = if (configDto?.get("type_display") == "Integer") {
                // Integer-typed entries keep the default
                isEnable
            } else {
                configDto?.get("value") as? Boolean ?: false
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }

        return isEnable
    }

    override fun isValidateBlinkIsEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }
        // Defaults to disabled. The same entry rules apply as for the other flag getters.
        var remoteValue = false
        try {
            val jsonGet = store.configCache["iden-validate-blink-is-enable"] as? Map<String, Any?>
            remoteValue = if (jsonGet?.get("type_display") == "Integer") {
                // Integer-typed entries keep the default
                remoteValue
            } else {
                jsonGet?.get("value") as? Boolean ?: false
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
        return remoteValue
    }

    override fun isVimeoEnabled(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }

        // Defaults to disabled. Only an explicit Boolean true in "value" turns it on.
        var isEnable = false

        try {
            val configDto = store.configCache["material-external-video-vimeo-is-enabled"] as? Map<String, Any?>

            isEnable = if (configDto?.get("type_display") == "Integer") {
                // Integer-typed entries keep the default
                isEnable
            } else {
                configDto?.get("value") as? Boolean ?: false
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }

        return isEnable
    }

    /**
     * Replaces the persisted config that the flag getters parse.
     */
    override fun saveConfigJson(json: String) {
        // Emptying the cached map forces the next flag read to parse the newly saved JSON. Without
        // this, the previously parsed map would keep being served. The new map's class also
        // becomes the type Gson parses into.
        store.configCache = mutableMapOf()
        store.putString("latest-update-config-cache", json)
    }

    override fun saveDict(json: String) {
        store.putString("latest-update-dict-cache", json)
    }

    override fun setAccessLogin(isLogin: Boolean) {
        store.putBoolean("access_login", isLogin)
    }

    override fun setAccessToken(value: String) {
        // If encrypted() yields null, an empty string is stored instead, so the previous token is
        // overwritten rather than kept.
        store.putString("access_token", value.encrypted() ?: "")
    }

    override fun setClusterUrl(value: String) {
        val url = "https://$value/api/"
        // Uses the commit variant of the store, unlike most setters here.
        store.putStringByCommit("PREF_KEY_CLUSTER_URL", url)
    }

    override fun setCreator(isCreator: Boolean) {
        store.putBoolean("is-creator", isCreator)
    }

    override fun setDateTimeGetNewsUpdate(value: String) {
        store.putString("news_update_datetime", value)
    }

    override fun setEmojiRecent(value: String) {
        store.putString("emoji_recent", value)
    }

    override fun setFcmToken(value: String) {
        store.putString("fcmtoken", value)
    }

    /**
     * Written with the commit variant, like the other capability flags below.
     */
    fun setGrowCompetencyIsEnable(isEnable: Boolean) {
        store.putBooleanByCommit("grow-competency-is-enable", isEnable)
    }

    fun setGrowPlanIsEnable(isEnable: Boolean) {
        store.putBooleanByCommit("grow-plan-is-enable", isEnable)
    }

    override fun setPreviewGIF(isPreviewGIF: Boolean) {
        store.putBoolean("gif_setting", isPreviewGIF)
    }

    override fun setPreviewSticker(isPreviewSticker: Boolean) {
        store.putBoolean("sticker_setting", isPreviewSticker)
    }

    fun setShowChat(isShow: Boolean) {
        store.putBoolean("IS_SHOW_CHAT", isShow)
    }

    fun setShowContent(isShow: Boolean) {
        store.putBoolean("IS_SHOW_CONTENT", isShow)
    }

    override fun setUserIsAdmin(userIsAdmin: Boolean) {
        store.putBoolean("userIsAdmin", userIsAdmin)
    }

    override fun setUsername(value: String) {
        store.putString("username", value)
    }

    // ── Raw Key-Value proxy methods ────────────────────────────────────────

    override fun setFilterCategoryCache(value: String) {
        store.putString("latest-update-filter-category-cache", value)
    }

    override fun setFilterDepartmentCache(value: String) {
        store.putString("latest-update-filter-department-cache", value)
    }

    override fun setFilterInstructorCache(value: String) {
        store.putString("latest-update-filter-instructor-cache", value)
    }

    override fun setFilterProviderCache(value: String) {
        store.putString("latest-update-filter-provider-cache", value)
    }

    override fun setHomeConfigCache(value: String) {
        store.putString("latest-update-home-config-cache", value)
    }

    override fun setHomeMenuCache(value: String) {
        store.putString("latest-update-home-menu-cache", value)
    }

    override fun setLanguageList(value: String) {
        store.putString("PREF_KEY_LANGUAGE_LIST", value)
    }

    /**
     * This key is separate from "latest-update-config-cache". The flag getters never read it.
     */
    override fun setLatestUpdateConfig(value: String) {
        store.putString("latest-update-config", value)
    }

    override fun setLatestUpdateDict(value: String) {
        store.putString("latest-update-dict", value)
    }

    override fun setLatestUpdateFilterCategory(value: String) {
        store.putString("latest-update-filter-category", value)
    }

    override fun setLatestUpdateFilterDepartment(value: String) {
        store.putString("latest-update-filter-department", value)
    }

    override fun setLatestUpdateFilterInstructor(value: String) {
        store.putString("latest-update-filter-instructor", value)
    }

    override fun setLatestUpdateFilterProvider(value: String) {
        store.putString("latest-update-filter-provider", value)
    }

    override fun setLatestUpdateHomeConfig(value: String) {
        store.putString("latest-update-home-config", value)
    }

    override fun setLatestUpdateHomeMenu(value: String) {
        store.putString("latest-update-home-menu", value)
    }

    fun setPeopleCapabilityIsEnable(isEnable: Boolean) {
        store.putBooleanByCommit("people-capability-is-enable", isEnable)
    }
    override fun setProfileEmail(value: String) {
        // Stored encrypted. A null result from encrypted() stores an empty string.
        store.putString("email_profile", value.encrypted() ?: "")
    }

    override fun setProfileFirstName(value: String) {
        store.putString("firstname", value.encrypted() ?: "")
    }

    override fun setProfileImage(value: String) {
        store.putString("image_profile", value)
    }

    override fun setProfileIsTeamDashBoard(value: Boolean) {
        store.putBoolean("team_dashboard_profile", value)
    }

    override fun setProfileLanguage(value: String) {
        store.putString("default_language", value)
    }

    override fun setProfileLastName(value: String) {
        store.putString("lastname", value.encrypted() ?: "")
    }

    override fun setProfilePayload(value: String) {
        store.putString("payload", value)
    }

    override fun setProfilePhone(value: String) {
        store.putString("phone_number_profile", value.encrypted() ?: "")
    }

    override fun setProfilePosition(value: String) {
        store.putString("position_profile", value)
    }

    override fun setRefreshToken(value: String) {
        // A null encryption result stores an empty string in place of the previous refresh token.
        store.putString("refresh_token", value.encrypted() ?: "")
    }

    override fun setGetCSRFToken(value: String) {
        // A null encryption result stores an empty string in place of the previous token.
        store.putString("csrftoken", value.encrypted() ?: "")
    }

    override fun setUserId(userId: Int) {
        // Stored as a plain Int with no encryption, unlike the tokens and name fields.
        store.putInt("userid", userId)
    }

}
