package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap
import okhttp3.ResponseBody
import org.json.JSONObject

import retrofit2.Response

/**
 * Adapts the LearningPathSchedule service to the repository interface. Calls that return a typed
 * model all take one path: the body arrives as a generic map, is written back to JSON text and
 * read again by Gson into the requested type. Calls that return Void or ResponseBody are forwarded
 * untouched.
 */
class LearningPathScheduleRepositoryImpl(private val mServices: LearningPathSchedule) : LearningPathScheduleRepository {

    /**
     * Forwarded as is, so the caller sees the real HTTP status and error body. The csrftoken is
     * passed through unchanged and is not checked here.
     */
    override fun callLearningPathScheduleCancelContent(csrftoken: String, learningPathId: Int, cancelContentRequest: CancelContentRequest): Single<Response<Void>> {
        return mServices.callLearningPathScheduleCancelContent(csrftoken, learningPathId, cancelContentRequest)
    }

    override fun callLearningPathScheduleClassSectionArticleDetail(learningPathId: Int, learningPathSectionId: Int, classId: Int, slotId: Int, contentId: Int): Single<Response<LearningMaterial>> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson
        // needs when the target is parameterised. For a plain class it matches the class itself.
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callLearningPathScheduleClassSectionArticleDetail(learningPathId, learningPathSectionId, classId, slotId, contentId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            // Response.success builds a new 200 "OK" response around the parsed model. The status,
            // message and headers of the server reply are not carried over, so isSuccessful() is
            // always true on what this emits. A body that does not fit the type makes Gson throw,
            // which also ends as onError.
            val response = Response.success(Gson().fromJson<LearningMaterial>(jsonObject.toString(), type))
            // The value is already built, so this only emits it. All parsing work and failures
            // happen when flatMap runs the lambda, on whichever scheduler delivers the service
            // result.
            Single.fromCallable {
                response
            }
        }
    }

    override fun callLearningPathScheduleClassesProgramDetail(learningPathId: Int, learningPathSectionId: Int, classesProgramId: Int): Single<Response<Classes>> {
        val type = object : TypeToken<Classes>() {}.type
        return mServices.callLearningPathScheduleClassesProgramDetail(learningPathId, learningPathSectionId, classesProgramId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<Classes>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    override fun callLearningPathScheduleConflictValidation(learningPathId: Int): Single<Response<ContentConflictResponse>> {
        val type = object : TypeToken<ContentConflictResponse>() {}.type
        return mServices.callLearningPathScheduleConflictValidation(learningPathId).flatMap { result ->
            val jsonObject = JSONObject(result.body() as Map<*, *>)
            val response = Response.success(Gson().fromJson<ContentConflictResponse>(jsonObject.toString(), type))
            Single.fromCallable {
                response
            }
        }
    }

    /**
     * Returns the raw body untouched. The subscriber has to read or close it to release the
     * connection.
     */
    override fun callLearningPathScheduleConflictValidationLog(csrftoken: String, learningPathId: Int, contentConflictLogRequest: ContentConflictLogRequest): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleConflictValidationLog(csrftoken, learningPathId, contentConflictLogRequest)
    }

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
     * Arguments are passed by position to callLearningPathScheduleDocumentStamp. With a long run
     * of Int parameters, swapping two durations still compiles, so keep the order identical to the
     * service declaration.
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
     * The image comes back as a raw ResponseBody and is not parsed. The subscriber must consume or
     * close the stream.
     */
    override fun callLearningPathScheduleEcertificateImage(learningPathId: Int, imageName: String): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleEcertificateImage(learningPathId, imageName)
    }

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
     * currentPage is forwarded here as for documents. The audio and video stamps below take no
     * page.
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
     * Unlike the typed calls, the status reply is handed over raw, so its HTTP code is kept and
     * reading the body is left to the caller.
     */
    override fun callLearningPathScheduleFormStatus(formId: Int, learningPathId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleFormStatus(formId, learningPathId)
    }

    /**
     * formAnswer is forwarded as the same map instance, with no copy made here.
     */
    override fun callLearningPathScheduleFormSubmit(csrftoken: String, formId: Int, learningPathId: Int, formAnswer: HashMap<String, Any>): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleFormSubmit(csrftoken, formId, learningPathId, formAnswer)
    }

    /**
     * Same positional order as the document stamp, without currentPage. All nine arguments go
     * straight to the service, so a mismatch in order is not caught by the compiler.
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
     * page_index and filter are forwarded unchanged. Paging and the meaning of filter keys are
     * left to the service.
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
     * The uploaded file is returned as a raw ResponseBody with its real status. The caller reads
     * and closes the stream.
     */
    override fun callLearningPathScheduleSectionActivityChecklistDownloadUploadDetail(learningPathId: Int, learningPathSectionId: Int, slotId: Int, activityId: Int, checklistId: Int, uploadId: Int): Single<Response<ResponseBody>> {
        return mServices.callLearningPathScheduleSectionActivityChecklistDownloadUploadDetail(learningPathId, learningPathSectionId, slotId, activityId, checklistId, uploadId)
    }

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

}
