package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.request.CheckinMultipleRequest
import com.talsazo.hrd.data.model.request.EnrollSessionRequest
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateOTP
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatusPhoto
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.live.Live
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
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.BaseServiceRepositoryImpl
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
import com.talsazo.hrd.data.repository.IdentificationRepositoryImpl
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
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.request.TermsAcceptRequest
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response

// Delegates check-in, identification, class, exam, progress log and terms
// calls to its internal repository implementations.
class DataManager :
    AccountRepository
    ,AuthRepository
    ,CategoryRepository
    ,CalendarRepository
    ,ContentRepository
    ,CourseRepository
    ,ActivityRepository
    ,BaseServiceRepository
    ,EventRepository
    ,LearningPathRepository
    ,LearningHistoryRepository
    ,LearningPathScheduleRepository
    ,AnalyticRepository
    ,CheckInRepository
    ,ExamRepository
    ,OnBoardRepository
    ,ExploreRepository
    ,FilterRepository
    ,FormRepository
    ,HomeRepository
    ,IdentificationRepository
    ,InstructorRepository
    ,MessengerRepository
    ,NewsUpdateRepository
    ,NotificationRepository
    ,PageRepository
    ,ProviderRepository
    ,ProgressLogRepository
    ,PublicLearningRepository
    ,RequestFormRepository
    ,SearchRepository
    ,Search5Repository
    ,SubCategoryRepository
    ,SuggestionRepository
    ,SurveyRepository
    ,TransactionRepository
    ,VersionRepository
    ,EnrollWithApiUrlRepository
    ,LiveRepository
    ,LearningContentRepository
    ,VideoRepository
    ,ArticleRepository
    ,ExternalVideoRepository
    ,AudioRepository
    ,DocumentRepository
    ,FlashCardRepository
    ,TermRepository
    ,TeamDashboardRepository
    ,PlayListRepository
    ,UGCRepository
    ,TagRepository
    ,OMRepository
    ,EngagementRepository
    ,GrowRepository
    ,CsrfRepository
    ,EquivalentRepository
    ,ChallengeContentRepository
    ,NodeRepository
    ,NewChatRepository
    ,EcoSystemRepository{

    // Each DataManager builds its own repository instances once, when it is constructed. Two
    // DataManager objects never share them through this class.
    private val baseServiceRepository:BaseServiceRepositoryImpl = BaseServiceRepositoryImpl()

    // Every override below forwards its arguments unchanged to one of these fields. It adds no
    // caching, retry or state of its own, so each call reaches the repository afresh.
    private val termRepository:TermRepositoryImpl = TermRepositoryImpl()
    private val checkInRepository:CheckInRepositoryImpl = CheckInRepositoryImpl()
    private val identificationRepository:IdentificationRepositoryImpl = IdentificationRepositoryImpl()
    private val progressLogRepository:ProgressLogRepositoryImpl = ProgressLogRepositoryImpl()
    private val eventRepository:EventRepositoryImpl = EventRepositoryImpl()
    private val learningPathScheduleRepository:LearningPathScheduleRepositoryImpl = LearningPathScheduleRepositoryImpl()

    // Multi check-in by code is the only call routed to checkInRepository. Per-class check-in goes
    // through eventRepository instead.
    override fun callCheckInMutiple( code: String, checkinMultipleRequest: CheckinMultipleRequest): Single<Response<CheckIn>> {
        return checkInRepository.callCheckInMutiple( code, checkinMultipleRequest)
    }

    // key is nullable and passed through as is. The result is a string-to-string map.
    override fun callCheckLatestChangeUpdate(key: String?): Single<Response<Map<String, String>>> {
        return baseServiceRepository.callCheckLatestChangeUpdate(key)
    }

    // Checking out of a conference session is routed to eventRepository, not checkInRepository.
    // Check-out behaviour is therefore changed there.
    override fun callCheckOutConference( eventId: Int, sessionId: Int): Single<Response<CheckIn>> {
        return eventRepository.callCheckOutConference( eventId, sessionId)
    }
    override fun callCheckPoint(checkpointId: Int): Single<Response<Checkpoint>> {
        return identificationRepository.callCheckPoint(checkpointId)
    }
    override fun callCheckPointValidate(checkpointId: Int): Single<Response<IdentifyStatus>> {
        return identificationRepository.callCheckPointValidate(checkpointId)
    }
    // The validations that submit data take csrftoken first, while the two checkpoint reads above
    // take no token. All of them are keyed by checkpointId.
    override fun callCheckPointValidateOTP( csrftoken:String, checkpointId: Int, sendValidateOTP: SendValidateOTP): Single<Response<IdentifyStatus>> {
        return identificationRepository.callCheckPointValidateOTP( csrftoken, checkpointId, sendValidateOTP)
    }
    override fun callCheckPointValidatePhoto( csrftoken:String, checkpointId: Int, sendValidateStatus: SendValidateStatusPhoto): Single<Response<IdentifyStatus>> {
        return identificationRepository.callCheckPointValidatePhoto( csrftoken, checkpointId, sendValidateStatus)
    }
    override fun callCheckPointValidateStatus( csrftoken:String, checkpointId: Int, sendValidateStatus: SendValidateStatus): Single<Response<IdentifyStatus>> {
        return identificationRepository.callCheckPointValidateStatus( csrftoken, checkpointId, sendValidateStatus)
    }

    // Privacy notice and terms acceptance share TermsAcceptRequest and both return a nullable
    // Profile. A successful response may therefore have no profile body.
    override fun callCheckPrivacyNoticeAccept(csrftoken:String, termsAcceptRequest: TermsAcceptRequest): Single<Response<Profile?>> {
        return termRepository.callCheckPrivacyNoticeAccept(csrftoken, termsAcceptRequest)
    }

    override fun callCheckTermsAccept(csrftoken:String, termsAcceptRequest: TermsAcceptRequest): Single<Response<Profile?>> {
        return termRepository.callCheckTermsAccept(csrftoken, termsAcceptRequest)
    }

    override fun callClassArticleDetail( classesId: Int, slotId: Int, articleId: Int): Single<Response<LearningMaterial>> {
        return eventRepository.callClassArticleDetail( classesId, slotId, articleId)
    }
    override fun callClassProgramClassChildList( classesProgramId: Int): Single<Response<BaseResponseList>> {
        return eventRepository.callClassProgramClassChildList( classesProgramId)
    }
    // Class progress logs are read from progressLogRepository by content id and page index, not
    // from eventRepository.
    override fun callClassProgressLog( content_id: Int, page_index: Int): Single<Response<ProgressLog>> {
        return progressLogRepository.callClassProgressLog( content_id, page_index)
    }
    override fun callClassesCancel(classesId: Int): Single<Response<ResponseBody>> {
        return eventRepository.callClassesCancel(classesId)
    }
    // Cancelling content returns Response<Void?>, so only the response status carries information.
    // callClassesCancel above takes no token and returns a raw ResponseBody instead.
    override fun callClassesCancelContent( csrftoken: String, classesId: Int, cancelContentRequest: CancelContentRequest): Single<Response<Void?>> {
        return eventRepository.callClassesCancelContent( csrftoken, classesId, cancelContentRequest)
    }
    // This is per-class check-in by code. The body is nullable, so a successful response can still
    // carry no Detail.
    override fun callClassesCheckIn(classesId: Int, code: String): Single<Response<CheckInPath.Progress.Detail?>> {
        return eventRepository.callClassesCheckIn(classesId, code)
    }
    override fun callClassesCheckInProgress(classesId: Int): Single<Response<CheckInPath>> {
        return eventRepository.callClassesCheckInProgress(classesId)
    }
    override fun callClassesCurriculumList(classesId: Int): Single<Response<Curriculum>> {
        return eventRepository.callClassesCurriculumList(classesId)
    }
    override fun callClassesDependency(classesId: Int): Single<Response<ArrayList<Dependency>>> {
        return eventRepository.callClassesDependency(classesId)
    }
    override fun callClassesDetail(classesId: Int): Single<Response<Classes>> {
        return eventRepository.callClassesDetail(classesId)
    }
    override fun callClassesEcertificate(classesId: Int): Single<Response<Ecertificate>> {
        return eventRepository.callClassesEcertificate(classesId)
    }
    // The certificate image comes back as a raw ResponseBody selected by imageName.
    // callClassesEcertificate, by contrast, returns parsed Ecertificate data.
    override fun callClassesEcertificateImage( classesId: Int, imageName: String): Single<Response<ResponseBody>> {
        return eventRepository.callClassesEcertificateImage( classesId, imageName)
    }
    override fun callClassesEnroll(classesId: Int): Single<Response<Transaction>> {
        return eventRepository.callClassesEnroll(classesId)
    }
    // The class-scoped exam calls all go to eventRepository: check, detail, slot detail, start,
    // section, answer, submit, finish and status. Each takes classesId, slotId and examId in that
    // order. None of them is routed through a separate exam repository field.
    override fun callClassesExamCheck(classesId: Int, slotId: Int, examId: Int): Single<Response<Check>> {
        return eventRepository.callClassesExamCheck(classesId, slotId, examId)
    }
    override fun callClassesExamDetail(classesId: Int, slotId: Int, examId: Int): Single<Response<Exam>> {
        return eventRepository.callClassesExamDetail(classesId, slotId, examId)
    }
    // id is a fourth identifier after classesId, slotId and examId. Argument order must match the
    // repository's, since all four are Int and a swap still compiles.
    override fun callClassesExamDetailSlotDetail(classesId: Int, slotId: Int, examId: Int, id: Int): Single<Response<ExamSlot>> {
        return eventRepository.callClassesExamDetailSlotDetail(classesId, slotId, examId, id)
    }
    override fun callClassesExamFinish(classesId: Int, slotId: Int, examId: Int): Single<Response<ResponseBody>> {
        return eventRepository.callClassesExamFinish(classesId, slotId, examId)
    }
    override fun callClassesExamSectionAnswerDetail( classesId: Int, slotId: Int, examId: Int, sectionId: Int, answerId: Int): Single<Response<Section>> {
        return eventRepository.callClassesExamSectionAnswerDetail( classesId, slotId, examId, sectionId, answerId)
    }
    override fun callClassesExamSectionDetail( classesId: Int, slotId: Int, examId: Int, sectionId: Int): Single<Response<Section>> {
        return eventRepository.callClassesExamSectionDetail( classesId, slotId, examId, sectionId)
    }
    // The token arrives as srftoken and is forwarded first. It comes ahead of the id path
    // classesId, slotId, examId, sectionId.
    override fun callClassesExamSectionSubmit( srftoken: String, classesId: Int, slotId: Int, examId: Int, sectionId: Int, examSubmit: ExamSubmitRequest): Single<Response<ResponseBody>> {
        return eventRepository.callClassesExamSectionSubmit( srftoken, classesId, slotId, examId, sectionId, examSubmit)
    }
    override fun callClassesExamStart(classesId: Int, slotId: Int, examId: Int): Single<Response<ExamStart>> {
        return eventRepository.callClassesExamStart(classesId, slotId, examId)
    }
    override fun callClassesExamStatus(classesId: Int, slotId: Int, examId: Int): Single<Response<ResponseBody>> {
        return eventRepository.callClassesExamStatus(classesId, slotId, examId)
    }
    override fun callClassesInbox( classesId: Int, page_index: Int): Single<Response<BaseResponseList>> {
        return eventRepository.callClassesInbox( classesId, page_index)
    }
    // page_index and the filter map are forwarded exactly as given. The program list below takes
    // the same pair.
    override fun callClassesList(page_index: Int, filter: HashMap<String, Any>): Single<Response<BaseResponseList>> {
        return eventRepository.callClassesList(page_index, filter)
    }
    override fun callClassesMessengerRoom(classesId: Int): Single<Response<Messenger>> {
        return eventRepository.callClassesMessengerRoom(classesId)
    }
    override fun callClassesProgramDetail(classesProgramId: Int): Single<Response<Classes>> {
        return eventRepository.callClassesProgramDetail(classesProgramId)
    }
    override fun callClassesProgramList(page_index: Int, filter: HashMap<String, Any>): Single<Response<BaseResponseList>> {
        return eventRepository.callClassesProgramList(page_index, filter)
    }
    override fun callClassesProgramPast( classesProgramId: Int, page_index: Int): Single<Response<BaseResponseList>> {
        return eventRepository.callClassesProgramPast( classesProgramId, page_index)
    }
    override fun callClassesProgramUpcoming( classesProgramId: Int, page_index: Int): Single<Response<BaseResponseList>> {
        return eventRepository.callClassesProgramUpcoming( classesProgramId, page_index)
    }
    override fun callClassesQrcode(classesId: Int): Single<Response<BaseQrCode>> {
        return eventRepository.callClassesQrcode(classesId)
    }
    // QR codes exist at class, schedule and session level. The narrower variants take classesId
    // first, then the schedule or session id.
    override fun callClassesQrcodeSchedule( classesId: Int, scheduleId: Int): Single<Response<BaseQrCode>> {
        return eventRepository.callClassesQrcodeSchedule( classesId, scheduleId)
    }
    override fun callClassesQrcodeSession( classesId: Int, sessionId: Int): Single<Response<BaseQrCode>> {
        return eventRepository.callClassesQrcodeSession( classesId, sessionId)
    }
    override fun callClassesRelatedContent(classesId: Int): Single<Response<ArrayList<Any>>> {
        return eventRepository.callClassesRelatedContent(classesId)
    }
    // Reservation receives its token as token rather than csrftoken, and it is still forwarded
    // first.
    override fun callClassesReserve(token:String,classesId: Int, enrollSessionRequest: EnrollSessionRequest): Single<Response<ResponseBody>> {
        return eventRepository.callClassesReserve(token, classesId, enrollSessionRequest)
    }
    override fun callClassesReserveList(classesId: Int): Single<Response<Curriculum>> {
        return eventRepository.callClassesReserveList(classesId)
    }
    // Schedule conflict checks for a class inside a learning path section go to
    // learningPathScheduleRepository. The standalone variant further down goes to eventRepository.
    // A null session_id map is forwarded unchanged. The body type is nullable, so callers must
    // handle a successful response that carries no ContentConflictResponse.
    override fun callClassesSLPScheduleConflictValidation( learningPathId: Int, learningPathSectionId: Int, classesId: Int, session_id: HashMap<String, Any>?): Single<Response<ContentConflictResponse?>> {
        return learningPathScheduleRepository.callClassesSLPScheduleConflictValidation( learningPathId, learningPathSectionId, classesId, session_id)
    }
    override fun callClassesSLPScheduleConflictValidationLog(csrftoken:String, learningPathId: Int, learningPathSectionId: Int, classesId: Int, contentConflictLogRequest: ContentConflictLogRequest): Single<Response<ResponseBody?>> {
        return learningPathScheduleRepository.callClassesSLPScheduleConflictValidationLog(csrftoken, learningPathId, learningPathSectionId, classesId, contentConflictLogRequest)
    }
    // This is the standalone counterpart of the learning-path conflict check. Both use
    // ContentConflictResponse and ContentConflictLogRequest, so a change to either shape affects
    // both routes.
    override fun callClassesScheduleConflictValidation( content_id: Int, session_id: HashMap<String, Any>?): Single<Response<ContentConflictResponse?>> {
        return eventRepository.callClassesScheduleConflictValidation( content_id, session_id)
    }
    override fun callClassesScheduleConflictValidationLog(csrftoken:String, content_id: Int, contentConflictLogRequest: ContentConflictLogRequest): Single<Response<ResponseBody?>> {
        return eventRepository.callClassesScheduleConflictValidationLog(csrftoken, content_id, contentConflictLogRequest)
    }
    override fun callClassesScheduleList(classesId: Int): Single<Response<ScheduleList>> {
        return eventRepository.callClassesScheduleList(classesId)
    }
    override fun callClassesSessionDetail( classesId: Int, sessionId: Int): Single<Response<Session>> {
        return eventRepository.callClassesSessionDetail( classesId, sessionId)
    }
    // Joining a live session and reading live detail are keyed by eventId, sessionId and liveId.
    // Both forward all three unchanged.
    override fun callClassesSessionJoinLive(csrftoken:String, eventId: Int, sessionId: Int, liveId: Int): Single<Response<ResponseBody>> {
        return eventRepository.callClassesSessionJoinLive(csrftoken, eventId, sessionId, liveId)
    }
    override fun callClassesSessionList(classesId: Int): Single<Response<ArrayList<Session>>> {
        return eventRepository.callClassesSessionList(classesId)
    }
    override fun callClassesSessionLiveDetail( eventId: Int, sessionId: Int, liveId: Int): Single<Response<Live>> {
        return eventRepository.callClassesSessionLiveDetail( eventId, sessionId, liveId)
    }
}
