/*
 * Implements ConfigStore over a PrefStore in two ways: plain preference reads and writes for
 * tokens, profile fields, filter caches and UI switches, and typed getters over a remote config
 * cache held in the store's shared in-memory map. Each cache entry is a map with a "type_display"
 * field and a "value" field. Each getter that uses the cache first refills it from the saved JSON
 * when it is empty, then reads one entry, casts its value and falls back to a fixed default when
 * the entry is missing, has the wrong type or is Integer-typed where that branch yields nothing.
 * Most getters also return that default after logging a Throwable. saveConfigJson writes new JSON
 * and empties the cache, so the next getter call parses the new JSON again. The competency and
 * capability flags are read once in init and kept for the life of the instance, and several
 * progress colours come from a semantic colour whose HSL lightness is forced to a fixed level.
 */
package app.config

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.google.gson.Gson
import logging2.Logger
import com.talsazo.preference.model.FeatureCustomDataModel
import kotlin.text.trim

// Reads settings from the stored preferences and from the cached remote config.
class AppSettings(storage: PrefStore) : ConfigStore {

    /**
     * The single PrefStore behind every method. Its config cache map is shared by all config
     * getters, so a reload done by one getter serves every later call until saveConfigJson empties
     * it again.
     */
    private val store = storage
    /**
     * Snapshot fixed during init and returned unchanged by isEnableCapability. Neither
     * saveConfigJson nor setPeopleCapabilityIsEnable changes it; only a new instance reads the
     * entry again.
     */
    private val enableCapability: Boolean
    /**
     * Snapshot of the "grow-competency-is-enable" cache entry taken during init.
     * getGetEnableCompetencyValue returns it, while getEnableCompetency and
     * isGrowCompetencyIsEnable read the entry again on every call, so they can differ after a
     * reload.
     */
    private val enableCompetency: Boolean
    /**
     * Held only in memory and set by setContentAssessMandatoryClose; it is never written to the
     * store.
     */
    private var content_assess_mandatory = ""

    init {
        // Fills the shared cache before the two flags below are read. If the saved JSON is an
        // empty string, the cache stays empty, both flags end as false and each later getter tries
        // the load again.
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                // Gson receives the runtime class of the current, empty cache map as its target
                // type, so the parsed map has that same class. Nested entry objects come back as
                // Gson's own untyped maps and JSON numbers as Double, which is why later getters
                // look for Double where a whole number is expected.
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap)
            }
        }
        // Only a Boolean value sets the flag, e.g. an entry {"value": true} gives true. A missing
        // key, an Integer-typed entry or a value of any other type gives null and so false. A
        // Throwable is logged and also gives false.
        enableCompetency = try {
            store.getConfigCache()["grow-competency-is-enable"]?.let {
                when {
                    // The Integer case evaluates a Double cast, drops the result and yields null,
                    // so an Integer-typed entry never turns the flag on.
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
                    store.setConfigCache(cacheMap)
                }
            }
            // Same Boolean-only rules as the competency flag: a missing entry, an Integer-typed
            // entry or a non-Boolean value leaves capability false, and a logged Throwable does
            // too.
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
            // With competency off, the capability entry is never looked at, so even a stored true
            // stays without effect for this instance.
            enableCapability = false
        }
    }


    /**
     * Decrypts the stored token through EncryptionHelper; a null result from decryption comes back
     * as an empty string, so callers never see null.
     */
    override fun getAccessToken(): String {
        return EncryptionHelper.decrypted(
            store.getString(
                "access_token",
                ""
            )
        ) ?: ""
    }

    /**
     * Delegates the wipe to the store. The enableCompetency and enableCapability snapshots and
     * content_assess_mandatory keep their values in this instance until a new one is built.
     */
    override fun clearAllConfig() {
        store.deleteAll()
    }

    /**
     * Writes by commit under the PREF_KEY_CLUSTER_URL constant. getClusterUrl and
     * clearClusterBaseUrlPath use the literal key text instead of that constant.
     */
    override fun setClusterBaseUrlPath(clusterBaseUrlPath: String) {
        store.setStringByCommit(PREF_KEY_CLUSTER_URL, clusterBaseUrlPath)
    }

    /**
     * Returns what setClusterUrl committed under this literal key, already wrapped with the scheme
     * and api path, or an empty string when nothing is stored.
     */
    override fun getClusterUrl(): String {
        return store.getString("PREF_KEY_CLUSTER_URL", "")

    }

    /**
     * Removes by commit the literal-key entry that setClusterUrl writes and getClusterUrl reads.
     */
    override fun clearClusterBaseUrlPath() {
        store.deleteByCommit("PREF_KEY_CLUSTER_URL")
    }


    override fun getGetButtonDisableColor(): String {
        // Same lazy reload as in init. It parses the saved JSON only while the shared cache is
        // empty, so after one successful load every getter skips this block until saveConfigJson
        // clears the cache.
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap)
            }
        }

        // An Integer-typed entry yields null and so the empty default. Any other entry counts only
        // when its value is a String, which is trimmed, e.g. " #AABBCC " becomes "#AABBCC".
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
            // The empty string stands for both a missing key and an unusable value, so callers
            // cannot tell them apart.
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
                store.setConfigCache(cacheMap)
            }
        }

        // Same rules as the disable colour: only a String value from a non-Integer entry is used,
        // trimmed; everything else gives an empty string.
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
                store.setConfigCache(cacheMap)
            }
        }

        // Unlike the two button colours, the fallback here is "#000000". It is returned for a
        // missing or unusable value and again after a logged Throwable.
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
            s ?: "#000000"
        } catch (exception: Throwable) {
            Logger.e(exception)
            "#000000"
        }
    }

    override fun getGetConfigExploreisEnable(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap)
            }
        }
        // A Boolean value is returned as it is. An Integer-typed entry, a missing key or a value
        // of any other type gives false.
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

    /**
     * Returns the raw text stored by setFilterProviderCache, or an empty string; nothing is parsed
     * here.
     */
    override fun getFilterProviderCache(): String {
        return store.getString(
            "latest-update-filter-provider-cache",
            ""
        )
    }


    /**
     * Raw text written by setFilterCategoryCache, or an empty string when none was stored.
     */
    override fun getFilterCategoryCache(): String {
        return store.getString(
            "latest-update-filter-category-cache",
            ""
        )
    }


    override fun getTalsazoXCertificateIsEnabled(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap)
            }
        }
        // Same Boolean-only rule for the certificate entry: only a real Boolean value in a
        // non-Integer entry is returned, anything else gives false.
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
                store.setConfigCache(cacheMap)
            }
        }
        // Autoplay follows the same rule: a Boolean value counts, every other case including a
        // logged failure gives false.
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
                store.setConfigCache(cacheMap)
            }
        }
        // A trimmed String value or an empty string. An Integer-typed login layout entry always
        // falls back to the empty string.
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

    /**
     * Stores only when encryption returns non-null, so a failed encryption leaves any earlier
     * value untouched. setGetCSRFToken writes an empty string in that case instead. The key here
     * comes from Constants.Token.CSRF_TOKEN, while getGetCSRFToken reads the literal "csrftoken".
     */
    override fun setCSRFToken(csrfToken: String) {
        EncryptionHelper.encrypted(csrfToken)?.let {
            store.setString(Constants.Token.CSRF_TOKEN, it)
        }
    }

    /**
     * Decrypts the value under the literal key that setGetCSRFToken writes; a null decryption
     * becomes an empty string.
     */
    override fun getGetCSRFToken(): String {
        return EncryptionHelper.decrypted(store.getString("csrftoken", "")) ?: ""
    }


    /**
     * Plain, unencrypted read of the value that setFcmToken writes, or an empty string.
     */
    override fun getFcmToken(): String {
        return store.getString("fcmtoken", "")
    }


    /**
     * Only updates the in-memory field; nothing reaches the store, so the value is gone once this
     * instance is dropped.
     */
    override fun setContentAssessMandatoryClose(close: String) {
        content_assess_mandatory = close
    }

    /**
     * Keeps the colour's hue and saturation and replaces only its HSL lightness. Example:
     * "#8A96A2" has hue 210, saturation about 0.114 and lightness about 0.588; forcing lightness
     * 0.14 gives RGB 32, 36, 40 and the result "#ff202428".
     */
    fun String.getColorConfigHexString(luminanceFactor: Float): String {
        // A blank input becomes white, which has saturation 0, so the result is a grey whose level
        // is set only by the factor: 0.59 gives 150 in each channel, "#ff969696", and 0.39 gives
        // 99, "#ff636363".
        val rgbString = this.ifBlank {
            "#FFFFFF"
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot parse. Nothing here
        // catches it, so the progress colour getters that call this pass the exception to their
        // callers.
        val rgb = Color.parseColor(rgbString)
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(rgb, hsl)
        // Index 2 of the HSL array is lightness in the range 0 to 1. The factor replaces it
        // outright rather than scaling it, so the input colour's own lightness plays no part.
        hsl[2] = luminanceFactor
        val modifiedColor = ColorUtils.HSLToColor(hsl)
        // HSLToColor returns an opaque colour, so toHexString always gives eight digits starting
        // with ff. The string therefore has the #AARRGGBB form, which Color.parseColor also
        // accepts.
        val hexColor = Integer.toHexString(modifiedColor)
        return "#$hexColor"
    }

    override fun getConfigLocale(): List<String> {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap)
            }
        }

        // An Integer-typed entry becomes an Int, which matches neither the List nor the String
        // branch below, so it ends as an empty list.
        return try {
            val s =
                store.getConfigCache()["config-locale"]?.let {
                    when {
                        it["type_display"] == "Integer" -> {
                            (it["value"] as? Double)?.toInt()
                        }

                        else -> {
                            // A list value is taken first and a String value otherwise. The list
                            // cast is unchecked, so its elements are not checked to be strings at
                            // this point.
                            it["value"] as? List<String> ?: it["value"] as? String
                        }
                    }
                }
            // Chooses the result by the runtime type of the extracted value: a list is returned as
            // it is, text is split and anything else, including null, gives an empty list.
            when (s) {
                is List<*> -> {
                    s as List<String>
                }

                is String -> {
                    // Only the whole string is trimmed, and splitting on commas keeps spaces
                    // inside, so " a, b " gives "a" and " b". An empty string gives a one-element
                    // list that holds an empty string.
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


    /**
     * Constants supply the cache key here. Only a Boolean value in a non-Integer entry counts;
     * every other case gives false.
     */
    override fun getGetConfigForceRedirectCourse(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString(Constants.CacheKeys.LATEST_UPDATE_CONFIG_CACHE, "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap)
            }
        }
        return try {
            store.getConfigCache()[Constants.ConfigKeys.CONFIG_FORCE_REDIRECT_COURSE]?.let {
                when {
                    it["type_display"] == Constants.Types.INTEGER -> {
                        // The Integer case turns the value into text, parses that as a Double and
                        // drops the result. Text that is not numeric throws NumberFormatException,
                        // and the catch logs it and returns false.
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
                store.setConfigCache(cacheMap)
            }
        }

        // An Integer entry goes through text: a stored 12.0 becomes "12.0", then 12.0, then 12,
        // and the final toString gives "12". Non-numeric text throws NumberFormatException, and
        // the catch returns an empty string.
        return try {
            val s =
                store.getConfigCache()[Constants.ConfigKeys.CONFIG_FORCE_REDIRECT_COURSE_VALUE]?.let {
                    when {
                        it["type_display"] == Constants.Types.INTEGER -> {
                            it[Constants.Config.VALUE]?.toString()?.toDouble()?.toInt()
                        }

                        else -> {
                            // String values pass through without trimming, unlike most string
                            // getters in this class.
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
                store.setConfigCache(cacheMap)
            }
        }

        // Same rules as getGetConfigForceRedirectCourse, applied to the external download entry:
        // only a Boolean value counts and everything else is false.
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
                store.setConfigCache(cacheMap)
            }
        }

        // An Integer entry is converted from Double, e.g. 3.0 becomes 3. Any other entry counts
        // only when its value is an Int instance. Gson parses JSON numbers in an untyped map as
        // Double, so a number arriving that way falls through to 0.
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

    /**
     * Raw text stored by setDateTimeGetNewsUpdate, or an empty string; no date parsing happens
     * here.
     */
    override fun getDateTimeGetNewsUpdate(): String {
        return store.getString(
            "news_update_datetime",
            ""
        )
    }

    /**
     * Returns the init snapshot. It is false whenever competency was off when this instance was
     * built, whatever the capability entry says.
     */
    override fun isEnableCapability(): Boolean {
        return enableCapability
    }


    /**
     * The reload key comes from the LATEST_UPDATE_CONFIG_CACHE constant. The entry follows the
     * Boolean-only rule: a Boolean value is returned and everything else gives false.
     */
    override fun isAssessChoiceGradeEnable(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString(LATEST_UPDATE_CONFIG_CACHE, "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap)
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

    /**
     * Boolean-only rule again: an Integer-typed or missing assess competency entry reads as false.
     */
    override fun getGetAssessCompetencyIsEnable(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap)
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


    /**
     * Raw text written by setFilterDepartmentCache, or an empty string.
     */
    override fun getFilterDepartmentCache(): String {
        return store.getString(
            "latest-update-filter-department-cache",
            ""
        )
    }


    /**
     * Raw text written by setFilterInstructorCache, or an empty string.
     */
    override fun getFilterInstructorCache(): String {
        return store.getString(
            "latest-update-filter-instructor-cache",
            ""
        )
    }


    override fun getGetCompetencyValue(): String {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString(
                "latest-update-config-cache",
                ""
            )
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap)
            }
        }

        // A missing, Integer-typed or non-String entry gives "disable", and so does a logged
        // Throwable. A String value is trimmed before it is returned.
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
                store.setConfigCache(cacheMap)
            }
        }

        // A trimmed String value or an empty string; an Integer-typed entry always ends as empty.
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
     * Reads the same entry as the init snapshot but on every call. After saveConfigJson and a
     * reload, it can therefore differ from getGetEnableCompetencyValue.
     */
    override fun getEnableCompetency(): Boolean {
        if (store.getConfigCache().isEmpty()) {
            val cache = store.getString("latest-update-config-cache", "")
            if (cache.isNotEmpty()) {
                val cacheMap = Gson().fromJson(cache, store.getConfigCache().javaClass)
                store.setConfigCache(cacheMap)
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
                store.setConfigCache(cacheMap)
            }
        }

        // An Integer entry is converted Double to Int through text, e.g. 8.0 gives "8". A String
        // value passes through, and the final toString and trim apply to both cases.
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


    // Getters that read the content colour values, the feature custom data and the gamification
    // flag from the cached remote configuration. Each getter first reloads the cache from the
    // stored JSON when the in-memory cache is empty. Values typed "Integer" never yield a colour
    // string, a custom data map or a boolean, so those getters fall back to their default.
    override fun getGetContentColorActivity(): String {
            // Same reload step as the other getters, written through the configCache property of
            // the store.
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            try {
                // The entry is cast with as, not as?, so an entry that is not a map throws
                // ClassCastException. That is logged, and the method then returns the empty
                // default.
                val map = store.configCache["content-activity-color"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? String
                } else {
                    map?.get("value") as? String
                }
                // A usable value returns from inside the try. Every other path, including a caught
                // Throwable, falls through to the empty string below.
                if (parsed != null) {
                    return parsed.trim()
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            return ""
        }
    /**
     * Article colour: same steps as the activity colour, a trimmed String or an empty string.
     */
    override fun getGetContentColorArticle(): String {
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
    /**
     * Audio colour: a trimmed String from a non-Integer entry, otherwise an empty string.
     */
    override fun getGetContentColorAudio(): String {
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
    /**
     * Reads the event colour entry for the class content type, with the same String-only rule and
     * empty default.
     */
    override fun getGetContentColorClass(): String {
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
    /**
     * Course colour: same steps and the same empty default.
     */
    override fun getGetContentColorCourse(): String {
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
    /**
     * Document colour: same steps; a non-map entry throws on the cast and is logged before the
     * empty default.
     */
    override fun getGetContentColorDocument(): String {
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
    /**
     * Flash card colour: a trimmed String or an empty string.
     */
    override fun getGetContentColorFlashCard(): String {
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
    /**
     * Learning path colour: same String-only rule.
     */
    override fun getGetContentColorLearningPath(): String {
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
    /**
     * Onboard colour: same String-only rule with an empty default.
     */
    override fun getGetContentColorOnboard(): String {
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
    /**
     * Survey colour: same String-only rule.
     */
    override fun getGetContentColorSurvey(): String {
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
    /**
     * Reads the exam colour entry for the test content type; a trimmed String or an empty string.
     */
    override fun getGetContentColorTest(): String {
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
    /**
     * Video colour: same steps as the other content colours.
     */
    override fun getGetContentColorVdo(): String {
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
    /**
     * External video colour: same steps and empty default.
     */
    override fun getGetContentColorVdoExternal(): String {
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
     * Returns the competency snapshot from init without touching the cache.
     */
    override fun getGetEnableCompetencyValue(): Boolean {
            return enableCompetency
        }
    override fun getGetFeatureCustomData(): Boolean {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            // Any failure or unusable entry yields an empty map. That map still goes through the
            // JSON step below and so produces the model's default values.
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

            // Round-trips the map through JSON to turn it into a FeatureCustomDataModel; an empty
            // map serialises as "{}". A null model is replaced by a default one, and a null
            // visibleToIsEnable becomes false. This step sits outside the try, so a Gson failure
            // here reaches the caller.
            return (Gson().fromJson(
                Gson().toJson(parseCached),
                FeatureCustomDataModel::class.java
            ) ?: FeatureCustomDataModel()).visibleToIsEnable ?: false
        }
    override fun getGetGamificationIsEnable(): Boolean {
            if (store.configCache.isEmpty()) {
                val string = store.getString("latest-update-config-cache", "")
                if (string.length > 0) {
                    store.configCache = Gson().fromJson(string, store.configCache.javaClass)
                }
            }

            // An Integer entry becomes an Int, which the Boolean cast rejects, so only a real
            // Boolean value is ever returned; everything else is false.
            return try {
                val map = store.configCache["gamification-is-enabled"] as Map<*, *>?
                val parsed = if (map?.get("type_display") == "Integer") {
                    (map?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    map?.get("value") as? Boolean
                }
                parsed ?: false
            } catch (t: Throwable) {
                Logger.e(t)
                false
            }
        }

    // Getters that read display, label and feature flags from the cached remote config, falling back
    // to defaults when a value is missing or unreadable. Each getter first restores the config cache
    // from the saved JSON when it is still empty.
    @Suppress("UNCHECKED_CAST")
    override fun getGetLabelAssignedColor(): String {
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            try {
                // An entry that is not a map makes this cast throw. The catch logs it, and
                // execution falls through to the empty string at the end.
                val labelAssignedColor: Map<String, *>? =
                    store.configCache["config-label-assigned-color"] as Map<String, *>?
                return if (
                    labelAssignedColor?.get("type_display") == "Integer"
                ) {
                    (labelAssignedColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    labelAssignedColor?.get("value") as? String
                }
                    ?.trim()
                    ?: ""
            } catch (t: Throwable) {
                // Logs through Logger.instance instead of Logger.e; either way the method then
                // returns the empty default below.
                Logger.instance.e(t)
            }
            return ""
        }

    @Suppress("UNCHECKED_CAST")
    override fun getGetLabelCanceledColor(): String {
            // Canceled label colour: a trimmed String from a non-Integer entry, otherwise an empty
            // string.
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            try {
                val labelCanceledColor: Map<String, *>? =
                    store.configCache["config-label-canceled-color"] as Map<String, *>?
                return if (
                    labelCanceledColor?.get("type_display") == "Integer"
                ) {
                    (labelCanceledColor?.get("value") as? Double)?.toInt() as? String
                } else {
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
    override fun getGetLabelEndToEnrollColor(): String {
            // End-to-enroll label colour: same rule and empty default.
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            try {
                val labelEndToEnrollColor: Map<String, *>? =
                    store.configCache["config-label-end-to-enroll-color"] as Map<String, *>?
                return if (
                    labelEndToEnrollColor?.get("type_display") == "Integer"
                ) {
                    (labelEndToEnrollColor?.get("value") as? Double)?.toInt() as? String
                } else {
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
    override fun getGetLabelEndedColor(): String {
            // Ended label colour: same rule and empty default.
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            try {
                val labelEndedColor: Map<String, *>? =
                    store.configCache["config-label-ended-color"] as Map<String, *>?
                return if (
                    labelEndedColor?.get("type_display") == "Integer"
                ) {
                    (labelEndedColor?.get("value") as? Double)?.toInt() as? String
                } else {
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
    override fun getGetLabelEnrolledColor(): String {
            // Enrolled label colour: same rule and empty default.
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            try {
                val labelEnrolledColor: Map<String, *>? =
                    store.configCache["config-label-enrolled-color"] as Map<String, *>?
                return if (
                    labelEnrolledColor?.get("type_display") == "Integer"
                ) {
                    (labelEnrolledColor?.get("value") as? Double)?.toInt() as? String
                } else {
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
    override fun getGetLabelNewColor(): String {
            // New label colour: same rule and empty default.
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            try {
                val labelNewColor: Map<String, *>? =
                    store.configCache["config-label-new-color"] as Map<String, *>?
                return if (
                    labelNewColor?.get("type_display") == "Integer"
                ) {
                    (labelNewColor?.get("value") as? Double)?.toInt() as? String
                } else {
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
    override fun getGetLabelOngoingColor(): String {
            // Ongoing label colour: same rule and empty default.
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            try {
                val labelOngoingColor: Map<String, *>? =
                    store.configCache["config-label-ongoing-color"] as Map<String, *>?
                return if (
                    labelOngoingColor?.get("type_display") == "Integer"
                ) {
                    (labelOngoingColor?.get("value") as? Double)?.toInt() as? String
                } else {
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
    override fun getGetLabelFullColor(): String {
            // Full label colour: same rule and empty default.
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            try {
                val labelFullColor: Map<String, *>? =
                    store.configCache["config-label-full-color"] as Map<String, *>?
                return if (
                    labelFullColor?.get("type_display") == "Integer"
                ) {
                    (labelFullColor?.get("value") as? Double)?.toInt() as? String
                } else {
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
    override fun getGetIdentificationTypePhotoDisplay(): Boolean {
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            // Boolean-only: an Integer entry's Int fails the Boolean cast, so the photo display
            // flag is false unless a real Boolean true is stored.
            try {
                val idenTypePhotoDisplay: Map<String, *>? =
                    store.configCache["iden-type-photo-display"] as Map<String, *>?
                return if (
                    idenTypePhotoDisplay?.get("type_display") == "Integer"
                ) {
                    (idenTypePhotoDisplay?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    idenTypePhotoDisplay?.get("value") as? Boolean
                }
                    ?: false
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return false
        }

    @Suppress("UNCHECKED_CAST")
    override fun getGetIdentificationIsEnabled(): Boolean {
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            // Same Boolean-only rule for the identification flag; a missing entry or a logged
            // failure gives false.
            try {
                val idenIsEnabled: Map<String, *>? =
                    store.configCache["iden-is-enabled"] as Map<String, *>?
                return if (
                    idenIsEnabled?.get("type_display") == "Integer"
                ) {
                    (idenIsEnabled?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    idenIsEnabled?.get("value") as? Boolean
                }
                    ?: false
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return false
        }

    @Suppress("UNCHECKED_CAST")
    override fun getGetIdentificationStoreImageLoginIsEnabled(): Boolean {
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            // Same Boolean-only rule for the login image flag, with false as the default.
            try {
                val idenImageLoginIsEnabled: Map<String, *>? =
                    store.configCache["iden-orig-image-login-is-enabled"] as Map<String, *>?
                return if (
                    idenImageLoginIsEnabled?.get("type_display") == "Integer"
                ) {
                    (idenImageLoginIsEnabled?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    idenImageLoginIsEnabled?.get("value") as? Boolean
                }
                    ?: false
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return false
        }

    @Suppress("UNCHECKED_CAST")
    override fun getGetHeaderBackgroundColor(): String {
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            // A missing or unusable entry gives white "#FFFFFF", the same value the catch path
            // reaches below.
            try {
                val headerBackgroundColor: Map<String, *>? =
                    store.configCache["config-header-background-color"] as Map<String, *>?
                return if (
                    headerBackgroundColor?.get("type_display") == "Integer"
                ) {
                    (headerBackgroundColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    headerBackgroundColor?.get("value") as? String
                }?.trim() ?: "#FFFFFF"
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return "#FFFFFF"
        }

    @Suppress("UNCHECKED_CAST")
    override fun getGetHeaderTextColor(): String {
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            // The default "#202428" covers missing, Integer-typed or non-String values and a
            // logged failure. It has the same RGB that getGetProgressCanceledColor produces, which
            // adds an ff alpha prefix.
            try {
                val headerTextColor: Map<String, *>? =
                    store.configCache["config-header-text-color"] as Map<String, *>?
                return if (
                    headerTextColor?.get("type_display") == "Integer"
                ) {
                    (headerTextColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    headerTextColor?.get("value") as? String
                }?.trim() ?: "#202428"
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return "#202428"
        }

    @Suppress("UNCHECKED_CAST")
    override fun getGetHeaderTitleColor(): String {
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            // The default "#212121" applies when no trimmed String value can be read.
            try {
                val headerTitleColor: Map<String, *>? =
                    store.configCache["config-header-title-color"] as Map<String, *>?
                return if (
                    headerTitleColor?.get("type_display") == "Integer"
                ) {
                    (headerTitleColor?.get("value") as? Double)?.toInt() as? String
                } else {
                    headerTitleColor?.get("value") as? String
                }?.trim() ?: "#212121"
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return "#212121"
        }

    @Suppress("UNCHECKED_CAST")
    override fun getGetIsQuestBadge(): Boolean {
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            // Boolean-only flag with a false default, the same as the identification flags.
            try {
                val questBadge: Map<String, *>? =
                    store.configCache["quest-badge-is-enabled"] as Map<String, *>?
                return if (
                    questBadge?.get("type_display") == "Integer"
                ) {
                    (questBadge?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    questBadge?.get("value") as? Boolean
                }
                    ?: false
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return false
        }

    @Suppress("UNCHECKED_CAST")
    override fun getGetIsQuestChallengeCriteria(): Boolean {
            if (store.configCache.isEmpty()) {
                val cachedJson = store.getString("latest-update-config-cache", "")
                if (cachedJson.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cachedJson, store.configCache.javaClass)
                }
            }
            // Same Boolean-only rule and false default for the challenge criteria entry.
            try {
                val questChallengeCriteria: Map<String, *>? =
                    store.configCache["quest-challenge-criteria-is-enabled"] as Map<String, *>?
                return if (
                    questChallengeCriteria?.get("type_display") == "Integer"
                ) {
                    (questChallengeCriteria?.get("value") as? Double)?.toInt() as? Boolean
                } else {
                    questChallengeCriteria?.get("value") as? Boolean
                }
                    ?: false
            } catch (t: Throwable) {
                Logger.instance.e(t)
            }
            return false
        }

    /**
     * Cache keys for the getters that use loadConfigCache and getJsonFromCache. Only the
     * saved-JSON key is private, and the others are visible to callers.
     */
    companion object {
        const val KEY_LIBRARY_DASHBOARD_LIST = "config-library-dashboard-list"

        const val KEY_LIMIT_UPLOAD_FILE_SIZE = "config-limit-upload-filesize"

        const val KEY_LIVE_COLOR = "content-live-color"

        /**
         * Key of the saved config JSON that loadConfigCache parses; it has the same text as the
         * literal used by the older getters.
         */
        private const val KEY_UPDATE_CONFIG_LATEST_CACHE = "latest-update-config-cache"

        const val KEY_LABEL_OPEN_TO_ENROLL_COLOR = "config-label-open-to-enroll-color"


        const val KEY_LABEL_UPCOMING_COLOR = "config-label-upcoming-color"




        const val KEY_LEARNING_PLAYLIST_IS_ENABLE = "learning-playlist-is-enabled"


        const val KEY_PROGRESS_FAILED_COLOR = "config-progress-failed-color"


        const val KEY_PROGRESS_NOT_START_COLOR = "config-progress-not-start-color"


        const val KEY_PROGRESS_RE_SUBMIT_COLOR = "config-progress-re-submit-color"


        const val KEY_PROGRESS_WAITING_APPROVE_COLOR = "config-progress-waiting-approve-color"


        const val KEY_PROGRESS_WAITING_FORM_COLOR = "config-progress-waiting-form-color"

        const val KEY_PROGRESS_WAITING_LIST_COLOR = "config-progress-waiting-list-color"


        const val KEY_REQUEST_FORM_LEARNER_ACCOMMODATION_FEE_ENABLE =
            "request-form-learner-accommodation-fee-enable"


        const val KEY_REQUEST_FORM_LEARNER_ALLOWANCE_FEE_ENABLE =
            "request-form-learner-allowance-fee-enable"

        const val KEY_REQUEST_FORM_LEARNER_APPAREL_FEE_ENABLE =
            "request-form-learner-apparel-fee-enable"

    }

    // Restores the config cache from the saved JSON when it is still empty.
    private fun loadConfigCache() {
        if (store.configCache.isEmpty()) {
            val json = store.getString(KEY_UPDATE_CONFIG_LATEST_CACHE, "")
            if (json.length > 0) {
                // The runtime class of the empty map is used as Gson's target type, as in the
                // other reload blocks.
                store.configCache = Gson().fromJson(json, store.configCache.javaClass)
            }
        }
    }

    /**
     * Returns the raw entry map for a key through an unchecked cast. A non-map entry throws
     * ClassCastException, which each caller's try turns into its default.
     */
    private fun <T> getJsonFromCache(key: String): Map<String, Any>? {
        return store.configCache[key] as Map<String, Any>?
    }
    override fun getGetLabelOpenToEnrollColor(): String {
            loadConfigCache()
            // A type_display of "Integer" turns the value into an Int, which the String cast
            // rejects. Only a String value survives, trimmed; otherwise the result is an empty
            // string.
            return try {
                getJsonFromCache<String>(KEY_LABEL_OPEN_TO_ENROLL_COLOR)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> ((it["value"] as? Double)?.toInt())
                        else -> (it["value"] as? String)
                    }) as? String }?.trim() ?: ""
            } catch (er: Throwable) {
                Logger.e(er)
                ""
            }
        }



    /**
     * Upcoming label colour: same String-only rule as the open-to-enroll colour.
     */
    override fun getGetLabelUpcomingColor(): String {
            loadConfigCache()
            return try {
                getJsonFromCache<String>(KEY_LABEL_UPCOMING_COLOR)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> ((it["value"] as? Double)?.toInt())
                        else -> (it["value"] as? String)
                    }) as? String }?.trim() ?: ""
            } catch (er: Throwable) {
                Logger.e(er)
                ""
            }
        }

    override fun getGetLearningPlaylistIsEnable(): Boolean {
            loadConfigCache()
            // Boolean-only: an Integer entry's Int fails the Boolean cast, giving false, and a
            // logged Throwable also gives false.
            return try {
                getJsonFromCache<Boolean>(KEY_LEARNING_PLAYLIST_IS_ENABLE)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> (it["value"] as? Double)?.toInt()
                        else -> (it["value"] as? Boolean)
                    }) as? Boolean } ?: false
            } catch (er: Throwable) {
                Logger.e(er)
                false
            }
        }

    override fun getGetLibraryDashboardList(): List<String> {
            loadConfigCache()
            // A list value is accepted through an unchecked cast. An Integer entry or any other
            // value type gives an empty list.
            return try {
                getJsonFromCache<List<String>>(KEY_LIBRARY_DASHBOARD_LIST)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> ((it["value"] as? Double)?.toInt())
                        else -> (it["value"] as? List<String>)
                    } as? List<String>) } ?: emptyList()
            } catch (er: Throwable) {
                Logger.e(er)
                emptyList()
            }

        }

    override fun getGetLimitUploadFileSize(): Double {
            loadConfigCache()
            return try {
                // Only a Double value in a non-Integer entry is used, e.g. 5242880.0 is returned
                // as it is. An Integer entry produces an Int, which the Double cast rejects, so
                // 10485760.0 (10 × 1024 × 1024) applies.
                getJsonFromCache<Double>(KEY_LIMIT_UPLOAD_FILE_SIZE)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> (it["value"] as? Double)?.toInt()
                        else -> (it["value"] as? Double)
                    }) as? Double } ?: 10485760.0
            } catch (er: Throwable) {
                Logger.e(er)
                10485760.0
            }
        }

    /**
     * The same constant as the upload limit default; it does not read the cache.
     */
    override fun getGetLimitUploadFileSize10MB(): Double {
            return 10485760.0
        }

    override fun getGetLiveColor(): String {
            loadConfigCache()
            // Live colour: a trimmed String from a non-Integer entry, otherwise an empty string.
            return try {
                getJsonFromCache<String>(KEY_LIVE_COLOR)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> ((it["value"] as? Double)?.toInt())
                        else -> (it["value"] as? String)
                    }) as? String }?.trim() ?: ""
            } catch (er: Throwable) {
                Logger.e(er)
                ""
            }
        }


    /*Config Hard code*/
    override fun getGetProgressCanceledColor(): String {
            // No try here. The grey base is fixed at "#8A96A2", and lightness 0.14 turns it into
            // "#ff202428".
            val color = getSemanticColor(SemanticColor.GREY)
            return color.getColorConfigHexString(0.14f)
        }

    override fun getGetProgressCompletedColor(): String {
            // Takes the configured green, or white when it is missing, and forces lightness 0.39,
            // so with no entry the result is "#ff636363". A config value that Color.parseColor
            // rejects throws from here.
            val color = getSemanticColor(SemanticColor.GREEN)
            return color.getColorConfigHexString(0.39f)
        }

    override fun getGetProgressExpiredColor(): String {
            // Same fixed grey as the canceled colour, at lightness 0.59, which is close to its own
            // lightness of about 0.588.
            val color = getSemanticColor(SemanticColor.GREY)
            return color.getColorConfigHexString(0.59f)
        }

    override fun getGetProgressFailedColor(): String {
            loadConfigCache()
            // Failed progress colour comes straight from config, with no lightness change: a
            // trimmed String or an empty string.
            return try {
                getJsonFromCache<String>(KEY_PROGRESS_FAILED_COLOR)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> ((it["value"] as? Double)?.toInt())
                        else -> (it["value"] as? String)
                    }) as? String }?.trim() ?: ""
            } catch (er: Throwable) {
                Logger.e(er)
                ""
            }
        }

    override fun getGetProgressInProgressColor(): String {
            // Configured yellow at lightness 0.59; with no entry the white fallback gives
            // "#ff969696".
            val color = getSemanticColor(SemanticColor.YELLOW)
            return color.getColorConfigHexString(0.59f)
        }

    override fun getGetProgressNotStartColor(): String {
            loadConfigCache()
            // Not-start colour is read from config as it is: a trimmed String or an empty string.
            return try {
                getJsonFromCache<String>(KEY_PROGRESS_NOT_START_COLOR)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> ((it["value"] as? Double)?.toInt())
                        else -> (it["value"] as? String)
                    }) as? String }?.trim() ?: ""
            } catch (er: Throwable) {
                Logger.e(er)
                ""
            }
        }

    override fun getGetProgressReSubmitColor(): String {
            loadConfigCache()
            // Re-submit colour is read from config as it is, with an empty default.
            return try {
                getJsonFromCache<String>(KEY_PROGRESS_RE_SUBMIT_COLOR)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> ((it["value"] as? Double)?.toInt())
                        else -> (it["value"] as? String)
                    }) as? String }?.trim() ?: ""
            } catch (er: Throwable) {
                Logger.e(er)
                ""
            }
        }

    override fun getGetProgressRejectColor(): String {
            // Same grey and lightness as getGetProgressExpiredColor, so both return the same
            // string.
            val color = getSemanticColor(SemanticColor.GREY)
            return color.getColorConfigHexString(0.59f)
        }

    override fun getGetProgressVerifyingColor(): String {
            // Configured orange at lightness 0.59. A missing entry gives white and so "#ff969696",
            // and an unparseable value throws.
            val color = getSemanticColor(SemanticColor.ORANGE)
            return color.getColorConfigHexString(0.59f)
        }

    override fun getGetProgressWaitingApproveColor(): String {
            loadConfigCache()
            // Waiting-approve colour is read from config as it is, with an empty default.
            return try {
                getJsonFromCache<String>(KEY_PROGRESS_WAITING_APPROVE_COLOR)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> ((it["value"] as? Double)?.toInt())
                        else -> (it["value"] as? String)
                    }) as? String }?.trim() ?: ""
            } catch (er: Throwable) {
                Logger.e(er)
                ""
            }
        }

    override fun getGetProgressWaitingFormColor(): String {
            loadConfigCache()
            // Waiting-form colour is read from config as it is, with an empty default.
            return try {
                getJsonFromCache<String>(KEY_PROGRESS_WAITING_FORM_COLOR)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> ((it["value"] as? Double)?.toInt())
                        else -> (it["value"] as? String)
                    }) as? String }?.trim() ?: ""
            } catch (er: Throwable) {
                Logger.e(er)
                ""
            }
        }

    override fun getGetProgressWaitingListColor(): String {
            loadConfigCache()
            // Waiting-list colour is read from config as it is, with an empty default.
            return try {
                getJsonFromCache<String>(KEY_PROGRESS_WAITING_LIST_COLOR)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> ((it["value"] as? Double)?.toInt())
                        else -> (it["value"] as? String)
                    }) as? String }?.trim() ?: ""
            } catch (er: Throwable) {
                Logger.e(er)
                ""
            }
        }

    override fun getGetRequestFormLearnerAccommodationFeeIsEnable(): Boolean {
            loadConfigCache()
            // Boolean-only flag: an Integer entry or a non-Boolean value gives false.
            return try {
                getJsonFromCache<Boolean>(KEY_REQUEST_FORM_LEARNER_ACCOMMODATION_FEE_ENABLE)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> (it["value"] as? Double)?.toInt()
                        else -> (it["value"] as? Boolean)
                    }) as? Boolean } ?: false
            } catch (er: Throwable) {
                Logger.e(er)
                false
            }
        }

    override fun getGetRequestFormLearnerAllowanceFeeEnable(): Boolean {
            loadConfigCache()
            // Same Boolean-only rule and false default for the allowance fee entry.
            return try {
                getJsonFromCache<Boolean>(KEY_REQUEST_FORM_LEARNER_ALLOWANCE_FEE_ENABLE)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> (it["value"] as? Double)?.toInt()
                        else -> (it["value"] as? Boolean)
                    }) as? Boolean } ?: false
            } catch (er: Throwable) {
                Logger.e(er)
                false
            }
        }

    override fun getGetRequestFormLearnerApparelFeeEnable(): Boolean {
            loadConfigCache()
            // Same Boolean-only rule and false default for the apparel fee entry.
            return try {
                getJsonFromCache<Boolean>(KEY_REQUEST_FORM_LEARNER_APPAREL_FEE_ENABLE)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> (it["value"] as? Double)?.toInt()
                        else -> (it["value"] as? Boolean)
                    }) as? Boolean } ?: false
            } catch (er: Throwable) {
                Logger.e(er)
                false
            }
        }

    /**
     * Reads settings from the cached remote config. Entries whose "type_display" is "Integer"
     * are read but not applied, so those settings keep their default value.
     */
    override fun getGetSessionID(): String {
        if (store.configCache.isEmpty()) {
            val config = store.getString("latest-update-config-cache", "")
            if (config.isNotEmpty()) {
                val map = Gson().fromJson(config, store.configCache.javaClass)
                store.configCache = map
            }
        }
        try {
            // The safe cast returns "" at once when the entry is missing or not a map, before the
            // type check below.
            val sessionid = store.configCache["sessionid"] as? Map<String, Any?> ?: return ""
            // The Integer branch computes a value and drops it, then execution falls through to
            // the empty string at the end.
            if (sessionid["type_display"] == "Integer") {
                (sessionid["value"] as? Double)?.toDouble()
            } else {
                val value = sessionid["value"] as? String
                if (value != null) {
                    return value.trim()
                }
            }
        } catch (throwable: Throwable) {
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
            // A missing or non-map entry returns false at once. Only a Boolean value in a
            // non-Integer entry is returned.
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
            // Same rule as the insight tab: false unless a non-Integer entry holds a Boolean.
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
            // Returns "#000000" at once for a missing or non-map entry. A String value is trimmed,
            // and every other case reaches the same default at the end.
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
            // Secondary colour: the same "#000000" default and trimmed String rule as the primary
            // colour.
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
            // Tertiary colour defaults to an empty string rather than black.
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
     * The cached text getters below return raw strings written by their matching setters, with no
     * parsing or decryption.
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
            // Defaults to the text "0" when the entry is missing, not a map, Integer-typed or not
            // a String; a String value is trimmed.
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
            // Only a Double value in a non-Integer entry is used, converted to Float, e.g. 0.5
            // becomes 0.5f. A missing entry, an Integer entry or any non-numeric value gives 1.0f.
            val account = store.configCache["config-login-bottom-logo-image-alpha"] as? Map<String, Any?>
            if (account == null) return 1.0f
            if (account["type_display"] == "Integer") {
                (account["value"] as? Double)?.toDouble()
            } else {
                (account["value"] as? Double)?.toFloat()?.let {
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
            // Same rule as the logo alpha: a missing entry, an Integer entry or any non-numeric
            // value gives 1.0f.
            val account = store.configCache["config-login-bottom-text-alpha"] as? Map<String, Any?>
            if (account == null) return 1.0f
            if (account["type_display"] == "Integer") {
                (account["value"] as? Double)?.toDouble()
            } else {
                (account["value"] as? Double)?.toFloat()?.let {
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
            // Empty default for the login button colour; a String value in a non-Integer entry is
            // trimmed.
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
            // Same rule and empty default for the login button text colour.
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
            // Defaults to the text "-1" when no String value can be read, including for an
            // Integer-typed entry.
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
            // Login text colour: a trimmed String or an empty string.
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
            // Login title: a trimmed String or an empty string.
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
            // Logo: a trimmed String from a non-Integer entry, otherwise an empty string.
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

    /**
     * Implementation of [ConfigStore] backed by a [PrefStore].
     *
     * Remote config values are read from the store's config cache, which is
     * filled lazily from the JSON saved under [cacheKey]. Profile and token
     * values are read straight from the store, some of them decrypted.
     */
    private var configCache: Map<String, Map<String, Any>>
        get() = store.configCache
        set(value) { store.configCache = value }

    /**
     * The literal saved-JSON key used by the getters that go through the configCache property
     * below.
     */
    private val cacheKey = "latest-update-config-cache"

    // ---------------------------------------------------------------
    // Remote config values
    // ---------------------------------------------------------------

    override fun getSearchCourseTabSort(): Int {
        // configCache::class.java is the runtime class of the current map, used as Gson's target
        // type just as javaClass is used elsewhere.
        if (configCache.isEmpty()) {
            val cache = store.getString(cacheKey, "")
            if (cache.isNotEmpty()) {
                configCache = Gson().fromJson(cache, configCache::class.java)
            }
        }
        // The defaults across the search tab sort getters run from 1 to 14, each used once, with
        // course at 1. A stored Integer entry such as 4.0 overrides the default as 4.
        return try {
            val config = configCache["search-course-tab-sort"] as Map<String, Any?>?
            val value = if (config?.get("type_display") == "Integer") {
                (config["value"] as? Double)?.toInt()
            } else {
                // A non-Integer entry counts only when its value is an Int instance; a Double
                // there leaves the default.
                config?.get("value") as? Int
            }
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
            // Learning content tab: default position 3, with the same Integer-from-Double rule.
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
            // Activity tab: default position 4.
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
            // Exam tab: default position 5.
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
            // Same number rule as the tab sorts, with a default duration of 7.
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
            // Content program tab: default position 7.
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
            // Event program tab: default position 8.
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
            // Event tab: default position 9.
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
            // External training tab: default position 11.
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
            // Instructor tab: default position 12.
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
                config?.get("value") as? String
            }
            // A String value is trimmed; a missing, Integer-typed or non-String entry gives an
            // empty string.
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
            // Returns 1 unless an Integer entry holds a Double or a non-Integer entry holds an
            // Int.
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
            // A trimmed String or an empty string, as for the powered-by logo.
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
            // Notification colour falls back to "#000000" when no String value is available.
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
     * The name, email and phone getters decrypt through decryptedOrEmpty, matching the setters
     * that store these values encrypted.
     */
    override fun getProfileFirstName(): String = store.getString("firstname", "").decryptedOrEmpty()

    override fun getProfileLastName(): String = store.getString("lastname", "").decryptedOrEmpty()

    override fun getProfileEmail(): String = store.getString("email_profile", "").decryptedOrEmpty()

    override fun getProfilePhone(): String = store.getString("phone_number_profile", "").decryptedOrEmpty()

    /**
     * Position and image are stored and read as plain text, unlike the name, email and phone
     * fields.
     */
    override fun getProfilePosition(): String = store.getString("position_profile", "")

    override fun getProfileImage(): String = store.getString("image_profile", "")

    /**
     * Reads the boolean that setProfileIsTeamDashBoard writes, false when absent.
     */
    override fun getProfileIsTeamDashBoard(): Boolean = store.getBoolean("team_dashboard_profile", false)

    /**
     * Falls back to "en" when no language was saved.
     */
    override fun getProfileLanguage(): String = store.getString("default_language", "en")

    /**
     * Decrypted counterpart of setRefreshToken; a null decryption gives an empty string.
     */
    override fun getRefreshToken(): String =
        store.getString("refresh_token", "").decryptedOrEmpty()

    /**
     * Shared by the profile and refresh-token getters to turn a null decryption into an empty
     * string.
     */
    private fun String.decryptedOrEmpty(): String =
        EncryptionHelper.decrypted(this) ?: ""

    // -----------------------------------------------------------------
    // search-learning-path-tab-sort
    // -----------------------------------------------------------------
    override fun getSearchLearningPathTabSort(): Int {

        // Starts at the default 2. It is overwritten only by a Double inside an Integer entry or
        // an Int inside any other entry, and a logged Throwable leaves it as is.
        var value: Int = 2
        if (store.configCache.isEmpty()) {
            val latestCache = store.getString("latest-update-config-cache", "")
            if (latestCache.length > 0) {
                store.configCache =
                    Gson().fromJson(latestCache, (store.configCache).javaClass)
            }
        }

        // try load from cache
        try {
            val cacheItem: MutableMap<String, Any?>? = store.configCache["search-learning-path-tab-sort"]
            if ("Integer" == cacheItem?.get("type_display")) {
                // An Integer entry holds the number as a Double, e.g. 2.0, which toInt truncates
                // to 2.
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
    // search-live-tab-sort
    // -----------------------------------------------------------------
    override fun getSearchLiveTabSort(): Int {

        // Live tab default position 10, kept unless the entry provides a usable number.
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

        // Provider tab default position 13.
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

        // Public learning tab default position 6.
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

        // Survey tab default position 14, the highest of the search tab defaults.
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

        // GREY never consults the cache and always returns this fixed value, so the grey-based
        // progress shades do not follow the remote config.
        if (semanticColor == SemanticColor.GREY) {
            return "#8A96A2"
        } else {
            // The enum's config property is used as the cache key for every colour other than
            // GREY.
            val semanticColorName: String = semanticColor.config

            // White stays when the entry is missing, Integer-typed or not a String. A String value
            // replaces it and is trimmed on return, so a blank value comes back empty.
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
                if ("Integer" == cacheItem?.get("type_display")) {
                    // Integer entries keep the default
                } else {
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

        // The empty default is replaced only by a String value in a non-Integer entry, and the
        // result is trimmed.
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
        // Returns 0 when no user id was saved by setUserId.
        return store.getInt("userid", 0)
    }

    // userIsAdmin
    override fun getUserIsAdmin(): Boolean {
        // Reads the flag that setUserIsAdmin writes, false when absent.
        return store.getBoolean("userIsAdmin", false)
    }

    // username
    override fun getUsername(): String {
        return store.getString("username", "")
    }

    // -----------------------------------------------------------------
    // access_login
    // -----------------------------------------------------------------
    override fun isAccessLogin(): Boolean {
        // Reads the flag that setAccessLogin writes, false when absent.
        return store.getBoolean("access_login", false)
    }

    // -----------------------------------------------------------------
    // config-account-email-confirm-is-enable
    // -----------------------------------------------------------------
    override fun isAccountEmailConfirmIsEnable(): Boolean {

        // Defaults to true: email confirmation stays on unless a non-Integer entry holds a Boolean
        // false.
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

        // Default false; only a Boolean value in a non-Integer entry replaces it.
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

        // Default false; only a Boolean value in a non-Integer entry replaces it.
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
        // A stored preference written by setCreator, not a config cache entry.
        return store.getBoolean("is-creator", false)
    }

    // -----------------------------------------------------------------
    // config-dynamic-card-is-enabled
    // -----------------------------------------------------------------
    override fun isDynamicCardIsEnable(): Boolean {

        // Dynamic card flag: default false, replaced only by a Boolean in a non-Integer entry.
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

        // Ecosystem flag: default false with the same rule.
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

        // Category menu flag: default false with the same rule.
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

        // Reads the event program entry for the class menu; default false.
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

        // Content menu flag: default false, replaced only by a Boolean.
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

        // Course menu flag for this entry: default false, replaced only by a Boolean.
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

    /**
     * Cek apakah "Home Menu Course" di Activated
     */
    override fun isEnableHomeMenuCourse(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Only an explicit true in a non-Integer entry enables the menu. A missing entry, an
            // Integer entry, a non-Boolean value or a failing read all give false.
            return try {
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
                Logger.e(e)
                false
            }
        }

    /**
     * Cek apakah "Home Menu Learning Material" di Activated
     */
    override fun isEnableHomeMenuLearningMaterial(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Learning material menu: true only for an explicit Boolean true.
            return try {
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
    override fun isEnableHomeMenuLearningPath(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Learning path menu: true only for an explicit Boolean true.
            return try {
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
    override fun isEnableHomeMenuLearningPlaylist(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Learning playlist menu: true only for an explicit Boolean true.
            return try {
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
    override fun isEnableHomeMenuLearningRequest(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Learning request menu: true only for an explicit Boolean true.
            return try {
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
    override fun isEnableHomeMenuLive(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Live menu: true only for an explicit Boolean true.
            return try {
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
    override fun isEnableHomeMenuPlay(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Inverse default: only a Boolean false in a non-Integer entry hides the menu. An
            // Integer entry returns true, and so does a logged failure.
            return try {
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
                true
            }
        }

    /**
     * Cek apakah "Home Menu Provider" di Activated
     */
    override fun isEnableHomeMenuProvider(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Provider menu: true only for an explicit Boolean true.
            return try {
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
    override fun isEnableHomeMenuPublicLearning(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Public learning menu: true only for an explicit Boolean true.
            return try {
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
    override fun isEnableKms(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Knowledge-management flag: true only for an explicit Boolean true.
            return try {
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
    override fun isEnabledCommoChat(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Chat display flag: true only for an explicit Boolean true.
            return try {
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
    override fun isEnabledCommoDirectory(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Directory display flag: true only for an explicit Boolean true.
            return try {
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
    override fun isExchangeRateBotIsEnable(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Only a Boolean false in a non-Integer entry turns it off; a missing entry, an
            // Integer entry and a logged failure all give true.
            return try {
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
                true
            }
        }

    /**
     * cek apakah grading untuk pathway di enable
     */
    override fun isGradingEnabled(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Pathway grading: true only for an explicit Boolean true.
            return try {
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
    override fun isGrowCompetencyIsEnable(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Live read of the same entry that the init snapshot uses, with the same outcome
            // rules, so it can differ from the snapshot after a reload.
            return try {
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
    override fun isGrowEquivalentVersion4Enable(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Version 4 flag: true only for an explicit Boolean true.
            return try {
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
    override fun isGrowPlanEnable(): Boolean {
            if (store.configCache.isEmpty()) {
                val cache = store.getString("latest-update-config-cache", "")
                if (cache.isNotEmpty()) {
                    store.configCache = Gson().fromJson(cache, store.configCache.javaClass)
                }
            }
            // Config-cache read of the grow plan entry. isGrowPlanIsEnable instead reads the
            // preference written by setGrowPlanIsEnable.
            return try {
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

    override fun isSearchEventProgramEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                // The runtime class of the empty cache map serves as Gson's target type.
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }
        // Starts true. The Integer branch assigns the same value back, and a non-Integer entry
        // without a Boolean value also gives true, so only an explicit false disables this search.
        var isEnable = true
        try {
            val configDto = store.configCache["search-event-program-enable"] as? Map<String, Any?>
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

    override fun isSearchExTrainingEnable(): Boolean {
        if (store.configCache.isEmpty()) {
            val jsonStr = store.getString("latest-update-config-cache", "")

            if (jsonStr.isNotEmpty()) {
                val gson = Gson()
                val type = store.configCache::class.java
                store.configCache = gson.fromJson(jsonStr, type)
            }
        }
        // Same true-by-default rule for the external training search.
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
        // Same true-by-default rule for the exam search.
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
        // Same true-by-default rule for the learning content search.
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
        // Same true-by-default rule for the learning path search.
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
        // Same true-by-default rule for the live search.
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
        // Same true-by-default rule for the public learning search.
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
        // Same true-by-default rule for the survey search.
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
        // Reads the preference that setShowChat writes, not a config entry.
        return store.getBoolean("IS_SHOW_CHAT", false)
    }

    override fun isShowContent(): Boolean {
        // Reads the preference that setShowContent writes.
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

        // Starts false, so only a Boolean true in a non-Integer entry shows the QR option.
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
        // Starts false; only a Boolean value in a non-Integer entry replaces it.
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

        // External video flag: starts false, replaced only by a Boolean in a non-Integer entry.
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

    override fun saveConfigJson(json: String) {
        // Emptying the shared cache makes the next getter find it empty and parse the JSON stored
        // on the next line. The init snapshots are not recomputed.
        store.configCache = mutableMapOf()
        store.putString("latest-update-config-cache", json)
    }

    override fun saveDict(json: String) {
        // Writes under the dict key ending in "-cache", which is a different key from the one used
        // by setLatestUpdateDict and getLatestUpdateDict.
        store.putString("latest-update-dict-cache", json)
    }

    override fun setAccessLogin(isLogin: Boolean) {
        store.putBoolean("access_login", isLogin)
    }

    override fun setAccessToken(value: String) {
        // Stored encrypted; if encryption returns null, an empty string is written in place of any
        // earlier token.
        store.putString("access_token", value.encrypted() ?: "")
    }

    override fun setClusterUrl(value: String) {
        // Wraps the value with the https scheme and the api path, then commits it under the
        // literal key that getClusterUrl reads, so a bare host name becomes a full base URL ending
        // in a slash.
        val url = "https://$value/api/"
        store.putStringByCommit("PREF_KEY_CLUSTER_URL", url)
    }

    override fun setCreator(isCreator: Boolean) {
        // Read back by isCreator.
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

    fun setGrowCompetencyIsEnable(isEnable: Boolean) {
        // Commits a preference with the same name as the config entry. The init snapshot,
        // getEnableCompetency and isGrowCompetencyIsEnable read the config cache, not this
        // preference.
        store.putBooleanByCommit("grow-competency-is-enable", isEnable)
    }

    fun setGrowPlanIsEnable(isEnable: Boolean) {
        // Read back by isGrowPlanIsEnable; isGrowPlanEnable reads the config entry with the same
        // name instead.
        store.putBooleanByCommit("grow-plan-is-enable", isEnable)
    }

    override fun setPreviewGIF(isPreviewGIF: Boolean) {
        // Read back by isPreviewGIF.
        store.putBoolean("gif_setting", isPreviewGIF)
    }

    override fun setPreviewSticker(isPreviewSticker: Boolean) {
        // Read back by isPreviewSticker.
        store.putBoolean("sticker_setting", isPreviewSticker)
    }

    fun setShowChat(isShow: Boolean) {
        // Read back by isShowChat.
        store.putBoolean("IS_SHOW_CHAT", isShow)
    }

    fun setShowContent(isShow: Boolean) {
        // Read back by isShowContent.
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
        // The filter, home and language setters below store raw text that the matching getters
        // return unchanged.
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
        // Read back by isPeopleCapabilityIsEnable. isEnableCapability returns the init snapshot
        // taken from the config cache instead.
        store.putBooleanByCommit("people-capability-is-enable", isEnable)
    }
    override fun setProfileEmail(value: String) {
        // Email, first name, last name and phone are stored encrypted, with an empty string when
        // encryption returns null; the profile getters decrypt them.
        store.putString("email_profile", value.encrypted() ?: "")
    }

    override fun setProfileFirstName(value: String) {
        store.putString("firstname", value.encrypted() ?: "")
    }

    override fun setProfileImage(value: String) {
        // Stored as plain text and read back by getProfileImage.
        store.putString("image_profile", value)
    }

    override fun setProfileIsTeamDashBoard(value: Boolean) {
        store.putBoolean("team_dashboard_profile", value)
    }

    override fun setProfileLanguage(value: String) {
        // Read back by getProfileLanguage, which falls back to "en".
        store.putString("default_language", value)
    }

    override fun setProfileLastName(value: String) {
        store.putString("lastname", value.encrypted() ?: "")
    }

    override fun setProfilePayload(value: String) {
        // Stored unencrypted and read back by getProfilePayload.
        store.putString("payload", value)
    }

    override fun setProfilePhone(value: String) {
        store.putString("phone_number_profile", value.encrypted() ?: "")
    }

    override fun setProfilePosition(value: String) {
        store.putString("position_profile", value)
    }

    override fun setRefreshToken(value: String) {
        // Encrypted counterpart of getRefreshToken; a null encryption writes an empty string.
        store.putString("refresh_token", value.encrypted() ?: "")
    }

    override fun setGetCSRFToken(value: String) {
        // Encrypts into the literal "csrftoken" key that getGetCSRFToken decrypts; a null
        // encryption writes an empty string.
        store.putString("csrftoken", value.encrypted() ?: "")
    }

    override fun setUserId(userId: Int) {
        // Read back by getUserId, which returns 0 when nothing was stored.
        store.putInt("userid", userId)
    }

    // The members below were in no piece. The search and material flags read the config cache
    // like isSearchLiveEnable and isVimeoEnabled; the grow plan, capability, GIF and sticker flags
    // read back what their setters store.
    private fun configFlag(key: String, default: Boolean): Boolean {
        loadConfigCache()
        return try {
            // An Integer entry maps to null and so to the default. A non-Integer entry counts only
            // with a Boolean value, and a logged Throwable also gives the default.
            getJsonFromCache<Boolean>(key)
                ?.let { if (it["type_display"] == "Integer") null else it["value"] as? Boolean } ?: default
        } catch (er: Throwable) {
            Logger.e(er)
            default
        }
    }

    /**
     * The search flags default to true, like the hand-written search getters; the menu, request
     * form, provider and material flags below default to false.
     */
    override fun isSearchCourseEnable(): Boolean = configFlag("search-course-enable", true)

    override fun isSearchActivityEnable(): Boolean = configFlag("search-activity-enable", true)

    override fun isSearchContentProgramEnable(): Boolean = configFlag("search-content-program-enable", true)

    override fun isSearchEventEnable(): Boolean = configFlag("search-event-enable", true)

    /**
     * Menu and request form flags default to false, so only a stored Boolean true turns them on.
     */
    override fun isMainMenuMore(): Boolean = configFlag("main-menu-more", false)

    override fun isRequestFormValidation(): Boolean = configFlag("request-form-validation", false)

    override fun isRequestFormWithholdingTaxIsEnable(): Boolean =
        configFlag("request-form-withholding-tax-is-enable", false)

    override fun isRequestFormAdditionalExpenseIsEnable(): Boolean =
        configFlag("request-form-additional-expense-is-enable", false)

    override fun isProviderIsEnabled(): Boolean = configFlag("provider-is-enabled", false)

    /**
     * Material type flags default to false and follow the configFlag rules.
     */
    override fun isMaterialVideoIsEnabled(): Boolean = configFlag("material-video-is-enabled", false)

    override fun isMaterialAudioIsEnabled(): Boolean = configFlag("material-audio-is-enabled", false)

    override fun isMaterialDocumentIsEnabled(): Boolean = configFlag("material-document-is-enabled", false)

    override fun isMaterialArticleIsEnabled(): Boolean = configFlag("material-article-is-enabled", false)

    override fun isMaterialFlashCardIsEnabled(): Boolean = configFlag("material-flash-card-is-enabled", false)

    override fun isMaterialExternalVideoIsEnabled(): Boolean =
        configFlag("material-external-video-is-enabled", false)

    /**
     * Reads the preference written by setGrowPlanIsEnable, not the config cache entry that
     * isGrowPlanEnable reads.
     */
    override fun isGrowPlanIsEnable(): Boolean = store.getBoolean("grow-plan-is-enable", false)

    /**
     * Reads the preference written by setPeopleCapabilityIsEnable, which is separate from the
     * capability snapshot returned by isEnableCapability.
     */
    override fun isPeopleCapabilityIsEnable(): Boolean = store.getBoolean("people-capability-is-enable", false)

    /**
     * Reads the GIF preview preference written by setPreviewGIF, false when absent.
     */
    override fun isPreviewGIF(): Boolean = store.getBoolean("gif_setting", false)

    /**
     * Reads the sticker preview preference written by setPreviewSticker, false when absent.
     */
    override fun isPreviewSticker(): Boolean = store.getBoolean("sticker_setting", false)
}
