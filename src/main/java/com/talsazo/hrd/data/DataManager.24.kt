package com.talsazo.hrd.data

import app.config.EncryptionHelper
import app.config.SemanticColor
import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.model.response.success.register.Validate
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
import com.talsazo.hrd.data.repository.ChallengeContentRepositoryImpl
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
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.preference.model.ConfigLoginAWSValue
import com.google.gson.Gson
import logging2.Logger


/**
 * Every repository contract is implemented on this one object. UGCRepository and
 * ChallengeContentRepository are delegated to a UGCRepositoryImpl and a
 * ChallengeContentRepositoryImpl created once per DataManager, so their members are served by
 * those instances rather than by this class.
 */
class DataManager(sharedPref: SharedPrefsHelper) : AccountRepository, AuthRepository, CategoryRepository, CalendarRepository, ContentRepository
        , CourseRepository, ActivityRepository, BaseServiceRepository, EventRepository, LearningPathRepository, LearningHistoryRepository
        , LearningPathScheduleRepository, AnalyticRepository, CheckInRepository, ExamRepository, OnBoardRepository,
        ExploreRepository, FilterRepository, FormRepository, HomeRepository, IdentificationRepository, InstructorRepository,
        MessengerRepository, NewsUpdateRepository, NotificationRepository, PageRepository, ProviderRepository,
        ProgressLogRepository, PublicLearningRepository, RequestFormRepository, SearchRepository,
        Search5Repository, SubCategoryRepository, SuggestionRepository, SurveyRepository, TransactionRepository,
        VersionRepository, EnrollWithApiUrlRepository, LiveRepository, LearningContentRepository, VideoRepository, ArticleRepository,
        ExternalVideoRepository, AudioRepository, DocumentRepository, FlashCardRepository, TermRepository, TeamDashboardRepository,
        PlayListRepository, UGCRepository by UGCRepositoryImpl(), TagRepository, OMRepository, EngagementRepository, GrowRepository, CsrfRepository,
        EquivalentRepository, ChallengeContentRepository by ChallengeContentRepositoryImpl(), NodeRepository, NewChatRepository, EcoSystemRepository {

    private val mSharedPrefsHelper: SharedPrefsHelper = sharedPref

    // Server config keyed by config name, with each entry holding its setting under "value". The
    // getters below fill it from the "latest-update-config-cache" preference only while it is
    // empty. Once it holds any entry, a missing key returns the getter's default without rereading
    // preferences.
    var configCache = mutableMapOf<String, Map<String, Any>>()

    // The token is stored encrypted under "csrftoken". A missing preference and a null decrypt
    // result both give an empty string.
    fun getCSRFToken(): String =
        EncryptionHelper.decrypted(mSharedPrefsHelper["csrftoken", ""]) ?: ""

    // Returns "disable" when the key is absent, when the value is not a String, or when loading
    // the stored cache throws.
    val competencyValue: String
        get() {
            var value: String? = null
            // An empty map means nothing has been loaded yet, not that the config has no entries.
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["grow-competency-package"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    // The empty-string default means no config was saved. The cache then stays
                    // empty, and the next read of any getter tries preferences again.
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    // Every config getter below repeats this lookup: memory first, else load from
                    // preferences.
                    if (coba != "") {
                        // Gson gets only the raw map class, so nested values come back as Gson's
                        // own maps, JSON numbers as Double, and JSON booleans as Boolean. Any
                        // value whose JSON type differs fails the as? cast and yields the default.
                        // For example, {"value":"true"} is a String and gives false for a Boolean
                        // getter. A stored literal null parses to null and is replaced by an empty
                        // map.
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["grow-competency-package"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: "disable"
        }

    // Password rules from "config-account-condition-password", returned as a Validate. A Validate
    // is returned even when nothing is configured.
    val configAccountConditionPassword: Validate
        get() {
            var value: Map<*, *>? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["config-account-condition-password"]?.get("value") as? Map<*, *>
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-account-condition-password"]?.get("value") as? Map<*, *>
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            // The untyped map is turned into Validate by a JSON round trip. With no config this
            // serializes "{}", which gives a Validate with its field defaults. A null result falls
            // back to Validate().
            return Gson().fromJson(Gson().toJson(value ?: emptyMap<Any, Any>()), Validate::class.java) ?: Validate()
        }

    // Uses the same lookup and conversion as configAccountConditionPassword, applied to the
    // username rules.
    val configAccountConditionUsername: Validate
        get() {
            var value: Map<*, *>? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["config-account-condition-username"]?.get("value") as? Map<*, *>
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-account-condition-username"]?.get("value") as? Map<*, *>
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            // An absent or non-map value also ends up as a default Validate, never null.
            return Gson().fromJson(Gson().toJson(value ?: emptyMap<Any, Any>()), Validate::class.java) ?: Validate()
        }

    // Only a JSON boolean counts. Absent, non-boolean or unreadable values all read as false.
    val configExploreisEnable: Boolean
        get() {
            var value: Boolean? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["config-explore-is-enable"]?.get("value") as? Boolean
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-explore-is-enable"]?.get("value") as? Boolean
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: false
        }

    // A missing or non-matching value gives a fresh ConfigLoginAWSValue() rather than null.
    val configLoginAWS: ConfigLoginAWSValue
        get() {
            var value: ConfigLoginAWSValue? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["config-login-aws"]?.get("value") as? ConfigLoginAWSValue
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-login-aws"]?.get("value") as? ConfigLoginAWSValue
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ConfigLoginAWSValue()
        }

    // Empty string when no String value is configured, so callers cannot tell an unset key from
    // one configured as empty.
    val accountLoginKey: String
        get() {
            var value: String? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["account-login-key"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["account-login-key"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }

    // The button colour getters return the raw configured String, or "" when unset. No colour
    // format is checked here.
    val buttonEnrollColor: String
        get() {
            var value: String? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["config-button-enroll-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-button-enroll-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }
    val buttonWaitingColor: String
        get() {
            var value: String? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["config-button-waiting-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-button-waiting-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }
    val buttonDisableColor: String
        get() {
            var value: String? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["config-button-disable-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-button-disable-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }
    val buttonCheckInColor: String
        get() {
            var value: String? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["config-button-check-in-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-button-check-in-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }

    val buttonFullColor: String
        get() {
            var value: String? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["config-button-full-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-button-full-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }
    // Empty string when the key is absent or its value is not a String.
    val chatbotMobileUrl: String
        get() {
            var value: String? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["chatbot-mobile-url"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["chatbot-mobile-url"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }
    // Computed on every read from the GREY semantic colour at shade 900, not taken from
    // configCache.
    val blackColor: String
        get() = ColorsUtils.getColorConfigHexString(getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)

    // Reads as false unless the config holds a JSON boolean true.
    val configLearningMaterialAutoPlayIsEnabled: Boolean
        get() {
            var value: Boolean? = null
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["learning-material-autoplay-is-enabled"]?.get("value") as? Boolean
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val coba = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (coba != "") {
                        configCache = Gson().fromJson(coba, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["learning-material-autoplay-is-enabled"]?.get("value") as? Boolean
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: false
        }

    // Returns the stored cluster URL, or defaultUrl when nothing is stored under
    // "PREF_KEY_CLUSTER_URL".
    fun getClusterDomain(defaultUrl: String): String = mSharedPrefsHelper["PREF_KEY_CLUSTER_URL", defaultUrl]
}
