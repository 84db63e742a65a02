package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.request.UploadPhotoIdentificationRequest
import com.talsazo.hrd.data.model.request.UploadUgcPatchRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseSearch
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistBreadcrumbs
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistPublishStatus
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.RequestContentRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.RequestTypeRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.StatusRequest
import com.talsazo.hrd.data.model.response.success.pointGamification.PointHistories
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.model.response.success.register.Register
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.AccountRepositoryImpl
import com.talsazo.hrd.data.repository.ActivityRepository
import com.talsazo.hrd.data.repository.AnalyticRepository
import com.talsazo.hrd.data.repository.ArticleRepository
import com.talsazo.hrd.data.repository.AudioRepository
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.AuthRepositoryImpl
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
import com.talsazo.hrd.data.repository.EngagementRepositoryImpl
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
import com.talsazo.hrd.data.repository.IdentificationRepositoryImpl
import com.talsazo.hrd.data.repository.InstructorRepository
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.LearningContentRepositoryImpl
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
import com.talsazo.hrd.data.repository.PlayListRepositoryImpl
import com.talsazo.hrd.data.repository.ProgressLogRepository
import com.talsazo.hrd.data.repository.ProviderRepository
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.PublicLearningRepositoryImpl
import com.talsazo.hrd.data.repository.RequestFormRepository
import com.talsazo.hrd.data.repository.RequestFormRepositoryImpl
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
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse

import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Single entry point that implements every repository interface by handing each call to the
 * injected repository that owns it. Methods here add no logic of their own. Arguments go down
 * unchanged and the returned Single or Observable comes back unchanged, so retries, error mapping
 * and threading belong to the callers or the repositories. Several parameters are declared as
 * concrete Impl classes rather than their interfaces, so the injector must be able to build
 * exactly those classes. Switching one to its interface type needs a binding for that interface.
 * Because DataManager itself implements the same interfaces, that binding must not resolve back to
 * DataManager, or building DataManager would depend on itself.
 */
class DataManager @Inject constructor(
    private val versionRepository: VersionRepository,
    private val accountRepository: AccountRepositoryImpl,
    private val authRepository: AuthRepositoryImpl,
    private val categoryRepository: CategoryRepository,
    private val calendarRepository: CalendarRepository,
    private val contentRepository: ContentRepository,
    private val courseRepository: CourseRepository,
    private val activityRepository: ActivityRepository,
    private val baseServiceRepository: BaseServiceRepository,
    private val eventRepository: EventRepository,
    private val homeRepository: HomeRepository,
    private val learningPathRepository: LearningPathRepositoryImpl,
    private val learningHistoryRepository: LearningHistoryRepository,
    private val learningPathScheduleRepository: LearningPathScheduleRepository,
    private val analyticRepository: AnalyticRepository,
    private val checkInRepository: CheckInRepository,
    private val examRepository: ExamRepository,
    private val onBoardRepository: OnBoardRepository,
    private val exploreRepository: ExploreRepository,
    private val filterRepository: FilterRepository,
    private val formRepository: FormRepository,
    private val identificationRepository: IdentificationRepositoryImpl,
    private val instructorRepository: InstructorRepository,
    private val messengerRepository: MessengerRepository,
    private val newsUpdateRepository: NewsUpdateRepository,
    private val notificationRepository: NotificationRepository,
    private val pageRepository: PageRepository,
    private val providerRepository: ProviderRepository,
    private val progressLogRepository: ProgressLogRepository,
    private val publicLearningRepository: PublicLearningRepositoryImpl,
    private val requestFormRepository: RequestFormRepositoryImpl,
    private val searchRepository: SearchRepository,
    private val search5Repository: Search5Repository,
    private val subCategoryRepository: SubCategoryRepository,
    private val suggestionRepository: SuggestionRepository,
    private val surveyRepository: SurveyRepository,
    private val transactionRepository: TransactionRepository,
    private val enrollWithApiUrlRepository: EnrollWithApiUrlRepository,
    private val liveRepository: LiveRepository,
    private val learningContentRepository: LearningContentRepositoryImpl,
    private val videoRepository: VideoRepository,
    private val articleRepository: ArticleRepository,
    private val externalVideoRepository: ExternalVideoRepository,
    private val audioRepository: AudioRepository,
    private val documentRepository: DocumentRepository,
    private val flashcardRepository: FlashCardRepository,
    private val termRepository: TermRepositoryImpl,
    private val teamDashboardRepository: TeamDashboardRepository,
    private val playListRepository: PlayListRepositoryImpl,
    private val ugcRepository: UGCRepositoryImpl,
    private val tagRepository: TagRepository,
    private val omRepository: OMRepository,
    private val engagementRepository: EngagementRepositoryImpl,
    private val growRepository: GrowRepository,
    private val csrfRepository: CsrfRepository,
    private val equivalentRepository: EquivalentRepository,
    private val challengeContentRepository: ChallengeContentRepository,
    private val nodeRepository: NodeRepository,
    private val newChatRepository: NewChatRepository,
    private val ecoSystemRepository: EcoSystemRepository,
) : AccountRepository, AuthRepository, CategoryRepository,
    CalendarRepository, ContentRepository, CourseRepository, ActivityRepository,
    BaseServiceRepository, EventRepository, LearningPathRepository, LearningHistoryRepository,
    LearningPathScheduleRepository, AnalyticRepository, CheckInRepository, ExamRepository,
    OnBoardRepository, ExploreRepository, FilterRepository, FormRepository, HomeRepository,
    IdentificationRepository, InstructorRepository, MessengerRepository,
    NewsUpdateRepository, NotificationRepository, PageRepository,
    ProviderRepository, ProgressLogRepository, PublicLearningRepository, RequestFormRepository,
    SearchRepository, Search5Repository, SubCategoryRepository, SuggestionRepository,
    SurveyRepository, TransactionRepository, VersionRepository,
    EnrollWithApiUrlRepository,
    LiveRepository, LearningContentRepository, VideoRepository, ArticleRepository,
    ExternalVideoRepository, AudioRepository, DocumentRepository, FlashCardRepository,
    TermRepository, TeamDashboardRepository, PlayListRepository, UGCRepository,
    TagRepository, OMRepository, EngagementRepository, GrowRepository, CsrfRepository,
    EquivalentRepository, ChallengeContentRepository, NodeRepository, NewChatRepository,
    EcoSystemRepository{

    // Calls that change server state take the CSRF token as their first argument and forward it
    // untouched. This class never fetches or refreshes it, so whatever token the caller holds is
    // the one sent.
    override fun callPatchIdentificationLoginManagementProgress(
        csrftoken: String,
        id: Int,
        photoIdentificationRequest: UploadPhotoIdentificationRequest
    ): Single<Response<Checkpoint>> {
        return identificationRepository.callPatchIdentificationLoginManagementProgress(
            csrftoken,
            id,
            photoIdentificationRequest
        )
    }

    // The result is wrapped in retrofit2.Response, so a non-2xx reply arrives as a normal emission
    // carrying an error code rather than through onError. Subscribers have to check isSuccessful
    // and the code; onError is left for failures that produce no response at all.
    override fun callPatchVideoUGC(
        csrftoken: String,
        videoId: Int,
        request: UploadUgcPatchRequest
    ): Single<Response<UgcMainResponse>> {
        return ugcRepository.callPatchVideoUGC(
            csrftoken,
            videoId,
            request
        )
    }

    // formAnswer is a loosely typed map, so key names and value types are not checked at compile
    // time. A wrong key only shows up in the response.
    override fun callPathwayFormSubmit(
        csrftoken: String,
        formId: Int,
        learningPathId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return learningPathRepository.callPathwayFormSubmit(
            csrftoken, formId, learningPathId, formAnswer
        )
    }

    // keyword is nullable and is forwarded as null rather than replaced with an empty string.
    // Whatever the repository does with a missing keyword applies here.
    override fun callPlaylistAccountList(
        page_index: Int,
        keyword: String?
    ): Single<Response<BaseResponseList>> {
        return playListRepository.callPlaylistAccountList(page_index, keyword)
    }

    override fun callPlaylistApproveAllRequest(
        csrftoken: String,
        playlist_id: Int,
        requestTypeRequest: RequestTypeRequest
    ): Single<Response<ResponseBody>> {
        return playListRepository.callPlaylistApproveAllRequest(csrftoken, playlist_id, requestTypeRequest)
    }

    override fun callPlaylistApproveRejectRequestContent(
        csrftoken: String,
        playlist_id: Int,
        playlist_request_content_id: Int,
        baseStatus: StatusRequest
    ): Single<Response<ResponseBody>> {
        return playListRepository.callPlaylistApproveRejectRequestContent(
            csrftoken, playlist_id, playlist_request_content_id, baseStatus
        )
    }

    override fun callPlaylistBreadcrumbs(
        playlist_id: Int,
        content_id: Int
    ): Single<Response<PlaylistBreadcrumbs>> {
        return playListRepository.callPlaylistBreadcrumbs(playlist_id, content_id)
    }

    override fun callPlaylistClassProgramClassList(
        playlistId: Int,
        classProgramId: Int,
        page_next: Int
    ): Single<Response<BaseResponseList>> {
        return playListRepository.callPlaylistClassProgramClassList(playlistId, classProgramId, page_next)
    }

    override fun callPlaylistDeleteRequestContent(
        csrftoken: String,
        playlist_id: Int,
        playlist_request_content_id: Int
    ): Single<Response<ResponseBody>> {
        return playListRepository.callPlaylistDeleteRequestContent(csrftoken, playlist_id, playlist_request_content_id)
    }

    override fun callPlaylistLearnerProgress(
        playlistId: Int,
        page_index: Int
    ): Single<Response<BaseResponseList>> {
        return playListRepository.callPlaylistLearnerProgress(playlistId, page_index)
    }

    override fun callPlaylistListToAddContent(
        playlistType: Int,
        contentTypeId: Int,
        contentId: Int,
        page_index: Int
    ): Single<Response<BaseResponseList>> {
        return playListRepository.callPlaylistListToAddContent(playlistType, contentTypeId, contentId, page_index)
    }

    // excludeAccountIdList and is_team may each be null and are forwarded as given. An empty
    // exclusion list stays an empty list and is not turned into null, so the two cases reach the
    // repository differently.
    override fun callPlaylistPublishAccountList(
        playlist_id: Int,
        page_index: Int,
        keyword: String?,
        excludeAccountIdList: ArrayList<Int>?,
        is_team: Boolean?
    ): Single<Response<BaseResponseList>> {
        return playListRepository.callPlaylistPublishAccountList(
            playlist_id,
            page_index,
            keyword,
            excludeAccountIdList,
            is_team
        )
    }

    override fun callPlaylistPublishAccountListResult(
        playlist_id: Int
    ): Single<Response<ArrayList<PlaylistAccount>>> {
        return playListRepository.callPlaylistPublishAccountListResult(playlist_id)
    }

    override fun callPlaylistPublishStatus(
        playlistId: Int
    ): Single<Response<PlaylistPublishStatus>> {
        return playListRepository.callPlaylistPublishStatus(playlistId)
    }

    override fun callPlaylistRequestContent(
        csrftoken: String,
        playlist_id: Int,
        requestContentRequest: RequestContentRequest
    ): Single<Response<PlaylistContentSetting>> {
        return playListRepository.callPlaylistRequestContent(csrftoken, playlist_id, requestContentRequest)
    }

    override fun callPlaylistRequestList(
        playlist_id: Int,
        page_index: Int,
        request_type: Int,
        status: Int?
    ): Single<Response<BaseResponseList>> {
        return playListRepository.callPlaylistRequestList(playlist_id, page_index, request_type, status)
    }

    override fun callPlaylistSearchContent(
        playlist_id: Int,
        page_index: Int,
        keyword: String,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        return playListRepository.callPlaylistSearchContent(playlist_id, page_index, keyword, filter)
    }

    override fun callPlaylistSearchSuggestions(
        playlist_id: Int,
        keyword: String
    ): Single<Response<BaseSearch>> {
        return playListRepository.callPlaylistSearchSuggestions(playlist_id, keyword)
    }

    override fun callPlaylistTeamAccountList(
        playlist_id: Int
    ): Single<Response<ArrayList<PlaylistAccount>>> {
        return playListRepository.callPlaylistTeamAccountList(playlist_id)
    }

    override fun callPlaylistTemplateList(
        page_index: Int,
        keyword: String?
    ): Single<Response<BaseResponseList>> {
        return playListRepository.callPlaylistTemplateList(page_index, keyword)
    }

    // Unlike the calls around it, this returns a bare Observable of the body with no
    // retrofit2.Response wrapper, so the caller cannot read the HTTP status or headers from the
    // result. page and pageSize are required. datePeriod and the dateStart/dateEnd pair are
    // nullable and forwarded without any check that they agree with each other.
    override fun callPointHistories(
        page: Int,
        pageSize: Int,
        datePeriod: Int?,
        dateStart: String?,
        dateEnd: String?
    ): Observable<PointHistories> {
        return engagementRepository.callPointHistories(page, pageSize, datePeriod, dateStart, dateEnd)
    }

    override fun callPostAccount(
        csrfToken: String,
        playlistId: Int,
        request: PostAccount
    ): Single<Response<ResponseBody>> {
        return playListRepository.callPostAccount(csrfToken, playlistId, request)
    }

    override fun callPrivacyNoticeDetail(): Single<Response<PDPAResponse>> {
        return termRepository.callPrivacyNoticeDetail()
    }

    override fun callPublicKey(): Single<Response<BaseResponse<String>>> {
        return authRepository.callPublicKey()
    }

    override fun callPublicLearningContentSourceList(page_index: Int): Single<Response<BaseResponseList>> {
        return publicLearningRepository.callPublicLearningContentSourceList(page_index)
    }

    override fun callPublicLearningDetail(publicLearningId: Int): Single<Response<PublicLearning>> {
        return publicLearningRepository.callPublicLearningDetail(publicLearningId)
    }

    override fun callPublicLearningDownloadUploadDetail(
        publicLearningId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> {
        return publicLearningRepository.callPublicLearningDownloadUploadDetail(publicLearningId, uploadId)
    }

    override fun callPublicLearningEnroll(publicLearningId: Int): Single<Response<ResponseBody>> {
        return publicLearningRepository.callPublicLearningEnroll(publicLearningId)
    }

    override fun callPublicLearningLearningResult(publicLearningId: Int): Single<Response<LearningResult>> {
        return publicLearningRepository.callPublicLearningLearningResult(publicLearningId)
    }

    override fun callPublicLearningList(
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        return publicLearningRepository.callPublicLearningList(page_index, filter)
    }

    override fun callPublicLearningListWithContentSource(
        page_index: Int,
        contentSourceId: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        return publicLearningRepository.callPublicLearningListWithContentSource(page_index, contentSourceId, filter)
    }

    override fun callPublicLearningSurvey(publicLearningId: Int): Single<Response<SurveyList>> {
        return publicLearningRepository.callPublicLearningSurvey(publicLearningId)
    }

    override fun callPublicLearningUpload(
        csrftoken: String,
        publicLearningId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        return publicLearningRepository.callPublicLearningUpload(csrftoken, publicLearningId, fileName)
    }

    override fun callPublicLearningUploadClearAll(
        csrftoken: String,
        publicLearningId: Int
    ): Single<Response<ResponseBody>> {
        return publicLearningRepository.callPublicLearningUploadClearAll(csrftoken, publicLearningId)
    }

    override fun callPublicLearningUploadDelete(
        csrftoken: String,
        publicLearningId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return publicLearningRepository.callPublicLearningUploadDelete(csrftoken, publicLearningId, uploadId)
    }

    // body is sent as the file part and fileUpload supplies the remaining multipart fields keyed
    // by name. Both are forwarded without inspection, so part names and sizes must already be what
    // the upload expects when they reach this method.
    override fun callPublicLearningUploadDetailResumable(
        csrftoken: String,
        publicLearningId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> {
        return publicLearningRepository.callPublicLearningUploadDetailResumable(
            csrftoken,
            publicLearningId,
            uploadId,
            body,
            fileUpload
        )
    }

    override fun callPublicLearningUploadDetailResumableCheck(
        publicLearningId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return publicLearningRepository.callPublicLearningUploadDetailResumableCheck(publicLearningId, uploadId)
    }

    // learningStatus is a plain Int code and instructor a free string. Neither is validated here,
    // so out-of-range or empty values go straight through.
    override fun callPublicLearningUploadSubmit(
        csrftoken: String,
        publicLearningId: Int,
        note: String,
        learningStatus: Int,
        instructor: String
    ): Single<Response<ResponseBody>> {
        return publicLearningRepository.callPublicLearningUploadSubmit(
            csrftoken,
            publicLearningId,
            note,
            learningStatus,
            instructor
        )
    }

    override fun callPublicRequestSurveyDetail(
        surveyId: Int,
        publicRequestId: Int
    ): Single<Response<Survey>> {
        return publicLearningRepository.callPublicRequestSurveyDetail(surveyId, publicRequestId)
    }

    // publicRequestId is nullable here although the survey detail, section list and submit calls
    // require a non-null id. Null is forwarded as is rather than defaulted.
    override fun callPublicRequestSurveyList(publicRequestId: Int?): Single<Response<SurveyList>> {
        return publicLearningRepository.callPublicRequestSurveyList(publicRequestId)
    }

    override fun callPublicRequestSurveySectionList(
        publicRequestId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        return publicLearningRepository.callPublicRequestSurveySectionList(publicRequestId, surveyId)
    }

    override fun callPublicRequestSurveySubmit(
        csrftoken: String,
        publicRequestId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return publicLearningRepository.callPublicRequestSurveySubmit(
            csrftoken,
            publicRequestId,
            surveyId,
            surveyAnswer
        )
    }

    // The registration data is a loose map. Nothing here checks for required keys, so a missing
    // field is only reported by the response.
    override fun callRegister(detail: HashMap<String, Any>): Single<Response<Profile>> {
        return accountRepository.callRegister(detail)
    }

    override fun callRegisterDetail(): Single<Response<Register>> {
        return accountRepository.callRegisterDetail()
    }

    override fun callRelateMaterialTagList(
        page_index: Int,
        filter: HashMap<String, Any>,
        tagId: Int,
        filterid: String,
        type: String
    ): Single<Response<BaseResponseList>> {
        return learningContentRepository.callRelateMaterialTagList(page_index, filter, tagId, filterid, type)
    }

    override fun callRequestFormAnswer(requestFormId: Int): Single<Response<ResponseBody>> {
        return requestFormRepository.callRequestFormAnswer(requestFormId)
    }

    override fun callRequestFormDownload(downloadId: Int): Single<Response<ResponseBody>> {
        return requestFormRepository.callRequestFormDownload(downloadId)
    }

}
