/*
 * DataManager is one object that exposes every repository interface of the data layer and also
 * reads and writes the app's local settings. Each repository interface is delegated with Kotlin's
 * "by" to an implementation built once at construction from the shared Services, and a few
 * implementations also receive the SharedPrefsHelper. Server configuration is kept as one JSON
 * object in the preference "latest-update-config-cache", keyed by setting name, with each
 * setting's payload under "value"; saveConfigJson writes that preference and fills the in-memory
 * configCache at once. Each config getter reads configCache when it is non-empty, otherwise first
 * parses the preference into it, then casts the "value" entry and falls back to a per-setting
 * default on absence, wrong type or any thrown error. The remaining members store or read plain
 * and encrypted preference entries such as tokens, profile fields, language data and the
 * translation dictionary.
 */
package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.commo.repository.OMRepositoryImpl
import com.talsazo.hrd.data.remote.Services
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.AccountRepositoryImpl
import com.talsazo.hrd.data.repository.ActivityRepository
import com.talsazo.hrd.data.repository.ActivityRepositoryImpl
import com.talsazo.hrd.data.repository.AnalyticRepository
import com.talsazo.hrd.data.repository.AnalyticRepositoryImpl
import com.talsazo.hrd.data.repository.ArticleRepository
import com.talsazo.hrd.data.repository.ArticleRepositoryImpl
import com.talsazo.hrd.data.repository.AudioRepository
import com.talsazo.hrd.data.repository.AudioRepositoryImpl
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.AuthRepositoryImpl
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.BaseServiceRepositoryImpl
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.CalendarRepositoryImpl
import com.talsazo.hrd.data.repository.CategoryRepository
import com.talsazo.hrd.data.repository.CategoryRepositoryImpl
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.ChallengeContentRepositoryImpl
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.CheckInRepositoryImpl
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.ContentRepositoryImpl
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CourseRepositoryImpl
import com.talsazo.hrd.data.repository.CsrfRepository
import com.talsazo.hrd.data.repository.CsrfRepositoryImpl
import com.talsazo.hrd.data.repository.DocumentRepository
import com.talsazo.hrd.data.repository.DocumentRepositoryImpl
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EcoSystemRepositoryImpl
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EngagementRepositoryImpl
import com.talsazo.hrd.data.repository.EnrollWithApiUrlRepository
import com.talsazo.hrd.data.repository.EnrollWithApiUrlRepositoryImpl
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.EquivalentRepositoryImpl
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.EventRepositoryImpl
import com.talsazo.hrd.data.repository.ExamRepository
import com.talsazo.hrd.data.repository.ExamRepositoryImpl
import com.talsazo.hrd.data.repository.ExploreRepository
import com.talsazo.hrd.data.repository.ExploreRepositoryImpl
import com.talsazo.hrd.data.repository.ExternalVideoRepository
import com.talsazo.hrd.data.repository.ExternalVideoRepositoryImpl
import com.talsazo.hrd.data.repository.FilterRepository
import com.talsazo.hrd.data.repository.FilterRepositoryImpl
import com.talsazo.hrd.data.repository.FlashCardRepository
import com.talsazo.hrd.data.repository.FlashCardRepositoryImpl
import com.talsazo.hrd.data.repository.FormRepository
import com.talsazo.hrd.data.repository.FormRepositoryImpl
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.GrowRepositoryImpl
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.HomeRepositoryImpl
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.IdentificationRepositoryImpl
import com.talsazo.hrd.data.repository.InstructorRepository
import com.talsazo.hrd.data.repository.InstructorRepositoryImpl
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.LearningContentRepositoryImpl
import com.talsazo.hrd.data.repository.LearningHistoryRepository
import com.talsazo.hrd.data.repository.LearningHistoryRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepositoryImpl
import com.talsazo.hrd.data.repository.LiveRepository
import com.talsazo.hrd.data.repository.LiveRepositoryImpl
import com.talsazo.hrd.data.repository.MessengerRepository
import com.talsazo.hrd.data.repository.MessengerRepositoryImpl
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewChatRepositoryImpl
import com.talsazo.hrd.data.repository.NewsUpdateRepository
import com.talsazo.hrd.data.repository.NewsUpdateRepositoryImpl
import com.talsazo.hrd.data.repository.NodeRepository
import com.talsazo.hrd.data.repository.NodeRepositoryImpl
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.NotificationRepositoryImpl
import com.talsazo.hrd.data.repository.OnBoardRepository
import com.talsazo.hrd.data.repository.OnBoardRepositoryImpl
import com.talsazo.hrd.data.repository.PageRepository
import com.talsazo.hrd.data.repository.PageRepositoryImpl
import com.talsazo.hrd.data.repository.PlayListRepository
import com.talsazo.hrd.data.repository.PlayListRepositoryImpl
import com.talsazo.hrd.data.repository.ProgressLogRepository
import com.talsazo.hrd.data.repository.ProgressLogRepositoryImpl
import com.talsazo.hrd.data.repository.ProviderRepository
import com.talsazo.hrd.data.repository.ProviderRepositoryImpl
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.PublicLearningRepositoryImpl
import com.talsazo.hrd.data.repository.RequestFormRepository
import com.talsazo.hrd.data.repository.RequestFormRepositoryImpl
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.data.repository.Search5RepositoryImpl
import com.talsazo.hrd.data.repository.SearchRepository
import com.talsazo.hrd.data.repository.SearchRepositoryImpl
import com.talsazo.hrd.data.repository.SubCategoryRepository
import com.talsazo.hrd.data.repository.SubCategoryRepositoryImpl
import com.talsazo.hrd.data.repository.SuggestionRepository
import com.talsazo.hrd.data.repository.SuggestionRepositoryImpl
import com.talsazo.hrd.data.repository.SurveyRepository
import com.talsazo.hrd.data.repository.SurveyRepositoryImpl
import com.talsazo.hrd.data.repository.TagRepository
import com.talsazo.hrd.data.repository.TagRepositoryImpl
import com.talsazo.hrd.data.repository.TeamDashboardRepository
import com.talsazo.hrd.data.repository.TeamDashboardRepositoryImpl
import com.talsazo.hrd.data.repository.TermRepository
import com.talsazo.hrd.data.repository.TermRepositoryImpl
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.data.repository.TransactionRepositoryImpl
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VersionRepositoryImpl
import com.talsazo.hrd.data.repository.VideoRepository
import com.talsazo.hrd.data.repository.VideoRepositoryImpl
import com.google.gson.Gson
import logging2.Logger
import java.util.HashMap
import java.util.LinkedHashMap
import app.config.EncryptionHelper
import app.config.PREF_CLUSTER_BASE_URL_PATH
import app.config.encrypted
import app.config.SemanticColor
import app.content.ColorShade
import com.google.gson.reflect.TypeToken
import com.talsazo.dictionary.model.LanguageModel
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken
import com.talsazo.hrd.data.model.response.success.register.Validate
import app.content.StatusBarColors
import com.talsazo.preference.model.ConfigLoginAWSValue
import com.talsazo.preference.model.ConfigLoginCustomDataValueType
import com.talsazo.preference.model.ConfigLoginOAuthValue
import java.lang.reflect.Type

/**
 * Kotlin creates one implementation object per listed interface when DataManager is constructed
 * and forwards every call on that interface to it, so those objects live exactly as long as this
 * instance and share the same Services. Besides Services, only AccountRepositoryImpl,
 * FilterRepositoryImpl, HomeRepositoryImpl and LearningContentRepositoryImpl are also handed the
 * preference helper, so only they can touch stored settings directly. Callers can therefore depend
 * on DataManager alone and reach any repository method through it.
 */
class DataManager(
    private val mServices: Services,
    private val mSharedPrefsHelper: SharedPrefsHelper
): AccountRepository by AccountRepositoryImpl(mServices, mSharedPrefsHelper),
    AuthRepository by AuthRepositoryImpl(mServices),
    CategoryRepository by CategoryRepositoryImpl(mServices),
    CalendarRepository by CalendarRepositoryImpl(mServices),
    ContentRepository by ContentRepositoryImpl(mServices),
    CourseRepository by CourseRepositoryImpl(mServices),
    ActivityRepository by ActivityRepositoryImpl(mServices),
    BaseServiceRepository by BaseServiceRepositoryImpl(mServices),
    EventRepository by EventRepositoryImpl(mServices),
    LearningPathRepository by LearningPathRepositoryImpl(mServices),
    LearningHistoryRepository by LearningHistoryRepositoryImpl(mServices),
    LearningPathScheduleRepository by LearningPathScheduleRepositoryImpl(mServices),
    AnalyticRepository by AnalyticRepositoryImpl(mServices),
    CheckInRepository by CheckInRepositoryImpl(mServices),
    ExamRepository by ExamRepositoryImpl(mServices),
    OnBoardRepository by OnBoardRepositoryImpl(mServices),
    ExploreRepository by ExploreRepositoryImpl(mServices),
    FilterRepository by FilterRepositoryImpl(mServices, mSharedPrefsHelper),
    FormRepository by FormRepositoryImpl(mServices),
    HomeRepository by HomeRepositoryImpl(mServices, mSharedPrefsHelper),
    IdentificationRepository by IdentificationRepositoryImpl(mServices),
    InstructorRepository by InstructorRepositoryImpl(mServices),
    MessengerRepository by MessengerRepositoryImpl(mServices),
    NewsUpdateRepository by NewsUpdateRepositoryImpl(mServices),
    NotificationRepository by NotificationRepositoryImpl(mServices),
    PageRepository by PageRepositoryImpl(mServices),
    ProviderRepository by ProviderRepositoryImpl(mServices),
    ProgressLogRepository by ProgressLogRepositoryImpl(mServices),
    PublicLearningRepository by PublicLearningRepositoryImpl(mServices),
    RequestFormRepository by RequestFormRepositoryImpl(mServices),
    SearchRepository by SearchRepositoryImpl(mServices),
    Search5Repository by Search5RepositoryImpl(mServices),
    SubCategoryRepository by SubCategoryRepositoryImpl(mServices),
    SuggestionRepository by SuggestionRepositoryImpl(mServices),
    SurveyRepository by SurveyRepositoryImpl(mServices),
    TransactionRepository by TransactionRepositoryImpl(mServices),
    VersionRepository by VersionRepositoryImpl(mServices),
    EnrollWithApiUrlRepository by EnrollWithApiUrlRepositoryImpl(mServices),
    LiveRepository by LiveRepositoryImpl(mServices),
    LearningContentRepository by LearningContentRepositoryImpl(mServices, mSharedPrefsHelper),
    VideoRepository by VideoRepositoryImpl(mServices),
    ArticleRepository by ArticleRepositoryImpl(mServices),
    ExternalVideoRepository by ExternalVideoRepositoryImpl(mServices),
    AudioRepository by AudioRepositoryImpl(mServices),
    DocumentRepository by DocumentRepositoryImpl(mServices),
    FlashCardRepository by FlashCardRepositoryImpl(mServices),
    TermRepository by TermRepositoryImpl(mServices),
    TeamDashboardRepository by TeamDashboardRepositoryImpl(mServices),
    PlayListRepository by PlayListRepositoryImpl(mServices),
    UGCRepository by UGCRepositoryImpl(mServices),
    TagRepository by TagRepositoryImpl(mServices),
    OMRepository by OMRepositoryImpl(mServices),
    EngagementRepository by EngagementRepositoryImpl(mServices),
    GrowRepository by GrowRepositoryImpl(mServices),
    CsrfRepository by CsrfRepositoryImpl(mServices),
    EquivalentRepository by EquivalentRepositoryImpl(mServices),
    ChallengeContentRepository by ChallengeContentRepositoryImpl(mServices),
    NodeRepository by NodeRepositoryImpl(mServices),
    NewChatRepository by NewChatRepositoryImpl(mServices, mServices),
    EcoSystemRepository by EcoSystemRepositoryImpl(mServices)
{


    // In-memory copy of the parsed config JSON, mapping setting name to an object whose "value"
    // entry holds the setting. An empty map means not loaded yet, so every getter then tries the
    // preference. Because Gson parses into an untyped map, JSON numbers arrive as Double, nested
    // objects as maps and arrays as lists inside "value". The field is only ever replaced as a
    // whole, never merged or edited entry by entry.
    private var configCache: MutableMap<String, MutableMap<String, Any?>> = HashMap()

    // Generic form of the lookup that the getters below spell out by hand: the reified T lets "as?
    // T" check the real runtime type, so a stored value of the wrong type comes back as null
    // instead of failing at the call site. For a generic T such as List<String> only the outer
    // class can be checked.
    private inline fun <reified T> getConfigValue(key:String): T? {
        return try {

            // This return leaves the whole function, so once the cache holds anything the
            // preference is never reread, even if the requested key is absent from the loaded map.
            if (configCache.isNotEmpty()){
                return configCache[key]?.get("value") as? T

            }

            // Fall back to the config cached in shared preferences
            var configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
            // An empty preference skips parsing and leaves the cache empty, so the next call tries
            // the preference again instead of remembering the miss.
            if (configCacheString != ""){
                // The target class is the runtime class of the current map, HashMap at first. A
                // stored JSON null makes Gson return null, which the elvis turns into an empty
                // LinkedHashMap.
                configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: LinkedHashMap()
            }

            // Reached right after loading. An entry that is not a JSON object fails the implicit
            // cast to a map when get is called and ends up in the catch below.
            configCache[key]?.get("value") as? T

        } catch (e: Throwable) {
            // Any failure, malformed JSON included, is logged and reported as null, so every
            // caller of this helper has to supply its own default.
            Logger.e(e)
            null
        }
    }

    // Removes the entry that saveDynamicLinkUrl writes and getDynamicLinkUrl reads; that getter
    // defaults to "" when the key is missing.
    fun clearDynamicLinkUrl() {
        mSharedPrefsHelper.deleteSavedData("PREF_KEY_DYNAMIC_LINK_URL")
    }

    // Targets "PREF_KEY_CLUSTER_URL", the key that getClusterDomain reads. saveClusterBaseUrlPath
    // writes under the PREF_CLUSTER_BASE_URL_PATH constant rather than this literal.
    fun clearClusterBaseUrlPath() {
        mSharedPrefsHelper.deleteSavedData("PREF_KEY_CLUSTER_URL")
    }




    // Public pass-through that lets callers drop any preference by name; removeCacheDataAPI uses
    // it for each of its six keys.
    fun deleteSavedData(key: String) {
        mSharedPrefsHelper.deleteSavedData(key)
    }

    // The bracket syntax calls the helper's two-argument operator get, the same call written
    // elsewhere as mSharedPrefsHelper.get(key, default). The value is written by saveAccessLogin
    // and is false when nothing has been stored yet.
    fun getAccessLogin(): Boolean
        = mSharedPrefsHelper["access_login", false]

    // The token is stored encrypted; an empty string stands in when it cannot be decrypted.
    val accessToken: String
        get() = EncryptionHelper.decrypted(
            mSharedPrefsHelper["access_token", ""]
        ) ?: ""

    // Reads the entry that saveCSRFToken stores in encrypted form and decrypts it the same way
    // accessToken does; a null from decrypted becomes "".
    fun getCSRFToken(): String =
        EncryptionHelper.decrypted(mSharedPrefsHelper["csrftoken", ""]) ?: ""

    // Reads "grow-competency-package" as a string. Example:
    // {"grow-competency-package":{"value":"basic"}} returns "basic", while {"value":1} fails the
    // String cast and returns "disable". A missing key or a thrown error gives "disable" as well.
    val competencyValue: String
        get() {
            var value: String? = null
            // The cached path never touches preferences. With a loaded map, the only failure left
            // is an entry that is not a JSON object, which the catch absorbs.
            if (configCache.isNotEmpty()) {
                try {
                    value = configCache["grow-competency-package"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        // The preference is parsed only while the memory cache is empty. Once it
                        // is filled, this getter and all the others skip this branch until
                        // saveConfigJson replaces the map.
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["grow-competency-package"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            // value stays null on a wrong type, on a missing key and after a caught error, so all
            // three cases share the same fallback.
            return value ?: "disable"
        }

    // The setting is expected to be a JSON object. It is serialised back to JSON and parsed as
    // Validate because the cache holds only generic maps, not typed objects. A missing or non-map
    // value becomes an empty map, so the result is a Validate parsed from "{}".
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
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-account-condition-password"]?.get("value") as? Map<*, *>
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            // Gson().toJson of an empty map is "{}", so even the fallback goes through Gson. The
            // trailing Validate() only covers a null parse result.
            return Gson().fromJson(Gson().toJson(value ?: emptyMap<Any, Any>()), Validate::class.java) ?: Validate()
        }

    // Uses the same map-to-Validate conversion as configAccountConditionPassword, applied to
    // "config-account-condition-username".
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
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-account-condition-username"]?.get("value") as? Map<*, *>
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            // A value such as {"value":"abc"} fails the Map cast and yields a Validate parsed from
            // "{}", the same result as when the key is missing.
            return Gson().fromJson(Gson().toJson(value ?: emptyMap<Any, Any>()), Validate::class.java) ?: Validate()
        }

    // Boolean flag "config-explore-is-enable". A JSON string "true" stays a String after parsing,
    // fails the Boolean cast and reads as false.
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
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-explore-is-enable"]?.get("value") as? Boolean
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: false
        }

    // Converts the setting's value to ConfigLoginAWSValue through a JSON round trip. Unlike the
    // Validate getters, it skips the conversion entirely when the value is null and falls back to
    // a default-constructed ConfigLoginAWSValue.
    fun getConfigLoginAWS(): ConfigLoginAWSValue
        {
            var value: ConfigLoginAWSValue? = null
            if (configCache.isNotEmpty()) {
                try {
                    // A primitive value such as a bare string cannot be mapped onto the class, so
                    // Gson throws here; the catch then leaves value null.
                    value = configCache["config-login-aws"]?.get("value")?.let { Gson().fromJson(Gson().toJson(it), ConfigLoginAWSValue::class.java) }
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            } else {
                try {
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-login-aws"]?.get("value")?.let { Gson().fromJson(Gson().toJson(it), ConfigLoginAWSValue::class.java) }
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            // Callers always receive an object, never null; they have to tell an empty
            // configuration apart from a real one by its contents.
            return value ?: ConfigLoginAWSValue()
        }

    // String setting "account-login-key". Only a JSON string passes the cast; a missing key or any
    // other type gives "".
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
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["account-login-key"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }

    // Button colour strings are returned exactly as stored, with no format check. "" means the
    // setting is absent or not a string, and callers must handle an empty colour themselves.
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
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-button-enroll-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }
    // Same lookup as buttonEnrollColor, for "config-button-waiting-color". A number stored there
    // fails the String cast and gives "".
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
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-button-waiting-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }
    // Disabled-button colour from "config-button-disable-color"; "" when it is missing or not a
    // string.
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
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-button-disable-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }
    // Check-in button colour from "config-button-check-in-color", with the same "" fallback.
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
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-button-check-in-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }

    // Full-state button colour from "config-button-full-color", with the same "" fallback.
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
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["config-button-full-color"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }
    // Returned unchanged from config; nothing here checks that it is a well-formed URL. "" means
    // the setting is unset or not a string.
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
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["chatbot-mobile-url"]?.get("value") as? String
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: ""
        }
    // Built from getSemanticColor(GREY), which returns a fixed string and never reads config.
    // StatusBarColors then combines it with SHADE_900, so this value does not change with server
    // settings.
    val blackColor: String
        get() = StatusBarColors.getColorConfigHexString(getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)

    // Autoplay flag from "learning-material-autoplay-is-enabled". Only a JSON true gives true; a
    // missing key, a wrong type or an error give false.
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
                    val json = mSharedPrefsHelper["latest-update-config-cache", ""]
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    value = configCache["learning-material-autoplay-is-enabled"]?.get("value") as? Boolean
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }

            return value ?: false
        }

    // The caller's defaultUrl comes back whenever "PREF_KEY_CLUSTER_URL" has not been stored, for
    // example after clearClusterBaseUrlPath.
    fun getClusterDomain(defaultUrl: String): String = mSharedPrefsHelper["PREF_KEY_CLUSTER_URL", defaultUrl]

    // Reads the value as Map<String, Any?>; the cast checks only that it is a Map, not its key or
    // value types. The map is then converted into ConfigLoginCustomDataValueType through JSON. A
    // missing value or any error yields an empty map, so the type is then parsed from "{}".
    fun getConfigLoginCustomData(): ConfigLoginCustomDataValueType {
        val configLoginCustomDataDefaultValue: Map<String, Any?>

        if (configCache.isNotEmpty()) {
            configLoginCustomDataDefaultValue = try {
                // The elvis makes a present but non-map value behave like a missing key rather
                // than an error.
                configCache["config-login-custom-data"]?.get("value") as? Map<String, Any?> ?: mapOf()
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                mapOf<String, Any?>()
            }
        } else {
            configLoginCustomDataDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["config-login-custom-data"]?.get("value") as? Map<String, Any?> ?: mapOf()
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                mapOf<String, Any?>()
            }
        }

        // toJson of an empty map is "{}", so the result is always produced by Gson. The elvis only
        // guards against Gson returning null.
        return Gson().fromJson(
            Gson().toJson(configLoginCustomDataDefaultValue),
            ConfigLoginCustomDataValueType::class.java
        ) ?: ConfigLoginCustomDataValueType()
    }

    // Login layout name from "config-login-layout", or "" when it is missing, not a string, or
    // reading fails.
    val configLoginLayout: String get() {
        val configLoginLayoutDefaultValue: String

        if (configCache.isNotEmpty()) {
            configLoginLayoutDefaultValue = try {
                // The elvis sits inside the try, so a non-string value gives "" without going
                // through the catch.
                configCache["config-login-layout"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        } else {
            configLoginLayoutDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["config-login-layout"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        }

        return configLoginLayoutDefaultValue
    }

    // Colour of the local login button's text from "config-login-local-button-text-color",
    // defaulting to "".
    fun getConfigLoginLocalButtonTextColor(): String {
        val configLoginLocalButtonTextColor: String

        if (configCache.isNotEmpty()) {
            configLoginLocalButtonTextColor = try {
                configCache["config-login-local-button-text-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        } else {
            configLoginLocalButtonTextColor = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["config-login-local-button-text-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        }

        return configLoginLocalButtonTextColor
    }

    // Reads the key "config-redirect-oauth", which is not named after this method.
    // registerRedirect uses the same conversion for "config-register-redirect".
    fun getConfigLoginOAuth(): ConfigLoginOAuthValue {
        val configLoginOauthDefaultValue: ConfigLoginOAuthValue?

        if (configCache.isNotEmpty()) {
            configLoginOauthDefaultValue = try {
                // The parsed map becomes a ConfigLoginOAuthValue through JSON. A missing key or a
                // null gives null and so the default.
                configCache["config-redirect-oauth"]?.get("value")?.let { Gson().fromJson(Gson().toJson(it), ConfigLoginOAuthValue::class.java) }
            } catch (throwable: Throwable) {
                // A conversion failure, such as a primitive value that cannot map onto the class,
                // is logged and replaced by null so the default below applies.
                Logger.e(throwable)
                null
            }
        } else {
            configLoginOauthDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                // The same rule applies right after loading from preferences.
                configCache["config-redirect-oauth"]?.get("value")?.let { Gson().fromJson(Gson().toJson(it), ConfigLoginOAuthValue::class.java) }
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                null
            }
        }

        // Callers always get an object: a default-constructed ConfigLoginOAuthValue whenever
        // nothing usable is stored.
        return configLoginOauthDefaultValue ?: ConfigLoginOAuthValue()
    }

    // Boolean certificate flag read from config. It is true only when the stored value is a JSON
    // boolean true; a missing key, a wrong type or an error all give false.
    fun getTalsazoXCertificateIsEnabled(): Boolean {
        val talsazoXCertificateIsEnabled: Boolean

        if (configCache.isNotEmpty()) {
            talsazoXCertificateIsEnabled = try {
                configCache["certificate-coniclex-is-enabled"]?.get("value") as? Boolean ?: false
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                false
            }
        } else {
            talsazoXCertificateIsEnabled = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["certificate-coniclex-is-enabled"]?.get("value") as? Boolean ?: false
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                false
            }
        }

        return talsazoXCertificateIsEnabled
    }

    // The first of the per-content-type colour getters. Each reads its own "content-...-color" key
    // and returns "" when that key is missing, so a blank colour reaches the caller rather than a
    // built-in default.
    fun getContentActivityColor(): String {
        val contentActivityColorDefaultValue: String

        if (configCache.isNotEmpty()) {
            contentActivityColorDefaultValue = try {
                configCache["content-activity-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        } else {
            contentActivityColorDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["content-activity-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        }

        return contentActivityColorDefaultValue
    }

    // Course colour from "content-course-color". A JSON number stored there fails the String cast
    // and gives "".
    fun getContentCourseColor(): String {
        val contentCourseColorDefaultValue: String

        if (configCache.isNotEmpty()) {
            contentCourseColorDefaultValue = try {
                configCache["content-course-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        } else {
            contentCourseColorDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["content-course-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        }

        return contentCourseColorDefaultValue
    }

    // Event colour from "content-event-color", with the same "" fallback.
    fun getContentEventColor(): String {
        val contentEventColorDefaultValue: String

        if (configCache.isNotEmpty()) {
            contentEventColorDefaultValue = try {
                configCache["content-event-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        } else {
            contentEventColorDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["content-event-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        }

        return contentEventColorDefaultValue
    }

    // Exam colour from "content-exam-color", with the same "" fallback.
    fun getContentExamColor(): String {
        val contentExamColorDefaultValue: String

        if (configCache.isNotEmpty()) {
            contentExamColorDefaultValue = try {
                configCache["content-exam-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        } else {
            contentExamColorDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["content-exam-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        }

        return contentExamColorDefaultValue
    }

    // Learning-path colour from "content-learning-path-color", with the same "" fallback.
    fun getContentLearningPathColor(): String {
        val contentLearningPathColorDefaultValue: String

        if (configCache.isNotEmpty()) {
            contentLearningPathColorDefaultValue = try {
                configCache["content-learning-path-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        } else {
            contentLearningPathColorDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["content-learning-path-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        }

        return contentLearningPathColorDefaultValue
    }

    // Live-content colour from "content-live-color", with the same "" fallback.
    fun getContentLiveColor(): String {
        val contentLiveColorDefaultValue: String

        if (configCache.isNotEmpty()) {
            contentLiveColorDefaultValue = try {
                configCache["content-live-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        } else {
            contentLiveColorDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["content-live-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        }

        return contentLiveColorDefaultValue
    }

    // Onboarding colour from "content-onboard-color", with the same "" fallback.
    fun getContentOnboardColor(): String {
        val contentOnboardColorDefaultValue: String

        if (configCache.isNotEmpty()) {
            contentOnboardColorDefaultValue = try {
                configCache["content-onboard-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        } else {
            contentOnboardColorDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["content-onboard-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        }

        return contentOnboardColorDefaultValue
    }

    // Program colour from "content-program-color", with the same "" fallback.
    fun getContentProgramColor(): String {
        val contentProgramColorDefaultValue: String

        if (configCache.isNotEmpty()) {
            contentProgramColorDefaultValue = try {
                configCache["content-program-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        } else {
            contentProgramColorDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["content-program-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        }

        return contentProgramColorDefaultValue
    }

    // Public-learning colour from "content-public-learning-color", with the same "" fallback.
    fun getContentPublicLearningColor(): String {
        val contentPublicLearningColorDefaultValue: String

        if (configCache.isNotEmpty()) {
            contentPublicLearningColorDefaultValue = try {
                configCache["content-public-learning-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        } else {
            contentPublicLearningColorDefaultValue = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["content-public-learning-color"]?.get("value") as? String ?: ""
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                ""
            }
        }

        return contentPublicLearningColorDefaultValue
    }

    // Content-request flag from "content-request-is-enabled". Only a JSON boolean true enables it;
    // any other outcome gives false.
    fun getContentRequestIsEnabled(): Boolean {
        val contentRequestIsEnabled: Boolean

        if (configCache.isNotEmpty()) {
            contentRequestIsEnabled = try {
                configCache["content-request-is-enabled"]?.get("value") as? Boolean ?: false
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                false
            }
        } else {
            contentRequestIsEnabled = try {
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                configCache["content-request-is-enabled"]?.get("value") as? Boolean ?: false
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                false
            }
        }

        return contentRequestIsEnabled
    }

    // Expects the pref to hold a JSON array of strings. The order of the list is the order
    // returned; null while none is stored.
    fun getDashboardPriority(): List<String>? {
        // read priority order from prefs
        val type: Type = object : TypeToken<List<String>>() {}.type
        val gson = Gson()
        val jsonString = mSharedPrefsHelper.get("PREF_KEY_DASHBOARD_PRIORITY", "")
        // A stored value that is not a JSON array of strings makes Gson throw here. Nothing in
        // this method catches it, so the exception reaches the caller.
        return gson.fromJson(jsonString, type)
    }

    // The same config lookup, written as one if/else inside a single try. When the cache is empty,
    // the load and the read happen in the same branch, so both branches use the same key and the
    // same false default.
    fun getGamificationIsEnable(): Boolean {
        return try {
            // isEmpty is tested instead of isNotEmpty, so the branches are swapped compared with
            // the getters above; the behaviour is identical.
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
                // Parsing is skipped for an empty preference. The lookup that follows then runs on
                // the still-empty map and falls to false.
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["gamification-is-enabled"]?.get("value") as? Boolean ?: false
            } else {
                configCache["gamification-is-enabled"]?.get("value") as? Boolean ?: false
            }
        } catch (e: Throwable) {
            // Any exception, including malformed cached JSON, is logged and turned into false, so
            // this flag never throws.
            logging2.Logger.e(e)
            false
        }
    }

    // Event feature flag from "event-is-enabled", defaulting to false.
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

    // Event-program flag from "event-program-is-enabled", defaulting to false.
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

    // Survey content colour from "content-survey-color", defaulting to "" like the other content
    // colours.
    fun getContentSurveyColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["content-survey-color"]?.get("value") as? String ?: ""
            } else {
                configCache["content-survey-color"]?.get("value") as? String ?: ""
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            ""
        }
    }

    // User-dashboard switch from "config-enable-user-dashboard". A numeric 1 in config is parsed
    // as Double 1.0, fails the Boolean cast and reads as false.
    val enableUserDashboard: Boolean get() {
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

    // Boolean "grow-competency-is-enable" flag. It is separate from competencyValue, which reads
    // the string setting "grow-competency-package".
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

    // Course price-info flag from "config-price-info-course-is-enable", defaulting to false.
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

    // Unlike most flags, the default here is true: callers get true unless config holds a JSON
    // false under "config-enable-screen-capture". A missing key, a wrong type or a parsing error
    // all give true.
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

    // Header background colour with a non-empty fallback of "#FFFFFF", so callers always receive a
    // colour string even without config.
    fun getHeaderBackgroundColor() : String {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["config-header-background-color"]?.get("value") as? String ?: "#FFFFFF"
            } else {
                configCache["config-header-background-color"]?.get("value") as? String ?: "#FFFFFF"
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            "#FFFFFF"
        }
    }

    // Header text colour with the fallback "#202428", used for a missing key, a wrong type or any
    // error.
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

    // Dynamic-card flag from "config-dynamic-card-is-enabled", defaulting to false.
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

    // Header title colour from "config-header-title-color". Unlike the other header colours, its
    // fallback is "", not a hex string.
    val headerTitleTextColor: String get() {
        return try {
            if (configCache.isEmpty()) {
                val configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
                if (configCacheString != "") configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: mutableMapOf()
                configCache["config-header-title-color"]?.get("value") as? String ?: ""
            } else {
                configCache["config-header-title-color"]?.get("value") as? String ?: ""
            }
        } catch (e: Throwable) {
            logging2.Logger.e(e)
            ""
        }
    }

    // Identification blink-check flag from "iden-validate-blink-is-enable", defaulting to false.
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

    // Translates a keyword through the dictionary JSON that saveDict stores. The keyword itself is
    // the fallback whenever translation is off or no entry exists.
    fun getDict(keyword: String): String {

        // Super admins bypass translation completely and get the keyword back unchanged;
        // superAdmin rereads its preference on each call.
        if (superAdmin.not()) {

            // The dictionary is parsed from the preference on every call; unlike configCache,
            // nothing keeps it in memory. An empty preference makes Gson return null, while
            // malformed JSON throws out of this method.
            val dictionaries = Gson().fromJson(mSharedPrefsHelper.get("latest-update-dict-cache", ""), Map::class.java)

            if (dictionaries != null) {
                // Non-string values are turned into text with toString: a JSON 5 becomes "5.0"
                // because Gson reads untyped numbers as Double. A missing key returns the keyword
                // itself.
                return dictionaries[keyword]?.toString() ?: keyword
            }
        }

        // Reached for super admins and when no dictionary is stored.
        return keyword
    }

    // Returns "" when nothing was saved or after clearDynamicLinkUrl.
    fun getDynamicLinkUrl(): String{
        return mSharedPrefsHelper.get("PREF_KEY_DYNAMIC_LINK_URL", "")
    }

    // The profile language defaults to "en" until saveCurrentProfileLanguage stores another one.
    fun getCurrentProfileLanguage(): String {
        return mSharedPrefsHelper.get("default_language", "en")
    }

    // Decrypts the value that saveEmailProfile encrypted; a null result from decrypted becomes "".
    fun getEmailProfile(): String {
        return EncryptionHelper.decrypted(mSharedPrefsHelper.get("email_profile", "")) ?: ""
    }

    // Stored in plain text, unlike the profile fields; saveFCMToken writes it without encryption.
    fun getFCMToken(): String {
        return mSharedPrefsHelper.get("fcmtoken", "")
    }

    // Decrypts the entry saved by saveFirstName, with "" when decryption yields null.
    val firstName: String get() {
        return EncryptionHelper.decrypted(mSharedPrefsHelper.get("firstname", "")) ?: ""
    }
    // The profile image URL is kept in plain text, exactly as saveImageProfile stored it.
    val imageProfile: String get() = mSharedPrefsHelper.get("image_profile", "")
    // JvmName gives this getter the JVM name getIsForgotPassword instead of Kotlin's default
    // isForgotPassword for an is-prefixed Boolean, which is why the alias function near the end
    // needs a different JVM name. An absent or non-boolean "is-forgot-password" yields true.
    @get:JvmName("getIsForgotPassword")
    val isForgotPassword: Boolean
        get() {
            // The inner try wraps only the lookup, which can throw when the entry is not a JSON
            // object. The cast comes afterwards, so a non-boolean becomes null and then true.
            return if (configCache.isNotEmpty()) {
                (try {
                    configCache["is-forgot-password"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            } else {
                // The outer try catches failures while parsing the preference; those also end at
                // the true default.
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data =
                            Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
                    }
                    (try {
                        configCache["is-forgot-password"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: true
        }
    // Registration switch from "config-is-enable-register", exposed to the JVM as
    // getIsEnableRegister. Unlike isForgotPassword, it defaults to false.
    @get:JvmName("getIsEnableRegister")
    val isEnableRegister: Boolean
        get() {
            // With a loaded cache the value comes straight from memory; the else branch is the
            // only place that touches preferences.
            return if (configCache.isNotEmpty())
                (try {
                    configCache["config-is-enable-register"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["config-is-enable-register"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // Authentication-provider flag from "config-is-enable-google-authentication", with an explicit
    // JVM getter name and a false default.
    @get:JvmName("getIsEnableGoogleAuthentication")
    val isEnableGoogleAuthentication: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["config-is-enable-google-authentication"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["config-is-enable-google-authentication"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // Second provider flag, "config-is-enable-facebook-authentication". It has the same structure
    // and the same false default.
    @get:JvmName("getIsEnableFacebookAuthentication")
    val isEnableFacebookAuthentication: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["config-is-enable-facebook-authentication"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["config-is-enable-facebook-authentication"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // Master identification flag "iden-is-enabled", defaulting to false.
    val identificationIsEnabled: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["iden-is-enabled"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["iden-is-enabled"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // Liveness face-location flag from "iden-liveness-face-location-is-enabled". A string "true"
    // does not count; only a JSON boolean does.
    val identificationLivenessFaceLocationIsEnable: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["iden-liveness-face-location-is-enabled"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["iden-liveness-face-location-is-enabled"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // Liveness face-number flag from "iden-liveness-face-number-is-enabled", defaulting to false.
    val identificationLivenessFaceNumberIsEnable: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["iden-liveness-face-number-is-enabled"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["iden-liveness-face-number-is-enabled"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // Liveness object-detection flag from "iden-liveness-object-detect-is-enabled", defaulting to
    // false.
    val identificationLivenessObjectDetectIsEnable: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["iden-liveness-object-detect-is-enabled"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["iden-liveness-object-detect-is-enabled"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // Reads "iden-orig-image-login-is-enabled", so the key does not follow the method name.
    // Defaults to false.
    fun getIdentificationStoreImageLoginIsEnabled(): Boolean
        {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["iden-orig-image-login-is-enabled"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["iden-orig-image-login-is-enabled"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // ID-card photo validation flag from "iden-validate-photo-id-card-is-enabled", defaulting to
    // false.
    val identificationValidatePhotoIdCardIsEnabled: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["iden-validate-photo-id-card-is-enabled"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["iden-validate-photo-id-card-is-enabled"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // Instructor feature flag "instructor-is-enabled", defaulting to false.
    val instructorIsEnabled: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["instructor-is-enabled"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["instructor-is-enabled"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // Maintenance switch from "config-is-maintenance", exposed to the JVM as getIsMaintenance.
    // When config cannot be read it reports false, so maintenance mode is entered only when config
    // holds a JSON true.
    @get:JvmName("getIsMaintenance")
    val isMaintenance: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["config-is-maintenance"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["config-is-maintenance"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // Although the name speaks of a display type, the value must be a JSON boolean under
    // "iden-type-photo-display"; anything else gives false.
    val identificationTypePhotoDisplay: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["iden-type-photo-display"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["iden-type-photo-display"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }
    // Read from preferences, not config, and written by saveIsCreator; false until saved.
    @get:JvmName("getIsCreator")
    val isCreator: Boolean
        get() = mSharedPrefsHelper.get("is-creator", false)
    // Quest-badge flag from "quest-badge-is-enabled", defaulting to false.
    fun getIsQuestBadge(): Boolean
        {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["quest-badge-is-enabled"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["quest-badge-is-enabled"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: false
        }

    // Information colour from "config-information-color". The cast to String is applied after the
    // inner try, so a non-string value gives "".
    val informationColor: String
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["config-information-color"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? String
            else {
                try {
                    val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        configCache = Gson().fromJson(json, configCache.javaClass) ?: mutableMapOf()
                    }
                    (try {
                        configCache["config-information-color"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? String
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }
            } ?: ""
        }

    // Returns the marker that saveLastUpdateConfig stores, kept apart from the config JSON itself;
    // "" when it has never been saved.
    val lastUpdateConfig: String
        get() = mSharedPrefsHelper.get("latest-update-config", "")

    // Returns the marker that saveLastUpdateDict stores, kept apart from the dictionary JSON; ""
    // when it has never been saved.
    val lastUpdateDict: String
        get() = mSharedPrefsHelper.get("latest-update-dict", "")

    // An expression-bodied when whose arms both produce Boolean?. The trailing elvis applies to
    // the whole when, so a null from either arm becomes false.
    fun getIsQuestChallengeCriteria():Boolean = when {
        configCache.isNotEmpty() -> try {
            configCache["quest-challenge-criteria-is-enabled"]?.get("value") as? Boolean
        } catch (e: Throwable) {
            Logger.e(e)
            null
        }
        else -> try {
            val cache = mSharedPrefsHelper["latest-update-config-cache", ""]
            if (cache != ""){
                configCache = Gson().fromJson(cache,configCache.javaClass) ?: mutableMapOf()
            }
            configCache["quest-challenge-criteria-is-enabled"]?.get("value") as? Boolean
        } catch (e: Throwable) {
            Logger.e(e)
            null
        }
    } ?: false

    // Reset-password flag from "is-reset-password". Like isForgotPassword it defaults to true, so
    // only a JSON false turns it off.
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

    // Preference flag written by saveIsShowChat; it is not part of the server config.
    fun getIsShowChat():Boolean = mSharedPrefsHelper["IS_SHOW_CHAT",false]

    // QR assessment-class flag from "qrcode-assessment-class-is-enable", defaulting to false.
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

    // Preference written by saveIsShowTeamDashBoard, where a null argument was stored as false.
    val isShowTeamDashBoard: Boolean get() = mSharedPrefsHelper["team_dashboard_profile",false]

    // Decrypts the entry saved by saveLastName, with "" on a null result.
    val lastName: String get() = EncryptionHelper.decrypted(mSharedPrefsHelper["lastname",""]) ?: ""

    fun getLanguageList(): ArrayList<LanguageModel>
        {
            // The preference must hold a JSON object of string to string. Gson returns null for an
            // empty string, so an unset preference gives an empty list.
            val map: Map<String, String> = Gson()
                .fromJson<Map<String, String>>(
                    mSharedPrefsHelper["PREF_KEY_LANGUAGE_LIST", ""],
                    Map::class.java as Type
                ) ?: emptyMap()
            // The list is pre-sized to the entry count, and iteration follows the map's order,
            // which for Gson's untyped parse is the JSON key order. Example:
            // {"en":"English","fr":"French"} gives LanguageModel("en","English") followed by
            // LanguageModel("fr","French").
            val languages = ArrayList<LanguageModel>(map.size)
            for ((key, value) in map)
                languages.add(LanguageModel(key, value))
            return languages
        }


    // Feature flag from "kms-is-enable", defaulting to false.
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

    // The first of the status-label colour properties, each backed by its own
    // "config-label-...-color" key. The elvis after the when turns any null into "".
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

    // Colour for the full label, from "config-label-full-color"; "" when unset.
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

    // Colour for the open-to-enroll label, from "config-label-open-to-enroll-color"; "" when
    // unset.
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

    // Colour for the ongoing label, from "config-label-ongoing-color". It also has a function
    // alias getLabelOngoingColor.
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

    // Colour for the upcoming label, from "config-label-upcoming-color"; "" when unset.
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

    // Colour for the end-to-enroll label, from "config-label-end-to-enroll-color"; "" when unset.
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

    // Colour for the ended label, from "config-label-ended-color"; "" when unset.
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

    // Colour for the enrolled label, from "config-label-enrolled-color"; "" when unset.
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

    // Colour for the assigned label, from "config-label-assigned-color"; "" when unset.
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

    // Colour for the canceled label, from "config-label-canceled-color"; "" when unset.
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

    // Learning-history flag from "config-learning-history-is-enabled". The result is true only for
    // a JSON boolean true; all other outcomes give false.
    val learningHistoryIsEnabled: Boolean get() {
        return try {
            if (configCache.isNotEmpty()) {
                // The safe cast is checked first and the lookup is then repeated with a hard cast.
                // That second cast cannot fail, because nothing changes the map between the two
                // reads.
                if (configCache["config-learning-history-is-enabled"]?.get("value") as? Boolean != null) {
                    configCache["config-learning-history-is-enabled"]?.get("value") as Boolean
                } else {
                    false
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    // configCache::class.java is the same runtime class that javaClass gives
                    // elsewhere. An empty LinkedHashMap replaces a null parse result.
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                // This return ends the getter directly, and it still sits inside the try, so the
                // catch keeps covering it.
                return if (configCache["config-learning-history-is-enabled"]?.get("value") as? Boolean != null) {
                    configCache["config-learning-history-is-enabled"]?.get("value") as Boolean
                } else {
                    false
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            false
        }
    }

    // Playlist flag from "learning-playlist-is-enabled", using the same check-then-cast pattern
    // and a false default.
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

    // Returns the library dashboard entries in stored order, or an empty list when the setting is
    // missing, not an array, or reading fails.
    fun getLibraryDashboardList(): List<String> {
        return try {
            if (configCache.isNotEmpty()) {
                // "as? List<String>" checks only that the value is a List; the element types are
                // not checked at runtime, so the elements are whatever Gson produced from the JSON
                // array.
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

    // Untyped Gson parsing turns every JSON number into Double, which is why this Double cast also
    // matches integer JSON: 5242880 in config becomes 5242880.0. Anything else yields 10485760.0,
    // the same figure as limitUploadFileSize10MB.
    fun getLimitUploadFileSize(): Double {
        return try {
            if (configCache.isNotEmpty()) {
                // A value stored as a JSON string, such as "5242880", fails this cast and falls
                // back to the 10485760.0 default.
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

    // A fixed value that never consults config, for callers that want the default limit without a
    // lookup.
    val limitUploadFileSize10MB: Double get() {
        // 1024 x 1024 x 10 = 10485760
        return 10485760.0
    }

    // Login backend selector read as a string. Config must store it as a JSON string, for example
    // "1", because a bare number parses as Double, fails the String cast and yields "0".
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

    // Declared nullable, but every path returns a String: the stored value, or "" when it is
    // absent, not a string, or reading fails.
    val loginBackground: String? get() {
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
     * number, or reading fails.
     */
    fun getLoginBottomLogoImageAlpha(): Float {
        return try {
            if (configCache.isNotEmpty()) {
                // Casting to Number rather than Double accepts any numeric type the map holds.
                // Example: 0.5 in config returns 0.5f, while the string "0.5" falls back to 1.0f.
                if (configCache["config-login-bottom-logo-image-alpha"]?.get("value") as? Number != null) {
                    (configCache["config-login-bottom-logo-image-alpha"]?.get("value") as Number).toFloat()
                } else {
                    1.0f
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-bottom-logo-image-alpha"]?.get("value") as? Number != null) {
                    (configCache["config-login-bottom-logo-image-alpha"]?.get("value") as Number).toFloat()
                } else {
                    1.0f
                }
            }
        } catch (ex: Throwable) {
            Logger.e(ex)
            1.0f
        }
    }

    // Same Number-to-Float conversion for "config-login-bottom-text-alpha". Example: 1 in config
    // parses as 1.0 and returns 1.0f, the same as the default.
    val loginBottomTextAlpha: Float get() {
        return try {
            if (configCache.isNotEmpty()) {
                if (configCache["config-login-bottom-text-alpha"]?.get("value") as? Number != null) {
                    (configCache["config-login-bottom-text-alpha"]?.get("value") as Number).toFloat()
                } else {
                    1.0f
                }
            } else {
                val dataCache =
                    mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (dataCache != "") {
                    configCache = Gson().fromJson(dataCache, configCache::class.java) ?: LinkedHashMap()
                }
                return if (configCache["config-login-bottom-text-alpha"]?.get("value") as? Number != null) {
                    (configCache["config-login-bottom-text-alpha"]?.get("value") as Number).toFloat()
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
     * "" covers an absent or non-string "config-login-button-color".
     */
    fun getLoginButtonColor(): String {
        return try {
            if (configCache.isNotEmpty()) {
                // The safe cast is evaluated twice; the second, unsafe cast runs only once the
                // first has shown the value is a String.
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
     * Reads "config-login-button-text-color", with "" when absent or not a string.
     */
    fun getLoginButtonTextColor(): String {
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

    // Redirect URI for a dedicated login option, read as a string from its own config key; "" when
    // it is absent or not a string.
    fun getLoginCMURedirectURI(): String {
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

    // Login footer text from "config-login-footer", defaulting to "".
    fun getLoginFooter(): String {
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

    // Background of the login form from "config-login-form-background", defaulting to "".
    val loginFormBackground: String get() {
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

    // Declared as String?, but it never returns null: a missing value, a non-string or an error
    // all give "".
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

    // Login mobile mode read as a string with the fallback "-1". Config has to store it as a JSON
    // string for the cast to pass.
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

    // Loads the preference first when needed and then reads once, so the lookup is written a
    // single time; the behaviour matches the two-branch getters above.
    fun getLoginQr(): Boolean {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            // result is the setting's whole object, and its "value" must be a JSON boolean true
            // for the method to return true.
            val result = configCache["config-login-qr"]
            val value = result?.get("value")
            return value as? Boolean ?: false
        } catch (e: Throwable) {
            Logger.e(e)
            false
        }
    }

    // Login text colour from "config-login-text-color", using the load-then-read shape and a ""
    // default.
    fun getLoginTextColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["config-login-text-color"]
            val value = result?.get("value")
            return value as? String ?: ""
        } catch (e: Throwable) {
            Logger.e(e)
            ""
        }
    }

    // Login title from "config-login-title"; "" when it is absent or not a string.
    fun getLoginTitle(): String {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["config-login-title"]
            val value = result?.get("value")
            return value as? String ?: ""
        } catch (e: Throwable) {
            Logger.e(e)
            ""
        }
    }

    // Logo reference from "config-logo". This is the general logo, separate from
    // "config-login-logo" read by getLoginLogo.
    fun getLogo(): String {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["config-logo"]
            val value = result?.get("value")
            return value as? String ?: ""
        } catch (e: Throwable) {
            Logger.e(e)
            ""
        }
    }

    // The first of the learning-material colours, each keyed "content-material-...-color" and
    // defaulting to "".
    val materialArticleColor: String get() {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["content-material-article-color"]
            val value = result?.get("value")
            return value as? String ?: ""
        } catch (e: Throwable) {
            Logger.e(e)
            ""
        }
    }

    // Audio material colour from "content-material-audio-color", defaulting to "".
    val materialAudioColor: String get() {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["content-material-audio-color"]
            val value = result?.get("value")
            return value as? String ?: ""
        } catch (e: Throwable) {
            Logger.e(e)
            ""
        }
    }

    // Document material colour from "content-material-document-color", defaulting to "".
    val materialDocumentColor: String get() {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["content-material-document-color"]
            val value = result?.get("value")
            return value as? String ?: ""
        } catch (e: Throwable) {
            Logger.e(e)
            ""
        }
    }

    // Flash-card material colour from "content-material-flash-card-color", defaulting to "".
    val materialFlashCardColor: String get() {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["content-material-flash-card-color"]
            val value = result?.get("value")
            return value as? String ?: ""
        } catch (e: Throwable) {
            Logger.e(e)
            ""
        }
    }

    // Video material colour from "content-material-video-color", defaulting to "".
    val materialVideoColor: String get() {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["content-material-video-color"]
            val value = result?.get("value")
            return value as? String ?: ""
        } catch (e: Throwable) {
            Logger.e(e)
            ""
        }
    }

    // Reads the external-video colour key "content-material-external-video-color", despite the
    // method's name. Defaults to "".
    fun getMaterialYoutubeColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["content-material-external-video-color"]
            val value = result?.get("value")
            return value as? String ?: ""
        } catch (e: Throwable) {
            Logger.e(e)
            ""
        }
    }

    // Messenger flag from "messenger-content-is-create-instructor-room", defaulting to false.
    val messengerContentIsCreateInstructorRoom: Boolean get() {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["messenger-content-is-create-instructor-room"]
            val value = result?.get("value")
            return value as? Boolean ?: false
        } catch (e: Throwable) {
            Logger.e(e)
            false
        }
    }

    // Boolean mobile-login flag from config. It is true only for a stored JSON true, and false
    // otherwise.
    fun getMobileLoginTalsazoIsEnabled(): Boolean {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["config-mobile-login-talsazo-is-enabled"]
            val value = result?.get("value")
            return value as? Boolean ?: false
        } catch (e: Throwable) {
            Logger.e(e)
            false
        }
    }

    // Plain preference written by saveNewsUpdateDateTime; "" until it is first saved.
    fun getNewsUpdateDateTime(): String {
        return mSharedPrefsHelper.get("news_update_datetime", "")
    }

    // Notification colour with the non-empty fallback "#000000", used for a missing key, a wrong
    // type or an error.
    fun getNotificationColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["config-notification-color"]
            val value = result?.get("value")
            return value as? String ?: "#000000"
        } catch (e: Throwable) {
            Logger.e(e)
            "#000000"
        }
    }

    // Defaults to true until saveOnboardWelcomeIsShown stores a value.
    fun getOnboardWelcomeIsShown(): Boolean {
        return mSharedPrefsHelper.get("onboard_show_welcome_is_shown", true)
    }

    // Decrypts the entry that savePhoneNumberProfile encrypted; a null result from decrypted
    // becomes "".
    fun getPhoneNumberProfile(): String {
        return EncryptionHelper.decrypted(
            mSharedPrefsHelper.get(
                "phone_number_profile",
                ""
            )
        ) ?: ""
    }

    // Primary colour from "config-primary-color", falling back to "#3E4045".
    fun getPrimaryColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val json = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (json != "") {
                    configCache = Gson().fromJson(
                        json,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["config-primary-color"]
            val value = result?.get("value")
            // Surrounding whitespace is trimmed only from a stored string: " #123456 " returns
            // "#123456", and the fallback is used as is.
            return (value as? String)?.trim() ?: "#3E4045"
        } catch (e: Throwable) {
            Logger.e(e)
            "#3E4045"
        }
    }

    // Decrypts the entry written by saveProfilePayload; "" on a null result.
    val profilePayload: String get() {
        return EncryptionHelper.decrypted(
            mSharedPrefsHelper.get(
                "payload",
                ""
            )
        ) ?: ""
    }

    // Derived from the fixed grey of getSemanticColor, so it ignores config. Shade 900 matches
    // blackColor.
    fun getProgressCanceledColor(): String {
        return StatusBarColors.getColorConfigHexString(getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
    }

    // Built from the config-driven GREEN semantic colour at SHADE_700 through StatusBarColors.
    fun getProgressCompletedColor(): String {
        return StatusBarColors.getColorConfigHexString(getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_700)
    }

    // Provider feature flag from "provider-is-enabled". Here the whole if/else sits inside one
    // try, and any null becomes false.
    val providerIsEnabled: Boolean
        get() = try {
            if (configCache.isNotEmpty()) {
                configCache["provider-is-enabled"]?.get("value") as? Boolean
            } else {
                val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (cache != "") {
                    configCache =
                        Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
                }
                configCache["provider-is-enabled"]?.get("value") as? Boolean
            }
        } catch (e : Throwable) {
            Logger.e(e)
            null
        } ?: false

    // Same JSON round trip as getConfigLoginOAuth, but for "config-register-redirect". It always
    // returns an object, default-constructed when nothing usable is stored.
    val registerRedirect: ConfigLoginOAuthValue
        get() = try {
            if (configCache.isNotEmpty()) {
                configCache["config-register-redirect"]?.get("value")?.let { Gson().fromJson(Gson().toJson(it), ConfigLoginOAuthValue::class.java) }
            } else {
                val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (cache != "") {
                    configCache =
                        Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
                }
                configCache["config-register-redirect"]?.get("value")?.let { Gson().fromJson(Gson().toJson(it), ConfigLoginOAuthValue::class.java) }
            }
        } catch (e: Throwable) {
            Logger.e(e)
            null
        } ?: ConfigLoginOAuthValue()

    // Root-detection setting from "config-android-root-detected". Only a JSON boolean true gives
    // true; any error gives false.
    val rootDetect: Boolean
        get() = try {
            if (configCache.isNotEmpty()) {
                configCache["config-android-root-detected"]?.get("value") as? Boolean
            } else {
                val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (cache != "") {
                    configCache =
                        Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
                }
                configCache["config-android-root-detected"]?.get("value") as? Boolean
            }
        } catch (e : Throwable) {
            Logger.e(e)
            null
        } ?: false

    // QR-scanning flag from "config-scan-qr-is-enable", defaulting to false.
    val scanQrIsEnable: Boolean
        get() = try {
            if (configCache.isNotEmpty()) {
                configCache["config-scan-qr-is-enable"]?.get("value") as? Boolean
            } else {
                val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (cache != "") {
                    configCache =
                        Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
                }
                configCache["config-scan-qr-is-enable"]?.get("value") as? Boolean
            }
        } catch (e : Throwable) {
            Logger.e(e)
            null
        } ?: false

    // Built from the ORANGE semantic colour at SHADE_500, so it follows config through
    // getSemanticColor.
    fun getProgressVerifyingColor() = StatusBarColors.getColorConfigHexString(
        getSemanticColor(SemanticColor.ORANGE),
        ColorShade.SHADE_500
    )

    // Request-form accommodation-fee flag from "request-form-learner-accommodation-fee-enable",
    // defaulting to false.
    val requestFormLearnerAccommodationFeeIsEnable: Boolean get() =
        try {
            if (configCache.isNotEmpty()) {
                configCache["request-form-learner-accommodation-fee-enable"]?.get("value") as? Boolean
            } else {
                val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (cache != "") {
                    configCache =
                        Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
                }
                configCache["request-form-learner-accommodation-fee-enable"]?.get("value") as? Boolean
            }
        } catch (e: Throwable) {
            Logger.e(e)
            null
        } ?: false

    // Allowance-fee flag from "request-form-learner-allowance-fee-enable", defaulting to false.
    val requestFormLearnerAllowanceFeeEnable: Boolean get() =
        try {
            if (configCache.isNotEmpty()) {
                configCache["request-form-learner-allowance-fee-enable"]?.get("value") as? Boolean
            } else {
                val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (cache != "") {
                    configCache =
                        Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
                }
                configCache["request-form-learner-allowance-fee-enable"]?.get("value") as? Boolean
            }
        } catch (e : Throwable) {
            Logger.e(e)
            null
        } ?: false

    // Apparel-fee flag from "request-form-learner-apparel-fee-enable", defaulting to false.
    val requestFormLearnerApparelFeeEnable: Boolean get() = try {
        if (configCache.isNotEmpty()) {
            configCache["request-form-learner-apparel-fee-enable"]?.get("value") as? Boolean
        } else {
            val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
            if (cache != "") {
                configCache = Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
            }
            configCache["request-form-learner-apparel-fee-enable"]?.get("value") as? Boolean
        }
    } catch (e : Throwable) {
        Logger.e(e)
        null
    } ?: false

    // Unlike the semantic-colour progress getters nearby, this one reads its own config string
    // "config-progress-re-submit-color" and returns "" when it is missing.
    fun getProgressReSubmitColor(): String = try {
        if (configCache.isNotEmpty()) {
            configCache["config-progress-re-submit-color"]?.get("value") as? String
        } else {
            val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
            if (cache != "") {
                configCache =
                    Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
            }
            configCache["config-progress-re-submit-color"]?.get("value") as? String
        }
    } catch (e : Throwable) {
        Logger.e(e)
        null
    } ?: ""

    // Fixed grey at SHADE_500. It ignores config because GREY short-circuits in getSemanticColor.
    fun getProgressRejectedColor() = StatusBarColors.getColorConfigHexString(
        getSemanticColor(SemanticColor.GREY),
        ColorShade.SHADE_500
    )

    // Gives exactly the same colour as getProgressRejectedColor: grey at SHADE_500.
    fun getProgressExpiredColor() = StatusBarColors.getColorConfigHexString(
        getSemanticColor(SemanticColor.GREY),
        ColorShade.SHADE_500
    )

    // YELLOW semantic colour at SHADE_500, so it follows config through getSemanticColor.
    fun getProgressInProgressColor() = StatusBarColors.getColorConfigHexString(
        getSemanticColor(SemanticColor.YELLOW),
        ColorShade.SHADE_500
    )

    // Failed-progress colour from "config-progress-failed-color", with a "" fallback.
    fun getProgressFailedColor(): String = try {
        if (configCache.isNotEmpty()) {
            configCache["config-progress-failed-color"]?.get("value") as? String
        } else {
            val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
            if (cache != "") {
                configCache =
                    Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
            }
            configCache["config-progress-failed-color"]?.get("value") as? String
        }
    } catch (e : Throwable) {
        Logger.e(e)
        null
    } ?: ""

    // Not-started progress colour from "config-progress-not-start-color", with a "" fallback.
    fun getProgressNotStartColor(): String = try {
        if (configCache.isNotEmpty()) {
            configCache["config-progress-not-start-color"]?.get("value") as? String
        } else {
            val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
            if (cache != "") {
                configCache =
                    Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
            }
            configCache["config-progress-not-start-color"]?.get("value") as? String
        }
    } catch (e : Throwable) {
        Logger.e(e)
        null
    } ?: ""

    // Waiting-for-approval colour from "config-progress-waiting-approve-color", with a ""
    // fallback.
    fun getProgressWaitingApproveColor(): String = try {
        if (configCache.isNotEmpty()) {
            configCache["config-progress-waiting-approve-color"]?.get("value") as? String
        } else {
            val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
            if (cache != "") {
                configCache =
                    Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
            }
            configCache["config-progress-waiting-approve-color"]?.get("value") as? String
        }
    } catch (e : Throwable) {
        Logger.e(e)
        null
    } ?: ""

    // Waiting-for-form colour from "config-progress-waiting-form-color", with a "" fallback.
    fun getProgressWaitingFormColor(): String = try {
        if (configCache.isNotEmpty()) {
            configCache["config-progress-waiting-form-color"]?.get("value") as? String
        } else {
            val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
            if (cache != "") {
                configCache =
                    Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
            }
            configCache["config-progress-waiting-form-color"]?.get("value") as? String
        }
    } catch (e : Throwable) {
        Logger.e(e)
        null
    } ?: ""

    // Waiting-list colour from "config-progress-waiting-list-color", with a "" fallback.
    fun getProgressWaitingListColor(): String = try {
        if (configCache.isNotEmpty()) {
            configCache["config-progress-waiting-list-color"]?.get("value") as? String
        } else {
            val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
            if (cache != "") {
                configCache =
                    Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
            }
            configCache["config-progress-waiting-list-color"]?.get("value") as? String
        }
    } catch (e : Throwable) {
        Logger.e(e)
        null
    } ?: ""

    // RED semantic colour at SHADE_500, so it follows config through getSemanticColor.
    fun getRedColor() = StatusBarColors.getColorConfigHexString(
        getSemanticColor(SemanticColor.RED),
        ColorShade.SHADE_500
    )

    // Plain preference written by savePublicKey; "" when it has not been saved.
    fun getPublicKey(): String {
        return mSharedPrefsHelper.get("public_key", "")
    }
    // Secondary colour from "config-secondary-color", with a "" fallback.
    val secondaryColor: String
        get() {
            if(configCache.isNotEmpty()) {
                return try {
                    // The let block maps any non-String value to null, so the elvis treats a wrong
                    // type the same as a missing key.
                    configCache["config-secondary-color"]?.get("value")?.let {
                        if (it is String) {
                            it
                        } else {
                            null
                        }
                    }
                } catch (e: Throwable) {
                    Logger.e(e)
                    null
                } ?: ""
            } else {
                return try{
                    val string = mSharedPrefsHelper.get(
                        "latest-update-config-cache", ""
                    )
                    if(string != ""){
                        configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                    }
                    return configCache["config-secondary-color"]?.get("value")?.let {
                        if (it is String) {
                            it
                        }else {
                            null
                        }
                    } ?: ""
                }catch (e: Throwable){
                    Logger.e(e)
                    ""
                }
            }
        }

    // Resolves a semantic colour to a colour string, which the progress-colour getters and
    // blackColor pass on to StatusBarColors with a shade.
    fun getSemanticColor(semanticColor: SemanticColor): String{
        // GREY never consults config and always yields "#8A96A2", so every getter built on grey
        // ignores server settings.
        return if(semanticColor == SemanticColor.GREY){
            "#8A96A2"
        }else{
            // The enum supplies the config key. A missing entry, a non-string value or an error
            // all yield "#FFFFFF".
            val config = semanticColor.config
            if(configCache.isNotEmpty()) {
                return try{
                    configCache[config]?.get("value")?.let {
                        if (it is String) {
                            it
                        }else {
                            null
                        }
                    } ?: "#FFFFFF"
                }catch (e: Throwable){
                    Logger.e(e)
                    // The return inside the catch leaves the function with the fallback directly.
                    return "#FFFFFF"
                }
            } else {
                return try{
                    val string = mSharedPrefsHelper.get("latest-update-config-cache", "")
                    if(string != ""){
                        configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                    }
                    return configCache[config]?.get("value")?.let {
                        if (it is String) {
                            it
                        }else {
                            null
                        }
                    } ?: "#FFFFFF"
                }catch (e: Throwable){
                    Logger.e(e)
                    return "#FFFFFF"
                }
            }
        }
    }

    // Plain session id written by saveSessionId; "" until it is saved.
    fun getSessionId(): String {
        return mSharedPrefsHelper.get(
            "sessionid", ""
        )
    }

    // Generic reader that pairs with saveString; any unset key gives "".
    fun getString(keyName: String): String {
        return mSharedPrefsHelper.get(
            keyName, ""
        )
    }

    // The inner "return try" ends the function before the outer return completes. The result is
    // the usual flag lookup on "tag-material-type-is-display", defaulting to false.
    fun getTagMaterialIsDisplay(): Boolean{
        return if(configCache.isNotEmpty()) {
            return try {
                configCache["tag-material-type-is-display"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    } else {
                        null
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                null
            } ?: false
        } else {
            return try{
                val string = mSharedPrefsHelper.get(
                    "latest-update-config-cache", ""
                )
                if(string != ""){
                    configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                }
                return configCache["tag-material-type-is-display"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    }else {
                        null
                    }
                } ?: false
            }catch (e: Throwable){
                Logger.e(e)
                false
            }
        }
    }

    // Whether a material-type tag is required, from "tag-material-type-is-required". Non-boolean
    // values become null in the let block and then false.
    val tagMaterialIsRequired: Boolean get() {
        return if(configCache.isNotEmpty()) {
            return try {
                configCache["tag-material-type-is-required"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    } else {
                        null
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                null
            } ?: false
        } else {
            return try{
                val string = mSharedPrefsHelper.get(
                    "latest-update-config-cache", ""
                )
                if(string != ""){
                    configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                }
                return configCache["tag-material-type-is-required"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    }else {
                        null
                    }
                } ?: false
            }catch (e: Throwable){
                Logger.e(e)
                false
            }
        }
    }

    // School-content tag flag from "tag-is-content-school", defaulting to false.
    val tagContentSchool: Boolean get() {
        return if(configCache.isNotEmpty()) {
            return try {
                configCache["tag-is-content-school"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    } else {
                        null
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                null
            } ?: false
        } else {
            return try{
                val string = mSharedPrefsHelper.get(
                    "latest-update-config-cache", ""
                )
                if(string != ""){
                    configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                }
                return configCache["tag-is-content-school"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    }else {
                        null
                    }
                } ?: false
            }catch (e: Throwable){
                Logger.e(e)
                false
            }
        }
    }

    // Cluster-content tag flag from "tag-is-content-cluster", defaulting to false.
    val tagContentCluster: Boolean get() {
        return if(configCache.isNotEmpty()) {
            return try {
                configCache["tag-is-content-cluster"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    } else {
                        null
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                null
            } ?: false
        } else {
            return try{
                val string = mSharedPrefsHelper.get(
                    "latest-update-config-cache", ""
                )
                if(string != ""){
                    configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                }
                return configCache["tag-is-content-cluster"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    }else {
                        null
                    }
                } ?: false
            }catch (e: Throwable){
                Logger.e(e)
                false
            }
        }
    }

    // Team learning-tab flag from "config-team-learning-tab". The value must be a JSON boolean;
    // the default is false.
    fun getTeamLearningTabIsEnable(): Boolean {
        return if(configCache.isNotEmpty()){
            return try {
                configCache["config-team-learning-tab"]?.get("value")?.let {
                    if(it is Boolean){
                        it
                    }else{
                        null
                    }
                }
            }catch (e: Throwable){
                Logger.e(e)
                null
            } ?:false
        }else{
            return try{
                val string = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if(string != ""){
                    configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                }
                return configCache["config-team-learning-tab"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    }else {
                        null
                    }
                } ?: false
            }catch (e: Throwable){
                Logger.e(e)
                false
            }

        }
    }

    // Team insight-tab flag from "config-team-insight-tab", defaulting to false.
    fun getTeamIsInsightTabIsEnable(): Boolean {
        return if(configCache.isNotEmpty()){
            return try {
                configCache["config-team-insight-tab"]?.get("value")?.let {
                    if(it is Boolean){
                        it
                    }else{
                        null
                    }
                }
            }catch (e: Throwable){
                Logger.e(e)
                null
            } ?:false
        }else{
            return try{
                val string = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if(string != ""){
                    configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                }
                return configCache["config-team-insight-tab"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    }else {
                        null
                    }
                } ?: false
            }catch (e: Throwable){
                Logger.e(e)
                false
            }

        }
    }

    // Sub-category flag from "sub-category-content-is-enabled", defaulting to false.
    fun getSubCategoryIsEnable():Boolean{
        return if(configCache.isNotEmpty()){
            return try {
                configCache["sub-category-content-is-enabled"]?.get("value")?.let {
                    if(it is Boolean){
                        it
                    }else{
                        null
                    }
                }
            }catch (e: Throwable){
                Logger.e(e)
                null
            }?:false
        }else{
            return try{
                val string = mSharedPrefsHelper.get(
                    "latest-update-config-cache", ""
                )
                if(string != ""){
                    configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                }
                return configCache["sub-category-content-is-enabled"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    }else {
                        null
                    }
                } ?: false
            }catch (e: Throwable){
                Logger.e(e)
                false
            }
        }
    }


    // Suggestion feature flag from "suggestion-is-enabled", defaulting to false.
    fun getSuggestionIsEnabled():Boolean{
        return if(configCache.isNotEmpty()){
            return try {
                configCache["suggestion-is-enabled"]?.get("value")?.let {
                    if(it is Boolean){
                        it
                    }else{
                        null
                    }
                }
            }catch (e: Throwable){
                Logger.e(e)
                null
            }?:false
        }else{
            return try{
                val string = mSharedPrefsHelper.get(
                    "latest-update-config-cache", ""
                )
                if(string != ""){
                    configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                }
                return configCache["suggestion-is-enabled"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    }else {
                        null
                    }
                } ?: false
            }catch (e: Throwable){
                Logger.e(e)
                false
            }
        }
    }

    // Tertiary colour from "config-tertiary-color", defaulting to "" like the secondary colour.
    fun getTertiaryColor():String{
        return if(configCache.isNotEmpty()){
            return try {
                configCache["config-tertiary-color"]?.get("value")?.let {
                    if(it is String){
                        it
                    }else{
                        null
                    }
                }
            }catch (e: Throwable){
                Logger.e(e)
                null
            }?:""
        }else{
            return try{
                val string = mSharedPrefsHelper.get(
                    "latest-update-config-cache", ""
                )
                if(string != ""){
                    configCache = Gson().fromJson(string,configCache.javaClass) ?:mutableMapOf()
                }
                return  configCache["config-tertiary-color"]?.get("value")?.let {
                    if (it is String) {
                        it
                    }else {
                        null
                    }
                }?:""
            }catch (e: Throwable){
                Logger.e(e)
                ""
            }
        }
    }

    // Read from preferences on every access. When true, getDict returns keywords untranslated.
    val superAdmin: Boolean get() {
        return mSharedPrefsHelper.get(
            "super_admin", false
        )
    }


    // Public-playlist flag from "user-generated-public-playlist-is-enabled", defaulting to false.
    val userGeneratedPublicPlaylistIsEnabled: Boolean get() {
        return if(configCache.isNotEmpty()) {
            return try {
                configCache["user-generated-public-playlist-is-enabled"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    } else {
                        null
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
                null
            } ?: false
        } else {
            return try{
                val string = mSharedPrefsHelper.get(
                    "latest-update-config-cache", ""
                )
                if(string != ""){
                    configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                }
                return configCache["user-generated-public-playlist-is-enabled"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    }else {
                        null
                    }
                } ?: false
            }catch (e: Throwable){
                Logger.e(e)
                false
            }
        }
    }

    // User id written by saveUserId, or 0 when none has been stored.
    fun getUserId(): Int {
        return mSharedPrefsHelper.get(
            "userid",0
        )
    }



    // Decrypts the entry written by saveUserName; "" on a null result.
    val userName: String get() {

        return EncryptionHelper.decrypted(
            mSharedPrefsHelper.get(
                "username", ""
            )
        )?:""
    }

    // Ecosystem flag from "ecosystem-is-enabled", defaulting to false.
    fun isEcosystemEnabled():Boolean{
        return if(configCache.isNotEmpty()){
            return try {
                configCache["ecosystem-is-enabled"]?.get("value")?.let {
                    if(it is Boolean){
                        it
                    }else{
                        null
                    }
                }
            }catch (e: Throwable){
                Logger.e(e)
                null
            }?:false
        }else{
            return try{
                val string = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if(string != ""){
                    configCache = Gson().fromJson(string,configCache.javaClass) ?:mutableMapOf()
                }
                return configCache["ecosystem-is-enabled"]?.get("value")?.let {
                    if (it is Boolean) {
                        it
                    }else {
                        null
                    }
                } ?: false
            }catch (e: Throwable){
                Logger.e(e)
                false
            }
        }
    }

    /*
    Preference DataAccess
     */

    fun saveClusterBaseUrlPath(domain: String) {
        // Unlike the other savers, it writes through putByCommit with a block that calls
        // putString, and it stores under the PREF_CLUSTER_BASE_URL_PATH constant rather than
        // "PREF_KEY_CLUSTER_URL".
        mSharedPrefsHelper.putByCommit {
            putString(PREF_CLUSTER_BASE_URL_PATH, domain)
        }
    }

    // Stored in plain text; getSessionId reads it back.
    fun saveSessionId(sessionId: String) {
        mSharedPrefsHelper.put("sessionid", sessionId)
    }

    // Encrypts before storing so that getCSRFToken can decrypt. If encrypted returns null, "" is
    // stored instead.
    fun saveCSRFToken(csrfToken: String) {
        mSharedPrefsHelper.put("csrftoken", csrfToken.encrypted() ?: "")
    }

    // Encrypted like the other profile fields; userName decrypts it.
    fun saveUserName(username: String) {
        mSharedPrefsHelper.put("username", username.encrypted() ?: "")
    }

    // Encrypted before storing; lastName decrypts it.
    fun saveLastName(lastname: String) {
        mSharedPrefsHelper.put("lastname", lastname.encrypted() ?: "")
    }

    // Encrypted before storing; firstName decrypts it.
    fun saveFirstName(firstname: String){
        mSharedPrefsHelper.put("firstname", firstname.encrypted() ?: "")
    }

    // Accepts null, because encrypted is called on a String?. Whatever it returns, or "" when that
    // is null, overwrites the stored email.
    fun saveEmailProfile(email: String?){
        mSharedPrefsHelper.put("email_profile", email.encrypted() ?: "")
    }

    // A null argument is stored as false, so isShowTeamDashBoard never sees a missing value after
    // this call.
    fun saveIsShowTeamDashBoard(isShowTeamDashBoard: Boolean?){
        mSharedPrefsHelper.put("team_dashboard_profile", isShowTeamDashBoard ?: false)
    }

    // Nullable like saveEmailProfile; the stored entry is the encrypted form of the number, or "".
    fun savePhoneNumberProfile(phoneNumber: String?){
        mSharedPrefsHelper.put("phone_number_profile", phoneNumber.encrypted() ?: "")
    }

    // The payload is encrypted; profilePayload decrypts it.
    fun saveProfilePayload(payload:String){
        mSharedPrefsHelper.put("payload", payload.encrypted() ?: "")
    }

    // Plain URL that getDynamicLinkUrl reads and clearDynamicLinkUrl removes.
    fun saveDynamicLinkUrl(url: String) {
        mSharedPrefsHelper.put("PREF_KEY_DYNAMIC_LINK_URL", url)
    }

    // Stored without encryption under "fcmtoken"; getFCMToken and the fcmToken property read it.
    fun saveFCMToken(fcmToken: String) {
        mSharedPrefsHelper.put("fcmtoken", fcmToken)
    }

    // Plain URL read back by imageProfile.
    fun saveImageProfile(url: String) {
        mSharedPrefsHelper.put("image_profile", url)
    }

    // Chat display flag from "commo-chat-display-is-enabled". A JSON true enables it; anything
    // else, including errors, gives false.
    fun isEnabledCommoChat() : Boolean {
        return try {
            if(configCache.isNotEmpty()){
                (configCache["commo-chat-display-is-enabled"]?.get("value") as? Boolean) ?: false
            }else{
                // Reload the config cache from preferences when the in-memory cache is empty
                val configJsonString = mSharedPrefsHelper.get("latest-update-config-cache", "")
                // An empty preference leaves configCache empty, so the lookup below returns null
                // and then false.
                if (configJsonString != "") {
                    val configCacheMap: MutableMap<String, MutableMap<String, Any?>>? =
                        Gson().fromJson(configJsonString, configCache.javaClass)
                    // The parsed map is typed nullable here because Gson returns null for a JSON
                    // null; an empty map then takes its place.
                    configCache = configCacheMap ?: mutableMapOf()
                }
                (configCache["commo-chat-display-is-enabled"]?.get("value") as? Boolean) ?: false
            }
        } catch (t: Throwable) {
            // Any Throwable, including a ClassCastException from an entry that is not an object,
            // is logged and reported as false.
            Logger.e(t)
            false
        }
    }

    // Stores any string under any key; getString reads it back with a "" default.
    fun saveString(key: String, value: String) {
        mSharedPrefsHelper.put(key, value)
    }

    // Writes the Boolean under "IS_SHOW_CONTENT".
    fun saveIsContent(isContent: Boolean) {
        mSharedPrefsHelper.put("IS_SHOW_CONTENT", isContent)
    }

    // Logging out with false also rewrites both token entries through
    // saveAccessAndRefreshToken(null); true leaves the tokens as they are.
    fun saveAccessLogin(accessLogin: Boolean) {
        mSharedPrefsHelper.put("access_login", accessLogin)
        if(!accessLogin) {
            saveAccessAndRefreshToken(null)
        }
    }

    // Expects a JSON object of code to name, which getLanguageList parses into LanguageModel
    // entries.
    fun saveLanguageList(listString: String) {
        mSharedPrefsHelper.put("PREF_KEY_LANGUAGE_LIST", listString)
    }

    // Becomes the value that getCurrentProfileLanguage returns instead of "en".
    fun saveCurrentProfileLanguage(language: String) {
        mSharedPrefsHelper.put("default_language", language)
    }

    // Must be a JSON array of strings, or getDashboardPriority throws when it parses the value.
    fun saveDashboardPriority(listString: String) {
        mSharedPrefsHelper.put("PREF_KEY_DASHBOARD_PRIORITY", listString)
    }

    // Plain Int read back by getUserId and the userId property.
    fun saveUserId(userId: Int) {
        mSharedPrefsHelper.put("userid", userId)
    }

    // Drops six cached API responses. It does not touch the config cache entry, the in-memory
    // configCache or the dictionary cache.
    fun removeCacheDataAPI() {
        deleteSavedData("latest-update-home-menu-cache")
        deleteSavedData("latest-update-home-config-cache")
        deleteSavedData("latest-update-filter-department-cache")
        deleteSavedData("latest-update-filter-category-cache")
        deleteSavedData("latest-update-filter-provider-cache")
        deleteSavedData("latest-update-filter-instructor-cache")
    }

    // Plain text, read by getPublicKey.
    fun savePublicKey(key: String) {
        mSharedPrefsHelper.put("public_key", key)
    }

    // Parses first, so if Gson throws, or returns null and fails the non-null local's runtime
    // check, the method throws before either the memory cache or the preference changes.
    fun saveConfigJson(configJsonString: String) {
        val configCacheMap: MutableMap<String, MutableMap<String, Any?>> =
            Gson().fromJson(configJsonString, configCache.javaClass)
        // Replacing the map lets every getter see the new config at once, because a non-empty
        // cache is never reread from preferences.
        configCache = configCacheMap
        // This method writes the preference only after the parse succeeded. On a later start,
        // configCache is rebuilt from it lazily by the first getter.
        mSharedPrefsHelper.put("latest-update-config-cache", configJsonString)
    }

    // Read back by getIsShowChat.
    fun saveIsShowChat(isShowChat: Boolean) {
        mSharedPrefsHelper.put("IS_SHOW_CHAT", isShowChat)
    }
    // Read back by getNewsUpdateDateTime.
    fun saveNewsUpdateDateTime(datetime: String) {
        mSharedPrefsHelper.put("news_update_datetime", datetime)
    }

    // Overrides the true default of getOnboardWelcomeIsShown.
    fun saveOnboardWelcomeIsShown(isShown: Boolean) {
        mSharedPrefsHelper.put("onboard_show_welcome_is_shown", isShown)
    }

    // When true, getDict stops translating and returns keywords unchanged.
    fun saveSuperAdmin(state: Boolean) {
        mSharedPrefsHelper.put("super_admin", state)
    }

    // Stored under "userIsAdmin", separate from the "super_admin" flag that getDict checks.
    fun saveUserIsAdmin(isAdmin: Boolean) {
        mSharedPrefsHelper.put("userIsAdmin", isAdmin)
    }

    // Read back by isCreator.
    fun saveIsCreator(value: Boolean) {
        mSharedPrefsHelper.put("is-creator", value)
    }

    /** The ids of the user's answers kept for the exam section being submitted; null clears them. */
    private var userSubmissionIds: ArrayList<Int>? = null

    // Keeps the caller's list reference without copying it, so later changes to that list are
    // visible here; null clears it.
    fun setUserSubmissionIds(ids: ArrayList<Int>?) {
        userSubmissionIds = ids
    }

    // With null data both safe calls yield null, so each entry becomes whatever encrypted gives
    // for null, or "" when that is null. The access and refresh tokens are written as two separate
    // puts.
    fun saveAccessAndRefreshToken(data: JwtDataToken?) {
        mSharedPrefsHelper.put("access_token", data?.access_token.encrypted() ?: "")
        mSharedPrefsHelper.put("refresh_token", data?.refresh_token.encrypted() ?: "")
    }

    // Replaces only the access token; the stored refresh token stays as it was.
    fun saveAccessToken(accessToken: String) {
        mSharedPrefsHelper.put("access_token", accessToken.encrypted() ?: "")
    }

    // A null argument is stored as "".
    fun saveLastUpdateConfig(lastUpdateConfig: String?) {
        mSharedPrefsHelper.put("latest-update-config", lastUpdateConfig ?: "")
    }

    // A null argument is stored as "".
    fun saveLastUpdateDict(lastUpdateDict: String?) {
        mSharedPrefsHelper.put("latest-update-dict", lastUpdateDict ?: "")
    }

    // Raw JSON for getDict, which reparses it on every lookup. It must be a JSON object for Gson
    // to read it as a Map.
    fun saveDict(dict: String) {
        mSharedPrefsHelper.put("latest-update-dict-cache", dict)
    }

    // The same settings under the spellings their callers use.
    @get:JvmName("cSRFToken") val cSRFToken get() = getCSRFToken()
    // Kotlin would compile this getter as getConfigLoginCustomData, the same JVM signature as the
    // function it calls, so JvmName moves it to configLoginCustomData. From Kotlin both the
    // property and the function stay usable.
    @get:JvmName("configLoginCustomData") val configLoginCustomData get() = getConfigLoginCustomData()
    @get:JvmName("configLoginLocalButtonTextColor") val configLoginLocalButtonTextColor get() = getConfigLoginLocalButtonTextColor()
    @get:JvmName("configLoginOAuth") val configLoginOAuth get() = getConfigLoginOAuth()
    // The content and login aliases below follow the same rule: each property's default getter
    // would collide with the existing get-function of the same name.
    @get:JvmName("contentActivityColor") val contentActivityColor get() = getContentActivityColor()
    @get:JvmName("contentCourseColor") val contentCourseColor get() = getContentCourseColor()
    @get:JvmName("contentEventColor") val contentEventColor get() = getContentEventColor()
    @get:JvmName("contentExamColor") val contentExamColor get() = getContentExamColor()
    @get:JvmName("contentLearningPathColor") val contentLearningPathColor get() = getContentLearningPathColor()
    @get:JvmName("contentLiveColor") val contentLiveColor get() = getContentLiveColor()
    @get:JvmName("contentOnboardColor") val contentOnboardColor get() = getContentOnboardColor()
    @get:JvmName("contentProgramColor") val contentProgramColor get() = getContentProgramColor()
    @get:JvmName("contentPublicLearningColor") val contentPublicLearningColor get() = getContentPublicLearningColor()
    @get:JvmName("gamificationIsEnable") val gamificationIsEnable get() = getGamificationIsEnable()
    @get:JvmName("contentSurveyColor") val contentSurveyColor get() = getContentSurveyColor()
    @get:JvmName("enableCompetencyValue") val enableCompetencyValue get() = getEnableCompetencyValue()
    @get:JvmName("coursePriceInfoIsEnable") val coursePriceInfoIsEnable get() = getCoursePriceInfoIsEnable()
    @get:JvmName("headerBackgroundColor") val headerBackgroundColor get() = getHeaderBackgroundColor()
    @get:JvmName("headerTextColor") val headerTextColor get() = getHeaderTextColor()
    @get:JvmName("dynamicCardIsEnable") val dynamicCardIsEnable get() = getDynamicCardIsEnable()
    @get:JvmName("dynamicLinkUrl") val dynamicLinkUrl get() = getDynamicLinkUrl()
    @get:JvmName("currentProfileLanguage") val currentProfileLanguage get() = getCurrentProfileLanguage()
    @get:JvmName("emailProfile") val emailProfile get() = getEmailProfile()
    @get:JvmName("learningPlaylistIsEnable") val learningPlaylistIsEnable get() = getLearningPlaylistIsEnable()
    @get:JvmName("limitUploadFileSize") val limitUploadFileSize get() = getLimitUploadFileSize()
    @get:JvmName("loginBackend") val loginBackend get() = getLoginBackend()
    @get:JvmName("loginButtonColor") val loginButtonColor get() = getLoginButtonColor()
    @get:JvmName("loginButtonTextColor") val loginButtonTextColor get() = getLoginButtonTextColor()
    @get:JvmName("loginCMURedirectURI") val loginCMURedirectURI get() = getLoginCMURedirectURI()
    @get:JvmName("loginFooter") val loginFooter get() = getLoginFooter()
    @get:JvmName("loginLogo") val loginLogo get() = getLoginLogo()
    @get:JvmName("loginMobile") val loginMobile get() = getLoginMobile()
    @get:JvmName("loginQr") val loginQr get() = getLoginQr()
    @get:JvmName("loginTextColor") val loginTextColor get() = getLoginTextColor()
    @get:JvmName("loginTitle") val loginTitle get() = getLoginTitle()
    @get:JvmName("materialYoutubeColor") val materialYoutubeColor get() = getMaterialYoutubeColor()
    @get:JvmName("notificationColor") val notificationColor get() = getNotificationColor()
    @get:JvmName("phoneNumberProfile") val phoneNumberProfile get() = getPhoneNumberProfile()
    @get:JvmName("primaryColor") val primaryColor get() = getPrimaryColor()
    @get:JvmName("progressCompletedColor") val progressCompletedColor get() = getProgressCompletedColor()
    @get:JvmName("tagMaterialIsDisplay") val tagMaterialIsDisplay get() = getTagMaterialIsDisplay()
    @get:JvmName("subCategoryIsEnable") val subCategoryIsEnable get() = getSubCategoryIsEnable()
    @get:JvmName("userId") val userId get() = getUserId()
    // The property accessToken already compiles to getAccessToken on the JVM, so this Kotlin
    // function needs another JVM name; Kotlin callers still call it as getAccessToken().
    @JvmName("getAccessTokenAlias") fun getAccessToken() = accessToken
    @JvmName("getConfigExploreisEnableAlias") fun getConfigExploreisEnable() = configExploreisEnable
    @JvmName("getAccountLoginKeyAlias") fun getAccountLoginKey() = accountLoginKey
    @JvmName("getButtonEnrollColorAlias") fun getButtonEnrollColor() = buttonEnrollColor
    @JvmName("getButtonWaitingColorAlias") fun getButtonWaitingColor() = buttonWaitingColor
    @JvmName("getButtonDisableColorAlias") fun getButtonDisableColor() = buttonDisableColor
    @JvmName("getBlackColorAlias") fun getBlackColor() = blackColor
    @JvmName("getConfigLearningMaterialAutoPlayIsEnabledAlias") fun getConfigLearningMaterialAutoPlayIsEnabled() = configLearningMaterialAutoPlayIsEnabled
    @JvmName("getImageProfileAlias") fun getImageProfile() = imageProfile
    // Points at isForgotPassword, whose getter already took the JVM name getIsForgotPassword
    // through its own JvmName.
    @JvmName("getIsForgotPasswordAlias") fun getIsForgotPassword() = isForgotPassword
    @JvmName("getIsEnableRegisterAlias") fun getIsEnableRegister() = isEnableRegister
    @JvmName("getIsEnableGoogleAuthenticationAlias") fun getIsEnableGoogleAuthentication() = isEnableGoogleAuthentication
    @JvmName("getIsEnableFacebookAuthenticationAlias") fun getIsEnableFacebookAuthentication() = isEnableFacebookAuthentication
    @JvmName("getInstructorIsEnabledAlias") fun getInstructorIsEnabled() = instructorIsEnabled
    @JvmName("getIsMaintenanceAlias") fun getIsMaintenance() = isMaintenance
    @JvmName("getLabelOngoingColorAlias") fun getLabelOngoingColor() = labelOngoingColor
    @JvmName("getLabelUpcomingColorAlias") fun getLabelUpcomingColor() = labelUpcomingColor
    @JvmName("getLabelEnrolledColorAlias") fun getLabelEnrolledColor() = labelEnrolledColor
    @JvmName("getLabelAssignedColorAlias") fun getLabelAssignedColor() = labelAssignedColor
    @JvmName("getProviderIsEnabledAlias") fun getProviderIsEnabled() = providerIsEnabled
    @JvmName("getRegisterRedirectAlias") fun getRegisterRedirect() = registerRedirect
    @JvmName("getSecondaryColorAlias") fun getSecondaryColor() = secondaryColor
    // The default getter name here would be getCsrfToken, which differs in case from getCSRFToken;
    // JvmName sets the name explicitly anyway.
    @get:JvmName("csrfToken") val csrfToken get() = getCSRFToken()
    // This property's default getter would be exactly getCSRFToken, which the function already
    // uses, so the JvmName is required.
    @get:JvmName("CSRFToken") val CSRFToken get() = getCSRFToken()
    // Reads the same plain token as getFCMToken; the default getter getFcmToken would differ from
    // it only in case.
    @get:JvmName("fcmToken") val fcmToken get() = getFCMToken()
}
