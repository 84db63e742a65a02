/*
 * Declares the Retrofit HTTP API for resources under event/, event-program/ and
 * external-training/: events and their sessions, slots, exams, surveys, live rooms, messenger
 * threads, QR codes, certificates and programs. Retrofit builds the implementation as a proxy, so
 * each method maps to exactly one request. Each call returns an RxJava Single that sends its
 * request only when subscribed. Because the result is wrapped in Response, non-2xx statuses arrive
 * as values the caller must check, while network failures still arrive as errors. Typed results
 * are parsed into BaseResponse envelopes, ResponseBody results stay raw, and Void results keep
 * only status and headers. Every POST and DELETE here takes an X-CSRFToken header, and no GET
 * does.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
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

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface EventService {

    /**
     * Paged event list. Retrofit appends page first and then adds each filter entry as its own
     * parameter, using the value's string form. For example, page 3 with {"type": 2} gives
     * event/?page=3&type=2&format=json. A filter key named page or format adds a second parameter
     * with that name; it does not replace the first.
     */
    @GET("event/")
    fun callClassesList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * All three IDs fill path segments. The body is parsed as LearningMaterial inside the
     * BaseResponse envelope, which is the same model callClassesSlotDetail2 uses for a whole slot.
     */
    @GET("event/{event_id}/slot/{slot_id}/article/{article_id}/")
    fun callClassArticleDetail(
        @Path("event_id") eventId: Int,
        @Path("slot_id") slotId: Int,
        @Path("article_id") articleId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Cancels with a plain GET, which sends no CSRF header. The raw ResponseBody is returned, so
     * the caller must read or close it. The cancel reason has its own POST endpoint,
     * callClassesCancelContent.
     */
    @GET("event/{event_id}/cancel/")
    fun callClassesCancel(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Response<Void> keeps only the status code and headers, and any body the server sends is
     * thrown away. The request object is serialized by the converter the Retrofit instance was
     * built with.
     */
    @POST("event/{event_id}/add-cancel-reason/")
    fun callClassesCancelContent(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("event_id") classesId: Int,
        @Body cancelContentRequest: CancelContentRequest
    ): Single<Response<Void>>

    /**
     * The check-in code is a String path value, so Retrofit percent-encodes it. A code containing
     * "/" becomes %2F and stays one segment. The result is parsed as the nested
     * CheckInPath.Progress.Detail, the same type found inside callClassesCheckInProgress's
     * CheckInPath.
     */
    @GET("event/{event_id}/check-in/android/{check_in_code}/")
    fun callClassesCheckIn(
        @Path("event_id") classesId: Int,
        @Path("check_in_code") code: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<CheckInPath.Progress.Detail>>>

    /**
     * Returns the whole CheckInPath for the event. Its Progress.Detail parts have the same type as
     * the result of a single callClassesCheckIn.
     */
    @GET("event/{event_id}/check-in-path-new/")
    fun callClassesCheckInProgress(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<CheckInPath>>>

    /**
     * Full event record as Classes. callClassesProgramDetail parses a program into this same
     * model.
     */
    @GET("event/{event_id}/")
    fun callClassesDetail(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Classes>>>

    /**
     * Curriculum for the event. callClassesReserveList parses its own path into the same
     * Curriculum type.
     */
    @GET("event/{event_id}/curriculum/")
    fun callClassesCurriculumList(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Curriculum>>>

    /**
     * GET on the reserve path. A POST to this same path is made by callClassesReserve.
     */
    @GET("event/{event_id}/reserve/")
    fun callClassesReserveList(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Curriculum>>>

    /**
     * Same path as callClassesReserveList, but sent as a POST whose body is the
     * EnrollSessionRequest. The reply is returned unparsed.
     */
    @POST("event/{event_id}/reserve/")
    fun callClassesReserve(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("event_id") classesId: Int,
        @Body enrollSessionRequest: EnrollSessionRequest
    ): Single<Response<ResponseBody>>

    /**
     * Certificate metadata for the event, parsed as Ecertificate.
     */
    @GET("event/{event_id}/certificate/")
    fun callClassesEcertificate(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Ecertificate>>>

    @GET("event/{event_id}/certificate/image/{image_name}")
    fun callClassesEcertificateImage(
        @Path("event_id") classesId: Int,
        @Path("image_name") imageName: String,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Enrollment is a GET whose envelope holds a Transaction, unlike callClassesReserve, which
     * POSTs a request body.
     */
    @GET("event/{event_id}/enroll/")
    fun callClassesEnroll(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Exam metadata, located by event, slot and exam IDs.
     */
    @GET("event/{event_id}/slot/{slot_id}/exam/{exam_id}/")
    fun callClassesExamDetail(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Exam>>>

    /**
     * Same exam path plus check/. The result is parsed as Check.
     */
    @GET("event/{event_id}/slot/{slot_id}/exam/{exam_id}/check/")
    fun callClassesExamCheck(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Check>>>

    /**
     * Finishing an exam is a GET with no body or CSRF header. The raw reply is left for the caller
     * to interpret.
     */
    @GET("event/{event_id}/slot/{slot_id}/exam/{exam_id}/finish/")
    fun callClassesExamFinish(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * The fourth ID binds to {id}. The URL holds two slot segments: the first takes slotId and the
     * second takes id.
     */
    @GET("event/{event_id}/slot/{slot_id}/exam/{exam_id}/slot/{id}/")
    fun callClassesExamDetailSlotDetail(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("id") id: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ExamSlot>>>

    /**
     * An answer is fetched under its section, but the result uses the same Section model as
     * callClassesExamSectionDetail.
     */
    @GET("event/{event_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/answer/{answer_id}")
    fun callClassesExamSectionAnswerDetail(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Path("answer_id") answerId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>

    /**
     * Section contents parsed as Section. callClassesExamSectionSubmit posts answers to this path
     * with submit/ added.
     */
    @GET("event/{event_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/")
    fun callClassesExamSectionDetail(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Section>>>

    /**
     * Posts ExamSubmitRequest for one section. Nothing is parsed from the reply.
     */
    @POST("event/{event_id}/slot/{slot_id}/exam/{exam_id}/section/{section_id}/submit/")
    fun callClassesExamSectionSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Path("section_id") sectionId: Int,
        @Body examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>>

    /**
     * Same path as callPasscodeClasses. This call sends no passcode and parses the envelope as
     * ExamStart instead of PassScoreStatus.
     */
    @GET("event/{event_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callClassesExamStart(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ExamStart>>>

    /**
     * Unlike most GETs here, this sends no format parameter, and slot_id is a query value rather
     * than a path segment, as in event/5/material-qrcode-validation/?slot_id=9.
     */
    @GET("event/{event_id}/material-qrcode-validation/")
    fun callMaterialQrcodeValidation(
        @Path("event_id") eventId: Int,
        @Query("slot_id") slotId: Int
    ): Single<Response<BaseResponse<ClassesQrScanResponse>>>

    /**
     * Exam status is returned as a raw body, so the caller does its own parsing.
     */
    @GET("event/{event_id}/slot/{slot_id}/exam/{exam_id}/status/")
    fun callClassesExamStatus(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("exam_id") examId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Parsed with the imported messenger.Messenger model, not the live.Messenger used by the
     * session messenger calls.
     */
    @GET("event/{event_id}/messenger-room/")
    fun callClassesMessengerRoom(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Messenger>>>

    /**
     * Paged discussion list in the shared BaseResponseList shape. Only page and format are sent.
     */
    @GET("event/{event_id}/discussion/")
    fun callClassesInbox(
        @Path("event_id") classesId: Int,
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Event-level QR code. The schedule and session variants below return the same BaseQrCode.
     */
    @GET("event/{event_id}/qrcode/")
    fun callClassesQrcode(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseQrCode>>>

    /**
     * QR code for one schedule entry of the event.
     */
    @GET("event/{event_id}/qrcode/schedule/{schedule_id}")
    fun callClassesQrcodeSchedule(
        @Path("event_id") classesId: Int,
        @Path("schedule_id") scheduleId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseQrCode>>>

    /**
     * Session QR code reached under qrcode/. callClassesSessionQrcode reaches one under
     * session/{session_id}/ and returns the same type.
     */
    @GET("event/{event_id}/qrcode/session/{session_id}")
    fun callClassesQrcodeSession(
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseQrCode>>>

    /**
     * The element type is Any, so no model is applied to the related items. Callers must check
     * each element's runtime type before using it.
     */
    @GET("event/{event_id}/related-content/")
    fun callClassesRelatedContent(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Any>>>>

    /**
     * Event schedule parsed as ScheduleList.
     */
    @GET("event/{event_id}/schedule/")
    fun callClassesScheduleList(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ScheduleList>>>

    /**
     * One session parsed as Session. callClassesSessionList returns a list of the same model.
     */
    @GET("event/{event_id}/session/{session_id}/")
    fun callClassesSessionDetail(
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Session>>>

    /**
     * POST with no body. The three IDs in the path are the only data sent besides the CSRF header.
     */
    @POST("event/{event_id}/session/{session_id}/live/{id}/join-live/")
    fun callClassesSessionJoinLive(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("event_id") eventId: Int,
        @Path("session_id") sessionId: Int,
        @Path("id") liveId: Int
    ): Single<Response<ResponseBody>>

    /**
     * The envelope's data is a plain ArrayList<Session> rather than a paged BaseResponseList, so
     * no page parameter is used.
     */
    @GET("event/{event_id}/session/")
    fun callClassesSessionList(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Session>>>>

    /**
     * Live detail, using the imported live.Live model.
     */
    @GET("event/{event_id}/session/{session_id}/live/{live_id}/")
    fun callClassesSessionLiveDetail(
        @Path("event_id") eventId: Int,
        @Path("session_id") sessionId: Int,
        @Path("live_id") liveId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Live>>>

    /**
     * Sends the six values as query parameters in declaration order, for example
     * action=1&duration=300&duration_use=120&duration_diff=10&duration_max=300&device=android&format=json.
     * No range check happens here, so any Int, including a negative one, goes out as given.
     */
    @GET("event/{event_id}/session/{session_id}/live/{live_id}/stamp/")
    fun callClassesSessionLiveSlotStamp(
        @Path("event_id") eventId: Int,
        @Path("session_id") sessionId: Int,
        @Path("live_id") liveId: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Same path as callClassesSessionMessengerByPage, but it filters with id__lt instead of page.
     * Both return a BaseResponseList.
     */
    @GET("event/{event_id}/session/{session_id}/messenger/")
    fun callClassesSessionMessengerByID(
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Query("id__lt") id_lt: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Page-numbered access to the same session messenger list.
     */
    @GET("event/{event_id}/session/{session_id}/messenger/")
    fun callClassesSessionMessengerByPage(
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Query("page") page_id: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Uses id__gt and returns a bare list. The fully qualified live.Messenger is needed because
     * the imported name Messenger refers to messenger.Messenger.
     */
    @GET("event/{event_id}/session/{session_id}/messenger/chunk/")
    fun callClassesSessionMessengerChunk(
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Query("id__gt") id__gt: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<com.talsazo.hrd.data.model.response.success.live.Messenger>>>>

    /**
     * DELETE carries the CSRF header and also the format query value. The reply body is raw.
     */
    @DELETE("event/{event_id}/session/{session_id}/messenger/{id}/")
    fun callClassesSessionMessengerDelete(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Path("id") messengerId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * The new comment comes back typed as live.Messenger, the same model as the items from
     * callClassesSessionMessengerChunk. The format value is still added to the query string of
     * this POST.
     */
    @POST("event/{event_id}/session/{session_id}/messenger/")
    fun callClassesSessionMessengerComment(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Body messengerComment: LiveMessengerRequest,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<com.talsazo.hrd.data.model.response.success.live.Messenger>>>

    /**
     * Session QR code under session/{session_id}/qrcode/, parsed like the event-level codes.
     */
    @GET("event/{event_id}/session/{session_id}/qrcode/")
    fun callClassesSessionQrcode(
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseQrCode>>>

    /**
     * Posts LiveReactionRequest. Nothing is parsed from the reply.
     */
    @POST("event/{event_id}/session/{session_id}/reaction/")
    fun callClassesSessionReaction(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Body liveReactionRequest: LiveReactionRequest
    ): Single<Response<ResponseBody>>

    /**
     * Fully qualified classes.Live is needed because the imported Live name refers to live.Live.
     */
    @GET("event/{event_id}/session/{session_id}/status/")
    fun callClassesSessionStatus(
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<com.talsazo.hrd.data.model.response.success.classes.Live>>>

    /**
     * Conference check-in and check-out are both GETs and both return CheckIn.
     */
    @GET("event/{event_id}/session/{session_id}/conference-check-in/")
    fun callConferenceCheckin(
        @Path("event_id") eventId: Int,
        @Path("session_id") sessionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<CheckIn>>>

    /**
     * Mirror of callConferenceCheckin, differing only in the last path segment.
     */
    @GET("event/{event_id}/session/{session_id}/conference-check-out/")
    fun callConferenceCheckout(
        @Path("event_id") eventId: Int,
        @Path("session_id") sessionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<CheckIn>>>

    /**
     * Survey attached to a session, using the same Survey model as the event and slot survey
     * detail calls.
     */
    @GET("event/{event_id}/session/{session_id}/survey/{survey_id}/")
    fun callClassesSessionSurveyDetail(
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Session survey list comes from survey/v2/, while the event-level list comes from survey/v3/.
     * Both parse as SurveyList.
     */
    @GET("event/{event_id}/session/{session_id}/survey/v2/")
    fun callClassesSessionSurvey(
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<SurveyList>>>

    /**
     * Sections come back as a plain List<SurveySection> inside the envelope.
     */
    @GET("event/{event_id}/session/{session_id}/survey/{survey_id}/section/")
    fun callClassesSessionSurveySection(
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Raw status body for a session survey.
     */
    @GET("event/{event_id}/session/{session_id}/survey/{survey_id}/status/")
    fun callClassesSessionSurveyStatus(
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * The answer map goes to the converter unchanged, so its keys and values are not checked on
     * the client.
     */
    @POST("event/{event_id}/session/{session_id}/survey/{survey_id}/submit/")
    fun callClassesSessionSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("event_id") classesId: Int,
        @Path("session_id") sessionId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Shares its path with callClassesExamStart. Adding passcode as a query value is the only
     * difference in the request, and here the envelope is parsed as PassScoreStatus.
     */
    @GET("event/{event_id}/slot/{slot_id}/exam/{exam_id}/start/")
    fun callPasscodeClasses(
        @Path("event_id") event_id: Int,
        @Path("slot_id") slot_id: Int,
        @Path("exam_id") examId: Int,
        @Query("passcode") passcode: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<PassScoreStatus>>>

    /**
     * Slot list of the event parsed as SlotList.
     */
    @GET("event/{event_id}/slot/")
    fun callClassesSlotList(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<SlotList>>>

    /**
     * Same URL as callClassesSlotDetail. The same response is parsed as LearningMaterial here and
     * as Content there, so the caller chooses the model by choosing the method.
     */
    @GET("event/{event_id}/slot/{slot_id}/")
    fun callClassesSlotDetail2(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Slot detail parsed as Content.
     */
    @GET("event/{event_id}/slot/{slot_id}/")
    fun callClassesSlotDetail(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Content>>>

    /**
     * Event-level survey detail with no session or slot in the path.
     */
    @GET("event/{event_id}/survey/{survey_id}/")
    fun callClassesSurveyDetail(
        @Path("event_id") classesId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Event surveys come from the v3 list path.
     */
    @GET("event/{event_id}/survey/v3/")
    fun callClassesSurveyList(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<SurveyList>>>

    /**
     * Event survey sections as a plain list.
     */
    @GET("event/{event_id}/survey/{survey_id}/section/")
    fun callClassesSurveySection(
        @Path("event_id") classesId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Raw status body for an event-level survey.
     */
    @GET("event/{event_id}/survey/{survey_id}/status/")
    fun callClassesSurveyStatus(
        @Path("event_id") classesId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Event-level submit. The answer map is passed to the converter unchanged.
     */
    @POST("event/{event_id}/survey/{survey_id}/submit/")
    fun callClassesSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("event_id") classesId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Slot-level survey detail, parallel to the session and event variants.
     */
    @GET("event/{event_id}/slot/{slot_id}/survey/{survey_id}/")
    fun callClassesSlotSurveyDetail(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Survey>>>

    /**
     * Sections of a slot survey.
     */
    @GET("event/{event_id}/slot/{slot_id}/survey/{survey_id}/section/")
    fun callClassesSlotSurveySection(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<SurveySection>>>>

    /**
     * Raw status body for a slot survey.
     */
    @GET("event/{event_id}/slot/{slot_id}/survey/{survey_id}/status/")
    fun callClassesSlotSurveyStatus(
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Slot-level submit with the same map body as the other survey submits.
     */
    @POST("event/{event_id}/slot/{slot_id}/survey/{survey_id}/submit/")
    fun callClassesSlotSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("event_id") classesId: Int,
        @Path("slot_id") slotId: Int,
        @Path("survey_id") surveyId: Int,
        @Body answer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>


    /**
     * One of the few GETs here that sends no format parameter. Only the event ID is sent.
     */
    @GET("event/{event_id}/sync-progress/")
    fun callClassesSyncProgress(
        @Path("event_id") classesId: Int
    ): Single<Response<BaseResponse<SyncProgress>>>

    /**
     * Dependencies are returned as a bare list in the envelope.
     */
    @GET("event/{event_id}/dependency/")
    fun callClassesDependency(
        @Path("event_id") classesId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    @GET("event/{event_id}/enroll-schedule-conflict/")
    fun callClassesScheduleConflictValidation(
        @Path("event_id") content_id: Int,
        @QueryMap session_id: HashMap<String, Any> = HashMap(),
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ContentConflictResponse>>>

    /**
     * Posts ContentConflictLogRequest to the log/ path under the conflict check endpoint, and
     * returns the raw reply.
     */
    @POST("event/{event_id}/enroll-schedule-conflict/log/")
    fun callClassesScheduleConflictValidationLog(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("event_id") content_id: Int,
        @Body contentConflictLogRequest: ContentConflictLogRequest
    ): Single<Response<ResponseBody>>

    /**
     * Program list with the same page and filter handling as callClassesList.
     */
    @GET("event-program/")
    fun callClassesProgramList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * A program is parsed into the same Classes model as an event.
     */
    @GET("event-program/{event_program_id}/")
    fun callClassesProgramDetail(
        @Path("event_program_id") classesProgramId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Classes>>>

    /**
     * Events inside a program, sent with no page parameter.
     */
    @GET("event-program/{event_program_id}/event/")
    fun callClassProgramClassChildList(
        @Path("event_program_id") classesProgramId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Past and upcoming program lists are paged separately, each with its own page index.
     */
    @GET("event-program/{event_program_id}/past/")
    fun callClassesProgramPast(
        @Path("event_program_id") classesProgramId: Int,
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Same shape as callClassesProgramPast, with upcoming/ in the path.
     */
    @GET("event-program/{event_program_id}/upcoming/")
    fun callClassesProgramUpcoming(
        @Path("event_program_id") classesProgramId: Int,
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET
    @Streaming
    fun callDownloadPdf(@Url pdfUrl: String): Single<Response<ResponseBody>>


    /**
     * Placeholders bind by name, not by parameter order. externalTrainingId fills the first
     * segment, surveyId fills the segment after slot/, and contentId fills the segment after
     * survey/.
     */
    @GET("external-training/{externalTrainingId}/learning-result/slot/{surveyId}/survey/{contentId}/status/")
    fun callExternalTrainingSurveyStatus(
        @Path("contentId") contentId: Int,
        @Path("externalTrainingId") externalTrainingId: Int,
        @Path("surveyId") surveyId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Uses the same path bindings as callExternalTrainingSurveyStatus with submit/ added. The map
     * body goes to the converter unchanged, and format is still added as a query value.
     */
    @POST("external-training/{externalTrainingId}/learning-result/slot/{surveyId}/survey/{contentId}/submit/")
    fun callExternalTrainingSurveySubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("contentId") contentId: Int,
        @Path("externalTrainingId") externalTrainingId: Int,
        @Path("surveyId") surveyId: Int,
        @Body answer: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>
}
