/*
 * Fetches a user's plan journey list through GrowCompetencyService. It follows the same
 * ApiCallTask pattern as the other IDP repositories: callService performs the request, mapResponse
 * unwraps it, and execute() produces the Flow.
 */
package com.talsazo.hrd.ui.main.idp.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.idp.model.IDPPlanJourneyListResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

class IDPPlanListJourneyRepositoryImpl constructor(private val service: GrowCompetencyService) :
    IDPPlanListJourneyRepository {
    override suspend fun getPlanJourneyList(userId: Int): Flow<IDPPlanJourneyListResponse> =
        object : ApiCallTask<BaseResponse<IDPPlanJourneyListResponse>, IDPPlanJourneyListResponse>() {
            // The TypeToken keeps the generic type for Gson; when unwrapping yields null, an empty
            // IDPPlanJourneyListResponse is returned instead.
            override fun mapResponse(from: BaseResponse<IDPPlanJourneyListResponse>): IDPPlanJourneyListResponse {
                return from.mapResponse<IDPPlanJourneyListResponse>(object :
                    TypeToken<IDPPlanJourneyListResponse>() {}.type)
                    ?: IDPPlanJourneyListResponse()
            }

            // Only userId is sent, taken from the enclosing call.
            override suspend fun callService(): BaseResponse<IDPPlanJourneyListResponse> {
                return service.callPlanJourneyList(
                    userId = userId
                )
            }

        }.execute()
}
