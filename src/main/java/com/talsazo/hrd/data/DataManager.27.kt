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

/**
 * Implements every repository interface, so one instance can be passed wherever any of them is
 * expected. The members below read flags from SharedPrefsHelper and from the config cache it
 * holds.
 */
class DataManager constructor(
    private val sharedPrefsHelper: SharedPrefsHelper
) : AccountRepository, AuthRepository, CategoryRepository, CalendarRepository, ContentRepository,
    CourseRepository, ActivityRepository, BaseServiceRepository, EventRepository,
    LearningPathRepository, LearningHistoryRepository, LearningPathScheduleRepository,
    AnalyticRepository, CheckInRepository, ExamRepository,
    OnBoardRepository, ExploreRepository, FilterRepository, FormRepository,
    HomeRepository, IdentificationRepository, InstructorRepository, MessengerRepository,
    NewsUpdateRepository, NotificationRepository, PageRepository,
    ProviderRepository, ProgressLogRepository, PublicLearningRepository,
    RequestFormRepository, SearchRepository, Search5Repository, SubCategoryRepository,
    SuggestionRepository, SurveyRepository, TransactionRepository,
    VersionRepository, EnrollWithApiUrlRepository,
    LiveRepository, LearningContentRepository, VideoRepository,
    ArticleRepository, ExternalVideoRepository, AudioRepository, DocumentRepository,
    FlashCardRepository, TermRepository, TeamDashboardRepository,
    PlayListRepository, UGCRepository, TagRepository, OMRepository,
    EngagementRepository, GrowRepository, CsrfRepository, EquivalentRepository,
    ChallengeContentRepository, NodeRepository, NewChatRepository, EcoSystemRepository {
    /**
     * Lazily filled from the JSON stored under "latest-update-config-cache". Each getter re-reads
     * that JSON only while this map is empty. Once it holds at least one entry, the getters never
     * read prefs again, so a newer stored config is not seen by this instance. If the stored JSON
     * is "" or parses to an empty map such as "{}", the map stays empty and every getter call
     * parses prefs again.
     */
    private var configCache: MutableMap<String, Map<String, Any>> = mutableMapOf()
    /**
     * Falls back to an empty string when no profile image has been stored.
     */
    val imageProfile: String get() = sharedPrefsHelper.get("image_profile", "")
    /**
     * Kotlin would name the Java getter isForgotPassword(); JvmName keeps it as
     * getIsForgotPassword() for Java callers. The same applies to the other "is" properties below.
     */
    @get:JvmName("getIsForgotPassword")
    val isForgotPassword: Boolean
        get() {
            // The trailing "?: true" covers both branches. A missing key, a non-Boolean value, an
            // unreadable entry or a failed parse all turn the forgot-password option on. This is
            // the only flag here that defaults to true.
            return if (configCache.isNotEmpty()) {
                (try {
                    // Gson builds the outer map from a raw class, so an entry whose JSON value is
                    // not an object is a String, Double or list at runtime. Calling get("value")
                    // on it throws ClassCastException. This inner catch turns that into null, so
                    // one malformed key yields the default instead of failing the getter.
                    configCache["is-forgot-password"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            } else {
                try {
                    // The empty-string default marks "nothing stored". It is checked next so that
                    // Gson is not called on an empty string.
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data =
                            Gson().fromJson(json, configCache.javaClass)
                        // fromJson returns null for the JSON literal "null". The empty-map
                        // fallback keeps configCache non-null in that case.
                        configCache = data ?: mutableMapOf()
                    }
                    (try {
                        configCache["is-forgot-password"]?.get("value")
                    } catch (e: Throwable) {
                        Logger.Companion.e(e)
                        null
                    }) as? Boolean
                } catch (e: Throwable) {
                    // Malformed JSON throws here from fromJson, before configCache is replaced. It
                    // is logged, the getter returns its default, and the next call tries to parse
                    // again.
                    Logger.Companion.e(e)
                    null
                }
            } ?: true
        }
    /**
     * Registration stays off unless the stored config holds a Boolean true under
     * "config-is-enable-register".
     */
    @get:JvmName("getIsEnableRegister")
    val isEnableRegister: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["config-is-enable-register"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * Google sign-in is off unless "config-is-enable-google-authentication" holds a Boolean true.
     */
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
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * Facebook sign-in is off unless "config-is-enable-facebook-authentication" holds a Boolean
     * true.
     */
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
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * All "iden-" flags below default to false. For example, {"iden-is-enabled":{"value":true}}
     * enables this one, while {"iden-is-enabled":{"value":1}} does not, because 1 is parsed as a
     * Double.
     */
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
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * Off unless "iden-liveness-face-location-is-enabled" holds a Boolean true.
     */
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
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * Off unless "iden-liveness-face-number-is-enabled" holds a Boolean true.
     */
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
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * Off unless "iden-liveness-object-detect-is-enabled" holds a Boolean true.
     */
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
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * The property name and the key differ: this reads "iden-orig-image-login-is-enabled". It is
     * off unless that key holds a Boolean true.
     */
    val identificationStoreImageLoginIsEnabled: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["iden-orig-image-login-is-enabled"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * Off unless "iden-validate-photo-id-card-is-enabled" holds a Boolean true.
     */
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
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * Off unless "instructor-is-enabled" holds a Boolean true.
     */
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
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * Maintenance mode is reported only when "config-is-maintenance" holds a Boolean true. An
     * unreadable or missing config reports no maintenance.
     */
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
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * Read as a Boolean. Any other JSON type under "iden-type-photo-display" yields false.
     */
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
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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
    /**
     * Read straight from prefs on every call and not from configCache, so it is not tied to the
     * cache lifetime above. It is false when never stored.
     */
    @get:JvmName("getIsCreator")
    val isCreator: Boolean
        get() = sharedPrefsHelper.get("is-creator", false)
    /**
     * Off unless "quest-badge-is-enabled" holds a Boolean true.
     */
    @get:JvmName("getIsQuestBadge")
    val isQuestBadge: Boolean
        get() {
            return if (configCache.isNotEmpty())
                (try {
                    configCache["quest-badge-is-enabled"]?.get("value")
                } catch (e: Throwable) {
                    Logger.Companion.e(e)
                    null
                }) as? Boolean
            else {
                try {
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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

    /**
     * The only String-valued entry here. {"config-information-color":{"value":"#FF0000"}} gives
     * "#FF0000". A numeric or Boolean value fails "as? String" and gives "", the same result as a
     * missing key, so callers must handle an empty string.
     */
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
                    val json = sharedPrefsHelper.get("latest-update-config-cache", "")
                    if (json != "") {
                        val data = Gson().fromJson(json, configCache.javaClass)
                        configCache = data ?: mutableMapOf()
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


}
