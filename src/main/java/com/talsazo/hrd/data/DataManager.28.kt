package com.talsazo.hrd.data

import app.config.EncryptionHelper
import com.talsazo.commo.repository.OMRepository
import com.talsazo.dictionary.model.LanguageModel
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
import java.lang.reflect.Type

/**
 * Exposes every repository interface from one object, so callers share a single SharedPrefsHelper
 * and a single config cache.
 */
class DataManager(private val mSharedPrefsHelper: SharedPrefsHelper) : AccountRepository,
    AuthRepository,
    CategoryRepository,
    CalendarRepository,
    ContentRepository,
    CourseRepository,
    ActivityRepository,
    BaseServiceRepository,
    EventRepository,
    LearningPathRepository,
    LearningHistoryRepository,
    LearningPathScheduleRepository,
    AnalyticRepository,
    CheckInRepository,
    ExamRepository,
    OnBoardRepository,
    ExploreRepository,
    FilterRepository,
    FormRepository,
    HomeRepository,
    IdentificationRepository,
    InstructorRepository,
    MessengerRepository,
    NewsUpdateRepository,
    NotificationRepository,
    PageRepository,
    ProviderRepository,
    ProgressLogRepository,
    PublicLearningRepository,
    RequestFormRepository,
    SearchRepository,
    Search5Repository,
    SubCategoryRepository,
    SuggestionRepository,
    SurveyRepository,
    TransactionRepository,
    VersionRepository,
    EnrollWithApiUrlRepository,
    LiveRepository,
    LearningContentRepository,
    VideoRepository,
    ArticleRepository,
    ExternalVideoRepository,
    AudioRepository,
    DocumentRepository,
    FlashCardRepository,
    TermRepository,
    TeamDashboardRepository,
    PlayListRepository,
    UGCRepository,
    TagRepository,
    OMRepository,
    EngagementRepository,
    GrowRepository,
    CsrfRepository,
    EquivalentRepository,
    ChallengeContentRepository,
    NodeRepository,
    NewChatRepository,
    EcoSystemRepository {

    // Empty string when no config update time has been stored yet.
    val lastUpdateConfig: String
        get() = mSharedPrefsHelper.get("latest-update-config", "")

    // Empty string when no dictionary update time has been stored yet.
    val lastUpdateDict: String
        get() = mSharedPrefsHelper.get("latest-update-dict", "")

    // Remote config entries by key; each entry keeps its setting under "value".
    // Loaded lazily from the JSON stored in shared preferences when empty.
    private var configCache: MutableMap<String?, Map<String?, Any?>?> = mutableMapOf()

    fun getIsQuestChallengeCriteria():Boolean = when {
        // Once the cache has any entry it is never reloaded here, so later writes to
        // "latest-update-config-cache" are not seen by this instance.
        configCache.isNotEmpty() -> try {
            // The try is needed even on the cached path: an entry that is not a JSON object fails
            // the implicit Map cast on get and throws ClassCastException.
            configCache["quest-challenge-criteria-is-enabled"]?.get("value") as? Boolean
        } catch (e: Throwable) {
            Logger.e(e)
            null
        }
        else -> try {
            // An empty stored string leaves the cache empty, so every call takes this branch and
            // reads preferences again until config is saved.
            val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
            if (cache != ""){
                // The target class is the runtime map class with no type arguments, so nested
                // objects become plain maps and JSON numbers become Double. A stored JSON null
                // yields an empty map instead of null.
                configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
            }
            // Only a JSON boolean counts: {"value":true} gives true, while {"value":"true"} fails
            // the safe cast, gives null and falls back to false.
            configCache["quest-challenge-criteria-is-enabled"]?.get("value") as? Boolean
        } catch (e: Throwable) {
            Logger.e(e)
            null
        }
    } ?: false

    // Unlike the other flags, this one defaults to true when the key is missing, malformed or
    // fails to parse.
    fun getIsResetPassWord():Boolean = when {
        configCache.isNotEmpty() -> try {
            configCache["is-reset-password"]?.get("value") as? Boolean
        } catch (e: Throwable) {
            Logger.e(e)
            null
        }
        else -> try {
            val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
            if (cache != ""){
                configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
            }
            configCache["is-reset-password"]?.get("value") as? Boolean
        } catch (e: Throwable) {
            Logger.e(e)
            null
        }
    } ?: true

    // Read straight from preferences rather than from the config cache.
    fun getIsShowChat():Boolean = mSharedPrefsHelper["IS_SHOW_CHAT",false]

    // Missing, non-boolean or unparsable values give false.
    fun getIsShowQrAssessmentClass():Boolean = when {
        configCache.isNotEmpty() -> try {
            configCache["qrcode-assessment-class-is-enable"]?.get("value") as? Boolean
        } catch (e: Throwable) {
            Logger.e(e)
            null
        }
        else -> try {
            val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
            if (cache != ""){
                configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
            }
            configCache["qrcode-assessment-class-is-enable"]?.get("value") as? Boolean
        } catch (e: Throwable) {
            Logger.e(e)
            null
        }
    } ?: false

    // Read straight from preferences rather than from the config cache.
    fun getIsShowTeamDashBoard():Boolean = mSharedPrefsHelper["team_dashboard_profile",false]

    // The stored last name is encrypted; if decryption returns null, the result is "".
    fun getLastName():String = EncryptionHelper.decrypted(mSharedPrefsHelper["lastname",""]) ?: ""

    val languageList: ArrayList<LanguageModel>
        get() {
            // The preference must hold a JSON object of string to string. Gson returns null for an
            // empty string, so an unset preference makes the !! throw.
            val map: Map<String, String> = Gson()
                .fromJson<Map<String, String>>(
                    mSharedPrefsHelper["PREF_KEY_LANGUAGE_LIST", ""],
                    Map::class.java as Type
                )!!
            // Sized from the map so no resizing happens while filling; entries keep the iteration
            // order of the parsed map.
            val languages = ArrayList<LanguageModel>(map.size)
            for ((key, value) in map)
                languages.add(LanguageModel(key, value))
            return languages
        }


    // Missing, non-boolean or unparsable values give false.
    fun getKMSIsEnable():Boolean = when {
        configCache.isNotEmpty() -> try {
            configCache["kms-is-enable"]?.get("value") as? Boolean
        } catch (e: Throwable) {
            Logger.e(e)
            null
        }
        else -> try {
            val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
            if (cache != ""){
                configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
            }
            configCache["kms-is-enable"]?.get("value") as? Boolean
        } catch (e: Throwable) {
            Logger.e(e)
            null
        }
    } ?: false

    // Color strings come from the same cache as the flags.
    // {"config-label-new-color":{"value":"#FF0000"}} gives "#FF0000"; a missing key, a non-string
    // value or a parse failure gives "".
    val labelNewColor: String
        get() = when {
            configCache.isNotEmpty() -> try {
                configCache["config-label-new-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
            else -> try {
                val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (cache != ""){
                    configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
                }
                configCache["config-label-new-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        } ?: ""

    // Same lookup as labelNewColor under "config-label-full-color"; falls back to "".
    val labelFullColor: String
        get() = when {
            configCache.isNotEmpty() -> try {
                configCache["config-label-full-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
            else -> try {
                val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (cache != ""){
                    configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
                }
                configCache["config-label-full-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        } ?: ""

    // Same lookup as labelNewColor under "config-label-open-to-enroll-color"; falls back to "".
    val labelOpenToEnrollColor: String
        get() = when {
            configCache.isNotEmpty() -> try {
                configCache["config-label-open-to-enroll-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
            else -> try {
                val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (cache != ""){
                    configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
                }
                configCache["config-label-open-to-enroll-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        } ?: ""

    // Same lookup as labelNewColor under "config-label-ongoing-color"; falls back to "".
    val labelOngoingColor: String
        get() = when {
            configCache.isNotEmpty() -> try {
                configCache["config-label-ongoing-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
            else -> try {
                val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (cache != ""){
                    configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
                }
                configCache["config-label-ongoing-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        } ?: ""

    // Same lookup as labelNewColor under "config-label-upcoming-color"; falls back to "".
    val labelUpcomingColor: String
        get() = when {
            configCache.isNotEmpty() -> try {
                configCache["config-label-upcoming-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
            else -> try {
                val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (cache != ""){
                    configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
                }
                configCache["config-label-upcoming-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        } ?: ""

    // Same lookup as labelNewColor under "config-label-end-to-enroll-color"; falls back to "".
    val labelEndToEnrollColor: String
        get() = when {
            configCache.isNotEmpty() -> try {
                configCache["config-label-end-to-enroll-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
            else -> try {
                val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (cache != ""){
                    configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
                }
                configCache["config-label-end-to-enroll-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        } ?: ""

    // Same lookup as labelNewColor under "config-label-ended-color"; falls back to "".
    val labelEndedColor: String
        get() = when {
            configCache.isNotEmpty() -> try {
                configCache["config-label-ended-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
            else -> try {
                val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (cache != ""){
                    configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
                }
                configCache["config-label-ended-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        } ?: ""

    // Same lookup as labelNewColor under "config-label-enrolled-color"; falls back to "".
    val labelEnrolledColor: String
        get() = when {
            configCache.isNotEmpty() -> try {
                configCache["config-label-enrolled-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
            else -> try {
                val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (cache != ""){
                    configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
                }
                configCache["config-label-enrolled-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        } ?: ""

    // Same lookup as labelNewColor under "config-label-assigned-color"; falls back to "".
    val labelAssignedColor: String
        get() = when {
            configCache.isNotEmpty() -> try {
                configCache["config-label-assigned-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
            else -> try {
                val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (cache != ""){
                    configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
                }
                configCache["config-label-assigned-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        } ?: ""

    // Same lookup as labelNewColor under "config-label-canceled-color"; falls back to "".
    val labelCanceledColor: String
        get() = when {
            configCache.isNotEmpty() -> try {
                configCache["config-label-canceled-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
            else -> try {
                val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (cache != ""){
                    configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
                }
                configCache["config-label-canceled-color"]?.get("value") as? String
            } catch (e: Throwable) {
                Logger.e(e)
                null
            }
        } ?: ""

}
