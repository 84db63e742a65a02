/*
 * Wraps the form endpoints of FormService in a repository. Every method makes exactly one service
 * call and returns its Single. List and upload calls pipe the service response through
 * mapSingleResponse with a Gson Type describing the expected body. Status, submit and delete calls
 * hand the service's Single<Response<ResponseBody>> straight back, so callers read those raw
 * bodies themselves. The only shared state is the injected service, so the methods can be called
 * in any order.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseAttachmentUpload
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.remote.service.FormService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type
import java.util.HashMap

/**
 * mServices is the sole dependency and is never reassigned, so one instance can serve every form
 * screen. Nothing here starts a request: each Single runs only when the caller subscribes.
 */
class FormRepositoryImpl (private val mServices: FormService): FormRepository{
    override fun callEnrollFomUpload(
        csrftoken: String,
        body: BaseAttachmentUpload
    ): Single<Response<BaseUpload>> {
        // The anonymous TypeToken subclass keeps BaseUpload as its generic argument, so Gson can
        // read the full type at runtime despite erasure. A new Type object is built on each call.
        val type: Type = object : TypeToken<BaseUpload>(){}.type
        // flatMap swaps the single Response emitted by the service for the Single that
        // mapSingleResponse returns. A failure in either step reaches the subscriber as one
        // onError.
        return mServices.callEnrollFomUpload(csrftoken,body).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    /**
     * Each list method follows this shape. The first id picks the form and the second picks the
     * item it is attached to, here an activity. The body is expected to map to FormList.
     */
    override fun callFormActivityList(formId: Int, activityId: Int): Single<Response<FormList>> {
        val type: Type = object : TypeToken<FormList>(){}.type
        return mServices.callFormActivityList(formId,activityId).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    /**
     * Status calls skip mapSingleResponse, so the caller gets the unparsed Retrofit ResponseBody
     * and must read it.
     */
    override fun callFormActivityStatus(formId: Int, activityId: Int): Single<Response<ResponseBody>> {
        return mServices.callFormActivityStatus(formId,activityId)
    }

    /**
     * Each submit method forwards the csrf token, both ids and the answer map unchanged, in the
     * order the service method declares. The map is passed as received, not copied here.
     */
    override fun callFormActivitySubmit(
        csrftoken: String,
        formId: Int,
        activityId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormActivitySubmit(csrftoken,formId,activityId,formAnswer)
    }

    /**
     * For articles, the second id is a content id rather than an activity id. The mapping is the
     * same as for the activity list.
     */
    override fun callFormArticleList(formId: Int, contentId: Int): Single<Response<FormList>> {
        val type: Type = object : TypeToken<FormList>(){}.type
        return mServices.callFormArticleList(formId,contentId).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    override fun callFormArticleStatus(formId: Int, contentId: Int): Single<Response<ResponseBody>> {
        return mServices.callFormArticleStatus(formId,contentId)
    }

    override fun callFormArticleSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormArticleSubmit(csrftoken,formId,contentId,formAnswer)
    }

    /**
     * The audio list takes an activity id, like the activity list, and maps the body to FormList
     * in the same way.
     */
    override fun callFormAudioList(formId: Int, activityId: Int): Single<Response<FormList>> {
        val type: Type = object : TypeToken<FormList>(){}.type
        return mServices.callFormAudioList(formId,activityId).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    override fun callFormAudioStatus(formId: Int, activityId: Int): Single<Response<ResponseBody>> {
        return mServices.callFormAudioStatus(formId,activityId)
    }

    override fun callFormAudioSubmit(
        csrftoken: String,
        formId: Int,
        activityId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormAudioSubmit(csrftoken,formId,activityId,formAnswer)
    }

    /**
     * The classes variant passes classesId as the second path value. The rest matches the other
     * list methods.
     */
    override fun callFormClassesList(formId: Int, classesId: Int): Single<Response<FormList>> {
        val type: Type = object : TypeToken<FormList>(){}.type
        return mServices.callFormClassesList(formId,classesId).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    override fun callFormClassesStatus(formId: Int, classesId: Int): Single<Response<ResponseBody>> {
        return mServices.callFormClassesStatus(formId,classesId)
    }

    override fun callFormClassesSubmit(
        csrftoken: String,
        formId: Int,
        classesId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormClassesSubmit(csrftoken,formId,classesId,formAnswer)
    }

    /**
     * The course list uses courseId as its second id. The list, status and submit trio below
     * repeats the pattern used for activities.
     */
    override fun callFormCourseList(formId: Int, courseId: Int): Single<Response<FormList>> {
        val type: Type = object : TypeToken<FormList>(){}.type
        return mServices.callFormCourseList(formId,courseId).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    override fun callFormCourseStatus(formId: Int, courseId: Int): Single<Response<ResponseBody>> {
        return mServices.callFormCourseStatus(formId,courseId)
    }

    override fun callFormCourseSubmit(
        csrftoken: String,
        formId: Int,
        courseId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormCourseSubmit(csrftoken,formId,courseId,formAnswer)
    }

    /**
     * Document forms are keyed by a content id, the same as articles, flash cards and videos.
     */
    override fun callFormDocumentList(formId: Int, contentId: Int): Single<Response<FormList>> {
        val type: Type = object : TypeToken<FormList>(){}.type
        return mServices.callFormDocumentList(formId,contentId).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    override fun callFormDocumentStatus(formId: Int, contentId: Int): Single<Response<ResponseBody>> {
        return mServices.callFormDocumentStatus(formId,contentId)
    }

    override fun callFormDocumentSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormDocumentSubmit(csrftoken,formId,contentId,formAnswer)
    }

    /**
     * External training lists map their body like the other lists, with contentId as the second
     * value.
     */
    override fun callFormExternalTrainingList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>> {
        val type: Type = object : TypeToken<FormList>(){}.type
        return mServices.callFormExternalTrainingList(formId,contentId).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    override fun callFormExternalTrainingListSubmit(
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormCourseSubmit(formId,contentId,formAnswer)
    }

    /**
     * The raw status body for external training is returned without mapping.
     */
    override fun callFormExternalTrainingStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callFormExternalTrainingStatus(formId,contentId)
    }

    /**
     * This submit takes no csrf token, unlike the submits that pass one. It forwards only formId,
     * externalId and the answers.
     */
    override fun callFormExternalTrainingSubmit(
        formId: Int,
        externalId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormExternalTrainingSubmit(formId,externalId,formAnswer)
    }

    override fun callFormExternalVideoList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>> {
        // The external video list uses the same TypeToken and flatMap pattern as the other
        // FormList calls.
        val type: Type = object : TypeToken<FormList>(){}.type
        return mServices.callFormExternalVideoList(formId,contentId).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    override fun callFormExternalVideoStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callFormExternalVideoStatus(formId,contentId)
    }

    /**
     * External video submit does carry a csrf token, unlike external training.
     */
    override fun callFormExternalVideoSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormExternalVideoSubmit(csrftoken,formId,contentId,formAnswer)
    }

    /**
     * Flash card lists are keyed by formId and contentId and mapped to FormList.
     */
    override fun callFormFlashCardList(formId: Int, contentId: Int): Single<Response<FormList>> {
        val type: Type = object : TypeToken<FormList>(){}.type
        return mServices.callFormFlashCardList(formId,contentId).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    override fun callFormFlashCardStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callFormFlashCardStatus(formId,contentId)
    }

    override fun callFormFlashCardSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormFlashCardSubmit(csrftoken,formId,contentId,formAnswer)
    }

    /**
     * Learning path methods pass learningPathId as the second id. All three of them go to their
     * matching service methods.
     */
    override fun callFormLearningPathList(
        formId: Int,
        learningPathId: Int
    ): Single<Response<FormList>> {
        val type: Type = object : TypeToken<FormList>(){}.type
        return mServices.callFormLearningPathList(formId,learningPathId).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    override fun callFormLearningPathStatus(
        formId: Int,
        learningPathId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callFormLearningPathStatus(formId,learningPathId)
    }

    override fun callFormLearningPathSubmit(
        csrftoken: String,
        formId: Int,
        learningPathId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormLearningPathSubmit(csrftoken,formId,learningPathId,formAnswer)
    }

    /**
     * The video list, status and submit methods close out the per-content-kind groups with the
     * same three call shapes.
     */
    override fun callFormVideoList(formId: Int, contentId: Int): Single<Response<FormList>> {
        val type: Type = object : TypeToken<FormList>(){}.type
        return mServices.callFormVideoList(formId,contentId).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    override fun callFormVideoStatus(formId: Int, contentId: Int): Single<Response<ResponseBody>> {
        return mServices.callFormVideoStatus(formId,contentId)
    }

    override fun callFormVideoSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>> {
        return mServices.callFormVideoSubmit(csrftoken,formId,contentId,formAnswer)
    }

    /**
     * The multipart file part and its name part go to the service as given. The response is then
     * mapped to BaseUpload the same way as in callEnrollFomUpload.
     */
    override fun callUpload(
        csrftoken: String,
        body: MultipartBody.Part,
        name: RequestBody
    ): Single<Response<BaseUpload>> {
        // The Type must match the Single's generic argument, BaseUpload, for mapSingleResponse to
        // produce that type.
        val type: Type = object : TypeToken<BaseUpload>(){}.type
        return mServices.callUpload(csrftoken,body,name).flatMap { response ->
            mapSingleResponse(response,type)
        }
    }

    /**
     * Deleting an upload needs the csrf token and the upload id. The raw body is returned
     * unmapped, like the status and submit calls.
     */
    override fun callUploadDelete(csrftoken: String, uploadId: Int): Single<Response<ResponseBody>> {
        return mServices.callUploadDelete(csrftoken,uploadId)
    }
}
