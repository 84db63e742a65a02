package app.config

import com.google.gson.Gson
import logging2.Logger

class AppSettings(private val store: PrefStore) : ConfigStore {

    // -----------------------------------------------------------------
    // search-learning-path-tab-sort
    // -----------------------------------------------------------------
    override fun getSearchLearningPathTabSort(): Int {

        // This tab position is returned when the entry is absent or unusable.
        var value: Int = 2
        // The shared cache is filled lazily from the saved JSON only while it is empty. Once any
        // getter has loaded it, every other getter reads the same map without touching preferences
        // again.
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            // An empty string means no config was saved, so the cache stays empty and the default
            // is returned. The load runs again on each call for as long as the cache stays empty.
            if (latestCache.length > 0) {
                // The target type is the map's runtime class, so its generic types are erased.
                // Nested entries come back as Gson's own maps holding untyped values.
                store.configCache =
                    Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            // A missing key yields null, and every later access is a safe call, so the default is
            // kept. An entry that is not a JSON object fails the cast here, and the catch keeps
            // the default.
            val cacheItem: MutableMap<String, Any?>? = store.configCache["search-learning-path-tab-sort"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // Gson reads every JSON number in a map of untyped values as a Double, so an
                // "Integer" entry arrives as, for example, 2.0. toInt() truncates toward zero, so
                // 7.9 gives 7.
                if (cacheItem["value"] is Double)
                    value = (cacheItem["value"] as Double).toInt()
            } else {
                // Outside the "Integer" display type, only a value that is already an Int is
                // taken; anything else keeps the default.
                if (cacheItem?.get("value") is Int)
                    value = cacheItem["value"] as Int
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // search-live-tab-sort
    // -----------------------------------------------------------------
    override fun getSearchLiveTabSort(): Int {

        // This tab position is returned when the entry is absent or unusable.
        var value: Int = 10
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache =
                    Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["search-live-tab-sort"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // The value is a Double after Gson parsing, so 10.0 becomes 10.
                if (cacheItem["value"] is Double)
                    value = (cacheItem["value"] as Double).toInt()
            } else {
                if (cacheItem?.get("value") is Int)
                    value = cacheItem["value"] as Int
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // search-provider-tab-sort
    // -----------------------------------------------------------------
    override fun getSearchProviderTabSort(): Int {

        // This tab position is returned when the entry is absent or unusable.
        var value: Int = 13
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache =
                    Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["search-provider-tab-sort"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // The value is a Double after Gson parsing, so 13.0 becomes 13.
                if (cacheItem["value"] is Double)
                    value = (cacheItem["value"] as Double).toInt()
            } else {
                if (cacheItem?.get("value") is Int)
                    value = cacheItem["value"] as Int
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // search-public-learning-tab-sort
    // -----------------------------------------------------------------
    override fun getSearchPublicLearningTabSort(): Int {

        // This tab position is returned when the entry is absent or unusable.
        var value: Int = 6
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache =
                    Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["search-public-learning-tab-sort"]
            if ("Integer" == cacheItem?.get("type_display")) {
                if (cacheItem["value"] is Double)
                    value = (cacheItem["value"] as Double).toInt()
            } else {
                if (cacheItem?.get("value") is Int)
                    value = cacheItem["value"] as Int
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // search-survey-tab-sort
    // -----------------------------------------------------------------
    override fun getSearchSurveyTabSort(): Int {

        // This tab position is returned when the entry is absent or unusable.
        var value: Int = 14
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache =
                    Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["search-survey-tab-sort"]
            if ("Integer" == cacheItem?.get("type_display")) {
                if (cacheItem["value"] is Double)
                    value = (cacheItem["value"] as Double).toInt()
            } else {
                if (cacheItem?.get("value") is Int)
                    value = cacheItem["value"] as Int
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // semantic colour, keyed by SemanticColor.config
    // -----------------------------------------------------------------
    override fun getSemanticColor(semanticColor: SemanticColor): String {

        // GREY is a fixed colour and never reads the config cache, even when an entry exists for
        // its key.
        if (semanticColor == SemanticColor.GREY) {
            return "#8A96A2"
        } else {
            // The cache key is the enum's config field, not the enum constant's name.
            val semanticColorName: String = semanticColor.config

            // White is returned when the entry is missing, has an "Integer" display type, or holds
            // a non-string value.
            var value = "#FFFFFF"
            if (store.configCache.isEmpty()) {
                val latestCache = store.getString("latest-update-config-cache", "")
                if (latestCache.length > 0) {
                    store.configCache =
                        Gson().fromJson(latestCache, (store.configCache).javaClass)
                }
            }

            // try load from cache
            try {
                val cacheItem: MutableMap<String, Any?>? =
                    store.configCache[semanticColorName]
                // An "Integer" display type is never read as a colour, so the default stays.
                if ("Integer" == cacheItem?.get("type_display")) {
                    // Integer entries keep the default
                } else {
                    // Only a String value is taken. The result is trimmed on return, so " #1A2B3C
                    // " becomes "#1A2B3C". No check is made that the string is a valid colour.
                    if (cacheItem?.get("value") is String)
                        value = cacheItem["value"] as String
                }
            } catch (ex: Throwable) {
                Logger.e(ex)
            }
            // return result
            return value.trim()
        }
    }

    // -----------------------------------------------------------------
    // survey-question-label-condition
    // -----------------------------------------------------------------
    override fun getSurveyQuestionLabel(): String {

        // An empty string is returned when no label is configured. Because the result is trimmed,
        // a whitespace-only label also comes back empty.
        var value = ""
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache =
                    Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["survey-question-label-condition"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // Integer entries keep the default
            } else {
                // Only a String value is taken; a number or boolean stored under this key keeps
                // the empty default.
                if (cacheItem?.get("value") is String)
                    value = cacheItem["value"] as String
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value.trim()
    }

    // ---------------------------
    // user
    // ---------------------------
    // userid
    override fun getUserId(): Int {
        // User fields come straight from preferences, not from the config cache. 0 is returned
        // when no user id is stored.
        return store.getInt("userid", 0)
    }

    // userIsAdmin
    override fun getUserIsAdmin(): Boolean {
        // This reads preferences only; false is returned when nothing is stored.
        return store.getBoolean("userIsAdmin", false)
    }

    // username
    override fun getUsername(): String {
        // An empty string is returned when no username is stored.
        return store.getString("username", "")
    }

    // -----------------------------------------------------------------
    // access_login
    // -----------------------------------------------------------------
    override fun isAccessLogin(): Boolean {
        // This reads preferences rather than the config cache; false is returned when nothing is
        // stored.
        return store.getBoolean("access_login", false)
    }

    // -----------------------------------------------------------------
    // config-account-email-confirm-is-enable
    // -----------------------------------------------------------------
    override fun isAccountEmailConfirmIsEnable(): Boolean {

        // Unlike the other flags, this one defaults to true, so email confirmation counts as
        // enabled when the entry is absent or malformed.
        var value: Boolean = true
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache = Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["config-account-email-confirm-is-enable"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // Integer entries keep the default
            } else {
                // Only a JSON boolean counts. A string such as "true" or a number such as 1 keeps
                // the default.
                if (cacheItem?.get("value") is Boolean)
                    value = cacheItem["value"] as Boolean
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // application-borrow-book-is-enabled
    // -----------------------------------------------------------------
    override fun isBorrowBookEnabled(): Boolean {

        // This flag stays off unless the config explicitly holds a boolean true.
        var value: Boolean = false
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache = Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["application-borrow-book-is-enabled"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // Integer entries keep the default
            } else {
                // Only a JSON boolean counts; any other type keeps the default of false.
                if (cacheItem?.get("value") is Boolean)
                    value = cacheItem["value"] as Boolean
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // commo-chat-package-create-new-room
    // -----------------------------------------------------------------
    override fun isCommoPackageCreateNewRoom(): Boolean {

        // This flag stays off unless the config explicitly holds a boolean true.
        var value: Boolean = false
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache = Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["commo-chat-package-create-new-room"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // Integer entries keep the default
            } else {
                if (cacheItem?.get("value") is Boolean)
                    value = cacheItem["value"] as Boolean
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // is-creator
    // -----------------------------------------------------------------
    override fun isCreator(): Boolean {
        // This reads preferences rather than the config cache; false is returned when nothing is
        // stored.
        return store.getBoolean("is-creator", false)
    }

    // -----------------------------------------------------------------
    // config-dynamic-card-is-enabled
    // -----------------------------------------------------------------
    override fun isDynamicCardIsEnable(): Boolean {

        // This flag stays off unless the config explicitly holds a boolean true.
        var value = false
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache = Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["config-dynamic-card-is-enabled"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // Integer entries keep the default
            } else {
                if (cacheItem?.get("value") is Boolean)
                    value = cacheItem["value"] as Boolean
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // ecosystem-is-enabled
    // -----------------------------------------------------------------
    override fun isEcosystemEnabled(): Boolean {

        // This flag stays off unless the config explicitly holds a boolean true.
        var value: Boolean = false
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache = Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["ecosystem-is-enabled"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // Integer entries keep the default
            } else {
                if (cacheItem?.get("value") is Boolean)
                    value = cacheItem["value"] as Boolean
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // home-menu-category
    // -----------------------------------------------------------------
    override fun isEnableHomeMenuCategory(): Boolean {

        // This flag stays off unless the config explicitly holds a boolean true.
        var value: Boolean = false
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache =
                    Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["home-menu-category"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // Integer entries keep the default
            } else {
                if (cacheItem?.get("value") is Boolean)
                    value = cacheItem["value"] as Boolean
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // home-menu-event-program
    // -----------------------------------------------------------------
    override fun isEnableHomeMenuClass(): Boolean {

        // This flag stays off unless the config explicitly holds a boolean true.
        var value: Boolean = false
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache =
                    Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            // The key read here is home-menu-event-program, whatever the method name suggests.
            val cacheItem: MutableMap<String, Any?>? = store.configCache["home-menu-event-program"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // Integer entries keep the default
            } else {
                if (cacheItem?.get("value") is Boolean)
                    value = cacheItem["value"] as Boolean
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // home-menu-talsazo-content
    // -----------------------------------------------------------------
    override fun isEnableHomeMenuTalsazoContent(): Boolean {

        // This flag stays off unless the config explicitly holds a boolean true.
        var value: Boolean = false
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache = Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["home-menu-talsazo-content"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // Integer entries keep the default
            } else {
                if (cacheItem?.get("value") is Boolean)
                    value = cacheItem["value"] as Boolean
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

    // -----------------------------------------------------------------
    // home-menu-course-coniclex
    // -----------------------------------------------------------------
    override fun isEnableHomeMenuConiclex(): Boolean {

        // This flag stays off unless the config explicitly holds a boolean true.
        var value: Boolean = false
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache =
                    Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["home-menu-course-coniclex"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // Integer entries keep the default
            } else {
                if (cacheItem?.get("value") is Boolean)
                    value = cacheItem["value"] as Boolean
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
        }
        // return result
        return value
    }

}
