package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.commo.repository.OMRepositoryImpl
import com.talsazo.hrd.data.model.request.EnrollSessionRequest
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.SlotList
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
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
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class DataManager @Inject constructor(
    private val accountDelegate: AccountRepositoryImpl,
    private val authDelegate: AuthRepositoryImpl,
    private val categoryDelegate: CategoryRepositoryImpl,
    private val calendarDelegate: CalendarRepositoryImpl,
    private val contentDelegate: ContentRepositoryImpl,
    private val courseDelegate: CourseRepositoryImpl,
    private val activityDelegate: ActivityRepositoryImpl,
    private val baseServiceDelegate: BaseServiceRepositoryImpl,
    private val eventDelegate: EventRepositoryImpl,
    private val learningPathDelegate: LearningPathRepositoryImpl,
    private val learningHistoryDelegate: LearningHistoryRepositoryImpl,
    private val learningPathScheduleDelegate: LearningPathScheduleRepositoryImpl,
    private val analyticDelegate: AnalyticRepositoryImpl,
    private val checkInDelegate: CheckInRepositoryImpl,
    private val examDelegate: ExamRepositoryImpl,
    private val onboardDelegate: OnBoardRepositoryImpl,
    private val exploreDelegate: ExploreRepositoryImpl,
    private val filterDelegate: FilterRepositoryImpl,
    private val formDelegate: FormRepositoryImpl,
    private val homeDelegate: HomeRepositoryImpl,
    private val identifyDelegate: IdentificationRepositoryImpl,
    private val instructorDelegate: InstructorRepositoryImpl,
    private val messengerDelegate: MessengerRepositoryImpl,
    private val newsUpdateDelegate: NewsUpdateRepositoryImpl,
    private val notificationDelegate: NotificationRepositoryImpl,
    private val pageDelegate: PageRepositoryImpl,
    private val providerDelegate: ProviderRepositoryImpl,
    private val progressDelegate: ProgressLogRepositoryImpl,
    private val publicLearnDelegate: PublicLearningRepositoryImpl,
    private val requestFormDelegate: RequestFormRepositoryImpl,
    private val searchDelegate: SearchRepositoryImpl,
    private val search5Delegate: Search5RepositoryImpl,
    private val subCategoryDelegate: SubCategoryRepositoryImpl,
    private val suggestionDelegate: SuggestionRepositoryImpl,
    private val surveyDelegate: SurveyRepositoryImpl,
    private val transactionDelegate: TransactionRepositoryImpl,
    private val versionDelegate: VersionRepositoryImpl,
    private val enrollWithApiUrlDelegate: EnrollWithApiUrlRepositoryImpl,
    private val progressLogDelegate: ProgressLogRepositoryImpl,
    private val liveRepositoryDelegate: LiveRepositoryImpl,
    private val learningContentDelegate: LearningContentRepositoryImpl,
    private val videoDelegate: VideoRepositoryImpl,
    private val articleDelegate: ArticleRepositoryImpl,
    private val externalVideoDelegate: ExternalVideoRepositoryImpl,
    private val audioDelegate: AudioRepositoryImpl,
    private val documentDelegate: DocumentRepositoryImpl,
    private val flashCardDelegate: FlashCardRepositoryImpl,
    private val termDelegate: TermRepositoryImpl,
    private val teamDashboardDelegate: TeamDashboardRepositoryImpl,
    private val playListRepository: PlayListRepositoryImpl,
    private val ugcRepository: UGCRepositoryImpl,
    private val tagRepository: TagRepositoryImpl,
    private val omRepository: OMRepositoryImpl,
    private val engagementDelegate: EngagementRepositoryImpl,
    private val growRepository: GrowRepositoryImpl,
    private val csrfRepository: CsrfRepositoryImpl,
    private val equivalentRepository: EquivalentRepositoryImpl,
    private val challengeRepository: ChallengeContentRepositoryImpl,
    private val nodeRepository: NodeRepositoryImpl,
    private val newChatRepository: NewChatRepositoryImpl,
    private val ecoSystemRepository: EcoSystemRepositoryImpl
) : AccountRepository, AuthRepository, CategoryRepository, CalendarRepository, ContentRepository, CourseRepository,
    ActivityRepository, BaseServiceRepository, EventRepository, LearningPathRepository,
    LearningHistoryRepository, LearningPathScheduleRepository, AnalyticRepository, CheckInRepository,
    ExamRepository, OnBoardRepository, ExploreRepository, FilterRepository, FormRepository,
    HomeRepository, IdentificationRepository, InstructorRepository, MessengerRepository,
    NewsUpdateRepository, NotificationRepository, PageRepository, ProviderRepository, ProgressLogRepository,
    PublicLearningRepository, RequestFormRepository, SearchRepository, Search5Repository, SubCategoryRepository,
    SuggestionRepository, SurveyRepository, TransactionRepository, VersionRepository, EnrollWithApiUrlRepository,
    LiveRepository, LearningContentRepository, VideoRepository, ArticleRepository, ExternalVideoRepository,
    AudioRepository, DocumentRepository, FlashCardRepository, TermRepository, TeamDashboardRepository,
    PlayListRepository, UGCRepository, TagRepository, OMRepository, EngagementRepository, GrowRepository,
    CsrfRepository, EquivalentRepository, ChallengeContentRepository, NodeRepository, NewChatRepository,
    EcoSystemRepository {
    // The learning path schedule forwarders below add no logic. Ids, tokens and bodies go to
    // learningPathScheduleDelegate unchanged and in the same order, and the Single comes back
    // untouched. Threading, retries and error mapping are therefore left to the delegate and the
    // subscriber. Most ids are consecutive Int parameters, so a swapped pair still compiles; keep
    // each argument list in the exact order of the signature above it.
    override fun callLearningPathScheduleSectionClassesQrcodeSchedule(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        scheduleId: Int
    ): Single<Response<BaseQrCode>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesQrcodeSchedule(learningPathId, learningPathSectionId, classesId, scheduleId)
    }

    override fun callLearningPathScheduleSectionClassesQrcodeSession(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        sessionId: Int
    ): Single<Response<BaseQrCode>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesQrcodeSession(learningPathId, learningPathSectionId, classesId, sessionId)
    }

    // The token for this call is named token rather than csrftoken, and it still comes first.
    // Response carries the HTTP status code and the error body alongside the parsed result, so a
    // caller checks isSuccessful on the emitted value instead of relying on onError alone.
    override fun callLearningPathScheduleSectionClassesReserve(
        token: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        enrollSessionRequest: EnrollSessionRequest
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesReserve(token, learningPathId, learningPathSectionId, classesId, enrollSessionRequest)
    }

    override fun callLearningPathScheduleSectionClassesReserveList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Curriculum>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesReserveList(learningPathId, learningPathSectionId, classesId)
    }

    override fun callLearningPathScheduleSectionClassesSessionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        sessionId: Int
    ): Single<Response<Session>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSessionDetail(learningPathId, learningPathSectionId, classesId, sessionId)
    }

    // Here the third id is eventId, where the classes calls above and below take classesId. It is
    // forwarded in that same third position. The live detail and slot stamp calls follow the same
    // pattern.
    override fun callLearningPathScheduleSectionClassesSessionJoinLive(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        eventId: Int,
        sessionId: Int,
        liveId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSessionJoinLive(csrftoken, learningPathId, learningPathSectionId, eventId, sessionId, liveId)
    }

    override fun callLearningPathScheduleSectionClassesSessionLiveDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        eventId: Int,
        sessionId: Int,
        liveId: Int
    ): Single<Response<Live>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSessionLiveDetail(learningPathId, learningPathSectionId, eventId, sessionId, liveId)
    }

    // Eleven arguments are passed by position, and ten of them are Int. action and the four
    // duration values sit side by side, so swapping any two still compiles and sends the wrong
    // numbers. Nothing here checks their range or how they relate to each other, so zero or
    // negative values reach the delegate as given. device is the only String.
    override fun callLearningPathScheduleSectionClassesSessionLiveSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        eventId: Int,
        sessionId: Int,
        liveId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSessionLiveSlotStamp(learningPathId, learningPathSectionId, eventId, sessionId, liveId, action, duration, durationUse, durationDiff, durationMax, device)
    }

    override fun callLearningPathScheduleSectionClassesSessionSurvey(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        sessionId: Int
    ): Single<Response<SurveyList>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSessionSurvey(learningPathId, learningPathSectionId, classesId, sessionId)
    }

    override fun callLearningPathScheduleSectionClassesSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int
    ): Single<Response<Content>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSlotDetail(learningPathId, learningPathSectionId, classesId, slotId)
    }

    // Takes the same four ids as callLearningPathScheduleSectionClassesSlotDetail but returns
    // LearningMaterial instead of Content. The two map to separate delegate methods, so the caller
    // picks one by the model it needs.
    override fun callLearningPathScheduleSectionClassesSlotDetail2(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int
    ): Single<Response<LearningMaterial>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSlotDetail2(learningPathId, learningPathSectionId, classesId, slotId)
    }

    override fun callLearningPathScheduleSectionClassesSlotList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<SlotList>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSlotList(learningPathId, learningPathSectionId, classesId)
    }

    override fun callLearningPathScheduleSectionClassesSlotSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSlotSurveyDetail(learningPathId, learningPathSectionId, classesId, slotId, surveyId)
    }

    // Returns a List of SurveySection, where the neighbouring survey calls return a single model
    // or a raw body.
    override fun callLearningPathScheduleSectionClassesSlotSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSlotSurveySection(learningPathId, learningPathSectionId, classesId, slotId, surveyId)
    }

    override fun callLearningPathScheduleSectionClassesSlotSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSlotSurveyStatus(learningPathId, learningPathSectionId, classesId, slotId, surveyId)
    }

    // surveyAnswer is handed on as the same HashMap instance, with no copy or conversion in this
    // class. This class adds no check for an empty map; an empty one is forwarded as is.
    override fun callLearningPathScheduleSectionClassesSlotSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSlotSurveySubmit(csrftoken, learningPathId, learningPathSectionId, classesId, slotId, surveyId, surveyAnswer)
    }

    override fun callLearningPathScheduleSectionClassesSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<SurveyList>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionClassesSurveyList(learningPathId, learningPathSectionId, classesId)
    }

    // The return type is ArrayList, as the interface declares. An empty list from the delegate is
    // returned unchanged.
    override fun callLearningPathScheduleSectionCourseDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseDependency(learningPathId, learningPathSectionId, courseId)
    }

    override fun callLearningPathScheduleSectionCourseDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<Course>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseDetail(learningPathId, learningPathSectionId, courseId)
    }

    override fun callLearningPathScheduleSectionCourseEcertificate(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<Ecertificate>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseEcertificate(learningPathId, learningPathSectionId, courseId)
    }

    override fun callLearningPathScheduleSectionCourseExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int
    ): Single<Response<Section>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, examSectionId)
    }

    // The token parameter is named srftoken here. It holds the same first position that csrftoken
    // takes in the other calls that send data, and it is forwarded unchanged.
    override fun callLearningPathScheduleSectionCourseExamSectionSubmit(
        srftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseExamSectionSubmit(srftoken, learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, examSectionId, examSubmit)
    }

    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityChecklistDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
    }

    // Returns a raw OkHttp ResponseBody. The caller must read or close it so the underlying
    // connection is released.
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistDownloadUploadDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityChecklistDownloadUploadDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, uploadId)
    }

    // Unlike the neighbouring checklist calls, this one takes no slotId. activityId is therefore
    // the fifth argument and checklistId the sixth. An argument list copied from a sibling method
    // would shift every id by one and still compile.
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistInspector(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityChecklistInspector(learningPathId, learningPathSectionId, courseId, courseSectionId, activityId, checklistId)
    }

    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityChecklistList(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId)
    }

    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
    }

    // Only fileName is sent here, not file content, and the result is parsed into a
    // BaseAttachment.
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUpload(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityChecklistUpload(csrftoken, learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, fileName)
    }

    // Unlike the delete call below, this takes no uploadId, so it names no single upload.
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadClearAll(csrftoken, learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
    }

    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDelete(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDelete(csrftoken, learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, uploadId)
    }

    // The file data arrives in two pieces. body is a single MultipartBody.Part, and fileUpload
    // maps field names to RequestBody values. Both are forwarded as received, after the token and
    // the eight ids.
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumable(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumable(csrftoken, learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, uploadId, body, fileUpload)
    }

    // Takes the same eight ids as the resumable upload but no token, no file part and no form
    // fields.
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumableCheck(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, uploadId)
    }

    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadSubmit(csrftoken, learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId, note)
    }

    override fun callLearningPathScheduleSectionCourseSectionActivityDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId)
    }

    // Like the inspector call above, this takes no slotId, so activityId is the fifth argument
    // rather than the sixth.
    override fun callLearningPathScheduleSectionCourseSectionActivityInformation(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        activityId: Int
    ): Single<Response<Information>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionActivityInformation(learningPathId, learningPathSectionId, courseId, courseSectionId, activityId)
    }
}
