package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.commo.repository.OMRepositoryImpl
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.filter.Department
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.dict.NewDictResponse
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningplaylist.CreatePlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.DeleteCollaborateAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.DuplicatePlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SlotLite
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog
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
import com.talsazo.hrd.data.repository.BaseServiceRepositoryImpl
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.CategoryRepository
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CourseRepositoryImpl
import com.talsazo.hrd.data.repository.CsrfRepository
import com.talsazo.hrd.data.repository.CsrfRepositoryImpl
import com.talsazo.hrd.data.repository.DocumentRepository
import com.talsazo.hrd.data.repository.DocumentRepositoryImpl
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EnrollWithApiUrlRepository
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.EventRepositoryImpl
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
import com.talsazo.hrd.data.repository.ProgressLogRepositoryImpl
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
import com.talsazo.hrd.data.repository.TermRepositoryImpl
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse

import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

import kotlin.Unit
import okhttp3.ResponseBody

import retrofit2.Response

// Forwards each repository call to the matching repository implementation.
class DataManager
/**
 * This class holds no state beyond the ten injected implementations. Every method shown only
 * delegates, so behaviour, threading and error handling all come from the target repository. A new
 * interface added to the list needs its methods routed to one of these fields or a new constructor
 * dependency.
 */
@Inject constructor(

    private val courseRepo: CourseRepositoryImpl,
    private val baseServiceRepo: BaseServiceRepositoryImpl,
    private val eventRepo: EventRepositoryImpl,
    private val progressLogRepo: ProgressLogRepositoryImpl,

    private val documentRepo: DocumentRepositoryImpl,
    private val termRepo: TermRepositoryImpl,
    private val playListRepo: PlayListRepositoryImpl,
    private val ugcRepo: UGCRepositoryImpl,
    private val omRepo: OMRepositoryImpl,
    private val csrfRepo: CsrfRepositoryImpl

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
    EcoSystemRepository

{
    // All six ids are Ints passed by position, outermost first: course, section, slot, exam, exam
    // section, answer. Keep that nesting order when adding parameters to these exam calls.
    override fun callCourseSectionExamSectionAnswerDetail(
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        answerId: Int
    ): Single<Response<Section>> {
        return courseRepo.callCourseSectionExamSectionAnswerDetail(
            courseId,
            courseSectionId,
            slotId,
            examId,
            sectionId,
            answerId
        )
    }

    override fun callCourseSectionExamSectionDetail(
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>> {
        return courseRepo.callCourseSectionExamSectionDetail(
            courseId,
            courseSectionId,
            slotId,
            examId,
            sectionId
        )
    }

    // Every submit, create, post and delete call here takes the csrf token as its first argument.
    // Stamp, enroll, detail and list calls take none. Callers supply the token on each call;
    // nothing here stores or refreshes it.
    override fun callCourseSectionExamSectionSubmit(
        csrftoken: String,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> {
        return courseRepo.callCourseSectionExamSectionSubmit(
            csrftoken,
            courseId,
            courseSectionId,
            slotId,
            examId,
            examSectionId,
            examSubmit
        )
    }

    override fun callCourseSectionExamSlotDetail(
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>> {
        return courseRepo.callCourseSectionExamSlotDetail(
            courseId,
            courseSectionId,
            slotId,
            examId,
            id
        )
    }

    override fun callCourseSectionExamStart(
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> {
        return courseRepo.callCourseSectionExamStart(
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    // Exam and survey status replies come back as a raw ResponseBody and are parsed by the caller,
    // not here.
    override fun callCourseSectionExamStatus(
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return courseRepo.callCourseSectionExamStatus(
            courseId,
            courseSectionId,
            slotId,
            examId
        )
    }

    // The section list comes back as an ArrayList, as the interface declares, not a read-only
    // List.
    override fun callCourseSectionList(courseId: Int): Single<Response<ArrayList<Material>>> {
        return courseRepo.callCourseSectionList(courseId)
    }

    override fun callCourseSectionSurveyDetail(
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        return courseRepo.callCourseSectionSurveyDetail(
            courseId,
            courseSectionId,
            slotId,
            surveyId
        )
    }

    // Unlike callCourseSectionSurveyDetail, this returns the survey's sections as a list for the
    // same four ids.
    override fun callCourseSectionSurveyDetailSection(
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        return courseRepo.callCourseSectionSurveyDetailSection(
            courseId,
            courseSectionId,
            slotId,
            surveyId
        )
    }

    // The order here is surveyId then slotId, unlike the sibling survey calls, which take slotId
    // before surveyId. The values are passed on in this same order, so a caller that follows the
    // sibling pattern will compile and silently swap the two ids.
    override fun callCourseSectionSurveyDetailStatus(
        courseId: Int,
        courseSectionId: Int,
        surveyId: Int,
        slotId: Int
    ): Single<Response<ResponseBody>> {
        return courseRepo.callCourseSectionSurveyDetailStatus(
            courseId,
            courseSectionId,
            surveyId,
            slotId
        )
    }

    // The answer map is forwarded unchanged; this class neither reads, validates nor copies it.
    override fun callCourseSectionSurveyDetailSubmit(
        csrftoken: String,
        courseId: Int,
        coursesSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return courseRepo.callCourseSectionSurveyDetailSubmit(
            csrftoken,
            courseId,
            coursesSectionId,
            slotId,
            surveyId,
            surveyAnswer
        )
    }

    override fun callCourseSlotDetail(
        courseId: Int,
        slotId: Int
    ): Single<Response<Content>> {
        return courseRepo.callCourseSlotDetail(courseId, slotId)
    }

    // These three slot calls take the same two ids but ask for different response types: Content,
    // LearningMaterial and SlotLite. The choice of method decides how the reply is parsed.
    override fun callCourseSlotDetail2(
        courseId: Int,
        slotId: Int
    ): Single<Response<LearningMaterial>> {
        return courseRepo.callCourseSlotDetail2(courseId, slotId)
    }

    override fun callCourseSlotDetailIdentify(
        courseId: Int,
        slotId: Int
    ): Single<Response<SlotLite>> {
        return courseRepo.callCourseSlotDetailIdentify(courseId, slotId)
    }

    // Stamp parameters arrive as a free-form map and are passed through as is. An empty map is
    // forwarded too.
    override fun callCourseSlotStamp(
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>
    ): Single<Response<BaseProgress>> {
        return courseRepo.callCourseSlotStamp(
            courseId,
            slotId,
            queryMap
        )
    }

    override fun callCourseSurveyDetail(
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        return courseRepo.callCourseSurveyDetail(
            courseId,
            slotId,
            surveyId
        )
    }

    override fun callCourseSurveyList(courseId: Int): Single<Response<SurveyList>> {
        return courseRepo.callCourseSurveyList(courseId)
    }

    override fun callCourseSurveySection(
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        return courseRepo.callCourseSurveySection(
            courseId,
            slotId,
            surveyId
        )
    }

    override fun callCourseSurveyStatus(
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return courseRepo.callCourseSurveyStatus(
            courseId,
            slotId,
            surveyId
        )
    }

    override fun callCourseSurveySubmit(
        csrftoken: String,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return courseRepo.callCourseSurveySubmit(
            csrftoken,
            courseId,
            slotId,
            surveyId,
            surveyAnswer
        )
    }

    override fun callCourseSyncProgress(
        courseId: Int
    ): Single<Response<SyncProgress>> {
        return courseRepo.callCourseSyncProgress(courseId)
    }

    // Audio cards are created with the same body type as callCreateCardId, and neither takes an
    // id. The create calls that take a flashcard or video id use FlashResponseCardIdBody instead.
    override fun callCreateAudioCardId(
        csrftoken: String,
        flashCardResponseBody: UgcMainResponse.FlashResponseBody
    ): Single<Response<UgcMainResponse>> {
        return ugcRepo.callCreateAudioCardId(
            csrftoken,
            flashCardResponseBody
        )
    }

    override fun callCreateCardCardId(
        csrftoken: String,
        flashcardId: Int,
        flashCardResponseBody: UgcMainResponse.FlashResponseCardIdBody
    ): Single<Response<UgcMainResponse>> {
        return ugcRepo.callCreateCardCardId(
            csrftoken,
            flashcardId,
            flashCardResponseBody
        )
    }

    override fun callCreateCardId(
        csrftoken: String,
        flashCardResponseBody: UgcMainResponse.FlashResponseBody
    ): Single<Response<UgcMainResponse>> {
        return ugcRepo.callCreateCardId(
            csrftoken,
            flashCardResponseBody
        )
    }

    // The create call sends only the token; the reply type is shared with callCreateUgcDocument.
    override fun callCreateExternalVideo(
        csrftoken: String
    ): Single<Response<MaterialCreateResponse>> {
        return ugcRepo.callCreateExternalVideo(csrftoken)
    }

    override fun callCreateLearningPlaylist(
        csrftoken: String,
        createPlaylistRequest: CreatePlaylistRequest
    ): Single<Response<Playlist>> {
        return playListRepo.callCreateLearningPlaylist(csrftoken, createPlaylistRequest)
    }

    // A duplicate is created from its own request type but returns the same Playlist type as a
    // fresh create.
    override fun callCreateLearningPlaylistByDuplicate(
        csrftoken: String,
        duplicatePlaylistRequest: DuplicatePlaylistRequest
    ): Single<Response<Playlist>> {
        return playListRepo.callCreateLearningPlaylistByDuplicate(
            csrftoken,
            duplicatePlaylistRequest
        )
    }

    override fun callCreateUgcDocument(
        csrftoken: String
    ): Single<Response<MaterialCreateResponse>> {
        return ugcRepo.callCreateUgcDocument(csrftoken)
    }

    // The id here is a video id, while callCreateCardCardId takes a flashcard id with the same
    // body type. Both are Ints, so swapping the methods compiles.
    override fun callCreateVideoCardCardId(
        csrftoken: String,
        videoId: Int,
        flashCardResponseBody: UgcMainResponse.FlashResponseCardIdBody
    ): Single<Response<UgcMainResponse>> {
        return ugcRepo.callCreateVideoCardCardId(
            csrftoken,
            videoId,
            flashCardResponseBody
        )
    }

    // The reply body is typed as Unit, so callers of this call use the Response itself, not a
    // parsed body.
    override fun callCsrf(): Single<Response<Unit>> {
        return csrfRepo.callCsrf()
    }

    // The data consent detail is served by the term repository.
    override fun callDataConsentDetail(): Single<Response<PDPAResponse>> {
        return termRepo.callDataConsentDetail()
    }

    // With retrofit, a Response of Void always has a null body. Success is read from the status
    // alone.
    override fun callDeleteAccount(
        csrfToken: String,
        playlistId: Int,
        deleteCollaborateAccount: DeleteCollaborateAccount
    ): Single<Response<Void>> {
        return playListRepo.callDeleteAccount(csrfToken, playlistId, deleteCollaborateAccount)
    }

    override fun callDeleteLearningPlayList(
        csrftoken: String,
        playlist_id: Int
    ): Single<Response<ResponseBody>> {
        return playListRepo.callDeleteLearningPlayList(csrftoken, playlist_id)
    }

    // This is the only call shown that returns an Observable of the parsed page rather than a
    // Single wrapping a retrofit Response. Callers get no status code or error body to check, and
    // must handle it differently from the other calls.
    override fun callDepartment(
        page: Int,
        pageSize: Int,
        subordinate: Boolean,
        includeSelf: Boolean
    ): Observable<BasePagination<Department>> {
        return omRepo.callDepartment(page, pageSize, subordinate, includeSelf)
    }

    // The dictionary is fetched through the base service repository.
    override fun callDict(): Single<Response<NewDictResponse>> {
        return baseServiceRepo.callDict()
    }

    // Cancelling and making a content request both go to the UGC repository with the same two
    // arguments. Only the method name tells them apart.
    override fun callDocumentCancelContentRequest(
        csrftoken: String,
        documentId: Int
    ): Single<Response<Void>> {
        return ugcRepo.callDocumentCancelContentRequest(
            csrftoken,
            documentId
        )
    }

    override fun callDocumentContentRequest(
        csrftoken: String,
        documentId: Int
    ): Single<Response<Void>> {
        return ugcRepo.callDocumentContentRequest(
            csrftoken,
            documentId
        )
    }

    override fun callDocumentDetail(
        documentId: Int
    ): Single<Response<LearningMaterial>> {
        return documentRepo.callDocumentDetail(documentId)
    }

    override fun callDocumentEnroll(
        contentId: Int
    ): Single<Response<Transaction>> {
        return documentRepo.callDocumentEnroll(contentId)
    }

    // Document progress logs are served by the progress log repository, not the document
    // repository. The page index goes on as given.
    override fun callDocumentProgressLog(
        content_id: Int,
        page_index: Int
    ): Single<Response<ProgressLog>> {
        return progressLogRepo.callDocumentProgressLog(content_id, page_index)
    }

    override fun callDocumentReview(
        contentId: Int
    ): Single<Response<BaseResponseList>> {
        return documentRepo.callDocumentReview(contentId)
    }

    override fun callDocumentReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        return documentRepo.callDocumentReviewEditPost(
            csrftoken,
            contentId,
            reviewMessageRequest
        )
    }

    override fun callDocumentReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        return documentRepo.callDocumentReviewPost(
            csrftoken,
            contentId,
            reviewMessageRequest
        )
    }

    // Five of these arguments are plain Ints and go on purely by position. Reordering them here or
    // at a call site still compiles but sends the wrong duration fields. They arrive as separate
    // values with no request object to catch a mix-up.
    override fun callDocumentStamp(
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String,
        currentPageList: String
    ): Single<Response<BaseProgress>> {
        return documentRepo.callDocumentStamp(
            contentId,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            device,
            currentPageList
        )
    }

    // UGC content for a document goes to the UGC repository, while detail, enroll, review and
    // stamp for documents go to the document repository.
    override fun callDocumentUGC(
        contentId: Int
    ): Single<Response<UgcMainResponse>> {
        return ugcRepo.callDocumentUGC(contentId)
    }

    // The PDF download is routed through the event repository, not the document repository. Moving
    // it changes which implementation serves it.
    override fun callDownloadPdf(pdfUrl: String): Single<Response<ResponseBody>> {
        return eventRepo.callDownloadPdf(pdfUrl)
    }

}
