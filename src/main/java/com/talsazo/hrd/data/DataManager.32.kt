package com.talsazo.hrd.data

import app.config.EncryptionHelper
import app.config.SemanticColor
import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.AccountRepositoryImpl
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
import com.talsazo.hrd.data.repository.ContentRepositoryImpl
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
import com.talsazo.hrd.data.repository.LearningPathRepositoryImpl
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
import io.reactivex.Single
import logging2.Logger
import retrofit2.Response

/**
 * Single object that implements every repository interface listed, delegating some calls to the
 * Impl fields below and reading user data and config flags from mSharedPrefsHelper.
 */
class DataManager(
    private val mSharedPrefsHelper: SharedPrefsHelper
): AccountRepository, AuthRepository, CategoryRepository, CalendarRepository, ContentRepository, CourseRepository,
    ActivityRepository, BaseServiceRepository, EventRepository, LearningPathRepository,
    LearningHistoryRepository, LearningPathScheduleRepository, AnalyticRepository, CheckInRepository,
    ExamRepository, OnBoardRepository, ExploreRepository, FilterRepository,
    FormRepository, HomeRepository, IdentificationRepository, InstructorRepository, MessengerRepository,
    NewsUpdateRepository, NotificationRepository, PageRepository, ProviderRepository, ProgressLogRepository, PublicLearningRepository,
    RequestFormRepository, SearchRepository, Search5Repository, SubCategoryRepository, SuggestionRepository,
    SurveyRepository, TransactionRepository, VersionRepository, EnrollWithApiUrlRepository, LiveRepository,
    LearningContentRepository, VideoRepository, ArticleRepository, ExternalVideoRepository, AudioRepository, DocumentRepository,
    FlashCardRepository, TermRepository, TeamDashboardRepository, PlayListRepository, UGCRepository, TagRepository,
    OMRepository, EngagementRepository, GrowRepository, CsrfRepository, EquivalentRepository, ChallengeContentRepository,
    NodeRepository, NewChatRepository, EcoSystemRepository {

    /**
     * These lateinit fields must be assigned before any delegating method below runs. Otherwise
     * Kotlin throws UninitializedPropertyAccessException on first access.
     */
    private lateinit var accountRepositoryImpl: AccountRepositoryImpl
    private lateinit var contentRepositoryImpl: ContentRepositoryImpl
    private lateinit var learningPathRepositoryImpl: LearningPathRepositoryImpl
    private lateinit var challengeContentRepositoryImpl: ChallengeContentRepositoryImpl
    /**
     * Reads "config-secondary-color".value as a String. Absent, wrong-typed or unreadable config
     * always gives "", never null.
     */
    val secondaryColor: String
        get() {
            // Once configCache is non-empty, no getter rereads preferences. A newer stored cache
            // is picked up only after configCache is replaced or emptied.
            if(configCache.isNotEmpty()) {
                return try {
                    // If an entry is not itself an object, calling get on it throws
                    // ClassCastException. The catch below turns that into the default instead of
                    // crashing.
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
                    // Shares the "latest-update-config-cache" key with every flag getter, so
                    // whichever getter runs first fills the cache for all of them.
                    val string = mSharedPrefsHelper.get(
                        "latest-update-config-cache", ""
                    )
                    // The empty check skips Gson when nothing is stored. If the stored JSON is
                    // "{}", the cache stays empty and every call reads and parses preferences
                    // again.
                    if(string != ""){
                        // Gson parses into the raw map class, so values arrive untyped: JSON true
                        // stays a Boolean, strings stay Strings, and any number becomes a Double.
                        // That is why every getter checks the value's type instead of casting it.
                        configCache = Gson().fromJson(string,configCache.javaClass) ?: mutableMapOf()
                    }
                    // This return exits the getter from inside try, so a missing key or a
                    // non-String value yields "" and any parse error is caught below.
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

    /**
     * GREY is fixed and never read from config. Any other colour uses the key in its config,
     * falling back to "#FFFFFF" when that key is missing, not a String, or fails to parse.
     */
    fun getSemanticColor(semanticColor: SemanticColor): String{
        return if(semanticColor == SemanticColor.GREY){
            "#8A96A2"
        }else{
            // Example: a cache of {"<config>": {"value": "#00AA00"}} returns "#00AA00".
            // {"<config>": {"value": 5}} returns "#FFFFFF".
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

    /**
     * Returns "" when no session is stored, so callers can't tell a missing session from an empty
     * one.
     */
    fun getSessionId(): String {
        return mSharedPrefsHelper.get(
            "sessionid", ""
        )
    }

    /**
     * Reads any preference key as a String, defaulting to "" when it is absent.
     */
    fun getString(keyName: String): String {
        return mSharedPrefsHelper.get(
            keyName, ""
        )
    }

    // Config entries by key; when empty, reloaded from the JSON cached in preferences
    var configCache: MutableMap<String, Map<String, Any>> = mutableMapOf()

    /**
     * Flag getters, like the ones below, are true only when the entry's "value" is a JSON boolean
     * true. {"value": "true"} or {"value": 1} give false, and so do a missing key, empty
     * preferences and a parse error.
     */
    fun getTagMaterialIsDisplay(): Boolean{
        return if(configCache.isNotEmpty()) {
            return try {
                configCache["tag-material-type-is-display"]?.get("value")?.let {
                    // A JSON number is a Double here, so it fails this check and the getter falls
                    // through to false.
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

    /**
     * Same lookup and fallback as getTagMaterialIsDisplay, for "tag-material-type-is-required".
     */
    fun getTagMaterialIsRequired(): Boolean{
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

    /**
     * Same lookup and fallback as getTagMaterialIsDisplay, for "tag-is-content-school".
     */
    fun getTagContentSchool(): Boolean{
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

    /**
     * Same lookup and fallback as getTagMaterialIsDisplay, for "tag-is-content-cluster".
     */
    fun getTagContentCluster(): Boolean{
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

    /**
     * Example: a stored cache of {"config-team-learning-tab": {"value": true}} returns true.
     * Without that key it returns false.
     */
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

    /**
     * Same lookup and fallback as getTeamLearningTabIsEnable, for "config-team-insight-tab".
     */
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

    /**
     * Same lookup and fallback as the other flag getters, for "sub-category-content-is-enabled".
     */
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


    /**
     * Same lookup and fallback as the other flag getters, for "suggestion-is-enabled".
     */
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

    /**
     * Unlike getSemanticColor, this falls back to "" rather than "#FFFFFF", so callers must handle
     * an empty colour.
     */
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

     /**
      * Delegates straight to the Impl, so its result and any exception pass through unchanged.
      */
     override suspend fun getTotal() = learningPathRepositoryImpl.getTotal()


     override suspend fun getTotalContent() = contentRepositoryImpl.getTotalContent()

     override suspend fun getTotalCurrentContent() = accountRepositoryImpl.getTotalCurrentContent()

     override suspend fun getTotalSearch() = learningPathRepositoryImpl.getTotalSearch()

     /**
      * Passes csrfToken, contentTypeCode and contentId through unchanged. The Single is returned
      * as-is and nothing here subscribes to it.
      */
     override fun getSummaryChallenge(
        csrfToken: String,
        contentTypeCode: String,
        contentId: Int
    ): Single<Response<ChallengeDetailSummaryResponse>> {
        return challengeContentRepositoryImpl.getSummaryChallenge(csrfToken,contentTypeCode,contentId)
    }

    /**
     * Defaults to false when "super_admin" has never been stored.
     */
    fun getSuperAdmin(): Boolean {
        return mSharedPrefsHelper.get(
            "super_admin", false
        )
    }


    /**
     * Same lookup and fallback as the other flag getters, for
     * "user-generated-public-playlist-is-enabled".
     */
    fun getUserGeneratedPublicPlaylistIsEnabled(): Boolean{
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

    /**
     * Defaults to 0 when "userid" has never been stored, so 0 means no stored id.
     */
    fun getUserId(): Int {
        return mSharedPrefsHelper.get(
            "userid",0
        )
    }



    fun getUserName(): String {

        // The stored username is decrypted on every call and never cached here. A null result from
        // decrypted becomes "".
        return EncryptionHelper.decrypted(
            mSharedPrefsHelper.get(
                "username", ""
            )
        )?:""
    }

    /**
     * Same lookup and fallback as the other flag getters, for "ecosystem-is-enabled".
     */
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
}
