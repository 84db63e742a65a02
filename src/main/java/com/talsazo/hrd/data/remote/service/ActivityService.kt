/*
 * Declares the Retrofit endpoints for activities and their checklists. Each method returns an
 * RxJava Single that emits the whole retrofit2 Response, so non-2xx statuses arrive as values for
 * the caller to inspect, while transport failures surface as Single errors. Most reads take a
 * format query that defaults to json. Every POST and DELETE needs an X-CSRFToken value from the
 * caller. Checklist attachments use a family of calls under one upload URL tree: creating an entry
 * by name, sending multipart pieces to a resumable path that can also be queried, saving,
 * submitting with a note, and deleting one or all.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

/**
 * Retrofit builds the implementation at runtime, and the format defaults apply only to Kotlin
 * callers, so Java callers pass every argument.
 */
interface ActivityService {

    /**
     * Query order follows parameter order: page first, then each filter entry as its own parameter
     * using the value's toString, then format. For example, page 2 with filter {status=1} requests
     * activity/?page=2&status=1&format=json. Retrofit throws if the map holds a null key or value.
     */
    @GET("activity/")
    fun callActivityList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * The Int id goes straight into the path, so id 15 requests activity/15/?format=json.
     */
    @GET("activity/{activity_id}/")
    fun callActivityDetail(
        @Path("activity_id") activityId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Activity>>>

    @GET("activity/{activity_id}/information/")
    fun callActivityInformation(
        @Path("activity_id") activityId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Information>>>

    /**
     * Unlike the paged reads, the payload is a bare ArrayList of Dependency, not a list wrapper
     * type.
     */
    @GET("activity/{activity_id}/dependency/")
    fun callActivityDependency(
        @Path("activity_id") activityId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Dependency>>>>

    /**
     * Enrolment is issued as a GET with no token header. The resulting Transaction comes back
     * inside the BaseResponse envelope.
     */
    @GET("activity/{activity_id}/enroll/")
    fun callActivityEnroll(
        @Path("activity_id") activityId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Response<Void> has no body, so callers judge the outcome only from the status code. The
     * request object is serialized by whatever converter the Retrofit instance uses.
     */
    @POST("activity/{activity_id}/add-cancel-reason/")
    fun callActivityCancelContent(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("activity_id") activityId: Int,
        @Body cancelContentRequest: CancelContentRequest,
        @Query("format") format: String = "json"
    ): Single<Response<Void>>

    /**
     * Uses the mobile variant of the checklist listing and yields a BaseCheckList, not a
     * BaseResponseList.
     */
    @GET("activity/{activity_id}/checklist/mobile/")
    fun callActivityChecklistList(
        @Path("activity_id") activityId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseCheckList>>>

    /**
     * Both ids go into the path with the activity first, so swapping the arguments addresses a
     * different checklist.
     */
    @GET("activity/{activity_id}/checklist/{checklist_id}/")
    fun callActivityChecklistDetail(
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<CheckList>>>

    @GET("activity/{activity_id}/checklist/{checklist_id}/inspector/")
    fun callActivityChecklistInspector(
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("activity/{activity_id}/checklist/{checklist_id}/qrcode/")
    fun callActivityChecklistQrcode(
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseQrCode>>>

    /**
     * Returns download details parsed as DownloadResponse, unlike callActivityDownload, which
     * streams raw bytes.
     */
    @GET("activity/{activity_id}/checklist/{checklist_id}/download/upload/{upload_id}/")
    fun callActivityChecklistDownloadUploadDetail(
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<DownloadResponse>>>

    /**
     * This form-encoded POST sends only the file name and answers with a BaseAttachment. No file
     * content travels in this call.
     */
    @FormUrlEncoded
    @POST("activity/{activity_id}/checklist/{checklist_id}/upload/")
    fun callActivityChecklistUpload(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("name") fileName: String
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * The file part carries its own name and filename, and each fileUpload entry becomes an extra
     * part named by its key. The raw ResponseBody comes back unparsed and must be closed by the
     * caller.
     */
    @Multipart
    @POST("activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callActivityChecklistUploadDetailResumable(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int,
        @Part file: MultipartBody.Part,
        @PartMap fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>>

    /**
     * Sends a GET to the same resumable path as the upload, with no token or format, and returns
     * the raw body for the caller to interpret.
     */
    @GET("activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/resumable/")
    fun callActivityChecklistUploadDetailResumableCheck(
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Both form fields are plain strings, so any file content sent here must already be
     * text-encoded. The upload id binds to the idUpload placeholder, which must match the
     * annotation name exactly.
     */
    @FormUrlEncoded
    @POST("activity/{activity_id}/checklist/{checklist_id}/upload/{idUpload}/savefile/")
    fun callActivityChecklistUploadSaveFile(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("input_filename") fileName: String,
        @Field("input_file") inputFile: String,
        @Path("idUpload") idUpload: Int,
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * The note travels as a form field. It is non-null but may be empty.
     */
    @FormUrlEncoded
    @POST("activity/{activity_id}/checklist/{checklist_id}/upload/submit/")
    fun callActivityChecklistUploadSubmit(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Field("note") note: String
    ): Single<Response<ResponseBody>>

    /**
     * A single DELETE removes every upload of the checklist.
     */
    @DELETE("activity/{activity_id}/checklist/{checklist_id}/upload/clear_all/")
    fun callActivityChecklistUploadClearAll(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int
    ): Single<Response<ResponseBody>>

    @DELETE("activity/{activity_id}/checklist/{checklist_id}/upload/{upload_id}/")
    fun callActivityChecklistUploadDelete(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("activity_id") activityId: Int,
        @Path("checklist_id") checklistId: Int,
        @Path("upload_id") uploadId: Int
    ): Single<Response<ResponseBody>>

    @Streaming
    @GET("activity/download/upload/{upload_id}/")
    fun callActivityDownload(
        @Path("upload_id") uploadId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>
}
