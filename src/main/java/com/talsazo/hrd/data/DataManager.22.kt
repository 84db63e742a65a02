package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.response.Profile
import com.talsazo.core.model.response.UpdateLearningPathViewTypeRequest
import com.talsazo.hrd.data.model.request.DiscussionRequest
import com.talsazo.hrd.data.model.request.FlashCardComponentRequest
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.request.UploadProfileImageRequest
import com.talsazo.hrd.data.model.request.UploadUgcImageAudioSelectRequest
import com.talsazo.hrd.data.model.request.UploadUgcImageSelectRequest
import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.success.account.Token
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.data.model.response.success.discussion.Reaction
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.UpdatePlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.UpdatePlaylistRequestImage
import com.talsazo.hrd.data.model.response.success.pointGamification.LeaderBoardRanks
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.response.success.version.Version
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
import com.talsazo.hrd.data.repository.FormRepositoryImpl
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.IdentificationRepositoryImpl
import com.talsazo.hrd.data.repository.InstructorRepository
import com.talsazo.hrd.data.repository.LearningContentRepository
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
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse

import io.reactivex.Observable
import io.reactivex.Single
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Single facade for the data layer. It implements every repository interface listed here and
 * forwards each call, arguments unchanged, to one of the private *RepositoryImpl fields below. It
 * adds no caching, retry or error mapping, so callers see exactly what the delegate returns,
 * including non-2xx Retrofit responses wrapped in Response.
 */
class DataManager private constructor(
    private val databaseAdapter: DatabaseService,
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
    companion object {
        private var dataService: DataManager? = null
        /**
         * The constructor is private, so this getter is the only way to obtain a DataManager. The
         * first read builds it with a new DatabaseAdapter, and later reads return that same
         * object, so every caller shares one set of delegates.
         */
        val instance: DataManager
            get() {
                if (dataService == null) {
                    dataService = DataManager(DatabaseAdapter())
                }
                // Cannot be null at this point, because the branch above has just assigned it
                // whenever it was null.
                return dataService!!
            }
    }

    // None of these delegates is set in a constructor or initializer. Each one must be assigned
    // before the first call that goes through it. Reading a lateinit property before assignment
    // throws UninitializedPropertyAccessException, so a missing assignment shows up at the call
    // site, not here.
    private lateinit var accountRepositoryImpl: AccountRepositoryImpl
    private lateinit var learningPathRepositoryImpl: LearningPathRepositoryImpl
    private lateinit var formRepositoryImpl: FormRepositoryImpl
    private lateinit var identificationRepositoryImpl: IdentificationRepositoryImpl
    private lateinit var progressLogRepositoryImpl: ProgressLogRepositoryImpl
    private lateinit var transactionRepositoryImpl: TransactionRepositoryImpl
    private lateinit var versionRepositoryImpl: VersionRepositoryImpl
    private lateinit var videoRepositoryImpl: VideoRepositoryImpl
    private lateinit var termRepositoryImpl: TermRepositoryImpl
    private lateinit var teamDashboardRepositoryImpl: TeamDashboardRepositoryImpl
    private lateinit var playListRepositoryImpl: PlayListRepositoryImpl
    private lateinit var ugcRepositoryImpl: UGCRepositoryImpl
    private lateinit var engagementRepositoryImpl: EngagementRepositoryImpl

    // Paged by page_index for the given accountId. Each page is a separate request.
    override fun callTeamDashboardLearningPlaylistList(
        accountId: Int,
        page_index: Int
    ): Single<Response<BaseResponseList>> {
        return teamDashboardRepositoryImpl.callTeamDashboardLearningPlaylistList(
            accountId,
            page_index
        )
    }

    // Every filter argument is nullable and is passed through as is. Any defaulting for a null
    // period, date or department happens in the delegate. This call returns an Observable rather
    // than a Single, so subscribers should not assume exactly one emission.
    override fun callTeamLeaderBoardRankList(
        datePeriod: Int?,
        dateStart: String?,
        dateEnd: String?,
        departmentId: Int?
    ): Observable<LeaderBoardRanks> {
        return engagementRepositoryImpl.callTeamLeaderBoardRankList(datePeriod, dateStart, dateEnd, departmentId)
    }

    // Terms come back as a PDPAResponse from termRepositoryImpl. Reading them needs no csrftoken.
    override fun callTermsDetail(): Single<Response<PDPAResponse>> {
        return termRepositoryImpl.callTermsDetail()
    }

    override fun callToken(): Single<Response<Token>> {
        return accountRepositoryImpl.callToken()
    }

    override fun callTransaction(): Single<Response<BaseResponseList>> {
        return transactionRepositoryImpl.callTransaction()
    }

    // filter is forwarded unchanged as a map of query values, and page_index chooses the page.
    // Keys and their meaning are interpreted by the delegate.
    override fun callTransactionContentTypeDetail(
        page_index: Int,
        contentTypeId: Int,
        group: String,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        return transactionRepositoryImpl.callTransactionContentTypeDetail(
            page_index,
            contentTypeId,
            group,
            filter
        )
    }

    // The return type is inferred from the delegate, so changing the delegate's return type
    // silently changes this override's type too, as long as it still satisfies the interface. As a
    // suspend function it must be called from a coroutine, unlike the Rx-returning methods around
    // it.
    override suspend fun callTransactionContentTypeDetailPagination(
        contentTypeId: Int,
        group: String?,
        filter: HashMap<String, Any>?,
        searchKey: String?
    ) = transactionRepositoryImpl.callTransactionContentTypeDetailPagination(contentTypeId, group, filter, searchKey)

    override fun callTransactionContentTypeList(): Single<Response<List<BaseContentType>>> {
        return transactionRepositoryImpl.callTransactionContentTypeList()
    }

    // The Response<Void> body is always null under Retrofit, so success is read from the HTTP
    // status alone.
    override fun callUnFollowPlaylist(csrftoken: String, playlist_id: Int): Single<Response<Void>> {
        return playListRepositoryImpl.callUnFollowPlaylist(csrftoken, playlist_id)
    }

    override fun callUpdateComponent(
        csrftoken: String,
        flashCardId: Int,
        cardId: Int,
        body: FlashCardComponentRequest
    ): Single<Response<UgcMainResponse.FlashCardComponentResponse>> {
        return ugcRepositoryImpl.callUpdateComponent(csrftoken, flashCardId, cardId, body)
    }

    override fun callUpdateIdentificationSuggestion(
        csrftoken: String,
        isSuggestion: Boolean
    ): Single<Response<IdentifyStatus>> {
        return identificationRepositoryImpl.callUpdateIdentificationSuggestion(
            csrftoken,
            isSuggestion
        )
    }

    override fun callUpdateImageLearningPlayList(
        csrftoken: String,
        playlist_id: Int,
        updatePlaylistRequestImage: UpdatePlaylistRequestImage
    ): Single<Response<Playlist>> {
        return playListRepositoryImpl.callUpdateImageLearningPlayList(
            csrftoken,
            playlist_id,
            updatePlaylistRequestImage
        )
    }

    override fun callUpdateImageSelect(
        csrfttoken: String,
        videoId: Int,
        body: UploadUgcImageSelectRequest
    ): Single<Response<UgcMainResponse>> {
        return ugcRepositoryImpl.callUpdateImageSelect(csrfttoken, videoId, body)
    }

    override fun callUpdateImageSelectAudio(
        csrfttoken: String,
        audioId: Int,
        body: UploadUgcImageAudioSelectRequest
    ): Single<Response<UgcMainResponse>> {
        return ugcRepositoryImpl.callUpdateImageSelectAudio(csrfttoken, audioId, body)
    }

    override fun callUpdateImageUpload(
        csrfttoken: String,
        videoId: Int,
        body: UploadUgcImageUploadRequest
    ): Single<Response<UgcMainResponse>> {
        return ugcRepositoryImpl.callUpdateImageUpload(csrfttoken, videoId, body)
    }

    override fun callUpdateImageUploadAudio(
        csrfttoken: String,
        audioId: Int,
        body: UploadUgcImageUploadRequest
    ): Single<Response<UgcMainResponse>> {
        return ugcRepositoryImpl.callUpdateImageUploadAudio(csrfttoken, audioId, body)
    }

    // Also inferred from the delegate. It takes a csrftoken because it changes server state.
    override fun callUpdateLearningPathViewType(
        csrftoken: String,
        accountId: Int,
        updateLearningPathViewTypeRequest: UpdateLearningPathViewTypeRequest
    ) = learningPathRepositoryImpl.callUpdateLearningPathViewType(
        csrftoken,
        accountId,
        updateLearningPathViewTypeRequest
    )

    override fun callUpdateLearningPlayList(
        csrftoken: String,
        playlist_id: Int,
        updatePlaylistRequest: UpdatePlaylistRequest
    ): Single<Response<Playlist>> {
        return playListRepositoryImpl.callUpdateLearningPlayList(
            csrftoken,
            playlist_id,
            updatePlaylistRequest
        )
    }

    override fun callUpdatePlaylistSetting(
        csrftoken: String,
        playlist_id: Int,
        postPlaylistSetting: PostPlaylistSetting
    ): Single<Response<Playlist>> {
        return playListRepositoryImpl.callUpdatePlaylistSetting(
            csrftoken,
            playlist_id,
            postPlaylistSetting
        )
    }

    // name is sent as a separate RequestBody alongside the file part. Callers must build both
    // parts themselves, since nothing here converts a file or string.
    override fun callUpload(
        csrftoken: String,
        body: MultipartBody.Part,
        name: RequestBody
    ): Single<Response<BaseUpload>> {
        return formRepositoryImpl.callUpload(csrftoken, body, name)
    }

    // Returns the raw ResponseBody, so no typed model is parsed on success.
    override fun callUploadDelete(
        csrftoken: String,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return formRepositoryImpl.callUploadDelete(csrftoken, uploadId)
    }

    override fun callUploadProfileImage(
        csrftoken: String,
        profileMeRequest: UploadProfileImageRequest
    ): Single<Response<Profile>> {
        return accountRepositoryImpl.callUploadProfileImage(csrftoken, profileMeRequest)
    }

    // Same argument handling as the team leader board. Both leader boards go to
    // engagementRepositoryImpl and differ only in the delegate method called.
    override fun callUserLeaderBoardRankList(
        datePeriod: Int?,
        dateStart: String?,
        dateEnd: String?,
        departmentId: Int?
    ): Observable<LeaderBoardRanks> {
        return engagementRepositoryImpl.callUserLeaderBoardRankList(datePeriod, dateStart, dateEnd, departmentId)
    }

    override fun callVersion(version: String, device: String): Single<Response<Version>> {
        return versionRepositoryImpl.callVersion(version, device)
    }

    // Same arguments and result type as callVideoResumable, but it goes to a separate delegate
    // method. Pick the one that matches the endpoint the upload should reach.
    override fun callVideo4Resumable(
        csrftoken: String,
        videoId: Int,
        body: MultipartBody.Part,
        fileUpload: java.util.HashMap<String, RequestBody>
    ): Single<Response<BaseAttachment>> {
        return ugcRepositoryImpl.callVideo4Resumable(csrftoken, videoId, body,fileUpload)
    }

    // Like the content request below, this returns Response<Void>, so only the status code tells
    // the caller whether the request took effect.
    override fun callVideoCancelContentRequest(
        csrftoken: String,
        videoId: Int
    ): Single<Response<Void>> {
        return ugcRepositoryImpl.callVideoCancelContentRequest(csrftoken, videoId)

    }

    // The request body is a response-side model type, UgcMainResponse.FlashResponseBody, forwarded
    // as is to ugcRepositoryImpl.
    override fun callVideoCardId(
        csrftoken: String,
        flashCardResponseBody: UgcMainResponse.FlashResponseBody
    ): Single<Response<UgcMainResponse>> {
        return ugcRepositoryImpl.callVideoCardId(csrftoken, flashCardResponseBody)
    }

    override fun callVideoContentRequest(
        csrftoken: String,
        videoId: Int
    ): Single<Response<Void>> {
        return ugcRepositoryImpl.callVideoContentRequest(csrftoken, videoId)
    }

    override fun callVideoDetail(videoId: Int): Single<Response<LearningMaterial>> {
        return videoRepositoryImpl.callVideoDetail(videoId)
    }

    // ordering is passed through as a string. Valid values are whatever the delegate and server
    // accept, since nothing here checks them.
    override fun callVideoDiscussion(
        video_id: Int,
        page_index: Int,
        ordering: String
    ): Single<Response<BaseResponseList>> {
        return videoRepositoryImpl.callVideoDiscussion(video_id, page_index, ordering)
    }

    override fun callVideoDiscussionDeletePost(
        csrftoken: String,
        video_id: Int,
        discussionId: Int
    ): Single<Response<ResponseBody>> {
        return videoRepositoryImpl.callVideoDiscussionDeletePost(csrftoken, video_id, discussionId)
    }

    // The edited fields are sent as a plain string map rather than a DiscussionRequest, unlike
    // callVideoDiscussionPost.
    override fun callVideoDiscussionEditPost(
        csrftoken: String,
        video_id: Int,
        discussionId: Int,
        body: HashMap<String, String>
    ): Single<Response<Discussion>> {
        return videoRepositoryImpl.callVideoDiscussionEditPost(
            csrftoken,
            video_id,
            discussionId,
            body
        )
    }

    override fun callVideoDiscussionPost(
        csrftoken: String,
        video_id: Int,
        discussionRequest: DiscussionRequest
    ): Single<Response<Discussion>> {
        return videoRepositoryImpl.callVideoDiscussionPost(csrftoken, video_id, discussionRequest)
    }

    override fun callVideoDiscussionReaction(
        csrftoken: String,
        video_id: Int,
        discussionId: Int
    ): Single<Response<Reaction>> {
        return videoRepositoryImpl.callVideoDiscussionReaction(csrftoken, video_id, discussionId)
    }

    override fun callVideoDiscussionReplyList(
        video_id: Int,
        discussionId: Int
    ): Single<Response<BaseResponseList>> {
        return videoRepositoryImpl.callVideoDiscussionReplyList(video_id, discussionId)
    }

    // Enrolling returns a Transaction, not a LearningMaterial, even though it goes through the
    // video delegate.
    override fun callVideoEnroll(contentId: Int): Single<Response<Transaction>> {
        return videoRepositoryImpl.callVideoEnroll(contentId)
    }

    // Progress logs for videos go through progressLogRepositoryImpl, not the video delegate.
    // page_index selects which page of the log is fetched.
    override fun callVideoProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        return progressLogRepositoryImpl.callVideoProgressLog(content_id, page_index)
    }

    // Upload goes to ugcRepositoryImpl, not videoRepositoryImpl. Here, as in callVideo4Resumable,
    // HashMap is java.util.HashMap (the imported type), so both parameter spellings in this file
    // denote the same type. The multipart part and the fileUpload map are forwarded together in
    // one call.
    override fun callVideoResumable(
        csrftoken: String,
        videoId: Int,
        body: MultipartBody.Part,
        fileUpload: java.util.HashMap<String, RequestBody>
    ): Single<Response<BaseAttachment>> {
        return ugcRepositoryImpl.callVideoResumable(csrftoken, videoId, body,fileUpload)
    }

    // Returns an Observable of the raw ResponseBody. Parsing of the check result is left to the
    // caller.
    override fun callVideoResumableCheck(videoId: Int): Observable<Response<ResponseBody>> {
        return ugcRepositoryImpl.callVideoResumableCheck(videoId)
    }

    override fun callVideoReview(contentId: Int): Single<Response<BaseResponseList>> {
        return videoRepositoryImpl.callVideoReview(contentId)
    }

    override fun callVideoReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        return videoRepositoryImpl.callVideoReviewEditPost(
            csrftoken,
            contentId,
            reviewMessageRequest
        )
    }


}
