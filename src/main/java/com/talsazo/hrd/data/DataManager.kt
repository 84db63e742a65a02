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

/**
 * Each listed interface is implemented by forwarding its members to a delegate created once, when
 * this DataManager is built, so all delegates share one Services and, where passed, one
 * SharedPrefsHelper. If two of these interfaces ever declare the same member, Kotlin will not
 * compile this class until it overrides that member itself.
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


    // Holds the parsed config: each key maps to an object whose "value" entry is the setting. It
    // stays empty until preferences yield a non-empty map, and it is never cleared afterwards.
    private  var configCache:Map<String,Map<String ,Any>> = HashMap()

    // Being reified, T is checked at runtime, so a stored value of a different type gives null
    // instead of throwing. Generic arguments are erased, though, so asking for List<String> checks
    // only List. For stored JSON {"dark_mode": {"value": true}},
    // getConfigValue<Boolean>("dark_mode") returns true, and an unknown key or one without "value"
    // returns null.
    private inline fun <reified T> getConfigValue(key:String): T? {
        // Any failure, such as malformed stored JSON, ends as a logged null, so callers must treat
        // null as "not configured".
        return try {

            // Once the cache holds anything, it is the only source. Later changes to the stored
            // preference are not seen by this instance.
            if (configCache.isNotEmpty()){
                // This return leaves the whole function from inside the try, skipping the
                // preference read below.
                return configCache[key]?.get("value") as? T

            }

            // Fall back to the config cached in shared preferences
            var configCacheString = mSharedPrefsHelper.get("latest-update-config-cache","")
            // With nothing stored, parsing is skipped and the cache stays empty. The next call
            // therefore reads preferences again. The same applies when the stored JSON is an empty
            // object.
            if (configCacheString != ""){
                // Gson is given the raw class of the current map, so nested objects come back as
                // Gson's own maps and JSON numbers as Double. For example, a stored 5 is read as
                // 5.0, and asking for Int returns null. fromJson yields null for the JSON literal
                // null, which is replaced by an empty map so the lookup below does not fail.
                configCache = Gson().fromJson(configCacheString, configCache.javaClass) ?: LinkedHashMap()
            }

            // Reached both after a fresh parse and when nothing was stored, in which case the
            // cache is empty and the result is null.
            configCache[key]?.get("value") as? T

        } catch (e: Throwable) {
            // A parse error throws before the assignment above, so the cache keeps its old
            // contents and parsing is retried on the next call.
            Logger.e(e)
            null
        }
    }





}
