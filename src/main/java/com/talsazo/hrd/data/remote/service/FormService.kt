/*
 * Declares the Retrofit endpoints that fetch, check and submit forms attached to many kinds of
 * learning content, plus endpoints that upload and delete form attachments. Most content kinds use
 * three calls. A GET on form/{form_id}/<kind>/{id}/ returns the form as BaseResponse<FormList>. A
 * GET on the same path plus status/ returns a raw body. A POST to submit/ sends the answers as a
 * HashMap body. Both the form id and the content id are path segments, so a caller needs both
 * before any form call. Every method returns an RxJava Single wrapping a Retrofit Response, so
 * HTTP error codes arrive as values to check, and only transport or conversion failures reach the
 * Single's error path.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseAttachmentUpload
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.success.form.FormList

import io.reactivex.Single

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. Nothing here holds state,
 * so one instance can serve every caller.
 */
interface FormService {
    /**
     * The format query defaults to json, so callers may omit it and the request still carries
     * format=json. This call gives the course form's fields, which are then answered through the
     * submit call below.
     */
    @GET("form/{form_id}/course/{course_id}/")
    fun callFormCourseList(
            @Path("form_id") formId: Int,
            @Path("course_id") courseId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    /**
     * Returns a ResponseBody instead of a model, so the caller reads and parses the status payload
     * itself.
     */
    @GET("form/{form_id}/course/{course_id}/status/")
    fun callFormCourseStatus(
            @Path("form_id") formId: Int,
            @Path("course_id") courseId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * The X-CSRFToken header carries a token the caller must already hold. The HashMap answers are
     * serialized by whichever converter is registered on the Retrofit instance, so every value in
     * it must be something that converter can write.
     */
    @POST("form/{form_id}/course/{course_id}/submit/")
    fun callFormCourseSubmit(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("form_id") formId: Int,
            @Path("course_id") courseId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * This overload shares the name callFormCourseSubmit but takes no CSRF header and posts to the
     * external-training submit path with a content id. Kotlin picks it by its three-argument
     * signature, so adding or dropping the header argument changes which endpoint is hit.
     */
    @POST("form/{form_id}/external-training/{content_Id}/submit/")
    fun callFormCourseSubmit(
            @Path("form_id") formId: Int,
            @Path("content_Id") contentId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    @GET("form/{form_id}/article/{contentId}/")
    fun callFormArticleList(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    /**
     * Article status uses the same form and content ids as the article list above.
     */
    @GET("form/{form_id}/article/{contentId}/status/")
    fun callFormArticleStatus(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @POST("form/{form_id}/article/{contentId}/submit/")
    fun callFormArticleSubmit(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * The video calls use the same list, status and submit pattern, with the content id in the
     * video segment.
     */
    @GET("form/{form_id}/video/{contentId}/")
    fun callFormVideoList(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    @GET("form/{form_id}/video/{contentId}/status/")
    fun callFormVideoStatus(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @POST("form/{form_id}/video/{contentId}/submit/")
    fun callFormVideoSubmit(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * The audio calls use the same pattern, with the content id in the audio segment.
     */
    @GET("form/{form_id}/audio/{contentId}/")
    fun callFormAudioList(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    @GET("form/{form_id}/audio/{contentId}/status/")
    fun callFormAudioStatus(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @POST("form/{form_id}/audio/{contentId}/submit/")
    fun callFormAudioSubmit(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * The document calls use the same pattern, with the content id in the document segment.
     */
    @GET("form/{form_id}/document/{contentId}/")
    fun callFormDocumentList(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    @GET("form/{form_id}/document/{contentId}/status/")
    fun callFormDocumentStatus(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @POST("form/{form_id}/document/{contentId}/submit/")
    fun callFormDocumentSubmit(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Lists the form for an external-training item. It has no CSRF header on its submit
     * counterpart below.
     */
    @GET("form/{form_id}/external-training/{contentId}/")
    fun callFormExternalTrainingList(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    /**
     * Uses the same path, query and return type as callFormExternalTrainingList, so both methods
     * issue an identical request.
     */
    @GET("form/{form_id}/external-training/{contentId}/")
    fun callFormExternalTrainingArticleList(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    /**
     * The external-video calls have their own list, status and submit endpoints, separate from
     * external-training.
     */
    @GET("form/{form_id}/external-video/{contentId}/")
    fun callFormExternalVideoList(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    @GET("form/{form_id}/external-video/{contentId}/status/")
    fun callFormExternalVideoStatus(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @POST("form/{form_id}/external-video/{contentId}/submit/")
    fun callFormExternalVideoSubmit(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    @GET("form/{form_id}/external-training/{content_id}/status/")
    fun callFormExternalTrainingStatus(
            @Path("form_id") formId: Int,
            @Path("content_id") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * Posts without an X-CSRFToken header. The activityId argument fills the external_id segment,
     * so it must be an external-training id.
     */
    @POST("form/{form_id}/external-training/{external_id}/submit/")
    fun callFormExternalTrainingSubmit(
            @Path("form_id") formId: Int,
            @Path("external_id") activityId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * The activity calls bind the activity id to the activity_id segment for list, status and
     * submit alike.
     */
    @GET("form/{form_id}/activity/{activity_id}/")
    fun callFormActivityList(
            @Path("form_id") formId: Int,
            @Path("activity_id") activityId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    @GET("form/{form_id}/activity/{activity_id}/status/")
    fun callFormActivityStatus(
            @Path("form_id") formId: Int,
            @Path("activity_id") activity_id: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @POST("form/{form_id}/activity/{activity_id}/submit/")
    fun callFormActivitySubmit(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("form_id") formId: Int,
            @Path("activity_id") activityId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * The classes methods address the event segment, so classesId is sent as the event_id.
     */
    @GET("form/{form_id}/event/{event_id}/")
    fun callFormClassesList(
            @Path("form_id") formId: Int,
            @Path("event_id") classesId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    /**
     * Status for the same event form. The caller parses the raw body.
     */
    @GET("form/{form_id}/event/{event_id}/status/")
    fun callFormClassesStatus(
            @Path("form_id") formId: Int,
            @Path("event_id") classesId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @POST("form/{form_id}/event/{event_id}/submit/")
    fun callFormClassesSubmit(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("form_id") formId: Int,
            @Path("event_id") classesId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * The learning-path calls use the same pattern, with the learning path's id in its own
     * segment.
     */
    @GET("form/{form_id}/learning-path/{learning_path_id}/")
    fun callFormLearningPathList(
            @Path("form_id") formId: Int,
            @Path("learning_path_id") learningPathId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    @GET("form/{form_id}/learning-path/{learning_path_id}/status/")
    fun callFormLearningPathStatus(
            @Path("form_id") formId: Int,
            @Path("learning_path_id") learningPathId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @POST("form/{form_id}/learning-path/{learning_path_id}/submit/")
    fun callFormLearningPathSubmit(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("form_id") formId: Int,
            @Path("learning_path_id") learningPathId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * The flash-card calls use the same pattern, with the content id in the flash-card segment.
     */
    @GET("form/{form_id}/flash-card/{contentId}/")
    fun callFormFlashCardList(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<FormList>>>

    @GET("form/{form_id}/flash-card/{contentId}/status/")
    fun callFormFlashCardStatus(
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @POST("form/{form_id}/flash-card/{contentId}/submit/")
    fun callFormFlashCardSubmit(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("form_id") formId: Int,
            @Path("contentId") contentId: Int,
            @Body body: HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    // upload
    @Multipart
    @POST("form/upload/")
    fun callUpload(@Header("X-CSRFToken") csrftoken: String,
                   @Part file: MultipartBody.Part,
                   @Part("file") name: RequestBody
    ): Single<Response<BaseResponse<BaseUpload>>>

    /**
     * Sends a DELETE to form/upload/{id}/ with the numeric upload id and the same CSRF header the
     * uploads use. By contrast, the multipart callUpload above sends the file as a
     * MultipartBody.Part, which must carry its own part name. It also sends a separate RequestBody
     * part named file.
     */
    @DELETE("form/upload/{id}/")
    fun callUploadDelete(@Header("X-CSRFToken") csrftoken: String,
                         @Path("id") uploadId: Int
    ): Single<Response<ResponseBody>>

    @POST("form/upload/")
    fun callEnrollFomUpload(@Header("X-CSRFToken") csrftoken: String,
                         @Body file: BaseAttachmentUpload
    ): Single<Response<BaseResponse<BaseUpload>>>
}
