/*
 * Loads one plan's detail for a user by wrapping GrowCompetencyService in an ApiCallTask.
 * callService makes the request, mapResponse unwraps the BaseResponse, and execute() exposes the
 * task as the returned Flow.
 */
package com.talsazo.hrd.ui.main.idp.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.idp.model.IDPPlanDetail
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

class IDPPlanDetailRepositoryImpl(private val service: GrowCompetencyService) :
    IDPPlanDetailRepository {
    override suspend fun callIDPPlanDetail(userId: Int, planId: Int): Flow<IDPPlanDetail> =
        object : ApiCallTask<BaseResponse<IDPPlanDetail>, IDPPlanDetail>() {
            // A null result from mapResponse becomes a default IDPPlanDetail, so collectors never
            // receive null.
            override fun mapResponse(from: BaseResponse<IDPPlanDetail>): IDPPlanDetail {
                return from.mapResponse<IDPPlanDetail>(object :
                    TypeToken<IDPPlanDetail>() {}.type)
                    ?: IDPPlanDetail()
            }

            // userId and planId come from the enclosing call's arguments and are passed on
            // unchanged.
            override suspend fun callService(): BaseResponse<IDPPlanDetail> {
                return service.callIDPPlanDetail(
                    userId = userId,
                    planId = planId
                )
            }

        }.execute()

}
