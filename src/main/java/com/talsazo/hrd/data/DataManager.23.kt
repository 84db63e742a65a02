package com.talsazo.hrd.data

import app.config.EncryptionHelper
import com.talsazo.commo.repository.OMRepository
import com.talsazo.commo.repository.OMRepositoryImpl
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.request.MemberRequest
import com.talsazo.core.model.request.OrganizationRequest
import com.talsazo.core.model.request.TeamMemberRequest
import com.talsazo.core.model.request.TeamRequest
import com.talsazo.core.model.request.transaction.MyActivityRequest
import com.talsazo.hrd.data.model.request.ContinueFilterRequest
import com.talsazo.hrd.data.model.request.PathwayRequest
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.ui.ColorModel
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
import com.talsazo.hrd.data.repository.ContentRepositoryImpl
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CourseRepositoryImpl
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
import com.talsazo.hrd.data.repository.GrowRepositoryImpl
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.HomeRepositoryImpl
import com.talsazo.hrd.data.repository.IdentificationRepository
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
import com.talsazo.hrd.data.repository.TermRepositoryImpl
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.data.repository.TransactionRepositoryImpl
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import com.talsazo.hrd.data.repository.VideoRepositoryImpl
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.RegisterTermPublishResponse
import com.talsazo.storage.model.request.PublicLearningSubmitRequest
import com.talsazo.storage.model.request.UploadFileCertificateRequest
import com.talsazo.storage.model.request.UploadInputFileRequest
import io.reactivex.Observable
import io.reactivex.Single
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * One facade over many repository interfaces. Every override shown here forwards its arguments
 * unchanged to exactly one held implementation and returns that result as is, with no caching,
 * retry or mapping in between. To move a call to another backend, change only which field it
 * delegates to.
 */
class DataManager : AccountRepository, AuthRepository, CategoryRepository, CalendarRepository,
    ContentRepository, CourseRepository, ActivityRepository, BaseServiceRepository,
    EventRepository, LearningPathRepository, LearningHistoryRepository,
    LearningPathScheduleRepository, AnalyticRepository, CheckInRepository,
    ExamRepository, OnBoardRepository, ExploreRepository, FilterRepository, FormRepository,
    HomeRepository, IdentificationRepository, InstructorRepository, MessengerRepository,
    NewsUpdateRepository, NotificationRepository, PageRepository, ProviderRepository,
    ProgressLogRepository, PublicLearningRepository,
    RequestFormRepository, SearchRepository, Search5Repository,
    SubCategoryRepository, SuggestionRepository, SurveyRepository,
    TransactionRepository, VersionRepository, EnrollWithApiUrlRepository,
    LiveRepository, LearningContentRepository, VideoRepository, ArticleRepository,
    ExternalVideoRepository, AudioRepository, DocumentRepository, FlashCardRepository,
    TermRepository, TeamDashboardRepository, PlayListRepository,UGCRepository ,TagRepository,
    OMRepository,EngagementRepository,GrowRepository,CsrfRepository, EquivalentRepository,ChallengeContentRepository,
    NodeRepository,
    NewChatRepository,
    EcoSystemRepository

{


    // Each implementation backs the interfaces of the same name. The OM calls are served by
    // omRepositoryImpl, a different module's implementation from the account one, even though both
    // take AccountRequest.
    private val accountRepositoryImpl: AccountRepositoryImpl
    private val authRepositoryImpl: AuthRepositoryImpl
    private val contentRepositoryImpl: ContentRepositoryImpl
    private val courseRepositoryImpl: CourseRepositoryImpl
    private val learningPathRepositoryImpl: LearningPathRepositoryImpl
    private val homeRepositoryImpl : HomeRepositoryImpl
    private val publicLearningRepositoryImpl : PublicLearningRepositoryImpl
    private val surveyRepositoryImpl : SurveyRepositoryImpl
    private val transactionRepositoryImpl: TransactionRepositoryImpl
    private val learningContentRepositoryImpl : LearningContentRepositoryImpl
    private val videoRepositoryImpl : VideoRepositoryImpl
    private val termRepositoryImpl: TermRepositoryImpl
    private val ugcRepositoryImpl: UGCRepositoryImpl
    private val omRepositoryImpl: OMRepositoryImpl
    private val engagementRepositoryImpl : EngagementRepositoryImpl
    private val growRepositoryImpl : GrowRepositoryImpl
    // Source for the stored preferences read and cleared by this class.
    private val mSharedPrefsHelper: SharedPrefsHelper

    // The literal key must stay identical to the one the link URL is stored under. A different
    // string would target another entry and leave the link in place.
    fun clearDynamicLinkUrl() {
        mSharedPrefsHelper.deleteSavedData("PREF_KEY_DYNAMIC_LINK_URL")
    }

    // Same rule as above: this key string must match the stored cluster URL key exactly.
    fun clearClusterBaseUrlPath() {
        mSharedPrefsHelper.deleteSavedData("PREF_KEY_CLUSTER_URL")
    }




    // Passes any key straight through, so callers can remove entries beyond the two fixed keys
    // above.
    fun deleteSavedData(key: String) {
        mSharedPrefsHelper.deleteSavedData(key)
    }

    override suspend fun fetchMyMaterial(): Flow<BaseResult<UResult<MyMaterialResponse>>> {
        return accountRepositoryImpl.fetchMyMaterial()
    }

    // A null page is forwarded as null. Whatever default applies is decided by the implementation.
    override suspend fun fetchContinueLearningList(page: Int?, request: ContinueFilterRequest): Flow<BaseResult<UResult<ContinueLearningListResponse>>> {
        return accountRepositoryImpl.fetchContinueLearningList(page,request)
    }

    override suspend fun fetchContinueLearningContentType(): Flow<BaseResult<UResult<ArrayList<Int>>>> {
        return accountRepositoryImpl.fetchContinueLearningContentType()
    }

    override suspend fun fetchHomeContinueLearning(): Flow<BaseResult<UResult<HomeContinueLearningResponse>>> {
        return accountRepositoryImpl.fetchHomeContinueLearning()
    }

    override suspend fun fetchLearningSummary(): Flow<BaseResult<UResult<LearningSummaryResponse>>> {
        return accountRepositoryImpl.fetchLearningSummary()
    }

    override suspend fun fetchLearningProgress(): Flow<BaseResult<UResult<LearningProgressResponse>>> {
        return accountRepositoryImpl.fetchLearningProgress()
    }

    // Account deactivation goes through the auth implementation, not the account one, and needs
    // the caller's CSRF token. A null token is passed on as null.
    override suspend fun deActiveAccount(csrftoken: String?): Flow<BaseResult<UResult<Int>>> {
        return authRepositoryImpl.deActiveAccount(csrftoken)
    }

    // Returns the same MyMaterialResponse type as fetchMyMaterial but comes from a separate call.
    override suspend fun fetchCompletedByMaterial(): Flow<BaseResult<UResult<MyMaterialResponse>>> {
        return accountRepositoryImpl.fetchCompletedByMaterial()
    }

    override suspend fun fetchCurrentPlan(): Flow<BaseResult<UResult<CurrentPlanResponse>>> {
        return accountRepositoryImpl.fetchCurrentPlan()
    }

    // Playlist from the account side; fetchPlaylist further down is the home-screen one.
    override suspend fun fetchAccountPlaylist(): Flow<BaseResult<UResult<List<SectionModel>>>> {
        return accountRepositoryImpl.fetchAccountPlaylist()
    }

    override suspend fun fetchQrCode(): Flow<BaseResult<UResult<String>>> {
        return accountRepositoryImpl.fetchQrCode()
    }

    // Team lookup through the OM implementation using an AccountRequest. fetchMemberTeam below
    // takes the same request type.
    override suspend fun fetchTeams(request: AccountRequest): Flow<BaseResult<UResult<TeamResponse>>> {
        return omRepositoryImpl.fetchTeams(request)
    }

    // Payload typed as Any; callers cast or ignore it.
    override suspend fun fetchDescTeams(request: TeamRequest): Flow<BaseResult<UResult<Any>>> {
        return omRepositoryImpl.fetchDescTeams(request)
    }

    override suspend fun createTeams(request: TeamRequest): Flow<BaseResult<UResult<Any>>> {
        return omRepositoryImpl.createTeams(request)
    }

    override suspend fun fetchParent(request: OrganizationRequest): Flow<BaseResult<UResult<OrganizationResponse>>> {
        return omRepositoryImpl.fetchParent(request)
    }

    override suspend fun fetchChildren(request: OrganizationRequest): Flow<BaseResult<UResult<OrganizationResponse>>> {
        return omRepositoryImpl.fetchChildren(request)
    }

    override suspend fun fetchMember(request: MemberRequest): Flow<BaseResult<UResult<MemberDetail>>> {
        return omRepositoryImpl.fetchMember(request)
    }

    override suspend fun fetchMemberTeam(request: AccountRequest): Flow<BaseResult<UResult<TeamResponse>>> {
        return omRepositoryImpl.fetchMemberTeam(request)
    }

    override suspend fun fetchAccounts(request: AccountRequest): Flow<BaseResult<UResult<AccountResponse>>> {
        return omRepositoryImpl.fetchAccounts(request)
    }

    // Takes no id and returns CapolExternal. This is distinct from fetchAccountDetail(id), which
    // returns AccountDetail for one given account.
    override suspend fun fetchAccountsDetail(): Flow<BaseResult<UResult<CapolExternal>>> {
        return omRepositoryImpl.fetchAccountsDetail()
    }

    // Same request and response types as fetchPeopleForward; the two differ only in which OM call
    // they reach.
    override suspend fun fetchPeople(request: AccountRequest): Flow<BaseResult<UResult<AccountResponse>>> {
        return omRepositoryImpl.fetchPeople(request)
    }

    override suspend fun fetchPeopleForward(request: AccountRequest): Flow<BaseResult<UResult<AccountResponse>>> {
        return omRepositoryImpl.fetchPeopleForward(request)
    }

    // Per-account detail by id; not to be confused with fetchAccountsDetail above.
    override suspend fun fetchAccountDetail(id: Int): Flow<BaseResult<UResult<AccountDetail>>> {
        return omRepositoryImpl.fetchAccountDetail(id)
    }

    override suspend fun fetchDynamicField(): Flow<BaseResult<UResult<UserDynamicField>>> {
        return omRepositoryImpl.fetchDynamicField()
    }

    override suspend fun deleteTeamMember(request: TeamMemberRequest): Flow<BaseResult<UResult<Any>>> {
        return omRepositoryImpl.deleteTeamMember(request)
    }

    override suspend fun fetchNews(): Flow<BaseResult<UResult<NewsUpdateResponse>>> {
        return homeRepositoryImpl.fetchNews()
    }

    override suspend fun fetchContentFilter(sectionCode: String): Flow<BaseResult<UResult<FilterResponse>>> {
        return homeRepositoryImpl.fetchContentFilter(sectionCode)
    }

    override suspend fun fetchContentProvider(): Flow<BaseResult<UResult<ProviderResponse>>> {
        return homeRepositoryImpl.fetchContentProvider()
    }

    // Both ids are Ints, so learningId must stay first and uploadId second.
    override suspend fun fetchFileDetail(learningId: Int,uploadId :Int): Flow<BaseResult<UResult<FileResponse>>> {
        return publicLearningRepositoryImpl.fetchFileDetail(learningId,uploadId)
    }

    override suspend fun fetchUploadCertificate(learningId: Int, request: UploadFileCertificateRequest): Flow<BaseResult<UResult<Int>>> {
        return publicLearningRepositoryImpl.fetchUploadCertificate(learningId,request)
    }

    // Both ids are Ints; publicLearningId comes before uploadId.
    override suspend fun fetchRemoveAttachment(publicLearningId: Int, uploadId: Int): Flow<BaseResult<UResult<LastInputUploadResponse>>> {
        return publicLearningRepositoryImpl.fetchRemoveAttachment(publicLearningId, uploadId)
    }

    // Both ids are Ints; publicLearningId comes before certificateId.
    override suspend fun fetchRemoveCertificate(publicLearningId: Int, certificateId: Int): Flow<BaseResult<UResult<LastInputUploadResponse>>> {
        return publicLearningRepositoryImpl.fetchRemoveCertificate(publicLearningId, certificateId)
    }

    // publicLearningId, then uploadId, then the file request; the two Ints must not be swapped.
    override suspend fun fetchLastInputUpload(publicLearningId : Int,uploadId :  Int,request: UploadInputFileRequest): Flow<BaseResult<UResult<UploadResultResponse>>> {
        return publicLearningRepositoryImpl.fetchLastInputUpload(publicLearningId,uploadId,request)
    }

    // The caller's HashMap is handed on as the same instance; nothing is copied here.
    override suspend fun fetchContentRequestKMS(filter: HashMap<String, Any>, searchKey: String): Flow<BaseResult<UResult<ContentRequestKMSResponse>>> {
        return contentRepositoryImpl.fetchContentRequestKMS(filter,searchKey)
    }

    // Typed as Any, so the caller has to cast the payload to the shape it expects.
    override suspend fun fetchCourseDetail(courseId: Int): Flow<BaseResult<UResult<Any>>> {
        return courseRepositoryImpl.fetchCourseDetail(courseId)
    }

    override suspend fun fetchSectionCourseDetail(courseId: Int): Flow<BaseResult<UResult<SectionMainResponse>>> {
        return courseRepositoryImpl.fetchSectionCourseDetail(courseId)
    }

    override suspend fun fetchSlotListCourseDetail(courseId: Int, sectionId: Int): Flow<BaseResult<UResult<SlotResponse>>> {
        return courseRepositoryImpl.fetchSlotListCourseDetail(courseId,sectionId)
    }

    override suspend fun fetchDependencyUnlock(courseId: Int, slotId: Int): Flow<BaseResult<UResult<DependencyUnLockResponse>>> {
        return courseRepositoryImpl.fetchDependencyUnlock(courseId,slotId)
    }

    override suspend fun fetchBanner(): Flow<BaseResult<UResult<BannerResponse>>> {
        return homeRepositoryImpl.fetchBanner()
    }

    override suspend fun fetchCategory(): Flow<BaseResult<UResult<CategoryResponse>>> {
        return homeRepositoryImpl.fetchCategory()
    }

    override suspend fun fetchNewsUpdatePin(): Flow<BaseResult<UResult<NewsUpdateResponse>>> {
        return homeRepositoryImpl.fetchNewsUpdatePin()
    }

    override suspend fun fetchLearningProgram(): Flow<BaseResult<UResult<LearningProgramResponse>>> {
        return homeRepositoryImpl.fetchLearningProgram()
    }

    override suspend fun fetchMenu(): Flow<BaseResult<UResult<MenuResponse>>> {
        return homeRepositoryImpl.fetchMenu()
    }

    override suspend fun fetchPlaylist(): Flow<BaseResult<UResult<PlaylistResponse>>> {
        return homeRepositoryImpl.fetchPlaylist()
    }

    override suspend fun fetchInstructor(): Flow<BaseResult<UResult<InstructorResponse>>> {
        return homeRepositoryImpl.fetchInstructor()
    }

    override suspend fun fetchHighlight(): Flow<BaseResult<UResult<HighlightResponse>>> {
        return homeRepositoryImpl.fetchHighlight()
    }

    override suspend fun fetchHomeConfig(): Flow<BaseResult<UResult<List<HomeView>>>> {
        return homeRepositoryImpl.fetchHomeConfig()
    }

    override suspend fun fetchLearningPathValidateCox(learningPathId: Int): Flow<BaseResult<UResult<LearningPathCoxValidateResponse>>> {
        return  learningPathRepositoryImpl.fetchLearningPathValidateCox(learningPathId)
    }

    // isSearch is forwarded unchanged alongside the request. The same request can therefore be
    // sent through two different paths.
    override suspend fun fetchPathwayList(
        request: PathwayRequest,
        isSearch: Boolean
    ): Flow<BaseResult<UResult<PathwayListResponse>>> {
        return learningPathRepositoryImpl.fetchPathwayList(request,isSearch)
    }

    override suspend fun fetchSurveyDetail(surveyId: Int): Flow<BaseResult<UResult<PopupSurvey>>> {
        return surveyRepositoryImpl.fetchSurveyDetail(surveyId)
    }

    override suspend fun fetchSurveySection(surveyId: Int): Flow<BaseResult<UResult<SurveySection>>> {
        return surveyRepositoryImpl.fetchSurveySection(surveyId)
    }

    override suspend fun fetchMyActivity(request: MyActivityRequest): Flow<BaseResult<UResult<MyActivityResponse>>> {
        return transactionRepositoryImpl.fetchMyActivity(request)
    }

    override suspend fun fetchPublicLearningSubmit(publicLearningId: Int, request: PublicLearningSubmitRequest): Flow<BaseResult<UResult<StatusResponse>>> {
        return publicLearningRepositoryImpl.fetchPublicLearningSubmit(publicLearningId,request)
    }

    override suspend fun fetchLearningResult(learningId: Int): Flow<BaseResult<UResult<PublicLearningResultResponse>>> {
        return publicLearningRepositoryImpl.fetchLearningResult(learningId)
    }

    // Uploads against a learning result by file name; fetchLearningResult reads without one.
    override suspend fun fetchLearningResultUpload(learningId: Int,fileName:String): Flow<BaseResult<UResult<PublicLearningResultResponse>>> {
        return publicLearningRepositoryImpl.fetchLearningResultUpload(learningId,fileName)
    }

    override suspend fun fetchCreate(): Flow<BaseResult<UResult<ECMCreateResponse>>> {
        return learningContentRepositoryImpl.fetchCreate()
    }

    // RxJava Single wrapping a retrofit Response, unlike the Flow-based calls. The caller sees the
    // HTTP status and must check isSuccessful itself. The CSRF token is supplied by the caller,
    // not read here.
    override fun callVideoReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        return videoRepositoryImpl.callVideoReviewPost( csrftoken,contentId,reviewMessageRequest)
    }

    // Single of a retrofit Response: a non-2xx reply arrives as a value, not as an error.
    override fun callVideoUGC(contentId: Int): Single<Response<UgcMainResponse>> {
        return ugcRepositoryImpl.callVideoUGC( contentId)
    }
    // Observable rather than Single, so it may emit more than once.
    override fun fetchColor(): Observable<List<ColorModel>> {
        return ugcRepositoryImpl.fetchColor()
    }

    // These engagement calls are plain functions, not suspend, so they can be called outside a
    // coroutine. The returned Flow still has to be collected inside one.
    override fun fetchMyRank(): Flow<BaseResult<UResult<UserRankResponse>>> {
        return engagementRepositoryImpl.fetchMyRank()
    }

    override fun fetchQuestStatus(): Flow<BaseResult<UResult<QuestStatusResponse>>> {
        return engagementRepositoryImpl.fetchQuestStatus()
    }

    // contentType and id are forwarded in this order to the engagement implementation.
    override fun fetchChallengeCompleted(contentType: String, id: Int): Flow<BaseResult<UResult<ResponseFetchChallengeComp>>> {
        return engagementRepositoryImpl.fetchChallengeCompleted(contentType,id)
    }

    // Same argument order as fetchChallengeCompleted, but the result is a list of summaries.
    override fun fetchChallengeSummary(contentType: String, id: Int): Flow<BaseResult<UResult<List<ResponseFetchChallengeSummary>>>> {
        return engagementRepositoryImpl.fetchChallengeSummary(contentType,id)
    }

    // Routed to the account implementation even though it concerns gamification, not to the
    // engagement one.
    override suspend fun fetchMyTeamWithGamification(): Flow<BaseResult<UResult<MyTeamResponse>>> {
        return accountRepositoryImpl.fetchMyTeamWithGamification()
    }

    // Another Single of a retrofit Response; the caller inspects the status.
    override fun checkIsTermAndPrivacyPublish(): Single<Response<RegisterTermPublishResponse>> {
        return termRepositoryImpl.checkIsTermAndPrivacyPublish()
    }

    // Six Int parameters are passed on by position. Swapping any two still compiles, so the
    // argument order in the delegate call must match the implementation's parameter order exactly.
    override fun callVideoSlotStamp(
        video_id: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        return videoRepositoryImpl.callVideoSlotStamp( video_id,action ,duration,durationUse,durationDiff,durationMax,device)
    }

    // The raw OkHttp ResponseBody is handed back untouched. Whoever reads it owns it and has to
    // close it, or the underlying connection stays held.
    override fun fetchStampDisplay(transactionId: Int): Single<Response<ResponseBody>> {
        return transactionRepositoryImpl.fetchStampDisplay(transactionId)
    }

    // userId and peopleCapId are both Ints and are forwarded in this order.
    override suspend fun fetchSuggestedContent(userId: Int,peopleCapId:Int): Flow<BaseResult<UResult<ResponseFetchSuggest>>> {
        return growRepositoryImpl.fetchSuggestedContent(userId,peopleCapId)
    }

    // Reads false when the key was never written, so a fresh install counts as not logged in.
    val accessLogin: Boolean
        get() = mSharedPrefsHelper["access_login", false]

    // The token is stored encrypted; an empty string stands in when it cannot be decrypted.
    val accessToken: String
        get() = EncryptionHelper.decrypted(
            mSharedPrefsHelper["access_token", ""]
        ) ?: ""
}
