/*
 * Declares the Retrofit endpoints for the identification flow: login management, its progress
 * checkpoint, account-image suggestions and per-checkpoint validation. Every call returns an
 * RxJava Single of the full Response, so a non-2xx reply reaches the subscriber as a Response to
 * inspect, not as an error. Each POST and PATCH takes its X-CSRFToken header value from the
 * caller, so a token must be on hand before any write runs. The GET calls add format=json unless
 * the caller passes something else.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.UploadPhotoIdentificationRequest
import com.talsazo.hrd.data.model.response.success.identification.AcceptStatus
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentificationManagement
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateOTP
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatusPhoto

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IdentificationService {

    //login
    @GET("identification/login-management/")
    fun callIdentificationLoginManagement(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<IdentificationManagement>>>

    /**
     * Posts the caller's AcceptStatus and gets back an IdentificationManagement, the same type the
     * GET above returns.
     */
    @POST("identification/login-management/accept/")
    fun callIdentificationLoginManagementAccept(
        @Header("X-CSRFToken") csrftoken: String,
        @Body acceptStatus: AcceptStatus
    ): Single<Response<BaseResponse<IdentificationManagement>>>

    @GET("identification/login-management/progress/")
    fun callIdentificationLoginManagementProgress(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Checkpoint>>>

    /**
     * The id fills the {id} segment, so id 3 sends the upload request to
     * identification/login-management/progress/3/?format=json.
     */
    @PATCH("identification/login-management/progress/{id}/")
    fun callPatchIdentificationLoginManagementProgress(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("id") id: Int,
        @Body photoIdentificationRequest: UploadPhotoIdentificationRequest,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Checkpoint>>>

    /**
     * The body is a free-form map, and nothing here limits its keys or value types.
     */
    @PATCH("identification/account-image/suggestion/")
    fun callUpdateIdentificationSuggestion(
        @Header("X-CSRFToken") csrftoken: String,
        @Body suggestion: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<IdentifyStatus>>>

    //identification
    @GET("identification/checkpoint/{checkpoint_id}/")
    fun callCheckPoint(
        @Path("checkpoint_id") checkpointId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Checkpoint>>>

    /**
     * The GET reads the validation state of one checkpoint; the three POSTs below use this same
     * path and differ only in the body class they send.
     */
    @GET("identification/checkpoint/{checkpoint_id}/validate/")
    fun callCheckPointValidate(
        @Path("checkpoint_id") checkpointId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<IdentifyStatus>>>

    @POST("identification/checkpoint/{checkpoint_id}/validate/")
    fun callCheckPointValidateStatus(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("checkpoint_id") checkpointId: Int,
        @Body sendValidateStatus: SendValidateStatus
    ): Single<Response<BaseResponse<IdentifyStatus>>>

    /**
     * Same endpoint and header as callCheckPointValidateStatus; only the body class changes to
     * SendValidateStatusPhoto.
     */
    @POST("identification/checkpoint/{checkpoint_id}/validate/")
    fun callCheckPointValidateStatusPhoto(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("checkpoint_id") checkpointId: Int,
        @Body sendValidateStatus: SendValidateStatusPhoto
    ): Single<Response<BaseResponse<IdentifyStatus>>>


    /**
     * Third POST variant on the validate path, sending a SendValidateOTP body; all three variants
     * return IdentifyStatus.
     */
    @POST("identification/checkpoint/{checkpoint_id}/validate/")
    fun callCheckPointValidateOTP(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("checkpoint_id") checkpointId: Int,
        @Body sendValidateOTP: SendValidateOTP
    ): Single<Response<BaseResponse<IdentifyStatus>>>

}
