package com.talsazo.hrd.data

import app.config.SemanticColor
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
import com.talsazo.hrd.data.repository.TransactionRepositoryImpl
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.preference.model.ConfigLoginOAuthValue
import com.google.gson.Gson
import logging2.Logger

class DataManager : AccountRepository, AuthRepository, CategoryRepository, CalendarRepository, ContentRepository,
    CourseRepository, ActivityRepository, BaseServiceRepository, EventRepository, LearningPathRepository,
    LearningHistoryRepository, LearningPathScheduleRepository, AnalyticRepository,
    CheckInRepository, ExamRepository, OnBoardRepository, ExploreRepository, FilterRepository,
    FormRepository, HomeRepository, IdentificationRepository, InstructorRepository, MessengerRepository,
    NewsUpdateRepository, NotificationRepository, PageRepository, ProviderRepository, ProgressLogRepository,
    PublicLearningRepository, RequestFormRepository, SearchRepository, Search5Repository, SubCategoryRepository,
    SuggestionRepository, SurveyRepository, TransactionRepository, VersionRepository, EnrollWithApiUrlRepository,
    LiveRepository, LearningContentRepository, VideoRepository, ArticleRepository, ExternalVideoRepository,
    AudioRepository, DocumentRepository, FlashCardRepository, TermRepository, TeamDashboardRepository,
    PlayListRepository, UGCRepository, TagRepository, OMRepository, EngagementRepository, GrowRepository,
    CsrfRepository, EquivalentRepository, ChallengeContentRepository, NodeRepository, NewChatRepository,
    EcoSystemRepository {

    private lateinit var transactionRepository: TransactionRepositoryImpl

    private lateinit var mSharedPrefsHelper: SharedPrefsHelper
    /**
     * Holds the server config, keyed by config name; each entry is an object whose "value" field
     * the getters read. It starts empty and is filled from preferences on the first read that
     * finds it empty.
     */
    private var configCache: MutableMap<String, Map<String, Any>> = mutableMapOf()

    val providerIsEnabled: Boolean
        get() = try {
            // Once the map holds any entry, preferences are not read again here, so a newer stored
            // config is not seen through this path.
            if (configCache.isNotEmpty()) {
                configCache["provider-is-enabled"]?.get("value") as? Boolean
            } else {
                // An empty stored string leaves the map empty, so every later read comes back here
                // and reads preferences again.
                val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (cache != "") {
                    // Gson only gets the raw map class, so nested values keep Gson's default
                    // types: objects become maps, JSON numbers become Double and booleans become
                    // Boolean.
                    configCache =
                        Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
                }
                // A JSON string such as "true" fails the Boolean cast and gives false, not true.
                configCache["provider-is-enabled"]?.get("value") as? Boolean
            }
        } catch (e : Throwable) {
            Logger.e(e)
            null
        } ?: false

    /**
     * Delegates to transactionRepository and throws if that lateinit field is read before it is
     * set.
     */
    override val progressFilter
        get() = transactionRepository.progressFilter

    override val progressGroup
        get() = transactionRepository.progressGroup

    /**
     * Any missing key, value of another type, or failed parse gives a new default
     * ConfigLoginOAuthValue(), so callers never get null.
     */
    val registerRedirect: ConfigLoginOAuthValue
        get() = try {
            if (configCache.isNotEmpty()) {
                configCache["config-register-redirect"]?.get("value") as? ConfigLoginOAuthValue
            } else {
                val cache = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (cache != "") {
                    configCache =
                        Gson().fromJson(cache, configCache::class.java) ?: mutableMapOf()
                }
                configCache["config-register-redirect"]?.get("value") as? ConfigLoginOAuthValue
            }
        } catch (e: Throwable) {
            Logger.e(e)
            null
        } ?: ConfigLoginOAuthValue()

    /**
     * Same lookup as providerIsEnabled. A missing key or a parse error gives false.
     */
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

    /**
     * Built from the semantic palette at shade 500, not from a config key, so it is not affected
     * by the config map.
     */
    fun getProgressVerifyingColor() = ColorsUtils.getColorConfigHexString(
        getSemanticColor(SemanticColor.ORANGE),
        ColorShade.SHADE_500
    )

    /**
     * Like the other fee flags, this is false unless the config holds a real boolean true under
     * this key.
     */
    fun getRequestFormLearnerAccommodationFeeIsEnable(): Boolean =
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

    fun getRequestFormLearnerAllowanceFeeEnable(): Boolean =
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

    fun getRequestFormLearnerApparelFeeEnable(): Boolean = try {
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

    /**
     * Gives "" when the key is missing, the value is not a string, or reading fails. Callers must
     * handle an empty colour string.
     */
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

    /**
     * Uses the same GREY shade 500 as getProgressExpiredColor, so rejected and expired states look
     * the same.
     */
    fun getProgressRejectedColor() = ColorsUtils.getColorConfigHexString(
        getSemanticColor(SemanticColor.GREY),
        ColorShade.SHADE_500
    )

    fun getProgressExpiredColor() = ColorsUtils.getColorConfigHexString(
        getSemanticColor(SemanticColor.GREY),
        ColorShade.SHADE_500
    )

    fun getProgressInProgressColor() = ColorsUtils.getColorConfigHexString(
        getSemanticColor(SemanticColor.YELLOW),
        ColorShade.SHADE_500
    )

    /**
     * Config-driven like getProgressReSubmitColor, and it gives "" on any miss.
     */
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

    /**
     * Gives "" when the key is absent.
     */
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

    /**
     * Gives "" when the key is absent.
     */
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

    /**
     * Gives "" when the key is absent.
     */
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

    /**
     * Gives "" when the key is absent.
     */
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

    fun getRedColor() = ColorsUtils.getColorConfigHexString(
        getSemanticColor(SemanticColor.RED),
        ColorShade.SHADE_500
    )

    /**
     * Unlike the config getters, this has no try, so it throws if mSharedPrefsHelper is not yet
     * set. It returns "" when no key is stored.
     */
    fun getPublicKey(): String {
        return mSharedPrefsHelper.get("public_key", "")
    }
}
