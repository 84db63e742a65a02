package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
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
import com.talsazo.hrd.data.repository.LearningPathScheduleRepositoryImpl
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
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap

import kotlin.Unit
import okhttp3.ResponseBody

import retrofit2.Response

// Forwarding methods for learning path schedule section calls
// (course sections, slots, surveys, events, documents and exams). Each one hands its
// arguments to the delegate that holds the learning path schedule implementation.
class DataManager(
    private val learningPathScheduleDelegate: LearningPathScheduleRepositoryImpl
) : AccountRepository, AuthRepository, CategoryRepository,
    CalendarRepository, ContentRepository, CourseRepository, ActivityRepository,
    BaseServiceRepository, EventRepository, LearningPathRepository,
    LearningHistoryRepository, LearningPathScheduleRepository, AnalyticRepository,
    CheckInRepository, ExamRepository, OnBoardRepository, ExploreRepository,
    FilterRepository, FormRepository, HomeRepository,
    IdentificationRepository, InstructorRepository, MessengerRepository,
    NewsUpdateRepository, NotificationRepository, PageRepository,
    ProviderRepository, ProgressLogRepository, PublicLearningRepository,
    RequestFormRepository, SearchRepository, Search5Repository,
    SubCategoryRepository, SuggestionRepository, SurveyRepository,
    TransactionRepository, VersionRepository, EnrollWithApiUrlRepository, LiveRepository,
    LearningContentRepository, VideoRepository, ArticleRepository, ExternalVideoRepository,
    AudioRepository, DocumentRepository, FlashCardRepository, TermRepository, TeamDashboardRepository,
    PlayListRepository, UGCRepository, TagRepository, OMRepository, EngagementRepository, GrowRepository,
    CsrfRepository, EquivalentRepository, ChallengeContentRepository, NodeRepository, NewChatRepository,
    EcoSystemRepository {

    /**
     * Every method here hands back the delegate's Single unchanged. Nothing is added for
     * threading, retry, caching or error mapping, so subscribeOn, observeOn and error handling
     * belong to the caller or the delegate. Results are wrapped in a Retrofit Response, so an HTTP
     * error status arrives as a normal emission with isSuccessful false and a null body. Callers
     * must check the status rather than relying on onError alone.
     */
    override fun callLearningPathScheduleSectionCourseSectionExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> {
        // All identifiers are plain Int, so swapping two of them still compiles and only shows up
        // as a request for the wrong resource. The order is learning path, learning path section,
        // course, course section, slot, exam, and it must stay identical to the delegate's
        // parameter list. Every CourseSection method here follows this same nesting.
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionExamCheck(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    override fun callLearningPathScheduleSectionCourseSectionExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionExamDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    /**
     * Finish and Status both emit a raw ResponseBody rather than a model type.
     */
    override fun callLearningPathScheduleSectionCourseSectionExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        // The ResponseBody emitted on success holds an open OkHttp stream. Whoever consumes it
        // must read it to the end or close it, or the connection is not released.
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionExamFinish(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    /**
     * The answer detail takes two extra ids after examId, examSectionId then examAnswerId. Both
     * are Int, so their order is not checked by the compiler.
     */
    override fun callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            examSectionId,
            examAnswerId
        )
    }

    /**
     * id is the last argument and comes after examId. Its meaning is fixed by the delegate's
     * signature, not by anything in this class.
     */
    override fun callLearningPathScheduleSectionCourseSectionExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionExamSlotDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            id
        )
    }

    override fun callLearningPathScheduleSectionCourseSectionExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionExamStart(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    override fun callLearningPathScheduleSectionCourseSectionExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionExamStatus(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    /**
     * The section list and the slot list take the same three ids and return the same
     * ArrayList<Material>. Calling one in place of the other compiles and runs without complaint.
     */
    override fun callLearningPathScheduleSectionCourseSectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionList(
            learningPathId,
            learningPathSectionId,
            courseId
        )
    }

    override fun callLearningPathScheduleSectionCourseSectionSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionSurveyDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            surveyId
        )
    }

    override fun callLearningPathScheduleSectionCourseSectionSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionSurveySection(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            surveyId
        )
    }

    override fun callLearningPathScheduleSectionCourseSectionSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionSurveyStatus(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            surveyId
        )
    }

    /**
     * csrftoken comes first, ahead of all the ids. surveyAnswer is passed on as the caller's own
     * HashMap; this method makes no copy of it.
     */
    override fun callLearningPathScheduleSectionCourseSectionSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSectionSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            surveyId,
            surveyAnswer
        )
    }

    /**
     * The course-level slot and survey methods have no courseSectionId, so slotId follows courseId
     * directly. Passing a course section id in that position still type-checks.
     */
    override fun callLearningPathScheduleSectionCourseSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<Content>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSlotDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId
        )
    }

    override fun callLearningPathScheduleSectionCourseSlotList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSlotList(
            learningPathId,
            learningPathSectionId,
            courseId
        )
    }

    /**
     * queryMap is forwarded as given. Its keys and values are whatever the caller put in and are
     * not checked here.
     */
    override fun callLearningPathScheduleSectionCourseSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSlotStamp(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            queryMap
        )
    }

    /**
     * The course-level survey calls take five ids, while the CourseSection survey calls take six.
     * The two families differ in name only by the word Section and return the same Survey,
     * SurveySection and ResponseBody types.
     */
    override fun callLearningPathScheduleSectionCourseSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSurveyDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        )
    }

    override fun callLearningPathScheduleSectionCourseSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SurveyList>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSurveyList(
            learningPathId,
            learningPathSectionId,
            courseId
        )
    }

    override fun callLearningPathScheduleSectionCourseSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSurveySection(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        )
    }

    override fun callLearningPathScheduleSectionCourseSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSurveyStatus(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        )
    }

    /**
     * The shape matches the CourseSection submit except that courseSectionId is absent. csrftoken
     * still comes first and surveyAnswer last.
     */
    override fun callLearningPathScheduleSectionCourseSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId,
            surveyAnswer
        )
    }

    /**
     * Progress sync is keyed only by learning path, learning path section and course. It takes no
     * slot or course section id.
     */
    override fun callLearningPathScheduleSectionCourseSyncProgress(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SyncProgress>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionCourseSyncProgress(
            learningPathId,
            learningPathSectionId,
            courseId
        )
    }

    /**
     * The document dependency call is keyed by documentId, while the document detail below is
     * keyed by contentId. Each is the third argument in its own call.
     */
    override fun callLearningPathScheduleSectionDocumentDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        documentId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionDocumentDependency(
            learningPathId,
            learningPathSectionId,
            documentId
        )
    }

    override fun callLearningPathScheduleSectionDocumentDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionDocumentDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        )
    }

    /**
     * Event calls identify the event by classesId in third position. Dependency lists come back as
     * ArrayList<Dependency>, and this class forwards an empty list like any other.
     */
    override fun callLearningPathScheduleSectionEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventDependency(
            learningPathId,
            learningPathSectionId,
            classesId
        )
    }

    override fun callLearningPathScheduleSectionEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Classes>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventDetail(
            learningPathId,
            learningPathSectionId,
            classesId
        )
    }

    override fun callLearningPathScheduleSectionEventEcertificate(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Ecertificate>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventEcertificate(
            learningPathId,
            learningPathSectionId,
            classesId
        )
    }

    /**
     * Enrolling in a plain event emits a Transaction. The program-event enroll further down emits
     * Unit instead, so the two results cannot be handled the same way.
     */
    override fun callLearningPathScheduleSectionEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Transaction>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventEnroll(
            learningPathId,
            learningPathSectionId,
            classesId
        )
    }

    /**
     * The program-event variants put classesProgramId before classesId. Both are Int, so reversing
     * them compiles silently.
     */
    override fun callLearningPathScheduleSectionEventProgramEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventProgramEventDependency(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        )
    }

    override fun callLearningPathScheduleSectionEventProgramEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Classes>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventProgramEventDetail(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        )
    }

    /**
     * Response<Unit> carries no body data, so only the status code tells the caller whether the
     * enrollment went through.
     */
    override fun callLearningPathScheduleSectionEventProgramEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Unit>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventProgramEventEnroll(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        )
    }

    /**
     * The event survey detail, list and section list take no slotId.
     */
    override fun callLearningPathScheduleSectionEventSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventSurveyDetail(
            learningPathId,
            learningPathSectionId,
            classesId,
            surveyId
        )
    }

    override fun callLearningPathScheduleSectionEventSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<SurveyList>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventSurveyList(
            learningPathId,
            learningPathSectionId,
            classesId
        )
    }

    override fun callLearningPathScheduleSectionEventSurveySectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventSurveySectionList(
            learningPathId,
            learningPathSectionId,
            classesId,
            surveyId
        )
    }

    /**
     * The event survey status and submit calls need a slotId between classesId and surveyId,
     * unlike the event survey detail, list and section list.
     */
    override fun callLearningPathScheduleSectionEventSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventSurveyStatus(
            learningPathId,
            learningPathSectionId,
            classesId,
            slotId,
            surveyId
        )
    }

    override fun callLearningPathScheduleSectionEventSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionEventSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            classesId,
            slotId,
            surveyId,
            surveyAnswer
        )
    }

    /**
     * The section-level exam methods take no course or course section id, so slotId follows
     * learningPathSectionId directly. The CourseSection exam methods above take six ids for the
     * matching calls.
     */
    override fun callLearningPathScheduleSectionExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionExamCheck(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )
    }

    override fun callLearningPathScheduleSectionExamDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionExamDependency(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )
    }

    override fun callLearningPathScheduleSectionExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionExamDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )
    }

    override fun callLearningPathScheduleSectionExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionExamFinish(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )
    }

    /**
     * This emits the same Section type as the section detail below. Answer detail is keyed by
     * examSectionId plus examAnswerId, while section detail is keyed by sectionId alone.
     */
    override fun callLearningPathScheduleSectionExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionExamSectionAnswerDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            examSectionId,
            examAnswerId
        )
    }

    override fun callLearningPathScheduleSectionExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionExamSectionDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            sectionId
        )
    }

    /**
     * csrftoken leads, then the ids, with examSectionId just before the body. examSubmit is
     * forwarded as the same ExamSubmitRequest instance without any change here.
     */
    override fun callLearningPathScheduleSectionExamSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleDelegate.callLearningPathScheduleSectionExamSectionSubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            examSectionId,
            examSubmit
        )
    }

}
