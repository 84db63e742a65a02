package com.talsazo.hrd.data

import androidx.paging.PagingData
import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.request.ForgotPasswordOTPRequest
import com.talsazo.hrd.data.model.request.ForgotPasswordOTPResendRequest
import com.talsazo.hrd.data.model.request.ForgotPasswordRequest
import com.talsazo.hrd.data.model.response.base.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.account.ForgotPassword
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.home.HomeResponse
import com.talsazo.hrd.data.model.response.success.home.Informative
import com.talsazo.hrd.data.model.response.success.identification.AcceptStatus
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentificationManagement
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.instructor.InstructorProfile
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistoryReportRequest
import com.talsazo.hrd.data.model.response.success.learninghistory.LearningHistoryReportResponse
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.AccountRepositoryImpl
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
import com.talsazo.hrd.data.repository.DocumentRepository
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EcoSystemRepositoryImpl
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
import com.talsazo.hrd.data.repository.FormRepositoryImpl
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.HomeRepositoryImpl
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.IdentificationRepositoryImpl
import com.talsazo.hrd.data.repository.InstructorRepository
import com.talsazo.hrd.data.repository.InstructorRepositoryImpl
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.LearningHistoryRepository
import com.talsazo.hrd.data.repository.LearningHistoryRepositoryImpl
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
import com.talsazo.hrd.data.repository.Search5RepositoryImpl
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
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Facade that lets callers depend on one object for every repository interface it lists. Each
 * override shown forwards its arguments unchanged to exactly one injected implementation and
 * returns that result as is, with no caching, retry, validation or thread switching here. When a
 * method moves between delegates, only the constructor parameter it calls needs to change.
 */
class DataManager(
    private val accountRepository: AccountRepositoryImpl,
    private val courseRepository: CourseRepositoryImpl,
    private val baseServiceRepository: BaseServiceRepositoryImpl,
    private val learningHistoryRepository: LearningHistoryRepositoryImpl,
    private val formRepository: FormRepositoryImpl,
    private val homeRepository: HomeRepositoryImpl,
    private val identificationRepository: IdentificationRepositoryImpl,
    private val instructorRepository: InstructorRepositoryImpl,
    private val search5Repository: Search5RepositoryImpl,
    private val ugcRepository: UGCRepositoryImpl,
    private val ecoSystemRepository: EcoSystemRepositoryImpl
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
    EcoSystemRepository {

    // Results are retrofit2.Response wrappers, so subscribers must check isSuccessful or code()
    // and read the body only on success. A null body is possible even when the status is a
    // success.
    override fun callForgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Single<Response<ForgotPassword>> {
        return accountRepository.callForgotPassword(forgotPasswordRequest)
    }

    override fun callForgotPasswordOTP(forgotPasswordOTPRequest: ForgotPasswordOTPRequest): Single<Response<ForgotPassword.OTP>> {
        return accountRepository.callForgotPasswordOTP(forgotPasswordOTPRequest)
    }

    // Takes a raw username or e-mail string instead of a request object. The value reaches
    // accountRepository untouched, so trimming or case handling must happen before this call or in
    // the repository.
    override fun callForgotPasswordOTPEmailUsername(usernameOrEmail: String): Single<Response<ForgotPassword>> {
        return accountRepository.callForgotPasswordOTPEmailUsername(usernameOrEmail)
    }

    override fun callForgotPasswordOTPResend(forgotPasswordOTPResendRequest: ForgotPasswordOTPResendRequest): Single<Response<ForgotPassword.OTP>> {
        return accountRepository.callForgotPasswordOTPResend(forgotPasswordOTPResendRequest)
    }

    override fun callFormActivityList(
        formId: Int,
        activityId: Int
    ): Single<Response<FormList>> {
        return formRepository.callFormActivityList(formId, activityId)
    }

    // Status and submit calls return an undecoded ResponseBody, unlike the list calls, which
    // return a parsed FormList. Callers decode and close the body themselves.
    override fun callFormActivityStatus(
        formId: Int,
        activityId: Int
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormActivityStatus(formId, activityId)
    }

    // All form submits take the answers as a HashMap of question key to value and pass the same
    // map object to formRepository. No null, empty or type checks happen here, so an empty map is
    // forwarded as an empty submission.
    override fun callFormActivitySubmit(
        csrftoken: String,
        formId: Int,
        activityId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormActivitySubmit(csrftoken, formId, activityId, formAnswer)
    }

    override fun callFormArticleList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>> {
        return formRepository.callFormArticleList(formId, contentId)
    }

    override fun callFormArticleStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormArticleStatus(formId, contentId)
    }

    override fun callFormArticleSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormArticleSubmit(csrftoken, formId, contentId, formAnswer)
    }

    // Audio forms are addressed by activityId, like activity forms, while article, document, video
    // and flash card forms use contentId. Callers must pass the id that matches the content kind.
    override fun callFormAudioList(
        formId: Int,
        activityId: Int
    ): Single<Response<FormList>> {
        return formRepository.callFormAudioList(formId, activityId)
    }

    override fun callFormAudioStatus(
        formId: Int,
        activityId: Int
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormAudioStatus(formId, activityId)
    }

    override fun callFormAudioSubmit(
        csrftoken: String,
        formId: Int,
        activityId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormAudioSubmit(csrftoken, formId, activityId, formAnswer)
    }

    override fun callFormClassesList(
        formId: Int,
        classesId: Int
    ): Single<Response<FormList>> {
        return formRepository.callFormClassesList(formId, classesId)
    }

    override fun callFormClassesStatus(
        formId: Int,
        classesId: Int
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormClassesStatus(formId, classesId)
    }

    override fun callFormClassesSubmit(
        csrftoken: String,
        formId: Int,
        classesId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormClassesSubmit(csrftoken, formId, classesId, formAnswer)
    }

    override fun callFormCourseList(
        formId: Int,
        courseId: Int
    ): Single<Response<FormList>> {
        return formRepository.callFormCourseList(formId, courseId)
    }

    override fun callFormCourseStatus(
        formId: Int,
        courseId: Int
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormCourseStatus(formId, courseId)
    }

    override fun callFormCourseSubmit(
        csrftoken: String,
        formId: Int,
        courseId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormCourseSubmit(csrftoken, formId, courseId, formAnswer)
    }

    override fun callFormDocumentList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>> {
        return formRepository.callFormDocumentList(formId, contentId)
    }

    override fun callFormDocumentStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormDocumentStatus(formId, contentId)
    }

    override fun callFormDocumentSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormDocumentSubmit(csrftoken, formId, contentId, formAnswer)
    }

    // The external-training list and list-submit are keyed by contentId, while the status and
    // submit calls below take externalId. The two ids are passed to different endpoints and are
    // not interchangeable.
    override fun callFormExternalTrainingList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>> {
        return formRepository.callFormExternalTrainingList(formId, contentId)
    }

    override fun callFormExternalTrainingListSubmit(
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormExternalTrainingListSubmit(formId, contentId, formAnswer)
    }

    override fun callFormExternalTrainingStatus(
        formId: Int,
        externalId: Int
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormExternalTrainingStatus(formId, externalId)
    }

    // Unlike most form submits in this class, neither the external-training submit nor the list
    // submit above takes a csrftoken. Keep this signature in step with the interface rather than
    // copying the csrftoken pattern of its neighbours.
    override fun callFormExternalTrainingSubmit(
        formId: Int,
        externalId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormExternalTrainingSubmit(formId, externalId, formAnswer)
    }

    override fun callFormExternalVideoList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>> {
        return formRepository.callFormExternalVideoList(formId, contentId)
    }

    override fun callFormExternalVideoStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormExternalVideoStatus(formId, contentId)
    }

    override fun callFormExternalVideoSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormExternalVideoSubmit(csrftoken, formId, contentId, formAnswer)
    }

    override fun callFormFlashCardList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>> {
        return formRepository.callFormFlashCardList(formId, contentId)
    }

    override fun callFormFlashCardStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormFlashCardStatus(formId, contentId)
    }

    override fun callFormFlashCardSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormFlashCardSubmit(csrftoken, formId, contentId, formAnswer)
    }

    override fun callFormLearningPathList(
        formId: Int,
        learningPathId: Int
    ): Single<Response<FormList>> {
        return formRepository.callFormLearningPathList(formId, learningPathId)
    }

    override fun callFormLearningPathStatus(
        formId: Int,
        learningPathId: Int
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormLearningPathStatus(formId, learningPathId)
    }

    override fun callFormLearningPathSubmit(
        csrftoken: String,
        formId: Int,
        learningPathId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormLearningPathSubmit(
            csrftoken,
            formId,
            learningPathId,
            formAnswer
        )
    }

    override fun callFormVideoList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>> {
        return formRepository.callFormVideoList(formId, contentId)
    }

    override fun callFormVideoStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormVideoStatus(formId, contentId)
    }

    override fun callFormVideoSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return formRepository.callFormVideoSubmit(csrftoken, formId, contentId, formAnswer)
    }

    // Returns a paging stream, not a single request. Pages are fetched as the collector consumes
    // them, so the same queryParams object governs every page of one collection. A null searchType
    // is forwarded as is and is not replaced with a default here.
    override fun callFullTextSearch(
        searchType: Int?,
        queryParams: QuerySearchFilter
    ): Flow<PagingData<BaseResponse>> {
        return search5Repository.callFullTextSearch(searchType, queryParams)
    }

    // Gamification points are served by accountRepository and come back as a generic
    // BaseResponseList, not a dedicated points type.
    override fun callGamificationPoint(): Single<Response<BaseResponseList>> {
        return accountRepository.callGamificationPoint()
    }

    // The report request and csrftoken go to learningHistoryRepository in this order. The response
    // type holds the generated report result, not the history items themselves.
    override fun callGenerateLearningHistoryReport(
        csrftoken: String,
        learningHistoryReportRequest: LearningHistoryReportRequest
    ): Single<Response<LearningHistoryReportResponse>> {
        return learningHistoryRepository.callGenerateLearningHistoryReport(
            csrftoken,
            learningHistoryReportRequest
        )
    }

    // Flash card quiz answers are served by the UGC delegate, not by a flash card or form
    // repository.
    override fun callGetAnswerQuiz(
        flashcardId: Int,
        cardId: Int
    ): Single<Response<BaseResponseList>> {
        return ugcRepository.callGetAnswerQuiz(flashcardId, cardId)
    }

    // The url is passed verbatim to ecoSystemRepository. No scheme, host or encoding checks are
    // made here, and the raw ResponseBody is returned undecoded for the caller to parse.
    override fun callGetAuthCode(url: String): Single<Response<ResponseBody>> {
        return ecoSystemRepository.callGetAuthCode(url)
    }

    // Paged like the full-text search: nothing is loaded until the returned Flow is collected.
    override fun callGetContentVisible(): Flow<PagingData<BaseResponse>> {
        return baseServiceRepository.callGetContentVisible()
    }

    // External video info also comes from the UGC delegate and needs a csrftoken even though it
    // only reads data.
    override fun callGetExternalVideoInfo(
        csrftoken: String,
        videoId: Int
    ): Single<Response<UgcMainResponse>> {
        return ugcRepository.callGetExternalVideoInfo(csrftoken, videoId)
    }

    // Home and informative calls go to homeRepository; the detail call is keyed by informativeId.
    override fun callHome(): Single<Response<List<HomeResponse>>> {
        return homeRepository.callHome()
    }

    override fun callHomeInformative(): Single<Response<List<Informative>>> {
        return homeRepository.callHomeInformative()
    }

    override fun callHomeInformativeDetail(
        informativeId: Int
    ): Single<Response<Informative>> {
        return homeRepository.callHomeInformativeDetail(informativeId)
    }

    override fun callIdentificationLoginManagement(): Single<Response<IdentificationManagement>> {
        return identificationRepository.callIdentificationLoginManagement()
    }

    // Sends the user's acceptance through identificationRepository together with a csrftoken. The
    // reply is the full IdentificationManagement state, so callers can refresh from it without a
    // second fetch.
    override fun callIdentificationLoginManagementAccept(
        csrftoken: String,
        acceptStatus: AcceptStatus
    ): Single<Response<IdentificationManagement>> {
        return identificationRepository.callIdentificationLoginManagementAccept(
            csrftoken,
            acceptStatus
        )
    }

    // Returns the current Checkpoint for the login identification flow, separate from the
    // management state above.
    override fun callIdentificationLoginManagementProgress():
            Single<Response<Checkpoint>> {
        return identificationRepository.callIdentificationLoginManagementProgress()
    }

    // This identification lookup is routed through courseRepository, not identificationRepository,
    // because it is keyed by a course. Changes to this call belong with the course delegate.
    override fun callIdentificationStatusResult(
        courseId: Int,
        identificationId: Int
    ): Single<Response<IdentifyStatus>> {
        return courseRepository.callIdentificationStatusResult(courseId, identificationId)
    }

    // contentType is a free-form string here; the set of accepted values comes from the list
    // returned by callInstructorContentTypeList. page_index is forwarded without bounds checks.
    override fun callInstructorContentType(
        contentId: Int,
        contentType: String,
        page_index: Int
    ): Single<Response<BaseResponseList>> {
        return instructorRepository.callInstructorContentType(contentId, contentType, page_index)
    }

    override fun callInstructorContentTypeList(
        instructorId: Int
    ): Single<Response<List<BaseContentType>>> {
        return instructorRepository.callInstructorContentTypeList(instructorId)
    }

    // Paging arguments and filter values are forwarded unchecked. Zero or negative page numbers
    // and null filter values reach instructorRepository as given.
    override fun callInstructorList(
        page_index: Int,
        page_size: Int,
        filter: HashMap<String, Any?>
    ): Single<Response<BaseResponseList>> {
        return instructorRepository.callInstructorList(page_index, page_size, filter)
    }

    override fun callInstructorProfile(instructorId: Int): Single<Response<InstructorProfile>> {
        return instructorRepository.callInstructorProfile(instructorId)
    }

}
