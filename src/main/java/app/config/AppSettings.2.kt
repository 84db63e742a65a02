package app.config

import com.talsazo.preference.model.FeatureCustomDataModel
import com.google.gson.Gson
import logging2.Logger

// Getters that read the content colour values, the feature custom data and the gamification
// flag from the cached remote configuration. Each getter first reloads the cache from the
// stored JSON when the in-memory cache is empty. Values typed "Integer" never yield a colour
// string, a custom data map or a boolean, so those getters fall back to their default.
class AppSettings(
    private val store: PrefStore,
    private val enableCompetency: Boolean
) : ConfigStore {

    override val getContentColorActivity: String
        get() {
            // The cache is reloaded only while it is empty. Once it holds entries, a newer string
            // stored under this key is not picked up here. If the stored JSON decodes to an empty
            // map, this reload runs again on every call.
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                // An empty stored string means nothing has been cached yet. The in-memory map then
                // stays empty and the lookup below yields the default.
                if (string.length > 0) {
                    // The target type is the cache's own runtime class, so the decoded map matches
                    // what is assigned back. Gson decodes JSON numbers in an untyped map as
                    // Double, which is why the Integer branch casts the value to Double.
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                // This hard cast throws for an entry that is present but not a JSON object, and
                // the catch below turns that into the default. A missing key gives null, which
                // also ends in the default.
                val map = store.configCache["content-activity-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    // A value that is a number, boolean or object rather than a string gives null
                    // here.
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    // Surrounding whitespace is removed, so " abc " comes back as "abc", and an
                    // all-blank value returns as "".
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                // Any failure, including a bad cast, is logged and never reaches the caller.
                Logger.e(t)
            }
            return ""
        }
    /**
     * This and the following colour getters repeat the steps of getContentColorActivity, and only
     * the config key differs. A change to one of them should be made to all of them.
     */
    override val getContentColorArticle: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-material-article-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    override val getContentColorAudio: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-material-audio-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    override val getContentColorClass: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-event-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    override val getContentColorCourse: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-course-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    override val getContentColorDocument: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-material-document-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    override val getContentColorFlashCard: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-material-flash-card-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    override val getContentColorLearningPath: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-learning-path-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    override val getContentColorOnboard: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-onboard-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    override val getContentColorSurvey: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-survey-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    override val getContentColorTest: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-exam-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    override val getContentColorVdo: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-material-video-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    override val getContentColorVdoExternal: String
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                val map = store.configCache["content-material-external-video-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    /**
     * This comes from the constructor, not from the cached configuration, so reloading the cache
     * never changes it.
     */
    override val getEnableCompetencyValue: Boolean
        get() {
            return enableCompetency
        }
    override val getFeatureCustomData: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            // A missing key, a non-object value or a failed cast all end up as an empty map, so
            // the conversion below always gets a JSON object.
            val parseCached: Map<String, Any?> = try {
                val map = store.configCache["config-feature-custom-data"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? Map<String, Any?>
                } else {
                    map?.get("value") as? Map<String, Any?>
                }
                parsed ?: emptyMap()
            } catch (t: Throwable) {
                Logger.e(t); emptyMap<String, Any?>()
            }

            // The map is written back to JSON and read into FeatureCustomDataModel so its fields
            // are filled by name. For example, an empty map becomes "{}", and a null
            // visibleToIsEnable is read as false.
            return (Gson().fromJson(
                Gson().toJson(parseCached),
                FeatureCustomDataModel::class.java
            ) ?: FeatureCustomDataModel()).visibleToIsEnable ?: false
        }
    override val getGamificationIsEnable: Boolean
        get() {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            return try {
                // As in the colour getters, a present non-object entry throws here and the catch
                // returns false.
                val map = store.configCache["gamification-is-enabled"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    // Only a real JSON boolean counts. A string such as "true", or a number, gives
                    // null and so false.
                    map?.get("value") as? Boolean
                }
                parsed ?: false
            } catch (t: Throwable) {
                Logger.e(t)
                // Errors are logged and reported as disabled, never thrown.
                false
            }
        }
}
