package com.talsazo.hrd.data

import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.commo.repository.OMRepository
import com.talsazo.commo.repository.OMRepositoryImpl
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.request.LiveMessengerRequest
import com.talsazo.hrd.data.model.request.LoginRequest
import com.talsazo.hrd.data.model.request.LoginSocialRequest
import com.talsazo.hrd.data.model.request.NotificationReadRequest
import com.talsazo.hrd.data.model.request.NotificationRequest
import com.talsazo.hrd.data.model.request.ValidateAuthCode
import com.talsazo.hrd.data.model.request.ValidateMTLLoginRequest
import com.talsazo.hrd.data.model.request.ValidateTokenWithSCGRequest
import com.talsazo.hrd.data.model.response.base.BaseMyProfile
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseSearch
import com.talsazo.hrd.data.model.response.success.account.Ability
import com.talsazo.hrd.data.model.response.success.classes.ClassesQrScanResponse
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.data.model.response.success.home.HomeResponse
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken
import com.talsazo.hrd.data.model.response.success.messenger.Message
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.data.model.response.success.notification.NotificationCount
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog
import com.talsazo.hrd.data.model.response.success.publicrequest.RequestForm
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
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
import com.talsazo.hrd.data.repository.CategoryRepositoryImpl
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
import com.talsazo.hrd.data.repository.EnrollWithApiUrlRepository
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.EventRepositoryImpl
import com.talsazo.hrd.data.repository.ExamRepository
import com.talsazo.hrd.data.repository.ExploreRepository
import com.talsazo.hrd.data.repository.ExploreRepositoryImpl
import com.talsazo.hrd.data.repository.ExternalVideoRepository
import com.talsazo.hrd.data.repository.FilterRepository
import com.talsazo.hrd.data.repository.FlashCardRepository
import com.talsazo.hrd.data.repository.FormRepository
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.HomeRepositoryImpl
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.InstructorRepository
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.LearningHistoryRepository
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LiveRepository
import com.talsazo.hrd.data.repository.LiveRepositoryImpl
import com.talsazo.hrd.data.repository.MessengerRepository
import com.talsazo.hrd.data.repository.MessengerRepositoryImpl
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewsUpdateRepository
import com.talsazo.hrd.data.repository.NewsUpdateRepositoryImpl
import com.talsazo.hrd.data.repository.NodeRepository
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.NotificationRepositoryImpl
import com.talsazo.hrd.data.repository.OnBoardRepository
import com.talsazo.hrd.data.repository.OnBoardRepositoryImpl
import com.talsazo.hrd.data.repository.PageRepository
import com.talsazo.hrd.data.repository.PlayListRepository
import com.talsazo.hrd.data.repository.ProgressLogRepository
import com.talsazo.hrd.data.repository.ProgressLogRepositoryImpl
import com.talsazo.hrd.data.repository.ProviderRepository
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.RequestFormRepository
import com.talsazo.hrd.data.repository.RequestFormRepositoryImpl
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.data.repository.SearchRepository
import com.talsazo.hrd.data.repository.SearchRepositoryImpl
import com.talsazo.hrd.data.repository.SubCategoryRepository
import com.talsazo.hrd.data.repository.SuggestionRepository
import com.talsazo.hrd.data.repository.SurveyRepository
import com.talsazo.hrd.data.repository.TagRepository
import com.talsazo.hrd.data.repository.TagRepositoryImpl
import com.talsazo.hrd.data.repository.TeamDashboardRepository
import com.talsazo.hrd.data.repository.TermRepository
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Forwards live, login, messenger, search, news, notification and onboard calls
 * to the repository implementations that back them.
 */
class DataManager constructor(
    private val accountRepo: AccountRepositoryImpl,
    private val authRepo: AuthRepositoryImpl,
    private val categoryRepo: CategoryRepositoryImpl,
    private val contentRepo: ContentRepositoryImpl,
    private val courseRepo: CourseRepositoryImpl,
    private val eventRepo: EventRepositoryImpl,
    private val onBoardRepo: OnBoardRepositoryImpl,
    private val exploreRepo: ExploreRepositoryImpl,
    private val homeRepo: HomeRepositoryImpl,
    private val messengerRepo: MessengerRepositoryImpl,
    private val newsUpdateRepo: NewsUpdateRepositoryImpl,
    private val notificationRepo: NotificationRepositoryImpl,
    private val progressLogRepo: ProgressLogRepositoryImpl,
    private val requestFormRepo: RequestFormRepositoryImpl,
    private val searchRepo: SearchRepositoryImpl,
    private val liveRepo: LiveRepositoryImpl,
    private val tagRepo: TagRepositoryImpl,
    private val omRepo: OMRepositoryImpl
) : AccountRepository, AuthRepository, CategoryRepository, CalendarRepository, ContentRepository,
    CourseRepository, ActivityRepository, BaseServiceRepository, EventRepository, LearningPathRepository,
    LearningHistoryRepository, LearningPathScheduleRepository, AnalyticRepository, CheckInRepository,
    ExamRepository, OnBoardRepository, ExploreRepository, FilterRepository, FormRepository, HomeRepository,
    IdentificationRepository, InstructorRepository, MessengerRepository, NewsUpdateRepository,
    NotificationRepository, PageRepository, ProviderRepository, ProgressLogRepository, PublicLearningRepository,
    RequestFormRepository, SearchRepository, Search5Repository, SubCategoryRepository, SuggestionRepository,
    SurveyRepository, TransactionRepository, VersionRepository, EnrollWithApiUrlRepository, LiveRepository,
    LearningContentRepository, VideoRepository, ArticleRepository, ExternalVideoRepository, AudioRepository,
    DocumentRepository, FlashCardRepository, TermRepository, TeamDashboardRepository, PlayListRepository,
    UGCRepository, TagRepository, OMRepository, EngagementRepository, GrowRepository, CsrfRepository,
    EquivalentRepository, ChallengeContentRepository, NodeRepository, NewChatRepository, EcoSystemRepository {

    // Every override in this class returns the delegate's Single unchanged. No retry, mapping or
    // threading is added here, so subscription and scheduling are left to the caller.
    override fun callLiveConflictValidation(liveId: Int): Single<Response<ContentConflictResponse>> =
        liveRepo.callLiveConflictValidation(liveId = liveId)

    // The csrftoken comes from the caller and is passed through unchanged. This class neither
    // fetches nor caches it.
    override fun callLiveConflictValidationLog(csrftoken: String, liveId: Int, contentConflictLogRequest: ContentConflictLogRequest): Single<Response<ResponseBody>> =
        liveRepo.callLiveConflictValidationLog(csrftoken = csrftoken, liveId = liveId, contentConflictLogRequest = contentConflictLogRequest)

    override fun callLiveDetail(liveId: Int): Single<Response<Live>> =
        liveRepo.callLiveDetail(liveId = liveId)

    override fun callLiveEnroll(liveId: Int): Single<Response<Transaction>> =
        liveRepo.callLiveEnroll(liveId = liveId)

    // Filter values here must be non-null, since the map holds Any. keyword may be null and is
    // forwarded as is.
    override fun callLiveList(page_index: Int, filter: HashMap<String, Any>, keyword: String?): Single<Response<BaseResponseList>> =
        liveRepo.callLiveList(page_index = page_index, filter = filter, keyword = keyword)

    // Live progress is served by progressLogRepo, not liveRepo. content_id and page_index are both
    // Int and passed by position, so their order has to match that repository.
    override fun callLiveProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> =
        progressLogRepo.callLiveProgressLog(content_id, page_index)

    // Arguments are passed by position, and the first six are all Int. Any reordering of
    // liveRepo's parameters would still compile but send values into the wrong slots, so keep this
    // list in step with callLiveSlotStamp there.
    override fun callLiveSlotStamp(
        liveId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<ResponseBody>> =
        liveRepo.callLiveSlotStamp(liveId, action, duration, durationUse, durationDiff, durationMax, device)

    // Account logins return a retrofit Response carrying a Profile. The token-based logins
    // forwarded to authRepo return a BaseResponse carrying a JwtDataToken, so the two groups need
    // different result handling.
    override fun callLogin(loginRequest: LoginRequest): Single<Response<Profile>> =
        accountRepo.callLogin(loginRequest = loginRequest)

    // This is the first of the authRepo logins. Each one returns a BaseResponse of JwtDataToken
    // rather than a Profile.
    override fun callLoginQrcode(code: String): Single<BaseResponse<JwtDataToken>> =
        authRepo.callLoginQrcode(code = code)

    override fun callLoginSocial(loginSocialRequest: LoginSocialRequest): Single<Response<Profile>> =
        accountRepo.callLoginSocial(loginSocialRequest = loginSocialRequest)

    override fun callLoginValidateAzure(validateTokenWithSCGRequest: ValidateTokenWithSCGRequest): Single<BaseResponse<JwtDataToken>> =
        authRepo.callLoginValidateAzure(validateTokenWithSCGRequest = validateTokenWithSCGRequest)

    // This is a suspend function, so it can only be called from a coroutine or another suspend
    // function, unlike its sibling login calls. The Single it returns still does nothing until it
    // is subscribed.
    override suspend fun callLoginValidateSCG(validateTokenWithSCGRequest: ValidateTokenWithSCGRequest): Single<BaseResponse<JwtDataToken>> =
        authRepo.callLoginValidateSCG(validateTokenWithSCGRequest = validateTokenWithSCGRequest)

    override fun callLoginValidateSSO(payload: ValidateAuthCode): Single<BaseResponse<JwtDataToken>> =
        authRepo.callLoginValidateSSO(payload = payload)

    override fun callMTLLogin(validateMTLLoginRequest: ValidateMTLLoginRequest): Single<BaseResponse<JwtDataToken>> =
        authRepo.callMTLLogin(validateMTLLoginRequest = validateMTLLoginRequest)

    // Material QR validation belongs to an event slot, so it is routed to eventRepo instead of a
    // content repository.
    override fun callMaterialQrcodeValidation(eventId: Int, slotId: Int): Single<Response<ClassesQrScanResponse>> =
        eventRepo.callMaterialQrcodeValidation(eventId = eventId, slotId = slotId)

    // Material type tags come from tagRepo and are fetched page by page using page_index.
    override fun callMaterialTypeTagList(page_index: Int): Single<Response<BaseResponseList>> =
        tagRepo.callMaterialTypeTagList(page_index = page_index)

    override fun callMessenger(): Single<Response<ArrayList<Messenger>>> =
        messengerRepo.callMessenger()

    // The fully qualified name pins the element type to the messenger Filter model.
    override fun callMessengerFilter(): Single<Response<ArrayList<com.talsazo.hrd.data.model.response.success.messenger.Filter>>> =
        messengerRepo.callMessengerFilter()

    override fun callMessengerInstructor(roomId: Int): Single<Response<ArrayList<Instructor>>> =
        messengerRepo.callMessengerInstructor(roomId)

    // id__lt and id__gt are both nullable Int passed by position. Swapping them compiles and
    // reverses the message window, so the order must stay aligned with messengerRepo.
    override fun callMessengerMessage(roomId: Int, id__lt: Int?, id__gt: Int?): Single<Response<ArrayList<Message>>> =
        messengerRepo.callMessengerMessage(roomId, id__lt, id__gt)

    // As with the conflict log, the caller must supply the csrftoken. The roomId, token and body
    // are forwarded by position.
    override fun callMessengerMessageComment(csrftoken: String, roomId: Int, messengerComment: LiveMessengerRequest): Single<Response<Message>> =
        messengerRepo.callMessengerMessageComment(csrftoken, roomId, messengerComment)

    override fun callMutiRequestFormList(): Single<Response<ArrayList<RequestForm>>> =
        requestFormRepo.callMutiRequestFormList()

    override fun callMyContent(): Single<Response<BaseResponseList>> =
        contentRepo.callMyContent()

    // This is the paged form of callMyContent. Both are served by contentRepo and return the same
    // list wrapper.
    override fun callMyContentwithPage(page: Int): Single<Response<BaseResponseList>> =
        contentRepo.callMyContentwithPage(page)

    override fun callMyProfileDetail(userId: Int): Single<Response<BaseMyProfile>> =
        accountRepo.callMyProfileDetail(userId = userId)

    override fun callNewExplore(): Single<Response<List<Explore>>> =
        exploreRepo.callNewExplore()

    override fun callNewHome(): Single<Response<List<HomeResponse>>> =
        homeRepo.callNewHome()

    override fun callNewLogout(): Single<Response<ResponseBody>> =
        accountRepo.callNewLogout()

    // The search calls accept null filter values, since the map holds Any?. The live list below
    // only takes non-null values. The search arguments are passed by position as page_index,
    // filterData, keyWord.
    override fun callNewSearchCategory(page_index: Int, filterData: HashMap<String, Any?>, keyWord: String): Single<Response<BaseResponseList>> =
        searchRepo.callNewSearchCategory(page_index, filterData, keyWord)

    override fun callNewSearchContent(page_index: Int, filterData: HashMap<String, Any?>, keyWord: String): Single<Response<BaseResponseList>> =
        searchRepo.callNewSearchContent(page_index, filterData, keyWord)

    override fun callNewSearchInstructor(page_index: Int, filterData: HashMap<String, Any?>, keyWord: String): Single<Response<BaseResponseList>> =
        searchRepo.callNewSearchInstructor(page_index, filterData, keyWord)

    override fun callNewSearchLearningProgram(page_index: Int, filterData: HashMap<String, Any?>, keyWord: String): Single<Response<BaseResponseList>> =
        searchRepo.callNewSearchLearningProgram(page_index, filterData, keyWord)

    override fun callNewSearchProvider(page_index: Int, filterData: HashMap<String, Any?>, keyWord: String): Single<Response<BaseResponseList>> =
        searchRepo.callNewSearchProvider(page_index, filterData, keyWord)

    override fun callNewSearchSuggestions(keyWord: String): Single<Response<BaseSearch>> =
        searchRepo.callNewSearchSuggestions(keyWord)

    // categoryId and page_index are both Int and passed by position, so their order must match
    // categoryRepo exactly. Note that keyWord comes before filter here, unlike the search calls
    // above.
    override fun callNewSubCategorySearch(categoryId: Int, page_index: Int, keyWord: String, filter: HashMap<String, Any?>): Single<Response<BaseResponseList>> =
        categoryRepo.callNewSubCategorySearch(categoryId, page_index, keyWord, filter)

    override fun callNewsUpdateDetail(newsUpdateId: Int): Single<Response<NewsUpdate>> =
        newsUpdateRepo.callNewsUpdateDetail(newsUpdateId = newsUpdateId)

    override fun callNewsUpdateList(page_index: Int): Single<Response<BaseResponseList>> =
        newsUpdateRepo.callNewsUpdateList(page_index = page_index)

    override fun callNewsUpdatePin(): Single<Response<BaseResponseList>> =
        newsUpdateRepo.callNewsUpdatePin()

    override fun callNotificationCount(): Single<Response<NotificationCount>> =
        notificationRepo.callNotificationCount()

    override fun callNotificationList(page_index: Int): Single<Response<BaseResponseList>> =
        notificationRepo.callNotificationList(page_index = page_index)

    // This takes no arguments, unlike callNotificationReadList, which sends a request naming the
    // items to mark as read.
    override fun callNotificationRead(): Single<Response<ResponseBody>> =
        notificationRepo.callNotificationRead()

    override fun callNotificationReadList(notificationReadRequest: NotificationReadRequest): Single<Response<ResponseBody>> =
        notificationRepo.callNotificationReadList(notificationReadRequest = notificationReadRequest)

    override fun callNotificationRegister(notificationRequest: NotificationRequest): Single<Response<ResponseBody>> =
        notificationRepo.callNotificationRegister(notificationRequest = notificationRequest)

    // The ability lookup is served by accountRepo, while the two profile calls below go to omRepo.
    override fun callOmAbility(account_id: Int): Single<Response<Ability>> =
        accountRepo.callOmAbility(account_id)

    // This returns BaseResponse directly, without a retrofit Response around it. Callers therefore
    // cannot read the HTTP status the way they can for callOmProfileDetail.
    override fun callOmProfile(account_id: Int): Single<BaseResponse<OmProfile>> =
        omRepo.callOmProfile(account_id)

    // This is wrapped twice, as a Response around a BaseResponse. Callers unwrap the HTTP layer
    // first and then the body envelope.
    override fun callOmProfileDetail(): Single<Response<BaseResponse<OmProfile>>> =
        omRepo.callOmProfileDetail()

    // Article detail inside an onboard is fetched through courseRepo by course, section and
    // content id. The onboard id is not needed here, unlike the slot stamp below.
    override fun callOnBoardArticleDetail(courseId: Int, sectionId: Int, contentId: Int): Single<Response<LearningMaterial>> =
        courseRepo.callOnBoardArticleDetail(courseId = courseId, sectionId = sectionId, contentId = contentId)

    // Every argument is named because ten of them are Int. That way a change in the order of
    // onBoardRepo's parameters cannot silently swap values.
    override fun callOnboardArticleSlotStamp(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, contentId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String): Single<Response<BaseProgress>> =
        onBoardRepo.callOnboardArticleSlotStamp(onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId, courseSectionId = courseSectionId, contentId = contentId, action = action, duration = duration, durationUse = durationUse, durationDiff = durationDiff, durationMax = durationMax, device = device)

    override fun callOnboardDetail(onboardId: Int): Single<Response<Onboard>> =
        onBoardRepo.callOnboardDetail(onboardId = onboardId)

    // The certificate image is returned as a raw ResponseBody. The caller is responsible for
    // reading and closing the stream.
    override fun callOnboardEcertificateImage(onboardId: Int, imageName: String): Single<Response<ResponseBody>> =
        onBoardRepo.callOnboardEcertificateImage(onboardId = onboardId, imageName = imageName)

    override fun callOnboardEcertification(onboardId: Int): Single<Response<Ecertificate>> =
        onBoardRepo.callOnboardEcertification(onboardId = onboardId)

    override fun callOnboardMessenger(onboardId: Int): Single<Response<Messenger>> =
        onBoardRepo.callOnboardMessenger(onboardId = onboardId)

    // Onboard progress also goes to progressLogRepo, with the same positional Int pair as
    // callLiveProgressLog.
    override fun callOnboardProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> =
        progressLogRepo.callOnboardProgressLog(content_id, page_index)

}
