/*
 * Declares the check-in operations as RxJava Singles of Retrofit responses carrying a CheckIn. A
 * code picks the target, and the absent and late calls add an optional check-in id list and a
 * detail text.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.CheckinMultipleRequest
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import io.reactivex.Single
import retrofit2.Response

interface CheckInRepository {
    fun callCheckIn(code: String, source: String): Single<Response<CheckIn>>

    fun callAbsentDetail(checkInIdList: List<Int>?,code: String,detail: String): Single<Response<CheckIn>>

    fun callLateDetail(checkInIdList: List<Int>?,code: String,detail: String): Single<Response<CheckIn>>

    fun callCheckInMutiple(code: String, checkinMultipleRequest: CheckinMultipleRequest): Single<Response<CheckIn>>
}
