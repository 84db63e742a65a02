package app.config

import com.google.gson.Gson
import logging2.Logger

/**
 * Reads server-driven settings from the config cache held by the store. Each getter falls back to
 * a fixed default (empty string, false, empty list or 10485760.0) when the entry is absent, has
 * another shape or fails to read.
 */
class AppSettings(private val store: PrefStore) : ConfigStore {
    companion object {
        const val KEY_LIBRARY_DASHBOARD_LIST = "config-library-dashboard-list"

        const val KEY_LIMIT_UPLOAD_FILE_SIZE = "config-limit-upload-filesize"

        const val KEY_LIVE_COLOR = "content-live-color"

        /**
         * Private because only loadConfigCache reads this saved JSON; the other keys index entries
         * inside the cache.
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
        // Only an empty cache is refilled, so entries already in memory take precedence over the
        // saved copy.
        if (store.configCache.isEmpty()) {
            val json = store.getString(KEY_UPDATE_CONFIG_LATEST_CACHE, "")
            // A missing or empty saved string leaves the cache empty, and every getter then
            // returns its default.
            if (json.length > 0) {
                // Gson parses into the cache's runtime class. Nested JSON objects come back as
                // maps and JSON numbers as Double, which is why the getters cast values to Double.
                store.configCache = Gson().fromJson(json, store.configCache.javaClass)
            }
        }
    }

    /**
     * Each entry is expected to be an object carrying "type_display" and "value". A non-map entry
     * throws ClassCastException, which the calling getter catches.
     */
    private fun <T> getJsonFromCache(key: String): Map<String, Any>? {
        return store.configCache[key] as Map<String, Any>?
    }
    override val getLabelOpenToEnrollColor: String
        get() {
            loadConfigCache()
            return try {
                // When "type_display" is "Integer" the value becomes an Int, which the String cast
                // turns into null, so the getter returns "". Otherwise a string value is trimmed,
                // e.g. " #FF0000 " gives "#FF0000".
                getJsonFromCache<String>(KEY_LABEL_OPEN_TO_ENROLL_COLOR)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> ((it["value"] as? Double)?.toInt())
                        else -> (it["value"] as? String)
                    }) as? String }?.trim() ?: ""
            } catch (er: Throwable) {
                // Any failure while reading is logged and mapped to the default, so callers get no
                // exception from these getters.
                Logger.e(er)
                ""
            }
        }



    override val getLabelUpcomingColor: String
        get() {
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

    override val getLearningPlaylistIsEnable: Boolean
        get() {
            loadConfigCache()
            return try {
                // Only a JSON boolean under a non-"Integer" entry yields true. A number under
                // "Integer" or a missing entry gives false.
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

    override val getLibraryDashboardList: List<String>
        get() {
            loadConfigCache()
            return try {
                // Because of erasure, the List<String> cast does not check each element, so the
                // list holds whatever element values Gson produced.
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

    override val getLimitUploadFileSize: Double
        get() {
            loadConfigCache()
            return try {
                // A JSON number arrives as Double, so a non-"Integer" entry is returned as is. An
                // "Integer" entry becomes an Int, fails the Double cast and falls back to the
                // default.
                getJsonFromCache<Double>(KEY_LIMIT_UPLOAD_FILE_SIZE)
                    ?.let { (when (it["type_display"]) {
                        "Integer" -> (it["value"] as? Double)?.toInt()
                        else -> (it["value"] as? Double)
                    }) as? Double } ?: 10485760.0
            } catch (er: Throwable) {
                Logger.e(er)
                // 10485760.0 is 10 × 1024 × 1024.
                10485760.0
            }
        }

    override val getLimitUploadFileSize10MB: Double
        get() {
            // Same value as the default of getLimitUploadFileSize, but never read from the cache.
            return 10485760.0
        }

    override val getLiveColor: String
        get() {
            loadConfigCache()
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
    override val getProgressCanceledColor: String
        get() {
            // These progress colors don't call loadConfigCache. The second argument to
            // getColorConfigHexString differs per status: 0.14 for canceled, 0.39 for completed
            // and 0.59 for expired, in progress, reject and verifying.
            val color = getSemanticColor(SemanticColor.GREY)
            return getColorConfigHexString(color, 0.14f)
        }

    override val getProgressCompletedColor: String
        get() {
            val color = getSemanticColor(SemanticColor.GREEN)
            return getColorConfigHexString(color, 0.39f)
        }

    override val getProgressExpiredColor: String
        get() {
            val color = getSemanticColor(SemanticColor.GREY)
            return getColorConfigHexString(color, 0.59f)
        }

    override val getProgressFailedColor: String
        get() {
            loadConfigCache()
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

    override val getProgressInProgressColor: String
        get() {
            val color = getSemanticColor(SemanticColor.YELLOW)
            return getColorConfigHexString(color, 0.59f)
        }

    override val getProgressNotStartColor: String
        get() {
            loadConfigCache()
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

    override val getProgressReSubmitColor: String
        get() {
            loadConfigCache()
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

    override val getProgressRejectColor: String
        get() {
            val color = getSemanticColor(SemanticColor.GREY)
            return getColorConfigHexString(color, 0.59f)
        }

    override val getProgressVerifyingColor: String
        get() {
            val color = getSemanticColor(SemanticColor.ORANGE)
            return getColorConfigHexString(color, 0.59f)
        }

    override val getProgressWaitingApproveColor: String
        get() {
            loadConfigCache()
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

    override val getProgressWaitingFormColor: String
        get() {
            loadConfigCache()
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

    override val getProgressWaitingListColor: String
        get() {
            loadConfigCache()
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

    override val getRequestFormLearnerAccommodationFeeIsEnable: Boolean
        get() {
            loadConfigCache()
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

    override val getRequestFormLearnerAllowanceFeeEnable: Boolean
        get() {
            loadConfigCache()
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

    override val getRequestFormLearnerApparelFeeEnable: Boolean
        get() {
            loadConfigCache()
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

}
