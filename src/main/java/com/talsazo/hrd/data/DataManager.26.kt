package com.talsazo.hrd.data

import app.config.EncryptionHelper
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
import com.talsazo.hrd.data.repository.Search5RepositoryImpl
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
import com.google.gson.reflect.TypeToken
import logging2.Logger
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Search5Repository and ChallengeContentRepository are delegated to implementation objects created
 * once per DataManager. Each DataManager instance therefore has its own instances of those two.
 */
class DataManager @Inject constructor(private val mSharedPrefsHelper: SharedPrefsHelper) :
    AccountRepository,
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
    Search5Repository by Search5RepositoryImpl(),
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
    ChallengeContentRepository by ChallengeContentRepositoryImpl(),
    NodeRepository,
    NewChatRepository,
    EcoSystemRepository {

    // Expects the pref to hold a JSON array of strings. The order of the list is the order
    // returned.
    fun getDashboardPriority(): List<String> {
        // read priority order from prefs
        val type: Type = object : TypeToken<List<String>>() {}.type
        val gson = Gson()
        val jsonString = mSharedPrefsHelper.get("PREF_KEY_DASHBOARD_PRIORITY", "")
        return gson.fromJson(jsonString, type)
    }

    // Lazily filled from the "latest-update-config-cache" pref by the first config getter that
    // finds it empty. Once it holds any entry, it is never re-read here, so later writes to that
    // pref are not seen by this instance. Each entry is expected to be a JSON object whose "value"
    // field holds the setting.
    private var configCache: MutableMap<String, Map<String ,Any>?> = mutableMapOf()

    fun getGamificationIsEnable(): Boolean {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
                // The raw map class gives Gson no element types, so nested objects come back as
                // Gson's own maps, JSON numbers as Double and booleans as Boolean. A flag stored
                // as the string "true" therefore fails the Boolean cast and reads as false. If the
                // pref is empty or parses to an empty map, the cache stays empty and the next call
                // reads the pref again. A parse exception also leaves it unassigned.
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                // If the entry exists but is not a JSON object (for example
                // `"gamification-is-enabled": true`), the map access throws ClassCastException,
                // and the catch below turns that into the default.
                configCache["gamification-is-enabled"]?.get("value") as? Boolean ?: false
            } else {
                configCache["gamification-is-enabled"]?.get("value") as? Boolean ?: false
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            false
        }
    }

    fun getEventIsEnabled(): Boolean {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["event-is-enabled"]?.get("value") as? Boolean ?: false
            } else {
                configCache["event-is-enabled"]?.get("value") as? Boolean ?: false
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            false
        }
    }

    fun getEventProgramIsEnabled(): Boolean {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["event-program-is-enabled"]?.get("value") as? Boolean ?: false
            } else {
                configCache["event-program-is-enabled"]?.get("value") as? Boolean ?: false
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            false
        }
    }

    fun getContentSurveyColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                // An empty string means no colour is configured. Callers must handle "" rather
                // than expect a parseable colour.
                configCache["content-survey-color"]?.get("value") as? String ?: ""
            } else {
                configCache["content-survey-color"]?.get("value") as? String ?: ""
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            ""
        }
    }

    fun getEnableUserDashboard(): Boolean {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["config-enable-user-dashboard"]?.get("value") as? Boolean ?: false
            } else {
                configCache["config-enable-user-dashboard"]?.get("value") as? Boolean ?: false
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            false
        }
    }

    fun getEnableCompetencyValue(): Boolean {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["grow-competency-is-enable"]?.get("value") as? Boolean ?: false
            } else {
                configCache["grow-competency-is-enable"]?.get("value") as? Boolean ?: false
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            false
        }
    }

    fun getCoursePriceInfoIsEnable(): Boolean {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["config-price-info-course-is-enable"]?.get("value") as? Boolean ?: false
            } else {
                configCache["config-price-info-course-is-enable"]?.get("value") as? Boolean ?: false
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            false
        }
    }

    // The defaults here are true, unlike the other flags, so capture stays allowed when the key is
    // missing, mistyped or unreadable.
    fun getEnableScreenCapture(): Boolean {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["config-enable-screen-capture"]?.get("value") as? Boolean ?: true
            } else {
                configCache["config-enable-screen-capture"]?.get("value") as? Boolean ?: true
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            true
        }
    }

    fun getHeaderBackgroundColor() : String {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                // "#FFFFFF" is returned for a missing key, a non-string value or any failure. The
                // same applies to "#202428" for the header text colour.
                configCache["config-header-background-color"]?.get("value") as? String ?: "#FFFFFF"
            } else {
                configCache["config-header-background-color"]?.get("value") as? String ?: "#FFFFFF"
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            "#FFFFFF"
        }
    }

    fun getHeaderTextColor() : String {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["config-header-text-color"]?.get("value") as? String ?: "#202428"
            } else {
                configCache["config-header-text-color"]?.get("value") as? String ?: "#202428"
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            "#202428"
        }
    }

    fun getDynamicCardIsEnable() : Boolean {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["config-dynamic-card-is-enabled"]?.get("value") as? Boolean ?: false
            } else {
                configCache["config-dynamic-card-is-enabled"]?.get("value") as? Boolean ?: false
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            false
        }
    }

    fun getHeaderTitleTextColor() : String {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                // As with the survey colour, the fallback is "" rather than a colour value.
                configCache["config-header-title-color"]?.get("value") as? String ?: ""
            } else {
                configCache["config-header-title-color"]?.get("value") as? String ?: ""
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            ""
        }
    }

    fun getIdenValidateBlinkIsEnable(): Boolean{
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["iden-validate-blink-is-enable"]?.get("value") as? Boolean ?: false
            } else {
                configCache["iden-validate-blink-is-enable"]?.get("value") as? Boolean ?: false
            }

        } catch (e: Throwable) {
            logging2.Logger.e(e)
            false
        }
    }

    fun getDict(keyword: String): String {

        // Super admins always get the keyword back unchanged, and the dictionary pref is not read
        // at all.
        if (getSuperAdmin().not()) {

            // The dictionary is re-parsed from prefs on every call and is not cached. With no
            // stored dictionary the input is "", and Gson yields null, so the keyword is returned.
            // Malformed JSON is not caught here, so the exception reaches the caller.
            val dictionaries = Gson().fromJson(mSharedPrefsHelper.get("latest-update-dict-cache", ""), Map::class.java)

            if (dictionaries != null) {
                // Values are stringified as Gson parsed them. A dictionary entry of 1 comes back
                // as "1.0" because untyped JSON numbers become Double. A missing key, or a key
                // mapped to JSON null, returns the keyword itself.
                return dictionaries[keyword]?.toString() ?: keyword
            }
        }

        return keyword
    }

    fun getDynamicLinkUrl(): String{
        return mSharedPrefsHelper.get("PREF_KEY_DYNAMIC_LINK_URL", "")
    }

    fun getCurrentProfileLanguage(): String {
        // Falls back to "en" when no language has been saved.
        return mSharedPrefsHelper.get("default_language", "en")
    }

    fun getEmailProfile(): String {
        // The pref stores the address encrypted. An empty pref or a null decryption result both
        // end up as "".
        return EncryptionHelper.decrypted(mSharedPrefsHelper.get("email_profile", "")) ?: ""
    }

    fun getFCMToken(): String {
        return mSharedPrefsHelper.get("fcmtoken", "")
    }

    fun getFirstName(): String {
        // Stored encrypted like the email. A null decryption result becomes "".
        return EncryptionHelper.decrypted(mSharedPrefsHelper.get("firstname", "")) ?: ""
    }

}
