package com.talsazo.hrd.data

import app.config.EncryptionHelper
import app.config.SemanticColor
import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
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
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.gson.Gson
import io.reactivex.Observable
import logging2.Logger

/**
 * Facade over every repository interface the app uses. UGC preview calls go to the injected
 * UGCRepositoryImpl, and the config getters below read through mSharedPrefsHelper.
 */
class DataManager(private val ugcRepositoryImpl: UGCRepositoryImpl, private val mSharedPrefsHelper: SharedPrefsHelper) :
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

    // Config entries by key; restored from shared preferences when empty
    private var configCache: MutableMap<String, Map<String, Any>> = mutableMapOf()

    // Each config getter follows the same steps: load the cache if needed, look up one key, read
    // its "value" field, and fall back to a fixed default. This one answers false unless the
    // stored value is a JSON boolean.
    fun getLoginQr(): Boolean {
        return try {
            // The cache is restored from preferences only while it is empty, so after one
            // successful load later calls never re-read preferences. While nothing is stored,
            // every call checks preferences again.
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                // An empty preference means no config has been saved, so parsing is skipped and
                // the default comes back.
                if (getConfig != "") {
                    // Gson parses into a raw map, so each entry becomes a generic JSON map, JSON
                    // booleans become Boolean and numbers become Double. A JSON literal null makes
                    // fromJson return null, hence the empty-map fallback.
                    configCache = Gson().fromJson(
                        getConfig,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            // A missing key, or an entry without "value", ends in the default below.
            val result = configCache["config-login-qr"]
            val value = result?.get("value")
            // Only a real JSON boolean counts. {"config-login-qr":{"value":true}} gives true,
            // while "value":"true" or "value":1 gives false.
            return value as? Boolean ?: false
        } catch (e: Throwable) {
            // Malformed JSON, or an entry of a shape that fails its cast, ends here. The error is
            // logged and the default returned. A failed parse leaves the cache empty, so the next
            // call tries again.
            Logger.e(e)
            false
        }
    }

    fun getLoginTextColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["config-login-text-color"]
            val value = result?.get("value")
            // A value stored as a number or boolean does not cast to String and reads as missing,
            // giving "".
            return value as? String ?: ""
        } catch (e: Throwable) {
            Logger.e(e)
            ""
        }
    }

    fun getLoginTitle(): String {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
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

    fun getLogo(): String {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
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

    fun getMaterialArticleColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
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

    fun getMaterialAudioColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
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

    fun getMaterialDocumentColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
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

    fun getMaterialFlashCardColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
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

    fun getMaterialVideoColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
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

    fun getMaterialYoutubeColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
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

    fun getMessengerContentIsCreateInstructorRoom(): Boolean {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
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

    fun getMobileLoginTalsazoIsEnabled(): Boolean {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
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

    // Plain preference read, outside the config cache; "" when never stored.
    fun getNewsUpdateDateTime(): String {
        return mSharedPrefsHelper.get("news_update_datetime", "")
    }

    fun getNotificationColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["config-notification-color"]
            val value = result?.get("value")
            // Unlike the other colour getters, this one falls back to black instead of an empty
            // string, both for a missing key and on error.
            return value as? String ?: "#000000"
        } catch (e: Throwable) {
            Logger.e(e)
            "#000000"
        }
    }

    fun getOnboardWelcomeIsShown(): Boolean {
        // An absent flag reads as true.
        return mSharedPrefsHelper.get("onboard_show_welcome_is_shown", true)
    }

    // The number is stored encrypted. A null from decryption is turned into "".
    fun getPhoneNumberProfile(): String {
        return EncryptionHelper.decrypted(
            mSharedPrefsHelper.get(
                "phone_number_profile",
                ""
            )
        ) ?: ""
    }

    // Forwarded to the injected UGCRepositoryImpl.
    override fun getPreviewArticle(request: ArticleRequest): Observable<UgcMainResponse> {
        return ugcRepositoryImpl.getPreviewArticle(request)
    }

    fun getPrimaryColor(): String {
        return try {
            if (configCache.isEmpty()) {
                val getConfig = mSharedPrefsHelper.get("latest-update-config-cache", "")
                if (getConfig != "") {
                    configCache = Gson().fromJson(
                        getConfig,
                        configCache.javaClass
                    ) ?: mutableMapOf()
                }
            }
            val result = configCache["config-primary-color"]
            val value = result?.get("value")
            // Only this getter trims, so " #112233 " gives "#112233". When the key is unset or on
            // error, the default is #3E4045.
            return (value as? String)?.trim() ?: "#3E4045"
        } catch (e: Throwable) {
            Logger.e(e)
            "#3E4045"
        }
    }

    // Stored encrypted like the phone number; a null from decryption becomes "".
    fun getProfilePayload(): String {
        return EncryptionHelper.decrypted(
            mSharedPrefsHelper.get(
                "payload",
                ""
            )
        ) ?: ""
    }

    // Grey semantic colour at shade 900, while the completed colour uses green at shade 700.
    fun getProgressCanceledColor(): String {
        return ColorsUtils.getColorConfigHexString(getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900)
    }

    fun getProgressCompletedColor(): String {
        return ColorsUtils.getColorConfigHexString(getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_700)
    }

}
