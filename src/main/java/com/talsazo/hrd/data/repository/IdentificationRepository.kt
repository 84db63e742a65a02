/*
 * Declares the identification and checkpoint calls as Rx Singles of raw Retrofit responses. Calls
 * that send data take a csrftoken first, while the plain lookups by checkpoint id and the
 * management and progress reads take none. The validation calls all return IdentifyStatus, and the
 * checkpoint and progress calls return Checkpoint.
 */
package com.talsazo.hrd.data.repository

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

interface IdentificationRepository {
    /**
     * Sends the user's AcceptStatus for login management and gets back the updated
     * IdentificationManagement.
     */
    fun callIdentificationLoginManagementAccept(
        csrftoken: String, acceptStatus: AcceptStatus
    ): Single<Response<IdentificationManagement>>

    fun callIdentificationLoginManagement(): Single<Response<IdentificationManagement>>
    /**
     * Validation by status, by photo and by OTP share the checkpoint id and token and differ only
     * in the payload type they send.
     */
    fun callCheckPointValidateStatus(
        csrftoken: String, checkpointId: Int,
        sendValidateStatus: SendValidateStatus
    ): Single<Response<IdentifyStatus>>

    fun callCheckPointValidatePhoto(
        csrftoken: String, checkpointId: Int,
        sendValidateStatus: SendValidateStatusPhoto
    ): Single<Response<IdentifyStatus>>

    fun callCheckPointValidateOTP(
        csrftoken: String, checkpointId: Int,
        sendValidateOTP: SendValidateOTP
    ): Single<Response<IdentifyStatus>>

    /**
     * Validates by checkpoint id alone, without a token or payload.
     */
    fun callCheckPointValidate(checkpointId: Int): Single<Response<IdentifyStatus>>
    fun callCheckPoint(checkpointId: Int): Single<Response<Checkpoint>>
    /**
     * Sets the suggestion flag and returns IdentifyStatus, like the validation calls.
     */
    fun callUpdateIdentificationSuggestion(
        csrftoken: String, isSuggestion: Boolean
    ): Single<Response<IdentifyStatus>>

    fun callIdentificationLoginManagementProgress(): Single<Response<Checkpoint>>
    /**
     * Patches the progress entry with the given id using a photo request and returns the resulting
     * Checkpoint.
     */
    fun callPatchIdentificationLoginManagementProgress(
        csrftoken: String,
        id: Int, photoIdentificationRequest: UploadPhotoIdentificationRequest
    ): Single<Response<Checkpoint>>
}
