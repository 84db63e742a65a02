package com.talsazo.hrd.data

import android.content.Context
import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.request.LoginRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.learningcontent.LearningContent
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.litepackage.LitePackage
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.repository.AccountRepository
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
import com.talsazo.hrd.data.repository.LearningContentRepositoryImpl
import com.talsazo.hrd.data.repository.LearningHistoryRepository
import com.talsazo.hrd.data.repository.LearningHistoryRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepositoryImpl
import com.talsazo.hrd.data.repository.LiveRepository
import com.talsazo.hrd.data.repository.LiveRepositoryImpl
import com.talsazo.hrd.data.repository.MessengerRepository
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewsUpdateRepository
import com.talsazo.hrd.data.repository.NodeRepository
import com.talsazo.hrd.data.repository.NodeRepositoryImpl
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
import javax.inject.Inject
import kotlin.Unit
import okhttp3.ResponseBody
import retrofit2.Response

// Single entry point for all repositories; each method forwards to one of the
// implementation fields declared below.
class DataManager @Inject constructor(context: Context)
    : AccountRepository, AuthRepository, CategoryRepository, CalendarRepository
        , ContentRepository, CourseRepository, ActivityRepository, BaseServiceRepository, EventRepository
        , LearningPathRepository, LearningHistoryRepository, LearningPathScheduleRepository, AnalyticRepository
        , CheckInRepository, ExamRepository, OnBoardRepository, ExploreRepository, FilterRepository, FormRepository
        , HomeRepository, IdentificationRepository, InstructorRepository, MessengerRepository, NewsUpdateRepository
        , NotificationRepository, PageRepository, ProviderRepository, ProgressLogRepository, PublicLearningRepository
        , RequestFormRepository, SearchRepository, Search5Repository, SubCategoryRepository, SuggestionRepository
        , SurveyRepository, TransactionRepository, VersionRepository, EnrollWithApiUrlRepository, LiveRepository
        , LearningContentRepository, VideoRepository, ArticleRepository, ExternalVideoRepository, AudioRepository
        , DocumentRepository, FlashCardRepository, TermRepository, TeamDashboardRepository, PlayListRepository
        , UGCRepository, TagRepository, OMRepository, EngagementRepository, GrowRepository, CsrfRepository
        , EquivalentRepository, ChallengeContentRepository, NodeRepository, NewChatRepository, EcoSystemRepository
{

    // These implementations are assigned once. Every override below forwards to exactly one of
    // them, passing the arguments unchanged and in the same order, and returns the resulting
    // Single as is, without subscribing.
    private val authRepository : AuthRepositoryImpl
    private val learningPathRepository : LearningPathRepositoryImpl
    private val learningHistoryRepository : LearningHistoryRepositoryImpl
    private val learningPathScheduleRepository : LearningPathScheduleRepositoryImpl
    private val checkInRepository : CheckInRepositoryImpl
    private val progressLogRepository : ProgressLogRepositoryImpl
    private val liveRepository : LiveRepositoryImpl
    private val learningContentRepository : LearningContentRepositoryImpl
    private val nodeRepository : NodeRepositoryImpl

    // The domain string is passed through untouched, so any trimming or lowercasing has to happen
    // before this call.
    override fun callIsCenterAppSupportDomain(domain: String): Single<Response<LitePackage>> {
        return nodeRepository.callIsCenterAppSupportDomain(domain)
    }

    // The csrftoken comes first here, and also in the schedule cancel and conflict-log calls.
    // Callers have to supply it on each of these calls, because this class stores no token.
    override fun callJoinLive(csrftoken: String,liveId : Int): Single<Response<ResponseBody>> {
        return liveRepository.callJoinLive(csrftoken,liveId)
    }

    override fun callJwtMobileLogin(loginRequest: LoginRequest): Single<BaseResponse<JwtDataToken>> {
        return authRepository.callJwtMobileLogin(loginRequest)
    }

    // A null checkInIdList is forwarded as null rather than turned into an empty list. The
    // receiving repository therefore decides what a missing list means.
    override fun callLateDetail(checkInIdList: List<Int>?, code : String , detail : String): Single<Response<CheckIn>> {
        return checkInRepository.callLateDetail(checkInIdList, code, detail)
    }

    override fun callLearningContentCover(
    ): Single<Response<ArrayList<UgcMainResponse.LearningContentCover>>> {
        return learningContentRepository.callLearningContentCover()
    }

    override fun callLearningHistoryList(page_index: Int): Single<Response<BaseResponseList>> {
        return learningHistoryRepository.callLearningHistoryList(page_index)
    }

    override fun callLearningHistoryReportStatus(reportId : Int): Single<Response<ResponseBody>> {
        return learningHistoryRepository.callLearningHistoryReportStatus(reportId)
    }

    // A null status is forwarded as is. The date strings are not parsed or checked here, so their
    // format is whatever the history repository expects.
    override fun callLearningHistoryTranscriptReport(
        dateStart: String,
        dateEnd: String,
        status: Int?
    ): Single<Response<ResponseBody>> {
        return learningHistoryRepository.callLearningHistoryTranscriptReport(dateStart, dateEnd, status)
    }

    // The filter map is handed over by reference. Changes the caller makes to it before the Single
    // runs may show up in the request.
    override fun callLearningMaterialList(
        page_index: Int,
        filter : HashMap<String,@JvmSuppressWildcards Any>
    ): Single<Response<BaseResponseList>> {
        return learningContentRepository.callLearningMaterialList(page_index , filter)
    }

    override fun callLearningMaterialTagList(
        page_index: Int,
        filter: HashMap<String, Any>,
        title : String
    ): Single<Response<LearningContent>> {
        return learningContentRepository.callLearningMaterialTagList(page_index, filter, title)
    }

    // This path-level call goes to the plain learning path repository, unlike the class and
    // course-section exams, which go to the schedule repository.
    override fun callLearningPathAcceptComplete(learningPathId: Int): Single<Response<Any>> = learningPathRepository.callLearningPathAcceptComplete(learningPathId)

    // The six numeric arguments after contentId are all Int. Swapping action, duration,
    // durationUse, durationDiff or durationMax would still compile but would send wrong progress
    // values, so the order must match the repository signature exactly.
    override fun callLearningPathArticleSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> = learningPathRepository.callLearningPathArticleSlotStamp(learningPathId , learningPathSectionId , contentId , action , duration , durationUse ,durationDiff ,  durationMax , device)

    // This plain variant takes no csrftoken and yields Unit. The schedule variant below needs a
    // token and yields Void, so the two cannot be swapped for one another.
    override fun callLearningPathCancelContent(
        learningPathId: Int,
        cancelContentRequest: CancelContentRequest
    ): Single<Response<Unit>> = learningPathRepository.callLearningPathCancelContent(learningPathId, cancelContentRequest)

    // Although the name has no Schedule in it, this exam call is served by the schedule
    // repository. Moving it would change which implementation handles the exam passcode.
    override fun callLearningPathClassExam(
        learningPathId: Int,
        learningPathSectionId: Int,
        eventId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> = learningPathScheduleRepository.callLearningPathClassExam(learningPathId , learningPathSectionId , eventId , slotId , examId , passcode)

    override fun callLearningPathClassesProgramDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int
    ): Single<Response<Classes>> = learningPathRepository.callLearningPathClassesProgramDetail(learningPathId , learningPathSectionId , classesProgramId)

    // Like the exam calls, this course flash-card stamp goes to the schedule repository. The
    // online course flash-card stamp further down goes to the plain learning path repository.
    override fun callLearningPathCourseFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> = learningPathScheduleRepository.callLearningPathCourseFlashCardStamp(learningPathId , learningPathSectionId , courseId , slotId , action , device, currentPage)

    override fun callLearningPathCourseSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        sectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> = learningPathRepository.callLearningPathCourseSectionArticleDetail(learningPathId , learningPathSectionId , courseId , sectionId , contentId)

    // courseSectionId and slotId are adjacent Int parameters, so a mix-up between them compiles
    // silently. This is the same schedule-backed route as callLearningPathClassExam.
    override fun callLearningPathCourseSectionExam(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>>  = learningPathScheduleRepository.callLearningPathCourseSectionExam(learningPathId, learningPathSectionId , courseId , courseSectionId , slotId , examId , passcode)


    // This dependency list comes from the plain learning path repository.
    // callLearningPathScheduleDependency fetches its own list from the schedule repository.
    override fun callLearningPathDependency(
        learningPathId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        return learningPathRepository.callLearningPathDependency(learningPathId)
    }

    override fun callLearningPathDetail(learningPathId: Int): Single<Response<LearningPath>> = learningPathRepository.callLearningPathDetail(learningPathId)

    // This is the same argument order as the other slot stamps, with currentPage added last, after
    // device.
    override fun callLearningPathDocumentSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> = learningPathRepository.callLearningPathDocumentSlotStamp(learningPathId,learningPathSectionId,contentId,action,duration
    ,durationUse,durationDiff,durationMax,device,currentPage)

    // The image is returned as a raw ResponseBody, so the caller is responsible for reading and
    // closing the body.
    override fun callLearningPathEcertificateImage(
        learningPathId: Int,
        imageName: String
    ): Single<Response<ResponseBody>> = learningPathRepository.callLearningPathEcertificateImage(learningPathId , imageName)

    override fun callLearningPathEcertification(learningPathId: Int): Single<Response<Ecertificate>> = learningPathRepository.callLearningPathEcertification(learningPathId)

    override fun callLearningPathEnroll(learningPathId: Int): Single<Response<Transaction>> = learningPathRepository.callLearningPathEnroll(learningPathId)

    override fun callLearningPathFormList(learningPathId: Int): Single<Response<FormList>> = learningPathRepository.callLearningPathFormList(learningPathId)

    // formId comes before learningPathId here. Most other calls put learningPathId first, so check
    // the order when calling.
    override fun callLearningPathFormStatus(
        formId: Int,
        learningPathId: Int
    ): Single<Response<ResponseBody>> = learningPathRepository.callLearningPathFormStatus(formId , learningPathId)

    override fun callLearningPathLMAudioSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> = learningPathRepository.callLearningPathLMAudioSlotStamp(learningPathId , learningPathSectionId , contentId, action , duration , durationUse ,durationDiff , durationMax , device)

    override fun callLearningPathLMExternalVideoSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> = learningPathRepository.callLearningPathLMExternalVideoSlotStamp(learningPathId , learningPathSectionId , contentId , action , duration , durationUse , durationDiff , durationMax , device)

    override fun callLearningPathLMVideoSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> = learningPathRepository.callLearningPathLMVideoSlotStamp(learningPathId , learningPathSectionId ,contentId ,action , duration ,
        durationUse ,durationDiff ,durationMax ,device)

    // Same paging contract as callLearningMaterialList: page_index and filter are passed through
    // unchanged.
    override fun callLearningPathList(
        page_index: Int,
        filter: HashMap<String , @JvmSuppressWildcards Any >
    ): Single<Response<BaseResponseList>> = learningPathRepository.callLearningPathList(page_index , filter)

    // liveId takes the place that contentId holds in the other slot stamps. The duration arguments
    // keep the same order.
    override fun callLearningPathLiveSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        liveId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> = learningPathRepository.callLearningPathLiveSlotStamp(learningPathId , learningPathSectionId , liveId , action
    , duration , durationUse , durationDiff , durationMax , device)

    override fun callLearningPathMessenger(learningPathId: Int): Single<Response<Messenger>> = learningPathRepository.callLearningPathMessenger(learningPathId)

    // Unlike callLearningPathCourseFlashCardStamp, this call goes to the plain learning path
    // repository, even though the parameters are the same.
    override fun callLearningPathOnlineCourseFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> = learningPathRepository.callLearningPathOnlineCourseFlashCardStamp(learningPathId ,learningPathSectionId , courseId , slotId , action ,device, currentPage)

    // A flashcardId replaces courseId and slotId. device still comes before currentPage.
    override fun callLearningPathOnlineFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        flashcardId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> = learningPathRepository.callLearningPathOnlineFlashCardStamp(learningPathId,learningPathSectionId , flashcardId ,action , device, currentPage)

    // Progress logs are kept by content_id rather than by learning path, which is why this goes to
    // the separate progress log repository.
    override fun callLearningPathProgressLog(
        content_id: Int,
        page_index: Int
    ): Single<Response<ProgressLog>> = progressLogRepository.callLearningPathProgressLog(content_id , page_index)

    // This is the schedule counterpart of callLearningPathArticleSlotStamp. It has the same
    // argument order but is served by the schedule repository.
    override fun callLearningPathScheduleArticleSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> = learningPathScheduleRepository.callLearningPathScheduleArticleSlotStamp(learningPathId , learningPathSectionId , contentId , action , duration
    , durationUse , durationDiff , durationMax , device)

    // Unlike callLearningPathCancelContent, this variant needs the csrftoken and returns a
    // Response<Void>, so a caller gets no body back from it.
    override fun callLearningPathScheduleCancelContent(
        csrftoken : String,
        learningPathId: Int,
        cancelContentRequest: CancelContentRequest
    ): Single<Response<Void>> = learningPathScheduleRepository.callLearningPathScheduleCancelContent(csrftoken, learningPathId, cancelContentRequest)

    // slotId sits where the course variant has sectionId. Class content is addressed by slot, and
    // course content by section.
    override fun callLearningPathScheduleClassSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classId: Int,
        slotId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> = learningPathScheduleRepository.callLearningPathScheduleClassSectionArticleDetail(learningPathId , learningPathSectionId , classId , slotId , contentId)

    override fun callLearningPathScheduleClassesProgramDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int
    ): Single<Response<Classes>> = learningPathScheduleRepository.callLearningPathScheduleClassesProgramDetail(learningPathId , learningPathSectionId , classesProgramId)

    // This check returns the conflicts for the path. Logging a conflict is a separate call that
    // needs a csrftoken.
    override fun callLearningPathScheduleConflictValidation(
        learningPathId: Int
    ): Single<Response<ContentConflictResponse>> = learningPathScheduleRepository.callLearningPathScheduleConflictValidation(learningPathId)

    // The log result is a raw ResponseBody, so the caller has to read or close it.
    override fun callLearningPathScheduleConflictValidationLog(
        csrftoken: String,
        learningPathId: Int,
        contentConflictLogRequest: ContentConflictLogRequest
    ): Single<Response<ResponseBody>>  = learningPathScheduleRepository.callLearningPathScheduleConflictValidationLog(csrftoken , learningPathId , contentConflictLogRequest)

    override fun callLearningPathScheduleCourseSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        sectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> = learningPathScheduleRepository.callLearningPathScheduleCourseSectionArticleDetail(learningPathId , learningPathSectionId , courseId , sectionId , contentId)

    override fun callLearningPathScheduleDependency(
        learningPathId: Int
    ): Single<Response<ArrayList<Dependency>>> = learningPathScheduleRepository.callLearningPathScheduleDependency(learningPathId)

    override fun callLearningPathScheduleDetail(learningPathId: Int): Single<Response<LearningPath>> = learningPathScheduleRepository.callLearningPathScheduleDetail(learningPathId)

    // This is the schedule counterpart of callLearningPathDocumentSlotStamp, with currentPage
    // last. Keep the argument order identical to the repository signature.
    override fun callLearningPathScheduleDocumentSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> = learningPathScheduleRepository.callLearningPathScheduleDocumentSlotStamp(learningPathId , learningPathSectionId
    ,contentId , action , duration , durationUse , durationDiff , durationMax , device , currentPage)

}
