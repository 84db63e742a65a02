/*
 * Posts an EquivalentRequest body to equivalent/check-enroll/ and returns the parsed BaseResponse.
 * Because there is no Response wrapper, non-2xx replies arrive as errors on the Single.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentRequest
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface EquivalentService {

    @POST("equivalent/check-enroll/")
    fun callEquivalentEnroll(@Body equivalentRequest: EquivalentRequest): Single<BaseResponse<EquivalentResponse>>
}
