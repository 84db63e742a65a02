/*
 * Declares the remote-data contract for classes, class programs, slots, exams, surveys, sessions,
 * live rooms, schedules and conference check-ins. Every method returns an RxJava Single wrapping a
 * Retrofit Response, so callers can read both the HTTP status and the parsed body. The interface
 * holds no state and links no calls together. Multi-step flows such as exam start, section submit
 * and finish are sequenced by callers, which pass ids taken from list results into detail and
 * action calls. Several mutating calls take a token string alongside their ids.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.request.EnrollSessionRequest
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.request.LiveMessengerRequest
import com.talsazo.hrd.data.model.request.LiveReactionRequest
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.ClassesQrScanResponse
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.SlotList
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Implementations must supply every method. Because overriding functions cannot redeclare default
 * values, the default declared on callClassesScheduleConflictValidation applies to every
 * implementation.
 */
interface EventRepository {

    /**
     * Filters arrive as an untyped mutable map the caller builds. The result is the generic
     * BaseResponseList, so callers map its items to concrete types themselves.
     */
    fun callClassesList(page_index: Int, filter: HashMap<String,Any>): Single<Response<BaseResponseList>>

    fun callClassesDetail(classesId: Int): Single<Response<Classes>>

    /**
     * Same parameters and result type as callClassesProgramClassChildList. Only the implementation
     * tells the two apart, so check it before swapping one for the other.
     */
    fun callClassProgramClassChildList(classesProgramId: Int): Single<Response<BaseResponseList>>

    fun callClassesProgramList(page_index: Int, filter: HashMap<String,Any>): Single<Response<BaseResponseList>>

    fun callClassesProgramDetail(classesProgramId: Int): Single<Response<Classes>>

    fun callClassesProgramPast(classesProgramId: Int, page_index: Int): Single<Response<BaseResponseList>>

    fun callClassesProgramUpcoming(classesProgramId: Int, page_index: Int): Single<Response<BaseResponseList>>

    fun callClassesProgramClassChildList(classesProgramId: Int): Single<Response<BaseResponseList>>

    fun callClassesCurriculumList(classesId: Int): Single<Response<Curriculum>>

    fun callClassesQrcode(classesId: Int): Single<Response<BaseQrCode>>

    fun callClassesInbox(classesId: Int, page_index: Int): Single<Response<BaseResponseList>>

    fun callClassesMessengerRoom(classesId: Int): Single<Response<Messenger>>

    fun callClassesReserveList(classesId: Int): Single<Response<Curriculum>>

    /**
     * Unlike most token-taking calls, this one names its first parameter token. It returns the raw
     * body instead of a parsed model.
     */
    fun callClassesReserve(token:String, classesId: Int, enrollSessionRequest: EnrollSessionRequest): Single<Response<ResponseBody>>

    fun callClassesEnroll(classesId: Int): Single<Response<Transaction>>

    fun callClassesSlotDetail(classesId: Int, slotId: Int): Single<Response<Content>>

    /**
     * Takes the same ids as callClassesSlotDetail but parses the reply as LearningMaterial instead
     * of Content.
     */
    fun callClassesSlotDetail2(classesId: Int, slotId: Int): Single<Response<LearningMaterial>>

    fun callClassesSlotList(classesId: Int): Single<Response<SlotList>>

    fun callClassArticleDetail(classesId: Int, slotId: Int, articleId: Int): Single<Response<LearningMaterial>>

    /**
     * The exam calls take the same three ids: classesId, slotId and examId. Nothing here enforces
     * the order of check, start, section calls and finish; callers own that sequence.
     */
    fun callClassesExamCheck(classesId: Int, slotId: Int, examId: Int): Single<Response<Check>>

    fun callClassesExamDetailSlotDetail(classesId: Int, slotId: Int, examId: Int, id: Int): Single<Response<ExamSlot>>

    fun callClassesExamDetail(classesId: Int, slotId: Int, examId: Int): Single<Response<Exam>>

    fun callClassesExamFinish(classesId: Int, slotId: Int, examId: Int): Single<Response<ResponseBody>>

    fun callClassesExamStart(classesId: Int, slotId: Int, examId: Int): Single<Response<ExamStart>>

    fun callClassesExamStatus(classesId: Int, slotId: Int, examId: Int): Single<Response<ResponseBody>>

    /**
     * Adds answerId to the section path. It returns the same Section type as
     * callClassesExamSectionDetail.
     */
    fun callClassesExamSectionAnswerDetail(classesId: Int, slotId: Int, examId: Int, sectionId :Int, answerId :Int): Single<Response<Section>>

    fun callClassesExamSectionDetail(classesId: Int, slotId: Int, examId: Int, sectionId :Int): Single<Response<Section>>

    /**
     * The submit body is a typed ExamSubmitRequest, while the survey submits below take untyped
     * maps.
     */
    fun callClassesExamSectionSubmit(srftoken:String, classesId: Int, slotId: Int, examId: Int, sectionId :Int, examSubmit: ExamSubmitRequest): Single<Response<ResponseBody>>

    fun callClassesSurveyDetail(classesId: Int, surveyId: Int): Single<Response<Survey>>

    fun callClassesSurveyList(classesId: Int): Single<Response<SurveyList>>

    /**
     * This returns a read-only List, while the dependency and session lists return ArrayList.
     */
    fun callClassesSurveySection(classesId: Int, surveyId: Int): Single<Response<List<SurveySection>>>

    fun callClassesSurveyStatus(classesId: Int, surveyId: Int): Single<Response<ResponseBody>>

    /**
     * Survey answers are a HashMap of String to Any. Their keys and value shapes are whatever the
     * caller puts in; this interface does not check them.
     */
    fun callClassesSurveySubmit(csrftoken:String, classesId: Int, surveyId: Int, surveyAnswer:HashMap<String,Any>): Single<Response<ResponseBody>>

    fun callClassesSlotSurveyDetail(classesId: Int, slotId: Int, surveyId: Int): Single<Response<Survey>>

    fun callClassesSlotSurveySection(classesId: Int, slotId: Int, surveyId: Int): Single<Response<List<SurveySection>>>

    fun callClassesSlotSurveyStatus(classesId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>>

    fun callClassesSlotSurveySubmit(csrftoken:String, classesId: Int, slotId: Int, surveyId: Int, surveyAnswer:HashMap<String,Any>): Single<Response<ResponseBody>>

    fun callClassesSessionSurvey(classesId: Int, sessionId: Int): Single<Response<SurveyList>>

    fun callClassesSessionSurveyDetail(classesId: Int, sessionId: Int, surveyId: Int): Single<Response<Survey>>

    fun callClassesSessionSurveySection(classesId: Int, sessionId: Int, surveyId: Int): Single<Response<List<SurveySection>>>

    fun callClassesSessionSurveyStatus(classesId: Int, sessionId: Int, surveyId: Int): Single<Response<ResponseBody>>

    fun callClassesSessionSurveySubmit(csrftoken: String, classesId: Int, sessionId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>>

    fun callClassesEcertificate(classesId: Int): Single<Response<Ecertificate>>

    /**
     * Returns a raw OkHttp ResponseBody. Whoever consumes it must read and close it, or the
     * underlying connection is not released.
     */
    fun callClassesEcertificateImage(classesId: Int, imageName: String): Single<Response<ResponseBody>>

    /**
     * Items are untyped, so callers must check each element's type before using it.
     */
    fun callClassesRelatedContent(classesId: Int): Single<Response<ArrayList<Any>>>

    fun callClassesCancel(classesId: Int): Single<Response<ResponseBody>>

    fun callClassesSyncProgress(classesId: Int): Single<Response<SyncProgress>>

    fun callClassesDependency(classesId: Int): Single<Response<ArrayList<Dependency>>>

    /**
     * With Void as the body type, body() can only be null. Callers should judge success from the
     * response status alone.
     */
    fun callClassesCancelContent(csrftoken:String,classesId: Int, cancelContentRequest: CancelContentRequest): Single<Response<Void>>

    fun callClassesCheckInProgress(classesId: Int): Single<Response<CheckInPath>>

    /**
     * Returns only the nested Detail type, not the full CheckInPath that
     * callClassesCheckInProgress yields.
     */
    fun callClassesCheckIn(classesId: Int, code: String): Single<Response<CheckInPath.Progress.Detail>>

    fun callClassesSessionList(classesId: Int): Single<Response<ArrayList<Session>>>

    /**
     * Uses a fully qualified Live type because the imported Live from the live package names a
     * different class, the one returned by callClassesSessionLiveDetail.
     */
    fun callClassesSessionStatus(classesId: Int, sessionId: Int): Single<Response<com.talsazo.hrd.data.model.response.success.classes.Live>>

    fun callClassesSessionDetail(classesId: Int, sessionId: Int): Single<Response<Session>>

    /**
     * Same signature as callClassesSessionQrcode. The two are interchangeable at compile time, so
     * picking the wrong one raises no error.
     */
    fun callClassesQrcodeSession(classesId: Int, sessionId: Int): Single<Response<BaseQrCode>>

    fun callClassesSessionQrcode(classesId: Int, sessionId: Int): Single<Response<BaseQrCode>>

    fun callClassesSessionJoinLive(csrftoken:String, eventId: Int, sessionId: Int, liveId: Int): Single<Response<ResponseBody>>

    fun callClassesSessionLiveDetail(eventId: Int, sessionId: Int, liveId: Int): Single<Response<Live>>

    /**
     * All timing values are plain Ints, and there is no token parameter. Because the nine
     * parameters are mostly same-typed, a positional mix-up still compiles.
     */
    fun callClassesSessionLiveSlotStamp(eventId: Int, sessionId: Int, liveId :Int, action :Int, duration :Int, durationUse :Int, durationDiff :Int, durationMax :Int, device :String): Single<Response<ResponseBody>>

    /**
     * Pages messages by an id value rather than the page number that
     * callClassesSessionMessengerByPage uses. Both return BaseResponseList.
     */
    fun callClassesSessionMessengerByID(classesId: Int, sessionId: Int, id_lt :Int): Single<Response<BaseResponseList>>

    fun callClassesSessionMessengerByPage(classesId: Int, sessionId: Int, page:Int): Single<Response<BaseResponseList>>

    /**
     * Returns a bare list of live Messenger items instead of a BaseResponseList. It is fully
     * qualified because the imported Messenger is the room type used by callClassesMessengerRoom.
     */
    fun callClassesSessionMessengerChunk(classesId: Int, sessionId: Int, id__gt :Int): Single<Response<ArrayList<com.talsazo.hrd.data.model.response.success.live.Messenger>>>

    fun callClassesSessionMessengerComment(csrftoken: String, classesId: Int, sessionId: Int, messengerComment:LiveMessengerRequest): Single<Response<com.talsazo.hrd.data.model.response.success.live.Messenger>>

    fun callClassesSessionMessengerDelete(csrftoken: String, classesId: Int, sessionId: Int, messengerId: Int): Single<Response<ResponseBody>>

    fun callClassesSessionReaction(csrftoken: String, classesId: Int, sessionId: Int, liveReactionRequest:LiveReactionRequest): Single<Response<ResponseBody>>

    fun callPasscodeClasses(eventId: Int, slotId: Int, examId: Int, passcode:String): Single<Response<PassScoreStatus>>

    fun callMaterialQrcodeValidation(eventId: Int, slotId :Int): Single<Response<ClassesQrScanResponse>>

    fun callDownloadPdf(pdfUrl: String): Single<Response<ResponseBody>>

    fun callClassesQrcodeSchedule(classesId: Int,  scheduleId :Int): Single<Response<BaseQrCode>>

    fun callClassesScheduleList(classesId: Int): Single<Response<ScheduleList>>

    /**
     * The default is evaluated on each call, so callers that omit session_id get a fresh empty map
     * and never share one.
     */
    fun callClassesScheduleConflictValidation(content_id: Int, session_id: HashMap<String,Any> = HashMap()): Single<Response<ContentConflictResponse>>

    fun callClassesScheduleConflictValidationLog(csrftoken: String, content_id: Int, contentConflictLogRequest: ContentConflictLogRequest): Single<Response<ResponseBody>>

    fun callCheckInConference(eventId: Int, sessionId :Int): Single<Response<CheckIn>>

    fun callCheckOutConference(eventId: Int, sessionId :Int): Single<Response<CheckIn>>

    /**
     * Three adjacent Int ids can be swapped without any compile error. Pass them by name.
     */
    fun callExternalTrainingSurveyStatus(contentId:Int,externalTrainingId :Int,surveyId :Int): Single<Response<ResponseBody>>

    /**
     * The parameter order differs from the other submits: answer comes first and the token third.
     * contentId, externalTrainingId and surveyId are all Int, so named arguments guard against
     * silent mix-ups.
     */
    fun callExternalTrainingSurveySubmit(answer:HashMap<String,Any>,contentId:Int,csrftoken:String,externalTrainingId :Int,surveyId :Int): Single<Response<ResponseBody>>

}
