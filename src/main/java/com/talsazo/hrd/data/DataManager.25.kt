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
import com.talsazo.preference.model.ConfigLoginCustomDataValueType
import com.talsazo.preference.model.ConfigLoginOAuthValue
import com.google.gson.Gson
import logging2.Logger

// Reads cached login and content display settings from the config cache, with a
// fallback to the stored config JSON.
class DataManager(
    private val mSharedPrefsHelper: SharedPrefsHelper
) : AccountRepository,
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

    // Maps each config key to its entry object, and every getter reads only the entry's "value"
    // field. An empty map means nothing is loaded yet, so every getter goes back to preferences
    // until a load yields at least one key.
    private var configCache: MutableMap<String, Map<String, Any?>> = mutableMapOf()

    // Returns the login custom data as a typed object. A missing, non-map or unreadable entry
    // yields an object built from an empty map.
    fun getConfigLoginCustomData(): ConfigLoginCustomDataValueType {
        val configLoginCustomDataDefaultValue: Map<String, Any?>

        // Once the cache holds any key it is used as is. Preferences are not read again on this
        // path, so a later change to the stored JSON is not seen here.
        if (configCache.isNotEmpty()) {
            configLoginCustomDataDefaultValue = try {
                // An entry that is not itself a map makes the indexed access throw a
                // ClassCastException, which the catch turns into the empty default.
                configCache["config-login-custom-data"]?.get("value") as? Map<String, Any?> ?: mapOf()
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                mapOf<String, Any?>()
            }
        } else {
            configLoginCustomDataDefaultValue = try {
                // When this comes back as "", parsing is skipped and the cache stays empty, so the
                // result is the default.
                val configCacheJson = mSharedPrefsHelper["latest-update-config-cache", ""]
                if (configCacheJson != "") {
                    // Parsing into the map's raw runtime class makes Gson build plain maps, lists,
                    // strings, Doubles and Booleans, so nested objects arrive as maps and not as
                    // model classes. A JSON null literal gives null, which is replaced by an empty
                    // map. Malformed JSON throws before the assignment, so the cache stays empty
                    // and the next call tries again.
                    configCache = Gson().fromJson(
                        configCacheJson,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
                // Reads whatever the load left behind. If nothing was stored, this is the
                // still-empty cache, which gives the empty default.
                configCache["config-login-custom-data"]?.get("value") as? Map<String, Any?> ?: mapOf()
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                mapOf<String, Any?>()
            }
        }

        // The generic map becomes ConfigLoginCustomDataValueType by writing it back to JSON and
        // reading it as that class. An empty map becomes "{}". This step runs outside the try, so
        // a field whose JSON type does not fit the class throws to the caller.
        return Gson().fromJson(
            Gson().toJson(configLoginCustomDataDefaultValue),
            ConfigLoginCustomDataValueType::class.java
        ) ?: ConfigLoginCustomDataValueType()
    }

    // Returns the login layout string, or "" when the key is missing, the value is not a string,
    // or loading fails.
    fun getConfigLoginLayout(): String {
        val configLoginLayoutDefaultValue: String

        if (configCache.isNotEmpty()) {
            configLoginLayoutDefaultValue = try {
                // Only a String value is accepted. A number or object under "value" yields "", not
                // its text form.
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

    // Returns the local button text colour exactly as stored, or "" when it is missing or not a
    // string. No colour format check is made here.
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

    // Returns the OAuth redirect setting, or a default ConfigLoginOAuthValue.
    fun getConfigLoginOAuth(): ConfigLoginOAuthValue {
        val configLoginOauthDefaultValue: ConfigLoginOAuthValue?

        if (configCache.isNotEmpty()) {
            configLoginOauthDefaultValue = try {
                // The safe cast succeeds only when the stored value is already a
                // ConfigLoginOAuthValue instance. A missing key, a null, or any other type,
                // including a map parsed from JSON, gives null and so the default.
                configCache["config-redirect-oauth"]?.get("value") as? ConfigLoginOAuthValue
            } catch (throwable: Throwable) {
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
                // The same cast rule applies right after loading from preferences, where values
                // are plain parsed maps.
                configCache["config-redirect-oauth"]?.get("value") as? ConfigLoginOAuthValue
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                null
            }
        }

        // Callers always receive a non-null value.
        return configLoginOauthDefaultValue ?: ConfigLoginOAuthValue()
    }

    // Reports whether the certificate feature is on. Anything but a stored Boolean true gives
    // false.
    fun getTalsazoXCertificateIsEnabled(): Boolean {
        val talsazoXCertificateIsEnabled: Boolean

        if (configCache.isNotEmpty()) {
            talsazoXCertificateIsEnabled = try {
                // Only a JSON boolean counts. The string "true" or the number 1, which parses as
                // 1.0, both yield false.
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

    // The content colour getters from here on share one rule. Each returns the stored string as
    // is, or "" when the key is missing, the value is not a string, or loading fails, so callers
    // must handle "".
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

    // Same rule as the other content colours, keyed by "content-course-color".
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

    // Same rule as the other content colours, keyed by "content-event-color".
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

    // Same rule as the other content colours, keyed by "content-exam-color".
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

    // Same rule as the other content colours, keyed by "content-learning-path-color".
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

    // Same rule as the other content colours, keyed by "content-live-color".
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

    // Same rule as the other content colours, keyed by "content-onboard-color".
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

    // Same rule as the other content colours, keyed by "content-program-color".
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

    // Same rule as the other content colours, keyed by "content-public-learning-color".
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

    // Reports whether content requests are enabled. As with the certificate flag, only a stored
    // Boolean true returns true.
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
                // A load that leaves the cache empty, or an entry without "value", falls through
                // to false.
                configCache["content-request-is-enabled"]?.get("value") as? Boolean ?: false
            } catch (throwable: Throwable) {
                Logger.e(throwable)
                false
            }
        }

        return contentRequestIsEnabled
    }
}
