package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.ActivityRepository
import com.talsazo.hrd.data.repository.AnalyticRepository
import com.talsazo.hrd.data.repository.ArticleRepository
import com.talsazo.hrd.data.repository.AudioRepository
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.CategoryRepository
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CsrfRepository
import com.talsazo.hrd.data.repository.DocumentRepository
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EnrollWithApiUrlRepository
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.ExamRepository
import com.talsazo.hrd.data.repository.ExploreRepository
import com.talsazo.hrd.data.repository.ExternalVideoRepository
import com.talsazo.hrd.data.repository.FilterRepository
import com.talsazo.hrd.data.repository.FlashCardRepository
import com.talsazo.hrd.data.repository.FormRepository
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.InstructorRepository
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.LearningHistoryRepository
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LiveRepository
import com.talsazo.hrd.data.repository.MessengerRepository
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewsUpdateRepository
import com.talsazo.hrd.data.repository.NodeRepository
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.OnBoardRepository
import com.talsazo.hrd.data.repository.PageRepository
import com.talsazo.hrd.data.repository.PlayListRepository
import com.talsazo.hrd.data.repository.ProgressLogRepository
import com.talsazo.hrd.data.repository.ProviderRepository
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.RequestFormRepository
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.data.repository.SearchRepository
import com.talsazo.hrd.data.repository.SubCategoryRepository
import com.talsazo.hrd.data.repository.SuggestionRepository
import com.talsazo.hrd.data.repository.SurveyRepository
import com.talsazo.hrd.data.repository.TagRepository
import com.talsazo.hrd.data.repository.TeamDashboardRepository
import com.talsazo.hrd.data.repository.TermRepository
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import com.google.gson.Gson
import logging2.Logger

// The getters below read login and library settings from the cached remote config,
// loading the stored config cache when the in-memory copy is empty.
class DataManager constructor(
    private val mSharedPrefsHelper: SharedPrefsHelper,
) :
    AccountRepository, AuthRepository, CategoryRepository, CalendarRepository,
    ContentRepository, CourseRepository, ActivityRepository,
    BaseServiceRepository, EventRepository, LearningPathRepository, LearningHistoryRepository,
    LearningPathScheduleRepository, AnalyticRepository, CheckInRepository,
    ExamRepository, OnBoardRepository, ExploreRepository, FilterRepository, FormRepository,
    HomeRepository, IdentificationRepository, InstructorRepository, MessengerRepository,
    NewsUpdateRepository, NotificationRepository, PageRepository, ProviderRepository,
    ProgressLogRepository, PublicLearningRepository, RequestFormRepository,
    SearchRepository, Search5Repository, SubCategoryRepository, SuggestionRepository,
    SurveyRepository, TransactionRepository, VersionRepository, EnrollWithApiUrlRepository,
    LiveRepository, LearningContentRepository, VideoRepository, ArticleRepository,
    ExternalVideoRepository, AudioRepository, DocumentRepository, FlashCardRepository,
    TermRepository, TeamDashboardRepository, PlayListRepository, UGCRepository, TagRepository,
    OMRepository, EngagementRepository, GrowRepository, CsrfRepository, EquivalentRepository,
    ChallengeContentRepository, NodeRepository, NewChatRepository, EcoSystemRepository {
    // ------- Configs ------- //
    private var configCache: MutableMap<String, Map<String, Any>> = mutableMapOf()

    /**
     * Reads "config-learning-history-is-enabled". Each config entry is a map whose "value" field
     * holds the setting. A missing entry, a missing "value" or a non-Boolean value all give false.
     */
    fun getLearningHistoryIsEnabled(): Boolean {
        return try {
            // Once the in-memory map holds any entry, it is the only source, and these getters
            // never read the stored prefs string again. Later changes to that prefs key go unseen
            // while the map is non-empty.
            if (configCache.isNotEmpty()) {
                if (configCache["config-learning-history-is-enabled"]?.get("value") as? Boolean != null) {
                    configCache["config-learning-history-is-enabled"]?.get("value") as Boolean
                } else {
                    false
                }
            } else {
                // The stored JSON is parsed only on this path. If it decodes to an empty object,
                // configCache stays empty, so every call parses the prefs string again.
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                // With nothing stored under the key, parsing is skipped and the lookup below falls
                // back to the default.
                if (dataCache != "") {
                    // Parsing into the map's runtime class (LinkedHashMap, from mutableMapOf)
                    // makes Gson build untyped nested values. JSON true/false become Boolean,
                    // numbers become Double, and arrays become lists. The elvis keeps configCache
                    // non-null if fromJson returns null.
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                // This lookup runs whether or not parsing happened, so an absent prefs entry also
                // ends in false.
                return if (configCache["config-learning-history-is-enabled"]?.get("value") as? Boolean != null) {
                    configCache["config-learning-history-is-enabled"]?.get("value") as Boolean
                } else {
                    false
                }
            }
        } catch (ex: Throwable) {
            // Any exception, including malformed stored JSON, is logged and the default returned.
            // After a failed parse configCache is still empty, so the next call retries the parse.
            Logger.e(ex)
            false
        }
    }

    /**
     * Same pattern for the key "learning-playlist-is-enabled", which has no "config-" prefix
     * unlike the other keys. The default is false.
     */
    fun getLearningPlaylistIsEnable(): Boolean {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["learning-playlist-is-enabled"]?.get("value") as? Boolean != null) {
                    configCache["learning-playlist-is-enabled"]?.get("value") as Boolean
                } else {
                    false
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["learning-playlist-is-enabled"]?.get("value") as? Boolean != null) {
                    configCache["learning-playlist-is-enabled"]?.get("value") as Boolean
                } else {
                    false
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            false
        }
    }

    /**
     * Returns "config-library-dashboard-list", or an empty list when the entry is absent, not a
     * list, or reading fails.
     */
    fun getLibraryDashboardList(): List<String> {
        return try {
            if (configCache.isNotEmpty()) {
                // This check confirms only that the value is a List. Element types are erased at
                // runtime, so the items are not verified to be strings here.
                if (configCache["config-library-dashboard-list"]?.get("value") as? List<String> != null) {
                    configCache["config-library-dashboard-list"]?.get("value") as List<String>
                } else {
                    listOf()
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-library-dashboard-list"]?.get("value") as? List<String> != null) {
                    configCache["config-library-dashboard-list"]?.get("value") as List<String>
                } else {
                    listOf()
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            listOf()
        }
    }

    /**
     * Returns "config-limit-upload-filesize". It falls back to 10485760.0, the same value
     * getLimitUploadFileSize10MB returns, when the entry is absent, not a number, or reading
     * fails.
     */
    fun getLimitUploadFileSize(): Double {
        return try {
            if (configCache.isNotEmpty()) {
                // The Double check matches because Gson reads untyped JSON numbers as Double. For
                // example, 5242880 in the JSON arrives as 5242880.0.
                if (configCache["config-limit-upload-filesize"]?.get("value") as? Double != null) {
                    configCache["config-limit-upload-filesize"]?.get("value") as Double
                } else {
                    10485760.0
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-limit-upload-filesize"]?.get("value") as? Double != null) {
                    configCache["config-limit-upload-filesize"]?.get("value") as Double
                } else {
                    10485760.0
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            10485760.0
        }
    }

    /**
     * Fixed value that never consults configCache.
     */
    fun getLimitUploadFileSize10MB(): Double {
        // 1024 x 1024 x 10 = 10485760
        return 10485760.0
    }

    /**
     * Returns "config-login-backend", or "0" when absent, not a string, or on error. Only a JSON
     * string counts, so a numeric value in the config also gives "0".
     */
    fun getLoginBackend(): String {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-backend"]?.get("value") as? String != null) {
                    configCache["config-login-backend"]?.get("value") as String
                } else {
                    "0"
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-backend"]?.get("value") as? String != null) {
                    configCache["config-login-backend"]?.get("value") as String
                } else {
                    "0"
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            "0"
        }
    }

    /**
     * Declared nullable, but every path returns a String, with "" when the entry is absent, not a
     * string, or reading fails.
     */
    fun getLoginBackground(): String? {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-background"]?.get("value") as? String != null) {
                    configCache["config-login-background"]?.get("value") as String
                } else {
                    ""
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-background"]?.get("value") as? String != null) {
                    configCache["config-login-background"]?.get("value") as String
                } else {
                    ""
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            ""
        }
    }

    /**
     * Returns "config-login-bottom-logo-image-alpha", or 1.0f when the value is absent, not a
     * Float, or reading fails.
     */
    fun getLoginBottomLogoImageAlpha(): Float {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-bottom-logo-image-alpha"]?.get("value") as? Float != null) {
                    configCache["config-login-bottom-logo-image-alpha"]?.get("value") as Float
                } else {
                    1.0f
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-bottom-logo-image-alpha"]?.get("value") as? Float != null) {
                    configCache["config-login-bottom-logo-image-alpha"]?.get("value") as Float
                } else {
                    1.0f
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            1.0f
        }
    }

    /**
     * Same as the logo alpha getter, for "config-login-bottom-text-alpha", with the default 1.0f.
     */
    fun getLoginBottomTextAlpha(): Float {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-bottom-text-alpha"]?.get("value") as? Float != null) {
                    configCache["config-login-bottom-text-alpha"]?.get("value") as Float
                } else {
                    1.0f
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-bottom-text-alpha"]?.get("value") as? Float != null) {
                    configCache["config-login-bottom-text-alpha"]?.get("value") as Float
                } else {
                    1.0f
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            1.0f
        }
    }

    /**
     * Never returns null despite the nullable type; "" covers an absent or non-string
     * "config-login-button-color".
     */
    fun getLoginButtonColor(): String? {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-button-color"]?.get("value") as? String != null) {
                    configCache["config-login-button-color"]?.get("value") as String
                } else {
                    ""
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-button-color"]?.get("value") as? String != null) {
                    configCache["config-login-button-color"]?.get("value") as String
                } else {
                    ""
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            ""
        }
    }

    /**
     * Reads "config-login-button-text-color", with "" when absent or not a string, never null.
     */
    fun getLoginButtonTextColor(): String? {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-button-text-color"]?.get("value") as? String != null) {
                    configCache["config-login-button-text-color"]?.get("value") as String
                } else {
                    ""
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-button-text-color"]?.get("value") as? String != null) {
                    configCache["config-login-button-text-color"]?.get("value") as String
                } else {
                    ""
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            ""
        }
    }

    /**
     * The key read is "config-login-cmu", not a name built from this method's name. The result is
     * "" when absent or not a string.
     */
    fun getLoginCMURedirectURI(): String? {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-cmu"]?.get("value") as? String != null) {
                    configCache["config-login-cmu"]?.get("value") as String
                } else {
                    ""
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-cmu"]?.get("value") as? String != null) {
                    configCache["config-login-cmu"]?.get("value") as String
                } else {
                    ""
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            ""
        }
    }

    /**
     * Reads "config-login-footer", with "" when absent, not a string, or on error.
     */
    fun getLoginFooter(): String? {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-footer"]?.get("value") as? String != null) {
                    configCache["config-login-footer"]?.get("value") as String
                } else {
                    ""
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-footer"]?.get("value") as? String != null) {
                    configCache["config-login-footer"]?.get("value") as String
                } else {
                    ""
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            ""
        }
    }

    /**
     * Reads "config-login-form-background", with "" when absent, not a string, or on error.
     */
    fun getLoginFormBackground(): String? {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-form-background"]?.get("value") as? String != null) {
                    configCache["config-login-form-background"]?.get("value") as String
                } else {
                    ""
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-form-background"]?.get("value") as? String != null) {
                    configCache["config-login-form-background"]?.get("value") as String
                } else {
                    ""
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            ""
        }
    }

    /**
     * Reads "config-login-logo", with "" when absent, not a string, or on error.
     */
    fun getLoginLogo(): String? {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-logo"]?.get("value") as? String != null) {
                    configCache["config-login-logo"]?.get("value") as String
                } else {
                    ""
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-logo"]?.get("value") as? String != null) {
                    configCache["config-login-logo"]?.get("value") as String
                } else {
                    ""
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            ""
        }
    }

    /**
     * Returns "config-login-mobile". The fallback here is "-1", unlike the "0" used by
     * getLoginBackend, so callers testing for the default must compare against "-1".
     */
    fun getLoginMobile(): String {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-mobile"]?.get("value") as? String != null) {
                    configCache["config-login-mobile"]?.get("value") as String
                } else {
                    "-1"
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-mobile"]?.get("value") as? String != null) {
                    configCache["config-login-mobile"]?.get("value") as String
                } else {
                    "-1"
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            "-1"
        }
    }

}
