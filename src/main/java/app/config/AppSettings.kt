package app.config

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.google.gson.Gson
import logging2.Logger

// Reads settings from the stored preferences and from the cached remote config.
class AppSettings(storage: PrefStore) : ConfigStore {

    private val store = storage
    private val enableCapability: Boolean

    init {
        // The in-memory config cache is filled lazily from the JSON string stored under
        // "latest-update-config-cache". This only happens while the cache is empty, so a non-empty
        // cache is never replaced here. The same step is repeated at the top of every config
        // getter.
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                // Gson parses into the runtime class of the current cache map, with untyped
                // values. JSON numbers therefore arrive as Double and arrays as lists, which is
                // why the branches below test for Double rather than Int.
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                // This parse runs outside any try block. Malformed JSON or a non-object top level
                // therefore throws to whoever constructed this object, instead of falling back to
                // a default.
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }
        // Each config entry is a map holding "type_display" and "value". Entries typed "Integer"
        // always resolve to null here, so only a real Boolean value can turn the flag on. A
        // missing key, a wrong type or any thrown error all give false.
        val enableCompetency = try {
            store.getConfigCache()["grow-competency-is-enable"]?.let {
                when {
                    it["type_display"] == "Integer" -> {
                        it["value"] as? Double
                        null
                    }

                    it["value"] is Boolean -> it["value"] as Boolean
                    else -> null
                }
            } ?: false
        } catch (exception: Throwable) {
            Logger.e(exception)
            false
        }
        // The capability flag only counts when the competency flag is on.
        if (enableCompetency) {
            if (store.getConfigCache().isEmpty()) {
                val cache =
                    store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                    store.setConfigCache(cacheMap as MutableMap<String, Any>)
                }
            }
            // This value is computed once, at construction. Later changes to the config cache do
            // not affect isEnableCapability() until a new instance is created.
            enableCapability = try {
                val capability =
                    store.getConfigCache()["people-capability-is-enable"]?.let {
                        when {
                            it["type_display"] == "Integer" -> {
                                it["value"] as? Double
                                null
                            }

                            it["value"] is Boolean -> it["value"] as Boolean
                            else -> null
                        }
                    }

                capability ?: false
            } catch (exception: Throwable) {
                Logger.e(exception)
                false
            }
        } else {
            enableCapability = false
        }
    }

    override fun setAccessToken(accessToken: String) {
        // If encryption returns null, nothing is written and any previously stored token stays in
        // place.
        EncryptionHelper.encryption(accessToken)?.let {
            store.setString(Constants.Token.ACCESS_TOKEN, it)
        }
    }

    override fun getAccessToken(): String {
        // If decryption yields null, for example for the empty default when no token is stored,
        // the getter returns "".
        return EncryptionHelper.decrypted(
            store.getString(
                "access_token",
                ""
            )
        ) ?: ""
    }

    override fun clearAllConfig() {
        store.deleteAll()
    }

    override fun setClusterBaseUrlPath(clusterBaseUrlPath: String) {
        store.setStringByCommit(PREF_KEY_CLUSTER_URL, clusterBaseUrlPath)
    }

    override fun getClusterUrl(): String {
        return store.getString("PREF_KEY_CLUSTER_URL", "")

    }

    override fun clearClusterBaseUrlPath() {
        store.deleteByCommit("PREF_KEY_CLUSTER_URL")
    }


    /**
     * String config getters follow one pattern. An "Integer"-typed entry resolves to null, a
     * non-String value casts to null, and a String is trimmed. Null, or any exception, falls back
     * to the default, which here is "".
     */
    override fun getGetButtonDisableColor(): String {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }

        return try {
            val s =
                store.getConfigCache()["config-button-disable-color"]?.let {
                    when {
                        it["type_display"] == "Integer" -> {
                            it["value"] as? Double
                            null
                        }

                        else -> {
                            it["value"] as? String
                        }
                    }
                }?.trim()
            s ?: ""
        } catch (exception: Throwable) {
            Logger.e(exception)
            ""
        }
    }

    override fun getGetButtonWaitingColor(): String {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }

        return try {
            val s =
                store.getConfigCache()["config-button-waiting-color"]?.let {
                    when {
                        it["type_display"] == "Integer" -> {
                            it["value"] as? Double
                            null
                        }

                        else -> {
                            it["value"] as? String
                        }
                    }
                }?.trim()
            s ?: ""
        } catch (exception: Throwable) {
            Logger.e(exception)
            ""
        }
    }

    override fun getContentPublicLearningColor(): String {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }

        return try {
            val s =
                store.getConfigCache()["content-public-learning-color"]?.let {
                    when {
                        it["type_display"] == "Integer" -> {
                            it["value"] as? Double
                            null
                        }

                        else -> {
                            it["value"] as? String
                        }
                    }
                }?.trim()
            // Unlike the other color getters, the fallback here is "#000000" rather than "".
            s ?: "#000000"
        } catch (exception: Throwable) {
            Logger.e(exception)
            "#000000"
        }
    }

    /**
     * Boolean config getters use the same rule as the init block. Only a Boolean "value" on a
     * non-"Integer" entry is returned. Everything else gives false.
     */
    override fun getGetConfigExploreisEnable(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }
        return try {
            store.getConfigCache()["config-explore-is-enable"]?.let {
                when {
                    it["type_display"] == "Integer" -> {
                        it["value"] as? Double
                        null
                    }

                    it["value"] is Boolean -> it["value"] as Boolean
                    else -> null
                }
            } ?: false
        } catch (exception: Throwable) {
            Logger.e(exception)
            false
        }
    }

    override fun getFilterProviderCache(): String {
        return store.getString(
            "latest-update-filter-provider-cache",
            ""
        )
    }

    override fun setFilterProviderCache(cache: String) {
        store.setString(
            Constants.CacheKeys.LATEST_UPDATE_FILTER_PROVIDER_CACHE,
            cache
        )
    }

    override fun getFilterCategoryCache(): String {
        return store.getString(
            "latest-update-filter-category-cache",
            ""
        )
    }

    override fun setFilterCategoryCache(cache: String) {
        store.setString(
            Constants.CacheKeys.LATEST_UPDATE_FILTER_CATEGORY_CACHE,
            cache
        )
    }

    override fun getTalsazoXCertificateIsEnabled(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }
        return try {
            store.getConfigCache()["certificate-coniclex-is-enabled"]?.let {
                when {
                    it["type_display"] == "Integer" -> {
                        it["value"] as? Double
                        null
                    }

                    it["value"] is Boolean -> it["value"] as Boolean
                    else -> null
                }
            } ?: false
        } catch (exception: Throwable) {
            Logger.e(exception)
            false
        }
    }

    override fun getGetConfigLearningMaterialAutoPlayIsEnabled(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }
        return try {
            store.getConfigCache()["learning-material-autoplay-is-enabled"]?.let {
                when {
                    it["type_display"] == "Integer" -> {
                        it["value"] as? Double
                        null
                    }

                    it["value"] is Boolean -> it["value"] as Boolean
                    else -> null
                }
            } ?: false
        } catch (exception: Throwable) {
            Logger.e(exception)
            false
        }
    }

    override fun getConfigLoginLayout(): String {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }
        return try {
            val s =
                store.getConfigCache()["config-login-layout"]?.let {
                    when {
                        it["type_display"] == "Integer" -> {
                            it["value"] as? Double
                            null
                        }

                        else -> {
                            it["value"] as? String
                        }
                    }
                }?.trim()
            s ?: ""
        } catch (exception: Throwable) {
            Logger.e(exception)
            ""
        }
    }

    override fun setCSRFToken(csrfToken: String) {
        EncryptionHelper.encryption(csrfToken)?.let {
            store.setString(Constants.Token.CSRF_TOKEN, it)
        }
    }

    override fun getGetCSRFToken(): String {
        // The key read here is expected to match Constants.Token.CSRF_TOKEN used by setCSRFToken.
        // The stored value is decrypted, and a null result becomes "".
        return EncryptionHelper.decrypted(store.getString("csrftoken", "")) ?: ""
    }

    override fun setFcmToken(fcmToken: String) {
        // The FCM token is stored as given, without EncryptionHelper. getFcmToken reads it back
        // without decryption, so the two must stay symmetric.
        store.setString(Constants.Token.FCM_TOKEN, fcmToken)
    }

    override fun getFcmToken(): String {
        return store.getString("fcmtoken", "")
    }


    override fun setContentAssessMandatoryClose(close: String) {
        content_assess_mandatory = close
    }

    /**
     * Keeps the hue and saturation of the receiver color and replaces HSL lightness with
     * luminanceFactor, which ColorUtils expects in 0..1. A blank receiver is treated as white.
     */
    fun String.getColorConfigHexString(luminanceFactor: Float): String {
        val rgbString = this.ifBlank {
            "#FFFFFF"
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot parse. This method
        // does not catch it.
        val rgb = Color.parseColor(rgbString)
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(rgb, hsl)
        hsl[2] = luminanceFactor
        val modifiedColor = ColorUtils.HSLToColor(hsl)
        // HSLToColor returns an opaque color, so the hex string has 8 digits with a leading "ff"
        // alpha. For example, "#000000" with factor 0.5 becomes HSL (0, 0, 0.5), which is
        // "#ff808080".
        val hexColor = Integer.toHexString(modifiedColor)
        return "#$hexColor"
    }

    override fun getConfigLocale(): List<String> {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }

        // An "Integer"-typed entry becomes an Int, which matches neither branch of the when below
        // and so yields an empty list. A list value is returned as is; its element types are not
        // checked.
        return try {
            val s =
                store.getConfigCache()["config-locale"]?.let {
                    when {
                        it["type_display"] == "Integer" -> {
                            (it["value"] as? Double)?.toInt()
                        }

                        else -> {
                            it["value"] as? List<String>
                        }
                    }
                }
            when (s) {
                is List<*> -> {
                    // The cast is unchecked. Non-String elements are only detected when a caller
                    // reads them.
                    s as List<String>
                }

                is String -> {
                    s.trim().split(",")
                }

                else -> {
                    emptyList()
                }
            }
        } catch (exception: Throwable) {
            Logger.e(exception)
            emptyList()
        }
    }

    override fun getEmojiRecent(): String {
        return store.getString("emoji_recent", "")
    }

    override fun setEmojiRecent(text: String) {
        store.setString(Constants.Token.EMOJI_RECENT, text)
    }

    override fun getGetConfigForceRedirectCourse(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString(Constants.CacheKeys.LATEST_UPDATE_CONFIG_CACHE, "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }
        return try {
            store.getConfigCache()[Constants.ConfigKeys.CONFIG_FORCE_REDIRECT_COURSE]?.let {
                when {
                    it["type_display"] == Constants.Types.INTEGER -> {
                        it[Constants.Config.VALUE]?.toString()?.toDouble()
                        null
                    }

                    it[Constants.Config.VALUE] is Boolean -> it[Constants.Config.VALUE] as Boolean
                    else -> null
                }
            } ?: false
        } catch (exception: Throwable) {
            Logger.e(exception)
            false
        }
    }

    override fun getGetConfigForceRedirectCourseValue(): String {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString(Constants.CacheKeys.LATEST_UPDATE_CONFIG_CACHE, "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }

        // Integer-typed values are rendered without a fraction, so 12.0 becomes 12 and then "12".
        // String values are returned untrimmed. Unparseable numbers are logged and give "".
        return try {
            val s =
                store.getConfigCache()[Constants.ConfigKeys.CONFIG_FORCE_REDIRECT_COURSE_VALUE]?.let {
                    when {
                        it["type_display"] == Constants.Types.INTEGER -> {
                            it[Constants.Config.VALUE]?.toString()?.toDouble()?.toInt()
                        }

                        else -> {
                            it[Constants.Config.VALUE] as? String
                        }
                    }
                }?.toString()
            s ?: ""
        } catch (exception: Throwable) {
            Logger.e(exception)
            ""
        }
    }

    override fun getGetConfigLearningMaterialExternalDownloadIsEnable(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString(Constants.CacheKeys.LATEST_UPDATE_CONFIG_CACHE, "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }

        return try {
            store.getConfigCache()[Constants.ConfigKeys.CONFIG_LEARNING_MATERIAL_EXTERNAL_DOWNLOAD_IS_ENABLE]?.let {
                when {
                    it["type_display"] == Constants.Types.INTEGER -> {
                        it[Constants.Config.VALUE]?.toString()?.toDouble()
                        null
                    }

                    it[Constants.Config.VALUE] is Boolean -> it[Constants.Config.VALUE] as Boolean
                    else -> null
                }
            } ?: false
        } catch (exception: Throwable) {
            Logger.e(exception)
            false
        }
    }

    override fun getDaysAfterInDays(): Int {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString(
                "latest-update-config-cache",
                ""
            )
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }

        // Integer-typed values are truncated from Double, so 3.0 becomes 3. A missing key, a null
        // result or an exception all give 0.
        return try {
            val s =
                store.getConfigCache()["content-request-post-attendance"]?.let {
                    when {
                        it["type_display"] == "Integer" -> {
                            (it["value"] as? Double)?.toInt()
                        }

                        else -> {
                            it["value"] as? Int
                        }
                    }
                }
            s ?: 0
        } catch (exception: Throwable) {
            Logger.e(exception)
            0
        }
    }

    override fun getDateTimeGetNewsUpdate(): String {
        return store.getString(
            "news_update_datetime",
            ""
        )
    }

    /**
     * Returns the flag fixed at construction. It is true only if both "grow-competency-is-enable"
     * and "people-capability-is-enable" were true Booleans at that time.
     */
    override fun isEnableCapability(): Boolean {
        return enableCapability
    }


    override fun isAssessChoiceGradeEnable(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString(LATEST_UPDATE_CONFIG_CACHE, "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }
        return try {
            store.getConfigCache()[Constants.ConfigKeys.ASSESS_CHOICE_GRADE_IS_ENABLE]?.let {
                when {
                    it["type_display"] == Constants.Types.INTEGER -> {
                        it[Constants.Config.VALUE]?.toString()?.toDouble()
                        null
                    }

                    it[Constants.Config.VALUE] is Boolean -> it[Constants.Config.VALUE] as Boolean
                    else -> null
                }
            } ?: false
        } catch (exception: Throwable) {
            Logger.e(exception)
            false
        }
    }

    override fun getGetAssessCompetencyIsEnable(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }
        return try {
            store.getConfigCache()["assess-competency-is-enable"]?.let {
                when {
                    it["type_display"] == "Integer" -> {
                        it["value"] as? Double
                        null
                    }

                    it["value"] is Boolean -> it["value"] as Boolean
                    else -> null
                }
            } ?: false
        } catch (exception: Throwable) {
            Logger.e(exception)
            false
        }
    }


    override fun getFilterDepartmentCache(): String {
        return store.getString(
            "latest-update-filter-department-cache",
            ""
        )
    }

    override fun setFilterDepartmentCache(cache: String) {
        store.setString(
            Constants.CacheKeys.LATEST_UPDATE_FILTER_DEPARTMENT_CACHE,
            cache
        )
    }

    override fun getFilterInstructorCache(): String {
        return store.getString(
            "latest-update-filter-instructor-cache",
            ""
        )
    }

    override fun setFilterInstructorCache(cache: String) {
        store.setString(
            Constants.CacheKeys.LATEST_UPDATE_FILTER_INSTRUCTOR_CACHE,
            cache
        )
    }

    /**
     * Unlike the other string getters, this one falls back to "disable" rather than "".
     */
    override fun getGetCompetencyValue(): String {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString(
                "latest-update-config-cache",
                ""
            )
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }

        return try {
            val s =
                store.getConfigCache()["grow-competency-package"]?.let {
                    when {
                        it["type_display"] == "Integer" -> {
                            it["value"] as? Double
                            null
                        }

                        else -> {
                            it["value"] as? String
                        }
                    }
                }?.trim()
            s ?: "disable"
        } catch (exception: Throwable) {
            Logger.e(exception)
            "disable"
        }
    }

    override fun getAccountLoginKey(): String {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString(
                "latest-update-config-cache",
                ""
            )
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }

        return try {
            val s =
                store.getConfigCache()["account-login-key"]?.let {
                    when {
                        it["type_display"] == "Integer" -> {
                            it["value"] as? Double
                            null
                        }

                        else -> {
                            it["value"] as? String
                        }
                    }
                }?.trim()

            s ?: ""
        } catch (exception: Throwable) {
            Logger.e(exception)
            ""
        }
    }

    /**
     * This reads the same key as the init block but re-evaluates on every call, so it can differ
     * from the competency state used to compute enableCapability.
     */
    override fun getEnableCompetency(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }
        return try {
            store.getConfigCache()["grow-competency-is-enable"]?.let {
                when {
                    it["type_display"] == "Integer" -> {
                        it["value"] as? Double
                        null
                    }

                    it["value"] is Boolean -> it["value"] as Boolean
                    else -> null
                }
            } ?: false
        } catch (exception: Throwable) {
            Logger.e(exception)
            false
        }
    }

    override fun getGetConfigKeyPage8(): String {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString(
                LATEST_UPDATE_CONFIG_CACHE,
                ""
            )
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap as MutableMap<String, Any>)
            }
        }

        // Integer-typed values become their whole-number text, so 8.0 becomes "8". String values
        // are trimmed after the toString() call. Null or any exception gives "".
        return try {
            val s =
                store.getConfigCache()[CONFIG_KEY_PAGE_8]?.let {
                    when {
                        it["type_display"] == Constants.Types.INTEGER -> {
                            it[Constants.Config.VALUE]?.toString()?.toDouble()?.toInt()
                        }

                        else -> {
                            it[Constants.Config.VALUE] as? String
                        }
                    }
                }?.toString()?.trim()
            s ?: ""
        } catch (exception: Throwable) {
            Logger.e(exception)
            ""
        }
    }

}
