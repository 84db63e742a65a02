/*
 * Implements EventRepository on top of an injected EventService, so that callers get typed network
 * results for classes, sessions, exams, surveys, live rooms and QR codes. Each call forwards its
 * arguments to one EventService method and gets back a Single. When the method returns a model,
 * that Single goes through flatMap into mapSingleResponse with a Gson type token naming the model,
 * which yields Single<Response<T>>. When it returns ResponseBody or Void, the service's Single is
 * handed back unchanged. The class keeps no state besides the service, so calls are independent of
 * each other, and the mapping step runs only when a caller subscribes.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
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
import com.talsazo.hrd.data.model.response.success.classes.Live as LiveStat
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
import com.talsazo.hrd.data.model.response.success.live.Messenger as MessengerLive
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
import com.talsazo.hrd.data.remote.service.EventService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The only field is mServices, supplied by the constructor and shared by every method. No method
 * stores results or caches tokens, so the same instance can serve any number of callers. Thread
 * behaviour depends only on the service and on the schedulers the caller chooses.
 */
class EventRepositoryImpl(private val mServices: EventService) :
    EventRepository {
    override fun callCheckInConference(
        eventId: Int,
        sessionId: Int
    ): Single<Response<CheckIn>> {
        // The anonymous TypeToken subclass keeps CheckIn as a java.lang.reflect.Type at runtime,
        // and mapSingleResponse is given that Type. The compiler cannot check that the token
        // matches the declared Response<CheckIn>, so when the return type changes the token must
        // be changed by hand.
        val type = object : TypeToken<CheckIn>() {}.type
        // If the service Single fails, flatMap never calls mapSingleResponse and the error reaches
        // the caller as it is. On success, the Single returned by mapSingleResponse takes its
        // place, so that Single's own success or error is what the caller sees.
        return mServices.callConferenceCheckin(eventId, sessionId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callCheckOutConference(
        eventId: Int,
        sessionId: Int
    ): Single<Response<CheckIn>> {
        val type = object : TypeToken<CheckIn>() {}.type
        // Mirrors check-in. It returns the same CheckIn model and passes eventId and sessionId in
        // the same order to the checkout endpoint.
        return mServices.callConferenceCheckout(eventId, sessionId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassArticleDetail(
        classesId: Int,
        slotId: Int,
        articleId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        // The three Int ids go through by position, so swapping any two still compiles but asks
        // the service about a different resource.
        return mServices.callClassArticleDetail(classesId, slotId, articleId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassProgramClassChildList(classesProgramId: Int): Single<Response<BaseResponseList>> {
        // The token names only the BaseResponseList wrapper, so any typed reading of the list's
        // entries is left to the caller.
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callClassProgramClassChildList(classesProgramId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    // The same list under the interface's other name.
    override fun callClassesProgramClassChildList(classesProgramId: Int): Single<Response<BaseResponseList>> =
        callClassProgramClassChildList(classesProgramId)

    override fun callClassesCancel(classesId: Int): Single<Response<ResponseBody>> {
        // No token and no mapping: the caller gets the raw OkHttp ResponseBody and must read and
        // close it.
        return mServices.callClassesCancel(classesId)
    }

    override fun callClassesCancelContent(
        csrftoken: String,
        classesId: Int,
        cancelContentRequest: CancelContentRequest
    ): Single<Response<Void>> {
        // Response<Void> carries status and headers but no parsed body. The csrftoken is forwarded
        // as the first argument, the same position every token-taking call here uses.
        return mServices.callClassesCancelContent(csrftoken, classesId, cancelContentRequest)
    }

    override fun callClassesCheckIn(
        classesId: Int,
        code: String
    ): Single<Response<CheckInPath.Progress.Detail>> {
        // The token names the nested CheckInPath.Progress.Detail, so a check-in by code yields a
        // single progress detail, not the whole CheckInPath that callClassesCheckInProgress
        // returns.
        val type = object : TypeToken<CheckInPath.Progress.Detail>() {}.type
        return mServices.callClassesCheckIn(classesId, code).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesCheckInProgress(classesId: Int): Single<Response<CheckInPath>> {
        val type = object : TypeToken<CheckInPath>() {}.type
        return mServices.callClassesCheckInProgress(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesCurriculumList(classesId: Int): Single<Response<Curriculum>> {
        val type = object : TypeToken<Curriculum>() {}.type
        return mServices.callClassesCurriculumList(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesDependency(classesId: Int): Single<Response<ArrayList<Dependency>>> {
        // With a plain ArrayList class literal, the Dependency element type would be lost to
        // erasure. The TypeToken keeps the full ArrayList<Dependency> for mapSingleResponse.
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callClassesDependency(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesDetail(classesId: Int): Single<Response<Classes>> {
        // The same Classes model is also used by callClassesProgramDetail, so a change to it
        // affects both detail calls.
        val type = object : TypeToken<Classes>() {}.type
        return mServices.callClassesDetail(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesEcertificate(classesId: Int): Single<Response<Ecertificate>> {
        val type = object : TypeToken<Ecertificate>() {}.type
        return mServices.callClassesEcertificate(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesEcertificateImage(
        classesId: Int,
        imageName: String
    ): Single<Response<ResponseBody>> {
        // Returns the certificate image endpoint's raw body unparsed; imageName is forwarded as
        // given.
        return mServices.callClassesEcertificateImage(classesId, imageName)
    }

    override fun callClassesEnroll(classesId: Int): Single<Response<Transaction>> {
        val type = object : TypeToken<Transaction>() {}.type
        // Enrolling yields a Transaction model rather than a raw body, unlike callClassesReserve,
        // which returns ResponseBody.
        return mServices.callClassesEnroll(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesExamCheck(
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> {
        // Check, Detail and Start for an exam all take the same classesId, slotId, examId triple
        // and differ only in the endpoint and the model token.
        val type = object : TypeToken<Check>() {}.type
        return mServices.callClassesExamCheck(classesId, slotId, examId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesExamDetail(
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> {
        val type = object : TypeToken<Exam>() {}.type
        return mServices.callClassesExamDetail(classesId, slotId, examId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesExamDetailSlotDetail(
        classesId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>> {
        // The extra id is passed fourth, after examId. All four are Int, so their order is held
        // only by position.
        val type = object : TypeToken<ExamSlot>() {}.type
        return mServices.callClassesExamDetailSlotDetail(classesId, slotId, examId, id).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesExamFinish(
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        // Finishing an exam returns the raw body without mapping, so the caller interprets the
        // outcome.
        return mServices.callClassesExamFinish(classesId, slotId, examId)
    }

    override fun callClassesExamSectionAnswerDetail(
        classesId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        answerId: Int
    ): Single<Response<Section>> {
        val type = object : TypeToken<Section>() {}.type
        // Assigning the Single to a local val sends no request. Nothing runs until the Single
        // returned below is subscribed.
        val callClassesExamSectionAnswerDetail =
            mServices.callClassesExamSectionAnswerDetail(
                classesId,
                slotId,
                examId,
                sectionId,
                answerId
            )
        return callClassesExamSectionAnswerDetail.flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesExamSectionDetail(
        classesId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>> {
        // Both section calls map to the same Section model. This one leaves out answerId and
        // scopes the request to the section alone.
        val type = object : TypeToken<Section>() {}.type
        return mServices.callClassesExamSectionDetail(classesId, slotId, examId, sectionId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesExamSectionSubmit(
        srftoken: String,
        classesId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> {
        // The parameter srftoken is forwarded first, in the place csrftoken takes in the other
        // write calls, followed by the four ids and the ExamSubmitRequest body.
        return mServices.callClassesExamSectionSubmit(
            srftoken, classesId, slotId,
            examId, sectionId, examSubmit
        )
    }

    override fun callClassesExamStart(
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> {
        val type = object : TypeToken<ExamStart>() {}.type
        return mServices.callClassesExamStart(classesId, slotId, examId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesExamStatus(
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        // Exam status comes back as a raw body, not a model, so any parsing happens at the caller.
        return mServices.callClassesExamStatus(classesId, slotId, examId)
    }

    override fun callClassesInbox(
        classesId: Int,
        page_index: Int
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        // page_index is forwarded unchanged, and this method does no paging bookkeeping of its
        // own.
        return mServices.callClassesInbox(classesId, page_index).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesList(
        page_index: Int,
        filter: HashMap<String,Any>
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        // The filter map is handed to the service as is. Its keys and values are whatever the
        // caller put in, because this layer neither checks nor adds entries.
        return mServices.callClassesList(page_index, filter).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesMessengerRoom(classesId: Int): Single<Response<Messenger>> {
        val type = object : TypeToken<Messenger>() {}.type
        return mServices.callClassesMessengerRoom(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesProgramDetail(classesProgramId: Int): Single<Response<Classes>> {
        val type = object : TypeToken<Classes>() {}.type
        return mServices.callClassesProgramDetail(classesProgramId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesProgramList(
        page_index: Int,
        filter: HashMap<String,Any>
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        // Program listing follows the same page_index plus filter shape as callClassesList and
        // returns the same BaseResponseList wrapper.
        return mServices.callClassesProgramList(page_index, filter).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesProgramPast(
        classesProgramId: Int,
        page_index: Int
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        // Past and upcoming programs share the same argument pair and wrapper type and differ only
        // in the service endpoint called.
        return mServices.callClassesProgramPast(classesProgramId, page_index).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesProgramUpcoming(
        classesProgramId: Int,
        page_index: Int
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callClassesProgramUpcoming(classesProgramId, page_index).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesQrcode(classesId: Int): Single<Response<BaseQrCode>> {
        val type = object : TypeToken<BaseQrCode>() {}.type
        // The QR code calls all map to BaseQrCode. The class-wide one takes only classesId, and
        // the other calls add a schedule or session id.
        return mServices.callClassesQrcode(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesQrcodeSchedule(
        classesId: Int,
        scheduleId: Int
    ): Single<Response<BaseQrCode>> {
        val type = object : TypeToken<BaseQrCode>() {}.type
        return mServices.callClassesQrcodeSchedule(classesId, scheduleId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesQrcodeSession(
        classesId: Int,
        sessionId: Int
    ): Single<Response<BaseQrCode>> {
        val type = object : TypeToken<BaseQrCode>() {}.type
        // The argument pair is the same as for callClassesSessionQrcode, but this calls a
        // different service method, so the two are not interchangeable.
        return mServices.callClassesQrcodeSession(classesId, sessionId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesRelatedContent(classesId: Int): Single<Response<ArrayList<Any>>> {
        // The element type is Any, so each item is whatever mapSingleResponse builds for an
        // untyped element, and callers must check and cast items themselves.
        val type = object : TypeToken<ArrayList<Any>>() {}.type
        return mServices.callClassesRelatedContent(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesReserve(
        token: String,
        classesId: Int,
        enrollSessionRequest: EnrollSessionRequest
    ): Single<Response<ResponseBody>> {
        // Reserving sends the token and the EnrollSessionRequest body and returns the raw
        // response. Callers wanting the resulting list call callClassesReserveList.
        return mServices.callClassesReserve(token, classesId, enrollSessionRequest)
    }

    override fun callClassesReserveList(classesId: Int): Single<Response<Curriculum>> {
        // The reserve list maps to the same Curriculum model as callClassesCurriculumList.
        val type = object : TypeToken<Curriculum>() {}.type
        return mServices.callClassesReserveList(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesScheduleConflictValidation(
        content_id: Int,
        session_id: HashMap<String,Any>
    ): Single<Response<ContentConflictResponse>> {
        val type = object : TypeToken<ContentConflictResponse>() {}.type
        // session_id is a HashMap despite its name and is forwarded unchanged along with
        // content_id. The result is mapped to ContentConflictResponse.
        return mServices.callClassesScheduleConflictValidation(content_id, session_id).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesScheduleConflictValidationLog(
        csrftoken: String,
        content_id: Int,
        contentConflictLogRequest: ContentConflictLogRequest
    ): Single<Response<ResponseBody>> {
        // Logging a conflict posts the ContentConflictLogRequest with the csrftoken first and
        // returns the raw body.
        return mServices.callClassesScheduleConflictValidationLog(
            csrftoken, content_id,
            contentConflictLogRequest
        )
    }

    override fun callClassesScheduleList(classesId: Int): Single<Response<ScheduleList>> {
        val type = object : TypeToken<ScheduleList>() {}.type
        return mServices.callClassesScheduleList(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionDetail(
        classesId: Int,
        sessionId: Int
    ): Single<Response<Session>> {
        // Session detail maps to Session. callClassesSessionList maps the same model inside an
        // ArrayList token.
        val type = object : TypeToken<Session>() {}.type
        return mServices.callClassesSessionDetail(classesId, sessionId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionJoinLive(
        csrftoken: String,
        eventId: Int,
        sessionId: Int,
        liveId: Int
    ): Single<Response<ResponseBody>> {
        // Joining live takes eventId, sessionId and liveId in that order, behind the csrftoken,
        // and returns the raw body.
        return mServices.callClassesSessionJoinLive(csrftoken, eventId, sessionId, liveId)
    }

    override fun callClassesSessionList(classesId: Int): Single<Response<ArrayList<Session>>> {
        val type = object : TypeToken<ArrayList<Session>>() {}.type
        return mServices.callClassesSessionList(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionLiveDetail(
        eventId: Int,
        sessionId: Int,
        liveId: Int
    ): Single<Response<Live>> {
        // Live here is the live-package model. callClassesSessionStatus uses the classes-package
        // Live, imported as LiveStat, so the two must not be mixed up.
        val type = object : TypeToken<Live>() {}.type
        return mServices.callClassesSessionLiveDetail(eventId, sessionId, liveId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionLiveSlotStamp(
        eventId: Int,
        sessionId: Int,
        liveId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<ResponseBody>> {
        // Nine values go through by position. Seven adjacent Int parameters mean that reordering
        // action and the duration values still compiles but sends them in the wrong slots. device
        // is the only String and comes last.
        return mServices.callClassesSessionLiveSlotStamp(
            eventId, sessionId,
            liveId, action, duration, durationUse, durationDiff, durationMax, device
        )
    }

    override fun callClassesSessionMessengerByID(
        classesId: Int,
        sessionId: Int,
        id_lt: Int
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        // Messages are fetched by id_lt into a BaseResponseList, while the page variant below
        // pages by number into the same wrapper.
        return mServices.callClassesSessionMessengerByID(classesId, sessionId, id_lt).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionMessengerByPage(
        classesId: Int,
        sessionId: Int,
        page: Int
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callClassesSessionMessengerByPage(classesId, sessionId, page).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionMessengerChunk(
        classesId: Int,
        sessionId: Int,
        id__gt: Int
    ): Single<Response<ArrayList<MessengerLive>>> {
        val type = object : TypeToken<ArrayList<MessengerLive>>() {}.type
        // Unlike the two calls above, a chunk keyed by id__gt is mapped to a bare ArrayList of
        // MessengerLive with no list wrapper.
        return mServices.callClassesSessionMessengerChunk(classesId, sessionId, id__gt).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionMessengerComment(
        csrftoken: String,
        classesId: Int,
        sessionId: Int,
        messengerComment: LiveMessengerRequest
    ): Single<Response<MessengerLive>> {
        val type = object : TypeToken<MessengerLive>() {}.type
        // A posted comment comes back as MessengerLive, which is the live-package Messenger. The
        // room call uses the messenger-package Messenger, a different model.
        return mServices.callClassesSessionMessengerComment(
            csrftoken, classesId, sessionId
            , messengerComment
        ).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionMessengerDelete(
        csrftoken: String,
        classesId: Int,
        sessionId: Int,
        messengerId: Int
    ): Single<Response<ResponseBody>> {
        // Deleting sends the csrftoken, the two scope ids and messengerId, and returns the raw
        // body.
        return mServices.callClassesSessionMessengerDelete(
            csrftoken, classesId, sessionId,
            messengerId
        )
    }

    override fun callClassesSessionQrcode(
        classesId: Int,
        sessionId: Int
    ): Single<Response<BaseQrCode>> {
        val type = object : TypeToken<BaseQrCode>() {}.type
        return mServices.callClassesSessionQrcode(classesId, sessionId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionReaction(
        csrftoken: String,
        classesId: Int,
        sessionId: Int,
        liveReactionRequest: LiveReactionRequest
    ): Single<Response<ResponseBody>> {
        return mServices.callClassesSessionReaction(
            csrftoken, classesId,
            sessionId, liveReactionRequest
        )
    }

    override fun callClassesSessionStatus(
        classesId: Int,
        sessionId: Int
    ): Single<Response<LiveStat>> {
        val type = object : TypeToken<LiveStat>() {}.type
        // LiveStat is the alias for the classes-package Live, so session status and live detail
        // parse into different models.
        return mServices.callClassesSessionStatus(classesId, sessionId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionSurvey(
        classesId: Int,
        sessionId: Int
    ): Single<Response<SurveyList>> {
        val type = object : TypeToken<SurveyList>() {}.type
        // Surveys exist at class, session and slot scope. Each scope has list or detail, section,
        // status and submit calls, with sessionId or slotId between classesId and surveyId.
        return mServices.callClassesSessionSurvey(classesId, sessionId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionSurveyDetail(
        classesId: Int,
        sessionId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        return mServices.callClassesSessionSurveyDetail(classesId, sessionId, surveyId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionSurveySection(
        classesId: Int,
        sessionId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        // The token names List<SurveySection>, matching the declared return type exactly. The slot
        // and class-level section calls use the same token.
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callClassesSessionSurveySection(classesId, sessionId, surveyId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSessionSurveyStatus(
        classesId: Int,
        sessionId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        // Survey status is returned as a raw body at every scope, with no model mapping.
        return mServices.callClassesSessionSurveyStatus(classesId, sessionId, surveyId)
    }

    override fun callClassesSessionSurveySubmit(
        csrftoken: String,
        classesId: Int,
        sessionId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        // The answer map is forwarded unchanged as the last argument, after the csrftoken and
        // three ids.
        return mServices.callClassesSessionSurveySubmit(
            csrftoken, classesId, sessionId,
            surveyId, surveyAnswer
        )
    }

    override fun callClassesSlotDetail(
        classesId: Int,
        slotId: Int
    ): Single<Response<Content>> {
        val type = object : TypeToken<Content>() {}.type
        // The same classesId and slotId pair is read here as Content, while callClassesSlotDetail2
        // reads it as LearningMaterial from its own endpoint.
        return mServices.callClassesSlotDetail(classesId, slotId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSlotDetail2(
        classesId: Int,
        slotId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callClassesSlotDetail2(classesId, slotId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSlotList(
        classesId: Int
    ): Single<Response<SlotList>> {
        val type = object : TypeToken<SlotList>() {}.type
        // The slot list takes only classesId and maps to SlotList.
        return mServices.callClassesSlotList(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSlotSurveyDetail(
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        // Slot-scoped survey detail uses the same Survey model as the session and class-level
        // detail calls.
        return mServices.callClassesSlotSurveyDetail(classesId, slotId, surveyId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSlotSurveySection(
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callClassesSlotSurveySection(classesId, slotId, surveyId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSlotSurveyStatus(
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callClassesSlotSurveyStatus(classesId, slotId, surveyId)
    }

    override fun callClassesSlotSurveySubmit(
        csrftoken: String,
        classesId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>> {
        // Slot survey answers follow the session submit order: csrftoken, classesId, slotId,
        // surveyId, then the answer map.
        return mServices.callClassesSlotSurveySubmit(
            csrftoken, classesId, slotId, surveyId,
            surveyAnswer
        )
    }

    override fun callClassesSurveyDetail(
        classesId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        // The class-level survey detail has no session or slot id, only classesId and surveyId.
        return mServices.callClassesSurveyDetail(classesId, surveyId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSurveyList(classesId: Int): Single<Response<SurveyList>> {
        val type = object : TypeToken<SurveyList>() {}.type
        return mServices.callClassesSurveyList(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSurveySection(
        classesId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callClassesSurveySection(classesId, surveyId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callClassesSurveyStatus(
        classesId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        // The class-level survey status passes two ids and returns the raw body.
        return mServices.callClassesSurveyStatus(classesId, surveyId)
    }

    override fun callClassesSurveySubmit(
        csrftoken: String,
        classesId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callClassesSurveySubmit(csrftoken, classesId, surveyId, surveyAnswer)
    }

    override fun callClassesSyncProgress(classesId: Int): Single<Response<SyncProgress>> {
        val type = object : TypeToken<SyncProgress>() {}.type
        // Sync progress maps to SyncProgress, using only classesId.
        return mServices.callClassesSyncProgress(classesId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callDownloadPdf(pdfUrl: String): Single<Response<ResponseBody>> {
        // pdfUrl is forwarded as given, and the raw body is returned for the caller to stream and
        // close.
        return mServices.callDownloadPdf(pdfUrl)
    }

    override fun callExternalTrainingSurveyStatus(
        contentId: Int,
        externalTrainingId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        // The external training survey status passes contentId, externalTrainingId and surveyId in
        // the same order they arrive.
        return mServices.callExternalTrainingSurveyStatus(
            contentId, externalTrainingId,
            surveyId
        )
    }

    override fun callExternalTrainingSurveySubmit(
        answer: HashMap<String,Any>,
        contentId: Int,
        csrftoken: String,
        externalTrainingId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        // The arguments are reordered here. The repository receives answer first and csrftoken
        // third, while the service expects csrftoken, contentId, externalTrainingId, surveyId,
        // then answer. So a call (answer=A, contentId=5, csrftoken=T, externalTrainingId=7,
        // surveyId=9) reaches the service as (T, 5, 7, 9, A).
        return mServices.callExternalTrainingSurveySubmit(
            csrftoken, contentId,
            externalTrainingId, surveyId, answer
        )
    }

    override fun callMaterialQrcodeValidation(
        eventId: Int,
        slotId: Int
    ): Single<Response<ClassesQrScanResponse>> {
        val type = object : TypeToken<ClassesQrScanResponse>() {}.type
        // eventId and slotId are forwarded in order, and the QR scan result is mapped to
        // ClassesQrScanResponse.
        return mServices.callMaterialQrcodeValidation(eventId, slotId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callPasscodeClasses(
        eventId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> {
        val type = object : TypeToken<PassScoreStatus>() {}.type
        // The passcode String follows the three Int ids, and the reply is mapped to
        // PassScoreStatus.
        return mServices.callPasscodeClasses(eventId, slotId, examId, passcode).flatMap {
            it.mapSingleResponse(type)
        }
    }
}
