/*
 * Adapts the LearningPathSchedule service to the repository interface. Each service Single of a
 * raw Retrofit Response either becomes a Single of a typed Response, or is returned untouched when
 * the caller wants the raw ResponseBody. Typed methods use one of five mappings inside flatMap:
 * the mapSingleResponse helper, RetrofitErrorHandler.getApiResponse, a JSONObject-to-Gson round
 * trip of a Map body, Utils.verifyErrors followed by Utils.parseInputResponse, or getBody with the
 * service's headers. Each mapping needs a java.lang.reflect.Type, built on every call from an
 * anonymous TypeToken or TypeReference subclass so that generic arguments such as
 * ArrayList<Dependency> stay visible at run time.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.getBody
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import io.reactivex.SingleSource
import java.lang.reflect.Type
import retrofit2.Response
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.ResponseBody
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.onboard.Information
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.talsazo.hrd.data.model.request.EnrollSessionRequest
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.SlotList
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.fasterxml.jackson.core.type.TypeReference
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import javax.inject.Inject
import com.google.gson.GsonBuilder

/**
 * Implements the repository over mServices alone. The class keeps no other state.
 */
class LearningPathScheduleRepositoryImpl(
    private val mServices: LearningPathSchedule
) : LearningPathScheduleRepository {

    /**
     * Checks a class schedule for conflicts. The session_id map and the three ids go to the
     * service, and its Response goes to the mapSingleResponse extension with a
     * ContentConflictResponse Type. The Single that the extension returns becomes this method's
     * result through flatMap, so any error it signals reaches the subscriber as onError rather
     * than as an emitted value.
     */
    override fun callClassesSLPScheduleConflictValidation(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        session_id: HashMap<String, Any>
    ): Single<Response<ContentConflictResponse>> {
        // Subclassing TypeToken anonymously stores the type argument in the subclass's generic
        // signature, which is how Gson gets it back at run time. The same idiom recurs through the
        // class, with Jackson's TypeReference in some methods.
        val typeResponse: Type = object : TypeToken<ContentConflictResponse>() {}.type
        // The mapping runs only after the service's Single emits, and a failed service call skips
        // it and reaches the subscriber as an error.
        return mServices.callClassesSLPScheduleConflictValidation(
            learningPathId,
            learningPathSectionId,
            classesId,
            session_id
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * Logs a class conflict. The CSRF token and log request are forwarded unchanged and the
     * service's Single is returned as it is, so reading, checking and closing the ResponseBody
     * fall to the subscriber.
     */
    override fun callClassesSLPScheduleConflictValidationLog(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        contentConflictLogRequest: ContentConflictLogRequest
    ): Single<Response<ResponseBody>> {
        return mServices.callClassesSLPScheduleConflictValidationLog(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            classesId,
            contentConflictLogRequest
        )
    }

    /**
     * Loads the dependencies of an external training. The Type names ArrayList<Dependency>, so the
     * mapper is told the element type; a class literal such as ArrayList::class could not carry
     * it.
     */
    override fun callExternalTrainingDependency(externalTrainingId: Int): Single<Response<ArrayList<Dependency>>> {
        val typeResponse: Type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callExternalTrainingDependency(externalTrainingId)
            .flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * Sends the passcode for an exam in a class slot and maps the answer to PassScoreStatus
     * through the extension form of mapSingleResponse, the same flow as the conflict check above.
     */
    override fun callLearningPathClassExam(
        learningPathId: Int,
        learningPathSectionId: Int,
        eventId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> {
        // PassScoreStatus has no type arguments, but the TypeToken idiom is still used so that
        // every method builds its Type the same way.
        val typeResponse: Type = object : TypeToken<PassScoreStatus>() {}.type
        return mServices.callLearningPathClassExam(
            learningPathId,
            learningPathSectionId,
            eventId,
            slotId,
            examId,
            passcode
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * Records a flash card stamp within a course slot. action, device and currentPage are passed
     * through in the order the service declares them, and the reply is mapped to BaseProgress.
     */
    override fun callLearningPathCourseFlashCardStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> {
        val typeResponse: Type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathCourseFlashCardStamp(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            action,
            device,
            currentPage
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * Same passcode flow as callLearningPathClassExam, but the exam is reached through courseId
     * and courseSectionId rather than an event id, and both go to the service.
     */
    override fun callLearningPathCourseSectionExam(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        passcode: String
    ): Single<Response<PassScoreStatus>> {
        val typeResponse: Type = object : TypeToken<PassScoreStatus>() {}.type
        return mServices.callLearningPathCourseSectionExam(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            passcode
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * Records reading progress on an article. The four duration values are forwarded as given;
     * this method does no range or consistency checks, so whatever the caller computed goes to the
     * service.
     */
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
    ): Single<Response<BaseProgress>> {
        val typeResponse: Type = object : TypeToken<BaseProgress>() {}.type
        // The service takes one more Int than this method receives. A fixed 100 sits between
        // durationMax and device, so every article stamp from here sends that same value there,
        // and callers cannot change it.
        return mServices.callLearningPathScheduleArticleSlotStamp(
            learningPathId,
            learningPathSectionId,
            contentId,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            100,
            device
        ).flatMap { it.mapSingleResponse(typeResponse) }
    }

    /**
     * Cancels content in a learning path. Response<Void> carries no body, so callers learn the
     * outcome only from the status code or isSuccessful.
     */
    override fun callLearningPathScheduleCancelContent(csrftoken: String, learningPathId: Int, cancelContentRequest: CancelContentRequest): Single<Response<Void>> {
        return mServices.callLearningPathScheduleCancelContent(csrftoken, learningPathId, cancelContentRequest)
    }

    /**
     * Loads article detail for a class slot by re-serialising the service's body. The Map becomes
     * a JSONObject, is printed as JSON text and is parsed by Gson into LearningMaterial. For a
     * body map {"id": 5, "title": "A"}, the text becomes {"id":5,"title":"A"} and Gson fills the
     * matching LearningMaterial fields, skipping keys it has no field for.
     */
    override fun callLearningPathScheduleClassSectionArticleDetail(learningPathId: Int, learningPathSectionId: Int, classId: Int, slotId: Int, contentId: Int): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathScheduleClassSectionArticleDetail(learningPathId, learningPathSectionId, classId, slotId, contentId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            // Response.success builds a new 200 OK response with no headers, so the server's own
            // status code and headers never reach the caller. A fresh Gson instance is created on
            // every call.
            val response = Response.success(Gson().fromJson<LearningMaterial>(jsonObject.toString(), type))
            // fromCallable only hands back the value already built above. Any parse failure has
            // already been thrown from the flatMap function before this Single exists.
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Loads a classes program with the same Map, JSONObject and Gson round trip as the class
     * article detail, targeting Classes. A null or non-Map body fails the Single at the cast.
     */
    override fun callLearningPathScheduleClassesProgramDetail(learningPathId: Int, learningPathSectionId: Int, classesProgramId: Int): Single<Response<Classes>> {
        val type = object : TypeToken<Classes>() {}.type
        return mServices.callLearningPathScheduleClassesProgramDetail(learningPathId, learningPathSectionId, classesProgramId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            // The whole body map is parsed as Classes, so Classes fields are matched against the
            // top-level keys of that map, not against keys nested inside it.
            val response = Response.success(Gson().fromJson<Classes>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Unlike the extension form used near the top of the class, this calls mapSingleResponse as a
     * plain function with the Response first. Both forms receive a Type built the same way.
     */
    override fun callLearningPathScheduleConflictValidation(learningPathId: Int): Single<Response<ContentConflictResponse>> {
        val type = object : TypeToken<ContentConflictResponse>() {}.type
        // The service answers the envelope; its data is the conflict response.
        return mServices.callLearningPathScheduleConflictValidation(learningPathId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Logs a conflict at the learning path level. The token and request pass through untouched and
     * the raw Response comes back with nothing parsed.
     */
    override fun callLearningPathScheduleConflictValidationLog(csrftoken: String, learningPathId: Int, contentConflictLogRequest: ContentConflictLogRequest): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleConflictValidationLog(csrftoken, learningPathId, contentConflictLogRequest)
    }

    /**
     * Course-section counterpart of the class article detail. sectionId follows courseId in the
     * service call, and the body goes through the same JSONObject and Gson round trip into
     * LearningMaterial.
     */
    override fun callLearningPathScheduleCourseSectionArticleDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int, sectionId: Int, contentId: Int): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathScheduleCourseSectionArticleDetail(learningPathId, learningPathSectionId, courseId, sectionId, contentId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<LearningMaterial>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Loads the learning path's dependencies through the round trip. Gson receives the body map's
     * JSON text together with a Type naming ArrayList<Dependency>.
     */
    override fun callLearningPathScheduleDependency(learningPathId: Int): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleDependency(learningPathId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<ArrayList<Dependency>>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Loads a learning path's detail by the same round trip. learningPathId is the only input, and
     * the whole body map is read as LearningPath.
     */
    override fun callLearningPathScheduleDetail(learningPathId: Int): Single<Response<LearningPath>> {
        val type = object : TypeToken<LearningPath>() {}.type
        return mServices.callLearningPathScheduleDetail(learningPathId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<LearningPath>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Records document progress through the service's document stamp call, with currentPage passed
     * after device. No fixed value is inserted here, unlike the article stamp, and the reply goes
     * through the Map round trip into BaseProgress.
     */
    override fun callLearningPathScheduleDocumentSlotStamp(learningPathId: Int, learningPathSectionId: Int, contentId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String, currentPage: Int): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathScheduleDocumentStamp(learningPathId, learningPathSectionId, contentId, action, duration, durationUse, durationDiff, durationMax, device, currentPage).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<BaseProgress>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Returns the certificate image untouched. The image bytes stay in the ResponseBody, which the
     * caller must read and close.
     */
    override fun callLearningPathScheduleEcertificateImage(learningPathId: Int, imageName: String): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleEcertificateImage(learningPathId, imageName)
    }

    /**
     * Loads the learning path's e-certificate by the Map round trip into Ecertificate. Any failure
     * in the cast or in Gson reaches the subscriber as an error.
     */
    override fun callLearningPathScheduleEcertification(learningPathId: Int): Single<Response<Ecertificate>> {
        val type = object : TypeToken<Ecertificate>() {}.type
        return mServices.callLearningPathScheduleEcertification(learningPathId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<Ecertificate>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Enrolls in a learning path and reads the reply as Transaction through the same round trip.
     * The enrollment request is sent whether or not the reply can later be parsed.
     */
    override fun callLearningPathScheduleEnroll(learningPathId: Int): Single<Response<Transaction>> {
        val type = object : TypeToken<Transaction>() {}.type
        return mServices.callLearningPathScheduleEnroll(learningPathId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<Transaction>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Records a flash card stamp at the learning path section level, with flashcardId in place of
     * a course and slot. action, device and currentPage are forwarded in that order.
     */
    override fun callLearningPathScheduleFlashCardStamp(learningPathId: Int, learningPathSectionId: Int, flashcardId: Int, action: Int, device: String, currentPage: Int): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathScheduleFlashCardStamp(learningPathId, learningPathSectionId, flashcardId, action, device, currentPage).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<BaseProgress>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Loads the forms of a learning path and re-reads the body map as FormList.
     */
    override fun callLearningPathScheduleFormList(learningPathId: Int): Single<Response<FormList>> {
        val type = object : TypeToken<FormList>() {}.type
        return mServices.callLearningPathScheduleFormList(learningPathId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<FormList>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * formId comes before learningPathId here, the reverse of the usual order in this class, and
     * that order is kept when forwarding.
     */
    override fun callLearningPathScheduleFormStatus(formId: Int, learningPathId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleFormStatus(formId, learningPathId)
    }

    /**
     * The answer map goes to the service as given, keys and values unchecked, together with the
     * CSRF token. The raw reply is returned for the caller to inspect.
     */
    override fun callLearningPathScheduleFormSubmit(csrftoken: String, formId: Int, learningPathId: Int, formAnswer: HashMap<String, Any>): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleFormSubmit(csrftoken, formId, learningPathId, formAnswer)
    }

    /**
     * Audio progress stamp. It carries the same values as the article stamp but without the fixed
     * extra Int, forwarded to the service's audio stamp call, and the reply is re-read as
     * BaseProgress.
     */
    override fun callLearningPathScheduleLMAudioSlotStamp(learningPathId: Int, learningPathSectionId: Int, contentId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathScheduleAudioSlotStamp(learningPathId, learningPathSectionId, contentId, action, duration, durationUse, durationDiff, durationMax, device).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<BaseProgress>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * External video stamp with the same parameters as the audio stamp, sent to the service's
     * external video stamp call.
     */
    override fun callLearningPathScheduleLMExternalVideoSlotStamp(learningPathId: Int, learningPathSectionId: Int, contentId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathScheduleExternalVideoSlotStamp(learningPathId, learningPathSectionId, contentId, action, duration, durationUse, durationDiff, durationMax, device).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<BaseProgress>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Video stamp with the same parameters as the audio stamp, sent to the service's video stamp
     * call. Only the endpoint differs among these three stamp methods.
     */
    override fun callLearningPathScheduleLMVideoSlotStamp(learningPathId: Int, learningPathSectionId: Int, contentId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callLearningPathScheduleVideoSlotStamp(learningPathId, learningPathSectionId, contentId, action, duration, durationUse, durationDiff, durationMax, device).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<BaseProgress>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Lists learning paths for one page. page_index and the filter map are forwarded unchanged,
     * and the whole body is re-read as BaseResponseList.
     */
    override fun callLearningPathScheduleList(page_index: Int, filter: HashMap<String, Any>): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callLearningPathScheduleList(page_index, filter).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<BaseResponseList>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Loads the messenger data of a learning path through the Map round trip into Messenger.
     */
    override fun callLearningPathScheduleMessenger(learningPathId: Int): Single<Response<Messenger>> {
        val type = object : TypeToken<Messenger>() {}.type
        return mServices.callLearningPathScheduleMessenger(learningPathId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<Messenger>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Loads the learning path's sections. Gson receives a Type naming ArrayList<Material> along
     * with the body map's JSON text.
     */
    override fun callLearningPathScheduleSection(learningPathId: Int): Single<Response<ArrayList<Material>>> {
        val type = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices.callLearningPathScheduleSection(learningPathId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<ArrayList<Material>>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Loads one checklist of a section activity. Five ids locate it, and the body is re-read as
     * CheckList.
     */
    override fun callLearningPathScheduleSectionActivityChecklistDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, activityId: Int, checklistId: Int): Single<Response<CheckList>> {
        val type = object : TypeToken<CheckList>() {}.type
        return mServices.callLearningPathScheduleSectionActivityChecklistDetail(learningPathId, learningPathSectionId, slotId, activityId, checklistId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<CheckList>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Downloads an uploaded checklist file as a raw ResponseBody. Nothing is parsed or read here,
     * so the whole body is left for the caller.
     */
    override fun callLearningPathScheduleSectionActivityChecklistDownloadUploadDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionActivityChecklistDownloadUploadDetail(learningPathId, learningPathSectionId, slotId, activityId, checklistId, uploadId)
    }

    /**
     * The inspector lookup takes no slotId, unlike the checklist detail and list calls next to it,
     * and its body is re-read as BaseResponseList.
     */
    override fun callLearningPathScheduleSectionActivityChecklistInspector(learningPathId: Int, learningPathSectionId: Int, activityId: Int, checklistId: Int): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callLearningPathScheduleSectionActivityChecklistInspector(learningPathId, learningPathSectionId, activityId, checklistId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<BaseResponseList>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Lists the checklists of a section activity and re-reads the body map as BaseCheckList.
     */
    override fun callLearningPathScheduleSectionActivityChecklistList(learningPathId: Int, learningPathSectionId: Int, slotId: Int, activityId: Int): Single<Response<BaseCheckList>> {
        val type = object : TypeToken<BaseCheckList>() {}.type
        return mServices.callLearningPathScheduleSectionActivityChecklistList(learningPathId, learningPathSectionId, slotId, activityId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<BaseCheckList>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Fetches a checklist QR code through RetrofitErrorHandler.getApiResponse rather than
     * mapSingleResponse. The helper gets the raw Response and the BaseQrCode Type, and its result
     * is emitted with Single.just.
     */
    override fun callLearningPathScheduleSectionActivityChecklistQrCode(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> {
        val type: Type = object : TypeToken<BaseQrCode>() {}.type

        // The mapper accepts Response<*> so it fits whatever body type the service declares, and
        // its result type is nullable. Single.just in RxJava 2 throws on a null item, so a null
        // from getApiResponse would end the Single with an error raised inside flatMap.
        val mapper: (Response<*>) -> Single<Response<BaseQrCode>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        // Because the mapper is applied through flatMap, getApiResponse runs only after the
        // service emits, and a service error bypasses it.
        return mServices.callLearningPathScheduleSectionActivityChecklistQrCode(
            learningPathId, learningPathSectionId, slotId, activityId, checklistId
        ).flatMap(mapper)
    }

    /**
     * Registers a checklist attachment by file name only, since no file content travels in this
     * call. The reply is mapped to BaseAttachment through getApiResponse, like the QR code call.
     */
    override fun callLearningPathScheduleSectionActivityChecklistUpload(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        val type: Type = object : TypeToken<BaseAttachment>() {}.type

        val mapper: (Response<*>) -> Single<Response<BaseAttachment>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionActivityChecklistUpload(
            csrftoken, learningPathId, learningPathSectionId, activityId, slotId, checklistId, fileName
        ).flatMap(mapper)
    }

    /**
     * Clears all uploads of a checklist. This is a pass-through, so the service's Response comes
     * back unmapped.
     */
    override fun callLearningPathScheduleSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionActivityChecklistUploadClearAll(
            csrftoken, learningPathId, learningPathSectionId, slotId, activityId, checklistId
        )
    }

    /**
     * Deletes one upload, chosen by uploadId, from a checklist. The raw reply is returned as it
     * is.
     */
    override fun callLearningPathScheduleSectionActivityChecklistUploadDelete(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionActivityChecklistUploadDelete(
            csrftoken, learningPathId, learningPathSectionId, slotId, activityId, checklistId,
            uploadId
        )
    }

    /**
     * Sends one part of a resumable upload. The MultipartBody.Part carries the file data and the
     * fileUpload map carries the other named parts, both forwarded exactly as the caller built
     * them.
     */
    override fun callLearningPathScheduleSectionActivityChecklistUploadDetailResumable(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionActivityChecklistUploadDetailResumable(
            csrftoken, learningPathId, learningPathSectionId, slotId, activityId, checklistId,
            uploadId, body, fileUpload
        )
    }

    /**
     * Queries the state of a resumable upload. No token is sent, and the raw body is left for the
     * caller to read.
     */
    override fun callLearningPathScheduleSectionActivityChecklistUploadDetailResumableCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionActivityChecklistUploadDetailResumableCheck(
            learningPathId, learningPathSectionId, slotId, activityId, checklistId, uploadId
        )
    }

    /**
     * Submits the checklist with a free-text note, forwarded unchanged along with the CSRF token.
     */
    override fun callLearningPathScheduleSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionActivityChecklistUploadSubmit(
            csrftoken, learningPathId, learningPathSectionId, slotId, activityId, checklistId, note
        )
    }

    /**
     * Loads the dependencies of a section activity. The Type names ArrayList<Dependency>, and the
     * mapped list comes through getApiResponse.
     */
    override fun callLearningPathScheduleSectionActivityDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type

        val mapper: (Response<*>) -> Single<Response<ArrayList<Dependency>>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionActivityDependency(
            learningPathId, learningPathSectionId, slotId, activityId
        ).flatMap(mapper)
    }

    /**
     * Loads a section activity's detail as Activity through getApiResponse.
     */
    override fun callLearningPathScheduleSectionActivityDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>> {
        val type: Type = object : TypeToken<Activity>() {}.type

        val mapper: (Response<*>) -> Single<Response<Activity>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionActivityDetail(
            learningPathId, learningPathSectionId, slotId, activityId
        ).flatMap(mapper)
    }

    /**
     * Loads an activity's information without a slotId, mapped to Information through
     * getApiResponse.
     */
    override fun callLearningPathScheduleSectionActivityInformation(
        learningPathId: Int,
        learningPathSectionId: Int,
        activityId: Int
    ): Single<Response<Information>> {
        val type: Type = object : TypeToken<Information>() {}.type

        val mapper: (Response<*>) -> Single<Response<Information>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionActivityInformation(
            learningPathId, learningPathSectionId, activityId
        ).flatMap(mapper)
    }

    /**
     * Loads the dependencies of an article in a section. articelId is forwarded as the article's
     * id.
     */
    override fun callLearningPathScheduleSectionArticleDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        articelId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type

        val mapper: (Response<*>) -> Single<Response<ArrayList<Dependency>>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionArticleDependency(
            learningPathId, learningPathSectionId, articelId
        ).flatMap(mapper)
    }

    /**
     * Loads article detail at the section level through getApiResponse. The class and course
     * variants above use the JSONObject round trip instead.
     */
    override fun callLearningPathScheduleSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type: Type = object : TypeToken<LearningMaterial>() {}.type

        val mapper: (Response<*>) -> Single<Response<LearningMaterial>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionArticleDetail(
            learningPathId, learningPathSectionId, contentId
        ).flatMap(mapper)
    }

    /**
     * Loads the dependencies of an audio item in a section, mapped to ArrayList<Dependency>.
     */
    override fun callLearningPathScheduleSectionAudioDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        audioId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type: Type = object : TypeToken<ArrayList<Dependency>>() {}.type

        val mapper: (Response<*>) -> Single<Response<ArrayList<Dependency>>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionAudioDependency(
            learningPathId, learningPathSectionId, audioId
        ).flatMap(mapper)
    }

    /**
     * Loads audio detail as LearningMaterial, the same model that the article and document details
     * use.
     */
    override fun callLearningPathScheduleSectionAudioDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type: Type = object : TypeToken<LearningMaterial>() {}.type

        val mapper: (Response<*>) -> Single<Response<LearningMaterial>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionAudioDetail(
            learningPathId, learningPathSectionId, contentId
        ).flatMap(mapper)
    }

    /**
     * Checks into a class with a code. The result is the nested CheckInPath.Progress.Detail, so
     * the Type must name the nested class in full.
     */
    override fun callLearningPathScheduleSectionClassesCheckIn(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        code: String
    ): Single<Response<CheckInPath.Progress.Detail>> {
        val type: Type = object : TypeToken<CheckInPath.Progress.Detail>() {}.type

        val mapper: (Response<*>) -> Single<Response<CheckInPath.Progress.Detail>?> =
            { it: Response<*> ->
                Single.just(
                    RetrofitErrorHandler.Companion.getApiResponse(
                        it,
                        type
                    )
                )
            }
        return mServices.callLearningPathScheduleSectionClassesCheckIn(
            learningPathId, learningPathSectionId, classesId, code
        ).flatMap(mapper)
    }

    /**
     * Loads check-in progress for a class as a whole CheckInPath, the outer type of the check-in
     * result above.
     */
    override fun callLearningPathScheduleSectionClassesCheckInProgress(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<CheckInPath>> {
        val type: Type = object : TypeToken<CheckInPath>() {}.type

        val mapper: (Response<*>) -> Single<Response<CheckInPath>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesCheckInProgress(
            learningPathId, learningPathSectionId, classesId
        ).flatMap(mapper)
    }

    /**
     * Loads a class curriculum through getApiResponse as Curriculum.
     */
    override fun callLearningPathScheduleSectionClassesCurriculumList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Curriculum>> {
        val type: Type = object : TypeToken<Curriculum>() {}.type

        val mapper: (Response<*>) -> Single<Response<Curriculum>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesCurriculumList(
            learningPathId, learningPathSectionId, classesId
        ).flatMap(mapper)
    }

    /**
     * Checks an exam's state within a class slot and maps the reply to Check.
     */
    override fun callLearningPathScheduleSectionClassesExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> {
        val type: Type = object : TypeToken<Check>() {}.type

        val mapper: (Response<*>) -> Single<Response<Check>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesExamCheck(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        ).flatMap(mapper)
    }

    /**
     * Loads an exam's detail in a class slot as Exam. The same five ids address the check, start,
     * status and finish calls around it.
     */
    override fun callLearningPathScheduleSectionClassesExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> {
        val type: Type = object : TypeToken<Exam>() {}.type

        val mapper: (Response<*>) -> Single<Response<Exam>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesExamDetail(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        ).flatMap(mapper)
    }

    /**
     * Finishes a class exam. The raw reply is returned, so no parsed confirmation is produced
     * here.
     */
    override fun callLearningPathScheduleSectionClassesExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionClassesExamFinish(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        )
    }

    /**
     * Loads one exam section's detail, addressed by sectionId on top of the five exam ids.
     */
    override fun callLearningPathScheduleSectionClassesExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>> {
        val type: Type = object : TypeToken<Section>() {}.type

        val mapper: (Response<*>) -> Single<Response<Section>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesExamSectionDetail(
            learningPathId, learningPathSectionId, classesId, slotId, examId, sectionId
        ).flatMap(mapper)
    }

    /**
     * srftoken is the token parameter's name here, and it is forwarded first like the csrftoken of
     * other calls. The ExamSubmitRequest goes to the service unchanged.
     */
    override fun callLearningPathScheduleSectionClassesExamSectionSubmit(
        srftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionClassesExamSectionSubmit(
            srftoken,
            learningPathId,
            learningPathSectionId,
            classesId,
            slotId,
            examId,
            sectionId,
            examSubmit
        )
    }

    /**
     * Starts a class exam and maps the reply to ExamStart through getApiResponse.
     */
    override fun callLearningPathScheduleSectionClassesExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> {
        val type: Type = object : TypeToken<ExamStart>() {}.type

        val mapper: (Response<*>) -> Single<Response<ExamStart>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesExamStart(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        ).flatMap(mapper)
    }

    /**
     * Reads a class exam's status as a raw ResponseBody.
     */
    override fun callLearningPathScheduleSectionClassesExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionClassesExamStatus(
            learningPathId, learningPathSectionId, classesId, slotId, examId
        )
    }

    /**
     * Loads a class QR code. The checklist QR code call above maps to the same BaseQrCode model by
     * the same helper.
     */
    override fun callLearningPathScheduleSectionClassesQrcode(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<BaseQrCode>> {
        val type: Type = object : TypeToken<BaseQrCode>() {}.type

        val mapper: (Response<*>) -> Single<Response<BaseQrCode>?> = { it: Response<*> ->
            Single.just(
                RetrofitErrorHandler.Companion.getApiResponse(
                    it,
                    type
                )
            )
        }
        return mServices.callLearningPathScheduleSectionClassesQrcode(
            learningPathId, learningPathSectionId, classesId
        ).flatMap(mapper)
    }

    /**
     * Every typed method below follows this shape: call the service and map its envelope with
     * mapSingleResponse.
     */
    override fun callLearningPathScheduleSectionClassesQrcodeSchedule(learningPathId: Int, learningPathSectionId: Int, classesId: Int, scheduleId: Int): Single<Response<BaseQrCode>> {
        // TypeReference is Jackson's counterpart to Gson's TypeToken. Its type property yields the
        // same kind of java.lang.reflect.Type, and that Type is all that mapSingleResponse
        // receives.
        val type = object : TypeReference<BaseQrCode>() {}.type
        return mServices.callLearningPathScheduleSectionClassesQrcodeSchedule(learningPathId, learningPathSectionId, classesId, scheduleId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads the QR code for a single session of a class, which is the only difference from the
     * schedule variant above.
     */
    override fun callLearningPathScheduleSectionClassesQrcodeSession(learningPathId: Int, learningPathSectionId: Int, classesId: Int, sessionId: Int): Single<Response<BaseQrCode>> {
        val type = object : TypeReference<BaseQrCode>() {}.type
        return mServices.callLearningPathScheduleSectionClassesQrcodeSession(learningPathId, learningPathSectionId, classesId, sessionId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Reserves class sessions. The token and EnrollSessionRequest go to the service unchanged, and
     * the raw reply is the result.
     */
    override fun callLearningPathScheduleSectionClassesReserve(token: String, learningPathId: Int, learningPathSectionId: Int, classesId: Int, enrollSessionRequest: EnrollSessionRequest): Single<Response<ResponseBody>> = mServices.callLearningPathScheduleSectionClassesReserve(token, learningPathId, learningPathSectionId, classesId, enrollSessionRequest)

    /**
     * Lists class reservations, mapped to Curriculum, the same model as the curriculum list call.
     */
    override fun callLearningPathScheduleSectionClassesReserveList(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<Curriculum>> {
        val type = object : TypeReference<Curriculum>() {}.type
        return mServices.callLearningPathScheduleSectionClassesReserveList(learningPathId, learningPathSectionId, classesId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads a session's detail, addressed by sessionId within a class, as Session.
     */
    override fun callLearningPathScheduleSectionClassesSessionDetail(learningPathId: Int, learningPathSectionId: Int, classesId: Int, sessionId: Int): Single<Response<Session>> {
        val type = object : TypeReference<Session>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSessionDetail(learningPathId, learningPathSectionId, classesId, sessionId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Joins a session's live event. eventId stands where other class calls pass classesId.
     */
    override fun callLearningPathScheduleSectionClassesSessionJoinLive(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, eventId: Int, sessionId: Int, liveId: Int): Single<Response<ResponseBody>> =
            mServices.callLearningPathScheduleSectionClassesSessionJoinLive(csrftoken, learningPathId, learningPathSectionId, eventId, sessionId, liveId)

    /**
     * Loads live detail within a session and maps it to Live.
     */
    override fun callLearningPathScheduleSectionClassesSessionLiveDetail(learningPathId: Int, learningPathSectionId: Int, eventId: Int, sessionId: Int, liveId: Int): Single<Response<Live>> {
        val type = object : TypeReference<Live>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSessionLiveDetail(learningPathId, learningPathSectionId, eventId, sessionId, liveId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Records live viewing progress. The five duration and device values are forwarded, the raw
     * reply comes back unmapped, and no fixed extra value is inserted.
     */
    override fun callLearningPathScheduleSectionClassesSessionLiveSlotStamp(learningPathId: Int, learningPathSectionId: Int, eventId: Int, sessionId: Int, liveId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String): Single<Response<ResponseBody>> =
            mServices.callLearningPathScheduleSectionClassesSessionLiveSlotStamp(learningPathId, learningPathSectionId, eventId, sessionId, liveId, action, duration, durationUse, durationDiff, durationMax, device)

    /**
     * Loads a session's surveys as SurveyList.
     */
    override fun callLearningPathScheduleSectionClassesSessionSurvey(learningPathId: Int, learningPathSectionId: Int, classesId: Int, sessionId: Int): Single<Response<SurveyList>> {
        val type = object : TypeReference<SurveyList>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSessionSurvey(learningPathId, learningPathSectionId, classesId, sessionId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads a class slot's detail as Content.
     */
    override fun callLearningPathScheduleSectionClassesSlotDetail(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int): Single<Response<Content>> {
        val type = object : TypeReference<Content>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSlotDetail(learningPathId, learningPathSectionId, classesId, slotId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Uses the same four ids as the slot detail call but a separate service endpoint, and maps the
     * reply to LearningMaterial instead of Content.
     */
    override fun callLearningPathScheduleSectionClassesSlotDetail2(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int): Single<Response<LearningMaterial>> {
        val type = object : TypeReference<LearningMaterial>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSlotDetail2(learningPathId, learningPathSectionId, classesId, slotId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Lists the slots of a class as SlotList.
     */
    override fun callLearningPathScheduleSectionClassesSlotList(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<SlotList>> {
        val type = object : TypeReference<SlotList>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSlotList(learningPathId, learningPathSectionId, classesId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads a survey inside a class slot as Survey.
     */
    override fun callLearningPathScheduleSectionClassesSlotSurveyDetail(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int): Single<Response<Survey>> {
        val type = object : TypeReference<Survey>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSlotSurveyDetail(learningPathId, learningPathSectionId, classesId, slotId, surveyId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * The Type names List<SurveySection>. Kotlin's List is java.util.List in the reflected Type,
     * so the mapper sees a Java list type.
     */
    override fun callLearningPathScheduleSectionClassesSlotSurveySection(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int): Single<Response<List<SurveySection>>> {
        val type = object : TypeReference<List<SurveySection>>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSlotSurveySection(learningPathId, learningPathSectionId, classesId, slotId, surveyId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Reads a slot survey's status as a raw ResponseBody.
     */
    override fun callLearningPathScheduleSectionClassesSlotSurveyStatus(learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>> =
            mServices.callLearningPathScheduleSectionClassesSlotSurveyStatus(learningPathId, learningPathSectionId, classesId, slotId, surveyId)

    /**
     * Submits answers for a slot survey. The answer map is forwarded as given, with the token.
     */
    override fun callLearningPathScheduleSectionClassesSlotSurveySubmit(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, classesId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>> =
            mServices.callLearningPathScheduleSectionClassesSlotSurveySubmit(csrftoken, learningPathId, learningPathSectionId, classesId, slotId, surveyId, surveyAnswer)

    /**
     * Lists the surveys of a class as SurveyList.
     */
    override fun callLearningPathScheduleSectionClassesSurveyList(learningPathId: Int, learningPathSectionId: Int, classesId: Int): Single<Response<SurveyList>> {
        val type = object : TypeReference<SurveyList>() {}.type
        return mServices.callLearningPathScheduleSectionClassesSurveyList(learningPathId, learningPathSectionId, classesId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads a course's dependencies within a section as ArrayList<Dependency>.
     */
    override fun callLearningPathScheduleSectionCourseDependency(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeReference<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionCourseDependency(learningPathId, learningPathSectionId, courseId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads a course's detail as Course.
     */
    override fun callLearningPathScheduleSectionCourseDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<Course>> {
        val type = object : TypeReference<Course>() {}.type
        return mServices.callLearningPathScheduleSectionCourseDetail(learningPathId, learningPathSectionId, courseId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads a course's e-certificate as Ecertificate.
     */
    override fun callLearningPathScheduleSectionCourseEcertificate(learningPathId: Int, learningPathSectionId: Int, courseId: Int): Single<Response<Ecertificate>> {
        val type = object : TypeReference<Ecertificate>() {}.type
        return mServices.callLearningPathScheduleSectionCourseEcertificate(learningPathId, learningPathSectionId, courseId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads an exam section inside a course section. All seven ids go to the service in the order
     * received.
     */
    override fun callLearningPathScheduleSectionCourseExamSectionDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, examSectionId: Int): Single<Response<Section>> {
        val type = object : TypeReference<Section>() {}.type
        return mServices.callLearningPathScheduleSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, examSectionId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Submits a course exam section. srftoken and the ExamSubmitRequest are forwarded in the
     * service's order.
     */
    override fun callLearningPathScheduleSectionCourseExamSectionSubmit(srftoken: String, learningPathId: Int, learningPathSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, examSectionId: Int, examSubmit: ExamSubmitRequest): Single<Response<ResponseBody>> =
            mServices.callLearningPathScheduleSectionCourseExamSectionSubmit(srftoken, learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, examSectionId, examSubmit)

    /**
     * Loads a checklist inside a course section activity as CheckList.
     */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int, checklistId: Int): Single<Response<CheckList>> {
        val type = object : TypeReference<CheckList>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionList(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int):
            Single<Response<ArrayList<Material>>> {

        // The Type names the envelope BaseResponse<ArrayList<Material>>, and the same Type is
        // handed to both verifyErrors and parseInputResponse.
        val type = object : TypeToken<BaseResponse<ArrayList<Material>>>() {}.type
        // Errors are checked first, and parsing runs only when verifyErrors returns null, so a
        // failed check never reaches parseInputResponse. verifyErrors gets the whole Response
        // rather than only its body.
        val mapper: (Response<BaseResponse<ArrayList<Material>>>) -> SingleSource<Response<ArrayList<Material>>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                // Single.error makes the returned Single fail with whatever verifyErrors produced,
                // so subscribers get it in onError instead of a Response.
                Single.error(mErrors)
            } else {
                // If the body is null, the safe calls yield null and Response.success still wraps
                // it. Subscribers then get a successful Response whose body() is null rather than
                // an error. Response.success also builds a new 200 OK response, so callers cannot
                // see the server's original status code or headers.
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        // Named arguments bind each id to the service parameter of the same name, so a change in
        // the order of the service's parameters cannot silently swap values here.
        return mServices.callLearningPathScheduleSectionCourseSectionList(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId)
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int
    ): Single<Response<Activity>> {
        // Same check-then-parse mapping as the course section list, with the envelope Type
        // BaseResponse<Activity>.
        val type = object : TypeToken<BaseResponse<Activity>>() {}.type
        // The mapper's input is Response<BaseResponse<Activity>> and its output is
        // Response<Activity>. Its job is to move from the envelope to the payload, or to an error.
        val mapper: (Response<BaseResponse<Activity>>) -> SingleSource<Response<Activity>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                // An error found by verifyErrors stops here and is not parsed further.
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        // All six ids are passed by name to the service's activity detail call.
        return mServices.callLearningPathScheduleSectionCourseSectionActivityDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId)
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityInformation(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            activityId: Int
    ): Single<Response<Information>> {
        // Loads activity information in a course section. The envelope Type is
        // BaseResponse<Information>, and courseSectionId replaces the slotId that the detail call
        // uses.
        val type = object : TypeToken<BaseResponse<Information>>() {}.type
        val mapper: (Response<BaseResponse<Information>>) -> SingleSource<Response<Information>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                // As above, a non-null result from verifyErrors becomes the Single's error.
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionActivityInformation(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                activityId = activityId)
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistInspector(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            activityId: Int,
            checklistId: Int
    ): Single<Response<BaseResponseList>> {
        // Here the Type is BaseResponseList itself, while the mapper's input is
        // Response<BaseResponse<BaseResponseList>>. verifyErrors and parseInputResponse both
        // receive exactly this Type.
        val type = object : TypeToken<BaseResponseList>() {}.type
        val mapper: (Response<BaseResponse<BaseResponseList>>) -> SingleSource<Response<BaseResponseList>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        // No slotId is sent for the inspector lookup, matching the section-level inspector call.
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistInspector(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                activityId = activityId,
                checklistId = checklistId)
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistList(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int
    ): Single<Response<BaseCheckList>> {
        // The Type is BaseCheckList without an envelope, and both Utils calls receive it.
        val type = object : TypeToken<BaseCheckList>() {}.type
        val mapper: (Response<BaseResponse<BaseCheckList>>) -> SingleSource<Response<BaseCheckList>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistList(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId)
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ): Single<Response<BaseQrCode>> {
        // Course-section QR code through Utils rather than RetrofitErrorHandler. The Type names
        // BaseQrCode directly.
        val type = object : TypeToken<BaseQrCode>() {}.type
        val mapper: (Response<BaseResponse<BaseQrCode>>) -> SingleSource<Response<BaseQrCode>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId)
                .flatMap(mapper)
    }

    /**
     * Clears all uploads of a course-section checklist, passing every argument by name and
     * returning the raw reply.
     */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadClearAll(
            csrftoken: String,
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadClearAll(
                csrftoken = csrftoken,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId
        )
    }

    /**
     * Deletes one upload from a course-section checklist, chosen by uploadId.
     */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDelete(
            csrftoken: String,
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDelete(
                csrftoken = csrftoken,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                uploadId = uploadId
        )
    }

    /**
     * Downloads an uploaded file from a course-section checklist. The body is returned unread.
     */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistDownloadUploadDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistDownloadUploadDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                uploadId = uploadId
        )
    }

    /**
     * Submits a course-section checklist with its note, passed by name.
     */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadSubmit(
            csrftoken: String,
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            note: String): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadSubmit(
                csrftoken = csrftoken,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                note = note)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUpload(
            csrftoken: String,
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            fileName: String
    ): Single<Response<BaseAttachment>> {
        // The Type is BaseAttachment without an envelope. fileName is the only description of the
        // upload sent here.
        val type = object : TypeToken<BaseAttachment>() {}.type
        val mapper: (Response<BaseResponse<BaseAttachment>>) -> SingleSource<Response<BaseAttachment>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUpload(
                csrftoken = csrftoken,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                fileName = fileName
        ).flatMap(mapper)
    }

    /**
     * Sends one part of a resumable course-section upload. The caller's body part goes to the
     * service parameter named file, and every other argument keeps its own name.
     */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumable(
            csrftoken: String,
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            uploadId: Int,
            body: MultipartBody.Part,
            fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumable(
                csrftoken = csrftoken,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                uploadId = uploadId,
                file = body,
                fileUpload = fileUpload
        )
    }

    /**
     * Queries a resumable course-section upload's state without a token and returns the raw reply.
     */
    override fun callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            activityId: Int,
            checklistId: Int,
            uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionActivityChecklistUploadDetailResumableCheck(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId,
                checklistId = checklistId,
                uploadId = uploadId
        )
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionExamDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ): Single<Response<Exam>> {
        // Loads a course-section exam through the envelope Type BaseResponse<Exam>, with errors
        // checked before parsing.
        val type = object : TypeToken<BaseResponse<Exam>>() {}.type
        val mapper: (Response<BaseResponse<Exam>>) -> SingleSource<Response<Exam>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionExamDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId
        ).flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionExamStart(learningPathId: Int, learningPathSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int): Single<Response<ExamStart>> {
        // Starts a course-section exam. The envelope Type BaseResponse<ExamStart> is checked by
        // verifyErrors before parseInputResponse builds the payload.
        val type = object : TypeToken<BaseResponse<ExamStart>>() {}.type
        val mapper: (Response<BaseResponse<ExamStart>>) -> SingleSource<Response<ExamStart>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionExamStart(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId
        )
                .flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int,
            examSectionId: Int,
            examAnswerId: Int
    ): Single<Response<Section>> {
        // Loads one answer within an exam section. examSectionId and examAnswerId are bound by
        // name to the service's sectionId and answerId.
        val type = object : TypeToken<BaseResponse<Section>>() {}.type
        val mapper: (Response<BaseResponse<Section>>) -> SingleSource<Response<Section>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId,
                sectionId = examSectionId,
                answerId = examAnswerId
        ).flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionExamSlotDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int,
            id: Int
    ):
            Single<Response<ExamSlot>> {
        // Loads an exam slot in a course section through the envelope Type BaseResponse<ExamSlot>.
        val type = object : TypeToken<BaseResponse<ExamSlot>>() {}.type
        val mapper: (Response<BaseResponse<ExamSlot>>) -> SingleSource<Response<ExamSlot>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        // The id parameter is the sub-exam slot. slotId is a separate value
        // passed alongside it, so the two must not be swapped.
        return mServices.callLearningPathScheduleSectionCourseSectionExamSlotDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId,
                id = id
        ).flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionExamCheck(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ): Single<Response<Check>> {
        // Checks a course-section exam. The envelope Type BaseResponse<Check> goes to both Utils
        // calls.
        val type = object : TypeToken<BaseResponse<Check>>() {}.type
        val mapper: (Response<BaseResponse<Check>>) -> SingleSource<Response<Check>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionExamCheck(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId)
                .flatMap(mapper)
    }

    /**
     * Reads a course-section exam's status as a raw ResponseBody with no mapping.
     */
    override fun callLearningPathScheduleSectionCourseSectionExamStatus(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ):
            Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionExamStatus(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId
        )
    }

    /**
     * Finishes a course-section exam. The raw reply is returned and nothing is checked here.
     */
    override fun callLearningPathScheduleSectionCourseSectionExamFinish(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            examId: Int
    ):
            Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionExamFinish(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                examId = examId
        )
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionSurveyDetail(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            surveyId: Int
    ):
            Single<Response<Survey>> {
        // Loads a course-section survey through the envelope Type BaseResponse<Survey>.
        val type = object : TypeToken<BaseResponse<Survey>>() {}.type
        val mapper: (Response<BaseResponse<Survey>>) -> SingleSource<Response<Survey>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionSurveyDetail(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                surveyId = surveyId
        ).flatMap(mapper)
    }

    /**
     * PUBLIC MAPPING
     * */
    override fun callLearningPathScheduleSectionCourseSectionSurveySection(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            surveyId: Int
    ):
            Single<Response<List<SurveySection>>> {
        // Loads a course-section survey's sections. The envelope Type wraps List<SurveySection>.
        val type = object : TypeToken<BaseResponse<List<SurveySection>>>() {}.type
        val mapper: (Response<BaseResponse<List<SurveySection>>>) -> SingleSource<Response<List<SurveySection>>> = { response ->
            val mErrors = Utils.verifyErrors(type, response)

            if(mErrors!=null){
                Single.error(mErrors)
            } else {
                Single.just(Response.success(Utils.parseInputResponse(response.body(), type)))
            }
        }

        return mServices.callLearningPathScheduleSectionCourseSectionSurveySection(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                surveyId = surveyId
        ).flatMap(mapper)
    }

    /**
     * Reads a course-section survey's status as a raw ResponseBody.
     */
    override fun callLearningPathScheduleSectionCourseSectionSurveyStatus(
            learningPathId: Int,
            learningPathSectionId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            surveyId: Int
    ):
            Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionCourseSectionSurveyStatus(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                surveyId = surveyId
        )
    }

    /**
     * Arguments are positional here, unlike the named calls nearby, so their order must match the
     * service's signature exactly.
     */
    override fun callLearningPathScheduleSectionCourseSectionSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionCourseSectionSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            surveyId,
            surveyAnswer
        )

    /**
     * Returns to TypeToken with plain mapSingleResponse. The Type names Content with no envelope,
     * and any unwrapping is left to that helper.
     */
    override fun callLearningPathScheduleSectionCourseSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int
    ): Single<Response<Content>> {
        val type = object : TypeToken<Content>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSlotDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Lists a course's slots as ArrayList<Material>, the same model as the learning path sections.
     */
    override fun callLearningPathScheduleSectionCourseSlotList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Material>>> {
        val type = object : TypeToken<ArrayList<Material>>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSlotList(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * All stamp values travel in queryMap, unlike the other stamp calls with typed parameters, so
     * this method does not constrain which keys are sent.
     */
    override fun callLearningPathScheduleSectionCourseSlotStamp(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        queryMap: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionCourseSlotStamp(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            queryMap
        )

    /**
     * Loads a survey in a course slot as Survey.
     */
    override fun callLearningPathScheduleSectionCourseSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSurveyDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Lists a course's surveys as SurveyList.
     */
    override fun callLearningPathScheduleSectionCourseSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SurveyList>> {
        val type = object : TypeToken<SurveyList>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSurveyList(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads a course slot survey's sections as List<SurveySection>.
     */
    override fun callLearningPathScheduleSectionCourseSurveySection(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSurveySection(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Reads a course slot survey's status as a raw ResponseBody.
     */
    override fun callLearningPathScheduleSectionCourseSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionCourseSurveyStatus(
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId
        )

    /**
     * Submits a course slot survey. The answer map is passed as given.
     */
    override fun callLearningPathScheduleSectionCourseSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionCourseSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            slotId,
            surveyId,
            surveyAnswer
        )

    /**
     * Loads a course's synced progress as SyncProgress.
     */
    override fun callLearningPathScheduleSectionCourseSyncProgress(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<SyncProgress>> {
        val type = object : TypeToken<SyncProgress>() {}.type
        return mServices.callLearningPathScheduleSectionCourseSyncProgress(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads a document's dependencies in a section as ArrayList<Dependency>.
     */
    override fun callLearningPathScheduleSectionDocumentDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        documentId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionDocumentDependency(
            learningPathId,
            learningPathSectionId,
            documentId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads a document's detail as LearningMaterial through mapSingleResponse.
     */
    override fun callLearningPathScheduleSectionDocumentDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathScheduleSectionDocumentDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads an event's dependencies, addressed by classesId.
     */
    override fun callLearningPathScheduleSectionEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionEventDependency(
            learningPathId,
            learningPathSectionId,
            classesId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads an event's detail as Classes, the same model as the classes program detail.
     */
    override fun callLearningPathScheduleSectionEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Classes>> {
        val type = object : TypeToken<Classes>() {}.type
        return mServices.callLearningPathScheduleSectionEventDetail(
            learningPathId,
            learningPathSectionId,
            classesId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads an event's e-certificate as Ecertificate.
     */
    override fun callLearningPathScheduleSectionEventEcertificate(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Ecertificate>> {
        val type = object : TypeToken<Ecertificate>() {}.type
        return mServices.callLearningPathScheduleSectionEventEcertificate(
            learningPathId,
            learningPathSectionId,
            classesId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Enrolls in an event and maps the reply to Transaction, like the learning path enrollment.
     */
    override fun callLearningPathScheduleSectionEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Transaction>> {
        val type = object : TypeToken<Transaction>() {}.type
        return mServices.callLearningPathScheduleSectionEventEnroll(
            learningPathId,
            learningPathSectionId,
            classesId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads dependencies for an event inside a classes program. Both classesProgramId and
     * classesId are required.
     */
    override fun callLearningPathScheduleSectionEventProgramEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val type = object : TypeToken<ArrayList<Dependency>>() {}.type
        return mServices.callLearningPathScheduleSectionEventProgramEventDependency(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads an event within a program as Classes.
     */
    override fun callLearningPathScheduleSectionEventProgramEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Classes>> {
        val type = object : TypeToken<Classes>() {}.type
        return mServices.callLearningPathScheduleSectionEventProgramEventDetail(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        ).flatMap { mapSingleResponse(it, type) }
    }

    override fun callLearningPathScheduleSectionEventProgramEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Unit>> {
        // The result type is Unit, so a subscriber learns only that the enrollment finished. The
        // mapper receives the Type of kotlin.Unit.
        val type = object : TypeToken<Unit>() {}.type
        return mServices.callLearningPathScheduleSectionEventProgramEventEnroll(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads an event survey as Survey.
     */
    override fun callLearningPathScheduleSectionEventSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<Survey>> {
        val type = object : TypeToken<Survey>() {}.type
        return mServices.callLearningPathScheduleSectionEventSurveyDetail(
            learningPathId,
            learningPathSectionId,
            classesId,
            surveyId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Lists an event's surveys as SurveyList.
     */
    override fun callLearningPathScheduleSectionEventSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<SurveyList>> {
        val type = object : TypeToken<SurveyList>() {}.type
        return mServices.callLearningPathScheduleSectionEventSurveyList(
            learningPathId,
            learningPathSectionId,
            classesId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Loads an event survey's sections as List<SurveySection>.
     */
    override fun callLearningPathScheduleSectionEventSurveySectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> {
        val type = object : TypeToken<List<SurveySection>>() {}.type
        return mServices.callLearningPathScheduleSectionEventSurveySectionList(
            learningPathId,
            learningPathSectionId,
            classesId,
            surveyId
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Reads an event survey's status. slotId is sent here even though the event survey detail and
     * list calls take none.
     */
    override fun callLearningPathScheduleSectionEventSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionEventSurveyStatus(
            learningPathId,
            learningPathSectionId,
            classesId,
            slotId,
            surveyId
        )

    /**
     * Submits event survey answers with slotId, forwarded positionally.
     */
    override fun callLearningPathScheduleSectionEventSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        mServices.callLearningPathScheduleSectionEventSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            classesId,
            slotId,
            surveyId,
            surveyAnswer
        )

    /**
     * Checks a section exam's state and maps the reply to Check.
     */
    override fun callLearningPathScheduleSectionExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> {
        val type = object : TypeToken<Check>() {}.type
        return mServices.callLearningPathScheduleSectionExamCheck(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        ).flatMap { mapSingleResponse(it, type) }
    }
    // Shared pattern for typed calls: take the payload out of the parsed envelope and rewrap it
    // with the original headers. The body is parsed whatever status the service returned.
    override fun callLearningPathScheduleSectionSurveySectionList(learningPathId: Int, learningPathSectionId: Int, slotId: Int, surveyId: Int): Single<Response<List<SurveySection>>> {
        // The Type is built inside the lambda, so it is created when the response arrives rather
        // than when the method is called.
        return mServices.callLearningPathScheduleSectionSurveySectionList(learningPathId, learningPathSectionId, slotId, surveyId).flatMap { response ->
            val type = object : TypeToken<List<SurveySection>>() {}.type
            // Response.success reports status 200 with the service's headers, so the status code
            // of the underlying response is not carried over. When body() is null, or the
            // envelope holds no data, callers get a success Response whose body is null.
            return@flatMap Single.just(Response.success(
                    getBody(type, response.body()),
                    response.headers()
            ))
        }
    }

    /**
     * getBody receives the Type and the body. The service's headers are kept, and the status
     * becomes 200.
     */
    override fun callLearningPathScheduleSectionSurveyDependency(learningPathId: Int, learningPathSectionId: Int, slotId: Int, surveyId: Int): Single<Response<ArrayList<Dependency>>> {
        return mServices.callLearningPathScheduleSectionSurveyDependency(learningPathId, learningPathSectionId, slotId, surveyId)
                .flatMap { response ->
                    val type = object : TypeToken<ArrayList<Dependency>>() {}.type
                    return@flatMap Single.just(Response.success(getBody(type, response.body()), response.headers()))
                }
    }

    /**
     * Loads a section survey as Survey by the getBody pattern.
     */
    override fun callLearningPathScheduleSectionSurveyDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, surveyId: Int): Single<Response<Survey>> {
        return mServices.callLearningPathScheduleSectionSurveyDetail(learningPathId, learningPathSectionId, slotId, surveyId).flatMap { response ->
            val type = object : TypeToken<Survey>() {}.type
            return@flatMap Single.just(Response.success(
                    getBody(type, response.body()),
                    response.headers()
            ))
        }
    }

    /**
     * Forwards to the service's section survey status call. The repository method's name orders
     * its words differently from the service's.
     */
    override fun callSurveyLearningPathScheduleSectionStatus(learningPathId: Int, learningPathSectionId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionSurveyStatus(learningPathId, learningPathSectionId, slotId, surveyId)
    }

    /**
     * Submits a section survey's answers, forwarded with the token.
     */
    override fun callSurveyLearningPathScheduleSectionSubmit(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionSurveySubmit(csrftoken, learningPathId, learningPathSectionId, slotId, surveyId, surveyAnswer)
    }

    /**
     * Loads a section exam's dependencies as ArrayList<Dependency>.
     */
    override fun callLearningPathScheduleSectionExamDependency(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ArrayList<Dependency>>> {
        return mServices.callLearningPathScheduleSectionExamDependency(learningPathId, learningPathSectionId, slotId, examId).flatMap { response ->
            val type = object : TypeToken<ArrayList<Dependency>>() {}.type
            return@flatMap Single.just(Response.success(getBody(type, response.body()), response.headers()))
        }
    }

    /**
     * The Type is built inline in the getBody call. The result is otherwise the same as the other
     * getBody methods.
     */
    override fun callLearningPathScheduleSectionExamDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<Exam>> {
        return mServices.callLearningPathScheduleSectionExamDetail(learningPathId, learningPathSectionId, slotId, examId).flatMap { response ->
            return@flatMap Single.just(Response.success(
                    getBody(object : TypeToken<Exam>() {}.type, response.body()),
                    response.headers()
            ))
        }
    }

    /**
     * Finishes a section exam and returns the raw reply.
     */
    override fun callLearningPathScheduleSectionExamFinish(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionExamFinish(learningPathId, learningPathSectionId, slotId, examId)
    }

    /**
     * Loads a section exam answer. examSectionId and examAnswerId follow examId in that order.
     */
    override fun callLearningPathScheduleSectionExamSectionAnswerDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int, examSectionId: Int, examAnswerId: Int): Single<Response<Section>> {
        return mServices.callLearningPathScheduleSectionExamSectionAnswerDetail(learningPathId, learningPathSectionId, slotId, examId, examSectionId, examAnswerId).flatMap { response ->
            return@flatMap Single.just(Response.success(
                    getBody(object : TypeToken<Section>() {}.type, response.body()),
                    response.headers()
            ))
        }
    }

    /**
     * Loads a section exam's section detail as Section.
     */
    override fun callLearningPathScheduleSectionExamSectionDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int, sectionId: Int): Single<Response<Section>> {
        return mServices.callLearningPathScheduleSectionExamSectionDetail(learningPathId, learningPathSectionId, slotId, examId, sectionId).flatMap { response ->
            return@flatMap Single.just(Response.success(
                    getBody(object : TypeToken<Section>() {}.type, response.body()),
                    response.headers()
            ))
        }
    }

    /**
     * Submits a section exam section with the token and the ExamSubmitRequest, unchanged.
     */
    override fun callLearningPathScheduleSectionExamSectionSubmit(csrftoken: String, learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int, examSectionId: Int, examSubmit: ExamSubmitRequest): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionExamSectionSubmit(csrftoken, learningPathId, learningPathSectionId, slotId, examId, examSectionId, examSubmit)
    }

    /**
     * slotId2 and slotId are forwarded positionally in the order received, with examId between
     * them.
     */
    override fun callLearningPathScheduleSectionExamSlotDetail(learningPathId: Int, learningPathSectionId: Int, slotId2: Int, examId: Int, slotId: Int): Single<Response<ExamSlot>> {
        return mServices.callLearningPathScheduleSectionExamSlotDetail(learningPathId, learningPathSectionId, slotId2, examId, slotId).flatMap { response ->
            return@flatMap Single.just(Response.success(
                    getBody(object : TypeToken<ExamSlot>() {}.type, response.body()),
                    response.headers()
            ))
        }
    }

    /**
     * Starts a section exam and maps the reply to ExamStart via getBody.
     */
    override fun callLearningPathScheduleSectionExamStart(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ExamStart>> {
        return mServices.callLearningPathScheduleSectionExamStart(learningPathId, learningPathSectionId, slotId, examId).flatMap { response ->
            return@flatMap Single.just(Response.success(
                    getBody(object : TypeToken<ExamStart>() {}.type, response.body()),
                    response.headers()
            ))
        }
    }

    /**
     * Reads a section exam's status as a raw ResponseBody.
     */
    override fun callLearningPathScheduleSectionExamStatus(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionExamStatus(learningPathId, learningPathSectionId, slotId, examId)
    }

    /**
     * Loads an external video's dependencies as ArrayList<Dependency>.
     */
    override fun callLearningPathScheduleSectionExternalVideoDependency(learningPathId: Int, learningPathSectionId: Int, externalvideoId: Int): Single<Response<ArrayList<Dependency>>> {
        return mServices.callLearningPathScheduleSectionExternalVideoDependency(learningPathId, learningPathSectionId, externalvideoId)
                .flatMap { response ->
                    val type = object : TypeToken<ArrayList<Dependency>>() {}.type
                    return@flatMap Single.just(Response.success(getBody(type, response.body()), response.headers()))
                }
    }

    /**
     * Loads external video detail as LearningMaterial.
     */
    override fun callLearningPathScheduleSectionExternalVideoDetail(learningPathId: Int, learningPathSectionId: Int, contentId: Int): Single<Response<LearningMaterial>> {
        return mServices.callLearningPathScheduleSectionExternalVideoDetail(learningPathId, learningPathSectionId, contentId).flatMap { response ->
            val type = object : TypeToken<LearningMaterial>() {}.type
            return@flatMap Single.just(Response.success(
                    getBody(type, response.body()),
                    response.headers()
            ))
        }
    }

    /**
     * Loads a flash card's dependencies. flachCardId is forwarded as the flash card's id.
     */
    override fun callLearningPathScheduleSectionFlashCardDependency(learningPathId: Int, learningPathSectionId: Int, flachCardId: Int): Single<Response<ArrayList<Dependency>>> {
        return mServices.callLearningPathScheduleSectionFlashCardDependency(learningPathId, learningPathSectionId, flachCardId)
                .flatMap { response ->
                    val type = object : TypeToken<ArrayList<Dependency>>() {}.type
                    return@flatMap Single.just(Response.success(getBody(type, response.body()), response.headers()))
                }
    }

    /**
     * Loads flash card detail as LearningMaterial.
     */
    override fun callLearningPathScheduleSectionFlashCardDetail(learningPathId: Int, learningPathSectionId: Int, contentId: Int): Single<Response<LearningMaterial>> {
        return mServices.callLearningPathScheduleSectionFlashCardDetail(learningPathId, learningPathSectionId, contentId).flatMap { response ->
            val type = object : TypeToken<LearningMaterial>() {}.type
            return@flatMap Single.just(Response.success(getBody(type, response.body()), response.headers()))
        }
    }

    /**
     * Loads video detail as LearningMaterial.
     */
    override fun callLearningPathScheduleSectionVideoDetail(learningPathId: Int, learningPathSectionId: Int, contentId: Int): Single<Response<LearningMaterial>> {
        return mServices.callLearningPathScheduleSectionVideoDetail(learningPathId, learningPathSectionId, contentId).flatMap { response ->
            val type = object : TypeToken<LearningMaterial>() {}.type
            return@flatMap Single.just(Response.success(getBody(type, response.body()), response.headers()))
        }
    }

    /**
     * Loads a video's dependencies as ArrayList<Dependency>.
     */
    override fun callLearningPathScheduleSectionVideoDependency(learningPathId: Int, learningPathSectionId: Int, videoId: Int): Single<Response<ArrayList<Dependency>>> {
        return mServices.callLearningPathScheduleSectionVideoDependency(learningPathId, learningPathSectionId, videoId)
                .flatMap { response ->
                    val type = object : TypeToken<ArrayList<Dependency>>() {}.type
                    return@flatMap Single.just(Response.success(getBody(type, response.body()), response.headers()))
                }
    }

    /**
     * Forwards to the same service call as callSurveyLearningPathScheduleStatus, with identical
     * arguments.
     */
    override fun callLearningPathScheduleSurveyStatus(learningPathId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSurveyStatus(learningPathId, slotId, surveyId)
    }

    /**
     * Forwards to the same service call as callSurveyLearningPathScheduleSubmit, with identical
     * arguments.
     */
    override fun callLearningPathScheduleSurveySubmit(csrftoken: String, learningPathId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSurveySubmit(csrftoken, learningPathId, slotId, surveyId, surveyAnswer)
    }

    /**
     * surveyId comes first and learningPathId last, and that order is passed through to the
     * service.
     */
    override fun callLearningPathScheduleSurveyDetail(surveyId: Int, slotId: Int, learningPathId: Int): Single<Response<Survey>> {
        return mServices.callLearningPathScheduleSurveyDetail(surveyId, slotId, learningPathId)
                .flatMap { response ->

                    return@flatMap Single.just(Response.success(getBody(object : TypeToken<Survey>() {}.type, response.body()), response.headers()))
                }
    }

    /**
     * Loads a learning path survey's sections as List<SurveySection>, keeping the headers.
     */
    override fun callLearningPathScheduleSurveySectionList(learningPathId: Int, slotId: Int, surveyId: Int): Single<Response<List<SurveySection>>> {
        return mServices.callLearningPathScheduleSurveySectionList(learningPathId, slotId, surveyId).flatMap { response ->
            val type = object : TypeToken<List<SurveySection>>() {}.type
            return@flatMap Single.just(Response.success(
                    getBody(type, response.body()),
                    response.headers()
            ))
        }
    }

    /**
     * Makes the same request as callLearningPathScheduleSurveyStatus, under a second name.
     */
    override fun callSurveyLearningPathScheduleStatus(learningPathId: Int, slotId: Int, surveyId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSurveyStatus(learningPathId, slotId, surveyId)
    }

    /**
     * Makes the same request as callLearningPathScheduleSurveySubmit, under a second name.
     */
    override fun callSurveyLearningPathScheduleSubmit(csrftoken: String, learningPathId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSurveySubmit(csrftoken, learningPathId, slotId, surveyId, surveyAnswer)
    }

    /**
     * Lists a learning path's surveys as SurveyList by getBody.
     */
    override fun callLearningPathScheduleSurveyList(learningPathId: Int): Single<Response<SurveyList>> {
        return mServices.callLearningPathScheduleSurveyList(learningPathId).flatMap { response ->
            val type = object : TypeToken<SurveyList>() {}.type
            return@flatMap Single.just(Response.success(getBody(type, response.body()), response.headers()))
        }
    }

    /**
     * Sends an exam passcode at section level. The reply is unwrapped by getBody into
     * PassScoreStatus, and the service's headers are kept.
     */
    override fun callPasscodeLearningPathExam(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int, passcode: String): Single<Response<PassScoreStatus>> {
        return mServices.callPasscodeLearningPathExam(learningPathId, learningPathSectionId, slotId, examId, passcode).flatMap {
            val type = object : TypeToken<PassScoreStatus>() {}.type
            return@flatMap Single.just(Response.success(getBody(type, it.body()), it.headers()))
        }

    }
}
