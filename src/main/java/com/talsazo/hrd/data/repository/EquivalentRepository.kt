/*
 * Declares the equivalent-enrollment call: it takes an EquivalentRequest and returns a Single of
 * the BaseResponse-wrapped EquivalentResponse.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentRequest
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import io.reactivex.Single

interface EquivalentRepository {
    fun callEquivalentEnroll(equivalentRequest: EquivalentRequest): Single<BaseResponse<EquivalentResponse>>
}
