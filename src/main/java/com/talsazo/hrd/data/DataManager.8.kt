package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.request.ResetPasswordForce
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachmentUpload
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentRequest
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.data.model.response.success.flashcard.DropboxComponent
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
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
import com.talsazo.hrd.data.repository.CategoryRepositoryImpl
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CsrfRepository
import com.talsazo.hrd.data.repository.DocumentRepository
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EngagementRepository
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
import com.talsazo.hrd.data.repository.PlayListRepositoryImpl
import com.talsazo.hrd.data.repository.ProgressLogRepository
import com.talsazo.hrd.data.repository.ProviderRepository
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.PublicLearningRepositoryImpl
import com.talsazo.hrd.data.repository.RequestFormRepository
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.data.repository.SearchRepository
import com.talsazo.hrd.data.repository.SubCategoryRepository
import com.talsazo.hrd.data.repository.SuggestionRepository
import com.talsazo.hrd.data.repository.SurveyRepository
import com.talsazo.hrd.data.repository.SurveyRepositoryImpl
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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

// Forwards API calls from the account, exam, explore, filter, survey, video,
// flash card and equivalent areas to their matching repository implementations,
// which are supplied through the constructor.
class DataManager(

    private val accountRepositoryImpl: AccountRepositoryImpl,
    private val categoryRepositoryImpl: CategoryRepositoryImpl,
    private val eventRepositoryImpl: EventRepositoryImpl,
    private val learningPathScheduleRepositoryImpl: LearningPathScheduleRepositoryImpl,
    private val examRepositoryImpl: ExamRepositoryImpl,
    private val exploreRepositoryImpl: ExploreRepositoryImpl,
    private val filterRepositoryImpl: FilterRepositoryImpl,
    private val formRepositoryImpl: FormRepositoryImpl,
    private val publicLearningRepositoryImpl: PublicLearningRepositoryImpl,
    private val surveyRepositoryImpl: SurveyRepositoryImpl,
    private val enrollWithApiUrlRepositoryImpl: EnrollWithApiUrlRepositoryImpl,
    private val externalVideoRepositoryImpl: ExternalVideoRepositoryImpl,
    private val flashCardRepositoryImpl: FlashCardRepositoryImpl,
    private val playListRepositoryImpl: PlayListRepositoryImpl,
    private val ugcRepositoryImpl: UGCRepositoryImpl,
    private val equivalentRepositoryImpl: EquivalentRepositoryImpl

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


    // The detail map is handed on as the same instance, with no copy made here. userId sits
    // between the token and the map.
    override fun callEditProfile(
        csrftoken: String,
        userId: Int,
        detail: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        accountRepositoryImpl.callEditProfile(csrftoken,userId,detail)

    override fun callEnrollFomUpload(
        csrftoken: String,
        body: BaseAttachmentUpload
    ): Single<Response<BaseUpload>> =
        formRepositoryImpl.callEnrollFomUpload(csrftoken,body)

    // A full enroll URL is forwarded, not an id, so the caller supplies the whole address.
    override fun callEnrollUrl(courseEnrollUrl: String): Single<Response<Transaction>> =
        enrollWithApiUrlRepositoryImpl.callEnrollUrl(courseEnrollUrl)

    // This returns a BaseResponse wrapper rather than a retrofit Response, so callers read the
    // result differently from the other calls here.
    override fun callEquivalentEnroll(equivalentRequest: EquivalentRequest): Single<BaseResponse<EquivalentResponse>> =
        equivalentRepositoryImpl.callEquivalentEnroll(equivalentRequest)

    override fun callExamCheck(examId: Int): Single<Response<Check>> =
        examRepositoryImpl.callExamCheck(examId)

    override fun callExamDependency(examId: Int): Single<Response<ArrayList<Dependency>>> =
        examRepositoryImpl.callExamDependency(examId)

    override fun callExamDetail(examId: Int): Single<Response<Exam>> =
        examRepositoryImpl.callExamDetail(examId)

    override fun callExamEnroll(examId: Int): Single<Response<Transaction>> =
        examRepositoryImpl.callExamEnroll(examId)

    override fun callExamFinish(examId: Int): Single<Response<ResponseBody>> =
        examRepositoryImpl.callExamFinish(examId)

    // The same HashMap instance is handed on; no copy is made here. Changes a caller makes to
    // filter after this call are not isolated by this layer.
    override fun callExamList(
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> =
        examRepositoryImpl.callExamList(page_index, filter)

    // All three ids are Int and go in the order exam, section, answer. Swapping any two still
    // compiles.
    override fun callExamSectionAnswerDetail(
        examId: Int,
        examsSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>> =
        examRepositoryImpl.callExamSectionAnswerDetail(examId, examsSectionId, examAnswerId)

    // examId comes before sectionId, and both are Int.
    override fun callExamSectionDetail(examId: Int, sectionId: Int): Single<Response<Section>> =
        examRepositoryImpl.callExamSectionDetail(examId, sectionId)

    // examId comes before slotId, and both are Int.
    override fun callExamSlotDetail(examId: Int, slotId: Int): Single<Response<ExamSlot>> =
        examRepositoryImpl.callExamSlotDetail(examId, slotId)

    override fun callExamStart(examId: Int): Single<Response<ExamStart>> =
        examRepositoryImpl.callExamStart(examId)

    // csrftoken comes first, followed by the exam id, the section id and the request body.
    override fun callExamSubmit(
        csrftoken: String,
        examId: Int,
        sectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> =
        examRepositoryImpl.callExamSubmit(csrftoken, examId, sectionId, examSubmit)

    override fun callExplore(): Single<Response<List<Explore>>> =
        exploreRepositoryImpl.callExplore()

    // External training dependencies come from learningPathScheduleRepositoryImpl, whereas exam
    // dependencies use examRepositoryImpl. Both return a list of Dependency, so a type change
    // affects both paths.
    override fun callExternalTrainingDependency(externalTrainingId: Int): Single<Response<ArrayList<Dependency>>> =
        learningPathScheduleRepositoryImpl.callExternalTrainingDependency(externalTrainingId)

    // All three ids are Int and are passed on in order: content, external training, survey.
    override fun callExternalTrainingSurveyDetail(
        contentId: Int,
        externalTrainingId: Int,
        surveyId: Int
    ): Single<Response<Survey>> =
        surveyRepositoryImpl.callExternalTrainingSurveyDetail(contentId,externalTrainingId,surveyId)

    // The section list comes from publicLearningRepositoryImpl, not surveyRepositoryImpl, even
    // though the survey detail is served there.
    override fun callExternalTrainingSurveySectionList(
        contentId: Int,
        externalTrainingId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> =
        publicLearningRepositoryImpl.callExternalTrainingSurveySectionList(contentId, externalTrainingId, surveyId)

    // Survey status goes through eventRepositoryImpl. The detail of the same survey goes through
    // surveyRepositoryImpl, and its section list through publicLearningRepositoryImpl. A change to
    // the external training survey endpoints therefore has to be made in all three
    // implementations.
    override fun callExternalTrainingSurveyStatus(
        contentId: Int,
        externalTrainingId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> =
        eventRepositoryImpl.callExternalTrainingSurveyStatus(contentId, externalTrainingId, surveyId)

    // Submit also goes through eventRepositoryImpl. Arguments pass on by position in the declared
    // order, with answer first and csrftoken third. contentId, externalTrainingId and surveyId are
    // all Int, so swapping two of them still compiles but sends the wrong ids.
    override fun callExternalTrainingSurveySubmit(
        answer: HashMap<String, Any>,
        contentId: Int,
        csrftoken: String,
        externalTrainingId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> =
        eventRepositoryImpl.callExternalTrainingSurveySubmit(answer, contentId, csrftoken, externalTrainingId, surveyId)

    // Cancelling and submitting a content request for an external video go to ugcRepositoryImpl.
    // Detail, enroll, review and slot stamps go to externalVideoRepositoryImpl. With
    // Response<Void>, callers get only the status and headers, never a body.
    override fun callExternalVideoCancelContentRequest(
        csrftoken: String,
        videoId: Int
    ): Single<Response<Void>> =
        ugcRepositoryImpl.callExternalVideoCancelContentRequest(csrftoken, videoId)

    // Detail takes videoId, while enroll and review take contentId. Values are passed exactly as
    // given.
    override fun callExternalVideoDetail(videoId: Int): Single<Response<LearningMaterial>> =
        externalVideoRepositoryImpl.callExternalVideoDetail(videoId)

    override fun callExternalVideoEnroll(contentId: Int): Single<Response<Transaction>> =
        externalVideoRepositoryImpl.callExternalVideoEnroll(contentId)

    override fun callExternalVideoReview(contentId: Int): Single<Response<BaseResponseList>> =
        externalVideoRepositoryImpl.callExternalVideoReview(contentId)

    override fun callExternalVideoReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> =
        externalVideoRepositoryImpl.callExternalVideoReviewEditPost(csrftoken,contentId,reviewMessageRequest)

    override fun callExternalVideoReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> =
        externalVideoRepositoryImpl.callExternalVideoReviewPost(csrftoken,contentId,reviewMessageRequest)

    // Seven values are forwarded by position. Six of them are Int, so reordering action, duration,
    // durationUse, durationDiff or durationMax compiles cleanly and stamps the wrong numbers.
    // device is the only String and comes last.
    override fun callExternalVideoSlotStamp(
        video_id: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> =
        externalVideoRepositoryImpl.callExternalVideoSlotStamp(video_id,action,duration,durationUse,durationDiff,durationMax,device)

    override fun callExternalVideoSubmitContentRequest(
        csrftoken: String,
        videoId: Int
    ): Single<Response<Void>> =
        ugcRepositoryImpl.callExternalVideoSubmitContentRequest(csrftoken,videoId)

    // Content types come from categoryRepositoryImpl, while every other filter call here uses
    // filterRepositoryImpl.
    override fun callFilterContentType(): Single<Response<List<BaseContentType>>> =
        categoryRepositoryImpl.callFilterContentType()

    override fun callFilterInstructor(): Single<Response<ArrayList<Filter.Option>>> =
        filterRepositoryImpl.callFilterInstructor()

    override fun callFilterProvider(): Single<Response<ArrayList<Filter.Option>>> =
        filterRepositoryImpl.callFilterProvider()

    // locationId goes through as given, with no check on zero or negative values here.
    override fun callFilterRequestFormLocation(locationId: Int): Single<Response<ArrayList<Location>>> =
        filterRepositoryImpl.callFilterRequestFormLocation(locationId)

    override fun callFilterSubcategory(): Single<Response<ArrayList<SubCategory>>> =
        filterRepositoryImpl.callFilterSubcategory()

    override fun callFilterSubcategoryDetail(categoryId: Int): Single<Response<List<SubCategory>>> =
        filterRepositoryImpl.callFilterSubcategoryDetail(categoryId)

    // page goes through unchanged, and no page base or bounds are applied here. Position paging
    // has the same contract.
    override fun callFilterTeamDashBoardDepartment(page: Int): Single<Response<BasePagination<Department>>> =
        filterRepositoryImpl.callFilterTeamDashBoardDepartment(page)

    override fun callFilterTeamDashBoardPosition(page: Int): Single<Response<BasePagination<Filter.Option>>> =
        filterRepositoryImpl.callFilterTeamDashBoardPosition(page)

    // The flash card itself comes from flashCardRepositoryImpl, but the UGC view of the same id
    // goes to ugcRepositoryImpl.
    override fun callFlashCard(flashCardId: Int): Single<Response<UgcMainResponse>> =
        flashCardRepositoryImpl.callFlashCard(flashCardId)

    // The card component, drop box upload, id and UGC calls route to ugcRepositoryImpl. Every
    // other flash card call here uses flashCardRepositoryImpl.
    override fun callFlashCardComponent(
        flashCardId: Int,
        cardId: Int
    ): Single<Response<UgcMainResponse.FlashCardComponentResponse>> =
        ugcRepositoryImpl.callFlashCardComponent(flashCardId, cardId)

    override fun callFlashCardDetail(flashCardId: Int): Single<Response<LearningMaterial>> =
        flashCardRepositoryImpl.callFlashCardDetail(flashCardId)

    // The part and the fileUpload map are forwarded unchanged, and the map is the same instance
    // the caller holds.
    override fun callFlashCardDropBox(
        csrftoken: String,
        flashCardId: Int,
        cardId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<DropboxComponent>> =
        ugcRepositoryImpl.callFlashCardDropBox(csrftoken,flashCardId,cardId,body,fileUpload)

    override fun callFlashCardEnroll(contentId: Int): Single<Response<Transaction>> =
        flashCardRepositoryImpl.callFlashCardEnroll(contentId)

    override fun callFlashCardGamificationPoint(contentId: Int): Single<Response<Criteria>> =
        flashCardRepositoryImpl.callFlashCardGamificationPoint(contentId)

    // The request body type is nested in UgcMainResponse, and the call is routed to
    // ugcRepositoryImpl.
    override fun callFlashCardId(
        csrftoken: String,
        flashCardResponseBody: UgcMainResponse.FlashResponseBody
    ): Single<Response<UgcMainResponse>> =
        ugcRepositoryImpl.callFlashCardId(csrftoken, flashCardResponseBody)

    override fun callFlashCardReview(contentId: Int): Single<Response<BaseResponseList>> =
        flashCardRepositoryImpl.callFlashCardReview(contentId)

    override fun callFlashCardReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>>  =
        flashCardRepositoryImpl.callFlashCardReviewEditPost(csrftoken,contentId,reviewMessageRequest)

    override fun callFlashCardReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> =
        flashCardRepositoryImpl.callFlashCardReviewPost(csrftoken,contentId,reviewMessageRequest)

    // Unlike the video slot stamp, device comes third here, before currentPage. Arguments are
    // forwarded exactly as declared.
    override fun callFlashCardStamp(
        contentId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> =
        flashCardRepositoryImpl.callFlashCardStamp(contentId,action,device,currentPage)

    override fun callFlashCardUGC(flashCardId: Int): Single<Response<UgcMainResponse>> =
        ugcRepositoryImpl.callFlashCardUGC(flashCardId)

    // playlist_id follows the token and gets no body back.
    override fun callFollowPlaylist(csrftoken: String, playlist_id: Int): Single<Response<Void>> =
        playListRepositoryImpl.callFollowPlaylist(csrftoken,playlist_id)

    // This takes token rather than csrftoken and forwards it unchanged together with the request
    // body.
    override fun callForceResetPassword(
        token: String,
        resetPasswordForce: ResetPasswordForce
    ): Single<Response<ResponseBody>> =
        accountRepositoryImpl.callForceResetPassword(token, resetPasswordForce)

}
