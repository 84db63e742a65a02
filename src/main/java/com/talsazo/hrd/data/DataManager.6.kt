package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.request.CoordinationRequest
import com.talsazo.hrd.data.model.request.DiscussionRequest
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.data.model.response.success.discussion.Reaction
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.identification.ButtonOTPStatus
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.identification.SendMethodRequest
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog
import com.talsazo.hrd.data.model.response.success.publicrequest.Status
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary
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
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Acts as one facade for every repository interface listed, but owns only four concrete
 * implementations. Each override below passes its arguments on unchanged to one of them, with no
 * caching, retry or error mapping. The class is concrete, so any interface member without a
 * default body must be overridden here. If two listed interfaces ever declare the same member with
 * default bodies, Kotlin requires an explicit override here to pick one.
 */
class DataManager :
    AccountRepository, AuthRepository, CategoryRepository,
    CalendarRepository, ContentRepository,
    CourseRepository, ActivityRepository,
    BaseServiceRepository, EventRepository,
    LearningPathRepository, LearningHistoryRepository,
    LearningPathScheduleRepository, AnalyticRepository,
    CheckInRepository, ExamRepository, OnBoardRepository,
    ExploreRepository, FilterRepository, FormRepository,
    HomeRepository, IdentificationRepository,
    InstructorRepository, MessengerRepository,
    NewsUpdateRepository, NotificationRepository,
    PageRepository, ProviderRepository, ProgressLogRepository,
    PublicLearningRepository, RequestFormRepository,
    SearchRepository, Search5Repository, SubCategoryRepository,
    SuggestionRepository, SurveyRepository, TransactionRepository,
    VersionRepository, EnrollWithApiUrlRepository, LiveRepository,
    LearningContentRepository, VideoRepository, ArticleRepository,
    ExternalVideoRepository, AudioRepository, DocumentRepository,
    FlashCardRepository, TermRepository, TeamDashboardRepository,
    PlayListRepository, UGCRepository, TagRepository, OMRepository,
    EngagementRepository, GrowRepository, CsrfRepository,
    EquivalentRepository, ChallengeContentRepository, NodeRepository,
    NewChatRepository, EcoSystemRepository {

    /**
     * Each implementation is created once per DataManager instance and never swapped. Two
     * DataManager instances therefore share no repository state through these fields.
     */
    private val contentRepository = ContentRepositoryImpl()
    private val courseRepository = CourseRepositoryImpl()
    /**
     * callCourseProgressLog is routed here rather than to courseRepository, even though it sits in
     * the course region. Moving it would change which implementation serves it.
     */
    private val progressLogRepository = ProgressLogRepositoryImpl()
    /**
     * Serves callCoordinator, the only call here that is a suspend function returning a Flow.
     * Every other call returns an RxJava Single, so callers of callCoordinator need a coroutine
     * scope instead of a subscription.
     */
    private val newChatRepository = NewChatRepositoryImpl()

    //region content request
    override fun callContentRequestRequestFormSectionSubmit(
        csrftoken: String,
        contentRequestId: Int,
        requestFormId: Int,
        requestSectionId: Int,
        requestFormAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        contentRepository.callContentRequestRequestFormSectionSubmit(
            csrftoken,
            contentRequestId,
            requestFormId,
            requestSectionId,
            requestFormAnswer
        )

    /**
     * Both ids are passed in the same order they are declared. They are plain Ints, so swapping
     * them still compiles and only fails at the server.
     */
    override fun callContentRequestRequestFormSummary(
        contentRequestId: Int,
        requestFormId: Int
    ): Single<Response<Summary>> =
        contentRepository.callContentRequestRequestFormSummary(contentRequestId, requestFormId)

    /**
     * page_index is forwarded as given. No paging base or bounds check is applied here.
     */
    override fun callContentRequestRequestList(page_index: Int): Single<Response<BaseResponseList>> =
        contentRepository.callContentRequestRequestList(page_index)

    override fun callContentRequestStatus(): Single<Response<Status>> =
        contentRepository.callContentRequestStatus()

    /**
     * Unlike the form section submit above, this action takes no csrftoken.
     */
    override fun callContentRequestStepAction(
        contentRequestId: Int,
        publicRequestStepRequestRequest: PublicRequestStepRequestRequest
    ): Single<Response<ResponseBody>> =
        contentRepository.callContentRequestStepAction(contentRequestId, publicRequestStepRequestRequest)
    //endregion content request

    //region course
    override suspend fun callCoordinator(coordinationRequest: CoordinationRequest): Flow<*> =
        newChatRepository.callCoordinator(coordinationRequest)

    /**
     * The response body type is Void, so Retrofit delivers no body. Success can only be read from
     * the status, for example Response.isSuccessful.
     */
    override fun callCourseCancelContent(csrftoken: String, courseId: Int, cancelContentRequest: CancelContentRequest): Single<Response<Void>> =
        courseRepository.callCourseCancelContent(csrftoken, courseId, cancelContentRequest)

    override fun callCourseDependency(classesId: Int): Single<Response<ArrayList<Dependency>>> =
        courseRepository.callCourseDependency(classesId)

    override fun callCourseDetail(courseId: Int): Single<Response<Course>> =
        courseRepository.callCourseDetail(courseId)

    /**
     * ordering is forwarded as an unchecked String. An empty or unknown value reaches the server
     * unchanged.
     */
    override fun callCourseDiscussion(courseId: Int, page_index: Int, ordering: String): Single<Response<BaseResponseList>> =
        courseRepository.callCourseDiscussion(courseId, page_index, ordering)

    override fun callCourseDiscussionDeletePost(csrftoken: String, courseId: Int, discussionId: Int): Single<Response<ResponseBody>> =
        courseRepository.callCourseDiscussionDeletePost(csrftoken, courseId, discussionId)

    /**
     * The edit body is a loose String-to-String map, while posting a new discussion uses the typed
     * DiscussionRequest. Keys are not validated here.
     */
    override fun callCourseDiscussionEditPost(csrftoken: String, courseId: Int, discussionId: Int, body: HashMap<String, String>): Single<Response<Discussion>> =
        courseRepository.callCourseDiscussionEditPost(csrftoken, courseId, discussionId, body)

    override fun callCourseDiscussionPost(csrftoken: String, courseId: Int, discussionRequest: DiscussionRequest): Single<Response<Discussion>> =
        courseRepository.callCourseDiscussionPost(csrftoken, courseId, discussionRequest)

    override fun callCourseDiscussionReaction(csrftoken: String, courseId: Int, discussionId: Int): Single<Response<Reaction>> =
        courseRepository.callCourseDiscussionReaction(csrftoken, courseId, discussionId)

    override fun callCourseDiscussionReplyList(courseId: Int, discussionId: Int): Single<Response<BaseResponseList>> =
        courseRepository.callCourseDiscussionReplyList(courseId, discussionId)

    override fun callCourseEcertificate(courseId: Int): Single<Response<Ecertificate>> =
        courseRepository.callCourseEcertificate(courseId)

    /**
     * The image arrives as a raw OkHttp ResponseBody. Whoever consumes it must read and close it,
     * or the underlying connection is not released.
     */
    override fun callCourseEcertificateImage(courseId: Int, imageName: String): Single<Response<ResponseBody>> =
        courseRepository.callCourseEcertificateImage(courseId, imageName)

    override fun callCourseEnroll(courseId: Int): Single<Response<Transaction>> =
        courseRepository.callCourseEnroll(courseId)

    override fun callCourseEnrollTalsazoXStatus(courseId: Int): Single<Response<ResponseBody>> =
        courseRepository.callCourseEnrollTalsazoXStatus(courseId)

    override fun callCourseExamDetail(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int): Single<Response<Exam>> =
        courseRepository.callCourseExamDetail(courseId, courseSectionId, slotId, examId)

    override fun callCourseFlashCardStamp(
        courseId: Int, slotId: Int, action: Int, device: String, currentPage: Int
    ): Single<Response<BaseProgress>> =
        courseRepository.callCourseFlashCardStamp(courseId, slotId, action, device, currentPage)

    override fun callCourseIdentificationSendOTP(
        csrftoken: String, courseId: Int, progressId: Int, checkpointId: Int, sendMethodRequest: SendMethodRequest
    ): Single<Response<ButtonOTPStatus>> =
        courseRepository.callCourseIdentificationSendOTP(csrftoken, courseId, progressId, checkpointId, sendMethodRequest)

    override fun callCourseIdentifyStatus(courseId: Int, identificationId: Int): Single<Response<IdentifyStatus>> =
        courseRepository.callCourseIdentifyStatus(courseId, identificationId)

    /**
     * filter values may be null. Whether null entries are dropped or sent is decided by the
     * implementation, not here.
     */
    override fun callCourseList(page_index: Int, filter: HashMap<String, Any?>): Single<Response<BaseResponseList>> =
        courseRepository.callCourseList(page_index, filter)

    override fun callCourseMessenger(courseId: Int): Single<Response<Messenger>> =
        courseRepository.callCourseMessenger(courseId)

    /**
     * Forwarded to progressLogRepository, not courseRepository. content_id is used as the key, not
     * a courseId.
     */
    override fun callCourseProgressLog(content_id: Int, page_index: Int): Single<Response<ProgressLog>> =
        progressLogRepository.callCourseProgressLog(content_id, page_index)

    /**
     * Results are untyped (ArrayList<Any>), so callers must check element types themselves.
     */
    override fun callCourseRelatedContent(courseId: Int): Single<Response<ArrayList<Any>>> =
        courseRepository.callCourseRelatedContent(courseId)

    override fun callCourseReviewList(courseId: Int, page_index: Int): Single<Response<BaseResponseList>> =
        courseRepository.callCourseReviewList(courseId, page_index)

    override fun callCourseReviewPost(csrftoken: String, courseId: Int, reviewMessageRequest: ReviewMessageRequest): Single<Response<ReviewMessage>> =
        courseRepository.callCourseReviewPost(csrftoken, courseId, reviewMessageRequest)

    /**
     * The checklist calls take several Int ids in a fixed order: courseId, courseSectionId,
     * slotId, activityId, checklistId, then uploadId. The compiler cannot catch two ids passed in
     * the wrong order.
     */
    override fun callCourseSectionActivityChecklistDetail(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int
    ): Single<Response<CheckList>> =
        courseRepository.callCourseSectionActivityChecklistDetail(courseId, courseSectionId, slotId, activityId, checklistId)

    /**
     * This checklist call, unlike its neighbours, has no slotId: uploadId directly follows
     * checklistId. Copying arguments from a neighbouring call shifts every id by one position.
     */
    override fun callCourseSectionActivityChecklistDownloadUploadDetail(
        courseId: Int, courseSectionId: Int, activityId: Int, checklistId: Int, uploadId: Int
    ): Single<Response<DownloadResponse>> =
        courseRepository.callCourseSectionActivityChecklistDownloadUploadDetail(courseId, courseSectionId, activityId, checklistId, uploadId)

    override fun callCourseSectionActivityChecklistInspector(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int
    ): Single<Response<BaseResponseList>> =
        courseRepository.callCourseSectionActivityChecklistInspector(courseId, courseSectionId, slotId, activityId, checklistId)

    override fun callCourseSectionActivityChecklistList(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int
    ): Single<Response<BaseCheckList>> =
        courseRepository.callCourseSectionActivityChecklistList(courseId, courseSectionId, slotId, activityId)

    override fun callCourseSectionActivityChecklistQrCode(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int
    ): Single<Response<BaseQrCode>> =
        courseRepository.callCourseSectionActivityChecklistQrCode(courseId, courseSectionId, slotId, activityId, checklistId)

    /**
     * Only a fileName is sent here, not file content. The attachment it returns is what the later
     * upload calls refer to.
     */
    override fun callCourseSectionActivityChecklistUpload(
        csrftoken: String, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int,
        checklistId: Int, fileName: String
    ): Single<Response<BaseAttachment>> =
        courseRepository.callCourseSectionActivityChecklistUpload(csrftoken, courseId, courseSectionId, slotId, activityId, checklistId, fileName)

    override fun callCourseSectionActivityChecklistUploadClearAll(
        csrftoken: String, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int
    ): Single<Response<ResponseBody>> =
        courseRepository.callCourseSectionActivityChecklistUploadClearAll(csrftoken, courseId, courseSectionId, slotId, activityId, checklistId)

    override fun callCourseSectionActivityChecklistUploadDelete(
        csrftoken: String, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int
    ): Single<Response<ResponseBody>> =
        courseRepository.callCourseSectionActivityChecklistUploadDelete(csrftoken, courseId, courseSectionId, slotId, activityId, checklistId, uploadId)

    /**
     * body is the multipart file part and fileUpload holds the extra form fields. Both are
     * forwarded to the implementation as given.
     */
    override fun callCourseSectionActivityChecklistUploadDetailResumable(
        csrftoken: String, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int,
        uploadId: Int, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> =
        courseRepository.callCourseSectionActivityChecklistUploadDetailResumable(csrftoken, courseId, courseSectionId, slotId, activityId, checklistId, uploadId, body, fileUpload)

    /**
     * A read-only counterpart to the resumable upload above, so it takes no csrftoken. It uses the
     * same id order, ending in uploadId.
     */
    override fun callCourseSectionActivityChecklistUploadDetailResumableCheck(
        courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int
    ): Single<Response<ResponseBody>> =
        courseRepository.callCourseSectionActivityChecklistUploadDetailResumableCheck(courseId, courseSectionId, slotId, activityId, checklistId, uploadId)

    /**
     * idUpload and keyPath are forwarded unchanged alongside fileName. Its id order matches the
     * other checklist uploads, with idUpload last.
     */
    override fun callCourseSectionActivityChecklistUploadSaveFile(
        csrftoken: String, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int,
        fileName: String, keyPath: String, idUpload: Int
    ): Single<Response<BaseAttachment>> =
        courseRepository.callCourseSectionActivityChecklistUploadSaveFile(csrftoken, courseId, courseSectionId, slotId, activityId, checklistId, fileName, keyPath, idUpload)

    /**
     * note is forwarded as given, so an empty note still reaches the server.
     */
    override fun callCourseSectionActivityChecklistUploadSubmit(
        csrftoken: String, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, note: String
    ): Single<Response<ResponseBody>> =
        courseRepository.callCourseSectionActivityChecklistUploadSubmit(csrftoken, courseId, courseSectionId, slotId, activityId, checklistId, note)

    override fun callCourseSectionActivityDetail(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int): Single<Response<Activity>> =
        courseRepository.callCourseSectionActivityDetail(courseId, courseSectionId, slotId, activityId)

    override fun callCourseSectionActivityInformation(courseId: Int, courseSectionId: Int, activityId: Int): Single<Response<Information>> =
        courseRepository.callCourseSectionActivityInformation(courseId, courseSectionId, activityId)

    override fun callCourseSectionArticleDetail(courseId: Int, sectionId: Int, contentId: Int): Single<Response<LearningMaterial>> =
        courseRepository.callCourseSectionArticleDetail(courseId, sectionId, contentId)

    /**
     * Check and Finish take identical arguments and differ only in the method called. Confusing
     * the two still compiles.
     */
    override fun callCourseSectionExamCheck(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int): Single<Response<Check>> =
        courseRepository.callCourseSectionExamCheck(courseId, courseSectionId, slotId, examId)

    override fun callCourseSectionExamFinish(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int): Single<Response<ResponseBody>> =
        courseRepository.callCourseSectionExamFinish(courseId, courseSectionId, slotId, examId)
    //endregion course
}
