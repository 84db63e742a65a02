package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.commo.repository.OMRepositoryImpl
import com.talsazo.core.model.BaseErrorResponse
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.request.TeamMemberRequest
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.request.AccessJWTRequest
import com.talsazo.hrd.data.model.request.AnalyticSessionRequest
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.request.ValidateAPLoginRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningplaylist.AddContentToPlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.AccountRepositoryImpl
import com.talsazo.hrd.data.repository.ActivityRepository
import com.talsazo.hrd.data.repository.ActivityRepositoryImpl
import com.talsazo.hrd.data.repository.AnalyticRepository
import com.talsazo.hrd.data.repository.AnalyticRepositoryImpl
import com.talsazo.hrd.data.repository.ArticleRepository
import com.talsazo.hrd.data.repository.ArticleRepositoryImpl
import com.talsazo.hrd.data.repository.AudioRepository
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.AuthRepositoryImpl
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.CategoryRepository
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.CheckInRepositoryImpl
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
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse

import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

// Forwards repository calls to the delegate implementations passed to the constructor.
class DataManager constructor(
    private val accountRepositoryImpl: AccountRepositoryImpl,
    private val authRepositoryImpl: AuthRepositoryImpl,
    private val activityRepositoryImpl: ActivityRepositoryImpl,
    private val analyticRepositoryImpl: AnalyticRepositoryImpl,
    private val checkInRepositoryImpl: CheckInRepositoryImpl,
    private val progressLogRepositoryImpl: ProgressLogRepositoryImpl,
    private val articleRepositoryImpl: ArticleRepositoryImpl,
    private val playListRepositoryImpl: PlayListRepositoryImpl,
    private val ugcRepositoryImpl: UGCRepositoryImpl,
    private val omRepositoryImpl: OMRepositoryImpl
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

    // DataManager lists many repository interfaces but overrides only some of their members here.
    // Because the class is not abstract, every member it does not override must have a body in its
    // interface, so adding an abstract member to any listed interface breaks this class until that
    // member is forwarded here. The overrides hold no state of their own: each passes its
    // arguments unchanged to exactly one delegate and returns that delegate's result as is.
    override fun callAccountContinueLearning(): Single<Response<BaseResponseList>> {
        return accountRepositoryImpl.callAccountContinueLearning()
    }

    override fun callAccountSsoAuthenticate(token: String): Single<Response<ResponseBody>> {
        return accountRepositoryImpl.callAccountSsoAuthenticate(token)
    }

    override fun callAccountOAuthAuthenticate(
        token: String,
        is_web: Boolean
    ): Single<Response<ResponseBody>> {
        return accountRepositoryImpl.callAccountOAuthAuthenticate(token, is_web)
    }

    override fun callAccessJWT(accessJWTRequest: AccessJWTRequest): Single<Response<Profile>> {
        return accountRepositoryImpl.callAccessJWT(accessJWTRequest)
    }
    override fun callAccountCognitoValidate(code: String):Single<Response<BaseErrorResponse>>{
        return accountRepositoryImpl.callAccountCognitoValidate(code)
    }

    // The retrofit Response wrapper carries the HTTP status alongside the body, so callers of the
    // Response-returning calls decide success from it rather than from the Single alone.
    override fun callAccountProgress(): Single<Response<BaseResponseList>> {
        return accountRepositoryImpl.callAccountProgress()
    }

    override suspend fun addMemberTeam(request: TeamMemberRequest?): Flow<Unit> {
        // This is the only coroutine member here: it suspends and returns a Flow instead of an Rx
        // type, and it is served by the OM delegate. A null request is forwarded as null; nothing
        // in this class checks it.
        return omRepositoryImpl.addMemberTeam(request)
    }

    override fun callAPLogin(
        validateAPLoginRequest: ValidateAPLoginRequest
    ): Single<BaseResponse<JwtDataToken>> {
        // Unlike the calls around it, the result is a BaseResponse rather than a retrofit
        // Response, so callers get no HTTP status or headers from this call, only the parsed body.
        return authRepositoryImpl.callAPLogin(validateAPLoginRequest)
    }

    override fun callAbsentDetail(
        checkInIdList: List<Int>?,
        code: String,
        detail: String
    ): Single<Response<CheckIn>> {
        // A null checkInIdList is forwarded as null rather than replaced with an empty list, so
        // the delegate has to accept null.
        return checkInRepositoryImpl.callAbsentDetail(checkInIdList, code, detail)
    }

    override fun callAccountContentDuration(): Single<Response<ContentDuration>> {
        return accountRepositoryImpl.callAccountContentDuration()
    }

    override fun callAccountContentProvider(
        page_index: Int,
        search: String?
    ): Single<Response<BaseResponseList>> {
        // A null search is forwarded as null; this class does not substitute any default for it.
        return accountRepositoryImpl.callAccountContentProvider(page_index, search)
    }

    override fun callAccountTransaction(): Single<Response<BaseResponseList>> {
        return accountRepositoryImpl.callAccountTransaction()
    }

    override fun callAccountSession(
        dateStart: String,
        dateEnd: String
    ): Single<Response<ArrayList<Any>>> {
        // The elements are typed Any, so callers must check and cast each entry. dateStart and
        // dateEnd are passed through as plain strings with no format check here.
        return accountRepositoryImpl.callAccountSession(dateStart, dateEnd)
    }

    override fun callAccountSuggestionList(
        playlistId: Int,
        page_index: Int,
        keyword: String?
    ): Single<Response<BaseResponseList>> {
        // This suggestion call sits among the account calls but is served by the playlist
        // delegate, not the account delegate, so moving it changes which implementation answers.
        return playListRepositoryImpl.callAccountSuggestionList(playlistId, page_index, keyword)
    }

    override fun callActivityCancelContent(
        csrftoken: String,
        activityId: Int,
        cancelContentRequest: CancelContentRequest
    ): Single<Response<Void>> {
        // The body type is Void, which has no instances, so the body can only ever be null;
        // callers can go only by the status of the Response.
        return activityRepositoryImpl.callActivityCancelContent(
            csrftoken,
            activityId,
            cancelContentRequest
        )
    }


    override fun callActivityChecklistDetail(
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>> {
        return activityRepositoryImpl.callActivityChecklistDetail(activityId, checklistId)
    }

    override fun callActivityChecklistDownloadUploadDetail(
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> {
        return activityRepositoryImpl.callActivityChecklistDownloadUploadDetail(
            activityId,
            checklistId,
            uploadId
        )
    }

    override fun callActivityChecklistInspector(
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>> {
        return activityRepositoryImpl.callActivityChecklistInspector(activityId, checklistId)
    }

    override fun callActivityChecklistList(activityId: Int): Single<Response<BaseCheckList>> {
        return activityRepositoryImpl.callActivityChecklistList(activityId)
    }

    override fun callActivityChecklistQrcode(
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> {
        return activityRepositoryImpl.callActivityChecklistQrcode(activityId, checklistId)
    }

    override fun callActivityChecklistUpload(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        // Every method taking csrftoken forwards it unchanged as the first argument. This class
        // neither fetches nor checks the token, so the caller must supply a current one.
        return activityRepositoryImpl.callActivityChecklistUpload(
            csrftoken,
            activityId,
            checklistId,
            fileName
        )
    }

    override fun callActivityChecklistUploadClearAll(
        csrftoken: String,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> {
        return activityRepositoryImpl.callActivityChecklistUploadClearAll(
            csrftoken,
            activityId,
            checklistId
        )
    }

    override fun callActivityChecklistUploadDelete(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return activityRepositoryImpl.callActivityChecklistUploadDelete(
            csrftoken,
            activityId,
            checklistId,
            uploadId
        )
    }

    override fun callActivityChecklistUploadDetailResumable(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> {
        // The multipart part and the fileUpload map are forwarded together with the same activity,
        // checklist and upload ids; this class does not build or inspect any of the parts.
        return activityRepositoryImpl.callActivityChecklistUploadDetailResumable(
            csrftoken,
            activityId,
            checklistId,
            uploadId,
            body,
            fileUpload
        )
    }

    override fun callActivityChecklistUploadDetailResumableCheck(
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return activityRepositoryImpl.callActivityChecklistUploadDetailResumableCheck(
            activityId,
            checklistId,
            uploadId
        )
    }

    override fun callActivityChecklistUploadSaveFile(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        inputFile: String,
        idUpload: Int
    ): Single<Response<BaseAttachment>> {
        return activityRepositoryImpl.callActivityChecklistUploadSaveFile(
            csrftoken,
            activityId,
            checklistId,
            fileName,
            inputFile,
            idUpload
        )
    }

    override fun callActivityChecklistUploadSubmit(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>> {
        return activityRepositoryImpl.callActivityChecklistUploadSubmit(
            csrftoken,
            activityId,
            checklistId,
            note
        )
    }

    // The list comes back inside the Response, so an empty list and an error status must be told
    // apart by the caller.
    override fun callActivityDependency(activityId: Int): Single<Response<ArrayList<Dependency>>> {
        return activityRepositoryImpl.callActivityDependency(activityId)
    }

    override fun callActivityDetail(activityId: Int): Single<Response<Activity>> {
        return activityRepositoryImpl.callActivityDetail(activityId)
    }

    override fun callActivityDownload(uploadId: Int): Single<Response<ResponseBody>> {
        return activityRepositoryImpl.callActivityDownload(uploadId)
    }

    override fun callActivityEnroll(activityId: Int): Single<Response<Transaction>> {
        return activityRepositoryImpl.callActivityEnroll(activityId)
    }

    override fun callActivityInformation(activityId: Int): Single<Response<Information>> {
        return activityRepositoryImpl.callActivityInformation(activityId)
    }

    override fun callActivityList(
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        // The filter map is forwarded as given; its keys and values are not checked or converted
        // here.
        return activityRepositoryImpl.callActivityList(page_index, filter)
    }


    override fun callActivityProgressLog(
        content_id: Int,
        page_index: Int
    ): Single<Response<ProgressLog>> {
        // Progress logs for activities and for articles are both answered by the progress-log
        // delegate, not by the activity or article delegates.
        return progressLogRepositoryImpl.callActivityProgressLog(content_id, page_index)
    }

    override fun callAddSingleContentToMultiplePlaylist(
        csrftoken: String,
        addContentToPlaylistRequest: AddContentToPlaylistRequest
    ): Single<Response<PlaylistContentSetting>> {
        return playListRepositoryImpl.callAddSingleContentToMultiplePlaylist(
            csrftoken,
            addContentToPlaylistRequest
        )
    }

    override fun callAddSingleContentToSinglePlaylist(
        csrftoken: String,
        playlistId: Int,
        addContentToPlaylistRequest: AddContentToPlaylistRequest
    ): Single<Response<PlaylistContentSetting>> {
        return playListRepositoryImpl.callAddSingleContentToSinglePlaylist(
            csrftoken,
            playlistId,
            addContentToPlaylistRequest
        )
    }

    override fun callAnalyticSession(
        csrftoken: String,
        analyticSessionRequest: AnalyticSessionRequest
    ): Single<Response<ResponseBody>> {
        return analyticRepositoryImpl.callAnalyticSession(csrftoken, analyticSessionRequest)
    }

    override fun callAnswerQuiz(
        csrftoken: String,
        flashcardId: Int,
        cardId: Int,
        answerBody: UgcMainResponse.QuizAnswerBody
    ): Single<Response<UgcMainResponse.FlashCardComponentResponse>> {
        return ugcRepositoryImpl.callAnswerQuiz(csrftoken, flashcardId, cardId, answerBody)
    }

    override fun callArticle(
        csrftoken: String,
    ): Single<Response<MaterialCreateResponse>> {
        // Article creation, info and content requests go to the UGC delegate, while article
        // detail, enroll, progress and reviews further down go to the article or progress-log
        // delegates; keep that split when adding article calls.
        return ugcRepositoryImpl.callArticle(csrftoken)
    }

    override fun callArticleCancelContentRequest(
        request: ArticleRequest
    ): Observable<Unit> {
        // The items emitted are Unit and carry no data, so callers can act only on emission,
        // completion or error.
        return ugcRepositoryImpl.callArticleCancelContentRequest(request)
    }

    override fun callArticleContentRequest(
        request: ArticleRequest
    ): Observable<Unit> {
        // Same result shape as the cancel request above: only emission, completion or error reach
        // the caller.
        return ugcRepositoryImpl.callArticleContentRequest(request)
    }

    override fun callArticleDetail(articleId: Int): Single<Response<LearningMaterial>> {
        return articleRepositoryImpl.callArticleDetail(articleId)
    }

    override fun callArticleEnroll(contentId: Int): Single<Response<Transaction>> {
        return articleRepositoryImpl.callArticleEnroll(contentId)
    }

    override fun callArticleInfo(
        csrftoken: String,
        id: Int
    ): Single<Response<UgcMainResponse>> {
        return ugcRepositoryImpl.callArticleInfo(csrftoken, id)
    }

    override fun callArticleProgressLog(
        content_id: Int,
        page_index: Int
    ): Single<Response<ProgressLog>> {
        return progressLogRepositoryImpl.callArticleProgressLog(content_id, page_index)
    }

    override fun callArticleReview(contentId: Int): Single<Response<BaseResponseList>> {
        return articleRepositoryImpl.callArticleReview(contentId)
    }

    override fun callArticleReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        return articleRepositoryImpl.callArticleReviewEditPost(
            csrftoken,
            contentId,
            reviewMessageRequest
        )
    }

    override fun callArticleReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        return articleRepositoryImpl.callArticleReviewPost(csrftoken, contentId, reviewMessageRequest)
    }

}
