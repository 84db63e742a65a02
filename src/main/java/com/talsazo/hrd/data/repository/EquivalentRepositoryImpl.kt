/*
 * Passes equivalent-enrollment requests straight to EquivalentService, with no response mapping or
 * type token, unlike the other repositories here.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentRequest
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.remote.service.EquivalentService
import io.reactivex.Single

class EquivalentRepositoryImpl(
    private val service: EquivalentService
) : EquivalentRepository {
    /**
     * Whatever the service's Single emits or fails with reaches the caller unchanged.
     */
    override fun callEquivalentEnroll(equivalentRequest: EquivalentRequest): Single<BaseResponse<EquivalentResponse>> {
        return service.callEquivalentEnroll(equivalentRequest)
    }
}
