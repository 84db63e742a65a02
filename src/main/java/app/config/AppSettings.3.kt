package app.config

import logging2.Logger
import com.google.gson.Gson

// Getters that read display, label and feature flags from the cached remote config, falling back
// to defaults when a value is missing or unreadable. Each getter first restores the config cache
// from the saved JSON when it is still empty.
class AppSettings(private val prefRepo: PrefStore) : ConfigStore {

    /**
     * The casts to Map<String, *> cannot be checked at runtime beyond the Map part, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override val getLabelAssignedColor: String
        get() {
            // The saved JSON is read only while the cache is empty. A non-empty cache is never
            // reloaded here.
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                // With nothing saved, the cache stays empty, every lookup below yields null, and
                // the getter returns its default.
                if (cachedJson.isNotEmpty()) {
                    // Gson parses into the cache map's own runtime class, which has no type
                    // arguments, so nested JSON objects come back as maps and JSON numbers as
                    // Double. The lookups below rely on that shape. The restored map replaces the
                    // shared cache, so one getter's restore serves all the others.
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                // Each entry is expected to be an object holding "type_display" and "value". A
                // non-map entry makes this cast throw, and the catch turns that into the default.
                // A missing entry makes the "type_display" check false, because null equals
                // nothing, so it takes the plain-value branch and ends as null.
                val labelAssignedColor: Map<String, *>? =
                    prefRepo.configCache["config-label-assigned-color"] as Map<String, *>?
                return if (
                    labelAssignedColor?.get("type_display").equals("Integer")
                ) {
                    (labelAssignedColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    // Only a JSON string passes this cast; a number or boolean here yields null.
                    // Surrounding whitespace is trimmed, so " #FF0000 " becomes "#FF0000". A null
                    // result becomes "".
                    labelAssignedColor?.get("value") as? String
                }
                    ?.trim()
                    ?: ""
            } catch (t: Throwable) {
                // Any Throwable from the lookup is logged and swallowed so a bad entry does not
                // reach the caller. The empty default below is returned instead.
                Logger.instance.e(t)
            }
            // Reached only after an exception, since every normal path returns inside the try.
            return ""
        }

    @Suppress("UNCHECKED_CAST")
    override val getLabelCanceledColor: String
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val labelCanceledColor: Map<String, *>? =
                    prefRepo.configCache["config-label-canceled-color"] as Map<String, *>?
                return if (
                    labelCanceledColor?.get("type_display").equals("Integer")
                ) {
                    (labelCanceledColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    // As with the assigned color, a non-string or missing value ends as "".
                    labelCanceledColor?.get("value") as? String
                }
                    ?.trim()
                    ?: ""
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return ""
        }

    @Suppress("UNCHECKED_CAST")
    override val getLabelEndToEnrollColor: String
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val labelEndToEnrollColor: Map<String, *>? =
                    prefRepo.configCache["config-label-end-to-enroll-color"] as Map<String, *>?
                return if (
                    labelEndToEnrollColor?.get("type_display").equals("Integer")
                ) {
                    (labelEndToEnrollColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    // A non-string or missing value ends as "".
                    labelEndToEnrollColor?.get("value") as? String
                }
                    ?.trim()
                    ?: ""
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return ""
        }

    @Suppress("UNCHECKED_CAST")
    override val getLabelEndedColor: String
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val labelEndedColor: Map<String, *>? =
                    prefRepo.configCache["config-label-ended-color"] as Map<String, *>?
                return if (
                    labelEndedColor?.get("type_display").equals("Integer")
                ) {
                    (labelEndedColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    // A non-string or missing value ends as "".
                    labelEndedColor?.get("value") as? String
                }
                    ?.trim()
                    ?: ""
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return ""
        }

    @Suppress("UNCHECKED_CAST")
    override val getLabelEnrolledColor: String
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val labelEnrolledColor: Map<String, *>? =
                    prefRepo.configCache["config-label-enrolled-color"] as Map<String, *>?
                return if (
                    labelEnrolledColor?.get("type_display").equals("Integer")
                ) {
                    (labelEnrolledColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    // A non-string or missing value ends as "".
                    labelEnrolledColor?.get("value") as? String
                }
                    ?.trim()
                    ?: ""
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return ""
        }

    @Suppress("UNCHECKED_CAST")
    override val getLabelNewColor: String
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val labelNewColor: Map<String, *>? =
                    prefRepo.configCache["config-label-new-color"] as Map<String, *>?
                return if (
                    labelNewColor?.get("type_display").equals("Integer")
                ) {
                    (labelNewColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    // A non-string or missing value ends as "".
                    labelNewColor?.get("value") as? String
                }
                    ?.trim()
                    ?: ""
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return ""
        }

    @Suppress("UNCHECKED_CAST")
    override val getLabelOngoingColor: String
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val labelOngoingColor: Map<String, *>? =
                    prefRepo.configCache["config-label-ongoing-color"] as Map<String, *>?
                return if (
                    labelOngoingColor?.get("type_display").equals("Integer")
                ) {
                    (labelOngoingColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    // A non-string or missing value ends as "".
                    labelOngoingColor?.get("value") as? String
                }
                    ?.trim()
                    ?: ""
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return ""
        }

    @Suppress("UNCHECKED_CAST")
    override val getLabelFullColor: String
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val labelFullColor: Map<String, *>? =
                    prefRepo.configCache["config-label-full-color"] as Map<String, *>?
                return if (
                    labelFullColor?.get("type_display").equals("Integer")
                ) {
                    (labelFullColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    // A non-string or missing value ends as "".
                    labelFullColor?.get("value") as? String
                }
                    ?.trim()
                    ?: ""
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return ""
        }

    @Suppress("UNCHECKED_CAST")
    override val getIdentificationTypePhotoDisplay: Boolean
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val idenTypePhotoDisplay: Map<String, *>? =
                    prefRepo.configCache["iden-type-photo-display"] as Map<String, *>?
                return if (
                    idenTypePhotoDisplay?.get("type_display").equals("Integer")
                ) {
                    (idenTypePhotoDisplay?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    // Only a JSON true or false passes this cast. A string "true" or the number 1
                    // here gives false, as does a missing entry.
                    idenTypePhotoDisplay?.get("value") as? Boolean
                }
                    ?: false
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            // Reached only after an exception. The flag then reads as off.
            return false
        }

    @Suppress("UNCHECKED_CAST")
    override val getIdentificationIsEnabled: Boolean
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val idenIsEnabled: Map<String, *>? =
                    prefRepo.configCache["iden-is-enabled"] as Map<String, *>?
                return if (
                    idenIsEnabled?.get("type_display").equals("Integer")
                ) {
                    (idenIsEnabled?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    // Only a JSON boolean enables this. Any other value type, or no entry, gives
                    // false.
                    idenIsEnabled?.get("value") as? Boolean
                }
                    ?: false
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return false
        }

    @Suppress("UNCHECKED_CAST")
    override val getIdentificationStoreImageLoginIsEnabled: Boolean
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val idenImageLoginIsEnabled: Map<String, *>? =
                    prefRepo.configCache["iden-orig-image-login-is-enabled"] as Map<String, *>?
                return if (
                    idenImageLoginIsEnabled?.get("type_display").equals("Integer")
                ) {
                    (idenImageLoginIsEnabled?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    // Only a JSON boolean enables this. Any other value type, or no entry, gives
                    // false.
                    idenImageLoginIsEnabled?.get("value") as? Boolean
                }
                    ?: false
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return false
        }

    @Suppress("UNCHECKED_CAST")
    override val getHeaderBackgroundColor: String
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val headerBackgroundColor: Map<String, *>? =
                    prefRepo.configCache["config-header-background-color"] as Map<String, *>?
                return if (
                    headerBackgroundColor?.get("type_display").equals("Integer")
                ) {
                    (headerBackgroundColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    // Unlike the label colors, a missing or non-string value falls back to white
                    // rather than "". The exception path below returns the same value, so both
                    // defaults must be changed together.
                    headerBackgroundColor?.get("value") as? String
                }?.trim() ?: "#FFFFFF"
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            // This must stay equal to the fallback in the try so the result is the same whether
            // the value is missing or unreadable.
            return "#FFFFFF"
        }

    @Suppress("UNCHECKED_CAST")
    override val getHeaderTextColor: String
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val headerTextColor: Map<String, *>? =
                    prefRepo.configCache["config-header-text-color"] as Map<String, *>?
                return if (
                    headerTextColor?.get("type_display").equals("Integer")
                ) {
                    (headerTextColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    // A missing or non-string value gives "#202428", matching the exception
                    // default below.
                    headerTextColor?.get("value") as? String
                }?.trim() ?: "#202428"
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return "#202428"
        }

    @Suppress("UNCHECKED_CAST")
    override val getHeaderTitleColor: String
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val headerTitleColor: Map<String, *>? =
                    prefRepo.configCache["config-header-title-color"] as Map<String, *>?
                return if (
                    headerTitleColor?.get("type_display").equals("Integer")
                ) {
                    (headerTitleColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    // A missing or non-string value gives "#212121", matching the exception
                    // default below.
                    headerTitleColor?.get("value") as? String
                }?.trim() ?: "#212121"
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return "#212121"
        }

    @Suppress("UNCHECKED_CAST")
    override val getIsQuestBadge: Boolean
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val questBadge: Map<String, *>? =
                    prefRepo.configCache["quest-badge-is-enabled"] as Map<String, *>?
                return if (
                    questBadge?.get("type_display").equals("Integer")
                ) {
                    (questBadge?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    // Only a JSON boolean enables the badge. Any other value type, or no entry,
                    // gives false.
                    questBadge?.get("value") as? Boolean
                }
                    ?: false
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return false
        }

    @Suppress("UNCHECKED_CAST")
    override val getIsQuestChallengeCriteria: Boolean
        get() {
            if (prefRepo.configCache.isEmpty()) {
                val cachedJson = prefRepo.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    prefRepo.configCache = Gson().fromJson(cachedJson, prefRepo.configCache.javaClass)
                }
            }
            try {
                val questChallengeCriteria: Map<String, *>? =
                    prefRepo.configCache["quest-challenge-criteria-is-enabled"] as Map<String, *>?
                return if (
                    questChallengeCriteria?.get("type_display").equals("Integer")
                ) {
                    (questChallengeCriteria?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    // Only a JSON boolean enables this. Any other value type, or no entry, gives
                    // false.
                    questChallengeCriteria?.get("value") as? Boolean
                }
                    ?: false
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return false
        }
}
