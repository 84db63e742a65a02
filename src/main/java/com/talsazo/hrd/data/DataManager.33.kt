package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.commo.repository.OMRepositoryImpl
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.AccountRepositoryImpl
import com.talsazo.hrd.data.repository.ActivityRepository
import com.talsazo.hrd.data.repository.AnalyticRepository
import com.talsazo.hrd.data.repository.ArticleRepository
import com.talsazo.hrd.data.repository.AudioRepository
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.AuthRepositoryImpl
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.BaseServiceRepositoryImpl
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
import com.talsazo.hrd.data.repository.PlayListRepositoryImpl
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
import com.talsazo.hrd.data.repository.TransactionRepositoryImpl
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import com.google.gson.Gson
import logging2.Logger
import app.config.encrypted

/**
 * Only the interfaces marked "by" are forwarded to a delegate. Every other listed interface gets
 * no body here, so its members must all have default implementations for this class to compile.
 */
class DataManager(
    private val accountDelegate: AccountRepositoryImpl,
    private val authDelegate: AuthRepositoryImpl,
    private val baseServiceDelegate: BaseServiceRepositoryImpl,
    private val search5Delegate: Search5RepositoryImpl,
    private val transactionDelegate: TransactionRepositoryImpl,
    private val playListDelegate: PlayListRepositoryImpl,
    private val ugcDelegate: UGCRepositoryImpl,
    private val omDelegate: OMRepositoryImpl,
) : AccountRepository by accountDelegate,
    AuthRepository by authDelegate,
    CategoryRepository, CalendarRepository, ContentRepository, CourseRepository, ActivityRepository,
    BaseServiceRepository by baseServiceDelegate, EventRepository, LearningPathRepository,
    LearningHistoryRepository, LearningPathScheduleRepository, AnalyticRepository,
    CheckInRepository, ExamRepository, OnBoardRepository, ExploreRepository, FilterRepository,
    FormRepository, HomeRepository, IdentificationRepository, InstructorRepository, MessengerRepository,
        NewsUpdateRepository, NotificationRepository, PageRepository,
        ProviderRepository, ProgressLogRepository, PublicLearningRepository, RequestFormRepository,
        SearchRepository, Search5Repository by search5Delegate, SubCategoryRepository, SuggestionRepository,
        SurveyRepository, TransactionRepository by transactionDelegate,VersionRepository, EnrollWithApiUrlRepository,
        LiveRepository, LearningContentRepository, VideoRepository, ArticleRepository, ExternalVideoRepository,
        AudioRepository, DocumentRepository, FlashCardRepository, TermRepository, TeamDashboardRepository,
        PlayListRepository by playListDelegate, UGCRepository by ugcDelegate, TagRepository, OMRepository by omDelegate,
        EngagementRepository, GrowRepository,CsrfRepository, EquivalentRepository, ChallengeContentRepository,NodeRepository,
        NewChatRepository, EcoSystemRepository{

    // Every DataManager writes through this one shared helper instance.
    private val mSharedPrefsHelper: SharedPrefsHelper = SharedPrefsHelper.getInstance()
    // The map is keyed by config name, and the enabled flag is read from that entry's "value"
    // field.
    private var configCache: MutableMap<String, MutableMap<String, Any?>> = mutableMapOf()

    /*
    Preference DataAccess
     */

    fun saveClusterBaseUrlPath(domain: String) {
        // This value goes through putByCommit with an editor block, while every other setter in
        // this class uses put.
        mSharedPrefsHelper.putByCommit {
            putString(PREF_CLUSTER_BASE_URL_PATH, domain)
        }
    }

    fun saveSessionId(sessionId: String) {
        mSharedPrefsHelper.put("sessionid", sessionId)
    }

    fun saveCSRFToken(csrfToken: String) {
        mSharedPrefsHelper.put("csrftoken", csrfToken)
    }

    fun saveUserName(username: String) {
        // Profile fields are written encrypted, and an empty string is stored when encrypted()
        // yields null.
        mSharedPrefsHelper.put("username", username.encrypted() ?: "")
    }

    fun saveLastName(lastname: String) {
        mSharedPrefsHelper.put("lastname", lastname.encrypted() ?: "")
    }

    fun saveFirstName(firstname: String){
        mSharedPrefsHelper.put("firstname", firstname.encrypted() ?: "")
    }

    fun saveEmailProfile(email: String?){
        // The argument may be null; whatever encrypted() returns for it, an empty string is stored
        // in place of a null result.
        mSharedPrefsHelper.put("email_profile", email.encrypted() ?: "")
    }

    fun saveIsShowTeamDashBoard(isShowTeamDashBoard: Boolean?){
        // A null flag is stored as false, so readers never see a missing value for this key.
        mSharedPrefsHelper.put("team_dashboard_profile", isShowTeamDashBoard ?: false)
    }

    fun savePhoneNumberProfile(phoneNumber: String?){
        mSharedPrefsHelper.put("phone_number_profile", phoneNumber.encrypted() ?: "")
    }

    fun saveProfilePayload(payload:String){
        mSharedPrefsHelper.put("payload", payload.encrypted() ?: "")
    }

    fun saveDynamicLinkUrl(url: String) {
        mSharedPrefsHelper.put("PREF_KEY_DYNAMIC_LINK_URL", url)
    }

    fun saveFCMToken(fcmToken: String) {
        mSharedPrefsHelper.put("fcmtoken", fcmToken)
    }

    fun saveImageProfile(url: String) {
        mSharedPrefsHelper.put("image_profile", url)
    }

    fun isEnabledCommoChat() : Boolean {
        return try {
            // An empty in-memory map counts as "not loaded". A stored config with no entries is
            // therefore reparsed from preferences on every call.
            if(configCache.isNotEmpty()){
                (configCache["commo-chat-display-is-enabled"]?.get("value") as? Boolean) ?: false
            }else{
                // Reload the config cache from preferences when the in-memory cache is empty
                val configJsonString = mSharedPrefsHelper.get("latest-update-config-cache", "")
                // An empty string is the "nothing saved" default, so Gson is never handed blank
                // input on this path.
                if (configJsonString != "") {
                    val configCacheMap: MutableMap<String, MutableMap<String, Any?>>? =
                        Gson().fromJson(configJsonString, configCache.javaClass)
                    // Gson's result can be null, so an empty map is used in its place. The next
                    // call will then read preferences again.
                    configCache = configCacheMap ?: mutableMapOf()
                }
                (configCache["commo-chat-display-is-enabled"]?.get("value") as? Boolean) ?: false
            }
        } catch (t: Throwable) {
            // A parse failure or unexpected shape is logged and reported as chat disabled rather
            // than thrown to the caller.
            Logger.e(t)
            false
        }
    }

    fun saveString(key: String, value: String) {
        mSharedPrefsHelper.put(key, value)
    }

    fun saveIsContent(isContent: Boolean) {
        mSharedPrefsHelper.put("IS_SHOW_CONTENT", isContent)
    }

    fun saveAccessLogin(accessLogin: Boolean) {
        mSharedPrefsHelper.put("access_login", accessLogin)
        // Turning access off also overwrites both stored tokens through
        // saveAccessAndRefreshToken(null).
        if(!accessLogin) {
            saveAccessAndRefreshToken(null)
        }
    }

    fun saveLanguageList(listString: String) {
        mSharedPrefsHelper.put("PREF_KEY_LANGUAGE_LIST", listString)
    }

    fun saveCurrentProfileLanguage(language: String) {
        mSharedPrefsHelper.put("default_language", language)
    }

    fun saveDashboardPriority(listString: String) {
        mSharedPrefsHelper.put("PREF_KEY_DASHBOARD_PRIORITY", listString)
    }

    fun saveUserId(userId: Int) {
        mSharedPrefsHelper.put("userid", userId)
    }

    // Only these six cached responses are removed. The config and dict caches in preferences stay,
    // and so does the in-memory configCache.
    fun removeCacheDataAPI() {
        deleteSavedData("latest-update-home-menu-cache")
        deleteSavedData("latest-update-home-config-cache")
        deleteSavedData("latest-update-filter-department-cache")
        deleteSavedData("latest-update-filter-category-cache")
        deleteSavedData("latest-update-filter-provider-cache")
        deleteSavedData("latest-update-filter-instructor-cache")
    }

    fun savePublicKey(key: String) {
        mSharedPrefsHelper.put("public_key", key)
    }

    fun saveConfigJson(configJsonString: String) {
        // The JSON is parsed before anything is stored. Input that Gson cannot turn into a map
        // throws here and leaves both the in-memory cache and the saved copy unchanged.
        val configCacheMap: MutableMap<String, MutableMap<String, Any?>> =
            Gson().fromJson(configJsonString, configCache.javaClass)
        configCache = configCacheMap
        // The raw string is kept so that isEnabledCommoChat can rebuild configCache after the
        // in-memory copy is lost.
        mSharedPrefsHelper.put("latest-update-config-cache", configJsonString)
    }

    fun saveIsShowChat(v: Boolean) {
        mSharedPrefsHelper.put("IS_SHOW_CHAT", v)
    }
    fun saveNewsUpdateDateTime(datetime: String) {
        mSharedPrefsHelper.put("news_update_datetime", datetime)
    }

    fun saveOnboardWelcomeIsShown(isShown: Boolean) {
        mSharedPrefsHelper.put("onboard_show_welcome_is_shown", isShown)
    }

    fun saveSuperAdmin(state: Boolean) {
        mSharedPrefsHelper.put("super_admin", state)
    }

    fun saveUserIsAdmin(isAdmin: Boolean) {
        mSharedPrefsHelper.put("userIsAdmin", isAdmin)
    }

    fun saveIsCreator(value: Boolean) {
        mSharedPrefsHelper.put("is-creator", value)
    }

    fun saveAccessAndRefreshToken(data: JwtDataToken?) {
        // Whenever encrypted() yields null, the key is written as an empty string. The previously
        // stored token is replaced, not kept.
        mSharedPrefsHelper.put("access_token", data?.access_token.encrypted() ?: "")
        mSharedPrefsHelper.put("refresh_token", data?.refresh_token.encrypted() ?: "")
    }

    fun saveAccessToken(accessToken: String) {
        // Only the access token changes here; the stored refresh token is left as it was.
        mSharedPrefsHelper.put("access_token", accessToken.encrypted() ?: "")
    }

    fun saveLastUpdateConfig(lastUpdateConfig: String?) {
        // A null timestamp is stored as an empty string.
        mSharedPrefsHelper.put("latest-update-config", lastUpdateConfig ?: "")
    }

    fun saveLastUpdateDict(lastUpdateDict: String?) {
        mSharedPrefsHelper.put("latest-update-dict", lastUpdateDict ?: "")
    }

    fun saveDict(dict: String) {
        mSharedPrefsHelper.put("latest-update-dict-cache", dict)
    }
}
