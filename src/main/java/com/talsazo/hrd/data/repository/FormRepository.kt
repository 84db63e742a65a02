/*
 * Declares the data calls for upload attachments and for the forms attached to each kind of
 * learning item, from article and audio through to learning path. Most kinds follow one pattern of
 * three calls: a list call returning a FormList, a status call, and a submit call that sends the
 * answers as a map keyed by string. Status and submit calls return the raw ResponseBody, so
 * callers read the body themselves. Every call returns a Single of a Retrofit Response, so the
 * HTTP status stays visible to the caller.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseAttachmentUpload
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.success.form.FormList
import io.reactivex.Single
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Calls that change server state (upload, delete, enroll upload and most submits) take a csrftoken
 * as first argument; read calls do not.
 */
interface FormRepository {
    // Attachment
    fun callUpload(
        csrftoken: String,
        body: MultipartBody.Part,
        name: RequestBody
    ): Single<Response<BaseUpload>>

    /**
     * Deletes by the numeric id of an earlier upload; the reply is left unparsed as a
     * ResponseBody.
     */
    fun callUploadDelete(
        csrftoken: String,
        uploadId: Int): Single<Response<ResponseBody>>

    /**
     * Unlike callUpload, this sends a BaseAttachmentUpload body rather than a multipart part, yet
     * returns the same BaseUpload type.
     */
    fun callEnrollFomUpload(
        csrftoken: String,
        body: BaseAttachmentUpload): Single<Response<BaseUpload>>

    // Form Article
    fun callFormArticleList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>>

    /**
     * Status is keyed by the same formId and contentId pair as the list call, so a caller can
     * check it before or after loading the form.
     */
    fun callFormArticleStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>>

    /**
     * formAnswer is a java.util.HashMap from question key to answer value; the value type is Any,
     * so nothing at this layer checks what each answer holds.
     */
    fun callFormArticleSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>>

    // Form Audio
    fun callFormAudioList(
        formId: Int,
        activityId: Int
    ): Single<Response<FormList>>

    /**
     * Audio forms are keyed by activityId rather than contentId, as are the activity forms further
     * down.
     */
    fun callFormAudioStatus(
        formId: Int,
        activityId: Int
    ): Single<Response<ResponseBody>>

    fun callFormAudioSubmit(
        csrftoken: String,
        formId: Int,
        activityId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>>

    // Form Flash Card
    fun callFormFlashCardList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>>

    fun callFormFlashCardStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>>

    fun callFormFlashCardSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    // Form Video
    fun callFormVideoList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>>

    fun callFormVideoStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>>

    fun callFormVideoSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>>

    // Form Document
    fun callFormDocumentList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>>

    fun callFormDocumentStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>>

    fun callFormDocumentSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>>

    // Form External Video
    fun callFormExternalVideoList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>>

    fun callFormExternalVideoStatus(
        formId: Int,
        contentId: Int
    ): Single<Response<ResponseBody>>

    fun callFormExternalVideoSubmit(
        csrftoken: String,
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    // Form External Training
    fun callFormExternalTrainingList(
        formId: Int,
        contentId: Int
    ): Single<Response<FormList>>

    /**
     * External training status takes an externalId, not the contentId used by its list call, so
     * callers need both ids.
     */
    fun callFormExternalTrainingStatus(
        formId: Int,
        externalId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Two submit calls exist for external training, this one by contentId and the next by
     * externalId; neither takes a csrftoken, unlike the other submit calls.
     */
    fun callFormExternalTrainingListSubmit(
        formId: Int,
        contentId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    fun callFormExternalTrainingSubmit(
        formId: Int,
        externalId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    // Form Activity
    fun callFormActivityList(
        formId: Int,
        activityId: Int
    ): Single<Response<FormList>>

    fun callFormActivityStatus(
        formId: Int,
        activityId: Int
    ): Single<Response<ResponseBody>>

    fun callFormActivitySubmit(
        csrftoken: String,
        formId: Int,
        activityId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>>

    // form course
    fun callFormCourseList(
        formId: Int,
        courseId: Int
    ): Single<Response<FormList>>

    /**
     * Course, classes and learning path forms follow the same list, status and submit shape, each
     * keyed by its own id.
     */
    fun callFormCourseStatus(
        formId: Int,
        courseId: Int
    ): Single<Response<ResponseBody>>

    fun callFormCourseSubmit(
        csrftoken: String,
        formId: Int,
        courseId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>>

    // form classes
    fun callFormClassesList(
        formId: Int,
        classesId: Int
    ): Single<Response<FormList>>

    fun callFormClassesStatus(
        formId: Int,
        classesId: Int
    ): Single<Response<ResponseBody>>

    fun callFormClassesSubmit(
        csrftoken: String,
        formId: Int,
        classesId: Int,
        formAnswer: HashMap<String,Any>
    ): Single<Response<ResponseBody>>

    // form learning path
    fun callFormLearningPathList(
        formId: Int,
        learningPathId: Int
    ): Single<Response<FormList>>

    fun callFormLearningPathStatus(
        formId: Int,
        learningPathId: Int
    ): Single<Response<ResponseBody>>

    /**
     * As with the other csrftoken submits, the order is csrftoken, then formId, then the item id,
     * then the answers.
     */
    fun callFormLearningPathSubmit(
        csrftoken: String,
        formId: Int,
        learningPathId: Int,
        formAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>>
}
