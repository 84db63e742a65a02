package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.request.UploadFlashcardImageRequest
import com.talsazo.hrd.data.model.request.UploadUgcPatchRequest
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.page.Page
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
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
import com.talsazo.hrd.data.repository.CourseRepositoryImpl
import com.talsazo.hrd.data.repository.CsrfRepository
import com.talsazo.hrd.data.repository.DocumentRepository
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EnrollWithApiUrlRepository
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.EventRepositoryImpl
import com.talsazo.hrd.data.repository.ExamRepository
import com.talsazo.hrd.data.repository.ExamRepositoryImpl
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
import com.talsazo.hrd.data.repository.LearningPathScheduleRepositoryImpl
import com.talsazo.hrd.data.repository.LiveRepository
import com.talsazo.hrd.data.repository.MessengerRepository
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewsUpdateRepository
import com.talsazo.hrd.data.repository.NodeRepository
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.OnBoardRepository
import com.talsazo.hrd.data.repository.OnBoardRepositoryImpl
import com.talsazo.hrd.data.repository.PageRepository
import com.talsazo.hrd.data.repository.PageRepositoryImpl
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
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Single entry point for the repository interfaces listed here. Each method below passes its
 * arguments, in the same order, to one of the private implementations. Nothing is cached, retried
 * or mapped in this class, so behaviour changes belong in those implementations. Every result is a
 * Retrofit Response, so callers check isSuccessful and handle a body() that may be null before
 * using it.
 */
class DataManager constructor(private val apiHelper: ApiHelper) : AccountRepository,
    AuthRepository, CategoryRepository, CalendarRepository, ContentRepository, CourseRepository,
    ActivityRepository, BaseServiceRepository, EventRepository, LearningPathRepository,
    LearningHistoryRepository, LearningPathScheduleRepository, AnalyticRepository,
    CheckInRepository, ExamRepository, OnBoardRepository, ExploreRepository, FilterRepository,
    FormRepository, HomeRepository, IdentificationRepository, InstructorRepository,
    MessengerRepository, NewsUpdateRepository, NotificationRepository, PageRepository,
    ProviderRepository, ProgressLogRepository, PublicLearningRepository,
    RequestFormRepository, SearchRepository, Search5Repository, SubCategoryRepository,
    SuggestionRepository, SurveyRepository, TransactionRepository, VersionRepository,
    EnrollWithApiUrlRepository, LiveRepository, LearningContentRepository, VideoRepository,
    ArticleRepository, ExternalVideoRepository, AudioRepository, DocumentRepository, FlashCardRepository,
    TermRepository, TeamDashboardRepository, PlayListRepository, UGCRepository, TagRepository, OMRepository,
    EngagementRepository, GrowRepository, CsrfRepository, EquivalentRepository, ChallengeContentRepository,
    NodeRepository,NewChatRepository, EcoSystemRepository {

    /**
     * Each implementation is built once, when the DataManager is built, from the same apiHelper.
     * Every delegated call in this class therefore goes through one shared ApiHelper, and using a
     * different helper means building a new DataManager.
     */
    private val courseRepository: CourseRepositoryImpl = CourseRepositoryImpl(apiHelper)
    private val eventRepository: EventRepositoryImpl = EventRepositoryImpl(apiHelper)
    private val learningPathScheduleRepository:LearningPathScheduleRepositoryImpl = LearningPathScheduleRepositoryImpl(apiHelper)
    private val examRepository:ExamRepositoryImpl = ExamRepositoryImpl(apiHelper)
    private val onBoardRepository:OnBoardRepositoryImpl = OnBoardRepositoryImpl(apiHelper)
    private val pageRepository:PageRepositoryImpl = PageRepositoryImpl(apiHelper)
    private val ugcRepository:UGCRepositoryImpl = UGCRepositoryImpl(apiHelper)

    /**
     * The ids run from outermost to innermost: onboard, onboard section, course, course section,
     * slot, exam, exam section. They are passed by position, and every one is an Int, so a swapped
     * pair still compiles and only the server can catch it. csrftoken is required here and on
     * every submit and patch call below. Detail, list and status reads take none.
     */
    override fun callOnboardSectionCourseSectionExamSectionSubmit(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> =
        onBoardRepository.callOnboardSectionCourseSectionExamSectionSubmit(
            csrftoken,
            onboardId,
            onboardSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            examSectionId,
            examSubmit
        )

    /**
     * id is an extra trailing value after examId and is passed on in that position.
     */
    override fun callOnboardSectionCourseSectionExamSlotDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>> =
        onBoardRepository.callOnboardSectionCourseSectionExamSlotDetail(
            onboardId,
            onboardSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            id
        )

    override fun callOnboardSectionCourseSectionExamStart(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> = onBoardRepository.callOnboardSectionCourseSectionExamStart(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        examId
    )

    /**
     * The status comes back as a raw ResponseBody rather than a model, so callers parse it
     * themselves. The same holds for the other status calls and for finish, stamp and submit.
     */
    override fun callOnboardSectionCourseSectionExamStatus(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionCourseSectionExamStatus(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        examId
    )

    override fun callOnboardSectionCourseSectionList(
        onboardId: Int,
        sectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>> =
        onBoardRepository.callOnboardSectionCourseSectionList(onboardId, sectionId, courseId)

    /**
     * Here sectionId fills the position that the exam calls name onboardSectionId. It comes right
     * after onboardId and before courseId.
     */
    override fun callOnboardSectionCourseSectionSurveyDetail(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> = onBoardRepository.callOnboardSectionCourseSectionSurveyDetail(
        onboardId,
        sectionId,
        courseId,
        courseSectionId,
        slotId,
        surveyId
    )

    override fun callOnboardSectionCourseSectionSurveySection(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> = onBoardRepository.callOnboardSectionCourseSectionSurveySection(
        onboardId,
        sectionId,
        courseId,
        courseSectionId,
        slotId,
        surveyId
    )

    override fun callOnboardSectionCourseSectionSurveyStatus(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionCourseSectionSurveyStatus(
        onboardId,
        sectionId,
        courseId,
        courseSectionId,
        slotId,
        surveyId
    )

    /**
     * The answer map is handed on by reference with no check on its keys or values. Any value type
     * compiles, so its shape must already match what the submit endpoint accepts.
     */
    override fun callOnboardSectionCourseSectionSurveySubmit(
        csrftoken: String,
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionCourseSectionSurveySubmit(
        csrftoken,
        onboardId,
        sectionId,
        courseId,
        courseSectionId,
        slotId,
        surveyId,
        surveyAnswer
    )

    override fun callOnboardSectionCourseSlotArticleDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> = onBoardRepository.callOnboardSectionCourseSlotArticleDetail(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        contentId
    )

    /**
     * This takes the same four ids as callOnboardSectionCourseSlotDetail2 but returns Content,
     * while Detail2 returns LearningMaterial. Pick the one whose model the caller expects.
     */
    override fun callOnboardSectionCourseSlotDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<Content>> =
        onBoardRepository.callOnboardSectionCourseSlotDetail(onboardId, onboardSectionId, courseId, slotId)

    override fun callOnboardSectionCourseSlotDetail2(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<LearningMaterial>> =
        onBoardRepository.callOnboardSectionCourseSlotDetail2(onboardId, onboardSectionId, courseId, slotId)

    override fun callOnboardSectionCourseSlotList(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>> =
        onBoardRepository.callOnboardSectionCourseSlotList(onboardId, onboardSectionId, courseId)

    /**
     * queryMap is forwarded untouched, and this class adds no stamp parameters of its own. An
     * empty map is passed through as is.
     */
    override fun callOnboardSectionCourseSlotStamp(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        onBoardRepository.callOnboardSectionCourseSlotStamp(onboardId, onboardSectionId, courseId, slotId, queryMap)

    override fun callOnboardSectionCourseSurveyDetail(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> =
        onBoardRepository.callOnboardSectionCourseSurveyDetail(onboardId, sectionId, courseId, slotId, surveyId)

    override fun callOnboardSectionCourseSurveyList(
        onboardId: Int,
        sectionId: Int,
        courseId: Int
    ): Single<Response<SurveyList>> =
        onBoardRepository.callOnboardSectionCourseSurveyList(onboardId, sectionId, courseId)

    override fun callOnboardSectionCourseSurveySection(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> =
        onBoardRepository.callOnboardSectionCourseSurveySection(onboardId, sectionId, courseId, slotId, surveyId)

    override fun callOnboardSectionCourseSurveyStatus(
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> =
        onBoardRepository.callOnboardSectionCourseSurveyStatus(onboardId, sectionId, courseId, slotId, surveyId)

    override fun callOnboardSectionCourseSurveySubmit(
        csrftoken: String,
        onboardId: Int,
        sectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionCourseSurveySubmit(
        csrftoken,
        onboardId,
        sectionId,
        courseId,
        slotId,
        surveyId,
        surveyAnswer
    )

    /**
     * Progress is synced per course inside an onboard section. The result is a SyncProgress model,
     * not a raw body.
     */
    override fun callOnboardSectionCourseSyncProgress(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int
    ): Single<Response<SyncProgress>> =
        onBoardRepository.callOnboardSectionCourseSyncProgress(onboardId, onboardSectionId, courseId)

    /**
     * Check, detail, finish, start and status for an onboard section exam share the key
     * (onboardId, onboardSectionId, slotId, examId). The course-nested variants above insert
     * courseId and courseSectionId between the section and the slot.
     */
    override fun callOnboardSectionExamCheck(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> =
        onBoardRepository.callOnboardSectionExamCheck(onboardId, onboardSectionId, slotId, examId)

    override fun callOnboardSectionExamDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> =
        onBoardRepository.callOnboardSectionExamDetail(onboardId, onboardSectionId, slotId, examId)

    override fun callOnboardSectionExamFinish(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> =
        onBoardRepository.callOnboardSectionExamFinish(onboardId, onboardSectionId, slotId, examId)

    /**
     * examAnswerId is the last argument, after examSectionId. The result uses the same Section
     * model as callOnboardSectionExamSectionDetail, so one renderer can serve both.
     */
    override fun callOnboardSectionExamSectionAnswerDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>> = onBoardRepository.callOnboardSectionExamSectionAnswerDetail(
        onboardId,
        onboardSectionId,
        slotId,
        examId,
        examSectionId,
        examAnswerId
    )

    override fun callOnboardSectionExamSectionDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>> =
        onBoardRepository.callOnboardSectionExamSectionDetail(onboardId, onboardSectionId, slotId, examId, sectionId)

    /**
     * The exam answers go through as a typed ExamSubmitRequest, unlike the survey submits, which
     * take a free-form map.
     */
    override fun callOnboardSectionExamSectionSubmit(
        csrftoken: String,
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSectionExamSectionSubmit(
        csrftoken,
        onboardId,
        onboardSectionId,
        slotId,
        examId,
        examSectionId,
        examSubmit
    )

    override fun callOnboardSectionExamSlotDetail(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>> =
        onBoardRepository.callOnboardSectionExamSlotDetail(onboardId, onboardSectionId, slotId, examId, id)

    override fun callOnboardSectionExamStart(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> =
        onBoardRepository.callOnboardSectionExamStart(onboardId, onboardSectionId, slotId, examId)

    override fun callOnboardSectionExamStatus(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> =
        onBoardRepository.callOnboardSectionExamStatus(onboardId, onboardSectionId, slotId, examId)

    /**
     * Onboard-level surveys take no section or course ids. The list needs only onboardId, and the
     * section, status and submit calls add slotId and surveyId.
     */
    override fun callOnboardSurveyList(onboardId: Int): Single<Response<SurveyList>> =
        onBoardRepository.callOnboardSurveyList(onboardId)

    override fun callOnboardSurveySectionList(
        onboardId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> =
        onBoardRepository.callOnboardSurveySectionList(onboardId, slotId, surveyId)

    override fun callOnboardSurveyStatus(
        onboardId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> = onBoardRepository.callOnboardSurveyStatus(onboardId, slotId, surveyId)

    override fun callOnboardSurveySubmit(
        csrftoken: String,
        onboardId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        onBoardRepository.callOnboardSurveySubmit(csrftoken, onboardId, slotId, surveyId, surveyAnswer)

    /**
     * A page is fetched by pageId alone, through the page repository.
     */
    override fun callPage(pageId: Int): Single<Response<Page>> = pageRepository.callPage(pageId)

    /**
     * These passcode and score calls all return PassScoreStatus, so one result handler can serve
     * every exam container.
     */
    override fun callPassScoreStatus(
        examId: Int,
        progressId: Int
    ): Single<Response<PassScoreStatus>> =
        examRepository.callPassScoreStatus(examId, progressId)

    /**
     * A plain exam passcode needs only examId. The nested variants below add the ids of the
     * container that holds the exam, and each goes to the repository that owns that container:
     * event, course, learning path schedule or onboard.
     */
    override fun callPasscode(examId: Int, passcode: String): Single<Response<PassScoreStatus>> =
        examRepository.callPasscode(examId, passcode)

    /**
     * Passcodes for classes are checked through the event repository and keyed by eventId rather
     * than by course or onboard ids.
     */
    override fun callPasscodeClasses(
        eventId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> = eventRepository.callPasscodeClasses(eventId, slotId, examId, passcode)

    override fun callPasscodeCourseSectionSlot(
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> =
        courseRepository.callPasscodeCourseSectionSlot(courseId, courseSectionId, slotId, examId, passcode)

    override fun callPasscodeLearningPathExam(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> =
        learningPathScheduleRepository.callPasscodeLearningPathExam(learningPathId, learningPathSectionId, slotId, examId, passcode)

    /**
     * The name mentions a learning path, but this check takes onboard ids and goes to
     * onBoardRepository, not learningPathScheduleRepository. Keep that routing in mind when
     * editing either passcode path.
     */
    override fun callPasscodeLearningPathOnboardExam(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> = onBoardRepository.callPasscodeLearningPathOnboardExam(
        onboardId,
        onboardSectionId,
        courseId,
        courseSectionId,
        slotId,
        examId,
        passcode
    )

    override fun callPasscodeOnboardExam(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> =
        onBoardRepository.callPasscodeOnboardExam(onboardId, onboardSectionId, slotId, examId, passcode)

    /**
     * Each UGC patch needs the csrftoken and the content id. Audio and external video send an
     * UploadUgcPatchRequest, flash cards send an UploadFlashcardImageRequest, and all three return
     * UgcMainResponse.
     */
    override fun callPatchAudioUGC(
        csrftoken: String,
        audioId: Int,
        request: UploadUgcPatchRequest
    ): Single<Response<UgcMainResponse>> = ugcRepository.callPatchAudioUGC(csrftoken, audioId, request)

    override fun callPatchExternalVideoUGC(
        csrftoken: String,
        videoId: Int,
        request: UploadUgcPatchRequest
    ): Single<Response<UgcMainResponse>> = ugcRepository.callPatchExternalVideoUGC(csrftoken, videoId, request)

    /**
     * The flash card patch uses its own request type, so an UploadUgcPatchRequest cannot be passed
     * here by mistake.
     */
    override fun callPatchFlashCardUGC(
        csrftoken: String,
        flashCardId: Int,
        request: UploadFlashcardImageRequest
    ): Single<Response<UgcMainResponse>> = ugcRepository.callPatchFlashCardUGC(csrftoken, flashCardId, request)

}
