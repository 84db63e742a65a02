/*
 * Implements IdentificationRepository by calling the matching IdentificationService method and
 * flatMapping its emitted value through mapSingleResponse, using a Gson Type for the expected
 * body: IdentificationManagement, Checkpoint or IdentifyStatus. The only state is the injected
 * service. Nothing here enforces an order between fetching a checkpoint, validating it and
 * submitting OTP or photo status, so callers must do that.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.request.UploadPhotoIdentificationRequest
import com.talsazo.hrd.data.model.response.success.identification.AcceptStatus
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentificationManagement
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateOTP
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatusPhoto
import com.talsazo.hrd.data.remote.service.IdentificationService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

/**
 * The service comes in through the constructor. No method reassigns it.
 */
class IdentificationRepositoryImpl(
    private val mServices: IdentificationService
) : IdentificationRepository {
    override fun callIdentificationLoginManagement(): Single<Response<IdentificationManagement>> {
        // An anonymous TypeToken subclass keeps the full generic type at runtime despite erasure.
        // Each call builds a fresh one and hands the resulting java.lang.reflect.Type to
        // mapSingleResponse.
        val type = object : TypeToken<IdentificationManagement>() {}.type
        // Under RxJava flatMap semantics, if the service Single fails, mapSingleResponse never
        // runs and the error reaches the subscriber unchanged.
        return mServices.callIdentificationLoginManagement().flatMap {
            it.mapSingleResponse(type)
        }
    }

    /**
     * The csrftoken and acceptStatus values go to the service as given. An empty token is neither
     * checked nor rejected here.
     */
    override fun callIdentificationLoginManagementAccept(csrftoken: String, acceptStatus: AcceptStatus): Single<Response<IdentificationManagement>> {
        val type = object : TypeToken<IdentificationManagement>() {}.type
        return mServices.callIdentificationLoginManagementAccept(csrftoken, acceptStatus).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callIdentificationLoginManagementProgress(): Single<Response<Checkpoint>> {
        val type = object : TypeToken<Checkpoint>() {}.type
        return mServices.callIdentificationLoginManagementProgress().flatMap {
            it.mapSingleResponse(type)
        }
    }

    /**
     * The values csrftoken, id and the upload request are forwarded positionally in the same order
     * the service declares them.
     */
    override fun callPatchIdentificationLoginManagementProgress(
        csrftoken: String,
        id: Int,
        photoIdentificationRequest: UploadPhotoIdentificationRequest
    ): Single<Response<Checkpoint>> {
        val type = object : TypeToken<Checkpoint>() {}.type
        return mServices.callPatchIdentificationLoginManagementProgress(
            csrftoken,
            id,
            photoIdentificationRequest
        ).flatMap {
            it.mapSingleResponse(type)
        }
    }


    /**
     * The checkpointId value is forwarded unchanged. Zero or negative ids are not checked here.
     */
    override fun callCheckPoint(checkpointId: Int): Single<Response<Checkpoint>> {
        val type = object : TypeToken<Checkpoint>() {}.type
        return mServices.callCheckPoint(checkpointId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callCheckPointValidate(checkpointId: Int): Single<Response<IdentifyStatus>> {
        val type = object : TypeToken<IdentifyStatus>() {}.type
        return mServices.callCheckPointValidate(checkpointId).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callCheckPointValidateOTP(
        csrftoken: String,
        checkpointId: Int,
        sendValidateOTP: SendValidateOTP
    ): Single<Response<IdentifyStatus>> {
        val type = object : TypeToken<IdentifyStatus>() {}.type
        // Named arguments keep each value bound to its matching service parameter even if the
        // declaration order changes.
        return mServices.callCheckPointValidateOTP(
            csrftoken = csrftoken,
            checkpointId = checkpointId,
            sendValidateOTP = sendValidateOTP
        ).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callCheckPointValidatePhoto(
        csrftoken: String,
        checkpointId: Int,
        sendValidateStatus: SendValidateStatusPhoto
    ): Single<Response<IdentifyStatus>> {
        val type = object : TypeToken<IdentifyStatus>() {}.type
        // The repository's callCheckPointValidatePhoto maps onto the service's
        // callCheckPointValidateStatusPhoto. Its SendValidateStatusPhoto argument is passed under
        // the parameter name sendValidateStatus.
        return mServices.callCheckPointValidateStatusPhoto(
            csrftoken = csrftoken,
            checkpointId = checkpointId,
            sendValidateStatus = sendValidateStatus
        ).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callCheckPointValidateStatus(
        csrftoken: String,
        checkpointId: Int,
        sendValidateStatus: SendValidateStatus
    ): Single<Response<IdentifyStatus>> {
        val type = object : TypeToken<IdentifyStatus>() {}.type
        // This method matches callCheckPointValidatePhoto except for the SendValidateStatus
        // payload type and the service method it calls.
        return mServices.callCheckPointValidateStatus(
            csrftoken = csrftoken,
            checkpointId = checkpointId,
            sendValidateStatus = sendValidateStatus
        ).flatMap {
            it.mapSingleResponse(type)
        }
    }

    override fun callUpdateIdentificationSuggestion(
        csrftoken: String,
        isSuggestion: Boolean
    ): Single<Response<IdentifyStatus>> {
        // A one-entry map is built per call. For example, isSuggestion = true gives
        // {"is_suggestion": true}. The HashMap<String, Any> type lets the service take it without
        // a dedicated request class.
        val map = HashMap<String, Any>()
        map["is_suggestion"] = isSuggestion
        val type = object : TypeToken<IdentifyStatus>() {}.type
        return mServices.callUpdateIdentificationSuggestion(
            csrftoken,
            map
        ).flatMap {
            it.mapSingleResponse(type)
        }
    }
}
