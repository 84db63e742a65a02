package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.request.ChatNotificationResponse
import com.talsazo.hrd.data.model.request.CoordinatorResponse
import com.talsazo.hrd.data.model.request.DiscussionRequest
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.request.ValidateAuthLoginRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.account.Avatar
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.data.model.response.success.calendar.CalendarMonth
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeDetail
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.data.model.response.success.discussion.Reaction
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningplaylist.ContentIdRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistType
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog
import com.talsazo.hrd.data.model.response.success.schduleconflict.CancelMultipleContentRequest
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.AccountRepositoryImpl
import com.talsazo.hrd.data.repository.ActivityRepository
import com.talsazo.hrd.data.repository.AnalyticRepository
import com.talsazo.hrd.data.repository.ArticleRepository
import com.talsazo.hrd.data.repository.ArticleRepositoryImpl
import com.talsazo.hrd.data.repository.AudioRepository
import com.talsazo.hrd.data.repository.AudioRepositoryImpl
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.AuthRepositoryImpl
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.CalendarRepositoryImpl
import com.talsazo.hrd.data.repository.CategoryRepository
import com.talsazo.hrd.data.repository.CategoryRepositoryImpl
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.CheckInRepositoryImpl
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.ContentRepositoryImpl
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CsrfRepository
import com.talsazo.hrd.data.repository.DocumentRepository
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EngagementRepositoryImpl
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
import com.talsazo.hrd.data.repository.NewChatRepositoryImpl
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
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.request.TermsAcceptRequest
import io.reactivex.Single
import java.util.HashMap
import kotlinx.coroutines.flow.i_2
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Facade that presents every repository interface as one object, so callers depend on a single
 * type. Each method shown here hands its arguments, in the same order and unchanged, to one
 * constructor-injected repository and returns that repository's result as is. No threading, retry,
 * caching or error mapping is added at this layer, so any such behaviour has to live in the
 * repository or the caller. The target repository does not always match the method name, so check
 * the routing before moving a call.
 */
class DataManager constructor(
    private val accountRepository: AccountRepositoryImpl,
    private val authRepository: AuthRepositoryImpl,
    private val categoryRepository: CategoryRepositoryImpl,
    private val calendarRepository: CalendarRepositoryImpl,
    private val contentRepository: ContentRepositoryImpl,
    private val eventRepository: EventRepositoryImpl,
    private val checkInRepository: CheckInRepositoryImpl,
    private val progressLogRepository: ProgressLogRepositoryImpl,
    private val articleRepository: ArticleRepositoryImpl,
    private val audioRepository: AudioRepositoryImpl,
    private val termRepository: TermRepositoryImpl,
    private val playListRepository: PlayListRepositoryImpl,
    private val ugcRepository: UGCRepositoryImpl,
    private val engagementRepository :EngagementRepositoryImpl,
    private val newChatRepository :NewChatRepositoryImpl
) : AccountRepository, AuthRepository, CategoryRepository,
    CalendarRepository, ContentRepository, CourseRepository, ActivityRepository,
    BaseServiceRepository, EventRepository, LearningPathRepository, LearningHistoryRepository,
    LearningPathScheduleRepository, AnalyticRepository, CheckInRepository, ExamRepository, OnBoardRepository,
    ExploreRepository, FilterRepository, FormRepository, HomeRepository, IdentificationRepository,
    InstructorRepository, MessengerRepository, NewsUpdateRepository, NotificationRepository,
    PageRepository, ProviderRepository, ProgressLogRepository, PublicLearningRepository,
    RequestFormRepository, SearchRepository, Search5Repository, SubCategoryRepository,
    SuggestionRepository, SurveyRepository, TransactionRepository, VersionRepository,
    EnrollWithApiUrlRepository, LiveRepository, LearningContentRepository, VideoRepository,
    ArticleRepository, ExternalVideoRepository, AudioRepository, DocumentRepository,
    FlashCardRepository, TermRepository, TeamDashboardRepository, PlayListRepository,
    UGCRepository, TagRepository, OMRepository,EngagementRepository,GrowRepository,
    CsrfRepository,EquivalentRepository,ChallengeContentRepository,NodeRepository
    ,NewChatRepository,EcoSystemRepository{
    /**
     * Call Article SlotStamp
     * @param contentId Integer (mandatory)
     * @param action Integer (mandatory)
     * @param duration Integer (mandatory)
     * @param durationUse Integer (mandatory)
     * @param durationDiff Integer (mandatory)
     * @param durationMax Integer (mandatory)
     * @param device String (mandatory)
     * @return Single<Response<[BaseProgress]>>
     */
    override fun callArticleSlotStamp(
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        // Same seven-argument order as the audio slot stamp. Since the Int parameters are
        // interchangeable to the compiler, any reordering in the interface must be mirrored here
        // by hand.
        return articleRepository.callArticleSlotStamp(
            contentId,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            device
        )
    }

    /**
     * Call AudioCancelContentRequest - Audio id
     * @param csrftoken String (mandatory)
     * @param videoId Integer (mandatory)
     * @return Single<Response<Void>>
     */
    override fun callAudioCancelContentRequest(
        csrftoken: String,
        videoId: Int
    ): Single<Response<Void>> {
        // Audio cancel goes to the UGC repository, not the audio repository, like the other
        // content-request calls. The Void body carries no value, so callers judge success from the
        // Response status alone.
        return ugcRepository.callAudioCancelContentRequest(csrftoken, videoId)
    }

    /**
     * Call AudioContentRequest - Audio id
     * @param csrftoken String (mandatory)
     * @param audioId Integer (mandatory)
     * @return Single<Response<Void>>
     */
    override fun callAudioContentRequest(
        csrftoken: String,
        audioId: Int
    ): Single<Response<Void>> {
        // Routed to the UGC repository, like the cancel call above. The result is a Void body, so
        // only the status tells the caller whether the request was accepted.
        return ugcRepository.callAudioContentRequest(csrftoken, audioId)
    }

    /**
     * Call AudioDetail - Audio id
     * @param audioId Integer (mandatory)
     * @return Single<Response<LearningMaterial>>
     */
    override fun callAudioDetail(
        audioId: Int
    ): Single<Response<LearningMaterial>> {
        // Audio detail is returned as a LearningMaterial, not a type specific to audio.
        return audioRepository.callAudioDetail(audioId)
    }

    /**
     * Call AudioDiscussion - Audio id
     * @param audio_id Integer (mandatory)
     * @param page_index Integer (mandatory)
     * @param ordering String (mandatory)
     * @return Single<Response<BaseResponseList>>
     */
    override fun callAudioDiscussion(
        audio_id: Int,
        page_index: Int,
        ordering: String
    ): Single<Response<BaseResponseList>> {
        // page_index and ordering are forwarded unchanged; this layer sets no default sort.
        return audioRepository.callAudioDiscussion(audio_id, page_index, ordering)
    }

    /**
     * Call AudioDiscussionDeletePost - Audio id
     * @param csrftoken String (mandatory)
     * @param audio_id Integer (mandatory)
     * @param discussionId Integer (mandatory)
     * @return Single<Response<ResponseBody>>
     */
    override fun callAudioDiscussionDeletePost(
        csrftoken: String,
        audio_id: Int,
        discussionId: Int
    ): Single<Response<ResponseBody>> {
        // Delete, edit, post and reaction calls for audio discussions all take a csrftoken from
        // the caller; this class never obtains one itself.
        return audioRepository.callAudioDiscussionDeletePost(csrftoken, audio_id, discussionId)
    }

    /**
     * Call AudioDiscussionEditPost - Audio id
     * @param csrftoken String (mandatory)
     * @param audio_id Integer (mandatory)
     * @param discussionId Integer (mandatory)
     * @param body
     * @return Single<Response<Discussion>>
     */
    override fun callAudioDiscussionEditPost(
        csrftoken: String,
        audio_id: Int,
        discussionId: Int,
        body: HashMap<String, String>
    ): Single<Response<Discussion>> {
        // The edit body map is handed on as the same instance, so changes the caller makes before
        // subscription could still reach the repository.
        return audioRepository.callAudioDiscussionEditPost(csrftoken, audio_id, discussionId, body)
    }

    /**
     * Call AudioDiscussionPost - Audio id
     * @param csrftoken String (mandatory)
     * @param audio_id Integer (mandatory)
     * @param discussionRequest
     * @return Single<Response<Discussion>>
     */
    override fun callAudioDiscussionPost(
        csrftoken: String,
        audio_id: Int,
        discussionRequest: DiscussionRequest
    ): Single<Response<Discussion>> {
        return audioRepository.callAudioDiscussionPost(csrftoken,audio_id, discussionRequest)
    }

    /**
     * Call AudioDiscussionReaction - Audio id
     * @param csrftoken String (mandatory)
     * @param audio_id Integer (mandatory)
     * @param discussionId Integer (mandatory)
     * @return Single<Response<Reaction>>
     */
    override fun callAudioDiscussionReaction(
        csrftoken: String,
        audio_id: Int,
        discussionId: Int
    ): Single<Response<Reaction>> {
        return audioRepository.callAudioDiscussionReaction(csrftoken, audio_id, discussionId)
    }

    /**
     * Call AudioDiscussionReplyList - Audio id
     * @param audio_id Integer (mandatory)
     * @param discussionId Integer (mandatory)
     * @return Single<Response<BaseResponseList>>
     */
    override fun callAudioDiscussionReplyList(
        audio_id: Int,
        discussionId: Int
    ): Single<Response<BaseResponseList>> {
        return audioRepository.callAudioDiscussionReplyList(audio_id, discussionId)
    }

    /**
     * Call AudioEnroll - Audio id
     * @param contentId Integer (mandatory)
     * @return Single<Response<Transaction>>
     */
    override fun callAudioEnroll(contentId: Int): Single<Response<Transaction>> {
        // Enrolment returns a Transaction and needs no csrftoken, unlike the other writes to
        // audio.
        return audioRepository.callAudioEnroll(contentId)
    }

    /**
     * Call AudioProgressLog - Audio id
     * @param content_id Integer (mandatory)
     * @param page_index Integer (mandatory)
     * @return Single<Response<ProgressLog>>
     */
    override fun callAudioProgressLog(
        content_id: Int,
        page_index: Int
    ): Single<Response<ProgressLog>> {
        // Audio progress history comes from the progress-log repository. page_index is passed
        // through without any bounds check here.
        return progressLogRepository.callAudioProgressLog(content_id, page_index)
    }

    /**
     * Call AudioResumable
     * @param csrftoken String (mandatory)
     * @param audioId Integer (mandatory)
     * @param body
     * @param fileUpload
     * @return Single<Response<[BaseAttachment]>>
     */
    override fun callAudioResumable(
        csrftoken: String,
        audioId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<BaseAttachment>> {
        // Upload goes through the UGC repository. The single file part and the map of extra form
        // parts are handed on as given; this layer makes no copy and adds no size check.
        return ugcRepository.callAudioResumable(csrftoken, audioId, body, fileUpload)
    }

    /**
     * Call AudioReview
     * @param contentId Integer (mandatory)
     * @return Single<Response<[BaseResponseList]>>
     */
    override fun callAudioReview(
        contentId: Int
    ): Single<Response<BaseResponseList>> {
        // Audio reviews are read through the audio repository. The review post and edit calls
        // below take a csrftoken.
        return audioRepository.callAudioReview(contentId)
    }

    /**
     * Call AudioReviewEditPost
     * @param csrftoken String (mandatory)
     * @param contentId Integer (mandatory)
     * @param reviewMessageRequest
     * @return Single<Response<ReviewMessage>>
     */
    override fun callAudioReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        return audioRepository.callAudioReviewEditPost(csrftoken, contentId, reviewMessageRequest)
    }

    /**
     * Call AudioReviewPost - Audio id
     * @param csrftoken String (mandatory)
     * @param contentId Integer (mandatory)
     * @param reviewMessageRequest
     * @return Single<Response<ReviewMessage>>
     */
    override fun callAudioReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        return audioRepository.callAudioReviewPost(csrftoken, contentId, reviewMessageRequest)
    }

    /**
     * Call AudioSlotStamp
     * @param audio_id Integer (mandatory)
     * @param action Integer (mandatory)
     * @param duration Integer (mandatory)
     * @param durationUse Integer (mandatory)
     * @param durationDiff Integer (mandatory)
     * @param durationMax Integer (mandatory)
     * @param device String (mandatory)
     * @return Single<Response<[BaseProgress]>>
     */
    override fun callAudioSlotStamp(
        audio_id: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        // Seven positional arguments, six of them Int, are forwarded by position. A swap, such as
        // durationUse with durationDiff, still compiles and silently sends wrong progress values,
        // so keep this order the same as the interface's parameter order.
        return audioRepository.callAudioSlotStamp(
            audio_id,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            device
        )
    }

    /**
     * Call AudioUGC
     * @param contentId Integer (mandatory)
     * @return Single<Response<[UgcMainResponse]>>
     */
    override fun callAudioUGC(
        contentId: Int
    ): Single<Response<UgcMainResponse>> {
        // Audio UGC data is served by the UGC repository, not the audio repository.
        return ugcRepository.callAudioUGC(contentId)
    }

    /**
     * Call AuthLogin
     * @param validateAuthLoginRequest (mandatory)
     * @return Single<BaseResponse<[JwtDataToken]>>
     */
    override fun callAuthLogin(
        validateAuthLoginRequest: ValidateAuthLoginRequest
    ): Single<BaseResponse<JwtDataToken>> {
        // Returns a BaseResponse wrapper rather than the Retrofit Response used by most methods
        // here, so callers read the result differently for login.
        return authRepository.callAuthLogin(validateAuthLoginRequest)
    }

    /**
     * Call AuthLogout
     * @return Single<Response<[Unit]>>
     */
    override fun callAuthLogout(): Single<Response<Unit>> {
        // Logout for the current session, with a Unit body. It is separate from the logout-all
        // call below.
        return authRepository.callAuthLogout()
    }

    /**
     * Call AuthLogoutAll
     * @return Single<Response<[Unit]>>
     */
    override fun callAuthLogoutAll(): Single<Response<Unit>> {
        // Logout-all goes through the same auth repository as the single logout.
        return authRepository.callAuthLogoutAll()
    }

    /**
     * Call Avatar
     * @return Single<Response<[Avatar]>>
     */
    override fun callAvatar(): Single<Response<Avatar>> {
        return accountRepository.callAvatar()
    }

    /**
     * Call CalendarAllDay
     * @return Single<Response<List<[CalendarEvent]>>>
     */
    override fun callCalendarAllDay(
        year: Int,
        month: Int,
        day: Int
    ): Single<Response<List<CalendarEvent>>> {
        // year, month and day are all Int and forwarded by position, so the order must match the
        // repository signature exactly. Nothing here checks that the date is valid.
        return calendarRepository.callCalendarAllDay(year, month, day)
    }

    /**
     * Call CalendarAllMonth
     * @return Single<Response<List<[CalendarMonth]>>>
     */
    override fun callCalendarAllMonth(
        year: Int,
        month: Int
    ): Single<Response<List<CalendarMonth>>> {
        // year and month are forwarded by position without validation.
        return calendarRepository.callCalendarAllMonth(year, month)
    }

    /**
     * Call CalendarMyDay
     */
    override suspend fun callCalendarMyDay(
        year: Int,
        month: Int,
        day: Int
    ):i_2{
        // Unlike most calls here, this is a suspend function and not a Single. It can only be
        // called from a coroutine or another suspend function, and it finishes before returning
        // instead of handing back a deferred stream.
        return calendarRepository.callCalendarMyDay(year, month, day)
    }

    /**
     * Call CalendarMyMonth
     */
    override suspend fun callCalendarMyMonth(
        year: Int,
        month: Int
    ): i_2 {
        // Suspend function like the day variant; it must be called from a coroutine context.
        return calendarRepository.callCalendarMyMonth(year, month)
    }

    /**
     * Call CancelContentReasonList
     * @return Single<Response<[BaseResponseList]>>
     */
    override fun callCancelContentReasonList(): Single<Response<BaseResponseList>> {
        return contentRepository.callCancelContentReasonList()
    }

    /**
     * Call CancelContentRequest - Flashcard id
     * @param csrftoken String (mandatory)
     * @param flashcardId Integer (mandatory)
     * @return Single<Response<Void>>
     */
    override fun callCancelContentRequest(
        csrftoken: String,
        flashcardId: Int
    ): Single<Response<Void>> {
        // Despite the generic name, this cancels a flashcard request and is routed to the UGC
        // repository. The parameter is a flashcard id, not a general content id.
        return ugcRepository.callCancelContentRequest(csrftoken, flashcardId)
    }

    /**
     * Call CancelMultipleContent
     * @param csrftoken String  (mandatory)
     * @param cancelMultipleContentRequest
     * @return Single<Response<ResponseBody>>
     */
    override fun callCancelMultipleContent(
        csrftoken: String,
        cancelMultipleContentRequest: CancelMultipleContentRequest
    ): Single<Response<ResponseBody>> {
        // Multiple-content cancellation goes to the content repository, unlike the single
        // flashcard cancel, which uses the UGC repository.
        return contentRepository.callCancelMultipleContent(csrftoken, cancelMultipleContentRequest)
    }

    /**
     * Call CardDelete
     * @param csrftoken String (mandatory)
     * @param flashcardId Integer (mandatory)
     * @param cardIdSelect
     * @return Single<Response<UgcMainResponse.FlashCardList>>
     */
    override fun callCardDelete(
        csrftoken: String,
        flashcardId: Int,
        cardIdSelect: UgcMainResponse.DuplicateResponse
    ): Single<Response<UgcMainResponse.FlashCardList>> {
        // The card selection is sent as a DuplicateResponse, the same type the duplicate call
        // uses. The result is the updated card list for the flashcard.
        return ugcRepository.callCardDelete(csrftoken, flashcardId, cardIdSelect)
    }

    /**
     * Call CardDuplicate
     * @param csrftoken String (mandatory)
     * @param flashcardId Integer (mandatory)
     * @param cardIdSelect
     * @return Single<Response<UgcMainResponse.FlashCardList>>
     */
    override fun callCardDuplicate(
        csrftoken: String,
        flashcardId: Int,
        cardIdSelect: UgcMainResponse.DuplicateResponse
    ): Single<Response<UgcMainResponse.FlashCardList>> {
        // Shares the DuplicateResponse selection type with card delete. Keep both calls in step if
        // that type changes.
        return ugcRepository.callCardDuplicate(csrftoken, flashcardId, cardIdSelect)
    }

    /**
     * Call CardList
     * @param csrftoken String (mandatory)
     * @param flashcardId Integer (mandatory)
     * @return Single<Response<UgcMainResponse.FlashCardList>>
     */
    override fun callCardList(
        csrftoken: String,
        flashcardId: Int
    ): Single<Response<UgcMainResponse.FlashCardList>> {
        // Needs a csrftoken even though it only lists cards, unlike the other read-only calls
        // here.
        return ugcRepository.callCardList(csrftoken, flashcardId)
    }

    /**
     * Call CategoryContentType
     * @param categoryId Integer (mandatory)
     * @param contentTypeId Integer (mandatory)
     * @param page_index Integer (mandatory)
     * @param filter (mandatory)
     * @return Single<Response<BaseResponseList>>
     */
    override fun callCategoryContentType(
        categoryId: Int,
        contentTypeId: Int,
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        // categoryId, contentTypeId and page_index are all Int and forwarded by position. The
        // filter map is handed on as the same instance.
        return categoryRepository.callCategoryContentType(
            categoryId,
            contentTypeId,
            page_index,
            filter
        )
    }

    /**
     * Call CategoryContentTypeList
     * @param categoryId Integer  (mandatory)
     * @return Single<Response<List<BaseContentType>>>
     */
    override fun callCategoryContentTypeList(
        categoryId: Int
    ): Single<Response<List<BaseContentType>>> {
        // Returns the content types available under one category as a plain list, not a paged
        // BaseResponseList.
        return categoryRepository.callCategoryContentTypeList(categoryId)
    }

    /**
     * Call CategoryDetail
     * @param categoryId Integer  (mandatory)
     * @return Single<Response<Category>>
     */
    override fun callCategoryDetail(categoryId: Int): Single<Response<Category>> {
        return categoryRepository.callCategoryDetail(categoryId)
    }

    /**
     * Call CategoryList
     * @param page_index Integer (mandatory)
     * @param page_size Integer (mandatory)
     * @param filter (mandatory)
     * @return Single<Response<[BaseResponseList]>>
     */
    override fun callCategoryList(
        page_index: Int,
        page_size: Int,
        filter: HashMap<String, String>
    ): Single<Response<BaseResponseList>> {
        // page_index and page_size are both Int and forwarded by position. A swap compiles but
        // requests the wrong page.
        return categoryRepository.callCategoryList(page_index, page_size, filter)
    }

    /**
     * Call CategorySearch
     * @param categoryId Integer (mandatory)
     * @param page_index Integer (mandatory)
     * @param keyWord String (mandatory)
     * @param contentTypeId String (mandatory)
     * @return Single<Response<BaseResponseList>>
     */
    override fun callCategorySearch(
        categoryId: Int,
        page_index: Int,
        keyWord: String,
        contentTypeId: String
    ): Single<Response<BaseResponseList>> {
        // keyWord and contentTypeId are both String, so a swap would compile. Keep the positional
        // order identical to the repository.
        return categoryRepository.callCategorySearch(categoryId, page_index, keyWord, contentTypeId)
    }

    /**
     * Call ChallengeDetail
     * @param accountId Integer (optional)
     * @param contentType String (mandatory)
     * @param contentId Integer (mandatory)
     * @param page Integer (mandatory)
     * @param page_size Integer (mandatory)
     * @return Single<Response<ChallengeDetail>>
     */
    override fun callChallengeDetail(
        accountId: Int?,
        contentType: String,
        contentId: Int,
        page: Int,
        page_size: Int
    ): Single<Response<ChallengeDetail>> {
        // Challenge data is served by the engagement repository. accountId may be null and is
        // forwarded as null; this layer supplies no default account.
        return engagementRepository.callChallengeDetail(accountId, contentType,
           contentId, page, page_size)
    }

    /**
     * Call ChallengePoint
     * @param contentType String (optional)
     * @param contentId Integer (mandatory)
     * @return Single<Response<Criteria>>
     */
    override fun callChallengePoint(contentType: String?, contentId: Int): Single<Response<Criteria>> {
        // contentType may be null and is passed through unchanged to the engagement repository.
        return engagementRepository.callChallengePoint(contentType, contentId)
    }

    /**
     * Call ChangePlaylistClassProgram
     * @param csrftoken String  (mandatory)
     * @param playlistId Integer  (mandatory)
     * @param classProgramId Integer  (mandatory)
     * @param contentIdRequest
     * @return Single<Response<PlaylistContentSetting>>
     */
    override fun callChangePlaylistClassProgram(
        csrftoken: String,
        playlistId: Int,
        classProgramId: Int,
        contentIdRequest: ContentIdRequest
    ): Single<Response<PlaylistContentSetting>> {
        // Playlist program changes take the playlist id, then the class program id, both Int. The
        // order matters, because a swap still compiles.
        return playListRepository.callChangePlaylistClassProgram(
            csrftoken,
            playlistId,
            classProgramId,
            contentIdRequest
        )
    }

    /**
     * Call ChangePlaylistPublicType
     * @param csrftoken String  (mandatory)
     * @param playlist_id Integer  (mandatory)
     * @param postPlaylistType
     * @return Single<Response<Void>>
     */
    override fun callChangePlaylistPublicType(
        csrftoken: String,
        playlist_id: Int,
        postPlaylistType: PostPlaylistType
    ): Single<Response<Void>> {
        // The Void body means success is known only from the Response status.
        return playListRepository.callChangePlaylistPublicType(csrftoken, playlist_id, postPlaylistType)
    }

    /**
     * Call ChatNotification
     * @return Single<Response<[ChatNotificationResponse]>>
     */
    override fun callChatNotification(): Single<Response<ChatNotificationResponse>> {
        // Chat notification status comes from the new-chat repository.
        return newChatRepository.callChatNotification()
    }

    /**
     * Call ChatSupport
     * @return Single<Response<[CoordinatorResponse]>>
     */
    override fun callChatSupport(): Single<Response<CoordinatorResponse>> {
        // Support coordinator details come from the new-chat repository, like chat notifications.
        return newChatRepository.callChatSupport()
    }

    /**
     * Call CheckDataConsentAccept
     * @param csrftoken String (mandatory)
     * @param termsAcceptRequest
     * @return Single<Response<Profile>>
     */
    override fun callCheckDataConsentAccept(
        csrftoken: String,
        termsAcceptRequest: TermsAcceptRequest
    ): Single<Response<Profile>> {
        // Data-consent acceptance goes to the term repository and returns the updated Profile.
        // Callers can use that Profile instead of fetching it again.
        return termRepository.callCheckDataConsentAccept(csrftoken, termsAcceptRequest)
    }

    /**
     * Call CheckIn
     * @param code String (mandatory)
     * @param source String (mandatory)
     * @return Single<Response<[CheckIn]>>
     */
    override fun callCheckIn(code: String, source: String): Single<Response<CheckIn>> {
        // Code-based check-in uses the check-in repository. Conference check-in below uses the
        // event repository instead.
        return checkInRepository.callCheckIn(code, source)
    }

    /**
     * Call CheckInConference
     * @param eventId Int
     * @param sessionId Int
     * @return Single<Response<[CheckIn]>>
     */
    override fun callCheckInConference(eventId: Int, sessionId: Int): Single<Response<CheckIn>> {
        // Conference check-in is routed to the event repository, not the check-in repository,
        // though both return CheckIn. eventId and sessionId are both Int and forwarded by
        // position.
        return eventRepository.callCheckInConference(eventId, sessionId)
    }

}
