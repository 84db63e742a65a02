/*
 * Implements CheckInRepository by forwarding each call to CheckInService and passing the reply
 * through mapSingleResponse, along with the CheckIn type captured by a Gson TypeToken. The absent
 * and late calls wrap the id list and detail into their own request bodies, while the other two
 * calls pass their arguments straight through.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.request.AbsentDetailRequest
import com.talsazo.hrd.data.model.request.CheckinMultipleRequest
import com.talsazo.hrd.data.model.request.LateDetailRequest
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.data.remote.service.CheckInService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class CheckInRepositoryImpl(private val mServices: CheckInService) : CheckInRepository {
    override fun callCheckIn(code: String, source: String): Single<Response<CheckIn>> {
        // Each method builds its own anonymous TypeToken subclass to get the reflective Type of
        // CheckIn.
        val responseBodyType = object : TypeToken<CheckIn>() {}.type
        // flatMap chains the Single that mapSingleResponse returns, so subscribers get its result
        // instead of the raw service reply.
        return mServices.callCheckIn(code, source).flatMap {
            it.mapSingleResponse(responseBodyType)
        }
    }

    override fun callAbsentDetail(checkInIdList: List<Int>?, code: String, detail: String): Single<Response<CheckIn>> {
        val responseBodyType = object : TypeToken<CheckIn>() {}.type
        // A null checkInIdList is put into AbsentDetailRequest unchanged.
        return mServices.callAbsentDetail(code, AbsentDetailRequest(checkInIdList, detail)).flatMap {
            it.mapSingleResponse(responseBodyType)
        }
    }

    override fun callLateDetail(checkInIdList: List<Int>?, code: String, detail: String): Single<Response<CheckIn>> {
        val responseBodyType = object : TypeToken<CheckIn>() {}.type
        // Mirrors callAbsentDetail but wraps the id list and detail in a LateDetailRequest.
        return mServices.callLateDetail(code, LateDetailRequest(checkInIdList, detail)).flatMap {
            it.mapSingleResponse(responseBodyType)
        }
    }

    override fun callCheckInMutiple(code: String, checkinMultipleRequest: CheckinMultipleRequest): Single<Response<CheckIn>> {
        val responseBodyType = object : TypeToken<CheckIn>() {}.type
        return mServices.callCheckInMutiple( code, checkinMultipleRequest).flatMap {
            it.mapSingleResponse(responseBodyType)
        }
    }
}
