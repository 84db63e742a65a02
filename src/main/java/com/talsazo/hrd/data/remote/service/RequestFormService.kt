/*
 * Declares Retrofit endpoints for request forms: listing forms, reading a form's summary, learners
 * and section fields, submitting or clearing answers, uploading and deleting attachments,
 * finishing a form and downloading files. Each call returns an RxJava Single wrapping a Retrofit
 * Response, so a non-2xx status arrives as a Response value carrying its code rather than as an
 * error in the stream. The paths have no leading slash, so they resolve under the base URL's path.
 * The calls that take a CSRF token send it as the X-CSRFToken header, and a null token leaves that
 * header out.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.publicrequest.RequestForm
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary
import io.reactivex.Single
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

interface RequestFormService  {

    @GET("request-form/multiple/")
    fun callMutiRequestFormList(@Query("format") format: String? = "json"): Single<Response<BaseResponse<ArrayList<RequestForm>>>>

    @GET("request-form/{request_form_id}/summary/")
    fun callRequestFormSummary(@Path("request_form_id") requestFormId: Int, @Query("format") format: String? = "json"): Single<Response<BaseResponse<Summary>>>


    @GET("request-form/{request_form_id}/learner")
    fun callRequestFormLearner(@Path("request_form_id") requestFormId: Int, @Query("page") page_index: Int, @Query("search") search: String?, @Query("format") format: String? = "json"): Single<Response<BaseResponse<BaseResponseList>>>


    @GET("request-form/")
    fun callRequestFormList(@Query("format") format: String? = "json"): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * The answer map is written into the request body by the Retrofit instance's converter, while
     * the form and section ids fill the two path segments.
     */
    @POST("request-form/{request_form_id}/section/{section_id}/submit/")
    fun callRequestFormSectionSubmit(@Header("X-CSRFToken") csrftoken: String?, @Path("request_form_id") requestFormId: Int, @Path("section_id") sectionId: Int, @Body answer: HashMap<String, Any>?): Single<Response<ResponseBody>>

    @DELETE("request-form/{request_form_id}/answer/")
    fun callRequestFormAnswer(@Path("request_form_id") requestFormId: Int): Single<Response<ResponseBody>>


    @GET("request-form/{request_form_id}/section/{section_id}/information/")
    fun callRequestFormSectionInformation(@Path("request_form_id") requestFormId: Int, @Path("section_id") sectionId: Int, @Query("format") format: String? = "json"): Single<Response<BaseResponse<FormList>>>

    /**
     * Sends two multipart parts: the file, whose MultipartBody.Part already carries its own name
     * and headers and so takes no name in the annotation, and a second part labelled "file" built
     * from the name argument.
     */
    @Multipart
    @POST("request-form/upload/")
    fun callRequestFormUpload(@Header("X-CSRFToken") csrftoken: String?, @Part file: MultipartBody.Part?, @Part("file") name: RequestBody?): Single<Response<BaseResponse<BaseUpload>>>

    @DELETE("request-form/upload/{upload_id}/")
    fun callRequestFormUploadDelete(@Header("X-CSRFToken") csrftoken: String?, @Path("upload_id") uploadId: Int): Single<Response<ResponseBody>>

    @GET("request-form/{request_form_id}/finish/")
    fun callRequestFormFinish(@Path("request_form_id") requestFormId: Int, @Query("format") format: String? = "json"): Single<Response<ResponseBody>>


    /**
     * The raw ResponseBody is returned so the caller can stream the bytes, and it must be closed
     * after reading so the connection is released.
     */
    @GET("request-form/download/{download_id}/")
    fun callRequestFormDownload(@Path("download_id") downloadId: Int, @Query("format") format: String? = "json"): Single<Response<ResponseBody>>
}
